/*
 * Menu screen that sends each tapped tile to another screen. Three tiles open YwblPageActivity
 * with a numeric type extra: 1 for dzhw, 2 for plky and 3 for jzx. Two tiles open Web95572 with a
 * title picked by a string flag. Two more start LSKYActivity or WlpsActivity directly.
 */
package com.obrilio.trainexpress.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.activity.zzbl.LSKYActivity;
import com.obrilio.trainexpress.activity.zzbl.WlpsActivity;

public class YwblActivity extends Activity implements View.OnClickListener {
	private RelativeLayout lskyLayout, jzxLayout, plkyLayout, dzhwLayout,
			kyblLayout, gtkyLayout, xbkyLayout,psfwLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ywbl_activity);
		initViews();
	}

	private void initViews() {
		dzhwLayout = (RelativeLayout) findViewById(R.id.dzhw_rl);
		plkyLayout = (RelativeLayout) findViewById(R.id.plky_rl);
		jzxLayout = (RelativeLayout) findViewById(R.id.jzx_rl);
		lskyLayout = (RelativeLayout) findViewById(R.id.lsky_rl);
		kyblLayout = (RelativeLayout) findViewById(R.id.kybl_rl);
		gtkyLayout = (RelativeLayout) findViewById(R.id.gtky_rl);
		xbkyLayout = (RelativeLayout) findViewById(R.id.xbky_rl);
		psfwLayout = (RelativeLayout) findViewById(R.id.psfw_rl);
		dzhwLayout.setOnClickListener(this);
		plkyLayout.setOnClickListener(this);
		jzxLayout.setOnClickListener(this);
		lskyLayout.setOnClickListener(this);
		kyblLayout.setOnClickListener(this);
		gtkyLayout.setOnClickListener(this);
		xbkyLayout.setOnClickListener(this);
		psfwLayout.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.dzhw_rl:
			openPage(1);
			break;
		case R.id.jzx_rl:
			openPage(3);
			break;
		case R.id.kybl_rl:
			break;
		case R.id.gtky_rl:
			openWeb("1");
			break;
		case R.id.xbky_rl:
			openWeb("2");
			break;
		case R.id.lsky_rl:
			Intent intent2 = new Intent(YwblActivity.this,
					LSKYActivity.class);
			startActivity(intent2);
			break;
		case R.id.plky_rl:
			openPage(2);
			break;
		case R.id.psfw_rl:
			startActivity(new Intent(this, WlpsActivity.class));
			break;
		}
	}

	/**
	 * Stored as an int extra under "type", so it has to be read back with an int getter; a String
	 * getter would not find it.
	 */
	private void openPage(int ywType) {
		Intent intent = new Intent(YwblActivity.this, YwblPageActivity.class);
		intent.putExtra("type", ywType);
		startActivity(intent);
	}

	private void openWeb(String type) {
		Intent intent = new Intent(YwblActivity.this, Web95572.class);
		// Any value other than "1" gets the second title, so "2" and any unknown value behave the
		// same.
		if (type.equals("1")) {
			intent.putExtra("title", "高铁快运");
		} else {
			intent.putExtra("title", "行包快运");
		}
		startActivity(intent);
	}

}
