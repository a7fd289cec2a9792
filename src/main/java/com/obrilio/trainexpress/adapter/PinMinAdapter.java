/*
 * List adapter for PingMinBean rows that shares the pinmin_item layout and view-holder reuse with
 * CzcxAdapter. A constructor flag picks which bean field each row shows.
 */
package com.obrilio.trainexpress.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.domain.PingMinBean;

import java.util.List;

public class PinMinAdapter extends BaseAdapter{
	private List<PingMinBean> pingMinList;
	private Context context;
	/**
	 * Fixed at construction: true shows HZZM for every row, and false shows PMHZ.
	 */
	private boolean useHzzm;
	
	public PinMinAdapter(List<PingMinBean> pingMinList, Context context,boolean useHzzm) {
		super();
		this.pingMinList = pingMinList;
		this.context = context;
		this.useHzzm = useHzzm;
	}
	
	@Override
	public int getCount() {
		return pingMinList.size();
	}

	@Override
	public Object getItem(int position) {
		return pingMinList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PinMinViewHolder holder = null;
		// A null convertView means a fresh row is inflated and its holder is stored as the tag. A
		// recycled row yields its holder from the tag, avoiding repeated findViewById calls.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.pinmin_item, null);
			holder = new PinMinViewHolder();
			holder.textView = (TextView) convertView.findViewById(R.id.pm_tv);
			convertView.setTag(holder);
		} else {
			holder = (PinMinViewHolder) convertView.getTag();
		}
		if(useHzzm){
			holder.textView.setText(pingMinList.get(position).getHZZM());
		}else{
			holder.textView.setText(pingMinList.get(position).getPMHZ());
		}
		return convertView;
	}


	class PinMinViewHolder {
		TextView textView;
	}

}
