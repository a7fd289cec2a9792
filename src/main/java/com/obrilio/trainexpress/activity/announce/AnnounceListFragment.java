/*
 * Lists announcements page by page in an XListView, filtered by a keyword field and a bureau
 * picker. loadAnnounceList sends page size, current page, keyword and bureau code to
 * getWsyytNoticesTxz. The callback appends the returned rows through the adapter, compares the
 * reported total with the pages loaded so far to set hasMore, and advances page. The check button
 * resets page, hasMore and the list before reloading, while onLoadMore requests the next page only
 * while hasMore holds. The bureau button fetches the bureau list and shows it in a dialog whose
 * choice sets ljCode for later requests.
 */
package com.obrilio.trainexpress.activity.announce;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.activity.ServerUrls;
import com.obrilio.trainexpress.domain.announce.Announce;
import com.obrilio.trainexpress.domain.announce.DataReasult;
import com.obrilio.trainexpress.domain.announce.Luju;
import com.obrilio.trainexpress.utils.RequestWebServiceUtils;
import com.obrilio.trainexpress.utils.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公告列表，使用自定义组件XListView
 */
public class AnnounceListFragment extends Fragment implements XListView.IXListViewListener{

	private EditText keyEdit;
	private Button ljSelButton;
	private Button checkButton;
	
	/**页数*/
	private int page;
	/**关键字*/
	String keyword;
	/**路局*/
	String ljCode;
	
	private XListView listView;
	private ArrayList<Announce> announces;
	private AnnounceAdapter adapter;
	
	private RequestWebServiceUtils requestUtils;
	
	private Gson gson;
	
	/**
	 * Total count as last reported by the server. It stays 0 until a response carries a non-empty
	 * totalRecords, and while it is 0 the first page ends paging.
	 */
	private int totalRecords;//总记录数
	
