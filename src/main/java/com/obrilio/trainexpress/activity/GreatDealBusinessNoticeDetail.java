/*
 * Shows one bulk-trade notice in full. onCreate shows the progress dialog, reads the notice id
 * passed by the list screen and posts it to the detail endpoint. The success callback takes the
 * notice object from the reply, maps it to GreatDealBusinessNoticeBean with Gson, and then
 * bindViews fills in the title, date, publisher and HTML body. Every outcome of the post dismisses
 * the dialog, and failures also show a toast.
 */
package com.obrilio.trainexpress.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.domain.GreatDealBusinessNoticeBean;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 大宗业务公告详情
 */
public class GreatDealBusinessNoticeDetail extends Activity {
    private ProgressDialog progressDialog;//进度条
    /**
     * Stays null until the reply is parsed; bindViews is called only after this is assigned.
     */
    private GreatDealBusinessNoticeBean notice;

    private FinalHttp httpClient;
    private AjaxParams params;
    private Gson jsonParser;

    private String noticeId;//公告的id
    private String detailUrl;//详情网址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.greatdealbusinessnoticedetail);

        //进度条
        initProgressDialog();
        // Shown before the request starts so it covers the whole load; unlike the list screen's
        // dialog, it is left cancelable.
        progressDialog.show();

        // The id extra is set by the list screen's row click from the notice's getID().
        Intent intent = getIntent();
        //从列表中接收值
        noticeId = intent.getStringExtra("id");

		/*
		 * 开始网络请求
		 */
        detailUrl = "http://dzhw.95306.cn/DzjyTrade/notice/searchNotice.json";
        jsonParser = new Gson();

        httpClient = new FinalHttp();
        params = new AjaxParams();
        requestDetail();
    }


    /**
     *  网络请求详情
     */
    private void requestDetail() {
        params.put("id", noticeId);

        httpClient.post(detailUrl, params, new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);

                try {
                    JSONObject noticeObj = new JSONObject(t);
                    // A missing notice key throws JSONException, which the catch below handles the
                    // same way as a malformed reply.
                    String notices = noticeObj.getString("notice");

                    notice = jsonParser.fromJson(notices.toString(), GreatDealBusinessNoticeBean.class);

                    bindViews();//绑定数据到view上
                    progressDialog.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                    Toast.makeText(GreatDealBusinessNoticeDetail.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onLoading(long count, long current) {
                super.onLoading(count, current);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);

                progressDialog.dismiss();
                Toast.makeText(GreatDealBusinessNoticeDetail.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     *  绑定数据到View上
     */
    private void bindViews() {
        TextView titleTv = (TextView) findViewById(R.id.text_title);
        TextView timeTv = (TextView) findViewById(R.id.noticetime_tv);
        TextView authorTv = (TextView) findViewById(R.id.author_tv);
        WebView contentTv = (WebView) findViewById(R.id.content_tv);


        titleTv.setText(notice.getTitle());
        timeTv.setText(notice.getNoticeDate());
        authorTv.setText(notice.getBusiName());

        // The content is inserted unescaped into a font element with a 1.5em line height, so any
        // markup in it is rendered by the WebView.
        String data = "<html><font style=\"line-height:1.5em;\" >" +
                notice.getContent() +
                "</font></html>";

        // With a null base URL the page loads as about:blank, and the data is decoded as UTF-8.
        contentTv.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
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
}
