/*
 * Holds waybill query criteria: a pass/fail type, ljdm, shipper name, request number, phone, a
 * working-date range and paging values. Every field is a String, so Serializable needs no extra
 * handling here.
 */
package com.obrilio.trainexpress.domain.zzbl;

import java.io.Serializable;

public class xxdcx implements Serializable{
	/**
	 * Only 0 and 1 are given a meaning, but the setter stores any string unchanged, including null
	 * or other codes.
	 */
	private String typez;//0表示未通过的运单，1表示已通过的运单
	private String ljdm;
	private String tyrname;//托运人名称
	private String xqsldh;//需求申请单号
	private String telphone;//托运人手机号
	/**
	 * The date range bounds are strings with no format check, and nothing here makes sure start
	 * comes before end.
	 */
	private String zyrqstart;//作业日期始
	private String zyrqend;//作业日期止
	private String pageSize;//每页条数
	/**
	 * As in YDBaseResult, the field is Pagenum while the accessors are getPagenum and setPagenum,
	 * so bean tools see the property pagenum. Nothing here checks that Pagenum or pageSize is
	 * numeric or positive.
	 */
	private String Pagenum;//页码
	
	public String getTypez() {
		return typez;
	}
	public void setTypez(String typez) {
		this.typez = typez;
	}
	public String getLjdm() {
		return ljdm;
	}
	public void setLjdm(String ljdm) {
		this.ljdm = ljdm;
	}
	public String getTyrname() {
		return tyrname;
	}
	public void setTyrname(String tyrname) {
		this.tyrname = tyrname;
	}
	public String getXqsldh() {
		return xqsldh;
	}
	public void setXqsldh(String xqsldh) {
		this.xqsldh = xqsldh;
	}
	public String getTelphone() {
		return telphone;
	}
	public void setTelphone(String telphone) {
		this.telphone = telphone;
	}
	public String getZyrqstart() {
		return zyrqstart;
	}
	public void setZyrqstart(String zyrqstart) {
		this.zyrqstart = zyrqstart;
	}
	public String getZyrqend() {
		return zyrqend;
	}
	public void setZyrqend(String zyrqend) {
		this.zyrqend = zyrqend;
	}
	public String getPageSize() {
		return pageSize;
	}
	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}
	public String getPagenum() {
		return Pagenum;
	}
	public void setPagenum(String pagenum) {
		Pagenum = pagenum;
	}
	
}
