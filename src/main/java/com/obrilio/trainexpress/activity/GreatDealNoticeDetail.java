/*
 * Loads one bulk-trade article by the id in the "id" extra and fills in the title, time, author,
 * keyword and an HTML body. The progress dialog is shown in onCreate and from the loading
 * callback. It is dismissed after success, on a parse error, on network failure and on pause.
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
import com.obrilio.trainexpress.domain.DzjyTbWebArticleVo;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

public class GreatDealNoticeDetail extends Activity {
	private ProgressDialog progressDialog;
	private FinalHttp http;
	private Gson gson;
	private String articleId;
	private DzjyTbWebArticleVo article;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.greatdealnoticedetail);
		
		Intent intent = getIntent();
		// Set by the list screen's item click to the tapped notice's article id; it is sent as
		// "articleid".
		articleId = intent.getStringExtra("id");
		
		http = new FinalHttp();
		gson = new Gson();
		
		initProgressDialog();
		
		progressDialog.show();
		loadArticle();
	}
	
	private void loadArticle() {
		String url = ServerUrls.articleDetailUrl;
		AjaxParams requestParams = new AjaxParams();
		requestParams.put("articleid", articleId);
		http.post(url, requestParams, new AjaxCallBack<String>(){
			@Override
			public void onLoading(long count, long current) {
				super.onLoading(count, current);
				progressDialog.show();
			}
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				JSONObject jsonObject;
				try {
					jsonObject = new JSONObject(t);
					// The article object is read from the key "artice", spelled exactly as it
					// appears in the response.
					String articeJsonObject = jsonObject.getString("artice");
					article = gson.fromJson(articeJsonObject.toString(), DzjyTbWebArticleVo.class);
					// showArticle runs before the dialog closes, and it looks up its views on each
					// call.
					showArticle();
					progressDialog.dismiss();
				} catch (JSONException e) {
					e.printStackTrace();
					progressDialog.dismiss();
					Toast.makeText(GreatDealNoticeDetail.this, "加载数据失败", Toast.LENGTH_SHORT).show();
				}
			}
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				// Network failure only closes the dialog; no message is shown.
				progressDialog.dismiss();
			}
		});
	}
	private void initProgressDialog() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setTitle("加载数据中");
		progressDialog.setMessage("请稍候...");
		// setCancelable is left unset here, unlike on the search screen.
		progressDialog.setIndeterminate(true);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		progressDialog.dismiss();
	}
	
	/**
	 * 显示文章内容：跟着html文档结构走，一次填充
	 * */
	private void showArticle(){
		TextView titleView = (TextView) findViewById(R.id.text_title);
		TextView timeView = (TextView) findViewById(R.id.noticetime_tv);
		TextView authorView = (TextView) findViewById(R.id.author_tv);
		WebView contentView = (WebView) findViewById(R.id.content_tv);
		TextView keywordView = (TextView) findViewById(R.id.guanjianzi_tv);
		
		titleView.setText(article.getTitle());
		timeView.setText(article.getTimeauditStr());
		authorView.setText(article.getWriter());
		// The body is wrapped in a font element with a 1.5em line height and loaded as UTF-8 HTML
		// with no base URL.
		contentView.loadDataWithBaseURL(null, "<html><font style=\"line-height:1.5em;\" >"+article.getText()+"</font></html>",
				"text/html", "utf-8", null);
		keywordView.setText(article.getKeyword());
	}
	
}
