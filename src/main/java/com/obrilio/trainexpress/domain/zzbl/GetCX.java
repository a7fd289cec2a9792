/*
 * Carries eight String values, all of them names also used in Beforesubmit, through plain getters
 * and setters. toString renders them in a fixed order for logging or inspection.
 */
package com.obrilio.trainexpress.domain.zzbl;

public class GetCX {
	
	private String fztmism;
	private String dztmism;
	
	private String fzyx;
	private String dzyx;
	
	private String pm;
	
	private String ytdsStr;// 用于表示用途代码的中文字符串
	
	private String ztjs;// 用于表示状态集合
	
	private String fjm;

	public String getFztmism() {
		return fztmism;
	}

	public void setFztmism(String fztmism) {
		this.fztmism = fztmism;
	}

	public String getDztmism() {
		return dztmism;
	}

	public void setDztmism(String dztmism) {
		this.dztmism = dztmism;
	}

	public String getFzyx() {
		return fzyx;
	}

	public void setFzyx(String fzyx) {
		this.fzyx = fzyx;
	}

	public String getDzyx() {
		return dzyx;
	}

	public void setDzyx(String dzyx) {
		this.dzyx = dzyx;
	}
	
	public String getPm() {
		return pm;
	}

	public void setPm(String pm) {
		this.pm = pm;
	}

	public String getYtdsStr() {
		return ytdsStr;
	}

	public void setYtdsStr(String ytdsStr) {
		this.ytdsStr = ytdsStr;
	}

	public String getZtjs() {
		return ztjs;
	}

	public void setZtjs(String ztjs) {
		this.ztjs = ztjs;
	}

	public String getFjm() {
		return fjm;
	}

	public void setFjm(String fjm) {
		this.fjm = fjm;
	}

	/**
	 * Joins the eight fields as name:value pairs separated by semicolons in declaration order. An
	 * unset field prints as the literal text null. For example, with only fztmism set to A, the
	 * result begins fztmism:A;dztmism:null;fzyx:null and ends with ;fjm:null.
	 */
	@Override
	public String toString() {
		return "fztmism:" + fztmism + ";dztmism:" + dztmism + ";fzyx:" + fzyx
				+ ";dzyx:" + dzyx + ";pm:"  + pm + ";ytdsStr:" + ytdsStr + ";ztjs:" + ztjs + ";fjm:" + fjm;
	}
	
	

}
