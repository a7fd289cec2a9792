/*
 * Plain holder of nine String values, each with a getter and setter, and no constructor,
 * validation or other logic, so every value is null until set. Four of its names also appear in
 * TbBusiWstpPcyqs, but nothing here copies values between the two classes.
 */
package com.obrilio.trainexpress.activity.bjlp.bean;

public class UserInfoBean {
	private String accbasecode;
	private String address;
	private String code;
	private String innersysflag;
	private String insurancecode;
	private String postcode;
	private String recipient;
	private String satisfaction;
	private String telephone;
	
	
	public String getAccbasecode() {
		return accbasecode;
	}
	public String getAddress() {
		return address;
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
	public String getPostcode() {
		return postcode;
	}
	public String getRecipient() {
		return recipient;
	}
	public String getSatisfaction() {
		return satisfaction;
	}
	public String getTelephone() {
		return telephone;
	}
	public void setAccbasecode(String accbasecode) {
		this.accbasecode = accbasecode;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setInnersysflag(String innersysflag) {
		this.innersysflag = innersysflag;
	}
	public void setInsurancecode(String insurancecode) {
		this.insurancecode = insurancecode;
	}
	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}
	public void setRecipient(String recipient) {
		this.recipient = recipient;
	}
	public void setSatisfaction(String satisfaction) {
		this.satisfaction = satisfaction;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	
}
