/*
 * Shows a read-only compensation screen built from the PcyqsBean in the launching intent. It fills
 * the body text and the desire unit, bank and account values, and its button closes the screen.
 */
package com.obrilio.trainexpress.activity.bjlp;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.activity.BaseActivity;
import com.obrilio.trainexpress.activity.bjlp.bean.PcyqsBean;
import com.obrilio.trainexpress.utils.TextUtil;

public class StateSeven extends BaseActivity implements View.OnClickListener{
	private PcyqsBean pcyqsBean;
	private TextView contentText,desireUnitText,bankText,accountText;
	private Button confirmButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stateseven);
		// The bean must be in the intent, since its getters are called below without a null check.
		pcyqsBean=(PcyqsBean)getIntent().getSerializableExtra("pcyqsBean");
		contentText=(TextView)findViewById(R.id.content_tv);
		TextUtil.setText2(pcyqsBean,contentText);
		
		desireUnitText=(TextView)findViewById(R.id.hzmz_tv);
		bankText=(TextView)findViewById(R.id.khyh_tv);
		accountText=(TextView)findViewById(R.id.yhzh_tv);
		confirmButton=(Button)findViewById(R.id.queding_bt);
		confirmButton.setOnClickListener(this);
		
		desireUnitText.setText(pcyqsBean.getDesireunit());
		bankText.setText(pcyqsBean.getDesirebank());
		accountText.setText(pcyqsBean.getDesireaccount());
	
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.queding_bt:
			// finish closes this screen and returns no data.
			finish();
			break;

		default:
			break;
		}
		
	}
	


}
