/*
 * Carries five String values, uuid, blFlag and three lhpz fields, through getter and setter pairs
 * that store and return references unchanged.
 */
package com.obrilio.trainexpress.domain.goodscertificate;

/**
 * description：运单参数类
 */
public class YdInfo {
    private String uuid;
    private String blFlag;
    private String lhpzJbrxm;
    private String lhpzJbrsfzhm;
    private String lhpzJbrsj;

    public String getUuid() {
        return uuid;
    }

    /**
     * uuid starts null and stays null until this setter runs.
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getBlFlag() {
        return blFlag;
    }

    /**
     * blFlag is a String rather than a boolean, so any flag value is text, and nothing here limits
     * which values it may hold.
     */
    public void setBlFlag(String blFlag) {
        this.blFlag = blFlag;
    }

    public String getLhpzJbrxm() {
        return lhpzJbrxm;
    }

    public void setLhpzJbrxm(String lhpzJbrxm) {
        this.lhpzJbrxm = lhpzJbrxm;
    }

    public String getLhpzJbrsfzhm() {
        return lhpzJbrsfzhm;
    }

    public void setLhpzJbrsfzhm(String lhpzJbrsfzhm) {
        this.lhpzJbrsfzhm = lhpzJbrsfzhm;
    }

    public String getLhpzJbrsj() {
        return lhpzJbrsj;
    }

    public void setLhpzJbrsj(String lhpzJbrsj) {
        this.lhpzJbrsj = lhpzJbrsj;
    }
}
