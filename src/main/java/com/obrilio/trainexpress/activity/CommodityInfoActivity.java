/*
 * Collects a railway freight shipment request on a single Android form and posts it as JSON to a
 * remote web service. onCreate reads the cargo type from the launching intent, turns it into a
 * submission type code and shows only the layout rows that type needs. initViews binds every
 * widget and wires the listeners: region pickers, station and car-type autocomplete, international
 * transport modes and a captcha. A typed station or car name is kept only when it was picked from
 * the server's suggestions, and picking an origin station also sets the railway bureau code.
 * Submitting goes through a pledge dialog, then submitForm validates the fields for the chosen
 * type, fills a TbBusiWyfh, serialises it with Gson and shows the server's message.
 */
package com.obrilio.trainexpress.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.adapter.CzcxAdapter;
import com.obrilio.trainexpress.adapter.PinMinAdapter;
import com.obrilio.trainexpress.dao.CityDao;
import com.obrilio.trainexpress.domain.CzcxBean;
import com.obrilio.trainexpress.domain.PingMinBean;
import com.obrilio.trainexpress.domain.TbBusiWyfh;
import com.obrilio.trainexpress.domain.XianBean;
import com.obrilio.trainexpress.domain.ZdczBean;
import com.obrilio.trainexpress.domain.ZhuanYunXianBean;
import com.obrilio.trainexpress.utils.Code;
import com.obrilio.trainexpress.utils.Constant;
import com.obrilio.trainexpress.utils.MyListview;
import com.obrilio.trainexpress.utils.MyUtils;
import com.obrilio.trainexpress.utils.PopWindUtils;
import com.obrilio.trainexpress.utils.RequestWebServiceUtils;
import com.obrilio.trainexpress.utils.RequestWebServiceUtils1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Widgets, the chosen region objects, the picked station and car names, and the request tags are
 * all instance fields shared between the listeners and submitForm. submitForm reads whatever the
 * pickers and autocomplete callbacks last stored there. Every click on a bound button is routed
 * through onClick below.
 */
public class CommodityInfoActivity extends Activity implements View.OnClickListener
{
	//提报类型
	private String transportTypeCode = "1";
	
	//国际联运方式：1出口，2进口，3过境
	private int transportMode = 1;
	
	private Boolean defaultFlagA = true;
	private Boolean defaultFlagB = true;
	//路局
	String[] bureauNames;
	/**
	 * Paired by index with bureauNames. initViews maps bureauNames[i] to bureauCodes[i] for i from
	 * 0 to 17, so both arrays must keep 18 entries in matching order.
	 */
	String[] bureauCodes = new String[]{"B00", "T00", "P00", "V00", "C00", "F00", "N00",
			 "Y00", "K00", "H00", "G00", "Q00", "Z00", "W00", "M00", "J00", "R00", "O00" };
	
	/**
	 * Bureau code sent with the request as BureauSourceId. It starts empty and is set in three
	 * places: when a bureau is picked from the dialog, when an origin station is picked from the
	 * suggestions, and by updateRouteList after an origin city or county is chosen.
	 */
	String bureauCode = "";

	//********************************************基本信息********************************************
	/** 联系用户 */
	private EditText contactNameEdit;
	
	/** 页面标题 */
	private TextView titleView;

	/**联系电话*/
	private EditText contactPhoneEdit;

	/**托运人*/
	private EditText shipperNameEdit;

	/**收货人*/
	private EditText consigneeNameEdit;
	
	/**按地址或按站选择*/
	private RadioGroup  routeChoiceGroup;
	
	/**选择地址*/
	private RadioButton addressRadio;
	
	/**按站选择*/
	private RadioButton routeRadio;
	
	/**地址选择行布局*/
	private RelativeLayout addressSelectRow;
	
	/**按站选择行布局*/
	private RelativeLayout routeSelectRow;
	
	//********************************************服务请求选择********************************************
	
	/**是否请取件服务*/
	private CheckBox pickupContactCheck;
	
	/**是否需要送件服务*/
	private CheckBox deliveryServiceCheck;
	
	/**取件布局*/
	private RelativeLayout pickupServiceRow;
	
	/**送件布局*/
	private RelativeLayout deliveryServiceRow;
	
	//********************************************地址信息********************************************

	/**发运地点 省*/
	private Button originProvinceBtn;

	/**发运地点 市*/
	private Button originCityBtn;

	/**发运地点 县*/
	private Button originCountyBtn;

	/**发运地点 具体地点*/
	private EditText originAddressEdit;

	/**到站地点 省*/
	private Button destProvinceBtn;

	/**到站地点  市*/
	private Button destCityBtn;

	/**到站地点 县*/
	private Button destCountyBtn;

	/**到站地点 具体地点*/
	private EditText destAddressEdit;
	
	//********************************************站名选择********************************************
	
	/** 发站 */
	private EditText originStationEdit;
	
	/**到站*/
	private EditText destStationEdit;

	/** 发站列表 */
	private MyListview originStationList;

	/** 到站列表 */
	private ListView destStationList;

	//********************************************物品信息********************************************

	/** 货物名称 */
	private TextView goodsNameView;

	/** 最大单件重量行布局 */
	private RelativeLayout maxUnitWeightRow;

	/**件数*/
	private EditText pieceCountEdit;
	
	/**其他服务要求*/
	private EditText otherServiceEdit;
	
	/** 货物重量 */
	private TextView  totalWeightEdit;
	
	/** 货物重量 单位 */
	private TextView weightUnitView;
	
	/** 件数标签 */
	private TextView descriptionView;
	
	//********************************************国际联运方式********************************************

	/**国际联运方式选择*/
	private RadioGroup transportRadioGroup;

	/**出口*/
	private RadioButton warehouseRadio;

	/** 进口  */
	private RadioButton customerRadio;

	/** 过境 */
	private RadioButton borderRadio;
	
	//********************************************国际联运********************************************

	/**到达国布局*/
	private RelativeLayout ddgLayout;
	
	/**零散及快运货物行布局*/
	private RelativeLayout bulkGoodsRow;
	
	//********************************************客户代表编号********************************************

	/**客户代表编号行布局*/
	private RelativeLayout customerCodeRow;

	/**客户代表编号*/
	private EditText customerCodeEdit;

	//********************************************汽车********************************************
	
	/**车型行布局*/
	private RelativeLayout carRow;

	/**车型列表*/
	private MyListview carTypeListView;
	
	/**件数行布局*/
	private RelativeLayout descriptionRow;
	
	/**最大单件尺寸行布局*/
	private RelativeLayout maxUnitSizeRow;
	
	/**超长超限行布局*/
	private RelativeLayout cccxRow;
	
	//********************************************集装箱货物********************************************
	
	/**集装箱货物行布局*/
	private RelativeLayout containerRow;
	
	//********************************************冷藏货物********************************************
	
	/**冷藏货物行布局*/
	private RelativeLayout liquidRow;
	
	//********************************************危险品货物********************************************
	
	/**危险品货物行布局*/
	private RelativeLayout dangerousRow;
	//*********************************************************************************************
	
	/** 总重量行布局*/
	private RelativeLayout totalWeightRow;

	/** 货物名称及其重量行布局*/
	private RelativeLayout goodsWeightRow;
	
	private PopWindUtils popWindUtils;
	
	/**货物类型*/
	private int businessType;
	
	/**站名搜索标识：1发站，2到站*/
	private int searchMode; 
	
	/**站名搜索结果*/
	private List<PingMinBean> pingMinList;
	
	/**
	 * Used only for the final submission in postReport. Every lookup goes through webService1
	 * instead.
	 */
	private RequestWebServiceUtils webService;

	/**
	 * Carries all lookups: package types, dedicated lines, station suggestions and car-type
	 * suggestions. Its callbacks are handled by the anonymous ResponesInterface1 classes further
	 * down.
	 */
	private RequestWebServiceUtils1 webService1;
	/**
	 * Random tag between 0 and 9999, sent as the second parameter of each station search.
	 * loadPingMinList drops any response whose "code" field differs, so only the reply to the
	 * latest keystroke fills the list.
	 */
	private String pingMinRequestId;
	/**
	 * Same tagging scheme as pingMinRequestId, but for car-type searches. It is checked in
	 * loadCarTypeList.
	 */
	private String carRequestId;

    /**
     * Serialises the filled TbBusiWyfh into the single string parameter of the addWyfhToAn call.
     */
    private Gson jsonConverter;
	
	/**
	 * Local lookup of provinces, cities and districts by parent code. Through queryRoutes it also
	 * finds the bureaus serving an origin area, which feeds updateRouteList.
	 */
	private CityDao regionDao;

	/**省级行政区划列表*/
	private List<XianBean> provinceItems;

	/**地级行政区划列表*/
	private List<XianBean> cityItems;

	/**县级行政区划列表*/
	private List<XianBean> countyItems;

	/**发运地点选中省级行政区划*/
	private XianBean originProvince;

	/**发运地点选中地级行政区划 市*/
	private XianBean originCity;

	/**发运地点选中县级行政区划 县*/
	private XianBean originCounty;

	/**到达地点选中省级行政区划*/
	private XianBean destProvince;

	/**到达地点选中地级行政区划 市*/
	private XianBean destCity;

	/**到达地点选中县级行政区划 县*/
	private XianBean destCounty;

	/**车型列表*/
	private List<CzcxBean> carTypeItems;

	//********************************************验证码********************************************
	/**显示验证码*/
	private ImageView captchaImage;

	/**保存验证码*/
	private String captchaCode;

