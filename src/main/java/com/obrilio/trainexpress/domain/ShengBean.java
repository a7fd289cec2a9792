/*
 * Adds DM and QC String properties, with plain accessors, to what CityBean provides; nothing is
 * validated.
 */
package com.obrilio.trainexpress.domain;

/**
 * 站点-省
 * 
 * 
 */
public class ShengBean extends CityBean {
	/**
	 * 代码 DM
	 */
	private String DM;
	/**
	 * 全称 QC
	 */
	private String QC;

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
