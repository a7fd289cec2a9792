/*
 * Lets the user pick a province and a city from lists fetched from a web service, then looks up
 * service points for that pair and lists them, with a detail dialog per row. Region lookups go
 * through requestRegions, whose flag decides whether the parsed entries open a selection dialog or
 * trigger a second lookup. showRegionDialog writes the chosen codes into proviceCode and cityCode
 * and the chosen names onto the buttons. queryStations sends the button texts to
 * requestServiceInfo, which builds the adapter and hands display to listHandler.
 */
package com.obrilio.trainexpress.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.domain.InforDetail;
import com.obrilio.trainexpress.domain.announce.Luju;
import com.obrilio.trainexpress.utils.Constant;
import com.obrilio.trainexpress.utils.PopWindUtils;
import com.obrilio.trainexpress.utils.RequestWebServiceUtils;
import com.obrilio.trainexpress.utils.ServiceInfoAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 网点信息
 */
public class Service_Info extends Activity implements View.OnClickListener {
	private Button provinceButton;
	private Button cityButton;
	private Button queryButton;
	private LinearLayout titleLayout;
	private PopWindUtils popWindUtils;
	private RequestWebServiceUtils requestUtils;
	private ProgressBar progressBar;

	private String proviceCode;
	private ListView listView;
	private ServiceInfoAdapter adapter;
	
