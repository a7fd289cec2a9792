package com.obrilio.trainexpress.domain.zzbl.lsky;

/**
 * The time of a track entry, as the server writes a date: {"time": milliseconds}.
 */
public class ztfssj {
	private long time;

	public long getTime() {
		return time;
	}
}
