package com.obrilio.trainexpress.domain;

import java.util.List;

/**
 * One page of the bulk-trade latest notices (companypage).
 */
public class GreaDealNoticeBean {
	private List<RecentlyNotice> dataRows;

	public List<RecentlyNotice> getDataRows() {
		return dataRows;
	}
}
