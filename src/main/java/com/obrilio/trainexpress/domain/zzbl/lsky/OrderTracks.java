/*
 * Describes one step in an order's process list. It holds a sequence number, a process name and
 * flag, a status, the train and car group, the confirming unit and a ztfssj value, all set through
 * plain accessors.
 */
package com.obrilio.trainexpress.domain.zzbl.lsky;

/**
 * 
 * 批次列表
 * 
 */
public class OrderTracks {
	/**
	 * xuhao is a primitive int, so an unset step reads 0 rather than null.
	 */
	private int xuhao;// 序号
	private String lcmc;//流程名称
	private String lcbz;//流程标志
	/**
	 * lczt is a Boolean wrapper and can be null as well as true or false. Unboxing it into a
	 * boolean without a check throws NullPointerException when it is unset.
	 */
	private Boolean lczt;//流程状态

	private String chc;//车次
	private String ch;//车组号
 
	private String ztqrdw;//确认单位
	private ztfssj ztfssj;

	public int getXuhao() {
		return xuhao;
	}

	public void setXuhao(int xuhao) {
		this.xuhao = xuhao;
	}

	public String getZtqrdw() {
		return ztqrdw;
	}

	public void setZtqrdw(String ztqrdw) {
		this.ztqrdw = ztqrdw;
	}

	public String getLcmc() {
		return lcmc;
	}

	public void setLcmc(String lcmc) {
		this.lcmc = lcmc;
	}

	public String getLcbz() {
		return lcbz;
	}

	public void setLcbz(String lcbz) {
		this.lcbz = lcbz;
	}

 

	public Boolean getLczt() {
		return lczt;
	}

	public void setLczt(Boolean lczt) {
		this.lczt = lczt;
	}

	public String getChc() {
		return chc;
	}

	public void setChc(String chc) {
		this.chc = chc;
	}

	public String getCh() {
		return ch;
	}

	public void setCh(String ch) {
		this.ch = ch;
	}

	public ztfssj getZtfssj() {
		return ztfssj;
	}

	public void setZtfssj(ztfssj ztfssj) {
		this.ztfssj = ztfssj;
	}
 

}