	/**
	 * Cleared once the loaded pages cover totalRecords; only the check button sets it back to
	 * true.
	 */
	boolean hasMore = true;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.announce_fragment, container,false);

		// Paging restarts at 1 each time the view is created. page is incremented only after a
		// successful response, so a failed request retries the same page.
		page = 1;

		initViews(v);
		return v;
	}

	private void initViews(View v) {
		requestUtils = new RequestWebServiceUtils(getActivity());
		gson = new Gson();
		
		keyEdit = (EditText) v.findViewById(R.id.bt_key);
		ljSelButton = (Button) v.findViewById(R.id.lj_sel);
		checkButton = (Button) v.findViewById(R.id.check_bt);

		ljSelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 获取路局
				requestLujuList(ServerUrls.noticeWebServiceUrl,
						"queryLjList", null, ljSelButton);
			}
		});

		checkButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reset order matters: page and the list are cleared before loadAnnounceList so a
				// new search starts at page 1 with no rows left from the previous filter.
				// setPullLoadEnable(true) undoes the disable applied when the last search ran out.
				page = 1;
				hasMore = true;
				//获取关键字
				keyword = keyEdit.getText().toString().trim();
				
				listView.setPullLoadEnable(true);
				announces.clear();
				adapter.notifyDataSetChanged();

				loadAnnounceList(keyword, ljCode);
			}
		});

		listView = (XListView) v.findViewById(R.id.content_lv);
		announces = new ArrayList<Announce>();
		adapter = new AnnounceAdapter();
		listView.setAdapter(adapter);

		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);

		//点击列表，跳到公告详细页面
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View v,
									int position, long id) {
				// List positions run one ahead of announces indices; after the shift, an index
				// equal to the list size is the footer row and is skipped.
				position = position-1;

				//避免footerView
				if(position!=announces.size()&&announces.get(position).getId()!=null){
					String anId = announces.get(position).getId();

					Intent intent = new Intent(getActivity(),AnnounceContentActivity.class);
					intent.putExtra("anid",anId);
					startActivity(intent);
				}
			}
		});
		// keyword and ljCode are still null on this first load, so the request goes out with no
		// filter.
		loadAnnounceList(keyword,ljCode);
	}

	/**
	 * 开始访问webservice
	 * 参数依次为：每页记录数、页数、公告标题关键字、路局代码
	 */
	public void loadAnnounceList(String keyword,String ljCode) {
		// The service expects this parameter order: page size, page, keyword, bureau code; a null
		// keyword or code is passed on as a null entry.
		String[] params = new String[]{ServerUrls.pageSize,page+"",keyword,ljCode};

		requestAnnounces(ServerUrls.noticeWebServiceUrl,
				"getWsyytNoticesTxz",params);
	}

	/**
	 * 开始请求
	 */
	private void requestAnnounces(String url,String functionName,String[] params) {
		requestUtils.getDataFromServer(url, functionName, params, new RequestWebServiceUtils.ResponesInterface() {
			@Override
			public void onResponse(String response) {
				String string = response.substring(8, response.length());
				try {
					JSONObject jsonObject = new JSONObject(string);
					boolean requestSuccess = (boolean) jsonObject.get("isSuccess");
					if(requestSuccess){
						String result = jsonObject.getString("object");

						int length = result.length();
						// Results longer than 4000 characters are logged in 4000-character pieces
						// tagged with their start offset. For example, a 9000-character result
						// logs under announce0, announce4000 and announce8000, and the last piece
						// holds 1000 characters.
						if(length>4000){

							int lineLength = 4000;
							int currentIndex = 0;

							while (currentIndex<length){
								int start = currentIndex;
								int end = currentIndex + lineLength;

								if(end<result.length()){
									Log.i("announce"+start,result.substring(start,end));
								}else{
									Log.i("announce"+start,result.substring(start,result.length()));
								}
								currentIndex+=lineLength;
							}
						}

						DataReasult dataReasult = gson.fromJson(result,DataReasult.class);
						//把数据取出
						List<Announce> newAnnounces  = dataReasult.getDataRows();
						//加载到UI
						if(newAnnounces!=null&&newAnnounces.size()>0){
							// Rows are appended rather than replaced, so each page extends the
							// list shown so far.
							adapter.addAnnounces(newAnnounces);
						}

						if(!TextUtils.isEmpty(dataReasult.getTotalRecords())){

							totalRecords = Integer.parseInt(dataReasult.getTotalRecords());
							Log.e("announce","onResponse: total:"+totalRecords);
						}else{
							Log.e("announce","onResponse: null");
						}


						// Counts the records covered by the pages loaded so far. With a page size
						// of 10 and totalRecords 25, page 3 gives 30 and 25 - 30 <= 0, so paging
						// stops and pull-to-load is disabled. Pages 1 and 2 give 10 and 20 and
						// leave hasMore true.
						int i1 = Integer.parseInt(ServerUrls.pageSize)* page;

						Log.e("page","onResponse: page:"+i1);

						if((totalRecords-i1)<=0){
							hasMore = false;

							Toast.makeText(getActivity(), "已获取所有公告通知", Toast.LENGTH_SHORT).show();
							stopLoading();
							listView.setPullLoadEnable(false);
						}
						stopLoading();
						// Advanced only on success, after the end check has used the current page.
						page++;

					}else{
						Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_LONG).show();
						stopLoading();
					}
				} catch (JSONException e) {
					// A parse error stops the loading indicator without a toast and without
					// advancing page.
					stopLoading();
					e.printStackTrace();
				}
			}

			@Override
            public void ErrorListener(String error) {
                stopLoading();
            }
		});
	}
	/**
	 * 请求路局列表
	 */
	private void requestLujuList(String url,String functionName,String[] params,final Button button) {
		requestUtils.getDataFromServer(url,functionName,params,new RequestWebServiceUtils.ResponesInterface(){
			private List<Luju> lujuList;

			@Override
			public void onResponse(String response) {
				String string = response.substring(8, response.length());
				try {
					JSONObject jsonObject = new JSONObject(string);
					boolean requestSuccess = (boolean) jsonObject.get("isSuccess");
					if(requestSuccess){
						JSONArray array = jsonObject.getJSONArray("object");
						lujuList = new ArrayList<Luju>();
						//添加一个默认数据
						Luju luju = new Luju();
						luju.setQc("所有");
						luju.setDm(null);
						lujuList.add(luju);

						for(int i=0;i<array.length();i++){
							Luju luju1 = new Luju();
							JSONObject o = array.getJSONObject(i);
							// getString throws if an entry lacks QC or DM, which drops the whole
							// list through the JSONException handler.
							luju1.setQc(o.getString("QC"));
							luju1.setDm(o.getString("DM"));
							lujuList.add(luju1);
						}

						showLujuDialog("请选择路局",lujuList,button);
					}else{
						Toast.makeText(getActivity(), "获取路局失败", Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					Toast.makeText(getActivity(), "获取路局失败", Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}
			}

			@Override
			public void ErrorListener(String error) {

			}
		});
	}

	/**
	 * 显示dialog，选择路局
	 */
	private void showLujuDialog(String title,final List<Luju> lujus,final Button button) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		// names is built in the same order as lujus, so the dialog's which index selects both the
		// label and the matching code.
		final String[] names = new String[lujus.size()];
		for(int i=0;i<lujus.size();i++){
			names[i] = lujus.get(i).getQc();
		}
		builder.setTitle(title);
		builder.setItems(names, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				button.setText(names[which]);
				// Only stores the code; the list is not reloaded until the check button is
				// pressed.
				ljCode = lujus.get(which).getDm();
			}
		});
		builder.create().show();
	}

	//下拉刷新
	@Override
	public void onRefresh() {
	}

	//上拉加载更多
	@Override
	public void onLoadMore() {
		// Once hasMore is false, further pull-ups skip the request and disable pull-to-load again.
		if(hasMore){
			loadAnnounceList(keyword,ljCode);
		}else{
			Toast.makeText(getActivity(), "已获取所有公告通知", Toast.LENGTH_SHORT).show();
			stopLoading();
			listView.setPullLoadEnable(false);
		}
	}

	private void stopLoading(){
		listView.stopLoadMore();
	}

	/**
	 * Adapter view over the fragment's announces list. It holds no data of its own, so clearing
	 * announces and calling notifyDataSetChanged empties it.
	 */
	class AnnounceAdapter extends BaseAdapter{

		public void addAnnounces(List<Announce> currentAnnounces){
			// A null list is ignored; otherwise the rows are appended and the list view is told to
			// redraw.
			if(currentAnnounces==null){
				return;
			}else{
				announces.addAll(currentAnnounces);
				notifyDataSetChanged();
			}
		}
		@Override
		public int getCount() {
			return announces.size();
		}

		@Override
		public Object getItem(int position) {
			return announces.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Ids are positions, so they do not stay stable when the list is cleared and reloaded.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			AnnounceItemHolder holder ;
			// Recycled rows keep their holder in the view tag, which avoids repeating findViewById
			// for each row.
			if(convertView == null)
			{
				convertView = View.inflate(getActivity(), R.layout.announce_item, null);
				holder = new AnnounceItemHolder();
				holder.titleTv = (TextView) convertView.findViewById(R.id.bt_tv);
				holder.publishTimeTv = (TextView) convertView.findViewById(R.id.publishtime_tv);
				holder.ljTv = (TextView) convertView.findViewById(R.id.lj_tv);

				convertView.setTag(holder);
			}else
			{
				holder = (AnnounceItemHolder) convertView.getTag();
			}

			// Each field is set to an empty string when null, since a recycled row would otherwise
			// keep the previous announcement's text.
			if(announces.get(position).getTitle()!=null){
				holder.titleTv.setText(announces.get(position).getTitle());
			}else{
				holder.titleTv.setText("");
			}
			if(announces.get(position).getPublishtime()!=null){
				holder.publishTimeTv.setText(announces.get(position).getPublishtime());
			}else{
				holder.publishTimeTv.setText("");
			}
			if(announces.get(position).getBureauSourceId()!=null){
				holder.ljTv.setText(announces.get(position).getBureauSourceId());
			}else{
				holder.ljTv.setText("");
			}

			return convertView;
		}
	}
	/**
	 * Caches one row's views; getView stores it as the convertView tag.
	 */
	class AnnounceItemHolder
	{
		TextView titleTv,publishTimeTv,ljTv;
	}
}
