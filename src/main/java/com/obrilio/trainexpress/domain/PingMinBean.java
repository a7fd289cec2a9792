/*
 * Holds upper-case String fields whose getters and setters store and return values unchanged, null
 * included. No method validates or links fields.
 */
package com.obrilio.trainexpress.domain;

public class PingMinBean {
	/**
	 * 路局代码 LJDM
	 */
	private String LJDM;
	/**
	 * 路局全称 LJQC
	 */
	private String LJQC;
	/**
	 * 电报码 DBM
	 */
	private String DBM;
	/**
	 * 名称 MC
	 */
	private String MC;
	/**
	 * 汉字字母 HZZM
	 */
	private String HZZM;
	/**
	 * TMIS码 TMISM
	 */
	private String TMISM;
	/**
	 * 代码 DM
	 */
	private String DM;
	/**
	 * 品名汉字 PMHZ
	 */
	private String PMHZ;
	/**
	 * 品名英文 PYM
	 */
	private String PYM;
	/**
	 * 全称 QC
	 */
	private String QC;
	/**
	 * 是否计费 IFSZJF
	 */
	private String IFSZJF;

	/**
	 * 油渣掺配 YSTZ
	 */
	private String YSTZ;

	/**
	 * java.beans.Introspector keeps the property name LJDM as is, because its first two letters
	 * are upper case.
	 */
	public String getLJDM() {
		return LJDM;
	}

	/**
	 * The parameter lJDM differs from the field LJDM only in case, which Java treats as distinct
	 * names, so this assignment writes the field; the other setters follow the same pattern.
	 */
	public void setLJDM(String lJDM) {
		LJDM = lJDM;
	}

	public String getLJQC() {
		return LJQC;
	}

	public void setLJQC(String lJQC) {
		LJQC = lJQC;
	}

	public String getDBM() {
		return DBM;
	}

	public void setDBM(String dBM) {
		DBM = dBM;
	}

	public String getMC() {
		return MC;
	}

	public void setMC(String mC) {
		MC = mC;
	}

	public String getHZZM() {
		return HZZM;
	}

	public void setHZZM(String hZZM) {
		HZZM = hZZM;
	}

	public String getTMISM() {
		return TMISM;
	}

	public void setTMISM(String tMISM) {
		TMISM = tMISM;
	}

	public String getDM() {
		return DM;
	}

	public void setDM(String dM) {
		DM = dM;
	}

	public String getPMHZ() {
		return PMHZ;
	}

	public void setPMHZ(String pMHZ) {
		PMHZ = pMHZ;
	}

	public String getPYM() {
		return PYM;
	}

	public void setPYM(String pYM) {
		PYM = pYM;
	}

	public String getQC() {
		return QC;
	}

	public void setQC(String qC) {
		QC = qC;
	}

	public String getIFSZJF() {
		return IFSZJF;
	}

	public void setIFSZJF(String iFSZJF) {
		IFSZJF = iFSZJF;
	}

	public String getYSTZ() {
		return YSTZ;
	}

	public void setYSTZ(String ySTZ) {
		YSTZ = ySTZ;
	}
}
