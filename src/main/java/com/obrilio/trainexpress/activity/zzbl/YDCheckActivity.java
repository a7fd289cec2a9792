/*
 * Lets the user enter a reservation number, pick a railway bureau from a list fetched from the
 * server, and query the reserved-car status. Tapping the bureau button calls loadLines, which
 * parses the bureau list and opens showLineDialog; the chosen entry sets both the button label and
 * lineCode. Tapping the query button runs queryByReservation, which requires both inputs, builds a
 * page-1 xxdcx request and hands it to sendQuery. When the server returns records, sendQuery opens
 * YdCheckResultActivity with the records, the request object and a flag telling whether more pages
 * exist, so the result screen can keep paging.
 */
package com.obrilio.trainexpress.activity.zzbl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.activity.ServerUrls;
import com.obrilio.trainexpress.domain.announce.Luju;
import com.obrilio.trainexpress.domain.zzbl.TbBusiYdFs;
import com.obrilio.trainexpress.domain.zzbl.YDBaseResult;
import com.obrilio.trainexpress.domain.zzbl.xxdcx;
import com.obrilio.trainexpress.utils.Constant;
import com.obrilio.trainexpress.utils.RequestWebServiceUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//预订车状态查询页面
public class YDCheckActivity extends Activity implements View.OnClickListener {

