/*
 * Carries fourteen String values for one item as a Serializable bean, with one plain getter and
 * setter per field, no checks and no derived state; all fields start null.
 */
package com.obrilio.trainexpress.domain.hwzz;

import java.io.Serializable;

/**
 * 文件名：HwzzBean
 * 描    述：货物追踪对象
 */

public class HwzzBean implements Serializable {
    /**
     * No serialVersionUID is declared, so the JVM computes one from the class shape. Changing the
     * fields or other members changes that value, and previously serialized instances then fail to
     * deserialize with InvalidClassException.
     */
    private String ydid;
    private String ch;
    private String ztgjjc;
    private String zcrq;
    private String fzhzzm;
    private String dzhzzm;
    private String hzpm;
    private String hph;
    private String yf;
    private String hwjs;
    private String tyrqdzl;
    private String sfpbh;
    private String fhdwmc;
    private String fzyxhz;

    public String getYdid() {
        return ydid;
    }

    public void setYdid(String ydid) {
        this.ydid = ydid;
    }

    public String getCh() {
        return ch;
    }

    public void setCh(String ch) {
        this.ch = ch;
    }

    /**
     * Getters return the stored reference directly; since String is immutable, callers cannot
     * change the bean through them.
     */
    public String getZtgjjc() {
        return ztgjjc;
    }

    public void setZtgjjc(String ztgjjc) {
        this.ztgjjc = ztgjjc;
    }

    public String getZcrq() {
        return zcrq;
    }

    public void setZcrq(String zcrq) {
        this.zcrq = zcrq;
    }

    public String getFzhzzm() {
        return fzhzzm;
    }

    public void setFzhzzm(String fzhzzm) {
        this.fzhzzm = fzhzzm;
    }

    public String getDzhzzm() {
        return dzhzzm;
    }

    public void setDzhzzm(String dzhzzm) {
        this.dzhzzm = dzhzzm;
    }

    public String getHzpm() {
        return hzpm;
    }

    public void setHzpm(String hzpm) {
        this.hzpm = hzpm;
    }

    public String getHph() {
        return hph;
    }

    public void setHph(String hph) {
        this.hph = hph;
    }

    public String getYf() {
        return yf;
    }

    /**
     * yf and hwjs are kept as text and nothing here parses them, so any format passed in comes
     * back unchanged.
     */
    public void setYf(String yf) {
        this.yf = yf;
    }

    public String getHwjs() {
        return hwjs;
    }

    public void setHwjs(String hwjs) {
        this.hwjs = hwjs;
    }

    public String getTyrqdzl() {
        return tyrqdzl;
    }

    public void setTyrqdzl(String tyrqdzl) {
        this.tyrqdzl = tyrqdzl;
    }

    public String getSfpbh() {
        return sfpbh;
    }

    public void setSfpbh(String sfpbh) {
        this.sfpbh = sfpbh;
    }

    public String getFhdwmc() {
        return fhdwmc;
    }

    public void setFhdwmc(String fhdwmc) {
        this.fhdwmc = fhdwmc;
    }

    public String getFzyxhz() {
        return fzyxhz;
    }

    /**
     * Like every setter here, this one assigns only its own field, so callers may fill fields in
     * any order or leave some null.
     */
    public void setFzyxhz(String fzyxhz) {
        this.fzyxhz = fzyxhz;
    }

}
