/*
 * Shows one announcement in full. onCreate reads the id passed under the "anid" extra, and
 * initViews binds the views, sets the WebView up for zoom and overview layout, then calls
 * requestData with the "view" function and that id. The response callback strips a fixed prefix
 * and parses the JSON envelope. It maps the "object" field onto AnnounceContent with Gson, fills
 * the title, bureau and time labels, and renders the body plus attachment links as HTML in the
 * WebView. A false success flag and a JSON parse error both end in the same toast.
 */
package com.obrilio.trainexpress.activity.announce;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.activity.ServerUrls;
import com.obrilio.trainexpress.domain.announce.AnnounceContent;
import com.obrilio.trainexpress.utils.RequestWebServiceUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公告详细页面
 */
public class AnnounceContentActivity extends Activity {
	/**
	 * Set once in onCreate from the intent, before initViews builds the request; null if the
	 * caller passed no "anid" extra.
	 */
	private String announceId;
	/**
	 * views
	 */
	private TextView titleTv,ljTv,timeTv;
	private WebView contentView;

	private RequestWebServiceUtils requestUtils;

	private Gson gson;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.announcecontent);

		announceId = getIntent().getStringExtra("anid");

		// Must come after setContentView, since initViews looks up views in that layout and
		// immediately sends the request.
		initViews();
	}

	/**
	 * 开始访问数据
	 */
	private void initViews() {
		requestUtils = new RequestWebServiceUtils(this);
		gson = new Gson();

		titleTv = (TextView) findViewById(R.id.title_tv);
		ljTv = (TextView) findViewById(R.id.lj_tv);
		timeTv = (TextView) findViewById(R.id.time_tv);
		contentView = (WebView) findViewById(R.id.content_tv);

		// 设置支持页面缩放
		WebSettings ws = contentView.getSettings();
		ws.setSupportZoom(true);
		ws.setBuiltInZoomControls(true);
		// A wide viewport with overview mode starts the page zoomed out to fit its content width;
		// SINGLE_COLUMN then narrows blocks to the screen width.
		ws.setUseWideViewPort(true);
		ws.setLoadWithOverviewMode(true);
		ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		
		String[] params = new String[]{announceId};

		requestData(ServerUrls.noticeWebServiceUrl, "view", params);
	}

	/**
	 * 网络访问
	 * @param url
	 * @param functionName
	 * @param params
	 */
	private void requestData(String url, String functionName, String[] params) {
		requestUtils.getDataFromServer(url, functionName, params, new RequestWebServiceUtils.ResponesInterface() {
			@Override
			public void onResponse(String response) {
				// Assumes at least 8 leading characters come before the JSON text; the remainder
				// must start at the JSON object.
				String string = response.substring(8, response.length());
				try {
					JSONObject jsonObject = new JSONObject(string);
					boolean requestSuccess = (boolean) jsonObject.get("isSuccess");

					if(requestSuccess){
						String result = jsonObject.getString("object");
						AnnounceContent announce = gson.fromJson(result,AnnounceContent.class);
						
						// Each label is set only when its field is present, so a missing field
						// leaves the layout's default text in place.
						if(announce.getTitle()!=null){
							titleTv.setText(announce.getTitle());
						}
						if(announce.getLj()!=null){
							ljTv.setText(announce.getLj());
						}
						if(announce.getPublishtime()!=null){
							timeTv.setText(announce.getPublishtime());
						}
						
						// 加载并显示HTML页面
						if(announce.getContent()!=null){
							String data ="";  
					        data += "<html ><font style=\"line-height:1.5em;\" >";  
					         
					        data+= announce.getContent().replaceAll("\\u00A0", "");
					        
					        //添加附件
					        if(!TextUtils.isEmpty(announce.getAttachments())){
					        	// Attachments are comma-separated entries of the form name|stored
					        	// name. Only entries that split into exactly two parts become
					        	// links, and numbering follows the entry index, so
					        	// "a.doc|x1,bad,b.pdf|x2" yields 附件1 and 附件3.
					        	String[] attachments = announce.getAttachments().split(",");
					        	for(int i=0;i<attachments.length;i++){
					        		String[] attachment = attachments[i].split("\\|");
					        		if(attachment.length==2){
					        			data += "<br>"+"附件"+(i+1)+"："+"<a href=\""+ServerUrls.fileDownUrl+"saveName="+attachment[1]+"&srcName="+attachment[0]+" \">"+attachment[0]+"</a>";
					        		}
					        	}
					        }
					        data+="</html>";

					        // Rendered from the string assembled above; with an about:blank base,
					        // a relative link in the body has no server origin to resolve against.
					        contentView.loadDataWithBaseURL("about:blank",data, "text/html", "utf-8",null);
						}
					}else{
						Toast.makeText(AnnounceContentActivity.this, "网络连接失败", Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(AnnounceContentActivity.this, "网络连接失败", Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void ErrorListener(String error) {
				
			}
		});
	}

}
