/*
 * Lets the user pick a bureau, then lists and dials its service phone numbers. The select button
 * fetches the bureau list through RequestWebServiceUtils and shows it in a picker dialog. The
 * picker writes the chosen code into bureauCode and the name onto the button. The check button
 * sends that code in a second request, and the returned rows fill the ListView through a Handler.
 * Tapping a row stores the number and station name in fields, and the call dialog reads them
 * either at once or after the CALL_PHONE permission result arrives.
 */
package com.obrilio.trainexpress.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.domain.TelephoneDomain;
import com.obrilio.trainexpress.domain.announce.Luju;
import com.obrilio.trainexpress.utils.Constant;
import com.obrilio.trainexpress.utils.PopWindUtils;
import com.obrilio.trainexpress.utils.RequestWebServiceUtils;
import com.obrilio.trainexpress.utils.TelAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 *   服务电话功能代码
 *
 */
public class Telephone extends Activity implements View.OnClickListener{

	private Button selectButton,checkButton;	//"选择路局"和"获取号码"按钮
	private LinearLayout title;	//标题
	private RequestWebServiceUtils webService;	//webService请求工具类
	private ListView listView;	//电话列表
	private TelAdapter adapter;	//适配器
	private PopWindUtils popWindUtils;
	private Gson helper;

	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.telephone);
		// Added to the shared activity list here and removed in onDestroy, so the list holds this
		// instance only while it is alive.
		Constant.activitys.add(this);
 		helper =new Gson();
		webService = new RequestWebServiceUtils(this);	//申请实例
		popWindUtils = new PopWindUtils(this);
		
		selectButton = (Button) findViewById(R.id.select);
		checkButton = (Button) findViewById(R.id.check);
		listView = (ListView) findViewById(R.id.listview);
		title = (LinearLayout) findViewById(R.id.title);
		
		//设置监听器
		selectButton.setOnClickListener(this);
		checkButton.setOnClickListener(this);	
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The row object comes from the adapter built in loadPhoneList. Its number and
				// station name are kept in fields because on API 23+ the dialog may be shown later
				// from onRequestPermissionsResult, not from this callback.
				TelephoneDomain domain = (TelephoneDomain) parent.getItemAtPosition(position);
				phoneNumber = domain.slfwdh;
				stationName =domain.yycsname;
				try {
					// Android 6.0以上需动态申请拨号权限
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
						int checkPermission = ContextCompat.checkSelfPermission(Telephone.this, Manifest.permission.CALL_PHONE);
						if (checkPermission != PackageManager.PERMISSION_GRANTED) {
							// 没用权限，向用户请求权限
							ActivityCompat.requestPermissions(Telephone.this, new String[] { Manifest.permission.CALL_PHONE }, 1);
						} else {
							 showCallDialog();
						}
					} else {
						showCallDialog();
					}
				} catch (Exception e) {
				}


			}

			
		});
		
	}

	@Override
	protected void onDestroy() {
		Constant.activitys.remove(this);
		super.onDestroy();
	}

	private void showCallDialog() {
		new AlertDialog.Builder(Telephone.this).setIcon(R.drawable.about_phone_icon)
				.setTitle("服务电话")
				.setMessage("是否直接拨打" + stationName +"电话:" +phoneNumber)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						// ACTION_CALL dials at once rather than opening the dialer, which is why
						// the permission check comes before this dialog. With phoneNumber "123"
						// the data URI is tel:123.
						Intent intent = new Intent(Intent.ACTION_CALL);
						Uri data = Uri.parse("tel:" + phoneNumber);
						intent.setData(data);
						startActivity(intent);
					}
				}).setNegativeButton("取消", null).show();
	}

	@TargetApi(Build.VERSION_CODES.M)
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only request code 1 is handled. An empty grantResults array, which is what an
		// interrupted request returns, counts as a refusal and shows the toast.
		if (requestCode == 1) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				showCallDialog();
			} else {

				Toast.makeText(this, "您取消了授权", Toast.LENGTH_SHORT).show();

			}
		}
	}

	/**
	 * 从webService获取路局数据
	 * 
	 * @param url			请求地址
	 * @param methodName	方法名
	 * @param params		参数数组
	 * @param button		获取数据之后需改变值的button
	 */
	private void loadBureaus(String url,String methodName,String[] params,final Button button){
		webService.getDataFromServer(url,methodName,params, new RequestWebServiceUtils.ResponesInterface() {
			
			private List<Luju> bureaus;

			@Override
			public void onResponse(String str) {
				// 处理请求结果
				str = str.substring(8,str.length());
				try {
					JSONObject obj=new JSONObject(str);
					// isSuccess is read as a JSON boolean value, unlike the phone list response,
					// which uses a string flag.
					boolean success=(Boolean) obj.get("isSuccess");
					if(success){
						JSONArray array=obj.getJSONArray("object");
						bureaus = new ArrayList<Luju>();
						
						for (int i=0;i<array.length();i++) {
							Luju bureau = new Luju();
							JSONObject object = array.getJSONObject(i);
							bureau.setQc(object.getString("QC"));
							bureau.setDm(object.getString("DM"));
							// One fixed QC name is left out of the picker. Every other entry is
							// kept in server order, with its QC as the display name and its DM as
							// the code later sent for the phone list.
							if (!object.getString("QC").equals("铁路总公司")) {
								bureaus.add(bureau);
							}
						}
						showBureauPicker("请选择路局",bureaus,button);
						
					}else{
						Toast.makeText(Telephone.this, "获取路局失败", Toast.LENGTH_SHORT).show();
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(Telephone.this, "获取路局失败", Toast.LENGTH_SHORT).show();
				}

				
			}

			@Override
			public void ErrorListener(String error) {
			}
			
		} );
	
	}
	
	/**
	 * Holds the DM of the last bureau picked in showBureauPicker. It stays null until a pick is
	 * made, and the check button sends it as the only request parameter.
	 */
	String bureauCode;
	/**
	 * 将获取到的路局显示到对话框
	 * 
	 * @param title		对话框标题
	 * @param bureaus	封装有路局数据的集合
	 * @param button	用于显示路局名称
	 */
	private void showBureauPicker(String title,final List<Luju> bureaus,final Button button) {
		AlertDialog.Builder bureauBuilder = new AlertDialog.Builder(this);
		// names is built in the same order as bureaus, so the clicked position indexes both. For
		// example, tapping the third item sets the button to names[2] and bureauCode to
		// bureaus.get(2).getDm().
		final String[] names = new String[bureaus.size()];
		for (int i=0;i<bureaus.size();i++) {
			names[i] = bureaus.get(i).getQc();
		}

		bureauBuilder.setTitle(title);
		bureauBuilder.setItems(names, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int position) {
				button.setText(names[position]);
				bureauCode = bureaus.get(position).getDm();
			}
		});
		bureauBuilder.create().show();
	}
	
	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.select:
			loadBureaus(ServerUrls.noticeWebServiceUrl, "queryLjList", null, selectButton);
			break;
		case R.id.check:
			//验证
			if (selectButton.getText().toString().trim().equals("点击选择")) {
				Toast.makeText(getApplicationContext(), "请先选择路局", Toast.LENGTH_SHORT).show();
			} else {
				title.setVisibility(View.VISIBLE);
				loadPhoneList("http://hyfw.95306.cn/gateway/hywx/WeixinWS/services/WeixinWS", "getStationInfo",new String[] { bureauCode });
			}
			break;
		}
	}
	
	
	/**
	 * Created during activity construction, this Handler is bound to that thread's looper. Message
	 * what 0 attaches the adapter that loadPhoneList stores in the adapter field just before
	 * sending.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == 0){
				listView.setAdapter(adapter);
			}
		}
	};

	private String phoneNumber;

	private String stationName;
	
	/**
	 * 根据路局获取电话列表数据
	 * 
	 * @param url
	 * @param methodName
	 * @param params 路局代码
	 */
	private void loadPhoneList(String url,String methodName,String[] params){
		webService.getDataFromServer(url,methodName,params, new RequestWebServiceUtils.ResponesInterface() {
			
			

			@Override
			public void onResponse(String str) {
				
				str = str.substring(8,str.length());
				try {
					JSONObject obj=new JSONObject(str);
					// Here success is compared with the string "1", so a numeric 1 in the JSON is
					// not equal to it and takes the failure branch.
					if(obj.get("success").equals("1")){
						// Each element of yyzsldhlist becomes one TelephoneDomain. A missing key
						// makes getString throw JSONException, which drops the whole list and
						// shows the failure toast.
						JSONArray array=obj.getJSONArray("yyzsldhlist");
						List<TelephoneDomain> domains=new ArrayList<TelephoneDomain>();
						
						for (int i=0;i<array.length();i++) {
							TelephoneDomain domain = new TelephoneDomain();
							JSONObject object=array.getJSONObject(i);
							domain.setLjname(object.getString("ljname"));
							domain.setSlfwdh(object.getString("slfwdh"));
							domain.setYycsname(object.getString("yycsname"));
							domains.add(domain);
						}
						// The new adapter replaces the earlier one, so checking another bureau
						// replaces the list instead of appending to it.
						adapter = new TelAdapter(getApplicationContext(),domains);
						Message msg = handler.obtainMessage();
						msg.what = 0;
						handler.sendMessage(msg);
						
					}else{
						Toast.makeText(Telephone.this, "获取数据失败", Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(Telephone.this, "获取数据失败", Toast.LENGTH_LONG).show();
				}
				
			}
			
			@Override
			public void ErrorListener(String error) {
				Toast.makeText(Telephone.this, "获取数据失败", Toast.LENGTH_LONG).show();

				
			}
			
		} );

	
	}

}
