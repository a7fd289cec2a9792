/*
 * Lookup field. Every text change sends the current text with a fresh random tag to the getAllFz
 * web service method through RequestWebServiceUtils1. The matches are shown in a ListView inside a
 * PopupWindow under the field. Replies whose "code" differs from the latest tag are ignored, so
 * only the newest request can fill the list. Picking a row copies its HZZM value into the field
 * and closes the popup.
 */
package com.obrilio.trainexpress.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.adapter.PinMinAdapter;
import com.obrilio.trainexpress.domain.PingMinBean;
import com.obrilio.trainexpress.utils.RequestWebServiceUtils1;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PopupWindowActivity extends Activity {
	private EditText pop_et;
	private PopupWindow pw;
	private RequestWebServiceUtils1 rwu;
	/**
	 * Rows of the latest accepted reply. They are cleared on each keystroke and replaced by a new
	 * list on each accepted reply.
	 */
	private List<PingMinBean> pList;
	/**
	 * Tag of the most recent request; each non-empty call to pop overwrites it.
	 */
	private String uuid;
	private ListView lv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pop_activity);
		initPop();

		pop_et = (EditText) findViewById(R.id.pop_et);
		pop_et.addTextChangedListener(new Te());
		rwu = new RequestWebServiceUtils1(this);
	}

	private void initPop() {
		View v = this.getLayoutInflater().inflate(R.layout.popup, null);
		lv = (ListView) v.findViewById(R.id.lv);
		// Width 400 and height 600 are pixels and stay fixed however many rows come back.
		pw = new PopupWindow(v, 400, 600);// 600是listview的高，需要根据所含条目多少调整。

		pw.setBackgroundDrawable(new ColorDrawable(
				Color.parseColor("#F8F8F8")));
		pw.update();

	}

	private void pop(final CharSequence s, final PopupWindow pw, final EditText editText, final ListView lv) {
		// Empty text closes the popup and sends no request.
		if (s.toString().equals("")) {
			pw.dismiss();
		} else {
			pw.showAsDropDown(editText, 0, 20);
			// 创建请求标识，与返回的code比对
			uuid = "" + (int) (Math.random() * 10000);

			pingmin("http://hyfw.95306.cn/gateway/hywx/WeixinWS/services/WeixinWS", "getAllFz", new String[] { s.toString(), uuid }, pw, lv);
			// The click listener is set again on every keystroke, on the same list view the reply
			// fills through the lv parameter.
			this.lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// 点击listview关闭pop窗口
					PingMinBean p=(PingMinBean) parent.getItemAtPosition(position);
					editText.setText(p.getHZZM());
					pw.dismiss();
				}
			});
		}
	}

	class Te implements TextWatcher {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if (pList != null){
				pList.clear();
			}	
			pop(s, pw, pop_et, lv);
		}

		@Override
		public void afterTextChanged(Editable s) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

	}

	private void pingmin(String path, String method, String[] params, final PopupWindow pw, final ListView lv) {
		rwu.getDataFromServer(path, method, params, new RequestWebServiceUtils1.ResponesInterface1() {
			@Override
			public void onResponse(String response) {
				// The first eight characters of the reply are skipped, so the JSON object is
				// expected to start at index 8.
				String s1 = response.substring(8, response.length());
				try {
					JSONObject j = new JSONObject(s1);
					// A stale reply is dropped here without touching the popup or the list.
					if (j.get("code").equals(uuid)) {
						if (j.get("success").equals("1")) {
							JSONArray jsonArray = j.getJSONArray("wlfwinfolist");
							if (jsonArray.length() > 0) {
								pList = new ArrayList<PingMinBean>();
								for (int i = 0; i < jsonArray.length(); i++) {
									PingMinBean p = new PingMinBean();
									JSONObject object = jsonArray.getJSONObject(i);
									p.setHZZM(object.getString("HZZM"));
									p.setDBM(object.getString("DBM"));
									p.setLJDM(object.getString("LJDM"));
									pList.add(p);
								}
								// The adapter is set through runOnUiThread because it changes
								// views from inside the reply callback.
								runOnUiThread(new Runnable() {
									private PinMinAdapter pma;

									@Override
									public void run() {
										synchronized (this) {
											if (pList != null) {
												pma = new PinMinAdapter(pList, PopupWindowActivity.this, true);
												lv.setAdapter(pma);
												pma.notifyDataSetChanged();
											}
										}
									}
								});
							} else {
								// An empty result closes the popup and leaves the previous adapter
								// in place.
								pw.dismiss();
							}

						} else {
							// Any "success" value other than "1" closes the popup and empties the
							// current rows.
							pw.dismiss();
							if (pList != null) {
								pList.clear();
							}
						}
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

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The popup is dismissed here so it does not outlive the activity's window.
		if (pw != null && pw.isShowing()) {
			pw.dismiss();
		}
	}
}
