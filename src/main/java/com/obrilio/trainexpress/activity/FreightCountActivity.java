/*
 * Runs a rail freight cost query screen. As the user types, each of the three fields (origin
 * station, destination station, cargo name) fetches suggestions from a web service, and tapping a
 * suggestion stores its name and codes in the mSelected fields. Six checkboxes set 0/1 flags, and
 * each extra flag can only be set while its parent box is checked. The button checks a locally
 * drawn verification code and drops field text that was not picked from a list. It then serialises
 * the picks and flags with Gson and sends them to the same service, and a non-empty result list
 * goes to FreightCountResultActivity. Suggestion requests share requestId and mSuggestions, so
 * only the reply to the latest request is shown.
 */
package com.obrilio.trainexpress.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.adapter.PinMinAdapter;
import com.obrilio.trainexpress.domain.PingMinBean;
import com.obrilio.trainexpress.domain.YFCXbean;
import com.obrilio.trainexpress.domain.YfcxResultBean;
import com.obrilio.trainexpress.utils.Code;
import com.obrilio.trainexpress.utils.ConstansMethodName;
import com.obrilio.trainexpress.utils.HeightofListView;
import com.obrilio.trainexpress.utils.RequestWebServiceUtils;
import com.obrilio.trainexpress.utils.RequestWebServiceUtils1;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for both the query button and the verification code image; onClick
 * tells them apart by view id.
 */
public class FreightCountActivity extends Activity implements View.OnClickListener {

	private EditText fhczET;// 发货车站输入框
	private EditText dhczET;// 到货车站输入框
	private EditText hwpmET;// 货物品名输入框
	private TextView fzNoticeTV;//发站提示文本
	private TextView dzNoticeTV;//到站提示文本
	private TextView pmNoticeTV;//品名提示文本
	
	private CheckBox tlzxCB;//铁路专线复选框1
	private CheckBox smqhCB;//市县区划复选框1
	private CheckBox tlzx1CB;//铁路专线复选框2
	private CheckBox shsmCB;//市县区划复选框2
	private CheckBox smzcCB;//市县站场复选框1
	private CheckBox smxcCB;//市县乡场复选框2
	
	private EditText identifyCodeET;//验证码输入框
	private ImageView iv_showCodeIV;//验证码图片
	/**
	 * Replaced whenever a new image is drawn, and always kept in lower case.
	 */
	private String code;//验证码字符串
	
	private ListView fhczLV;//发站推荐列表
	private ListView dhczLV;//到站推荐列表
	private ListView hwpmLV;//品名推荐列表
	/**
	 * Shared by all three suggestion lists: it is emptied on each keystroke and replaced by a new
	 * list when a reply with the current requestId arrives.
	 */
	private List<PingMinBean> mSuggestions;//推荐结果集合
	
	/**
	 * Set only when a list item is tapped; a field's text must equal its picked name to count, so
	 * typed text alone is never sent.
	 */
	private String mSelectedOrigName;//被选择的发站汉字站名
	private String mSelectedOrigDbm;//被选择的发站代表码
	private String mSelectedOrigLjdm;//被选择 的发站逻辑代码
	private String mSelectedDestName;//被选择的到站汉字站名
	private String mSelectedDestDbm;//被选择的到站代表码
	private String mSelectedDestLjdm;//被选择的到站逻辑代码
	private String mSelectedCargoName;//被选择的品名
	private String mSelectedCargoCode;//被选择的品名代码
	
	private String requestId;//请求码(进行请求之前生成，返回值与这个值相同时，才进行JSON解析)
	
	private Button beginBT;//开始货运查询按钮
	/**
	 * Each flag mirrors its checkbox as 0 or 1, and onClick sends it as the string "0" or "1".
	 */
	private int originTrainFlag = 0;//始发铁路专线标记
	private int originSameStationFlag = 0;//始发市县区划标记
	private int originSameStationExtraFlag = 0 ;//始发市县站场乡场标记
	private int destTrainFlag = 0;//到达铁路专线标记
	private int destSameStationFlag = 0;// 到达市县区划标记
	private int destSameStationExtraFlag = 0;// 到达市县站场乡场标记
	//1：发站   2：到站
	private int searchTarget;//标记输入的是发站还是到站
	private RequestWebServiceUtils1 requestFreight;//请求发站、到站和品名推荐的封装类
	private RequestWebServiceUtils requestCargoName;//请求运费查询结果的封装类
	private Gson gson;//将请求参数转为JSON

