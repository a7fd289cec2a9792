/*
 * Lets the user have a query code sent to a phone number, then look up a freight record by the ids
 * from the intent (hyjlh, ydh, cz), checking the typed code against the one the server returns.
 * requestData sends every call and handles each response according to its method name; in the
 * getTbBusiWstpHyjlByJson response, a state field picks the next screen. States 1, 3, 4 and 7 open
 * a screen directly after the code check. State 2 first stores the query code and a PcyqsBean,
 * then makes a second getHyjlByJson call whose response opens StatusActivity with both results.
 * queryCode, pcyqsBean and lpArrayBean carry data from one callback to the next.
 */
package com.obrilio.trainexpress.activity.bjlp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.activity.BaseActivity;
import com.obrilio.trainexpress.activity.bjlp.bean.LPArrayBean;
import com.obrilio.trainexpress.activity.bjlp.bean.PcyqsBean;
import com.obrilio.trainexpress.utils.MyUtils;
import com.obrilio.trainexpress.utils.RequestWebServiceUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DedicatedIACActivity extends BaseActivity implements View.OnClickListener {
    private Button getCodeButton;
    private Button queryButton;
    private EditText phoneEdit;
    private EditText codeEdit;
    private RequestWebServiceUtils requestUtils;
    /**
     * Record identifiers from the launching intent; they are the first arguments of both the
     * query-code call and the lookup call.
     */
    private String hyjlh;
    private String ydh;
    private String cz;
    private String state;
    private LPArrayBean lpArrayBean;
    private PcyqsBean pcyqsBean;
    private Gson gson;
    /**
     * Code the server returns with a lookup result; the open* methods compare it with codeEdit's
     * text and open their screen only on an exact match.
     */
    private String queryCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dedicatediac_layout);
        requestUtils = new RequestWebServiceUtils(this);
        gson = new Gson();
        hyjlh = getIntent().getStringExtra("hyjlh");
        ydh = getIntent().getStringExtra("ydh");
        cz = getIntent().getStringExtra("cz");
        phoneEdit = (EditText) findViewById(R.id.phone_number_et);
        codeEdit = (EditText) findViewById(R.id.cxm_et);
        getCodeButton = (Button) findViewById(R.id.hqcxm_bt);
        queryButton = (Button) findViewById(R.id.cx_bt);
        getCodeButton.setOnClickListener(this);
        queryButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hqcxm_bt:
                String phone = phoneEdit.getText().toString();
                // An empty phone number gets its own toast before the format check by
                // MyUtils.checkMobileNumber.
                if (phone.equals("")) {
                    Toast.makeText(this, "请输入您的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (MyUtils.checkMobileNumber(phone)) {
                    // Asks the server to issue a query code for this record to the phone number;
                    // the reply's result text is only shown as a toast.
                    requestData("https://hyfw.95306.cn/gateway/DzswD2D/DzswJYTS/services/WstpWebServiceForMobile", "addQueryCode", new String[]{hyjlh, ydh, cz, phone});
                } else {
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cx_bt:
                // The typed code is only checked for emptiness here and is not sent to the server;
                // it is compared with the code in the response later.
                String queryCode = codeEdit.getText().toString();
                if (queryCode.equals("")) {
                    Toast.makeText(this, "请输入查询码", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    requestData("https://hyfw.95306.cn/gateway/DzswD2D/DzswJYTS/services/WstpWebServiceForMobile", "getTbBusiWstpHyjlByJson", new String[]{hyjlh, ydh, cz});
                }
                break;
        }
    }

    private void requestData(String url, final String method, String[] args) {
        requestUtils.getDataFromServer(url, method, args, new RequestWebServiceUtils.ResponesInterface() {
            @Override
            public void onResponse(String response) {
                // the JSON body starts after an 8-character prefix
                String res = response.substring(8, response.length());
                if (method.equals("addQueryCode")) {
                    try {
                        JSONObject object = new JSONObject(res);
                        object.getString("success");
                        String result = object.getString("result");
                        Toast.makeText(DedicatedIACActivity.this, result, Toast.LENGTH_LONG).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(DedicatedIACActivity.this, "数据解析失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                } else if (method.equals("getTbBusiWstpHyjlByJson")) {
                    try {
                        JSONObject object = new JSONObject(res);
                        String success = object.getString("success");
                        if (success.equals("1")) {
                            state = object.getString("state");
                            // state picks the follow-up: 0 shows the server's message, 1 opens
                            // LPFreightRecordActivity with a list, 2 starts a second request, and
                            // 3, 4 and 7 open the matching screen with the result as a PcyqsBean;
                            // any other value does nothing.
                            if (state.equals("0")) {
                                String resultStr = object.getString("result");
                                Toast.makeText(DedicatedIACActivity.this, resultStr, Toast.LENGTH_SHORT).show();
                            } else if (state.equals("1")) {
                                queryCode = object.getString("querycode");
                                // The whole response body is mapped into LPArrayBean, not just
                                // "result"; the list from its getResult is what gets forwarded.
                                lpArrayBean = gson.fromJson(res, LPArrayBean.class);
                                openLpList(LPFreightRecordActivity.class);
                            } else if (state.equals("2")) {
                                fetchPcyqs(object);
                            } else if (state.equals("3")) {
                                openWithPcyqs(object, ClientAdviceNoteActivity.class);
                            } else if (state.equals("4")) {
                                openWithPcyqs(object, ReparationsActivity.class);
                            } else if (state.equals("7")) {
                                openWithPcyqs(object, StateSeven.class);
                            }
                        } else {
                            String resultStr = object.getString("result");
                            Toast.makeText(DedicatedIACActivity.this, resultStr, Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(DedicatedIACActivity.this, "数据解析失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                }else if (method.equals("getHyjlByJson")){
                    // Second step of state 2: fetchPcyqs has already set queryCode and pcyqsBean,
                    // so this response only has to fill lpArrayBean before openStatus.
                    lpArrayBean = gson.fromJson(res, LPArrayBean.class);
                    openStatus(StatusActivity.class);
                }
            }

            @Override
            public void ErrorListener(String result) {

            }
        });
    }

    /**
     * Opens target with LPArrayBean's result list as the lPArrayBean extra; the cast needs that
     * list to be an ArrayList at runtime. On a code mismatch only a toast is shown.
     */
    private void openLpList(Class target){
        if (queryCode.equals(codeEdit.getText().toString())) {
            Intent intent = new Intent(this, target);
            intent.putParcelableArrayListExtra("lPArrayBean", (ArrayList) lpArrayBean.getResult());
            startActivity(intent);
        } else {
            Toast.makeText(DedicatedIACActivity.this, "查询码不一致，请重新输入", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Does not check the query code; that check happens in openStatus once the second response
     * arrives. The record's accbasecode is the only argument to getHyjlByJson.
     */
    private void fetchPcyqs(JSONObject object) throws JSONException {
        JSONObject pcResult = object.getJSONObject("result");
        queryCode = object.getString("querycode");
        pcyqsBean = gson.fromJson(pcResult.toString(), PcyqsBean.class);
        requestData("https://hyfw.95306.cn/gateway/DzswD2D/DzswJYTS/services/WstpWebServiceForMobile", "getHyjlByJson" , new String[]{pcyqsBean.getAccbasecode()});
    }

    /**
     * Stores the server's query code, maps "result" to a PcyqsBean and opens target with it as the
     * pcyqsBean extra, but only when the typed code matches.
     */
    private void openWithPcyqs(JSONObject object,Class target) throws JSONException {
        JSONObject pcResult = object.getJSONObject("result");
        queryCode = object.getString("querycode");
        PcyqsBean pcyqsBean = gson.fromJson(pcResult.toString(), PcyqsBean.class);
        if (queryCode.equals(codeEdit.getText().toString())) {
            Intent intent = new Intent(this, target);
            intent.putExtra("pcyqsBean", pcyqsBean);
            startActivity(intent);
        } else {
            Toast.makeText(DedicatedIACActivity.this, "查询码不一致，请重新输入", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Last step of the state 2 path: it forwards both the list from getHyjlByJson and the bean
     * kept by fetchPcyqs, and compares against the query code that fetchPcyqs stored.
     */
    private void openStatus(Class target){
        if (queryCode.equals(codeEdit.getText().toString())) {
            Intent intent = new Intent(this, target);
            intent.putParcelableArrayListExtra("lPArrayBean", (ArrayList) lpArrayBean.getResult());
            intent.putExtra("pcyqsBean", pcyqsBean);
            startActivity(intent);
        } else {
            Toast.makeText(DedicatedIACActivity.this, "查询码不一致，请重新输入", Toast.LENGTH_SHORT).show();
        }
    }
}
