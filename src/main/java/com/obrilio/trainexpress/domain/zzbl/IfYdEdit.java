/*
 * Pairs two String values, ljdm and xqsldh, with plain accessors; unset values read as null, and
 * the class itself makes no decision from them.
 */
package com.obrilio.trainexpress.domain.zzbl;

/**
 * 判断是否是已到站受理单的修改
 */
public class IfYdEdit {
	
	private String ljdm;
	private String xqsldh;

	public String getLjdm() {
		return ljdm;
	}

	public void setLjdm(String ljdm) {
		this.ljdm = ljdm;
	}

	public String getXqsldh() {
		return xqsldh;
	}

	public void setXqsldh(String xqsldh) {
		this.xqsldh = xqsldh;
	}

}
