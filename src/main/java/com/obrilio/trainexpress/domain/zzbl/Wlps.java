/*
 * Groups eighteen String values into one mutable object, each with a plain getter and setter and
 * no checks. Only the implicit no-argument constructor exists, so every field starts null and is
 * filled one setter at a time. Unlike TbBusiYdWlxq and Wpqditem it does not implement
 * Serializable, so writing it with Java object serialization throws NotSerializableException.
 */
package com.obrilio.trainexpress.domain.zzbl;

public class Wlps {
    /**
     * Independent of mobilePhone below; setting one leaves the other unchanged, so code that fills
     * only one must read that same one back.
     */
    private String mobile;
    /**
     * Only stored and returned here; this class never compares it against any other value.
     */
    private String checkCode;
    private String ydid;
    private String moduleType;
    /**
     * The four if-prefixed fields are Strings, so any text, or null, is accepted.
     */
    private String ifby;
    private String ifxxfw;
    private String ifzx;
    private String ifqt;
    private String qtmemo;
    private String bz;
    private String realpeople;
    private String mobilePhone;
    /**
     * sheng, city, country and detailAdress are kept as separate parts; this class never joins
     * them into one value.
     */
    private String sheng;
    private String city;
    private String country;
    private String detailAdress;
    private String shdwmc;
    private String lxrname;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public String getIfby() {
        return ifby;
    }

    public void setIfby(String ifby) {
        this.ifby = ifby;
    }

    public String getIfxxfw() {
        return ifxxfw;
    }

    public void setIfxxfw(String ifxxfw) {
        this.ifxxfw = ifxxfw;
    }

    public String getIfzx() {
        return ifzx;
    }

    public void setIfzx(String ifzx) {
        this.ifzx = ifzx;
    }

    public String getIfqt() {
        return ifqt;
    }

    public void setIfqt(String ifqt) {
        this.ifqt = ifqt;
    }

    public String getYdid() {
        return ydid;
    }

    public void setYdid(String ydid) {
        this.ydid = ydid;
    }

    public String getSheng() {
        return sheng;
    }

    public void setSheng(String sheng) {
        this.sheng = sheng;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * The bean property derived from these accessors is detailAdress, so name-based mapping must
     * use exactly that spelling.
     */
    public String getDetailAdress() {
        return detailAdress;
    }

    public void setDetailAdress(String detailAdress) {
        this.detailAdress = detailAdress;
    }

    public String getRealpeople() {
        return realpeople;
    }

    public void setRealpeople(String realpeople) {
        this.realpeople = realpeople;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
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

    public String getShdwmc() {
        return shdwmc;
    }

    public void setShdwmc(String shdwmc) {
        this.shdwmc = shdwmc;
    }

    public String getLxrname() {
        return lxrname;
    }

    public void setLxrname(String lxrname) {
        this.lxrname = lxrname;
    }


}
