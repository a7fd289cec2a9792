/*
 * Adapts a list of TelephoneDomain records to list rows, showing yycsname and slfwdh in the item
 * layout's two text views. Rows are split into two view types by position parity, though both
 * types build identical views, each with a ViewHolder kept as the tag.
 */
package com.obrilio.trainexpress.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.domain.TelephoneDomain;

import java.util.List;

public class TelAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<TelephoneDomain> ljtels;

	public TelAdapter(Context context, List<TelephoneDomain> ljtels) {
		inflater = LayoutInflater.from(context);
		this.ljtels = ljtels;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows.
		return ljtels != null ? ljtels.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return ljtels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Odd positions get type 1 and even ones type 0, so position 3 is type 1 and position 4 is
		// type 0; recycled views are handed back only for a matching type.
		if (position % 2 != 0) {
			return 1;
		} else {
			return 0;
		}
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder = null;
		if (view == null) {
			// The type is already 0 or 1, so the modulo leaves it unchanged.
			switch (getItemViewType(position) % 2) {
			case 0:
				view = inflater.inflate(R.layout.item, null);
				holder = new ViewHolder();
				holder.city = (TextView) view.findViewById(R.id.city);
				holder.tel = (TextView) view.findViewById(R.id.tel);
				view.setTag(holder);

				break;
			case 1:
				view = inflater.inflate(R.layout.item, null);
				holder = new ViewHolder();
				holder.city = (TextView) view.findViewById(R.id.city);
				holder.tel = (TextView) view.findViewById(R.id.tel);
				view.setTag(holder);
				break;
			}
		} else {
			holder = (ViewHolder) view.getTag();
		}

		TelephoneDomain td = ljtels.get(position);
		holder.city.setText(td.yycsname);
		holder.tel.setText(td.slfwdh);

		return view;
	}

	static class ViewHolder {
		TextView city, tel;
	}
}
