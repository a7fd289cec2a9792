/*
 * Runs a three-step screen for an online goods-collection receipt, driven by button clicks. The
 * query button validates the waybill number, a password of six or more characters and a locally
 * drawn captcha, then calls queryYdInfo. On success it reveals the second panel, shows the
 * handler's name and ID number, and keeps ydNum, blFlag, uuid and the handler's details in fields.
 * The code button starts a countdown and requests a phone code; the confirm button checks that
 * code and reveals the third panel on success. The receipt button then submits the pickup person's
 * details. All four requests use one service URL, strip an eight-character prefix from each reply
 * and read its isSuccess flag, and the last three depend on fields set by a successful query.
 */
package com.obrilio.trainexpress.activity.certificate;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.activity.ServerUrls;
import com.obrilio.trainexpress.domain.goodscertificate.YdInfo;
import com.obrilio.trainexpress.utils.Code;
import com.obrilio.trainexpress.utils.Constant;
import com.obrilio.trainexpress.utils.RequestWebServiceUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在线电子领货凭证 页面
 */
public class GoodsCertificateActivity extends Activity implements View.OnClickListener {

    private EditText ydNumEdit;
    private EditText pswEdit;
    private Button queryButton;

    private TextView jbrNameText;
    private TextView idNumText;

    private Button getCodeButton;
    private EditText mobileCodeEdit;
    private Button confirmButton;
    private Button lhpzButton;
    private Button brlhButton;

    private EditText thrNameEdit;
    private EditText thrIdNumEdit;
    private EditText thrPhoneEdit;
    private ImageView codeImage;
    private EditText identifyCodeEdit;
    /**
     * Lower-cased text of the captcha currently shown in codeImage. Input is compared
     * case-insensitively, so typing "AbC1" matches a stored "abc1".
     */
    private String expectedCode;

    private SendCodeTimer sendCodeTimer;
    private LinearLayout divTwo;
    private LinearLayout divThree;

    private String savedThrName;  // 查询得到的经办人姓名,用来填入提货人信息
    private String savedThrIdNum;  // 查询得到的经办人身份证号码,用来填入提货人信息
    private String savedThrPhone;  // 查询得到的经办人手机号码,用来填入提货人信息

    /**
     * Set from the waybill number of the last successful query, so the phone-code and receipt
     * requests send it together with that query's uuid.
     */
    private String ydNum;
    /**
     * Taken from the last successful query's YdInfo and sent unchanged as the middle parameter of
     * the send-code request.
     */
    private String blFlag;
    private String mobileCode; // 手机验证码
    /**
     * Taken from the last successful query and sent as the last parameter of the send-code,
     * check-code and receipt requests. Like ydNum and blFlag, it is null until a query succeeds.
     */
    private String uuid;

