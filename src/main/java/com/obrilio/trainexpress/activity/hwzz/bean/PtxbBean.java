/*
 * Holds one event record as String properties, each with a getter and setter and no logic. The
 * fields form two groups: eight camel-case fields declared first, and fourteen upper-case fields
 * whose accessors come first. The two groups are independent storage, and a value set in one is
 * never copied to the other, even where two fields carry the same comment.
 */
package com.obrilio.trainexpress.activity.hwzz.bean;

/**
 * Every field is null until its setter runs. Setters accept null and store what they are given.
 */
public class PtxbBean {
    private String operationCode;//事件代码
    private String operationStation;//事件站
    private String transDate;//事件日期
    private String transTime;//过站时间
    private String transTrainCode;//车次
    private String scantime;//扫描时间
    private String scantype;//扫描器类型
    private String desc;//注释,备用字段
    
    /**
     * ZTGJ and operationCode carry the same comment, as do OPTIME and transTime, yet each is a
     * separate field. Filling operationCode leaves getZTGJ returning null.
     */
    private String ZTGJ;//事件代码
    private String OPTIME;//过站时间
    private String ZTGJJC;//事件简称
    private String JCDW;//基层单位
    private String JCR;//基层人
    private String JSDW;//接受单位
    private String JSR;//接受人
    private String ZTFSSJ;//状态发生时间
    private String ZTQRDW;//状态确认单位
    private String LCMC;//环节名称
    private String LCZT;//环节状态
    private String LCBZ;//环节标志
    private String CHC;//车号
    private String CH;//车号库
    /**
     * Every upper-case name starts with at least two capitals, so bean introspection keeps it as
     * is. For example, getZTGJ yields the property ZTGJ and getCH yields CH, matching the field
     * names.
     */
    public String getZTGJ() {
        return ZTGJ;
    }
    /**
     * Each upper-case setter takes a parameter with its first letter lowered, such as zTGJ, so the
     * plain assignment reaches the field without this.
     */
    public void setZTGJ(String zTGJ) {
        ZTGJ = zTGJ;
    }
    public String getOPTIME() {
        return OPTIME;
    }
    public void setOPTIME(String oPTIME) {
        OPTIME = oPTIME;
    }
    public String getZTGJJC() {
        return ZTGJJC;
    }
    public void setZTGJJC(String zTGJJC) {
        ZTGJJC = zTGJJC;
    }
    public String getJCDW() {
        return JCDW;
    }
    public void setJCDW(String jCDW) {
        JCDW = jCDW;
    }
    public String getJCR() {
        return JCR;
    }
    public void setJCR(String jCR) {
        JCR = jCR;
    }
    public String getJSDW() {
        return JSDW;
    }
    public void setJSDW(String jSDW) {
        JSDW = jSDW;
    }
    public String getJSR() {
        return JSR;
    }
    public void setJSR(String jSR) {
        JSR = jSR;
    }
    public String getZTFSSJ() {
        return ZTFSSJ;
    }
    public void setZTFSSJ(String zTFSSJ) {
        ZTFSSJ = zTFSSJ;
    }
    public String getZTQRDW() {
        return ZTQRDW;
    }
    public void setZTQRDW(String zTQRDW) {
        ZTQRDW = zTQRDW;
    }
    public String getLCMC() {
        return LCMC;
    }
    public void setLCMC(String lCMC) {
        LCMC = lCMC;
    }
    public String getLCZT() {
        return LCZT;
    }
    public void setLCZT(String lCZT) {
        LCZT = lCZT;
    }
    public String getLCBZ() {
        return LCBZ;
    }
    public void setLCBZ(String lCBZ) {
        LCBZ = lCBZ;
    }
    public String getCHC() {
        return CHC;
    }
    public void setCHC(String cHC) {
        CHC = cHC;
    }
    public String getCH() {
        return CH;
    }
    public void setCH(String cH) {
        CH = cH;
    }
    public String getOperationCode() {
        return operationCode;
    }
    public String getOperationStation() {
        return operationStation;
    }
    public String getTransDate() {
        return transDate;
    }
    public String getTransTime() {
        return transTime;
    }
    public String getTransTrainCode() {
        return transTrainCode;
    }
    public void setOperationCode(String operationCode) {
        this.operationCode = operationCode;
    }
    public void setOperationStation(String operationStation) {
        this.operationStation = operationStation;
    }
    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }
    public void setTransTime(String transTime) {
        this.transTime = transTime;
    }
    public void setTransTrainCode(String transTrainCode) {
        this.transTrainCode = transTrainCode;
    }
    public String getScantime() {
        return scantime;
    }
    public void setScantime(String scantime) {
        this.scantime = scantime;
    }
    public String getScantype() {
        return scantype;
    }
    public void setScantype(String scantype) {
        this.scantype = scantype;
    }
    /**
     * desc is read and written like any other field; nothing in this class fills it.
     */
    public String getDesc() {
        return desc;
    }
    public void setDesc(String desc) {
        this.desc = desc;
    }

}
