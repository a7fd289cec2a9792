package com.obrilio.trainexpress.activity.bjlp;

import java.util.List;

public class ItemGroup {
	List<HistoryItem> items;
	private String name;
	private String sum;

	/**
	 * @return the items
	 */
	public List<HistoryItem> getItems() {
		return items;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the total line of the group
	 */
	public String getSum() {
		return sum;
	}

}
