/*
 * Runs a form for declaring a bulk-goods rail shipment, then sends it to a remote web service and
 * shows the service's reply. On submit, a safety-promise dialog must be accepted first, then the
 * captcha is checked, the fields are validated in a fixed order, and two beans are built and
 * serialized with Gson as the two call parameters. Stations and vehicle types are typed into
 * inputs that fire server searches through one shared TextWatcher, and only the response tagged
 * with the latest random request id is shown. Picking a departure station, picking a departure
 * city or county, or using the bureau dialog all write the same bureauCode and bureau button.
 * initViews, run from onCreate, must wire every view before any handler fires, and region pickers
 * need province, then city, then county.
 */
package com.obrilio.trainexpress.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.obrilio.trainexpress.domain.TbBusiWyfhCccxjzHwcc;
import com.obrilio.trainexpress.domain.XianBean;
import com.obrilio.trainexpress.domain.ZdczBean;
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
 * 大宗货物发运申报
 *
 */
public class BigGoods extends Activity implements View.OnClickListener {

    // 提报类型
    private String busiType = "7";

    private EditText lxrInput;
    private EditText lxrdhInput;
    private Button resultButton;
    private Button submitButton;
    private Button routeButton;
    private EditText tyrInput;
    private EditText shrInput;

    /**
     * Losing focus wipes this text unless it equals departureName, so only a station picked from
     * the suggestion list survives.
     */
    private EditText departureInput; // 发站
    private EditText arrivalInput;   // 到站
    private MyListview departureListView;
    private ListView arrivalListView;
    private TextView goodsNameInput;
    private TextView totalWeightInput;
    private EditText pieceCountInput;  //件数
    private EditText djcc1Input;   //单件长
    private EditText djcc2Input;   //单件宽
    private EditText djcc3Input;   //单件高
    private EditText djWeightInput;
    private RelativeLayout addLayout;
    private RelativeLayout pickupLayout;
    private RadioGroup chooseRadioGroup;
    private RadioButton deliveryAddRadio;
    private RadioButton deliveryPickupRadio;
    private Button departProvinceButton;
    private Button departCityButton;
    private Button departCountyButton;
    private EditText departAddressInput;
    private Button arriveProvinceButton;
    private Button arriveCityButton;
    private Button arriveCountyButton;
    private EditText arriveAddressInput;

    private EditText otherServiceInput;  //其他服务需求详情
    private ImageView codeImage;
    private EditText verifyCodeInput;   //验证码
    /**
     * Kept lowercased; submitForm compares it case-insensitively, so for example "AbC7" typed
     * against a stored "abc7" passes.
     */
    private String verifyCode;  //验证码


    /**
     * Filled by initRouteNames in the same order as routeCodes; setRouteOptions replaces it with
     * de-duplicated names from the region lookup, so code lookups go through routeCodeMap by name,
     * never by index.
     */
    String[]  routeNames;
    /**
     * Starts empty and is sent as the bureau source id; written by the bureau dialog, by
     * setRouteOptions and by a departure-station pick, whichever happened last.
     */
    String bureauCode = "";
    private String departureName;
    private String arrivalName;
    private String departureTmism;   //发站TMIS码
    private String arrivalTmism; //到站TMIS码
    /**
     * Maps bureau display name to bureau code: seeded in initViews by pairing routeNames[i] with
     * routeCodes[i], then extended or overwritten by setRouteOptions.
     */
    private Map<String,String> routeCodeMap;
    /**
     * One list shared by departure and arrival searches; each accepted response replaces it and
     * each keystroke in either station input clears it.
     */
    private List<PingMinBean> suggestionList;
    /**
     * A random number from 0 to 9999 as text, echoed back by the server as "code"; a response
     * whose code differs is dropped as stale.
     */
    private String suggestionRequestId;//车站查询请求标识
    private String cxRequestId; //车型查询请求标识
    /**
     * Set by SearchWatcher before each station search; decides which web method is called and
     * which station fields a picked item fills.
     */
    private int searchMode;   //searchMode   1：代表搜索发站  2：代表搜索到站
    private CityDao regionDao;
    /**
     * Reused by every region dialog; each dialog click replaces the list with a fresh database
     * query.
     */
    private List<XianBean> provinceList;
    private List<XianBean> cityList;
    private List<XianBean> countyList;
    /**
     * The chosen region beans; their DM codes feed the next level's query, while the button text
     * is what gets submitted.
     */
    private XianBean departProvince;
    private XianBean departCity;
    private XianBean departCounty;
    private XianBean arriveProvince;
    private XianBean arriveCity;
    private XianBean arriveCounty;
    private Gson jsonConverter;
    private RequestWebServiceUtils webServiceClient;
    private RequestWebServiceUtils1 listWebServiceClient;
    private PopWindUtils popWindHelper;  //弹出框帮助类
    private RelativeLayout jianshuLayout;
    private RelativeLayout cccxLayout;
    private MyListview cxListView;
    private String selectedCxName;
    /**
     * Sent as the vehicle-type code; stays null unless an item is picked from the vehicle-type
     * list, even when text is typed into cxInput.
     */
    private String selectedCxId; //车型代码
    private List<CzcxBean> cxResultList;
    private EditText zxgInput; //最小高

    /*
     * 车型之车种参数
     */
    private EditText cg1Input;
    private EditText cg2Input;
    private EditText cg3Input;
    private EditText cg4Input;
    private EditText cg5Input;
    private EditText cg6Input;
    private EditText cg7Input;
    /*
     * 车型之车种参数
     */
    private EditText zuo1Input;
    private EditText zuo2Input;
    private EditText zuo3Input;
    private EditText zuo4Input;
    private EditText zuo5Input;
    private EditText zuo6Input;
    private EditText zuo7Input;
    private EditText zuo0Input;
    /*
     * 车型之车种参数
     */
    private EditText you1Input;
    private EditText you2Input;
    private EditText you3Input;
    private EditText you4Input;
    private EditText you5Input;
    private EditText you6Input;
    private EditText you7Input;
    private EditText you0Input;

