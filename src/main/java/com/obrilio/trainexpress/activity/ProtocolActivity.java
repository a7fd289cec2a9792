/*
 * Displays a fixed user-agreement page in a WebView with the same settings as the privacy screen:
 * JavaScript on, file access off, zoom, 150 percent text and a single-column layout.
 * ProtocolWebViewClient reloads http and https links in place. It swallows every other scheme by
 * returning true without loading, so the user never leaves this screen for a browser or another
 * app.
 */
package com.obrilio.trainexpress.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.obrilio.trainexpress.R;

public class ProtocolActivity extends Activity {

	private class ProtocolWebViewClient extends WebViewClient {

		// 点击后继续在当前webView中继续加载
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			String scheme = Uri.parse(url).getScheme();
			if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
				view.loadUrl(url);
			}
			// Always true, so only the explicit loadUrl call above decides what is shown, and
			// links with other schemes are dropped.
			return true;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_protocol);

		WebView webView = (WebView) findViewById(R.id.webView);
		TextView titleView = (TextView) findViewById(R.id.title);
		titleView.setText("用户协议");
		WebSettings set = webView.getSettings();
		// 支持js
		set.setJavaScriptEnabled(true);
		set.setAllowFileAccess(false);
		// 网页支持缩放
		set.setBuiltInZoomControls(true);

		set.setSupportZoom(true);
		set.setBuiltInZoomControls(true);
		set.setUseWideViewPort(true);
		// 文字缩放150%
		set.setTextZoom(150);
		set.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 屏幕自适应网页
		set.setLoadWithOverviewMode(true);
		// 加载协议网页
		webView.loadUrl("http://hyfw.95306.cn/hyinfo/page/home-app-user_agreement");
		// 当需要从一个网页跳转到另一网页使用当前网页的WebView
		// 否则跳转到浏览器
		webView.setWebViewClient(new ProtocolWebViewClient());

	}
}
