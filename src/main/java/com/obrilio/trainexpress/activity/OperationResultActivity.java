/*
 * Shows a screen with a fixed result caption and keeps itself in the shared Constant.activitys
 * list while it exists. It adds itself in initViews and removes itself in onDestroy, before
 * super.onDestroy. The list therefore holds only instances of this screen that have not been
 * destroyed yet.
 */
package com.obrilio.trainexpress.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.utils.Constant;
import com.obrilio.trainexpress.utils.PopWindUtils;

public class OperationResultActivity extends Activity implements View.OnClickListener {
	private TextView title_name;
	private PopWindUtils pwu;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.operationresult_layout);
		initViews();
	}

	@Override
	protected void onDestroy() {
		Constant.activitys.remove(this);
		super.onDestroy();
	}
	
	private void initViews() {
		Constant.activitys.add(OperationResultActivity.this);
		title_name = (TextView) findViewById(R.id.title_name);
		title_name.setText("计算结果");
		
		pwu=new PopWindUtils(this);
		
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		
		default:
			break;
		}

	}
	
}
