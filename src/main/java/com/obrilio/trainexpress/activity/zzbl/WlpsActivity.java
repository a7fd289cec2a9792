/*
 * Runs a two-stage request form: the user first confirms a demand number and consignee with the
 * server, which unlocks the service checkboxes and contact fields, then fills in the rest and
 * submits. A separate SMS captcha is requested for the contact's mobile number, and a countdown
 * locks the request button after each successful send. Submitting validates every field locally,
 * checks the captcha on the server, asks for confirmation, and then posts the form as one JSON
 * string. A three-level region picker chains its lookups: each chosen item's DM code feeds the
 * request for the next level. All server calls go through RequestWebServiceUtils callbacks that
 * strip a fixed prefix and parse the rest as JSON with an isSuccess flag.
 */
package com.obrilio.trainexpress.activity.zzbl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.activity.ServerUrls;
import com.obrilio.trainexpress.domain.Provence;
import com.obrilio.trainexpress.domain.zzbl.Wlps;
import com.obrilio.trainexpress.utils.Constant;
import com.obrilio.trainexpress.utils.RequestWebServiceUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles every button click itself via onClick; the checkboxes use separate checked-change
 * listeners set up in initViews.
 */
public class WlpsActivity extends Activity implements View.OnClickListener {

    private CheckBox shsmCheckBox;
    private CheckBox ccCheckBox;
    private CheckBox smxcCheckBox;
    private CheckBox otherCheckBox;
    private Button captchaButton;
    private Button verifyButton;
    private Button resetButton;
    private LinearLayout provinceLayout;
    private LinearLayout otherLayout;
    private Button provinceButton;
    private Button cityButton;
    private Button countryButton;
    private Button submitButton;
    private Button clearButton;
    /**
     * 联系人
     */
    private EditText contactEdit;
    /**
     * 移动电话
     */
    private EditText mobileEdit;
    /**
     * 验证码
     */
    private EditText checkCodeEdit;
    /**
     * 需求号
     */
    private EditText demandNoEdit;
    /**
     * 收货人
     */
    private EditText consigneeEdit;
    /**
     * 联系人姓名
     */
    private EditText contactNameEdit;
    /**
     * 电话
     */
    private EditText phoneEdit;
    /**
     * 详细地址
     */
    private EditText detailAddressEdit;
    /**
     * 其他说明
     */
    private EditText otherNoteEdit;

    /**
     * 需求描述
     */
    private EditText remarkEdit;
    private RequestWebServiceUtils webServiceUtils;
    /**
     * 验证码倒计时对象
     */
    private CaptchaCountdown captchaTimer;
    /**
     * 对象序列化
     */
    private Gson serializer;

    /**
     * DM codes of the picked province and city (and county), set in showRegionDialog; provinceCode
     * and cityCode are the parameters for the next-level lookup, and the shsm listener blanks all
     * three when it is unchecked.
     */
    private String provinceCode, cityCode, countryCode;

