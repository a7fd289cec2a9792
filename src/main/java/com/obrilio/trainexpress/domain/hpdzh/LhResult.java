/*
 * Carries seventeen String values as a mutable bean, with one getter and one setter per field and
 * no checks. Field declarations are scattered between the accessors, which Java allows because
 * members may be used before they are declared in the class body. The order has no effect on
 * behavior or on the set of bean properties. All fields start null.
 */
package com.obrilio.trainexpress.domain.hpdzh;

public class LhResult {

    /**
     * Each field is independent, so setting one never changes another, and a partly filled result
     * is possible.
     */
    private String FZYXHZ;
    private String DZYXHZ;
    private String XCWBSJ;

    /**
     * getYDID reads a field declared further down. Because the name is upper case, the JavaBeans
     * rule keeps the property name YDID as written.
     */
    public String getYDID() {
        return YDID;
    }

    public void setYDID(String YDID) {
        this.YDID = YDID;
    }

    public String getFZHZZM() {
        return FZHZZM;
    }

    public void setFZHZZM(String FZHZZM) {
        this.FZHZZM = FZHZZM;
    }

    public String getDZHZZM() {
        return DZHZZM;
    }

    public void setDZHZZM(String DZHZZM) {
        this.DZHZZM = DZHZZM;
    }

    private String YDID;
    private String FZHZZM;
    private String DZHZZM;

    public String getSHDWMC() {
        return SHDWMC;
    }

    /**
     * Setters keep the passed reference, null included.
     */
    public void setSHDWMC(String SHDWMC) {
        this.SHDWMC = SHDWMC;
    }

    private String SHDWMC;
    private String SHJBRSJ;

    public String getSHJBRSJ() {
        return SHJBRSJ;
    }

    public void setSHJBRSJ(String SHJBRSJ) {
        this.SHJBRSJ = SHJBRSJ;
    }

    public String getSHDWDH() {
        return SHDWDH;
    }

    public void setSHDWDH(String SHDWDH) {
        this.SHDWDH = SHDWDH;
    }

    public String getSHJBRXM() {
        return SHJBRXM;
    }

    public void setSHJBRXM(String SHJBRXM) {
        this.SHJBRXM = SHJBRXM;
    }

    public String getHZPM() {
        return HZPM;
    }

    public void setHZPM(String HZPM) {
        this.HZPM = HZPM;
    }

    public String getCZJYHWZL() {
        return CZJYHWZL;
    }

    public void setCZJYHWZL(String CZJYHWZL) {
        this.CZJYHWZL = CZJYHWZL;
    }

    public String getCZJYHWJS() {
        return CZJYHWJS;
    }

    public void setCZJYHWJS(String CZJYHWJS) {
        this.CZJYHWJS = CZJYHWJS;
    }

    public String getCZJYHQHW() {
        return CZJYHQHW;
    }

    public void setCZJYHQHW(String CZJYHQHW) {
        this.CZJYHQHW = CZJYHQHW;
    }

    public String getJHRMC() {
        return JHRMC;
    }

    public void setJHRMC(String JHRMC) {
        this.JHRMC = JHRMC;
    }

    public String getCZJYJHSJ() {
        return CZJYJHSJ;
    }

    public void setCZJYJHSJ(String CZJYJHSJ) {
        this.CZJYJHSJ = CZJYJHSJ;
    }

    public String getJHRMOBILE() {
        return JHRMOBILE;
    }

    public void setJHRMOBILE(String JHRMOBILE) {
        this.JHRMOBILE = JHRMOBILE;
    }

    /**
     * The remaining nine fields are declared here, after their accessors; moving them changes
     * nothing.
     */
    private String SHDWDH;
    private String SHJBRXM;
    private String HZPM;
    private String CZJYHWZL;
    private String CZJYHWJS;
    private String CZJYHQHW;
    private String JHRMC;
    private String CZJYJHSJ;
    private String JHRMOBILE;

    /**
     * These last three accessors pair with fields declared at the top of the class.
     */
    public String getXCWBSJ() {
        return XCWBSJ;
    }

    public void setXCWBSJ(String XCWBSJ) {
        this.XCWBSJ = XCWBSJ;
    }

    public String getFZYXHZ() {
        return FZYXHZ;
    }

    public void setFZYXHZ(String FZYXHZ) {
        this.FZYXHZ = FZYXHZ;
    }

    public String getDZYXHZ() {
        return DZYXHZ;
    }

    public void setDZYXHZ(String DZYXHZ) {
        this.DZYXHZ = DZYXHZ;
    }

}
