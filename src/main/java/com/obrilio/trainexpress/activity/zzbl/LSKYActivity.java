/*
 * Collects a consignment order for scattered freight, checks it and posts it as JSON to a web
 * service. Station and goods-name fields autocomplete as the user types: each keystroke shows a
 * popup list, sends a lookup tagged with a random requestTag, and fills the list only from the
 * reply whose echoed code still matches that tag. Picking an entry stores its name and codes in
 * fields, and focus listeners clear any text that was typed but not picked. Province, city and
 * bureau buttons fetch lists into selection dialogs. Submit runs ordered checks, builds an
 * LskySubmit, asks for agreement, posts it and finishes on acknowledgement.
 */
package com.obrilio.trainexpress.activity.zzbl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.activity.ServerUrls;
import com.obrilio.trainexpress.adapter.PinMinAdapter;
import com.obrilio.trainexpress.domain.PingMinBean;
import com.obrilio.trainexpress.domain.announce.Luju;
import com.obrilio.trainexpress.domain.zzbl.lsky.LskySubmit;
import com.obrilio.trainexpress.utils.Code;
import com.obrilio.trainexpress.utils.Constant;
import com.obrilio.trainexpress.utils.RequestWebServiceUtils;
import com.obrilio.trainexpress.utils.RequestWebServiceUtils1;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 零散快运托运
 */
public class LSKYActivity extends Activity implements View.OnClickListener{
	/**
	 * Its text is the chosen date: validateAndSubmit treats the prompt text as "no date yet" and
	 * sends the text as it stands.
	 */
	private Button dateButton;			// 日期
	/**
	 * The four province and city buttons double as state: while they show the "==省==" or "==市=="
	 * placeholder they count as unselected, both for the transport-mode checks and when the order
	 * is built.
	 */
	private Button fromProvinceButton;	// 发货省
	private Button fromCityButton;		// 发货市
	private Button toProvinceButton;	// 送货省
	private Button toCityButton;		// 送货市
	private Button bureauButton;		// 所属铁路
	private Button customerTypeButton;	// 客户类型
	private Button negotiationButton;	// 商议事项按钮
	private Button queryButton;			// 查询
	private Button submitButton;		// 提交
	
	private int pickerYear, pickerMonth, pickerDay;
	
	/**
	 * Text in the two station fields only survives losing focus if it equals the name last picked
	 * from the popup (fzName or dzName); otherwise it is cleared and the matching TMISM value is
	 * reset to "".
	 */
	private EditText fzEditText;			// 发站
	private EditText dzEditText;			// 到站
	private EditText senderNameEt;		// 发货人名称
	private EditText senderPhoneEt;
	private EditText receiverNameEt;	// 收货人名称
	private EditText receiverPhoneEt;
	private EditText goodsNameEt1;		// 货物名称1
	private EditText totalWeightEt1;
	private EditText invoiceNameEt;
	private EditText taxpayerIdEt;
	private EditText invoiceAddressPhoneEt;
	private EditText bankAccountEt;
	/**
	 * Compared ignoring case against verifyCode at submit time.
	 */
	private EditText verifyCodeEt;
	private EditText goodsNameEt2;		// 货物名称2
	private EditText vipNoEt;
	private EditText senderContactEt;
	private EditText receiverContactEt;
	private EditText remark1Et;			// 备注1
	private EditText quantity1Et;
	private EditText declaredValue1Et;
	private EditText freightWeight1Et;
	private EditText ratedWeight1Et;
	private EditText length1Et;
	private EditText width1Et;
	private EditText height1Et;
	private EditText volume1Et;
	private EditText remark2Et;			// 备注2
	private EditText quantity2Et;
	private EditText totalWeight2Et;
	private EditText declaredValue2Et;
	private EditText freightWeight2Et;
	private EditText ratedWeight2Et;
	private EditText length2Et;
	private EditText width2Et;
	private EditText height2Et;
	private EditText volume2Et;
	private EditText pickupDistanceEt;
	private EditText pickupDistrictEt;
	private EditText pickupAddressEt;
	private EditText deliveryDistanceEt;
	private EditText deliveryDistrictEt;
	private EditText deliveryAddressEt;
	
	/**
	 * Each radio listener reacts only when its button becomes checked, so within a group only the
	 * newly checked button writes invoiceFlag or transportMode.
	 */
	private RadioButton invoiceNoRb;
	private RadioButton invoiceYesRb;
	private RadioButton doorToDoorRb;
	private RadioButton doorToStationRb;
	private RadioButton stationToDoorRb;
	private RadioButton stationToStationRb;
	private LinearLayout invoiceLayout;
	/**
	 * Submit is refused while this is unchecked, which is why the order always carries agree "1".
	 */
	private CheckBox agreementCheckBox;
	
	private ImageView codeImageView;
	/**
	 * Lower-cased copy of the code drawn on codeImageView; it is replaced whenever the image is
	 * redrawn: at startup, on tapping the image and on agreeing to submit.
	 */
	private String verifyCode;
	
	/**
	 * One list view, one popup and one result list (dzAddressList) serve both station fields;
	 * activeEditText records which field currently owns them.
	 */
	private ListView addressListView;
	private ListView goodsListView;
	
	private String transportMode = "3";	// 发货方式：0：门到门，1：门到站，2：站到门，3：站到站
	private String invoiceFlag = "0";	// 是否需要发票  0：不需要，1：需要
	
	/**
	 * The chosen position, not the label, is sent: customerTypeIndex holds it as a string and
	 * starts at "0", the first entry.
	 */
	final String[] customerTypes = new String[]{"个人","生产企业","铁路物流","社会物流"};
	private String customerTypeIndex = "0";
	/**
	 * Paired by position with negotiationCodes; both arrays have 13 entries, so a dialog index
	 * always has a code.
	 */
	final String[] negotiationItems = new String[]{"无","冷藏保温","危险、污秽品","单件1.5吨以上","超过50公里接取送达","单件体积大于3立方米","超轻泡货物","易碎、贵重","活动物","上门装卸","未包装的散堆装","国际联运","物流总包"};
	final String[] negotiationCodes = new String[]{"-1","001","002","003","004","005","006","007","008","009","010","011","012"};
	private String negotiationCode = "-1";
	
