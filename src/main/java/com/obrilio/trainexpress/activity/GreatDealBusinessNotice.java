/*
 * Collects search filters for bulk-trade notices, fetches the first page of results and opens the
 * list screen with them. Tapping the category button calls the getAllDpl web-service method
 * through RequestWebServiceUtils. The Owner callback parses that reply into parallel name and code
 * arrays and opens a picker dialog, and the picker's choice sets plate. Tapping search shows the
 * progress dialog, readSelections copies the radio buttons and text fields into the string fields,
 * and searchNotices posts them with page 1 and 15 rows. On success, the parsed list and every
 * filter value go into an Intent, so the list screen can request later pages with the same
 * parameters.
 */
package com.obrilio.trainexpress.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.domain.GeneralCategoryBean;
import com.obrilio.trainexpress.domain.GreatDealBusinessNoticeListBean;
import com.obrilio.trainexpress.utils.RequestWebServiceUtils;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 大宗业务公告
 */
public class GreatDealBusinessNotice extends Activity implements View.OnClickListener {

    private Button generalCategoryButton;//项目大类
    private RadioButton allBidTypeRadio;//全部
    private RadioButton allNoticeTypeRadio;//全部
    private RadioButton firstBidTypeRadio;//购买

    private RadioButton secondBidTypeRadio;//出售
    private RadioButton firstNoticeTypeRadio;//项目公告
    private RadioButton secondNoticeTypeRadio;//竞价公告

    private EditText projectNameEdit;//项目（公告）名称
    private EditText companyNameEdit;//企业名称
    private Button searchButton;//检索按钮

    /**
     * Kept index-aligned with categoryCodes: categoryNames[i] is shown in the picker and
     * categoryCodes[i] is the code sent as pl; both arrays are replaced on every category reply.
     */
    private String[] categoryNames;//项目大类名称集合
    private String[] categoryCodes;//项目大类代码集合
    /**
     * Code sent as the pl parameter: set by the picker, or forced to "ALL" by readSelections when
     * the button shows the unrestricted label; otherwise it keeps its last value.
     */
    private String plate;//项目大类
    /**
     * These four strings are filled by readSelections just before each search and are read again
     * inside the asynchronous success callback to build the Intent extras.
     */
    String bidType;//买卖类型
    String noticeType;//公告类型
    String qy;//企业名称
    String title;//标题

