/*
 * A ListView that measures itself tall enough to show every row, so that it does not scroll on its
 * own inside a scrolling parent.
 */
package com.obrilio.trainexpress.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MyListview extends ListView {

	public MyListview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyListview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyListview(Context context) {
		super(context);
	}

	// 设置不滚动
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// A MeasureSpec keeps its mode in the top two bits, so Integer.MAX_VALUE >> 2 is the
		// largest size it can carry. AT_MOST with that size lets the list report the full height
		// of all its rows.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);

	}
}
