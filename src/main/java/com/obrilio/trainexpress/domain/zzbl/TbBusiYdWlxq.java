/*
 * Carries one record's values as a Serializable bean: thirty-five String fields and one Double,
 * mileage. An instance is filled in one of three ways: the no-argument constructor plus the
 * setters; the six-argument constructor, which sets only wlPk, ydid, wlkind, flag, lastModifyTime
 * and uuid; or the full constructor, which sets every field in declaration order. Accessors read
 * and write the fields directly, with no validation, trimming, parsing or copying, so any format
 * rules for the text values live with the callers. The serialization version id is computed from
 * the class structure, so adding, removing or retyping a field changes it and stops older
 * serialized instances from being read back.
 */
package com.obrilio.trainexpress.domain.zzbl;

import java.io.Serializable;

public class TbBusiYdWlxq implements Serializable {
	/**
	 * Held as text like every field here except mileage; nothing in this class checks it for null
	 * or emptiness.
	 */
	private String wlPk;
	private String ydid;
	private String wlkind;
	private String address;
	private String lxrname;
	private String mobile;
	/**
	 * Stored as a String, so any arithmetic on it needs parsing by the caller; a value such as
	 * "7d" is kept as is and would only fail at that parse.
	 */
	private String storedays;
	/**
	 * The six if-prefixed fields below are Strings rather than booleans, so the class accepts any
	 * text, null included, and leaves its meaning to the code that reads it.
	 */
	private String ifzx;
	private String ifby;
	private String ifltjg;
	private String ifcc;
	private String ifdbfw;
	private String ifqt;
	private String qtmemo;
	private String bz;
	private String sldwid;
	private String sldw;
	private String slzt;
	private String sljg;
	private String slrid;
	private String slr;
	private String slsj;
	private String flag;
	/**
	 * Plain text here, whereas Wpqditem holds its lastModifyTime as a Date; moving values between
	 * the two needs an explicit format and parse.
	 */
	private String lastModifyTime;
	private String lastModifyUser;
	private String uuid;
	private String bureauSourceId;
	private String bureauTargetId;
	private String transtate;
	private String loadfile;
	private String loadtime;
	private String expfile;
	private String exptime;
	private String lastSyncTime;
	private String stateLevel;
	/**
	 * The only numeric field; it is a boxed Double, so it is null until set, and unboxing it to
	 * double while null throws NullPointerException.
	 */
	private Double mileage;
    /**
     * Leaves all thirty-six fields null; callers fill them through the setters.
     */
    public TbBusiYdWlxq() {
    }

    /**
     * Sets six fields and leaves the other thirty, mileage included, null, so readers of an
     * instance built this way must expect nulls from every other getter.
     */
    public TbBusiYdWlxq(String wlPk, String ydid, String wlkind, String flag, String lastModifyTime, String uuid) {
        this.wlPk = wlPk;
        this.ydid = ydid;
        this.wlkind = wlkind;
        this.flag = flag;
        this.lastModifyTime = lastModifyTime;
        this.uuid = uuid;
    }

    /**
     * Parameters follow field declaration order exactly; because the first thirty-five are all
     * String, passing two of them in swapped positions still compiles and silently stores each
     * value in the wrong field.
     */
    public TbBusiYdWlxq(String wlPk, String ydid, String wlkind, String address, String lxrname, String mobile,
                String storedays, String ifzx, String ifby, String ifltjg, String ifcc, String ifdbfw, String ifqt,
                String qtmemo, String bz, String sldwid, String sldw, String slzt, String sljg, String slrid,
                String slr, String slsj, String flag, String lastModifyTime, String lastModifyUser, String uuid,
                String bureauSourceId, String bureauTargetId, String transtate, String loadfile, String loadtime,
                String expfile, String exptime, String lastSyncTime, String stateLevel,Double mileage) {
        this.wlPk = wlPk;
        this.ydid = ydid;
        this.wlkind = wlkind;
        this.address = address;
        this.lxrname = lxrname;
        this.mobile = mobile;
        this.storedays = storedays;
        this.ifzx = ifzx;
        this.ifby = ifby;
        this.ifltjg = ifltjg;
        this.ifcc = ifcc;
        this.ifdbfw = ifdbfw;
        this.ifqt = ifqt;
        this.qtmemo = qtmemo;
        this.bz = bz;
        this.sldwid = sldwid;
        this.sldw = sldw;
        this.slzt = slzt;
        this.sljg = sljg;
        this.slrid = slrid;
        this.slr = slr;
        this.slsj = slsj;
        this.flag = flag;
        this.lastModifyTime = lastModifyTime;
        this.lastModifyUser = lastModifyUser;
        this.uuid = uuid;
        this.bureauSourceId = bureauSourceId;
        this.bureauTargetId = bureauTargetId;
        this.transtate = transtate;
        this.loadfile = loadfile;
        this.loadtime = loadtime;
        this.expfile = expfile;
        this.exptime = exptime;
        this.lastSyncTime = lastSyncTime;
        this.stateLevel = stateLevel;
        this.mileage = mileage;
    }