    private ProgressDialog progressDialog;//进度条
    private RequestWebServiceUtils requestUtils;//网络请求webservice的工具类


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.greatdealbusinessnotice);

        //初始隐藏软键盘，弹出时调整布局大小
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        requestUtils = new RequestWebServiceUtils(this);
        // Created before initViews attaches any listener, so the Owner callback and the search
        // callback can both parse with it.
        jsonParser = new Gson();

        initViews();
    }

    /**
     *  初始化找控件
     */
    private void initViews() {
        generalCategoryButton = (Button) findViewById(R.id.General_category_bt);
        allBidTypeRadio = (RadioButton) findViewById(R.id.no1_rb);
        allNoticeTypeRadio = (RadioButton) findViewById(R.id.no2_rb);
        firstBidTypeRadio = (RadioButton) findViewById(R.id.buy_rb);
        secondBidTypeRadio = (RadioButton) findViewById(R.id.sail_rb);
        firstNoticeTypeRadio = (RadioButton) findViewById(R.id.xmgg_rb);
        secondNoticeTypeRadio = (RadioButton) findViewById(R.id.jggg_rb);
        projectNameEdit = (EditText) findViewById(R.id.gg_name_et);
        companyNameEdit = (EditText) findViewById(R.id.co_name_et);
        searchButton = (Button) findViewById(R.id.jiansuo_bt);

        //设置监听器
        generalCategoryButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);

		/*
		 * 初始化进度条
		 */
        initProgressDialog();
    }

    @Override
    public void onClick(View v) {
        // Only two view ids are handled; the category button sends a new server request on every
        // tap, so the picker always reflects the latest reply.
        switch (v.getId()) {
            case R.id.General_category_bt:
                String url = "http://dzhw.95306.cn/DzjyWS/services/PlxxWebService";
                // This string is also the key that Owner.onResponse compares before parsing, so
                // both must stay identical.
                String method = "getAllDpl";
                requestData(url, method);
                break;

            // The progress dialog is shown before readSelections and searchNotices run; every
            // outcome of the post (server-reported failure, JSON error, network failure or
            // success) dismisses it.
            case R.id.jiansuo_bt:
                //显示进度条
                progressDialog.show();

                //读出所有选择
                readSelections();

                //搜索
                searchNotices();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissing here closes the dialog whenever another screen comes to the front, including
        // the list screen started on success.
        progressDialog.dismiss();
    }

    /**
     * 搜索
     */
    private void searchNotices() {
        FinalHttp client = new FinalHttp();
        AjaxParams params = new AjaxParams();
        // Always page 1 with 15 rows; the list screen continues from page 2 with the same row
        // count, so these values must stay in step with it.
        params.put("page", "1");
        params.put("perPage", "15");

        params.put("bidType", bidType);
        params.put("noticeType", noticeType);
        params.put("pl", plate);
        params.put("title", title);
        params.put("qy", qy);
        // These keys are sent empty and forwarded as empty extras, so the list screen reposts
        // exactly the same parameter set.
        params.put("cd", "");
        params.put("jhd", "");
        params.put("hall", "");
        params.put("pm", "");
        params.put("totalPage", "");
        params.put("totalNum", "");

        client.post("http://dzhw.95306.cn/DzjyTrade/notice/search.json", params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                try {
                    JSONObject noticeObj = new JSONObject(t);
                    String success = noticeObj.getString("success");
                    // getString turns a JSON boolean into "true" as well, so both forms pass; a
                    // missing success or list key throws JSONException and reaches the catch
                    // below.
                    if (success.equals("true")) {

                        String lists = noticeObj.getString("list");

                        // Gson builds an ArrayList for a List type token, so the generic result
                        // fits the ArrayList variable at runtime and can be put into the Intent as
                        // a Serializable list.
                        ArrayList<GreatDealBusinessNoticeListBean> greatDealBusinessNoticeListBeans = jsonParser.fromJson(lists, new TypeToken<List<GreatDealBusinessNoticeListBean>>() {
                        }.getType());

                        // The filter fields are read at callback time, so they hold the values
                        // from the tap that started this post unless another search has run since.
                        Intent intent = new Intent(GreatDealBusinessNotice.this, GreatDealBusinessNoticeList.class);
                        intent.putExtra("greatDealBusinessNoticeListBeans", greatDealBusinessNoticeListBeans);

                        intent.putExtra("bidType", bidType);
                        intent.putExtra("noticeType", noticeType);
                        intent.putExtra("pl", plate);
                        intent.putExtra("title", title);
                        intent.putExtra("qy", qy);
                        intent.putExtra("cd", "");
                        intent.putExtra("jhd", "");
                        intent.putExtra("hall", "");
                        intent.putExtra("pm", "");
                        intent.putExtra("totalPage", "");
                        intent.putExtra("totalNum", "");
                        startActivity(intent);

                        progressDialog.dismiss();
                    } else {
                        progressDialog.dismiss();
                        Toast.makeText(GreatDealBusinessNotice.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                    Toast.makeText(GreatDealBusinessNotice.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onLoading(long count, long current) {
                // Each progress report calls show(), so a dialog that onPause dismissed comes back
                // while the transfer is still reporting.
                super.onLoading(count, current);
                //显示进度条
                progressDialog.show();
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);

                progressDialog.dismiss();
                Toast.makeText(GreatDealBusinessNotice.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 初始化进度条
     */
    private void initProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("加载数据中");
        progressDialog.setMessage("请稍候...");
        progressDialog.setIndeterminate(true);
    }

    /**
     * 读出所有选择
     */
    private void readSelections() {
        // If none of the three bid-type buttons is checked, bidType keeps its earlier value (null
        // before the first search); for example, a checked buy button sends "1".
        if (allBidTypeRadio.isChecked()) {
            bidType = "ALL";
        } else if (firstBidTypeRadio.isChecked()) {
            bidType = "1";
        } else if(secondBidTypeRadio.isChecked()){
            bidType = "2";
        }

        // Notice types map to "ALL", "0" and "2" in button order; when nothing is checked, the
        // previous value is kept in the same way.
        if (allNoticeTypeRadio.isChecked()) {
            noticeType = "ALL";
        } else if (firstNoticeTypeRadio.isChecked()) {
            noticeType = "0";
        } else if(secondNoticeTypeRadio.isChecked()){
            noticeType = "2";
        }

        // plate is forced to "ALL" only when the button shows the unrestricted label; any other
        // text means the picker has already stored the matching code.
        if (generalCategoryButton.getText().toString().equals("不限")) {
            plate = "ALL";
        }

        // Both inputs are trimmed, so input made only of spaces is sent as an empty string.
        title = projectNameEdit.getText().toString().trim();
        qy = companyNameEdit.getText().toString().trim();
    }

    /**
     * 向服务器请求数据，返回后弹出项目大类列表
     * @param url
     * @param method
     */
    private void requestData(String url, final String method) {
        // getAllDpl takes no arguments, so an empty array is passed; Owner receives the method
        // name so it can route the reply.
        String[] parmas = {};
        requestUtils.getDataFromServer(url, method, parmas, new Owner(method));
    }

    /**
     * 项目大类名称弹出列表
     */
    private void showCategoryDialog() {
        AlertDialog.Builder d = new AlertDialog.Builder(this);
        d.setTitle("请选择大类");
        // which indexes both arrays, so the displayed name and the stored code always come from
        // the same position.
        d.setItems(categoryNames, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                generalCategoryButton.setText(categoryNames[which]);
                plate = categoryCodes[which].toString();
            }
        });
        d.create().show();
    }

    // 解析服务器返回的Json
    private Gson jsonParser;
    /**
     * A new Owner is created for each request, and it acts only on replies for the getAllDpl
     * method.
     */
    class Owner implements RequestWebServiceUtils.ResponesInterface{
        private final String methodName;
        private ArrayList<String> names;
        private ArrayList<String> codes;

        Owner(String methodName) {
            this.methodName = methodName;
        }

        @Override
        public void onResponse(String response) {
            // The first eight characters of the raw reply are dropped, and the rest is parsed as a
            // JSON array of categories.
            String resultFromServer = response.substring(8, response.length());
            if (methodName.equals("getAllDpl")) {

                List<GeneralCategoryBean> json = jsonParser.fromJson(resultFromServer,
                        new TypeToken<List<GeneralCategoryBean>>() {}.getType());

                names = new ArrayList<String>();
                codes = new ArrayList<String>();

                // The unrestricted entry with code "ALL" always comes first, so server categories
                // start at index 1; a reply with three categories gives arrays of four items.
                names.add("不限");
                codes.add("ALL");

                for (GeneralCategoryBean g : json) {
                    names.add(g.getMC());
                    codes.add(g.getDM());
                }
                categoryNames = names.toArray(new String[names.size()]);
                categoryCodes = codes.toArray(new String[codes.size()]);

                // The dialog opens only after both arrays have been replaced, so its click handler
                // indexes the data from this reply.
                showCategoryDialog();
            }
        }

        @Override
        public void ErrorListener(String error) {

        }
    }
}
