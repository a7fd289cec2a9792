/*
 * Base activity that gives each subclass a PopWindUtils bound to itself and keeps it in the shared
 * Constant.activitys list from onCreate until onDestroy.
 */
package com.obrilio.trainexpress.activity;

import android.app.Activity;
import android.os.Bundle;

import com.obrilio.trainexpress.utils.Constant;
import com.obrilio.trainexpress.utils.PopWindUtils;

public class BaseActivity extends Activity {
	public PopWindUtils popWindUtils;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		popWindUtils = new PopWindUtils(this);
		
		//activity集合
		Constant.activitys.add(this);
	}

	@Override
	protected void onDestroy() {
		Constant.activitys.remove(this);
		super.onDestroy();
	}
}
