/*
 * Collects shipment details for six rail freight modes and asks a remote web service for a fee
 * estimate, which is then shown in a dialog. Each mode radio shows its own subset of input
 * layouts. Station fields fetch remote suggestions, and goods names come from the local CityDao; a
 * suggestion pick stores codes in fields that buildRequest reads later. buildRequest checks the
 * inputs for the checked mode, fills a TbBusiWyfh, encodes it with Gson and passes it to
 * requestFreight, which parses the reply. Some selections must come first: a province before its
 * city, a car category before a car model, and a station before its loading or unloading place.
 */
package com.obrilio.trainexpress.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.adapter.PinMinAdapter;
import com.obrilio.trainexpress.dao.CityDao;
import com.obrilio.trainexpress.domain.CzcxBean;
import com.obrilio.trainexpress.domain.PingMinBean;
import com.obrilio.trainexpress.domain.TbBusiWyfh;
import com.obrilio.trainexpress.domain.XianBean;
import com.obrilio.trainexpress.domain.ZhuanYunXianBean;
import com.obrilio.trainexpress.utils.HeightofListView;
import com.obrilio.trainexpress.utils.RequestWebServiceUtils;
import com.obrilio.trainexpress.utils.RequestWebServiceUtils1;
import com.obrilio.trainexpress.utils.YfjsNetUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 货运计算
 */
public class FreightCalculateActivity extends Fragment implements View.OnClickListener {

