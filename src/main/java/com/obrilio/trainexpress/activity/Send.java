/*
 * Shows a menu of fourteen tappable rows and turns each tap into navigation. onCreate inflates the
 * send layout. initViews looks up every row and registers the activity as its click listener.
 * onClick maps the tapped row's id to an integer type passed to CommodityInfoActivity through
 * openCommodityInfo, or, for one row, starts BigGoods directly. No state is kept beyond the row
 * references.
 */
package com.obrilio.trainexpress.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.obrilio.trainexpress.R;

// 寄送界面
public class Send extends Activity implements View.OnClickListener {
	private RelativeLayout sdzhwLayout, cjhwLayout, ythwLayout, jzxhwLayout,
			qicheLayout, cccxjzhwLayout, lchwLayout, wxpzhwLayout,
			lshukyLayout, plshkyLayout, xbkyLayout, gtkyLayout, guojingLayout,
			chukouLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.send);
		// initViews has to follow setContentView, since findViewById only finds the rows once the
		// send layout is inflated; before that each lookup would give null and the
		// setOnClickListener calls would throw.
		initViews();
	}

	// 初始化界面
	private void initViews() {
		sdzhwLayout = (RelativeLayout) this.findViewById(R.id.sdzhw_rl);
		cjhwLayout = (RelativeLayout) this.findViewById(R.id.cjhw_rl);
		ythwLayout = (RelativeLayout) this.findViewById(R.id.ythw_rl);
		jzxhwLayout = (RelativeLayout) this.findViewById(R.id.jzxhw_rl);
		qicheLayout = (RelativeLayout) this.findViewById(R.id.qiche_rl);
		cccxjzhwLayout = (RelativeLayout) this.findViewById(R.id.cccxjzhw_rl);
		lchwLayout = (RelativeLayout) this.findViewById(R.id.lchw_rl);
		wxpzhwLayout = (RelativeLayout) this.findViewById(R.id.wxpzhw_rl);
		lshukyLayout = (RelativeLayout) this.findViewById(R.id.lshuky_rl);
		plshkyLayout = (RelativeLayout) this.findViewById(R.id.plshky_rl);
		xbkyLayout = (RelativeLayout) this.findViewById(R.id.xbky_rl);
		gtkyLayout = (RelativeLayout) this.findViewById(R.id.gtky_rl);
		guojingLayout = (RelativeLayout) this.findViewById(R.id.guojing_rl);
		chukouLayout = (RelativeLayout) this.findViewById(R.id.chukou_rl);

		// Every row shares this activity as its listener, so onClick tells them apart only by view
		// id; a new row needs both a listener here and a case in onClick.
		sdzhwLayout.setOnClickListener(this);
		cjhwLayout.setOnClickListener(this);
		ythwLayout.setOnClickListener(this);
		jzxhwLayout.setOnClickListener(this);
		qicheLayout.setOnClickListener(this);
		cccxjzhwLayout.setOnClickListener(this);
		lchwLayout.setOnClickListener(this);
		wxpzhwLayout.setOnClickListener(this);
		lshukyLayout.setOnClickListener(this);
		plshkyLayout.setOnClickListener(this);
		xbkyLayout.setOnClickListener(this);
		gtkyLayout.setOnClickListener(this);
		guojingLayout.setOnClickListener(this);
		chukouLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		// Ids map to types 1 to 13 in a fixed order that differs from the field order: the lshuky
		// row gives 4, the chukou and guojing rows both give 13, and no row gives 7 because the
		// cccxjzhw row opens BigGoods without a type.
		switch (v.getId()) {
		case R.id.sdzhw_rl:
			openCommodityInfo(1);
			break;
		case R.id.cjhw_rl:
			openCommodityInfo(2);
			break;
		case R.id.ythw_rl:
			openCommodityInfo(3);
			break;
		case R.id.lshuky_rl:
			openCommodityInfo(4);
			break;
		case R.id.jzxhw_rl:
			openCommodityInfo(5);
			break;
		case R.id.qiche_rl:
			openCommodityInfo(6);
			break;
		case R.id.cccxjzhw_rl:
			intent = new Intent(this, BigGoods.class);
			startActivity(intent);
			break;
		case R.id.lchw_rl:
			openCommodityInfo(8);
			break;
		case R.id.wxpzhw_rl:
			openCommodityInfo(9);
			break;
		case R.id.plshky_rl:
			openCommodityInfo(10);
			break;
		case R.id.xbky_rl:
			openCommodityInfo(11);
			break;
		case R.id.gtky_rl:
			openCommodityInfo(12);
			break;
		case R.id.chukou_rl:
			openCommodityInfo(13);
			break;
		case R.id.guojing_rl:
			openCommodityInfo(13);
			break;

		}
	}

	/*
	 * 根据type跳转到货物的详细界面
	 */
	private void openCommodityInfo(int type) {
		Intent intent = new Intent(this, CommodityInfoActivity.class);
		intent.putExtra("type", type);
		startActivity(intent);
	}
}