	public String getWlPk() {
		return wlPk;
	}

	/**
	 * Returns null when mileage was never set or was set to null.
	 */
	public Double getMileage() {
		return mileage;
	}

	/**
	 * Accepts null and stores the reference as given; there is no range check, so negative or NaN
	 * values are kept too.
	 */
	public void setMileage(Double mileage) {
		this.mileage = mileage;
	}

	public void setWlPk(String wlPk) {
		this.wlPk = wlPk;
	}

	public String getYdid() {
		return ydid;
	}

	public void setYdid(String ydid) {
		this.ydid = ydid;
	}

	public String getWlkind() {
		return wlkind;
	}

	public void setWlkind(String wlkind) {
		this.wlkind = wlkind;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getLxrname() {
		return lxrname;
	}

	public void setLxrname(String lxrname) {
		this.lxrname = lxrname;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getStoredays() {
		return storedays;
	}

	public void setStoredays(String storedays) {
		this.storedays = storedays;
	}

	public String getIfzx() {
		return ifzx;
	}

	public void setIfzx(String ifzx) {
		this.ifzx = ifzx;
	}

	public String getIfby() {
		return ifby;
	}

	public void setIfby(String ifby) {
		this.ifby = ifby;
	}

	public String getIfltjg() {
		return ifltjg;
	}

	public void setIfltjg(String ifltjg) {
		this.ifltjg = ifltjg;
	}

	public String getIfcc() {
		return ifcc;
	}

	public void setIfcc(String ifcc) {
		this.ifcc = ifcc;
	}

	public String getIfdbfw() {
		return ifdbfw;
	}

	public void setIfdbfw(String ifdbfw) {
		this.ifdbfw = ifdbfw;
	}

	public String getIfqt() {
		return ifqt;
	}

	public void setIfqt(String ifqt) {
		this.ifqt = ifqt;
	}

	public String getQtmemo() {
		return qtmemo;
	}

	public void setQtmemo(String qtmemo) {
		this.qtmemo = qtmemo;
	}

	public String getBz() {
		return bz;
	}

	public void setBz(String bz) {
		this.bz = bz;
	}

	public String getSldwid() {
		return sldwid;
	}

	public void setSldwid(String sldwid) {
		this.sldwid = sldwid;
	}

	public String getSldw() {
		return sldw;
	}

	public void setSldw(String sldw) {
		this.sldw = sldw;
	}

	public String getSlzt() {
		return slzt;
	}

	public void setSlzt(String slzt) {
		this.slzt = slzt;
	}

	public String getSljg() {
		return sljg;
	}

	public void setSljg(String sljg) {
		this.sljg = sljg;
	}

	public String getSlrid() {
		return slrid;
	}

	public void setSlrid(String slrid) {
		this.slrid = slrid;
	}

	public String getSlr() {
		return slr;
	}

	public void setSlr(String slr) {
		this.slr = slr;
	}

	public String getSlsj() {
		return slsj;
	}

	public void setSlsj(String slsj) {
		this.slsj = slsj;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getLastModifyTime() {
		return lastModifyTime;
	}

	/**
	 * No format check: whatever text is passed, null included, becomes the stored value.
	 */
	public void setLastModifyTime(String lastModifyTime) {
		this.lastModifyTime = lastModifyTime;
	}

	public String getLastModifyUser() {
		return lastModifyUser;
	}

	public void setLastModifyUser(String lastModifyUser) {
		this.lastModifyUser = lastModifyUser;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getBureauSourceId() {
		return bureauSourceId;
	}

	public void setBureauSourceId(String bureauSourceId) {
		this.bureauSourceId = bureauSourceId;
	}

	public String getBureauTargetId() {
		return bureauTargetId;
	}

	public void setBureauTargetId(String bureauTargetId) {
		this.bureauTargetId = bureauTargetId;
	}

	public String getTranstate() {
		return transtate;
	}

	public void setTranstate(String transtate) {
		this.transtate = transtate;
	}

	public String getLoadfile() {
		return loadfile;
	}

	public void setLoadfile(String loadfile) {
		this.loadfile = loadfile;
	}

	public String getLoadtime() {
		return loadtime;
	}

	public void setLoadtime(String loadtime) {
		this.loadtime = loadtime;
	}

	public String getExpfile() {
		return expfile;
	}

	public void setExpfile(String expfile) {
		this.expfile = expfile;
	}

	public String getExptime() {
		return exptime;
	}

	public void setExptime(String exptime) {
		this.exptime = exptime;
	}

	public String getLastSyncTime() {
		return lastSyncTime;
	}

	public void setLastSyncTime(String lastSyncTime) {
		this.lastSyncTime = lastSyncTime;
	}

	public String getStateLevel() {
		return stateLevel;
	}

	public void setStateLevel(String stateLevel) {
		this.stateLevel = stateLevel;
	}

}