	/**
	 * Created once in onCreate and reused; the search methods only show, resize or dismiss them.
	 */
	private PopupWindow addressPopup;
	private PopupWindow goodsPopup;
	
	/**
	 * Used for region, bureau and order requests; the autocomplete lookups go through wsRequester1
	 * instead.
	 */
	private RequestWebServiceUtils wsRequester;
	
	/**
	 * Holds the latest station lookup results for whichever station field is active; a fresh list
	 * replaces it on each non-empty reply and it is cleared on every keystroke in either field.
	 */
	private List<PingMinBean> dzAddressList;
	private List<PingMinBean> goodsList;
	private PingMinBean fzBean;
	private PingMinBean dzBean;
	/**
	 * Set only by picking from the popup; the focus listener compares the field text with it, and
	 * a null value means nothing has been picked, so any text is cleared.
	 */
	private String fzName;
	private String dzName;
	/**
	 * TMISM and DBM values of the picked stations are sent with the order; the TMISM values are
	 * reset to "" when the focus listener rejects the typed text.
	 */
	private String dzTmism;
	private String fzTmism;
	private String dzDbm;
	private String fzDbm;
	/**
	 * Filled either from the picked fz station or from the bureau dialog, whichever happened last,
	 * and sent as BureauSourceId.
	 */
	private String bureauCode;
	/**
	 * Shared by station and goods lookups, so a new lookup of either kind makes any earlier reply
	 * stale; each reply is applied only if its "code" equals this value.
	 */
	private String requestTag;
	private RequestWebServiceUtils1 wsRequester1;
	/**
	 * Picked goods names are used only by the focus listeners to reject unpicked text; the codes
	 * are what is sent with the order.
	 */
	private String goodsName1;
	private String goodsName2;
	private String goodsCode1;
	private String goodsCode2;
	/**
	 * Serializes the finished LskySubmit into the single string parameter of addLskyOrder.
	 */
	private Gson orderSerializer;
	
	/**
	 * Province codes are the parameter for the city request, so a city cannot be requested until
	 * the matching province is picked.
	 */
	private String fromProvinceCode;
	private String fromCityCode;
	private String toProvinceCode;
	private String toCityCode;
	
