/*
 * Holds one point of a car's track: a CHC code, a sequence index, a change time and a change
 * station name, all as strings with plain accessors.
 */
package com.obrilio.trainexpress.domain.zzbl.lsky;

public class CarTrackInfo {
	private String CHC;	//车组号
	private String index;//序号
	public String getIndex() {
		return index;
	}
	public void setIndex(String index) {
		this.index = index;
	}
	private String BGSJ;//变更时间
	private String BGZMC;//变更站名称
	public String getBGSJ() {
		return BGSJ;
	}
	public void setBGSJ(String bGSJ) {
		BGSJ = bGSJ;
	}
	public String getBGZMC() {
		return BGZMC;
	}
	public void setBGZMC(String bGZMC) {
		BGZMC = bGZMC;
	}
	public String getCHC() {
		return CHC;
	}
	public void setCHC(String cHC) {
		CHC = cHC;
	}
	
	 
}