	/**输入验证码*/
	private EditText captchaEdit;

	
	/**
	 * initViews must run before the type switch below, because that switch and setupLayoutForType
	 * use fields bound in initViews (titleView, the row layouts, qhxxLayout, shfwLayout and
	 * others).
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.commodity_info_layout);
		initViews();
		Intent intent = getIntent();
		
		// The intent's "type" extra, defaulting to 1, drives the layout and the station search
		// method. transportTypeCode is what gets submitted and what submitForm switches on. The
		// two values differ for some types: businessType 3 gives "5", 4 gives "3" and 5 gives "4".
		businessType = intent.getIntExtra("type", 1);
		switch(businessType)
		{
			case 1:
				titleView.setText("散堆装货物");
				transportTypeCode = "1";
				
				break;
				
			case 2:
				transportTypeCode = "2";
				titleView.setText("成件货物");
				setupLayoutForType(2);
				
				break;
				
			case 3:
				transportTypeCode = "5";
				titleView.setText("液体货物");
				// Liquid cargo keeps the default rows and does not call setupLayoutForType. It
				// only hides the pickup and delivery information blocks.
				qhxxLayout.setVisibility(View.GONE);
				shfwLayout.setVisibility(View.GONE);
				break;
				
			case 4:
				transportTypeCode = "3";
				titleView.setText("零散及快运货物");
				// Scattered and express cargo reuses the layout for type 2 (piece count and
				// scattered-goods rows) and also shows the customer representative code row, which
				// submitForm sends for this type.
				setupLayoutForType(2);
				customerCodeRow.setVisibility(View.VISIBLE);
				// The weight unit label is looked up only in the cases that switch it to 公斤. In
				// these kilogram cases submitForm sends the weight without multiplying by 1000
				// (validateGoods with isBulk false).
				weightUnitView = (TextView) findViewById(R.id.zzl_dw_tv);
				weightUnitView.setText("公斤");
				break;
				
			case 5:
				transportTypeCode = "4";
				titleView.setText("集装箱货物");
				setupLayoutForType(5);
				break;
				
			case 6:
				transportTypeCode = "6";
				titleView.setText("汽车");
				setupLayoutForType(6);
				break;
				
			case 7:
				transportTypeCode = "7";
				titleView.setText("超长超限集重货物");
				setupLayoutForType(7);
				break;
				
			case 8:
				transportTypeCode = "8";
				titleView.setText("冷藏货物");
				setupLayoutForType(8);
				break;
				
			case 9:
				transportTypeCode = "9";
				titleView.setText("危险品货物");
				setupLayoutForType(9);
				break;
				
			case 10:
				transportTypeCode = "10";
				titleView.setText("批量散货快运");
				setupLayoutForType(10);
				weightUnitView = (TextView) findViewById(R.id.zzl_dw_tv);
				weightUnitView.setText("公斤");
				break;
				
			case 12:
				transportTypeCode = "12";
				titleView.setText("高铁快运");
				setupLayoutForType(12);
				weightUnitView = (TextView) findViewById(R.id.zzl_dw_tv);
				weightUnitView.setText("公斤");
				
				break;
				
			case 11:
				transportTypeCode = "11";
				titleView.setText("行包快运");
				setupLayoutForType(11);
				weightUnitView = (TextView) findViewById(R.id.zzl_dw_tv);
				weightUnitView.setText("公斤");
				break;
				
			case 13://国际联运
				transportTypeCode = "13";
				titleView.setText("国际联运");
				setupLayoutForType(13);
				break;
		}


	}

	@Override
	protected void onDestroy() {
		// Balances the Constant.activitys.add(this) at the start of initViews, so the shared list
		// stops holding this activity once it is destroyed.
		Constant.activitys.remove(this);
		super.onDestroy();
	}
	
	/**
	 * 设置各类货物页面布局
	 * @param type 各类货物类型
	 */
	private void setupLayoutForType(int type)
	{
		// Row layouts such as descriptionRow, cccxRow, bulkGoodsRow and containerRow are looked up
		// here, only for the types that show them. Rows that several types share, such as
		// totalWeightRow, were already bound in initViews.
		switch(type)
		{
			case 7:
				descriptionRow = (RelativeLayout) findViewById(R.id.jianshu_rl); //件数行
				descriptionRow.setVisibility(View.VISIBLE);
				cccxRow = (RelativeLayout) findViewById(R.id.cccxzhw_rl); //超长超限
				cccxRow.setVisibility(View.VISIBLE);
				break;
				
			case 2:
				descriptionRow = (RelativeLayout) findViewById(R.id.jianshu_rl); //件数行
				bulkGoodsRow = (RelativeLayout) findViewById(R.id.lsjkyhw_rl); //零散及快运货物
				descriptionRow.setVisibility(View.VISIBLE);
				bulkGoodsRow.setVisibility(View.VISIBLE);
				break;
				
			case 13: //国际联运
				cccxRow = (RelativeLayout) findViewById(R.id.cccxzhw_rl); //超长超限
				cccxRow.setVisibility(View.VISIBLE);
				// The international layout starts in the same state the export branch of the
				// transport-mode listener produces. This matches the initial transportMode of 1.
				maxUnitSizeRow.setVisibility(View.GONE);
				maxUnitWeightRow.setVisibility(View.VISIBLE);
				transportRadioGroup.setVisibility(View.VISIBLE);
				ddddLayout.setVisibility(View.GONE);
				sfgLayout.setVisibility(View.GONE);
				fyddLayout.setVisibility(View.VISIBLE);
				ddgLayout.setVisibility(View.VISIBLE);
				qhxxLayout.setVisibility(View.VISIBLE);
				shfwLayout.setVisibility(View.GONE);
				break;
				
			case 5:
				totalWeightRow.setVisibility(View.GONE);
				containerRow = (RelativeLayout) findViewById(R.id.jzxhw_rl);
				containerRow.setVisibility(View.VISIBLE);
				break;
				
			case 6:
				goodsWeightRow.setVisibility(View.GONE);
				totalWeightRow.setVisibility(View.GONE);
				carRow = (RelativeLayout) findViewById(R.id.cxls_rl); //车型及辆数行
				carRow.setVisibility(View.VISIBLE);
				break;
				
			case 8:
				descriptionRow = (RelativeLayout) findViewById(R.id.jianshu_rl); //件数行
				descriptionRow.setVisibility(View.VISIBLE);
				liquidRow = (RelativeLayout) findViewById(R.id.lchw_rl);
				liquidRow.setVisibility(View.VISIBLE);
				// The piece count label's colour is changed for refrigerated cargo only. The other
				// types keep the layout's colour.
				descriptionView.setTextColor(ContextCompat.getColor(this, R.color.blank));
				break;
				
			case 3:
				break;
				
			case 9:
				descriptionRow = (RelativeLayout) findViewById(R.id.jianshu_rl); //件数行
				descriptionRow.setVisibility(View.VISIBLE); //件数行
				dangerousRow = (RelativeLayout) findViewById(R.id.wxphw_rl); //危险品行
				dangerousRow.setVisibility(View.VISIBLE);
				// Dangerous goods are forced into station mode. The route choice and address rows
				// are hidden, the dedicated-line row and station row are shown, and addressRadio
				// is unchecked. With addressRadio unchecked, submitForm takes its station branch,
				// which calls validateStations. The repeated visibility calls end with the address
				// row hidden and the station row visible.
				routeChoiceGroup.setVisibility(View.GONE);
				addressSelectRow.setVisibility(View.GONE);
				dedicatedLineRow.setVisibility(View.VISIBLE);
				qhxxLayout.setVisibility(View.GONE);
				shfwLayout.setVisibility(View.GONE);

				routeSelectRow.setVisibility(View.VISIBLE);
				addressRadio.setChecked(false);
				addressSelectRow.setVisibility(View.GONE);
				routeSelectRow.setVisibility(View.VISIBLE);
				break;
				
			// Cases 4, 12, 11 and 10 fall through to the same rows as type 2: piece count plus the
			// scattered-goods row.
			case 4:
				
			case 12:
				
			case 11:
				
			case 10:
				descriptionRow = (RelativeLayout) findViewById(R.id.jianshu_rl); //件数行
				bulkGoodsRow = (RelativeLayout) findViewById(R.id.lsjkyhw_rl); //零散及快运货物
				descriptionRow.setVisibility(View.VISIBLE);
				bulkGoodsRow.setVisibility(View.VISIBLE);
				break;
				
			case 1:
				break;
		}
	}
	
	
	/**初始化ui*/
	private void initViews()
	{
		// Registers this activity in the shared list; onDestroy removes it. The helpers created
		// next are used by the pickers and network calls for the activity's whole lifetime.
		Constant.activitys.add(this);
		popWindUtils = new PopWindUtils(this);
		regionDao = new CityDao(this);
		jsonConverter = new Gson();
		webService = new RequestWebServiceUtils(this);
		webService1 = new RequestWebServiceUtils1(this);
		contactNameEdit = (EditText) findViewById(R.id.lxr_ed);
		titleView = (TextView) findViewById(R.id.title_name);
		contactPhoneEdit = (EditText) findViewById(R.id.lxrdh_dh_ed);
		
		shipperNameEdit = (EditText) findViewById(R.id.tyr_ed);
		consigneeNameEdit = (EditText) findViewById(R.id.shr_ed);
		
		// 按地址或按站选择
		routeChoiceGroup = (RadioGroup) findViewById(R.id.chooes_radio);
		addressRadio = (RadioButton) findViewById(R.id.adxz_rb);
		routeRadio = (RadioButton) findViewById(R.id.aczxz_rb);
		addressSelectRow = (RelativeLayout) findViewById(R.id.addxz_rl);
		routeSelectRow = (RelativeLayout) findViewById(R.id.azxz_rl);
		
		// Switches between address entry and station entry. It also fires when code calls
		// addressRadio.setChecked, as the international mode listener does.
		routeChoiceGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if(checkedId == addressRadio.getId()){
					addressSelectRow.setVisibility(View.VISIBLE);
					routeSelectRow.setVisibility(View.GONE);
				}else if(checkedId == routeRadio.getId()){
					addressSelectRow.setVisibility(View.GONE);
					routeSelectRow.setVisibility(View.VISIBLE);
				}
			}});

		//是否请取件
		pickupContactCheck = (CheckBox) findViewById(R.id.qhlxr_cb);
		//是否需要送件服务
		deliveryServiceCheck = (CheckBox) findViewById(R.id.shfw_cb);
		//取件布局
		pickupServiceRow = (RelativeLayout) findViewById(R.id.qhfw_rl);
		//送件布局
		deliveryServiceRow = (RelativeLayout) findViewById(R.id.shfw_fw_rl);
		
		// This listener reads pickupAddressEdit and originProvinceBtn, which are assigned further
		// down. That works because it only fires on a check change, after initViews has finished.
		pickupContactCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				if(isChecked)
				{
					pickupServiceRow.setVisibility(View.VISIBLE);
					// Prefills the pickup address by joining the origin province, city and county
					// button texts with no separator. Blank levels contribute nothing. Unchecking
					// clears the field again.
					pickupAddressEdit.setText(originProvinceBtn.getText().toString() 
							+ originCityBtn.getText().toString()+originCountyBtn.getText().toString());
					
				}
				else
				{
					pickupServiceRow.setVisibility(View.GONE);
					pickupAddressEdit.setText("");
				}
			}
		});
		
		deliveryServiceCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				if(isChecked)
				{
					deliveryServiceRow.setVisibility(View.VISIBLE);
					// Prefills the delivery address the same way, from the destination province,
					// city and county buttons.
					deliveryAddressEdit.setText(destProvinceBtn.getText().toString() 
							+ destCityBtn.getText().toString()+destCountyBtn.getText().toString());

				}
				else
				{
					deliveryServiceRow.setVisibility(View.GONE);
					deliveryAddressEdit.setText("");
				}
			}
		});
		
		
		originProvinceBtn = (Button) findViewById(R.id.fy_sheng);
		originCityBtn = (Button) findViewById(R.id.fy_shi);
		originCountyBtn = (Button) findViewById(R.id.fy_quxian);
		originAddressEdit = (EditText) findViewById(R.id.fy_fydd_ed);
		
		destProvinceBtn = (Button) findViewById(R.id.dd_sheng);
		destCityBtn = (Button) findViewById(R.id.dd_shi);
		destCountyBtn = (Button) findViewById(R.id.dd_quxian);
		destAddressEdit = (EditText) findViewById(R.id.dd_fydd_ed);
		
		// All six region buttons go through onClick. There the city and county pickers refuse to
		// open until the higher levels have text.
		originProvinceBtn.setOnClickListener(this);
		originCityBtn.setOnClickListener(this);
		originCountyBtn.setOnClickListener(this);
		
		destProvinceBtn.setOnClickListener(this);
		destCityBtn.setOnClickListener(this);
		destCountyBtn.setOnClickListener(this);
		
		// These rows are referenced by setupLayoutForType and the international listeners. They
		// must be bound here, before onCreate calls setupLayoutForType.
		dedicatedLineRow = (RelativeLayout) findViewById(R.id.fzyx_rl);
		goodsWeightRow = (RelativeLayout) findViewById(R.id.hwmcyzzl_rl);
		totalWeightRow = (RelativeLayout) findViewById(R.id.zzl_rl);
		maxUnitSizeRow = (RelativeLayout) findViewById(R.id.zddjcc_rl);
		maxUnitWeightRow = (RelativeLayout) findViewById(R.id.zddjzl_rl);
		
		// 货物及运输明细
		carTypeEdit = (EditText) findViewById(R.id.cx_et);
		carCountEdit = (EditText) findViewById(R.id.ls_et);
		carTypeListView = (MyListview) findViewById(R.id.cx_lv);
		pieceCountEdit = (EditText) findViewById(R.id.js_et);
		volumeEdit = (EditText) findViewById(R.id.ztj_et);
		
		
		pickupContactEdit = (EditText) findViewById(R.id.qhlxr_qh_et);
		pickupPhoneEdit = (EditText) findViewById(R.id.qhlxrdh_dh_et);
		pickupAddressEdit = (EditText) findViewById(R.id.qhdz_dz_et);
		pickupLoadCheck = (CheckBox) findViewById(R.id.xycc_cb);
		pickupScanCheck = (CheckBox) findViewById(R.id.xysmzc_cb);
		pickupAssemblyCheck = (CheckBox) findViewById(R.id.xyzzjgcl_cb);
		
		deliveryContactEdit = (EditText) findViewById(R.id.shlxr_sh_et);
		deliveryPhoneEdit = (EditText) findViewById(R.id.lxrdh2_dh_et);
		deliveryAddressEdit = (EditText) findViewById(R.id.lxdz_dz_et);
		deliveryLoadCheck = (CheckBox) findViewById(R.id.xycc2_cb);
		deliveryScanCheck = (CheckBox) findViewById(R.id.xysmzc2_cb);
		
		containerTypeBtn = (Button) findViewById(R.id.xiangxin_bt);
		containerTypeBtn.setOnClickListener(this);
		containerCountEdit = (EditText) findViewById(R.id.xiangsu_ed);
		isBulkCheck = (CheckBox) findViewById(R.id.sfzb_cb);
		
		goodsNameView = (EditText) findViewById(R.id.hwmc_mc_ed);
		// 货物重量
		totalWeightEdit = (EditText) findViewById(R.id.zzl_zl_ed);
		// Only warns when focus leaves a weight ending in a dot, such as "12.". submitForm later
		// clears such a value, so the user then gets the missing-weight message.
		totalWeightEdit.setOnFocusChangeListener(new View.OnFocusChangeListener()
		{
			
			@Override
			public void onFocusChange(View v, boolean hasFocus)
			{
				if(!hasFocus)
				{
					if(totalWeightEdit.getText().toString().endsWith("."))
					{
						Toast.makeText(CommodityInfoActivity.this, "请输入正确的重量", Toast.LENGTH_SHORT).show();
					}
				}
				
			}
		});
		// 最大单件尺寸（长）米
		maxUnitLengthEdit = (EditText) findViewById(R.id.zddjcc1_et);

		// 最大单件尺寸（宽）米
		maxUnitWidthEdit = (EditText) findViewById(R.id.zddjcc2_et);

		// 最大单件尺寸（高）米
		maxUnitHeightEdit = (EditText) findViewById(R.id.zddjcc3_et);

		// 最大单件重量
		maxUnitWeightEdit = (EditText) findViewById(R.id.zddjzl_et);

		// 货物包装 选择按钮
		packTypeBtn = (Button) findViewById(R.id.bzlx_lx_bt);

		// 运输时限
		transitTimeEdit = (EditText) findViewById(R.id.yssj_sj_et);

		// 温度要求 最低
		tempLowEdit = (EditText) findViewById(R.id.wdyq1_et);

		// 温度要求 最高
		tempHighEdit = (EditText) findViewById(R.id.wdyq2_et);
		
		destCountryEdit = (EditText) findViewById(R.id.ddg_et);
		originCountryEdit = (EditText) findViewById(R.id.sfg_et);
		
		// 发站及到站站名输入
		originStationEdit = (EditText) findViewById(R.id.fazhan_et);
		destStationEdit = (EditText) findViewById(R.id.daozhan_et);
		
		// A single SearchTextWatcher class serves the station and car fields. It decides which
		// search to run from whichever field currently has focus.
		destStationEdit.addTextChangedListener(new SearchTextWatcher()); //到站输入框变动
		destStationEdit.setOnFocusChangeListener(new View.OnFocusChangeListener()
		{
			
			@Override
			public void onFocusChange(View v, boolean hasFocus)
			{
				if(!hasFocus)
				{
					// Leaving the field keeps its text only if it equals the name last picked from
					// the suggestion list. For example, typing part of a name and tapping
					// elsewhere clears it, so only server-known stations with a TMIS code remain.
					if(!destStationEdit.getText().toString().equals(destStationName))
					{
						destStationEdit.setText("");
					}
					destStationList.setVisibility(View.GONE);
				}
				
			}
		});
		
		originStationEdit.addTextChangedListener(new SearchTextWatcher()); //发站输入框变动
		originStationEdit.setOnFocusChangeListener(new View.OnFocusChangeListener()
		{
			
			@Override
			public void onFocusChange(View v, boolean hasFocus)
			{
				if(!hasFocus)
				{
					if(!originStationEdit.getText().toString().equals(originStationName))
					{
						originStationEdit.setText("");
					}
					originStationList.setVisibility(View.GONE);
				}
				
			}
		});
		
		// The suggestion lists are bound after the focus listeners that hide them. This is fine
		// because those listeners run only on later focus changes.
		originStationList = (MyListview) findViewById(R.id.fazhan_lv);
		destStationList = (ListView) findViewById(R.id.daozhan_lv);
		
		packTypeBtn.setOnClickListener(this);

		// 危险品 货物包装类型
		dangerPackBtn = (Button) findViewById(R.id.wxpbzlx_lx_bt);
		dangerPackBtn.setOnClickListener(this);

		// 危险品 包装尺寸
		volume1Edit = (EditText) findViewById(R.id.tiji1_et);
		volume2Edit = (EditText) findViewById(R.id.tiji2_et);
		volume3Edit = (EditText) findViewById(R.id.tiji3_et);

		fromDedicatedBtn = (Button) findViewById(R.id.fzyx_bt);
		toDedicatedBtn = (Button) findViewById(R.id.dzyx_bt);
		fromDedicatedBtn.setOnClickListener(this);
		toDedicatedBtn.setOnClickListener(this);
		
		// 其他服务要求
		otherServiceEdit = (EditText) findViewById(R.id.qtfwxq_tv);
		customerCodeRow = (RelativeLayout) findViewById(R.id.khdbbh_rl);
		
		customerCodeEdit = (EditText) findViewById(R.id.khdbbh_bh_et);
		// Warns when the code has fewer than 7 characters, including when it is empty. submitForm
		// only enforces the length when the field is non-empty.
		customerCodeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener()
		{
			
			@Override
			public void onFocusChange(View v, boolean hasFocus)
			{
				if(!hasFocus)
				{
					if(customerCodeEdit.getText().toString().length()<7)
					{
						Toast.makeText(CommodityInfoActivity.this, "请输入正确的客户代表编号", Toast.LENGTH_SHORT).show();
					}
				}
				
			}
		});
		
		descriptionView = (TextView) findViewById(R.id.jianshu_tv);
		
		// 路局选择
		routeBtn = (Button) findViewById(R.id.luju_bt);
		routeBtn.setOnClickListener(this);
		// 提交及重置按钮
		submitBtn = (Button) findViewById(R.id.submit_bt);
		resultBtn = (Button) findViewById(R.id.result_bt);
		submitBtn.setOnClickListener(this);
		resultBtn.setOnClickListener(this);
		
		carTypeEdit.addTextChangedListener(new SearchTextWatcher()); //车型输入框变动
		carTypeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener()
		{
			
			@Override
			public void onFocusChange(View v, boolean hasFocus)
			{
				if(!hasFocus)
				{
					// Same rule as the station fields: a car type survives losing focus only if it
					// equals carTypeName, which is set when a suggestion is tapped.
					if(!carTypeEdit.getText().toString().equals(carTypeName))
					{
						carTypeEdit.setText("");
					}
					carTypeListView.setVisibility(View.GONE);
				}
				
			}
		});

		//********************************************国际联运方式********************************************

		/**国际联运方式选择*/
		transportRadioGroup = (RadioGroup) findViewById(R.id.crj_rg);

		/**出口*/
		warehouseRadio = (RadioButton) findViewById(R.id.ck_rb);

		/** 进口  */
		customerRadio = (RadioButton) findViewById(R.id.jk_rb);

		/** 过境 */
		borderRadio = (RadioButton) findViewById(R.id.gj_rb);

		/**始发国布局*/
		sfgLayout = (RelativeLayout) findViewById(R.id.sfg_rl);

		/**发运地点*/
		fyddLayout = (RelativeLayout) findViewById(R.id.fydd_rl);

		/**到达地点*/
		ddddLayout = (RelativeLayout) findViewById(R.id.dddd_rl);

		/**到达国布局*/
		ddgLayout = (RelativeLayout) findViewById(R.id.ddg_rl);

		/**取货信息布局*/
		qhxxLayout = (RelativeLayout) findViewById(R.id.qhxx_rl);
		
		/**送货信息布局*/
		shfwLayout = (RelativeLayout) findViewById(R.id.shfw_rl);

		// Switches the international form between export (1), import (2) and transit (3). It
		// records transportMode, which searchStation uses to choose the lookup method for each
		// field. Each branch clears both station fields, hides every mode-specific row and then
		// shows only the rows that mode needs.
		transportRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
		{

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId)
			{
				if(checkedId==warehouseRadio.getId())
				{
					transportMode = 1;
					// Checking addressRadio fires the route choice listener and makes the address
					// row visible. The hideAllRows call then resets every row, and the explicit
					// calls below decide the final state.
					addressRadio.setChecked(true);
					originStationEdit.setText("");
					destStationEdit.setText("");
					hideAllRows();
					qhxxLayout.setVisibility(View.VISIBLE);
					addressSelectRow.setVisibility(View.VISIBLE);
					routeChoiceGroup.setVisibility(View.VISIBLE);
					fyddLayout.setVisibility(View.VISIBLE);
					ddgLayout.setVisibility(View.VISIBLE);
				}
				else if(checkedId==customerRadio.getId())
				{
					transportMode = 2;
					originStationEdit.setText("");
					destStationEdit.setText("");
					addressRadio.setChecked(true);
					hideAllRows();
					addressSelectRow.setVisibility(View.VISIBLE);
					routeChoiceGroup.setVisibility(View.VISIBLE);
					ddddLayout.setVisibility(View.VISIBLE);
					sfgLayout.setVisibility(View.VISIBLE);
					shfwLayout.setVisibility(View.VISIBLE);
				}
				else if(checkedId==borderRadio.getId())
				{
					// Transit leaves addressRadio as it is. submitForm's transit branch always
					// uses station entry plus origin and destination countries, whichever radio is
					// checked.
					transportMode = 3;
					originStationEdit.setText("");
					destStationEdit.setText("");
					hideAllRows();
					sfgLayout.setVisibility(View.VISIBLE);
					routeSelectRow.setVisibility(View.VISIBLE);
					ddgLayout.setVisibility(View.VISIBLE);
					addressSelectRow.setVisibility(View.VISIBLE);
				}
			}
		});

		// Must run before the loop below, which indexes bureauNames. The loop's bound of 18
		// matches the length of both arrays.
		initBureauNames();   //初始化路局列表

		// 路局名称到路局代码的映射
		bureauCodeMap = new HashMap<String, String>();
		for (int i = 0; i < 18; i++)
		{
			bureauCodeMap.put(bureauNames[i], bureauCodes[i]);
		}


		//验证码
		captchaImage = (ImageView) findViewById(R.id.iv_showCode);
		captchaEdit = (EditText) findViewById(R.id.identify_code_et);
		// The captcha image is generated first, then its text is stored in lower case. submitForm
		// compares the typed text against it with equalsIgnoreCase.
		captchaImage.setImageBitmap(Code.getInstance().createBitmap());
		captchaCode = Code.getInstance().getCode().toLowerCase();
		captchaImage.setOnClickListener(this);
	}

	/**初始化路局列表*/
	public void initBureauNames()
	{
		bureauNames = new String[]{"哈尔滨局", "沈阳局", "北京局", "太原局", "呼和局",
				"郑州局", "武汉局", "西安局", "济南局", "上海局", "南昌局", "广铁集团",
				"南宁局", "成都局", "昆明局", "兰州局", "乌鲁木齐局", "青藏公司" };
	}

	/**隐藏国际联运相关的行布局*/
	public void hideAllRows()
	{
		// Called by each transport-mode branch before it re-shows its own rows. Every row a branch
		// shows is in this list, so switching modes never leaves rows from the previous mode
		// visible.
		addressSelectRow.setVisibility(View.GONE);
		routeChoiceGroup.setVisibility(View.GONE);
		fyddLayout.setVisibility(View.GONE);
		ddgLayout.setVisibility(View.GONE);
		ddddLayout.setVisibility(View.GONE);
		sfgLayout.setVisibility(View.GONE);
		routeSelectRow.setVisibility(View.GONE);
		qhxxLayout.setVisibility(View.GONE);
		shfwLayout.setVisibility(View.GONE);
	}


	private EditText pickupContactEdit;
	
	private EditText pickupPhoneEdit;
	
	private EditText pickupAddressEdit;
	
	private CheckBox pickupLoadCheck;
	
	private CheckBox pickupScanCheck;
	
	private CheckBox pickupAssemblyCheck;
	
	private EditText deliveryContactEdit;
	
	private EditText deliveryPhoneEdit;
	
	private EditText deliveryAddressEdit;
	
	private CheckBox deliveryLoadCheck;
	
	private CheckBox deliveryScanCheck;
	
	private Button submitBtn;
	
	private Button resultBtn;
	
	/**路局选择*/
	private Button routeBtn;
	
	/**箱型*/
	private Button containerTypeBtn;
	
	/**箱数*/
	private EditText containerCountEdit;
	
	private CheckBox isBulkCheck;
	
	private EditText volumeEdit;
	
	private EditText carTypeEdit;
	
	private EditText carCountEdit;
	
	/**最大单件尺寸（长）*/
	private EditText maxUnitLengthEdit;

	/**最大单件尺寸（宽）*/
	private EditText maxUnitWidthEdit;

	/**最大单件尺寸（高）*/
	private EditText maxUnitHeightEdit;
	
	private EditText maxUnitWeightEdit;
	
	private EditText transitTimeEdit;

	private EditText tempLowEdit;

	private EditText tempHighEdit;
	
	private EditText volume1Edit;
	
	private EditText volume2Edit;
	
	private EditText volume3Edit;
	
	private Button dangerPackBtn;
	
	private Button packTypeBtn;
	
	/**专用线行布局*/
	private RelativeLayout dedicatedLineRow;
	
	/** 发专用线*/
	private Button fromDedicatedBtn;
	
	/** 到专用线*/
	private Button toDedicatedBtn;

	/**始发国布局*/
	private RelativeLayout sfgLayout;

	/**发运地点*/
	private RelativeLayout fyddLayout;

	/**到达地点*/
	private RelativeLayout ddddLayout;

	/**取货信息布局*/
	private RelativeLayout qhxxLayout;
	
	/**送货服务布局*/
	private RelativeLayout shfwLayout;
	
	/** 到达国 */
	private EditText destCountryEdit;
	
	/** 始发国 */
	private EditText originCountryEdit;
	
	/**
	 * Bureau name to code. It is filled from the two fixed arrays in initViews, then extended or
	 * overwritten by updateRouteList with the names and codes returned for an origin area.
	 */
	private Map<String, String> bureauCodeMap;
	
	/**
	 * Name of the origin station last picked from the suggestions. A typed origin is kept only
	 * while it equals this value.
	 */
	private String originStationName;
	
	private String destStationName;
	
	/**
	 * TMIS code of the picked origin station, sent by validateStations together with the station
	 * name.
	 */
	private String originTmism;
	
	private String destTmism;
	
	/**
	 * Car type name last picked from the suggestions. It is the only value carTypeEdit may keep
	 * when it loses focus or when the form is submitted.
	 */
	private String carTypeName;
	
	/**
	 * Container type choices. submitForm sends only the first two characters of the chosen entry,
	 * for example "20" from the first one.
	 */
	final String[] containerSizes = new String[]{"20英寸集装箱","40英寸集装箱"};
	/**
	 * Dispatches the clicks of every button registered with this listener: region pickers, bureau
	 * picker, package and container pickers, dedicated-line lookups, reset, submit and captcha
	 * refresh.
	 */
	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
			case R.id.fy_sheng: // 发运地点 省级选择
				provinceItems = regionDao.queryProvinces();
				showOriginRegionPicker("请选择省份", provinceItems, originProvinceBtn);

				break;

			case R.id.fy_shi: // 发运地点 市级选择

				// City choices are looked up by the DM code of originProvince, the object stored
				// when a province was picked. The guard checks the button text, which is only set
				// by that picker and cleared by clearForm.
				if(originProvinceBtn.getText().toString().equals(""))
				{
					Toast.makeText(CommodityInfoActivity.this, "请选择省份", Toast.LENGTH_SHORT).show();
				}
				else
				{
					cityItems = regionDao.queryCitiesByProvince(originProvince.getDM());
					showOriginRegionPicker("请选择市", cityItems, originCityBtn);
				}


				break;

			case R.id.fy_quxian: // 发运地点 县级选择
				// County needs both province and city text. Counties are queried by the stored
				// originCity's DM code.
				if(originProvinceBtn.getText().toString().equals(""))
				{
					Toast.makeText(CommodityInfoActivity.this, "请选择省份", Toast.LENGTH_SHORT).show();
				}
				else if(originCityBtn.getText().toString().equals(""))
				{
					Toast.makeText(CommodityInfoActivity.this, "请选择市", Toast.LENGTH_SHORT).show();
				}
				else
				{
					countyItems = regionDao.queryDistrictsByCity(originCity.getDM());
					showOriginRegionPicker("请选择县", countyItems, originCountyBtn);
				}

				break;

			case R.id.dd_sheng: // 到达地点 省级选择

				provinceItems = regionDao.queryProvinces();
				showDestRegionPicker("请选择省份", provinceItems, destProvinceBtn);

				break;

			case R.id.dd_shi: // 到达地点 市级选择

				// Same guards as the origin pickers, but using destProvince and destCity.
				// Destination choices never change the bureau list.
				if(destProvinceBtn.getText().toString().equals(""))
				{
					Toast.makeText(CommodityInfoActivity.this, "请选择省份", Toast.LENGTH_SHORT).show();
				}
				else
				{
					cityItems = regionDao.queryCitiesByProvince(destProvince.getDM());
					showDestRegionPicker("请选择市", cityItems, destCityBtn);
				}
				break;

			case R.id.dd_quxian: // 到达地点 县级选择
				if(destProvinceBtn.getText().toString().equals(""))
				{
					Toast.makeText(CommodityInfoActivity.this, "请选择省份", Toast.LENGTH_SHORT).show();
				}
				else if(destCityBtn.getText().toString().equals(""))
				{
					Toast.makeText(CommodityInfoActivity.this, "请选择市", Toast.LENGTH_SHORT).show();
				}
				else
				{
					countyItems = regionDao.queryDistrictsByCity(destCity.getDM());
					showDestRegionPicker("请选择县", countyItems, destCountyBtn);
				}
				break;

			case R.id.luju_bt:
				// Passing true makes the picked name also set bureauCode through bureauCodeMap.
				// The list shown is whatever bureauNames holds at that moment: the full 18 or the
				// narrowed list from updateRouteList.
				showStringPicker("请选择路局", bureauNames, routeBtn, true);
				break;
				
			case R.id.bzlx_lx_bt:
				// 包装类型选择
				postReportOrLoad("http://hyfw.95306.cn/gateway/hywx/WeixinWS/services/WeixinWS", "getAllBz", null, packTypeBtn);
				
				break;
				
			case R.id.xiangxin_bt:
				showStringPicker("请选择箱型", containerSizes, containerTypeBtn, false);
				break;
				
			case R.id.dzyx_bt:
				
				// Dedicated lines need a destination station. The station text is sent as the only
				// parameter, and the picked line's full name goes into toDedicatedBtn.
				String destStation = destStationEdit.getText().toString();

				if(destStation.equals(""))
				{
					Toast.makeText(CommodityInfoActivity.this, "请输入到站", Toast.LENGTH_SHORT).show();
				}
				else
				{
					loadDedicatedLines("http://hyfw.95306.cn/gateway/hywx/WeixinWS/services/WeixinWS", "queryZyxByTmism", new String[]{ destStation }, toDedicatedBtn);
				}
				
				
				break;
				
			case R.id.fzyx_bt:
				
				// Same lookup for the origin side. The result goes into fromDedicatedBtn, which
				// SearchTextWatcher clears whenever the origin text changes.
				String originStation = originStationEdit.getText().toString();

				if(originStation.equals(""))
				{
					Toast.makeText(CommodityInfoActivity.this, "请输入发站", Toast.LENGTH_SHORT).show();
				}
				else
				{
					loadDedicatedLines("http://hyfw.95306.cn/gateway/hywx/WeixinWS/services/WeixinWS", "queryZyxByTmism", new String[]{ originStation }, fromDedicatedBtn);
				}
				
				
				break;
				
			case R.id.result_bt:
				clearForm();
				break;
				
			case R.id.submit_bt: //提报申请
				// Submission never starts directly. submitForm runs only after the user agrees in
				// the pledge dialog.
				showSafetyPledge();
				break;
				
			case R.id.wxpbzlx_lx_bt:
				// 包装类型选择
				postReportOrLoad("http://hyfw.95306.cn/gateway/hywx/WeixinWS/services/WeixinWS", "getAllBz", null, dangerPackBtn);
				
				break;
			case R.id.iv_showCode:
				// Generates a new captcha image and replaces the stored text, so any earlier code
				// no longer matches.
				captchaImage.setImageBitmap(Code.getInstance().createBitmap());
				captchaCode = Code.getInstance().getCode().toLowerCase();
				break;

		}
	}
	
	
	/**
	 * 显示选择项
	 */
	private void showPingMinPicker(String title, final List<PingMinBean> items, final Button button)
	{
		// Builds a single-choice dialog from each item's MC value. Choosing a row copies that text
		// into the given button. It is used for the package-type lists.
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		String str[] = new String[items.size()];

		for (int i = 0; i < items.size(); i++)
		{
			str[i] = items.get(i).getMC();
		}
		builder.setTitle(title);
		builder.setItems(str, new DialogInterface.OnClickListener()
		{

			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				button.setText(str[which]);
			}
		});
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	
	/**
	 * 提交表单
	 */
	private void submitForm()
	{
		// The captcha is checked first. A mismatch shows a message, draws a new captcha and stops,
		// so a failed attempt always needs the new code.
		if(!captchaEdit.getText().toString().equalsIgnoreCase(captchaCode))
		{
			Toast.makeText(CommodityInfoActivity.this, "请输入正确验证码", Toast.LENGTH_SHORT).show();
			captchaImage.setImageBitmap(Code.getInstance().createBitmap());
			captchaCode = Code.getInstance().getCode().toLowerCase(); 
			return;
		}
		else
		{
			// Before any check, station and car fields whose text is not the last picked
			// suggestion are cleared. The weight is cleared if it ends with a dot. The later
			// emptiness checks then report these fields as missing.
			if(!originStationEdit.getText().toString().equals(originStationName))
			{
				originStationEdit.setText("");
			}
			if(!destStationEdit.getText().toString().equals(destStationName))
			{
				destStationEdit.setText("");
			}
			if(!carTypeEdit.getText().toString().equals(carTypeName))
			{
				carTypeEdit.setText("");
			}
			if(totalWeightEdit.getText().toString().endsWith("."))
			{
				totalWeightEdit.setText("");
			}
			// An empty customer code is allowed. A code of 1 to 6 characters is cleared and
			// submission stops with no new message, relying on the focus listener's earlier
			// warning.
			if(!customerCodeEdit.getText().toString().equals(""))
			{
				if(customerCodeEdit.getText().toString().length() < 7)
				{
					customerCodeEdit.setText("");
					return;
				}
			}
		}
		
		TbBusiWyfh applicationForMaintenance = new TbBusiWyfh();
		// Every request carries the fixed value "3" in Fhxqfrom.
		applicationForMaintenance.setFhxqfrom("3");
		// 各种输入检查
		// 联系人
		String contactName = contactNameEdit.getText().toString();

		// 联系电话
		String contactPhone = contactPhoneEdit.getText().toString();

		String shipperName = shipperNameEdit.getText().toString();

		String consigneeName = consigneeNameEdit.getText().toString();

		// Checks run in a fixed order, and each failure shows one message and returns. The user
		// therefore fixes one field at a time: bureau, contact name, phone, shipper, then
		// consignee.
		if(routeBtn.getText().toString().equals(""))
		{
			Toast.makeText(CommodityInfoActivity.this, "请选择路局", Toast.LENGTH_SHORT).show();
			return;
		}

		if(contactName.equals(""))
		{
			Toast.makeText(CommodityInfoActivity.this, "请输入联系人姓名", Toast.LENGTH_SHORT).show();
			return;
		}
		else
		{
			if(contactPhone.equals(""))
			{
				Toast.makeText(CommodityInfoActivity.this, "请输入联系人电话", Toast.LENGTH_SHORT).show();
				return;
			}
			
			// The phone must pass MyUtils.checkMobileNumber. The pickup and delivery phones below
			// are checked the same way, but only when they are non-empty.
			if(!MyUtils.checkMobileNumber(contactPhone))
			{
				Toast.makeText(CommodityInfoActivity.this, "请输入正确的联系人电话", Toast.LENGTH_SHORT).show();
				return;
			}
		}

		if(shipperName.equals(""))
		{
			Toast.makeText(CommodityInfoActivity.this, "请输入托运人", Toast.LENGTH_SHORT).show();
			return;
		}

		if(consigneeName.equals(""))
		{
			Toast.makeText(CommodityInfoActivity.this, "请输入收货人", Toast.LENGTH_SHORT).show();
			return;
		}

		applicationForMaintenance.setUsername(contactName);
		applicationForMaintenance.setUsermobile(contactPhone);
		applicationForMaintenance.setFhdwmc(shipperName);
		applicationForMaintenance.setShdwmc(consigneeName);
		applicationForMaintenance.setBureauSourceId(bureauCode); //路局代码
		applicationForMaintenance.setTblx(transportTypeCode); //提报类型

		//按地址选择时iffhdd为1并填写地址，按站选择时iffhdd为0并填写发站及到站
		String destCountryName; //目的国
		String originCountryName; //始发国
		// International requests use Gllx 1 for export, 2 for import and 3 for transit. Iffhdd is
		// "1" when an address is given and "0" when stations are given.
		if(transportTypeCode.equals("13"))
		{
			if(warehouseRadio.isChecked()) //出口
			{
				applicationForMaintenance.setGllx("1");
				// Export with address entry requires the full origin address (province, city,
				// county, detail) and the destination country. The destination address is not
				// asked for.
				if(addressRadio.isChecked())
				{
					applicationForMaintenance.setIffhdd("1"); //需要发货地点
					String originProvinceName = originProvinceBtn.getText().toString();
					String originCityName = originCityBtn.getText().toString();
					String originCountyName = originCountyBtn.getText().toString();
					String originAddress = originAddressEdit.getText().toString();
					destCountryName = destCountryEdit.getText().toString();
					if(originProvinceName.equals(""))
					{
						Toast.makeText(CommodityInfoActivity.this, "请选择发运地点  省", Toast.LENGTH_SHORT).show();
						return;
					}

					if(originCityName.equals(""))
					{
						Toast.makeText(CommodityInfoActivity.this, "请选择发运地点  市", Toast.LENGTH_SHORT).show();
						return;
					}

					if(originCountyName.equals(""))
					{
						Toast.makeText(CommodityInfoActivity.this, "请选择发运地点  县", Toast.LENGTH_SHORT).show();
						return;
					}

					if(originAddress.equals(""))
					{
						Toast.makeText(CommodityInfoActivity.this, "请输入详细发运地点", Toast.LENGTH_SHORT).show();
						return;
					}

					if(destCountryName.equals(""))
					{
						Toast.makeText(CommodityInfoActivity.this, "请输入到达国", Toast.LENGTH_SHORT).show();
						return;
					}
					applicationForMaintenance.setFhprov(originProvinceName);
					applicationForMaintenance.setFhcity(originCityName);
					applicationForMaintenance.setFhcoun(originCountyName);
					applicationForMaintenance.setFhaddr(originAddress);
					applicationForMaintenance.setGlckg(destCountryName);
				}
				else
				{
					applicationForMaintenance.setIffhdd("0");
					if(!validateStations(applicationForMaintenance))
						return;
				}
			}
			else if(customerRadio.isChecked()) //进口
			{
				applicationForMaintenance.setGllx("2");
				// Import with address entry mirrors export: the full destination address plus the
				// origin country.
				if(addressRadio.isChecked())
				{
					applicationForMaintenance.setIffhdd("1"); //需要发货地点
					String destProvinceName = destProvinceBtn.getText().toString();
					String destCityName = destCityBtn.getText().toString();
					String destCountyName = destCountyBtn.getText().toString();
					String destAddress = destAddressEdit.getText().toString();
					originCountryName = originCountryEdit.getText().toString();
					if(destProvinceName.equals(""))
					{
						Toast.makeText(CommodityInfoActivity.this, "请选择到达地点  省", Toast.LENGTH_SHORT).show();
						return;
					}

					if(destCityName.equals(""))
					{
						Toast.makeText(CommodityInfoActivity.this, "请选择到达地点  市", Toast.LENGTH_SHORT).show();
						return;
					}

					if(destCountyName.equals(""))
					{
						Toast.makeText(CommodityInfoActivity.this, "请选择到达地点  县", Toast.LENGTH_SHORT).show();
						return;
					}

					if(destAddress.equals(""))
					{
						Toast.makeText(CommodityInfoActivity.this, "请输入详细到站地点", Toast.LENGTH_SHORT).show();
						return;
					}

					if(originCountryName.equals(""))
					{
						Toast.makeText(CommodityInfoActivity.this, "请输入始发国", Toast.LENGTH_SHORT).show();
						return;
					}
					applicationForMaintenance.setGljkg(originCountryName);
					applicationForMaintenance.setShprov(destProvinceName);
					applicationForMaintenance.setShcity(destCityName);
					applicationForMaintenance.setShcoun(destCountyName);
					applicationForMaintenance.setDdaddr(destAddress);
				}
				else
				{
					applicationForMaintenance.setIffhdd("0");
					if(!validateStations(applicationForMaintenance))
						return;
				}
			}
			else if(borderRadio.isChecked()) //过境
			{
				applicationForMaintenance.setGllx("3");
				applicationForMaintenance.setIffhdd("0");
				// Transit always validates stations first, then requires both countries. Gljkg
				// gets the origin country and Glckg the destination country.
				if(!validateStations(applicationForMaintenance))
					return;
				originCountryName = originCountryEdit.getText().toString();
				destCountryName = destCountryEdit.getText().toString();
				if(originCountryName.equals(""))
				{
					Toast.makeText(CommodityInfoActivity.this, "请输入始发国", Toast.LENGTH_SHORT).show();
					return;
				}
				if(destCountryName.equals(""))
				{
					Toast.makeText(CommodityInfoActivity.this, "请输入到达国", Toast.LENGTH_SHORT).show();
					return;
				}
				applicationForMaintenance.setGljkg(originCountryName);
				applicationForMaintenance.setGlckg(destCountryName);
			}

		}
		else
		{
			// Domestic address entry requires every level of both addresses. Province, city and
			// county are checked for origin then destination, and only after that the two detail
			// addresses.
			if(addressRadio.isChecked())
			{
				applicationForMaintenance.setIffhdd("1"); //需要发货地点
				String originProvinceName = originProvinceBtn.getText().toString();
				String originCityName = originCityBtn.getText().toString();
				String originCountyName = originCountyBtn.getText().toString();
				String originAddress = originAddressEdit.getText().toString();
				String destProvinceName = destProvinceBtn.getText().toString();
				String destCityName = destCityBtn.getText().toString();
				String destCountyName = destCountyBtn.getText().toString();
				String destAddress = destAddressEdit.getText().toString();
				if(originProvinceName.equals(""))
				{
					Toast.makeText(CommodityInfoActivity.this, "请选择发运地点  省", Toast.LENGTH_SHORT).show();
					return;
				}

				if(originCityName.equals(""))
				{
					Toast.makeText(CommodityInfoActivity.this, "请选择发运地点  市", Toast.LENGTH_SHORT).show();
					return;
				}

				if(originCountyName.equals(""))
				{
					Toast.makeText(CommodityInfoActivity.this, "请选择发运地点  县", Toast.LENGTH_SHORT).show();
					return;
				}
				
				if(destProvinceName.equals(""))
				{
					Toast.makeText(CommodityInfoActivity.this, "请选择到达地点  省", Toast.LENGTH_SHORT).show();
					return;
				}

				if(destCityName.equals(""))
				{
					Toast.makeText(CommodityInfoActivity.this, "请选择到达地点  市", Toast.LENGTH_SHORT).show();
					return;
				}

				if(destCountyName.equals(""))
				{
					Toast.makeText(CommodityInfoActivity.this, "请选择到达地点  县", Toast.LENGTH_SHORT).show();
					return;
				}
				if(originAddress.equals(""))
				{
					Toast.makeText(CommodityInfoActivity.this, "请输入详细发运地点", Toast.LENGTH_SHORT).show();
					return;
				}

				if(destAddress.equals(""))
				{
					Toast.makeText(CommodityInfoActivity.this, "请输入详细到站地点", Toast.LENGTH_SHORT).show();
					return;
				}
				applicationForMaintenance.setFhprov(originProvinceName);
				applicationForMaintenance.setFhcity(originCityName);
				applicationForMaintenance.setFhcoun(originCountyName);
				applicationForMaintenance.setFhaddr(originAddress);
				applicationForMaintenance.setShprov(destProvinceName);
				applicationForMaintenance.setShcity(destCityName);
				applicationForMaintenance.setShcoun(destCountyName);
				applicationForMaintenance.setDdaddr(destAddress);
			}
			else
			{
				applicationForMaintenance.setIffhdd("0");
				//判断发站与到站站名是否合法
				if(!validateStations(applicationForMaintenance))
					return;	
			}
		}
		

		//判断提报类型
		switch(Integer.parseInt(transportTypeCode))
		{
			case 1: //散堆装货物
			case 5: //液体货物

				String goodsNameA = goodsNameView.getText().toString();
				String totalWeightA = totalWeightEdit.getText().toString();
				if(goodsNameA.equals(""))
				{
					Toast.makeText(CommodityInfoActivity.this, "请输入货物名称", Toast.LENGTH_SHORT).show();
					return;
				}
				else
				{
					if(totalWeightA.equals(""))
					{
						Toast.makeText(CommodityInfoActivity.this, "请输入总重量", Toast.LENGTH_SHORT).show();
						return;
					}
				}
				applicationForMaintenance.setHwmc(goodsNameA);
				// The entered weight is multiplied by 1000 before sending. For example, 2.5
				// becomes 2500.0. The text must parse as a decimal number.
				applicationForMaintenance.setHwzl(Double.valueOf(totalWeightA) * 1000);
				break;
				
			case 2: //成件货物
				// Piece goods use validateGoods with the ×1000 weight. The kilogram types below
				// pass false and send the weight unchanged.
				if(!validateGoods(applicationForMaintenance, true))
					return;
				break;
				
			case 11: //行包快运
			case 12: //高铁快运
			case 10: //批量散货快运
				if(!validateGoods(applicationForMaintenance, false))
					return;
				break;


			
			case 3: //零散及快运

				if(!validateGoods(applicationForMaintenance, false))
					return;
				
				//客户代表编号
				applicationForMaintenance.setKfdb(customerCodeEdit.getText().toString());
				break;
				
			case 4: //集装箱货物

				String goodsNameB = goodsNameView.getText().toString();

				String containerType = containerTypeBtn.getText().toString();

				String containerCount = containerCountEdit.getText().toString();
				
				//集装箱货物不用输重量
				
				if(goodsNameB.equals(""))
				{
					Toast.makeText(CommodityInfoActivity.this, "请输入货物名称", Toast.LENGTH_SHORT).show();
					return;
				}
				else if(containerType.equals(""))
				{
					Toast.makeText(CommodityInfoActivity.this, "请选择箱型", Toast.LENGTH_SHORT).show();
					return;
				}
				
				// The container count is optional and must be a whole number when given. Weight is
				// not asked for, since setupLayoutForType(5) hid the total weight row.
				if(!containerCount.equals(""))
				{
					applicationForMaintenance.setJzxxz(Integer.valueOf(containerCount)); //箱数
				}
				
				applicationForMaintenance.setHwmc(goodsNameB);
				// Sends only the size prefix of the container label, such as "40" from the second
				// entry in containerSizes.
				applicationForMaintenance.setJzxxx(containerType.substring(0, 2));
				if(isBulkCheck.isChecked())
				{
					applicationForMaintenance.setIfzbx("1");
				}
				else
				{
					applicationForMaintenance.setIfzbx("0");
				}
				
				break;
				
				
			case 6://汽车
				
				// Cars need a type taken from the suggestions (anything else was cleared above)
				// and a whole-number count. Goods name and weight rows are hidden for this type.
				String carName = carTypeEdit.getText().toString();

				String carNum = carCountEdit.getText().toString();
				if(carName.equals(""))
				{
					Toast.makeText(CommodityInfoActivity.this, "请选择车型", Toast.LENGTH_SHORT).show();
					return;
				}
				else if(carNum.equals(""))
				{
					Toast.makeText(CommodityInfoActivity.this, "请输入辆数", Toast.LENGTH_SHORT).show();
					return;
				}
				
				applicationForMaintenance.setQccx(carName);
				applicationForMaintenance.setQcls(Integer.valueOf(carNum));
				break;
				
			case 7: //超长超限集重货物

				String goodsNameC = goodsNameView.getText().toString();
				String totalWeightC = totalWeightEdit.getText().toString();
				if(goodsNameC.equals(""))
				{
					Toast.makeText(CommodityInfoActivity.this, "请输入货物名称", Toast.LENGTH_SHORT).show();
					return;
				}
				else
				{
					if(totalWeightC.equals(""))
					{
						Toast.makeText(CommodityInfoActivity.this, "请输入总重量", Toast.LENGTH_SHORT).show();
						return;
					}
					
				}
				applicationForMaintenance.setHwmc(goodsNameC);
				applicationForMaintenance.setHwzl(Double.valueOf(totalWeightC) * 1000);
				String piecesStringC = pieceCountEdit.getText().toString(); //件数
				String lengthC = maxUnitLengthEdit.getText().toString();
				String widthC = maxUnitWidthEdit.getText().toString();
				String heightC = maxUnitHeightEdit.getText().toString();
				String maxUnitWeightCString = maxUnitWeightEdit.getText().toString();

				
				// Piece count is required. The length, width, height and maximum unit weight are
				// each sent only when filled in, and the unit weight is also multiplied by 1000.
				if(piecesStringC.equals(""))
				{
					Toast.makeText(CommodityInfoActivity.this, "请输入件数", Toast.LENGTH_SHORT).show();
					return;
				}
				else
				{
					if(!lengthC.equals(""))
					{
						applicationForMaintenance.setDjzdtjC(Double.valueOf(lengthC)); //单件最大尺寸 长
					}

					if(!widthC.equals(""))
					{
						applicationForMaintenance.setDjzdtjK(Double.valueOf(widthC)); //单件最大尺寸 宽
					}

					if(!heightC.equals(""))
					{
						applicationForMaintenance.setDjzdtjG(Double.valueOf(heightC)); //单件最大尺寸 高
					}

					if(!maxUnitWeightCString.equals(""))
					{
						applicationForMaintenance.setDjzdzl(Double.valueOf(maxUnitWeightCString) * 1000); // 单件最大重量
					}

				}
				applicationForMaintenance.setHwjs(Integer.valueOf(piecesStringC));
				break;
				
				
			case 8: //冷藏货物
				String goodsNameD = goodsNameView.getText().toString();
				String totalWeightD = totalWeightEdit.getText().toString();


				if(goodsNameD.equals(""))
				{
					Toast.makeText(CommodityInfoActivity.this, "请输入货物名称", Toast.LENGTH_SHORT).show();
					return;
				}
				else
				{
					if(totalWeightD.equals(""))
					{
						Toast.makeText(CommodityInfoActivity.this, "请输入总重量", Toast.LENGTH_SHORT).show();
						return;
					}
				}
				applicationForMaintenance.setHwmc(goodsNameD);
				applicationForMaintenance.setHwzl(Double.valueOf(totalWeightD) * 1000);

				// For refrigerated cargo the piece count is optional. The package type is sent
				// even when nothing was picked.
				if(!pieceCountEdit.getText().toString().equals(""))
				{
					applicationForMaintenance.setHwjs(Integer.valueOf(pieceCountEdit.getText().toString())); //件数
				}
				
				applicationForMaintenance.setHwbz(packTypeBtn.getText().toString());		//货物包装
				
				String transitTime = transitTimeEdit.getText().toString();

				String tempLow = tempLowEdit.getText().toString();

				String tempHigh = tempHighEdit.getText().toString();
				if(transitTime.equals(""))
				{
					Toast.makeText(CommodityInfoActivity.this, "请输入运输时限", Toast.LENGTH_SHORT).show();
					return;
				}
				else
				{
					// Transit time and both temperature limits are required and parsed as
					// integers. A value such as "-5" parses; "4.5" does not.
					if(tempLow.equals("") || tempHigh.equals(""))
					{
						Toast.makeText(CommodityInfoActivity.this, "请输入货物运输温度", Toast.LENGTH_SHORT).show();
						return;
					}
				}
				applicationForMaintenance.setYssxyq(Integer.valueOf(transitTime));
				applicationForMaintenance.setWdfwyqx(Integer.valueOf(tempLow));
				applicationForMaintenance.setWdfwyqs(Integer.valueOf(tempHigh));
				
				break;
				
			case 9: //危险品货物
				
				String goodsNameE = goodsNameView.getText().toString();
				String totalWeightE = totalWeightEdit.getText().toString();

				if(goodsNameE.equals(""))
				{
					Toast.makeText(CommodityInfoActivity.this, "请输入货物名称", Toast.LENGTH_SHORT).show();
					return;
				}
				else
				{
					if(totalWeightE.equals(""))
					{
						Toast.makeText(CommodityInfoActivity.this, "请输入总重量", Toast.LENGTH_SHORT).show();
						return;
					}
				}
				applicationForMaintenance.setHwmc(goodsNameE);
				applicationForMaintenance.setHwzl(Double.valueOf(totalWeightE) * 1000);
				
				String fromDzyxStr = fromDedicatedBtn.getText().toString();
				String toDzyxStr = toDedicatedBtn.getText().toString();
				String pieceCountString = pieceCountEdit.getText().toString();

				String volume1String = volume1Edit.getText().toString();

				String volume2String = volume2Edit.getText().toString();

				String volume3String = volume3Edit.getText().toString();
				// Dangerous goods need both dedicated lines, a piece count and all three package
				// dimensions. The dimensions go into the same length, width and height setters
				// that case 7 uses.
				if(fromDzyxStr.equals(""))
				{
					Toast.makeText(CommodityInfoActivity.this, "请选择发专用线", Toast.LENGTH_SHORT).show();
					return;
				}
				else if(toDzyxStr.equals(""))
				{
					Toast.makeText(CommodityInfoActivity.this, "请选择到专用线", Toast.LENGTH_SHORT).show();
					return;
				}
				else if(pieceCountString.equals(""))
				{
					Toast.makeText(CommodityInfoActivity.this, "请输入件数", Toast.LENGTH_SHORT).show();
					return;
				}
				else if(volume1String.equals("") || volume2String.equals("") || volume3String.equals(""))
				{
					Toast.makeText(CommodityInfoActivity.this, "请输入体积", Toast.LENGTH_SHORT).show();
					return;
				}
				applicationForMaintenance.setFzyxhz(fromDzyxStr);
				applicationForMaintenance.setDzyxhz(toDzyxStr);
				applicationForMaintenance.setHwjs(Integer.valueOf(pieceCountString));
				applicationForMaintenance.setHwbz(dangerPackBtn.getText().toString());
				applicationForMaintenance.setDjzdtjC(Double.valueOf(volume1String));
				applicationForMaintenance.setDjzdtjK(Double.valueOf(volume2String));
				applicationForMaintenance.setDjzdtjG(Double.valueOf(volume3String));
				
				break;
				
			case 13: //国际联运
				
				String goodsNameF = goodsNameView.getText().toString();
				String totalWeightF = totalWeightEdit.getText().toString();
				String maxUnitWeightString = maxUnitWeightEdit.getText().toString();
				if(goodsNameF.equals(""))
				{
					Toast.makeText(CommodityInfoActivity.this, "请输入货物名称", Toast.LENGTH_SHORT).show();
					return;
				}
				else if(totalWeightF.equals(""))
				{
					Toast.makeText(CommodityInfoActivity.this, "请输入总重量", Toast.LENGTH_SHORT).show();
					return;
				}
				else if(maxUnitWeightString.equals(""))
				{
					Toast.makeText(CommodityInfoActivity.this, "请输入最大单件重量", Toast.LENGTH_SHORT).show();
					return;
				}
				
				// International cargo requires the maximum unit weight. Both it and the total
				// weight are multiplied by 1000, so 1.2 becomes 1200.0.
				applicationForMaintenance.setDjzdzl(Double.valueOf(maxUnitWeightString) * 1000);
				applicationForMaintenance.setHwmc(goodsNameF);
				applicationForMaintenance.setHwzl(Double.valueOf(totalWeightF) * 1000);
				break;

			default:
				break;
		}
		
		//取货服务
		if(pickupContactCheck.isChecked())
		{
			applicationForMaintenance.setIfwl("1");
			applicationForMaintenance.setQhlxrname(pickupContactEdit.getText().toString()); //取货联系人
			String pickupPhone = pickupPhoneEdit.getText().toString();
			if(!pickupPhone.equals(""))
			{
				if(!MyUtils.checkMobileNumber(pickupPhone))
				{
					Toast.makeText(CommodityInfoActivity.this, "联系电话不正确", Toast.LENGTH_SHORT).show();
					return;
				}
				applicationForMaintenance.setQhlxrmobile(pickupPhoneEdit.getText().toString());	
			}
			applicationForMaintenance.setQhaddr(pickupAddressEdit.getText().toString()); //取货地址
			
			if(pickupLoadCheck.isChecked())
			{
				applicationForMaintenance.setIffdcc("1");
			}
			else
			{
				applicationForMaintenance.setIffdcc("0");
			}
			
			if(pickupScanCheck.isChecked())
			{
				applicationForMaintenance.setIfsmzc("1");
			}
			else
			{
				applicationForMaintenance.setIfsmzc("0");
			}
			
			if(pickupAssemblyCheck.isChecked())
			{
				applicationForMaintenance.setIfzzjg("1");
			}
			else
			{
				applicationForMaintenance.setIfzzjg("0");
			}
		
		}
		else
		{
			applicationForMaintenance.setIfwl("0");
		}
		
		//送货服务
		if(deliveryServiceCheck.isChecked())
		{
			applicationForMaintenance.setIfdwl("1");
			applicationForMaintenance.setShlxrname(deliveryContactEdit.getText().toString()); //收货联系人
			
			String deliveryPhone = deliveryPhoneEdit.getText().toString();
			if(!deliveryPhone.equals(""))
			{
				if(!MyUtils.checkMobileNumber(deliveryPhone))
				{
					Toast.makeText(CommodityInfoActivity.this, "联系电话不正确", Toast.LENGTH_SHORT).show();
					return;
				}
				applicationForMaintenance.setShlxrmobile(deliveryPhone); //收货联系人电话	
			}
			
			applicationForMaintenance.setShaddr(deliveryAddressEdit.getText().toString()); //收货地址
			
			if(deliveryLoadCheck.isChecked())
			{
				applicationForMaintenance.setIfddcc("1");
			}
			else
			{
				applicationForMaintenance.setIfddcc("0");
			}
			
			if(deliveryScanCheck.isChecked())
			{
				applicationForMaintenance.setIfsmxc("1");
			}
			else
			{
				applicationForMaintenance.setIfsmxc("0");
			}
		}
		else
		{
			applicationForMaintenance.setIfdwl("0");
		}
		//其他服务需求
		applicationForMaintenance.setKhmemo(otherServiceEdit.getText().toString());
		String url = "http://hyfw.95306.cn/gateway/hywx/WeixinWS/services/WeixinWS";
		String method = "addWyfhToAn";
		String[] params = new String[1];
		// The whole request object becomes one JSON string, passed as the only parameter of
		// addWyfhToAn.
		params[0] = jsonConverter.toJson(applicationForMaintenance);
		postReport(url, method, params);
	}

	/**
	 * 验证站名合法性
	 * @param applicationForMaintenance
	 * @return
	 */
	private boolean validateStations(TbBusiWyfh applicationForMaintenance)
	{
		// Only emptiness is checked. submitForm has already cleared any text that differs from the
		// last picked suggestion, so a non-empty field here always matches the stored TMIS code
		// sent with it.
		String destStationNameA = destStationEdit.getText().toString();

		String originStationNameA = originStationEdit.getText().toString();


		if(originStationNameA.equals(""))
		{
			Toast.makeText(CommodityInfoActivity.this, "请输入发站", Toast.LENGTH_SHORT).show();
			return false;
		}
		else if(destStationNameA.equals(""))
		{
			Toast.makeText(CommodityInfoActivity.this, "请输入到站", Toast.LENGTH_SHORT).show();
			return false;
		}

		applicationForMaintenance.setFztmism(originTmism);
		applicationForMaintenance.setDztmism(destTmism);
		applicationForMaintenance.setDzhzzm(destStationNameA); //到站汉字站名
		applicationForMaintenance.setFzhzzm(originStationNameA); //发站汉字站名
		return true;
	}
	
	/**
	 * @param applicationForMaintenance 申报对象
	 * @param isBulk 总重量是否乘以1000
	 * @return 输入是否合法
	 */
	private boolean  validateGoods(TbBusiWyfh applicationForMaintenance, boolean isBulk)
	{
		// Goods name, total weight and piece count are required, checked in that order. Total
		// volume is optional and must be a whole number. The piece count must also parse as an
		// integer.
		String goodsName = goodsNameView.getText().toString();

		String totalWeight = totalWeightEdit.getText().toString();

		String pieceCount = pieceCountEdit.getText().toString();
		
		String volume = volumeEdit.getText().toString();
		
		if(goodsName.equals(""))
		{
			Toast.makeText(CommodityInfoActivity.this, "请输入货物名称", Toast.LENGTH_SHORT).show();
			return false;
		}
		else
		{
			if(totalWeight.equals(""))
			{
				Toast.makeText(CommodityInfoActivity.this, "请输入总重量", Toast.LENGTH_SHORT).show();
				return false;
			}
			else
			{
				if(pieceCount.equals(""))
				{
					Toast.makeText(CommodityInfoActivity.this, "请输入件数", Toast.LENGTH_SHORT).show();
					return false;
				}
				else
				{
					if (!volume.equals(""))
					{
						applicationForMaintenance.setHwztj(Integer.valueOf(volume)); //总体积
					}
				}
			}
		}
		
		applicationForMaintenance.setHwmc(goodsName);
		applicationForMaintenance.setHwjs(Integer.valueOf(pieceCount));
		
		// isBulk chooses the weight scale. For example, 3.2 is sent as 3200.0 when true and as 3.2
		// when false.
		if(isBulk)
		{
			applicationForMaintenance.setHwzl(Double.valueOf(totalWeight) * 1000); //总重量
		}
		else
		{
			applicationForMaintenance.setHwzl(Double.valueOf(totalWeight)); //总重量
		}
		
		return true;
	}

	/**
	 * 显示单值选择对话框
	 * @param title 对话框标题
	 * @param items 选择项
	 * @param button 显示选择结果
	 * @param useBureauCode 是否需要设置路局代码
	 */
	private void showStringPicker(String title, final String[] items, final Button button, final boolean useBureauCode)
	{
		// Generic list picker. With useBureauCode set, the chosen name is also looked up in
		// bureauCodeMap to set bureauCode. A name missing from the map would set it to null.
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setItems(items, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				button.setText(items[which]);
				if(useBureauCode)
				{
					bureauCode = bureauCodeMap.get(items[which]); //设置路局代码
				}
			}
		});
		AlertDialog dialog = builder.create();
		dialog.show();
	}


	/**
	 * 显示发运地点省市县选择对话框
	 * @param title 对话框标题
	 * @param items 行政区划列表
	 * @param button 显示选择结果
	 */
	private void showOriginRegionPicker(final String title, final List<XianBean> items, final Button button)
	{
		// The dialog title tells the handler which level was picked. onClick passes exactly
		// "请选择省份", "请选择市" and "请选择县", so changing any of those literals breaks this branching.
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		final String str[] = new String[items.size()];

		for (int i = 0; i < items.size(); i++)
		{
			str[i] = items.get(i).getQC();
		}
		builder.setTitle(title);
		builder.setItems(str, new DialogInterface.OnClickListener()
		{

			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				//当前选择为省级
				if(title.equals("请选择省份"))
				{
					// A new origin province clears city, county and the bureau button, and
					// restores the full bureau list. The old city narrowing then no longer
					// applies.
					originProvince = items.get(which);
					originCityBtn.setText("");
					originCountyBtn.setText("");
					routeBtn.setText("");
					
					initBureauNames();
				}

				//当前选择为地级
				else if(title.equals("请选择市"))
				{
					originCity = items.get(which);
					originCountyBtn.setText("");
					// Origin city and county picks ask regionDao for the bureaus serving that
					// area. County is null at the city level, and the button text is used for
					// province and city.
					List<ZdczBean> zdczlist = regionDao.queryRoutes(originProvinceBtn.getText().toString(),str[which],null);
					updateRouteList(zdczlist);

				}

				//当前选择为县级
				else if(title.equals("请选择县"))
				{
					originCounty = items.get(which);
					List<ZdczBean> zdczlist = regionDao.queryRoutes(originProvinceBtn.getText().toString(),originCityBtn.getText().toString(),str[which]);
					updateRouteList(zdczlist);
				}
				// The button shows the picked full name only after the branch. This is why the
				// route lookup passes str[which] for the level just chosen rather than the
				// button's old text.
				button.setText(str[which]);
			}
		});
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	
	/**
	 * 更新路局列表
	 * @param zdczlist 根据发运地点确认的路局
	 */
	private void updateRouteList(List<ZdczBean> zdczlist)
	{
		// Does nothing for a null or empty result, so the previous bureau list and selection stay
		// in place.
		if(zdczlist != null && zdczlist.size() != 0)
		{
			List<String> bureauList = new ArrayList<String>();
			for (int i=0; i<zdczlist.size(); i++)
			{
				bureauList.add(zdczlist.get(i).getLJQC());
				// Each returned bureau name is added to the map, replacing any earlier code for
				// the same name. The bureau picker can then resolve it.
				bureauCodeMap.put(zdczlist.get(i).getLJQC(), zdczlist.get(i).getLJDM());
			}

			// Duplicates are removed through a HashSet, so the order follows the set's iteration
			// order, not the lookup order. For example, results A, B, A give a two-entry list
			// whose first entry becomes the default shown in routeBtn.
			List<String> distinctBureaus = new ArrayList<String>(new HashSet<>(bureauList));
			bureauNames = new String[distinctBureaus.size()];
			for (int i=0; i<distinctBureaus.size(); i++)
			{
				bureauNames[i] = distinctBureaus.get(i);
			}
			
			routeBtn.setText(distinctBureaus.get(0));
			
			// Sets bureauCode to the code of the default bureau. If several rows share that name,
			// the last one in the list wins.
			for (int i=0; i<zdczlist.size(); i++)
			{
				ZdczBean  zdcz = zdczlist.get(i);
				if(zdcz.getLJQC().equals(distinctBureaus.get(0)))
				{
					bureauCode = zdcz.getLJDM();
				}
			}
			
		}
	}

	/**
	 * 显示到达地点省市县选择对话框
	 * @param title 对话框标题
	 * @param items 省市县级行政区划列表
	 * @param button 显示选择结果
	 */
	private void showDestRegionPicker(final String title, final List<XianBean> items, final Button button)
	{
		// Same picker as the origin one but with no bureau lookup. The bureau depends only on the
		// origin side.
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		final String str[] = new String[items.size()];

		for (int i = 0; i < items.size(); i++)
		{
			str[i] = items.get(i).getQC();
		}
		builder.setTitle(title);
		builder.setItems(str, new DialogInterface.OnClickListener()
		{


			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				if(title.equals("请选择省份"))
				{
					destProvince = items.get(which);
					destCityBtn.setText("");
					destCountyBtn.setText("");
				}
				else if(title.equals("请选择市"))
				{
					destCity = items.get(which);
					destCountyBtn.setText("");
				}
				else if(title.equals("请选择县"))
				{
					destCounty = items.get(which);
				}
				button.setText(str[which]);
			}
		});
		AlertDialog dialog = builder.create();
		dialog.show();
	}


	
	/**
	 * 提报申请到服务器
	 * @param url 链接
	 * @param methodName 方法名
	 * @param propertyValue 属性值
	 */
	private void postReport(String url, String methodName, String[] propertyValue)
	{
		// Sends the serialised request through webService, then shows the server's "msg" in the
		// result dialog.
		webService.getDataFromServer(url, methodName, propertyValue, new RequestWebServiceUtils.ResponesInterface()
		{

			@Override
			public void onResponse(String json)
			{
                // The first eight characters of the reply are dropped before JSON parsing. The
                // lookup handlers below do the same.
                String json1 = json.substring(8, json.length());
                try {
					JSONObject jsonObject = new JSONObject(json1);
					// The value is not inspected. A missing "success" key throws JSONException,
					// which ends in the catch and shows 提交失败 instead of a result.
					jsonObject.getString("success");
					String result = jsonObject.getString("msg");
					showResultDialog("提报结果",result);
				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(CommodityInfoActivity.this,"提交失败",
							Toast.LENGTH_LONG).show();
				}

			}

			@Override
			public void ErrorListener(String error)
			{
				Toast.makeText(CommodityInfoActivity.this,"提交失败",
                Toast.LENGTH_LONG).show();
			}
		});
	}
	
	/**
	 * 获取包装类型
	 * @param url 链接
	 * @param method 方法
	 * @param  params 参数
	 * @param button 显示包装类型按钮
	 */
	private void postReportOrLoad(String url , String method, String[] params, final Button button)
	{
		// Fetches package types and opens a picker that writes the chosen name into the given
		// button. Nothing happens on a transport error.
		webService1.getDataFromServer(url, method, params, new RequestWebServiceUtils1.ResponesInterface1()
		{
			private List<PingMinBean> packageItems;

			@Override
			public void onResponse(String json)
			{
				json = json.substring(8, json.length());
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    Object custids = jsonObject.get("success");

					// Only the string "1" counts as success. Any other value, or a numeric 1,
					// shows the failure message instead of the picker.
					if (custids.equals("1")){

						PingMinBean record;
                        JSONArray jsonArray = jsonObject.getJSONArray("wlfwinfolist");
						packageItems = new ArrayList<PingMinBean>();
						for (int i=0;i<jsonArray.length();i++){
						 record = new PingMinBean();
						 JSONObject object = jsonArray.getJSONObject(i);
						 record.setMC(object.getString("MC"));
						 packageItems.add(record);
						}

						// The dialog is built inside runOnUiThread, so it runs on the UI thread
						// whatever thread delivers the callback.
						runOnUiThread(new Runnable()
						{
							public void run()
							{
								showPingMinPicker("请选择包装类型", packageItems, button);
							}
						});
					}else{
						Toast.makeText(CommodityInfoActivity.this,"获取包装数据失败",
								Toast.LENGTH_LONG).show();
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
	 * 站名搜索
	 * @param s 输入
	 * @param list 站名列表
	 * @param station 显示选择结果的输入框
	 */
	private void searchStation(CharSequence s, final ListView list, final EditText station)
	{
		// An empty query hides the list and sends nothing. This also happens when code clears the
		// field while it has focus.
		if(s.toString().equals(""))
		{

			list.setVisibility(View.GONE);
		}
		else
		{

			list.setVisibility(View.VISIBLE);

			// 请求标识，用于丢弃过期的响应
			this.pingMinRequestId = "" + (int) (Math.random()*10000);

			String http = "http://hyfw.95306.cn/gateway/hywx/WeixinWS/services/WeixinWS";

			String methodString;

			// The search method is chosen by businessType, not by the submitted code. For most
			// types both fields use the same method; types 6 to 9 use getAllDz for the destination
			// field.
			int id = businessType;
			String[] propertyName = new String[2];


			propertyName[0] = s.toString();

			propertyName[1] = pingMinRequestId;

			switch(id)
			{
				case 1://散堆装货物
					if(searchMode == 1)
					{
						methodString = "getAllFz";
						loadPingMinList(http, methodString, propertyName, list);
					}
					else
					{
						methodString = "getAllFz";
						loadPingMinList(http, methodString, propertyName, list);
					}
					break;
				case 2: //成件货物
					if(searchMode == 1)
					{
						methodString = "getAllFz";
						loadPingMinList(http, methodString, propertyName, list);
					}
					else
					{
						methodString = "getAllFz";
						loadPingMinList(http, methodString, propertyName, list);
					}
					break;
				case 3: //液体货物
					if(searchMode == 1)
					{
						methodString = "getAllFz";
						loadPingMinList(http, methodString, propertyName, list);
					}
					else
					{
						methodString = "getAllFz";
						loadPingMinList(http, methodString, propertyName, list);
					}
					break;
					
				case 4: //零散及快运货物
					if(searchMode == 1)
					{
						methodString = "getSzjfZdZmHwky";
						loadPingMinList(http, methodString, propertyName, list);
					}
					else
					{
						methodString = "getSzjfZdZmHwky";
						loadPingMinList(http, methodString, propertyName, list);
					}
					break;

				case 5: //集装箱货物
					if(searchMode == 1)
					{
						methodString = "getAllFz";
						loadPingMinList(http, methodString, propertyName, list);
					}
					else
					{
						methodString = "getAllFz";
						loadPingMinList(http, methodString, propertyName, list);
					}
					break;
					
				case 6://汽车
					if(searchMode == 1)
					{
						methodString = "getAllFz";
						loadPingMinList(http, methodString, propertyName, list);
					}
					else
					{
						methodString = "getAllDz";
						loadPingMinList(http, methodString, propertyName, list);
					}
					break;
					
				case 7: //超长超限集重货物
					if(searchMode == 1)
					{
						methodString = "getAllFz";
						loadPingMinList(http, methodString, propertyName, list);
					}
					else
					{
						methodString = "getAllDz";
						loadPingMinList(http, methodString, propertyName, list);
					}
					break;
					
				case 8: //冷藏货物
					if(searchMode == 1)
					{
						methodString = "getAllFz";
						loadPingMinList(http, methodString, propertyName, list);
					}
					else
					{
						methodString = "getAllDz";
						loadPingMinList(http, methodString, propertyName, list);
					}
					break;
					
				case 9: //危险品货物
					if(searchMode == 1)
					{
						methodString = "getAllFz";
						loadPingMinList(http, methodString, propertyName, list);
					}
					else
					{
						methodString = "getAllDz";
						loadPingMinList(http, methodString, propertyName, list);
					}
					break;

				case 10: //批量散货快运
					if(searchMode == 1)
					{
						methodString = "getSzjfZdzmHyz";
						loadPingMinList(http, methodString, propertyName, list);
					}
					else
					{
						methodString = "getSzjfZdzmHyz";
						loadPingMinList(http, methodString, propertyName, list);
					}
					break;
					
				case 12: //高铁快运
					if(searchMode == 1)
					{
						methodString = "getAllFzGtxb";
						loadPingMinList(http, methodString, propertyName, list);
					}
					else
					{
						methodString = "getAllFzGtxb";
						loadPingMinList(http, methodString, propertyName, list);
					}
					break;
					
				case 11: //行包快运
					if(searchMode == 1)
					{
						methodString = "getAllFzPtxb";
						loadPingMinList(http, methodString, propertyName, list);
					}
					else
					{
						methodString = "getAllFzPtxb";
						loadPingMinList(http, methodString, propertyName, list);
					}
					break;
					
				// International lookups depend on direction. For example, import (transportMode 2)
				// searches origins with getGjzAndGkList and destinations with getAllDz. Export
				// uses getAllFz for origins, and transit uses getGjzAndGkList for both.
				case 13: //国际联运
					if(searchMode == 1)
					{
						int flag = transportMode;
						if(flag == 1)
						{
							methodString = "getAllFz";
							loadPingMinList(http, methodString, propertyName, list);
						}
						else if(flag == 2)
						{
							methodString = "getGjzAndGkList";
							loadPingMinList(http, methodString, propertyName, list);
						}
						else
						{
							methodString = "getGjzAndGkList";
							loadPingMinList(http, methodString, propertyName, list);
						}
						
					}
					else
					{
						int flag = transportMode;
						if(flag == 1)
						{
							methodString = "getGjzAndGkList";
							loadPingMinList(http, methodString, propertyName, list);
						}
						else if(flag == 2)
						{
							methodString = "getAllDz";
							loadPingMinList(http, methodString, propertyName, list);
						}
						else
						{
							methodString = "getGjzAndGkList";
							loadPingMinList(http, methodString, propertyName, list);
						}
					}
					
					break;

			}

			// The click handler is replaced on every keystroke, so it always uses the searchMode
			// and field of the latest search.
			list.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long itemId)
				{
					PingMinBean pingMinBean = (PingMinBean) parent.getItemAtPosition(position);
					// Setting the text re-enters the watcher while the field has focus, which
					// makes the list visible and starts a new search. Hiding the list last keeps
					// it closed after a pick.
					station.setText(pingMinBean.getHZZM());
					if(searchMode == 1)
					{
						// Picking an origin station also sets the bureau button and bureauCode
						// from that station's bureau, replacing any bureau picked earlier.
						routeBtn.setText(pingMinBean.getLJQC());
						bureauCode = pingMinBean.getLJDM();
						originStationName = pingMinBean.getHZZM();
						originTmism = pingMinBean.getTMISM();
					}
					else
					{
						destStationName = pingMinBean.getHZZM();
						destTmism = pingMinBean.getTMISM();
					}
					list.setVisibility(ListView.GONE);
				}
			});
		}
	}
	
	/**
	 * Car-type counterpart of searchStation. It always uses getConditionQcysCar and tags the
	 * request with carRequestId.
	 */
	private void searchCarType(CharSequence s, final ListView list, final EditText editText)
	{

		if(s.toString().equals(""))
		{
			list.setVisibility(View.GONE);
		}
		else
		{
			list.setVisibility(View.VISIBLE);
			this.carRequestId = "" + (int) (Math.random()*10000);

			String http = "http://hyfw.95306.cn/gateway/hywx/WeixinWS/services/WeixinWS";

			String methodString = "getConditionQcysCar";


			String[] propertyName = new String[2];
			propertyName[0] = s.toString();
			propertyName[1] = carRequestId;

			loadCarTypeList(http, methodString, propertyName, list);

			list.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long itemId)
				{
					CzcxBean czcxBean = (CzcxBean) parent.getItemAtPosition(position);
					editText.setText(czcxBean.getNAME());
					// Storing the picked name is what lets carTypeEdit keep its text when it loses
					// focus and at submission.
					carTypeName = czcxBean.getNAME();
					list.setVisibility(ListView.GONE);
				}
			});
		}
	}

	/**
	 * 根据listview里面item的个数设置listview的高度
	 * @param listView
	 */
	public void fixListViewHeight(ListView listView) {

		// 如果没有设置数据适配器，则ListView没有子项，返回。
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}
		// Adds up the measured heights of all rows. If any row view is null it stops without
		// changing the layout.
		int totalHeight = 0;
		for (int index = 0, len = listAdapter.getCount(); index < len; index++) {
			View listViewItem = listAdapter.getView(index, null, listView);
			if (listViewItem == null) {
				return;
			}
			// 计算子项View 的宽高
			listViewItem.measure(0, 0);
			// 计算所有子项的高度和
			totalHeight += listViewItem.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Rows plus the dividers between them. For example, three rows of 40 px with a 2 px
		// divider give 120 + 2×2 = 124 px.
		params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		listView.setLayoutParams(params);
	}

	/**
	 * 获取站名列表
	 */
	private void loadPingMinList(String url, String method, String[] params, final ListView list)
	{
		// Loads station suggestions into the given list. It applies the reply only when the
		// reply's "code" equals the current pingMinRequestId.
		webService1.getDataFromServer(url, method, params, new RequestWebServiceUtils1.ResponesInterface1()
		{


			@Override
			public void onResponse(String json)
			{
                json = json.substring(8, json.length());
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    Object result2 = jsonObject.get("code");
					if (result2.equals(pingMinRequestId)) {
						Object custids = jsonObject.get("success");

						if (custids.equals("1")) {

							PingMinBean record;
							JSONArray jsonArray = jsonObject.getJSONArray("wlfwinfolist");
							// Each accepted reply replaces the shared pingMinList. The watcher
							// clears this same list on every keystroke.
							pingMinList = new ArrayList<>();
							for (int i = 0; i < jsonArray.length(); i++) {
								record = new PingMinBean();
								JSONObject object = jsonArray.getJSONObject(i);
								record.setHZZM(object.getString("HZZM"));
								record.setLJQC(object.getString("LJQC"));
								record.setTMISM(object.getString("TMISM"));
								record.setLJDM(object.getString("LJDM"));
								pingMinList.add(record);
							}

							runOnUiThread(new Runnable() {
								private PinMinAdapter pinMinAdapter;

								@Override
								public void run() {
									synchronized (this) {
										if (pingMinList != null) {
											pinMinAdapter = new PinMinAdapter(pingMinList, CommodityInfoActivity.this, true);
											list.setAdapter(pinMinAdapter);
											pinMinAdapter.notifyDataSetChanged();

											// Sizes the list to its rows after the adapter is set,
											// so every suggestion is laid out.
											fixListViewHeight(list);
										}
									}
								}
							});
						} else {
							// An unsuccessful but current reply hides the list and empties the
							// stored suggestions.
							list.setVisibility(View.GONE);
							if (pingMinList != null) {
								pingMinList.clear();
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

	/**
	 * 获取车辆类型列表
	 */
	private void loadCarTypeList(String url, String method, String[] params, final ListView list)
	{
		// Old car suggestions are cleared before the request. A stale reply, one whose code
		// differs from carRequestId, leaves them cleared.
		if(carTypeItems != null)
		{
			carTypeItems.clear();
		}
		webService1.getDataFromServer(url, method, params, new RequestWebServiceUtils1.ResponesInterface1()
		{


			@Override
			public void onResponse(String json)
			{
                json = json.substring(8, json.length());
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    Object result2 = jsonObject.get("code");
					if (result2.equals(carRequestId)) {
						Object custids = jsonObject.get("success");

						if (custids.equals("1")) {

							CzcxBean record;

							JSONArray jsonArray = jsonObject.getJSONArray("wlfwinfolist");
							carTypeItems = new ArrayList<>();
							for (int i = 0; i < jsonArray.length(); i++) {
								record = new CzcxBean();
								JSONObject object = jsonArray.getJSONObject(i);
								record.setNAME(object.getString("NAME"));
								carTypeItems.add(record);
							}

							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									if (carTypeItems != null) {
										// Unlike the station list, the car list is not resized
										// after its adapter is set.
										list.setAdapter(new CzcxAdapter(CommodityInfoActivity.this, carTypeItems));
									}
								}
							});
						} else {
							list.setVisibility(View.GONE);
							if (carTypeItems != null) {
								carTypeItems.clear();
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

	/**
	 * Shared by the origin, destination and car-type fields. Focus decides which search runs, so
	 * text changes in an unfocused field start no search.
	 */
	class SearchTextWatcher implements TextWatcher
	{

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count)
		{

			if(originStationEdit.hasFocus())
			{
				destStationList.setVisibility(ListView.GONE);
				if(pingMinList != null)
				{
					pingMinList.clear();
				}
				// Changing the origin text clears the picked origin dedicated line, since lines
				// are looked up by station. searchMode 1 then routes the pick to the origin
				// fields.
				fromDedicatedBtn.setText("");
				searchMode = 1; //地点标识发站
				searchStation(s, originStationList, originStationEdit);
			}
			else if(destStationEdit.hasFocus())
			{
				originStationList.setVisibility(ListView.GONE);
				if(pingMinList != null)
				{
					pingMinList.clear();
				}
				// The destination side clears its dedicated line and sets searchMode 2, so a pick
				// fills destStationName and destTmism.
				toDedicatedBtn.setText("");
				searchMode = 2; //地点标识到站
				searchStation(s, destStationList, destStationEdit);
			}
			else if(carTypeEdit.hasFocus())
			{
				searchCarType(s, carTypeListView, carTypeEdit);
			}


		}

		@Override
		public void afterTextChanged(Editable s)
		{

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after)
		{

		}

	}
	

	
	/**
	 * 显示专用线选择
	 */
	private void showDedicatedLinePicker(String title, final List<ZhuanYunXianBean> items, final Button button)
	{
		// Builds a picker from each line's QC value and writes the chosen name into the given
		// button. submitForm sends that name for dangerous goods.
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		String str[] = new String[items.size()];

		for (int i = 0; i < items.size(); i++)
		{
			str[i] = items.get(i).getQC();
		}
		builder.setTitle(title);
		builder.setItems(str, new DialogInterface.OnClickListener()
		{

			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				button.setText(str[which]);


			}
		});
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	
	/**
	 * 显示提报结果对话框
	 * @param result 提报结果
	 * @param info 提报说明 
	 */
	private void showResultDialog(String result, final String info)
	{
		// Shows the server message. Pressing 确定 closes the activity unless the message contains
		// 提报失败, in which case the user stays on the filled form.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(info);
		builder.setTitle(result);
		builder.setNegativeButton("确定", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
				if(!info.contains("提报失败"))
				{
					finish();
				}
			}
		});
		AlertDialog aDialog = builder.create();
		aDialog.show();
	}
	
	/**
	 * 获取专用线
	 * @param url 链接
	 * @param method 方法
	 * @param params 参数
	 * @param button 显示专用线按钮
	 */
	private void loadDedicatedLines(String url, String method, String[] params, final Button button)
	{
		// Fetches dedicated lines for one station. A reply whose "success" is not the string "1"
		// shows 获取专用线失败, and transport errors are ignored.
		webService1.getDataFromServer(url, method, params, new RequestWebServiceUtils1.ResponesInterface1()
		{
			/**专用线列表*/
			private List<ZhuanYunXianBean> dedicatedLines;

			@Override
			public void onResponse(String json)
			{
                json = json.substring(8, json.length());
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    Object custids = jsonObject.get("success");

					if (custids.equals("1")){

						ZhuanYunXianBean record;
                        JSONArray jsonArray = jsonObject.getJSONArray("wlfwinfolist");
						dedicatedLines = new ArrayList<ZhuanYunXianBean>();
						for (int i=0;i<jsonArray.length();i++){
						 record = new ZhuanYunXianBean();
						 JSONObject jsonObjectit = jsonArray.getJSONObject(i);
						 record.setQC(jsonObjectit.getString("QC"));
						 dedicatedLines.add(record);
						}

						runOnUiThread(new Runnable()
						{
							public void run()
							{
								showDedicatedLinePicker("请选择专用线", dedicatedLines, button);
							}
						});
					}else{
						Toast.makeText(CommodityInfoActivity.this,"获取专用线失败",
								Toast.LENGTH_LONG).show();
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
	 * The pledge text comes from Constant.msg. Only 同意 leads to submitForm; 不同意 just closes the
	 * dialog.
	 */
	private void showSafetyPledge()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);


		builder.setTitle("安全承诺");
		builder.setMessage(Constant.msg);
		builder.setPositiveButton("同意", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				submitForm();
			}
		});
		builder.setNegativeButton("不同意", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{}
		});
		builder.show();
	}
	
	/**重置表单*/
	private void clearForm()
	{
		
		// Clears the visible inputs only. Stored state such as bureauCode, the picked station
		// names and TMIS codes, the region objects and the captcha stays as it was.
		contactNameEdit.setText("");
		
		contactPhoneEdit.setText("");
		
		routeBtn.setText("");
		
		shipperNameEdit.setText("");
		
		consigneeNameEdit.setText("");
		
		originProvinceBtn.setText("");
		originCityBtn.setText("");
		originCountyBtn.setText("");
		originAddressEdit.setText("");
		
		destProvinceBtn.setText("");
		destCityBtn.setText("");
		destCountyBtn.setText("");
		destAddressEdit.setText("");
		
		originStationEdit.setText("");
		destStationEdit.setText("");
		
		fromDedicatedBtn.setText("");
		toDedicatedBtn.setText("");
		
		goodsNameView.setText("");
		totalWeightEdit.setText("");
		
		containerTypeBtn.setText("");
		containerCountEdit.setText("");
		isBulkCheck.setChecked(false);
		pieceCountEdit.setText("");
		volumeEdit.setText("");
		
		
		carTypeEdit.setText("");
		carCountEdit.setText("");
		
		maxUnitLengthEdit.setText("");
		maxUnitWidthEdit.setText("");
		maxUnitHeightEdit.setText("");
		maxUnitWeightEdit.setText("");
		
		packTypeBtn.setText("");
		transitTimeEdit.setText("");
		tempLowEdit.setText("");
		tempHighEdit.setText("");
		
		dangerPackBtn.setText("");
		volume1Edit.setText("");
		volume2Edit.setText("");
		volume3Edit.setText("");
		
		// Unchecking the service boxes fires their listeners, which hide the pickup and delivery
		// rows and clear the prefilled addresses.
		pickupContactCheck.setChecked(false);
		pickupContactEdit.setText("");
		pickupPhoneEdit.setText("");
		pickupAddressEdit.setText("");
		pickupLoadCheck.setChecked(false);
		pickupScanCheck.setChecked(false);
		pickupAssemblyCheck.setChecked(false);
		
		deliveryServiceCheck.setChecked(false);
		deliveryContactEdit.setText("");
		deliveryPhoneEdit.setText("");
		deliveryAddressEdit.setText("");
		deliveryLoadCheck.setChecked(false);
		deliveryScanCheck.setChecked(false);
		
		otherServiceEdit.setText("");
		customerCodeEdit.setText("");
		
		originCountryEdit.setText("");
		destCountryEdit.setText("");
		
	}
	
}
