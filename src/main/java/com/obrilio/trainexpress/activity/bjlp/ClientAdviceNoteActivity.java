/*
 * Displays a notice record passed in as a serialized PcyqsBean and offers follow-up screens.
 * onCreate fills the text views from the bean, and it shows the button row and wires its two
 * buttons only when the notice type equals one specific value. Both the bccl button and the yd2
 * link fetch the same record again from the web service by its accbasecode. showCheck is set
 * before each request and read in the callback, and it decides whether the CompensateActivity that
 * opens afterwards also gets the isCk flag.
 */
package com.obrilio.trainexpress.activity.bjlp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.activity.BaseActivity;
import com.obrilio.trainexpress.activity.bjlp.bean.PcyqsBean;
import com.obrilio.trainexpress.utils.RequestWebServiceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ClientAdviceNoteActivity extends BaseActivity implements View.OnClickListener {
    private TextView codeText;
    private TextView contentText;
    private TextView locationText;
    private TextView dateText;
    private TextView typeText;
    private TextView yd2Text;
    private TextView yd3Text;
    private TextView sealText;
    private Button compensateButton;
    private Button cancelButton;

    /**
     * Bean from the launching intent's pcyqsBean extra; onCreate reads it without a null check.
     */
    private PcyqsBean pcyqsBean;
    private RequestWebServiceUtils requestUtils;
    private Gson gson;
    private LinearLayout bccLayout;
    /**
     * Set in onClick before each request and read in the response callback; it is the only state
     * passed between the two.
     */
    private boolean showCheck = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clientadvicenote_layout);
        pcyqsBean = (PcyqsBean) getIntent().getSerializableExtra("pcyqsBean");
        requestUtils = new RequestWebServiceUtils(this);
        gson = new Gson();
        codeText = (TextView) findViewById(R.id.pcyqs_zksq_tv);
        contentText = (TextView) findViewById(R.id.content_tv);
        locationText = (TextView) findViewById(R.id.wz_tv);
        dateText = (TextView) findViewById(R.id.wzsj_tv);
        bccLayout = (LinearLayout) findViewById(R.id.bccl_ll);
        codeText.setText("第" + pcyqsBean.getCode() + "号");
        contentText.setText(pcyqsBean.getNoticecontent());
        String date = pcyqsBean.getWritedate();
        // writedate is read as compact digits: characters 0-3 are the year, 4-5 the month and 6-7
        // the day, rejoined with Chinese date units. A string shorter than eight characters throws
        // StringIndexOutOfBoundsException.
        String writingDate = date.substring(0, 4) + "年" + date.substring(4, 6) + "月" + date.substring(6, 8) + "日";
        dateText.setText(pcyqsBean.getWritedept() + " 铁路局 " + pcyqsBean.getWritestation() + " 站   " + writingDate);
        typeText = (TextView) findViewById(R.id.yd1_tv);
        String type = pcyqsBean.getNoticetype();
        typeText.setText("通知书类型:" + type);
        // The button row is shown and its buttons wired only for this notice type; for other types
        // both button fields stay null and their cases in onClick cannot fire.
        if (type.equals("暂不受理")) {
            bccLayout.setVisibility(View.VISIBLE);
            compensateButton = (Button) findViewById(R.id.bccl_bt);
            cancelButton = (Button) findViewById(R.id.qx_bt);
            compensateButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
        }
        yd2Text = (TextView) findViewById(R.id.yd2_tv);
        yd3Text = (TextView) findViewById(R.id.yd3_tv);
        // yd2 and yd3 are clickable for every notice type.
        yd2Text.setOnClickListener(this);
        yd3Text.setOnClickListener(this);
        sealText = (TextView) findViewById(R.id.wxts_tv);
        sealText.setText(pcyqsBean.getUnitseal());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bccl_bt:
                // This case and yd2 send the same request; they differ only in showCheck, so the
                // opened screen gets isCk only on the yd2 path.
                showCheck = false;
                requestData("https://hyfw.95306.cn/gateway/DzswD2D/DzswJYTS/services/WstpWebServiceForMobile", "getPcyqsByJson", new String[]{pcyqsBean.getAccbasecode()});
                break;
            case R.id.qx_bt:
                finish();
                break;
            case R.id.yd2_tv:
                showCheck = true;
                requestData("https://hyfw.95306.cn/gateway/DzswD2D/DzswJYTS/services/WstpWebServiceForMobile", "getPcyqsByJson", new String[]{pcyqsBean.getAccbasecode()});
                break;
            case R.id.yd3_tv:
                // Opens NoticeActivity with requestcode 1 and the xs flag; nothing from the
                // current bean is passed.
                Intent intent = new Intent(this, NoticeActivity.class);
                intent.putExtra("requestcode", 1);
                intent.putExtra("xs", true);
                startActivity(intent);
                break;
            default:
        }
    }

    /**
     * Sends args to the named service method; the callback only handles getPcyqsByJson, and any
     * other method name leaves the response unused.
     */
    private void requestData(String url, final String method, String[] args) {
        requestUtils.getDataFromServer(url, method, args, new RequestWebServiceUtils.ResponesInterface() {
            @Override
            public void onResponse(String result) {
                // the JSON body starts after an 8-character prefix
                String res = result.substring(8, result.length());
                if (method.equals("getPcyqsByJson")) {
                    try {
                        JSONObject object = new JSONObject(res);
                        String state = object.getString("success");
                        // success is compared as the string "1"; any other value shows the
                        // server's result text as a toast.
                        if (state.equals("1")) {
                            JSONObject object1 = object.getJSONObject("result");
                            // The freshly fetched bean is passed on, not the one from the intent,
                            // and isBcfj is always set to true.
                            PcyqsBean pcyqsBean = gson.fromJson(object1.toString(), PcyqsBean.class);
                            Intent intent = new Intent(ClientAdviceNoteActivity.this, CompensateActivity.class);
                            intent.putExtra("pcyqsBean", pcyqsBean);
                            intent.putExtra("isBcfj", true);
                            if (showCheck) {
                                intent.putExtra("isCk", true);
                            }
                            startActivity(intent);
                        } else {
                            Toast.makeText(ClientAdviceNoteActivity.this, object.getString("result"), Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(ClientAdviceNoteActivity.this, "数据解析失败", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void ErrorListener(String result) {

            }
        });
    }
}