	/**
	 * One endpoint serves the suggestions and the freight query; the method name passed with each
	 * request picks the operation.
	 */
	private static final String url = "http://hyfw.95306.cn/Hywsyyt/services/YfcxWebService";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initViews must run before bindTextWatchers, because the watchers use the EditText,
		// ListView and notice fields that initViews assigns.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.freightcount);
		initViews();
		bindTextWatchers();
	}

	/**初始化控件**/
	private void initViews() {
		// Both request helpers are created here, before any text or click listener that calls them
		// can fire.
		gson = new Gson();
		requestFreight = new RequestWebServiceUtils1(this);
		requestCargoName = new RequestWebServiceUtils(this);
		// 发站，到站，品名 输入框
		fhczET = (EditText) findViewById(R.id.fhcz_et);
		dhczET = (EditText) findViewById(R.id.dhcz_et);
		hwpmET = (EditText) findViewById(R.id.hwpm_et);
		//下面的提示文字
		fzNoticeTV = (TextView) findViewById(R.id.fznotice_tv);
		dzNoticeTV = (TextView) findViewById(R.id.dznotice_tv);
		pmNoticeTV = (TextView) findViewById(R.id.pmnotice_tv);
		// 推荐地名和品类的列表
		fhczLV = (ListView) findViewById(R.id.fhcz_lv);
		dhczLV = (ListView) findViewById(R.id.dhcz_lv);
		hwpmLV = (ListView) findViewById(R.id.hwpm_lv);
		//发站的铁路专线复选框1
		tlzxCB = (CheckBox) findViewById(R.id.tlzx_cb);
		tlzxCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
				if (isChecked) {
					originTrainFlag = 1;
				} else {
					originTrainFlag = 0;
				}
			}
		});
		//发站的市县区划复选框1
		smqhCB = (CheckBox) findViewById(R.id.smqh_cb);
		// The listener reads smzcCB, which is assigned a few lines below; that works because it
		// only runs on a check change, after initViews has returned.
		smqhCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
				if (isChecked) {
					//依赖于市县区划复选框1（只有在市县区划复选框被勾选时，市县站场乡场的复选框才会显示）
					smzcCB.setVisibility(View.VISIBLE);
					originSameStationFlag = 1;
				} else {
					// Unchecking hides and resets the dependent box, so its extra flag cannot stay
					// 1 while the parent flag is 0; setChecked(false) also runs smzcCB's own
					// listener, which sets the same 0.
					originSameStationFlag = 0;
					smzcCB.setVisibility(View.GONE);
					smzcCB.setChecked(false);
					originSameStationExtraFlag = 0;
				}
			}
		});
		//发站的市县站场乡场复选框1
		smzcCB = (CheckBox) findViewById(R.id.smzc_cb);
		smzcCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
				if (isChecked) {
					originSameStationExtraFlag = 1;
				} else {
					originSameStationExtraFlag = 0;
				}
			}
		});
		//到站的铁路专线复选框2
		tlzx1CB = (CheckBox) findViewById(R.id.tlzx1_cb);
		tlzx1CB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
				if (isChecked) {
					destTrainFlag = 1;
				} else {
					destTrainFlag = 0;
				}
			}
		});
		//到站的市县区划复选框2
		shsmCB = (CheckBox) findViewById(R.id.shsm_cb);
		// Follows the same parent/child rule as the origin pair, with smxcCB as the dependent box
		// and destSameStationExtraFlag as its flag.
		shsmCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
				if (isChecked) {
					smxcCB.setVisibility(View.VISIBLE);
					destSameStationFlag = 1;
				} else {
					destSameStationFlag = 0;
					smxcCB.setVisibility(View.GONE);
					smxcCB.setChecked(false);
					destSameStationExtraFlag = 0;
				}
			}
		});
		//到站的市县乡区复选框2
		smxcCB = (CheckBox) findViewById(R.id.smxc_cb);
		smxcCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
				if (isChecked) {
					destSameStationExtraFlag = 1;
				} else {
					destSameStationExtraFlag = 0;
				}
			}
		});
		
		//验证码
		iv_showCodeIV = (ImageView) findViewById(R.id.iv_showCode);
		// The code string is read right after the bitmap is drawn and lower-cased, so that onClick
		// can compare it.
		iv_showCodeIV.setImageBitmap(Code.getInstance().createBitmap());
		code = Code.getInstance().getCode().toLowerCase();
		// A tap on the image goes to onClick, which draws a new image and reads a new code.
		iv_showCodeIV.setOnClickListener(this);
		identifyCodeET = (EditText) findViewById(R.id.identify_code_et);

		// 查询货运按钮
		beginBT = (Button) findViewById(R.id.bigin_bt);
		beginBT.setOnClickListener(this);
	}

	/**为发站，到站，品名的EditText添加文字监听**/
	private void bindTextWatchers(){
		/**发站文字监听**/
		fhczET.addTextChangedListener(new SearchTextWatcher());
		// On losing focus, text that does not equal the last picked name is wiped; a partial name
		// typed without tapping a suggestion leaves the field empty, and with no pick yet (null)
		// any text is cleared.
		fhczET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(!hasFocus){
					//焦点移出时，若文字不是被选择的站名，清空输入框
					if(!fhczET.getText().toString().equals(mSelectedOrigName)){
						fhczET.setText("");
					}
					//焦点移出时，站名显示框隐藏
					fhczLV.setVisibility(View.GONE);
					fzNoticeTV.setVisibility(View.VISIBLE);
				}
				
			}
		});
		/**到站文字监听**/
		dhczET.addTextChangedListener(new SearchTextWatcher());
		dhczET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(!hasFocus){
					if(!dhczET.getText().toString().equals(mSelectedDestName)){
						dhczET.setText("");
					}
					dhczLV.setVisibility(View.GONE);
					dzNoticeTV.setVisibility(View.VISIBLE);
				}
			}
		});
		/**品名文字监听**/
		hwpmET.addTextChangedListener(new SearchTextWatcher());
		hwpmET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(!hasFocus){
					if(!hwpmET.getText().toString().equals(mSelectedCargoName)){
						hwpmET.setText("");
					}
					hwpmLV.setVisibility(View.GONE);
					pmNoticeTV.setVisibility(View.VISIBLE);
				}
			}
		});
	}
	
	
	/**发站、到站、品名EditText中文字输入监听器**/
	class SearchTextWatcher implements TextWatcher {
		//输入后，判断是哪个输入框在输入，然后在进行请求
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
				// One watcher instance type serves all three fields and does not know which one
				// changed, so it picks the branch by which field currently has focus; a change
				// while none of them has focus starts no request.
				if(fhczET.hasFocus()){
					//应在请求前清空集合
					if (mSuggestions != null) {
						// The list is emptied before each request; the reply installs a fresh list
						// rather than refilling this one.
						mSuggestions.clear();
					}
					searchTarget = 1;//标记在发站输入
					//显示地名列表和发站到站的提示文字
					showPlaceSuggestions(s,fhczLV,fhczET,fzNoticeTV);
				}else if(dhczET.hasFocus()){
					if (mSuggestions != null) {
						mSuggestions.clear();
					}
					searchTarget = 2;//标记在到站文本框中输入
					showPlaceSuggestions(s,dhczLV,dhczET,dzNoticeTV);
					
				}else if(hwpmET.hasFocus()){
					if (mSuggestions != null) {
						mSuggestions.clear();
					}
					// Cargo input leaves searchTarget unchanged, because only the place lists read
					// it.
					showCargoSuggestions(s, hwpmLV, hwpmET,pmNoticeTV);
				}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	}
	@Override
	public void onClick(View v) {
		String codeReq = identifyCodeET.getText().toString();
		
		switch (v.getId()) {
		//开始货运查询
		case R.id.bigin_bt:
			// Empty input is rejected before the comparison, so no new code is drawn in that case.
			if ("".equals(codeReq)) {
				Toast.makeText(FreightCountActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
				return;
			}
			// The comparison ignores case, so "aB3x" matches a stored "ab3x"; a mismatch draws a
			// new image and code, and the user must read and type it again.
			if (!codeReq.equalsIgnoreCase(code)) {
				Toast.makeText(FreightCountActivity.this, "请输入正确验证码", Toast.LENGTH_SHORT).show();
				iv_showCodeIV.setImageBitmap(Code.getInstance().createBitmap());
				code = Code.getInstance().getCode().toLowerCase();
				return;
			}
			//输入框的值和被选择的值不相等时，清空输入框
			if (!fhczET.getText().toString().equals(mSelectedOrigName)) {
				fhczET.setText("");
			}
			if (!dhczET.getText().toString().equals(mSelectedDestName)) {
				dhczET.setText("");
			}
			if (!hwpmET.getText().toString().equals(mSelectedCargoName)) {
				hwpmET.setText("");
			}
			//若没有发站、到站、货品名，提醒用户输入
			if (TextUtils.isEmpty(fhczET.getText().toString())) {
				Toast.makeText(FreightCountActivity.this, "请输入发货车站",
						Toast.LENGTH_SHORT).show();
				return;
			}
			if (TextUtils.isEmpty(dhczET.getText().toString())) {
				Toast.makeText(FreightCountActivity.this, "请输入到货车站",
						Toast.LENGTH_SHORT).show();
				return;
			}
			if (TextUtils.isEmpty(hwpmET.getText().toString())) {
				Toast.makeText(FreightCountActivity.this, "请输入品名",
						Toast.LENGTH_SHORT).show();
				return;
			}
			// 添加请求参数
			YFCXbean freightBean = new YFCXbean();
			freightBean.setFz(mSelectedOrigDbm);
			freightBean.setFzhzzm(fhczET.getText().toString());
			freightBean.setDzhzzm(dhczET.getText().toString());
			freightBean.setDz(mSelectedDestDbm);
			freightBean.setPm(mSelectedCargoCode);
			freightBean.setHwpm(mSelectedCargoName);
			// A checked origin same-area box gives fsmbj "1", and an unchecked one gives "0".
			freightBean.setFsmbj("" + originSameStationFlag);
			freightBean.setDsmbj("" + destSameStationFlag);
			freightBean.setFzcbj("" + originTrainFlag);
			freightBean.setDzcbj("" + destTrainFlag);
			freightBean.setDsmzxbj(destSameStationExtraFlag + "");
			freightBean.setFsmzxbj(originSameStationExtraFlag + "");
			// The whole bean becomes one JSON string, which is the only service parameter.
			String json = gson.toJson(freightBean);
			String[] req = { json };
			// 发送请求
			queryFreightResults(url, ConstansMethodName.yfchQuery, req);
			break;
		case R.id.iv_showCode:
			//更换验证码
			iv_showCodeIV.setImageBitmap(Code.getInstance().createBitmap());
			code = Code.getInstance().getCode().toLowerCase();
			break;
		default:
			break;
		}
	}
	/**显示发站到站推荐，并进行JSON解析和显示**/
	private void showPlaceSuggestions(CharSequence cs, final ListView lv,final EditText et,final TextView notice) {
		// Empty text hides the list and shows the hint without sending a request.
		if ("".equals(cs.toString())) {
			lv.setVisibility(View.GONE);
			notice.setVisibility(View.VISIBLE);
		} else {
			lv.setVisibility(View.VISIBLE);
			notice.setVisibility(View.GONE);
			//生成0到9999的随机数作为请求码，返回的code与其相同时才解析
			requestId = (int)(Math.random() * 10000) + "";
			// The typed text and the new requestId are the two parameters; a Math.random() of
			// 0.04217 gives "421", and replies to earlier keystrokes no longer match.
			requestPlaceList(url, "getSzjfZdZmHwkyLjm", new String[] {cs.toString(), requestId }, lv);
			//发站到站列表项点击监听
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					PingMinBean bean = (PingMinBean) parent
							.getItemAtPosition(position);
					//将点击项的名字赋值给EditText，将被选中地名记录
					et.setText(bean.getHZZM());
					// searchTarget is read at tap time, so it reflects the station field that last
					// had focus while the user typed.
					if(searchTarget == 1){//如果是在发站推荐点了某项，就记录被选择的发站信息
						mSelectedOrigName = bean.getHZZM();
						mSelectedOrigDbm = bean.getDBM();
						mSelectedOrigLjdm = bean.getLJDM();
					}else{//否则记录被选择的到站信息
						mSelectedDestName = bean.getHZZM();
						mSelectedDestDbm = bean.getDBM();
						mSelectedDestLjdm = bean.getLJDM();
					}
					//点中内容之后，让列表消失，提示文字显示
					lv.setVisibility(View.GONE);
					notice.setVisibility(View.VISIBLE);
				}
			});
		}
	}
	//显示品名推荐，并进行JSON解析和显示
	private void showCargoSuggestions(CharSequence cs,final ListView lv,//final：在匿名内部类中可以访问
			final EditText et, final TextView notice) {
		if ("".equals(cs.toString())) {
			lv.setVisibility(View.GONE);
			notice.setVisibility(View.VISIBLE);
		} else {
			lv.setVisibility(View.VISIBLE);
			notice.setVisibility(View.GONE);
			// Uses the same fresh-requestId rule as the station search; requestCargoList checks
			// the reply against it.
			requestId = (int)(Math.random() * 10000) + "";
			String[] params = new String[] {cs.toString(),requestId };
			requestCargoList(url, ConstansMethodName.queryPm, params, lv);
			//品名列表项点击监听
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					PingMinBean bean = (PingMinBean) parent
							.getItemAtPosition(position);
					// Both the name (PMHZ) and the code (DM) are saved, so onClick can compare the
					// name and send the code.
					et.setText(bean.getPMHZ());
					mSelectedCargoName = bean.getPMHZ();
					mSelectedCargoCode = bean.getDM();
					lv.setVisibility(View.GONE);
					notice.setVisibility(View.VISIBLE);
				}
			});
		}
	}

	/**请求发站到站列表**/
	private void requestPlaceList(String url, String methodName,
			String[] param, final ListView lv) {
		//请求数据
		requestFreight.getDataFromServer(url, methodName, param,
				new RequestWebServiceUtils1.ResponesInterface1() {
					// The first 8 characters of the reply are dropped before parsing; a reply
					// shorter than 8 characters throws in substring, which runs before the
					// JSONException catch.
					@Override
					public void onResponse(String result) {
						//去掉返回字符串的前8个字符
						String jsonString = result.substring(8, result.length());
						//success为1时解析列表
						try {
							JSONObject obj = new JSONObject(jsonString);
							// A reply is parsed only when its code is a JSON string equal to the
							// current requestId; answers to older keystrokes fail this test and
							// are dropped.
							if(obj.get("code").equals(requestId)){//判断requestId，然后再进行JSON解析
								// success must be the string "1", and any other value takes the
								// else branch.
								if ("1".equals(obj.get("success"))) {
									JSONArray rows = obj.getJSONArray("wlfwinfolist");
									// A new list object replaces mSuggestions instead of refilling
									// the old one.
									mSuggestions = new ArrayList<PingMinBean>();
									for(int i = 0;i<rows.length();i++){
										PingMinBean bean = new PingMinBean();
										JSONObject item = rows.getJSONObject(i);
										// getString throws JSONException if HZZM, DBM or LJDM is
										// missing, and that aborts the parse of the whole reply.
										bean.setHZZM(item.getString("HZZM"));
										bean.setDBM(item.getString("DBM"));
										bean.setLJDM(item.getString("LJDM"));
										mSuggestions.add(bean);
									}
									//在UI线程中显示推荐列表
									runOnUiThread(new Runnable() {
										private PinMinAdapter pmAdapter;
										@Override
										public void run() {
											synchronized (this) {
												if (mSuggestions != null) {
													// A new adapter is built for each reply; this call
													// passes true, while requestCargoList passes false.
													pmAdapter = new PinMinAdapter(
															mSuggestions,
															FreightCountActivity.this,true);
													lv.setAdapter(pmAdapter);
													pmAdapter.notifyDataSetChanged();
													// Called after setAdapter, so it works on the new
													// rows.
													HeightofListView.setListViewHeightBasedOnChildren(lv);
												}
											}
										}
									});
								}else{
									//无结果时隐藏列表并清空数据
									lv.setVisibility(View.GONE);
									if (mSuggestions != null) {
										mSuggestions.clear();
									}
								}
								
							}
						} catch (JSONException e) {
							// Parse errors are only printed, and the list keeps whatever it was
							// showing.
							e.printStackTrace();
						}
					}

					@Override
					public void ErrorListener(String e) {
					}
				});

	}

	/**请求发货查询结果**/
	private void queryFreightResults(String url, final String methodName,
			String[] param) {
		// Uses the other request helper and has no requestId check, so every reply is handled.
		requestCargoName.getDataFromServer(url, methodName, param,
				new RequestWebServiceUtils.ResponesInterface() {
					@Override
					public void onResponse(String result) {
						// Strips the same 8-character prefix as the suggestion replies.
						String jsonString = result.substring(8, result.length());
						try {
							JSONObject obj = new JSONObject(jsonString);
							if ("1".equals(obj.get("success"))) {
								JSONArray rows = obj.getJSONArray("wlfwinfolist");
								ArrayList<YfcxResultBean> resultBeans = new ArrayList<YfcxResultBean>();
								for(int i = 0;i < rows.length(); i++){
									YfcxResultBean bean = new YfcxResultBean();
									JSONObject item = rows.getJSONObject(i);//注：空值为“”
									// optString gives "" for a missing key instead of throwing,
									// unlike the getString calls in the suggestion parsers.
									bean.setName(item.optString("name"));
									bean.setPiece(item.optString("piece"));
									bean.setMdm(item.optString("mdm"));
									bean.setMdz(item.optString("mdz"));
									bean.setZdm(item.optString("zdm"));
									bean.setZdz(item.optString("zdz"));
									resultBeans.add(bean);
								}
								// An empty result list with success "1" opens nothing and shows no
								// message.
								if(resultBeans.size()>0){
									//将资费信息列表传到resultActivity进行展示
									Intent intent = new Intent(FreightCountActivity.this,FreightCountResultActivity.class);
									// The key "yfcxbean" must match the one
									// FreightCountResultActivity reads.
									intent.putExtra("yfcxbean", resultBeans);
									startActivity(intent);
								}
							}else{//在UI线程中提示
								// Any success value other than "1" shows the network failure toast
								// on the UI thread.
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										Toast.makeText(FreightCountActivity.this,
												"网络连接失败",
												Toast.LENGTH_SHORT).show();
									}
								});
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void ErrorListener(String e) {
					}
				});
	}
	
	/**请求品名列表**/
	private void requestCargoList(String url, final String methodName,
			String[] param, final ListView lv) {
		// Shares requestFreight and the requestId check with requestPlaceList; its rows carry DM
		// and MC instead of station fields.
		requestFreight.getDataFromServer(url, methodName, param,
				new RequestWebServiceUtils1.ResponesInterface1() {
					@Override
					public void onResponse(String result) {
						String jsonString = result.substring(8, result.length());
						try {
							JSONObject obj = new JSONObject(jsonString);
							if (obj.get("code").equals(requestId)){//判断requestId，然后再进行JSON解析
								if ("1".equals(obj.get("success"))) {
									JSONArray rows = obj.getJSONArray("wlfwinfolist");
									mSuggestions = new ArrayList<PingMinBean>();
									for(int i = 0;i<rows.length();i++){
										PingMinBean bean = new PingMinBean();
										JSONObject item = rows.getJSONObject(i);
										bean.setDM(item.getString("DM"));
										// MC is stored as PMHZ, which is the name shown in the
										// list and saved on selection.
										bean.setPMHZ(item.getString("MC"));
										mSuggestions.add(bean);
									}
									runOnUiThread(new Runnable() {
										private PinMinAdapter pmAdapter;

										@Override
										public void run() {
											synchronized (this) {
												if (mSuggestions != null) {
													pmAdapter = new PinMinAdapter(
															mSuggestions,
															FreightCountActivity.this,false);
													lv.setAdapter(pmAdapter);
													pmAdapter.notifyDataSetChanged();
													HeightofListView.setListViewHeightBasedOnChildren(lv);
												}
											}
										}
									});
								}else{
									//无结果时隐藏列表并清空数据
									lv.setVisibility(View.GONE);
									if (mSuggestions != null) {
										mSuggestions.clear();
									}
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
}
