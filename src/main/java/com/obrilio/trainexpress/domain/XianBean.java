/*
 * Extends CityBean with four more strings: a city code, a province code, DM and QC, each stored
 * exactly as set with no checks.
 */
package com.obrilio.trainexpress.domain;

public class XianBean extends CityBean{

	private String CITYDM;//市信息--地市编码
	private String PROVDM;//省代码
	private String DM;
	private String QC;
	
	public String getCITYDM() {
		return CITYDM;
	}
	public void setCITYDM(String cITYDM) {
		CITYDM = cITYDM;
	}
	public String getPROVDM() {
		return PROVDM;
	}
	public void setPROVDM(String pROVDM) {
		PROVDM = pROVDM;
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
