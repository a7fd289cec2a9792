/*
 * Lists tracking steps for a ListView. The type, fixed at construction, selects one of three
 * sub-layouts inside detail_item and the fields bound to it. Each row is a PtxbBean shown with a
 * 1-based index. Type 1 adds a formatted date-time, an operation code and a station; type 2 adds
 * scan time and description; type 3 adds a time and a status text from buildStatus. Views are
 * recycled through a ViewHolder kept in the row tag. Every row of one adapter has the same type,
 * so a recycled row always carries matching holder fields.
 */
package com.obrilio.trainexpress.activity.hwzz.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.activity.hwzz.bean.PtxbBean;

import java.util.List;

public class DetailAdapter extends BaseAdapter {

	private List<PtxbBean> items;// 详细信息
	private Context context;
	/**
	 * Expected to be 1, 2 or 3. Any other value leaves the holder empty and binds nothing.
	 */
	private int type;
	/**
	 * Scratch value that each buildStatus call rewrites and reads only within that call.
	 */
	private boolean approved;

	public DetailAdapter(Context context, List<PtxbBean> items, int type) {
		this.items = items;
		this.context = context;
		this.type = type;
	}

	@Override
	public int getCount() {
		// items must be non-null. The list is held, not copied, so later changes show after
		// notifyDataSetChanged.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.detail_item, null);
			holder = new ViewHolder();
			// Only the chosen section is made visible, once per inflated row. The other sections
			// keep the visibility set in detail_item.
			if (type == 1) {
				holder.ptxbLayout = (LinearLayout) convertView.findViewById(R.id.ptxb_ll);
				holder.ptxbLayout.setVisibility(View.VISIBLE);
				holder.indexText = (TextView) convertView.findViewById(R.id.xuhao_tv);
				holder.transTimeText = (TextView) convertView.findViewById(R.id.zysj_tv);
				holder.opCodeText = (TextView) convertView.findViewById(R.id.zymc_tv);
				holder.stationText = (TextView) convertView.findViewById(R.id.zyjg_tv);
			} else if (type == 2) {
				holder.gtxbLayout = (LinearLayout) convertView.findViewById(R.id.gtxb_ll);
				holder.gtxbLayout.setVisibility(View.VISIBLE);
				holder.seqText = (TextView) convertView.findViewById(R.id.xh_tv);
				holder.scanTimeText = (TextView) convertView.findViewById(R.id.sj_tv);
				holder.descText = (TextView) convertView.findViewById(R.id.gj_tv);
			} else if (type == 3) {
				holder.shkyLayout = (LinearLayout) convertView.findViewById(R.id.shky_ll);
				holder.shkyLayout.setVisibility(View.VISIBLE);
				holder.shkyIndexText = (TextView) convertView.findViewById(R.id.shkyxh_tv);
				holder.shkyTimeText = (TextView) convertView.findViewById(R.id.shkysj_tv);
				holder.shkyStatusText = (TextView) convertView.findViewById(R.id.shkygj_tv);
			}
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		if (type == 1) {
			// position + 1 gives a 1-based index, so the first row shows "1". Adding "" turns the
			// int into text, because setText(int) would be read as a resource id.
			holder.indexText.setText(position + 1 + "");
			holder.transTimeText.setText(formatTime(items.get(position)
					.getTransDate(), items.get(position).getTransTime()));
			holder.opCodeText.setText(items.get(position).getOperationCode());
			holder.stationText
					.setText(items.get(position).getOperationStation());
		} else if (type == 2) {
			holder.seqText.setText(position + 1 + "");
			holder.scanTimeText.setText(items.get(position).getScantime());
			holder.descText.setText(items.get(position).getDesc());
		} else if (type == 3) {
			holder.shkyIndexText.setText(position + 1 + "");
			if (items.get(position).getOPTIME() != null) {
				holder.shkyTimeText.setText(items.get(position).getOPTIME());
			} else {
				holder.shkyTimeText.setText(items.get(position).getZTFSSJ());
			}

			holder.shkyStatusText.setText(buildStatus(items,position));
		}

		return convertView;
	}

	// 格式化时间
	public String formatTime(String date, String time) {
		// Inserts separators by position. The date must be non-null and at least six characters
		// long: "AAAABBCC" becomes "AAAA-BB-CC". A time needs at least four characters: "hhmmss"
		// becomes "hh:mm:ss". A null time yields the date alone.
		if (time != null) {
			return date.substring(0, 4) + "-" + date.substring(4, 6) + "-"
					+ date.substring(6) + " " + time.substring(0, 2) + ":"
					+ time.substring(2, 4) + ":" + time.substring(4);
		} else {
			return date.substring(0, 4) + "-" + date.substring(4, 6) + "-"
					+ date.substring(6);
		}
	}
	
