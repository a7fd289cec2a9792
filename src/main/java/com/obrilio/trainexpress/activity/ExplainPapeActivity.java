/*
 * Shows one of two explanation panels in a single layout, chosen by the int extra "PageCode" and
 * given a matching title. The activity adds itself to Constant.activitys during setup and removes
 * itself in onDestroy.
 */
package com.obrilio.trainexpress.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.utils.Constant;
import com.obrilio.trainexpress.utils.PopWindUtils;

/**
 * 类描述：运费明细和运费说明界面
 */
public class ExplainPapeActivity extends Activity implements OnClickListener {
	private TextView titleTv;
	private PopWindUtils popWind ;
	private RelativeLayout detailLayout,freightLayout;
	private int pageCode;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.explainpape_layout);
		setupViews();
	}
	private void setupViews() {
		Constant.activitys.add(this);
		Intent intent = getIntent();
		// A missing extra defaults to 0, so launching without it opens the freight explanation.
		pageCode = intent.getIntExtra("PageCode", 0);
		titleTv = (TextView) findViewById(R.id.title_explan);
		popWind = new PopWindUtils(this);
		detailLayout = (RelativeLayout) findViewById(R.id.flmx_rl);
		freightLayout = (RelativeLayout) findViewById(R.id.yfjssm_rl);
		// Any value other than 0 or 1 leaves the title and both panels as the layout defines them.
		if (pageCode == 0) {
			// pageCode == 0,运费说明页面
			titleTv.setText("运费查询说明");
			freightLayout.setVisibility(View.VISIBLE);
		}else if (pageCode == 1) {
			// pageCode == 1，分类明细页面
			titleTv.setText("明细分类说明");
			detailLayout.setVisibility(View.VISIBLE);
		}
	}
	@Override
	protected void onDestroy() {
		Constant.activitys.remove(this);
		super.onDestroy();
	}
	@Override
	public void onClick(View v) {
		// The switch has no cases, so clicks delivered here have no effect.
		switch (v.getId()) {
		}
	}
}
