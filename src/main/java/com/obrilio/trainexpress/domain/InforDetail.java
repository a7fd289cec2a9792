/*
 * Carries station details as public String fields that also have accessors. Code may read or write
 * the fields directly with the same effect as the getters and setters, which do nothing else.
 */
package com.obrilio.trainexpress.domain;

public class InforDetail {

	/**
	 * 装车站 LJNAME 办理限制 BLXZ 用煤企业名 YYTADDR
	 */
	public String ljname;
	/**
	 * yytaddr is a plain public field like the rest, null until assigned.
	 */
	public String yytaddr;
	/**
	 * 站点名称
	 */
	public String stationname;
	/**
	 * 办理限制
	 */
	public String blxz;

	/**
	 * city has no comment and is not linked to stationname or ljname.
	 */
	public String city;

	public String getLjname() {
		return ljname;
	}

	public void setLjname(String ljname) {
		this.ljname = ljname;
	}

	public String getYytaddr() {
		return yytaddr;
	}

	public void setYytaddr(String yytaddr) {
		this.yytaddr = yytaddr;
	}

	public String getStationname() {
		return stationname;
	}

	public void setStationname(String stationname) {
		this.stationname = stationname;
	}

	public String getBlxz() {
		return blxz;
	}

	public void setBlxz(String blxz) {
		this.blxz = blxz;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

}
