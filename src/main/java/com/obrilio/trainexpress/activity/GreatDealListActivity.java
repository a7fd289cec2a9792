/*
 * Shows trade listings as a two-level expandable list in which each group row summarizes one
 * listing and its single child row shows that listing's full details. The first rows come from the
 * launching intent. Pulling to refresh posts the intent's filter values to a paged endpoint and
 * inserts the returned rows at the front of groups and childrenLists. The two lists are kept in
 * step: each listing goes in at index 0 of both, so group n and child list n hold the same bean.
 * pageNo, hasMore and loading decide whether a refresh sends another request.
 */
package com.obrilio.trainexpress.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.domain.GreatDealBean;
import com.obrilio.trainexpress.domain.GreatDealDetailBean;
import com.obrilio.trainexpress.utils.CustomListView;
import com.obrilio.trainexpress.utils.GenerListDialog;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

public class GreatDealListActivity extends Activity {
	/**
	 * pageNo is the next page to request; pageSize is sent with every request and is also the row
	 * count below which a page counts as the last.
	 */
	private int pageNo,pageSize;
	/**
	 * Turns false once a page comes back short or pageNo passes the server's total page count;
	 * after that a refresh only shows the "all fetched" dialog.
	 */
	private Boolean hasMore;
	private CustomListView listView;
	private Gson gson;
	private FinalHttp http;
	private AjaxParams requestParams;
	private String listUrl;
	private ExpandableDealAdapter adapter;
	private List<GreatDealDetailBean> groups;		//展开组数据
	private List<List<GreatDealDetailBean>> childrenLists;	//展开孩子数据
	private ArrayList<GreatDealDetailBean> initialDataRows;
	private TextView tipView;	
	/**
	 * True while a request is in flight, so a second refresh returns at once instead of sending an
	 * overlapping post; it is read on the AsyncTask background thread and written in the HTTP
	 * callback.
	 */
	private volatile boolean loading;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.greatdeallist);
		
		Intent intent = getIntent();
		
		//初始化一些要用到的变量
		pageNo = 2;
		pageSize = 15;
		hasMore = true;
		//初始化列表要显示的初始数据
		initialDataRows = (ArrayList<GreatDealDetailBean>) intent.getSerializableExtra("dataRows");
		
		//准备要请求的参数
		requestParams = new AjaxParams();
		// Each filter is copied from the same-named string extra once and reused for every page;
		// only curPageNo changes between requests.
		requestParams.put("pzdm", intent.getStringExtra("pzdm"));
		requestParams.put("pldm", intent.getStringExtra("pldm"));
		requestParams.put("maxprice", intent.getStringExtra("maxprice"));
		requestParams.put("minprice", intent.getStringExtra("minprice"));
		requestParams.put("minsxz", intent.getStringExtra("minsxz"));
		requestParams.put("supplyordemand", intent.getStringExtra("supplyordemand"));
		requestParams.put("priceordertype", intent.getStringExtra("priceordertype"));
		requestParams.put("membername", intent.getStringExtra("membername"));
		requestParams.put("coalclass", intent.getStringExtra("coalclass"));
		requestParams.put("provinceDm", intent.getStringExtra("provinceDm"));
		requestParams.put("ljdm", intent.getStringExtra("ljdm"));
		requestParams.put("pageSize", pageSize+"");
		//初始化json转换器、网络框架对象
		gson = new Gson();
		http = new FinalHttp();
		//设置访问的地址
		listUrl = "http://trade.example/DzjyInfo/TradingCenter/billPage.json";
		
		listView = (CustomListView) findViewById(R.id.greatdeal_lv);
		tipView = (TextView) findViewById(R.id.tishi);
		// Passing null removes the default expand/collapse arrow from group rows.
		listView.setGroupIndicator(null);
		
		groups = new ArrayList<GreatDealDetailBean>();
		childrenLists = new ArrayList<List<GreatDealDetailBean>>();
		
		//添加数据
		populateInitialData();
		
		adapter = new ExpandableDealAdapter();
				
		//添加数据源
		listView.setAdapter(adapter);
		
		//设置可以下拉刷新
		listView.setonRefreshListener(new CustomListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// doInBackground only starts the post, because http.post returns before the
				// response arrives. onPostExecute can therefore end the refresh before new rows
				// exist, and the success callback calls notifyDataSetChanged itself.
				new AsyncTask<Void, Void, Void>(){
					@Override
					protected Void doInBackground(Void... params) {
						//在UI线程中隐藏提示
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if(tipView.getVisibility() == View.VISIBLE){
									tipView.setVisibility(View.GONE);
								}
							}
						});
						//加载更多数据
						loadNextPage();
						return null;
					}
					@Override
					protected void onPostExecute(Void result) {
						adapter.notifyDataSetChanged();
						listView.onRefreshComplete();//按照顺序，通知结束刷新
					}
				}.execute();
			}

		});
		
	}
	
	/**
	 * Walks the rows in order but inserts each at index 0, so the display order is reversed: rows
	 * A, B, C appear as C, B, A. Each child list holds exactly the bean of its group.
	 */
	private void populateInitialData(){
		for(int i=0; i<initialDataRows.size(); i++){
			GreatDealDetailBean dataRow = initialDataRows.get(i);
			List<GreatDealDetailBean> childrenList = new ArrayList<GreatDealDetailBean>();
			childrenList.add(dataRow);
			childrenLists.add(0, childrenList);
			groups.add(0, dataRow);//数据列表
		}
	}
	
	/**
	 * 请求下一页的数据
	 */
	private void loadNextPage() {
		// Written before the hasMore check; the response for this page decides whether pageNo
		// advances.
		requestParams.put("curPageNo", pageNo+"");
		if(hasMore){
			// A refresh during an unfinished request does nothing.
			if(loading){
				return;
			}
			loading = true;
			//发送请求
			http.post(listUrl, requestParams, new AjaxCallBack<String>(){
				@Override
				public void onSuccess(String t) {
					super.onSuccess(t);
					try {
						//提取要用的json，将json字符串转换为模型对象
						JSONObject jsonObject = new JSONObject(t);
						// The page data sits under "gdxxpage"; if that key is absent,
						// getJSONObject throws JSONException and the catch below shows the failure
						// toast.
						JSONObject gdxxpageObject = jsonObject.getJSONObject("gdxxpage");
						GreatDealBean dealBean = gson.fromJson(gdxxpageObject.toString(), GreatDealBean.class);
						ArrayList<GreatDealDetailBean> dataRows = (ArrayList<GreatDealDetailBean>) dealBean.getDataRows();
						for(GreatDealDetailBean dealDetail : dataRows){}
						// With pageSize 15, a page of 9 rows sets hasMore to false, but those 9
						// rows are still added below; the next refresh shows the "all fetched"
						// dialog.
						if(dataRows.size() < pageSize){
							hasMore = false;
						}
						// totalPages arrives as a string. For example, totalPages "3" with pageNo
						// 4 shows the dialog, adds nothing and leaves pageNo at 4.
						if(Integer.parseInt(dealBean.getTotalPages()) < pageNo){
							hasMore = false;
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									new AlertDialog.Builder(GreatDealListActivity.this).setTitle ("提示信息").setMessage("已经获取到所有信息").
									setPositiveButton ("确定",null).create().show();
								}
							});
							return;
						}
						//遍历集合
						for(int i=0; i<dataRows.size(); i++){
							GreatDealDetailBean dataRow = dataRows.get(i);
							List<GreatDealDetailBean> childrenList = new ArrayList<GreatDealDetailBean>();
							childrenList.add(dataRow);
							childrenLists.add(0, childrenList);
							groups.add(0, dataRow);//数据列表
						}
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(GreatDealListActivity.this, "加载新数据成功", Toast.LENGTH_SHORT).show();
							}
						});
						//更新UI
						adapter.notifyDataSetChanged();
						// Advanced only after rows are added; the parse-error and network-failure
						// paths leave pageNo unchanged, so the next refresh asks for the same page
						// again.
						pageNo ++;
					} catch (JSONException e) {
						e.printStackTrace();
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(GreatDealListActivity.this, "加载数据失败", Toast.LENGTH_SHORT).show();
							}
						});
					} finally {
						// Runs on success, on JSON failure and on the early return above, so
						// loading never stays set after a parsed response.
						loading = false;
					}
				}
				@Override
				public void onFailure(Throwable t, int errorNo, String strMsg) {
					super.onFailure(t, errorNo, strMsg);
					// A network failure clears loading and shows no message; pageNo is unchanged.
					loading = false;
				}
			});
		}else{
			// Reached once hasMore is false; no request is sent.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					new AlertDialog.Builder(GreatDealListActivity.this).setTitle("提示信息").setMessage("已经获取到所有信息").setPositiveButton("确定",null).create().show();
				}
			});
		}
	}

	/**
	 * Reads the activity's groups and childrenLists directly, so group and child positions stay
	 * matched by the shared index.
	 */
	class ExpandableDealAdapter extends BaseExpandableListAdapter{
		private LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return childrenLists.get(groupPosition).get(childPosition);
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			// Ids are plain positions; hasStableIds returns false to match.
			return childPosition;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
				View convertView, ViewGroup parent) {
			final GreatDealDetailBean bean = childrenLists.get(groupPosition).get(childPosition);
			ChildViewHolder chViewHolder;
			// A fresh row is inflated and its views cached in a ChildViewHolder tag; a recycled
			// row reuses that tag without new lookups.
			if(convertView == null){
				convertView = inflater.inflate(R.layout.greatdeal_child, null);
				chViewHolder = new ChildViewHolder();
				chViewHolder.billNo = (TextView) convertView.findViewById(R.id.danhao_tv);
				chViewHolder.supportText = (TextView) convertView.findViewById(R.id.tlwl_tv);
				chViewHolder.companyName = (TextView) convertView.findViewById(R.id.coname_tv);
				chViewHolder.goodsName = (TextView) convertView.findViewById(R.id.goodsname_tv);
				chViewHolder.originLabel = (TextView) convertView.findViewById(R.id.huoyuandiname_tv);
				chViewHolder.originAddress = (TextView) convertView.findViewById(R.id.huoyuanaddress_tv);
				chViewHolder.specSize = (TextView) convertView.findViewById(R.id.guigesize_tv);
				chViewHolder.orderCount = (TextView) convertView.findViewById(R.id.guadancount_tv);
				chViewHolder.orderWeight = (TextView) convertView.findViewById(R.id.guadanweight_tv);
				chViewHolder.supplyCount = (TextView) convertView.findViewById(R.id.yingdancount_tv);
				chViewHolder.supplyCount2 = (TextView) convertView.findViewById(R.id.yingdancount2_tv);
				chViewHolder.supplyWeight = (TextView) convertView.findViewById(R.id.yingdanweight_tv);
				chViewHolder.unitPrice = (TextView) convertView.findViewById(R.id.danjiaprice_tv);
				chViewHolder.priceType = (TextView) convertView.findViewById(R.id.jiageleixing_tv);
				chViewHolder.publishDate = (TextView) convertView.findViewById(R.id.faburiqi_tv);
				chViewHolder.detailButton = (Button) convertView.findViewById(R.id.xiangqing_bt);
				convertView.setTag(chViewHolder);
			}else{
				chViewHolder = (ChildViewHolder) convertView.getTag();
			}
			chViewHolder.billNo.setText(bean.getId());
			chViewHolder.supportText.setText("支持");
			chViewHolder.companyName.setText(bean.getMembername());
			chViewHolder.goodsName.setText(bean.getCoalclass());
			String originText = bean.getRegion();
			// An empty or null region falls back to promptplace and changes the label to 交割地, so
			// the label always describes the value shown.
			if(originText == null || originText.equals("")){
				chViewHolder.originLabel.setText("交割地:");
				chViewHolder.originAddress.setText(bean.getPromptplace());
			}else{
				chViewHolder.originLabel.setText("货源地:");
				chViewHolder.originAddress.setText(originText);
			}
			// Attribute name and value are joined with no separator.
			chViewHolder.specSize.setText(bean.getSxmc()+bean.getSxz());
			chViewHolder.orderCount.setText(bean.getJynum());
			chViewHolder.orderWeight.setText(bean.getCollatequantity());
			chViewHolder.supplyCount.setText(bean.getYds());
			// Count and unit are joined directly, for example 12 and a unit string give "12"
			// followed by the unit.
			chViewHolder.supplyCount2.setText(bean.getYdjynum() + bean.getJyunits());
			// The ydds field can arrive as the HTML entity "&nbsp;". That value is shown as 无
			// instead.
			if(bean.getYdds().equals("&nbsp;")){
				chViewHolder.supplyWeight.setText("无");
			}else{
				chViewHolder.supplyWeight.setText(bean.getYdds());				
			}
			chViewHolder.unitPrice.setText(bean.getPrice());
			chViewHolder.priceType.setText(bean.getGdjglx());
			chViewHolder.publishDate.setText(bean.getCreatetimeStr());
			
			// A new listener is set on every bind, because a recycled row must open the dialog for
			// its current bean; the screen width is passed in for the dialog.
			chViewHolder.detailButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int displayWidth = getWindowManager().getDefaultDisplay().getWidth();
					new GenerListDialog(GreatDealListActivity.this,bean,displayWidth).show();
				}
			});
			
			return convertView;
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			return childrenLists.get(groupPosition).size();
		}

		@Override
		public Object getGroup(int groupPosition) {
			return groups.get(groupPosition);
		}

		@Override
		public int getGroupCount() {
			return groups.size();
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
				ViewGroup parent) {
			GreatDealDetailBean bean = groups.get(groupPosition);
			GroupViewHolder viewholder;
			if(convertView == null){
				convertView = inflater.inflate(R.layout.greatdeallist_group, null);
				viewholder = new GroupViewHolder();
				viewholder.companyName = (TextView) convertView.findViewById(R.id.qiyename_tv);
				viewholder.goodsName = (TextView) convertView.findViewById(R.id.goodsname_tv);
				viewholder.originOrTrade = (TextView) convertView.findViewById(R.id.huoyuanvsjiaoge_tv);
				viewholder.orderCount = (TextView) convertView.findViewById(R.id.guadancount_tv);
				convertView.setTag(viewholder);
			}else{
				viewholder = (GroupViewHolder) convertView.getTag();
			}
			viewholder.companyName.setText(bean.getMembername());
			viewholder.goodsName.setText(bean.getCoalclass());
			String originText = bean.getRegion();
			// Same region-or-promptplace rule as the child row, but without a label.
			if(originText == null || originText.equals("")){
				viewholder.originOrTrade.setText(bean.getPromptplace());
			}else{
				viewholder.originOrTrade.setText(originText);
			}
			viewholder.orderCount.setText(bean.getJynum());
			return convertView;
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}
	}
	
	/**
	 * Caches the group row's text views in the row's tag.
	 */
	public static class GroupViewHolder{
		public TextView companyName;
		public TextView goodsName;
		public TextView originOrTrade;
		public TextView orderCount;
	}
	
	/**
	 * Caches the child row's views in the row's tag, one field for each value getChildView fills
	 * in.
	 */
	public static class ChildViewHolder{
		public TextView billNo;
		public TextView supportText;
		public TextView companyName;
		public TextView goodsName;
		public TextView originLabel;
		public TextView originAddress;
		public TextView specSize;
		public TextView orderCount;
		public TextView orderWeight;
		public TextView supplyCount;
		public TextView supplyCount2;
		public TextView supplyWeight;
		public TextView unitPrice;
		public TextView priceType;
		public TextView publishDate;
		public Button detailButton;
	}
	
}