    private EditText cxInput;

    /**
     * Eighteen bureau codes aligned by index with the eighteen names in initRouteNames; the
     * pairing loop in initViews runs over this array's length, so both arrays must stay the same
     * size.
     */
    String[] routeCodes = new String[]{"B00", "T00", "P00", "V00","C00","F00","N00",
            "Y00","K00","H00","G00","Q00","Z00","W00","M00","J00","R00","O00"};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// All view lookup and listener wiring is in initViews; the soft keyboard is kept hidden
		// when the screen opens.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_big_goods);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		initViews();
	}

    @Override
    protected void onDestroy() {
        // Undoes the registration made in initViews, so the shared activity list does not keep
        // this finished screen.
        Constant.activitys.remove(this);
        super.onDestroy();
    }

    /**
     * Must run once before any click or text event: it creates the helpers, looks up every view,
     * sets the listeners, builds the bureau name-to-code map and draws the first captcha.
     */
    private void initViews() {

        // Added to the shared activity list here; onDestroy removes it.
        Constant.activitys.add(this);
        popWindHelper = new PopWindUtils(this);
        webServiceClient = new RequestWebServiceUtils(this);
        listWebServiceClient = new RequestWebServiceUtils1(this);
        regionDao = new CityDao(this);
        jsonConverter = new Gson();

        // Both the piece-count and the vehicle-type sections are forced visible whatever the
        // layout declares.
        jianshuLayout = (RelativeLayout) findViewById(R.id.jianshu_rl);
        jianshuLayout.setVisibility(View.VISIBLE);

        cccxLayout = (RelativeLayout) findViewById(R.id.cccxzhw_rl);
        cccxLayout.setVisibility(View.VISIBLE);

        departureListView = (MyListview) findViewById(R.id.fazhan_lv);
        arrivalListView = (ListView) findViewById(R.id.daozhan_lv);
        departureInput = (EditText) findViewById(R.id.fazhan_et);
        // The same SearchWatcher class serves three inputs; it picks what to search from which
        // input has focus, not from which instance fired.
        departureInput.addTextChangedListener(new SearchWatcher());  //发站搜索事件
        // Leaving the field without picking a suggestion clears the typed text and hides the list,
        // so a free-typed station name is never kept.
        departureInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!departureInput.getText().toString().equals(departureName)) {
                        departureInput.setText("");
                    }
                    departureListView.setVisibility(View.GONE);
                }
            }
        });

        arrivalInput = (EditText) findViewById(R.id.daozhan_et);
        arrivalInput.addTextChangedListener(new SearchWatcher());    //到站搜索事件
        arrivalInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!arrivalInput.getText().toString().equals(arrivalName)) {
                        arrivalInput.setText("");
                    }
                    arrivalListView.setVisibility(View.GONE);
                }
            }
        });

        zxgInput = (EditText) findViewById(R.id.et_zxg);

        cg1Input = (EditText) findViewById(R.id.et_cg1);
        cg2Input = (EditText) findViewById(R.id.et_cg2);
        cg3Input = (EditText) findViewById(R.id.et_cg3);
        cg4Input = (EditText) findViewById(R.id.et_cg4);
        cg5Input = (EditText) findViewById(R.id.et_cg5);
        cg6Input = (EditText) findViewById(R.id.et_cg6);
        cg7Input = (EditText) findViewById(R.id.et_cg7);

        zuo0Input = (EditText) findViewById(R.id.et_zuo0);
        zuo1Input = (EditText) findViewById(R.id.et_zuo1);
        zuo2Input = (EditText) findViewById(R.id.et_zuo2);
        zuo3Input = (EditText) findViewById(R.id.et_zuo3);
        zuo4Input = (EditText) findViewById(R.id.et_zuo4);
        zuo5Input = (EditText) findViewById(R.id.et_zuo5);
        zuo6Input = (EditText) findViewById(R.id.et_zuo6);
        zuo7Input = (EditText) findViewById(R.id.et_zuo7);

        you0Input = (EditText) findViewById(R.id.et_you0);
        you1Input = (EditText) findViewById(R.id.et_you1);
        you2Input = (EditText) findViewById(R.id.et_you2);
        you3Input = (EditText) findViewById(R.id.et_you3);
        you4Input = (EditText) findViewById(R.id.et_you4);
        you5Input = (EditText) findViewById(R.id.et_you5);
        you6Input = (EditText) findViewById(R.id.et_you6);
        you7Input = (EditText) findViewById(R.id.et_you7);

        cxInput = (EditText) findViewById(R.id.cx_et);
        cxListView = (MyListview) findViewById(R.id.cx_lv);
        // Typing here triggers the vehicle-type search in SearchWatcher, because this input holds
        // focus while text changes.
        cxInput.addTextChangedListener(new SearchWatcher());

        goodsNameInput = (EditText) findViewById(R.id.hwmc_mc_ed);

        totalWeightInput = (EditText) findViewById(R.id.zzl_zl_ed);
        // Must come before the pairing loop below, because routeNames is null until this fills it.
        initRouteNames();

        routeCodeMap = new HashMap<String, String>();
        // Pairs by position, for example routeNames[0] with routeCodes[0], so the name at index 0
        // maps to code "B00".
        for (int i = 0; i < routeCodes.length; i++) {
            routeCodeMap.put(routeNames[i], routeCodes[i]);
        }

        //验证码代码
        codeImage = (ImageView) findViewById(R.id.iv_showCode);
        verifyCodeInput = (EditText) findViewById(R.id.identify_code_et);
        // The image and the code read right after it come from the same generator call, so the
        // stored lowercased code matches what is drawn.
        codeImage.setImageBitmap(Code.getInstance().createBitmap());  //获取随机生成的验证码
        verifyCode = Code.getInstance().getCode().toLowerCase();
        codeImage.setOnClickListener(this);


        djcc1Input = (EditText) findViewById(R.id.zddjcc1_et);
        djcc2Input = (EditText) findViewById(R.id.zddjcc2_et);
        djcc3Input = (EditText) findViewById(R.id.zddjcc3_et);
        djWeightInput = (EditText) findViewById(R.id.zddjzl_et);
        pieceCountInput = (EditText) findViewById(R.id.js_et);
        lxrInput = (EditText) findViewById(R.id.lxr_ed);
        lxrdhInput = (EditText) findViewById(R.id.lxrdh_dh_ed);
        tyrInput = (EditText) findViewById(R.id.tyr_ed);
        shrInput = (EditText) findViewById(R.id.shr_ed);
        chooseRadioGroup = (RadioGroup) findViewById(R.id.chooes_radio);
        deliveryAddRadio = (RadioButton) findViewById(R.id.adxz_rb);
        deliveryPickupRadio = (RadioButton) findViewById(R.id.aczxz_rb);
        addLayout = (RelativeLayout) findViewById(R.id.addxz_rl);
        pickupLayout = (RelativeLayout) findViewById(R.id.azxz_rl);
        routeButton = (Button) findViewById(R.id.luju_bt);
        routeButton.setOnClickListener(this);
        departProvinceButton = (Button) findViewById(R.id.fy_sheng);
        departCityButton = (Button) findViewById(R.id.fy_shi);
        departCountyButton = (Button) findViewById(R.id.fy_quxian);
        departAddressInput = (EditText) findViewById(R.id.fy_fydd_ed);
        arriveProvinceButton = (Button) findViewById(R.id.dd_sheng);
        arriveCityButton = (Button) findViewById(R.id.dd_shi);
        arriveCountyButton = (Button) findViewById(R.id.dd_quxian);
        arriveAddressInput = (EditText) findViewById(R.id.dd_fydd_ed);
        departProvinceButton.setOnClickListener(this);
        departCityButton.setOnClickListener(this);
        departCountyButton.setOnClickListener(this);
        arriveProvinceButton.setOnClickListener(this);
        arriveCityButton.setOnClickListener(this);
        arriveCountyButton.setOnClickListener(this);
        otherServiceInput = (EditText) findViewById(R.id.qtfwxq_tv);
        submitButton = (Button) findViewById(R.id.submit_bt);
        resultButton = (Button) findViewById(R.id.result_bt);
        submitButton.setOnClickListener(this);
        resultButton.setOnClickListener(this);
        // Only toggles which section is shown; submitForm reads deliveryAddRadio.isChecked() to
        // decide whether address fields or station fields are validated.
        chooseRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup radioGroup, int resId) {

                if (resId == deliveryAddRadio.getId()) {
                    addLayout.setVisibility(View.VISIBLE);
                    pickupLayout.setVisibility(View.GONE);
                } else if (resId == deliveryPickupRadio.getId()) {
                    addLayout.setVisibility(View.GONE);
                    pickupLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Routes every click registered with this listener: the six region buttons, the bureau button,
     * submit, reset and the captcha image.
     */
    public void onClick(View view) {

        switch (view.getId()) {
            /**
             * 弹窗
             * */
            case R.id.fy_sheng:  //发运地点 省
                // The province dialog needs no earlier choice; city and county dialogs below check
                // the button text of the levels above first.
                provinceList = regionDao.queryProvinces();
                showDepartPicker("请选择省份", provinceList, departProvinceButton);
                break;
            case R.id.fy_shi:  //发运地点 市
                // A non-empty province button means departProvince was set in the same dialog
                // click, so getDM() below has a bean to read.
                if (departProvinceButton.getText().toString().equals("")) {
                    Toast.makeText(this,"请选择省份",Toast.LENGTH_SHORT).show();
                } else {
                    cityList = regionDao.queryCitiesByProvince(departProvince.getDM());
                    showDepartPicker("请选择市", cityList, departCityButton);
                }
                break;
            case R.id.fy_quxian:  //发运地点 县
                // Province is checked before city, so with both empty only the province toast
                // shows.
                if (departProvinceButton.getText().toString().equals("")) {
                    Toast.makeText(this,"请选择省份",Toast.LENGTH_SHORT).show();
                } else if (departCityButton.getText().toString().equals("")) {
                    Toast.makeText(this,"请选择市",Toast.LENGTH_SHORT).show();
                }
                else {
                    countyList = regionDao.queryDistrictsByCity(departCity.getDM());
                    showDepartPicker("请选择县", countyList, departCountyButton);
                }
                break;
            case R.id.dd_sheng:  //到达地点 省
                provinceList = regionDao.queryProvinces();
                showArrivePicker("请选择省份", provinceList, arriveProvinceButton);
                break;
            case R.id.dd_shi:  //到达地点 市
                if (arriveProvinceButton.getText().toString().equals("")) {
                    Toast.makeText(this,"请选择省份",Toast.LENGTH_SHORT).show();
                } else {
                    cityList = regionDao.queryCitiesByProvince(arriveProvince.getDM());
                    showArrivePicker("请选择市", cityList, arriveCityButton);
                }
                break;
            case R.id.dd_quxian:  //到达地点 县
                if (arriveProvinceButton.getText().toString().equals("")) {
                    Toast.makeText(this,"请选择省份",Toast.LENGTH_SHORT).show();
                } else if (arriveCityButton.getText().toString().equals("")) {
                    Toast.makeText(this,"请选择市",Toast.LENGTH_SHORT).show();
                } else {
                    countyList = regionDao.queryDistrictsByCity(arriveCity.getDM());
                    showArrivePicker("请选择县", countyList, arriveCountyButton);
                }
                break;
            case R.id.luju_bt:  //路局
                // Passing true makes the pick also update bureauCode through routeCodeMap.
                showRoutePicker("请选择路局", routeNames,routeButton,true);
                break;
            case R.id.submit_bt:  //提交
                // Submission only continues if the user presses agree in the safety dialog, which
                // then calls submitForm.
                showSafetyDialog();
                break;
            case R.id.result_bt:  //重置
                // Clears the visible inputs and the picked vehicle-type name and id; bureauCode,
                // the picked station names and TMIS codes, and the region beans keep their values
                // until set again.
                clearForm();
                break;
            case R.id.iv_showCode:    // 验证码生成和刷新
                codeImage.setImageBitmap(Code.getInstance().createBitmap());
                verifyCode = Code.getInstance().getCode().toLowerCase();
                break;
            default:
                break;
        }
    }

    private void clearForm() {
        lxrInput.setText("");
        lxrdhInput.setText("");
        routeButton.setText("");
        tyrInput.setText("");
        shrInput.setText("");
        departProvinceButton.setText("");
        departCityButton.setText("");
        departCountyButton.setText("");
        departAddressInput.setText("");
        arriveProvinceButton.setText("");
        arriveCityButton.setText("");
        arriveCountyButton.setText("");
        arriveAddressInput.setText("");
        departureInput.setText("");
        arrivalInput.setText("");
        pieceCountInput.setText("");
        djcc1Input.setText("");
        djcc2Input.setText("");
        djcc3Input.setText("");
        djWeightInput.setText("");
        goodsNameInput.setText("");
        totalWeightInput.setText("");
        cxInput.setText("");
        selectedCxName = null;
        selectedCxId = null;
        zxgInput.setText("");
        cg1Input.setText("");
        cg2Input.setText("");
        cg3Input.setText("");
        cg4Input.setText("");
        cg5Input.setText("");
        cg6Input.setText("");
        cg7Input.setText("");
        zuo0Input.setText("");
        zuo1Input.setText("");
        zuo2Input.setText("");
        zuo3Input.setText("");
        zuo4Input.setText("");
        zuo5Input.setText("");
        zuo6Input.setText("");
        zuo7Input.setText("");
        you0Input.setText("");
        you1Input.setText("");
        you2Input.setText("");
        you3Input.setText("");
        you4Input.setText("");
        you5Input.setText("");
        you6Input.setText("");
        you7Input.setText("");
    }

    /**
     * Checks the captcha first, then validates in order: bureau, contact, phone, shipper,
     * consignee, then either the address or the station block, goods name, total weight and piece
     * count. Each failure shows a toast and returns before any request is made.
     */
    private void submitForm() {
         String usermobile;
         String fhdwmc;
         String shdwmc;

        // A wrong code shows a toast and draws a new captcha, so each failed attempt needs the new
        // code.
        if(!verifyCodeInput.getText().toString().equalsIgnoreCase(verifyCode)){
            Toast.makeText(this,"请输入正确验证码",Toast.LENGTH_SHORT).show();
            codeImage.setImageBitmap(Code.getInstance().createBitmap());
            verifyCode = Code.getInstance().getCode().toLowerCase();
        } else {

            //未从搜索结果中选择的站名清空
            if (!departureInput.getText().toString().equals(departureName)) {
                departureInput.setText("");
            }
            if (!arrivalInput.getText().toString().equals(arrivalName)) {
                arrivalInput.setText("");
            }

            TbBusiWyfh tbBusiWyfh = new TbBusiWyfh();
            tbBusiWyfh.setFhxqfrom("3");
            String username = lxrInput.getText().toString();   //联系人
            usermobile = lxrdhInput.getText().toString();  //联系电话
            fhdwmc = tyrInput.getText().toString();
            shdwmc = shrInput.getText().toString();
            // Only the bureau button text is checked here; bureauCode itself is whatever the last
            // route pick, region lookup or station pick left in it.
            if (routeButton.getText().toString().equals("")) {
                Toast.makeText(this,"请选择路局",Toast.LENGTH_SHORT).show();
                return;
            }
            if (username.equals("")) {
                Toast.makeText(this,"请输入联系人姓名",Toast.LENGTH_SHORT).show();
                return;
            }
            if (usermobile.equals("")) {
                Toast.makeText(this,"请输入联系人电话",Toast.LENGTH_SHORT).show();
                return;
            }
            // The accepted phone format is decided by MyUtils.checkMobileNumber; only non-empty
            // text reaches it.
            if(!MyUtils.checkMobileNumber(usermobile)){
                Toast.makeText(this,"请输入正确的联系人电话",Toast.LENGTH_SHORT).show();
                return;
            }
            if (fhdwmc.equals("")) {
                Toast.makeText(this,"请输入托运人",Toast.LENGTH_SHORT).show();
                return;
            }
            if (shdwmc.equals("")) {
                Toast.makeText(this,"请输入收货人",Toast.LENGTH_SHORT).show();
                return;
            }

            tbBusiWyfh.setUsername(username);
            tbBusiWyfh.setUsermobile(usermobile);
            tbBusiWyfh.setFhdwmc(fhdwmc);
            tbBusiWyfh.setShdwmc(shdwmc);
            tbBusiWyfh.setBureauSourceId(bureauCode);
            tbBusiWyfh.setTblx(busiType);   //提报类型

            // Address mode requires all six region buttons and both detail addresses, checked
            // departure province, city, county, then arrival province, city, county, then the two
            // detail addresses.
            if (deliveryAddRadio.isChecked()) {  //按地址填写发运、到达地点
                tbBusiWyfh.setIffhdd("1");
                String departProvinceStr = departProvinceButton.getText().toString();   //省
                String departCityStr = departCityButton.getText().toString();    //市
                String departCountyStr = departCountyButton.getText().toString();    //县
                String departAddressStr = departAddressInput.getText().toString();    //具体发运地址
                String arriveProvinceStr = arriveProvinceButton.getText().toString();
                String arriveCityStr = arriveCityButton.getText().toString();
                String arriveCountyStr = arriveCountyButton.getText().toString();
                String arriveAddressStr = arriveAddressInput.getText().toString();

                if (departProvinceStr.equals("")) {
                    Toast.makeText(this,"请选择发运地点  省",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (departCityStr.equals("")) {
                    Toast.makeText(this,"请选择发运地点  市",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (departCountyStr.equals("")) {
                    Toast.makeText(this,"请选择发运地点  县",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (arriveProvinceStr.equals("")) {
                    Toast.makeText(this,"请选择到达地点  省",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (arriveCityStr.equals("")) {
                    Toast.makeText(this,"请选择到达地点  市",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (arriveCountyStr.equals("")) {
                    Toast.makeText(this,"请选择到达地点  县",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (departAddressStr.equals("")) {
                    Toast.makeText(this,"请输入详细发运地点",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (arriveAddressStr.equals("")) {
                    Toast.makeText(this,"请输入详细到站地点",Toast.LENGTH_SHORT).show();
                    return;
                }
                tbBusiWyfh.setFhprov(departProvinceStr);
                tbBusiWyfh.setFhcity(departCityStr);
                tbBusiWyfh.setFhcoun(departCountyStr);
                tbBusiWyfh.setFhaddr(departAddressStr);
                tbBusiWyfh.setShprov(arriveProvinceStr);
                tbBusiWyfh.setShcity(arriveCityStr);
                tbBusiWyfh.setShcoun(arriveCountyStr);
                tbBusiWyfh.setDdaddr(arriveAddressStr);
            } else {   //按发站、到站填写
                tbBusiWyfh.setIffhdd("0");

                // Station mode puts station names and TMIS codes into the bean; a false return
                // means a toast was shown and submission stops.
                if (!fillStationInfo(tbBusiWyfh)) return;

            }

            String goodsNameStr = goodsNameInput.getText().toString();
            String totalWeightStr = totalWeightInput.getText().toString();

            if (goodsNameStr.equals("")) {
                Toast.makeText(this,"请输入货物名称",Toast.LENGTH_SHORT).show();
                return;
            }
            if (totalWeightStr.equals("")) {
                Toast.makeText(this,"请输入总重量",Toast.LENGTH_SHORT).show();
                return;
            }
            tbBusiWyfh.setHwmc(goodsNameStr);
            // The entered total is multiplied by 1000 before sending, for example "2.5" becomes
            // 2500.0; text that is not a number makes Double.valueOf throw NumberFormatException.
            tbBusiWyfh.setHwzl(Double.valueOf(totalWeightStr) * 1000); //货物重量

            String pieceCount = pieceCountInput.getText().toString();
            String djcc1Input = this.djcc1Input.getText().toString();
            String djcc2Input = this.djcc2Input.getText().toString();
            String djcc3Input = this.djcc3Input.getText().toString();
            String dj_weight = djWeightInput.getText().toString();

            if (pieceCount.equals("")) {
                Toast.makeText(this,"请输入件数",Toast.LENGTH_SHORT).show();
                return;
            }

            //单件尺寸 长
            if (!djcc1Input.equals(""))
                tbBusiWyfh.setDjzdtjC(Double.valueOf(djcc1Input));

            //单件尺寸 宽
            if (!djcc2Input.equals(""))
                tbBusiWyfh.setDjzdtjK(Double.valueOf(djcc2Input));

            //单件尺寸 高
            if (!djcc3Input.equals(""))
                tbBusiWyfh.setDjzdtjG(Double.valueOf(djcc3Input));

            // The single-piece weight is optional and, like the total, multiplied by 1000, for
            // example "0.8" becomes 800.0.
            if (!dj_weight.equals(""))
                tbBusiWyfh.setDjzdzl(Double.valueOf(dj_weight) * 1000);  //单件最大重量

            // Piece count is required above and parsed as an integer, so a value such as "3.5"
            // throws NumberFormatException.
            tbBusiWyfh.setHwjs(Integer.valueOf(pieceCount));  //件数

            // Every vehicle-type parameter is sent as trimmed text; empty fields are sent as empty
            // strings and are not validated.
            TbBusiWyfhCccxjzHwcc tbBusiWyfhCccxjzHwcc = new TbBusiWyfhCccxjzHwcc();

            tbBusiWyfhCccxjzHwcc.setZxg(zxgInput.getText().toString().trim());

            tbBusiWyfhCccxjzHwcc.setCg1(cg1Input.getText().toString().trim());
            tbBusiWyfhCccxjzHwcc.setCg2(cg2Input.getText().toString().trim());
            tbBusiWyfhCccxjzHwcc.setCg3(cg3Input.getText().toString().trim());
            tbBusiWyfhCccxjzHwcc.setCg4(cg4Input.getText().toString().trim());
            tbBusiWyfhCccxjzHwcc.setCg5(cg5Input.getText().toString().trim());
            tbBusiWyfhCccxjzHwcc.setCg6(cg6Input.getText().toString().trim());
            tbBusiWyfhCccxjzHwcc.setCg7(cg7Input.getText().toString().trim());

            tbBusiWyfhCccxjzHwcc.setZuo0(zuo0Input.getText().toString().trim());
            tbBusiWyfhCccxjzHwcc.setZuo1(zuo1Input.getText().toString().trim());
            tbBusiWyfhCccxjzHwcc.setZuo2(zuo2Input.getText().toString().trim());
            tbBusiWyfhCccxjzHwcc.setZuo3(zuo3Input.getText().toString().trim());
            tbBusiWyfhCccxjzHwcc.setZuo4(zuo4Input.getText().toString().trim());
            tbBusiWyfhCccxjzHwcc.setZuo5(zuo5Input.getText().toString().trim());
            tbBusiWyfhCccxjzHwcc.setZuo6(zuo6Input.getText().toString().trim());
            tbBusiWyfhCccxjzHwcc.setZuo7(zuo7Input.getText().toString().trim());

            tbBusiWyfhCccxjzHwcc.setYou0(you0Input.getText().toString().trim());
            tbBusiWyfhCccxjzHwcc.setYou1(you1Input.getText().toString().trim());
            tbBusiWyfhCccxjzHwcc.setYou2(you2Input.getText().toString().trim());
            tbBusiWyfhCccxjzHwcc.setYou3(you3Input.getText().toString().trim());
            tbBusiWyfhCccxjzHwcc.setYou4(you4Input.getText().toString().trim());
            tbBusiWyfhCccxjzHwcc.setYou5(you5Input.getText().toString().trim());
            tbBusiWyfhCccxjzHwcc.setYou6(you6Input.getText().toString().trim());
            tbBusiWyfhCccxjzHwcc.setYou7(you7Input.getText().toString().trim());


            tbBusiWyfhCccxjzHwcc.setCx(cxInput.getText().toString().trim());   //车型名称
            // cx carries the typed text and cxdm the id of the last picked list item, so the two
            // can differ if the text is edited after a pick.
            tbBusiWyfhCccxjzHwcc.setCxdm(selectedCxId);

            tbBusiWyfh.setKhmemo(otherServiceInput.getText().toString());

            // The array order matters: index 0 is the shipment bean and index 1 the vehicle-type
            // bean, and they are passed in that order as the web method's parameters.
            String wyfhStr = jsonConverter.toJson(tbBusiWyfh);   //托运信息转成字符串
            String hwccStr = jsonConverter.toJson(tbBusiWyfhCccxjzHwcc);  //车种车型转成字符串
            String[] paris = new String[2];
            paris[0] = wyfhStr;
            paris[1] = hwccStr;
            Log.e("TAG", "parms: " + paris);
            // The request goes through webServiceClient; its reply is handled asynchronously in
            // callWebService.
            callWebService("http://hyfw.95306.cn/gateway/hywx/WeixinWS/services/WeixinWS", "addWyfhToAn", paris);
        }
    }
    /**
     * Strips the first 8 characters of the reply, parses the rest as JSON and shows "msg" in a
     * dialog. A transport error, or a missing "success" or "msg" key, ends in a failure toast
     * instead.
     */
    private void callWebService(String url, String methodName, String[] parames){

        webServiceClient.getDataFromServer(url,methodName,parames,new RequestWebServiceUtils.ResponesInterface() {
            public void onResponse(String response) {
                //去掉返回内容开头的8个字符
                String responseStr = response.substring(8, response.length());
                try {
                    JSONObject jsonObject = new JSONObject(responseStr);
                    // The value is not used; reading it only requires the key to be present, since
                    // getString throws JSONException when it is absent.
                    jsonObject.getString("success");
                    String message = jsonObject.getString("msg");

                    showResultDialog("提报结果", message);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(BigGoods.this,"提交失败",Toast.LENGTH_LONG).show();
                }

            }

            public void ErrorListener(String error) {
                Toast.makeText(BigGoods.this,"提交失败",Toast.LENGTH_LONG).show();
            }
        });
    }
    /**
     * Pressing the button dismisses the dialog and closes the screen, unless the message contains
     * the failure phrase, in which case the form stays open for correction.
     */
    private void showResultDialog(String title, final String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setTitle(title);
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (!message.contains("提报失败")) {
                    finish();
                }
            }
        });
        builder.create().show();
    }

    /**
     * Builds the labels from each bean's QC name and branches on the exact title text, so titles
     * passed from onClick must match the strings compared here. The chosen label is written to the
     * clicked button after the branch.
     */
    private void showDepartPicker(String title, final List<XianBean> regionList, final Button button) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        final String[] items = new String[regionList.size()];
        for (int i = 0; i < regionList.size(); i++) {
            items[i] = regionList.get(i).getQC();
        }
        dialog.setTitle(title);
        dialog.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                if (title.equals("请选择省份")) {
                    // A new province empties city, county and bureau, and restores the default
                    // bureau names; earlier entries added to routeCodeMap by setRouteOptions stay
                    // in the map.
                    departProvince = regionList.get(i);
                    departCityButton.setText("");
                    departCountyButton.setText("");
                    routeButton.setText("");
                    initRouteNames();
                } else if (title.equals("请选择市")) {
                    departCity = regionList.get(i);
                    departCountyButton.setText("");
                    // The bureau lookup uses the province button text and the chosen city label,
                    // with no county, and may set a default bureau.
                    List<ZdczBean> tbLljdpzList = regionDao.queryRoutes(departProvinceButton.getText().toString(), items[i], null);
                    setRouteOptions(tbLljdpzList);
                } else if (title.equals("请选择县")) {
                    departCounty = regionList.get(i);
                    // The county pick narrows the bureau lookup to province, city and county
                    // labels and can override the bureau set by the city pick.
                    List<ZdczBean> tbLljdpzList = regionDao.queryRoutes(departProvinceButton.getText().toString(), departCityButton.getText().toString(), items[i]);
                    setRouteOptions(tbLljdpzList);
                }
                button.setText(items[i]);
            }

        });
        dialog.create().show();
    }

    /**
     * Shows the given names as a list and writes the choice to the button; when updateCode is
     * true, bureauCode becomes the map entry for that name, which is null if the name was never
     * mapped.
     */
    private void showRoutePicker(String title, final String[] routes, final Button button, final boolean updateCode) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(title);
        dialog.setItems(routes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                button.setText(routes[i]);
                if (updateCode) {
                    bureauCode = routeCodeMap.get(routes[i]);
                }

            }
        });
        dialog.create().show();
    }

    /**
     * Shows the promise text from Constant.msg; only the agree button calls submitForm, and the
     * other button just lets the dialog close.
     */
    private void showSafetyDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("安全承诺");
        dialog.setMessage(Constant.msg);
        dialog.setPositiveButton("同意", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                submitForm();
            }
        });
        dialog.setNegativeButton("不同意", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        dialog.show();
    }

    /**
     * A null or empty result leaves the bureau names, button and code unchanged. Otherwise each
     * LJQC name is mapped to its LJDM code, with later duplicates overwriting earlier ones, and
     * the names are de-duplicated through a HashSet.
     */
    private void setRouteOptions(List<ZdczBean> tbLljdpzList) {
        if (tbLljdpzList != null && tbLljdpzList.size() != 0) {
            List<String> list =new ArrayList<String>();
            for (int i = 0; i < tbLljdpzList.size(); i++) {
                list.add( tbLljdpzList.get(i).getLJQC());
                routeCodeMap.put(tbLljdpzList.get(i).getLJQC(), tbLljdpzList.get(i).getLJDM());
            }
            List<String> newList = new ArrayList<String>();
            // HashSet order is unspecified, so routeNames and the default shown on the button
            // follow hash order, not query order.
            HashSet<String> hSet = new HashSet<String>(list);
            newList.addAll(hSet);
            routeNames = new String[newList.size()];
            for(int i=0; i<newList.size(); i++){
                routeNames[i] = newList.get(i);
            }
            // The first de-duplicated name becomes the default bureau. The loop then keeps the
            // code of the last bean with that name: for rows [A→x, B→y, A→z], choosing A gives
            // bureauCode z, which also matches routeCodeMap.
            routeButton.setText(newList.get(0));
            for(ZdczBean tbLljdpz:tbLljdpzList){
                if(tbLljdpz.getLJQC().equals(newList.get(0))){
                    bureauCode = tbLljdpz.getLJDM();
                }
            }
        }
    }

    /**
     * Works like showDepartPicker but only records the arrival region and clears the lower levels;
     * arrival choices never touch the bureau.
     */
    private void showArrivePicker(String title, final List<XianBean> regionList, final Button button) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        final String[] items = new String[regionList.size()];
        for (int i = 0; i < regionList.size(); i++) {
            items[i] = regionList.get(i).getQC();
        }
        dialog.setTitle(title);
        dialog.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                if (title.equals("请选择省份")) {
                    arriveProvince = regionList.get(i);
                    arriveCityButton.setText("");
                    arriveCountyButton.setText("");
                } else if (title.equals("请选择市")) {
                    arriveCity = regionList.get(i);
                    arriveCountyButton.setText("");
                } else if (title.equals("请选择县")) {
                    arriveCounty = regionList.get(i);
                }
                button.setText(items[i]);
            }

        });
        dialog.create().show();
    }

    /**
     * Handles a station search reply: strips the 8-character prefix, ignores replies whose "code"
     * is not the current suggestionRequestId, and on success "1" rebuilds suggestionList from
     * HZZM, LJQC, TMISM and LJDM and binds it to the given list.
     */
    private void loadSuggestions(String url,String methodName,String[] params,final ListView listView) {

        listWebServiceClient.getDataFromServer(url,methodName,params,new RequestWebServiceUtils1.ResponesInterface1() {
            public void onResponse(String response) {

                String responseStr = response.substring(8, response.length());
                try {
                    JSONObject json = new JSONObject(responseStr);
                    Object respondRand = json.get("code");
                    //只处理最近一次请求的结果
                    if (respondRand.equals(suggestionRequestId)) {
                        Object successResult = json.get("success");

                        // Success is compared to the string "1"; any other value, or a number,
                        // takes the else branch.
                        if (successResult.equals("1")) {
                            JSONArray typeArray = json.getJSONArray("wlfwinfolist");
                            suggestionList = new ArrayList<PingMinBean>();
                            for (int i = 0; i < typeArray.length(); i++) {
                                PingMinBean pingMinBean = new PingMinBean();

                                JSONObject obj = typeArray.getJSONObject(i);
                                String codeResult = obj.getString("HZZM");
                                String letters = obj.getString("LJQC");
                                String tmismStr = obj.getString("TMISM");
                                String code1Result = obj.getString("LJDM");

                                pingMinBean.setHZZM(codeResult);
                                pingMinBean.setLJQC(letters);
                                pingMinBean.setTMISM(tmismStr);
                                pingMinBean.setLJDM(code1Result);

                                suggestionList.add(pingMinBean);
                            }
                            // The adapter is attached and the list resized through runOnUiThread;
                            // the list's visibility is not changed on this path.
                            runOnUiThread(new Runnable() {
                                private PinMinAdapter adapter1;

                                public void run() {
                                    synchronized (this) {
                                        if (suggestionList != null) {
                                            adapter1 = new PinMinAdapter(suggestionList, BigGoods.this,true);
                                            listView.setAdapter(adapter1);
                                            adapter1.notifyDataSetChanged();
                                            // Grows the list to the height of all its rows so
                                            // every suggestion shows without inner scrolling.
                                            fitListViewHeight(listView);
                                        }
                                    }
                                }
                            });
                        } else {
                            // An unsuccessful current reply hides the list and empties the shared
                            // suggestion list.
                            listView.setVisibility(View.GONE);
                            if(suggestionList!=null){
                                suggestionList.clear();
                            }
                        }
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void ErrorListener(String error) {

            }
        });
    }

    /**
     * Same request-id and success handling as loadSuggestions, but for vehicle types: rows carry
     * NAME and ID, results from any earlier search are cleared before the request is sent, and the
     * list height is not recalculated.
     */
    private void loadCxSuggestions(String url,String methodName,String[] params,final ListView listView) {

        if (cxResultList != null){
            cxResultList.clear();
        }

        listWebServiceClient.getDataFromServer(url,methodName,params,new RequestWebServiceUtils1.ResponesInterface1() {
            public void onResponse(String response) {

                String responseStr = response.substring(8, response.length());
                try {
                    JSONObject json = new JSONObject(responseStr);
                    Object respondRand = json.get("code");
                    //只处理最近一次请求的结果
                    if (respondRand.equals(cxRequestId)) {
                        Object successResult = json.get("success");

                        if (successResult.equals("1")) {
                            JSONArray typeArray = json.getJSONArray("wlfwinfolist");
                            cxResultList = new ArrayList<CzcxBean>();
                            for (int i = 0; i < typeArray.length(); i++) {
                                CzcxBean czcxBean = new CzcxBean();
                                JSONObject obj = typeArray.getJSONObject(i);
                                String codeResult = obj.getString("NAME");

                                czcxBean.setNAME(codeResult);
                                czcxBean.setID(obj.getString("ID"));
                                cxResultList.add(czcxBean);
                            }
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    if (cxResultList != null) {
                                        listView.setAdapter(new CzcxAdapter(BigGoods.this,cxResultList));
                                    }
                                }
                            });
                        } else {
                            listView.setVisibility(View.GONE);
                            if (cxResultList != null) {
                                cxResultList.clear();
                            }
                        }
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void ErrorListener(String error) {

            }
        });
    }


    /**
     * Restores the eighteen default bureau names in the same order as routeCodes; it runs once
     * during init and again whenever a departure province is picked.
     */
    public void initRouteNames() {
        routeNames = new String[]{"哈尔滨局", "沈阳局", "北京局", "太原局","呼和局","郑州局",
                "武汉局","西安局","济南局","上海局","南昌局","广铁集团","南宁局","成都局",
                "昆明局","兰州局","乌鲁木齐局","青藏公司"};
    }

    @SuppressWarnings("static-access")
    private boolean fillStationInfo(TbBusiWyfh tbBusiWyfh) {
        String arriveStation = arrivalInput.getText().toString();
        String departStation = departureInput.getText().toString();

        if (departStation.equals("")) {
            Toast.makeText(this,"请输入发站",Toast.LENGTH_SHORT).show();
            return false;
        }
        if (arriveStation.equals("")) {
            Toast.makeText(this,"请输入到站",Toast.LENGTH_SHORT).show();
            return false;
        }

        tbBusiWyfh.setFztmism(departureTmism);
        tbBusiWyfh.setDztmism(arrivalTmism);
        tbBusiWyfh.setDzhzzm(arriveStation);
        tbBusiWyfh.setFzhzzm(departStation);
        return true;
    }

    /**
     * Only onTextChanged does work. Focus decides the search: departure input first, then arrival,
     * then vehicle type, so a setText on a field without focus starts no search for that field.
     */
    class SearchWatcher implements TextWatcher {

        public void afterTextChanged(Editable s) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

            // Typing in one station field hides the other field's list and empties the shared
            // results before the new search starts.
            if (departureInput.hasFocus()) {
                arrivalListView.setVisibility(View.GONE);
                if(suggestionList!=null){
                    suggestionList.clear();
                }
                searchMode = 1;

                searchStations(s, departureListView, departureInput);

            } else if (arrivalInput.hasFocus()) {
                departureListView.setVisibility(View.GONE);
                if(suggestionList!=null){
                    suggestionList.clear();
                }
                searchMode = 2;

                searchStations(s, arrivalListView, arrivalInput);

            } else if (cxInput.hasFocus()) {
                searchCxSuggestions(s, cxListView, cxInput);
            }
        }

        /**
         * Empty text hides the vehicle-type list. Other text shows it, starts a search tagged with
         * a new cxRequestId and replaces the item-click listener.
         */
        private void searchCxSuggestions(CharSequence s, final ListView cxListView, final EditText cxInput) {
            if(s.toString().equals("")){
                cxListView.setVisibility(View.GONE);
            }else {
                cxListView.setVisibility(View.VISIBLE);

                // For example, Math.random() returning 0.12345 gives (int)1234.5 = 1234, so the id
                // is "1234"; two searches can draw the same id by chance.
                cxRequestId = ""+((int) (Math.random() * 10000));
                String[] params = new String[]{s.toString(), cxRequestId};
                loadCxSuggestions("http://hyfw.95306.cn/gateway/hywx/WeixinWS/services/WeixinWS","getConditionQcysCar",params,cxListView);

                cxListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    public void onItemClick(AdapterView<?> adapterView, View view,
                                            int i, long id) {
                        // The cast needs the adapter's getItem to return CzcxBean objects; setting
                        // the text re-enters the watcher and starts one more search, and the list
                        // is hidden right after.
                        CzcxBean result = (CzcxBean) adapterView.getItemAtPosition(i);
                        cxInput.setText(result.getNAME());
                        selectedCxName = result.getNAME();
                        selectedCxId = result.getID();
                        cxListView.setVisibility(View.GONE);
                    }

                });
            }
        }

        /**
         * Empty text hides the list. Other text shows it, tags the request with a new
         * suggestionRequestId and calls the departure or arrival method depending on searchMode.
         */
        private void searchStations(CharSequence s, final ListView listView,
                                    final EditText inputText) {
            if(s.toString().equals("")){
                listView.setVisibility(View.GONE);
            }else {
                listView.setVisibility(View.VISIBLE);

                suggestionRequestId = "" + ((int) (Math.random() * 10000));
                String[] params = new String[]{s.toString(), suggestionRequestId};
                if(searchMode==1){
                    loadSuggestions("http://hyfw.95306.cn/gateway/hywx/WeixinWS/services/WeixinWS", "getAllFz",params,listView);
                }else{
                    loadSuggestions("http://hyfw.95306.cn/gateway/hywx/WeixinWS/services/WeixinWS", "getAllDz",params,listView);
                }

                // The listener is replaced on every keystroke; it reads searchMode when clicked,
                // so it fills whichever station side was searched last.
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    public void onItemClick(AdapterView<?> adapterView, View view,
                                            int i, long id) {
                        PingMinBean result = (PingMinBean) adapterView.getItemAtPosition(i);
                        // This setText fires the watcher again and starts a search for the picked
                        // name; hiding the list below keeps it closed, because the success path of
                        // loadSuggestions never makes it visible.
                        inputText.setText(result.getHZZM());
                        if(searchMode==1){  //发站
                            // A departure pick also sets the bureau button and code from the
                            // station's own bureau, replacing any earlier bureau choice.
                            routeButton.setText(result.getLJQC());
                            bureauCode = result.getLJDM();

                            departureName = result.getHZZM();
                            departureTmism = result.getTMISM();
                        } else {  //终点站
                            arrivalName = result.getHZZM();
                            arrivalTmism = result.getTMISM();
                        }
                        listView.setVisibility(View.GONE);
                    }

                });
            }

        }



    }

    /**
     * Sums the measured height of each row built with a null convertView, then adds one divider
     * between each pair of rows: three rows of 40 px with a 2 px divider give 120 + 2 × 2 = 124
     * px.
     */
    public void fitListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View view1 = adapter.getView(i, null, listView);
            // If the adapter returns no view for a row, the method stops and leaves the height
            // unchanged.
            if (view1 == null) return;
            // measure(0, 0) passes UNSPECIFIED specs in both directions, so each row reports its
            // natural height regardless of the list's width.
            view1.measure(0,0);
            totalHeight += view1.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount()-1));
        listView.setLayoutParams(params);
    }

}
