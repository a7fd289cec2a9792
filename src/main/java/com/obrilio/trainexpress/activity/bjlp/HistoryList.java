/*
 * Looks up past history records for a phone number from a web service and shows them in an
 * expandable list, one page per request. The query button resets the paging state and both lists,
 * then asks for page 1. Pulling the list to refresh asks for the next page with the phone number
 * stored by the last query. Each item in a successful response becomes its own one-child group,
 * added to the front of groupItems and groupedItems. The adapter reads those two lists side by
 * side by position.
 */
package com.obrilio.trainexpress.activity.bjlp;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.activity.BaseActivity;
import com.obrilio.trainexpress.utils.CustomListView;
import com.obrilio.trainexpress.utils.RequestWebServiceUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 赔付申请查询界面
 */
public class HistoryList extends BaseActivity implements View.OnClickListener
{

	private EditText phoneInput;
	private Button queryButton, cancelButton;
	private LinearLayout sumTitleLayout;
	private TextView sumText;
	private CustomListView listView;

	/**
	 * The two lists run in parallel: groupItems.get(i) is the header for groupedItems.get(i). They
	 * are grown together in onResponse and cleared together in onClick, so they must keep the same
	 * length and order.
	 */
	private List<StringPair> groupItems;
	private List<List<HistoryItem>> groupedItems;
	private HistoryAdapter adapter;

	private RequestWebServiceUtils requestUtils;
	private Gson jsonParser;
	/**
	 * Set only when the query button is clicked; refresh does nothing while this is null or empty.
	 */
	private String phoneNumber;

