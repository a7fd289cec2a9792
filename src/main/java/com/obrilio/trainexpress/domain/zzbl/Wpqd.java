/*
 * Plain mutable holder of seven String values with a getter and setter each and no checks. It has
 * only the implicit constructor, so every value starts null, and it does not implement
 * Serializable.
 */
package com.obrilio.trainexpress.domain.zzbl;

public class Wpqd {
    /**
     * ydid is also a field of TbBusiYdWlxq, Wlps and Wpqditem; no link between those objects is
     * kept here.
     */
    private String ydid;
    /**
     * fzhzzm and dzhzzm also appear, as Strings, in Xqdresult; nothing here copies values between
     * the two classes.
     */
    private String fzhzzm;
    private String dzhzzm;
    private String czcx;
    private String hcbz;
    private String sfpbh;
    private String fztmism;

    public String getYdid() {
        return ydid;
    }

    public void setYdid(String ydid) {
        this.ydid = ydid;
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

    public String getCzcx() {
        return czcx;
    }

    public void setCzcx(String czcx) {
        this.czcx = czcx;
    }

    public String getHcbz() {
        return hcbz;
    }

    public void setHcbz(String hcbz) {
        this.hcbz = hcbz;
    }

    public String getSfpbh() {
        return sfpbh;
    }

    public void setSfpbh(String sfpbh) {
        this.sfpbh = sfpbh;
    }

    public String getFztmism() {
        return fztmism;
    }

    public void setFztmism(String fztmism) {
        this.fztmism = fztmism;
    }
}
