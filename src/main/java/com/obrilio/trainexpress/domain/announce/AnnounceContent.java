package com.obrilio.trainexpress.domain.announce;

/**
 * One announcement or notice in full (the "view" reply): attachments are "srcName|saveName" pairs
 * separated by commas.
 */
public class AnnounceContent {
	private String title;
	private String lj;
	private String publishtime;
	private String content;
	private String attachments;

	public String getTitle() {
		return title;
	}

	public String getLj() {
		return lj;
	}

	public String getPublishtime() {
		return publishtime;
	}

	public String getContent() {
		return content;
	}

	public String getAttachments() {
		return attachments;
	}
}
