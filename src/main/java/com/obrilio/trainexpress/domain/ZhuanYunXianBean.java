/*
 * Carries five String values through matching getter and setter pairs; no field depends on
 * another, and each starts null.
 */
package com.obrilio.trainexpress.domain;

/**
 * 文件名：ZhuanYunXianBean
 * 描    述：转运线对象
 */

public class ZhuanYunXianBean{
    private String DM;
    private String MC;
    private String QC;
    private String HZZM;
    private String TMISM;

    public String getDM() {
        return DM;
    }

    /**
     * Stores the passed value without checks; by the JavaBeans rule, getDM maps to property DM and
     * keeps its capitals.
     */
    public void setDM(String DM) {
        this.DM = DM;
    }

    public String getMC() {
        return MC;
    }

    public void setMC(String MC) {
        this.MC = MC;
    }

    public String getQC() {
        return QC;
    }

    public void setQC(String QC) {
        this.QC = QC;
    }

    public String getHZZM() {
        return HZZM;
    }

    public void setHZZM(String HZZM) {
        this.HZZM = HZZM;
    }

    public String getTMISM() {
        return TMISM;
    }

    public void setTMISM(String TMISM) {
        this.TMISM = TMISM;
    }
}
