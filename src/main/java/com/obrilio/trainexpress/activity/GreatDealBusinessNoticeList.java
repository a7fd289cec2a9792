/*
 * Displays bulk-trade notice results and loads further pages on pull-to-refresh. onCreate rebuilds
 * the search parameters from the Intent extras into one AjaxParams object that every later request
 * reuses, and it seeds notices with the first page passed in. Each refresh runs loadNextPage,
 * which posts the current page number, inserts the returned notices at the front of notices and
 * advances page. NoticeAdapter reads notices directly, and tapping a row opens the detail screen
 * with that notice's id.
 */
package com.obrilio.trainexpress.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.domain.GreatDealBusinessNoticeListBean;
import com.obrilio.trainexpress.utils.BrushListView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 大宗业务公告列表
 */
public class GreatDealBusinessNoticeList extends Activity {
	private BrushListView listView;
	private TextView emptyHint;//listview没有数据时的提示文字框
	private NoticeAdapter adapter;
	private ArrayList<GreatDealBusinessNoticeListBean> notices;

	private FinalHttp httpClient;
	private AjaxParams params;
	private String url;
	private Gson jsonParser;

	/**
	 * Starts at 2 and is incremented only after a successful reply, so a failed request asks for
	 * the same page again on the next refresh.
	 */
	private int page;//将要获取哪一页数据
	/**
	 * Must equal the row count the search screen used for page 1 (15), or pages would overlap or
	 * skip rows; it is also the threshold for detecting the last page.
	 */
	private int perPage;//每页多少条数据

