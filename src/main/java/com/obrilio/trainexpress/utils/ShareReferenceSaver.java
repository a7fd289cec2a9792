/*
 * Stores, reads and removes string values in the app's default shared preferences, keyed by the
 * caller's string.
 */
package com.obrilio.trainexpress.utils;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ShareReferenceSaver {

	public static void saveData(Activity activity, String key, String data) {
		// commit writes synchronously, and its result is ignored.
		PreferenceManager.getDefaultSharedPreferences(activity).edit()
				.putString(key, data).commit();
	}

	public static String getData(Activity activity, String key) {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(activity);
		// A missing key yields an empty string, not null.
		String result = preferences.getString(key, "");
		return result;
	}

	public static void removeData(Activity activity, String key) {
		PreferenceManager.getDefaultSharedPreferences(activity).edit()
				.remove(key).commit();
	}
}
