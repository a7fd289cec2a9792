/*
 * Inflates a small menu layout once and wraps it in a popup that callers open and close with
 * showAndDisMissPop against an anchor view. Each menu row shows a toast, and the home row also
 * finishes and clears every activity held in the shared Constant.activitys list.
 */
package com.obrilio.trainexpress.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.obrilio.trainexpress.R;

public class PopWindUtils {
	private Context context;
	private View view;
	private PopupWindow pop;

	public PopWindUtils(Context context) {
		this.context = context;
		initView();
		pop = new PopupWindow(view, RadioGroup.LayoutParams.WRAP_CONTENT,
				RadioGroup.LayoutParams.WRAP_CONTENT, false);
		// Outside touches and focus are both off, so within this class the popup closes only
		// through showAndDisMissPop.
		pop.setOutsideTouchable(false);
		pop.setFocusable(false);
	}

	private void initView() {
		view = LayoutInflater.from(context).inflate(R.layout.more_menu, null);
		view.findViewById(R.id.home_rl).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Toast.makeText(context, "首页", Toast.LENGTH_SHORT).show();
						// 关闭所有已记录的Activity，回到首页
						for (int i = 0, len = Constant.activitys.size(); i < len; i++) {
							Constant.activitys.get(0).finish();
							Constant.activitys.remove(0);
						}
					}
				});
		view.findViewById(R.id.about_rl).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Toast.makeText(context, "关于", Toast.LENGTH_SHORT).show();
					}
				});
		view.findViewById(R.id.help_rl).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Toast.makeText(context, "帮助", Toast.LENGTH_SHORT).show();
					}
				});
	}

	public void showAndDisMissPop(View anchor) {
		if (pop.isShowing()) {
			pop.dismiss();
		} else {
			pop.showAsDropDown(anchor);
		}
	}
}
