/*
 * Complaint form screen: onCreate inflates the layout and makes the activity the click handler for
 * both buttons. onClick either clears every field, or validates the inputs in a fixed order and,
 * when all checks pass, packs them into a TbBusiWyfh, serializes it with Gson and sends the JSON
 * as the only parameter of a web service call. sendRequest parses the reply and showDialog reports
 * it, closing the activity once the user confirms.
 */
package com.obrilio.trainexpress.activity.jyts;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.domain.TbBusiWyfh;
import com.obrilio.trainexpress.utils.MyUtils;
import com.obrilio.trainexpress.utils.RequestWebServiceUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 投诉界面
 */
public class JytsActivity extends Activity implements View.OnClickListener {

	private EditText nameEt ;
	private EditText phoneEt ;
	private EditText carIdEt ;
	private EditText emailEt ;
	private EditText postcodeEt ;
	private EditText addressEt ;
	private EditText titleEt ;
	private EditText contentEt ;
	private Gson gson;
	private RequestWebServiceUtils webServiceUtils;
	private Button commitButton;
	private Button clearButton;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyts_layout);
		initViews();
	}

	/**
	 * Must run after setContentView, because every findViewById here looks up views in the
	 * jyts_layout hierarchy.
	 */
	private void initViews() {

		gson = new Gson();
		webServiceUtils = new RequestWebServiceUtils(this);
		nameEt = (EditText) findViewById(R.id.name_et);
		phoneEt = (EditText) findViewById(R.id.phone_et);
		carIdEt = (EditText) findViewById(R.id.carid_et);
		emailEt = (EditText) findViewById(R.id.email_et);
		postcodeEt = (EditText) findViewById(R.id.yb_et);
		addressEt = (EditText) findViewById(R.id.address_et);
		titleEt = (EditText) findViewById(R.id.title_et);
		contentEt = (EditText) findViewById(R.id.tsnr_et);

		commitButton = (Button) findViewById(R.id.commit_bt);
		clearButton = (Button) findViewById(R.id.cler_bt);

		commitButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);

	}


	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.commit_bt:

			TbBusiWyfh	complain =new TbBusiWyfh();

			String  name = nameEt.getText().toString();
			String  phone = phoneEt.getText().toString();
			String  carId = carIdEt.getText().toString();
			String  email = emailEt.getText().toString();
			String  postcode = postcodeEt.getText().toString();
			String  address = addressEt.getText().toString();
			String  title = titleEt.getText().toString();
			String  content = contentEt.getText().toString();



			// Checks run top to bottom and stop at the first failure, so each tap shows only one
			// toast; an empty name together with a bad phone reports only the name. Email,
			// postcode and address are never checked and may be sent empty.
			if(name.equals("")){
				Toast.makeText(this, "请输入投诉人姓名", Toast.LENGTH_SHORT).show();
			}else if (name.length()>25) {
				Toast.makeText(this, "投诉人姓名不能超过25个字符", Toast.LENGTH_SHORT).show();
			} else if(phone.equals("")){
				Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
			}else if (!MyUtils.checkMobileNumber(phone)) {
				Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
			}else if(carId.equals("")){
				Toast.makeText(this, "请输入身份证号码", Toast.LENGTH_SHORT).show();
			}else if (!MyUtils.checkCarId(carId)) {
				Toast.makeText(this, "请输入正确的身份证号码", Toast.LENGTH_SHORT).show();
			}else if (title.equals("")) {
				Toast.makeText(this, "请输入投诉主题", Toast.LENGTH_SHORT).show();
			}else if (title.length() > 100) {
				Toast.makeText(this, "投诉主题不能超过100字", Toast.LENGTH_SHORT).show();
			}else if (content.equals("")) {
				Toast.makeText(this, "请输入投诉内容", Toast.LENGTH_SHORT).show();
			}else if (content.length() > 1000) {
				Toast.makeText(this, "投诉内容不能超过1000字", Toast.LENGTH_SHORT).show();
			}else{


				complain.setKhmc(name);//投诉人姓名
				complain.setCmpmobile(phone);//手机号码
				complain.setIdnum(carId);//身份证号码
				complain.setCmpemail(email);//邮箱
				complain.setCmppostnum(postcode);//邮编
				complain.setCmpaddr(address);//地址
				complain.setCmptitle(title);//标题
				complain.setCmpcontent(content);//投诉内容
				// The type is fixed at "6" for every complaint from this screen and is not taken
				// from the form.
				complain.setCmptype("6");//投诉类型

				String url = "http://freight-service.example/gateway/DzswD2D/DzswJYTS/services/KhjytsWebService";
				String method = "addJytsFromWeixin";

				String jsonStr = gson.toJson(complain);
				// The service takes a single argument: the whole complaint as one JSON string.
				String[] params = {jsonStr};

				sendRequest(url,method,params);
			}

			break;

		case R.id.cler_bt:
			
			// Clearing only resets the text; nothing is sent and no validation runs.
			nameEt.setText("");
			phoneEt.setText("");
			carIdEt.setText("");
			emailEt.setText("");
			postcodeEt.setText("");
			addressEt.setText("");
			titleEt.setText("");
			contentEt.setText("");
			
			

			break;

		default:
			break;
		}

	}

	private void sendRequest(String url, String method, String[] params) {

		webServiceUtils.getDataFromServer(url, method, params, new RequestWebServiceUtils.ResponesInterface() {
			
			@Override
			public void onResponse(String response) {
				
				// Drops the first eight characters of the reply and parses the rest as a JSON
				// object holding isSuccess, message and, on success, object. The reply must be at
				// least eight characters long, because substring runs outside the try block.
				String  result = response.substring(8, response.length());
				
				try {
					JSONObject jsonObject = new JSONObject(result);
					
					boolean isSuccess = jsonObject.getBoolean("isSuccess");
					String message = jsonObject.getString("message");
					
					if(isSuccess){
						// On success the object field is shown after the 工单号 label, below the
						// server message.
						String dh = jsonObject.getString("object");
						showDialog("请求结果", message+"\n工单号:"+dh);
						
					}else{
						showDialog("请求结果", message);
						}
					
				} catch (JSONException e) {
					e.printStackTrace();
					// A malformed reply only shows a toast and leaves the form filled, so no
					// dialog opens and the activity stays open for another attempt.
					Toast.makeText(JytsActivity.this, "提交结果未知，请稍后重试", Toast.LENGTH_SHORT).show();
				}
				
			}
			
			@Override
			public void ErrorListener(String msg) {
			}
	});
	}
	
	
	
	
	/**
	 * Both success and a failure reported by the service end here. The single button dismisses the
	 * dialog and calls finish(), so the user leaves the form in either case.
	 */
	private void showDialog(String title,String content) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(content);
		builder.setTitle(title);
		builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				finish();
			}
		});
		builder.create().show();

	}


}
