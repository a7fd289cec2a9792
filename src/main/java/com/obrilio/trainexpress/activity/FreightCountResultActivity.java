/*
 * Shows the freight query results that FreightCountActivity passes under the extra "yfcxbean", one
 * row per result bean, in a MyListview. The adapter reads the list field directly and fills six
 * TextViews per row. Recycled rows are reused through a ViewHolder kept in each view's tag.
 */
package com.obrilio.trainexpress.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.domain.YfcxResultBean;
import com.obrilio.trainexpress.utils.MyListview;

import java.util.ArrayList;

public class FreightCountResultActivity extends Activity {
	/**
	 * Set once in onCreate and never changed afterwards, so the adapter needs no change
	 * notifications.
	 */
	private ArrayList<YfcxResultBean> results;
	private MyListview resultLV;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.freight_result);
		//获取Intent传递过来的资费信息
		results = (ArrayList<YfcxResultBean>)getIntent().getSerializableExtra("yfcxbean");
		resultLV = (MyListview) findViewById(R.id.freight_result_lv);
		ResultAdapter resultAdapter = new ResultAdapter();
		resultLV.setAdapter(resultAdapter);
	}
		class ResultAdapter extends BaseAdapter{
			@Override
			public int getCount() {
				return results.size();
			}

			@Override
			public Object getItem(int position) {
				return results.get(position);
			}

			@Override
			public long getItemId(int position) {
				// The list position doubles as the row id.
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ViewHolder holder = null;
				// A row is inflated only when no recycled view is offered; otherwise the cached
				// holder saves repeated findViewById calls.
				if(convertView == null){
					convertView = View.inflate(FreightCountResultActivity.this, R.layout.freight_result_item, null);
					holder = new ViewHolder();
					// The views are not filled in field order: text3 gets zdz, text4 mdz, text5
					// zdm and text6 mdm.
					holder.nameTV = (TextView) convertView.findViewById(R.id.text1);
					holder.pieceTV = (TextView) convertView.findViewById(R.id.text2);
					holder.zdzTV = (TextView) convertView.findViewById(R.id.text3);
					holder.mdzTV = (TextView) convertView.findViewById(R.id.text4);
					holder.zdmTV = (TextView) convertView.findViewById(R.id.text5);
					holder.mdmTV = (TextView) convertView.findViewById(R.id.text6);
					convertView.setTag(holder);
				}else{
					holder = (ViewHolder) convertView.getTag();
				}
				//判空，值为null时清空文字
				if(results.get(position).getName() != null){
					holder.nameTV.setText(results.get(position).getName());
				}else{
					holder.nameTV.setText("");
				}
				if(results.get(position).getPiece() != null){
					holder.pieceTV.setText(results.get(position).getPiece());
				}else{
					holder.pieceTV.setText("");
				}
				if(results.get(position).getZdz() != null){
					holder.zdzTV.setText(results.get(position).getZdz());
				}else{
					holder.zdzTV.setText("");
				}
				if(results.get(position).getMdz() != null){
					holder.mdzTV.setText(results.get(position).getMdz());
				}else{
					holder.mdzTV.setText("");
				}
				if(results.get(position).getZdm() != null){
					holder.zdmTV.setText(results.get(position).getZdm());
				}else{
					holder.zdmTV.setText("");
				}
				if(results.get(position).getMdm() != null){
					holder.mdmTV.setText(results.get(position).getMdm());
				}else{
					holder.mdmTV.setText("");
				}
				return convertView;
			}
		}
		
		class ViewHolder{
			TextView nameTV;
			TextView pieceTV;
			TextView zdzTV;
			TextView mdzTV;
			TextView zdmTV;
			TextView mdmTV;
		}
		
		
}
