package com.obrilio.trainexpress.utils;

/**
 * One row of a spreadsheet table: par1 to par8 hold its columns in the order they are shown.
 */
public class Bean {
	public String par1;
	public String par2;
	public String par3;
	public String par4;
	public String par5;
	public String par6;
	public String par7;
	public String par8;
}
