package com.obrilio.trainexpress.application;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * Process-wide initialisation of the libraries the app uses, run once from the Application.
 */
public class AppInitializer {
	private static final AppInitializer instance = new AppInitializer();

	public static AppInitializer getInstance() {
		return instance;
	}

	public void init(Context context, Application application) {
		Utils.init(application);
	}
}
