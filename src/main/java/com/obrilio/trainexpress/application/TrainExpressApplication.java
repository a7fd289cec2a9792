/*
 * Application subclass whose onCreate passes the application context and itself to
 * AppInitializer's singleton, then stores itself in a private static field.
 */
package com.obrilio.trainexpress.application;

import android.app.Application;

public class TrainExpressApplication extends Application {

	public boolean enabled = true;

	@Override
	public void onCreate() {
		super.onCreate();
		AppInitializer.getInstance().init(getApplicationContext(), this);
		instance = this;
	}
	
	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}
	
	private static TrainExpressApplication instance;
	
}