	private EditText activeEditText;	// 正在联想输入的站名输入框
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lsky_activity);
		
		// initViews must run first, since the popup and listener setup below use the views and
		// requesters it assigns.
		initViews();	// 初始化控件
		initAddressPopup();	// 配送信息部分
		initGoodsPopup();	// 物品名称部分
		initInputListeners();	// 添加事件监听
		initRadioListeners();	// 各单选框事件监听
	}
	
	/**
	 * Looks up every widget, creates both requesters and the Gson instance, and registers this
	 * activity as the click handler for the buttons and the code image.
	 */
	private void initViews(){
		wsRequester = new RequestWebServiceUtils(this);
		wsRequester1 = new RequestWebServiceUtils1(this);
		orderSerializer = new Gson();
		
		codeImageView = (ImageView) findViewById(R.id.iv_showCode);
		dateButton = (Button) findViewById(R.id.fyrq_bt);
		fromProvinceButton = (Button) findViewById(R.id.fsheng_bt);
		fromCityButton = (Button) findViewById(R.id.fshi_bt);
		toProvinceButton = (Button) findViewById(R.id.dsheng_bt);
		toCityButton = (Button) findViewById(R.id.dshi_bt);
		bureauButton = (Button) findViewById(R.id.sslj_bt);
		customerTypeButton = (Button) findViewById(R.id.khlx_bt);
		negotiationButton = (Button) findViewById(R.id.sysx_bt);
		queryButton = (Button) findViewById(R.id.cx_bt);
		submitButton = (Button) findViewById(R.id.submit_bt);

		// 添加事件监听
		dateButton.setOnClickListener(this);
		fromProvinceButton.setOnClickListener(this);
		fromCityButton.setOnClickListener(this);
		toProvinceButton.setOnClickListener(this);
		toCityButton.setOnClickListener(this);
		bureauButton.setOnClickListener(this);
		customerTypeButton.setOnClickListener(this);
		negotiationButton.setOnClickListener(this);
		queryButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		// The first verification code is drawn and remembered here, so a code exists before the
		// user can submit.
		codeImageView.setImageBitmap(Code.getInstance().createBitmap());
		verifyCode = Code.getInstance().getCode().toLowerCase();	// 转换成小写
		codeImageView.setOnClickListener(this);
		
		fzEditText = (EditText) findViewById(R.id.fz_et);
		dzEditText = (EditText) findViewById(R.id.dz_et);
		senderNameEt = (EditText) findViewById(R.id.fmc_et);
		senderPhoneEt = (EditText) findViewById(R.id.fdh_et);
		receiverNameEt = (EditText) findViewById(R.id.smc_et);
		receiverPhoneEt = (EditText) findViewById(R.id.sdh_et);
		goodsNameEt1 = (EditText) findViewById(R.id.hwmc1_et);
		totalWeightEt1 = (EditText) findViewById(R.id.zzl1_et);
		invoiceNameEt = (EditText) findViewById(R.id.spfmc_et);
		taxpayerIdEt = (EditText) findViewById(R.id.nsrsbh_et);
		invoiceAddressPhoneEt = (EditText) findViewById(R.id.dzdh_et);
		bankAccountEt = (EditText) findViewById(R.id.khhjzh_et);
		verifyCodeEt = (EditText) findViewById(R.id.identify_code_et);
		goodsNameEt2 = (EditText) findViewById(R.id.hwmc2_et);
		vipNoEt = (EditText) findViewById(R.id.khdm_et);
		senderContactEt = (EditText) findViewById(R.id.flxr_et);
		receiverContactEt = (EditText) findViewById(R.id.slxr_et);
		remark1Et = (EditText) findViewById(R.id.bz1_et);
		quantity1Et = (EditText) findViewById(R.id.js1_et);
		declaredValue1Et = (EditText) findViewById(R.id.bjje1_et);
		freightWeight1Et = (EditText) findViewById(R.id.jfzl1_et);
		ratedWeight1Et = (EditText) findViewById(R.id.djzdzl1_et);
		length1Et = (EditText) findViewById(R.id.djzdc1_et);
		width1Et = (EditText) findViewById(R.id.djzdk1_et);
		height1Et = (EditText) findViewById(R.id.djzdg1_et);
		volume1Et = (EditText) findViewById(R.id.ztj1_et);
		remark2Et = (EditText) findViewById(R.id.bz2_et);
		quantity2Et = (EditText) findViewById(R.id.js2_et);
		totalWeight2Et = (EditText) findViewById(R.id.zzl2_et);
		declaredValue2Et = (EditText) findViewById(R.id.bjje2_et);
		freightWeight2Et = (EditText) findViewById(R.id.jfzl2_et);
		ratedWeight2Et = (EditText) findViewById(R.id.djzdzl2_et);
		length2Et = (EditText) findViewById(R.id.djzdc2_et);
		width2Et = (EditText) findViewById(R.id.djzdk2_et);
		height2Et = (EditText) findViewById(R.id.djzdg2_et);
		volume2Et = (EditText) findViewById(R.id.ztj2_et);
		pickupDistanceEt = (EditText) findViewById(R.id.qhlc_et);
		pickupDistrictEt = (EditText) findViewById(R.id.qqu_et);
		pickupAddressEt = (EditText) findViewById(R.id.qxian_et);
		deliveryDistanceEt = (EditText) findViewById(R.id.shlc_et);
		deliveryDistrictEt = (EditText) findViewById(R.id.squ_et);
		deliveryAddressEt = (EditText) findViewById(R.id.sxian_et);
		
		invoiceNoRb = (RadioButton) findViewById(R.id.fpno_rb);
		invoiceYesRb = (RadioButton) findViewById(R.id.fpyes_rb);
		doorToDoorRb = (RadioButton) findViewById(R.id.mdm_rb);
		doorToStationRb = (RadioButton) findViewById(R.id.mdz_rb);
		stationToDoorRb = (RadioButton) findViewById(R.id.zdm_rb);
		stationToStationRb = (RadioButton) findViewById(R.id.zdz_rb);
		agreementCheckBox = (CheckBox) findViewById(R.id.dhdx_cb);
		invoiceLayout = (LinearLayout) findViewById(R.id.fpxx_ll);
	}
	
	/**
	 * Keeps invoiceFlag and transportMode in step with the radio buttons; these strings, not the
	 * buttons, are what the order carries.
	 */
	private void initRadioListeners(){
		invoiceNoRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Choosing no invoice hides the invoice block and empties its four fields, so
				// stale invoice data is not sent with invoiceFlag "0".
				if (isChecked) {
					invoiceLayout.setVisibility(View.GONE);
					invoiceFlag = "0";
					invoiceNameEt.setText("");
					taxpayerIdEt.setText("");
					invoiceAddressPhoneEt.setText("");
					bankAccountEt.setText("");
				}
			}
		});
		invoiceYesRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					invoiceLayout.setVisibility(View.VISIBLE);
					invoiceFlag = "1";
				}
			}
		});
		// The four transport buttons map to "0" to "3" in the order door-to-door, door-to-station,
		// station-to-door, station-to-station, matching the meanings noted on transportMode.
		doorToDoorRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					transportMode = "0";
				}
			}
		});
		doorToStationRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					transportMode = "1";
				}
			}
		});
		stationToDoorRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					transportMode = "2";
				}
			}
		});
		stationToStationRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					transportMode = "3";
				}
			}
		});
	}

	/**
	 * Builds the dropdown used by both station fields; the same popup layout is inflated
	 * separately for goods.
	 */
	private void initAddressPopup(){
		View popupView = getLayoutInflater().inflate(R.layout.popup, null);
		addressListView = (ListView) popupView.findViewById(R.id.lv);
		// Size is in pixels; searchAddress resets the width to 400 and searchGoods uses 480 for
		// the goods popup.
		addressPopup = new PopupWindow(popupView, 400, 600);	// 宽高
		addressPopup.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
		addressPopup.update();
	}

	private void initGoodsPopup(){
		View popupView = getLayoutInflater().inflate(R.layout.popup, null);
		goodsListView = (ListView) popupView.findViewById(R.id.lv);
		goodsPopup = new PopupWindow(popupView, 400, 600);	// 宽高
		goodsPopup.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
		goodsPopup.update();
	}
	
	/**
	 * Wires the autocomplete watchers and the focus listeners that reject unpicked text for both
	 * station fields and both goods fields.
	 */
	private void initInputListeners(){
		// 添加地址、货品名称监听事件
		dzEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Old results are dropped on each keystroke, so the list never shows matches for
				// earlier text once new replies arrive.
				if (dzAddressList != null) {
					dzAddressList.clear();
				}
				// If the shared popup is still open for the fz field, that field is cleared and
				// the popup closed before the dz field takes it over, so an unfinished fz entry is
				// not left behind.
				if(addressPopup != null && addressPopup.isShowing() && activeEditText != dzEditText){
					activeEditText.setText("");
					addressPopup.dismiss();
					activeEditText = null;
				}
				
				// An empty string closes the popup; anything else starts a new lookup.
				searchAddress(s, addressPopup, dzEditText, addressListView, "dz");
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			
			@Override
			public void afterTextChanged(Editable s) {}
		});
		
		// Clearing the text here re-enters the text watcher with an empty string, which dismisses
		// the popup.
		dzEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Both branches clear the field: a null dzName means nothing was picked, and a
				// different text means the user edited a picked name.
				if(!hasFocus){
					if(dzName != null && !dzEditText.getText().toString().equals(dzName)){
						dzEditText.setText("");
						dzTmism = "";
					}else if (dzName == null) {
						dzEditText.setText("");
						dzTmism = "";
					}
				}
			}
		});
		
		// Mirror of the dz watcher; it clears the same shared dzAddressList, since both station
		// fields use it.
		fzEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (dzAddressList != null) {
					dzAddressList.clear();
				}
				if(addressPopup != null && addressPopup.isShowing() && activeEditText != fzEditText){
					activeEditText.setText("");
					addressPopup.dismiss();
					activeEditText = null;
				}
				
				searchAddress(s, addressPopup, fzEditText, addressListView, "fz");
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			
			@Override
			public void afterTextChanged(Editable s) {}
		});
		
		fzEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(!hasFocus){
					if(fzName != null && !fzEditText.getText().toString().equals(fzName)){
						fzEditText.setText("");
						fzTmism = "";
					}else if (fzName == null) {
						fzEditText.setText("");
						fzTmism = "";
					}
				}
			}
		});
		
		// Same rule as for stations: text that is not exactly goodsName1 is cleared on leaving the
		// field.
		goodsNameEt1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(!hasFocus){
					if(goodsName1 != null && !goodsNameEt1.getText().toString().equals(goodsName1)){
						goodsNameEt1.setText("");
					}else if (goodsName1 == null) {
						goodsNameEt1.setText("");
					}
				}
			}
		});
		
		// Unlike the station watchers, the goods watchers do not hand the popup over between
		// fields; they just restart the search for this field.
		goodsNameEt1.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (goodsList != null) {
					goodsList.clear();
				}
				
				searchGoods(goodsNameEt1, s.toString(), 1);
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			
			@Override
			public void afterTextChanged(Editable s) {}
		});
		
		goodsNameEt2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(!hasFocus){
					if(goodsName2 != null && !goodsNameEt2.getText().toString().equals(goodsName2)){
						goodsNameEt2.setText("");
					}else if (goodsName2 == null) {
						goodsNameEt2.setText("");
					}
				}
			}
		});
		
		goodsNameEt2.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (goodsList != null) {
					goodsList.clear();
				}
				
				searchGoods(goodsNameEt2, s.toString(), 2);
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			
			@Override
			public void afterTextChanged(Editable s) {}
		});
	}
	
	/**
	 * Shows the goods popup under the given field and starts a getAllPm lookup; index 1 or 2 says
	 * which goods name and code a pick will fill.
	 */
	private void searchGoods(final EditText et, String goodsName, final int index){
		// Empty text only closes the popup and sends no request.
		if(goodsName.toString().equals("")){
			goodsPopup.dismiss();
		}else{
			int width = 480;
			goodsPopup.setWidth(width);
			goodsPopup.showAsDropDown(et, 0, 20);
			// A fresh tag from 0 to 9999 per keystroke; for example Math.random() = 0.4567 gives
			// "4567", and only a reply echoing "4567" is shown.
			requestTag = (int)(Math.random() * 10000) + "";
			String[] params = {goodsName.toString(), requestTag};
			fetchGoods(ServerUrls.lskyWebServiceUrl, "getAllPm", params, goodsPopup, goodsListView);
			
			// Replaced on every keystroke, so the listener in force captures the field and index
			// of the latest search.
			goodsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					PingMinBean pingMinBean = (PingMinBean)parent.getItemAtPosition(position);
					// setText re-enters the text watcher, which calls this method again and
					// reopens the popup, so the dismiss below must come after it.
					et.setText(pingMinBean.getPMHZ());
					if(index == 1){
						goodsName1 = pingMinBean.getPMHZ();
						goodsCode1 = pingMinBean.getDM();
					} else if(index == 2){
						goodsName2 = pingMinBean.getPMHZ();
						goodsCode2 = pingMinBean.getDM();
					}
					// Closes the popup that the setText above has just reopened.
					goodsPopup.dismiss();
				}
			});
		}
	}
	
	/**
	 * Parses a goods lookup reply and, if it is current, fills the list view; the error callback
	 * does nothing, so a failed request leaves the popup as it was.
	 */
	private void fetchGoods(String spaceName, String methodName, String[] params, final PopupWindow popup, final ListView lv) {
		wsRequester1.getDataFromServer(spaceName, methodName, params, new RequestWebServiceUtils1.ResponesInterface1() {
			@Override
			public void ErrorListener(String result) {
				
			}
			
			@Override
			public void onResponse(String result) {
				// The JSON is parsed from the ninth character onward; a reply shorter than eight
				// characters makes substring throw.
				String r = result.substring(8, result.length());
				try {
					JSONObject jsonObject = new JSONObject(r);
					// A reply without an isSuccess key throws JSONException and is ignored by the
					// catch below.
					boolean isSuccess = (Boolean) jsonObject.get("isSuccess");
					if(!isSuccess) {
						popup.dismiss();
						if (goodsList != null) {
							goodsList.clear();
						}
						return;
					}
					// 只处理最近一次请求的结果
					if(jsonObject.get("code").equals(requestTag)){
						JSONArray jsonArray = jsonObject.getJSONArray("object");
						// No matches closes the popup but leaves goodsList as it was, so the list
						// is not refilled.
						if (jsonArray.length() > 0) {
							goodsList = new ArrayList<PingMinBean>();
							for (int i = 0; i < jsonArray.length(); i++) {
								PingMinBean pingMinBean = new PingMinBean();
								JSONObject jsonObject2 = jsonArray.getJSONObject(i);
								
								pingMinBean.setPMHZ(jsonObject2.getString("PMHZ"));
								pingMinBean.setDM(jsonObject2.getString("DM"));
								goodsList.add(pingMinBean);
							}
							// The adapter is built and installed on the UI thread, from the
							// goodsList just filled.
							runOnUiThread(new Runnable() {
								private PinMinAdapter adapter;

								@Override
								public void run() {
									synchronized (this) {
										if(goodsList != null){
											adapter = new PinMinAdapter(goodsList, LSKYActivity.this, false);
											lv.setAdapter(adapter);
											adapter.notifyDataSetChanged();
										}
									}
								}
							});
							
						} else {
							popup.dismiss();
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	/**
	 * Shows the shared address popup under the given station field and starts a getLskyFzOrDz
	 * lookup; type decides which station fields a pick fills.
	 */
	private void searchAddress(CharSequence s, final PopupWindow popup, final EditText et, final ListView lv, final String type){
		if(s.toString().equals("")){
			popup.dismiss();
		}else{
			// Marks this field as the popup's owner so the other station watcher can clear it on
			// takeover.
			activeEditText = et;
			int width = 400;
			addressPopup.setWidth(width);
			popup.showAsDropDown(et, 0, 20);
			requestTag = (int)(Math.random() * 10000) + "";
			// fz and dz send the same three parameters: the typed text, an empty string and the
			// request tag.
			if (type.equals("fz")) {
				String[] params = new String[]{s.toString(), "", requestTag};
				fetchAddresses(ServerUrls.lskyWebServiceUrl, "getLskyFzOrDz", params, popup, lv);
			} else if(type.equals("dz")){
				String[] params = {s.toString(), "", requestTag};
				fetchAddresses(ServerUrls.lskyWebServiceUrl, "getLskyFzOrDz", params, popup, lv);
			}
			
			// Set again on each keystroke, so the captured et and type always belong to the latest
			// search.
			addressListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					PingMinBean pingMinBean = (PingMinBean)parent.getItemAtPosition(position);
					// As with goods, setText re-enters the watcher and reopens the popup, hence
					// the dismiss and owner reset afterward.
					et.setText(pingMinBean.getHZZM());
					if (type.equals("fz")) {
						// Picking a departure station also fills the bureau from that station,
						// replacing any bureau chosen earlier in the dialog.
						fzBean = pingMinBean;
						fzName = pingMinBean.getHZZM();
						fzTmism = pingMinBean.getTMISM();
						fzDbm = pingMinBean.getDBM();
						bureauCode = pingMinBean.getLJDM();
						bureauButton.setText(pingMinBean.getLJQC());
					} else if(type.equals("dz")){
						dzBean = pingMinBean;
						dzName = pingMinBean.getHZZM();
						dzDbm = pingMinBean.getDBM();
						dzTmism = pingMinBean.getTMISM();
					}
					// Clearing the owner after dismissal stops the other station watcher from
					// clearing this field on its next keystroke.
					popup.dismiss();
					activeEditText = null;
				}
			});
		}
	}
	
	/**
	 * Same flow as fetchGoods but reads the station fields HZZM, DBM, LJQC, LJDM and TMISM into
	 * each PingMinBean and fills dzAddressList.
	 */
	private void fetchAddresses(String spaceName, String methodName, String[] params, final PopupWindow popup, final ListView lv) {
		wsRequester1.getDataFromServer(spaceName, methodName, params, new RequestWebServiceUtils1.ResponesInterface1() {
			@Override
			public void ErrorListener(String result) {
				
			}
			
			@Override
			public void onResponse(String result) {
				// As in the goods reply, the first eight characters are skipped before JSON
				// parsing.
				String r = result.substring(8, result.length());
				try {
					JSONObject jsonObject = new JSONObject(r);
					boolean isSuccess = (Boolean) jsonObject.get("isSuccess");
					if(!isSuccess) {
						popup.dismiss();
						if (dzAddressList != null) {
							dzAddressList.clear();
						}
						return;
					}
					// 只处理最近一次请求的结果
					if(jsonObject.get("code").equals(requestTag)){
						JSONArray jsonArray = jsonObject.getJSONArray("object");
						// An empty match list closes the popup without touching dzAddressList.
						if (jsonArray.length() > 0) {
							dzAddressList = new ArrayList<PingMinBean>();
							for (int i = 0; i < jsonArray.length(); i++) {
								PingMinBean pingMinBean = new PingMinBean();
								JSONObject jsonObject2 = jsonArray.getJSONObject(i);
								
								pingMinBean.setHZZM(jsonObject2.getString("HZZM"));
								pingMinBean.setDBM(jsonObject2.getString("DBM"));
								pingMinBean.setLJQC(jsonObject2.getString("LJQC"));
								pingMinBean.setLJDM(jsonObject2.getString("LJDM"));
								pingMinBean.setTMISM(jsonObject2.getString("TMISM"));
								dzAddressList.add(pingMinBean);
							}
							// The list view is updated on the UI thread with the freshly built
							// list.
							runOnUiThread(new Runnable() {
								private PinMinAdapter adapter;

								@Override
								public void run() {
									synchronized (this) {
										if(dzAddressList != null){
											adapter = new PinMinAdapter(dzAddressList, LSKYActivity.this, true);
											lv.setAdapter(adapter);
											adapter.notifyDataSetChanged();
										}
									}
								}
							});
							
						} else {
							popup.dismiss();
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	/**
	 * Dispatches by view id: the date picker, the query screen, code refresh, the four region
	 * buttons, the bureau button, the two option dialogs and submit.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fyrq_bt:	// 发货日期
			// monthOfYear is zero-based, hence the +1; month index 2 and day 5 give a text ending
			// in "-3-5", with no zero padding.
			final DatePickerDialog datePicker = new DatePickerDialog(LSKYActivity.this, new DatePickerDialog.OnDateSetListener() {
				@Override
				public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
					dateButton.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
				}
			}, pickerYear, pickerMonth, pickerDay);
			// The earliest selectable day is found by adding one day to the current time before
			// setting it as the picker minimum.
			Calendar cal = new GregorianCalendar();
			cal.add(Calendar.DAY_OF_MONTH, 1);
			datePicker.getDatePicker().setMinDate(cal.getTime().getTime());	// 只能从明天起开始选择
			datePicker.show();
			break;
		case R.id.cx_bt:	// 查询
			// Opens LSKYCheckActivity without passing any data.
			Intent intent = new Intent(this,LSKYCheckActivity.class);
			startActivity(intent);
			break;
		case R.id.iv_showCode:
			// Redraws the image and stores the new code, so any code typed earlier no longer
			// matches.
			codeImageView.setImageBitmap(Code.getInstance().createBitmap());
			verifyCode = Code.getInstance().getCode().toLowerCase();	// 转换成小写
			break;
		case R.id.fsheng_bt:	// 发货省
			// The int argument tells fetchRegions which slot to fill: 1 from-province, 2
			// from-city, 3 to-province, 4 to-city.
			fetchRegions(ServerUrls.zzblCommonServiceUrlB, "getAllProvinceInfo", 1, null, fromProvinceButton);
			break;
		case R.id.fshi_bt:	// 发货市
			// A from-city request needs the province code stored by the province dialog; without
			// it only a toast is shown.
			if(fromProvinceCode != null){
				String[] params2 = {fromProvinceCode};
				fetchRegions(ServerUrls.zzblCommonServiceUrlB, "getCitysByProvdm", 2, params2, fromCityButton);	
			} else {
				Toast.makeText(this, "请先选择省份", Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.dsheng_bt:	// 到货省
			fetchRegions(ServerUrls.zzblCommonServiceUrlB, "getAllProvinceInfo", 3, null, toProvinceButton);
			break;
		case R.id.dshi_bt:	// 到货市
			if(toProvinceCode != null){
				String[] params4 = {toProvinceCode};
				fetchRegions(ServerUrls.zzblCommonServiceUrlB, "getCitysByProvdm", 4, params4, toCityButton);	
			} else {
				Toast.makeText(this, "请先选择省份", Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.sslj_bt:	// 所属铁路
			// With no departure station the full bureau list is fetched; otherwise the dialog
			// offers only the bureau already set from the picked station.
			if(TextUtils.isEmpty(fzEditText.getText().toString())){
				fetchBureaus(ServerUrls.noticeWebServiceUrl, "queryLjList", null, bureauButton);	
			} else {
				// The single entry reuses bureauCode and the button text, so confirming it changes
				// nothing.
				List<Luju> ljs = new ArrayList<Luju>();
				Luju ljK = new Luju();
				ljK.setDm(bureauCode);
				ljK.setQc(bureauButton.getText().toString());
				ljs.add(ljK);
				String dialogTitle = "请选择路局";
				showBureauDialog(dialogTitle, ljs, bureauButton);
			}
			break;
		case R.id.khlx_bt:	// 客户类型
			showCustomerTypeDialog();
			break;
		case R.id.sysx_bt:	// 商议事项
			showNegotiationDialog();
			break;
		case R.id.submit_bt:	// 提交
			validateAndSubmit();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Runs the checks in order and stops at the first failure with a toast; for example a chosen
	 * date with an empty fz field shows "请您选择发站" and checks nothing further.
	 */
	private void validateAndSubmit(){
		// The date counts as missing while the button still shows this prompt; onDateSet replaces
		// it with the chosen date.
		if(dateButton.getText().toString().equals("请选择日期")) {
			showToast("请选择日期");
			return;
		}
		if (TextUtils.isEmpty(fzEditText.getText().toString())) {
			showToast("请您选择发站");
			return;
		}
		if (TextUtils.isEmpty(dzEditText.getText().toString())) {
			showToast("请您选择到站");
			return;
		}
		if (TextUtils.isEmpty(senderNameEt.getText().toString())) {
			showToast("请您输入托运人信息中的名称");
			return;
		}
		// Phone numbers must pass Constant.isTel, so an empty or malformed number gives the same
		// prompt.
		if (!Constant.isTel(senderPhoneEt.getText().toString())) {
			showToast("请您输入托运人电话");
			return;
		}
		if (TextUtils.isEmpty(receiverNameEt.getText().toString())) {
			showToast("请您输入收货人信息中的名称");
			return;
		}
		if (!Constant.isTel(receiverPhoneEt.getText().toString())) {
			showToast("请您输入收货人电话");
			return;
		}
		if (TextUtils.isEmpty(goodsNameEt1.getText().toString())) {
			showToast("请您输入货物名称1");
			return;
		}
		if (TextUtils.isEmpty(totalWeightEt1.getText().toString())) {
			showToast("请您输入总重量1");
			return;
		}
		// verifyCode is lower case, so the input is compared ignoring case.
		if (!verifyCode.equalsIgnoreCase(verifyCodeEt.getText().toString())) {
			showToast("请您输入正确的验证码");
			return;
		}
		// The four invoice fields are required only when invoiceFlag is "1"; with "0" they were
		// emptied by the radio listener.
		if (invoiceFlag.equals("1") && TextUtils.isEmpty(invoiceNameEt.getText().toString())) {
			showToast("请您输入受票方名称");
			return;
		}
		if (invoiceFlag.equals("1") && TextUtils.isEmpty(taxpayerIdEt.getText().toString())) {
			showToast("请您输入纳税人识别号");
			return;
		}
		if (invoiceFlag.equals("1") && TextUtils.isEmpty(invoiceAddressPhoneEt.getText().toString())) {
			showToast("请您输入地址电话");
			return;
		}
		if (invoiceFlag.equals("1") && TextUtils.isEmpty(bankAccountEt.getText().toString())) {
			showToast("请您输入开户行及账号");
			return;
		}
		// The agreement box is checked after the verification code and invoice fields, so their
		// prompts come first.
		if (!agreementCheckBox.isChecked()) {
			showToast("请勾选《办理协议》");
			return;
		}
		// Required addresses depend on the checked transport button: door-to-door needs both
		// sides, door-to-station only the sending side, station-to-door only the receiving side,
		// and station-to-station none.
		if (doorToDoorRb.isChecked() && (fromProvinceButton.getText().toString().equals("==省==") || fromCityButton.getText().toString().equals("==市==") || toProvinceButton.getText().toString().equals("==省==") || toCityButton.getText().toString().equals("==市==") )) {
			showToast("请您选择发货到货地所在省、市");
			return;
		}
		if (doorToStationRb.isChecked() && (fromProvinceButton.getText().toString().equals("==省==") || fromCityButton.getText().toString().equals("==市=="))) {
			showToast("请您选择发货地所在省、市");
			return;
		}
		if (stationToDoorRb.isChecked() && (toProvinceButton.getText().toString().equals("==省==") || toCityButton.getText().toString().equals("==市=="))) {
			showToast("请您选择到货地所在省、市");
			return;
		}
		
		// From here on every check has passed; the order is filled from the widgets and the fields
		// set by the pickers and dialogs.
		LskySubmit lskyOrder = new LskySubmit();	// 提交对象
		lskyOrder.setYyqsrq(dateButton.getText().toString());
		// A province or city still showing its placeholder is sent as an empty string rather than
		// the placeholder text.
		if (!fromProvinceButton.getText().toString().equals("==省==")) {
			lskyOrder.setFhsheng(fromProvinceButton.getText().toString());
		} else {
			lskyOrder.setFhsheng("");
		}
		if (!fromCityButton.getText().toString().equals("==市==")) {
			lskyOrder.setFhshi(fromCityButton.getText().toString());
		} else {
			lskyOrder.setFhshi("");
		}
		lskyOrder.setFzzm(fzEditText.getText().toString());
		lskyOrder.setFzdm(fzDbm);
		lskyOrder.setFztmism(fzTmism);
		// Likewise a to-province or to-city still showing its placeholder is sent as "".
		lskyOrder.setShsheng(toProvinceButton.getText().toString().equals("==省==") ? "" : toProvinceButton.getText().toString());
		lskyOrder.setShshi(toCityButton.getText().toString().equals("==市==") ? "" : toCityButton.getText().toString());
		lskyOrder.setDzzm(dzEditText.getText().toString());
		lskyOrder.setDzdm(dzDbm);
		lskyOrder.setDztmism(dzTmism);
		lskyOrder.setVipNO(vipNoEt.getText().toString());
		// Sends the customer type position as a string, such as "1" for the second entry.
		lskyOrder.setFhrlx(customerTypeIndex);
		lskyOrder.setFhrxm(senderNameEt.getText().toString());
		lskyOrder.setFhlxr(senderContactEt.getText().toString());
		lskyOrder.setFhrsjhm(senderPhoneEt.getText().toString());
		lskyOrder.setShrxm(receiverNameEt.getText().toString());
		lskyOrder.setShlxr(receiverContactEt.getText().toString());
		lskyOrder.setShrsjhm(receiverPhoneEt.getText().toString());
		lskyOrder.setWpmc(goodsNameEt1.getText().toString());
		// A goods name typed and kept without a pick is cleared on focus loss, but if no pick
		// happened the code is still null and is sent as "".
		if (goodsCode1 != null) {
			lskyOrder.setLbdm(goodsCode1);
		} else {
			lskyOrder.setLbdm("");
		}
		lskyOrder.setWpbz(remark1Et.getText().toString());
		lskyOrder.setSl(quantity1Et.getText().toString());
		lskyOrder.setZzl(totalWeightEt1.getText().toString());
		lskyOrder.setBjje(declaredValue1Et.getText().toString());
		lskyOrder.setJfzzl(freightWeight1Et.getText().toString());
		lskyOrder.setZddj_zl(ratedWeight1Et.getText().toString());
		lskyOrder.setCc1(length1Et.getText().toString());
		lskyOrder.setCc2(width1Et.getText().toString());
		lskyOrder.setCc3(height1Et.getText().toString());
		lskyOrder.setZtj(volume1Et.getText().toString());
		lskyOrder.setWpmc1(goodsNameEt2.getText().toString());
		if (goodsCode2 != null) {
			lskyOrder.setLbdm1(goodsCode2);
		} else {
			lskyOrder.setLbdm1("");
		}
		lskyOrder.setWpbz1(remark2Et.getText().toString());
		lskyOrder.setSl1(quantity2Et.getText().toString());
		lskyOrder.setZzl1(totalWeight2Et.getText().toString());
		lskyOrder.setBjje1(declaredValue2Et.getText().toString());
		lskyOrder.setJfzzl1(freightWeight2Et.getText().toString());
		lskyOrder.setZddj_zl1(ratedWeight2Et.getText().toString());
		lskyOrder.setCc4(length2Et.getText().toString());
		lskyOrder.setCc5(width2Et.getText().toString());
		lskyOrder.setCc6(height2Et.getText().toString());
		lskyOrder.setZtj1(volume2Et.getText().toString());
		// transportMode, negotiationCode and invoiceFlag come from the listeners and dialogs, not
		// from reading the widgets here.
		lskyOrder.setQhfs(transportMode);
		lskyOrder.setMdzgl(pickupDistanceEt.getText().toString());
		lskyOrder.setFhqx(pickupDistrictEt.getText().toString());
		lskyOrder.setFhxxdz(pickupAddressEt.getText().toString());
		lskyOrder.setZdmgl(deliveryDistanceEt.getText().toString());
		lskyOrder.setShqx(deliveryDistrictEt.getText().toString());
		lskyOrder.setShxxdz(deliveryAddressEt.getText().toString());
		// Defaults to "-1", the code paired with the first negotiation entry, when the dialog was
		// never used.
		lskyOrder.setMytag(negotiationCode);
		lskyOrder.setZzstag(invoiceFlag);
		lskyOrder.setZzsspfmc(invoiceNameEt.getText().toString());
		lskyOrder.setZzsnsrsbh(taxpayerIdEt.getText().toString());
		lskyOrder.setZzsdzdh(invoiceAddressPhoneEt.getText().toString());
		lskyOrder.setZzskhh(bankAccountEt.getText().toString());
		// May be null if no station was picked and no bureau chosen in the dialog.
		lskyOrder.setBureauSourceId(bureauCode);
		// Fixed at "1" because submission is refused while the agreement box is unchecked.
		lskyOrder.setAgree("1");
		// Nothing is sent until the user agrees in the confirmation dialog.
		confirmSubmit(lskyOrder);				// 提交信息
	}
	
	/**
	 * Short toast used for every validation prompt.
	 */
	public void showToast(String msg){
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Fetches the bureau list and shows it in a choice dialog; a reply with isSuccess false shows
	 * a failure toast instead.
	 */
	private void fetchBureaus(String spaceName, String methodName, String[] params, final Button bt) {
		wsRequester.getDataFromServer(spaceName, methodName, params, new RequestWebServiceUtils.ResponesInterface() {
			@Override
			public void ErrorListener(String result) {
				
			}
			
			@Override
			public void onResponse(String result) {
				// Same eight-character skip before parsing as the other replies.
				String r = result.substring(8, result.length());
				try {
					JSONObject jsonObject = new JSONObject(r);
					boolean isSuccess = (Boolean) jsonObject.get("isSuccess");
					if(!isSuccess) {
						Toast.makeText(LSKYActivity.this, "获取信息失败", Toast.LENGTH_LONG).show();
						return;
					}
					JSONArray jsonArray = jsonObject.getJSONArray("object");
					List<Luju> ljs = new ArrayList<Luju>();
					for (int i = 0; i < jsonArray.length(); i++) {
						Luju lj = new Luju();
						JSONObject jsonObject2 = jsonArray.getJSONObject(i);
						// Entries whose QC equals "铁路总公司" are left out of the dialog.
						if (jsonObject2.getString("QC").equals("铁路总公司")) {
							continue;
						}
						lj.setQc(jsonObject2.getString("QC"));
						lj.setDm(jsonObject2.getString("DM"));
						ljs.add(lj);
					}
					String dialogTitle = "请选择路局";
					showBureauDialog(dialogTitle, ljs, bt);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	/**
	 * Shows the QC names in order; the tapped position indexes both the names and ljs, so the
	 * button text and bureauCode come from the same entry.
	 */
	private void showBureauDialog(String title, final List<Luju> ljs, final Button bt) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		String[] items = new String[ljs.size()];
		for (int i = 0; i < ljs.size(); i++) {
			items[i] = ljs.get(i).getQc();
		}
		
		builder.setTitle(title);
		builder.setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// items is captured by the listener, so the label shown is the one the user
				// tapped.
				bt.setText(items[which]);
				bureauCode = ljs.get(which).getDm();
			}
		});
		AlertDialog alert2 = builder.create();
		alert2.show();
	}
	
	/**
	 * Fetches provinces or cities and hands them to showRegionDialog with the same index; the
	 * title depends on the index, province for 1 and 3, city for 2 and 4.
	 */
	private void fetchRegions(String spaceName, String methodName, final int index, String[] params, final Button bt) {
		wsRequester.getDataFromServer(spaceName, methodName, params, new RequestWebServiceUtils.ResponesInterface() {
			private List<Luju> regions;
			@Override
			public void ErrorListener(String result) {
				
			}
			
			@Override
			public void onResponse(String result) {
				String r = result.substring(8, result.length());
				try {
					JSONObject jsonObject = new JSONObject(r);
					boolean isSuccess = (Boolean) jsonObject.get("isSuccess");
					if(!isSuccess) {
						Toast.makeText(LSKYActivity.this, "获取信息失败", Toast.LENGTH_LONG).show();
						return;
					}
					JSONArray jsonArray = jsonObject.getJSONArray("object");
					regions = new ArrayList<Luju>();
					for (int i = 0; i < jsonArray.length(); i++) {
						Luju region = new Luju();
						JSONObject jsonObject2 = jsonArray.getJSONObject(i);
						
						region.setQc(jsonObject2.getString("QC"));
						region.setDm(jsonObject2.getString("DM"));
						regions.add(region);
					}
					String dialogTitle = "";
					// Any other index builds the list but shows no dialog.
					if (index == 1 || index == 3) {
						dialogTitle = "请选择省";
						showRegionDialog(dialogTitle, regions, index, bt);
					} else if(index == 2 || index == 4){
						dialogTitle = "请选择市";
						showRegionDialog(dialogTitle, regions, index, bt);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	/**
	 * Sets the button label and stores the picked code in the field chosen by index.
	 */
	private void showRegionDialog(String title, final List<Luju> regions, final int index, final Button bt) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		String[] items = new String[regions.size()];
		for (int i = 0; i < regions.size(); i++) {
			items[i] = regions.get(i).getQc();
		}
		
		builder.setTitle(title);
		builder.setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				bt.setText(items[which]);
				// Picking a province resets its city button to the placeholder and the city code
				// to "", so a city from the previous province is never kept.
				if (index == 1) {	// 从哪个省
					fromProvinceCode = regions.get(which).getDm();
					fromCityButton.setText("==市==");
					fromCityCode = "";
				} else if (index == 2) {	// 从哪个市
					fromCityCode = regions.get(which).getDm();
				} else if (index == 3) {	// 去哪个省
					toProvinceCode = regions.get(which).getDm();
					toCityButton.setText("==市==");
					toCityCode = "";
				} else if (index == 4) {	// 去哪个市
					toCityCode = regions.get(which).getDm();
				}
			}
		});
		AlertDialog alert2 = builder.create();
		alert2.show();
	}
	
	/**
	 * Stores the label on the button and the position as customerTypeIndex.
	 */
	private void showCustomerTypeDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);		
		builder.setTitle("客户类型");
		builder.setItems(customerTypes, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				customerTypeButton.setText(customerTypes[which]);
				// For example tapping "生产企业" (position 1) stores "1".
				customerTypeIndex = which + "";
			}
		});
		AlertDialog alert2 = builder.create();
		alert2.show();
	}
	
	/**
	 * Looks up the code by the same position as the label shown.
	 */
	private void showNegotiationDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);		
		builder.setTitle("商议事项");
		builder.setItems(negotiationItems, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				negotiationButton.setText(negotiationItems[which]);
				// For example position 3, "单件1.5吨以上", gives code "003"; position 0, "无", gives
				// "-1".
				negotiationCode = negotiationCodes[which];
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	/**
	 * Shows Constant.msg as a safety pledge; only agreeing sends the order.
	 */
	private void confirmSubmit(final LskySubmit lskyOrder) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("安全承诺");
		builder.setMessage(Constant.msg);
		builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The code is renewed before posting, so a new submission needs the newly shown
				// code.
				codeImageView.setImageBitmap(Code.getInstance().createBitmap());	// 更换验证码
				verifyCode = Code.getInstance().getCode().toLowerCase();	// 转换成小写
				
				// The whole order is sent as the single parameter returned by orderSerializer.toJson.
				String[] params = {orderSerializer.toJson(lskyOrder)};
				postOrder(ServerUrls.lskyWebServiceUrl, "addLskyOrder", params);
			}
		});
		// Declining only closes the dialog; the form keeps its contents and the code stays
		// unchanged.
		builder.setNegativeButton("不同意", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
			}
		});
		builder.show();
	}
	
	/**
	 * Posts the order through wsRequester and reports the result in a dialog; the error callback
	 * does nothing, so a failed request shows no feedback.
	 */
	private void postOrder(String spaceName, String methodName, String[] params) {
		wsRequester.getDataFromServer(spaceName, methodName, params, new RequestWebServiceUtils.ResponesInterface() {
			
			@Override
			public void ErrorListener(String result) {
				
			}
			
			@Override
			public void onResponse(String result) {
				String r = result.substring(8, result.length());
				try {
					final JSONObject jsonObject = new JSONObject(r);
					
					// The reply is shown on the UI thread; reading "message" there can throw,
					// which is caught inside the Runnable.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							try {
								String message = (String)jsonObject.get("message");
								
								AlertDialog.Builder builder = new AlertDialog.Builder(LSKYActivity.this);
								builder.setTitle("温馨提示");
								// The reservation number is shown only when message is non-empty
								// and isSuccess is true; any other reply asks the user to try
								// again later.
								if(!TextUtils.isEmpty(message) && (Boolean) jsonObject.get("isSuccess")){
									builder.setMessage("您的需求已经提交，预约号为："+message+"，请您留存，您可凭查询码+联系电话对后续业务办理情况进行查询。");
								} else {
									builder.setMessage("请稍后再试");
								}
								
								// Confirming finishes the activity on success and failure alike,
								// discarding the form.
								builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										finish();
									}
								});
								builder.show();
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					});
					
					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
}
