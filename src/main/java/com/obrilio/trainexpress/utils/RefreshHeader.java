package com.obrilio.trainexpress.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * The header row of BrushListView and CustomListView: pulled (tapped), it runs the refresh once
 * until complete() is called.
 */
class RefreshHeader extends TextView implements View.OnClickListener {
	private final Runnable refresh;
	private boolean refreshing;

	RefreshHeader(Context context, Runnable refresh) {
		super(context);
		this.refresh = refresh;
		setText("下拉刷新");
		setPadding(0, 24, 0, 24);
		setGravity(Gravity.CENTER);
		setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (!refreshing) {
			refreshing = true;
			setText("正在刷新...");
			refresh.run();
		}
	}

	void complete() {
		refreshing = false;
		setText("下拉刷新");
	}
}
