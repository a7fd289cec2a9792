/*
 * Carries the inputs for a freight calculation as nineteen string fields, filled through setters
 * and read back unchanged, with no parsing or validation. Numbers, codes and station values all
 * stay text until some other code converts them. toString joins every field except xx into one
 * name:value; string, which makes it possible to see what a calculation was given.
 */
package com.obrilio.trainexpress.domain.zzbl;

/**
 * 计算运费接收对象
 *
 */
public class ZzblYfjs {
	private String ysfs;//运输方式
	private String cxdm;//车型代码
	/**
	 * xx is the only field that toString leaves out, so its value never appears in that output.
	 */
	private String xx;
	private String fztmism;//发站
	private String dztmism;//到站
	private String pm;//品名
	/**
	 * The fields from fzyx down to dmileage form matching origin and destination groups. The f and
	 * ckF ones follow fztmism, and the d and ckD ones follow dztmism. Each group is declared, and
	 * printed, in the same internal order.
	 */
	private String fzyx;
	private String dzyx;
	private String hwdjzl;
	private String ckFwl;
	private String fifby;
	private String fifzx;
	private String fmileage;
	private String ckDwl;
	private String difby;
	private String difzx;
	private String dmileage;
	private String totalcolumn;
	private String ytds;
	
	
	public String getXx() {
		return xx;
	}
	public void setXx(String xx) {
		this.xx = xx;
	}
	/**
	 * 将各字段输出为字符串
	 */
	@Override
	public String toString(){
			// Builds the text by repeated concatenation, and a null field prints as the word null.
			// With only ysfs set to "1", the result starts "ysfs:1;cxdm:null;fztmism:null;". Every
			// pair ends in a semicolon, including the last one.
			String result="";
			result+="ysfs:"+ysfs+";";
			result+="cxdm:"+cxdm+";";
			result+="fztmism:"+fztmism+";";
			result+="dztmism:"+dztmism+";";
			result+="pm:"+pm+";";
			result+="fzyx:"+fzyx+";";
			result+="dzyx:"+dzyx+";";
			result+="hwdjzl:"+hwdjzl+";";
			result+="ckFwl:"+ckFwl+";";
			result+="fifby:"+fifby+";";
			result+="fifzx:"+fifzx+";";
			result+="fmileage:"+fmileage+";";
			result+="ckDwl:"+ckDwl+";";
			result+="difby:"+difby+";";
			result+="difzx:"+difzx+";";
			result+="dmileage:"+dmileage+";";
			result+="totalcolumn:"+totalcolumn+";";
			result+="ytds:"+ytds+";";
		// Pairs appear in declaration order with xx skipped, so splitting on ';' gives eighteen
		// name:value entries, as long as no value itself contains ';' or ':'.
		return result;
	}
	public String getYsfs() {
		return ysfs;
	}
	public void setYsfs(String ysfs) {
		this.ysfs = ysfs;
	}
	public String getCxdm() {
		return cxdm;
	}
	public void setCxdm(String cxdm) {
		this.cxdm = cxdm;
	}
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
	public String getPm() {
		return pm;
	}
	public void setPm(String pm) {
		this.pm = pm;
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
	public String getHwdjzl() {
		return hwdjzl;
	}
	public void setHwdjzl(String hwdjzl) {
		this.hwdjzl = hwdjzl;
	}
	public String getCkFwl() {
		return ckFwl;
	}
	public void setCkFwl(String ckFwl) {
		this.ckFwl = ckFwl;
	}
	public String getFifby() {
		return fifby;
	}
	public void setFifby(String fifby) {
		this.fifby = fifby;
	}
	public String getFifzx() {
		return fifzx;
	}
	public void setFifzx(String fifzx) {
		this.fifzx = fifzx;
	}
	public String getFmileage() {
		return fmileage;
	}
	public void setFmileage(String fmileage) {
		this.fmileage = fmileage;
	}
	public String getCkDwl() {
		return ckDwl;
	}
	public void setCkDwl(String ckDwl) {
		this.ckDwl = ckDwl;
	}
	public String getDifby() {
		return difby;
	}
	public void setDifby(String difby) {
		this.difby = difby;
	}
	public String getDifzx() {
		return difzx;
	}
	public void setDifzx(String difzx) {
		this.difzx = difzx;
	}
	public String getDmileage() {
		return dmileage;
	}
	public void setDmileage(String dmileage) {
		this.dmileage = dmileage;
	}
	public String getTotalcolumn() {
		return totalcolumn;
	}
	public void setTotalcolumn(String totalcolumn) {
		this.totalcolumn = totalcolumn;
	}
	public String getYtds() {
		return ytds;
	}
	public void setYtds(String ytds) {
		this.ytds = ytds;
	}
	
	
}
