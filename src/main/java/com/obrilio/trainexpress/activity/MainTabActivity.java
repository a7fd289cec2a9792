/*
 * Tabbed start screen that sends the user to SplashActivity until a stored "isRun" flag is true.
 * Otherwise it builds a FragmentTabHost with five tabs from three arrays indexed in step: class,
 * icon and label. A class that is an Activity cannot be tab content, so its tab gets an empty
 * Fragment and a click listener that starts the Activity instead. Back opens an exit dialog that
 * kills the process.
 */
package com.obrilio.trainexpress.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.activity.hwzz.HWZZHomeActivity;

public class MainTabActivity extends FragmentActivity {
	private FragmentTabHost tabHost;

	// 底部显示要切换的fragment
	private Class[] fragmentArray = { Send.class, HWZZHomeActivity.class, TwoMenuActivity.class,
			FreightCalculateActivity.class, GreatDeal.class };

	// 底部图标Tab
	private int[] imageViewArray = { R.drawable.wyfh_home_btn, R.drawable.hwzz_home_btn,
			R.drawable.hwzx_home_btn, R.drawable.yfjs_home_btn, R.drawable.dzjy_home_btn };

	// 底部Tab的文字TextView
	private String[] textViewArray = { "发货", "追踪", "资讯", "运费", "大宗" };

	private LayoutInflater inflater;

	@Override
	public void onCreate(Bundle save) {
		super.onCreate(save);
		// 首次运行（隐私指引、版本检查、数据导入）交给启动页
		if (!getSharedPreferences("dzsw", Context.MODE_PRIVATE).getBoolean("isRun", false)) {
			startActivity(new Intent(this, SplashActivity.class));
			finish();
			return;
		}
		setContentView(R.layout.activity_main2);

		initTab();
	}

	private void initTab() {
		inflater = LayoutInflater.from(this);

		tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);// content为内容
		int count = fragmentArray.length;
		for (int i = 0; i < count; i++) {
			// 给每个TAB设置图标、文字、内容
			TabHost.TabSpec tabSpec = tabHost.newTabSpec(textViewArray[i]).setIndicator(getTabItemView(i));
			// 将TAB添加进TABHOST; Send and HWZZHomeActivity are Activities: their tabs hold an empty
			// Fragment and start the Activity when tapped
			boolean isActivity = Activity.class.isAssignableFrom(fragmentArray[i]);
			tabHost.addTab(tabSpec, isActivity ? Fragment.class : fragmentArray[i], null);
			if (isActivity) {
				final Intent intent = new Intent(this, fragmentArray[i]);
				// This listener replaces the tab view's own click handling, so tapping such a tab
				// starts the Activity instead of switching the tab content.
				tabHost.getTabWidget().getChildTabViewAt(i).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						startActivity(intent);
					}
				});
			}
		}
		// Opens on index 2, the third class in fragmentArray.
		tabHost.setCurrentTab(2);
	}

	/**
	 * 给Tab按钮设置图标和文字
	 */
	private View getTabItemView(int index) {
		View view = inflater.inflate(R.layout.tab_item_view, null);
		ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
		imageView.setImageResource(imageViewArray[index]);
		TextView textView = (TextView) view.findViewById(R.id.textview);
		textView.setText(textViewArray[index]);
		return view;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialog();
		}
		return false;
	}

	// 弹框提醒是否退出
	private void dialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(MainTabActivity.this);
		builder.setTitle("提示：");
		builder.setMessage("您确定要退出吗？");
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});

		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Ends the process, not only this activity.
				android.os.Process.killProcess(android.os.Process.myPid());
				System.exit(0);
				MainTabActivity.this.finish();
			}
		});
		builder.show();
	}

}
