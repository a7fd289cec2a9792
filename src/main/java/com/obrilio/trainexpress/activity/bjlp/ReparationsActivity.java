/*
 * Shows a compensation notice passed in as a PcyqsBean and lets the user submit a satisfaction
 * score plus optional mailing details. onCreate fills the read-only notice views from the bean,
 * some with red spans, and when the bean's ifcommit flag is "1" it asks the server for the earlier
 * submission; that reply refills and locks the form. onClick either validates and posts a
 * UserInfoBean as JSON or requests related documents. Every server call goes through requestData,
 * whose one callback branches on the action name. The satisfaction field is shared: the rating bar
 * listener writes it and the commit path reads it.
 */
package com.obrilio.trainexpress.activity.bjlp;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.activity.BaseActivity;
import com.obrilio.trainexpress.activity.bjlp.bean.PcyqsBean;
import com.obrilio.trainexpress.activity.bjlp.bean.UserInfoBean;
import com.obrilio.trainexpress.utils.MyUtils;
import com.obrilio.trainexpress.utils.RequestWebServiceUtils;
import com.obrilio.trainexpress.utils.TextUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 赔偿页面
 */
public class ReparationsActivity extends BaseActivity implements View.OnClickListener, RatingBar.OnRatingBarChangeListener {
    private android.widget.RadioButton yesRadio, noRadio;
    private EditText recipientNameField, recipientPhoneField, mailAddressField, postCodeField;
    private RelativeLayout addressLayout;
    private RadioGroup satisfactionGroup;
    private RadioButton verySatisfiedRadio, satisfiedRadio, passableRadio, dissatisfiedRadio;
    /**
     * Sent with each submission. It stays "5" until the rating bar reports a change, and then
     * holds the whole-number part of the rating.
     */
    private String satisfaction = "5";//满意度
    private RatingBar satisfactionBar;
    /**
     * Taken from the launching intent and read by most of onCreate and by every request, so it
     * must be present; its getters are called with no null checks.
     */
    private PcyqsBean pcyqsBean;
    private TextView contentText, desireUnitText, bankText, accountText, financeNoticeText, stationText;
    private TextView dateText, sealText, tipText;

    private TextView tab2Text, tab3Text, tab4Text;