	private ProgressDialog progressDialog;//进度条

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.greatdealbusinessnoticelist);

		page = 2;//第1页已由上一界面获取
		perPage = 15;
		Intent intent = getIntent();
		// Only the page value changes between requests; every filter stays as received here.
		params = new AjaxParams();
		String bidType = intent.getStringExtra("bidType");
		params.put("bidType", bidType);

		String noticeType = intent.getStringExtra("noticeType");
		params.put("noticeType", noticeType);
		
		String pl = intent.getStringExtra("pl");//项目大类
		params.put("pl", pl);
		
		String title = intent.getStringExtra("title");
		params.put("title", title);
		String qy = intent.getStringExtra("qy");
		params.put("qy", qy);
		
		params.put("perPage", perPage + "");

		String cd = intent.getStringExtra("cd");
		params.put("cd", cd);
		String jhd = intent.getStringExtra("jhd");
		params.put("jhd", jhd);
		String hall = intent.getStringExtra("hall");
		params.put("hall", hall);
		String pm = intent.getStringExtra("pm");
		params.put("pm", pm);
		String totalPage = intent.getStringExtra("totalPage");
		params.put("totalPage", totalPage);
		String totalNum = intent.getStringExtra("totalNum");
		params.put("totalNum", totalNum);

		jsonParser = new Gson();
		httpClient = new FinalHttp();
		url = "http://dzhw.95306.cn/DzjyTrade/notice/search.json";
		
		// Precondition: this extra must be present, because the loop below iterates over it
		// directly.
		ArrayList<GreatDealBusinessNoticeListBean> greatDealBusinessNoticeListBeans = (ArrayList<GreatDealBusinessNoticeListBean>) intent.getSerializableExtra("greatDealBusinessNoticeListBeans");

		/*
		 * 把greatDealBusinessNoticeListBeans的数据添加到notices中
		 * 然后初始化listview
		 */
		notices = new ArrayList<GreatDealBusinessNoticeListBean>();

		for (GreatDealBusinessNoticeListBean g : greatDealBusinessNoticeListBeans) {
			g.getID();
			// Inserting at index 0 reverses the received order: items A, B, C become C, B, A in
			// notices.
			notices.add(0, g);
		}

		initListView();
		initProgressDialog();
	}

	/**
	 * 初始化进度条
	 */
	private void initProgressDialog() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setTitle("加载数据中");
		progressDialog.setMessage("请稍候...");
		progressDialog.setIndeterminate(true);
		// Not cancelable, so it closes only through the dismiss calls in the request callbacks or
		// in onPause.
		progressDialog.setCancelable(false);
	}

	/**
	 *  初始化listview,绑定setOnItemClickListene监听器，设置adapter，点击下拉刷新监听
	 */
	private void initListView() {
		//初始化listview,找emptyhint控件
		listView = (BrushListView) findViewById(R.id.greatdealnotice_lv);
		emptyHint = (TextView) findViewById(R.id.tishiyu);
		
		adapter = new NoticeAdapter();
		listView.setAdapter(adapter);

		//绑定setOnItemClickListener监听器
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				GreatDealBusinessNoticeListBean gdbn = (GreatDealBusinessNoticeListBean) parent
						.getItemAtPosition(position);

				Intent intent = new Intent(GreatDealBusinessNoticeList.this,
						GreatDealBusinessNoticeDetail.class);
				// The notice id is the only value the detail screen receives.
				intent.putExtra("id", gdbn.getID());

				startActivity(intent);
			}

		});

		//下拉刷新的监听器
		listView.setonRefreshListener(new BrushListView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				/*
				 * 在异步任务里面去request网络
				 */
				new AsyncTask<Void, Void, Void>() {

					@Override
					protected Void doInBackground(Void... params) {
						/*
						 * 显示进度条，隐藏提示文字
						 */
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								progressDialog.show();
								// The empty-list hint is hidden whenever a refresh starts.
								if(emptyHint.getVisibility() == View.VISIBLE){
									emptyHint.setVisibility(View.GONE);
								}
							}
						});

						/*
						 * 查询下一页
						 */
						loadNextPage();
						return null;
					}

					/*
					 * 后台任务完成之后刷新ui
					 */
					@Override
					protected void onPostExecute(Void result) {
						// This runs once loadNextPage has started the post, not when the reply
						// arrives; the reply's own callback notifies the adapter again.
						adapter.notifyDataSetChanged();
						listView.onRefreshComplete();
					}
				}.execute();
			}
		});
	}

	/**
	 * 加载下一页面
	 */
	private void loadNextPage() {
		// The shared params get the current page on each call, overwriting the previous one; with
		// page 2 and perPage 15, the first refresh asks for rows 16 to 30.
		params.put("page", page + "");
		httpClient.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {

				super.onSuccess(t);
				try {
					JSONObject noticeObj = new JSONObject(t);
					String success = noticeObj.getString("success");
					if (success.equals("true")) {

						String lists = noticeObj.getString("list");

						ArrayList<GreatDealBusinessNoticeListBean> newNotices = jsonParser
								.fromJson(lists,
										new TypeToken<List<GreatDealBusinessNoticeListBean>>() {}
												.getType());

						/**
						 * 添加新公告到列表
						 */
						for (int i = 0; i < newNotices.size(); i++) {
							GreatDealBusinessNoticeListBean notice = newNotices
									.get(i);
							// Each new notice goes to the front, so a batch D, E, F ends up as F,
							// E, D above the existing rows.
							notices.add(0, notice);
						}

						progressDialog.dismiss();
						adapter.notifyDataSetChanged();

						// page advances even for a short batch, so a refresh after the last page
						// requests the next, empty page.
						page++;
						//新公告少于每页条数，提示已取到所有信息
						if (newNotices.size() < perPage) {
							progressDialog.dismiss();

							/*
							 * 弹出提示框
							 */
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									new android.app.AlertDialog.Builder(
											GreatDealBusinessNoticeList.this)
											.setTitle("提示信息")
											.setMessage("已经获取到所有信息")
											.setPositiveButton("确定", null)
											.create().show();
								}
							});
						}
					} else {
						progressDialog.dismiss();
						Toast.makeText(GreatDealBusinessNoticeList.this,
								"网络请求失败", Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					progressDialog.dismiss();
					Toast.makeText(GreatDealBusinessNoticeList.this, "网络请求失败",
							Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onLoading(long count, long current) {
				super.onLoading(count, current);
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);

				progressDialog.dismiss();
				Toast.makeText(GreatDealBusinessNoticeList.this, "网络请求失败",
						Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		progressDialog.dismiss();
	}

	public static class NoticeViewHolder {
		public TextView titleView;
		public TextView timeView;
	}

	/**
	 * Reads the activity's notices list on every call, so changes to it appear after
	 * notifyDataSetChanged.
	 */
	class NoticeAdapter extends BaseAdapter {
		private LayoutInflater inflater;

		public NoticeAdapter() {
			inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		}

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
			// The row id is just the position, so ids shift whenever new notices are inserted at
			// the front.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			GreatDealBusinessNoticeListBean notice = notices.get(position);
			NoticeViewHolder holder;
			// A row is inflated only when no recycled view is supplied; the holder kept in the
			// view's tag avoids repeated findViewById calls.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.greatdealnoticelistview, null);
				holder = new NoticeViewHolder();
				holder.titleView = (TextView) convertView.findViewById(R.id.noticename_tv);
				holder.timeView = (TextView) convertView.findViewById(R.id.noticetime_tv);
				convertView.setTag(holder);
			} else {
				holder = (NoticeViewHolder) convertView.getTag();
			}

			// Shows the project type in brackets before the title: type X and title Y give "[X]Y".
			holder.titleView.setText("[" + notice.getPROJ_TYPE_NAME() + "]" + notice.getTITLE());
			holder.timeView.setText(notice.getNOTICE_DATE());

			return convertView;
		}
	}
}
