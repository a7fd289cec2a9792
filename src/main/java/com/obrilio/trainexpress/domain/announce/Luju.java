package com.obrilio.trainexpress.domain.announce;

/**
 * A railway bureau: QC its full name, DM its code.
 */
public class Luju {
	private String qc;
	private String dm;

	public String getQc() {
		return qc;
	}

	public void setQc(String qc) {
		this.qc = qc;
	}

	public String getDm() {
		return dm;
	}

	public void setDm(String dm) {
		this.dm = dm;
	}
}
