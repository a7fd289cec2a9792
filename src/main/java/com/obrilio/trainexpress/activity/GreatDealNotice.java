/*
 * Searches bulk-trade announcements between two chosen dates, lists them, loads further pages on
 * pull-to-refresh, and opens a detail screen for a tapped row. Each date button keeps the chosen
 * date as its own text. search reads that text back, clears the list and calls loadNotices, with
 * pageNo already reset to 1 by onClick. loadNotices posts the page, size, column and dates, and on
 * success inserts rows at the front of notices, which NoticeAdapter shows. The progress dialog is
 * shown from the loading callback and dismissed on each completion path and on pause.
 */
package com.obrilio.trainexpress.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.domain.GreaDealNoticeBean;
import com.obrilio.trainexpress.domain.RecentlyNotice;
import com.obrilio.trainexpress.utils.BrushListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 01、为三个按钮注册点击事件（两个日期、搜索按钮）
 * 02、把数据访问到的数据显示在列表中
 * 03、在点击列表项时，进入到新的界面，显示大宗交易信息详情
 * 04、为控件注册点击事件：从网络中访问数据并且把数据显示在屏幕上
 * 05、分页加载从网络中读取到的数据
 * */
public class GreatDealNotice extends Activity implements View.OnClickListener{
	private ProgressDialog progressDialog;
	private String beginTime,endTime;
	private Button beginDateButton,endDateButton,searchButton;
	/**
	 * Today's date, read once in onCreate and used only as the pickers' initial selection;
	 * choosing a date does not update it.
	 */
	private int year,month,day;
	//分页显示数据
	private int pageNo;
	//网络访问、字符串和对象转换
	private FinalHttp http;
	private Gson gson;
	//下拉刷新控件
	private BrushListView noticeListView;
	private NoticeAdapter adapter;
	private ArrayList<RecentlyNotice> notices;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.greatdealnotice);
		//初始化控件
		initViews();
		//初始化人性化提示信息对话框
		initProgressDialog();
		
		//初始化日历控件
		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		calendar.setTime(new Date());
		//为日历对象设置当前
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		day = calendar.get(Calendar.DAY_OF_MONTH);
		
		//初始化网络框架
		http = new FinalHttp();
		//初始化转换器（对象转字符串。字符串转对象）
		gson = new Gson();
	}
	private void initViews(){
		beginDateButton = (Button) findViewById(R.id.begin_data_but);
		endDateButton = (Button) findViewById(R.id.end_data_but);
		searchButton = (Button) findViewById(R.id.jiansuo_bt);
		noticeListView = (BrushListView) findViewById(R.id.gdnotice_lv);
		//为控件注册点击事件
		beginDateButton.setOnClickListener(this);
		endDateButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		
		//准备数据源
		notices = new ArrayList<RecentlyNotice>();
		//adapter将数据源和列表结合起来，让数据可以显示在列表上
		adapter = new NoticeAdapter();
		//设置列表的适配器
		noticeListView.setAdapter(adapter);
		//监听列表项（显示大宗交易详情）
		noticeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The tapped notice's article id goes in the "id" extra, which
				// GreatDealNoticeDetail reads to load the article.
				RecentlyNotice notice = (RecentlyNotice) parent.getItemAtPosition(position);
				//显示大宗交易信息详情
				Intent intent = new Intent(GreatDealNotice.this,GreatDealNoticeDetail.class);
				intent.putExtra("id", notice.getArticleid());
				startActivity(intent);
			}
		});
		//监听列表滑动事件：更新数据
		noticeListView.setonRefreshListener(new BrushListView.OnRefreshListener() {
			
			@Override
			public void onRefresh() {
				// loadNotices only starts the post, so a refresh reuses the last search's dates
				// and the current pageNo, and the success callback updates the list itself.
				new AsyncTask<Void, Void, Void>(){

					@Override
					protected Void doInBackground(Void... params) {
						//进行数据更新
						loadNotices();
						return null;
					}

					@Override
					protected void onPostExecute(Void result) {
						//刷新现有数据
						adapter.notifyDataSetChanged();
						//（通知结束刷新）
						noticeListView.onRefreshComplete();
					}
				}.execute();
			}
		});
		
	}
	
	/**
	 * 根据Id找到点击的控件并处理点击事件
	 * */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch(id){
			case R.id.begin_data_but:
				//弹出日历控件
				new DatePickerDialog(this, beginDateListener, year, month, day).show();
				break;
			case R.id.end_data_but:
				//弹出日历控件
				new DatePickerDialog(this, endDateListener, year, month, day).show();
				break;
			case R.id.jiansuo_bt:
				// Reset before searching so a new search always starts from the first page.
				pageNo = 1;
				//进行查询
				search();
				break;
				default:
					break;
		}
	}
	
	// the callback received when the user "sets" the date in the dialog
		private DatePickerDialog.OnDateSetListener beginDateListener = new DatePickerDialog.OnDateSetListener() {
			private String monthText;
			@Override
			public void onDateSet(DatePicker view, int selectedYear, int monthOfYear, int dayOfMonth) {
				// monthOfYear is zero-based: index 0 to 8 becomes "01" to "09" and index 9 becomes
				// "10". The day is not padded, so day 5 shows as "5".
				if(monthOfYear< 9){
					monthText = "0" + (monthOfYear+1);
				}else{
					monthText = (monthOfYear+1)+"";
				}
				beginDateButton.setText(selectedYear+"-"+monthText+"-"+dayOfMonth);
			}
		};
		// the callback received when the user "sets" the date in the dialog
		private DatePickerDialog.OnDateSetListener endDateListener = new DatePickerDialog.OnDateSetListener() {
			private String monthText;
			@Override
			public void onDateSet(DatePicker view, int selectedYear, int monthOfYear, int dayOfMonth) {
				if(monthOfYear<9){
					monthText = "0" + (monthOfYear+1);
				}else{
					monthText = (monthOfYear+1)+"";
				}
				endDateButton.setText(selectedYear+"-"+monthText+"-"+dayOfMonth);//弹出类似于2013-10-15
			}
		};
	
	
	/**
	 * Not cancelable, so the user cannot close it by hand while a request runs.
	 */
	private void initProgressDialog() {
		progressDialog = new ProgressDialog(this);//初始化人性化数据加载提示框
		progressDialog.setTitle("加载数据中");
		progressDialog.setMessage("请稍候...");
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(false);
	}
	
	/**
	 * 查询大宗交易公告的实现方法
	 * */
	private void search() {
		beginTime = beginDateButton.getText().toString().trim();//开始时间
		endTime = endDateButton.getText().toString().trim();//结束时间
		// The button text is both the display and the query value; only empty text blocks the
		// search.
		if(beginTime.equals("")){
			Toast.makeText(this, "请选择发布时间起", Toast.LENGTH_SHORT).show();
			return;
		}
		if(endTime.equals("")){
			Toast.makeText(this, "请选择发布时间止", Toast.LENGTH_SHORT).show();
			return;
		}
		//清空集合，准备添加查询到的数据
		notices.clear();
		adapter.notifyDataSetChanged();
		//加载公告信息
		loadNotices();
	}
	/**
	 * 加载公告信息并转换数据格式
	 * */
	private void loadNotices() {
		String url = ServerUrls.articleListUrl;
		AjaxParams requestParams = new AjaxParams();
		requestParams.put("curPageNo", pageNo+"");
		requestParams.put("pageSize", "15");
		requestParams.put("columnid", "54");//大宗交易栏目ID为54
		requestParams.put("begintime", beginTime);
		requestParams.put("endtime", endTime);
		http.post(url, requestParams, new AjaxCallBack<String>(){
			@Override
			public void onLoading(long count, long current) {
				super.onLoading(count, current);
				progressDialog.show();
			}
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				try {
					JSONObject jsonObject = new JSONObject(t);//得到返回结果的json对象
					// The page object under "companypage" is read as a string and handed to Gson.
					String companyPageObject = jsonObject.getString("companypage");
					//提取需要用到的json字符串
					GreaDealNoticeBean  noticeBean = gson.fromJson(companyPageObject.toString(), GreaDealNoticeBean.class);
					//把json字符串转成对象
					List<RecentlyNotice> recentlyNoticesTemp = noticeBean.getDataRows();
					// Each row is inserted at index 0, so a page's rows appear reversed and above
					// the rows loaded earlier.
					for(RecentlyNotice notice : recentlyNoticesTemp){
						notices.add(0, notice);//加到notices里
					}
					//更新UI
					adapter.notifyDataSetChanged();
					progressDialog.dismiss();
					// Page 1 always advances pageNo. A later page with fewer than 15 rows shows
					// the "all fetched" dialog and returns without advancing, so the next refresh
					// requests that page again.
					if(pageNo != 1){
						if(recentlyNoticesTemp.size()<15){
							progressDialog.dismiss();
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									new AlertDialog.Builder(GreatDealNotice.this).setTitle("提示信息").setMessage("已经获取到所有信息").
									setPositiveButton ("确定",null).create().show();
								}
							});
							return;
						}
					}
					pageNo ++;
					
				} catch (JSONException errorNo) {//异常错误处理
					errorNo.printStackTrace();
					progressDialog.dismiss();
					Toast.makeText(GreatDealNotice.this, "数据加载失败", Toast.LENGTH_SHORT).show();
				}
			}
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				progressDialog.dismiss();
				Toast.makeText(GreatDealNotice.this, "网络连接失败", Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Closes the dialog when the screen leaves the foreground, whatever the request state.
		progressDialog.dismiss();
	}
	
	/**
	 * Positions map directly onto notices, and the item click handler reads rows back through
	 * getItemAtPosition.
	 */
	class NoticeAdapter extends BaseAdapter{
		private LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		
		@Override
		public int getCount() {
			return notices.size();
		}

		@Override
		public Object getItem(int position) {
			return notices.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			RecentlyNotice notice = notices.get(position);
			NoticeViewHolder viewHolder;
			if(convertView == null){
				convertView = inflater.inflate(R.layout.recentlynotice, null);
				viewHolder = new NoticeViewHolder();
				viewHolder.titleView = (TextView) convertView.findViewById(R.id.textname_tv);
				viewHolder.timeView = (TextView) convertView.findViewById(R.id.time_tv);
				convertView.setTag(viewHolder);
			}else{
				viewHolder = (NoticeViewHolder) convertView.getTag();
			}
			viewHolder.titleView.setText(notice.getTitle());
			viewHolder.timeView.setText(notice.getTimeauditStr());
			return convertView;
		}
	}
	
	public static class NoticeViewHolder{
		public TextView titleView;
		public TextView timeView;
	}
	
}
