/*
 * Holds one row of car and slot layout for a shipping request: the request number, car type and
 * type code, loading height, a configuration level, and three numbered groups of slot values. The
 * cg group runs from 1 to 7, while the zuo and you groups run from 0 to 7, so each side group has
 * one more slot. Every slot is a String stored exactly as set, with no checks or defaults. Only
 * those fields have accessors; uuid and the fields from flag onward are private and have no
 * getters or setters in this class.
 */
package com.obrilio.trainexpress.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * 货物车厢厢位明细表
 *
 */
public class TbBusiWyfhCccxjzHwcc implements Serializable {
    private String uuid;
    /**发货需求受理号*/
    private String fhxqslh;
    /**车型*/
    private String cx;
    /**车型代码*/
    private String cxdm;
    /**装箱高*/
    private String zxg;
    /**上  1、4、7*/
    private String cg1;
    /**
     * cg2 to cg7 continue the cg1 group. Each position has its own field rather than an array
     * slot, so adding a position means adding a new field and accessor pair.
     */
    private String cg2;
    private String cg3;
    private String cg4;
    private String cg5;
    private String cg6;
    private String cg7;
    /**左  0、1、2、3、4、5、6、7*/
    private String zuo0;
    /**
     * zuo1 to zuo7 follow zuo0, giving eight left-side values indexed 0 to 7.
     */
    private String zuo1;
    private String zuo2;
    private String zuo3;
    private String zuo4;
    private String zuo5;
    private String zuo6;
    private String zuo7;
    /**右  0、1、2、3、4、5、6、7*/
    private String you0;
    /**
     * you1 to you7 follow you0, mirroring the left group with eight values.
     */
    private String you1;
    private String you2;
    private String you3;
    private String you4;
    private String you5;
    private String you6;
    private String you7;
    /**配车层级*/
    private String stateLevel;
    /**地局文件号（货物文件号）*/
    private String flag;
    /**
     * lastModifyTime and lastSyncTime are java.util.Date, while exptime and loadtime below are
     * plain strings, so the two kinds of time value need different handling.
     */
    private Date lastModifyTime;
    private String lastModifyUser;
    private Date lastSyncTime;
    private String transtate;
    private String exptime;
    private String loadtime;
    private String loadfile;
    private String expfile;
    private String bureauSourceId;
    private String bureauTargetId;
    
    /**
     * Accessors start here and are plain pass-throughs: a null that is set is returned as null.
     */
    public String getFhxqslh() {
		return fhxqslh;
	}
	public void setFhxqslh(String fhxqslh) {
		this.fhxqslh = fhxqslh;
	}
	public String getCx() {
		return cx;
	}
	public void setCx(String cx) {
		this.cx = cx;
	}
	public String getCxdm() {
		return cxdm;
	}
	public void setCxdm(String cxdm) {
		this.cxdm = cxdm;
	}
	public String getZxg() {
		return zxg;
	}
	public void setZxg(String zxg) {
		this.zxg = zxg;
	}
	public String getCg1() {
		return cg1;
	}
	public void setCg1(String cg1) {
		this.cg1 = cg1;
	}
	public String getCg2() {
		return cg2;
	}
	public void setCg2(String cg2) {
		this.cg2 = cg2;
	}
	public String getCg3() {
		return cg3;
	}
	public void setCg3(String cg3) {
		this.cg3 = cg3;
	}
	public String getCg4() {
		return cg4;
	}
	public void setCg4(String cg4) {
		this.cg4 = cg4;
	}
	public String getCg5() {
		return cg5;
	}
	public void setCg5(String cg5) {
		this.cg5 = cg5;
	}
	public String getCg6() {
		return cg6;
	}
	public void setCg6(String cg6) {
		this.cg6 = cg6;
	}
	public String getCg7() {
		return cg7;
	}
	public void setCg7(String cg7) {
		this.cg7 = cg7;
	}
	public String getZuo0() {
		return zuo0;
	}
	public void setZuo0(String zuo0) {
		this.zuo0 = zuo0;
	}
	public String getZuo1() {
		return zuo1;
	}
	public void setZuo1(String zuo1) {
		this.zuo1 = zuo1;
	}
	public String getZuo2() {
		return zuo2;
	}
	public void setZuo2(String zuo2) {
		this.zuo2 = zuo2;
	}
	public String getZuo3() {
		return zuo3;
	}
	public void setZuo3(String zuo3) {
		this.zuo3 = zuo3;
	}
	public String getZuo4() {
		return zuo4;
	}
	public void setZuo4(String zuo4) {
		this.zuo4 = zuo4;
	}
	public String getZuo5() {
		return zuo5;
	}
	public void setZuo5(String zuo5) {
		this.zuo5 = zuo5;
	}
	public String getZuo6() {
		return zuo6;
	}
	public void setZuo6(String zuo6) {
		this.zuo6 = zuo6;
	}
	public String getZuo7() {
		return zuo7;
	}
	public void setZuo7(String zuo7) {
		this.zuo7 = zuo7;
	}
	public String getYou0() {
		return you0;
	}
	public void setYou0(String you0) {
		this.you0 = you0;
	}
	public String getYou1() {
		return you1;
	}
	public void setYou1(String you1) {
		this.you1 = you1;
	}
	public String getYou2() {
		return you2;
	}
	public void setYou2(String you2) {
		this.you2 = you2;
	}
	public String getYou3() {
		return you3;
	}
	public void setYou3(String you3) {
		this.you3 = you3;
	}
	public String getYou4() {
		return you4;
	}
	public void setYou4(String you4) {
		this.you4 = you4;
	}
	public String getYou5() {
		return you5;
	}
	public void setYou5(String you5) {
		this.you5 = you5;
	}
	public String getYou6() {
		return you6;
	}
	public void setYou6(String you6) {
		this.you6 = you6;
	}
	public String getYou7() {
		return you7;
	}
	public void setYou7(String you7) {
		this.you7 = you7;
	}


	/**
	 * The configuration level is kept as a String, so ordering levels requires the caller to parse
	 * them.
	 */
	public String getStateLevel() {
		return stateLevel;
	}
	public void setStateLevel(String stateLevel) {
		this.stateLevel = stateLevel;
	}
}
