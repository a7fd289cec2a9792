/*
 * Shows a GjResultBean passed in the launching Intent under the key result. It fills five header
 * text views from the bean and lists its GjBean entries through an inner adapter. onCreate must
 * set the layout before initViews looks up views. The result extra must be present, because
 * initViews reads it without a check.
 */
package com.obrilio.trainexpress.activity.hwzznew;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.domain.hwzz.GjBean;
import com.obrilio.trainexpress.domain.hwzz.GjResultBean;

import java.util.List;

public class HwzzGjActivity extends Activity {
	private GjResultBean result;
	private TextView xqdhText;
	private TextView ydhText;
	private TextView dqztText;
	private TextView fzText;
	private TextView dzText;
	/**
	 * Holds the same list the result holds; the adapter reads it for count, items and rows.
	 */
	private List<GjBean> gjList;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hwzzgj);
		result = (GjResultBean) getIntent().getSerializableExtra("result");
		initViews();
	}
	private void initViews() {
		xqdhText = (TextView) findViewById(R.id.xqdh_tv);
		ydhText = (TextView) findViewById(R.id.ydh_tv);
		dqztText = (TextView) findViewById(R.id.dqzt_tv);
		fzText = (TextView) findViewById(R.id.fz_tv);
		dzText = (TextView) findViewById(R.id.dz_tv);
		ListView listView = (ListView) findViewById(R.id.content_lv);
		// gjList is assigned before the adapter is set, because ListView asks the adapter for its
		// count as soon as it is attached.
		gjList = result.getGjList();
		listView.setAdapter(new GjItemAdapter());
		setTextIfNotEmpty(xqdhText, result.getXqslh());
		setTextIfNotEmpty(ydhText, result.getYdid());
		setTextIfNotEmpty(dqztText, result.getZtgjjc());
		setTextIfNotEmpty(fzText, result.getFzhzzm());
		setTextIfNotEmpty(dzText, result.getDzhzzm());
	}

	/**
	 * A null or empty value skips setText, so the view keeps whatever text the layout gave it.
	 */
	private void setTextIfNotEmpty(TextView view, String text) {
		if (text != null && !TextUtils.isEmpty(text)) {
			view.setText(text);
		}
	}
	class GjItemAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return gjList.size();
		}

		@Override
		public Object getItem(int position) {
			return gjList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Row IDs are the positions themselves; for example, the third entry has ID 2.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			GjItemHolder holder;
			// A row is inflated and its three text views are cached in a holder only when no
			// recycled view is offered. Recycled rows reuse the holder stored in their tag.
			if(convertView==null){
				convertView=View.inflate(HwzzGjActivity.this, R.layout.hwzznewgj_item, null);
				holder=new GjItemHolder();
				holder.detailText=(TextView) convertView.findViewById(R.id.bbsj_tv);
				holder.operatorText=(TextView) convertView.findViewById(R.id.cz_tv);
				holder.messageText=(TextView) convertView.findViewById(R.id.xx_tv);
				convertView.setTag(holder);
			}else{
				holder=(GjItemHolder) convertView.getTag();
			}
			// A null field clears that text view, so a recycled row shows nothing stale.
			if(gjList.get(position).getDetail()!=null){
				holder.detailText.setText(gjList.get(position).getDetail());
			}else{
				holder.detailText.setText("");
			}
			if(gjList.get(position).getOperator()!=null){
				holder.operatorText.setText(gjList.get(position).getOperator());
			}else{
				holder.operatorText.setText("");
			}
			if(gjList.get(position).getMessage()!=null){
				holder.messageText.setText(gjList.get(position).getMessage());
			}else{
				holder.messageText.setText("");
			}
			return convertView;
		}
		
	}
	/**
	 * Caches a row's three text views, so findViewById runs once per inflated row.
	 */
	class GjItemHolder{
		TextView detailText;
		TextView operatorText;
		TextView messageText;
	}
}