    private RequestWebServiceUtils requestUtils;
    private Gson jsonConverter;
    /**
     * Kept as a field so the query reply can relabel and disable it.
     */
    private Button commitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reparations_layout);

        pcyqsBean = (PcyqsBean) getIntent().getSerializableExtra("pcyqsBean");
        requestUtils = new RequestWebServiceUtils(this);
        jsonConverter = new Gson();

        satisfactionGroup = (RadioGroup) findViewById(R.id.sfyj_rg);

        commitButton = (Button) findViewById(R.id.commit_bt);
        commitButton.setOnClickListener(this);

        yesRadio = (RadioButton) findViewById(R.id.yes_rb);
        noRadio = (RadioButton) findViewById(R.id.no_rb);

        tab2Text = (TextView) findViewById(R.id.yd2_tv);
        tab3Text = (TextView) findViewById(R.id.yd3_tv);
        tab4Text = (TextView) findViewById(R.id.yd4_tv);
        tab2Text.setOnClickListener(this);
        tab3Text.setOnClickListener(this);
        tab4Text.setOnClickListener(this);

        addressLayout = (RelativeLayout) findViewById(R.id.dzxx_rl);

        recipientNameField = (EditText) findViewById(R.id.sjrxm_et);
        recipientPhoneField = (EditText) findViewById(R.id.sjrdh_et);
        mailAddressField = (EditText) findViewById(R.id.yjdz_et);
        postCodeField = (EditText) findViewById(R.id.yzbm_et);

        tipText = (TextView) findViewById(R.id.wxts_tv);

        verySatisfiedRadio = (RadioButton) findViewById(R.id.fcmy_rb);
        satisfiedRadio = (RadioButton) findViewById(R.id.my_rb);
        passableRadio = (RadioButton) findViewById(R.id.bjmy_rb);
        dissatisfiedRadio = (RadioButton) findViewById(R.id.bmy_rb);

        satisfactionBar = (RatingBar) findViewById(R.id.ratingBar);

        contentText = (TextView) findViewById(R.id.content_tv);
        TextUtil.setText2(pcyqsBean, contentText);

        // Registered after the views are bound. Any later setRating, including the one in the
        // query reply, passes through onRatingChanged and updates satisfaction.
        satisfactionBar.setOnRatingBarChangeListener(this);

        desireUnitText = (TextView) findViewById(R.id.hzmz_tv);
        bankText = (TextView) findViewById(R.id.khyh_tv);
        accountText = (TextView) findViewById(R.id.yhzh_tv);
        financeNoticeText = (TextView) findViewById(R.id.tzs2_tv);
        stationText = (TextView) findViewById(R.id.tljrq_tv);
        dateText = (TextView) findViewById(R.id.riqi_tv);
        sealText = (TextView) findViewById(R.id.caoshong_tv);

        desireUnitText.setText(pcyqsBean.getDesireunit());
        bankText.setText(pcyqsBean.getDesirebank());
        accountText.setText(pcyqsBean.getDesireaccount());

        String finaceaddress = pcyqsBean.getFinanceaddress();
        // With no finance address, the notice line shows only blank spaces instead of the
        // sentence.
        if (finaceaddress == null) {
            financeNoticeText.setText("    ");
        } else {
            String contentString2 = "请持本通知书到" + finaceaddress + "财务领取";
            SpannableStringBuilder style2 = new SpannableStringBuilder(contentString2);
            // Colors from offset 6 to the end of the string, so the finance address and the words
            // after it show in red.
            style2.setSpan(new ForegroundColorSpan(Color.RED), 6, contentString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            financeNoticeText.setText(style2);
        }

        String dept = pcyqsBean.getWritedept();
        // dept.length() is used below, so getWritedept must return non-null here.
        String contentString3 = dept + "铁路局" + pcyqsBean.getWritestation() + "站";

        SpannableStringBuilder style3 = new SpannableStringBuilder(contentString3);
        // The first span colors the dept prefix. The second starts three characters after it,
        // skipping the fixed bureau word, and stops one short of the end, which leaves the
        // trailing station character uncolored. With dept "AB" and station "CD" the string has
        // length 8, and the spans cover 0–2 and 5–7.
        style3.setSpan(new ForegroundColorSpan(Color.RED), 0, dept.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style3.setSpan(new ForegroundColorSpan(Color.RED), dept.length() + 3, contentString3.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stationText.setText(style3);

        String date = pcyqsBean.getWritedate();
        SpannableStringBuilder style4 = new SpannableStringBuilder(date);
        // The whole date is colored red.
        style4.setSpan(new ForegroundColorSpan(Color.RED), 0, date.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        dateText.setText(style4);

        String csString = "抄送:" + pcyqsBean.getSubsend();
        SpannableStringBuilder style5 = new SpannableStringBuilder(csString);
        // Offset 2 lands on the colon of the three-character prefix, so the colon and the subsend
        // value are red.
        style5.setSpan(new ForegroundColorSpan(Color.RED), 2, csString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sealText.setText(style5);

        tipText.setText(pcyqsBean.getUnitseal());

        // Only the yes and no radios change the address layout. A check on any other id in this
        // group leaves the layout's visibility as it is.
        satisfactionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == yesRadio.getId()) {
                    addressLayout.setVisibility(View.VISIBLE);
                } else if (checkedId == noRadio.getId()) {
                    addressLayout.setVisibility(View.GONE);
                }

            }
        });

        // An ifcommit of "1" marks an earlier submission, and the reply to this query refills and
        // locks the form. equals is called on getIfcommit, so it must be non-null.
        if (pcyqsBean.getIfcommit().equals("1")) {
            requestData("https://hyfw.95306.cn/gateway/DzswD2D/DzswJYTS/services/WstpWebServiceForMobile",
                    "queryTbBusiWstpAqecommerce", new String[]{pcyqsBean.getAccbasecode()});
        }


    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.commit_bt:
                // The three identifying codes are copied from the bean on every submission,
                // whether or not an address is given.
                UserInfoBean userInfoBean = new UserInfoBean();
                userInfoBean.setCode(pcyqsBean.getCode());
                userInfoBean.setAccbasecode(pcyqsBean.getAccbasecode());
                userInfoBean.setInsurancecode(pcyqsBean.getInsurancecode());
                // The address fields are read and validated only when the yes radio is checked.
                // Otherwise the recipient, telephone, address and postcode of the bean stay unset.
                if (yesRadio.isChecked()) {
                    String name, phone, address, postcode;
                    name = recipientNameField.getText().toString();
                    phone = recipientPhoneField.getText().toString();
                    address = mailAddressField.getText().toString();
                    postcode = postCodeField.getText().toString();
                    // The fields are checked in the order name, phone, address, postcode. The
                    // first empty one shows a toast and returns, so nothing is sent. Input made
                    // only of spaces is not equal to "" and passes.
                    if (name.equals("")) {
                        Toast.makeText(this, "请输入收件人姓名", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (phone.equals("")) {
                        Toast.makeText(this, "请输入收件人电话", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (address.equals("")) {
                        Toast.makeText(this, "请输入邮寄地址", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (postcode.equals("")) {
                        Toast.makeText(this, "请输入邮政编码", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        userInfoBean.setRecipient(name);
                        userInfoBean.setTelephone(phone);
                        userInfoBean.setAddress(address);
                        userInfoBean.setPostcode(postcode);
                    }

                }

                // satisfaction is the string last set by onRatingChanged, or "5" by default. The
                // whole bean is sent as one JSON string parameter.
                userInfoBean.setSatisfaction(satisfaction);
                requestData("https://hyfw.95306.cn/gateway/DzswD2D/DzswJYTS/services/WstpWebServiceForMobile",
                        "addWstpAqecommerce", new String[]{jsonConverter.toJson(userInfoBean)});

                break;

            case R.id.yd2_tv:
                // Both tab requests send only the accbasecode, and the matching branch in
                // requestData opens the next screen.
                requestData("https://hyfw.95306.cn/gateway/DzswD2D/DzswJYTS/services/WstpWebServiceForMobile",
                        "getKhtzsByJson", new String[]{pcyqsBean.getAccbasecode()});
                break;
            case R.id.yd3_tv:
                requestData("https://hyfw.95306.cn/gateway/DzswD2D/DzswJYTS/services/WstpWebServiceForMobile",
                        "getPcyqsByJson", new String[]{pcyqsBean.getAccbasecode()});
                break;

            case R.id.yd4_tv:
                // Opens the notice screen directly, with the xs extra set to true and no server
                // call.
                Intent intent = new Intent(ReparationsActivity.this, NoticeActivity.class);
                intent.putExtra("xs", true);
                startActivity(intent);
                break;

            default:
                break;
        }

    }

    /**
     * Sends one web-service call through requestUtils. The first argument, named method, carries
     * the service URL, and action names the operation. The callback branches on action, so an
     * action string sent without a matching branch here has its reply ignored.
     */
    private void requestData(String method, String action, final String[] params) {
        requestUtils.getDataFromServer(method, action, params,
                new RequestWebServiceUtils.ResponesInterface() {

                    @Override
                    public void onResponse(String todo) {
                        // Drops the first eight characters of the reply, and the rest is parsed as
                        // a JSON object by each branch.
                        todo = todo.substring(8, todo.length());
                        if (action.equals("addWstpAqecommerce")) {
                            try {
                                JSONObject json = new JSONObject(todo);
                                String success = json.getString("success");
                                String result = json.getString("result");
                                // A success of "1" opens a success dialog; any other value opens a
                                // failure dialog. Both show the server's result text and differ in
                                // the boolean passed to MyUtils.commit.
                                if (success.equals("1")) {
                                    MyUtils.commit(ReparationsActivity.this, "提交成功", result, true);

                                } else {
                                    MyUtils.commit(ReparationsActivity.this, "提交失败", result, false);

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(ReparationsActivity.this, "数据解析失败", Toast.LENGTH_LONG).show();
                            }
                        } else if (action.equals("queryTbBusiWstpAqecommerce")) {
                            try {
                                JSONObject json = new JSONObject(todo);
                                // Unlike the tab replies, a success value other than "1" shows
                                // nothing here.
                                if (json.getString("success").equals("1")) {
                                    JSONObject object = json.getJSONObject("result");
                                    // A recipient key means an address was sent earlier. The yes
                                    // radio is checked, the four fields are filled, and each field
                                    // is made unfocusable so it cannot be edited.
                                    if (object.has("recipient")) {
                                        String name = object.getString("recipient");
                                        yesRadio.setChecked(true);
                                        yesRadio.setClickable(false);

                                        noRadio.setClickable(false);
                                        recipientNameField.setFocusable(false);
                                        recipientPhoneField.setFocusable(false);
                                        mailAddressField.setFocusable(false);
                                        postCodeField.setFocusable(false);
                                        recipientNameField.setText(name);
                                        recipientPhoneField.setText(object.getString("telephone"));
                                        mailAddressField.setText(object.getString("address"));
                                        postCodeField.setText(object.getString("postcode"));
                                        addressLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        noRadio.setChecked(true);
                                        addressLayout.setVisibility(View.GONE);
                                    }
                                    // Turns the stored score into its distance from 5, and each
                                    // branch sets the bar back to 5 minus that distance. A stored
                                    // "3" gives satis "2", so the bar is set to 3 and
                                    // passableRadio is checked. Stored scores 1 and 0 only move
                                    // the bar, since the group has four radios.
                                    String satis = "" + (5 - Integer.parseInt(object.getString("satisfaction")));
                                    if (satis.equals("0")) {
                                        verySatisfiedRadio.setChecked(true);
                                        satisfactionBar.setRating(5);
                                    } else if (satis.equals("1")) {
                                        satisfactionBar.setRating(4);
                                        satisfiedRadio.setChecked(true);
                                    } else if (satis.equals("2")) {
                                        satisfactionBar.setRating(3);
                                        passableRadio.setChecked(true);
                                    } else if (satis.equals("3")) {
                                        satisfactionBar.setRating(2);
                                        dissatisfiedRadio.setChecked(true);
                                    } else if (satis.equals("4")) {
                                        satisfactionBar.setRating(1);
                                    } else if (satis.equals("5")) {
                                        satisfactionBar.setRating(0);
                                    }

                                    // Every input and the commit button are made unclickable, and
                                    // the button text says the data was already submitted.
                                    satisfactionBar.setClickable(false);


                                    yesRadio.setClickable(false);
                                    noRadio.setClickable(false);
                                    verySatisfiedRadio.setClickable(false);
                                    satisfiedRadio.setClickable(false);
                                    passableRadio.setClickable(false);
                                    dissatisfiedRadio.setClickable(false);

                                    commitButton.setTextSize(12.0f);
                                    commitButton.setText("您已经提交过满意度，以及邮寄地址信息");
                                    commitButton.setClickable(false);

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(ReparationsActivity.this, "数据解析失败", Toast.LENGTH_LONG).show();
                            }
                        } else if (action.equals("getKhtzsByJson")) {
                            try {
                                JSONObject json = new JSONObject(todo);
                                if (json.getString("success").equals("1")) {
                                    JSONObject object = json.getJSONObject("result");
                                    // Gson builds a new bean from the result object and hands it
                                    // to the next screen under the same pcyqsBean key that this
                                    // screen reads.
                                    PcyqsBean tbBusiWstpAqereparation = jsonConverter.fromJson(object.toString(), PcyqsBean.class);

                                    Intent intent = new Intent(ReparationsActivity.this,
                                            ClientAdviceNoteActivity.class);
                                    intent.putExtra("pcyqsBean", tbBusiWstpAqereparation);
                                    startActivity(intent);

                                } else {
                                    // On failure the server's result text is shown as a long
                                    // toast.
                                    Toast.makeText(ReparationsActivity.this, json.getString("result"), Toast.LENGTH_LONG).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(ReparationsActivity.this, "数据解析失败", Toast.LENGTH_LONG).show();
                            }

                        } else if (action.equals("getPcyqsByJson")) {
                            try {
                                JSONObject json = new JSONObject(todo);
                                if (json.getString("success").equals("1")) {
                                    JSONObject object = json.getJSONObject("result");
                                    PcyqsBean tbBusiWstpAqereparation = jsonConverter.fromJson(object.toString(), PcyqsBean.class);

                                    Intent intent = new Intent(ReparationsActivity.this, CompensateActivity.class);
                                    intent.putExtra("pcyqsBean", tbBusiWstpAqereparation);
                                    // Both extras are set to true for the opened screen.
                                    intent.putExtra("isBcfj", true);
                                    intent.putExtra("isCk", true);
                                    startActivity(intent);

                                } else {
                                    Toast.makeText(ReparationsActivity.this, json.getString("result"), Toast.LENGTH_LONG).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(ReparationsActivity.this, "数据解析失败", Toast.LENGTH_LONG).show();
                            }

                        }


                    }

                    @Override
                    public void ErrorListener(String error) {

                    }

                });

    }


    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The cast drops the fraction, so a rating of 3.5 stores "3". fromUser is not checked, so
        // a score restored by setRating also becomes the value that would be submitted.
        satisfaction = "" + (int) rating;

    }

}
