package com.obrilio.trainexpress.domain;

/**
 * One row of a bureau's logistics-service table: t1 to t9 hold its columns.
 */
public class WuliuItem {
	public String t1;
	public String t2;
	public String t3;
	public String t4;
	public String t5;
	public String t6;
	public String t7;
	public String t8;
	public String t9;
}
