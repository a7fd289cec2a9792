/*
 * Combines eleven String values with a list of HwzzBean items in a Serializable bean whose getters
 * and setters only move references, with no checks. Setting the list does not fill or change any
 * of the String fields.
 */
package com.obrilio.trainexpress.domain.hwzz;

import java.io.Serializable;
import java.util.List;

/**
 * 文件名：ResultBean
 * 描    述：返回结果
 */

public class ResultBean implements Serializable {
    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape, and any change
     * to the members breaks reading back earlier serialized instances.
     */
    private String xqslh;
    private String fhdwmc;
    private String dzhzzm;
    private String fzhzzm;
    private String shdwmc;
    private String ytds;
    private String pzds;
    private String tkOpReason;
    private String status;
    private String hzpm;
    private String ztgjjc;
    private List<HwzzBean> xqInfoList;

    public String getXqslh() {
        return xqslh;
    }

    public void setXqslh(String xqslh) {
        this.xqslh = xqslh;
    }

    public String getZtgjjc() {
        return ztgjjc;
    }

    public void setZtgjjc(String ztgjjc) {
        this.ztgjjc = ztgjjc;
    }

    public String getFzhzzm() {
        return fzhzzm;
    }

    /**
     * The accessors are not grouped by field: getHzpm and setHzpm sit between getFzhzzm and
     * setFzhzzm, which has no effect on behavior.
     */
    public String getHzpm() {
        return hzpm;
    }

    public void setHzpm(String hzpm) {
        this.hzpm = hzpm;
    }

    public void setFzhzzm(String fzhzzm) {
        this.fzhzzm = fzhzzm;
    }

    public String getFhdwmc() {
        return fhdwmc;
    }

    public void setFhdwmc(String fhdwmc) {
        this.fhdwmc = fhdwmc;
    }

    public String getDzhzzm() {
        return dzhzzm;
    }

    public void setDzhzzm(String dzhzzm) {
        this.dzhzzm = dzhzzm;
    }

    public String getShdwmc() {
        return shdwmc;
    }

    public void setShdwmc(String shdwmc) {
        this.shdwmc = shdwmc;
    }

    public String getYtds() {
        return ytds;
    }

    public void setYtds(String ytds) {
        this.ytds = ytds;
    }

    public String getPzds() {
        return pzds;
    }

    public void setPzds(String pzds) {
        this.pzds = pzds;
    }

    public String getTkOpReason() {
        return tkOpReason;
    }

    public void setTkOpReason(String tkOpReason) {
        this.tkOpReason = tkOpReason;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the list itself, not a copy, so edits made through it change this bean; it is null
     * until setXqInfoList runs.
     */
    public List<HwzzBean> getXqInfoList() {
        return xqInfoList;
    }

    public void setXqInfoList(List<HwzzBean> xqInfoList) {
        this.xqInfoList = xqInfoList;
    }
}
