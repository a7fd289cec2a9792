/*
 * Query form for requisitions or bookings: the user enters a phone number and a shipper name or
 * reservation number, picks a railway bureau from a list loaded from the server, and may set a
 * start and end date. On the check button, the form is validated and an xxdcx query plus the type
 * is sent to RequisitionFormCheckResultActivity. The type extra read in onCreate changes the
 * labels in initViews and chooses which submit method runs. Placeholder button texts act as "not
 * chosen" markers that the submit methods compare against. The bureau code picked in the dialog is
 * kept in a field until submit.
 */
package com.obrilio.trainexpress.activity.zzbl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.activity.ServerUrls;
import com.obrilio.trainexpress.domain.announce.Luju;
import com.obrilio.trainexpress.domain.zzbl.xxdcx;
import com.obrilio.trainexpress.utils.Constant;
import com.obrilio.trainexpress.utils.RequestWebServiceUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views must be bound in initViews before any listener or submit method reads them, since all of
 * them reach the widgets through these fields.
 */
public class RequisitionFormCheckActivity extends Activity implements View.OnClickListener {

    private TextView titleText, reservationLabel, dateLabel;
    private EditText carrierNameEdit, reservationNoEdit, telEdit;
    private Button bureauButton, startDateButton, endDateButton, checkButton;
    private LinearLayout tipLayout;
    private RequestWebServiceUtils webService;
    private Gson converter;
    // 1 and 2 query requisitions, 3 queries bookings
    int type;
    /**
     * Set only by a choice in the bureau dialog and read on submit; the submit methods accept it
     * only once the bureau button no longer shows its placeholder.
     */
    String bureauCode;
    /**
     * Today's date, captured once in initViews, so both pickers always open on today rather than
     * on a date chosen earlier.
     */
    private int year, month, day;
    private DatePickerDialog.OnDateSetListener startDateListener = new DatePickerDialog.OnDateSetListener() {

        private String monthText;

        @Override
        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
            // monthOfYear is zero-based
            if (monthOfYear < 9) {
                // Pads only the month: monthOfYear 8 gives "09" and 9 gives "10", while the day
                // stays unpadded, which the yyyy-MM-dd parser in the end-date watcher still reads.
                monthText = "0" + (monthOfYear + 1);
            } else {
                monthText = "" + (monthOfYear + 1);
            }
            startDateButton.setText(year + "-" + monthText + "-" + dayOfMonth);
            // Re-setting the end text runs the end-date watcher against the new start date.
            endDateButton.setText(endDateButton.getText().toString());
        }
    };
    private DatePickerDialog.OnDateSetListener endDateListener = new DatePickerDialog.OnDateSetListener() {

        private String monthText;

        @Override
        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
            if (monthOfYear < 9) {
                monthText = "0" + (monthOfYear + 1);
            } else {
                monthText = "" + (monthOfYear + 1);
            }
            endDateButton.setText(year + "-" + monthText + "-" + dayOfMonth);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.requisitionformcheck_layout);
        // Missing extra falls back to 1, the requisition query.
        type = getIntent().getIntExtra("type", 1);
        initViews();
        fillDebugData();
    }

    /**
     * Prefills phone and reservation number only when Constant.cssj is set, and only for types 1
     * and 2.
     */
    private void fillDebugData() { //test data
        if (Constant.cssj) {
            if (type == 1) {
                telEdit.setText("13800000000");
                reservationNoEdit.setText("201712HZ033496");
            } else if (type == 2) {
                telEdit.setText("13800000000");
                reservationNoEdit.setText("201712TZ804083");
            }
        }
    }

    private void initViews() {
        webService = new RequestWebServiceUtils(this);
        converter = new Gson();
        titleText = findViewById(R.id.xqd_title);
        reservationLabel = findViewById(R.id.xqd_tv);
        dateLabel = findViewById(R.id.rq_text);
        tipLayout = findViewById(R.id.ts_ll);
        // Types 1 and 2 keep the layout's own texts; only type 3 relabels the screen and hides the
        // tip block.
        if (type == 3) {
            titleText.setText("预订单查询");
            reservationLabel.setText("预订号");
            dateLabel.setText("提箱日期:");
            tipLayout.setVisibility(View.GONE);
        }
        carrierNameEdit = findViewById(R.id.tyrmc_ed);
        telEdit = findViewById(R.id.tel_ed);
        reservationNoEdit = findViewById(R.id.xqd_ed);
        bureauButton = findViewById(R.id.lj_bt);
        startDateButton = findViewById(R.id.start_bt);
        endDateButton = findViewById(R.id.end_bt);
        checkButton = findViewById(R.id.check_bt);
        bureauButton.setOnClickListener(this);
        startDateButton.setOnClickListener(this);
        endDateButton.setOnClickListener(this);
        checkButton.setOnClickListener(this);
        Calendar c = Calendar.getInstance(Locale.CHINA);
        c.setTime(new Date());
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        // Reacts to every text change on the end button, including those from the end picker, the
        // start picker's re-set and its own reset below.
        endDateButton.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // If either button still shows its placeholder, parsing throws and the check is
                // skipped. This also stops the loop when the end text is reset to its placeholder
                // and the watcher fires again.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date startDate;
                try {
                    startDate = sdf.parse(startDateButton.getText().toString());
                    Date endDate = sdf.parse(endDateButton.getText().toString());
                    // Equal dates pass; only an end strictly before the start is rejected and
                    // cleared back to the placeholder.
                    if (endDate.before(startDate)) {
                        showToast("结束时间早于开始时间");
                        endDateButton.setText("结束日期");
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lj_bt:
                // Passes no parameters and hands over the bureau button so the dialog can write
                // the chosen name into it.
                queryBureaus(ServerUrls.noticeWebServiceUrl, "queryLjList", null, bureauButton);
                break;
            case R.id.start_bt:
                new DatePickerDialog(this, startDateListener, year, month, day).show();
                break;
            case R.id.end_bt:
                // Blocks the end picker until a start exists, so the watcher always has a start
                // date to compare against.
                if (startDateButton.getText().toString().equals("开始日期")) {
                    showToast("请先选择开始日期");
                    break;
                }
                new DatePickerDialog(this, endDateListener, year, month, day).show();
                break;
            case R.id.check_bt:
                // Any other type value makes the check button do nothing.
                if (type == 1 || type == 2) {
                    submitCheck();
                } else if (type == 3) {
                    submitBookingQuery();
                }
                break;
        }
    }

    /**
     * Rules in order, stopping at the first failure with a toast: phone must pass Constant.isTel,
     * at least one of shipper name or reservation number must be filled, and a bureau must be
     * chosen.
     */
    private void submitCheck() {
        if (!Constant.isTel(telEdit.getText().toString())) {
            showToast("请输入正确的电话");
            return;
        }
        if (TextUtils.isEmpty(carrierNameEdit.getText().toString()) && TextUtils.isEmpty(reservationNoEdit.getText().toString())) {
            showToast("托运人名称和预约号二选一必填！");
            return;
        }
        if (bureauButton.getText().toString().equals("选择路局")) {
            showToast("请确认选择路局！");
            return;
        }
        xxdcx requisitionQuery = new xxdcx();
        requisitionQuery.setLjdm(bureauCode);
        requisitionQuery.setTelphone(telEdit.getText().toString());
        // The query kind sent onward is "dz" for type 1 and "pl" for type 2.
        if (type == 1) {
            requisitionQuery.setTypez("dz");
        } else if (type == 2) {
            requisitionQuery.setTypez("pl");
        }
        // Shipper name is always set, even when empty. Reservation number and dates are set only
        // when filled, so unfilled fields keep whatever default xxdcx gives them.
        requisitionQuery.setTyrname(carrierNameEdit.getText().toString());
        if (!reservationNoEdit.getText().toString().equals("")) {
            requisitionQuery.setXqsldh(reservationNoEdit.getText().toString());
        }
        if (!startDateButton.getText().toString().equals("开始日期")) {
            requisitionQuery.setZyrqstart(startDateButton.getText().toString());
        }
        if (!endDateButton.getText().toString().equals("结束日期")) {
            requisitionQuery.setZyrqend(endDateButton.getText().toString());
        }
        Intent intent = new Intent(this, RequisitionFormCheckResultActivity.class);
        // The query object is passed as an intent extra, so xxdcx must be serializable or
        // parcelable for this to compile.
        intent.putExtra("xxdcx", requisitionQuery);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * Same validation and fields as submitCheck, except no query kind is set; the result screen
     * tells the cases apart by the type extra.
     */
    private void submitBookingQuery() {
        if (!Constant.isTel(telEdit.getText().toString())) {
            showToast("请输入正确的电话");
            return;
        }
        if (TextUtils.isEmpty(carrierNameEdit.getText().toString()) && TextUtils.isEmpty(reservationNoEdit.getText().toString())) {
            showToast("托运人名称和电话不能为空！");
            return;
        }
        if (bureauButton.getText().toString().equals("选择路局")) {
            showToast("请确认选择路局！");
            return;
        }
        xxdcx requisitionQuery = new xxdcx();
        requisitionQuery.setLjdm(bureauCode);
        requisitionQuery.setTelphone(telEdit.getText().toString());
        requisitionQuery.setTyrname(carrierNameEdit.getText().toString());
        if (!reservationNoEdit.getText().toString().equals("")) {
            requisitionQuery.setXqsldh(reservationNoEdit.getText().toString());
        }
        if (!startDateButton.getText().toString().equals("开始日期")) {
            requisitionQuery.setZyrqstart(startDateButton.getText().toString());
        }
        if (!endDateButton.getText().toString().equals("结束日期")) {
            requisitionQuery.setZyrqend(endDateButton.getText().toString());
        }
        Intent intent = new Intent(this, RequisitionFormCheckResultActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("xxdcx", requisitionQuery);
        startActivity(intent);
    }

    // Loads the railway bureau list and lets the user pick one
    private void queryBureaus(String url, String methodName, String[] params, final Button button) {
        // The callbacks arrive later. A failed request only shows a toast, and the bureau button
        // keeps its placeholder, so submit stays blocked.
        webService.getDataFromServer(url, methodName, params, new RequestWebServiceUtils.ResponesInterface() {
            private List<Luju> bureaus;

            @Override
            public void onResponse(String response) {
                // the JSON payload starts after an 8-character prefix
                String result = response.substring(8, response.length());
                JSONObject json;
                try {
                    json = new JSONObject(result);
                    // A missing isSuccess key throws JSONException, and a non-boolean value throws
                    // ClassCastException, which this block does not catch.
                    if ((Boolean) json.get("isSuccess")) {
                        JSONArray array = json.getJSONArray("object");
                        bureaus = new ArrayList<Luju>();
                        for (int i = 0; i < array.length(); i++) {
                            Luju bureau = new Luju();
                            JSONObject chaBean = array.getJSONObject(i);
                            // Every entry whose full name equals this one fixed name is dropped.
                            // All other entries keep their full name (QC) and code (DM).
                            if (!chaBean.getString("QC").equals("铁路总公司")) {
                                bureau.setQc(chaBean.getString("QC"));
                                bureau.setDm(chaBean.getString("DM"));
                                bureaus.add(bureau);
                            }
                        }
                        // Shown even when every entry was filtered out, giving a dialog with an
                        // empty list.
                        showBureauDialog("请选择路局", bureaus, button);
                    } else {
                        Toast.makeText(RequisitionFormCheckActivity.this, "获取路局失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged; the user sees no dialog and no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void ErrorListener(String error) {
                showToast("网络连接失败");
            }
        });
    }

    private void showBureauDialog(String title, final List<Luju> bureaus, final Button button) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Names are built in the same order as the list, so the tapped index picks both the shown
        // name and the matching code.
        final String[] names = new String[bureaus.size()];
        for (int i = 0; i < bureaus.size(); i++)
            names[i] = bureaus.get(i).getQc();
        builder.setTitle(title);
        builder.setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                button.setText(names[which]);
                // Tapping another bureau later replaces both the button text and the code, keeping
                // the two in step.
                bureauCode = bureaus.get(which).getDm();
            }
        });
        builder.create().show();
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
