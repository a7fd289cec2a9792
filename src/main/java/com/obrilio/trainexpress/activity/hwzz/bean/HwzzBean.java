/*
 * Holds one record of String properties plus one boolean flag, with a getter and setter for each
 * field and no other logic. Nothing is computed or checked. Each setter stores the value as
 * passed, null included, and each getter returns it unchanged, so an instance is only as complete
 * as whoever filled it. HwzzNewActivity imports a different class with the same simple name from
 * the domain.hwzz package, not this one.
 */
package com.obrilio.trainexpress.activity.hwzz.bean;

/**
 * Until set, every String field reads null and the flag reads false, so callers must handle null
 * from any getter.
 */
public class HwzzBean {
    private String errorMsg;//异常信息
    private String trainId;//车次
    private String trainOrder;//列车序号
    private String wbID;//运单号
    private String wbNbr;//外部单号
    private String conName;//集装箱号
    /**
     * CarKind starts with a capital, unlike its neighbours. A field-based mapper would use the key
     * CarKind, while accessor-based bean introspection derives carKind from getCarKind.
     */
    private String CarKind;//车种
    private String carLE;//车号类型
    private String eventProvince;//事件发生省
    private String eventCity;//事件发生城市
    private String eventAdm;//事件发生局
    private String eventStation;//事件发生站
    private String cdyAdm;//车底属性局别
    private String cdyStation;//车底属性站代码
    /**
     * eventDate is kept as text; no format is parsed or enforced here, so any string is accepted.
     */
    private String eventDate;//CDYTIME事件日期
    /**
     * bDataVaild is the only non-String field. Its accessor uses the boolean is-prefix, so bean
     * introspection turns isbDataVaild into the property bDataVaild.
     */
    private boolean bDataVaild;//数据是否有效
    private String cdyName;//车底属性站名
    private String destStation;//目的地代码
    private String dzlc;//重车到站里程
    private String dz;//发站运行方向
    private String carType;//车型
    private String carNo;//车号
    private String destAdm;//目的地局别
    private String tyrName;//托运人
    private String shpName;//收货人
    private String pm;//品名
    private String xh;//箱号
    private String fz;//发站
    private String xt;//箱型
    /**
     * Accessors follow field order. Each pair is a straight read or write of one field.
     */
    public String getErrorMsg() {
        return errorMsg;
    }
    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
    public String getTrainId() {
        return trainId;
    }
    public void setTrainId(String trainId) {
        this.trainId = trainId;
    }
    public String getTrainOrder() {
        return trainOrder;
    }
    public void setTrainOrder(String trainOrder) {
        this.trainOrder = trainOrder;
    }
    public String getWbID() {
        return wbID;
    }
    public void setWbID(String wbID) {
        this.wbID = wbID;
    }
    public String getWbNbr() {
        return wbNbr;
    }
    public void setWbNbr(String wbNbr) {
        this.wbNbr = wbNbr;
    }
    public String getConName() {
        return conName;
    }
    public void setConName(String conName) {
        this.conName = conName;
    }
    public String getCarKind() {
        return CarKind;
    }
    /**
     * The parameter carKind differs from the field CarKind only in case, so the bare assignment
     * reaches the field without this.
     */
    public void setCarKind(String carKind) {
        CarKind = carKind;
    }
    public String getCarLE() {
        return carLE;
    }
    public void setCarLE(String carLE) {
        this.carLE = carLE;
    }
    public String getEventProvince() {
        return eventProvince;
    }
    public void setEventProvince(String eventProvince) {
        this.eventProvince = eventProvince;
    }
    public String getEventCity() {
        return eventCity;
    }
    public void setEventCity(String eventCity) {
        this.eventCity = eventCity;
    }
    public String getEventAdm() {
        return eventAdm;
    }
    public void setEventAdm(String eventAdm) {
        this.eventAdm = eventAdm;
    }
    public String getEventStation() {
        return eventStation;
    }
    public void setEventStation(String eventStation) {
        this.eventStation = eventStation;
    }
    public String getCdyAdm() {
        return cdyAdm;
    }
    public void setCdyAdm(String cdyAdm) {
        this.cdyAdm = cdyAdm;
    }
    public String getCdyStation() {
        return cdyStation;
    }
    public void setCdyStation(String cdyStation) {
        this.cdyStation = cdyStation;
    }
    public String getEventDate() {
        return eventDate;
    }
    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }
    /**
     * Returns false for a fresh instance until setbDataVaild(true) is called.
     */
    public boolean isbDataVaild() {
        return bDataVaild;
    }
    public void setbDataVaild(boolean bDataVaild) {
        this.bDataVaild = bDataVaild;
    }
    public String getCdyName() {
        return cdyName;
    }
    public void setCdyName(String cdyName) {
        this.cdyName = cdyName;
    }
    public String getDestStation() {
        return destStation;
    }
    public void setDestStation(String destStation) {
        this.destStation = destStation;
    }
    public String getDzlc() {
        return dzlc;
    }
    public void setDzlc(String dzlc) {
        this.dzlc = dzlc;
    }
    public String getDz() {
        return dz;
    }
    public void setDz(String dz) {
        this.dz = dz;
    }
    public String getCarType() {
        return carType;
    }
    public void setCarType(String carType) {
        this.carType = carType;
    }
    public String getCarNo() {
        return carNo;
    }
    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }
    public String getDestAdm() {
        return destAdm;
    }
    public void setDestAdm(String destAdm) {
        this.destAdm = destAdm;
    }
    public String getTyrName() {
        return tyrName;
    }
    public void setTyrName(String tyrName) {
        this.tyrName = tyrName;
    }
    public String getShpName() {
        return shpName;
    }
    public void setShpName(String shpName) {
        this.shpName = shpName;
    }
    public String getPm() {
        return pm;
    }
    public void setPm(String pm) {
        this.pm = pm;
    }
    public String getXh() {
        return xh;
    }
    public void setXh(String xh) {
        this.xh = xh;
    }
    public String getFz() {
        return fz;
    }
    public void setFz(String fz) {
        this.fz = fz;
    }
    public String getXt() {
        return xt;
    }
    public void setXt(String xt) {
        this.xt = xt;
    }
}
