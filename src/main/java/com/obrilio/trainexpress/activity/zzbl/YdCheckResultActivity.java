/*
 * Shows the reserved-car records found by YDCheckActivity in a pull-to-load-more list and fetches
 * further pages on demand. onCreate reads the first page, the request object, the bureau code and
 * the more flag from the intent; pageIndex starts at 2 because page 1 is already shown. Each
 * pull-up calls onLoadMore, which goes through loadNextPage and loadPage while hasMore holds, and
 * the results are appended to the shared records list through the adapter. Each row's button sends
 * a verifyIfYdEdit check through verifyAndEdit and, if the server allows it, opens YdEditActivity
 * with the bureau code and the record's UUID.
 */
package com.obrilio.trainexpress.activity.zzbl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.activity.ServerUrls;
import com.obrilio.trainexpress.domain.zzbl.IfYdEdit;
import com.obrilio.trainexpress.domain.zzbl.TbBusiYdFs;
import com.obrilio.trainexpress.domain.zzbl.YDBaseResult;
import com.obrilio.trainexpress.domain.zzbl.xxdcx;
import com.obrilio.trainexpress.utils.RequestWebServiceUtils;
import com.obrilio.trainexpress.utils.XListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//预订车结果显示页面(列表形式)
public class YdCheckResultActivity extends Activity implements XListView.IXListViewListener {

