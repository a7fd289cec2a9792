package com.obrilio.trainexpress.domain;

/**
 * One row of the bulk-trade latest notices list.
 */
public class RecentlyNotice {
	private String articleid;
	private String title;
	private String timeauditStr;

	public String getArticleid() {
		return articleid;
	}

	public String getTitle() {
		return title;
	}

	public String getTimeauditStr() {
		return timeauditStr;
	}
}
