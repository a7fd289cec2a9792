/*
 * Runs one freight request screen whose fields and server calls change with serviceType, read from
 * the launching Intent (default 1). Text watchers on the station, goods and packaging fields send
 * lookups through RequestWebServiceUtils1 and show the replies in three PopupWindow lists. Picking
 * an entry stores codes (TMISM, DBM, DM, pmCode, remarkCode) in fields that the freight queries
 * and submits read later. For types 1 and 2, submitting runs validateAndPreSubmit,
 * showSafetyPledge, verifyBeforeSubmit, an optional question that sets szjfFlag, confirmSubmit,
 * submitWaybill and verifyAndShowTbcg; type 3 runs submitJzxWaybill, showSafetyPledge and
 * showServerMessage. Extra tonnage rows live in AddlineAdapter, whose items take on the visible
 * row values only when saveItemsAndRemove runs.
 */
package com.obrilio.trainexpress.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.activity.zzbl.LSKYActivity;
import com.obrilio.trainexpress.activity.zzbl.RequisitionFormCheckActivity;
import com.obrilio.trainexpress.adapter.PinMinAdapter;
import com.obrilio.trainexpress.domain.AddlineBean;
import com.obrilio.trainexpress.domain.PingMinBean;
import com.obrilio.trainexpress.domain.zzbl.Beforesubmit;
import com.obrilio.trainexpress.domain.zzbl.GetCX;
import com.obrilio.trainexpress.domain.zzbl.Submit;
import com.obrilio.trainexpress.domain.zzbl.Tbcg;
import com.obrilio.trainexpress.domain.zzbl.ZzblYfjs;
import com.obrilio.trainexpress.utils.Constant;
import com.obrilio.trainexpress.utils.MyUtils;
import com.obrilio.trainexpress.utils.RequestWebServiceUtils;
import com.obrilio.trainexpress.utils.RequestWebServiceUtils1;
import com.obrilio.trainexpress.utils.ShareReferenceSaver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 大宗、批量、集装箱、零散快运业务办理页面
 */
public class YwblPageActivity extends Activity implements View.OnClickListener {
	/**
	 * One popup serves both the station suggestion list and the sub-line list. showSuggestPopup
	 * sets its width to 400 and showSubCodeList sets it to 800 before showing it. The sub-line
	 * button handlers check isShowing together with activeEditText and pendingButton to tell which
	 * of the two lists is open.
	 */
	private PopupWindow terminalPopup;
	private PopupWindow goodsPopup;
	private PopupWindow remarkPopup;
	private ListView terminalListView;
	private ListView pmListView;
	private ListView bzListView;
	private ListView departureListView;
	private Button testButton;
	private Button shipDateButton;
	private Button addLineButton;
	private ListView addLineListView;
	private AddlineAdapter addLineAdapter;
	private TextView spaceUsageTv;
	private Calendar calendar;
	/**
	 * defaultMonth keeps Calendar's zero-based month, so every place that turns it into text adds
	 * 1. The three values are set once in initCalendar and then used as the preselected day of
	 * every date picker and the date of each new extra row.
	 */
	private int defaultYear;
	private int defaultMonth;
	private int defaultDay;
	private Button freightButton;
	private Button departureSubBtn; // 发站专用线
	private Button arriveSubBtn; // 到站专用线
	/**
	 * Set by showSubCodeList. A click on the other sub-line button clears it after closing the
	 * popup. A click on the same button while its list is open does not close the list; it calls
	 * showSubCodeList again.
	 */
	private Button pendingButton; // 当前弹出专用线列表的按钮
	private Button submitButton;
	private CaptchaCountDownTimer captchaTimer; // 验证码重发倒计时
	/**
	 * Cleared once a station is picked, so while it is non-null the open popup is a station list
	 * and not a sub-line list. The other station field's watcher empties the field held here
	 * before it starts its own lookup.
	 */
	private EditText activeEditText; // 当前弹出车站联想列表的输入框
	private Button captchaButton;
	private Button boxCategoryButton;
	private Button boxSizeButton;
	private Button reminderDateButton;
	private Button reminderWayButton;
	private RequestWebServiceUtils webServiceUtils;
	private RequestWebServiceUtils1 webServiceUtils1;
	/**
	 * These are the names of the last picked stations. The focus listeners keep typed text only
	 * when it equals these names. While a name is still null, any typed text is cleared on focus
	 * loss.
	 */
	private String departureName;
	private String arriveName;
	/**
	 * Copied from the chosen PingMinBean and sent as fztmism and dztmism. The focus listeners
	 * reset them to an empty string when the field text no longer matches the picked name.
	 * departureDbm is read only by queryReservation.
	 */
	private String departureTmism;
	private String arriveTmism;
	private String departureDbm;
	/**
	 * These are the DM codes of the picked sub-lines, sent as fzyx and dzyx. They are assigned
	 * only in showSubCodeList's item click.
	 */
	String departureDm;
	String arriveDm;
	/**
	 * Filled by fetchConsignorCode, which sets the code to null when a lookup starts and fills it
	 * only on a successful reply. A request sent before that reply arrives therefore carries null.
	 */
	private String consignorCode;
	private String consigneeCode;
	private EditText departureEt;
	private EditText mobilePhoneEt; // 移动电话
	private EditText arriveStationEt; // 到站
	private TextView attachCodeTv;
	private TextView djmTv; // 到局码
	private EditText pieceCountEt; // 吨数
	private EditText consignorNameEt; // 托运人名称
	private EditText consigneeNameEt; // 收货人名称
	private EditText consigneePhoneEt; // 收货人手机号
	private EditText quantityInputEt; // 吨数
	private EditText senderContactEt; // 发送端联系人姓名
	private EditText senderPhoneEt; // 发送端物流联系人电话
	private EditText senderPickupAddrEt; // 取货地址
	private EditText senderOtherNoteEt; // 发送端其它说明
	private EditText receiverContactEt; // 到达端联系人姓名
	private EditText receiverPhoneEt; // 到达端物流联系人电话
	private EditText receiverDeliveryAddrEt; // 送货地址
	private EditText receiverOtherNoteEt; // 到达端其它说明
	private EditText volumeEt; // 总体积
	private EditText goodsNameEt; // 品名
	private EditText goodsRemarkEt; // 货物包装
	private EditText maxUnitWeightEt; // 最大单件重量
	private RadioButton moistureProofRb;
	private RadioButton notMoistureProofRb; // 不怕湿
	private RadioButton looseRb;
	private RadioButton palletRb;
	/**
	 * A random number from 0 to 9999 in text form. It is regenerated by every station, goods and
	 * packaging lookup and sent with it. The three list loaders apply a reply only when its code
	 * field equals the current value. Picking a station sets it to null, so replies still in
	 * flight are dropped.
	 */
	private String queryCode;
	/**
	 * Each list is replaced by a new one for every accepted reply. The text watchers clear the
	 * current list before starting a new lookup.
	 */
	List<PingMinBean> suggestionList;
	private List<PingMinBean> goodsSuggestionList;
	private List<PingMinBean> bzSuggestionList;
	private EditText senderMileageEt; // 发送端里程
	private EditText receiverMileageEt; // 到达端里程
	private EditText contactEt; // 联系人
	private EditText contactPhoneEt; // 校验电话
	private EditText captchaEt; // 验证码
	private EditText remarkContentEt; // 备注
	private EditText consignorAddressEt; // 托运人地址
	private EditText cargoEt;
	private EditText consigneeAddressEt; // 收货人地址
	private EditText volume1Et;
	private EditText volume2Et;
	private EditText volume3Et;
	private EditText senderDetailNoteEt;
	private EditText receiverDetailNoteEt;
	private EditText boxGoodsNameEt; // 货物名称
	private EditText boxCountEt; // 箱数
	private EditText boxPieceCountEt; // 吨数
	private EditText vatPhoneEt; // 增值税信息电话
	private EditText invoiceNameEt; // 受票方名称
	private EditText taxpayerIdEt; // 纳税人识别号
	private EditText bankEt; // 开户行
	private EditText bankAccountEt; // 账号
	private EditText vatAddressEt; // 纳税地址
	private EditText sendNumberEt; // 发放号码
	private Button invoiceTypeButton; // 发票类型
	private CheckBox senderPickupCb; // 发送端物流
	private PingMinBean departureBean;
	private PingMinBean arriveBean;
	private String goodsNameSelected;
	private String pmCode;
	private String remarkSelected;
	private String remarkCode;
	/**
	 * Read from the Intent extra "type" in bindViews. Types 1 and 2 share the waybill path and 3
	 * uses the container path. For 4 the switch in onCreate only sets the title, and onClick has
	 * no freight or submit branch for it.
	 */
	int serviceType;
	private Gson jsonUtil;
	private AlertDialog tbcgDialog;
	/**
	 * The sum of the first tonnage field and every added row. validateAndPreSubmit and
	 * queryFreightByType recompute it and compare it with 30 to decide whether the total volume is
	 * required.
	 */
	private int totalPieces;
	private CheckBox doorPickupCb; // 上门取货
	private CheckBox infoServiceCb;
	private CheckBox loadingCb;
	private CheckBox otherCb; // 其它
	/**
	 * Both flags start as empty strings and not null, because the volume rule calls equals and
	 * contains on them before any goods item has been picked.
	 */
	private String remarkSzjfFlag = ""; // 是否属于批量快运拆分拼装判断依据
	private String remarkTransportType = ""; // 是否属于批量快运拆分拼装判断依据
	private TextView titleTv; // 页面标题
	private CheckBox receiverDeliveryCb; // 到达端物流
	private CheckBox receiverDoorCb; // 上门送货
	private CheckBox receiverStorageCb;
	private CheckBox receiverUnloadCb;
	private CheckBox receiverOtherCb; // 到达端其它
	private CheckBox telephoneOrderCb;
	private CheckBox organizationCb;
	private CheckBox quoteBudgetCb;
	private CheckBox jointNoticeCb;
	private CheckBox planNoticeCb; // 计划通知
	private CheckBox isStorageCb;
	private CheckBox isRouteCb;
	private CheckBox parcelCb; // 现金
	private CheckBox fullLoadCb;
	private CheckBox bankCardPayCb; // 银行卡
	private CheckBox prepaidCb; // 预付款
	private CheckBox joinPayCb;
	private LinearLayout senderLayout; // 发送端物流信息区
	private LinearLayout senderPickupLayout; // 上门取货区
	private LinearLayout senderOtherLayout; // 其它区
	private LinearLayout receiverLayout; // 到达端物流信息区
	private LinearLayout receiverPickupLayout; // 上门送货区
	private LinearLayout receiverOtherLayout; // 到达端其它区
	private LinearLayout goodsNameLayout; // 货物名称区
	private LinearLayout goodsRemarkLayout; // 货物包装区
	private LinearLayout freightInfoLayout; // 运输信息区
	private LinearLayout boxInfoLayout; // 箱信息区
	private LinearLayout volumeInfoLayout;
	private LinearLayout planNoticeLayout;
	private LinearLayout jointNoticeLayout;
	private LinearLayout consigneeInfoLayout; // 收货人及到货联系信息
	private LinearLayout vatInfoLayout; // 增值税信息区
	private LinearLayout sendMethodLayout; // 发放方式
	private LinearLayout sendNumberLayout; // 发放号码
	final String[] packMethodNames = new String[] { "自行提箱", "车站送箱" }; // 提箱方式
	/**
	 * The dialog index picks the same position in packMethodCodes, so the two arrays must keep the
	 * same length and order.
	 */
	final String[] packMethodCodes = new String[] { "Z131", "Z133" };
	/**
	 * Stays null until a method is chosen in showPackMethodDialog. If it is still null,
	 * submitJzxWaybill sends Z131, the first code.
	 */
	String reminderWayCode; // 提箱方式代码
	final String[] boxSizeNames = new String[] { "20英尺", "40英尺" }; // 箱型
	/**
	 * Parallel to boxSizeNames. queryReservation sends the code, while the container freight query
	 * and submit send boxSizeButton's text instead.
	 */
	final String[] boxSizeCodes = new String[] { "20", "40" };
	String boxSizeCode = "20"; // 箱型代码 通过箱型选择来赋值 默认为20箱
	final String[] boxCategoryNames = new String[] { "通用标准箱" }; // 箱类
	private Button requisitionQueryButton; // 需求单查询
	/**
	 * Stays null until the question in verifyBeforeSubmit is answered, which sets it to Y or N.
	 * submitWaybill sends it as flagSzjf.
	 */
	String szjfFlag; // 是否属于批量快运拆分拼装判断依据

	/**
	 * initCalendar must run before bindViews, which writes the default date into shipDateButton.
	 * bindViews must run before the listener setup, which uses the bound views. The type switch
	 * comes last because serviceType is read inside bindViews.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ywblpage_activity);
		initCalendar();
		bindViews();
		setTextListeners();
		setCheckListeners();
		initPopupTerminal(); // 车站、专用线联想列表Popup
		initPopupGoods(); // 品名联想列表Popup
		initPopupRemark(); // 包装联想列表Popup
		fillTestData();
		// Built once. callCaptchaService restarts it after each successful send, and it ticks
		// every 1000 ms so the button can show whole seconds left.
		captchaTimer = new CaptchaCountDownTimer(ServerUrls.timeout, 1000); // 每隔一秒回调一次
		switch (serviceType) {
		case 1: // 大宗
			titleTv.setText("大宗货物");
			break;
		case 2: // 批量
			titleTv.setText("批量快运");
			// With looseRb disabled, only palletRb can satisfy the packing check in
			// validateAndPreSubmit and queryFreightByType.
			looseRb.setEnabled(false);
			break;
		case 3: // 集装箱
			titleTv.setText("集装箱");
			// Type 3 swaps the goods-name and transport sections for the box section and the
			// send-method checkboxes. Its freight query and submit read boxGoodsNameEt, boxCountEt
			// and boxPieceCountEt instead.
			goodsNameLayout.setVisibility(View.GONE);
			freightInfoLayout.setVisibility(View.GONE);
			boxInfoLayout.setVisibility(View.VISIBLE);
			sendMethodLayout.setVisibility(View.VISIBLE);
			requisitionQueryButton.setText("预订单查询");
			break;
		case 4: // 零散快运
			titleTv.setText("零散快运");
			break;
		default:
			break;
		}
	}

	/**
	 * 测试时填充页面输入信息，仅在Constant.cssj为true时生效
	 */
	private void fillTestData() {
		// Runs after bindViews has disabled the VAT inputs. setText still fills them, and they
		// become editable once an invoice type is picked.
		if (Constant.cssj) {
			contactEt.setText("张三");
			contactPhoneEt.setText("13800001234");
			mobilePhoneEt.setText("13888888888");
			consigneePhoneEt.setText("13999999999");
			vatPhoneEt.setText("13877776666");
			invoiceNameEt.setText("中国建设公司");
			taxpayerIdEt.setText("123456789012345");
			bankEt.setText("建设银行");
			bankAccountEt.setText("123456");
			vatAddressEt.setText("新华街");
		}
	}

