/*
 * Shows the goods list for one waybill and lets the user add and delete its items through a web
 * service. onCreate reads uuid and ljdm from the intent, and queryWpqd fetches the waybill header,
 * which fills the top text views and sets ydid and fztmism. Half a second later loadSubmittedItems
 * fetches the items already saved, and WpqdAdapter draws them with a delete button each. Typing in
 * the name or packing field opens a popup that requests matching entries, and a tapped entry fills
 * the field and records its code. Save checks and builds a Wpqditem from the inputs, submits it,
 * then clears the form and reloads the list, and a delete reloads the list as well.
 */
package com.obrilio.trainexpress.activity.zzbl;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.activity.ServerUrls;
import com.obrilio.trainexpress.adapter.PinMinAdapter;
import com.obrilio.trainexpress.domain.PingMinBean;
import com.obrilio.trainexpress.domain.zzbl.GetEdit;
import com.obrilio.trainexpress.domain.zzbl.Wpqd;
import com.obrilio.trainexpress.domain.zzbl.Wpqditem;
import com.obrilio.trainexpress.utils.MyListview;
import com.obrilio.trainexpress.utils.RequestWebServiceUtils;
import com.obrilio.trainexpress.utils.RequestWebServiceUtils.ResponesInterface;
import com.obrilio.trainexpress.utils.RequestWebServiceUtils1;
import com.obrilio.trainexpress.utils.RequestWebServiceUtils1.ResponesInterface1;
import com.obrilio.trainexpress.utils.ShareReferenceSaver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every web service reply handled here is cut at index 8 and the rest parsed as a JSON object with
 * an "isSuccess" flag, so each reply must be at least 8 characters long and carry that flag as a
 * boolean.
 */
public class WplistActivity extends Activity implements OnClickListener {
	private TextView ydidText;// 票号
	private TextView fzhzzmText;// 发站字码
	private TextView dzhzzmText;// 到站字码
	private TextView czcxText;// 车种车型
	private TextView hcbzText;// 货车标重
	private TextView sfpbhText;// 施封号码
	private EditText pmEdit;// 品名
	private EditText bzEdit;// 包装
	private EditText jsEdit;// 件数
	private EditText zlEdit;// 重量
	private EditText tjEdit;// 体积
	private EditText jgEdit;// 价格
	private EditText contentEdit;// 记事
	private Button saveButton;// 保存
	private Button cancelButton;// 取消