    /**
     * Mirrors of the four checkbox states, kept in step by the listeners in initViews so that
     * verifyInput and submitSettings can read them without querying the views.
     */
    boolean shsmChecked, ccChecked, smxcChecked, otherChecked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wlps_layout);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so that onTick and onFinish no longer run against this activity's
        // button once it is being torn down.
        if (captchaTimer != null) {
            captchaTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 初始化页面控件
     */
    private void initViews() {
        // One timer is built here and reused: postWarnCaptcha calls start() on it after every
        // successful send, and ServerUrls.timeout sets the total lock time in milliseconds, with a
        // one-second tick.
        captchaTimer = new CaptchaCountdown(ServerUrls.timeout, 1000);
        webServiceUtils = new RequestWebServiceUtils(this);
        serializer = new Gson();
        captchaButton = (Button) findViewById(R.id.yzm_bt);
        verifyButton = (Button) findViewById(R.id.yz_bt);
        resetButton = (Button) findViewById(R.id.chongzhi_bt);
        contactEdit = (EditText) findViewById(R.id.lxr_ed);
        mobileEdit = (EditText) findViewById(R.id.jydh_ed);
        checkCodeEdit = (EditText) findViewById(R.id.yzm_ed);
        demandNoEdit = (EditText) findViewById(R.id.ydh_et);
        consigneeEdit = (EditText) findViewById(R.id.shr_et);
        provinceLayout = (LinearLayout) findViewById(R.id.ssx_ll);
        otherLayout = (LinearLayout) findViewById(R.id.qtsm_ll);
        shsmCheckBox = (CheckBox) findViewById(R.id.shsm_cb);
        ccCheckBox = (CheckBox) findViewById(R.id.cc_cb);
        smxcCheckBox = (CheckBox) findViewById(R.id.smxc_cb);
        otherCheckBox = (CheckBox) findViewById(R.id.qt_cb);

        shsmChecked = false;
        ccChecked = false;
        smxcChecked = false;
        otherChecked = false;

        // 用户验证完成前所有选项不能点
        shsmCheckBox.setClickable(false);
        ccCheckBox.setClickable(false);
        smxcCheckBox.setClickable(false);
        otherCheckBox.setClickable(false);

        // checkbox点击监听
        shsmCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The boolean is updated before the layout changes, so later reads in verifyInput
                // and submitSettings match what the user sees.
                shsmChecked = isChecked;
                if (isChecked) {
                    provinceLayout.setVisibility(View.VISIBLE);
                } else {
                    // Unchecking puts the three picker buttons back to their placeholder labels
                    // and clears the address and codes, so checking it again starts from an empty
                    // address that verifyInput will reject until it is picked anew.
                    provinceLayout.setVisibility(View.GONE);
                    provinceButton.setText("==省==");
                    cityButton.setText("==市==");
                    countryButton.setText("==区县==");
                    detailAddressEdit.setText("");
                    provinceCode = "";
                    cityCode = "";
                    countryCode = "";
                }
            }
        });
        ccCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ccChecked = isChecked;
            }
        });
        smxcCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                smxcChecked = isChecked;
            }
        });
        otherCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The note field is cleared on uncheck, so a note typed under a since-unchecked
                // box is sent as empty by submitSettings.
                otherChecked = isChecked;
                if (isChecked) {
                    otherLayout.setVisibility(View.VISIBLE);
                } else {
                    otherLayout.setVisibility(View.GONE);
                    otherNoteEdit.setText("");
                }
            }
        });
        // These views are used by the checkbox listeners above but looked up only here; this works
        // because no checkbox changes state before initViews finishes.
        contactNameEdit = (EditText) findViewById(R.id.lxrxm_ed);
        phoneEdit = (EditText) findViewById(R.id.dh_ed);
        provinceButton = (Button) findViewById(R.id.sheng_bt);
        cityButton = (Button) findViewById(R.id.shi_bt);
        countryButton = (Button) findViewById(R.id.quxian_bt);
        detailAddressEdit = (EditText) findViewById(R.id.xxdz_ed);
        otherNoteEdit = (EditText) findViewById(R.id.qtsm_ed);
        remarkEdit = (EditText) findViewById(R.id.xqsm_ed);
        submitButton = (Button) findViewById(R.id.submit_bt);
        clearButton = (Button) findViewById(R.id.clear_bt);

        captchaButton.setOnClickListener(this);
        verifyButton.setOnClickListener(this);
        provinceButton.setOnClickListener(this);
        cityButton.setOnClickListener(this);
        countryButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yzm_bt://接收验证码
                // Requesting a captcha needs only a non-empty contact and a mobile number accepted
                // by Constant.isTel; a successful send then starts the countdown in
                // postWarnCaptcha.
                if (TextUtils.isEmpty(contactEdit.getText().toString())) {
                    showToast("联系人不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mobileEdit.getText().toString())
                        || !Constant.isTel(mobileEdit.getText().toString())) {
                    showToast("移动电话格式不正确");
                    return;
                }
                requestWarnCaptcha();
                break;
            case R.id.yz_bt://验证
                // Stage one needs a demand number accepted by Constant.isYdh and a non-empty
                // consignee; only a successful requestDemandVerify unlocks the rest of the form.
                if (!Constant.isYdh(demandNoEdit.getText().toString())) {
                    showToast("请输入正确的需求号");
                    return;
                }

                if (TextUtils.isEmpty(consigneeEdit.getText().toString())) {
                    showToast("请输入收货人");
                    return;
                }

                verifyDemandNumber();
                break;
            case R.id.chongzhi_bt://重置
                // Reset returns the form to stage one but keeps the contact, mobile and captcha
                // fields. Unchecking the boxes fires their listeners only if they were checked, so
                // the address layout and labels are also reset explicitly here. Unlike clearForm,
                // it leaves the reset button visible.
                verifyButton.setClickable(true);

                demandNoEdit.setText("");
                consigneeEdit.setText("");
                shsmCheckBox.setClickable(false);
                shsmCheckBox.setChecked(false);
                ccCheckBox.setClickable(false);
                ccCheckBox.setChecked(false);
                smxcCheckBox.setClickable(false);
                smxcCheckBox.setChecked(false);
                otherCheckBox.setClickable(false);
                otherCheckBox.setChecked(false);
                contactNameEdit.setEnabled(false);
                contactNameEdit.setText("");
                phoneEdit.setText("");
                phoneEdit.setEnabled(false);
                demandNoEdit.setEnabled(true);
                consigneeEdit.setEnabled(true);
                provinceLayout.setVisibility(View.GONE);
                provinceButton.setText("==省==");
                cityButton.setText("==市==");
                countryButton.setText("==区县==");
                detailAddressEdit.setText("");
                otherLayout.setVisibility(View.GONE);
                otherNoteEdit.setText("");
                remarkEdit.setText("");
                remarkEdit.setEnabled(false);
                break;
            // The three region buttons form a cascade: the city list is requested with
            // provinceCode and the county list with cityCode, both set when an item is picked in
            // showRegionDialog.
            case R.id.sheng_bt:
                loadProvinces();
                break;
            case R.id.shi_bt:
                loadCities();
                break;
            case R.id.quxian_bt:
                loadCountries();
                break;
            case R.id.submit_bt:
                verifyInput();
                break;
            case R.id.clear_bt:
                clearForm();
                break;
            default:
                break;
        }
    }

    /**
     * 校验输入
     */
    private void verifyInput() {
        // Checks run in form order and stop at the first failure with one toast, so the user fixes
        // one field at a time. Only after every check passes is the server asked to confirm the
        // captcha.
        if (TextUtils.isEmpty(contactEdit.getText().toString())) {
            showToast("联系人不能为空");
            return;
        }

        if (!Constant.isTel(mobileEdit.getText().toString())) {
            showToast("移动电话格式不正确");
            return;
        }

        if (TextUtils.isEmpty(checkCodeEdit.getText().toString())) {
            showToast("请填写验证码");
            return;
        }

        if (!Constant.isYdh(demandNoEdit.getText().toString())) {
            showToast("请输入正确的需求号");
            return;
        }

        if (TextUtils.isEmpty(consigneeEdit.getText().toString())) {
            showToast("请输入收货人");
            return;
        }

        if (TextUtils.isEmpty(contactNameEdit.getText().toString())) {
            showToast("请输入联系人姓名");
            return;
        }

        // The phone field accepts either format: a value passing Constant.isGH or Constant.isTel
        // is accepted, and only one failing both is rejected.
        if (!(Constant.isGH(phoneEdit.getText().toString())) && !(Constant.isTel(phoneEdit.getText().toString()))) {
            showToast("请输入正确电话");
            return;
        }

        if (otherChecked && TextUtils.isEmpty(otherNoteEdit.getText().toString())) {
            showToast("请输入其它说明");
            return;
        }

        if (otherChecked && TextUtils.isEmpty(otherNoteEdit.getText().toString())) {
            showToast("请输入其它说明");
            return;
        }

        // A region counts as unpicked while its button still shows the placeholder label, which
        // showRegionDialog replaces with the chosen name; these checks apply only when the shsm
        // box is ticked.
        if (shsmChecked) {
            if (provinceButton.getText().toString().equals("==省==")) {
                showToast("请选择省份");
                return;
            }
            if (cityButton.getText().toString().equals("==市==")) {
                showToast("请选择市");
                return;
            }
            if (countryButton.getText().toString().equals("==区县==")) {
                showToast("请选择区县");
                return;
            }
            if (TextUtils.isEmpty(detailAddressEdit.getText().toString())) {
                showToast("请输入详细地址");
                return;
            }
        }

        // The captcha check sends the mobile number, the typed code and the fixed module tag, in
        // that order.
        String[] strings = {mobileEdit.getText().toString(), checkCodeEdit.getText().toString(), "wlps"};
        checkCaptcha(ServerUrls.zzblCommonServiceUrl, "checkCapthaCode", strings);
    }

    /**
     * 校验验证码
     */
    private void checkCaptcha(String url, String method, String[] params) {
        // On success this does not save anything itself; it shows a confirmation dialog, and only
        // its positive button calls submitSettings, so Cancel leaves the form untouched.
        webServiceUtils.getDataFromServer(url, method, params, new RequestWebServiceUtils.ResponesInterface() {

            @Override
            public void onResponse(String result) {
                // Drops the first eight characters of the reply; the rest must parse as a JSON
                // object, or the JSONException branch below shows the network-failure toast.
                String resultStr = result.substring(8, result.length());
                try {
                    JSONObject jsonObject = new JSONObject(resultStr);
                    // A missing isSuccess key throws JSONException and lands in the catch below.
                    boolean isOK = (boolean) jsonObject.get("isSuccess");
                    if (isOK) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(WlpsActivity.this);
                        builder.setMessage("验证码正确，确认保存设置吗？");
                        builder.setTitle("信息提示");
                        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                submitSettings();
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();

                    } else {
                        Toast.makeText(WlpsActivity.this, "验证失败", Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    // A reply that cannot be parsed is reported to the user the same way as a
                    // transport error.
                    e.printStackTrace();
                    Toast.makeText(WlpsActivity.this, "网络连接失败", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void ErrorListener(String result) {
                Toast.makeText(WlpsActivity.this, "网络连接失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 提交配置
     */
    private void submitSettings() {
        // Builds the request body from the current view contents at the moment the dialog is
        // confirmed, not from values captured when the captcha was checked.
        Wlps wlps = new Wlps();
        wlps.setRealpeople(contactEdit.getText().toString());
        wlps.setMobile(mobileEdit.getText().toString());
        wlps.setCheckCode(checkCodeEdit.getText().toString());
        wlps.setModuleType("wlps");
        // Each checkbox becomes a string flag: "1" when ticked, "0" otherwise, for example shsm
        // ticked and the others not gives ifby "1" and ifxxfw, ifzx and ifqt "0".
        if (shsmChecked) {
            wlps.setIfby("1");
        } else {
            wlps.setIfby("0");
        }
        if (ccChecked) {
            wlps.setIfxxfw("1");
        } else {
            wlps.setIfxxfw("0");
        }
        if (smxcChecked) {
            wlps.setIfzx("1");
        } else {
            wlps.setIfzx("0");
        }
        if (otherChecked) {
            wlps.setIfqt("1");
        } else {
            wlps.setIfqt("0");
        }
        wlps.setYdid(demandNoEdit.getText().toString());
        wlps.setShdwmc(consigneeEdit.getText().toString());
        wlps.setLxrname(contactNameEdit.getText().toString());
        wlps.setMobilePhone(phoneEdit.getText().toString());
        // The address is sent as the names shown on the picker buttons rather than the stored DM
        // codes, and is filled in only when the shsm box is ticked; otherwise those setters are
        // never called.
        if (shsmChecked) {
            wlps.setSheng(provinceButton.getText().toString());
            wlps.setCity(cityButton.getText().toString());
            wlps.setCountry(countryButton.getText().toString());
            wlps.setDetailAdress(detailAddressEdit.getText().toString());
        }
        wlps.setQtmemo(otherNoteEdit.getText().toString());
        wlps.setBz(remarkEdit.getText().toString());
        // The single parameter is the string serializer.toJson returns for wlps.
        String[] strings = {serializer.toJson(wlps)};
        requestSave(ServerUrls.wlPsServiceUrl, "submit", strings);
    }

    /**
     * 保存配置
     */
    private void requestSave(String url, String method, String[] params) {
        // Reports the outcome only with a toast; on failure the server's own message field is
        // shown, and the form is not cleared either way.
        webServiceUtils.getDataFromServer(url, method, params, new RequestWebServiceUtils.ResponesInterface() {

            @Override
            public void onResponse(String result) {
                String resultStr = result.substring(8, result.length());
                try {
                    JSONObject jsonObject = new JSONObject(resultStr);

                    boolean isOK = (boolean) jsonObject.get("isSuccess");
                    if (isOK) {
                        showToast("保存成功");
                    } else {
                        // If the reply has no message key, get throws JSONException and the
                        // generic network-failure toast appears instead.
                        Toast.makeText(WlpsActivity.this, jsonObject.get("message").toString(), Toast.LENGTH_SHORT)
                                .show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(WlpsActivity.this, "网络连接失败", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void ErrorListener(String result) {
                Toast.makeText(WlpsActivity.this, "网络连接失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 加载省列表
     */
    private void loadProvinces() {
        // The province list needs no arguments, so a null parameter array is passed.
        String[] params = null;
        loadRegionList(ServerUrls.zzblCommonServiceUrl, "getAllProvinceInfo",
                "1", params, provinceButton);
    }

    /**
     * 加载市列表
     */
    private void loadCities() {
        // The city request takes the code of the province last picked.
        String[] params = {provinceCode};
        loadRegionList(ServerUrls.zzblCommonServiceUrl, "getCitysByProvdm",
                "2", params, cityButton);
    }

    /**
     * 加载区县列表
     */
    private void loadCountries() {
        String[] params = {cityCode};
        loadRegionList(ServerUrls.zzblCommonServiceUrl, "getCountryByCitydm",
                "3", params, countryButton);
    }

    /**
     * 加载区域设置列表
     */
    private void loadRegionList(String url, String method, final String regionLevel, String[] params,
                                final Button targetButton) {
        // Shared loader for all three levels: regionLevel ("1" province, "2" city, "3" county) is
        // passed through to showRegionDialog to choose the title and which code field a pick
        // updates, and targetButton receives the chosen name.
        webServiceUtils.getDataFromServer(url, method, params, new RequestWebServiceUtils.ResponesInterface() {

            @Override
            public void onResponse(String result) {
                String resultStr = result.substring(8, result.length());
                try {
                    JSONObject jsonObject = new JSONObject(resultStr);
                    boolean isOK = (boolean) jsonObject.get("isSuccess");
                    if (isOK) {
                        // Each array entry must carry a QC display name and a DM code; if any
                        // entry lacks either, getString throws and no dialog is shown.
                        JSONArray jsonArray = jsonObject.getJSONArray("object");
                        List<Provence> provinces = new ArrayList<Provence>();

                        for (int i = 0; i < jsonArray.length(); i++) {
                            Provence provence = new Provence();
                            JSONObject objectAss = jsonArray.getJSONObject(i);
                            provence.setQC(objectAss.getString("QC"));
                            provence.setDM(objectAss.getString("DM"));
                            provinces.add(provence);
                        }
                        showRegionDialog(regionLevel, provinces, targetButton);
                    } else {
                        Toast.makeText(WlpsActivity.this, jsonObject.get("message").toString(), Toast.LENGTH_SHORT)
                                .show();
                    }
                } catch (JSONException e) {
                    // Here a parse failure is only logged, so the user sees no dialog and no
                    // message.
                    e.printStackTrace();
                }

            }

            @Override
            public void ErrorListener(String result) {
                Toast.makeText(WlpsActivity.this, "网络连接失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 验证码请求
     */
    private void requestWarnCaptcha() {
        // The captcha request sends the contact name, the mobile number and the fixed module tag.
        String[] strings = {contactEdit.getText().toString(), mobileEdit.getText().toString(), "wlps"};
        postWarnCaptcha(ServerUrls.zzblCommonServiceUrl, "sendWarnSettingCaptcha", strings);
    }

    /**
     * 用户验证
     */
    private void verifyDemandNumber() {
        // Sends the demand number and consignee; the reply decides whether stage two unlocks.
        String[] strings = {demandNoEdit.getText().toString(), consigneeEdit.getText().toString()};
        requestDemandVerify(ServerUrls.wlPsServiceUrl, "ydDataVerify", strings);
    }

    /**
     * 验证需求号
     */
    private void requestDemandVerify(String url, String method, String[] params) {
        webServiceUtils.getDataFromServer(url, method, params, new RequestWebServiceUtils.ResponesInterface() {

            @Override
            public void onResponse(String result) {
                String resultStr = result.substring(8, result.length());
                try {
                    JSONObject jsonObject = new JSONObject(resultStr);

                    boolean isOK = (boolean) jsonObject.get("isSuccess");
                    if (isOK) {
                        Toast.makeText(WlpsActivity.this, "验证通过", Toast.LENGTH_LONG).show();
                        // On success the stage-one inputs are frozen and the stage-two controls
                        // enabled, so the verified number cannot be changed without Reset or
                        // Clear, which reverse exactly these steps.
                        verifyButton.setClickable(false);
                        demandNoEdit.setEnabled(false);
                        consigneeEdit.setEnabled(false);
                        resetButton.setVisibility(View.VISIBLE);
                        shsmCheckBox.setClickable(true);
                        ccCheckBox.setClickable(true);
                        smxcCheckBox.setClickable(true);
                        otherCheckBox.setClickable(true);
                        contactNameEdit.setEnabled(true);
                        phoneEdit.setEnabled(true);
                        remarkEdit.setEnabled(true);

                    } else {
                        Toast.makeText(WlpsActivity.this, jsonObject.get("message").toString(), Toast.LENGTH_SHORT)
                                .show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void ErrorListener(String result) {
                Toast.makeText(WlpsActivity.this, "网络连接失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 定时修改验证码按钮
     */
    class CaptchaCountdown extends CountDownTimer {
        /**
         * millisInFuture is the total lock time and countDownInterval the tick period, both in
         * milliseconds.
         */
        public CaptchaCountdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Recolours and disables the button on every tick; the label is whole seconds left by
            // integer division, for example 59500 ms shows 59.
            captchaButton.setBackgroundColor(Color.parseColor("#B6B6D8"));
            captchaButton.setClickable(false);
            captchaButton.setText(millisUntilFinished / 1000 + "秒后可重新获取");
        }

        @Override
        public void onFinish() {
            // Restores the label, clickability and colour that onTick changed, so a new captcha
            // can be requested.
            captchaButton.setText("重新获取验证码");
            captchaButton.setClickable(true);
            captchaButton.setBackgroundColor(Color.parseColor("#1B707C"));
        }
    }

    /**
     * Starts the countdown only when the server confirms the SMS was sent; a failed send leaves
     * the button usable at once.
     */
    private void postWarnCaptcha(String url, String method, String[] params) {
        webServiceUtils.getDataFromServer(url, method, params, new RequestWebServiceUtils.ResponesInterface() {

            @Override
            public void onResponse(String result) {
                String resultStr = result.substring(8, result.length());
                try {
                    JSONObject jsonObject = new JSONObject(resultStr);

                    boolean isOK = (boolean) jsonObject.get("isSuccess");
                    if (isOK) {
                        Toast.makeText(WlpsActivity.this, "请查看短信验证码", Toast.LENGTH_LONG).show();
                        // Calling start on the same timer again restarts the full countdown.
                        captchaTimer.start();
                    } else {
                        Toast.makeText(WlpsActivity.this, jsonObject.get("message").toString(), Toast.LENGTH_LONG)
                                .show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void ErrorListener(String result) {
                Toast.makeText(WlpsActivity.this, "网络连接失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 显示区域设置弹出对话框
     */
    private void showRegionDialog(final String regionLevel, final List<Provence> provinces, final Button targetButton) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Item labels are the QC names in list order, so the index the dialog reports also indexes
        // provinces for the matching DM code.
        final String[] items = new String[provinces.size()];
        for (int i = 0; i < provinces.size(); i++) {
            items[i] = provinces.get(i).getQC();
        }
        // A level other than "1", "2" or "3" gets no title; the list is still shown.
        if (regionLevel.equals("1")) {
            builder.setTitle("请选择省份");
        } else if (regionLevel.equals("2")) {
            builder.setTitle("请选择市");
        } else if (regionLevel.equals("3")) {
            builder.setTitle("请选择区县");
        }

        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Picking a province resets the city and county labels, and picking a city resets
                // the county label, so verifyInput rejects the form until the lower levels are
                // chosen again for the new parent.
                targetButton.setText(items[which]);
                if (regionLevel.equals("1")) {
                    provinceCode = provinces.get(which).getDM();
                    cityButton.setText("==市==");
                    countryButton.setText("==区县==");
                } else if (regionLevel.equals("2")) {
                    cityCode = provinces.get(which).getDM();
                    countryButton.setText("==区县==");
                } else if (regionLevel.equals("3")) {
                    countryCode = provinces.get(which).getDM();
                }
            }
        });
        builder.create().show();

    }

    /**
     * 清空输入框
     */
    private void clearForm() {
        // Unlike Reset, this also empties the contact, mobile and captcha fields and hides the
        // reset button, returning the form to its state after onCreate.
        contactEdit.setText("");
        mobileEdit.setText("");
        consigneeEdit.setText("");
        demandNoEdit.setText("");
        checkCodeEdit.setText("");
        contactNameEdit.setText("");
        contactNameEdit.setEnabled(false);
        phoneEdit.setText("");
        phoneEdit.setEnabled(false);
        shsmCheckBox.setClickable(false);
        shsmCheckBox.setChecked(false);
        ccCheckBox.setClickable(false);
        ccCheckBox.setChecked(false);
        smxcCheckBox.setClickable(false);
        smxcCheckBox.setChecked(false);
        otherCheckBox.setClickable(false);
        otherCheckBox.setChecked(false);
        provinceButton.setText("==省==");
        cityButton.setText("==市==");
        countryButton.setText("==区县==");
        provinceLayout.setVisibility(View.GONE);
        otherLayout.setVisibility(View.GONE);
        detailAddressEdit.setText("");
        otherNoteEdit.setText("");
        remarkEdit.setText("");
        remarkEdit.setEnabled(false);

        demandNoEdit.setEnabled(true);
        consigneeEdit.setEnabled(true);
        verifyButton.setClickable(true);
        // The reset button is shown again only by a successful requestDemandVerify.
        resetButton.setVisibility(View.GONE);
    }

    /**
     * 显示提示框
     */
    public void showToast(String msg) {
        // Short toast used for local validation messages and the save-success notice.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
