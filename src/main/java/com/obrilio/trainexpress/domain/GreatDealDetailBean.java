/*
 * Holds one record's values as private String fields behind public getters and setters. No method
 * validates, converts or derives anything. Each getter returns exactly what its setter last
 * stored, or null if that setter never ran, and setting one field never changes another. Numbers,
 * times, codes and JSON all stay as text, so callers must parse and compare them. Implementing
 * Serializable lets Java object serialization write an instance, since every field is a String.
 */
package com.obrilio.trainexpress.domain;

import java.io.Serializable;

/**
 * 即时受理
 * 
 * 
 */
public class GreatDealDetailBean implements Serializable {
	// 1.主键ID 无
	private String id;
	// 2.会员名称 memberName
	private String membername;

	/**
	 * memberid has no comment of its own, and nothing in this class ties it to membername, so the
	 * two can hold values that disagree.
	 */
	private String memberid;
	// 3.信息发布时间 无
	private String createtime;
	// 3.1发布开始时间 查询条件 无
	private String createtimeBegin;
	// 3.2发布结束时间 查询条件 无
	private String createtimeEnd;
	// 4.发送受理时间开始 promptDateStart
	private String promptdatestart;
	// 5.发送受理时间结束 promptDateStop
	private String promptdatestop;
	// 6.发送受理地点 PROMPTPLACE
	private String promptplace;
	// 7.煤种 coalClass
	private String coalclass;
	// 8.产地（国产/进口） region
	private String region;
	// 9.挥发分 VOLATILES
	private String volatiles;
	// 10.硫分 SURFUR
	private String surfur;
	// 11.水分 WATER
	private String water;
	// 12.灰分 Ash
	private String ash;
	// 13.发热量 CALORIFICPOWER
	private String calorificpower;
	// 14.粘结指数 CAKING

	private String caking;
	// 15.胶质层指数 PLASTOMETER
	private String plastometer;
	// 16.计划运量
	private String quantity;
	// 17.联系人 CONTACT
	private String contact;
	// 18.电话 TELEPHONE
	private String telephone;
	// 19.供/需 SUPPLYORDEMAND
	private String supplyordemand;

	// 20.服务方式新 WHOLESERVICE
	private String wholeservice;
	// 20.其他 MEMO
	private String memo;

	// 21.信息状态 STATUS
	private String status;
	// 22.审核人 用户名
	private String audituser;
	// 23.审核时间 AUDITTIME
	private String audittime;

	// 交货方式 DELIVERYTYPE 0级1到货
	private String deliverytype;

	// 实际成交价格
	private String price;
	// 值类型 1自动交易 0人工受理
	private String predealtype;
	// 委托人用户名
	private String entrustaccounts;
	// 成交状态
	private String respondstatus;
	// 量的收码阶段
	private String collatequantity;
	// 国控发热量费率
	private String gkfaderate;
	// 审核描述 AUDITDESC
	private String auditdesc;
	// 品种代码
	private String pzdm;
	/**
	 * pzmc is stored independently of pzdm above, so setting one leaves the other as it was.
	 */
	private String pzmc;
	// 品类代码
	private String pldm;
	/**
	 * plmc, like pzmc, is independent of its neighbouring field pldm.
	 */
	private String plmc;
	// 特殊属性
	private String sxz;
	/**
	 * sxmc is likewise independent of sxz. The maxsxz and minsxz fields further down are separate
	 * values and are never computed from sxz.
	 */
	private String sxmc;
	// 焦结类型 0:一级;1:三级(计算依据)
	private String gdjglx;
	// 货物描述
	private String hwms;
	// 。货物描述明细(Json String)
	private String hwmsz;
	// 其他
	private String flag;

	// 二维码UUId
	private String uuid;
	// 销售区域名称XSQYMC
	private String xsqymc;
	/**
	 * lastModifyTime and lastModifyUser are plain fields: no other setter updates them, so they
	 * change only when their own setters run.
	 */
	private String lastModifyTime;
	private String lastModifyUser;
	// 意向总数量
	private String yds;
	// 意向总单数
	private String ydds;
	// 意向最高量
	private String ydmaxprice;

