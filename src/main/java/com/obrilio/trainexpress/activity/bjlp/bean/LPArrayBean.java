package com.obrilio.trainexpress.activity.bjlp.bean;

import java.util.List;

/**
 * The claim service's reply that carries freight records: its "result" is the list of records.
 */
public class LPArrayBean {
	private List<LPBean> result;

	public List<LPBean> getResult() {
		return result;
	}
}
