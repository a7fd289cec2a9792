/*
 * Collects three text fields plus a captcha answer, checks them locally, and hands a complete
 * query to JcNetUtils.sendInfo together with the result layout and text view it should fill. Code
 * is used as a shared instance that draws a bitmap and exposes its text. The activity keeps that
 * text, lowercased, in code. It swaps in a new image after a tap on the image, after a wrong
 * answer and after each sent query, so one answer serves one attempt.
 */
package com.obrilio.trainexpress.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.utils.Code;
import com.obrilio.trainexpress.utils.JcNetUtils;

public class JZXActivity extends Activity implements View.OnClickListener{
	private EditText xiangzhu_et,xianghao_et,yundanhao_et,identify_code_et;
	private TextView jzxcxjg_tv;
	private RelativeLayout jzx_rl;
	private Button cx_bt,qk_bt;
	private ImageView iv_showCode;
	/**
	 * Lowercased text of the captcha image now on screen; it must be refreshed together with the
	 * image, because the check in onClick compares against it.
	 */
	private String code;
	private int status = 1;
	private JcNetUtils netUtils;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jzx);
		initViews();
	}

	private void initViews() {
		netUtils = new JcNetUtils(this);
		xiangzhu_et = (EditText) findViewById(R.id.xiangzhu_et);    
		xianghao_et = (EditText) findViewById(R.id.xianghao_et);    
		yundanhao_et = (EditText) findViewById(R.id.yundanhao_et);
		jzxcxjg_tv = (TextView) findViewById(R.id.jzxcxjg_tv);   
		jzx_rl = (RelativeLayout) findViewById(R.id.jzx_rl);     
		cx_bt = (Button) findViewById(R.id.cx_bt);              //查询按钮
		qk_bt = (Button) findViewById(R.id.qk_bt);              //清空按钮
		iv_showCode = (ImageView) findViewById(R.id.iv_showCode);      //验证码
		iv_showCode.setImageBitmap(Code.getInstance().createBitmap());   //显示验证码图片
		// getCode is read right after createBitmap, the same order used at every refresh below, so
		// the stored text belongs to the image just set.
		code = Code.getInstance().getCode().toLowerCase();               //获取图片上的验证码数字
		iv_showCode.setOnClickListener(this);
		identify_code_et = (EditText) findViewById(R.id.identify_code_et);
		cx_bt.setOnClickListener(this);
		qk_bt.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Read once before the switch; only the query branch uses it.
		String code_et_value = identify_code_et.getText().toString();
		switch (v.getId()) {   
		case R.id.iv_showCode://点击图片更换验证码
			iv_showCode.setImageBitmap(Code.getInstance().createBitmap());   
			code = Code.getInstance().getCode().toLowerCase();
			break;
		case R.id.cx_bt:{
			if (identify_code_et.getText().toString().equals("")||identify_code_et.getText().toString()==null) {
				Toast.makeText(this,"请输入验证码", Toast.LENGTH_SHORT).show();
			}else if(!code_et_value.equalsIgnoreCase(code)){
				Toast.makeText(this, "请输入正确验证码", Toast.LENGTH_SHORT).show();
				iv_showCode.setImageBitmap(Code.getInstance().createBitmap());  
				code = Code.getInstance().getCode().toLowerCase();
			}else {
				// The fields are checked in order and only the first empty one is reported.
				String zhu = xiangzhu_et.getText().toString();      
				String hao = xianghao_et.getText().toString();        
				String no = yundanhao_et.getText().toString();        
				if (zhu.equals("")) {
					Toast.makeText(this, "请输入箱主", Toast.LENGTH_SHORT).show();
				}else if (hao.equals("")) {
					Toast.makeText(this, "请输入箱号", Toast.LENGTH_SHORT).show();
				}else if (TextUtils.isEmpty(no)) {
					Toast.makeText(this, "请输入运单号", Toast.LENGTH_SHORT).show();
				}else{
					// jzx_rl and jzxcxjg_tv are handed over so that sendInfo can show the result
					// in them; 5 and the trailing null are passed as they stand.
					netUtils.sendInfo(5,ServerUrls.actionUrl+"ChcxAction_queryXhInfoByJzxNo", jzx_rl, jzxcxjg_tv, zhu, hao, no, null);
					// A new captcha is drawn after every sent query, so the next query needs a new
					// answer.
					iv_showCode.setImageBitmap(Code.getInstance().createBitmap());    
					code = Code.getInstance().getCode().toLowerCase();
				}
			}
			
		}
			break;
		case R.id.qk_bt:
			// Clearing leaves xiangzhu_et and the captcha field unchanged, hides the result area
			// and empties its text.
			xianghao_et.setText("");
			yundanhao_et.setText("");
			jzx_rl.setVisibility(View.GONE);
			jzxcxjg_tv.setText("");
			break;
		default:
			break;
		}
	}

}