	/**
	 * 初始化一个取当前日期后两天的日历对象
	 */
	private void initCalendar() {
		Date date = new Date();
		calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Adding days with Calendar.DATE rolls over month and year ends, so the default stays two
		// days ahead near the end of a month.
		calendar.add(Calendar.DATE, 2);
		defaultYear = calendar.get(Calendar.YEAR);
		defaultMonth = calendar.get(Calendar.MONTH);
		defaultDay = calendar.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Besides finding views, this creates both web-service helpers and the Gson instance and reads
	 * serviceType. It gives the extra-row adapter an empty list that the adapter owns from then
	 * on. It also sets the initial visibility and enabled state of the optional sections.
	 */
	private void bindViews() {
		webServiceUtils1 = new RequestWebServiceUtils1(YwblPageActivity.this);
		webServiceUtils = new RequestWebServiceUtils(YwblPageActivity.this);
		serviceType = getIntent().getIntExtra("type", 1);
		jsonUtil = new Gson();
		List<AddlineBean> tempList = new ArrayList<AddlineBean>();
		spaceUsageTv = (TextView) findViewById(R.id.syxs_tv);
		requisitionQueryButton = (Button) findViewById(R.id.xqdcx_bt);
		requisitionQueryButton.setOnClickListener(this);
		titleTv = (TextView) findViewById(R.id.ywbl_title_tv);
		captchaButton = (Button) findViewById(R.id.yzm_bt);
		shipDateButton = (Button) findViewById(R.id.datepicker_bt);
		addLineButton = (Button) findViewById(R.id.add_line_bt);
		freightButton = (Button) findViewById(R.id.freight_inquiry_bt);
		testButton = (Button) findViewById(R.id.test_bt);
		departureSubBtn = (Button) findViewById(R.id.zcdd_bt);
		arriveSubBtn = (Button) findViewById(R.id.xcdd_bt);
		submitButton = (Button) findViewById(R.id.submit_bt);
		boxCategoryButton = (Button) findViewById(R.id.xl_bt);
		boxSizeButton = (Button) findViewById(R.id.xx_bt);
		reminderDateButton = (Button) findViewById(R.id.txrq_bt);
		reminderWayButton = (Button) findViewById(R.id.txfs_bt);
		invoiceTypeButton = (Button) findViewById(R.id.fplx_bt);
		departureEt = (EditText) findViewById(R.id.fz_et);
		mobilePhoneEt = (EditText) findViewById(R.id.yddh_ed);
		arriveStationEt = (EditText) findViewById(R.id.dz_et);
		attachCodeTv = (TextView) findViewById(R.id.fj_et);
		djmTv = (TextView) findViewById(R.id.dj_et);
		pieceCountEt = (EditText) findViewById(R.id.ds_ed);
		consignorNameEt = (EditText) findViewById(R.id.tyrmc_ed);
		consigneeNameEt = (EditText) findViewById(R.id.shrmc_ed);
		consigneePhoneEt = (EditText) findViewById(R.id.dj_yddh_ed);
		// Same view id as pieceCountEt, so both fields point to one EditText holding the first
		// tonnage row. The validation and submit paths read quantityInputEt; the test button reads
		// pieceCountEt.
		quantityInputEt = (EditText) findViewById(R.id.ds_ed);
		senderContactEt = (EditText) findViewById(R.id.lxrxm_ed);
		senderPhoneEt = (EditText) findViewById(R.id.mdz_lxrdh_ed);
		senderPickupAddrEt = (EditText) findViewById(R.id.mdz_qhdz_ed);
		senderOtherNoteEt = (EditText) findViewById(R.id.mdz_qtsm_et);
		receiverContactEt = (EditText) findViewById(R.id.lxrxm_zdm_ed);
		receiverPhoneEt = (EditText) findViewById(R.id.zdm_lxrdh_ed);
		receiverDeliveryAddrEt = (EditText) findViewById(R.id.zdm_shdz_ed);
		receiverOtherNoteEt = (EditText) findViewById(R.id.zdm_qtsm_et);
		volumeEt = (EditText) findViewById(R.id.tiji_ed);
		goodsNameEt = (EditText) findViewById(R.id.hwmc_et);
		goodsRemarkEt = (EditText) findViewById(R.id.hwbz_et);
		maxUnitWeightEt = (EditText) findViewById(R.id.zddjzl_et);
		senderMileageEt = (EditText) findViewById(R.id.mdz_lc_ed);
		receiverMileageEt = (EditText) findViewById(R.id.zdm_lc_ed);
		contactEt = (EditText) findViewById(R.id.lxr_ed);
		contactPhoneEt = (EditText) findViewById(R.id.jydh_ed);
		captchaEt = (EditText) findViewById(R.id.yzm_ed);
		remarkContentEt = (EditText) findViewById(R.id.add_content);
		consignorAddressEt = (EditText) findViewById(R.id.txdz_et);
		cargoEt = (EditText) findViewById(R.id.hqhw_et);
		consigneeAddressEt = (EditText) findViewById(R.id.sh_txdz_et);
		volume1Et = (EditText) findViewById(R.id.tiji1_ed);
		volume2Et = (EditText) findViewById(R.id.tiji2_ed);
		volume3Et = (EditText) findViewById(R.id.tiji3_ed);
		senderDetailNoteEt = (EditText) findViewById(R.id.mdz_xqsm_et);
		receiverDetailNoteEt = (EditText) findViewById(R.id.zdm_xqsm_et);
		boxGoodsNameEt = (EditText) findViewById(R.id.hwmc_jzx_et);
		boxCountEt = (EditText) findViewById(R.id.xs_et);
		boxPieceCountEt = (EditText) findViewById(R.id.ds_jzx_et);
		vatPhoneEt = (EditText) findViewById(R.id.zzsfp_dh_et);
		invoiceNameEt = (EditText) findViewById(R.id.spfmc_et);
		taxpayerIdEt = (EditText) findViewById(R.id.nsrsbh_et);
		bankEt = (EditText) findViewById(R.id.zzsfp_khh_et);
		bankAccountEt = (EditText) findViewById(R.id.zzsfp_zh_et);
		vatAddressEt = (EditText) findViewById(R.id.zzsfp_dz_et);
		sendNumberEt = (EditText) findViewById(R.id.ffhm_et);
		moistureProofRb = (RadioButton) findViewById(R.id.ps_rb);
		notMoistureProofRb = (RadioButton) findViewById(R.id.bps_rb);
		looseRb = (RadioButton) findViewById(R.id.szd_rb);
		palletRb = (RadioButton) findViewById(R.id.fszd_rb);
		goodsRemarkLayout = (LinearLayout) findViewById(R.id.hwbz_rl);
		senderPickupCb = (CheckBox) findViewById(R.id.mdz_cb);
		receiverDeliveryCb = (CheckBox) findViewById(R.id.zdm_cb);
		doorPickupCb = (CheckBox) findViewById(R.id.smqh_cb);
		infoServiceCb = (CheckBox) findViewById(R.id.cc_cb);
		loadingCb = (CheckBox) findViewById(R.id.smzc_cb);
		otherCb = (CheckBox) findViewById(R.id.qt_cb);
		receiverDoorCb = (CheckBox) findViewById(R.id.shsm_cb);
		receiverStorageCb = (CheckBox) findViewById(R.id.cc_zdm_cb);
		receiverUnloadCb = (CheckBox) findViewById(R.id.smxc_cb);
		receiverOtherCb = (CheckBox) findViewById(R.id.qt_zdm_cb);
		telephoneOrderCb = (CheckBox) findViewById(R.id.dhdx_cb);
		organizationCb = (CheckBox) findViewById(R.id.zzjg_cb);
		quoteBudgetCb = (CheckBox) findViewById(R.id.bjys_cb);
		planNoticeCb = (CheckBox) findViewById(R.id.jhtz_cb);
		jointNoticeCb = (CheckBox) findViewById(R.id.lhtz_cb);
		isStorageCb = (CheckBox) findViewById(R.id.sfcc_cb);
		isRouteCb = (CheckBox) findViewById(R.id.sfll_cb);
		parcelCb = (CheckBox) findViewById(R.id.xj_cb);
		fullLoadCb = (CheckBox) findViewById(R.id.zp_cb);
		bankCardPayCb = (CheckBox) findViewById(R.id.yhk_cb);
		prepaidCb = (CheckBox) findViewById(R.id.yfk_cb);
		joinPayCb = (CheckBox) findViewById(R.id.hzzf_cb);
		senderPickupLayout = (LinearLayout) findViewById(R.id.mdz_qhdz_ll);
		senderOtherLayout = (LinearLayout) findViewById(R.id.mdz_qtsm_rl);
		receiverPickupLayout = (LinearLayout) findViewById(R.id.zdm_qhdz_ll);
		receiverOtherLayout = (LinearLayout) findViewById(R.id.zdm_qtsm_ll);
		volumeInfoLayout = (LinearLayout) findViewById(R.id.tjxx_rl);
		boxInfoLayout = (LinearLayout) findViewById(R.id.dxxx_ll);
		senderLayout = (LinearLayout) findViewById(R.id.mdz_ll);
		receiverLayout = (LinearLayout) findViewById(R.id.zdm_ll);
		goodsNameLayout = (LinearLayout) findViewById(R.id.hwmc_rl);
		freightInfoLayout = (LinearLayout) findViewById(R.id.ysxx_ll); // 运输信息区
		planNoticeLayout = (LinearLayout) findViewById(R.id.jhtz_ll); // 计划通知
		jointNoticeLayout = (LinearLayout) findViewById(R.id.lhtz_ll);
		consigneeInfoLayout = (LinearLayout) findViewById(R.id.shrjsdhxx_ll); // 收货人及到货联系信息
		vatInfoLayout = (LinearLayout) findViewById(R.id.zzsxx_ll); // 增值税信息区
		sendMethodLayout = (LinearLayout) findViewById(R.id.fffs_ll); // 发放方式
		sendNumberLayout = (LinearLayout) findViewById(R.id.ffhm_rl); // 发放号码
		departureListView = (ListView) findViewById(R.id.fazhan_lv);
		addLineListView = (ListView) findViewById(R.id.add_lv);
		captchaButton.setOnClickListener(this);
		freightButton.setOnClickListener(this);
		shipDateButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		boxCategoryButton.setOnClickListener(this);
		boxSizeButton.setOnClickListener(this);
		reminderDateButton.setOnClickListener(this);
		reminderWayButton.setOnClickListener(this);
		invoiceTypeButton.setOnClickListener(this);
		// No zero padding is added, so month index 2 with day 7 shows as year-3-7. The submit
		// paths parse this text with yyyy-MM-dd and reformat it as year-03-07.
		shipDateButton.setText(defaultYear + "-" + (defaultMonth + 1) + "-" + defaultDay);
		addLineButton.setOnClickListener(this);
		testButton.setOnClickListener(this);
		addLineAdapter = new AddlineAdapter(tempList, YwblPageActivity.this);
		addLineListView.setAdapter(addLineAdapter);
		// jointPlanEnabled is a field initialiser, so it already holds true here even though it is
		// declared below this method. When it is false, the notice watchers and the plan fields in
		// submitWaybill are skipped as well.
		if (jointPlanEnabled) {
			isStorageCb.setVisibility(View.VISIBLE);
			isRouteCb.setVisibility(View.VISIBLE);
		}else{
			isStorageCb.setVisibility(View.GONE);
			isRouteCb.setVisibility(View.GONE);
		}

		// The consignee section starts hidden and the VAT section visible. The VAT inputs stay
		// disabled until invoiceTypeButton's watcher sees a choice.
		consigneeInfoLayout.setVisibility(View.GONE);
		vatInfoLayout.setVisibility(View.VISIBLE);
		disableTaxFields();
	}
	
	//是否启用计划通知控件，默认启用
	private boolean jointPlanEnabled = true;
	
	/**
	 * 各复选框、单选框的状态变化监听
	 */
	private void setCheckListeners() {
		// Unchecking a section hides it and also clears its inputs. This matters because
		// submitWaybill and submitJzxWaybill copy those inputs into the request whether or not the
		// section's checkbox is checked.
		senderPickupCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					senderLayout.setVisibility(View.VISIBLE); // 如果物流被选中则整个物流区域显示
				} else {
					senderLayout.setVisibility(View.GONE); // 否则物流区域隐藏并清空其中的输入
					senderPickupAddrEt.setText("");
					senderMileageEt.setText("");
					senderOtherNoteEt.setText("");
					senderContactEt.setText("");
					senderPhoneEt.setText("");
					senderDetailNoteEt.setText("");
				}
			}
		});
		receiverDeliveryCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					receiverLayout.setVisibility(View.VISIBLE);
				} else {
					receiverLayout.setVisibility(View.GONE);
					receiverOtherNoteEt.setText("");
					receiverDeliveryAddrEt.setText("");
					receiverMileageEt.setText("");
					receiverContactEt.setText("");
					receiverPhoneEt.setText("");
					receiverDetailNoteEt.setText("");
				}
			}
		});
		doorPickupCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					senderPickupLayout.setVisibility(View.VISIBLE); // 上门取货被选中则显示上门取货区
				} else {
					// Only the address and mileage belong to the door-pickup area. The contact
					// fields stay because they sit in the wider sender section.
					senderPickupLayout.setVisibility(View.GONE);
					senderPickupAddrEt.setText("");
					senderMileageEt.setText("");
				}
			}
		});
		otherCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					senderOtherLayout.setVisibility(View.VISIBLE);
				} else {
					senderOtherLayout.setVisibility(View.GONE);
					senderOtherNoteEt.setText("");
				}
			}
		});
		receiverDoorCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					receiverPickupLayout.setVisibility(View.VISIBLE);
				} else {
					receiverPickupLayout.setVisibility(View.GONE);
					receiverDeliveryAddrEt.setText("");
					receiverMileageEt.setText("");
				}
			}
		});
		receiverOtherCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					receiverOtherLayout.setVisibility(View.VISIBLE);
				} else {
					receiverOtherLayout.setVisibility(View.GONE);
					receiverOtherNoteEt.setText("");
				}
			}
		});
		// The moisture radio buttons need no reaction here; validation reads only their checked
		// state.
		moistureProofRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			}
		});
		notMoistureProofRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			}
		});
		looseRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					goodsRemarkLayout.setVisibility(View.GONE);
				}
				// The volume section shows only when palletRb is checked, the picked goods item
				// has IFSZJF Y, and its YSTZ contains neither 08 nor 02. For example, Y with 01
				// shows the section, while Y with 0208 hides it.
				if(palletRb.isChecked()&&remarkSzjfFlag.equals("Y")&&!remarkTransportType.contains("08")&&!remarkTransportType.contains("02")){ // 满足条件时显示总体积信息区
					volumeInfoLayout.setVisibility(View.VISIBLE);
				}else{
					volumeInfoLayout.setVisibility(View.GONE);
					// This branch runs whenever the volume rule fails, including when looseRb has
					// just been unchecked. In that case the packaging and max unit weight inputs
					// are emptied too.
					goodsRemarkEt.setText("");
					maxUnitWeightEt.setText("");
				}
			}
		});
		palletRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Only the checked case changes the packaging area in this handler.
				if(isChecked){
					goodsRemarkLayout.setVisibility(View.VISIBLE);
				}
				// Like the looseRb handler and the goods pick, this condition also looks at
				// remarkTransportType.
				if(palletRb.isChecked()&&remarkSzjfFlag.equals("Y")&&!remarkTransportType.contains("08")&&!remarkTransportType.contains("02")){
					volumeInfoLayout.setVisibility(View.VISIBLE);
				}else{
					volumeInfoLayout.setVisibility(View.GONE);
				}
			}
		});
		// The five payment checkboxes act as one choice. Each check calls uncheckOthers, and
		// submitJzxWaybill sends the first checked box in order as fffs 0 to 4.
		parcelCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					uncheckOthers(parcelCb); // 发放方式互斥，选中一种则清除其它的选中状态
				}
			}
		});
		fullLoadCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					uncheckOthers(fullLoadCb);
				}
			}
		});
		bankCardPayCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					uncheckOthers(bankCardPayCb);
				}
			}
		});
		prepaidCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Unchecking prepaidCb or joinPayCb hides the number field. uncheckOthers shows it
				// again when the newly checked box is one of these two.
				if (isChecked) {
					uncheckOthers(prepaidCb);
				}else{
					sendNumberLayout.setVisibility(View.GONE);
				}
			}
		});
		joinPayCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					uncheckOthers(joinPayCb);
				}else{
					sendNumberLayout.setVisibility(View.GONE);
				}
			}
		});
	}

	/**
	 * 输入框监听器
	 * 1发站、到站联想查询
	 * 2发站、到站专用线按钮的文字变化与点击事件
	 * 3品名、包装联想查询
	 */
	private void setTextListeners() {
		// The two station watchers share terminalPopup. Before starting a lookup, each one closes
		// a list opened from the other station field and empties that field.
		arriveStationEt.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (suggestionList != null) {
					suggestionList.clear();
				}
				// 若列表是由其它输入框弹出的，先清空那个输入框并关闭列表
				if (terminalPopup != null && terminalPopup.isShowing()) {
					if (activeEditText != null && activeEditText != arriveStationEt) {
						activeEditText.setText("");
						terminalPopup.dismiss();
						activeEditText = null;
					}
				}
				// showSuggestPopup also handles empty text, which the focus listener produces when
				// it clears the field. In that case it closes the list and blanks the bureau code
				// and the sub-line button.
				showSuggestPopup(s, terminalPopup, arriveStationEt, arriveSubBtn, terminalListView, "dz");
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		arriveStationEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Only a station picked from the list survives focus loss. Text that differs from
				// arriveName, or any text before a pick, is cleared and the TMISM reset. Clearing
				// the text also fires the watcher above with empty text.
				if (!hasFocus) { // 当前输入框失去焦点
					if (arriveName != null) {
						if (!arriveStationEt.getText().toString().equals(arriveName)) {
							arriveStationEt.setText("");
							arriveTmism = "";
						}
					} else {
						arriveStationEt.setText("");
						arriveTmism = "";
					}
				}
			}
		});
		departureEt.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (suggestionList != null) {
					suggestionList.clear();
				}
				if (terminalPopup != null && terminalPopup.isShowing()) {
					if (activeEditText != null && activeEditText != departureEt) {
						activeEditText.setText("");
						terminalPopup.dismiss();
						activeEditText = null;
					}
				}
				showSuggestPopup(s, terminalPopup, departureEt, departureSubBtn, terminalListView, "fz");
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		departureSubBtn.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Applies only for types 1 and 2 with jointPlanEnabled. The plan notice section
				// appears when the picked sub-line text is exactly 铁路货场. Any other text hides the
				// section and unchecks the box, so submitWaybill sends N.
				if(jointPlanEnabled){
					if (serviceType == 1 || serviceType == 2) { // 大宗、批量时根据发站专用线决定是否显示计划通知
						if (s.toString().equals("铁路货场")) {
							planNoticeLayout.setVisibility(View.VISIBLE);
						} else {
							planNoticeLayout.setVisibility(View.GONE);
							planNoticeCb.setChecked(false);
						}
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		arriveSubBtn.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Same rule for the arrival side. Here it drives the joint notice section and
				// jointNoticeCb, sent as ifjslhtz.
				if(jointPlanEnabled){
					if (serviceType == 1 || serviceType == 2) { // 大宗、批量时根据到站专用线决定是否显示联合通知
						if (s.toString().equals("铁路货场")) {
							jointNoticeLayout.setVisibility(View.VISIBLE);
						} else {
							jointNoticeLayout.setVisibility(View.GONE);
							jointNoticeCb.setChecked(false);
						}
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		departureEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) { // 当前输入框失去焦点
					if (departureName != null) {
						if (!departureEt.getText().toString().equals(departureName)) {
							departureEt.setText("");
							departureTmism = "";
						}
					} else {
						departureEt.setText("");
						departureTmism = "";
					}
				}
			}
		});
		departureSubBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Nothing happens until a departure station with a TMISM has been picked. If the
				// station list opened from departureEt is showing, the click abandons that
				// selection: it clears the field, bean and sub-line and disables goods entry
				// again. A list opened from another field is closed and that field emptied. A
				// sub-line list owned by the other button is closed and this one opened. Otherwise
				// the list is shown again.
				if (departureBean != null && departureBean.getTMISM() != null) {
					if (terminalPopup != null && terminalPopup.isShowing()) {
						if (activeEditText != null && activeEditText == departureEt) {
							activeEditText.setText("");
							terminalPopup.dismiss();
							departureBean = null;
							departureSubBtn.setText("");
							goodsNameEt.setEnabled(false);
							return;
						} else if (activeEditText != null && activeEditText != departureEt) {
							activeEditText.setText("");
							terminalPopup.dismiss();
							return;
						} else if (pendingButton != departureSubBtn) {
							terminalPopup.dismiss();
							pendingButton = null;
						}
					}
					showSubCodeList(departureSubBtn, departureBean, "zc");
				}
			}
		});
		arriveSubBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Unlike the departure handler, any open station list counts here, whichever field
				// opened it. Its field is emptied, and the arrival bean and sub-line text are
				// cleared before returning.
				if (arriveBean != null && arriveBean.getTMISM() != null) {
					if (terminalPopup != null && terminalPopup.isShowing()) {
						if (activeEditText != null) {
							activeEditText.setText("");
							terminalPopup.dismiss();
							arriveBean = null;
							arriveSubBtn.setText("");
							return;
						} else if (pendingButton != arriveSubBtn) {
							terminalPopup.dismiss();
							pendingButton = null;
						}
					}
					showSubCodeList(arriveSubBtn, arriveBean, "xc");
				}
			}
		});
		goodsNameEt.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// 品名智能联想
				if (departureBean != null) {
					// Requires departureBean because showRemarkSuggest puts the departure TMISM
					// into the type 1 and 2 queries. Before a departure is picked, typing here
					// starts no lookup.
					if (goodsSuggestionList != null) {
						goodsSuggestionList.clear();
					}
					showRemarkSuggest(goodsNameEt, s.toString());
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		// goodsNameSelected is shared with goodsNameEt. The box goods field therefore keeps its
		// text only when it matches the last item picked from either list.
		boxGoodsNameEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					if (goodsNameSelected != null) {
						if (!boxGoodsNameEt.getText().toString().equals(goodsNameSelected)) {
							boxGoodsNameEt.setText("");
						}
					} else {
						boxGoodsNameEt.setText("");
					}
				}
			}
		});
		boxGoodsNameEt.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// 货物名称智能联想
				if (goodsSuggestionList != null) {
					goodsSuggestionList.clear();
				}
				// There is no departureBean check here. The type 3 branch of showRemarkSuggest
				// sends only the text and queryCode.
				showRemarkSuggest(boxGoodsNameEt, s.toString());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		goodsNameEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					if (goodsNameSelected != null) {
						if (!goodsNameEt.getText().toString().equals(goodsNameSelected)) {
							goodsNameEt.setText("");
						}
					} else {
						goodsNameEt.setText("");
					}
				}
			}
		});
		goodsRemarkEt.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// 货物包装智能联想
				if (bzSuggestionList != null) {
					bzSuggestionList.clear();
				}
				showBzSuggest(goodsRemarkEt, s.toString());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		// Same rule as the station fields: the text stays only when it equals remarkSelected, the
		// last packaging item picked.
		goodsRemarkEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					if (remarkSelected != null) {
						if (!goodsRemarkEt.getText().toString().equals(remarkSelected)) {
							goodsRemarkEt.setText("");
						}
					} else {
						goodsRemarkEt.setText("");
					}
				}
			}
		});
		consignorNameEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					// Each focus loss sends the current name, even an empty one, to getOrCreate.
					// The fhdw tag makes fetchConsignorCode store the result as consignorCode.
					String[] paramString = new String[] { consignorNameEt.getText().toString() };
					fetchConsignorCode(ServerUrls.zzblCommonServiceUrlB, "getOrCreate", paramString, "fhdw");
				}
			}
		});
		consigneeNameEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					String[] paramString = new String[] { consigneeNameEt.getText().toString() };
					fetchConsignorCode(ServerUrls.zzblCommonServiceUrlB, "getOrCreate", paramString, "shdw");
				}
			}
		});
		invoiceTypeButton.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Any text other than this literal enables the six VAT inputs. The validation
				// paths separately compare with the dzhw_zzsp_qxz string resource.
				if(s.toString().equals("==请选择==")){
					disableTaxFields();
				}else{
					enableTaxFields();
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			
			@Override
			public void afterTextChanged(Editable s) {}
		});
	}

	/**
	 * The three popups inflate the same popup layout at 400 by 600 pixels, each with its own
	 * ListView that the loaders fill. None is shown until a lookup starts.
	 */
	private void initPopupTerminal() {
		View view = getLayoutInflater().inflate(R.layout.popup, null);
		terminalListView = (ListView) view.findViewById(R.id.lv);
		terminalPopup = new PopupWindow(view, 400, 600);
		terminalPopup.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
		terminalPopup.update();
	}

	private void initPopupGoods() {
		View view = getLayoutInflater().inflate(R.layout.popup, null);
		pmListView = (ListView) view.findViewById(R.id.lv);
		goodsPopup = new PopupWindow(view, 400, 600);
		goodsPopup.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
		goodsPopup.update();
	}

	private void initPopupRemark() {
		View view = getLayoutInflater().inflate(R.layout.popup, null);
		bzListView = (ListView) view.findViewById(R.id.lv);
		remarkPopup = new PopupWindow(view, 400, 600);
		remarkPopup.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
		remarkPopup.update();
	}

	/**
	 * Handles every button registered in bindViews. Types without a case reach the default
	 * branches, so the freight and submit buttons do nothing for them.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add_line_bt:
			AddlineBean addlineBean = new AddlineBean();
			addlineBean.setDs("60");
			addlineBean.setDataString(defaultYear + "-" + (defaultMonth + 1) + "-" + defaultDay);
			// Copies the rows typed so far into the adapter's items first. Without this,
			// notifyDataSetChanged from addItem would rebind each row from items and lose unsaved
			// edits. A new row starts at 60 with the default date, and the list is then resized to
			// show all rows.
			addLineAdapter.saveItemsAndRemove(-1, addLineListView);
			addLineAdapter.addItem(addlineBean);
			setListViewHeight(addLineListView);
			break;
		case R.id.freight_inquiry_bt:
			switch (serviceType) {
			case 1: // 大宗
			case 2: // 批量
				queryFreightByType(1, null); // 传1代表先取车型
				break;
			case 3: // 集装箱
				queryFreightInfo(); // 调用运费查询
				break;
			default:
				break;
			}
			break;
		case R.id.submit_bt:
			switch (serviceType) {
			case 1: // 大宗
			case 2: // 批量
				validateAndPreSubmit();
				break;
			case 3: // 集装箱
				submitJzxWaybill();
				break;
			default:
				break;
			}
			break;
		case R.id.test_bt:
			addLineAdapter.saveItemsAndRemove(-1, addLineListView); // 将“添加行”中输入的数据保存到items中
			// Builds the same row list as the submits, with the first tonnage field and the
			// shipping date in front. It only reports whether any tonnage is empty and sends
			// nothing.
			List<AddlineBean> temp = new ArrayList<AddlineBean>();
			AddlineBean initRow = new AddlineBean();
			initRow.setDs(pieceCountEt.getText().toString());
			initRow.setDataString(shipDateButton.getText().toString());
			temp.add(0, initRow);
			for (AddlineBean bean : addLineAdapter.items) {
				temp.add(bean);
			}
			for (AddlineBean bean : temp) {
				if (bean.getDs().equals("")) {
					Toast.makeText(YwblPageActivity.this, "数据有空", Toast.LENGTH_SHORT).show();
					return;
				}
			}
			break;
		case R.id.datepicker_bt:
			DatePickerDialog datePickerDialog = new DatePickerDialog(YwblPageActivity.this,
			        new DatePickerDialog.OnDateSetListener() {
	
				        @Override
				        public void onDateSet(DatePicker dp, int year, int monthOfYear, int dayOfMonth) {
					        // The chosen date is shown in the same unpadded y-M-d form, which the
					        // submit paths parse again later.
					        shipDateButton.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
				        }
			        }, defaultYear, defaultMonth, defaultDay);
			datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis()); // 设置最早时间为当前时间，这样用户将不能修改为比当前时间更早的时间
			// The selectable range runs from now to 30 days ahead, with the day two days ahead
			// from initCalendar preselected.
			Calendar calendar = new GregorianCalendar();
			calendar.add(Calendar.DATE, 30);
			Date maxDate = calendar.getTime();
			datePickerDialog.getDatePicker().setMaxDate(maxDate.getTime());
			datePickerDialog.show();
			break;
		case R.id.yzm_bt: // 验证码
			// Only contact name and phone are checked before sending, matching the first checks
			// the submit paths make. sendCaptcha then picks the module name from serviceType.
			if (TextUtils.isEmpty(contactEt.getText().toString().trim())) {
				showToast("联系人不能为空");
				return;
			}
			if (TextUtils.isEmpty(contactPhoneEt.getText().toString().trim())) {
				showToast("校验电话不能为空");
				return;
			}
			if (!Constant.isTel(contactPhoneEt.getText().toString().trim())) {
				showToast("校验电话格式不正确");
				return;
			}
			sendCaptcha();
			break;
		case R.id.xx_bt:
			showBoxSizeDialog();
			break;
		case R.id.xl_bt:
			showBoxCategoryDialog();
			break;
		case R.id.txrq_bt:
			DatePickerDialog datePickerDialog1 = new DatePickerDialog(YwblPageActivity.this,
			        new DatePickerDialog.OnDateSetListener() {
	
				        @Override
				        public void onDateSet(DatePicker dp, int year, int monthOfYear, int dayOfMonth) {
					        reminderDateButton.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
					        if(serviceType == 3){
					        	queryReservation();
					        }
				        }
			        }, defaultYear, defaultMonth, defaultDay);
			// The pickup date can be at most two days ahead. For type 3, each pick reruns
			// queryReservation to refresh the remaining-box count.
			datePickerDialog1.getDatePicker().setMinDate(System.currentTimeMillis());
			Calendar calendar1 = new GregorianCalendar();
			calendar1.add(Calendar.DATE, 2);
			Date maxDate1 = calendar1.getTime();
			datePickerDialog1.getDatePicker().setMaxDate(maxDate1.getTime());
			datePickerDialog1.show();
			break;
		case R.id.txfs_bt:
			showPackMethodDialog();
			break;
		case R.id.fplx_bt:
			showInvoiceTypeDialog("请选择发票类型", invoiceTypeButton);
			break;
		case R.id.xqdcx_bt:
			// The type is written through ShareReferenceSaver under ServerUrls.typeKey and also
			// put in the Intent before RequisitionFormCheckActivity starts.
			Intent queryIntent = new Intent(YwblPageActivity.this, RequisitionFormCheckActivity.class);
			ShareReferenceSaver.saveData(YwblPageActivity.this, ServerUrls.typeKey, "" + serviceType);
			queryIntent.putExtra("type", serviceType);
			startActivity(queryIntent);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Lists the three invoice strings in order: dzhw_zzsp_qxz, then ptp, then zyp. The submits map
	 * these to fplx 0, 1 and 2. Setting the button text fires its watcher, which enables or
	 * disables the VAT inputs.
	 */
	private void showInvoiceTypeDialog(String title, final Button button){
		AlertDialog.Builder builder = new AlertDialog.Builder(YwblPageActivity.this);
		final String[] invoiceTypes = new String[] { getResources().getString(R.string.dzhw_zzsp_qxz), getResources().getString(R.string.dzhw_zzsp_ptp), getResources().getString(R.string.dzhw_zzsp_zyp) };
		builder.setTitle(title).setItems(invoiceTypes, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				button.setText(invoiceTypes[which]);
			}
		});
		builder.create().show();
	}
	
	/**
	 * 集装箱业务根据发站、箱型和提箱日期查询剩余箱数
	 */
	private void queryReservation(){
		// Stops without a message when there is no departure text or the date button still shows
		// its placeholder. The request carries departureDbm, boxSizeCode, the reformatted date and
		// the attachCode text. loadSyxs shows the reply's syxs value in spaceUsageTv.
		if(TextUtils.isEmpty(departureEt.getText().toString())||reminderDateButton.getText().toString().equals("请选择日期")){
			return;
		}
		Submit yydZysSubmit = new Submit();
		yydZysSubmit.setFzdbm(departureDbm);
		yydZysSubmit.setXx(boxSizeCode);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date qsDate = null;
		try {
			// Parsing and then formatting pads month and day, so button text like year-3-7 is sent
			// as year-03-07.
			qsDate = sdf.parse(reminderDateButton.getText().toString());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		String qsDateStr = sdf.format(qsDate);
		yydZysSubmit.setQsrq(qsDateStr);
		yydZysSubmit.setFjm(attachCodeTv.getText().toString());
		String jsonString = jsonUtil.toJson(yydZysSubmit);
		final String[] paramStrings = new String[] { jsonString };
		loadSyxs(ServerUrls.jzxWebServiceUrl, "queryYydZys", paramStrings);
	}

	private void showPackMethodDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(YwblPageActivity.this);
		builder.setTitle("请选择提箱方式").setItems(packMethodNames, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				reminderWayButton.setText(packMethodNames[which]); // 设置按钮的显示文字
				reminderWayCode = packMethodCodes[which]; // 设置全局变量
			}
		});
		builder.create().show();
	}

	private void showBoxSizeDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(YwblPageActivity.this);
		builder.setTitle("请选择箱型").setItems(boxSizeNames, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				boxSizeButton.setText(boxSizeNames[which]);
				boxSizeCode = boxSizeCodes[which];
			}
		});
		builder.create().show();
	}

	/**
	 * Only one category exists. submitJzxWaybill sends the fixed xlbm GJ whatever this button
	 * shows.
	 */
	private void showBoxCategoryDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(YwblPageActivity.this);
		builder.setTitle("请选择箱类").setItems(boxCategoryNames, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				boxCategoryButton.setText(boxCategoryNames[which]);
			}
		});
		builder.create().show();
	}

	/**
	 * 大宗、批量业务提交：校验必填项，组装预校验数据后弹出安全承诺
	 */
	private void validateAndPreSubmit() {
		// 校验必填信息并给出相关提示
		if (TextUtils.isEmpty(contactEt.getText().toString().trim())) {
			showToast("联系人不能为空");
			return;
		}
		if (TextUtils.isEmpty(contactPhoneEt.getText().toString().trim())) {
			showToast("校验电话不能为空");
			return;
		}
		if (!Constant.isTel(contactPhoneEt.getText().toString())) {
			showToast("校验电话格式不正确");
			return;
		}
		if (TextUtils.isEmpty(captchaEt.getText().toString().trim())) {
			showToast("请填写验证码 !");
			return;
		}
		// Checks run in a fixed order and stop at the first failure with a toast. The added rows
		// are saved from the screen first so their tonnages can be summed. This method only
		// validates and builds the short Beforesubmit; submitWaybill builds the full Submit later,
		// after the server check and the user's confirmation.
		addLineAdapter.saveItemsAndRemove(-1, addLineListView); // 将“添加行”中输入的数据保存到items中
		List<AddlineBean> temp = new ArrayList<AddlineBean>();
		for (AddlineBean bean : addLineAdapter.items) {
			temp.add(bean);
		}
		// Example: a first field of 20 and added rows of 5 and 3 give 28. That is under 30, so a
		// visible volume section makes volumeEt required.
		totalPieces = 0;
		for (AddlineBean bean : temp) {
			if (!TextUtils.isEmpty(bean.getDs())) {
				totalPieces += Integer.parseInt(bean.getDs());
			} else {
				showToast("请填写吨数");
				return;
			}
		}
		if (!TextUtils.isEmpty(quantityInputEt.getText().toString())) {
			totalPieces += Integer.parseInt(quantityInputEt.getText().toString());
		}
		if (TextUtils.isEmpty(consignorNameEt.getText().toString().trim())) {
			showToast("请输入托运人信息!");
			return;
		}
		if (TextUtils.isEmpty(departureEt.getText().toString().trim())) {
			showToast("请输入发站信息!");
			return;
		}
		if (!Constant.isTel(mobilePhoneEt.getText().toString().trim())) {
			showToast("移动电话未填写或格式不正确 !");
			return;
		}
		if (TextUtils.isEmpty(goodsNameEt.getText().toString().trim())) {
			showToast("请输入品名信息后从下拉列表中点击选择品名!");
			return;
		}
		if (!moistureProofRb.isChecked() && !notMoistureProofRb.isChecked()) {
			showToast("请选择怕湿或不怕湿!");
			return;
		}
		if (!looseRb.isChecked() && !palletRb.isChecked()) {
			showToast("只在无包装状态下，运输的散装或堆装货物!");
			return;
		}
		if (palletRb.isChecked() && TextUtils.isEmpty(maxUnitWeightEt.getText().toString().trim())) {
			showToast("请输入最大单件重量!");
			return;
		}
		if (TextUtils.isEmpty(consigneeNameEt.getText().toString().trim())) {
			showToast("请输入收货人信息!");
			return;
		}
		if (TextUtils.isEmpty(arriveStationEt.getText().toString().trim())) {
			showToast("请输入到站信息!");
			return;
		}
		if (!Constant.isTel(consigneePhoneEt.getText().toString().trim())) {
			showToast("收货人手机号未填写或格式不正确");
			return;
		}
		// The six VAT checks apply only when the invoice button no longer shows the dzhw_zzsp_qxz
		// choice. The phone must pass isTel or isGH. The name must be non-empty with a word count
		// of at most 70. The taxpayer id must count 15, 18 or 20. The bank may count at most 170,
		// the account must pass isZZSZH, and the address may count at most 200.
		if(!invoiceTypeButton.getText().toString().equals(getResources().getString(R.string.dzhw_zzsp_qxz)) && Constant.isTel(vatPhoneEt.getText().toString()) == false && Constant.isGH(vatPhoneEt.getText().toString()) == false) {
			showToast("请填写正确的增值税信息电话号码!");
			return;
		}
		if(!invoiceTypeButton.getText().toString().equals(getResources().getString(R.string.dzhw_zzsp_qxz)) && (TextUtils.isEmpty(invoiceNameEt.getText().toString().trim())|| Constant.getWordCountRegex(invoiceNameEt.getText().toString()) > 70)) {
			showToast("受票方名称,不能为空且不超过35汉字或70字符!");
			return;
		}if(!invoiceTypeButton.getText().toString().equals(getResources().getString(R.string.dzhw_zzsp_qxz)) && (Constant.getWordCountRegex(taxpayerIdEt.getText().toString()) != 15 && Constant.getWordCountRegex(taxpayerIdEt.getText().toString()) != 18 && Constant.getWordCountRegex(taxpayerIdEt.getText().toString()) != 20)) {
			showToast("纳税人识别号,由15、18或者20位码组成,不能为空!");
			return;
		}if(!invoiceTypeButton.getText().toString().equals(getResources().getString(R.string.dzhw_zzsp_qxz)) && (TextUtils.isEmpty(bankEt.getText().toString().trim())|| Constant.getWordCountRegex(bankEt.getText().toString()) > 170)) {
			showToast("开户行,不能为空且不超过85汉字或170字符!");
			return;
		}if(!invoiceTypeButton.getText().toString().equals(getResources().getString(R.string.dzhw_zzsp_qxz)) && Constant.isZZSZH(bankAccountEt.getText().toString().trim()) == false) {
			showToast("账号,由小于30位的非汉字字符组成,不能为空!");
			return;
		}if(!invoiceTypeButton.getText().toString().equals(getResources().getString(R.string.dzhw_zzsp_qxz)) && (TextUtils.isEmpty(vatAddressEt.getText().toString().trim())|| Constant.getWordCountRegex(vatAddressEt.getText().toString()) > 200)) {
			showToast("纳税地址,不能为空且少于100汉字或200字符!");
			return;
		}
		if (TextUtils.isEmpty(quantityInputEt.getText().toString().trim())) {
			showToast("请输入吨数!");
			return;
		}
		// Sender and receiver checks apply only when their sections are checked. The address and
		// other-note checks apply only when the matching sub-checkbox is also checked.
		if (senderPickupCb.isChecked() && TextUtils.isEmpty(senderContactEt.getText().toString().trim())) {
			showToast("发送端联系人姓名不能为空 !");
			return;
		}
		if (senderPickupCb.isChecked() && Constant.isTel(senderPhoneEt.getText().toString().trim())== false && Constant.isGH(senderPhoneEt.getText().toString()) == false) {
			showToast("发送端物流联系人电话填写错误,格式应为:区号-电话(-分机号)或手机号码!");
			return;
		}
		if (senderPickupCb.isChecked() && doorPickupCb.isChecked() && TextUtils.isEmpty(senderPickupAddrEt.getText().toString().trim())) {
			showToast("请填写取货地址!");
			return;
		}
		if (senderPickupCb.isChecked() && otherCb.isChecked() && TextUtils.isEmpty(senderOtherNoteEt.getText().toString().trim())) {
			showToast("请填写其它说明 !");
			return;
		}
		if (receiverDeliveryCb.isChecked() && TextUtils.isEmpty(receiverContactEt.getText().toString().trim())) {
			showToast("到达端联系人姓名不能为空 !");
			return;
		}
		if (receiverDeliveryCb.isChecked() && Constant.isTel(receiverPhoneEt.getText().toString().trim()) == false && Constant.isGH(receiverPhoneEt.getText().toString()) == false) {
			showToast("到达端物流联系人电话填写错误,格式应为:区号-电话(-分机号)或手机号码!!");
			return;
		}
		if (receiverDeliveryCb.isChecked() && receiverDoorCb.isChecked() && TextUtils.isEmpty(receiverDeliveryAddrEt.getText().toString().trim())) {
			showToast("请填写送货地址!");
			return;
		}
		if (receiverDeliveryCb.isChecked() && receiverOtherCb.isChecked() && TextUtils.isEmpty(receiverOtherNoteEt.getText().toString().trim())) {
			showToast("请填写其它说明 !");
			return;
		}
		// The volume is required only when its section is visible and the total is under 30. A
		// total of 28 with an empty volumeEt stops here; a total of 30 passes.
		if (volumeInfoLayout.getVisibility() == View.VISIBLE) {
			if (totalPieces < 30 && TextUtils.isEmpty(volumeEt.getText().toString().trim())) {
				showToast("货物重量不足30吨总体积必填 !");
				return;
			}
		} else {
			if (temp.size() > 0) {
				for (AddlineBean bean : temp) {
					if (bean.getDs().equals("")) {
						showToast("请输入吨数!");
						return;
					}
				}
			}
		}
		Beforesubmit beforesubmit = new Beforesubmit();
		beforesubmit.setRealpeople(contactEt.getText().toString().trim());
		beforesubmit.setMobile(contactPhoneEt.getText().toString().trim());
		beforesubmit.setCheckCode(captchaEt.getText().toString().trim());
		if (serviceType == 1) {
			beforesubmit.setModuleType("dz");
		} else if(serviceType == 2){
			beforesubmit.setModuleType("pl");
		}
		// The tonnage string numbers each row from 1 and ends each with ##. A first field of 20
		// and rows of 5 and 3 give 1#20##2#5##3#3##. totalcolumn is the added row count plus one,
		// here 3.
		String quantity = "";
		int index = 2;
		quantity += 1 + "#" + quantityInputEt.getText().toString() + "##";
		for (AddlineBean bean : temp) {
			quantity += index + "#";
			quantity += bean.getDs() + "##";
			index++;
		}
		beforesubmit.setYtdsStr(quantity);
		beforesubmit.setZtjs(volumeEt.getText().toString().trim());
		beforesubmit.setTotalcolumn("" + (temp.size() + 1));
		beforesubmit.setFjm(attachCodeTv.getText().toString().trim());
		// Same padding step as in queryReservation, applied to the shipping date.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date qsDate = null;
		try {
			qsDate = sdf.parse(shipDateButton.getText().toString());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		String qsDateStr = sdf.format(qsDate);
		beforesubmit.setQsrq(qsDateStr);
		beforesubmit.setFhdwdm(consignorCode);
		beforesubmit.setFhdwmc(consignorNameEt.getText().toString());
		beforesubmit.setPm(pmCode);
		beforesubmit.setHzpm(goodsNameEt.getText().toString());
		beforesubmit.setKhmemo(remarkContentEt.getText().toString());
		beforesubmit.setFzhzzm(departureEt.getText().toString());
		beforesubmit.setFzyxhz(departureSubBtn.getText().toString());
		beforesubmit.setDzhzzm(arriveStationEt.getText().toString());
		beforesubmit.setDzyxhz(arriveSubBtn.getText().toString());
		beforesubmit.setShdwmc(consigneeNameEt.getText().toString());
		beforesubmit.setFzyx(departureDm);
		beforesubmit.setDzyx(arriveDm);
		beforesubmit.setShdwdm(consigneeCode);
		beforesubmit.setFztmism(departureTmism);
		beforesubmit.setDztmism(arriveTmism);
		beforesubmit.setYtds(quantityInputEt.getText().toString());
		beforesubmit.setHwdjzl(maxUnitWeightEt.getText().toString());
		// Radio states are sent as fixed codes: 276 when moistureProofRb is checked and 283
		// otherwise, and 277 when looseRb is checked and 284 otherwise. Validation has already
		// required one of each pair to be checked.
		if (moistureProofRb.isChecked()) {
			beforesubmit.setRdPs("276");
		} else {
			beforesubmit.setRdPs("283");
		}
		if (looseRb.isChecked()) {
			beforesubmit.setRdSdz("277");
		} else {
			beforesubmit.setRdSdz("284");
		}
		// No request is sent here. showSafetyPledge sends this object only after the user agrees.
		showSafetyPledge(beforesubmit, null);
	}
	
	/**
	 * Freight query for type 3. It checks the parties and the pickup date, then requires a box
	 * count of at most 9999, a goods name, and a tonnage of at most 999999. Only when all of these
	 * hold does it send a ZzblYfjs. Otherwise the toast at the end of the failing block names the
	 * number that was missing or too large.
	 */
	private void queryFreightInfo() {
		if (TextUtils.isEmpty(consignorNameEt.getText().toString().trim())) {
			showToast("请输入托运人信息!");
			return;
		}
		if (TextUtils.isEmpty(departureEt.getText().toString().trim())) {
			showToast("请输入发站信息!");
			return;
		}
		if (!Constant.isTel(mobilePhoneEt.getText().toString().trim())) {
			showToast("移动电话未填写或格式不正确");
			return;
		}
		if (TextUtils.isEmpty(consigneeNameEt.getText().toString().trim())) {
			showToast("请输入收货人信息!");
			return;
		}
		if (TextUtils.isEmpty(arriveStationEt.getText().toString().trim())) {
			showToast("请输入到站信息!");
			return;
		}
		if (!Constant.isTel(consigneePhoneEt.getText().toString().trim())) {
			showToast("请填写收货人手机号!");
			return;
		}
		if(reminderDateButton.getText().toString().equals("请选择日期")){
			showToast("请输入提箱日期");
			return;
		}
		if(!TextUtils.isEmpty(boxCountEt.getText().toString().trim())
				&& Integer.parseInt(boxCountEt.getText().toString().trim()) <= 9999){
			if(TextUtils.isEmpty(boxGoodsNameEt.getText().toString().trim())){
				showToast("请输入品名信息后从下拉列表中点击选择品名!");
				return;
			}
			if(!TextUtils.isEmpty(boxPieceCountEt.getText().toString().trim())
					&& Integer.parseInt(boxPieceCountEt.getText().toString().trim()) <= 999999){
				ZzblYfjs zzblYfjs = new ZzblYfjs();
				zzblYfjs.setYsfs(serviceType+"");
				// The box size is sent as the button text, not boxSizeCode. ytds is the plain
				// container tonnage, not the numbered row string used for types 1 and 2.
				zzblYfjs.setXx(boxSizeButton.getText().toString());
				zzblYfjs.setFztmism(departureTmism);
				zzblYfjs.setDztmism(arriveTmism);
				zzblYfjs.setFzyx(departureDm);
				zzblYfjs.setDzyx(arriveDm);
				zzblYfjs.setPm(pmCode);
				zzblYfjs.setHwdjzl(maxUnitWeightEt.getText().toString());
				// Logistics options are sent only when checked: "on" for the section boxes and "1"
				// for pickup or loading at each end. Unchecked options leave the field unset.
				if (senderPickupCb.isChecked()) {
					zzblYfjs.setCkFwl("on");
				}
				if (doorPickupCb.isChecked()) {
					zzblYfjs.setFifby("1");
				}
				if (loadingCb.isChecked()) {
					zzblYfjs.setFifzx("1");
				}
				zzblYfjs.setFmileage(senderMileageEt.getText().toString());
				if (receiverDeliveryCb.isChecked()) {
					zzblYfjs.setCkDwl("on");
				}
				if (receiverDoorCb.isChecked()) {
					zzblYfjs.setDifby("1");
				}
				if (receiverUnloadCb.isChecked()) {
					zzblYfjs.setDifzx("1");
				}
				zzblYfjs.setDmileage(receiverMileageEt.getText().toString());
				zzblYfjs.setYtds(boxPieceCountEt.getText().toString());
				String jsonStr = jsonUtil.toJson(zzblYfjs);
				final String[] paramStrings = new String[] { jsonStr };
				fetchFreightFee(ServerUrls.zzblCommonServiceUrlB, "getYsfyInfo", paramStrings);
				return;
			}
			showToast("请输入吨数(不能超过999999)");
			return;
		}
		showToast("请输入箱数(每笔箱数不能超过9999)");
	}

	/**
	 * Runs the same validation as validateAndPreSubmit except the contact, captcha and VAT checks.
	 * Calling with 1 asks the server for vehicle types through fetchVehicleTypes. Picking a type
	 * calls this method again with 2 and the chosen short name, so the form is validated afresh
	 * before the fee request and includes any edits made in between.
	 */
	private void queryFreightByType(int type, final String productCode) {
		addLineAdapter.saveItemsAndRemove(-1, addLineListView);
		List<AddlineBean> temp = new ArrayList<AddlineBean>();
		for (AddlineBean bean : addLineAdapter.items) {
			temp.add(bean);
		}
		totalPieces = 0;
		for (AddlineBean bean : temp) {
			if (!TextUtils.isEmpty(bean.getDs())) {
				totalPieces += Integer.parseInt(bean.getDs());
			} else {
				showToast("请填写吨数");
				return;
			}
		}
		if (!TextUtils.isEmpty(quantityInputEt.getText().toString().trim())) {
			totalPieces += Integer.parseInt(quantityInputEt.getText().toString().trim());
		}
		if (TextUtils.isEmpty(consignorNameEt.getText().toString().trim())) {
			showToast("请输入托运人信息!");
			return;
		}
		if (TextUtils.isEmpty(departureEt.getText().toString().trim())) {
			showToast("请输入发站信息!");
			return;
		}
		if (!Constant.isTel(mobilePhoneEt.getText().toString().trim())) {
			showToast("移动电话未填写或格式不正确");
			return;
		}
		if (TextUtils.isEmpty(goodsNameEt.getText().toString().trim())) {
			showToast("请输入品名信息后从下拉列表中点击选择品名!");
			return;
		}
		if (!moistureProofRb.isChecked() && !notMoistureProofRb.isChecked()) {
			showToast("请选择怕湿或不怕湿!");
			return;
		}
		if (!looseRb.isChecked() && !palletRb.isChecked()) {
			showToast("指在无包装状态下，运输的散装或堆装货物!");
			return;
		}
		if (palletRb.isChecked() && TextUtils.isEmpty(maxUnitWeightEt.getText().toString().trim())) {
			showToast("请输入最大单件重量!");
			return;
		}
		if (TextUtils.isEmpty(consigneeNameEt.getText().toString().trim())) {
			showToast("请输入收货人信息!");
			return;
		}
		if (TextUtils.isEmpty(arriveStationEt.getText().toString().trim())) {
			showToast("请输入到站信息!");
			return;
		}
		if (!Constant.isTel(consigneePhoneEt.getText().toString().trim())) {
			showToast("收货人手机号未填写或格式不正确");
			return;
		}
		if (TextUtils.isEmpty(quantityInputEt.getText().toString().trim())) {
			showToast("请输入吨数!");
			return;
		}
		if (senderPickupCb.isChecked() && TextUtils.isEmpty(senderContactEt.getText().toString().trim())) {
			showToast("发送端联系人姓名不能为空 !");
			return;
		}
		if (senderPickupCb.isChecked() && Constant.isTel(senderPhoneEt.getText().toString()) == false && Constant.isGH(senderPhoneEt.getText().toString()) == false) {
			showToast("发送端物流联系人电话填写错误,格式应为:区号-电话(-分机号)或手机号码!");
			return;
		}
		if (senderPickupCb.isChecked() && doorPickupCb.isChecked() && TextUtils.isEmpty(senderPickupAddrEt.getText().toString().trim())) {
			showToast("请填写取货地址!");
			return;
		}
		if (senderPickupCb.isChecked() && otherCb.isChecked() && TextUtils.isEmpty(senderOtherNoteEt.getText().toString().trim())) {
			showToast("请填写其它说明 !");
			return;
		}
		if (receiverDeliveryCb.isChecked() && TextUtils.isEmpty(receiverContactEt.getText().toString().trim())) {
			showToast("到达端联系人姓名不能为空 !");
			return;
		}
		if (receiverDeliveryCb.isChecked() && Constant.isTel(receiverPhoneEt.getText().toString().trim()) == false && Constant.isGH(receiverPhoneEt.getText().toString()) == false) {
			showToast("到达端物流联系人电话填写错误,格式应为:区号-电话(-分机号)或手机号码!!");
			return;
		}
		if (receiverDeliveryCb.isChecked() && receiverDoorCb.isChecked() && TextUtils.isEmpty(receiverDeliveryAddrEt.getText().toString().trim())) {
			showToast("请填写送货地址!");
			return;
		}
		if (receiverDeliveryCb.isChecked() && receiverOtherCb.isChecked() && TextUtils.isEmpty(receiverOtherNoteEt.getText().toString().trim())) {
			showToast("请填写其它说明 !");
			return;
		}
		if (volumeInfoLayout.getVisibility() == View.VISIBLE && totalPieces < 30 && TextUtils.isEmpty(volumeEt.getText().toString().trim())) {
			showToast("货物重量不足30吨总体积必填 !");
			return;
		}
		if (temp.size() > 0) {
			for (AddlineBean bean : temp) {
				if (bean.getDs().equals("")) {
					showToast("请输入吨数!");
					return;
				}
			}
		}
		if (type == 1) { // 取可选车型
			GetCX getCX = new GetCX();
			getCX.setFztmism(departureTmism);
			getCX.setDztmism(arriveTmism);
			getCX.setFzyx(departureDm);
			getCX.setDzyx(arriveDm);
			getCX.setPm(pmCode);
			String quantity = "";
			int index = 2;
			quantity += 1 + "#" + quantityInputEt.getText().toString() + "##";
			for (AddlineBean bean : temp) {
				quantity += index + "#";
				quantity += bean.getDs() + "##";
				index++;
			}
			getCX.setYtdsStr(quantity);
			getCX.setZtjs(volumeEt.getText().toString());
			getCX.setFjm(attachCodeTv.getText().toString());
			String jsonString = jsonUtil.toJson(getCX);
			final String[] paramString = new String[] { jsonString };
			fetchVehicleTypes(ServerUrls.zzblCommonServiceUrlB, "getCxByCz", paramString);
		} else if (type == 2) { // 根据选中的车型算费
			ZzblYfjs zzblYfjs = new ZzblYfjs();
			zzblYfjs.setYsfs(serviceType + "");
			zzblYfjs.setCxdm(productCode);
			zzblYfjs.setFztmism(departureTmism);
			zzblYfjs.setDztmism(arriveTmism);
			zzblYfjs.setFzyx(departureDm);
			zzblYfjs.setDzyx(arriveDm);
			zzblYfjs.setPm(pmCode);
			zzblYfjs.setHwdjzl(maxUnitWeightEt.getText().toString());
			if (senderPickupCb.isChecked()) {
				zzblYfjs.setCkFwl("on");
			}
			if (doorPickupCb.isChecked()) {
				zzblYfjs.setFifby("1");
			}
			if (loadingCb.isChecked()) {
				zzblYfjs.setFifzx("1");
			}
			zzblYfjs.setFmileage(senderMileageEt.getText().toString());
			if (receiverDeliveryCb.isChecked()) {
				zzblYfjs.setCkDwl("on");
			}
			if (receiverDoorCb.isChecked()) {
				zzblYfjs.setDifby("1");
			}
			if (receiverUnloadCb.isChecked()) {
				zzblYfjs.setDifzx("1");
			}
			zzblYfjs.setDmileage(receiverMileageEt.getText().toString());
			// Here the numbered row string goes into ytds together with totalcolumn, whereas the
			// vehicle request above carried it as ytdsStr.
			zzblYfjs.setTotalcolumn("" + (temp.size() + 1));
			String quantity = "";
			int index = 2;
			quantity += 1 + "#" + quantityInputEt.getText().toString() + "##";
			for (AddlineBean bean : temp) {
				quantity += index + "#";
				quantity += bean.getDs() + "##";
				index++;
			}
			zzblYfjs.setYtds(quantity);
			String jsonStr = jsonUtil.toJson(zzblYfjs);
			final String[] paramStrings = new String[] { jsonStr };
			fetchFreightFee(ServerUrls.zzblCommonServiceUrlB, "getYsfyInfo", paramStrings);
		}
	}

	/**
	 * Called from confirmSubmit's OK and does no validation of its own. The rows are read from the
	 * screen again, so edits made after validation are included.
	 */
	private void submitWaybill() {
		addLineAdapter.saveItemsAndRemove(-1, addLineListView);
		List<AddlineBean> temp = new ArrayList<AddlineBean>();
		for (AddlineBean bean : addLineAdapter.items) {
			temp.add(bean);
		}
		Submit submit = new Submit();
		submit.setIpStr(MyUtils.getUserIP(YwblPageActivity.this));
		submit.setRealpeople(contactEt.getText().toString());
		submit.setCheckCode(captchaEt.getText().toString());
		submit.setMobile(contactPhoneEt.getText().toString());
		if (serviceType == 1) {
			submit.setModuleType("dz");
		} else if(serviceType == 2){
			submit.setModuleType("pl");
		}
		// Unlike the pre-check, this row string leaves out the first field and carries each added
		// row's padded date. Rows 5 and 3 give 2#5#date##3#3#date##. The first row's tonnage and
		// date go through ytds and qsrq instead.
		String quantity = "";
		int index = 2;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		for (AddlineBean bean : temp) {
			quantity += index + "#";
			quantity += bean.getDs() + "#";
			Date itemDate = null;
			try {
				itemDate = sdf.parse(bean.getDataString());
			} catch (ParseException e) {
				e.printStackTrace();
			}
			String itemDateStr = sdf.format(itemDate);
			quantity += itemDateStr + "##";
			index++;
		}
		submit.setYtdsStr(quantity);
		submit.setZtjs(volumeEt.getText().toString());
		submit.setTotalcolumn("" + (temp.size() + 1));
		submit.setFjm(attachCodeTv.getText().toString());
		Date qsDate = null;
		try {
			qsDate = sdf.parse(shipDateButton.getText().toString());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		String qsDateStr = sdf.format(qsDate);
		submit.setQsrq(qsDateStr);
		submit.setFhdwdm(consignorCode);
		submit.setFhdwmc(consignorNameEt.getText().toString());
		submit.setFhdwdh(mobilePhoneEt.getText().toString());
		submit.setFhdwdz(consignorAddressEt.getText().toString());
		submit.setPm(pmCode);
		submit.setHzpm(goodsNameEt.getText().toString());
		submit.setHqhw(cargoEt.getText().toString());
		submit.setHwbz(goodsRemarkEt.getText().toString());
		submit.setHwbzdm(remarkCode);
		submit.setShdwdz(consigneeAddressEt.getText().toString());
		submit.setShdwdh(consigneePhoneEt.getText().toString());
		submit.setKhmemo(remarkContentEt.getText().toString());
		submit.setFzhzzm(departureEt.getText().toString());
		submit.setFzyxhz(departureSubBtn.getText().toString());
		submit.setDzhzzm(arriveStationEt.getText().toString());
		submit.setDzyxhz(arriveSubBtn.getText().toString());
		submit.setShdwmc(consigneeNameEt.getText().toString());
		submit.setFzyx(departureDm);
		submit.setDzyx(arriveDm);
		submit.setShdwdm(consigneeCode);
		submit.setFztmism(departureTmism);
		submit.setDztmism(arriveTmism);
		submit.setDjm(djmTv.getText().toString());
		// Optional flags are set only when checked; otherwise they stay at Submit's defaults. The
		// plan, joint, storage and route flags below are the exception: while jointPlanEnabled
		// holds they are written in both states.
		if (telephoneOrderCb.isChecked()) {
			submit.setDddxtz("1");
		}
		if (organizationCb.isChecked()) {
			submit.setIfzzjg("1");
		}
		if (quoteBudgetCb.isChecked()) {
			submit.setTbfs("211");
		}
		submit.setDjzdtjC(volume1Et.getText().toString());
		submit.setDjzdtjK(volume2Et.getText().toString());
		submit.setDjzdtjG(volume3Et.getText().toString());
		submit.setYtds(quantityInputEt.getText().toString());
		submit.setHwdjzl(maxUnitWeightEt.getText().toString());
		if (moistureProofRb.isChecked()) {
			submit.setRdPs("276");
		} else {
			submit.setRdPs("283");
		}
		if (looseRb.isChecked()) {
			submit.setRdSdz("277");
		} else {
			submit.setRdSdz("284");
		}
		if (senderPickupCb.isChecked()) {
			submit.setCkFwl("on");
		}
		if (doorPickupCb.isChecked()) {
			submit.setFifby("1");
		}
		if (infoServiceCb.isChecked()) {
			submit.setFifxxfw("1");
		}
		if (loadingCb.isChecked()) {
			submit.setFifzx("1");
		}
		if (otherCb.isChecked()) {
			submit.setFifqt("1");
		}
		submit.setFlxrname(senderContactEt.getText().toString());
		submit.setFmobile(senderPhoneEt.getText().toString());
		submit.setFaddress(senderPickupAddrEt.getText().toString());
		submit.setFmileage(senderMileageEt.getText().toString());
		submit.setFqtmemo(senderOtherNoteEt.getText().toString());
		submit.setFbz(senderDetailNoteEt.getText().toString());
		if (receiverDeliveryCb.isChecked()) {
			submit.setCkDwl("on");
		}
		if (receiverDoorCb.isChecked()) {
			submit.setDifby("1");
		}
		if (receiverStorageCb.isChecked()) {
			submit.setDifxxfw("1");
		}
		if (receiverUnloadCb.isChecked()) {
			submit.setDifzx("1");
		}
		if (receiverOtherCb.isChecked()) {
			submit.setDifqt("1");
		}
		submit.setDlxrname(receiverContactEt.getText().toString());
		submit.setDmobile(receiverPhoneEt.getText().toString());
		submit.setDaddress(receiverDeliveryAddrEt.getText().toString());
		submit.setDmileage(receiverMileageEt.getText().toString());
		submit.setDqtmemo(receiverOtherNoteEt.getText().toString());
		submit.setDbz(receiverDetailNoteEt.getText().toString());
		if(jointPlanEnabled){
			if (serviceType == 1 || serviceType == 2) {
				if (planNoticeCb.isChecked()) {
					submit.setIfjsjhtz("Y");
				}else{
					submit.setIfjsjhtz("N");
				}
				if (jointNoticeCb.isChecked()) {
					submit.setIfjslhtz("Y");
				}else{
					submit.setIfjslhtz("N");
				}
				if (isStorageCb.isChecked()) {
					submit.setIfcc("1");
				}else{
					submit.setIfcc("");
				}
				if (isRouteCb.isChecked()) {
					submit.setIfll("1");
				}else{
					submit.setIfll("");
				}
			}
		}
		// Invoice data is copied only for the ptp and zyp choices, with fplx 1 and 2. The qxz
		// choice sends 0 and no VAT fields. Any other button text leaves fplx unset.
		if (invoiceTypeButton.getText().toString().equals(getResources().getString(R.string.dzhw_zzsp_ptp)) || 
				invoiceTypeButton.getText().toString().equals(getResources().getString(R.string.dzhw_zzsp_zyp))) {
			if(invoiceTypeButton.getText().toString().equals(getResources().getString(R.string.dzhw_zzsp_ptp))) {
				submit.setFplx("1");
			} else {
				submit.setFplx("2");
			}
			submit.setSpfmc(invoiceNameEt.getText().toString());
			submit.setNsrsbh(taxpayerIdEt.getText().toString());
			submit.setNsrdz(vatAddressEt.getText().toString());
			submit.setNsrdh(vatPhoneEt.getText().toString());
			submit.setNsrkhh(bankEt.getText().toString());
			submit.setNsrzh(bankAccountEt.getText().toString());
		} else if(invoiceTypeButton.getText().toString().equals(getResources().getString(R.string.dzhw_zzsp_qxz))) {
			submit.setFplx("0");
		}
		// szjfFlag holds the answer to verifyBeforeSubmit's question, or null if that question was
		// not asked.
		submit.setFlagSzjf(szjfFlag);
		final String[] paramStrings = new String[] { jsonUtil.toJson(submit) };
		// The reply either lists the created entries (xqdh, xqds, zyrq) or carries a message;
		// verifyAndShowTbcg handles both.
		verifyAndShowTbcg(ServerUrls.dzhwWebServiceUrlB, "verifyAndSaveZcyd", paramStrings);
	}

	/**
	 * Type 3 submit: validation and request building happen together here. The full Submit goes to
	 * showSafetyPledge, which sends it through showServerMessage once the user agrees. No confirm
	 * step or result list follows.
	 */
	private void submitJzxWaybill() {
		if (TextUtils.isEmpty(contactEt.getText().toString().trim())) {
			showToast("联系人不能为空");
			return;
		}
		if (TextUtils.isEmpty(contactPhoneEt.getText().toString().trim())) {
			showToast("移动电话不能为空");
			return;
		}
		if (!Constant.isTel(contactPhoneEt.getText().toString())) {
			showToast("移动电话格式不正确");
			return;
		}
		if (TextUtils.isEmpty(captchaEt.getText().toString().trim())) {
			showToast("请填写验证码 !");
			return;
		}
		if (TextUtils.isEmpty(consignorNameEt.getText().toString().trim())) {
			showToast("请输入托运人信息!");
			return;
		}
		if (TextUtils.isEmpty(departureEt.getText().toString().trim())) {
			showToast("请输入发站信息!");
			return;
		}
		if (!Constant.isTel(mobilePhoneEt.getText().toString())) {
			showToast("移动电话未填写或格式不正确");
			return;
		}
		if (TextUtils.isEmpty(consigneeNameEt.getText().toString().trim())) {
			showToast("请输入收货人信息!");
			return;
		}
		if (TextUtils.isEmpty(arriveStationEt.getText().toString().trim())) {
			showToast("请输入到站信息!");
			return;
		}
		if (!Constant.isTel(consigneePhoneEt.getText().toString())) {
			showToast("收货人手机号未填写或格式不正确");
			return;
		}
		if(!invoiceTypeButton.getText().toString().equals(getResources().getString(R.string.dzhw_zzsp_qxz)) && Constant.isTel(vatPhoneEt.getText().toString()) == false && Constant.isGH(vatPhoneEt.getText().toString()) == false) {
			showToast("请填写正确的增值税信息电话号码!");
			return;
		}
		if(!invoiceTypeButton.getText().toString().equals(getResources().getString(R.string.dzhw_zzsp_qxz)) && (TextUtils.isEmpty(invoiceNameEt.getText().toString().trim())|| Constant.getWordCountRegex(invoiceNameEt.getText().toString()) > 70)) {
			showToast("请填写正确的受票方名称!");
			return;
		}
		if(!invoiceTypeButton.getText().toString().equals(getResources().getString(R.string.dzhw_zzsp_qxz)) && (Constant.getWordCountRegex(taxpayerIdEt.getText().toString()) != 15 && Constant.getWordCountRegex(taxpayerIdEt.getText().toString()) != 18 && Constant.getWordCountRegex(taxpayerIdEt.getText().toString()) != 20)) {
			showToast("纳税人识别号,由15、18或者20位码组成,不能为空!");
			return;
		}
		if(!invoiceTypeButton.getText().toString().equals(getResources().getString(R.string.dzhw_zzsp_qxz)) && (TextUtils.isEmpty(bankEt.getText().toString().trim())|| Constant.getWordCountRegex(bankEt.getText().toString()) > 170)) {
			showToast("开户行,不能为空且不超过85汉字或170字符!");
			return;
		}
		if(!invoiceTypeButton.getText().toString().equals(getResources().getString(R.string.dzhw_zzsp_qxz)) && Constant.isZZSZH(bankAccountEt.getText().toString().trim()) == false) {
			showToast("账号,由小于30位的非汉字字符组成,不能为空!");
			return;
		}
		if(!invoiceTypeButton.getText().toString().equals(getResources().getString(R.string.dzhw_zzsp_qxz)) && (TextUtils.isEmpty(vatAddressEt.getText().toString().trim())|| Constant.getWordCountRegex(vatAddressEt.getText().toString()) > 200)) {
			showToast("请填写符合规则的地址!");
			return;
		}
		if (reminderDateButton.getText().toString().equals("请选择日期")) {
			showToast("请输入提箱日期");
			return;
		}
		if (!TextUtils.isEmpty(boxCountEt.getText().toString().trim())
				&& Integer.parseInt(boxCountEt.getText().toString().trim()) <= 9999) {
			if (TextUtils.isEmpty(boxGoodsNameEt.getText().toString().trim())) {
				showToast("请输入货物名称!");
				return;
			}
			if (!TextUtils.isEmpty(boxPieceCountEt.getText().toString().trim())
					&& Integer.parseInt(boxPieceCountEt.getText().toString().trim()) <= 999999) {
				Submit jzxSubmit = new Submit();
				jzxSubmit.setIpStr(MyUtils.getUserIP(YwblPageActivity.this));
				jzxSubmit.setRealpeople(contactEt.getText().toString());
				jzxSubmit.setCheckCode(captchaEt.getText().toString());
				jzxSubmit.setMobile(contactPhoneEt.getText().toString());
				jzxSubmit.setModuleType("jzx");
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				jzxSubmit.setFjm(attachCodeTv.getText().toString());
				Date qsDate = null;
				try {
					qsDate = sdf.parse(reminderDateButton.getText().toString());
				} catch (ParseException e) {
					e.printStackTrace();
				}
				String qsDateStr = sdf.format(qsDate);
				jzxSubmit.setQsrq(qsDateStr);
				jzxSubmit.setFhdwdm(consignorCode);
				jzxSubmit.setFhdwmc(consignorNameEt.getText().toString());
				jzxSubmit.setFhdwdh(mobilePhoneEt.getText().toString());
				jzxSubmit.setFhdwdz(consignorAddressEt.getText().toString());
				jzxSubmit.setPmbm(pmCode);
				jzxSubmit.setHzpm(boxGoodsNameEt.getText().toString());
				jzxSubmit.setHqhw(cargoEt.getText().toString());
				jzxSubmit.setHwbz(goodsRemarkEt.getText().toString());
				jzxSubmit.setHwbzdm(remarkCode);
				jzxSubmit.setShdwdz(consigneeAddressEt.getText().toString());
				jzxSubmit.setShdwdh(consigneePhoneEt.getText().toString());
				jzxSubmit.setKhmemo(remarkContentEt.getText().toString());
				jzxSubmit.setFzhzzm(departureEt.getText().toString());
				jzxSubmit.setFzyxhz(departureSubBtn.getText().toString());
				jzxSubmit.setDzhzzm(arriveStationEt.getText().toString());
				jzxSubmit.setDzyxhz(arriveSubBtn.getText().toString());
				jzxSubmit.setShdwmc(consigneeNameEt.getText().toString());
				jzxSubmit.setFzyx(departureDm);
				jzxSubmit.setDzyx(arriveDm);
				jzxSubmit.setShdwdm(consigneeCode);
				jzxSubmit.setFztmism(departureTmism);
				jzxSubmit.setDztmism(arriveTmism);
				jzxSubmit.setDjm(djmTv.getText().toString());
				// The category is fixed at GJ and the size is sent as the button text. The pick
				// method falls back to Z131 when none was chosen.
				jzxSubmit.setXlbm("GJ");
				jzxSubmit.setXx(boxSizeButton.getText().toString());
				if(reminderWayCode == null){
					jzxSubmit.setTxfs("Z131");
				}else{
					jzxSubmit.setTxfs(reminderWayCode);
				}
				jzxSubmit.setZxs(boxCountEt.getText().toString());
				jzxSubmit.setPm(pmCode);
				jzxSubmit.setYtds(boxPieceCountEt.getText().toString());
				if (telephoneOrderCb.isChecked()) {
					jzxSubmit.setDddxtz("1");
				}
				if (senderPickupCb.isChecked()) {
					jzxSubmit.setCkFwl("on");
				}
				if (doorPickupCb.isChecked()) {
					jzxSubmit.setFifby("1");
				}
				if (infoServiceCb.isChecked()) {
					jzxSubmit.setFifxxfw("1");
				}
				if (loadingCb.isChecked()) {
					jzxSubmit.setFifzx("1");
				}
				if (otherCb.isChecked()) {
					jzxSubmit.setFifqt("1");
				}
				jzxSubmit.setFlxrname(senderContactEt.getText().toString());
				jzxSubmit.setFmobile(senderPhoneEt.getText().toString());
				jzxSubmit.setFaddress(senderPickupAddrEt.getText().toString());
				jzxSubmit.setFmileage(senderMileageEt.getText().toString());
				jzxSubmit.setFqtmemo(senderOtherNoteEt.getText().toString());
				jzxSubmit.setFbz(senderDetailNoteEt.getText().toString());
				if (receiverDeliveryCb.isChecked()) {
					jzxSubmit.setCkDwl("on");
				}
				if (receiverDoorCb.isChecked()) {
					jzxSubmit.setDifby("1");
				}
				if (receiverStorageCb.isChecked()) {
					jzxSubmit.setDifxxfw("1");
				}
				if (receiverUnloadCb.isChecked()) {
					jzxSubmit.setDifzx("1");
				}
				if (receiverOtherCb.isChecked()) {
					jzxSubmit.setDifqt("1");
				}
				jzxSubmit.setDlxrname(receiverContactEt.getText().toString());
				jzxSubmit.setDmobile(receiverPhoneEt.getText().toString());
				jzxSubmit.setDaddress(receiverDeliveryAddrEt.getText().toString());
				jzxSubmit.setDmileage(receiverMileageEt.getText().toString());
				jzxSubmit.setDqtmemo(receiverOtherNoteEt.getText().toString());
				jzxSubmit.setDbz(receiverDetailNoteEt.getText().toString());
				if (invoiceTypeButton.getText().toString().equals(getResources().getString(R.string.dzhw_zzsp_ptp)) || 
						invoiceTypeButton.getText().toString().equals(getResources().getString(R.string.dzhw_zzsp_zyp))) {
					if(invoiceTypeButton.getText().toString().equals(getResources().getString(R.string.dzhw_zzsp_ptp))) {
						jzxSubmit.setFplx("1");
					} else {
						jzxSubmit.setFplx("2");
					}
					jzxSubmit.setSpfmc(invoiceNameEt.getText().toString());
					jzxSubmit.setNsrsbh(taxpayerIdEt.getText().toString());
					jzxSubmit.setNsrdz(vatAddressEt.getText().toString());
					jzxSubmit.setNsrdh(vatPhoneEt.getText().toString());
					jzxSubmit.setNsrkhh(bankEt.getText().toString());
					jzxSubmit.setNsrzh(bankAccountEt.getText().toString());
				} else if(invoiceTypeButton.getText().toString().equals(getResources().getString(R.string.dzhw_zzsp_qxz))) {
					jzxSubmit.setFplx("0");
				}
				// uncheckOthers lets the screen keep at most one of these checked. The first
				// checked box in this order decides fffs. With none checked, fffs stays unset
				// while ffh is still sent.
				if (parcelCb.isChecked()) {
					jzxSubmit.setFffs("0");
				} else if (fullLoadCb.isChecked()) {
					jzxSubmit.setFffs("1");
				} else if (bankCardPayCb.isChecked()) {
					jzxSubmit.setFffs("2");
				} else if (prepaidCb.isChecked()) {
					jzxSubmit.setFffs("3");
				} else if (joinPayCb.isChecked()) {
					jzxSubmit.setFffs("4");
				}
				jzxSubmit.setFfh(sendNumberEt.getText().toString());
				if (organizationCb.isChecked()) {
					jzxSubmit.setIfzzjg("1");
				}
				if (quoteBudgetCb.isChecked()) {
					jzxSubmit.setTbfs("211");
				}
				// Storage and route flags are sent here without the jointPlanEnabled check that
				// submitWaybill applies.
				if (isStorageCb.isChecked()) {
					jzxSubmit.setIfcc("1");
				}else{
					jzxSubmit.setIfcc("");
				}
				if (isRouteCb.isChecked()) {
					jzxSubmit.setIfll("1");
				}else{
					jzxSubmit.setIfll("");
				}
				showSafetyPledge(null, jzxSubmit);
				return;
			}
			showToast("请输入吨数(不能超过999999)");
			return;
		}
		showToast("请输入箱数(每笔箱数不能超过9999)");
	}

	/**
	 * The third parameter is the module name for types 1 to 3. callCaptchaService sends the array
	 * as given.
	 */
	private void sendCaptcha() {
		String[] paramString = null;
		if (serviceType == 1) {
			paramString = new String[] { contactEt.getText().toString(), contactPhoneEt.getText().toString(), "dz" };
		} else if (serviceType == 2) {
			paramString = new String[] { contactEt.getText().toString(), contactPhoneEt.getText().toString(), "pl" };
		} else if (serviceType == 3) {
			paramString = new String[] { contactEt.getText().toString(), contactPhoneEt.getText().toString(), "jzx" };
		}
		callCaptchaService(ServerUrls.zzblCommonServiceUrlB, "sendWarnSettingCaptcha", paramString);
	}

	private void callCaptchaService(String address, String method, String[] paramString) {
		webServiceUtils.getDataFromServer(address, method, paramString, new RequestWebServiceUtils.ResponesInterface() {

			@Override
			public void onResponse(String result) {
				// Every reply handler in this class drops the first eight characters before
				// parsing the rest as JSON. isSuccess is then cast to Boolean, and a JSONException
				// is only printed.
				result = result.substring(8, result.length());
				try {
					JSONObject resultJson = new JSONObject(result);
					if ((Boolean) resultJson.get("isSuccess")) {
						Toast.makeText(YwblPageActivity.this, "请查看短信验证码", Toast.LENGTH_LONG).show();
						// Starting the timer locks the button for the timeout period, so no new
						// code can be requested before onFinish.
						captchaTimer.start(); // 启动重发倒计时
					} else {
						Toast.makeText(YwblPageActivity.this, resultJson.get("message").toString(), Toast.LENGTH_LONG)
						        .show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void ErrorListener(String result) {
				// A network failure only shows a toast; the timer does not start, so the button is
				// not locked.
				Toast.makeText(YwblPageActivity.this, "网络连接失败", Toast.LENGTH_LONG).show();
			}
		});
	}
	
	/**
	 * Gets the code of the unit named (the server creates the unit when the name is new) and keeps
	 * it as the consignor's ("fhdw") or the consignee's ("shdw") code, which the submits send.
	 */
	private void fetchConsignorCode(String address, String method, String[] paramString, final String kind) {
		// Clearing first means a pending or failed lookup leaves null, not the code of a
		// previously entered name. ErrorListener does nothing, so after a network failure the code
		// stays null.
		if (kind.equals("fhdw")) {
			consignorCode = null;
		} else if (kind.equals("shdw")) {
			consigneeCode = null;
		}
		webServiceUtils1.getDataFromServer(address, method, paramString, new RequestWebServiceUtils1.ResponesInterface1() {

			@Override
			public void onResponse(String result) {
				result = result.substring(8, result.length());
				try {
					JSONObject resultJson = new JSONObject(result);
					if ((Boolean) resultJson.get("isSuccess")) {
						String code = resultJson.getJSONObject("object").getString("DM");
						if (kind.equals("fhdw")) {
							consignorCode = code;
						} else if (kind.equals("shdw")) {
							consigneeCode = code;
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void ErrorListener(String result) {}
		});
	}

	/**
	 * 发站、到站联想列表
	 * @param cs 输入的内容
	 * @param popup 弹出的列表窗口
	 * @param editText 输入框
	 * @param subCodeButton 对应的专用线按钮，选中车站后在其上弹出专用线列表
	 * @param listView 显示联想结果的列表
	 * @param direction "fz"表示发站，"dz"表示到站
	 */
	private void showSuggestPopup(CharSequence cs, final PopupWindow popup, final EditText editText, final Button subCodeButton, ListView listView, final String direction) {
		// Empty text, as produced when a field is cleared, closes the list and blanks that
		// direction's bureau code and sub-line button. For the departure side it also disables
		// goods entry, which needs a departure TMISM.
		if (cs.toString().equals("")) {
			popup.dismiss();
			if (direction.equals("fz")) {
				attachCodeTv.setText("");
				departureSubBtn.setText("");
				goodsNameEt.setEnabled(false);
			} else if(direction.equals("dz")) {
				djmTv.setText("");
				arriveSubBtn.setText("");
			}
		} else {
			activeEditText = editText;
			// The width is reset because showSubCodeList widens the same popup to 800.
			terminalPopup.setWidth(400);
			popup.showAsDropDown(editText, 0, 20); // 列表显示在输入框下方
			// Each lookup gets a new random code. If a reply to an earlier keystroke arrives
			// later, its echoed code differs and loadPingMinList ignores it. For example, typing a
			// and then ab sends codes 1234 and 5678, and a late reply tagged 1234 is dropped.
			queryCode = "" + (int) (Math.random() * 10000);
			// Types 1 and 2 use queryPtdzDzPl with their module name for departures and queryPtdz
			// for arrivals. Type 3 uses queryJzxdz for both directions. Other types show the popup
			// without sending a query.
			switch (serviceType) {
			case 1: // 大宗
				if (direction.equals("fz")) { // 发站
					String[] loadPlParams = new String[] { cs.toString(), "dz", queryCode };
					loadPingMinList(ServerUrls.zzblCommonServiceUrlB, "queryPtdzDzPl", loadPlParams, popup, listView);
				} else if (direction.equals("dz")) { // 到站
					String[] loadDsParams = new String[] { cs.toString(), queryCode };
					loadPingMinList(ServerUrls.zzblCommonServiceUrlB, "queryPtdz", loadDsParams, popup, listView);
				}
				break;
			case 2: // 批量
				if (direction.equals("fz")) { // 发站
					String[] loadPlParams = new String[] { cs.toString(), "pl", queryCode };
					loadPingMinList(ServerUrls.zzblCommonServiceUrlB, "queryPtdzDzPl", loadPlParams, popup, listView);
				} else if (direction.equals("dz")) { // 到站
					String[] loadDsParams = new String[] { cs.toString(), queryCode };
					loadPingMinList(ServerUrls.zzblCommonServiceUrlB, "queryPtdz", loadDsParams, popup, listView);
				}
				break;
			case 3: // 集装箱
				String[] loadJzxDzParams = new String[] { cs.toString(), queryCode };
				loadPingMinList(ServerUrls.jzxWebServiceUrl, "queryJzxdz", loadJzxDzParams, popup, listView);
				break;
			default:
				break;
			}
			// The item listener is replaced on each keystroke so that it captures this call's
			// field, button and direction. showSubCodeList later replaces it again for the
			// sub-line list.
			terminalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					PingMinBean bean = (PingMinBean) parent.getItemAtPosition(position);
					// Setting the text fires this field's TextWatcher again, which starts a new
					// lookup with the chosen name. The station list is closed and that lookup's
					// reply dropped (no queryCode matches it) before the sub-line list opens.
					editText.setText(bean.getHZZM());
					popup.dismiss();
					queryCode = null;
					if (direction.equals("fz")) { // 发站
						// These fields are what the later requests send. For type 3, a departure
						// pick also refreshes the remaining-box count.
						departureBean = bean;
						departureName = bean.getHZZM(); // 失去焦点时用于判断输入框内容是否为选中的车站
						departureTmism = bean.getTMISM();
						departureDbm = bean.getDBM();
						attachCodeTv.setText(bean.getLJQC());
						if(serviceType == 3){ // 集装箱选择发站后查询剩余箱数
							queryReservation();
						}
						showSubCodeList(subCodeButton, bean, "zc");
						goodsNameEt.setEnabled(true); // 品名可编辑
					} else if (direction.equals("dz")) { // 到站
						arriveBean = bean;
						arriveName = bean.getHZZM(); // 失去焦点时用于判断输入框内容是否为选中的车站
						arriveTmism = bean.getTMISM();
						djmTv.setText(bean.getLJQC()); // 到局码
						showSubCodeList(subCodeButton, bean, "xc");
					}
					activeEditText = null; // 已选中联想项，结束本次联想
				}
			});
		}
	}

	/**
	 * 在按钮下方弹出车站的专用线列表
	 * 
	 * @param button 发站或到站的专用线按钮
	 * @param country 选中的车站
	 * @param direction "zc"表示发站，"xc"表示到站
	 */
	private void showSubCodeList(final Button button, PingMinBean country, final String direction) {
		// The sub-line list reuses terminalPopup and terminalListView, so opening it replaces a
		// station list. pendingButton records which button owns the list for the click handlers.
		pendingButton = button;
		terminalPopup.setWidth(800);
		terminalPopup.showAsDropDown(button, 0, 20);
		String[] paramString = new String[] { country.getTMISM() };
		// fetchSuggestion applies its reply without a queryCode check.
		fetchSuggestion(ServerUrls.zzblCommonServiceUrlB, "queryZyxByTmism", paramString, terminalPopup, button, terminalListView, direction);
		terminalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (direction.equals("zc")) { // 发站
					PingMinBean obj = (PingMinBean) parent.getItemAtPosition(position);
					// Setting the button text fires the notice watcher for this direction. The DM
					// is kept for the fzyx or dzyx request field.
					button.setText(obj.getPMHZ()); // 显示专用线汉字名称
					departureDm = obj.getDM();
				} else if (direction.equals("xc")) { // 到站
					PingMinBean obj = (PingMinBean) parent.getItemAtPosition(position);
					button.setText(obj.getPMHZ());
					arriveDm = obj.getDM();
				}
				terminalPopup.dismiss();
			}
		});
	}

	/**
	 * Types 1 and 2 query goods names by departure TMISM and module name, so departureBean must be
	 * set; type 3 queries without it. The picked item's name becomes goodsNameSelected for the
	 * focus check, and its DM becomes pmCode.
	 */
	private void showRemarkSuggest(final EditText editText, String text) {
		if (text.toString().equals("")) {
			goodsPopup.dismiss();
		} else {
			goodsPopup.setWidth(400);
			goodsPopup.showAsDropDown(editText, 0, 20);
			queryCode = "" + (int) (Math.random() * 10000);
			switch (serviceType) {
			case 1: // 大宗
				String[] paramStrings = new String[] { text.toString(), "dz", departureBean.getTMISM(), queryCode };
				loadBzList(ServerUrls.zzblCommonServiceUrlB, "queryZcydPmByPlOrDz", paramStrings, goodsPopup, pmListView);
				break;
			case 2: // 批量
				String[] param = new String[] { text.toString(), "pl", departureBean.getTMISM(), queryCode };
				loadBzList(ServerUrls.zzblCommonServiceUrlB, "queryZcydPmByPlOrDz", param, goodsPopup, pmListView);
				break;
			case 3: // 集装箱
				String[] jzxParams = new String[] { text.toString(), queryCode };
				loadBzList(ServerUrls.jzxWebServiceUrl, "queryZcydPmByUserId", jzxParams, goodsPopup, pmListView);
				break;
			default:
				break;
			}
			pmListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					PingMinBean obj = (PingMinBean) parent.getItemAtPosition(position);
					editText.setText(obj.getPMHZ());
					goodsNameSelected = obj.getPMHZ();
					pmCode = obj.getDM();
					// loadBzList fills IFSZJF and YSTZ with optString, which returns an empty
					// string for a missing key. For its items this branch therefore runs, and both
					// flags are overwritten on each pick.
					if(obj.getIFSZJF() != null){
						remarkSzjfFlag = obj.getIFSZJF();
						remarkTransportType = obj.getYSTZ();
					}
					// Re-evaluated after each pick because the flag and the transport type may
					// have just changed.
					if(palletRb.isChecked()&&remarkSzjfFlag.equals("Y")&&!remarkTransportType.contains("08")&&!remarkTransportType.contains("02")){
						volumeInfoLayout.setVisibility(View.VISIBLE);
					}else{
						volumeInfoLayout.setVisibility(View.GONE);
					}
					goodsPopup.dismiss();
				}
			});
		}
	}

	/**
	 * The packaging lookup sends only the text and a fresh queryCode to getAllBz. The item
	 * listener is set even for empty text. A pick stores remarkSelected for the focus check and
	 * remarkCode, which is sent as hwbzdm.
	 */
	private void showBzSuggest(final EditText editText, String text) {
		if (text.toString().equals("")) {
			remarkPopup.dismiss();
		} else {
			remarkPopup.setWidth(400);
			remarkPopup.showAsDropDown(editText, 0, 20);
			queryCode = "" + (int) (Math.random() * 10000);
			String[] paramStrings = new String[] { text.toString(), queryCode };
			loadCodeList(ServerUrls.zzblCommonServiceUrlB, "getAllBz", paramStrings, remarkPopup, bzListView);
		}
		bzListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				PingMinBean obj = (PingMinBean) parent.getItemAtPosition(position);
				editText.setText(obj.getPMHZ());
				remarkSelected = obj.getPMHZ();
				remarkCode = obj.getDM();
				remarkPopup.dismiss();
			}
		});
	}

	/**
	 * 查询车站的专用线列表
	 */
	private void fetchSuggestion(String address, String method, String[] paramString, final PopupWindow popup, final Button button, final ListView listView, final String direction) {
		// Fills the sub-line list from MC and DM entries; an empty array or a failed reply closes
		// the popup instead. The list is built on the callback's thread and handed to the adapter
		// through runOnUiThread.
		webServiceUtils1.getDataFromServer(address, method, paramString, new RequestWebServiceUtils1.ResponesInterface1() {

			private List<PingMinBean> subCodeList;

			@Override
			public void onResponse(String result) {
				result = result.substring(8, result.length());
				try {
					JSONObject resultJson = new JSONObject(result);
					if ((Boolean) resultJson.get("isSuccess")) {
						JSONArray array = resultJson.getJSONArray("object");
						if (array.length() > 0) {
							subCodeList = new ArrayList<PingMinBean>();
							for (int i = 0; i < array.length(); i++) {
								PingMinBean obj = new PingMinBean();
								JSONObject o = array.getJSONObject(i);
								obj.setPMHZ(o.getString("MC"));
								obj.setDM(o.getString("DM"));
								subCodeList.add(obj);
							}
							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									if (subCodeList != null) {
										PinMinAdapter adapter = new PinMinAdapter(subCodeList, YwblPageActivity.this, false);
										listView.setAdapter(adapter);
										adapter.notifyDataSetChanged();
									}
								}
							});
						} else {
							popup.dismiss();
						}
					} else {
						popup.dismiss();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void ErrorListener(String result) {}
		});
	}

	/**
	 * 查询车站联想列表
	 */
	private void loadPingMinList(String address, String method, String[] paramString, final PopupWindow popup, final ListView terminalListView) {
		// Accepts a successful reply only when its code equals the current queryCode. An accepted
		// empty array closes the popup, and a failed reply closes it and clears suggestionList.
		// The terminalListView parameter shadows the field of the same name.
		webServiceUtils1.getDataFromServer(address, method, paramString, new RequestWebServiceUtils1.ResponesInterface1() {

			@Override
			public void onResponse(String result) {
				result = result.substring(8, result.length());
				try {
					JSONObject resultJson = new JSONObject(result);
					if ((Boolean) resultJson.get("isSuccess")) {
						if (resultJson.get("code").equals(queryCode)) {
							JSONArray array = resultJson.getJSONArray("object");
							if (array.length() > 0) {
								suggestionList = new ArrayList<PingMinBean>();
								PingMinBean obj;
								for (int i = 0; i < array.length(); i++) {
									obj = new PingMinBean();
									JSONObject o = array.getJSONObject(i);
									// All four keys are read with getString, so an entry missing
									// any of them aborts the whole reply through the JSONException
									// catch.
									obj.setHZZM(o.getString("HZZM"));
									obj.setDBM(o.getString("DBM"));
									obj.setLJQC(o.getString("LJQC"));
									obj.setTMISM(o.getString("TMISM"));
									suggestionList.add(obj);
								}
								runOnUiThread(new Runnable() {

									private PinMinAdapter adapter;

									@Override
									public void run() {
										synchronized (this) {
											if (suggestionList != null) {
												adapter = new PinMinAdapter(suggestionList, YwblPageActivity.this, true);
												terminalListView.setAdapter(adapter);
												adapter.notifyDataSetChanged();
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
						if (suggestionList != null) {
							suggestionList.clear();
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void ErrorListener(String result) {}
		});
	}
	
	/**
	 * Shows the syxs string of a successful reply in spaceUsageTv. A failed reply leaves the
	 * previous count.
	 */
	private void loadSyxs(String address, String method, String[] paramString) {
		webServiceUtils1.getDataFromServer(address, method, paramString, new RequestWebServiceUtils1.ResponesInterface1() {

			@Override
			public void onResponse(String result) {
				result = result.substring(8, result.length());
				try {
					JSONObject resultJson = new JSONObject(result);
					if ((Boolean) resultJson.get("isSuccess")) {
						JSONObject jsonObject = resultJson.getJSONObject("object");
						spaceUsageTv.setText((String) jsonObject.get("syxs"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void ErrorListener(String result) {}
		});
	}

	/**
	 * 查询品名联想列表
	 */
	private void loadBzList(String address, String method, String[] paramString, final PopupWindow popup, final ListView terminalListView) {
		// Same code check and popup handling as loadPingMinList. Here items carry MC and DM plus
		// the IFSZJF and YSTZ flags that the volume rule uses.
		webServiceUtils1.getDataFromServer(address, method, paramString, new RequestWebServiceUtils1.ResponesInterface1() {

			@Override
			public void onResponse(String result) {
				result = result.substring(8, result.length());
				try {
					JSONObject resultJson = new JSONObject(result);
					if ((Boolean) resultJson.get("isSuccess")) {
						if (resultJson.get("code").equals(queryCode)) {
							JSONArray array = resultJson.getJSONArray("object");
							PingMinBean obj;
							if (array.length() > 0) {
								goodsSuggestionList = new ArrayList<PingMinBean>();
								for (int i = 0; i < array.length(); i++) {
									obj = new PingMinBean();
									JSONObject o = array.getJSONObject(i);
									obj.setIFSZJF(o.optString("IFSZJF"));
									obj.setYSTZ(o.optString("YSTZ"));
									obj.setPMHZ(o.getString("MC"));
									obj.setDM(o.getString("DM"));
									goodsSuggestionList.add(obj);
								}
								runOnUiThread(new Runnable() {

									private PinMinAdapter adapter;

									@Override
									public void run() {
										synchronized (this) {
											if (goodsSuggestionList != null) {
												adapter = new PinMinAdapter(goodsSuggestionList, YwblPageActivity.this, false);
												terminalListView.setAdapter(adapter);
												adapter.notifyDataSetChanged();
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
						if (goodsSuggestionList != null) {
							goodsSuggestionList.clear();
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void ErrorListener(String result) {}
		});
	}

	/**
	 * 查询货物包装联想列表
	 */
	private void loadCodeList(String address, String method, String[] paramString, final PopupWindow popup, final ListView terminalListView) {
		// Packaging variant: items carry only MC as the name and DM as the code, and the same
		// queryCode check applies.
		webServiceUtils1.getDataFromServer(address, method, paramString, new RequestWebServiceUtils1.ResponesInterface1() {

			@Override
			public void onResponse(String result) {
				result = result.substring(8, result.length());
				try {
					JSONObject resultJson = new JSONObject(result);
					if ((Boolean) resultJson.get("isSuccess")) {
						if (resultJson.get("code").equals(queryCode)) {
							JSONArray array = resultJson.getJSONArray("object");
							PingMinBean obj;
							if (array.length() > 0) {
								bzSuggestionList = new ArrayList<PingMinBean>();
								for (int i = 0; i < array.length(); i++) {
									obj = new PingMinBean();
									JSONObject o = array.getJSONObject(i);
									obj.setPMHZ(o.getString("MC"));
									obj.setDM(o.getString("DM"));
									bzSuggestionList.add(obj);
								}
								runOnUiThread(new Runnable() {

									private PinMinAdapter adapter;

									@Override
									public void run() {
										synchronized (this) {
											if (bzSuggestionList != null) {
												adapter = new PinMinAdapter(bzSuggestionList, YwblPageActivity.this, false);
												terminalListView.setAdapter(adapter);
												adapter.notifyDataSetChanged();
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
						if (bzSuggestionList != null) {
							bzSuggestionList.clear();
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void ErrorListener(String result) {

			}
		});
	}

	/**
	 * 查询可选车型，选中后按该车型计算运费
	 */
	private void fetchVehicleTypes(String address, String method, String[] paramString) {
		// Collects the JC short names of the vehicle types and offers them in a dialog. An empty
		// array or a failed reply shows nothing. The chosen name goes back to queryFreightByType
		// as the vehicle code.
		webServiceUtils.getDataFromServer(address, method, paramString, new RequestWebServiceUtils.ResponesInterface() {

			private List<String> shortNames;

			@Override
			public void onResponse(String result) {
				result = result.substring(8, result.length());
				try {
					JSONObject resultJson = new JSONObject(result);
					if ((Boolean) resultJson.get("isSuccess")) {
						JSONArray array = resultJson.getJSONArray("object");
						if (array.length() > 0) {
							shortNames = new ArrayList<String>();
							for (int i = 0; i < array.length(); i++) {
								shortNames.add(array.getJSONObject(i).getString("JC"));
							}
							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									if (shortNames != null) {
										final String[] items = shortNames.toArray(new String[shortNames.size()]);
										AlertDialog.Builder builder = new AlertDialog.Builder(YwblPageActivity.this);
										builder.setTitle("请选择车型");
										builder.setItems(items, new DialogInterface.OnClickListener() {

											@Override
											public void onClick(DialogInterface dialog, int which) {
												queryFreightByType(2, items[which]);
											}
										});
										builder.create().show();
									}
								}
							});
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void ErrorListener(String result) {

			}
		});
	}

	/**
	 * 查询运费并以对话框显示
	 */
	private void fetchFreightFee(String address, String method, String[] paramString) {
		// Shows a dialog only for a successful reply. With zfy 1200 and ydqx 3天, the text reads
		// 费用合计：1200元;运到时限:3天. A ydqx of just 天 is left out. An empty or missing zfy gives the
		// retry message instead.
		webServiceUtils.getDataFromServer(address, method, paramString, new RequestWebServiceUtils.ResponesInterface() {

			@Override
			public void onResponse(String result) {
				result = result.substring(8, result.length());
				try {
					final JSONObject resultJson = new JSONObject(result);
					if ((Boolean) resultJson.get("isSuccess")) {
						final JSONObject object = resultJson.getJSONObject("object");
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								AlertDialog.Builder builder = new AlertDialog.Builder(YwblPageActivity.this);
								builder.setTitle("运费计算");
								String message = null;
								try {
									if (object.getString("zfy") != null && !object.getString("zfy").equals("")) {
										message = "费用合计：" + object.getString("zfy") + "元;";
									}
									if (message != null) {
										if (object.getString("ydqx") != null && !object.getString("ydqx").equals("天")) {
											message += "运到时限:" + object.getString("ydqx");
										}
									}
								} catch (JSONException e1) {
									e1.printStackTrace();
								}
								if (message != null) {
									builder.setMessage(message);
								} else {
									builder.setMessage("暂时无法查询运费，请稍后再试");
								}
								builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog, int which) {

									}
								});
								builder.show();
							}
						});
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void ErrorListener(String result) {

			}
		});
	}

	/**
	 * Server check before the real submit. On success, type 1 may ask a question that records Y or
	 * N in szjfFlag, and every success path ends in confirmSubmit. On failure it shows the server
	 * message with HTML tags removed, or a retry text when the message is empty.
	 */
	private void verifyBeforeSubmit(String address, String method, String[] paramString) {
		webServiceUtils.getDataFromServer(address, method, paramString, new RequestWebServiceUtils.ResponesInterface() {

			@Override
			public void onResponse(String result) {
				result = result.substring(8, result.length());
				try {
					final JSONObject resultJson = new JSONObject(result);
					if ((Boolean) resultJson.get("isSuccess")) {
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								// Only type 1 can be asked the szjfFlag question. Type 2, and
								// replies without an object or with a false flag, go straight to
								// confirmation.
								if (serviceType == 1) {
									if (resultJson.optJSONObject("object") != null) {
										if (resultJson.optJSONObject("object").optBoolean("szjfFlag")) {
											AlertDialog.Builder builder = new AlertDialog.Builder(YwblPageActivity.this);
											builder.setTitle("信息提示");
											if (!TextUtils.isEmpty(resultJson.optString("message").trim())) {
												builder.setMessage(resultJson.optString("message"));
											} else {
												builder.setMessage("您所提报信息符合批量快运规则，是否按照批量快运提报？");
											}
											builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
			
												@Override
												public void onClick(DialogInterface dialog, int which) {
													szjfFlag = "Y";
													confirmSubmit();
												}
											});
											builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
			
												@Override
												public void onClick(DialogInterface dialog, int which) {
													szjfFlag = "N";
													confirmSubmit();
												}
											});
											builder.show();
										} else {
											confirmSubmit();
										}
									} else {
										confirmSubmit();
									}
								} else {
									confirmSubmit();
								}
							}
						});
					} else {
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								AlertDialog.Builder builder = new AlertDialog.Builder(YwblPageActivity.this);
								builder.setTitle("信息提示");
								String message = "";
								try {
									message = (String) resultJson.get("message");
								} catch (JSONException e1) {
									e1.printStackTrace();
								}
								if (!message.equals("")) {
									// The pattern removes everything between angle brackets, so
									// <b>x</b><br/> becomes x.
									String html = "<[^>]+>"; // 去掉消息中的HTML标签
									Pattern p = Pattern.compile(html, Pattern.CASE_INSENSITIVE);
									Matcher m = p.matcher(message);
									builder.setMessage(m.replaceAll(""));
								} else {
									builder.setMessage("请稍后再试");
								}
								builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog, int which) {
									}
								});
								builder.show();
							}
						});
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void ErrorListener(String result) {

			}
		});
	}

	/**
	 * The last user confirmation: only OK calls submitWaybill, and cancel leaves the form
	 * unchanged.
	 */
	public void confirmSubmit() {
		AlertDialog.Builder builder = new AlertDialog.Builder(YwblPageActivity.this);
		builder.setTitle("信息提示");
		builder.setMessage("您确认提交？");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				submitWaybill();
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});
		builder.show();
	}

	/**
	 * Handles the final type 1 and 2 submit reply. A success with entries shows them in a dialog
	 * whose finish button closes both the dialog and this activity; a success with an empty array
	 * shows nothing. A failure message of exactly SHKY offers to open LSKYActivity and finish
	 * here; any other message is shown as it is.
	 */
	private void verifyAndShowTbcg(String address, String method, String[] paramString) {
		webServiceUtils.getDataFromServer(address, method, paramString, new RequestWebServiceUtils.ResponesInterface() {

			private ArrayList<Tbcg> tbcgList;

			@Override
			public void onResponse(String result) {
				result = result.substring(8, result.length());
				try {
					final JSONObject resultJson = new JSONObject(result);
					if ((Boolean) resultJson.get("isSuccess")) {
						JSONArray array = resultJson.getJSONArray("object");
						if (array.length() > 0) {
							tbcgList = new ArrayList<Tbcg>();
							for (int i = 0; i < array.length(); i++) {
								Tbcg tbcg = new Tbcg();
								JSONObject o = array.getJSONObject(i);
								tbcg.setXqdh(o.getString("xqdh"));
								tbcg.setXqds(o.getString("xqds"));
								tbcg.setZyrq(o.getString("zyrq"));
								tbcgList.add(tbcg);
							}
							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									AlertDialog.Builder builder = new AlertDialog.Builder(YwblPageActivity.this);
									LayoutInflater inflater = LayoutInflater.from(YwblPageActivity.this);
									View view = inflater.inflate(R.layout.tbcg_layout, null);
									ListView tbcgListView = (ListView) view.findViewById(R.id.tbcg_lv);
									view.findViewById(R.id.finish).setOnClickListener(new View.OnClickListener() {
										
										@Override
										public void onClick(View v) {
											// tbcgDialog is assigned before show, so it is set by
											// the time this button can be tapped.
											tbcgDialog.dismiss();
											finish();
										}
									});
									TbcgAdapter tbcgAdapter = new TbcgAdapter(tbcgList);
									tbcgListView.setAdapter(tbcgAdapter);
									tbcgDialog = builder.create();
									tbcgDialog.setView(view, 0, 0, 0, 0);
									tbcgDialog.show();
								}
							});
						}
					} else {
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								final String message;
								String tmpStr = "";
								try {
									tmpStr = (String) resultJson.get("message");
								} catch (JSONException e1) {
									e1.printStackTrace();
								}
								message = tmpStr;
								AlertDialog.Builder builder = new AlertDialog.Builder(YwblPageActivity.this);
								builder.setTitle("信息提示");
								// SHKY is matched exactly. Confirming opens the other form and
								// closes this one, and this dialog has no cancel button.
								if(!TextUtils.isEmpty(message)&&message.equals("SHKY")){
									builder.setMessage("货物重量不足30吨且总体积不足60方，满足零散货物快运条件,是否转到零散快运提报页面？");
									builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

										@Override
										public void onClick(DialogInterface dialog, int which) {
											Intent lsky = new Intent(YwblPageActivity.this, LSKYActivity.class);
											startActivity(lsky);
											finish();
										}
									});
									builder.show();
								} else {
									if (!message.equals("")) {
										builder.setMessage(message);
									} else {
										builder.setMessage("请稍后再试");
									}
									builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

										@Override
										public void onClick(DialogInterface dialog, int which) {
										}
									});
									builder.show();
								}
							}
						});
					}
				} catch (Exception e) {
					// The broad catch covers parse and cast errors in the whole reply. The toast
					// is posted through runOnUiThread.
					e.printStackTrace();
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							showToast("提交失败，请稍后再试");
						}
					});
				}
			}

			@Override
			public void ErrorListener(String result) {

			}
		});
	}

	/**
	 * Used for the type 3 submit. It does not read isSuccess and shows the message field either
	 * way, falling back to a retry text when the message is empty or unreadable.
	 */
	private void showServerMessage(String address, String method, String[] paramString) {
		webServiceUtils.getDataFromServer(address, method, paramString, new RequestWebServiceUtils.ResponesInterface() {

			@Override
			public void onResponse(String result) {
				result = result.substring(8, result.length());
				try {
					final JSONObject resultJson = new JSONObject(result);
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							String message = "";
							try {
								message = (String) resultJson.get("message");
							} catch (JSONException e1) {
								e1.printStackTrace();
							}
							AlertDialog.Builder builder = new AlertDialog.Builder(YwblPageActivity.this);
							builder.setTitle("信息提示");
							if (TextUtils.isEmpty(message)) {
								message = "请稍后再试";
							}
							builder.setMessage(message);
							builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
								}
							});
							builder.show();
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
					showToast("提交失败，请稍后再试");
				}
			}

			@Override
			public void ErrorListener(String result) {

			}
		});
	}

	/**
	 * Drives the captcha button. Each tick greys it out, makes it unclickable and shows whole
	 * seconds left; 59500 ms left shows 59. onFinish restores the text, colour and clickability.
	 */
	class CaptchaCountDownTimer extends CountDownTimer {

		public CaptchaCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) { // 更新按钮上的倒计时
			captchaButton.setBackgroundColor(Color.parseColor("#B6B6D8"));
			captchaButton.setClickable(false);
			captchaButton.setText(millisUntilFinished / 1000 + "秒后可重新获取");
		}

		@Override
		public void onFinish() {
			captchaButton.setText("重新获取验证码");
			captchaButton.setClickable(true);
			captchaButton.setBackgroundColor(Color.parseColor("#1B707C"));
		}
	}

	/**
	 * Cancelling the timer stops ticks from touching the button after destruction. Open popups are
	 * dismissed so their windows do not stay attached to a finished activity.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (captchaTimer != null) {
			captchaTimer.cancel();
		}
		if (terminalPopup != null && terminalPopup.isShowing()) {
			terminalPopup.dismiss();
		}
		if (goodsPopup != null && goodsPopup.isShowing()) {
			goodsPopup.dismiss();
		}
		if (remarkPopup != null && remarkPopup.isShowing()) {
			remarkPopup.dismiss();
		}
	}

	// 根据子项高度动态设置ListView的高度
	public void setListViewHeight(ListView lv) {
		// Measures each row unconstrained and sets the list height to their sum plus the dividers
		// between rows. Three rows of 100 px with a 2 px divider give 304. It runs after a row is
		// added, so the count is at least one.
		ListAdapter listAdapter = lv.getAdapter();
		if (listAdapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0; i < listAdapter.getCount(); i++) {
			View listItem = listAdapter.getView(i, null, lv);
			if (listItem == null) {
				return;
			}
			listItem.measure(0, 0); // 计算子项View的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}
		ViewGroup.LayoutParams params = lv.getLayoutParams();
		params.height = totalHeight + (lv.getDividerHeight() * (listAdapter.getCount() - 1)); // 加上分隔线的高度
		lv.setLayoutParams(params);
	}

	public void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Holds one extra row's views so getView can skip findViewById on recycled rows.
	 */
	final class AddlineViewHolder {
		public EditText dsEt; // 吨数
		public Button datePickerBtn; // 日期
		public Button delBtn; // 删除
	}

	/**
	 * Backs the extra tonnage rows. Typed values live in the row views and reach items only
	 * through saveItemsAndRemove, so each caller that reads items or changes the list calls it
	 * first. The activity reads items directly.
	 */
	class AddlineAdapter extends BaseAdapter {

		public Context context;
		private List<AddlineBean> items;
		private AddlineViewHolder viewHolder;

		public AddlineAdapter(List<AddlineBean> items, Context context) {
			this.context = context;
			this.items = items;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Each bind writes the values from items back into the row. Unsaved edits in a rebound row
		 * are therefore replaced by the stored values.
		 */
		@Override
		public View getView(final int position, final View convertView, final ViewGroup parent) {
			View view = convertView;
			if (convertView == null) {
				viewHolder = new AddlineViewHolder();
				view = View.inflate(context, R.layout.ywbl_lv_item, null);
				viewHolder.dsEt = (EditText) view.findViewById(R.id.ds_item_et);
				viewHolder.datePickerBtn = (Button) view.findViewById(R.id.datepicker_bt);
				viewHolder.delBtn = (Button) view.findViewById(R.id.del_line_bt);
				view.setTag(viewHolder);
			} else {
				viewHolder = (AddlineViewHolder) convertView.getTag();
			}
			AddlineBean currentaddlineBean = items.get(position);
			viewHolder.dsEt.setText(currentaddlineBean.getDs());
			viewHolder.datePickerBtn.setText(currentaddlineBean.getDataString());
			viewHolder.datePickerBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {

						@Override
						public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
							// The picked date is written to the row view found by position among
							// the parent's children. It reaches items only at the next
							// saveItemsAndRemove.
							Button itemSelectBt = (Button) parent.getChildAt(position).findViewById(R.id.datepicker_bt);
							itemSelectBt.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
						}
					}, defaultYear, defaultMonth, defaultDay);
					datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis()); // 设置最早时间为当前时间，这样用户将不能修改为比当前时间更早的时间
					Calendar calendar = new GregorianCalendar();
					calendar.add(Calendar.DATE, 30);
					Date maxDate = calendar.getTime();
					datePickerDialog.getDatePicker().setMaxDate(maxDate.getTime());
					datePickerDialog.show();
				}
			});
			viewHolder.delBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Saving before removing keeps the edits in the remaining rows, because
					// removeItem's notifyDataSetChanged rebinds them from items.
					saveItemsAndRemove(position, parent);
				}
			});
			return view;
		}

		/**
		 * Does nothing on a null or empty list; otherwise the index must lie within items.
		 */
		public void removeItem(int index) {
			if (items != null && items.size() > 0) {
				items.remove(index);
				notifyDataSetChanged();
			}
		}

		public void addItem(AddlineBean addItem) {
			if (items != null) {
				items.add(addItem);
			}
			notifyDataSetChanged();
		}

		// 将各行输入的内容保存到items中，deletePosition不为-1时删除该行
		private void saveItemsAndRemove(int deletePosition, ViewGroup parent) {
			// Copies child i's tonnage and date into items at position i. This holds only while
			// the list shows every row in order from the first, which setListViewHeight ensures by
			// sizing the list to all rows. Passing -1 saves without deleting.
			int count = parent.getChildCount();
			EditText currentDsEt;
			Button currentDateBtn;
			View toGetView;
			for (int i = 0; i < count; i++) {
				toGetView = parent.getChildAt(i);
				currentDsEt = (EditText) toGetView.findViewById(R.id.ds_item_et);
				currentDateBtn = (Button) toGetView.findViewById(R.id.datepicker_bt);
				items.get(i).setDs(currentDsEt.getText().toString());
				items.get(i).setDataString(currentDateBtn.getText().toString());
			}
			if (deletePosition != -1) {
				removeItem(deletePosition);
			}
		}
	}
	
	/**
	 * Lists the created entries: xqdh, zyrq and xqds go into the dh, rq and ds views. A null value
	 * leaves that TextView unchanged.
	 */
	class TbcgAdapter extends BaseAdapter{
		
		ArrayList<Tbcg> items;
		
		public TbcgAdapter(ArrayList<Tbcg> items){
			this.items = items;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			TbcgViewHolder tbcgViewHolder;
			if(view == null){
				view = View.inflate(YwblPageActivity.this, R.layout.tbcg_item, null);
				tbcgViewHolder = new TbcgViewHolder();
				tbcgViewHolder.dhTv = (TextView) view.findViewById(R.id.dh);
				tbcgViewHolder.rqTv = (TextView) view.findViewById(R.id.rq);
				tbcgViewHolder.dsTv = (TextView) view.findViewById(R.id.ds);
				view.setTag(tbcgViewHolder);
			} else {
				tbcgViewHolder = (TbcgViewHolder) view.getTag();
			}
			if(!(items.get(position).getXqdh() == null)){
				tbcgViewHolder.dhTv.setText(items.get(position).getXqdh());
			}
			if(!(items.get(position).getZyrq() == null)){
				tbcgViewHolder.rqTv.setText(items.get(position).getZyrq());
			}
			if(!(items.get(position).getXqds() == null)){
				tbcgViewHolder.dsTv.setText(items.get(position).getXqds());
			}
			return view;
		}
		
	}
	
	class TbcgViewHolder{
		TextView dhTv;
		TextView rqTv;
		TextView dsTv;
	}
	
	/**
	 * Shows Constant.msg and sends only when the user agrees. Types 1 and 2 send beforesubmit to
	 * verifyAfterCommitZcyd; type 3 sends submit to verifyAndSubmitYd. The caller passes null for
	 * the object its type does not use.
	 */
	private void showSafetyPledge(final Beforesubmit beforesubmit, final Submit submit){
		AlertDialog.Builder builder = new AlertDialog.Builder(YwblPageActivity.this);
		builder.setTitle("安全承诺");
		builder.setMessage(Constant.msg);
		builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (serviceType == 1 || serviceType == 2) {
					final String[] paramString = new String[] { jsonUtil.toJson(beforesubmit) };
					verifyBeforeSubmit(ServerUrls.dzhwWebServiceUrlB, "verifyAfterCommitZcyd", paramString);
				} else if(serviceType == 3){
					final String[] jzxSubmitParams = new String[] { jsonUtil.toJson(submit) };
					showServerMessage(ServerUrls.jzxWebServiceUrl, "verifyAndSubmitYd", jzxSubmitParams);
				}
			}
		});
		builder.setNegativeButton("不同意", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {}
		});
		builder.show();
	}
	
	/**
	 * The six VAT inputs are disabled and enabled together, as decided by bindViews and the
	 * invoice type watcher. Their text is kept while they are disabled.
	 */
	private void disableTaxFields(){
		vatPhoneEt.setEnabled(false);
		invoiceNameEt.setEnabled(false);
		taxpayerIdEt.setEnabled(false);
		bankEt.setEnabled(false);
		bankAccountEt.setEnabled(false);
		vatAddressEt.setEnabled(false);
	}
	
	private void enableTaxFields(){
		vatPhoneEt.setEnabled(true);
		invoiceNameEt.setEnabled(true);
		taxpayerIdEt.setEnabled(true);
		bankEt.setEnabled(true);
		bankAccountEt.setEnabled(true);
		vatAddressEt.setEnabled(true);
	}
	
	/**
	 * Unchecks every other payment box, and shows the number field when the checked box is
	 * prepaidCb or joinPayCb. The show step sits inside the loop because an uncheck can fire the
	 * prepaid or join listener, which hides the field. For example, checking joinPayCb while
	 * prepaidCb was checked hides the field at index 3, and the same iteration shows it again.
	 */
	private void uncheckOthers(CheckBox checkBox){
		CheckBox[] checkBoxs = new CheckBox[]{parcelCb,fullLoadCb,bankCardPayCb,prepaidCb,joinPayCb};
		for (int i = 0; i < checkBoxs.length; i++) {
			if(checkBox != checkBoxs[i]){
				checkBoxs[i].setChecked(false);
			}
			if(checkBox == prepaidCb || checkBox == joinPayCb){
				sendNumberLayout.setVisibility(View.VISIBLE);
			}
		}
	}
}
