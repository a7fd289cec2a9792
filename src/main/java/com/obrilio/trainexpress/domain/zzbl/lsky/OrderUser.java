/*
 * Holds one order record as twenty plain String fields, each read and written through its own
 * getter and setter pair. No constructor is declared, so an instance starts from the implicit
 * no-argument constructor with every field null, and setters fill the fields in afterwards.
 * Nothing is validated, converted or derived; each setter stores exactly what it is given, null
 * included.
 */
package com.obrilio.trainexpress.domain.zzbl.lsky;

/**
 * Every field is a String, so numeric-looking content is kept as text; this class never parses or
 * checks it.
 */
public class OrderUser {
    private String ddh;
    private String fzzm;
    private String sfcx;
    private String dzzm;

    private String fhrxm;
    private String fhrsjhm;
    private String fhsheng;
    private String fhshi;
    private String fhqx;
    private String shrxm;

    private String shrsjhm;
    private String shsheng;
    private String shshi;
    private String shqx;
    private String wpmc;
    private String zzlQr;

    private String slQr;

    /**
     * wpmc1, zzlQr1 and slQr1 share the names of wpmc, zzlQr and slQr plus a 1 suffix but are
     * stored on their own; setting one group never changes the other.
     */
    private String wpmc1;
    private String zzlQr1;
    private String slQr1;

    /**
     * Each getter returns the field as last set, or null if its setter was never called.
     */
    public String getDdh() {
        return ddh;
    }

    /**
     * Setters overwrite without any check, so a later call replaces an earlier value and an empty
     * string stays empty rather than becoming null.
     */
    public void setDdh(String ddh) {
        this.ddh = ddh;
    }

    public String getFzzm() {
        return fzzm;
    }

    public void setFzzm(String fzzm) {
        this.fzzm = fzzm;
    }

    public String getSfcx() {
        return sfcx;
    }

    public void setSfcx(String sfcx) {
        this.sfcx = sfcx;
    }

    public String getDzzm() {
        return dzzm;
    }

    public void setDzzm(String dzzm) {
        this.dzzm = dzzm;
    }

    public String getFhrxm() {
        return fhrxm;
    }

    public void setFhrxm(String fhrxm) {
        this.fhrxm = fhrxm;
    }

    public String getFhrsjhm() {
        return fhrsjhm;
    }

    public void setFhrsjhm(String fhrsjhm) {
        this.fhrsjhm = fhrsjhm;
    }

    public String getFhsheng() {
        return fhsheng;
    }

    public void setFhsheng(String fhsheng) {
        this.fhsheng = fhsheng;
    }

    public String getFhshi() {
        return fhshi;
    }

    public void setFhshi(String fhshi) {
        this.fhshi = fhshi;
    }

    public String getFhqx() {
        return fhqx;
    }

    public void setFhqx(String fhqx) {
        this.fhqx = fhqx;
    }

    public String getShrxm() {
        return shrxm;
    }

    public void setShrxm(String shrxm) {
        this.shrxm = shrxm;
    }

    public String getShrsjhm() {
        return shrsjhm;
    }

    public void setShrsjhm(String shrsjhm) {
        this.shrsjhm = shrsjhm;
    }

    public String getShsheng() {
        return shsheng;
    }

    public void setShsheng(String shsheng) {
        this.shsheng = shsheng;
    }

    public String getShshi() {
        return shshi;
    }

    public void setShshi(String shshi) {
        this.shshi = shshi;
    }

    public String getShqx() {
        return shqx;
    }

    public void setShqx(String shqx) {
        this.shqx = shqx;
    }

    public String getWpmc() {
        return wpmc;
    }

    public void setWpmc(String wpmc) {
        this.wpmc = wpmc;
    }

    public String getZzlQr() {
        return zzlQr;
    }

    public void setZzlQr(String zzlQr) {
        this.zzlQr = zzlQr;
    }

    public String getSlQr() {
        return slQr;
    }

    public void setSlQr(String slQr) {
        this.slQr = slQr;
    }

    public String getWpmc1() {
        return wpmc1;
    }

    public void setWpmc1(String wpmc1) {
        this.wpmc1 = wpmc1;
    }

    public String getZzlQr1() {
        return zzlQr1;
    }

    public void setZzlQr1(String zzlQr1) {
        this.zzlQr1 = zzlQr1;
    }

    public String getSlQr1() {
        return slQr1;
    }

    public void setSlQr1(String slQr1) {
        this.slQr1 = slQr1;
    }
}
