/*
 * Adapts a list of InforDetail records to list rows, showing each record's ljname and stationname
 * in the two text views of the item layout.
 */
package com.obrilio.trainexpress.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.domain.InforDetail;

import java.util.List;

public class ServiceInfoAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<InforDetail> infordet;

	public ServiceInfoAdapter(Context context, List<InforDetail> infordet) {
		inflater = LayoutInflater.from(context);
		this.infordet = infordet;
	}

	@Override
	public int getCount() {
		// A null list shows as zero rows instead of failing.
		return infordet != null ? infordet.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return infordet.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they change if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder = null;
		// A fresh row is inflated only when no recycled view is offered, and its ViewHolder is
		// stored as the tag so later reuse skips the findViewById lookups.
		if (view == null) {
			view = inflater.inflate(R.layout.item, null);
			holder = new ViewHolder();
			holder.city = (TextView) view.findViewById(R.id.city);
			holder.tel = (TextView) view.findViewById(R.id.tel);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		InforDetail td = infordet.get(position);
		holder.city.setText(td.ljname);
		holder.tel.setText(td.stationname);

		return view;
	}

	static class ViewHolder {
		TextView city, tel;
	}
}
