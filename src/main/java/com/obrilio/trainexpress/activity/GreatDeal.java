/*
 * A Fragment whose view offers three text links, each of which starts a separate activity through
 * the fragment's onClick.
 */
package com.obrilio.trainexpress.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrilio.trainexpress.R;

/**
 * 大宗交易Fragment
 */
public class GreatDeal extends Fragment implements View.OnClickListener {
	private TextView eTradeTV;//电子交易
	private TextView latestNoticeTV;//最新公告
	private TextView tradeNoticeTV;//买卖公告
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent, then the three links are wired before the view is returned.
		View view = inflater.inflate(R.layout.greatdeal, null);
		initViews(view);
		return view;
	}
	
	private void initViews(View view) {
		eTradeTV = (TextView) view.findViewById(R.id.dzjy);
		latestNoticeTV = (TextView) view.findViewById(R.id.zxgg);
		tradeNoticeTV = (TextView) view.findViewById(R.id.mmgg);
		// The fragment handles all three clicks itself, and onClick dispatches them by view id.
		eTradeTV.setOnClickListener(this);
		latestNoticeTV.setOnClickListener(this);
		tradeNoticeTV.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
			// getActivity() supplies the Intent context, and any id other than the three falls to
			// default, which does nothing.
			switch (v.getId()) {
			//前往电子交易界面
			case R.id.dzjy:
				Intent intent1 = new Intent(getActivity(),GreatDealBusiness.class);
				startActivity(intent1);
				break;
			//前往最新公告界面
			case R.id.zxgg:
				Intent intent2 = new Intent(getActivity(),GreatDealNotice.class);
				startActivity(intent2);
				break;
			//前往大宗商品买卖公告界面
			case R.id.mmgg:
				Intent intent3 = new Intent(getActivity(),GreatDealBusinessNotice.class);
				startActivity(intent3);
				break;
			default:
				break;

			}
	}
	
	
}
