package com.obrilio.trainexpress.domain;

import java.util.List;

/**
 * One page of bulk-trade bills (gdxxpage): its rows and the number of pages.
 */
public class GreatDealBean {
	private List<GreatDealDetailBean> dataRows;
	private String totalPages;

	public List<GreatDealDetailBean> getDataRows() {
		return dataRows;
	}

	public String getTotalPages() {
		return totalPages;
	}
}
