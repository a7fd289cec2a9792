/*
 * Presents eighteen bureau entries and opens WuliuDetail for the one tapped. onClick maps each
 * view id to a one-character code. openDetail then shows a blocking progress dialog and starts
 * WuliuDetail with that code in the par extra. onResume closes the dialog once the user returns to
 * this screen. The progress dialog is created once in onCreate and reused for every tap.
 */
package com.obrilio.trainexpress.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.utils.Constant;
import com.obrilio.trainexpress.utils.PopWindUtils;

/**
 * 
 * 物流服务
 */
public class Wuliu extends Activity implements View.OnClickListener {

	/**
	 * Each view is looked up and wired in onCreate. Its id is matched in onClick to choose the
	 * code sent to WuliuDetail.
	 */
	private TextView haerbinView, shenyangView, beijingView, taiyuanView,
			huhehaoteView, zhengzhouView, wuhanView, xianView, jinanView,
			shanghaiView, nanchangView, guangtieView, nanningView, chengduView,
			kunmingView, lanzhouView, wulumuqiView, qingzangView;

	private PopWindUtils popWindUtils;

	/**
	 * Shared by openDetail, which shows it, and onResume, which dismisses it.
	 */
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wuliu);
		Constant.activitys.add(this);
		popWindUtils = new PopWindUtils(this);
		progressDialog = new ProgressDialog(this);

		haerbinView = (TextView) findViewById(R.id.haerbin);
		shenyangView = (TextView) findViewById(R.id.shenyang);
		beijingView = (TextView) findViewById(R.id.beijing);
		taiyuanView = (TextView) findViewById(R.id.taiyuan);
		huhehaoteView = (TextView) findViewById(R.id.huhehaote);
		zhengzhouView = (TextView) findViewById(R.id.zhengzhou);
		wuhanView = (TextView) findViewById(R.id.wuhan);
		xianView = (TextView) findViewById(R.id.xian);
		jinanView = (TextView) findViewById(R.id.jinan);
		shanghaiView = (TextView) findViewById(R.id.shanghai);
		nanchangView = (TextView) findViewById(R.id.nanchang);
		guangtieView = (TextView) findViewById(R.id.guangtie);
		nanningView = (TextView) findViewById(R.id.nanning);
		chengduView = (TextView) findViewById(R.id.chengdu);
		kunmingView = (TextView) findViewById(R.id.kunming);
		lanzhouView = (TextView) findViewById(R.id.lanzhou);
		wulumuqiView = (TextView) findViewById(R.id.wulumuqi);
		qingzangView = (TextView) findViewById(R.id.qingzang);
		haerbinView.setOnClickListener(this);
		shenyangView.setOnClickListener(this);
		beijingView.setOnClickListener(this);
		taiyuanView.setOnClickListener(this);
		huhehaoteView.setOnClickListener(this);
		zhengzhouView.setOnClickListener(this);
		wuhanView.setOnClickListener(this);
		xianView.setOnClickListener(this);
		jinanView.setOnClickListener(this);
		shanghaiView.setOnClickListener(this);
		nanchangView.setOnClickListener(this);
		guangtieView.setOnClickListener(this);
		nanningView.setOnClickListener(this);
		chengduView.setOnClickListener(this);
		kunmingView.setOnClickListener(this);
		lanzhouView.setOnClickListener(this);
		wulumuqiView.setOnClickListener(this);
		qingzangView.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		Constant.activitys.remove(this);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs on first start, when the dialog is not showing. The isShowing check
		// limits the dismiss to a return from WuliuDetail.
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.haerbin:
			// Each case passes a single character as the par extra; for example, tapping the
			// haerbin view sends "哈". Any id not listed here does nothing.
			openDetail("哈");
			break;
		case R.id.shenyang:
			openDetail("沈");
			break;
		case R.id.beijing:
			openDetail("京");
			break;
		case R.id.taiyuan:
			openDetail("太");
			break;
		case R.id.huhehaote:
			openDetail("呼");
			break;
		case R.id.zhengzhou:
			openDetail("郑");
			break;
		case R.id.wuhan:
			openDetail("武");
			break;
		case R.id.xian:
			openDetail("西");
			break;
		case R.id.jinan:
			openDetail("济");
			break;
		case R.id.shanghai:
			openDetail("上");
			break;
		case R.id.nanchang:
			openDetail("南");
			break;
		case R.id.guangtie:
			openDetail("广");
			break;
		case R.id.nanning:
			openDetail("宁");
			break;
		case R.id.chengdu:
			openDetail("成");
			break;
		case R.id.kunming:
			openDetail("昆");
			break;
		case R.id.lanzhou:
			openDetail("兰");
			break;
		case R.id.wulumuqi:
			openDetail("乌");
			break;
		case R.id.qingzang:
			openDetail("青");
			break;

		}

	}

	private void openDetail(String wuliuID) {
		Intent intent = new Intent(this, WuliuDetail.class);
		progressDialog.setTitle("加载数据中");
		progressDialog.setMessage("请稍候...");
		progressDialog.setIndeterminate(true);
		// The user cannot cancel the dialog, so it stays up until onResume dismisses it when this
		// activity comes back to the foreground.
		progressDialog.setCancelable(false);
		progressDialog.show();
		intent.putExtra("par", wuliuID);
		startActivity(intent);
	}

}