    private RequestWebServiceUtils webService;
    private Gson gson;//JSON解析对象
    /**
     * Last request sent; passed to the result screen, which reuses it to fetch later pages.
     */
    private xxdcx query;
    private EditText inputEdit;//预约号输入框
    private Button checkButton;//查询按钮
    private Button lineButton;//路局选择按钮
    /**
     * Set only when the user picks an entry in the bureau dialog, and null until then.
     */
    String lineCode;//所选路局代码
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yd_check_layout);
        // Views must be bound before fillTestValue writes into inputEdit.
        initViews();
        fillTestValue();//测试数据
    }

    /**
     * Prefills a fixed reservation number only when Constant.cssj is true; otherwise the field
     * stays empty.
     */
    private void fillTestValue() {
        if(Constant.cssj){
            inputEdit.setText("201712HZ033496");
        }
    }

    private void initViews() {
        webService= new RequestWebServiceUtils(this);
        gson = new Gson();
        inputEdit = (EditText) findViewById(R.id.xqd_ed);
        checkButton = (Button) findViewById(R.id.check_bt);
        lineButton= (Button) findViewById(R.id.lj_bt);

        lineButton.setOnClickListener(this);
        checkButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.lj_bt://点击路局按钮时，从服务器加载路局列表
                // No parameters are sent; the button is passed so the dialog can write the chosen
                // name onto it.
                loadLines(ServerUrls.noticeWebServiceUrl,"queryLjList",null,lineButton);
                break;
            case R.id.check_bt://点击查询按钮时，根据预约号查询
                queryByReservation();
                break;
        }
    }

    //根据预约号查询
    private void queryByReservation() {
        if(TextUtils.isEmpty(inputEdit.getText().toString())){
            showToast("请输入预约号！");
            return;
        }
        // If the button still shows this label, no bureau has been picked and lineCode would still
        // be null.
        if(lineButton.getText().toString().equals("选择路局")){
            showToast("请确认选择路局！");
            return;
        }

        query= new xxdcx();
        query.setLjdm(lineCode);//路局代码
        if (!inputEdit.getText().toString().equals(""))
        query.setXqsldh(inputEdit.getText().toString());
        // Always asks for the first page; the result screen later sends the same object with a new
        // page number.
        query.setPagenum("1");
        query.setPageSize(ServerUrls.pageSize);
        String[] prs={gson.toJson(query)};
        sendQuery(ServerUrls.dzhwWebServiceUrl,"queryYdByXqslh",prs);
    }
    //发送预订车查询请求
    private void sendQuery(String fuc, String action, String[] params) {
        webService.getDataFromServer(fuc, action, params, new RequestWebServiceUtils.ResponesInterface() {

            @Override
            public void onResponse(String response) {
                // Drops the first eight characters of the response and parses the rest as JSON;
                // both handlers in this screen strip the same prefix length.
                String json=response.substring(8,response.length());
                try {
                    JSONObject jsonObject= new JSONObject(json);
                    // A missing isSuccess key throws JSONException, which is only logged, so the
                    // user sees nothing.
                    boolean success= (boolean) jsonObject.get("isSuccess");
                    if(success){
                        //获取到服务器的返回值，并解析返回值
                        String jsonobject=jsonObject.getString("object");
                        YDBaseResult ydResult = gson.fromJson(jsonobject, YDBaseResult.class);

                        List<TbBusiYdFs> list = ydResult.getYdList();//承运单项集合
                        // When the call succeeds but the list is null or empty, no screen opens
                        // and no message is shown.
                        if(list!=null&&list.size()>0){//服务器返回有数据时，代表有搜索结果

                            //将获取到的搜索结果（记录信息集合和分页信息）传递到查询结果显示页面
                            Intent intent = new Intent(YDCheckActivity.this, YdCheckResultActivity.class);

                            //设置是否有多页数据的标志
                            if(ydResult.getCout()!=null){
                                // Only page 1 has been fetched, so more pages exist when the total
                                // count exceeds one page size. For example, count 25 with pageSize
                                // 10 gives 25-10=15 > 0, so more is true, while count 8 gives -2
                                // and more is false. When the count is null the extra is not set,
                                // and the result screen falls back to true.
                                if((Integer.parseInt(ydResult.getCout())
                                        -(Integer.parseInt(ServerUrls.pageSize))*1
                                )<=0){
                                intent.putExtra("more", false);
                                }
                                else{
                                    intent.putExtra("more", true);
                                }

                            }
                            intent.putExtra("ljdm",lineCode);//路局代码
                            intent.putExtra("xxdcx", query);//记录查询请求信息，供预约单查询页面加载下一页数据使用
                            intent.putExtra("dataRows", (Serializable)list);//将查询到的预定车信息列表作为参数传递给查询结果显示页面
                            startActivity(intent);
                        }
                    }
                    else{
                        showToast("未查询到符合条件的数据,请检查您的信息");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void ErrorListener(String error) {
                // Called when the request fails; nothing is retried.
                showToast("网络连接失败");
            }
        });
    }
    //调用服务器WebService获取路局列表
    private void loadLines(String fuc, String action, String[] params, final Button button){
        webService.getDataFromServer(fuc, action, params, new RequestWebServiceUtils.ResponesInterface() {

            private List<Luju> lujuList;

            @Override
            public void onResponse(String response) {

                String jsonData=response.substring(8,response.length());
                try {
                    JSONObject jsonObject= new JSONObject(jsonData);
                    boolean success= (boolean) jsonObject.get("isSuccess");
                    if(success){//获取路局成功时，将路局信息以文本形式展示在控件上
                        JSONArray array=jsonObject.getJSONArray("object");
                        lujuList=new ArrayList<Luju>();
                        for (int i=0;i<array.length();i++){
                            Luju luju = new Luju();
                            JSONObject object = array.getJSONObject(i);
                            // Entries whose full name equals this fixed string are left out of the
                            // dialog; each other entry keeps QC as its display name and DM as its
                            // code.
                            if (!object.getString("QC").equals("铁路总公司")){
                                luju.setQc(object.getString("QC"));
                                luju.setDm(object.getString("DM"));
                                lujuList.add(luju);
                            }
                        }
                        showLineDialog("请选择路局",lujuList,button);
                    }
                    else{
                        Toast.makeText(YDCheckActivity.this,"获取路局失败",Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void ErrorListener(String error) {
                showToast("网络连接失败");
            }
        });
    }

    private void showLineDialog(String title, final List<Luju> lujuList, final Button button){
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        // names is filled in the same order as lujuList, so the index the dialog reports selects
        // both the shown label and the matching code.
        final String[] names=new String[lujuList.size()];
        for(int i=0;i<lujuList.size();i++){
            names[i]=lujuList.get(i).getQc();
        }
        builder.setTitle(title);
        builder.setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                button.setText(names[i]);
                lineCode=lujuList.get(i).getDm();
            }
        });
        AlertDialog dialog=builder.create();
        dialog.show();
    }
    /**
     * Short toast helper used for the validation and network messages above.
     */
    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
