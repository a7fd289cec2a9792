/*
 * A flat record of about a hundred and ten text fields is carried between Android components as a
 * Parcelable. Callers fill it through setters, read it back through getters, and toString renders
 * most fields for logging. writeToParcel flattens every field into a Parcel as a string in one
 * fixed sequence, and CREATOR.createFromParcel rebuilds a new instance by reading the same
 * sequence back. The two sequences must stay in step: the Parcel holds values only, with no field
 * names, so its position is the only thing that links each value to a field.
 */
package com.obrilio.trainexpress.activity.bjlp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Every field is a String that starts as null, because the class declares no constructor and only
 * has the implicit no-argument one. Nothing here checks, trims or parses any value. Dates,
 * weights, counts and flags stay whatever text the caller supplied, and null is a legal value for
 * each of them.
 */
public class LPBean implements Parcelable {
 
    /**
     * Declaration order mostly matches parcel order, but not fully: freightannalstation and
     * querycode are declared before flag, uuid and the rest, yet they are written and read last.
     * Only the sequence in writeToParcel and createFromParcel matters on the wire.
     */
    private  String code;// 商务事故号码
	private String  insurancecode;	//保险卡编码
	private String  vercode;	//备查编码
	private String  freightannalcode;	//运输记录编码
	private String  appenddept;
	private String  appenddate;
	private String  appendstation;
	private String  appendcode;
	private String  appendcategory;
	/**
	 * waybillsymbol and waybillcode carry the same existing note but are separate fields. Each has
	 * its own getter, setter, toString entry and parcel slot, so setting one never changes the
	 * other.
	 */
	private String  waybillsymbol;	//货票号码
	private String  waybillcode;	//货票号码
	private String  transclass;	//运输种别
	private String  planno;	//车次
	private String  carrydate;	//承运日期
	private String  sendstation;	//发站
	private String  senddept;	//发局
	private String  shipper;	//托运人
	private String  arrivestation;	//到站
	private String  arrivedept;	//到局
	private String  consignee;
	/**
	 * truckno, truckclass and truckcode are three independent strings. This class never derives
	 * one from another.
	 */
	private String  truckno;	//车号
	private String  truckclass;
	private String  insurancetype;	//保险卡种类
	private String  insurancefee;
	private String  truckload;	//标重
	private String  unloadunit;	//车属局
	private String  loadunit;
	private String  arrivedate;
	private String  truckcode;
	/**
	 * The unload start and end dates are kept as plain text. Nothing here compares them or checks
	 * that the start comes before the end.
	 */
	private String  unloadstartdate;	//开封日期
	private String  unloadenddate;
	private String  lockstation;	//开封站
	private String  lockcode;
	/**
	 * lockstation2 and lockcode2 form a second station and code pair next to lockstation and
	 * lockcode. In the parcel they follow directly after the first pair, in the order station,
	 * code, station2, code2.
	 */
	private String  lockstation2;	//来封站
	private String  lockcode2;
	private String  accdetail;	//事故详情
	private String  stationprincipal;	//站段领导
	private String  writeman;
	private String  policeman;	//公安人员
	private String  actualconsignee;	//实际收货人
	private String  writedept;	//编制局
	private String  writedate;	//编制日期
	private String  writestation;	//编制站
	private String  otherman;	//其他人员
	private String  commrecordnum;	//记事卡号
	private String  locknum;	//篷布铅封号
	private String  otherappendix;	//其他附件
	private String  consigneeopinion;
	/**
	 * Goods, weights, packets, pieces and records come in fixed slots numbered 1 to 3, in an
	 * actual set and an original set. There is no list type, so a record holds at most three rows
	 * of each kind. Unused slots simply stay null.
	 */
	private String  actualgoods1;
	private String  actualgoods2;
	private String  actualgoods3;
	/**
	 * Shipper weight and carrier weight are held apart for each slot and are never summed or
	 * compared here. Any arithmetic must parse these strings and cope with null or non-numeric
	 * text.
	 */
	private String  actualshipperweight1;
	private String  actualshipperweight2;
	private String  actualshipperweight3;
	private String  actualcarrierweight1;
	private String  actualcarrierweight2;
	private String  actualcarrierweight3;
	private String  actualpacket1;
	private String  actualpacket2;
	private String  actualpacket3;
	private String  actualpiece1;
	private String  actualpiece2;
	private String  actualpiece3;
	private String  actualrecord1;	//事故记事卡号
	private String  actualrecord2;	//事故记事卡号
	private String  actualrecord3;	//事故记事卡号
	/**
	 * The original* slots mirror the actual* slots name for name and number for number. In the
	 * parcel, all fifteen actual fields through actualrecord3 come before any original field.
	 */
	private String  originalgoods1;
	private String  originalgoods2;
	private String  originalgoods3;
	private String  originalshipperweight1;
	private String  originalshipperweight2;
	private String  originalshipperweight3;
	private String  originalcarrierweight1;
	private String  originalcarrierweight2;
	private String  originalcarrierweight3;
	private String  originalpacket1;
	private String  originalpacket2;
	private String  originalpacket3;
	private String  originalpiece1;
	private String  originalpiece2;
	private String  originalpiece3;
	private String  originalrecord1;
	private String  originalrecord2;
	private String  originalrecord3;
	/**
	 * isenvelope and isinvalid are strings rather than booleans. Whatever encoding callers use for
	 * true and false passes through unchanged, and null is a possible third state.
	 */
	private String  isenvelope;
	private String  isinvalid;
	/**
	 * The actualgoodsclass1 to 3 fields belong with the actual goods slots by number. They are
	 * declared and parcelled after isenvelope and isinvalid, though, not next to actualgoods1 to
	 * 3.
	 */
	private String  actualgoodsclass1;
	private String  actualgoodsclass2;
	private String  actualgoodsclass3;
	/**
	 * The appenddept2 to appendcategory3 groups repeat the five-field append group that starts at
	 * appenddept, giving three append groups in all. Each group keeps the order dept, date,
	 * station, code, category in both declaration and parcel.
	 */
	private String  appenddept2;
	private String  appenddate2;
	private String  appendstation2;
	private String  appendcode2;
	private String  appendcategory2;
	private String  appenddept3;
	private String  appenddate3;
	private String  appendstation3;
	private String  appendcode3;
	private String  appendcategory3;
	/**
	 * unitcode and subunitcode share the same existing note but are separate fields. They begin
	 * the trailing group that writeToParcel emits after the numbered groups.
	 */
	private String unitcode; // 单位
	private String subunitcode; // 单位
	private String acctype;
	private String accbasecode;
	private String paulincode;
	private String verifyman; // 核对人
	
