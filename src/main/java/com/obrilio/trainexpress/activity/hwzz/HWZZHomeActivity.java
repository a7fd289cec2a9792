/*
 * Drives a cargo-tracking query screen with three modes, each with its own input panel and result
 * panel. Tapping a mode button hides the three modes' panels, shows the chosen pair, sets the
 * prompt text and records the mode in flag. The query button first checks a locally drawn captcha,
 * then reads the current mode's inputs and passes them, with a mode-specific action URL and the
 * result views, to JcNetUtils.sendInfo, which fills those views. The clear button empties only the
 * current mode's inputs and hides its result. The captcha bitmap and its expected text in
 * captchaCode are always replaced together.
 */
package com.obrilio.trainexpress.activity.hwzz;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.NetworkImageView;
import com.google.gson.Gson;
import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.activity.ServerUrls;
import com.obrilio.trainexpress.utils.Code;
import com.obrilio.trainexpress.utils.JcNetUtils;

@SuppressWarnings("unused")
public class HWZZHomeActivity extends Activity implements View.OnClickListener {
	private TextView tishi_tv, lshwkycxjg_tv, ptxbcxjg_tv, gtxbcxjg_tv;
	private TextView jzxcxjg_tv, cxjg_tv, lshwkycx_detail_tv,
			ptxb_detail_tv, gtxb_detail_tv;
	private LinearLayout lshwky_ll, ptxb_ll, gtxb_ll, jzx_ll;
	private TextView lshwky_bt;
	private Button cx_bt, qk_bt;
	private RelativeLayout lshwkycxjg_rl, cxjg_rl, jzx_rl, ptxbcxjg_rl,
			gtxbcxjg_rl;
	private EditText chehao_et, hph_et, xqdh_et, fhrsj_et;
	/** 普通小包、高铁小包 **/
	private TextView ptxb_bt, gtxb_bt;
	private EditText ptxb_et, gtxb_et;
	/** 集装箱 **/
	private EditText xiangzhu_et, xianghao_et;
	private NetworkImageView identify_code;//验证码
	private Gson client;
	/**
	 * Starts at 2, so a query made before any mode button is tapped uses the mode-2 inputs.
	 */
	private int flag = 2; //2：历史货物跨运，3：普通小包，4：高铁小包
	private JcNetUtils netUtils;
	private ImageView iv_showCode;//验证码图片
	private EditText identify_code_et;//文本框内容
	private String captchaCode;//验证码
	public HWZZHomeActivity(){}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hyzz_layout);
		initViews();
	}

	private void initViews() {
		netUtils = new JcNetUtils(this);
		client=new Gson();
		lshwky_ll = (LinearLayout) findViewById(R.id.lshwky_ll);
		ptxb_ll = (LinearLayout) findViewById(R.id.ptxb_ll);
		gtxb_ll = (LinearLayout) findViewById(R.id.gtxb_ll);
		jzx_ll = (LinearLayout) findViewById(R.id.jzx_ll);
		// 历史货物跨运
		lshwky_bt = (TextView) findViewById(R.id.lshwky_bt);
		cx_bt = (Button) findViewById(R.id.cx_bt);
		qk_bt = (Button) findViewById(R.id.qk_bt);
		// 普通小包
		ptxb_bt = (TextView) findViewById(R.id.ptxb_bt);
		// 高铁小包
		gtxb_bt = (TextView) findViewById(R.id.gtxb_bt);
		chehao_et = (EditText) findViewById(R.id.chehao_et);
		hph_et = (EditText) findViewById(R.id.hph_et);
		xqdh_et = (EditText) findViewById(R.id.xqdh_et);
		fhrsj_et = (EditText) findViewById(R.id.fhrsj_et);
		tishi_tv = (TextView) findViewById(R.id.tishi_tv);
		cxjg_rl = (RelativeLayout) findViewById(R.id.cxjg_rl);
		cxjg_tv = (TextView) findViewById(R.id.cxjg_tv);
		lshwkycxjg_tv = (TextView) findViewById(R.id.lshwkycxjg_tv);
		lshwkycx_detail_tv = (TextView) findViewById(R.id.lshwkycx_detail_tv);

		jzxcxjg_tv = (TextView) findViewById(R.id.jzxcxjg_tv);
		lshwkycxjg_rl = (RelativeLayout) findViewById(R.id.lshwkycxjg_rl);
		ptxbcxjg_rl = (RelativeLayout) findViewById(R.id.ptxbcxjg_rl);
		gtxbcxjg_rl = (RelativeLayout) findViewById(R.id.gtxbcxjg_rl);
		jzx_rl = (RelativeLayout) findViewById(R.id.jzx_rl);
		ptxb_et = (EditText) findViewById(R.id.ptxb_et);
		gtxb_et = (EditText) findViewById(R.id.gtxb_et);
		xiangzhu_et = (EditText) findViewById(R.id.xiangzhu_et);
		xianghao_et = (EditText) findViewById(R.id.xianghao_et);
		ptxbcxjg_tv = (TextView) findViewById(R.id.ptxbcxjg_tv);
		gtxbcxjg_tv = (TextView) findViewById(R.id.gtxbcxjg_tv);
		ptxb_detail_tv = (TextView) findViewById(R.id.ptxb_detail_tv);
		gtxb_detail_tv = (TextView) findViewById(R.id.gtxb_detail_tv);
		
		identify_code = (NetworkImageView) findViewById(R.id.identify_code);
		iv_showCode = (ImageView) findViewById(R.id.iv_showCode);
		// getCode is read right after createBitmap, the same order used at every refresh below. It
		// is stored lower-cased and compared with equalsIgnoreCase, so the user may type either
		// case.
		iv_showCode.setImageBitmap(Code.getInstance().createBitmap()); 
		captchaCode = Code.getInstance().getCode().toLowerCase();
		// The captcha image doubles as its own refresh button, handled in the iv_showCode case.
		iv_showCode.setOnClickListener(this);
		identify_code_et = (EditText) findViewById(R.id.identify_code_et);
		
		lshwky_bt.setOnClickListener(this);
		cx_bt.setOnClickListener(this);
		qk_bt.setOnClickListener(this);
		ptxb_bt.setOnClickListener(this);
		gtxb_bt.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String enteredCode;
		// Read once before the switch, and compared with `captchaCode` only on the query button.
		enteredCode = identify_code_et.getText().toString();
		switch (v.getId()) {
		case R.id.gtxb_bt: // 高铁小包
			hideAllPanels();
			tishi_tv.setText("请输入要查询货物的快运单号，您可查询货物的最新位置。");
			gtxb_ll.setVisibility(View.VISIBLE);
			gtxbcxjg_rl.setVisibility(View.VISIBLE);
			flag = 4;
			// ServerUrls.flagEnabled is a shared static field. This mode clears it and mode 3 sets
			// it, while mode 2 keeps whatever the previous mode left. This class only writes it.
			ServerUrls.flagEnabled = false;
			break;
		case R.id.lshwky_bt: // 历史货物跨运
			hideAllPanels();
			tishi_tv.setText("请输入要查询货物的需求单号和手机号，您可查询货物的最新位置。");
			lshwky_ll.setVisibility(View.VISIBLE);
			flag = 2;
			lshwkycxjg_rl.setVisibility(View.VISIBLE);
			break;
		case R.id.ptxb_bt: // 普通小包
			hideAllPanels();
			tishi_tv.setText("请输入要查询货物的快运单号，您可查询货物的最新位置。");
			ptxb_ll.setVisibility(View.VISIBLE);
			ptxbcxjg_rl.setVisibility(View.VISIBLE);
			flag = 3;
			ServerUrls.flagEnabled = true;
			break;
		// Acts on the current flag only; the typed captcha is left as it is.
		case R.id.qk_bt:
			switch (flag) {
			case 2: // 历史货物跨运
				xqdh_et.setText("");
				fhrsj_et.setText("");
				lshwkycxjg_rl.setVisibility(View.GONE);
				lshwkycxjg_tv.setText("");
				break;
			case 3: // 普通小包查询
				ptxb_et.setText("");
				ptxbcxjg_rl.setVisibility(View.GONE);
				ptxbcxjg_tv.setText("");
				break;
			case 4: // 高铁小包查询
				gtxb_et.setText("");
				gtxbcxjg_rl.setVisibility(View.GONE);
				gtxbcxjg_tv.setText("");
				break;

			default:
				break;
			}
			break;
		case R.id.cx_bt: 

			// An empty captcha field returns with the same captcha still shown. A wrong entry
			// draws a new captcha before returning, so a code cannot be retried after a miss.
			if (!identify_code_et.getText().toString().equals("") && identify_code_et.getText().toString()!=null) {
				if(enteredCode.equalsIgnoreCase(captchaCode)){
					
				}else {
					Toast.makeText(this, "请输入正确验证码", Toast.LENGTH_SHORT).show();
					
					iv_showCode.setImageBitmap(Code.getInstance().createBitmap());
					captchaCode = Code.getInstance().getCode().toLowerCase();
					return;
				}
			}else {
				Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
				return;
			}
			
			
			// From here on the captcha matched. An empty required field returns before any request
			// and keeps the current captcha, while each request sent is followed by a new captcha,
			// so one code serves one query.
			switch (flag) {
			case 2: // 历史货物跨运
				String xqdh = xqdh_et.getText().toString();
				String fhrsj = fhrsj_et.getText().toString();
				if (TextUtils.isEmpty(xqdh)) { // 用户没输入数据，那吐丝下！
					Toast.makeText(this, "请输入需求单号", Toast.LENGTH_SHORT).show();
					return;
				}
				// Mode 2 sends both of its fields as the first two query values, but only the
				// first is required and the second may be empty. The third value is empty, and
				// sendInfo fills the given layout and text views.
				netUtils
						.sendInfo(
								2,
								ServerUrls.actionUrl
										+ "ShkyDhcxAction_queryShkyInfo",
								lshwkycxjg_rl, lshwkycxjg_tv, xqdh, fhrsj, "",
								lshwkycx_detail_tv);
				iv_showCode.setImageBitmap(Code.getInstance().createBitmap());//更新验证码
				captchaCode = Code.getInstance().getCode().toLowerCase();
				break;
				
			case 3: // 普通小包查询
				String ptxb = ptxb_et.getText().toString();
				if (TextUtils.isEmpty(ptxb)) { // 用户没输入数据，那吐丝下！
					Toast.makeText(this, "请输入快运单号", Toast.LENGTH_SHORT).show();
					return;
				}
				// Modes 3 and 4 send one number with the other two values empty. They differ only
				// in the action URL and the target views.
				netUtils.sendInfo(3, ServerUrls.actionUrl
						+ "ZtkyDhcxAction_queryPtxbInfo", ptxbcxjg_rl,
						ptxbcxjg_tv, ptxb, "", "", ptxb_detail_tv);
				iv_showCode.setImageBitmap(Code.getInstance().createBitmap());//更新验证码
				captchaCode = Code.getInstance().getCode().toLowerCase();
				break;
			case 4: // 高铁小包查询
				String gtxb = gtxb_et.getText().toString();
				// This is the same test as TextUtils.isEmpty in the other modes, because
				// Editable.toString() returns a non-null string.
				if (gtxb.equals("")) { // 用户没输入数据，那吐丝下！
					Toast.makeText(this, "请输入快运单号", Toast.LENGTH_SHORT).show();
					return;
				}
				netUtils.sendInfo(4, ServerUrls.actionUrl
						+ "ZtkyDhcxAction_queryGtxbInfo", gtxbcxjg_rl,
						gtxbcxjg_tv, gtxb, "", "", gtxb_detail_tv);
				iv_showCode.setImageBitmap(Code.getInstance().createBitmap());//更新验证码
				captchaCode = Code.getInstance().getCode().toLowerCase();
				break;
			default:
				break;
			}
			break;
		case R.id.iv_showCode:
			iv_showCode.setImageBitmap(Code.getInstance().createBitmap());
			captchaCode = Code.getInstance().getCode().toLowerCase();
			break;
		default:
			break;
		}
	}

	/**
	 * Hides the input and result containers of all three modes. Callers then show the chosen pair,
	 * so this must run first.
	 */
	void hideAllPanels() {
		ptxb_ll.setVisibility(View.GONE);
		gtxb_ll.setVisibility(View.GONE);
		lshwky_ll.setVisibility(View.GONE);
		lshwkycxjg_rl.setVisibility(View.GONE);
		ptxbcxjg_rl.setVisibility(View.GONE);
		gtxbcxjg_rl.setVisibility(View.GONE);
		
		
	}

}
