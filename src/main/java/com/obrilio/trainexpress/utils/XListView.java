package com.obrilio.trainexpress.utils;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with one header row (so adapter rows start at position 1) that refreshes when tapped,
 * and a footer that loads the next page when tapped or when the list is scrolled to its end. A load
 * ends with stopLoadMore or when the adapter's rows change.
 */
public class XListView extends ListView {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private IXListViewListener listener;
	private TextView header;
	private TextView footer;
	private boolean pullLoading;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = row(context, "下拉刷新");
		footer = row(context, "查看更多");
		addHeaderView(header, null, false);
		addFooterView(footer, null, false);
		setPullRefreshEnable(true);
		setPullLoadEnable(false);
		header.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onRefresh();
				}
			}
		});
		footer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				loadMore();
			}
		});
		setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
					loadMore();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});
	}

	private static TextView row(Context context, String text) {
		TextView row = new TextView(context);
		row.setText(text);
		row.setPadding(0, 24, 0, 24);
		row.setGravity(android.view.Gravity.CENTER);
		return row;
	}

	private void loadMore() {
		if (pullLoading && listener != null) {
			footer.setText("正在加载...");
			listener.onLoadMore();
		}
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		adapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				stopLoadMore();
			}
		});
	}

	public void setPullRefreshEnable(boolean enable) {
		header.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoading = enable;
		footer.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	public void stopLoadMore() {
		footer.setText("查看更多");
	}
}