	/**
	 * freightannalstation is declared here, but it is written and read second to last, after
	 * freightannalsymbol. Moving this declaration has no effect on the parcel layout.
	 */
	private String freightannalstation;   // 交接站
	
	/**
	 * flag is held as opaque text. No method in this class reads it or branches on it.
	 */
	private String flag;
	
	/**
	 * uuid is only stored and returned. No identifier is generated here, so an instance has none
	 * until a caller sets it or a parcel supplies it.
	 */
	private String uuid;
	
	/**
	 * lastModifyTime is a string with no format rules. It is not updated when other setters run,
	 * so it changes only through its own setter or when a parcel is read.
	 */
	private String lastModifyTime;
	
	/**
	 * freightannalsymbol is the last field that toString prints. Fields declared after it, and
	 * freightannalstation above it, do not appear in that output.
	 */
	private String freightannalsymbol;
    // 查询条件
    private String querycode; 
    
	/**
	 * freightannalstation takes part in parcelling but is not included in toString. Log lines
	 * built from toString will not show its value.
	 */
	public String getFreightannalstation() {
		return freightannalstation;
	}

	public void setFreightannalstation(String freightannalstation) {
		this.freightannalstation = freightannalstation;
	}

	/**
	 * querycode is the final value written to and read from the parcel. Like freightannalstation,
	 * it is absent from toString.
	 */
	public String getQuerycode() {
		return querycode;
	}

	public void setQuerycode(String querycode) {
		this.querycode = querycode;
	}

	/**
	 * Every setter in this class stores the given reference directly, with no validation, so null
	 * or an empty string is accepted as is. Every getter returns the stored reference unchanged.
	 */
	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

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

	public String getFreightannalcode() {
		return freightannalcode;
	}

	public void setFreightannalcode(String freightannalcode) {
		this.freightannalcode = freightannalcode;
	}

	public String getAppenddept() {
		return appenddept;
	}

	public void setAppenddept(String appenddept) {
		this.appenddept = appenddept;
	}

	public String getAppenddate() {
		return appenddate;
	}

	public void setAppenddate(String appenddate) {
		this.appenddate = appenddate;
	}

	public String getAppendstation() {
		return appendstation;
	}

	public void setAppendstation(String appendstation) {
		this.appendstation = appendstation;
	}

	public String getAppendcode() {
		return appendcode;
	}

	public void setAppendcode(String appendcode) {
		this.appendcode = appendcode;
	}

	public String getAppendcategory() {
		return appendcategory;
	}

	public void setAppendcategory(String appendcategory) {
		this.appendcategory = appendcategory;
	}

	public String getWaybillsymbol() {
		return waybillsymbol;
	}

	public void setWaybillsymbol(String waybillsymbol) {
		this.waybillsymbol = waybillsymbol;
	}

	public String getWaybillcode() {
		return waybillcode;
	}

	public void setWaybillcode(String waybillcode) {
		this.waybillcode = waybillcode;
	}

	public String getTransclass() {
		return transclass;
	}

	public void setTransclass(String transclass) {
		this.transclass = transclass;
	}

	public String getPlanno() {
		return planno;
	}

	public void setPlanno(String planno) {
		this.planno = planno;
	}

	public String getCarrydate() {
		return carrydate;
	}

	public void setCarrydate(String carrydate) {
		this.carrydate = carrydate;
	}

	public String getSendstation() {
		return sendstation;
	}

	public void setSendstation(String sendstation) {
		this.sendstation = sendstation;
	}

	public String getSenddept() {
		return senddept;
	}

	public void setSenddept(String senddept) {
		this.senddept = senddept;
	}

	public String getShipper() {
		return shipper;
	}

	public void setShipper(String shipper) {
		this.shipper = shipper;
	}

	public String getArrivestation() {
		return arrivestation;
	}

	public void setArrivestation(String arrivestation) {
		this.arrivestation = arrivestation;
	}

	public String getArrivedept() {
		return arrivedept;
	}

	public void setArrivedept(String arrivedept) {
		this.arrivedept = arrivedept;
	}