	private String cityCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.service_info);
		// Registers the activity in the shared Constant.activitys list while it lives; onDestroy
		// removes it again, so the list holds no destroyed instance.
		Constant.activitys.add(this);
		requestUtils = new RequestWebServiceUtils(this);
		popWindUtils = new PopWindUtils(this);

		provinceButton = (Button) this.findViewById(R.id.Provence);
		cityButton = (Button) this.findViewById(R.id.city);
		queryButton = (Button) this.findViewById(R.id.chaxun);
		titleLayout = (LinearLayout) this.findViewById(R.id.service_title);
		listView = (ListView) this.findViewById(R.id.listview_service);
		progressBar = (ProgressBar) this.findViewById(R.id.progressbar);
		provinceButton.setOnClickListener(this);
		cityButton.setOnClickListener(this);
		queryButton.setOnClickListener(this);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// Builds a fresh detail dialog for each tap from the dialog layout, filled from
				// the InforDetail at the tapped position.
				LinearLayout layout = (LinearLayout) View.inflate(Service_Info.this,R.layout.dialog , null);
				InforDetail infoDetail = (InforDetail) arg0.getItemAtPosition(arg2);
				final AlertDialog dialog = new AlertDialog.Builder(Service_Info.this).create();
				dialog.setView(layout, 0, 0, 0, 0);
				TextView lj_name = (TextView) layout.findViewById(R.id.lj_name);
				TextView station_name = (TextView) layout.findViewById(R.id.station_name);
				TextView address = (TextView) layout.findViewById(R.id.address);
				TextView limit = (TextView) layout.findViewById(R.id.limit);
				TextView ok_but = (TextView) layout.findViewById(R.id.ok_but);
				
				lj_name.setText(infoDetail.ljname);
				station_name.setText(infoDetail.stationname);
				// The address field can hold the literal text "null", which is shown as "暂无"
				// instead.
				if (!infoDetail.yytaddr.equals("null")) {
					address.setText(infoDetail.yytaddr);
				}else{
					address.setText("暂无");
				}
				limit.setText(infoDetail.blxz);
				ok_but.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						dialog.dismiss();
					}
				});
				// Touching outside does not close the dialog; the ok_but view's listener dismisses
				// it.
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();
			}
		});
	}

	@Override
	protected void onDestroy() {
		Constant.activitys.remove(this);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.Provence: // 省
			// Flag 1 makes the response open the province dialog, which fills provinceButton and
			// proviceCode.
			requestRegions(ServerUrls.zzblCommonServiceUrlB,
					"getAllProvinceInfo", 1, null, provinceButton);
			break;

		case R.id.city: // 市
			if (proviceCode != null) {
				// The four municipalities use flag 3: their city list is not shown, and its first
				// entry's code drives a getCountryByCitydm lookup whose entries fill the city
				// button instead; every other province uses flag 2 and shows its cities directly.
				if (provinceButton.getText().toString().equals("北京市")
						|| provinceButton.getText().toString().equals("上海市")
						|| provinceButton.getText().toString().equals("天津市")
						|| provinceButton.getText().toString().equals("重庆市")) {
					String[] params = { proviceCode };
					requestRegions(ServerUrls.zzblCommonServiceUrlB,
							"getCitysByProvdm", 3, params, cityButton);
				} else {
					String[] params = { proviceCode };
					requestRegions(ServerUrls.zzblCommonServiceUrlB,
							"getCitysByProvdm", 2, params, cityButton);
				}
			} else {
				Toast.makeText(getApplicationContext(), "请先选择省份",
						Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.chaxun:
			// Both checks compare against the placeholder that showRegionDialog puts back on
			// cityButton when a new province is picked, so a city left over from an earlier
			// province cannot be queried.
			if (provinceButton.getText().toString().trim().equals("点击选择")) {
				Toast.makeText(getApplicationContext(), "请先选择 省份",
						Toast.LENGTH_SHORT).show();
				return;
			}
			if (cityButton.getText().toString().trim().equals("点击选择")) {
				Toast.makeText(getApplicationContext(),
						"请先选择 市（区）",
						Toast.LENGTH_SHORT).show();
				return;
			}
			queryStations();
			break;
		}
	}

	// 请求省、市、区
	private void requestRegions(String url, String methodName,
			final int flag, final String[] params, final Button button) {

		requestUtils.getDataFromServer(url, methodName, params,
				new RequestWebServiceUtils.ResponesInterface() {
					private List<Luju> list;

					// The first eight characters of the response are dropped before the rest is
					// parsed as JSON; requestServiceInfo's callback does the same.
					@Override
					public void onResponse(String response) {
						// 去除无关字符
						String result = response.substring(8,
								response.length());
						try {
							JSONObject rootJsonObject = new JSONObject(result);
							Boolean isSuccess = (Boolean) rootJsonObject
									.get("isSuccess");
							if (isSuccess) {
								JSONArray jsonArray = rootJsonObject
										.getJSONArray("object");
								list = new ArrayList<Luju>();
								for (int i = 0; i < jsonArray.length(); i++) {
									Luju luju = new Luju();
									JSONObject jsonObject = jsonArray
											.getJSONObject(i);
									luju.setQc(jsonObject.getString("QC"));
									luju.setDm(jsonObject.getString("DM"));

									list.add(luju);
								}
								// Example: choosing 上海市 and tapping the city button arrives here
								// with flag 3; cityCode becomes the DM of element 0, and a second
								// request with flag 2 follows whose entries open the 请选择市 dialog
								// on the same cityButton.
								if (flag == 1) {
									showRegionDialog("请选择省", list, flag, button);
								} else if (flag == 2) {
									showRegionDialog("请选择市", list, flag, button);
								} else if (flag == 3) {
									cityCode = list.get(0).getDm();
									String[] params = { cityCode };
									requestRegions(
											ServerUrls.zzblCommonServiceUrl,
											"getCountryByCitydm", 2, params,
											button);
								}
							} else {
								Toast.makeText(Service_Info.this, "获取信息失败",
										Toast.LENGTH_LONG).show();
							}

						} catch (JSONException e) {
							e.printStackTrace();
							Toast.makeText(Service_Info.this, "获取信息失败",
									Toast.LENGTH_LONG).show();
						}

					}

					@Override
					public void ErrorListener(String error) {

					}
				});
	}

	private void showRegionDialog(String title, final List<Luju> list,
			final int type, final Button button) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Items are the QC names in list order, so the which index picks the matching Luju and its
		// DM code.
		final String[] items = new String[list.size()];
		for (int i = 0; i < list.size(); i++) {
			items[i] = list.get(i).getQc();
		}
		builder.setTitle(title);
		builder.setItems(items, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				button.setText(items[which]);
				// A new province resets the city button text and clears cityCode, so the city must
				// be chosen again.
				if (type == 1) {
					proviceCode = list.get(which).getDm();
					cityButton.setText("点击选择");
					cityCode = "";
				}else if (type == 2) {
					cityCode = list.get(which).getDm();
				}

			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	private void queryStations() {
		String url = "http://hyfw.95306.cn/gateway/hywx/WeixinWS/services/WeixinWS";
		String methodName = "getRailwaySiteInfoByss";
		// The request sends the displayed province name and the trimmed city name, not the DM
		// codes held in proviceCode and cityCode.
		String stringProvince = provinceButton.getText().toString();
		String stringCity = cityButton.getText().toString();
		stringCity = stringCity.trim();
		String[] params = { stringProvince, stringCity };
		requestServiceInfo(url, methodName, params);

	}

	private void requestServiceInfo(String url, String methodName,
			String[] params) {
		requestUtils.getDataFromServer(url, methodName, params,
				new RequestWebServiceUtils.ResponesInterface() {

					@Override
					public void onResponse(String response) {
						String result = response.substring(8,
								response.length());
						try {
							JSONObject jsonObject = new JSONObject(result);
							Object isSuccess = jsonObject.get("success");
							if (isSuccess.equals("1")) {
								JSONArray jsonArray = jsonObject
										.getJSONArray("yyzfwinfolist");
								// fastjson maps each element of yyzfwinfolist onto an InforDetail;
								// the adapter is kept in a field so listHandler can attach it.
								ArrayList<InforDetail> inforDetails = (ArrayList<InforDetail>) JSON.parseArray(
										jsonArray.toString(),
										InforDetail.class);
								adapter = new ServiceInfoAdapter(
										getApplicationContext(), inforDetails);
								// 发送消息
								Message msg = listHandler.obtainMessage();
								// Attaching the adapter goes through listHandler, so the list,
								// progress bar and title change on the thread that created the
								// handler, the activity's main thread.
								msg.what = 0;
								listHandler.sendMessage(msg);
							} else {
								Toast.makeText(Service_Info.this, "获取数据失败",
										Toast.LENGTH_LONG).show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
							// On a parse error the progress bar is hidden here, since listHandler,
							// which hides it on success, is never reached.
							progressBar.setVisibility(View.GONE);
							Toast.makeText(Service_Info.this, "获取数据失败",
									Toast.LENGTH_LONG).show();
						}
					}

					@Override
					public void ErrorListener(String error) {
						Toast.makeText(Service_Info.this, "获取数据失败",
								Toast.LENGTH_LONG).show();
					}
				});
	}

	// 显示查询结果
	private Handler listHandler = new Handler() {

		// Message 0 hides the progress bar, reveals the title row and shows the adapter built from
		// the last response; other what values are ignored.
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				progressBar.setVisibility(View.GONE);
				titleLayout.setVisibility(View.VISIBLE);
				listView.setAdapter(adapter);
				break;
			}
		};
	};

	private Handler refreshHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				progressBar.setVisibility(View.GONE);
				titleLayout.setVisibility(View.VISIBLE);
				listView.setAdapter(adapter);
				break;
			}
		}
	};

}