	private RequestWebServiceUtils1 serviceUtils1;
	private Gson gson;
	private String uuid;
	/**
	 * Waybill id taken from the header reply; it is sent with every list load and submit, and
	 * stays null until queryWpqd succeeds.
	 */
	private String ydid;// 运单id
	private String ljdm;
	private PopupWindow dropdownWindow;
	private ListView dropdownList;
	private boolean pmEnabled = true;
	private boolean bzEnabled = true;
	private List<PingMinBean> pmList;
	private List<PingMinBean> bzList;
	private ArrayList<Wpqditem> wpqdItems;
	private RequestWebServiceUtils serviceUtils;
	private WpqdAdapter adapter;
	/**
	 * Name and code of the last entry picked from the name popup; the focus listener keeps the
	 * name field only while its text equals selectedPm.
	 */
	private String selectedPm;
	/**
	 * Chooses which service the name suggestions use: 3, 1 or 2; any other value shows the popup
	 * but sends no request.
	 */
	private int queryType;
	private String selectedBz;
	private String selectedBzDm;
	/**
	 * Token of the latest suggestion request, a random number from 0 to 9999 as text. Name and
	 * packing requests share it, so starting one makes any pending reply of the other be ignored.
	 */
	private String requestCode;
	private String selectedDm;
	/**
	 * Set only by the header reply; while null the name field's text watcher does nothing, and
	 * types 1 and 2 send it to the server.
	 */
	private String fztmism;
	private MyListview resultList;
	private PopupWindow bzDropdownWindow;
	private ListView bzDropdownList;
	/**
	 * Defaults to true when the intent has no "isBj" extra, which makes the price field required
	 * on save.
	 */
	private Boolean bjFlag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wpqd_layout);
		uuid = getIntent().getStringExtra("uuid");
		ljdm = getIntent().getStringExtra("ljdm");
		bjFlag = getIntent().getBooleanExtra("isBj", true);
		// The stored type must be an integer string, or parseInt throws here and the activity does
		// not start.
		queryType = Integer.parseInt(ShareReferenceSaver.getData(this,
				ServerUrls.typeKey));

		// Views must exist before the services and listeners, since the popups and the adapter are
		// wired to them.
		initViews();
		initServices();
		setupListeners();
		// Without a uuid no header is fetched, so ydid and fztmism stay null and name suggestions
		// never start.
		if (!TextUtils.isEmpty(uuid)) {
			GetEdit getEditFmIsSign = new GetEdit();
			getEditFmIsSign.setUuid(uuid);
			getEditFmIsSign.setLjdm(ljdm);
			String parm = gson.toJson(getEditFmIsSign);
			queryWpqd(ServerUrls.dzhwWebServiceUrl, "queryWpqd", new String[] { parm });
		}
	}

	/**
	 * 加载已提交的物品清单明细
	 */
	private void loadSubmittedItems() {
		// Only the district code and waybill id are filled; Gson leaves the other null fields out
		// of the JSON by default.
		Wpqditem bo = new Wpqditem();
		bo.setLjdm(ljdm);
		bo.setYdid(ydid);
		String param = gson.toJson(bo);
		queryWpqdList(ServerUrls.dzhwWebServiceUrl, "queryWpqdBySubmit",
				new String[] { param });
	}

	/**
	 * 物品清单明细接口
	 */

	private void queryWpqd(String serviceUrl, String methodName,
			String[] params) {
		serviceUtils.getDataFromServer(serviceUrl, methodName, params,
				new ResponesInterface() {
					@Override
					public void onResponse(String responseString) {
						String jsonString = responseString.substring(8,
								responseString.length());
						JSONObject json;
						try {
							json = new JSONObject(jsonString);
							boolean isSuccess = (Boolean) json.get("isSuccess");
							if (isSuccess) {
								String resultString = json.getString("object");
								// A null result (for example an "object" of null) leaves the
								// header empty and skips the list load.
								Wpqd bo = gson.fromJson(resultString, Wpqd.class);
								if (bo != null) {
									ydid = bo.getYdid();
									ydidText.setText(ydid);
									fzhzzmText.setText(bo.getFzhzzm());
									dzhzzmText.setText(bo.getDzhzzm());
									czcxText.setText(bo.getCzcx());
									hcbzText.setText(bo.getHcbz());
									sfpbhText.setText(bo.getSfpbh());
									fztmism = bo.getFztmism();
									// new Handler() binds to the looper of the thread running this
									// callback, so that thread must have one; the list load then
									// runs about 500 ms later on the UI thread.
									Handler handler = new Handler();
									Runnable r = new Runnable() {
										public void run() {
											runOnUiThread(new Runnable() {
												@Override
												public void run() {
													loadSubmittedItems();
												}
											});
										}
									};
									handler.postDelayed(r, 500);
								}
							} else {
								showToast("网络连接失败");
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void ErrorListener(String error) {
						showToast("网络连接失败");
					}
				});
	}

	/**
	 * 一个运单号对应多件物品的接口
	 */

	private void queryWpqdList(String serviceUrl, String methodName,
			String[] params) {
		serviceUtils.getDataFromServer(serviceUrl, methodName, params,
				new ResponesInterface() {
					@Override
					public void onResponse(String responseString) {
						String jsonString = responseString.substring(8,
								responseString.length());
						JSONObject json;
						try {
							json = new JSONObject(jsonString);
							boolean isSuccess = (Boolean) json.get("isSuccess");
							if (isSuccess) {
								// The old list is cleared and then the field is pointed at the
								// newly parsed list; the adapter reads the field on each call, so
								// it sees the new items after notifyDataSetChanged.
								if (wpqdItems != null) {
									wpqdItems.clear();
								}
								String resultString = json.getString("object");
								wpqdItems = (ArrayList<Wpqditem>) gson.fromJson(
										resultString,
										new TypeToken<ArrayList<Wpqditem>>() {
										}.getType());
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										adapter.notifyDataSetChanged();
									}
								});
							} else {
								showToast("网络连接失败");
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void ErrorListener(String error) {
						showToast("网络连接失败");
					}
				});
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		ydidText = (TextView) findViewById(R.id.xqh_tv);
		fzhzzmText = (TextView) findViewById(R.id.zcz_tv);
		dzhzzmText = (TextView) findViewById(R.id.dz_tv);
		czcxText = (TextView) findViewById(R.id.czcx_tv);
		hcbzText = (TextView) findViewById(R.id.bjzz_tv);
		sfpbhText = (TextView) findViewById(R.id.sfhm_tv);

		pmEdit = (EditText) findViewById(R.id.pm_et);
		bzEdit = (EditText) findViewById(R.id.bz_et);
		jsEdit = (EditText) findViewById(R.id.js_et);
		zlEdit = (EditText) findViewById(R.id.zl_et);
		tjEdit = (EditText) findViewById(R.id.tj_et);
		jgEdit = (EditText) findViewById(R.id.jg_et);
		contentEdit = (EditText) findViewById(R.id.add_content);
		saveButton = (Button) findViewById(R.id.save_bt);
		cancelButton = (Button) findViewById(R.id.cancle_bt);
		saveButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		// The list starts empty so the adapter can report a count of zero before any reply
		// arrives.
		resultList = (MyListview) findViewById(R.id.qd_result_lv);
		wpqdItems = new ArrayList<Wpqditem>();
		adapter = new WpqdAdapter();
		resultList.setAdapter(adapter);
	}

	/**
	 * 初始化各种第三方框架
	 */
	private void initServices() {
		serviceUtils1 = new RequestWebServiceUtils1(WplistActivity.this);
		serviceUtils = new RequestWebServiceUtils(WplistActivity.this);
		gson = new Gson();
		// Both popups are built once here and reused for every keystroke.
		initPmPopup();
		initBzPopup();
	}

	/**
	 * 为控件设置监听事件
	 */
	private void setupListeners() {
		pmEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// 在数据发生变化时，如果fztmism不为空，则获取品名数据列表
				if (fztmism != null) {
					if (pmList != null) {
						pmList.clear();
					}
					showPmSuggestions(pmEdit, s.toString());
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		pmEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// On losing focus any typed text that was not picked from the popup is erased,
				// e.g. typing "abc" after picking "xyz" clears the field. The cleared text
				// re-enters the text watcher, which closes the popup for an empty string.
				if (!hasFocus) {
					if (selectedPm != null) {
						if (!pmEdit.getText().toString().equals(selectedPm)) {
							pmEdit.setText("");
						}
					} else {
						// This branch already knows selectedPm is null, so the field is always
						// cleared when nothing was picked.
						if (selectedPm == null) {
							pmEdit.setText("");
						}
					}
				}
			}
		});

		bzEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// 在数据发生变化时，如果搜索可用性为true，则获取包装数据列表
				if (bzEnabled) {
					if (bzList != null) {
						bzList.clear();
					}
					showBzSuggestions(bzEdit, s.toString());
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		bzEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) { 
					if (selectedBz != null) {
						if (!bzEdit.getText().toString().equals(selectedBz)) {
							bzEdit.setText("");
						}
					} else {
						if (selectedBz == null) {
							bzEdit.setText("");
						}
					}
				} else {
					// Regaining focus turns packing suggestions back on.
					bzEnabled = true;
				}
			}
		});
	}

	/**
	 * 初始化品名弹框
	 */
	private void initPmPopup() {
		LayoutInflater inflater = getLayoutInflater();
		// Each popup inflates its own copy of the layout, so name and packing lists have separate
		// ListViews.
		View view = inflater.inflate(R.layout.popup, null);
		dropdownList = (ListView) view.findViewById(R.id.lv);
		// Fixed size of 400 by 600 pixels; showPmSuggestions sets the width to 400 again before
		// each show.
		dropdownWindow = new PopupWindow(view, 400, 600);
		dropdownWindow.setBackgroundDrawable(new ColorDrawable(Color
				.parseColor("#F8F8F8")));
		dropdownWindow.update();
	}

	/**
	 * 初始化包装弹框
	 */
	private void initBzPopup() {
		LayoutInflater inflater = getLayoutInflater();
		View view = inflater.inflate(R.layout.popup, null);
		bzDropdownList = (ListView) view.findViewById(R.id.lv);
		bzDropdownWindow = new PopupWindow(view, 400, 600);
		bzDropdownWindow.setBackgroundDrawable(new ColorDrawable(Color
				.parseColor("#F8F8F8")));
		bzDropdownWindow.update();
	}

	/**
	 * 品名建议
	 */
	private void showPmSuggestions(final EditText editText, String searchthis) {
		// An empty search, such as after clearing the field, only closes the popup and sends no
		// request.
		if (searchthis.equals("")) {
			dropdownWindow.dismiss();
		} else {
			dropdownWindow.setWidth(400);
			// The popup opens 20 pixels below the field before the reply arrives, and the reply
			// handler closes it if no match is returned.
			dropdownWindow.showAsDropDown(editText, 0, 20);
			// Math.random() lies in [0, 1), so the token is 0 to 9999, e.g. 0.4321 gives "4321".
			int getRan = (int) (Math.random() * 10000);
			requestCode = "" + getRan;

			switch (queryType) {
			case 3:
				String[] dd = { searchthis, requestCode };
				loadPmList(ServerUrls.jzxWebServiceUrl,
						"queryZcydPmByUserId", dd, dropdownWindow,
						dropdownList);
				break;
			case 1:
				String[] dz = { searchthis, "dz", fztmism,
						requestCode };
				loadPmList(ServerUrls.zzblCommonServiceUrlB,
						"queryZcydPmByPlOrDz", dz, dropdownWindow,
						dropdownList);
				break;
			case 2:
				String[] pl = { searchthis, "pl", fztmism,
						requestCode };
				loadPmList(ServerUrls.zzblCommonServiceUrlB,
						"queryZcydPmByPlOrDz", pl, dropdownWindow,
						dropdownList);
				break;
			}

			// Setting the field text below re-enters the text watcher and sends a new query for
			// the picked name; the dismiss after it closes the popup that query reopened.
			dropdownList.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adapterView, View view,
						int position, long id) {
					PingMinBean pm = (PingMinBean) adapterView
							.getItemAtPosition(position);
					// 更改输入框的内容
					editText.setText(pm.getPMHZ());
					selectedPm = pm.getPMHZ();
					selectedDm = pm.getDM();
					// 关闭弹框
					dropdownWindow.dismiss();
				}
			});
		}
	}

	/**
	 * 包装建议
	 */
	private void showBzSuggestions(final EditText editText, String searchthis) {
		// Unlike the name field, packing suggestions need no header data, only bzEnabled.
		if (searchthis.equals("")) {
			bzDropdownWindow.dismiss();
		} else {
			bzDropdownWindow.setWidth(400);
			bzDropdownWindow.showAsDropDown(editText, 0, 20);
			int getRan = (int) (Math.random() * 10000);
			requestCode = "" + getRan;

			String[] dd = { searchthis, requestCode };
			loadBzList(ServerUrls.zzblCommonServiceUrlB, "getAllBz", dd,
					bzDropdownWindow, bzDropdownList);
		}

		// The item listener is set even for an empty search, so the last shown list stays tappable
		// until the popup closes.
		bzDropdownList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long id) {
				PingMinBean pb = (PingMinBean) adapterView
						.getItemAtPosition(position);
				// 更改输入框的内容
				editText.setText(pb.getPMHZ());
				// selectedBzDm is later sent as the packing code; it stays null until an entry is
				// picked.
				selectedBz = pb.getPMHZ();
				selectedBzDm = pb.getDM();
				// 关闭弹框
				bzDropdownWindow.dismiss();
			}
		});
	}

	/**
	 * 品名接口
	 */
	private void loadPmList(String serviceUrl, String methodName,
			String[] params, final PopupWindow popup,
			final ListView listview) {
		serviceUtils1.getDataFromServer(serviceUrl, methodName, params,
				new ResponesInterface1() {
					@Override
					public void onResponse(String responseString) {
						String jsonString = responseString.substring(8,
								responseString.length());
						JSONObject json;
						try {
							json = new JSONObject(jsonString);
							boolean isSuccess = (Boolean) json.get("isSuccess");
							if (isSuccess) {

								Object code = json.get("code");
								// A reply whose code differs from the latest token is dropped
								// without touching the popup, so only the newest keystroke's
								// results are shown.
								if (code.equals(requestCode)) {
									JSONArray array = json
											.getJSONArray("object");
									// An empty result closes the popup instead of showing an empty
									// list.
									if (array.length() > 0) {
										pmList = new ArrayList<PingMinBean>();

										for (int i = 0; i < array.length(); i++) {
											PingMinBean pm = new PingMinBean();
											JSONObject object = array
													.getJSONObject(i);
											pm.setIFSZJF(object
													.optString("IFSZJF"));
											pm.setYSTZ(object.optString("YSTZ"));
											// getString makes MC and DM required; an entry missing
											// either throws JSONException, which abandons the
											// whole reply, while IFSZJF and YSTZ default to empty
											// strings.
											pm.setPMHZ(object.getString(
													"MC"));
											pm.setDM(object.getString(
													"DM"));

											pmList.add(pm);
										}
										runOnUiThread(new Runnable() {
											private PinMinAdapter pinMinAdapter;

											@Override
											public void run() {
												synchronized (this) {
													if (pmList != null) {
														// A new adapter is built for each reply rather than
														// updating the old one.
														pinMinAdapter = new PinMinAdapter(
																pmList,
																WplistActivity.this,
																false);
														listview.setAdapter(pinMinAdapter);
														pinMinAdapter
																.notifyDataSetChanged();
													}
												}
											}
										});

									} else {
										popup.dismiss();
									}
								}
							} else {
								// A failed query closes the popup and empties the cached list.
								popup.dismiss();
								if (pmList != null) {
									pmList.clear();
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

	/**
	 * 包装接口
	 */
	private void loadBzList(String serviceUrl, String methodName,
			String[] params, final PopupWindow popup,
			final ListView listview) {
		serviceUtils1.getDataFromServer(serviceUrl, methodName, params,
				new ResponesInterface1() {
					@Override
					public void onResponse(String responseString) {
						String jsonString = responseString.substring(8,
								responseString.length());
						JSONObject json;
						try {
							json = new JSONObject(jsonString);
							boolean isSuccess = (Boolean) json.get("isSuccess");
							if (isSuccess) {
								Object code = json.get("code");
								if (code.equals(requestCode)) {
									JSONArray array = json
											.getJSONArray("object");
									if (array.length() > 0) {
										bzList = new ArrayList<PingMinBean>(); 
										for (int i = 0; i < array.length(); i++) {
											PingMinBean pb = new PingMinBean();
											JSONObject object = array
													.getJSONObject(i);
											// Packing entries carry only the name and code; both
											// are required.
											pb.setPMHZ(object.getString(
													"MC"));
											pb.setDM(object.getString(
													"DM"));

											bzList.add(pb);
										}
										runOnUiThread(new Runnable() {
											private PinMinAdapter pinMinAdapter;

											@Override
											public void run() {
												synchronized (this) {
													if (bzList != null) {
														pinMinAdapter = new PinMinAdapter(
																bzList,
																WplistActivity.this,
																false);
														listview.setAdapter(pinMinAdapter);
														pinMinAdapter
																.notifyDataSetChanged();
													}
												}
											}
										});

									} else {
										popup.dismiss();
									}
								}
							} else {
								popup.dismiss();
								if (bzList != null) {
									bzList.clear();
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void ErrorListener(String arg0) {
					}
				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.save_bt:
			validateAndSubmit();
			break;
		case R.id.cancle_bt:
			// Cancel clears the inputs only; the picked names and codes stay set, and the header
			// and list are untouched.
			pmEdit.setText("");
			bzEdit.setText("");
			jsEdit.setText("");
			zlEdit.setText("");
			tjEdit.setText("");
			jgEdit.setText("");
			contentEdit.setText("");
			break;
		default:
			break;
		}
	}

	/**
	 * 校验参数并保存
	 */
	private void validateAndSubmit() {
		// Only emptiness is checked here. zl, tj and jg are later read with Integer.parseInt, so a
		// value like "1.5" or one beyond int range is refused with a toast there. The 4-digit limit
		// in the message is not checked.
		if (TextUtils.isEmpty(jsEdit.getText().toString())) {
			// Each check returns early, so only the first empty required field is reported.
			showToast("件数为必填项且最大为4位整数");
			return;
		}
		if (TextUtils.isEmpty(zlEdit.getText().toString())) {
			showToast("重量为必填项且只能填写数字");
			return;
		}
		// Price is required only when bjFlag is true.
		if (bjFlag && TextUtils.isEmpty(jgEdit.getText().toString())) {
			showToast("订单选择了保价，货物价格必须填写且为数字");
			return;
		}
		buildAndSubmit();
	}

	/**
	 * 生成参数并访问接口
	 */
	private void buildAndSubmit() {
		// The text typed in the name and packing fields is sent as the names, and the codes come
		// from the last popup picks.
		Wpqditem bo = new Wpqditem();
		bo.setLjdm(ljdm);
		bo.setYdid(ydid);
		bo.setHwbzhz(bzEdit.getText().toString());
		bo.setHwbz(selectedBzDm);
		bo.setPm(selectedDm);
		bo.setHzpm(pmEdit.getText().toString());
		// Count is sent as typed text and is not parsed, unlike weight, volume and price.
		bo.setHwjs(jsEdit.getText().toString());
		try {
			if (!TextUtils.isEmpty(zlEdit.getText().toString())) {
				// A parse failure in any field stops the submit before the request is made, e.g.
				// weight "12" with volume "2.5" sends nothing.
				int zl_ = Integer.parseInt(zlEdit.getText().toString());
				bo.setHwzl(zl_);
			}
			if (!TextUtils.isEmpty(tjEdit.getText().toString())) {
				int tj_ = Integer.parseInt(tjEdit.getText().toString());
				bo.setHwtj(tj_);
			}
			if (!TextUtils.isEmpty(jgEdit.getText().toString())) {
				int jg_ = Integer.parseInt(jgEdit.getText().toString());
				bo.setHwjg(jg_);
			}
		} catch (NumberFormatException e) {
			showToast("重量、体积和价格只能填写整数");
			return;
		}
		// An empty note is left unset, so Gson leaves it out of the JSON.
		if (!TextUtils.isEmpty(contentEdit.getText().toString())) {
			bo.setHwmemo(contentEdit.getText().toString());
		}
		String submitParam = gson.toJson(bo);
		submitWpqd(ServerUrls.dzhwWebServiceUrl, "submitWpqd",
				new String[] { submitParam });
	}

	/**
	 * 保存接口
	 */

	private void submitWpqd(String serviceUrl, String methodName,
			String[] params) {
		serviceUtils.getDataFromServer(serviceUrl, methodName, params,
				new ResponesInterface() {
					@Override
					public void onResponse(String responseString) {
						String jsonString = responseString.substring(8,
								responseString.length());
						JSONObject json;
						try {
							json = new JSONObject(jsonString);
							boolean isSuccess = (Boolean) json.get("isSuccess");
							if (isSuccess) {
								// The list reloads about 500 ms after a successful save.
								Handler handler = new Handler();
								Runnable r = new Runnable() {
									public void run() {
										runOnUiThread(new Runnable() {
											@Override
											public void run() {
												loadSubmittedItems();
											}
										});
									}
								};
								handler.postDelayed(r, 500);

								// The form is cleared after the reload is scheduled; clearing the
								// name and packing fields runs their text watchers, which close
								// any open popup.
								pmEdit.setText("");
								bzEdit.setText("");
								jsEdit.setText("");
								zlEdit.setText("");
								tjEdit.setText("");
								jgEdit.setText("");
								contentEdit.setText("");

								// Both branches show the server's "message" as given, so it must
								// be present as a string or the cast or lookup fails.
								String message = (String) json.get("message");
								showToast(message);
							} else {
								String message = (String) json.get("message");
								showToast(message);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void ErrorListener(String error) {
						showToast("网络连接失败");
					}
				});
	}

	/**
	 * 删除接口
	 */
	private void deleteWpqd(String serviceUrl, String methodName,
			String[] params) {
		serviceUtils.getDataFromServer(serviceUrl, methodName, params,
				new ResponesInterface() {
					@Override
					public void onResponse(String responseString) {
						String jsonString = responseString.substring(8,
								responseString.length());
						JSONObject json;
						try {
							json = new JSONObject(jsonString);
							boolean isSuccess = (Boolean) json.get("isSuccess");
							if (isSuccess) {
								Handler handler = new Handler();
								Runnable r = new Runnable() {
									public void run() {
										runOnUiThread(new Runnable() {
											@Override
											public void run() {
												loadSubmittedItems();
											}
										});
									}
								};
								// A successful delete only reloads the list, with no message
								// shown.
								handler.postDelayed(r, 500);
							} else {
								showToast("网络连接失败");
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void ErrorListener(String error) {
						showToast("网络连接失败");
					}
				});
	}

	/**
	 * Draws wpqdItems, one row per saved item, and sends a delete request from each row's button.
	 */
	class WpqdAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// Reads the field on each call, so a list replaced by queryWpqdList is picked up on
			// the next notifyDataSetChanged.
			return wpqdItems.size();
		}

		@Override
		public Object getItem(int position) {
			return wpqdItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View view, ViewGroup parent) {
			// A recycled row keeps its ViewHolder in the view tag, so findViewById runs only when
			// a row is first inflated.
			ViewHolder holder = null;
			if (view == null) {
				view = View.inflate(WplistActivity.this, R.layout.qditem, null);
				holder = new ViewHolder();
				holder.pmText = (TextView) view.findViewById(R.id.pm_tv);
				holder.bzText = (TextView) view.findViewById(R.id.bz_tv);
				holder.jsText = (TextView) view.findViewById(R.id.js_tv);
				holder.zlText = (TextView) view.findViewById(R.id.zl_tv);
				holder.tjText = (TextView) view.findViewById(R.id.tj_tv);
				holder.jgText = (TextView) view.findViewById(R.id.hwjg_tv);
				holder.memoText = (TextView) view.findViewById(R.id.jishi_tv);
				holder.delButton = (Button) view.findViewById(R.id.del_but);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			// Every null field is shown as empty text so a recycled row never keeps the previous
			// item's value.
			if (wpqdItems.get(position).getHzpm() != null) {
				holder.pmText.setText(wpqdItems.get(position).getHzpm());
			} else {
				holder.pmText.setText("");
			}
			if (wpqdItems.get(position).getHwbzhz() != null) {
				holder.bzText.setText(wpqdItems.get(position).getHwbzhz());
			} else {
				holder.bzText.setText("");
			}
			if (wpqdItems.get(position).getHwjs() != null) {
				holder.jsText
						.setText(wpqdItems.get(position).getHwjs() + "");
			} else {
				holder.jsText.setText("");
			}
			if (wpqdItems.get(position).getHwzl() != null) {
				// Numbers are turned into text by appending "", e.g. 12 becomes "12".
				holder.zlText.setText(wpqdItems.get(position).getHwzl() + "");
			} else {
				holder.zlText.setText("");
			}
			if (wpqdItems.get(position).getHwtj() != null) {
				holder.tjText.setText(wpqdItems.get(position).getHwtj() + "");
			} else {
				holder.tjText.setText("");
			}
			if (wpqdItems.get(position).getHwjg() != null) {
				holder.jgText.setText(wpqdItems.get(position).getHwjg() + "");
			} else {
				holder.jgText.setText("");
			}
			if (wpqdItems.get(position).getHwmemo() != null) {
				holder.memoText.setText(wpqdItems.get(position).getHwmemo());
			} else {
				holder.memoText.setText("");
			}
			// A new listener is set on each bind so the captured position matches the row's
			// current item.
			holder.delButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Wpqditem bo = new Wpqditem();
					bo.setLjdm(ljdm);
					// Only the district code and the item id are sent to delete one item.
					bo.setWpqdid(wpqdItems.get(position).getWpqdid());
					String param = gson.toJson(bo);
					deleteWpqd(ServerUrls.dzhwWebServiceUrl, "deleteWpqd",
							new String[] { param });
				}
			});
			return view;
		}
	}

	/**
	 * Caches one row's child views in the row's tag.
	 */
	class ViewHolder {
		TextView pmText;
		TextView bzText;
		TextView jsText;
		TextView zlText;
		TextView tjText;
		TextView jgText;
		TextView memoText;
		Button delButton;
	}

	/**
	 * All user messages here are short toasts built on this activity.
	 */
	public void showToast(String str) {
		Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
	}
}
