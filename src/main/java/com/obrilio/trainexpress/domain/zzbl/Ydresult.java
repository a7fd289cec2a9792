/*
 * Pairs an xqh string with a state string; both start as null and are stored without any check.
 */
package com.obrilio.trainexpress.domain.zzbl;

public class Ydresult {
	private  String xqh;
	private  String state;
	public String getXqh() {
		return xqh;
	}
	public void setXqh(String xqh) {
		this.xqh = xqh;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	
}
