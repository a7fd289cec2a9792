/*
 * Carries a bureau name, its freight service phone number and an operating site name as plain
 * strings. The fields are public, so code can bypass the accessors and use them directly.
 */
package com.obrilio.trainexpress.domain;

/**
 * 电话
 */
public class TelephoneDomain {
	/**
	 * 局名称
	 */
	public String ljname;
	/**
	 * 货物运输服务电话
	 */
	public String slfwdh;
	/**
	 * 营运场所名称
	 */
	public String yycsname;

	public String getLjname() {
		return ljname;
	}

	public void setLjname(String ljname) {
		this.ljname = ljname;
	}

	public String getSlfwdh() {
		return slfwdh;
	}

	public void setSlfwdh(String slfwdh) {
		this.slfwdh = slfwdh;
	}

	public String getYycsname() {
		return yycsname;
	}

	public void setYycsname(String yycsname) {
		this.yycsname = yycsname;
	}

}