	public String getConsignee() {
		return consignee;
	}

	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}

	public String getTruckno() {
		return truckno;
	}

	public void setTruckno(String truckno) {
		this.truckno = truckno;
	}

	public String getTruckclass() {
		return truckclass;
	}

	public void setTruckclass(String truckclass) {
		this.truckclass = truckclass;
	}

	public String getInsurancetype() {
		return insurancetype;
	}

	public void setInsurancetype(String insurancetype) {
		this.insurancetype = insurancetype;
	}

	public String getInsurancefee() {
		return insurancefee;
	}

	public void setInsurancefee(String insurancefee) {
		this.insurancefee = insurancefee;
	}

	public String getTruckload() {
		return truckload;
	}

	public void setTruckload(String truckload) {
		this.truckload = truckload;
	}

	public String getUnloadunit() {
		return unloadunit;
	}

	public void setUnloadunit(String unloadunit) {
		this.unloadunit = unloadunit;
	}

	public String getLoadunit() {
		return loadunit;
	}

	public void setLoadunit(String loadunit) {
		this.loadunit = loadunit;
	}

	public String getArrivedate() {
		return arrivedate;
	}

	public void setArrivedate(String arrivedate) {
		this.arrivedate = arrivedate;
	}

	public String getTruckcode() {
		return truckcode;
	}

	public void setTruckcode(String truckcode) {
		this.truckcode = truckcode;
	}

	public String getUnloadstartdate() {
		return unloadstartdate;
	}

	public void setUnloadstartdate(String unloadstartdate) {
		this.unloadstartdate = unloadstartdate;
	}

	public String getUnloadenddate() {
		return unloadenddate;
	}

	public void setUnloadenddate(String unloadenddate) {
		this.unloadenddate = unloadenddate;
	}

	public String getLockstation() {
		return lockstation;
	}

	public void setLockstation(String lockstation) {
		this.lockstation = lockstation;
	}

	public String getLockcode() {
		return lockcode;
	}

	public void setLockcode(String lockcode) {
		this.lockcode = lockcode;
	}

	public String getLockstation2() {
		return lockstation2;
	}

	public void setLockstation2(String lockstation2) {
		this.lockstation2 = lockstation2;
	}

	public String getLockcode2() {
		return lockcode2;
	}

	public void setLockcode2(String lockcode2) {
		this.lockcode2 = lockcode2;
	}

	public String getAccdetail() {
		return accdetail;
	}

	public void setAccdetail(String accdetail) {
		this.accdetail = accdetail;
	}

	public String getStationprincipal() {
		return stationprincipal;
	}

	public void setStationprincipal(String stationprincipal) {
		this.stationprincipal = stationprincipal;
	}

	public String getWriteman() {
		return writeman;
	}

	public void setWriteman(String writeman) {
		this.writeman = writeman;
	}

	public String getPoliceman() {
		return policeman;
	}

	public void setPoliceman(String policeman) {
		this.policeman = policeman;
	}

	public String getActualconsignee() {
		return actualconsignee;
	}

	public void setActualconsignee(String actualconsignee) {
		this.actualconsignee = actualconsignee;
	}

	public String getWritedept() {
		return writedept;
	}

	public void setWritedept(String writedept) {
		this.writedept = writedept;
	}

	public String getWritedate() {
		return writedate;
	}

	public void setWritedate(String writedate) {
		this.writedate = writedate;
	}

	public String getWritestation() {
		return writestation;
	}

	public void setWritestation(String writestation) {
		this.writestation = writestation;
	}

	public String getOtherman() {
		return otherman;
	}

	public void setOtherman(String otherman) {
		this.otherman = otherman;
	}

	public String getCommrecordnum() {
		return commrecordnum;
	}

	public void setCommrecordnum(String commrecordnum) {
		this.commrecordnum = commrecordnum;
	}

	public String getLocknum() {
		return locknum;
	}

	public void setLocknum(String locknum) {
		this.locknum = locknum;
	}

	public String getOtherappendix() {
		return otherappendix;
	}

	public void setOtherappendix(String otherappendix) {
		this.otherappendix = otherappendix;
	}

	public String getConsigneeopinion() {
		return consigneeopinion;
	}

	public void setConsigneeopinion(String consigneeopinion) {
		this.consigneeopinion = consigneeopinion;
	}

	/**
	 * The numbered getters and setters map one to one onto their slots. For example,
	 * setActualgoods2 writes only actualgoods2, and no method moves values between slots.
	 */
	public String getActualgoods1() {
		return actualgoods1;
	}

	public void setActualgoods1(String actualgoods1) {
		this.actualgoods1 = actualgoods1;
	}

	public String getActualgoods2() {
		return actualgoods2;
	}

	public void setActualgoods2(String actualgoods2) {
		this.actualgoods2 = actualgoods2;
	}

	public String getActualgoods3() {
		return actualgoods3;
	}

	public void setActualgoods3(String actualgoods3) {
		this.actualgoods3 = actualgoods3;
	}

	public String getActualshipperweight1() {
		return actualshipperweight1;
	}

	public void setActualshipperweight1(String actualshipperweight1) {
		this.actualshipperweight1 = actualshipperweight1;
	}

	public String getActualshipperweight2() {
		return actualshipperweight2;
	}

	public void setActualshipperweight2(String actualshipperweight2) {
		this.actualshipperweight2 = actualshipperweight2;
	}

	public String getActualshipperweight3() {
		return actualshipperweight3;
	}

	public void setActualshipperweight3(String actualshipperweight3) {
		this.actualshipperweight3 = actualshipperweight3;
	}

	public String getActualcarrierweight1() {
		return actualcarrierweight1;
	}

	public void setActualcarrierweight1(String actualcarrierweight1) {
		this.actualcarrierweight1 = actualcarrierweight1;
	}

	public String getActualcarrierweight2() {
		return actualcarrierweight2;
	}

	public void setActualcarrierweight2(String actualcarrierweight2) {
		this.actualcarrierweight2 = actualcarrierweight2;
	}

	public String getActualcarrierweight3() {
		return actualcarrierweight3;
	}

	public void setActualcarrierweight3(String actualcarrierweight3) {
		this.actualcarrierweight3 = actualcarrierweight3;
	}

	public String getActualpacket1() {
		return actualpacket1;
	}

	public void setActualpacket1(String actualpacket1) {
		this.actualpacket1 = actualpacket1;
	}

	public String getActualpacket2() {
		return actualpacket2;
	}

	public void setActualpacket2(String actualpacket2) {
		this.actualpacket2 = actualpacket2;
	}

	public String getActualpacket3() {
		return actualpacket3;
	}

	public void setActualpacket3(String actualpacket3) {
		this.actualpacket3 = actualpacket3;
	}

	public String getActualpiece1() {
		return actualpiece1;
	}

	public void setActualpiece1(String actualpiece1) {
		this.actualpiece1 = actualpiece1;
	}

	public String getActualpiece2() {
		return actualpiece2;
	}

	public void setActualpiece2(String actualpiece2) {
		this.actualpiece2 = actualpiece2;
	}

	public String getActualpiece3() {
		return actualpiece3;
	}

	public void setActualpiece3(String actualpiece3) {
		this.actualpiece3 = actualpiece3;
	}

	public String getActualrecord1() {
		return actualrecord1;
	}

	public void setActualrecord1(String actualrecord1) {
		this.actualrecord1 = actualrecord1;
	}

	public String getActualrecord2() {
		return actualrecord2;
	}

	public void setActualrecord2(String actualrecord2) {
		this.actualrecord2 = actualrecord2;
	}

	public String getActualrecord3() {
		return actualrecord3;
	}

	public void setActualrecord3(String actualrecord3) {
		this.actualrecord3 = actualrecord3;
	}

	public String getOriginalgoods1() {
		return originalgoods1;
	}

	public void setOriginalgoods1(String originalgoods1) {
		this.originalgoods1 = originalgoods1;
	}

	public String getOriginalgoods2() {
		return originalgoods2;
	}

	public void setOriginalgoods2(String originalgoods2) {
		this.originalgoods2 = originalgoods2;
	}

	public String getOriginalgoods3() {
		return originalgoods3;
	}

	public void setOriginalgoods3(String originalgoods3) {
		this.originalgoods3 = originalgoods3;
	}

	public String getOriginalshipperweight1() {
		return originalshipperweight1;
	}

	public void setOriginalshipperweight1(String originalshipperweight1) {
		this.originalshipperweight1 = originalshipperweight1;
	}

	public String getOriginalshipperweight2() {
		return originalshipperweight2;
	}

	public void setOriginalshipperweight2(String originalshipperweight2) {
		this.originalshipperweight2 = originalshipperweight2;
	}

	public String getOriginalshipperweight3() {
		return originalshipperweight3;
	}

	public void setOriginalshipperweight3(String originalshipperweight3) {
		this.originalshipperweight3 = originalshipperweight3;
	}

	public String getOriginalcarrierweight1() {
		return originalcarrierweight1;
	}

	public void setOriginalcarrierweight1(String originalcarrierweight1) {
		this.originalcarrierweight1 = originalcarrierweight1;
	}

	public String getOriginalcarrierweight2() {
		return originalcarrierweight2;
	}

	public void setOriginalcarrierweight2(String originalcarrierweight2) {
		this.originalcarrierweight2 = originalcarrierweight2;
	}

	public String getOriginalcarrierweight3() {
		return originalcarrierweight3;
	}

	public void setOriginalcarrierweight3(String originalcarrierweight3) {
		this.originalcarrierweight3 = originalcarrierweight3;
	}

	public String getOriginalpacket1() {
		return originalpacket1;
	}

	public void setOriginalpacket1(String originalpacket1) {
		this.originalpacket1 = originalpacket1;
	}

	public String getOriginalpacket2() {
		return originalpacket2;
	}

	public void setOriginalpacket2(String originalpacket2) {
		this.originalpacket2 = originalpacket2;
	}

	public String getOriginalpacket3() {
		return originalpacket3;
	}

	public void setOriginalpacket3(String originalpacket3) {
		this.originalpacket3 = originalpacket3;
	}

	public String getOriginalpiece1() {
		return originalpiece1;
	}

	public void setOriginalpiece1(String originalpiece1) {
		this.originalpiece1 = originalpiece1;
	}

	public String getOriginalpiece2() {
		return originalpiece2;
	}

	public void setOriginalpiece2(String originalpiece2) {
		this.originalpiece2 = originalpiece2;
	}

	public String getOriginalpiece3() {
		return originalpiece3;
	}

	public void setOriginalpiece3(String originalpiece3) {
		this.originalpiece3 = originalpiece3;
	}

	public String getOriginalrecord1() {
		return originalrecord1;
	}

	public void setOriginalrecord1(String originalrecord1) {
		this.originalrecord1 = originalrecord1;
	}

	public String getOriginalrecord2() {
		return originalrecord2;
	}

	public void setOriginalrecord2(String originalrecord2) {
		this.originalrecord2 = originalrecord2;
	}

	public String getOriginalrecord3() {
		return originalrecord3;
	}

	public void setOriginalrecord3(String originalrecord3) {
		this.originalrecord3 = originalrecord3;
	}

	/**
	 * This getter returns the raw string. A caller that needs a boolean must do its own comparison
	 * and handle null.
	 */
	public String getIsenvelope() {
		return isenvelope;
	}

	public void setIsenvelope(String isenvelope) {
		this.isenvelope = isenvelope;
	}

	public String getIsinvalid() {
		return isinvalid;
	}

	public void setIsinvalid(String isinvalid) {
		this.isinvalid = isinvalid;
	}

	public String getActualgoodsclass1() {
		return actualgoodsclass1;
	}

	public void setActualgoodsclass1(String actualgoodsclass1) {
		this.actualgoodsclass1 = actualgoodsclass1;
	}

	public String getActualgoodsclass2() {
		return actualgoodsclass2;
	}

	public void setActualgoodsclass2(String actualgoodsclass2) {
		this.actualgoodsclass2 = actualgoodsclass2;
	}

	public String getActualgoodsclass3() {
		return actualgoodsclass3;
	}

	public void setActualgoodsclass3(String actualgoodsclass3) {
		this.actualgoodsclass3 = actualgoodsclass3;
	}

	public String getAppenddept2() {
		return appenddept2;
	}

	public void setAppenddept2(String appenddept2) {
		this.appenddept2 = appenddept2;
	}

	public String getAppenddate2() {
		return appenddate2;
	}

	public void setAppenddate2(String appenddate2) {
		this.appenddate2 = appenddate2;
	}

	public String getAppendstation2() {
		return appendstation2;
	}

	public void setAppendstation2(String appendstation2) {
		this.appendstation2 = appendstation2;
	}

	public String getAppendcode2() {
		return appendcode2;
	}

	public void setAppendcode2(String appendcode2) {
		this.appendcode2 = appendcode2;
	}

	public String getAppendcategory2() {
		return appendcategory2;
	}

	public void setAppendcategory2(String appendcategory2) {
		this.appendcategory2 = appendcategory2;
	}

	public String getAppenddept3() {
		return appenddept3;
	}

	public void setAppenddept3(String appenddept3) {
		this.appenddept3 = appenddept3;
	}

	public String getAppenddate3() {
		return appenddate3;
	}

	public void setAppenddate3(String appenddate3) {
		this.appenddate3 = appenddate3;
	}

	public String getAppendstation3() {
		return appendstation3;
	}

	public void setAppendstation3(String appendstation3) {
		this.appendstation3 = appendstation3;
	}

	public String getAppendcode3() {
		return appendcode3;
	}

	public void setAppendcode3(String appendcode3) {
		this.appendcode3 = appendcode3;
	}

	public String getAppendcategory3() {
		return appendcategory3;
	}

	public void setAppendcategory3(String appendcategory3) {
		this.appendcategory3 = appendcategory3;
	}

	/**
	 * The accessors from here to the end cover the trailing group. Its fields are parcelled after
	 * appendcategory3 in declaration order, up to freightannalsymbol, and then come
	 * freightannalstation and querycode.
	 */
	public String getUnitcode() {
		return unitcode;
	}

	public void setUnitcode(String unitcode) {
		this.unitcode = unitcode;
	}

	public String getSubunitcode() {
		return subunitcode;
	}

	public void setSubunitcode(String subunitcode) {
		this.subunitcode = subunitcode;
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

	public String getPaulincode() {
		return paulincode;
	}

	public void setPaulincode(String paulincode) {
		this.paulincode = paulincode;
	}

	public String getVerifyman() {
		return verifyman;
	}

	public void setVerifyman(String verifyman) {
		this.verifyman = verifyman;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	/**
	 * The returned text has whatever format the writer used. Sorting or comparing these values as
	 * times requires parsing by the caller.
	 */
	public String getLastModifyTime() {
		return lastModifyTime;
	}

	public void setLastModifyTime(String lastModifyTime) {
		this.lastModifyTime = lastModifyTime;
	}

	public String getFreightannalsymbol() {
		return freightannalsymbol;
	}

	public void setFreightannalsymbol(String freightannalsymbol) {
		this.freightannalsymbol = freightannalsymbol;
	}

	@Override
	public String toString() {
		// The text is built by plain concatenation, so a null field appears as the word null. For
		// example, an instance with only code set to X starts "LPBean [code=X, insurancecode=null,
		// vercode=null". The listed fields run from code to freightannalsymbol in declaration
		// order. freightannalstation and querycode are not part of the output.
		return "LPBean [code=" + code
				+ ", insurancecode=" + insurancecode 
				+ ", vercode=" + vercode 
				+ ", freightannalcode=" + freightannalcode 
				+ ", appenddept=" + appenddept 
				+ ", appenddate=" + appenddate 
				+ ", appendstation=" + appendstation 
				+ ", appendcode=" + appendcode 
				+ ", appendcategory=" + appendcategory 
				+ ", waybillsymbol=" + waybillsymbol 
				+ ", waybillcode=" + waybillcode 
				+ ", transclass=" + transclass 
				+ ", planno=" + planno 
				+ ", carrydate=" + carrydate 
				+ ", sendstation=" + sendstation 
				+ ", senddept=" + senddept 
				+ ", shipper=" + shipper 
				+ ", arrivestation=" + arrivestation 
				+ ", arrivedept=" + arrivedept 
				+ ", consignee=" + consignee 
				+ ", truckno=" + truckno 
				+ ", truckclass=" + truckclass 
				+ ", insurancetype=" + insurancetype 
				+ ", insurancefee=" + insurancefee 
				+ ", truckload=" + truckload 
				+ ", unloadunit=" + unloadunit 
				+ ", loadunit=" + loadunit 
				+ ", arrivedate=" + arrivedate 
				+ ", truckcode=" + truckcode 
				+ ", unloadstartdate=" + unloadstartdate 
				+ ", unloadenddate=" + unloadenddate 
				+ ", lockstation=" + lockstation 
				+ ", lockcode=" + lockcode 
				+ ", lockstation2=" + lockstation2 
				+ ", lockcode2=" + lockcode2 
				+ ", accdetail=" + accdetail 
				+ ", stationprincipal=" + stationprincipal 
				+ ", writeman=" + writeman 
				+ ", policeman=" + policeman 
				+ ", actualconsignee=" + actualconsignee 
				+ ", writedept=" + writedept 
				+ ", writedate=" + writedate 
				+ ", writestation=" + writestation 
				+ ", otherman=" + otherman 
				+ ", commrecordnum=" + commrecordnum 
				+ ", locknum=" + locknum 
				+ ", otherappendix=" + otherappendix 
				+ ", consigneeopinion=" + consigneeopinion 
				+ ", actualgoods1=" + actualgoods1 
				+ ", actualgoods2=" + actualgoods2 
				+ ", actualgoods3=" + actualgoods3 
				+ ", actualshipperweight1=" + actualshipperweight1 
				+ ", actualshipperweight2=" + actualshipperweight2 
				+ ", actualshipperweight3=" + actualshipperweight3 
				+ ", actualcarrierweight1=" + actualcarrierweight1 
				+ ", actualcarrierweight2=" + actualcarrierweight2 
				+ ", actualcarrierweight3=" + actualcarrierweight3 
				+ ", actualpacket1=" + actualpacket1 
				+ ", actualpacket2=" + actualpacket2 
				+ ", actualpacket3=" + actualpacket3 
				+ ", actualpiece1=" + actualpiece1 
				+ ", actualpiece2=" + actualpiece2 
				+ ", actualpiece3=" + actualpiece3 
				+ ", actualrecord1=" + actualrecord1 
				+ ", actualrecord2=" + actualrecord2 
				+ ", actualrecord3=" + actualrecord3 
				+ ", originalgoods1=" + originalgoods1 
				+ ", originalgoods2=" + originalgoods2 
				+ ", originalgoods3=" + originalgoods3 
				+ ", originalshipperweight1=" + originalshipperweight1 
				+ ", originalshipperweight2=" + originalshipperweight2 
				+ ", originalshipperweight3=" + originalshipperweight3 
				+ ", originalcarrierweight1=" + originalcarrierweight1 
				+ ", originalcarrierweight2=" + originalcarrierweight2 
				+ ", originalcarrierweight3=" + originalcarrierweight3 
				+ ", originalpacket1=" + originalpacket1 
				+ ", originalpacket2=" + originalpacket2 
				+ ", originalpacket3=" + originalpacket3 
				+ ", originalpiece1=" + originalpiece1 
				+ ", originalpiece2=" + originalpiece2 
				+ ", originalpiece3=" + originalpiece3 
				+ ", originalrecord1=" + originalrecord1 
				+ ", originalrecord2=" + originalrecord2 
				+ ", originalrecord3=" + originalrecord3 
				+ ", isenvelope=" + isenvelope 
				+ ", isinvalid=" + isinvalid 
				+ ", actualgoodsclass1=" + actualgoodsclass1 
				+ ", actualgoodsclass2=" + actualgoodsclass2 
				+ ", actualgoodsclass3=" + actualgoodsclass3 
				+ ", appenddept2=" + appenddept2 
				+ ", appenddate2=" + appenddate2 
				+ ", appendstation2=" + appendstation2 
				+ ", appendcode2=" + appendcode2 
				+ ", appendcategory2=" + appendcategory2 
				+ ", appenddept3=" + appenddept3 
				+ ", appenddate3=" + appenddate3 
				+ ", appendstation3=" + appendstation3 
				+ ", appendcode3=" + appendcode3 
				+ ", appendcategory3=" + appendcategory3 
				+ ", unitcode=" + unitcode 
				+ ", subunitcode=" + subunitcode 
				+ ", acctype=" + acctype 
				+ ", accbasecode=" + accbasecode 
				+ ", paulincode=" + paulincode 
				+ ", verifyman=" + verifyman 
				+ ", flag=" + flag 
				+ ", uuid=" + uuid 
				+ ", lastModifyTime=" + lastModifyTime 
				+ ", freightannalsymbol=" + freightannalsymbol 
				+ "]";
	}

	@Override
	public int describeContents() {
		// Zero means the contents include no special objects such as file descriptors. That
		// matches a class whose fields are all String.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
		// The write order below is the parcel layout, and createFromParcel must read in exactly
		// the same order. Parcel.writeString accepts null and readString returns it as null, so
		// unset fields round-trip as null. For example, an instance with only code set to A writes
		// 111 strings: A followed by 110 nulls. Reading them back gives a bean with code A and
		// every other field null.
		dest.writeString(this.code);
		dest.writeString(this.insurancecode);
		dest.writeString(this.vercode);
		dest.writeString(this.freightannalcode);
		dest.writeString(this.appenddept);
		dest.writeString(this.appenddate);
		dest.writeString(this.appendstation);
		dest.writeString(this.appendcode);
		dest.writeString(this.appendcategory);
		// waybillsymbol goes directly before waybillcode, and the reader at the matching position
		// keeps the same order. Swapping just one side would silently exchange the two values.
		dest.writeString(this.waybillsymbol);
		dest.writeString(this.waybillcode);
		dest.writeString(this.transclass);
		dest.writeString(this.planno);
		dest.writeString(this.carrydate);
		dest.writeString(this.sendstation);
		dest.writeString(this.senddept);
		dest.writeString(this.shipper);
		dest.writeString(this.arrivestation);
		dest.writeString(this.arrivedept);
		dest.writeString(this.consignee);
		dest.writeString(this.truckno);
		dest.writeString(this.truckclass);
		dest.writeString(this.insurancetype);
		dest.writeString(this.insurancefee);
		dest.writeString(this.truckload);
		dest.writeString(this.unloadunit);
		dest.writeString(this.loadunit);
		dest.writeString(this.arrivedate);
		dest.writeString(this.truckcode);
		dest.writeString(this.unloadstartdate);
		dest.writeString(this.unloadenddate);
		dest.writeString(this.lockstation);
		dest.writeString(this.lockcode);
		dest.writeString(this.lockstation2);
		dest.writeString(this.lockcode2);
		dest.writeString(this.accdetail);
		dest.writeString(this.stationprincipal);
		dest.writeString(this.writeman);
		dest.writeString(this.policeman);
		dest.writeString(this.actualconsignee);
		dest.writeString(this.writedept);
		dest.writeString(this.writedate);
		dest.writeString(this.writestation);
		dest.writeString(this.otherman);
		dest.writeString(this.commrecordnum);
		dest.writeString(this.locknum);
		dest.writeString(this.otherappendix);
		dest.writeString(this.consigneeopinion);
		// The actual slots are written as five triplets (goods, shipper weight, carrier weight,
		// packet, piece) and then a triplet of records, with slot 1, 2 and 3 inside each triplet.
		// The original slots that follow use the same pattern.
		dest.writeString(this.actualgoods1);
		dest.writeString(this.actualgoods2);
		dest.writeString(this.actualgoods3);
		dest.writeString(this.actualshipperweight1);
		dest.writeString(this.actualshipperweight2);
		dest.writeString(this.actualshipperweight3);
		dest.writeString(this.actualcarrierweight1);
		dest.writeString(this.actualcarrierweight2);
		dest.writeString(this.actualcarrierweight3);
		dest.writeString(this.actualpacket1);
		dest.writeString(this.actualpacket2);
		dest.writeString(this.actualpacket3);
		dest.writeString(this.actualpiece1);
		dest.writeString(this.actualpiece2);
		dest.writeString(this.actualpiece3);
		dest.writeString(this.actualrecord1);
		dest.writeString(this.actualrecord2);
		dest.writeString(this.actualrecord3);
		dest.writeString(this.originalgoods1);
		dest.writeString(this.originalgoods2);
		dest.writeString(this.originalgoods3);
		dest.writeString(this.originalshipperweight1);
		dest.writeString(this.originalshipperweight2);
		dest.writeString(this.originalshipperweight3);
		dest.writeString(this.originalcarrierweight1);
		dest.writeString(this.originalcarrierweight2);
		dest.writeString(this.originalcarrierweight3);
		dest.writeString(this.originalpacket1);
		dest.writeString(this.originalpacket2);
		dest.writeString(this.originalpacket3);
		dest.writeString(this.originalpiece1);
		dest.writeString(this.originalpiece2);
		dest.writeString(this.originalpiece3);
		dest.writeString(this.originalrecord1);
		dest.writeString(this.originalrecord2);
		dest.writeString(this.originalrecord3);
		dest.writeString(this.isenvelope);
		dest.writeString(this.isinvalid);
		// The goods class triplet is written after the two flag strings, matching where the reader
		// expects it. Any new field must be added at the same relative position in both methods.
		dest.writeString(this.actualgoodsclass1);
		dest.writeString(this.actualgoodsclass2);
		dest.writeString(this.actualgoodsclass3);
		dest.writeString(this.appenddept2);
		dest.writeString(this.appenddate2);
		dest.writeString(this.appendstation2);
		dest.writeString(this.appendcode2);
		dest.writeString(this.appendcategory2);
		dest.writeString(this.appenddept3);
		dest.writeString(this.appenddate3);
		dest.writeString(this.appendstation3);
		dest.writeString(this.appendcode3);
		dest.writeString(this.appendcategory3);

		// The trailing group starts after appendcategory3. Its first six writes, from unitcode to
		// verifyman, follow declaration order, and then flag, uuid, lastModifyTime and
		// freightannalsymbol follow.
		dest.writeString(this.unitcode);
		dest.writeString(this.subunitcode);
		dest.writeString(this.acctype);
		dest.writeString(this.accbasecode);
		dest.writeString(this.paulincode);
		dest.writeString(this.verifyman);
		dest.writeString(this.flag);
		dest.writeString(this.uuid);
		dest.writeString(this.lastModifyTime);
		dest.writeString(this.freightannalsymbol);
		// freightannalstation is written after freightannalsymbol even though it is declared
		// earlier. The reader takes it at the same point, just before querycode.
		dest.writeString(this.freightannalstation);
		
		// querycode is the last value in the layout. Appending a new field after it, on both the
		// write and read side, leaves all earlier positions unchanged.
		dest.writeString(this.querycode);
	}

    /**
     * Android looks up a public static field with exactly the name CREATOR when it rebuilds a
     * Parcelable from a Parcel. Renaming it or making it non-static stops instances from being
     * restored.
     */
    public static final Parcelable.Creator<LPBean> CREATOR = new Parcelable.Creator<LPBean>() {

		@Override
		public LPBean createFromParcel(Parcel source) {
			
			// A fresh instance is built with the implicit constructor, and its private fields are
			// then assigned directly. The anonymous class can do this because it is nested inside
			// LPBean, so no setters are involved.
			LPBean bean = new LPBean();
			// Each readString takes the next value in sequence, with no name check. If one write
			// or read here were dropped or moved, every later field would get its neighbour's
			// value. For instance, missing the insurancecode read would put the vercode value into
			// insurancecode.
			bean.code=source.readString();
			bean.insurancecode=source.readString();
			bean.vercode=source.readString();
			bean.freightannalcode=source.readString();
			bean.appenddept=source.readString();
			bean.appenddate=source.readString();
			bean.appendstation=source.readString();
			bean.appendcode=source.readString();
			bean.appendcategory=source.readString();
			// This read matches the write order waybillsymbol then waybillcode. It keeps the two
			// look-alike fields from trading values.
			bean.waybillsymbol=source.readString();
			bean.waybillcode=source.readString();
			bean.transclass=source.readString();
			bean.planno=source.readString();
			bean.carrydate=source.readString();
			bean.sendstation=source.readString();
			bean.senddept=source.readString();
			bean.shipper=source.readString();
			bean.arrivestation=source.readString();
			bean.arrivedept=source.readString();
			bean.consignee=source.readString();
			bean.truckno=source.readString();
			bean.truckclass=source.readString();
			bean.insurancetype=source.readString();
			bean.insurancefee=source.readString();
			bean.truckload=source.readString();
			bean.unloadunit=source.readString();
			bean.loadunit=source.readString();
			bean.arrivedate=source.readString();
			bean.truckcode=source.readString();
			bean.unloadstartdate=source.readString();
			bean.unloadenddate=source.readString();
			bean.lockstation=source.readString();
			bean.lockcode=source.readString();
			bean.lockstation2=source.readString();
			bean.lockcode2=source.readString();
			bean.accdetail=source.readString();
			bean.stationprincipal=source.readString();
			bean.writeman=source.readString();
			bean.policeman=source.readString();
			bean.actualconsignee=source.readString();
			bean.writedept=source.readString();
			bean.writedate=source.readString();
			bean.writestation=source.readString();
			bean.otherman=source.readString();
			bean.commrecordnum=source.readString();
			bean.locknum=source.readString();
			bean.otherappendix=source.readString();
			bean.consigneeopinion=source.readString();
			bean.actualgoods1=source.readString();
			bean.actualgoods2=source.readString();
			bean.actualgoods3=source.readString();
			bean.actualshipperweight1=source.readString();
			bean.actualshipperweight2=source.readString();
			bean.actualshipperweight3=source.readString();
			bean.actualcarrierweight1=source.readString();
			bean.actualcarrierweight2=source.readString();
			bean.actualcarrierweight3=source.readString();
			bean.actualpacket1=source.readString();
			bean.actualpacket2=source.readString();
			bean.actualpacket3=source.readString();
			bean.actualpiece1=source.readString();
			bean.actualpiece2=source.readString();
			bean.actualpiece3=source.readString();
			bean.actualrecord1=source.readString();
			bean.actualrecord2=source.readString();
			bean.actualrecord3=source.readString();
			bean.originalgoods1=source.readString();
			bean.originalgoods2=source.readString();
			bean.originalgoods3=source.readString();
			bean.originalshipperweight1=source.readString();
			bean.originalshipperweight2=source.readString();
			bean.originalshipperweight3=source.readString();
			bean.originalcarrierweight1=source.readString();
			bean.originalcarrierweight2=source.readString();
			bean.originalcarrierweight3=source.readString();
			bean.originalpacket1=source.readString();
			bean.originalpacket2=source.readString();
			bean.originalpacket3=source.readString();
			bean.originalpiece1=source.readString();
			bean.originalpiece2=source.readString();
			bean.originalpiece3=source.readString();
			bean.originalrecord1=source.readString();
			bean.originalrecord2=source.readString();
			bean.originalrecord3=source.readString();
			// The two flag strings are read right after originalrecord3 and before the goods class
			// triplet, matching the write order exactly.
			bean.isenvelope=source.readString();
			bean.isinvalid=source.readString();
			bean.actualgoodsclass1=source.readString();
			bean.actualgoodsclass2=source.readString();
			bean.actualgoodsclass3=source.readString();
			bean.appenddept2=source.readString();
			bean.appenddate2=source.readString();
			bean.appendstation2=source.readString();
			bean.appendcode2=source.readString();
			bean.appendcategory2=source.readString();
			bean.appenddept3=source.readString();
			bean.appenddate3=source.readString();
			bean.appendstation3=source.readString();
			bean.appendcode3=source.readString();
			bean.appendcategory3=source.readString();
			
			// The trailing group is read in the same sequence that writeToParcel uses, starting
			// with unitcode.
			bean.unitcode=source.readString();
			bean.subunitcode=source.readString();
			bean.acctype=source.readString();
			bean.accbasecode=source.readString();
			bean.paulincode=source.readString();
			bean.verifyman=source.readString();
			bean.flag=source.readString();
			bean.uuid=source.readString();
			bean.lastModifyTime=source.readString();
			bean.freightannalsymbol=source.readString();
			// freightannalstation is read second to last, right after freightannalsymbol, to match
			// its late position in writeToParcel.
			bean.freightannalstation=source.readString();
			// querycode is the 111th and final string read, mirroring the last write. Any field
			// appended to the writer must be read here, after this line.
			bean.querycode=source.readString();
			
			// The returned bean is a new object whose fields hold the strings just read. It shares
			// no object with the instance that was written.
			return bean;
		}

		@Override
		public LPBean[] newArray(int size) {
			// Android calls this when it needs a typed array, for example when reading a list of
			// these beans. The array it returns holds size slots, all null, which the caller fills
			// in.
			return new LPBean[size];
		}
    };
}
