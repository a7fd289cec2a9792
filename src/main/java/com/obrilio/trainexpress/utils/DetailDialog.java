package com.obrilio.trainexpress.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.obrilio.trainexpress.activity.hwzz.adapter.DetailAdapter;
import com.obrilio.trainexpress.activity.hwzz.bean.PtxbBean;

import java.util.List;

/**
 * The detail list of a tracking query: type 1 ordinary parcel, 2 high-speed parcel, 3 cross-line
 * cargo, as DetailAdapter draws them.
 */
public class DetailDialog extends Dialog {
	private List<PtxbBean> datas;
	private int type;

	public DetailDialog(Context context, int themeResId, List<PtxbBean> datas, int type) {
		super(context, themeResId);
		this.datas = datas;
		this.type = type;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ListView listView = new ListView(getContext());
		listView.setAdapter(new DetailAdapter(getContext(), datas, type));
		setContentView(listView);
	}
}
