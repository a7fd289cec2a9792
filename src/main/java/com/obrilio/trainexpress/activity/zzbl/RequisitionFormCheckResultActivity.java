/*
 * Shows paged search results for a query object passed in the intent, in a pull-up-to-load list,
 * and opens a detail dialog when a row is tapped. The integer extra "type" drives every branch:
 * types 1 and 2 call queryXqslhNew and show one set of fields, while type 3 calls queryJzxyd,
 * shows another set and hides the xqdcx_bt button. loadData writes the current page number and
 * page size into the query, serializes it with Gson and sends it. The response callback appends
 * the rows to the shared results list behind the adapter and advances pageNum. Loading stops once
 * the reported total count is reached.
 */
package com.obrilio.trainexpress.activity.zzbl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.activity.ServerUrls;
import com.obrilio.trainexpress.domain.zzbl.XqdBaseResult;
import com.obrilio.trainexpress.domain.zzbl.Xqdresult;
import com.obrilio.trainexpress.domain.zzbl.xxdcx;
import com.obrilio.trainexpress.utils.RequestWebServiceUtils;
import com.obrilio.trainexpress.utils.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预约单查询结果
 *
 */
public class RequisitionFormCheckResultActivity extends Activity implements
		View.OnClickListener, XListView.IXListViewListener {
	/**
	 * Read from the intent with a default of 1; values other than 1, 2 and 3 leave the titles
	 * unset, request nothing and open an empty dialog view.
	 */
	int type;
	/**
	 * One-based number of the next page to request; it only advances after a successful response
	 * that carries a count.
	 */
	private int pageNum;
	private RequestWebServiceUtils webServiceUtils;
	/**
	 * Must be present in the intent, because loadData writes into it with no null check.
	 */
	private xxdcx queryParams;// 查询条件
	/**
	 * Backing list shared by the adapter, the item click handler and the response callback; rows
	 * are only ever appended.
	 */
	private List<Xqdresult> results;
	private XListView listView;
	private ResultAdapter adapter;
	private Gson gson;
	/**
	 * Cleared once the reported total is reached, after which onLoadMore stops requesting.
	 */
	boolean hasMore = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.requisitionformresult_layout);
		queryParams = (xxdcx) getIntent().getSerializableExtra(
				"xxdcx");
		type = getIntent().getIntExtra("type", 1);
		pageNum = 1;
		// initViews ends by calling loadData, so the first page is requested during onCreate.
		initViews();
	}

	private void initViews() {
		webServiceUtils = new RequestWebServiceUtils(this);
		gson = new Gson();
		TextView title_tv = (TextView) findViewById(R.id.title);
		TextView xqd_tv = (TextView) findViewById(R.id.xqd_title);
		Button all = (Button) findViewById(R.id.xqdcx_bt);
		all.setOnClickListener(this);
		switch (type) {
		case 1:
		case 2:
			title_tv.setText("查询结果");
			xqd_tv.setText("预约号");
			break;
		case 3:
			title_tv.setText("预订单查询");
			xqd_tv.setText("预订单");
			all.setVisibility(View.GONE);
			break;
		default:
			break;
		}
		listView = (XListView) findViewById(R.id.rfr_lv);
		results = new ArrayList<Xqdresult>();
		adapter = new ResultAdapter();
		listView.setAdapter(adapter);
		// Only pull-up loading is enabled, which is why onRefresh can stay empty.
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// Kept across clicks; for an unknown type the dialog reuses whatever view the previous
			// click inflated, or null.
			private View itemView;
			private AlertDialog dialog;

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						RequisitionFormCheckResultActivity.this);

				switch (type) {
				case 1:
				case 2:
					itemView = LayoutInflater.from(
							RequisitionFormCheckResultActivity.this).inflate(
							R.layout.requisitionformcheckresultitemdialog, null);
					TextView xqd_tv2,
							zyrq_tv2,
							fz_tv2,
							tyr_tv2,
							dz_tv2,
							dj_tv2,
							shr_tv2,
							hwmc_tv2,
							hwpl_tv2,
							hqhw_et2,
							cz_tv2,
							xqcs_tv2,
							xqds_tv2,
							slcs_tv2,
							slds_tv2,
							wccs_tv2,
							tbsj_tv2,
							tbr_tv2,
							pllshw_tv2,
							dzjyhth_tv2;
					xqd_tv2 = (TextView) itemView.findViewById(R.id.xqd_tv);
					zyrq_tv2 = (TextView) itemView.findViewById(R.id.zyrq_tv);
					fz_tv2 = (TextView) itemView.findViewById(R.id.fz_tv);
					tyr_tv2 = (TextView) itemView.findViewById(R.id.tyr_tv);
					dz_tv2 = (TextView) itemView.findViewById(R.id.dz_tv);
					dj_tv2 = (TextView) itemView.findViewById(R.id.dj_tv);
					shr_tv2 = (TextView) itemView.findViewById(R.id.shr_tv);
					hwmc_tv2 = (TextView) itemView.findViewById(R.id.hwmc_tv);
					hwpl_tv2 = (TextView) itemView.findViewById(R.id.hwpl_tv);
					hqhw_et2 = (TextView) itemView.findViewById(R.id.hqhw_et);
					cz_tv2 = (TextView) itemView.findViewById(R.id.cz_tv);
					xqcs_tv2 = (TextView) itemView.findViewById(R.id.xqcs_tv);
					xqds_tv2 = (TextView) itemView.findViewById(R.id.xqds_tv);
					slcs_tv2 = (TextView) itemView.findViewById(R.id.slcs_tv);
					slds_tv2 = (TextView) itemView.findViewById(R.id.slds_tv);
					wccs_tv2 = (TextView) itemView.findViewById(R.id.wccs_tv);
					tbsj_tv2 = (TextView) itemView.findViewById(R.id.tbsj_tv);
					tbr_tv2 = (TextView) itemView.findViewById(R.id.tbr_tv);
					pllshw_tv2 = (TextView) itemView
							.findViewById(R.id.pllshw_tv);
					dzjyhth_tv2 = (TextView) itemView
							.findViewById(R.id.dzjyhth_tv);
					// The tapped position is one ahead of the list index, so tapping position 1
					// opens results index 0.
					Xqdresult xqdresult = results.get(position - 1);
					setTextIfNotEmpty(xqd_tv2, xqdresult.getXqslh());
					setTextIfNotEmpty(zyrq_tv2, xqdresult.getZcrq());
					setTextIfNotEmpty(fz_tv2, xqdresult.getFzhzzm());
					setTextIfNotEmpty(tyr_tv2, xqdresult.getFhdwmc());
					setTextIfNotEmpty(dz_tv2, xqdresult.getDzhzzm());
					setTextIfNotEmpty(dj_tv2, xqdresult.getDjhz());
					setTextIfNotEmpty(shr_tv2, xqdresult.getShdwmc());
					setTextIfNotEmpty(hwmc_tv2, xqdresult.getHzpm());
					setTextIfNotEmpty(hwpl_tv2, xqdresult.getHzpl());
					setTextIfNotEmpty(hqhw_et2, xqdresult.getHqhw());
					setTextIfNotEmpty(cz_tv2, xqdresult.getQqczhz());
					setTextIfNotEmpty(xqcs_tv2, xqdresult.getQqcs());
					setTextIfNotEmpty(xqds_tv2, xqdresult.getQqds());
					setTextIfNotEmpty(slcs_tv2, xqdresult.getPzcs());
					setTextIfNotEmpty(slds_tv2, xqdresult.getPzds());
					setTextIfNotEmpty(wccs_tv2, xqdresult.getJdzc4());
					setTextIfNotEmpty(tbsj_tv2, xqdresult.getRksj());
					setTextIfNotEmpty(tbr_tv2, xqdresult.getTbqymc());
					// Only the exact value "Y" shows 是; null or any other value shows 否.
					if (xqdresult.getFlagSzjf() != null
							&& xqdresult.getFlagSzjf().equals("Y")) {
						setTextIfNotEmpty(pllshw_tv2, "是");
					} else {
						setTextIfNotEmpty(pllshw_tv2, "否");
					}
					setTextIfNotEmpty(dzjyhth_tv2, xqdresult.getDzjyhth());

					break;
				case 3:
					itemView = LayoutInflater.from(
							RequisitionFormCheckResultActivity.this).inflate(
							R.layout.requisitionformcheckresultitemjzxdialog,
							null);
					TextView ydh_tv, txrq_tv, ydxs_tv, pxs_tv, ytxs_tv, ytydxs_tv, xx_tv, txz_tv, fz_tv, zcdd_tv, dz_tv, xcdd_tv, tyr_tv, shr_tv, hwmc_tv;
					ydh_tv = (TextView) itemView.findViewById(R.id.ydh_tv);
					txrq_tv = (TextView) itemView.findViewById(R.id.txrq_tv);
					ydxs_tv = (TextView) itemView.findViewById(R.id.ydxs_tv);
					pxs_tv = (TextView) itemView.findViewById(R.id.pxs_tv);
					ytxs_tv = (TextView) itemView.findViewById(R.id.ytxs_tv);
					ytydxs_tv = (TextView) itemView
							.findViewById(R.id.ytydxs_tv);
					xx_tv = (TextView) itemView.findViewById(R.id.xx_tv);
					txz_tv = (TextView) itemView.findViewById(R.id.txz_tv);
					fz_tv = (TextView) itemView.findViewById(R.id.fz_tv);
					zcdd_tv = (TextView) itemView.findViewById(R.id.zcdd_tv);
					dz_tv = (TextView) itemView.findViewById(R.id.dz_tv);
					xcdd_tv = (TextView) itemView.findViewById(R.id.xcdd_tv);
					tyr_tv = (TextView) itemView.findViewById(R.id.tyr_tv);
					shr_tv = (TextView) itemView.findViewById(R.id.shr_tv);
					hwmc_tv = (TextView) itemView.findViewById(R.id.hwmc_tv);
					Xqdresult jzxresult = results.get(position - 1);
					setTextIfNotEmpty(ydh_tv, jzxresult.getYdh());
					setTextIfNotEmpty(txrq_tv, jzxresult.getTxrq());
					setTextIfNotEmpty(ydxs_tv, jzxresult.getXs());
					setTextIfNotEmpty(pxs_tv, jzxresult.getPxs());
					setTextIfNotEmpty(ytxs_tv, jzxresult.getYtxs());
					setTextIfNotEmpty(ytydxs_tv, jzxresult.getYtydxs());
					setTextIfNotEmpty(xx_tv, jzxresult.getXx());
					setTextIfNotEmpty(txz_tv, jzxresult.getTxzm());
					setTextIfNotEmpty(fz_tv, jzxresult.getFz());
					setTextIfNotEmpty(zcdd_tv, jzxresult.getFzyxmc());
					setTextIfNotEmpty(dz_tv, jzxresult.getDz());
					setTextIfNotEmpty(xcdd_tv, jzxresult.getDzyxmc());
					setTextIfNotEmpty(tyr_tv, jzxresult.getFhr());
					setTextIfNotEmpty(shr_tv, jzxresult.getShrr());
					setTextIfNotEmpty(hwmc_tv, jzxresult.getPm());
					break;

				default:
					break;
				}
				dialog = builder.create();
				// Setting the view with zero spacing makes the inflated layout fill the dialog
				// edge to edge.
				dialog.setView(itemView, 0, 0, 0, 0);
				dialog.show();
			}
		});
		loadData();
	}

	private void loadData() {
		// The page number and page size are sent as strings inside the serialized query.
		queryParams.setPagenum(pageNum + "");
		queryParams.setPageSize(ServerUrls.pageSize);
		// The query object, converted by gson.toJson, is the single parameter of the web service call.
		String[] param = new String[] { gson.toJson(queryParams) };
		switch (type) {
		case 1:
		case 2:
			fetchFromServer(ServerUrls.dzhwWebServiceUrl, "queryXqslhNew",
					param);
			break;
		case 3:
			fetchFromServer(ServerUrls.jzxWebServiceUrl, "queryJzxyd", param);
			break;

		default:
			break;
		}
	}

	private void fetchFromServer(String wsdl, String method, String[] param) {
		webServiceUtils.getDataFromServer(wsdl, method, param,
				new RequestWebServiceUtils.ResponesInterface() {

					@Override
					public void onResponse(String result) {
						// The first eight characters of the reply are dropped and the remainder is
						// parsed as a JSON object.
						String jsonOnly = result.substring(8, result.length());
						try {
							JSONObject json = new JSONObject(jsonOnly);
							// The cast requires isSuccess to be a JSON boolean, not a string.
							boolean isSuccess = (Boolean) json.get("isSuccess");
							if (isSuccess) {
								String jsonStr = json.getString("object");
								XqdBaseResult baseResult = gson.fromJson(jsonStr,
										XqdBaseResult.class);
								List<Xqdresult> mResults = baseResult
										.getXqslist();
								if (mResults != null && mResults.size() > 0) {
									adapter.addResults(mResults);
								}
								// Ends the loading indicator before the count check, so it stops
								// even when no count is returned.
								stopLoadMore();
								// Example with pageSize "10" and cout "25": on page 2, surplus is
								// 25 - 20 = 5, so more pages remain; on page 3, surplus is 25 - 30
								// = -5, which marks the last page.
								if (baseResult.getCout() != null) {
									int cout = Integer.parseInt(baseResult
											.getCout());
									int usePageNum = Integer.parseInt(ServerUrls.pageSize);
									int surplus = cout - usePageNum * pageNum;
									if (surplus <= 0) {// 最后一页
										hasMore = false;
										Toast.makeText(
												RequisitionFormCheckResultActivity.this,
												"已获取所有预约单数据",
												Toast.LENGTH_SHORT).show();
										stopLoadMore();
										listView.setPullLoadEnable(false);
									}
									// Advanced even on the last page. When the count is missing,
									// pageNum stays put and the next pull requests the same page
									// again.
									pageNum++;
								}
							} else {
								// A failure on any page closes the screen, even if earlier pages
								// were already shown.
								showToast("未查询到符合条件的数据,请检查您的信息");
								finish();
							}
						} catch (JSONException e) {
							e.printStackTrace();
							showToast("数据解析失败");
							stopLoadMore();
						}
					}

					@Override
					public void ErrorListener(String err) {
						// pageNum and hasMore are left unchanged, so pulling again retries the
						// same page.
						showToast("网络连接失败");
						stopLoadMore();
					}
				});
	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {
		// While more pages remain, each pull-up requests the next page; otherwise the user sees
		// the same notice and loading is disabled.
		if (hasMore) {
			loadData();
		} else {
			Toast.makeText(RequisitionFormCheckResultActivity.this,
					"已获取所有预约单数据", Toast.LENGTH_SHORT).show();
			stopLoadMore();
			listView.setPullLoadEnable(false);
		}
	}

	private void stopLoadMore() {
		listView.stopLoadMore();
	}

	/**
	 * @param msg
	 *            要显示的消息
	 */
	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Null or empty values leave the view's existing text, which is the layout's default text in a
	 * freshly inflated dialog.
	 */
	private void setTextIfNotEmpty(TextView textView, String string) {
		if (string != null && !TextUtils.isEmpty(string)) {
			textView.setText(string);
		}
	}

	private class ResultAdapter extends BaseAdapter {
		/**
		 * New pages are appended in the order their responses arrive, and the list is never
		 * cleared.
		 */
		public void addResults(List<Xqdresult> list) {
			if (list == null)
				return;
			results.addAll(list);
			notifyDataSetChanged();
		}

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
			// The row id is simply the position, because rows have no other stable key.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			// A new row is inflated only when there is no recycled view; otherwise the holder
			// stored in the tag saves repeated findViewById lookups.
			if (convertView == null) {
				convertView = View.inflate(
						RequisitionFormCheckResultActivity.this,
						R.layout.requisitionformcheckresultitem, null);
				viewHolder = new ViewHolder();
				viewHolder.xqdText = (TextView) convertView
						.findViewById(R.id.xqd_tv);
				viewHolder.tbsjText = (TextView) convertView
						.findViewById(R.id.tbsj_tv);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// Null fields are set to an empty string rather than skipped, so a recycled row never
			// keeps the text of the row it showed before.
			switch (type) {
			case 1:
			case 2:
				if (results.get(position).getXqslh() != null) {
					viewHolder.xqdText.setText(results.get(position).getXqslh());
				} else {
					viewHolder.xqdText.setText("");
				}
				if (results.get(position).getRksj() != null) {
					viewHolder.tbsjText.setText(results.get(position).getRksj());
				} else {
					viewHolder.tbsjText.setText("");
				}
				break;
			case 3:
				if (results.get(position).getYdh() != null) {
					viewHolder.xqdText.setText(results.get(position).getYdh());
				} else {
					viewHolder.xqdText.setText("");
				}
				if (results.get(position).getTxrq() != null) {
					viewHolder.tbsjText
							.setText(results.get(position).getTxrq());
				} else {
					viewHolder.tbsjText.setText("");
				}
				break;
			default:
				break;
			}

			return convertView;
		}

	}

	/**
	 * Holds a row's number field and time field; it is stored as the row view's tag.
	 */
	class ViewHolder {
		TextView xqdText, tbsjText;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Opens the second query screen with the same type; the button is hidden for type 3, so
		// this runs only for types 1 and 2.
		case R.id.xqdcx_bt:
			Intent i = new Intent(this, YDCheckActivity.class);
			i.putExtra("type", type);
			startActivity(i);
			break;

		default:
			break;
		}
	}
}
