/*
 * Carries fourteen String values for one record, each reached through a plain getter and setter
 * pair, with no checks, no conversion and no derived state. The class has no constructor, so every
 * field starts null until its setter runs, and callers may set fields in any order.
 */
package com.obrilio.trainexpress.domain;

/**
 * 文件名：YFCXbean
 */

public class YFCXbean {

    private String fz;  //发站
    private String fzljm;
    private String dz;
    private String dzljm;
    private String pm;  //品名
    private String hwpm;
    private String fsmbj;
    private String dsmbj;
    private String fzcbj;
    private String dzcbj;
    private String fsmzxbj;
    private String dsmzxbj;

    public String getFz() {
        return fz;
    }

    /**
     * Stores the reference as given; null and empty strings are accepted, and getFz later returns
     * them unchanged.
     */
    public void setFz(String fz) {
        this.fz = fz;
    }

    public String getFzljm() {
        return fzljm;
    }

    public void setFzljm(String fzljm) {
        this.fzljm = fzljm;
    }

    public String getDz() {
        return dz;
    }

    public void setDz(String dz) {
        this.dz = dz;
    }

    public String getDzljm() {
        return dzljm;
    }

    public void setDzljm(String dzljm) {
        this.dzljm = dzljm;
    }

    public String getPm() {
        return pm;
    }

    public void setPm(String pm) {
        this.pm = pm;
    }

    public String getHwpm() {
        return hwpm;
    }

    public void setHwpm(String hwpm) {
        this.hwpm = hwpm;
    }

    public String getFsmbj() {
        return fsmbj;
    }

    public void setFsmbj(String fsmbj) {
        this.fsmbj = fsmbj;
    }

    public String getDsmbj() {
        return dsmbj;
    }

    public void setDsmbj(String dsmbj) {
        this.dsmbj = dsmbj;
    }

    public String getFzcbj() {
        return fzcbj;
    }

    public void setFzcbj(String fzcbj) {
        this.fzcbj = fzcbj;
    }

    public String getDzcbj() {
        return dzcbj;
    }

    public void setDzcbj(String dzcbj) {
        this.dzcbj = dzcbj;
    }

    public String getFsmzxbj() {
        return fsmzxbj;
    }

    public void setFsmzxbj(String fsmzxbj) {
        this.fsmzxbj = fsmzxbj;
    }

    public String getDsmzxbj() {
        return dsmzxbj;
    }

    public void setDsmzxbj(String dsmzxbj) {
        this.dsmzxbj = dsmzxbj;
    }

    /**
     * These two fields sit after the accessors but behave like the rest, since Java lets members
     * appear in any order in the class body.
     */
    private String fzhzzm;
    private String dzhzzm;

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
}
