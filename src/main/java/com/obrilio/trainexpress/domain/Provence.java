/*
 * Holds three String fields with accessors that store and return values unchanged, null included,
 * with no validation.
 */
package com.obrilio.trainexpress.domain;

public class Provence {
	/**
	 * 简称 JC
	 */
	private String JC;
	/**
	 * 代码 DM
	 */
	private String DM;
	/**
	 * 全称 QC
	 */
	private String QC;

	public String getJC() {
		return JC;
	}

	public void setJC(String jC) {
		JC = jC;
	}

	public String getDM() {
		return DM;
	}

	public void setDM(String dM) {
		DM = dM;
	}

	public String getQC() {
		return QC;
	}

	public void setQC(String qC) {
		QC = qC;
	}

}