    private Gson jsonParser;
    private RequestWebServiceUtils webServiceUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.googscertificate_activity);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so onTick and onFinish no longer touch the button once the activity
        // is gone. The timer is non-null because initViews creates it during onCreate.
        sendCodeTimer.cancel();
        super.onDestroy();
    }

    private void initViews() {
        // ServerUrls.timeout is the total countdown length in milliseconds, and 1000 is the tick
        // interval, so the button label updates about once per second.
        sendCodeTimer = new SendCodeTimer(ServerUrls.timeout, 1000);
        jsonParser = new Gson();
        webServiceUtils = new RequestWebServiceUtils(this);
        ydNumEdit = findViewById(R.id.ydnum_et);
        pswEdit = findViewById(R.id.psw_et);
        queryButton = findViewById(R.id.blcx_bt);
        jbrNameText = findViewById(R.id.jbrname_tv);
        idNumText = findViewById(R.id.idnum_tv);
        getCodeButton = findViewById(R.id.yzm_bt);
        mobileCodeEdit = findViewById(R.id.yzmnum_et);
        confirmButton = findViewById(R.id.qd_bt);
        thrNameEdit = findViewById(R.id.thrname_et);
        thrIdNumEdit = findViewById(R.id.thridnum_et);
        thrPhoneEdit = findViewById(R.id.thrphonenum_et);
        lhpzButton = findViewById(R.id.yllhpz_bt);
        brlhButton = findViewById(R.id.brlh_bt);
        divTwo = findViewById(R.id.div_two);
        divThree = findViewById(R.id.div_three);

        queryButton.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        lhpzButton.setOnClickListener(this);
        brlhButton.setOnClickListener(this);

        codeImage = findViewById(R.id.iv_showCode);
        // The first captcha is drawn here, and its code is read straight after, lower-cased, into
        // expectedCode.
        codeImage.setImageBitmap(Code.getInstance().createBitmap());
        expectedCode = Code.getInstance().getCode().toLowerCase();
        codeImage.setOnClickListener(this);
        identifyCodeEdit = findViewById(R.id.identify_code_et);


    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            // 查询运单信息
            case R.id.blcx_bt:

                String num = ydNumEdit.getText().toString();
                String psw = pswEdit.getText().toString();
                String identifyCode = identifyCodeEdit.getText().toString();


                // Checks run in order and stop at the first failure: waybill format, then a
                // password of at least six characters ("12345" fails, "123456" passes), then a
                // non-empty captcha, then a captcha match.
                if (!Constant.isYdh(num)) {
                    showToast("请输入正确的运单号");
                    return;
                } else if (psw.length() < 6) {
                    showToast("请输入正确的密码");
                    return;
                } else if (identifyCodeEdit.getText().toString().equals("")) {
                    showToast("请输入验证码");
                } else if (!identifyCode.equalsIgnoreCase(expectedCode)) {
                    showToast("请输入正确验证码");
                    //输入有误重新生成验证码

                    codeImage.setImageBitmap(Code.getInstance().createBitmap());
                    expectedCode = Code.getInstance().getCode().toLowerCase();

                } else {
                    // Only the number and password go to the server; the captcha is checked
                    // locally and never sent.
                    String[] params = {num, psw};
                    requestQueryYdInfo(ServerUrls.dyDzLhPzServiceUrl, "queryYdInfo", params);
                    // Drawing a fresh captcha and emptying the box after each sent query means one
                    // captcha allows only one query.
                    codeImage.setImageBitmap(Code.getInstance().createBitmap());
                    expectedCode = Code.getInstance().getCode().toLowerCase();
                    identifyCodeEdit.setText("");
                }
                break;

            // 发送到手机验证码
            case R.id.yzm_bt:
                // The countdown starts before the request is sent and runs its full length whether
                // or not the server reports success.
                sendCodeTimer.start();
                sendMobileCode();
                break;

            // 核对手机验证码
            case R.id.qd_bt:
                // The code is stored in the field so checkMobileCode can send it. It is stored
                // even when empty, though no request goes out in that case.
                mobileCode = mobileCodeEdit.getText().toString();
                if (mobileCodeEdit.getText().toString().equals("")) {

                    showToast("请输入手机 验证码");
                } else {
                    checkMobileCode();
                }
                break;

            // 领货凭证
            case R.id.yllhpz_bt:
                // Checks stop at the first failure: a non-empty name, then the ID number format,
                // then the phone format, the last two via Constant.
                if (TextUtils.isEmpty(thrNameEdit.getText().toString())) {
                    showToast("请输入提货人姓名");
                } else if (!Constant.isId(thrIdNumEdit.getText().toString())) {
                    showToast("请输入正确提货人身份证号");
                } else if (!Constant.isTel(thrPhoneEdit.getText().toString())) {
                    showToast("请输入正确的手机号");
                } else {
                    submitReceiptCheck();
                }
                break;

            // 用查询得到的经办人信息填写提货人编辑框
            case R.id.brlh_bt:
                // Only non-null saved values are copied, so a box whose value was absent from the
                // query keeps whatever the user typed. Before any query, nothing changes.
                if (savedThrName != null) {
                    thrNameEdit.setText(savedThrName);
                }
                if (savedThrIdNum != null) {
                    thrIdNumEdit.setText(savedThrIdNum);
                }
                if (savedThrPhone != null) {
                    thrPhoneEdit.setText(savedThrPhone);
                }
                break;

            // 重新生成验证码
            case R.id.iv_showCode:
                codeImage.setImageBitmap(Code.getInstance().createBitmap());
                expectedCode = Code.getInstance().getCode().toLowerCase();
                break;
        }
    }

    /**
     * 领货凭证校验更新接口
     */
    private void submitReceiptCheck() {

        // Parameter order is waybill number, name, ID number, phone, uuid. ydNum and uuid come
        // from the last successful query, not from the screen.
        String[] params = {ydNum, thrNameEdit.getText().toString(), thrIdNumEdit.getText().toString(), thrPhoneEdit.getText().toString(), uuid};
        requestUpdateReceiptCheck(ServerUrls.dyDzLhPzServiceUrl, "updateReceiptCheckID", params);

    }

    /**
     * 请求更新领货凭证接口
     *
     * @param nameSpace
     * @param methodName
     * @param params
     */
    private void requestUpdateReceiptCheck(String nameSpace, String methodName, String[] params) {
        webServiceUtils.getDataFromServer(nameSpace, methodName, params, new RequestWebServiceUtils.ResponesInterface() {
            @Override
            public void onResponse(String response) {
                // Drops the first eight characters of the reply and parses the rest as JSON. A
                // reply shorter than eight characters makes substring throw
                // StringIndexOutOfBoundsException, which the JSONException handler does not catch.
                String res = response.substring(8, response.length());
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    // The cast needs isSuccess to be a JSON boolean, or it throws
                    // ClassCastException; a missing key throws JSONException, which is reported
                    // as a connection failure.
                    boolean isSuccess = (boolean) jsonObject.get("isSuccess");
                    // A false isSuccess shows the same toast as a parse error.
                    if (isSuccess) {
                        Toast.makeText(GoodsCertificateActivity.this, "预留领货凭证成功", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(GoodsCertificateActivity.this, "网络连接失败", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(GoodsCertificateActivity.this, "网络连接失败", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void ErrorListener(String error) {

            }
        });
    }

    /**
     * 校验手机验证码
     */
    private void checkMobileCode() {

        // Sends the waybill number and uuid from the last successful query, together with the code
        // typed at click time.
        String[] params = {ydNum, mobileCode, uuid};
        requestCheckMobileCode(ServerUrls.dyDzLhPzServiceUrl, "checkMobileCode", params);

    }

    /**
     * 请求校验手机验证码
     *
     * @param nameSpace
     * @param methodName
     * @param params
     */
    private void requestCheckMobileCode(String nameSpace, String methodName, String[] params) {

        webServiceUtils.getDataFromServer(nameSpace, methodName, params, new RequestWebServiceUtils.ResponesInterface() {
            @Override
            public void onResponse(String response) {
                String res = response.substring(8, response.length());
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    boolean isSuccess = (boolean) jsonObject.get("isSuccess");
                    // Success reveals divThree; nothing in this class hides it again.
                    if (isSuccess) {
                        divThree.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(GoodsCertificateActivity.this, "请输入正确验证码", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(GoodsCertificateActivity.this, "网络连接失败", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void ErrorListener(String error) {

            }
        });

    }

    /**
     * 发送手机验证码
     */
    private void sendMobileCode() {
        // blFlag and uuid come from the last successful query; both are null before one has
        // succeeded.
        String[] params = {ydNum, blFlag, uuid};
        requestSendMobileCode(ServerUrls.dyDzLhPzServiceUrl, "sendMobileCheckNo", params);

    }

    /**
     * 请求发送手机验证码
     *
     * @param nameSpace
     * @param methodName
     * @param params
     */
    private void requestSendMobileCode(String nameSpace, String methodName, String[] params) {

        webServiceUtils.getDataFromServer(nameSpace, methodName, params, new RequestWebServiceUtils.ResponesInterface() {
            @Override
            public void onResponse(String response) {
                String res = response.substring(8, response.length());
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    boolean isSuccess = (boolean) jsonObject.get("isSuccess");
                    if (isSuccess) {
                        Toast.makeText(GoodsCertificateActivity.this, "验证码已发送", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(GoodsCertificateActivity.this, "网络连接失败", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(GoodsCertificateActivity.this, "网络连接失败", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void ErrorListener(String error) {

            }
        });
    }

    /**
     * 查询运单信息接口
     */
    private void requestQueryYdInfo(String nameSpace, String methodName, String[] params) {

        webServiceUtils.getDataFromServer(nameSpace, methodName, params, new RequestWebServiceUtils.ResponesInterface() {
            @Override
            public void onResponse(String response) {

                // Removes the same eight-character prefix as the other three requests.
                String res = response.substring(8, response.length());
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    boolean isSuccess = (boolean) jsonObject.get("isSuccess");
                    if (isSuccess) {
                        // The panel is shown before "object" is read, so a missing key still
                        // leaves it visible while the failure toast appears.
                        divTwo.setVisibility(View.VISIBLE);
                        String results = jsonObject.getString("object");

                        // Gson maps the JSON text under "object" into a YdInfo, whose getters feed
                        // both the labels and the saved fields below.
                        YdInfo ydInfo = jsonParser.fromJson(results, YdInfo.class);

                        // A field missing from this result clears its text on screen.
                        if (ydInfo.getLhpzJbrxm() != null) {
                            jbrNameText.setText(ydInfo.getLhpzJbrxm());

                        } else {
                            jbrNameText.setText("");
                        }
                        if (ydInfo.getLhpzJbrsfzhm() != null) {
                            idNumText.setText(ydInfo.getLhpzJbrsfzhm());
                        } else {
                            idNumText.setText("");
                        }

                        // The three saved values back the fill-in button, while blFlag, uuid and
                        // ydNum go into the send-code, check-code and receipt requests.
                        savedThrName = ydInfo.getLhpzJbrxm();
                        savedThrIdNum = ydInfo.getLhpzJbrsfzhm();
                        savedThrPhone = ydInfo.getLhpzJbrsj();
                        blFlag = ydInfo.getBlFlag();
                        uuid = ydInfo.getUuid();
                        // params[0] is the waybill number because the query branch builds params
                        // as {num, psw}. It is copied only on success, so a failed query keeps the
                        // previous number.
                        ydNum = params[0];


                    } else {
                        Toast.makeText(GoodsCertificateActivity.this, "网络连接失败", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(GoodsCertificateActivity.this, "网络连接失败", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void ErrorListener(String error) {

            }
        });


    }


    /**
     * Short toast used for input errors; server results use Toast.LENGTH_LONG instead.
     */
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 获取验证码按钮的倒计时
     */

    class SendCodeTimer extends CountDownTimer {

        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Runs about once per interval. Integer division floors the remaining time, so 59500 ms
         * left shows as 59, and the button stays unclickable throughout.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            getCodeButton.setBackgroundColor(Color.parseColor("#B6B6D8"));
            getCodeButton.setClickable(false);
            getCodeButton.setText((millisUntilFinished / 1000) + "秒后可重新获取");

        }

        /**
         * Restores the label, clickability and colour that onTick changed, so the code can be
         * requested again.
         */
        @Override
        public void onFinish() {
            getCodeButton.setText("重新获取验证码");
            getCodeButton.setClickable(true);
            getCodeButton.setBackgroundColor(Color.parseColor("#1B707C"));
        }
    }
}
