package com.obrilio.trainexpress.domain;

/**
 * One added tonnage row of the waybill form (YwblPageActivity): its tonnage (ds) and its date
 * (dataString, "yyyy-M-d" as the row's date button shows it).
 */
public class AddlineBean {
	private String ds;
	private String dataString;

	public String getDs() {
		return ds;
	}

	public void setDs(String ds) {
		this.ds = ds;
	}

	public String getDataString() {
		return dataString;
	}

	public void setDataString(String dataString) {
		this.dataString = dataString;
	}
}
