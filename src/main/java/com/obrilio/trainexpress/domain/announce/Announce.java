package com.obrilio.trainexpress.domain.announce;

/**
 * One announcement or notice in a list page (dataRows).
 */
public class Announce {
	private String id;
	private String title;
	private String publishtime;
	private String bureauSourceId;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getPublishtime() {
		return publishtime;
	}

	public String getBureauSourceId() {
		return bureauSourceId;
	}
}
