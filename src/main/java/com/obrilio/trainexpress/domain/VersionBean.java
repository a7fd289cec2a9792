/*
 * Carries an app version record, made of a version number, a server path and a description, each
 * kept as a string exactly as set.
 */
package com.obrilio.trainexpress.domain;

/**
 * 版本更新
 */
public class VersionBean {

	private String APPVERSION; //版本号
	private String PATH;  //服务器路径
	private String DESCRIBLE; //描述
	
	public String getAPPVERSION() {
		return APPVERSION;
	}
	public void setAPPVERSION(String aPPVERSION) {
		APPVERSION = aPPVERSION;
	}
	public String getPATH() {
		return PATH;
	}
	public void setPATH(String pATH) {
		PATH = pATH;
	}
	public String getDESCRIBLE() {
		return DESCRIBLE;
	}
	public void setDESCRIBLE(String dESCRIBLE) {
		DESCRIBLE = dESCRIBLE;
	}
	
}