    /**
     * The six mode radios are kept exclusive by updateRadioSelection, which unchecks the other
     * five whenever one becomes checked. buildRequest branches on whichever one is checked.
     */
    private RadioButton wholeCarRadio;   // 整车
    private RadioButton containerRadio;  // 集装箱
    private RadioButton smallPackageRadio;  // 小包快运
    private RadioButton bulkGoodsRadio; // 零散货物快运
    private RadioButton railExpressRadio;  // 高铁快运
    private RadioButton batchBulkRadio;  // 批量零散货物快运
    /**
     * hideAllLayouts hides all sixteen of these layouts. Each mode listener then makes its own
     * subset visible again.
     */
    private LinearLayout carTypeLayout; // 货车种类布局
    private LinearLayout cargoWeightLayout; //货物重量布局
    private LinearLayout containerInfoLayout; //箱种箱型布局
    private LinearLayout cargoNameLayout; //货物名称布局
    private LinearLayout departureStationLayout; //发站布局
    private LinearLayout arrivalStationLayout; //到站布局
    private LinearLayout departureCityLayout;  //发送城市布局
    private LinearLayout arrivalCityLayout;   //到达城市布局
    private LinearLayout switchLayout; // 去程转运分拣布局
    private LinearLayout deliverDistanceLayout; // 送货距离布局
    private LinearLayout departureSelectLayout;  // 装车地点
    private LinearLayout arrivalSelectLayout;   // 卸车地点
    private LinearLayout serviceModeLayout; // 铁路快运的服务方式布局
    private LinearLayout cplxLayout; // 车种车型布局
    private LinearLayout hwjsLayout; //货物件数布局
    private LinearLayout hwtjLayout; //货物体积布局
    /**
     * Only acts on the station and city layouts while the rail express radio is checked. Small
     * package shows this group but ignores its changes for layout purposes.
     */
    private RadioGroup serviceModeGroup; // 到站到门的单选按钮组
    private RadioButton stationToStationRadio; // 站到站
    private RadioButton doorToDoorRadio;  // 门到门
    private Button containerTypeButton; // 集装箱箱型
    private EditText boxCountEdit;   // 箱数
    private CheckBox wholeBoxCheck; // 是否整编箱   0不是1是
    private CheckBox emptyBoxCheck; // 是否空箱
    private Button carModelButton; // 车型
    private Button carCategoryButton; // 车种
    private EditText carCountEdit; // 车数
    private EditText cargoWeightEdit; // 货物重量
    /**
     * Each mode listener sets this label: 吨 for whole car, container and batch bulk, and 公斤 for
     * small package, bulk and rail express. The typed weight is sent unchanged, with no unit
     * conversion.
     */
    private TextView weightUnitView; // 货物重量单位
    private EditText goodsNameEdit;  // 货物品名
    private EditText departureStationEdit; // 发送车站
    private EditText arrivalStationEdit; // 到达车站
    private EditText cargoPiecesEdit; // 货物件数
    private EditText cargoVolumeEdit; // 货物体积
    /**
     * The two station lists are filled from remote replies in requestGoodsMatches. The goods list
     * below is filled from the local CityDao in showGoodsMatches.
     */
    private ListView departureStationList; // 发送车站的推荐控件
    private ListView goodsNameList;  // 货物品名的推荐控件
    private ListView arrivalStationList; // 到达车站的推荐控件
    /**
     * Read only in fillCommonFields, where it becomes the flag iftlzc "1" or "0". railUnloadCheck
     * becomes iftlxc in the same way.
     */
    private CheckBox railLoadCheck; // 装车地铁路装车
    private CheckBox railUnloadCheck;  // 铁路卸车
    private CheckBox railDepartureCheck;  // 铁路装卸
    private CheckBox railDeliveryCheck;  // 铁路装卸
    private CheckBox transshipCheck; // 装车地转运分拣
    private CheckBox transshipDeliveryCheck; // 卸车地的转运分拣
    private Button selectYardButton; // 装车地选择装车地中心
    private Button selectDeliveryYardButton; //  卸车地选择装车地中心
    /**
     * Shown for whole car and container, hidden for bulk and batch bulk, and left as it is for the
     * other two modes. fillCommonFields sends it as ifsmzc "1" or "0".
     */
    private CheckBox loadSideCheck;        // 在装车地是否仅是侧装
    private CheckBox unloadSideCheck;    //  卸车地是否仅是侧卸
    private RelativeLayout distanceLayout; // 运输距离
    private RelativeLayout switchDistanceLayout;  // 去程转运分拣距离
    private EditText distanceEdit; // 运输距离
    private EditText switchDistanceEdit; // 去程转运分拣距离
    private EditText deliverDistanceEdit; // 送货距离
    /**
     * Text holds the chosen loading place, and "" means none chosen. fillCommonFields rejects "".
     * The text is cleared when a new departure station is picked or when "请选择" is chosen in the
     * place dialog.
     */
    private Button departureSelectButton; // 装车地
    private Button arrivalSelectButton; // 卸车地
    private RelativeLayout goodsNameLayout; // 品名布局
    /**
     * For rail express these map to cplx "0", "1" and "2". If none is checked, cplx is left unset.
     */
    private RadioButton firstCarTypeRadio;   // 车辆类型 0
    private RadioButton secondCarTypeRadio; // 1
    private RadioButton thirdCarTypeRadio;   // 2
    /**
     * These province and city buttons hold display names (QC), which door-to-door rail express
     * sends as fhprov, fhcity, shprov and shcity. Choosing a province clears the matching city
     * button.
     */
    private Button departureProvinceButton; // 去程城市省份
    private Button departureCityButton; // 去程城市的市
    private Button arrivalProvinceButton; // 到程城市的省份
    private Button arrivalCityButton;  // 到程城市的市
    private Button calculateButton;  // 开始计算费用的按钮
    private Button detailButton;   // 查看费用明细的按钮
    /**
     * Shown by showListDialog from the container type button. The chosen text goes into the
     * request as jzxxx.
     */
    final String[] containerTypes = new String[]{"20英寸集装箱", "40英寸集装箱"}; // 集装箱箱型集合
    private CityDao freightDao; // 货物品名和城市查询的数据库访问对象
    /**
     * Used for both station suggestions (requestGoodsMatches) and loading or unloading place lines
     * (requestTransferLines). Only the fee request goes through calcWebService.
     */
    private RequestWebServiceUtils1 goodsWebService; // 查询车站和转运线的webservice交互对象
    private RequestWebServiceUtils calcWebService; // 计算费用的webservice交互对象
    private final int requestCode = 1999;
    /**
     * Holds the local goods-name matches. Remote station matches are kept per reply and are not
     * stored here.
     */
    private List<PingMinBean> goodsMatches; // 推荐的货物品名
    private List<CzcxBean> carCategoryList; // 整车运输里选择车种的列表
    private List<CzcxBean> carModelList; // 整车运输里车型选择的列表
    private List<XianBean> provinceList; // 省份的列表
    private List<XianBean> cityList;  // 城市列表
    /**
     * Set in showTransferDialog, either from a transfer line's TMISM or, for "铁路货场", from
     * departureStationCode. Stays "" until a place is picked and is sent as fzyx.
     */
    private String departureYardCode = ""; // 装车地转运分拣的tmism
    private String arrivalYardCode = ""; // 卸车地转运分拣的tmism
    /**
     * TMISM of the last departure station picked from the suggestion list. searchStation resets it
     * to "" on every text change.
     */
    private String departureStationCode = "";  // 装货站名tmism
    private String arrivalStationCode = "";   // 卸货站名tmism
    /**
     * DBM of the picked departure station, sent as Fz. It follows the same reset rule as
     * departureStationCode, and arrivalDbm is handled the same way for Dz.
     */
    private String departureDbm = "";   // json请求报文里发送的字段dbm
    private String arrivalDbm = "";
    private YfjsNetUtils yfjsNetClient;
    /**
     * Turns the filled TbBusiWyfh into the single JSON string argument of the fee request.
     */
    private Gson requestEncoder;
    /**
     * Set only when an item is chosen in the car category dialog. cx_bt reads its DM and is
     * guarded by a non-empty category button text, which only that dialog sets.
     */
    private CzcxBean selectedCarCategory;
    /**
     * Set by the province dialogs. The city buttons query cities with its DM, so a province must
     * be chosen before a city.
     */
    private XianBean selectedDepartureProvince;
    private XianBean selectedArrivalProvince;
    private XianBean selectedDepartureCity;
    private XianBean selectedArrivalCity;
    /**
     * Random tag "0" to "9999", renewed for each station search and sent with it. A reply is used
     * only if its "code" equals the current tag: with the tag at "4821", a late reply carrying
     * "1203" from an earlier keystroke is dropped.
     */
    String requestTag; // 车站查询请求的标识，用于匹配返回结果

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them.
     */
    public FreightCalculateActivity() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent. All view lookup and wiring is done in initViews.
        View rootView = inflater.inflate(R.layout.freightcalculate2_layout, null);
        initViews(rootView);
        return rootView;
    }

    /**
     * Creates the DAO, web service helpers and Gson first, then binds views and attaches
     * listeners. Several listeners use views bound further down, such as weightUnitView and
     * stationToStationRadio. That works because listeners run only on later user input, after
     * initViews has returned.
     */
    private void initViews(View rootView) {
        requestEncoder = new Gson();
        goodsWebService = new RequestWebServiceUtils1(getActivity());
        freightDao = new CityDao(getActivity());
        calcWebService = new RequestWebServiceUtils(getActivity());
        yfjsNetClient=new YfjsNetUtils(getActivity());
        detailButton = (Button) rootView.findViewById(R.id.ckflmx_bt);
        detailButton.setOnClickListener(this);
        wholeCarRadio = (RadioButton) rootView.findViewById(R.id.zc_rb);
        containerRadio = (RadioButton) rootView.findViewById(R.id.jzx_rb);
        smallPackageRadio = (RadioButton) rootView.findViewById(R.id.xbky_rb);
        bulkGoodsRadio = (RadioButton) rootView.findViewById(R.id.lshwky_rb);
        railExpressRadio = (RadioButton) rootView.findViewById(R.id.gtky_rb);
        batchBulkRadio = (RadioButton) rootView.findViewById(R.id.pllshwky_rb);

        carTypeLayout = (LinearLayout) rootView.findViewById(R.id.hclx_ll);
        cargoWeightLayout = (LinearLayout) rootView.findViewById(R.id.hwzl_ll);
        containerInfoLayout = (LinearLayout) rootView.findViewById(R.id.xzxx_ll);
        cargoNameLayout = (LinearLayout) rootView.findViewById(R.id.hwmc_ll);
        departureStationLayout = (LinearLayout) rootView.findViewById(R.id.fhcz_ll);
        arrivalStationLayout = (LinearLayout) rootView.findViewById(R.id.dhcz_ll);
        departureCityLayout = (LinearLayout) rootView.findViewById(R.id.fscs_ll);
        arrivalCityLayout = (LinearLayout) rootView.findViewById(R.id.ddcs_ll);
        switchLayout = (LinearLayout) rootView.findViewById(R.id.qhjl_ll);
        deliverDistanceLayout = (LinearLayout) rootView.findViewById(R.id.shjl_ll);
        departureSelectLayout = (LinearLayout) rootView.findViewById(R.id.zcdd_ll);
        arrivalSelectLayout = (LinearLayout) rootView.findViewById(R.id.xcdd_ll);
        serviceModeLayout = (LinearLayout) rootView.findViewById(R.id.fwfs_ll);
        cplxLayout = (LinearLayout) rootView.findViewById(R.id.cplx_ll);
        hwjsLayout = (LinearLayout) rootView.findViewById(R.id.hwjs_ll);
        hwtjLayout = (LinearLayout) rootView.findViewById(R.id.hwtj_ll);

        // Each mode listener acts only when its radio becomes checked. The unchecked events fired
        // by updateRadioSelection's setChecked(false) calls do nothing. The order is: clear the
        // other radios, hide everything, then show this mode's layouts.
        wholeCarRadio.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    updateRadioSelection(wholeCarRadio);
                    hideAllLayouts();
                    carTypeLayout.setVisibility(View.VISIBLE);
                    cargoWeightLayout.setVisibility(View.VISIBLE);
                    cargoNameLayout.setVisibility(View.VISIBLE);
                    departureStationLayout.setVisibility(View.VISIBLE);
                    arrivalStationLayout.setVisibility(View.VISIBLE);
                    switchLayout.setVisibility(View.VISIBLE);
                    deliverDistanceLayout.setVisibility(View.VISIBLE);
                    departureSelectLayout.setVisibility(View.VISIBLE);
                    arrivalSelectLayout.setVisibility(View.VISIBLE);
                    weightUnitView.setText("吨");
                }
            }
        });
        // Uses the same layouts as whole car, except that the container type and count layout
        // replaces the car type layout.
        containerRadio.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    updateRadioSelection(containerRadio);
                    hideAllLayouts();
                    containerInfoLayout.setVisibility(View.VISIBLE);
                    cargoWeightLayout.setVisibility(View.VISIBLE);
                    cargoNameLayout.setVisibility(View.VISIBLE);
                    departureStationLayout.setVisibility(View.VISIBLE);
                    arrivalStationLayout.setVisibility(View.VISIBLE);
                    switchLayout.setVisibility(View.VISIBLE);
                    deliverDistanceLayout.setVisibility(View.VISIBLE);
                    departureSelectLayout.setVisibility(View.VISIBLE);
                    arrivalSelectLayout.setVisibility(View.VISIBLE);
                    weightUnitView.setText("吨");
                }
            }
        });
        // Small package has no goods name, loading or unloading place, or distance layouts. It
        // adds the service mode, piece count and volume layouts. Station layouts stay visible
        // whichever service mode is chosen.
        smallPackageRadio.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    updateRadioSelection(smallPackageRadio);
                    hideAllLayouts();
                    cargoWeightLayout.setVisibility(View.VISIBLE);
                    departureStationLayout.setVisibility(View.VISIBLE);
                    arrivalStationLayout.setVisibility(View.VISIBLE);
                    serviceModeLayout.setVisibility(View.VISIBLE);
                    hwjsLayout.setVisibility(View.VISIBLE);
                    hwtjLayout.setVisibility(View.VISIBLE);
                    weightUnitView.setText("公斤");

                }
            }
        });
        // Shows goods name, weight, stations and both distance fields, but no loading or unloading
        // place layouts. The side-only checkboxes are hidden here.
        bulkGoodsRadio.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    updateRadioSelection(bulkGoodsRadio);
                    hideAllLayouts();
                    cargoNameLayout.setVisibility(View.VISIBLE);
                    cargoWeightLayout.setVisibility(View.VISIBLE);
                    departureStationLayout.setVisibility(View.VISIBLE);
                    arrivalStationLayout.setVisibility(View.VISIBLE);
                    switchLayout.setVisibility(View.VISIBLE);
                    deliverDistanceLayout.setVisibility(View.VISIBLE);
                    weightUnitView.setText("公斤");

                }
            }
        });
        // Shows service mode, car type and volume along with weight and stations. The station or
        // city layouts then follow the service mode that is already chosen.
        railExpressRadio.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    updateRadioSelection(railExpressRadio);
                    hideAllLayouts();
                    serviceModeLayout.setVisibility(View.VISIBLE);
                    cplxLayout.setVisibility(View.VISIBLE);
                    cargoWeightLayout.setVisibility(View.VISIBLE);
                    departureStationLayout.setVisibility(View.VISIBLE);
                    arrivalStationLayout.setVisibility(View.VISIBLE);
                    hwtjLayout.setVisibility(View.VISIBLE);
                    // If neither service mode is checked, no branch runs and the station layouts
                    // shown above stay visible.
                    if (stationToStationRadio.isChecked()) {
                        departureStationLayout.setVisibility(View.VISIBLE);
                        arrivalStationLayout.setVisibility(View.VISIBLE);
                        departureCityLayout.setVisibility(View.GONE);
                        arrivalCityLayout.setVisibility(View.GONE);
                    } else if (doorToDoorRadio.isChecked()) {
                        departureStationLayout.setVisibility(View.GONE);
                        arrivalStationLayout.setVisibility(View.GONE);
                        departureCityLayout.setVisibility(View.VISIBLE);
                        arrivalCityLayout.setVisibility(View.VISIBLE);

                    }
                    weightUnitView.setText("公斤");
                }

            }
        });
        // Uses the same layouts as bulk goods, but the weight unit is 吨.
        batchBulkRadio.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    updateRadioSelection(batchBulkRadio);
                    hideAllLayouts();
                    cargoNameLayout.setVisibility(View.VISIBLE);
                    cargoWeightLayout.setVisibility(View.VISIBLE);
                    departureStationLayout.setVisibility(View.VISIBLE);
                    arrivalStationLayout.setVisibility(View.VISIBLE);
                    switchLayout.setVisibility(View.VISIBLE);
                    deliverDistanceLayout.setVisibility(View.VISIBLE);
                    weightUnitView.setText("吨");

                }
            }
        });
        serviceModeGroup = (RadioGroup) rootView.findViewById(R.id.fwfs_rg);
        stationToStationRadio = (RadioButton) rootView.findViewById(R.id.zdz_rb);
        doorToDoorRadio = (RadioButton) rootView.findViewById(R.id.mdm_rb);
        serviceModeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Layouts are only swapped for rail express. Switching the service mode in other
                // modes leaves the layouts as they are.
                if (railExpressRadio.isChecked()) {  // 当选择铁路快运的时候门到门和站到站的布局
                    if (stationToStationRadio.getId() == checkedId) {
                        departureStationLayout.setVisibility(View.VISIBLE);
                        arrivalStationLayout.setVisibility(View.VISIBLE);
                        departureCityLayout.setVisibility(View.GONE);
                        arrivalCityLayout.setVisibility(View.GONE);
                    } else if (doorToDoorRadio.getId() == checkedId) {
                        departureStationLayout.setVisibility(View.GONE);
                        arrivalStationLayout.setVisibility(View.GONE);
                        departureCityLayout.setVisibility(View.VISIBLE);
                        arrivalCityLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        wholeBoxCheck = (CheckBox) rootView.findViewById(R.id.zbx_cb);
        emptyBoxCheck = (CheckBox) rootView.findViewById(R.id.kx_cb);
        goodsNameList = (ListView) rootView.findViewById(R.id.hwmc_lv);
        goodsNameLayout = (RelativeLayout) rootView.findViewById(R.id.hwmc_rl);

        departureSelectButton = (Button) rootView.findViewById(R.id.zcdd_bt);
        arrivalSelectButton = (Button) rootView.findViewById(R.id.xcdd_bt);
        departureSelectButton.setOnClickListener(this);
        arrivalSelectButton.setOnClickListener(this);

        railLoadCheck = (CheckBox) rootView.findViewById(R.id.tlzc_cb);
        railUnloadCheck = (CheckBox) rootView.findViewById(R.id.tlxc_cb);
        railDepartureCheck = (CheckBox) rootView.findViewById(R.id.tlzx_cb);
        transshipCheck = (CheckBox) rootView.findViewById(R.id.zyfx_cb);
        selectYardButton = (Button) rootView.findViewById(R.id.xzbzzyx_bt);
        loadSideCheck = (CheckBox) rootView.findViewById(R.id.smzc_cb);
        distanceLayout = (RelativeLayout) rootView.findViewById(R.id.juli_rl);
        distanceEdit = (EditText) rootView.findViewById(R.id.juli_et);

        departureStationEdit = (EditText) rootView.findViewById(R.id.fhcz_et);
        arrivalStationEdit = (EditText) rootView.findViewById(R.id.dhcz_et);
        departureStationList = (ListView) rootView.findViewById(R.id.fhcz_lv);
        arrivalStationList = (ListView) rootView.findViewById(R.id.dhcz_lv);
        // The departure field searches from afterTextChanged, while the arrival field below
        // searches from onTextChanged. Both fire synchronously during setText as well as during
        // typing.
        departureStationEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchStation(s, departureStationList, departureStationEdit);
            }
        });


        arrivalStationEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchStation(s, arrivalStationList, arrivalStationEdit);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        goodsNameEdit = (EditText) rootView.findViewById(R.id.hwmc_et);
        goodsNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty text hides the suggestions. Any other text is looked up in the local
                // CityDao, with no remote call.
                if (s.toString().equals("")) {
                    goodsNameList.setVisibility(View.GONE);
                } else {
                    goodsMatches = freightDao.searchPingMin(s.toString());
                    showGoodsMatches();
                }
            }
        });


        railDeliveryCheck = (CheckBox) rootView.findViewById(R.id.tlzx_dd_cb);
        transshipDeliveryCheck = (CheckBox) rootView.findViewById(R.id.zyfx_dd_cb);
        selectDeliveryYardButton = (Button) rootView.findViewById(R.id.xzbzzyx_dd_bt);
        unloadSideCheck = (CheckBox) rootView.findViewById(R.id.smxc_cb);

        switchDistanceLayout = (RelativeLayout) rootView.findViewById(R.id.qhjl_rl);
        switchDistanceEdit = (EditText) rootView.findViewById(R.id.qhjuli_et);
        deliverDistanceEdit = (EditText) rootView.findViewById(R.id.shjuli_et);
        cargoPiecesEdit = (EditText) rootView.findViewById(R.id.hwjs_et);
        cargoVolumeEdit = (EditText) rootView.findViewById(R.id.hwtj_et);
        cargoWeightEdit = (EditText) rootView.findViewById(R.id.hwzl_et);

        carCountEdit = (EditText) rootView.findViewById(R.id.cs_et);
        boxCountEdit = (EditText) rootView.findViewById(R.id.xs_et);
        containerTypeButton = (Button) rootView.findViewById(R.id.xiangxin_bt);
        containerTypeButton.setOnClickListener(this);
        carModelButton = (Button) rootView.findViewById(R.id.cx_bt);
        carCategoryButton = (Button) rootView.findViewById(R.id.cz_bt);
        carCategoryButton.setOnClickListener(this);
        carModelButton.setOnClickListener(this);

        departureProvinceButton = (Button) rootView.findViewById(R.id.fscs_sheng_bt);
        departureCityButton = (Button) rootView.findViewById(R.id.fscs_shi_bt);
        arrivalProvinceButton = (Button) rootView.findViewById(R.id.ddcs_sheng_bt);
        arrivalCityButton = (Button) rootView.findViewById(R.id.ddcs_shi_bt);
        departureProvinceButton.setOnClickListener(this);
        departureCityButton.setOnClickListener(this);
        arrivalProvinceButton.setOnClickListener(this);
        arrivalCityButton.setOnClickListener(this);

        firstCarTypeRadio = (RadioButton) rootView.findViewById(R.id.crd_rb);
        secondCarTypeRadio = (RadioButton) rootView.findViewById(R.id.ccd_rb);
        thirdCarTypeRadio = (RadioButton) rootView.findViewById(R.id.drd_rb);
        weightUnitView = (TextView) rootView.findViewById(R.id.zldw_tv);
        calculateButton = (Button) rootView.findViewById(R.id.bigen_bt);
        calculateButton.setOnClickListener(this);


    }


    /**
     * 根据用户输入的车站关键词查询车站
     *
     * @param s             用户输入的车站关键关键词
     * @param stationList   车站查询推荐的控件
     * @param stationNameEt 点击推荐车站显示车站名称的控件
     */
    private void searchStation(CharSequence s, ListView stationList, EditText stationNameEt) {
        // The EditText is compared by identity to choose which pair of codes to reset. Every edit,
        // including setText from a pick, first clears that pair to "".
        if (stationNameEt == departureStationEdit) {
            departureDbm = "";
            departureStationCode = "";
        } else if (stationNameEt == arrivalStationEdit) {
            arrivalDbm = "";
            arrivalStationCode = "";
        }
        // Emptying the field hides the list without sending a request.
        if (s.toString().equals("")) {
            stationList.setVisibility(View.GONE);
        } else {
            stationList.setVisibility(View.VISIBLE);
            // A new tag is made before each request, so only the reply to the latest keystroke
            // passes the code check in requestGoodsMatches.
            requestTag = "" + (int) (Math.random() * 10000);
            requestGoodsMatches("http://hyfw.95306.cn/gateway/hywx/WeixinWS/services/WeixinWS", "getAllFz", new String[]{s.toString(), requestTag}, stationList);
            // The item listener is replaced on each search. It reads its PingMinBean from whatever
            // adapter the list holds when tapped.
            stationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    PingMinBean station = (PingMinBean) parent.getItemAtPosition(position);
                    // This setText fires the field's watcher, which re-enters searchStation and
                    // clears the codes. The codes are therefore assigned after it, and the list is
                    // hidden last.
                    stationNameEt.setText(station.getHZZM());
                    if (stationNameEt.getId() == departureStationEdit.getId()) {
                        // A new departure station makes the old loading place meaningless, so its
                        // button text is cleared and fillCommonFields will ask for a place again.
                        departureSelectButton.setText("");
                        // Fz and Dz in the request come only from these picks, never from the
                        // typed text. Any edit of the text clears the codes, so a valid name typed
                        // without picking leaves them as "".
                        departureDbm = station.getDBM();
                        departureStationCode = station.getTMISM();
                    } else if (stationNameEt.getId() == arrivalStationEdit.getId()) {
                        arrivalDbm = station.getDBM();
                        arrivalStationCode = station.getTMISM();
                        arrivalSelectButton.setText("");
                    }
                    stationList.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * 显示货物名称的推荐列表
     */
    private void showGoodsMatches() {
        // The list is made visible even when the search returns null. An adapter is attached only
        // for a non-null result.
        goodsNameList.setVisibility(View.VISIBLE);
        if (goodsMatches != null) {
            goodsNameList.setAdapter(new PinMinAdapter(goodsMatches, getActivity(), false));
            fitListHeight(goodsNameList);
            goodsNameList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    PingMinBean pingMin = (PingMinBean) parent.getItemAtPosition(position);
                    // This setText fires the goods watcher, which searches again and makes the
                    // list visible. Hiding it on the next line therefore has to come after the
                    // setText.
                    goodsNameEdit.setText(pingMin.getPMHZ());
                    goodsNameList.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Unchecks the other five mode radios, so the one passed in is left as the only checked mode.
     * The side-only checkboxes are shown for whole car and container, hidden for bulk and batch
     * bulk, and left untouched for small package and rail express.
     */
    private void updateRadioSelection(RadioButton button) {
        if (button == wholeCarRadio) {
            loadSideCheck.setVisibility(View.VISIBLE);
            unloadSideCheck.setVisibility(View.VISIBLE);
            containerRadio.setChecked(false);
            smallPackageRadio.setChecked(false);
            bulkGoodsRadio.setChecked(false);
            railExpressRadio.setChecked(false);
            batchBulkRadio.setChecked(false);
        } else if (button == railExpressRadio) {
            containerRadio.setChecked(false);
            smallPackageRadio.setChecked(false);
            bulkGoodsRadio.setChecked(false);
            wholeCarRadio.setChecked(false);
            batchBulkRadio.setChecked(false);
        } else if (button == bulkGoodsRadio) {
            loadSideCheck.setVisibility(View.GONE);
            unloadSideCheck.setVisibility(View.GONE);
            containerRadio.setChecked(false);
            smallPackageRadio.setChecked(false);
            railExpressRadio.setChecked(false);
            wholeCarRadio.setChecked(false);
            batchBulkRadio.setChecked(false);

        } else if (button == smallPackageRadio) {
            containerRadio.setChecked(false);
            bulkGoodsRadio.setChecked(false);
            railExpressRadio.setChecked(false);
            wholeCarRadio.setChecked(false);
            batchBulkRadio.setChecked(false);
        } else if (button == containerRadio) {
            loadSideCheck.setVisibility(View.VISIBLE);
            unloadSideCheck.setVisibility(View.VISIBLE);
            smallPackageRadio.setChecked(false);
            bulkGoodsRadio.setChecked(false);
            railExpressRadio.setChecked(false);
            wholeCarRadio.setChecked(false);
            batchBulkRadio.setChecked(false);

        } else if (button == batchBulkRadio) {
            loadSideCheck.setVisibility(View.GONE);
            unloadSideCheck.setVisibility(View.GONE);
            containerRadio.setChecked(false);
            smallPackageRadio.setChecked(false);
            bulkGoodsRadio.setChecked(false);
            railExpressRadio.setChecked(false);
            wholeCarRadio.setChecked(false);
        }

    }

    /**
     * Hides all sixteen mode-dependent layouts. Each mode listener calls this first, so nothing
     * shown for a previous mode carries over.
     */
    private void hideAllLayouts() {
        carTypeLayout.setVisibility(View.GONE);
        cargoWeightLayout.setVisibility(View.GONE);
        cargoNameLayout.setVisibility(View.GONE);
        departureStationLayout.setVisibility(View.GONE);
        arrivalStationLayout.setVisibility(View.GONE);
        switchLayout.setVisibility(View.GONE);
        deliverDistanceLayout.setVisibility(View.GONE);
        departureSelectLayout.setVisibility(View.GONE);
        arrivalSelectLayout.setVisibility(View.GONE);
        containerInfoLayout.setVisibility(View.GONE);
        departureCityLayout.setVisibility(View.GONE);
        arrivalCityLayout.setVisibility(View.GONE);
        serviceModeLayout.setVisibility(View.GONE);
        cplxLayout.setVisibility(View.GONE);
        hwjsLayout.setVisibility(View.GONE);
        hwtjLayout.setVisibility(View.GONE);
    }


    @Override
    public void onClick(View v) {
        // Dispatches on the ids of every button registered in initViews.
        switch (v.getId()) {
            case R.id.ckflmx_bt:
                Intent explainIntent = new Intent(getActivity(), ExplainPapeActivity.class);
                // Opens ExplainPapeActivity with PageCode 0.
                explainIntent.putExtra("PageCode", 0);
                startActivity(explainIntent);
                break;
            case R.id.xiangxin_bt:
                showListDialog("请选择箱型", containerTypes, containerTypeButton);
                break;
            case R.id.cz_bt:
                // The car category list is reloaded from the DAO on every tap and stored, so the
                // dialog indexes into the same list it shows.
                carCategoryList = freightDao.queryStations();
                showCarDialog("请选择车种", carCategoryList, carCategoryButton);
                break;
            case R.id.cx_bt:
                // A category must be chosen first. A non-empty category button means the category
                // dialog ran, so selectedCarCategory is set. Models are queried with that
                // category's DM.
                String category = carCategoryButton.getText().toString();
                if (category.equals("")) {
                    Toast.makeText(getActivity(), "请选择车种", Toast.LENGTH_SHORT).show();
                } else {
                    carModelList = freightDao.findTrainCodesByPrefix(selectedCarCategory.getDM());
                    showCarDialog("请选择车型", carModelList, carModelButton);
                }
                break;
            case R.id.bigen_bt:
                buildRequest();
                break;
            case R.id.zcdd_bt:
                // Sends the typed departure station text to the transfer-line query. The reply
                // opens the loading place dialog for departureSelectButton.
                String fz = departureStationEdit.getText().toString();
                if (fz.equals("")) {
                    Toast.makeText(getActivity(), "请选择发站地点", Toast.LENGTH_SHORT).show();
                } else {
                    requestTransferLines("http://hyfw.95306.cn/gateway/hywx/WeixinWS/services/WeixinWS", "queryZyxByTmism", new String[]{fz}, departureSelectButton);
                }
                break;
            case R.id.xcdd_bt:
                String dz = arrivalStationEdit.getText().toString();
                if (dz.equals("")) {
                    Toast.makeText(getActivity(), "请选择到站地点", Toast.LENGTH_SHORT).show();
                } else {
                    requestTransferLines("http://hyfw.95306.cn/gateway/hywx/WeixinWS/services/WeixinWS", "queryZyxByTmism", new String[]{dz}, arrivalSelectButton);
                }
                break;
            case R.id.fscs_sheng_bt:
                // Departure and arrival use separate dialog methods, so each side stores its own
                // selected province and city.
                provinceList = freightDao.queryProvinces();
                showStationDialog("请选择省份", provinceList, departureProvinceButton);
                break;
            case R.id.fscs_shi_bt:
                // The button text is checked rather than the field, but only the province dialog
                // sets this text, so selectedDepartureProvince is set whenever this passes.
                String province = departureProvinceButton.getText().toString();
                if (province.equals("")) {
                    Toast.makeText(getActivity(), "请选择省份", Toast.LENGTH_SHORT).show();
                } else {
                    cityList = freightDao.queryCitiesByProvince(selectedDepartureProvince.getDM());
                    showStationDialog("请选择市", cityList, departureCityButton);
                }
                break;
            case R.id.ddcs_sheng_bt:
                provinceList = freightDao.queryProvinces();
                showArrivalStationDialog("请选择省份", provinceList, arrivalProvinceButton);
                break;
            case R.id.ddcs_shi_bt:
                // The variable holds the arrival province text despite its name. The same guard
                // ensures selectedArrivalProvince is set before its DM is read.
                String arrivalCity = arrivalProvinceButton.getText().toString();
                if (arrivalCity.equals("")) {
                    Toast.makeText(getActivity(), "请选择省份", Toast.LENGTH_SHORT).show();
                } else {
                    cityList = freightDao.queryCitiesByProvince(selectedArrivalProvince.getDM());
                    showArrivalStationDialog("请选择市", cityList, arrivalCityButton);
                }
                break;
        }
    }

    /**
     * Plain list dialog that writes the tapped item's text onto targetButton. No other state
     * changes.
     */
    private void showListDialog(String title, final String[] items, final Button targetButton) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String selectedText = items[which];
                targetButton.setText(selectedText);
            }
        });
        builder.create().show();
    }

    /**
     * Builds a TbBusiWyfh for the checked mode and sends it. Any failed check shows a Toast and
     * returns before the request. Mode codes sent as ysfs are: 1 whole car, 2 bulk, 3 container, 4
     * small package, 5 rail express, 6 batch bulk. If no mode is checked, no branch runs and an
     * empty TbBusiWyfh is still sent.
     */
    private void buildRequest() {
        TbBusiWyfh params = new TbBusiWyfh();
        if (wholeCarRadio.isChecked()) {  //整车运输
            // Whole car and container share the goods, weight, station, distance and place checks
            // in fillCommonFields. Only their count fields differ.
            if (!fillCommonFields(params)) {
                return;
            }
            String carCount = carCountEdit.getText().toString();
            if (carCount.equals("")) {
                Toast.makeText(getActivity(), "请输入货车数", Toast.LENGTH_SHORT).show();
                return;
            }
            // The car count goes into csxs. The container branch reuses csxs for the box count.
            params.setCsxs(Integer.valueOf(carCount));
            // The car model text is sent as shown on the button and may be "" if no model was
            // chosen.
            params.setCx(carModelButton.getText().toString());
            params.setYsfs("1");
        } else if (containerRadio.isChecked()) {    //集装箱
            if (!fillCommonFields(params)) {
                return;
            }
            String boxCount = boxCountEdit.getText().toString();
            if (boxCount.equals("")) {
                Toast.makeText(getActivity(), "请输入箱数", Toast.LENGTH_SHORT).show();
                return;
            }
            params.setJzxxx(containerTypeButton.getText().toString());
            params.setCsxs(Integer.valueOf(boxCount));
            // The whole-box check becomes ifzbx "1" when checked and "0" otherwise.
            if (wholeBoxCheck.isChecked()) {
                params.setIfzbx("1");
            } else {
                params.setIfzbx("0");
            }
            params.setYsfs("3");
        } else if (smallPackageRadio.isChecked()) {  // 小包快运
            // Small package checks run in this order: weight, pieces, volume, departure station,
            // arrival station. The first failure stops the build.
            String cargoWeight = cargoWeightEdit.getText().toString();
            String cargoPieces = cargoPiecesEdit.getText().toString();
            String cargoVolume = cargoVolumeEdit.getText().toString();
            String departureStation = departureStationEdit.getText().toString();
            String arrivalStation = arrivalStationEdit.getText().toString();
            if (cargoWeight.equals("")) {
                Toast.makeText(getActivity(), "请输入货物重量", Toast.LENGTH_SHORT).show();
                return;
            } else if (cargoWeight.length() > 6) {
                Toast.makeText(getActivity(), "货物重量长度最多为6位", Toast.LENGTH_SHORT).show();
                return;
            }
            if (cargoPieces.equals("")) {
                Toast.makeText(getActivity(), "请输入货物件数", Toast.LENGTH_SHORT).show();
                return;
            }
            if (cargoVolume.equals("")) {
                Toast.makeText(getActivity(), "请输入货物体积", Toast.LENGTH_SHORT).show();
                return;
            }
            if (departureStation.equals("")) {
                Toast.makeText(getActivity(), "请输入发站", Toast.LENGTH_SHORT).show();
                return;
            } else if (!freightDao.hasTrainStation(departureStation)) {
                Toast.makeText(getActivity(), "发站错误，请输入有效车站", Toast.LENGTH_SHORT).show();
                return;
            }
            if (arrivalStation.equals("")) {
                Toast.makeText(getActivity(), "请输入到站", Toast.LENGTH_SHORT).show();
                return;

            } else if (!freightDao.hasTrainStation(arrivalStation)) {
                Toast.makeText(getActivity(), "到站错误，请输入有效车站", Toast.LENGTH_SHORT).show();
                return;
            }
            params.setYsfs("4");
            // Service mode becomes qhfs "0" for station to station and "1" for door to door. If
            // neither is checked, qhfs is left unset.
            if (stationToStationRadio.isChecked()) {
                params.setQhfs("0");
            } else if (doorToDoorRadio.isChecked()) {
                params.setQhfs("1");
            }
            // Weight and volume are parsed as doubles, so "12.5" becomes 12.5. The piece count is
            // parsed as an integer.
            params.setHwds(Double.valueOf(cargoWeight));
            params.setHwjs(Integer.valueOf(cargoPieces));
            params.setHwtjC(Double.valueOf(cargoVolume));
            params.setFzhzzm(departureStation);
            params.setDzhzzm(arrivalStation);
            params.setFz(departureDbm);
            params.setDz(arrivalDbm);
        } else if (bulkGoodsRadio.isChecked()) {   // 零散货物快运
            String pingmin = goodsNameEdit.getText().toString();
            String departureStation = departureStationEdit.getText().toString();
            String arrivalStation = arrivalStationEdit.getText().toString();
            String cargoWeight = cargoWeightEdit.getText().toString();
            if (cargoWeight.equals("")) {
                Toast.makeText(getActivity(), "请输入货物重量", Toast.LENGTH_SHORT).show();
                return;
            } else if (cargoWeight.length() > 6) {
                Toast.makeText(getActivity(), "货物重量长度最多为6位", Toast.LENGTH_SHORT).show();
                return;
            }
            // Unlike fillCommonFields, this branch only checks that the goods name is non-empty,
            // not that the DAO knows it. The name is then turned into a code with getPingMinCode.
            if (pingmin.equals("")) {
                Toast.makeText(getActivity(), "请输入货物名称", Toast.LENGTH_SHORT).show();
                return;
            }
            if (departureStation.equals("")) {
                Toast.makeText(getActivity(), "请输入发站", Toast.LENGTH_SHORT).show();
                return;
            } else if (!freightDao.hasTrainStation(departureStation)) {
                Toast.makeText(getActivity(), "发站错误，请输入有效车站", Toast.LENGTH_SHORT).show();
                return;
            }
            if (arrivalStation.equals("")) {
                Toast.makeText(getActivity(), "请输入到站", Toast.LENGTH_SHORT).show();
                return;
            } else if (!freightDao.hasTrainStation(arrivalStation)) {
                Toast.makeText(getActivity(), "到站错误，请输入有效车站", Toast.LENGTH_SHORT).show();
                return;
            }
            params.setYsfs("2");
            params.setPm(freightDao.getPingMinCode(pingmin));
            params.setHwds(Double.valueOf(cargoWeight));
            params.setFzhzzm(departureStation);
            params.setDzhzzm(arrivalStation);
            params.setFz(departureDbm);
            params.setDz(arrivalDbm);
            // Both distances are optional. They are set only when typed, so an empty field leaves
            // qhlc or shlc unset rather than zero.
            String switchDistance = switchDistanceEdit.getText().toString();
            if (!switchDistance.equals("")) {
                params.setQhlc(Integer.valueOf(switchDistance));
            }
            String deliverDistance = deliverDistanceEdit.getText().toString();
            if (!deliverDistance.equals("")) {
                params.setShlc(Integer.valueOf(deliverDistance));
            }
        } else if (railExpressRadio.isChecked()) {  //高铁快运
            // Weight and volume are checked first. The station or city checks then depend on the
            // service mode.
            String cargoWeight = cargoWeightEdit.getText().toString();
            String cargoVolume = cargoVolumeEdit.getText().toString();
            if (cargoWeight.equals("")) {
                Toast.makeText(getActivity(), "请输入货物重量", Toast.LENGTH_SHORT).show();
                return;
            } else if (cargoWeight.length() > 6) {
                Toast.makeText(getActivity(), "货物重量长度最多为6位", Toast.LENGTH_SHORT).show();
                return;
            }
            if (cargoVolume.equals("")) {
                Toast.makeText(getActivity(), "请输入货物体积", Toast.LENGTH_SHORT).show();
                return;
            }

            if (stationToStationRadio.isChecked()) {
                String departureStation = departureStationEdit.getText().toString();
                String arrivalStation = arrivalStationEdit.getText().toString();
                if (departureStation.equals("")) {
                    Toast.makeText(getActivity(), "请输入发站", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!freightDao.hasTrainStation(departureStation)) {
                    Toast.makeText(getActivity(), "发站错误，请输入有效车站", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (arrivalStation.equals("")) {
                    Toast.makeText(getActivity(), "请输入到站", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!freightDao.hasTrainStation(arrivalStation)) {
                    Toast.makeText(getActivity(), "到站错误，请输入有效车站", Toast.LENGTH_SHORT).show();
                    return;
                }
                params.setQhfs("0");
                params.setFzhzzm(departureStation);
                params.setDzhzzm(arrivalStation);
                params.setFz(departureDbm);
                params.setDz(arrivalDbm);
            } else if (doorToDoorRadio.isChecked()) {
                String departureProvince = departureProvinceButton.getText().toString();
                String departureCity = departureCityButton.getText().toString();
                String arrivalProvince = arrivalProvinceButton.getText().toString();
                String arrivalCity = arrivalCityButton.getText().toString();
                if (departureProvince.equals("")) {
                    Toast.makeText(getActivity(), "请输入发送城市", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (departureCity.equals("")) {
                    Toast.makeText(getActivity(), "请输入发送城市", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (arrivalProvince.equals("")) {
                    Toast.makeText(getActivity(), "请输入到达城市", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (arrivalCity.equals("")) {
                    Toast.makeText(getActivity(), "请输入到达城市", Toast.LENGTH_SHORT).show();
                    return;
                }
                params.setQhfs("1");
                params.setFhprov(departureProvince);
                params.setFhcity(departureCity);
                params.setShprov(arrivalProvince);
                params.setShcity(arrivalCity);
            }

            // The car type radios are read for rail express only, since the other modes never show
            // cplxLayout.
            if (firstCarTypeRadio.isChecked()) {
                params.setCplx("0");
            } else if (secondCarTypeRadio.isChecked()) {
                params.setCplx("1");
            } else if (thirdCarTypeRadio.isChecked()) {
                params.setCplx("2");
            }
            params.setHwtjC(Double.valueOf(cargoVolume));
            params.setHwds(Double.valueOf(cargoWeight));
            params.setYsfs("5");
        } else if (batchBulkRadio.isChecked()) {  //批量零散货物快运
            // Batch bulk checks run in this order: weight, departure station, arrival station,
            // goods name. The fields are otherwise filled the same way as for bulk goods.
            String pingmin = goodsNameEdit.getText().toString();
            String departureStation = departureStationEdit.getText().toString();
            String arrivalStation = arrivalStationEdit.getText().toString();
            String cargoWeight = cargoWeightEdit.getText().toString();
            if (cargoWeight.equals("")) {
                Toast.makeText(getActivity(), "请输入货物重量", Toast.LENGTH_SHORT).show();
                return;
            } else if (cargoWeight.length() > 6) {
                Toast.makeText(getActivity(), "货物重量长度最多为6位", Toast.LENGTH_SHORT).show();
                return;
            }
            if (departureStation.equals("")) {
                Toast.makeText(getActivity(), "请输入发站", Toast.LENGTH_SHORT).show();
                return;
            } else if (!freightDao.hasTrainStation(departureStation)) {
                Toast.makeText(getActivity(), "发站错误，请输入有效车站", Toast.LENGTH_SHORT).show();
                return;
            }
            if (arrivalStation.equals("")) {
                Toast.makeText(getActivity(), "请输入到站", Toast.LENGTH_SHORT).show();
                return;
            } else if (!freightDao.hasTrainStation(arrivalStation)) {
                Toast.makeText(getActivity(), "到站错误，请输入有效车站", Toast.LENGTH_SHORT).show();
                return;
            }
            if (pingmin.equals("")) {
                Toast.makeText(getActivity(), "请输入货物名称", Toast.LENGTH_SHORT).show();
                return;
            }
            params.setPm(freightDao.getPingMinCode(pingmin));
            params.setHwds(Double.valueOf(cargoWeight));
            params.setFzhzzm(departureStation);
            params.setDzhzzm(arrivalStation);
            params.setFz(departureDbm);
            params.setDz(arrivalDbm);
            String switchDistance = switchDistanceEdit.getText().toString();
            if (!switchDistance.equals("")) {
                params.setQhlc(Integer.valueOf(switchDistance));
            }
            String deliverDistance = deliverDistanceEdit.getText().toString();
            if (!deliverDistance.equals("")) {
                params.setShlc(Integer.valueOf(deliverDistance));
            }
            params.setYsfs("6");

        }

        // Every mode ends here. The only argument is the string returned by
        // requestEncoder.toJson(params).
        requestFreight("http://hyfw.95306.cn/gateway/hywx/WeixinWS/services/WeixinWS", "getJsfyTry", new String[]{requestEncoder.toJson(params)});
    }

    /**
     * Validates and fills the fields shared by whole car and container. Each failed check shows a
     * Toast and returns false before anything is written, so params stays untouched unless every
     * check passes. In order, it needs: a goods name known to the DAO, a weight of at most 6
     * characters, two stations known to the DAO, and non-empty loading and unloading place
     * buttons.
     */
    private boolean fillCommonFields(TbBusiWyfh params) {
        String pingmin = goodsNameEdit.getText().toString();
        String cargoWeight = cargoWeightEdit.getText().toString();
        String departureStation = departureStationEdit.getText().toString();
        String arrivalStation = arrivalStationEdit.getText().toString();
        String departureYard = departureSelectButton.getText().toString();
        String arrivalYard = arrivalSelectButton.getText().toString();
        if (pingmin.equals("")) {
            Toast.makeText(getActivity(), "请输入货物名称", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!freightDao.hasPingMin(pingmin)) {
            Toast.makeText(getActivity(), "没有这种货物，请重新输入货物名称", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (cargoWeight.equals("")) {
            Toast.makeText(getActivity(), "请输入货物重量", Toast.LENGTH_SHORT).show();
            return false;
        } else if (cargoWeight.length() > 6) {
            Toast.makeText(getActivity(), "货物重量长度最多为6位", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (departureStation.equals("")) {
            Toast.makeText(getActivity(), "请输入发货车站", Toast.LENGTH_SHORT).show();
            return false;

        } else if (!freightDao.hasTrainStation(departureStation)) {
            Toast.makeText(getActivity(), "发站错误，请输入有效车站", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (arrivalStation.equals("")) {
            Toast.makeText(getActivity(), "请输入到货车站", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!freightDao.hasTrainStation(arrivalStation)) {
            Toast.makeText(getActivity(), "到站错误，请输入有效车站", Toast.LENGTH_SHORT).show();
            return false;
        }
        // An empty place button means no place was chosen, or "请选择" was picked, which
        // showTransferDialog turns back into "".
        if (departureYard.equals("")) {
            Toast.makeText(getActivity(), "请选择装车地点", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (arrivalYard.equals("")) {
            Toast.makeText(getActivity(), "请选择卸车地点", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Values are written only after all checks above have passed. Each distance is set only
        // when its field is non-empty.
        params.setPm(freightDao.getPingMinCode(pingmin));
        params.setHwds(Double.valueOf(cargoWeight));
        params.setFzhzzm(departureStation);
        params.setDzhzzm(arrivalStation);
        params.setFz(departureDbm);
        params.setDz(arrivalDbm);
        String switchDistance = switchDistanceEdit.getText().toString();
        if (!switchDistance.equals("")) {
            params.setQhlc(Integer.valueOf(switchDistance));
        }
        String deliverDistance = deliverDistanceEdit.getText().toString();
        if (!deliverDistance.equals("")) {
            params.setShlc(Integer.valueOf(deliverDistance));
        }

        if (loadSideCheck.isChecked()) {
            params.setIfsmzc("1");
        } else {
            params.setIfsmzc("0");
        }
        if (unloadSideCheck.isChecked()) {
            params.setIfsmxc("1");
        } else {
            params.setIfsmxc("0");
        }
        // Both the place codes and the displayed place names are sent. A code may still be "" when
        // "铁路货场" was picked without a station suggestion having been picked.
        params.setFzyx(departureYardCode);
        params.setDzyx(arrivalYardCode);
        params.setFzyxhz(departureYard);
        params.setDzyxhz(arrivalYard);
        // Each checkbox flag is sent as the string "1" or "0", never left unset.
        if (railLoadCheck.isChecked()) {
            params.setIftlzc("1");
        } else {
            params.setIftlzc("0");
        }
        if (railUnloadCheck.isChecked()) {
            params.setIftlxc("1");
        } else {
            params.setIftlxc("0");
        }
        return true;
    }

    private void requestFreight(String url, String methodName, String[] params) {
        // Sends the encoded request and handles the reply in the callback. ErrorListener is empty,
        // so a transport error shows no dialog.
        calcWebService.getDataFromServer(url, methodName, params, new RequestWebServiceUtils.ResponesInterface() {
            @Override
            public void onResponse(String resultString) {
                // The reply must be at least eight characters long. Its first eight characters are
                // dropped before the rest is parsed as JSON.
                String freightJson = resultString.substring(8, resultString.length());
                try {
                    JSONObject jsonObject = new JSONObject(freightJson);
                    String isSuccess = jsonObject.getString("success");
                    // "0" means failure. msg is read, but the user sees a fixed network message.
                    // Any other value counts as success and requires zfy, zlc and ydqx. If one is
                    // missing, the network message is shown.
                    if (isSuccess.equals("0")) {
                        String errorMsg = jsonObject.getString("msg");
                        showResultDialog("运算结果", "网络异常请重试", false, null, null, null);
                    } else {
                        // Missing keys throw JSONException and fall into the catch below, which
                        // shows the same network message as an explicit failure.
                        String totalFee = jsonObject.getString("zfy");
                        String totalDays = jsonObject.getString("zlc");
                        String valid = jsonObject.getString("ydqx");
                        showResultDialog("运算结果", null, true, totalFee, totalDays, valid);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showResultDialog("运算结果", "网络异常请重试", false, null, null, null);
                }
            }

            @Override
            public void ErrorListener(String errorMsg) {
            }
        });
    }

    /**
     * With isSuccess true, shows fee, total distance and delivery limit in the result layout.
     * Otherwise shows msg as plain text. In the success case totalFee must be non-null.
     */
    private void showResultDialog(String title, String msg, boolean isSuccess, String totalFee, String totalDays, String valid) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (isSuccess) {
            View continerLayout = View.inflate(getActivity(), R.layout.jsjg_layout, null);
            LinearLayout day = (LinearLayout) continerLayout.findViewById(R.id.zlc_ll); // 总里程
            TextView fee = (TextView) continerLayout.findViewById(R.id.zfy_tv); //总费用
            TextView days = (TextView) continerLayout.findViewById(R.id.zlc_tv); // 总里程
            TextView validate = (TextView) continerLayout.findViewById(R.id.ydqx_tv); // 运到期限
            // An empty fee is shown as a prompt to check the input. Otherwise the fee is shown
            // with the yuan unit, so "356.5" becomes "356.5元".
            if (totalFee.equals("")) {
                fee.setText("请检查输入信息");
            } else {
                fee.setText(totalFee + "元");
            }

            days.setText(totalDays);
            validate.setText(valid);
            // The total distance row is hidden for rail express and small package. For the other
            // modes it shows totalDays.
            if (railExpressRadio.isChecked()) {
                day.setVisibility(View.GONE);
            } else if (smallPackageRadio.isChecked()) {
                day.setVisibility(View.GONE);
            }
            builder.setView(continerLayout);
        } else {
            builder.setMessage(msg);
        }
        builder.setTitle(title).setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Lists each item's QC. The dialog title decides which selection is stored, so callers must
     * pass exactly "请选择省份" or "请选择市". Picking a province clears the departure city button, so a
     * city from the old province is not kept.
     */
    private void showStationDialog(final String title, final List<XianBean> stations, final Button targetButton) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final String[] selections = new String[stations.size()];
        for (int i = 0; i < stations.size(); i++) {
            selections[i] = stations.get(i).getQC();
        }
        builder.setTitle(title).setItems(selections, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (title.equals("请选择省份")) {
                    selectedDepartureProvince = stations.get(which);
                    departureCityButton.setText("");
                } else if (title.equals("请选择市")) {
                    selectedDepartureCity = stations.get(which);
                }
                String selectedText = selections[which];
                targetButton.setText(selectedText);
            }
        });
        builder.create().show();
    }

    /**
     * Mirror of showStationDialog for the arrival side. It stores into selectedArrivalProvince or
     * selectedArrivalCity and clears the arrival city button when a province is picked.
     */
    private void showArrivalStationDialog(final String title, final List<XianBean> stations, final Button targetButton) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final String[] selections = new String[stations.size()];
        for (int i = 0; i < stations.size(); i++) {
            selections[i] = stations.get(i).getQC();
        }
        builder.setTitle(title).setItems(selections, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (title.equals("请选择省份")) {
                    selectedArrivalProvince = stations.get(which);
                    arrivalCityButton.setText("");
                } else if (title.equals("请选择市")) {
                    selectedArrivalCity = stations.get(which);
                }
                String selectedText = selections[which];
                targetButton.setText(selectedText);
            }
        });
        builder.create().show();
    }

    /**
     * The category dialog lists QC names and stores the chosen CzcxBean. Any other title lists DM
     * codes and only sets the button text. The title must match "请选择车种" exactly for the category
     * path.
     */
    private void showCarDialog(final String title, final List<CzcxBean> items, final Button targetButton) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final String[] selections = new String[items.size()];
        if (title.equals("请选择车种")) {
            for (int i = 0; i < items.size(); i++) {
                selections[i] = items.get(i).getQC();
            }
        } else {
            for (int i = 0; i < items.size(); i++) {
                selections[i] = items.get(i).getDM();
            }
        }

        builder.setTitle(title).setItems(selections, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (title.equals("请选择车种")) {
                    selectedCarCategory = items.get(which);
                }
                String selectedText = selections[which];
                targetButton.setText(selectedText);
            }
        });
        builder.create().show();
    }

    private void showTransferDialog(final String title, final List<ZhuanYunXianBean> lines, final Button targetButton) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final String[] selections = new String[lines.size() + 2];
        selections[0] = "请选择";
        selections[1] = "铁路货场";
        for (int i = 0; i < lines.size(); i++) {
            selections[i + 2] = lines.get(i).getQC();
        }
        builder.setTitle(title).setItems(selections, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The button text is set first and then compared with the fixed entries to pick
                // the branch.
                targetButton.setText(selections[which]);
                if (title.equals("请选择装车地点")) {
                    // Choosing "请选择" puts the button back to "", which fillCommonFields treats as
                    // no place chosen.
                    if (targetButton.getText().equals("请选择")) {
                        targetButton.setText("");
                    } else if (targetButton.getText().equals("铁路货场")) {
                        // "铁路货场" reuses the station code from the last departure station picked in
                        // the suggestion list, not from the typed text ("" once the text is edited).
                        departureYardCode = departureStationCode;

                    } else {
                        // Indices from 2 up map back to fetched lines by subtracting the two fixed
                        // entries. Picking item 3 reads lines.get(1).
                        departureYardCode = lines.get(which - 2).getTMISM();
                    }
                } else if (title.equals("请选择卸车地点")) {
                    if (targetButton.getText().equals("请选择")) {
                        targetButton.setText("");
                    } else if (targetButton.getText().equals("铁路货场")) {
                        // Uses the arrival station's TMISM from the last suggestion pick, which is
                        // "" if the arrival text was edited afterwards.
                        arrivalYardCode = arrivalStationCode;
                    } else {
                        arrivalYardCode = lines.get(which - 2).getTMISM();
                    }
                }
            }
        });
        builder.create().show();
    }


    /**
     * Delegates to HeightofListView.setListViewHeightBasedOnChildren for the given list.
     */
    public void fitListHeight(ListView mlistview) {
        HeightofListView.setListViewHeightBasedOnChildren(mlistview);
    }


    /**
     * Despite its name, handles station suggestion replies: it is called from searchStation with
     * the current requestTag. The parsed list exists only inside this reply and is not stored in
     * goodsMatches.
     */
    private void requestGoodsMatches(String url, String methodName, String[] params, final ListView matchesListView) {
        goodsWebService.getDataFromServer(url, methodName, params, new RequestWebServiceUtils1.ResponesInterface1() {
            @Override
            public void onResponse(String resultString) {
                // As with the fee reply, the first eight characters are dropped before JSON
                // parsing.
                String json = resultString.substring(8, resultString.length());
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // A reply whose code differs from the tag of the latest search is ignored
                    // completely, so older keystrokes cannot overwrite newer suggestions.
                    if (jsonObject.get("code").equals(requestTag)) {
                        final List<PingMinBean> stationMatches = new ArrayList<PingMinBean>();
                        if (jsonObject.get("success").equals("1")) {
                            JSONArray array = jsonObject.getJSONArray("wlfwinfolist");
                            for (int i = 0; i < array.length(); i++) {
                                PingMinBean pingMinBean = new PingMinBean();
                                JSONObject goods = array.getJSONObject(i);
                                // Each station keeps HZZM for display, plus DBM and TMISM, which a
                                // later pick copies into the request fields.
                                pingMinBean.setHZZM(goods.getString("HZZM"));
                                pingMinBean.setLJQC(goods.getString("LJQC"));
                                pingMinBean.setDBM(goods.getString("DBM"));
                                pingMinBean.setTMISM(goods.getString("TMISM"));
                                stationMatches.add(pingMinBean);
                            }
                            // The adapter is built from the matches parsed from this reply.
                            final Activity activity = getActivity();
                            // If the fragment is no longer attached, the parsed matches are
                            // dropped and the list is left as it was.
                            if (activity == null) {
                                return;
                            }
                            // The adapter is set on the UI thread. The list's visibility is not
                            // changed here, so a list that a pick has already hidden stays hidden.
                            activity.runOnUiThread(new Runnable() {
                                private PinMinAdapter adapter;

                                @Override
                                public void run() {
                                    synchronized (this) {
                                        if (stationMatches != null) {
                                            adapter = new PinMinAdapter(stationMatches, activity, true);
                                            matchesListView.setAdapter(adapter);
                                            adapter.notifyDataSetChanged();
                                            fitListHeight(matchesListView);
                                        }
                                    }
                                }
                            });
                        } else {
                            // A reply with matching code but success other than "1" hides the list.
                            matchesListView.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void ErrorListener(String errorMsg) {
            }
        });
    }


    /**
     * Fetches transfer lines for a typed station name and opens the place dialog for targetButton.
     * The same callback serves both loading and unloading, and the button's identity picks the
     * dialog title.
     */
    private void requestTransferLines(String url, String methodName, String[] params, final Button targetButton) {
        goodsWebService.getDataFromServer(url, methodName, params, new RequestWebServiceUtils1.ResponesInterface1() {
            private List<ZhuanYunXianBean> transferLines;

            @Override
            public void onResponse(String resultString) {
                // A reply that arrives after the fragment has detached is ignored, because a
                // dialog needs the activity.
                if (getActivity() == null) {
                    return;
                }
                String json = resultString.substring(8, resultString.length());
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                    // QC and TMISM are read for each line. The dialog is opened on the UI thread
                    // with the loading or unloading place title that showTransferDialog checks.
                    if (jsonObject.get("success").equals("1")) {
                        JSONArray array = jsonObject.getJSONArray("wlfwinfolist");
                        transferLines = new ArrayList<ZhuanYunXianBean>();
                        for (int i = 0; i < array.length(); i++) {
                            ZhuanYunXianBean line = new ZhuanYunXianBean();
                            JSONObject obj = array.getJSONObject(i);
                            line.setQC(obj.getString("QC"));
                            line.setTMISM(obj.getString("TMISM"));
                            transferLines.add(line);
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The title must match one of the two strings showTransferDialog
                                // checks. Otherwise a pick would set the button text but store no
                                // place code.
                                showTransferDialog(targetButton == departureSelectButton ? "请选择装车地点" : "请选择卸车地点", transferLines, targetButton);
                            }
                        });
                    } else {
                        // A reply with success other than "1" shows a long Toast instead of the
                        // dialog.
                        Toast.makeText(getActivity(), "无此车站", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void ErrorListener(String errorMsg) {
            }
        });
    }

    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
        }
    };
}
