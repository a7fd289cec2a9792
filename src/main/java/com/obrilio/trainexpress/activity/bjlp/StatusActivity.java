/*
 * Shows the review status of a claim and links to related screens. onCreate reads an optional
 * LPBean list and a required PcyqsBean from the intent. It fills an info line from the list and
 * picks the status text from the bean's innersysflag. One tab posts a getPcyqsByJson request, and
 * its reply opens CompensateActivity with a bean rebuilt by Gson. The other tab opens
 * NoticeActivity directly, with the xs extra set to true.
 */
package com.obrilio.trainexpress.activity.bjlp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.activity.BaseActivity;
import com.obrilio.trainexpress.activity.bjlp.bean.LPBean;
import com.obrilio.trainexpress.activity.bjlp.bean.PcyqsBean;
import com.obrilio.trainexpress.utils.RequestWebServiceUtils;
import com.obrilio.trainexpress.utils.TextUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已受理（正在审核）界面
 */
public class StatusActivity extends BaseActivity implements View.OnClickListener {
	private TextView statusText,tab2Text,tab3Text,infoText;
	private List<LPBean> recipients;
	private PcyqsBean pcyqsBean;
	private RequestWebServiceUtils requestUtils;
	private Gson jsonConverter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.status_layout);
		requestUtils = new RequestWebServiceUtils(this);
		jsonConverter = new Gson();
		// The list extra is optional; the info text view is filled only when it is present.
		recipients=getIntent().getParcelableArrayListExtra("lPArrayBean");
		pcyqsBean=(PcyqsBean)getIntent().getSerializableExtra("pcyqsBean");
		infoText=(TextView)findViewById(R.id.hyjl_info_tv);
		if(recipients!=null){
			TextUtil.setText3(recipients, infoText);
		}
		statusText=(TextView)findViewById(R.id.yd1_tv);
		// Flags "1" and "0" choose the status text, and any other value leaves the layout's
		// default text. getInnersysflag must be non-null, since equals is called on it.
		if(pcyqsBean.getInnersysflag().equals("1")){
			statusText.setText("已受理、正在审核");
		}else if(pcyqsBean.getInnersysflag().equals("0")){
			statusText.setText("待审核");
		}
		tab2Text=(TextView)findViewById(R.id.yd2_tv);
		tab3Text=(TextView)findViewById(R.id.yd3_tv);
		tab2Text.setOnClickListener(this);
		tab3Text.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.yd2_tv:
			requestData("https://hyfw.95306.cn/gateway/DzswD2D/DzswJYTS/services/WstpWebServiceForMobile",
					"getPcyqsByJson", new String[]{pcyqsBean.getAccbasecode()});
			break;
		case R.id.yd3_tv:
			Intent intent = new Intent(StatusActivity.this,
					NoticeActivity.class);
			intent.putExtra("xs", true);	
			startActivity(intent);
			break;

		default:
			break;
		}
		
	}
	/**
	 * Only getPcyqsByJson has a reply branch, so the reply to any other action is ignored.
	 */
	private void requestData(String method, String action, final String[] params) {
		requestUtils.getDataFromServer(method, action, params,
				new RequestWebServiceUtils.ResponesInterface() {

					@Override
					public void onResponse(String todo) {
						// The first eight characters are trimmed before parsing, as in the
						// reparations screen.
						todo = todo.substring(8, todo.length());
						if (action.equals("getPcyqsByJson")) {
							try {
								JSONObject json = new JSONObject(todo);
								if (json.getString("success").equals("1")) {
									JSONObject object = json.getJSONObject("result");
									PcyqsBean tbBusiWstpAqereparation = jsonConverter.fromJson(object.toString(), PcyqsBean.class);
									
									Intent intent = new Intent(StatusActivity.this, CompensateActivity.class);
									intent.putExtra("pcyqsBean", tbBusiWstpAqereparation);
									// Both extras are sent as true, matching the reparations
									// screen's request for the same screen.
									intent.putExtra("isBcfj", true);
									intent.putExtra("isCk", true);
									startActivity(intent);
									
								} else {
									// On failure the server's result text is shown as a long
									// toast.
									Toast.makeText(StatusActivity.this, json.getString("result"), Toast.LENGTH_LONG).show();
								}
							} catch (JSONException e) {
								e.printStackTrace();
								Toast.makeText(StatusActivity.this, "数据解析失败", Toast.LENGTH_LONG).show();
							}

						}
					
					}

					@Override
					public void ErrorListener(String error) {

					}

				});

	}
}
