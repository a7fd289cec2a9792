/*
 * List adapter that shows one CzcxBean per row, with the NAME value as the row's only text, and
 * reuses recycled row views through a view holder kept in the tag.
 */
package com.obrilio.trainexpress.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.domain.CzcxBean;

import java.util.List;

public class CzcxAdapter extends BaseAdapter {
	private List<CzcxBean> czcxList;
	private Context context;

	public CzcxAdapter(Context context, List<CzcxBean> czcxList) {
		super();
		this.czcxList = czcxList;
		this.context = context;
	}

	@Override
	public int getCount() {
		return czcxList.size();
	}

	@Override
	public Object getItem(int position) {
		return czcxList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as its id, so ids shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CzcxViewHolder holder = null;
		// Inflates pinmin_item only when no recycled view is offered; otherwise it reuses the
		// holder stored in the tag.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.pinmin_item, null);
			holder = new CzcxViewHolder();
			holder.textView = (TextView) convertView.findViewById(R.id.pm_tv);
			convertView.setTag(holder);
		} else {
			holder = (CzcxViewHolder) convertView.getTag();
		}
		holder.textView.setText(czcxList.get(position).getNAME());
		return convertView;
	}

	class CzcxViewHolder {
		TextView textView;
	}

}
