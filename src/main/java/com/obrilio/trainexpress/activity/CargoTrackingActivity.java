/*
 * Screen that requests a captcha for an order number and phone, then queries tracking data with
 * the entered code and opens a result screen. Two radio buttons set queryMode, which onClick reads
 * to choose between the queryYdh and queryYsxqTrackByXqslh web-service methods. Each request goes
 * through RequestWebServiceUtils with a callback that drops an eight-character prefix, parses the
 * rest as JSON and branches on isSuccess. On success the object field is parsed by Gson into a
 * bean passed as the "result" extra. Otherwise the server's message is toasted.
 */
package com.obrilio.trainexpress.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.activity.hwzznew.HwzzGjActivity;
import com.obrilio.trainexpress.activity.hwzznew.HwzzNewActivity;
import com.obrilio.trainexpress.domain.hwzz.GjResultBean;
import com.obrilio.trainexpress.domain.hwzz.ResultBean;
import com.obrilio.trainexpress.utils.RequestWebServiceUtils;
import com.obrilio.trainexpress.utils.RequestWebServiceUtils.ResponesInterface;
import com.obrilio.trainexpress.utils.TimeCount;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("DefaultLocale")
public class CargoTrackingActivity extends Activity implements
		android.view.View.OnClickListener {

	private EditText identifyCodeEt, orderNumEt, phoneEt;
	private Button beginBtn, sendCodeBtn;
	/**
	 * Set only in the send-code branch; the tracking branch never reads it.
	 */
	private boolean phoneValid;
	private RequestWebServiceUtils webServiceUtils;
	private TimeCount timeCount;
	/**
	 * 0 sends queryYdh and any other value sends queryYsxqTrackByXqslh; onCreate starts it at 1.
	 */
	private int queryMode;
	private Gson gson;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cargotracking);
		queryMode = 1;
		initView();
	}

	private void initView() {
		webServiceUtils = new RequestWebServiceUtils(CargoTrackingActivity.this);
		gson = new Gson();
		identifyCodeEt = (EditText) findViewById(R.id.identify_code_et);
		orderNumEt = (EditText) findViewById(R.id.num_et);
		phoneEt = (EditText) findViewById(R.id.et_phonenum);
		sendCodeBtn = (Button) findViewById(R.id.bt_sendcode);
		sendCodeBtn.setOnClickListener(this);
		
		// Built with 60000 ms and 1000 ms and bound to the send-code button. It is started after
		// each captcha request and cancelled in onDestroy.
		timeCount = new TimeCount(60000L, 1000L);
		timeCount.setBtnGetCode(sendCodeBtn, this);

		beginBtn = (Button) findViewById(R.id.bigin_bt);
		beginBtn.setOnClickListener(this);

		RadioButton ydhRb = (RadioButton) findViewById(R.id.ydh_rb);
		// The listener fires for both the newly checked and the unchecked button. Switching modes
		// therefore clears the number field, but only the checked button changes queryMode.
		ydhRb.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					queryMode = 0;
				}
				orderNumEt.setText("");
			}
		});

		RadioButton xqdhRb = (RadioButton) findViewById(R.id.xqdh_rb);
		xqdhRb.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					queryMode = 1;
				}
				orderNumEt.setText("");
			}
		});
	}

	@Override
	protected void onDestroy() {
		timeCount.cancel();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// Read once before the switch, though only the tracking branch uses it.
		String identifyCode = identifyCodeEt.getText().toString();
		switch (v.getId()) {

		// 发送验证码
		case R.id.bt_sendcode:
			if (TextUtils.isEmpty(orderNumEt.getText().toString())) {
				Toast.makeText(this, "请输入单号", Toast.LENGTH_SHORT).show();
			} else if (TextUtils.isEmpty(phoneEt.getText().toString())) {
				Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
			} else {
				// Example: 13812345678 passes the pattern, while 12812345678 or a ten-digit number
				// fails and gets the invalid-phone toast.
				phoneValid = isPhoneValid(phoneEt.getText().toString());
				if (phoneValid) {
					String[] params = { orderNumEt.getText().toString(), phoneEt
							.getText().toString(), "hwzz" };
					// The captcha call goes to hwzzWebServiceUrlB, while both tracking queries use
					// hwzzWebServiceUrl. The parameters are order number, phone and the fixed tag
					// hwzz.
					requestCaptcha(ServerUrls.hwzzWebServiceUrlB,
							"sendWarnSettingCaptcha", params);
					// The countdown starts as soon as the request is issued, not when the server
					// confirms it.
					timeCount.start();
				} else {
					Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
				}
			}
			break;

		// 开始跟踪
		case R.id.bigin_bt:
			// The checks run in the order captcha, number, phone, so only the first empty field is
			// reported.
			if (TextUtils.isEmpty(identifyCode)) {
				Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
			} else if (TextUtils.isEmpty(orderNumEt.getText().toString())) {
				Toast.makeText(this, "请输入单号", Toast.LENGTH_SHORT).show();
			} else if (TextUtils.isEmpty(phoneEt.getText().toString())) {
				Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
			} else {
				// These are the captcha request's three values, with the entered code appended as
				// the fourth parameter.
				String[] params = { orderNumEt.getText().toString(), phoneEt
						.getText().toString(), "hwzz", identifyCode };
				if(queryMode==0){
					requestGjTrack(ServerUrls.hwzzWebServiceUrl, "queryYdh", params);
				}else{
					requestXqTrack(ServerUrls.hwzzWebServiceUrl, "queryYsxqTrackByXqslh", params);
				}
			}
			break;

		}

	}

	// 验证手机号码
	private boolean isPhoneValid(String phoneNumber) {
		// Matches exactly eleven digits: a listed three-digit prefix such as 138, 145 or 199, then
		// eight digits. The anchors reject any extra characters.
		String regular = "^(13[0-9]|14[579]|15[0-35-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$";
		return Pattern.matches(regular, phoneNumber);
	}

	// 发送验证码
	private void requestCaptcha(String serverUrl, String methodName,
			String[] params) {
		webServiceUtils.getDataFromServer(serverUrl, methodName, params,
				new ResponesInterface() {

					// Transport errors show only the handler's timeout message.
					@Override
					public void ErrorListener(String error) {
					}

					@Override
					public void onResponse(String methodResult) {
						// The first eight characters of the raw result are dropped, and the
						// remainder must be a JSON object. A missing isSuccess or malformed JSON
						// lands in the catch, which shows the network-failure toast.
						String result = methodResult.substring(8,
								methodResult.length());
						try {
							JSONObject jsonObject = new JSONObject(result);
							Boolean isSuccess = (Boolean) jsonObject
									.get("isSuccess");
							if (isSuccess) {
								Toast.makeText(CargoTrackingActivity.this,
										"验证码发送成功", Toast.LENGTH_SHORT).show();
							} else {
								String obj = jsonObject.getString("message");
								Toast.makeText(CargoTrackingActivity.this,
										obj, Toast.LENGTH_SHORT).show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
							Toast.makeText(CargoTrackingActivity.this,
									"网络连接失败", Toast.LENGTH_SHORT).show();
						}
					}
				});
	}

	// 货物跟踪
	private void requestGjTrack(String serverUrl, String methodName,
			String[] params) {
		webServiceUtils.getDataFromServer(serverUrl, methodName, params,
				new ResponesInterface() {

					@Override
					public void ErrorListener(String error) {
					}

					@Override
					public void onResponse(String methodResult) {
						String result = methodResult.substring(8,
								methodResult.length());
						try {
							JSONObject jsonObject = new JSONObject(result);
							Boolean isSuccess = (Boolean) jsonObject
									.get("isSuccess");
							if (isSuccess) {
								// The payload is the string value of object, parsed again by Gson
								// into GjResultBean. That bean is handed to HwzzGjActivity as the
								// result extra.
								String obj = jsonObject.getString("object");
								GjResultBean gjResultBean = gson.fromJson(obj,
										GjResultBean.class);
								Intent intent = new Intent(
										CargoTrackingActivity.this,
										HwzzGjActivity.class);
								intent.putExtra("result", gjResultBean);
								startActivity(intent);
							} else {
								String obj = jsonObject.getString("message");
								Toast.makeText(CargoTrackingActivity.this,
										obj, Toast.LENGTH_SHORT).show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
							Toast.makeText(CargoTrackingActivity.this,
									"网络连接失败", Toast.LENGTH_SHORT).show();
						}
					}
				});
	}
	
	// 运输跟踪查询
	private void requestXqTrack(String serverUrl, String methodName,
			String[] params) {
		webServiceUtils.getDataFromServer(serverUrl, methodName, params,
				new ResponesInterface() {

					@Override
					public void ErrorListener(String error) {
					}

					@Override
					public void onResponse(String methodResult) {
						String result = methodResult.substring(8,
								methodResult.length());
						try {
							JSONObject jsonObject = new JSONObject(result);
							Boolean isSuccess = (Boolean) jsonObject
									.get("isSuccess");
							if (isSuccess) {
								// Same flow as the queryYdh branch, but the object is parsed as
								// ResultBean and opened in HwzzNewActivity.
								String obj = jsonObject.getString("object");
								ResultBean resultBean = gson.fromJson(obj,
										ResultBean.class);
								Intent intent = new Intent(
										CargoTrackingActivity.this,
										HwzzNewActivity.class);
								intent.putExtra("result", resultBean);
								startActivity(intent);
							} else {
								// In this mode a false isSuccess shows the server's message, and
								// JSON errors are only logged.
								String obj = jsonObject.getString("message");
								Toast.makeText(CargoTrackingActivity.this,
										obj, Toast.LENGTH_SHORT).show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
	}
}
