package com.obrilio.trainexpress.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView whose header row refreshes the list when pulled (tapped): the listener loads more data and
 * calls onRefreshComplete() when it is done.
 */
public class BrushListView extends ListView {

	public interface OnRefreshListener {
		void onRefresh();
	}

	private OnRefreshListener refreshListener;
	private RefreshHeader header;

	public BrushListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = new RefreshHeader(context, new Runnable() {
			@Override
			public void run() {
				if (refreshListener != null) {
					refreshListener.onRefresh();
				}
			}
		});
		addHeaderView(header, null, false);
	}

	public void setonRefreshListener(OnRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	public void onRefreshComplete() {
		header.complete();
	}
}
