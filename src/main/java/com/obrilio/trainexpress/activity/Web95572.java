/*
 * Shows a web page in a WebView under a title taken from the launching intent's title extra, and
 * keeps every followed link inside the same view.
 */
package com.obrilio.trainexpress.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.obrilio.trainexpress.R;

/**
 * 全国性重点网站(95572)
 * 
 */
public class Web95572 extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.web95572);
		WebView webView = (WebView) findViewById(R.id.webView);
		TextView titleTextView = (TextView) findViewById(R.id.title);
		String title = getIntent().getStringExtra("title");
		titleTextView.setText(title);

		// JavaScript, file access and zoom are turned on. Wide viewport together with overview
		// mode fits the page to the screen width.
		WebSettings setting = webView.getSettings();
		setting.setJavaScriptEnabled(true);
		setting.setAllowFileAccess(true);
		setting.setBuiltInZoomControls(true);
		setting.setSupportZoom(true);
		setting.setBuiltInZoomControls(true);
		setting.setUseWideViewPort(true);
		setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		setting.setLoadWithOverviewMode(true);

		String url = "http://www.95572.com/";
		webView.loadUrl(url);
		webView.setWebViewClient(new LoadUrlWebViewClient());
	}

	/**
	 * 在当前WebView中打开链接
	 */
	private class LoadUrlWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}

}
