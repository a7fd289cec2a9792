package com.obrilio.trainexpress.domain.hwzz;

import java.io.Serializable;

/**
 * One track entry of a waybill (gjList in the tracking reply).
 */
public class GjBean implements Serializable {
	private String detail;
	private String operator;
	private String message;

	public String getDetail() {
		return detail;
	}

	public String getOperator() {
		return operator;
	}

	public String getMessage() {
		return message;
	}
}
