/*
 * Collects the eleven filter inputs of the bulk-trade search screen and posts them, with a fixed
 * page size of 15 and page 1, to the bill page service. On a good reply it puts the filters and
 * the first page's rows into one intent and opens GreatDealListActivity. The same trimmed values
 * go into both the request and the intent.
 */
package com.obrilio.trainexpress.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.domain.GreatDealBean;
import com.obrilio.trainexpress.domain.GreatDealDetailBean;

import java.util.ArrayList;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 电子交易：按条件检索挂单，取第1页后交给GreatDealListActivity显示，后面的页由它加载
 */
public class GreatDealBusiness extends Activity implements View.OnClickListener {
	//检索条件：名称与GreatDealListActivity读取的附加数据、请求参数相同
	private static final String[] FILTER_NAMES = {"pzdm", "pldm", "maxprice", "minprice", "minsxz",
			"supplyordemand", "priceordertype", "membername", "coalclass", "provinceDm", "ljdm"};
	/**
	 * FILTER_IDS[i] is the input whose text is sent under FILTER_NAMES[i]. Both arrays must keep
	 * the same length and order, or values go under the wrong key or the loop reads past the end.
	 */
	private static final int[] FILTER_IDS = {R.id.pzdm_et, R.id.pldm_et, R.id.maxprice_et, R.id.minprice_et, R.id.minsxz_et,
			R.id.supplyordemand_et, R.id.priceordertype_et, R.id.membername_et, R.id.coalclass_et, R.id.provincedm_et, R.id.ljdm_et};
	private FinalHttp http;
	private Gson gson;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.greatdealbusiness);
		findViewById(R.id.jiansuo_bt).setOnClickListener(this);
		http = new FinalHttp();
		gson = new Gson();
	}

	@Override
	public void onClick(View v) {
		// The intent is built before the request so that the callback can add the rows to extras
		// that already hold the filters.
		final Intent intent = new Intent(this, GreatDealListActivity.class);
		AjaxParams requestParams = new AjaxParams();
		for (int i = 0; i < FILTER_NAMES.length; i++) {
			String value = ((EditText) findViewById(FILTER_IDS[i])).getText().toString().trim();
			requestParams.put(FILTER_NAMES[i], value);
			intent.putExtra(FILTER_NAMES[i], value);
		}
		// Both values are fixed strings, so this screen only ever fetches 15 rows of page 1.
		requestParams.put("pageSize", "15");
		requestParams.put("curPageNo", "1");
		http.post("http://trade.example/DzjyInfo/TradingCenter/billPage.json", requestParams, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				try {
					JSONObject gdxxpageObject = new JSONObject(t).getJSONObject("gdxxpage");
					GreatDealBean dealBean = gson.fromJson(gdxxpageObject.toString(), GreatDealBean.class);
					// Gson fills a List field with an ArrayList by default, which is what lets
					// this cast succeed.
					intent.putExtra("dataRows", (ArrayList<GreatDealDetailBean>) dealBean.getDataRows());
					startActivity(intent);
				} catch (JSONException e) {
					e.printStackTrace();
					// If the reply has no gdxxpage object, the user sees the same message as for a
					// network failure and the list screen is not opened.
					Toast.makeText(GreatDealBusiness.this, "网络连接失败", Toast.LENGTH_SHORT).show();
				}
			}
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				Toast.makeText(GreatDealBusiness.this, "网络连接失败", Toast.LENGTH_SHORT).show();
			}
		});
	}
}
