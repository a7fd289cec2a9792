/*
 * Groups ljdm, rdSdz and three String-typed flags behind plain accessors with no logic. The rdSdz
 * name and type match the same field in Beforesubmit and Submit.
 */
package com.obrilio.trainexpress.domain.zzbl;

public class Qtsx {
	private String ljdm;
	private String rdSdz;//-铁运企业要求的移动到站代码
	/**
	 * These three flags are Strings, not booleans, so they have more than two states including
	 * null; this class defines no true or false literals.
	 */
	private String isMdz; // 是否到站
	private String isZdm;// 是否装车
	private String isBj;// 是否报警
	public String getLjdm() {
		return ljdm;
	}
	public void setLjdm(String ljdm) {
		this.ljdm = ljdm;
	}
	public String getRdSdz() {
		return rdSdz;
	}
	public void setRdSdz(String rdSdz) {
		this.rdSdz = rdSdz;
	}
	public String getIsMdz() {
		return isMdz;
	}
	public void setIsMdz(String isMdz) {
		this.isMdz = isMdz;
	}
	public String getIsZdm() {
		return isZdm;
	}
	public void setIsZdm(String isZdm) {
		this.isZdm = isZdm;
	}
	public String getIsBj() {
		return isBj;
	}
	public void setIsBj(String isBj) {
		this.isBj = isBj;
	}
	
}
