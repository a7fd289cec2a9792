/*
 * Carries two String values, ljdm and uuid, through plain accessors; both start as null and
 * nothing checks them.
 */
package com.obrilio.trainexpress.domain.zzbl;

public class GetEdit {
	
	private String ljdm;
	private String uuid;

	public String getLjdm() {
		return ljdm;
	}

	public void setLjdm(String ljdm) {
		this.ljdm = ljdm;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	

}
