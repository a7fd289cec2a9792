/*
 * Holds one page of a waybill list: a page number, a cout value, an ljdm code and the TbBusiYdFs
 * rows, with no checks or computed values.
 */
package com.obrilio.trainexpress.domain.zzbl;

import java.util.List;

/**
 * 运单一览对象定义 
 *
 */
public class YDBaseResult {
	/**
	 * The field is spelled Pagenum, but the accessors are getPagenum and setPagenum, so bean tools
	 * that go by accessors see a property named pagenum.
	 */
	private String Pagenum;
	private String cout;
	private String ljdm;
	private List<TbBusiYdFs> ydList;
	public String getPagenum() {
		return Pagenum;
	}
	public void setPagenum(String pagenum) {
		Pagenum = pagenum;
	}
	public String getCout() {
		return cout;
	}
	public void setCout(String cout) {
		this.cout = cout;
	}
	public String getLjdm() {
		return ljdm;
	}
	public void setLjdm(String ljdm) {
		this.ljdm = ljdm;
	}
	public List<TbBusiYdFs> getYdList() {
		return ydList;
	}
	public void setYdList(List<TbBusiYdFs> ydList) {
		this.ydList = ydList;
	}
	
	
}
