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

import net.tsz.afinal.d.b_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 大宗业务公告详情
 */
public class GreatDealBusinessNoticeDetail extends Activity {
    private ProgressDialog progressDialog;//进度条
    private GreatDealBusinessNoticeBean notice;

    private net.tsz.afinal.a_2 httpClient;
    private b_2 params;
    private Gson jsonParser;

    private String noticeId;//公告的id
    private String detailUrl;//详情网址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.greatdealbusinessnoticedetail);

        //进度条
        initProgressDialog();
        progressDialog.show();

        Intent intent = getIntent();
        //从列表中接收值
        noticeId = intent.getStringExtra("id");

		/*
		 * 开始网络请求
		 */
        detailUrl = "http://dzhw.95306.cn/DzjyTrade/notice/searchNotice.json";
        jsonParser = new Gson();

        httpClient = new net.tsz.afinal.a_2();
        params = new b_2();
        requestDetail();
    }


    /**
     *  网络请求详情
     */
    private void requestDetail() {
        params.a("id", noticeId);

        httpClient.a(detailUrl, params, new net.tsz.afinal.d.a_2<String>() {
            @Override
            public void a(String t) {
                super.a(t);

                try {
                    JSONObject noticeObj = new JSONObject(t);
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
            public void a(long count, long current) {
                super.a(count, current);
            }

            @Override
            public void a(Throwable t, int errorNo, String strMsg) {
                super.a(t, errorNo, strMsg);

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

        String data = "<html><font style=\"line-height:1.5em;\" >" +
                notice.getContent() +
                "</font></html>";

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
