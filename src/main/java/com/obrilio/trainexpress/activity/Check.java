/*
 * Screen that queries records by query code and phone number, lists the returned track entries and
 * can open a detail screen with the parsed result. A click on the query button sends
 * getWyfhAndGjInfo through RequestWebServiceUtils. A successful reply is parsed by Gson into
 * busiWyfhBean, whose track list feeds a CheckAdapter, and the handler then reveals the result
 * views. The activity adds and removes itself from Constant.activitys the same way BaseActivity
 * does.
 */
package com.obrilio.trainexpress.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.domain.TbBusiWyfhBean;
import com.obrilio.trainexpress.utils.CheckAdapter;
import com.obrilio.trainexpress.utils.Constant;
import com.obrilio.trainexpress.utils.DialogUtils;
import com.obrilio.trainexpress.utils.PopWindUtils;
import com.obrilio.trainexpress.utils.RequestWebServiceUtils;
import com.obrilio.trainexpress.utils.RequestWebServiceUtils.ResponesInterface;
import com.obrilio.trainexpress.utils.SIMCardInfo;

import org.apache.http.HttpResponse;
import org.json.JSONException;
import org.json.JSONObject;

public class Check extends Activity implements OnClickListener {
	private EditText checkNumEt, telNumEt;
	private Button checkBtn, demandInfoBtn;
	private PopWindUtils popWindUtils;
	private RequestWebServiceUtils webServiceUtils;
	private LinearLayout titleLayout;
	private ListView listView;
	private CheckAdapter checkAdapter;
	private DialogUtils dialogUtils;
	private Gson gson;
	private TbBusiWyfhBean busiWyfhBean;
	private ProgressBar progressBar;
	/**
	 * Message 0 hides the progress bar and shows the title row and the list with the current
	 * checkAdapter; other message codes are ignored.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				progressBar.setVisibility(View.GONE);
				titleLayout.setVisibility(View.VISIBLE);
				listView.setVisibility(View.VISIBLE);
				listView.setAdapter(checkAdapter);
			}

		}

	};
	private RequestQueue requestQueue;
	private TextView errorText;
	HttpResponse httpResponse = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.check);
		Constant.activitys.add(this);

		popWindUtils = new PopWindUtils(this);

		webServiceUtils = new RequestWebServiceUtils(Check.this);

		checkNumEt = (EditText) findViewById(R.id.check_num);
		telNumEt = (EditText) findViewById(R.id.check_tel_num);
		TelephonyManager phoneMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// 手机号
		SIMCardInfo siminfo = new SIMCardInfo(this);
		siminfo.getNativePhoneNumber();// 获取本机号码

		checkBtn = (Button) findViewById(R.id.chenk_but);
		demandInfoBtn = (Button) findViewById(R.id.demand_info_but);

		titleLayout = (LinearLayout) findViewById(R.id.check_title);
		listView = (ListView) findViewById(R.id.listview_check);
		errorText = (TextView) findViewById(R.id.check_error);
		progressBar = (ProgressBar) findViewById(R.id.progressbar);

		checkBtn.setOnClickListener(this);
		demandInfoBtn.setOnClickListener(this);

		requestQueue = Volley.newRequestQueue(this);
		gson = new Gson();
		dialogUtils = new DialogUtils(this);
	}

	@Override
	protected void onDestroy() {
		Constant.activitys.remove(this);
		if (requestQueue != null) {
			requestQueue.stop();
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.chenk_but:
			// Emptiness is tested on trimmed text, but the untrimmed text is what gets sent. The
			// code is checked before the phone, so a missing code is reported first.
			if (!checkNumEt.getText().toString().trim().equals("")) {
				if (!telNumEt.getText().toString().trim().equals("")) {
					String[] str = new String[] { checkNumEt.getText()
							.toString(), telNumEt.getText().toString() };
					requestWyfhInfo("https://hyfw.95306.cn/gateway/hywx/WeixinWS/services/WeixinWS",
							"getWyfhAndGjInfo", str);
				} else {
					Toast.makeText(
							getApplicationContext(),
							"请输入手机号",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(
						getApplicationContext(),
						"请输入查询码",
						Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.demand_info_but:
			Intent intent = new Intent(Check.this, DemandInfoActivity.class);
			// busiWyfhBean stays null until a query succeeds and is replaced on each later
			// success, so this extra holds the latest successful reply or null.
			intent.putExtra("tbBusiWyfhBean", busiWyfhBean);
			startActivity(intent);
			break;
		default:
			break;
		}

	}

	private void requestWyfhInfo(String serverUrl, String methodName,
			String[] params) {
		webServiceUtils.getDataFromServer(serverUrl, methodName, params,
				new ResponesInterface() {

					@Override
					public void onResponse(String methodResult) {
						// Drops the first eight characters. The remainder is both the JSON object
						// read here and the whole text Gson parses below.
						String result = methodResult.substring(8,
								methodResult.length());
						try {
							JSONObject jsonObject = new JSONObject(result);
							String success = jsonObject.getString("success");
							// getString returns the value as text, so a numeric 1 and the string
							// "1" both count as success.
							if (success.equals("1")) {
								busiWyfhBean = gson.fromJson(result,
										new TypeToken<TbBusiWyfhBean>() {
										}.getType());
								// A new adapter is built on every success, replacing the previous
								// list contents.
								checkAdapter = new CheckAdapter(
										getApplicationContext(), busiWyfhBean
												.getFhxqgjlist());
								listView.setVisibility(View.VISIBLE);
								listView.setAdapter(checkAdapter);
								demandInfoBtn.setVisibility(View.VISIBLE);
								// The list is already shown above; this message also hides the
								// progress bar and shows the title row.
								handler.sendEmptyMessage(0);
							} else {
								String msg = jsonObject.getString("msg");
								Toast.makeText(Check.this, msg,
										Toast.LENGTH_LONG).show();
								// A failed query shows the server's msg text and clears both
								// inputs for re-entry.
								checkNumEt.setText("");
								telNumEt.setText("");
							}

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void ErrorListener(String error) {

					}
				});
	}
}
