package com.obrilio.trainexpress.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obrilio.trainexpress.domain.GreatDealDetailBean;

/**
 * The details of one bulk-trade bill, one "name：value" line each, in a dialog as wide as the given
 * width; values the bill lacks are left out.
 */
public class GenerListDialog extends Dialog {
	private GreatDealDetailBean bean;
	private int width;

	public GenerListDialog(Context context, GreatDealDetailBean bean, int width) {
		super(context);
		this.bean = bean;
		this.width = width;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("挂单详情");
		String[][] details = {
				{"单号", bean.getId()},
				{"会员名称", bean.getMembername()},
				{"供/需", bean.getSupplyordemand()},
				{"煤种", bean.getCoalclass()},
				{"货源地", bean.getRegion()},
				{"交割地", bean.getPromptplace()},
				{bean.getSxmc(), bean.getSxz()},
				{"挂单数量", bean.getJynum()},
				{"交易单位", bean.getJyunits()},
				{"单价", bean.getPrice()},
				{"价格类型", bean.getGdjglx()},
				{"联系人", bean.getContact()},
				{"电话", bean.getTelephone()},
				{"发布日期", bean.getCreatetimeStr()}};
		LinearLayout lines = new LinearLayout(getContext());
		lines.setOrientation(LinearLayout.VERTICAL);
		for (String[] detail : details) {
			if (detail[0] != null && detail[1] != null) {
				TextView line = new TextView(getContext());
				line.setText(detail[0] + "：" + detail[1]);
				lines.addView(line);
			}
		}
		ScrollView scrollView = new ScrollView(getContext());
		scrollView.addView(lines);
		setContentView(scrollView);
		getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
	}
}
