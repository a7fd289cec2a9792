/*
 * Holds one claim of the history list as read-only strings. There are no setters, so the fields
 * are filled only by reflection from the reply, and each field name must match its JSON key.
 */
package com.obrilio.trainexpress.activity.bjlp;

/**
 * One claim in a phone's claim history; the field names are the JSON keys of the history reply.
 */
public class HistoryItem {
	private String recordNumber;
	private String origin;
	private String destination;
	private String shipDate;
	private String shipType;
	private String transportMode;
	/**
	 * shipAmount and compensation are Strings, so any arithmetic on them needs parsing first, with
	 * a check for null.
	 */
	private String shipAmount;
	private String compensation;
	private String progress;
	private String satisfaction;

	public String getRecordNumber() {
		return recordNumber;
	}

	public String getOrigin() {
		return origin;
	}

	public String getDestination() {
		return destination;
	}

	public String getShipDate() {
		return shipDate;
	}

	public String getShipType() {
		return shipType;
	}

	public String getTransportMode() {
		return transportMode;
	}

	public String getShipAmount() {
		return shipAmount;
	}

	public String getCompensation() {
		return compensation;
	}

	public String getProgress() {
		return progress;
	}

	public String getSatisfaction() {
		return satisfaction;
	}
}
