/*
 * Reads phone and SIM details from the system TelephonyManager, which is fetched once in the
 * constructor.
 */
package com.obrilio.trainexpress.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class SIMCardInfo {

	// 获取手机服务商信息
	private String IMSI;
	private TelephonyManager telephonyManager;

	public SIMCardInfo(Context context) {
		telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
	}

	/**
	 * 获取手机号
	 */
	public String getNativePhoneNumber() {
		return telephonyManager.getLine1Number();
	}

	/**
	 * 获取手机服务商信息
	 */
	public String getProvidersName() {
		String ProvidersName = null;
		// 获取用户IMSI号
		IMSI = telephonyManager.getSubscriberId();

		if (IMSI == null) {
			return ProvidersName;
		} else {
			// An IMSI begins with the mobile country and network codes, and these prefixes pick a
			// carrier name; any other prefix leaves the result null, as does a missing IMSI.
			if (IMSI.startsWith("46000") || IMSI.startsWith("46002")) {
				ProvidersName = "中国移动";
			} else if (IMSI.startsWith("46001")) {
				ProvidersName = "中国联通";
			} else if (IMSI.startsWith("46003")) {
				ProvidersName = "中国电信";
			}
		}
		return ProvidersName;
	}

	/**
	 * Returns the SIM card serial number.
	 */
	public String getIMEI() {
		return telephonyManager.getSimSerialNumber();
	}
}
