/*
 * Query form that checks a locally drawn captcha before sending a car number and a waybill number
 * to the server. The expected code is kept lowercased and compared with the input ignoring case.
 * It is redrawn on an image tap, after a wrong entry and after each sent query, so each code
 * covers one attempt. Checks run in this order: captcha present, captcha matches, car number
 * present, waybill at least five characters. The first check that fails shows a toast and stops
 * the query. The clear button hides the result area and empties its text.
 */
package com.obrilio.trainexpress.activity;

import android.app.Activity;
import android.os.Bundle;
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

public class ZCHWActivity extends Activity implements View.OnClickListener {
	private TextView resultText;
	private EditText codeInput, carNoInput, waybillInput;
	private RelativeLayout resultLayout;
	private Button queryBtn, clearBtn;
	private ImageView codeImage;
	private String code;
	private JcNetUtils netUtils;
	private int state = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zchw);
		initViews();
	}

	private void initViews() {
		netUtils = new JcNetUtils(this);
		queryBtn = (Button) findViewById(R.id.cx_bt);
		clearBtn = (Button) findViewById(R.id.qk_bt);
		resultLayout = (RelativeLayout) findViewById(R.id.cxjg_rl);
		resultText = (TextView) findViewById(R.id.cxjg_tv);
		carNoInput = (EditText) findViewById(R.id.chehao_et);
		waybillInput = (EditText) findViewById(R.id.hph_et);
		codeImage = (ImageView) findViewById(R.id.iv_showCode);
		codeImage.setImageBitmap(Code.getInstance().createBitmap());
		code = Code.getInstance().getCode().toLowerCase();
		codeImage.setOnClickListener(this);
		codeInput = (EditText) findViewById(R.id.identify_code_et);
		queryBtn.setOnClickListener(this);
		clearBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Read once per click, before the switch, and reused for the captcha comparison below.
		String input = codeInput.getText().toString();
		switch (view.getId()) {
		case R.id.iv_showCode:
			codeImage.setImageBitmap(Code.getInstance().createBitmap());
			code = Code.getInstance().getCode().toLowerCase();
			break;
		case R.id.cx_bt:
			if (codeInput.getText().toString().equals("")
					|| codeInput.getText().toString() == null) {
				Toast.makeText(ZCHWActivity.this, "请输入验证码", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			// Case is ignored on both sides: input "AbC4" matches a stored "abc4".
			if (!input.equalsIgnoreCase(code)) {
				Toast.makeText(ZCHWActivity.this, "请输入正确验证码",
						Toast.LENGTH_SHORT).show();
				codeImage.setImageBitmap(Code.getInstance().createBitmap());
				code = Code.getInstance().getCode().toLowerCase();
				return;
			}
			String carNo = carNoInput.getText().toString();
			if (carNo.equals("")) {
				Toast.makeText(ZCHWActivity.this, "请输入车号", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			String wayNo = waybillInput.getText().toString();
			if (wayNo.equals("")) {
				Toast.makeText(ZCHWActivity.this, "请输入运单号",
						Toast.LENGTH_SHORT).show();
				return;
			} else if (!wayNo.equals("") & wayNo.length() < 5) {
				Toast.makeText(ZCHWActivity.this, "运单号需要输入至少后5位数字！",
						Toast.LENGTH_SHORT).show();
				return;
			}
			// Sends carNo and the waybill text, with an empty string and null as the last two
			// arguments, and hands over resultLayout and resultText for the reply.
			netUtils.sendInfo(1, ServerUrls.actionUrl
					+ "ChcxAction_queryHwzzInfoByCarNo", resultLayout,
					resultText, carNo, waybillInput.getText().toString(), "",
					null);
			codeImage.setImageBitmap(Code.getInstance().createBitmap());
			code = Code.getInstance().getCode().toLowerCase();
			break;
		case R.id.qk_bt:
			resultLayout.setVisibility(View.GONE);
			resultText.setText("");
			break;
		}
	}
}