	private String lineCode;
	private RequestWebServiceUtils webService;
	private Gson gson;//JSON解析对象
	private XListView listView;
	private ResultAdapter adapter;//列表适配器
	private List<TbBusiYdFs> records;//预订车信息集合
	private xxdcx query;
	/**
	 * Number of the next page to request; loadPage advances it only after a response that carries
	 * a count.
	 */
	private int pageIndex;//当前页码
	/**
	 * Defaults to true and is cleared once the pages fetched cover the record count.
	 */
	boolean hasMore = true;//是否有多页标志

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ydcheckresult_layout);
		//获取上一页面传来的路局代码
		lineCode=getIntent().getStringExtra("ljdm");
		//是否有多页标志
		hasMore = getIntent().getBooleanExtra("more", true);
		//获取查询到的第一页的预订车信息
		records = (List<TbBusiYdFs>) getIntent().getSerializableExtra("dataRows");
		//获取运单信息查询请求信息，供加载下一页使用
		query = (xxdcx) getIntent().getSerializableExtra("xxdcx");
		//设置当前页码为2
		pageIndex = 2;
		// Must follow the intent reads: the adapter reads records, and checkHasMore reads hasMore.
		initViews();
	}

	private void initViews() {
		//初始化相关工具类
		webService = new RequestWebServiceUtils(this);
		gson = new Gson();
		listView= (XListView) findViewById(R.id.yd_lv);
		adapter = new ResultAdapter();
		listView.setAdapter(adapter);
		// Load-more is turned on here, then checkHasMore turns it off if the first page already
		// held everything.
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		checkHasMore();
	}
	//判断是否有多页数据
	private void checkHasMore() {
		if (!hasMore) {
			Toast.makeText(this, "已获取所有预约单数据", Toast.LENGTH_SHORT).show();
			stopLoading();
			listView.setPullLoadEnable(false);
		}
	}
	//发送判断是否可以对指定预约单进行修改的请求
	private void verifyAndEdit(String url, String func, String[] prs, final String uuid){
		webService.getDataFromServer(url, func, prs, new RequestWebServiceUtils.ResponesInterface() {
			@Override
			public void onResponse(String json) {
				// Strips the same eight-character prefix as the other handlers before parsing.
				json=json.substring(8,json.length());
				try {
					JSONObject jsonObject=new JSONObject(json);
					if((boolean) jsonObject.get("isSuccess")){
						Intent intent=new Intent(YdCheckResultActivity.this,YdEditActivity.class);
						//往预定车修改页面传递路局代码
						intent.putExtra("ljdm",lineCode);
						//往预定车修改页面传递UUID
						intent.putExtra("uuid",uuid);
						startActivity(intent);
					}
					else{
						// On refusal the server's own message is shown; a missing message key
						// throws JSONException, which is only logged.
						showToast((String) jsonObject.get("message"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void ErrorListener(String error) {
				showToast("网络连接失败");
			}
		});
	}
	//调用WebService加载下一页数据
	private void loadPage(String url, String func, String[] prs){
		webService.getDataFromServer(url, func, prs, new RequestWebServiceUtils.ResponesInterface() {

			@Override
			public void onResponse(String json) {
				// Stopped before parsing, so the load-more footer resets even when the response
				// fails to parse.
				stopLoading();
				json=json.substring(8,json.length());
				try {
					JSONObject jsonObject= new JSONObject(json);
					boolean success= (boolean) jsonObject.get("isSuccess");
					if(success){
						//获取到服务器的返回值，并解析返回值
						String objectJson=jsonObject.getString("object");
						YDBaseResult ydResult = gson.fromJson(objectJson, YDBaseResult.class);

						List<TbBusiYdFs> list = ydResult.getYdList();//承运单项集合

						if(list!=null&&list.size()>0){//服务器返回有数据时，搜索成功

							//刷新列表
							adapter.addRecords(list);
						}
						//设置是否有多页数据的标志
						if(ydResult.getCout()!=null){
							// Checks whether the pages fetched so far cover the total. With count
							// 25 and pageSize 10, page 2 gives 25-20=5, so paging continues with
							// pageIndex 3; page 3 then gives 25-30=-5, so hasMore turns false and
							// load-more is disabled. If the count is null, pageIndex does not
							// advance and the same page is requested next time.
							if((Integer.parseInt(ydResult.getCout())
									-(Integer.parseInt(ServerUrls.pageSize))*pageIndex
							)<=0){
								hasMore = false;
								Toast.makeText(YdCheckResultActivity.this, "已获取所有预约单数据", Toast.LENGTH_SHORT).show();
								stopLoading();
								listView.setPullLoadEnable(false);
							}
							pageIndex++;
						}
					}
					else{
						showToast("未查询到符合条件的数据,请检查您的信息");
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void ErrorListener(String error) {
				stopLoading();
				showToast("网络连接失败");
			}
		});
	}
	/**
	 * Reads the activity's records list directly, so a new page only has to be appended to that
	 * list before notifyDataSetChanged.
	 */
	private class ResultAdapter extends BaseAdapter {


		@Override
		public int getCount() {
			return records.size();
		}

		@Override
		public Object getItem(int position) {
			return records.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ResultHolder holder;
			if (convertView == null) {
				convertView = View.inflate(YdCheckResultActivity.this, R.layout.ydresult_item, null);
				holder = new ResultHolder();
				holder.addButton = (Button) convertView.findViewById(R.id.add_info);
				holder.ydhText = (TextView) convertView.findViewById(R.id.ydh_tv);
				holder.stateText = (TextView) convertView.findViewById(R.id.state_tv);
				convertView.setTag(holder);
			} else {
				holder = (ResultHolder) convertView.getTag();
			}
			if (records.get(position).getYdid()!=null){
				//显示预约号
				holder.ydhText.setText(records.get(position).getYdid());
			} else {
				holder.ydhText.setText("");
			}
			// Rows are recycled, so the listener is set or cleared on every bind; without the null
			// branch a reused row would keep the previous record's listener.
			if (records.get(position).getYdid()!=null){
				//点击时，进行修改预订车操作
				holder.addButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						IfYdEdit edit=new IfYdEdit();
						edit.setLjdm(lineCode);//路局代码
						edit.setXqsldh(records.get(position).getYdid());//预约号

						String [] prs={gson.toJson(edit)};
						// The row's UUID is sent along so that, once the server approves, the edit
						// screen opens for this record.
						verifyAndEdit(ServerUrls.dzhwWebServiceUrl,"verifyIfYdEdit",prs,records.get(position).getUuid());
					}
				});
			} else {
				holder.addButton.setOnClickListener(null);
			}
			if (records.get(position).getZtgjjc()!=null){
				//显示状态
				holder.stateText.setText(records.get(position).getZtgjjc());
			} else {
				holder.stateText.setText("");
			}
			return convertView;
		}

		//通过listView加载下一页时调用
		public void addRecords(List<TbBusiYdFs> rs) {
			// A null page is ignored; otherwise its rows are appended and the list is redrawn.
			if(rs==null){
				return;
			}
			records.addAll(rs);
			notifyDataSetChanged();
		}
	}

	class ResultHolder {
		TextView ydhText;
		TextView stateText;
		Button addButton;
	}
	//下载下一页操作
	@Override
	public void onLoadMore() {
		// When hasMore is false no request is sent; the footer stops and load-more is turned off.
		if(hasMore){
			loadNextPage();
		}
		else{
			Toast.makeText(this, "已获取所有预约单数据", Toast.LENGTH_SHORT).show();
			stopLoading();
			listView.setPullLoadEnable(false);
		}

	}
	//下拉刷新
	@Override
	public void onRefresh() {
	}
	//停止加载下一页
	private void stopLoading(){
		listView.stopLoadMore(); // 结束加载更多数据
	}
	//调用WebService加载下一页数据
	private void loadNextPage(){
		// Reuses the request from the first screen and changes only the page number; the page size
		// is set again from ServerUrls.
		query.setPagenum(pageIndex+"");
		query.setPageSize(ServerUrls.pageSize);
		String[] params={gson.toJson(query)};
		loadPage(ServerUrls.dzhwWebServiceUrl,"queryYdByXqslh",params);
	}

	public void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}
}
