/*
 * Serializable bean for one item row that mixes twenty String fields, three boxed Integers (hwzl,
 * hwtj, hwjg) and two Dates (lastModifyTime, lastSyncTime). Accessors pass values through
 * unchanged, with no validation and no defensive copies. toString reports only seven of the
 * fields, so logs built from it omit identifiers such as wpqdid, ydid and uuid.
 */
package com.obrilio.trainexpress.domain.zzbl;

import java.io.Serializable;
import java.util.Date;

public class Wpqditem implements Serializable {
    private String wpqdid;
    private String ydid;
    private String pm;
    private String hzpm;
    /**
     * hwjs is text while hwzl, hwtj and hwjg are Integers, so only the latter three can be used in
     * arithmetic without parsing.
     */
    private String hwjs;
    private String hwbz;
    private String hwbzhz;
    /**
     * Boxed, so null until set; unboxing a null hwzl, hwtj or hwjg to int throws
     * NullPointerException.
     */
    private Integer hwzl;
    private Integer hwtj;
    private String hwmemo;
    private String flag;
    /**
     * A Date here, while TbBusiYdWlxq keeps its lastModifyTime as a String.
     */
    private Date lastModifyTime;
    private String lastModifyUser;
    private String uuid;
    private String bureauSourceId;
    private String bureauTargetId;
    private String transtate;
    private String loadfile;
    private String loadtime;
    private String expfile;
    private String exptime;
    private String stateLevel;
    private Date lastSyncTime;
    private Integer hwjg;
    /**
     * ljdm also appears as a String field of XqdBaseResult.
     */
    private String ljdm;

    public String getWpqdid() {
        return wpqdid;
    }

    public void setWpqdid(String wpqdid) {
        this.wpqdid = wpqdid;
    }

    public String getYdid() {
        return ydid;
    }

    public void setYdid(String ydid) {
        this.ydid = ydid;
    }

    public String getPm() {
        return pm;
    }

    public void setPm(String pm) {
        this.pm = pm;
    }

    public String getHzpm() {
        return hzpm;
    }

    public void setHzpm(String hzpm) {
        this.hzpm = hzpm;
    }

    public String getHwjs() {
        return hwjs;
    }

    public void setHwjs(String hwjs) {
        this.hwjs = hwjs;
    }

    public String getHwbz() {
        return hwbz;
    }

    public void setHwbz(String hwbz) {
        this.hwbz = hwbz;
    }

    public String getHwbzhz() {
        return hwbzhz;
    }

    public void setHwbzhz(String hwbzhz) {
        this.hwbzhz = hwbzhz;
    }

    public Integer getHwzl() {
        return hwzl;
    }

    public void setHwzl(Integer hwzl) {
        this.hwzl = hwzl;
    }

    public Integer getHwtj() {
        return hwtj;
    }

    public void setHwtj(Integer hwtj) {
        this.hwtj = hwtj;
    }

    public String getHwmemo() {
        return hwmemo;
    }

    public void setHwmemo(String hwmemo) {
        this.hwmemo = hwmemo;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * Returns the stored Date object itself, so a caller that mutates it with setTime also changes
     * this item.
     */
    public Date getLastModifyTime() {
        return lastModifyTime;
    }

    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that object show up
     * here.
     */
    public void setLastModifyTime(Date lastModifyTime) {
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

    public String getStateLevel() {
        return stateLevel;
    }

    public void setStateLevel(String stateLevel) {
        this.stateLevel = stateLevel;
    }

    /**
     * Same sharing as getLastModifyTime: the Date returned is the stored instance, not a copy.
     */
    public Date getLastSyncTime() {
        return lastSyncTime;
    }

    public void setLastSyncTime(Date lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public Integer getHwjg() {
        return hwjg;
    }

    public void setHwjg(Integer hwjg) {
        this.hwjg = hwjg;
    }

    public String getLjdm() {
        return ljdm;
    }

    public void setLjdm(String ljdm) {
        this.ljdm = ljdm;
    }

    /**
     * Joins seven fields as label:value pairs, separated by semicolons in this fixed order; null
     * values print as "null" rather than failing. For example, hzpm "A", hwjs "2", hwzl 10 and the
     * rest null give "hzpm:A;hwbzhz:null;hwjs:2;hwzl:10;hwtj:null;hwmemo:null;hwjg:null". A value
     * that itself contains ';' or ':' makes the output ambiguous to split.
     */
    @Override
    public String toString() {
        return "hzpm:" + hzpm + ";hwbzhz:" + hwbzhz + ";hwjs:" + hwjs +
                ";hwzl:" + hwzl + ";hwtj:" + hwtj + ";hwmemo:" + hwmemo +
                ";hwjg:" + hwjg;
    }
}
