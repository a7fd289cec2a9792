/*
 * Shows a fixed web page in an in-app WebView under a fixed title, with JavaScript, file access,
 * zoom controls and wide-viewport overview layout enabled.
 */
package com.obrilio.trainexpress.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.obrilio.trainexpress.R;

public class ZZFWActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zzfw_activity);
		WebView webView = (WebView) findViewById(R.id.webView);
		TextView title = (TextView) findViewById(R.id.title);
		title.setText("增值服务");
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setUseWideViewPort(true);
		// Single-column layout together with wide viewport and overview mode makes the page open
		// zoomed out to fit its width on screen.
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setLoadWithOverviewMode(true);

		webView.loadUrl("https://mp.weixin.qq.com/s/qOM8VrYIWRlo_Eh5EAdzvA");
		// Set after loadUrl, so links the user taps later are routed through UrlOverrideClient.
		webView.setWebViewClient(new UrlOverrideClient());
	}

	// Keeps link navigation inside this WebView
	private class UrlOverrideClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading the URL in the same view and returning true marks the navigation as handled,
			// so the WebView does not pass it on to another app.
			view.loadUrl(url);
			return true;
		}
	}

}