	/**
	 * Starts from ZTQRDW and LCMC joined by a space and switches to ZTGJJC when that is non-null.
	 * approved becomes true only when LCZT equals "1". LCBZ may then replace or extend the text.
	 */
	private String buildStatus(List<PtxbBean> myLists,int pos) {
		String status = myLists.get(pos).getZTQRDW() + " "
				+ myLists.get(pos).getLCMC();
		approved = false;
		if (myLists.get(pos).getLCZT() != null) {
			approved = myLists.get(pos).getLCZT().equals("1");
		}
		if (myLists.get(pos).getZTGJJC() != null) {
			status = myLists.get(pos).getZTGJJC();
		}
	
		// The first matching branch wins. XQSH and SHJF pick a text by approved. HWJF without
		// approval is caught here, while approved HWJF falls to a later branch: LCBZ "HWJF" with
		// LCZT "1" gives 货物交付完成. A null or unknown LCBZ keeps the text built above.
		if (myLists.get(pos).getLCBZ() != null
				&& myLists.get(pos).getLCBZ().equals("XQSH") && !approved) {
			status = "审核未通过";
		} else if (myLists.get(pos).getLCBZ() != null
				&& myLists.get(pos).getLCBZ().equals("XQSH") && approved) {
			status = "审核通过";
		} else if (myLists.get(pos).getLCBZ() != null
				&& myLists.get(pos).getLCBZ().equals("SHJF") && !approved) {
			status = "上货计费未通过";
		} else if (myLists.get(pos).getLCBZ() != null
				&& myLists.get(pos).getLCBZ().equals("SHJF") && approved) {
			status = "上货计费通过";
		} else if (myLists.get(pos).getLCBZ() != null
				&& myLists.get(pos).getLCBZ().equals("HWJF") && !approved) {
			status = "货物交付未完成";
		} else if (myLists.get(pos).getLCBZ() != null
				&& myLists.get(pos).getLCBZ().equals("JHKS")) {
			// JHKS and SHKS build the same bracketed list from ZTQRDW, JCDW, JCR, JSDW, JSR and
			// CH, and differ only in the leading words.
			status = "接货开始," + "物流公司【" + myLists.get(pos).getZTQRDW() + "】,"
					+ "投递员【" + myLists.get(pos).getJCDW() + "】," + "电话【"
					+ myLists.get(pos).getJCR() + "】," + "驾驶员【"
					+ myLists.get(pos).getJSDW() + "】," + "电话【"
					+ myLists.get(pos).getJSR() + "】," + "车牌号【"
					+ myLists.get(pos).getCH() + "】";
		} else if (myLists.get(pos).getLCBZ() != null
				&& myLists.get(pos).getLCBZ().equals("JHWC")) {
			status = "接货完成";
		} else if (myLists.get(pos).getLCBZ() != null
				&& myLists.get(pos).getLCBZ().equals("SHKS")) {
			status = "送货开始," + "物流公司【" + myLists.get(pos).getZTQRDW() + "】,"
					+ "投递员【" + myLists.get(pos).getJCDW() + "】," + "电话【"
					+ myLists.get(pos).getJCR() + "】," + "驾驶员【"
					+ myLists.get(pos).getJSDW() + "】," + "电话【"
					+ myLists.get(pos).getJSR() + "】," + "车牌号【"
					+ myLists.get(pos).getCH() + "】";
		} else if (myLists.get(pos).getLCBZ() != null
				&& myLists.get(pos).getLCBZ().equals("SHWC")) {
			status = "送货完成";
		} else if (myLists.get(pos).getLCBZ() != null
				&& myLists.get(pos).getLCBZ().equals("HWJF") && approved) {
			status = "货物交付完成";
		} else if (myLists.get(pos).getLCBZ() != null
				&& (myLists.get(pos).getLCBZ().equals("CZZC") || myLists
						.get(pos).getLCBZ().equals("ZZZC"))) {
			// This branch appends instead of replacing: with ZTGJJC null, the result is ZTQRDW, a
			// space, LCMC, then CHC and CH.
			status += "，车次： " + myLists.get(pos).getCHC() + "，车号： "
					+ myLists.get(pos).getCH();
		}
		return status;
	}

	/**
	 * Only the group matching the adapter's type is filled; the other fields stay null.
	 */
	class ViewHolder {
		TextView indexText;
		TextView transTimeText;
		TextView opCodeText;
		TextView stationText;
		TextView seqText;
		TextView scanTimeText;
		TextView descText;
		TextView shkyIndexText;
		TextView shkyTimeText;
		TextView shkyStatusText;
		LinearLayout ptxbLayout; // 普通小包信息
		LinearLayout gtxbLayout; // 高铁小包信息
		LinearLayout shkyLayout;
	}

}
