/*
 * Holds one record as 54 mutable fields (51 String, one Double and two Date), each with a plain
 * getter and setter pair. Nothing here validates, converts or derives values. A setter stores
 * exactly what it receives and the matching getter returns it, so null, empty and malformed text
 * all pass through unchanged. There is no state beyond the instance itself and no required call
 * order: any field may be set or read at any time, and an unset field reads as null.
 */
package com.obrilio.trainexpress.activity.bjlp.bean;

import java.util.Date;

/**
 * Only the implicit no-argument constructor exists, so a new instance starts with every field
 * null. equals and hashCode are inherited from Object, so two instances holding identical values
 * still compare unequal and act as distinct keys in a HashMap.
 */
public class TbBusiWstpPcyqs {
    /**
     * String fields accept any text, including null and the empty string. These stay distinct,
     * because no setter trims or normalises its input.
     */
    private String code;
    private String vercode;
    private String requireword;
    private String requirecode;
    private String requireunit;
    private String sendstation;
    private String arrivestation;
    private String goods;
    private String lossnum;
    private String lossnumunit;
    private String computerways;
    /**
     * Boxed Double, so it is null until set. Unboxing getRequirefee() into a primitive double on
     * an unset instance throws NullPointerException.
     */
    private Double requirefee;
    private String freightannalcode;
    private String freightannalstation;
    private String requireaddress;
    private String requirephone;
    private String desireunit;
    private String desirebank;
    private String desireaccount;
    private String appendixname;
    private String requireman;
    /**
     * requiredate, writedate, loadtime and exptime are plain Strings with no format enforced,
     * unlike lastModifyTime and lastSyncTime, which are Date objects.
     */
    private String requiredate;
    private String writestation;
    private String writedept;
    private String writeman;
    private String writedate;
    private String accidentname;
    private String accidentcategory;
    private String unitseal;
    private String manseal;
    /**
     * Held as a String rather than a boolean, so any text or null can be stored. Its accessor is
     * therefore getIsinvalid, not an isX form.
     */
    private String isinvalid;
    private String planno;
    private String acctype;
    private String accbasecode;
    private String consignstation;
    private String requiremobile;
    /**
     * flag, innersysflag and postflag are likewise free-form Strings; no set of allowed values is
     * checked here.
     */
    private String flag;
    private String innersysflag;
    private String desiremode;

    /**
     * loadfile and expfile hold whatever text is set; this class never opens, reads or checks a
     * file.
     */
    private String loadfile;
    private String loadtime;
    private String expfile;
    private String exptime;
    private String querycode;
    private String postflag;
    private String insurancecode;
    private Date lastModifyTime; // 最后修改时间
    private String lastModifyUser; // 最后修改人员
    /**
     * uuid is only stored here; this class neither generates it nor checks its format.
     */
    private String uuid;
    /**
     * The source and target ids are independent Strings; nothing requires them to differ or to be
     * set together.
     */
    private String bureauSourceId;
    private String bureauTargetId;
    private String transtate;
    private String stateLevel;
    private Date lastSyncTime;// 最后同步数据更新时间

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Accessors do not follow field declaration order (insurancecode is declared far below code);
     * the order has no effect on behaviour.
     */
    public String getInsurancecode() {
        return insurancecode;
    }

    public void setInsurancecode(String insurancecode) {
        this.insurancecode = insurancecode;
    }

    public String getVercode() {
        return vercode;
    }

    public void setVercode(String vercode) {
        this.vercode = vercode;
    }

    public String getRequireword() {
        return requireword;
    }

    public void setRequireword(String requireword) {
        this.requireword = requireword;
    }

    public String getRequirecode() {
        return requirecode;
    }

    public void setRequirecode(String requirecode) {
        this.requirecode = requirecode;
    }

    public String getRequireunit() {
        return requireunit;
    }

    public void setRequireunit(String requireunit) {
        this.requireunit = requireunit;
    }

    public String getSendstation() {
        return sendstation;
    }

    public void setSendstation(String sendstation) {
        this.sendstation = sendstation;
    }

    public String getArrivestation() {
        return arrivestation;
    }

    public void setArrivestation(String arrivestation) {
        this.arrivestation = arrivestation;
    }

    public String getGoods() {
        return goods;
    }

    public void setGoods(String goods) {
        this.goods = goods;
    }

    public String getLossnum() {
        return lossnum;
    }

    public void setLossnum(String lossnum) {
        this.lossnum = lossnum;
    }

    public String getLossnumunit() {
        return lossnumunit;
    }

    public void setLossnumunit(String lossnumunit) {
        this.lossnumunit = lossnumunit;
    }

    public String getComputerways() {
        return computerways;
    }

    public void setComputerways(String computerways) {
        this.computerways = computerways;
    }

    /**
     * Returns the boxed value as stored, so callers must check for null before doing arithmetic
     * with it.
     */
    public Double getRequirefee() {
        return requirefee;
    }

    /**
     * Accepts null, which clears a previously set fee.
     */
    public void setRequirefee(Double requirefee) {
        this.requirefee = requirefee;
    }

