/*
 * Holds one claim record as it comes from the claim service, with every value a String, including
 * fees, dates and counts. There are getters but no setters, so the fields are set only by
 * reflection when the reply is parsed. Renaming a field breaks the match with its JSON key and
 * leaves it null. Because the class is Serializable, a whole record can travel as an intent extra.
 */
package com.obrilio.trainexpress.activity.bjlp.bean;

import java.io.Serializable;

/**
 * A claim (赔偿要求书) with its client notice (客户通知书) and reparation notice (赔偿通知书), as the
 * claim service sends it; the field names are its JSON keys.
 */
public class PcyqsBean implements Serializable {
	/**
	 * The names are lower-case runs, spelled exactly as the keys are. Camel-casing one, for
	 * example writeDate instead of writedate, would stop it from being filled.
	 */
	private String accbasecode;
	private String code;
	private String innersysflag;
	private String insurancecode;
	private String desireunit;
	private String desirebank;
	private String desireaccount;
	private String desiremode;
	private String noticecontent;
	private String noticetype;
	private String unitseal;
	/**
	 * writedate, requiredate, consigndate and carrydate are plain strings in whatever form the
	 * reply uses; nothing here parses them.
	 */
	private String writedate;
	private String writedept;
	private String writestation;
	private String writeman;
	private String requireunit;
	private String lossnum;
	/**
	 * requirefee, compensatefee and lossnum hold numbers as text. Code that sums or compares them
	 * must parse first and handle null or empty values.
	 */
	private String requirefee;
	private String requireaddress;
	private String requireman;
	private String requiremobile;
	private String sendstation;
	private String arrivestation;
	private String goods;
	private String freightannalstation;
	private String freightannalcode;
	private String consignstation;
	private String financeaddress;
	private String subsend;
	private String ifcommit;
	private String mainsend;
	private String carrydate;
	private String shipper;
	private String consignee;
	private String transclass;
	private String waybillcode;
	private String compensatefee;
	private String requiredate;
	private String consigndate;
	private String accidentcategory;
	private String accidentname;
	private String compensatefeeupper;

	/**
	 * Each getter returns the stored value as it is. A key missing from the reply gives null, not
	 * an empty string.
	 */
	public String getAccbasecode() {
		return accbasecode;
	}

	public String getCode() {
		return code;
	}

	public String getInnersysflag() {
		return innersysflag;
	}

	public String getInsurancecode() {
		return insurancecode;
	}

	public String getDesireunit() {
		return desireunit;
	}

	public String getDesirebank() {
		return desirebank;
	}

	public String getDesireaccount() {
		return desireaccount;
	}

	public String getDesiremode() {
		return desiremode;
	}

	public String getNoticecontent() {
		return noticecontent;
	}

	public String getNoticetype() {
		return noticetype;
	}

	public String getUnitseal() {
		return unitseal;
	}

	public String getWritedate() {
		return writedate;
	}

	public String getWritedept() {
		return writedept;
	}

	public String getWritestation() {
		return writestation;
	}

	public String getWriteman() {
		return writeman;
	}

	public String getRequireunit() {
		return requireunit;
	}

	public String getLossnum() {
		return lossnum;
	}

	public String getRequirefee() {
		return requirefee;
	}

	public String getRequireaddress() {
		return requireaddress;
	}

	public String getRequireman() {
		return requireman;
	}

	public String getRequiremobile() {
		return requiremobile;
	}

	public String getSendstation() {
		return sendstation;
	}

	public String getArrivestation() {
		return arrivestation;
	}

	public String getGoods() {
		return goods;
	}

	public String getFreightannalstation() {
		return freightannalstation;
	}

	public String getFreightannalcode() {
		return freightannalcode;
	}

	public String getConsignstation() {
		return consignstation;
	}

	public String getFinanceaddress() {
		return financeaddress;
	}

	public String getSubsend() {
		return subsend;
	}

	public String getIfcommit() {
		return ifcommit;
	}

	public String getMainsend() {
		return mainsend;
	}

	public String getCarrydate() {
		return carrydate;
	}

	public String getShipper() {
		return shipper;
	}

	public String getConsignee() {
		return consignee;
	}

	public String getTransclass() {
		return transclass;
	}

	public String getWaybillcode() {
		return waybillcode;
	}

	public String getCompensatefee() {
		return compensatefee;
	}

	public String getRequiredate() {
		return requiredate;
	}

	public String getConsigndate() {
		return consigndate;
	}

	public String getAccidentcategory() {
		return accidentcategory;
	}

	public String getAccidentname() {
		return accidentname;
	}

	public String getCompensatefeeupper() {
		return compensatefeeupper;
	}
}