	/**
	 * createtimeStr is held apart from createtime, and nothing keeps the two in step, so changing
	 * createtime leaves createtimeStr as it was.
	 */
	private String createtimeStr;
	// 最高量
	private String ydTotal;
	// 最高价
	private String maxprice;
	// 最低价
	private String minprice;
	// 最大水分
	private String maxsxz;
	// 最小水分
	private String minsxz;
	// 省名称
	private String provinceName;
	// 市名称
	private String cityName;
	// 县名称
	private String countryName;
	// 煤矿地址
	private String pmdm;
	// 开始查询时间类型
	private String beginTime;
	// 结束查询时间类型
	private String endTime;
	// 装车站代码
	private String ljdm;
	// 装车站名称
	private String ljmc;
	// 省代码
	private String provinceDm;
	// 交易单位
	private String jyunits;
	// 交易数量
	private String jynum;
	// 摘牌数量
	private String synum;
	// 意向交易数量
	private String ydjynum;
	// 是否自动交易 0：自动交易
	private String priceordertype;

	/**
	 * Returns null on a fresh instance, because neither a constructor nor an initializer assigns
	 * any field.
	 */
	public String getId() {
		return id;
	}

	/**
	 * Accepts any value, null included, without checks.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public String getMembername() {
		return membername;
	}

	public void setMembername(String membername) {
		this.membername = membername;
	}

	public String getMemberid() {
		return memberid;
	}

	public void setMemberid(String memberid) {
		this.memberid = memberid;
	}

	public String getCreatetime() {
		return createtime;
	}

	/**
	 * The time is kept as text with no format enforced, so String.compareTo orders two values
	 * correctly only when both use one fixed-width pattern; for example '9:00' sorts after '10:00'
	 * because '9' > '1'.
	 */
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public String getCreatetimeBegin() {
		return createtimeBegin;
	}

	public void setCreatetimeBegin(String createtimeBegin) {
		this.createtimeBegin = createtimeBegin;
	}

	public String getCreatetimeEnd() {
		return createtimeEnd;
	}

	/**
	 * Nothing checks that the begin bound precedes this end bound; the pair is only stored.
	 */
	public void setCreatetimeEnd(String createtimeEnd) {
		this.createtimeEnd = createtimeEnd;
	}

	public String getPromptdatestart() {
		return promptdatestart;
	}

	public void setPromptdatestart(String promptdatestart) {
		this.promptdatestart = promptdatestart;
	}

	public String getPromptdatestop() {
		return promptdatestop;
	}

	/**
	 * As with the creation-time bounds, start and stop are stored without any check on their
	 * order.
	 */
	public void setPromptdatestop(String promptdatestop) {
		this.promptdatestop = promptdatestop;
	}

	public String getPromptplace() {
		return promptplace;
	}

	public void setPromptplace(String promptplace) {
		this.promptplace = promptplace;
	}

	public String getCoalclass() {
		return coalclass;
	}