    public String getFreightannalcode() {
        return freightannalcode;
    }

    public void setFreightannalcode(String freightannalcode) {
        this.freightannalcode = freightannalcode;
    }

    public String getFreightannalstation() {
        return freightannalstation;
    }

    public void setFreightannalstation(String freightannalstation) {
        this.freightannalstation = freightannalstation;
    }

    public String getRequireaddress() {
        return requireaddress;
    }

    public void setRequireaddress(String requireaddress) {
        this.requireaddress = requireaddress;
    }

    public String getRequirephone() {
        return requirephone;
    }

    public void setRequirephone(String requirephone) {
        this.requirephone = requirephone;
    }

    public String getDesireunit() {
        return desireunit;
    }

    public void setDesireunit(String desireunit) {
        this.desireunit = desireunit;
    }

    public String getDesirebank() {
        return desirebank;
    }

    public void setDesirebank(String desirebank) {
        this.desirebank = desirebank;
    }

    public String getDesireaccount() {
        return desireaccount;
    }

    public void setDesireaccount(String desireaccount) {
        this.desireaccount = desireaccount;
    }

    public String getAppendixname() {
        return appendixname;
    }

    public void setAppendixname(String appendixname) {
        this.appendixname = appendixname;
    }

    public String getRequireman() {
        return requireman;
    }

    public void setRequireman(String requireman) {
        this.requireman = requireman;
    }

    public String getRequiredate() {
        return requiredate;
    }

    public void setRequiredate(String requiredate) {
        this.requiredate = requiredate;
    }

    public String getWritestation() {
        return writestation;
    }

    public void setWritestation(String writestation) {
        this.writestation = writestation;
    }

    public String getWritedept() {
        return writedept;
    }

    public void setWritedept(String writedept) {
        this.writedept = writedept;
    }

    public String getWriteman() {
        return writeman;
    }

    public void setWriteman(String writeman) {
        this.writeman = writeman;
    }

    public String getWritedate() {
        return writedate;
    }

    public void setWritedate(String writedate) {
        this.writedate = writedate;
    }

    public String getAccidentname() {
        return accidentname;
    }

    public void setAccidentname(String accidentname) {
        this.accidentname = accidentname;
    }

    public String getAccidentcategory() {
        return accidentcategory;
    }

    public void setAccidentcategory(String accidentcategory) {
        this.accidentcategory = accidentcategory;
    }

    public String getUnitseal() {
        return unitseal;
    }

    public void setUnitseal(String unitseal) {
        this.unitseal = unitseal;
    }

    public String getManseal() {
        return manseal;
    }

    public void setManseal(String manseal) {
        this.manseal = manseal;
    }

    public String getIsinvalid() {
        return isinvalid;
    }

    public void setIsinvalid(String isinvalid) {
        this.isinvalid = isinvalid;
    }

    public String getPlanno() {
        return planno;
    }

    public void setPlanno(String planno) {
        this.planno = planno;
    }

    public String getAcctype() {
        return acctype;
    }

    public void setAcctype(String acctype) {
        this.acctype = acctype;
    }

    public String getAccbasecode() {
        return accbasecode;
    }

    public void setAccbasecode(String accbasecode) {
        this.accbasecode = accbasecode;
    }

    public String getConsignstation() {
        return consignstation;
    }

    public void setConsignstation(String consignstation) {
        this.consignstation = consignstation;
    }

    /**
     * The matching setFlag is declared further down, after the requiremobile accessors; a getter
     * and setter need not be adjacent to form a property.
     */
    public String getFlag() {
        return flag;
    }

    public String getInnersysflag() {
        return innersysflag;
    }

    public void setInnersysflag(String innersysflag) {
        this.innersysflag = innersysflag;
    }

    public String getRequiremobile() {
        return requiremobile;
    }

    public void setRequiremobile(String requiremobile) {
        this.requiremobile = requiremobile;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * Returns the stored Date itself, not a copy, so calling setTime on the result changes this
     * record too.
     */
    public Date getLastModifyTime() {

        return lastModifyTime;
    }

    /**
     * Keeps the caller's reference, so later changes to that Date object show through
     * getLastModifyTime().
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
     * Same shared-reference rule as getLastModifyTime(): the stored Date is returned, not a copy.
     */
    public Date getLastSyncTime() {
        return lastSyncTime;
    }

    /**
     * Stores the reference as given; passing null clears the value.
     */
    public void setLastSyncTime(Date lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    /**
     * querycode, desiremode and postflag have their setters declared before their getters; each
     * pair still forms a normal read-write property.
     */
    public void setQuerycode(String querycode) {
        this.querycode = querycode;
    }

    public String getQuerycode() {

        return querycode;
    }

    public void setDesiremode(String desiremode) {
        this.desiremode = desiremode;
    }

    public String getDesiremode() {
        return desiremode;
    }

    public void setPostflag(String postflag) {
        this.postflag = postflag;
    }

    public String getPostflag() {
        return postflag;
    }
}