	/**
	 * Running serial number shown in each group header; reset to 1 per query and raised once per
	 * received item, so numbering continues across pages.
	 */
	int index;
	/**
	 * Next page to request; set to 1 on a query and advanced only after a successful response, so
	 * a failed page is asked for again on the next refresh.
	 */
	private int page;
	String queryType = "5";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.historylist);

		queryButton = (Button) findViewById(R.id.cx_bt);
		cancelButton = (Button) findViewById(R.id.cancle_bt);
		listView = (CustomListView)findViewById(R.id.history_lv);
		// Passing null hides the default expand/collapse arrow on group rows.
		listView.setGroupIndicator(null);
		phoneInput = (EditText) findViewById(R.id.telephone_num);
		sumText = (TextView) findViewById(R.id.history_sum);
		sumTitleLayout = (LinearLayout) findViewById(R.id.history_sum_title);

		requestUtils = new RequestWebServiceUtils(this);
		jsonParser = new Gson();

		queryButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		groupItems = new ArrayList<StringPair>();
		groupedItems = new ArrayList<List<HistoryItem>>();

		adapter = new HistoryAdapter();
		listView.setAdapter(adapter);

		listView.setonRefreshListener(new CustomListView.OnRefreshListener() {
			public void onRefresh() {
				new AsyncTask<Void, Void, Void>() {
					protected Void doInBackground(Void... params) {
						// The request is posted back to the UI thread. onRefreshComplete follows
						// the task finishing, not the response arriving, so onResponse refreshes
						// the adapter again itself.
						runOnUiThread(new Runnable() {
							public void run() {
								// A pull before any query, or after an empty one, sends nothing
								// but still ends the refresh animation.
								if (phoneNumber == null || phoneNumber.equals("")) {
									return;
								}
								requestData("http://freight.example/gateway/DzswD2D/DzswJYTS/services/WstpWebServiceForMobile",
										"getHistoryDataByPhoneNum",
										new String[]{phoneNumber, "" + page, queryType});
							}
						});
						return null;
					}
					protected void onPostExecute(Void result) {
						onTaskFinished(result);
					};
					protected void onTaskFinished(Void result) {
						adapter.notifyDataSetChanged();
						listView.onRefreshComplete();
					}
				}.execute();
			}
		});
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.cancle_bt:
				finish();//退出当前界面
				break;
			case R.id.cx_bt:
				// A new query starts over: first page, numbering from 1, and no old rows.
				page = 1;
				index = 1;
				groupedItems.clear();
				groupItems.clear();
				sumText.setText("");
				// Notifying here makes the list show empty while the new request is pending.
				adapter.notifyDataSetChanged();
				phoneNumber = phoneInput.getText().toString();
				// On empty input only a toast is shown; the lists have already been cleared above.
				if (phoneNumber.equals("")) {
					Toast.makeText(this, "请填写手机号码", Toast.LENGTH_SHORT).show();
				}
				else {
					requestData("http://freight.example/gateway/DzswD2D/DzswJYTS/services/WstpWebServiceForMobile",
							"getHistoryDataByPhoneNum",
							new String[]{phoneNumber, "" + page, queryType});
				}
				break;
		}

	}

	private void requestData(String url, String method, String[] params) {
		requestUtils.getDataFromServer(url, method, params,
				new RequestWebServiceUtils.ResponesInterface() {
					@Override
					public void ErrorListener(String error) {
					}

					@Override
					public void onResponse(String response) {
						// The first 8 characters of the response are dropped before the rest is
						// parsed as JSON, so a response must be at least that long.
						String result = response.substring(8,
								response.length());
						try {
							JSONObject obj = new JSONObject(result);
							String success = obj.getString("success");
							// "1" means result holds an ItemGroup to parse; any other value means
							// result is a message text, shown in a dialog.
							if (success.equals("1")) {
								sumTitleLayout.setVisibility(View.VISIBLE);
								String resultString = obj.getString("result");
								ItemGroup group = jsonParser.fromJson(
										resultString,
										ItemGroup.class);
								// The sum text is replaced on each page, not added to.
								String sumString = group.getSum();
								sumText.setText(sumString);
								List<HistoryItem> itemList = group.getItems();
								// Each item is inserted at position 0, so a page reverses. For
								// example, with index at 1, items A, B, C become C(3), B(2), A(1)
								// from the top. A following page item D gets 4 and goes above C.
								for (int i = 0; i < itemList.size(); i++) {
									HistoryItem item = itemList.get(i);

									List<HistoryItem> currentList = new ArrayList<HistoryItem>();
									currentList.add(item);
									groupedItems.add(0, currentList);

									StringPair pair = new StringPair();
									pair.setRecordNumber(item.getRecordNumber());
									pair.setIndex("" + index);
									groupItems.add(0, pair);

									index++;
								}
								adapter.notifyDataSetChanged();
								// Only reached on success, so the page number stays the same after
								// a failure or parse error.
								page++;
							} else {
								String message = obj.getString("result");
								new AlertDialog.Builder(HistoryList.this)
										.setTitle("提示信息").setMessage(message)
										.setPositiveButton("确定", null).create()
										.show();
							}
						} catch (JSONException e) {
							// Parse failures are only printed; nothing is shown and page is not
							// advanced.
							e.printStackTrace();
						}
					}
				});
	}

	/**
	 * Reads the activity's two lists directly rather than holding copies. Because onResponse wraps
	 * each item alone, every group currently has exactly one child.
	 */
	class HistoryAdapter extends BaseExpandableListAdapter {

		private LayoutInflater inflater;

		public HistoryAdapter() {
			inflater = (LayoutInflater) HistoryList.this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return groupedItems.get(groupPosition).get(childPosition);
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			// Ids are plain positions, matching hasStableIds returning false.
			return childPosition;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition,
								 boolean isLastChild, View convertView, ViewGroup parent) {
			HistoryItem item = groupedItems.get(groupPosition).get(childPosition);
			// ViewHolder pattern: a new row caches its TextViews in its tag, and a recycled row
			// reuses them instead of calling findViewById again.
			ChildViewHolder holder = null;
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.expandablelist_child_view, null);
				holder = new ChildViewHolder();
				holder.originText = (TextView) convertView
						.findViewById(R.id.fz_tv);
				holder.destinationText = (TextView) convertView
						.findViewById(R.id.dz_tv);
				holder.shipDateText = (TextView) convertView
						.findViewById(R.id.tprq_tv);
				holder.shipTypeText = (TextView) convertView
						.findViewById(R.id.tpcz_tv);
				holder.transportModeText = (TextView) convertView
						.findViewById(R.id.lkfs_tv);
				holder.shipAmountText = (TextView) convertView
						.findViewById(R.id.tpje_tv);
				holder.compensationText = (TextView) convertView
						.findViewById(R.id.sjpcje_tv);
				holder.progressText = (TextView) convertView
						.findViewById(R.id.tpjd_tv);
				holder.satisfactionText = (TextView) convertView
						.findViewById(R.id.myd_tv);
				convertView.setTag(holder);
			} else {
				holder = (ChildViewHolder) convertView.getTag();
			}
			// All fields are set on every call, because a recycled view still shows the previous
			// row's data.
			holder.originText.setText(item.getOrigin());
			holder.destinationText.setText(item.getDestination());
			holder.shipDateText.setText(item.getShipDate());
			holder.shipTypeText.setText(item.getShipType());
			holder.transportModeText.setText(item.getTransportMode());
			holder.shipAmountText.setText(item.getShipAmount());
			holder.compensationText.setText(item.getCompensation());
			holder.progressText.setText(item.getProgress());
			holder.satisfactionText.setText(item.getSatisfaction());
			return convertView;
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			return groupedItems.get(groupPosition).size();
		}

		@Override
		public Object getGroup(int groupPosition) {
			return groupItems.get(groupPosition);
		}

		@Override
		public int getGroupCount() {
			return groupItems.size();
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
								 View convertView, ViewGroup parent) {
			StringPair pair = groupItems.get(groupPosition);
			GroupViewHolder holder = null;
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.expandablelist_group_view, null);
				holder = new GroupViewHolder();
				holder.recordNumberText = (TextView) convertView
						.findViewById(R.id.hyjlh_tv);
				holder.indexText = (TextView) convertView
						.findViewById(R.id.xuhao);
				convertView.setTag(holder);
			} else {
				holder = (GroupViewHolder) convertView.getTag();
			}
			holder.recordNumberText.setText(pair.getRecordNumber());
			holder.indexText.setText(pair.getIndex());
			return convertView;
		}

		@Override
		public boolean hasStableIds() {
			// Positions shift when new items are inserted at the front, so ids cannot be stable.
			return false;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}
	}

	public static class GroupViewHolder {
		public TextView recordNumberText;
		public TextView indexText;
	}

	public static class ChildViewHolder {
		public TextView originText;
		public TextView destinationText;
		public TextView shipDateText;
		public TextView shipTypeText;
		public TextView transportModeText;
		public TextView shipAmountText;
		public TextView compensationText;
		public TextView progressText;
		public TextView satisfactionText;
	}
}