	public void setCoalclass(String coalclass) {
		this.coalclass = coalclass;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getVolatiles() {
		return volatiles;
	}

	public void setVolatiles(String volatiles) {
		this.volatiles = volatiles;
	}

	public String getSurfur() {
		return surfur;
	}

	public void setSurfur(String surfur) {
		this.surfur = surfur;
	}

	public String getWater() {
		return water;
	}

	public void setWater(String water) {
		this.water = water;
	}

	public String getAsh() {
		return ash;
	}

	public void setAsh(String ash) {
		this.ash = ash;
	}

	public String getCalorificpower() {
		return calorificpower;
	}

	/**
	 * Stored as text, so callers doing arithmetic must parse it. Double.parseDouble throws
	 * NumberFormatException for input such as '5,000' and NullPointerException for null.
	 */
	public void setCalorificpower(String calorificpower) {
		this.calorificpower = calorificpower;
	}

	public String getCaking() {
		return caking;
	}

	public void setCaking(String caking) {
		this.caking = caking;
	}

	public String getPlastometer() {
		return plastometer;
	}

	public void setPlastometer(String plastometer) {
		this.plastometer = plastometer;
	}

	public String getQuantity() {
		return quantity;
	}

	/**
	 * The quantity is kept as given, and nothing relates it to jynum, synum or ydjynum further
	 * down.
	 */
	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public String getTelephone() {
		return telephone;
	}

	/**
	 * No format check is made, so any text, letters included, is kept as given.
	 */
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getSupplyordemand() {
		return supplyordemand;
	}

	public void setSupplyordemand(String supplyordemand) {
		this.supplyordemand = supplyordemand;
	}

	public String getWholeservice() {
		return wholeservice;
	}

	public void setWholeservice(String wholeservice) {
		this.wholeservice = wholeservice;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * Status codes are Strings, so compare them with equals. == compares references and can report
	 * '1' unequal to another '1' built at runtime.
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	public String getAudituser() {
		return audituser;
	}

	public void setAudituser(String audituser) {
		this.audituser = audituser;
	}

	public String getAudittime() {
		return audittime;
	}

	public void setAudittime(String audittime) {
		this.audittime = audittime;
	}

	public String getDeliverytype() {
		return deliverytype;
	}

	/**
	 * The code noted on the field is not enforced; any string, null included, is stored.
	 */
	public void setDeliverytype(String deliverytype) {
		this.deliverytype = deliverytype;
	}

	public String getPrice() {
		return price;
	}

	/**
	 * Holds the price as text, so '12.50' and '12.5' are different values here even though they
	 * parse to the same number.
	 */
	public void setPrice(String price) {
		this.price = price;
	}

	public String getPredealtype() {
		return predealtype;
	}

	/**
	 * The values noted on the field are not enforced; compare with equals, as with status.
	 */
	public void setPredealtype(String predealtype) {
		this.predealtype = predealtype;
	}

	public String getEntrustaccounts() {
		return entrustaccounts;
	}

	public void setEntrustaccounts(String entrustaccounts) {
		this.entrustaccounts = entrustaccounts;
	}

	public String getRespondstatus() {
		return respondstatus;
	}

	public void setRespondstatus(String respondstatus) {
		this.respondstatus = respondstatus;
	}

	public String getCollatequantity() {
		return collatequantity;
	}

	public void setCollatequantity(String collatequantity) {
		this.collatequantity = collatequantity;
	}

	public String getGkfaderate() {
		return gkfaderate;
	}

	public void setGkfaderate(String gkfaderate) {
		this.gkfaderate = gkfaderate;
	}

	public String getAuditdesc() {
		return auditdesc;
	}

	public void setAuditdesc(String auditdesc) {
		this.auditdesc = auditdesc;
	}

	public String getPzdm() {
		return pzdm;
	}

	public void setPzdm(String pzdm) {
		this.pzdm = pzdm;
	}

	public String getPzmc() {
		return pzmc;
	}

	public void setPzmc(String pzmc) {
		this.pzmc = pzmc;
	}

	public String getPldm() {
		return pldm;
	}

	public void setPldm(String pldm) {
		this.pldm = pldm;
	}

	public String getPlmc() {
		return plmc;
	}

	public void setPlmc(String plmc) {
		this.plmc = plmc;
	}

	public String getSxmc() {
		return sxmc;
	}

	public void setSxmc(String sxmc) {
		this.sxmc = sxmc;
	}

	public String getSxz() {
		return sxz;
	}

	public void setSxz(String sxz) {
		this.sxz = sxz;
	}

	public String getHwms() {
		return hwms;
	}

	public void setHwms(String hwms) {
		this.hwms = hwms;
	}

	public String getHwmsz() {
		return hwmsz;
	}

	/**
	 * The value is stored without parsing, so malformed JSON is accepted here and fails only where
	 * a caller parses it.
	 */
	public void setHwmsz(String hwmsz) {
		this.hwmsz = hwmsz;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getLastModifyTime() {
		return lastModifyTime;
	}

	public void setLastModifyTime(String lastModifyTime) {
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

	/**
	 * No identifier is generated here, so the field stays null until this setter runs.
	 */
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getXsqymc() {
		return xsqymc;
	}

	public void setXsqymc(String xsqymc) {
		this.xsqymc = xsqymc;
	}

	public String getYds() {
		return yds;
	}

	public void setYds(String yds) {
		this.yds = yds;
	}

	public String getYdds() {
		return ydds;
	}

	public void setYdds(String ydds) {
		this.ydds = ydds;
	}

	public String getYdmaxprice() {
		return ydmaxprice;
	}

	public void setYdmaxprice(String ydmaxprice) {
		this.ydmaxprice = ydmaxprice;
	}

	public String getCreatetimeStr() {
		return createtimeStr;
	}

	public void setCreatetimeStr(String createtimeStr) {
		this.createtimeStr = createtimeStr;
	}

	public String getYdTotal() {
		return ydTotal;
	}

	public void setYdTotal(String ydTotal) {
		this.ydTotal = ydTotal;
	}

	public String getMaxprice() {
		return maxprice;
	}

	public void setMaxprice(String maxprice) {
		this.maxprice = maxprice;
	}

	public String getMinprice() {
		return minprice;
	}

	/**
	 * Nothing orders minprice against maxprice. Compared as Strings, '900' sorts after '1000', so
	 * a numeric comparison needs parsing first.
	 */
	public void setMinprice(String minprice) {
		this.minprice = minprice;
	}

	public String getMaxsxz() {
		return maxsxz;
	}

	public void setMaxsxz(String maxsxz) {
		this.maxsxz = maxsxz;
	}

	public String getMinsxz() {
		return minsxz;
	}

	/**
	 * minsxz and maxsxz are likewise unordered text, with no check that the minimum is below the
	 * maximum.
	 */
	public void setMinsxz(String minsxz) {
		this.minsxz = minsxz;
	}

	public String getGdjglx() {
		return gdjglx;
	}

	public void setGdjglx(String gdjglx) {
		this.gdjglx = gdjglx;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getCountryName() {
		return countryName;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public String getPmdm() {
		return pmdm;
	}

	public void setPmdm(String pmdm) {
		this.pmdm = pmdm;
	}

	public String getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public String getEndTime() {
		return endTime;
	}

	/**
	 * beginTime and endTime are stored independently of createtimeBegin and createtimeEnd, and
	 * none of them checks the others.
	 */
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getLjdm() {
		return ljdm;
	}

	public void setLjdm(String ljdm) {
		this.ljdm = ljdm;
	}

	public String getLjmc() {
		return ljmc;
	}

	public void setLjmc(String ljmc) {
		this.ljmc = ljmc;
	}

	public String getProvinceDm() {
		return provinceDm;
	}

	public void setProvinceDm(String provinceDm) {
		this.provinceDm = provinceDm;
	}

	public String getJyunits() {
		return jyunits;
	}

	public void setJyunits(String jyunits) {
		this.jyunits = jyunits;
	}

	public String getJynum() {
		return jynum;
	}

	public void setJynum(String jynum) {
		this.jynum = jynum;
	}

	public String getSynum() {
		return synum;
	}

	/**
	 * synum and jynum are independent, and nothing keeps one within the other.
	 */
	public void setSynum(String synum) {
		this.synum = synum;
	}

	public String getYdjynum() {
		return ydjynum;
	}

	public void setYdjynum(String ydjynum) {
		this.ydjynum = ydjynum;
	}

	public String getPriceordertype() {
		return priceordertype;
	}

	/**
	 * Any string is kept, with no restriction to the values noted on the field.
	 */
	public void setPriceordertype(String priceordertype) {
		this.priceordertype = priceordertype;
	}

}
