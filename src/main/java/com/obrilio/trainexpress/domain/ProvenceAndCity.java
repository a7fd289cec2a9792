package com.obrilio.trainexpress.domain;

/**
 * One province and city pair of the region list; fastjson fills the public fields.
 */
public class ProvenceAndCity {
	public String shengname;
	public String shiname;
	public String shengcode;
}
