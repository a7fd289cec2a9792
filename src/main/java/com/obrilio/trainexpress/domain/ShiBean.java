/*
 * Adds PROVDM, DM and QC String properties to CityBean with plain accessors; the setters check
 * nothing.
 */
package com.obrilio.trainexpress.domain;

/**
 * 站点-市
 * 
 * 
 */
public class ShiBean extends CityBean {
	/**
	 * 省代码 PROVDM
	 */
	private String PROVDM;
	/**
	 * 市代码 DM
	 */
	private String DM;
	/**
	 * 市名称 QC
	 */
	private String QC;

	public String getPROVDM() {
		return PROVDM;
	}

	/**
	 * The parameter is spelled pRROVDM, but it is stored into PROVDM, which getPROVDM returns.
	 */
	public void setPROVDM(String pRROVDM) {
		PROVDM = pRROVDM;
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
