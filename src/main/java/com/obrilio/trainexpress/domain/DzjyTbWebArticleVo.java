/*
 * Holds one bulk-trade article as read-only strings filled by field name from the reply. Because
 * text carries HTML, a view that shows it must render markup.
 */
package com.obrilio.trainexpress.domain;

/**
 * One bulk-trade article in full (artice): text is HTML.
 */
public class DzjyTbWebArticleVo {
	private String title;
	private String timeauditStr;
	private String writer;
	private String text;
	private String keyword;

	public String getTitle() {
		return title;
	}

	public String getTimeauditStr() {
		return timeauditStr;
	}

	public String getWriter() {
		return writer;
	}

	public String getText() {
		return text;
	}

	public String getKeyword() {
		return keyword;
	}
}
