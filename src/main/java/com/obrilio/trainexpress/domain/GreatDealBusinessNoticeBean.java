package com.obrilio.trainexpress.domain;

/**
 * One buy/sell notice in full (notice): content is HTML.
 */
public class GreatDealBusinessNoticeBean {
	private String title;
	private String noticeDate;
	private String busiName;
	private String content;

	public String getTitle() {
		return title;
	}

	public String getNoticeDate() {
		return noticeDate;
	}

	public String getBusiName() {
		return busiName;
	}

	public String getContent() {
		return content;
	}
}
