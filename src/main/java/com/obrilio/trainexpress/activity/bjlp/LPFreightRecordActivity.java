/*
 * Shows the freight record details passed in the "lPArrayBean" intent extra and forwards the same
 * list to CompensateActivity when the submit button is pressed. The first bean's insurance type
 * decides the button: for two listed types it is made non-clickable and relabelled with the
 * reason.
 */
package com.obrilio.trainexpress.activity.bjlp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.activity.BaseActivity;
import com.obrilio.trainexpress.activity.bjlp.bean.LPBean;
import com.obrilio.trainexpress.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 赔付申请详情界面
 */
public class LPFreightRecordActivity extends BaseActivity implements View.OnClickListener
{

	private TextView infoText;
	private Button submitButton;

	private List<LPBean> lpBeans;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lpfreightrecord_layout);

		submitButton = (Button) findViewById(R.id.sqlp_bt);
		submitButton.setOnClickListener(this);

		// The extra must be present and hold at least one bean, since get(0) is called on it
		// below.
		lpBeans = this.getIntent().getParcelableArrayListExtra("lPArrayBean");
		infoText = (TextView) findViewById(R.id.hyjl_info_tv);
		TextUtil.setText(lpBeans, infoText);//显示详情
		String insuranceType = lpBeans.get(0).getInsurancetype();
		// equals is called on insuranceType here, so a null type from the first bean throws before
		// the second check.
		if (insuranceType.equals("保险"))
		{
			// Any other insurance type leaves the button clickable with its layout label.
			submitButton.setClickable(false);
			submitButton.setTextSize(12);
			submitButton.setText("该货运记录的保价方式为：保险，请您到投保的保险公司提陪！");
		}
		else if ("非保价保险".equals(insuranceType))
		{
			submitButton.setClickable(false);
			submitButton.setTextSize(12);
			submitButton.setText("该货运记录没有保价，不可以提赔");
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.sqlp_bt://赔付申请
				Intent intent = new Intent(LPFreightRecordActivity.this, CompensateActivity.class);
				// The cast holds because lpBeans was read with getParcelableArrayListExtra, which
				// returns an ArrayList.
				intent.putParcelableArrayListExtra("lPArrayBean", (ArrayList) lpBeans);
				startActivity(intent);
				break;
		}

	}
}
