/*
 * Shipment progress lookup: the user enters an order number, the sender's phone and a captcha
 * drawn by the shared Code instance. onClick validates these and requestData sends the first two
 * to the queryLsky web service. A successful reply is parsed by Gson into an LskyCheckObject and
 * passed to showCheckResult on the UI thread. That method fills the summary views, reveals the
 * result area and replaces the tracking steps. The steps are sorted by time, numbered from 1 and
 * shown through TrackAdapter, which shares the activity's trackList.
 */
package com.obrilio.trainexpress.activity.zzbl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.activity.ServerUrls;
import com.obrilio.trainexpress.domain.zzbl.lsky.LskyCheckObject;
import com.obrilio.trainexpress.domain.zzbl.lsky.OrderTracks;
import com.obrilio.trainexpress.domain.zzbl.lsky.OrderUser;
import com.obrilio.trainexpress.utils.Code;
import com.obrilio.trainexpress.utils.Constant;
import com.obrilio.trainexpress.utils.MyListview;
import com.obrilio.trainexpress.utils.RequestWebServiceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 快运进度查询
 */
public class LSKYCheckActivity extends Activity implements View.OnClickListener {


	private ImageView codeImage;
	/**
	 * Lower-cased text of the captcha on screen. Every place that draws a new bitmap also
	 * reassigns it, so it matches the current image.
	 */
	private String code;
	private EditText orderNoEt;
	private RequestWebServiceUtils webServiceUtils;
	private EditText senderPhoneEt;
	private Button submitButton;
	private EditText codeEt;
	private Gson gson;
	private TextView oneTv;

	private TextView orderNoTv ;
	private TextView appointDateTv;
	private TextView submitTimeTv;
	private TextView statusTv;
	private TextView fromStationTv;
	private TextView toStationTv;
	private TextView senderNameTv;
	private TextView senderPhoneTv;
	private TextView senderAddrTv;
	private TextView receiverNameTv;
	private TextView receiverPhoneTv;
	private TextView receiverAddrTv;
	private TextView goodsNameTv;
	private TextView weightTv;
	private TextView countTv;
	private TextView goodsName2Tv;
	private TextView weight2Tv;
	private TextView count2Tv;
	private LinearLayout hw2Layout;
	private ScrollView resultScrollView;
	private MyListview trackListView;
	/**
	 * The same list object is passed into TrackAdapter, so clearing it here also empties the
	 * adapter's data.
	 */
	private List<OrderTracks> trackList ;
	private TrackAdapter trackAdapter;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lskycheck);
		initViews();

	}

	private void initViews() {

		webServiceUtils = new RequestWebServiceUtils(this);
		gson = new Gson();
		
		codeImage = (ImageView) findViewById(R.id.iv_showCode);
		orderNoEt = (EditText) findViewById(R.id.xqdh_et);
		senderPhoneEt = (EditText) findViewById(R.id.fhrsj_et);
		codeEt = (EditText) findViewById(R.id.identify_code_et);
		submitButton = (Button) findViewById(R.id.submit_bt);

		submitButton.setOnClickListener(this);

		// The bitmap is drawn first and the code is read afterwards from the same Code instance;
		// every refresh in this class uses this order.
		codeImage.setImageBitmap(Code.getInstance().createBitmap());
		code = Code.getInstance().getCode().toLowerCase();
		codeImage.setOnClickListener(this);

		oneTv = (TextView) findViewById(R.id.one);
		orderNoTv = (TextView) findViewById(R.id.xqdh_tv);
		appointDateTv = (TextView) findViewById(R.id.yyrq_tv);
		submitTimeTv = (TextView) findViewById(R.id.tjsj_tv);
		statusTv = (TextView) findViewById(R.id.dqzt_tv);
		fromStationTv = (TextView) findViewById(R.id.fz_tv);
		toStationTv = (TextView) findViewById(R.id.dz_tv);
		senderNameTv = (TextView) findViewById(R.id.fhrmc_tv);
		senderPhoneTv = (TextView) findViewById(R.id.fhrsj_tv);
		senderAddrTv = (TextView) findViewById(R.id.fhdz_tv);
		receiverNameTv = (TextView) findViewById(R.id.shrmc_tv);
		receiverPhoneTv = (TextView) findViewById(R.id.shrsj_tv);
		receiverAddrTv = (TextView) findViewById(R.id.shdz_tv);
		goodsNameTv = (TextView) findViewById(R.id.hwmc_tv);
		weightTv = (TextView) findViewById(R.id.zl_tv);
		countTv = (TextView) findViewById(R.id.js_tv);
		goodsName2Tv = (TextView) findViewById(R.id.hwmc2_tv);
		weight2Tv = (TextView) findViewById(R.id.zl2_tv);
		count2Tv = (TextView) findViewById(R.id.js2_tv);
		hw2Layout = (LinearLayout) findViewById(R.id.hw2);
		resultScrollView = (ScrollView) findViewById(R.id.result);
		trackListView = (MyListview) findViewById(R.id.gj_lv);
		trackList = new ArrayList<OrderTracks>();

		trackAdapter = new TrackAdapter(trackList,LSKYCheckActivity.this);
		trackListView.setAdapter(trackAdapter);
		
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.iv_showCode:// 点击验证码时换一个验证码
			codeImage.setImageBitmap(Code.getInstance().createBitmap());
			code = Code.getInstance().getCode().toLowerCase();
			break;
		case R.id.submit_bt:
			// Checks stop at the first failure. The order number must have at least 12 characters,
			// Constant.isTel must accept the phone, and the captcha must match ignoring case, so
			// typing "AbC4" matches a stored "abc4".
			if (TextUtils.isEmpty(orderNoEt.getText().toString()) || orderNoEt.getText().toString().length() < 12) {
				Toast.makeText(LSKYCheckActivity.this, "请输入正确预约号", Toast.LENGTH_SHORT).show();
			}else if(!Constant.isTel(senderPhoneEt.getText().toString()))
				Toast.makeText(LSKYCheckActivity.this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
			else if (!codeEt.getText().toString().equalsIgnoreCase(code)) {
				Toast.makeText(LSKYCheckActivity.this, "请输入正确验证码", Toast.LENGTH_SHORT).show();
			}else {
				// The captcha is renewed before the request goes out, so each drawn code passes
				// validation only once and a second query needs the new image.
				codeImage.setImageBitmap(Code.getInstance().createBitmap());
				code = Code.getInstance().getCode().toLowerCase();
				
				// The service receives the order number first and the phone second.
				String[] params = {orderNoEt.getText().toString(),senderPhoneEt.getText().toString()};
				requestData(ServerUrls.lskyWebServiceUrl, "queryLsky", params);
				
			}

			break;

		default:
			break;
		}

	}

	private void requestData(String url, String methodName, String[] params) {

		webServiceUtils.getDataFromServer(url, methodName, params, new RequestWebServiceUtils.ResponesInterface() {
			
			@Override
			public void onResponse(String response) {
				// Drops the first eight characters of the reply and parses the rest as JSON. The
				// object field is converted only when isSuccess is true.
				String  result = response.substring(8, response.length());
				try {
					JSONObject jsonObject = new JSONObject(result);
					boolean isSuccess = (Boolean) jsonObject.get("isSuccess");
					if(isSuccess){
						final LskyCheckObject checkObject = gson.fromJson(jsonObject.get("object").toString(), LskyCheckObject.class);
						// showCheckResult touches views, so it is posted with runOnUiThread
						// instead of being called directly from the callback.
						runOnUiThread(new Runnable() {
							public void run() {
								showCheckResult(checkObject);
							}
						});
					}else{
						Toast.makeText(LSKYCheckActivity.this, "获取信息失败", Toast.LENGTH_LONG).show();
					}
					
					
				} catch (JSONException e) {
					e.printStackTrace();
					// A reply that is not valid JSON, or that lacks isSuccess, shows the same
					// failure toast as a false isSuccess.
					runOnUiThread(new Runnable() {
						public void run() {
							Toast.makeText(LSKYCheckActivity.this, "获取信息失败", Toast.LENGTH_LONG).show();
						}
					});
				}
			}
			
			@Override
			public void ErrorListener(String msg) {
				
			}
		});
		
	}

	private void showCheckResult(LskyCheckObject checkObject) {
		// The train number starts from getTrackCc, but the first carTrackInfo entry's CHC
		// overwrites it when that list is non-empty. The car number comes only from getTrackCh.
		String truckNo = null;
		String carNo = null;
		String shuoMing = "";
		if (checkObject.getTrackCc() != null) 
			truckNo = checkObject.getTrackCc();
		if (checkObject.getTrackCh() != null) 
			carNo = checkObject.getTrackCh();

		// carDynaInfo goes into the prefix only when it equals 已过 exactly; any other value,
		// including null, gives the fixed 在： form. Example: 已过 with first station X and car number
		// 123 gives 您查询的货物已过:X 站,车号：123, followed by the train part when one is present.
		if (checkObject.getCarDynaInfo() == null	|| !checkObject.getCarDynaInfo().equals("已过"))
			 shuoMing = "您查询的货物" + "在：";
		else
			 shuoMing = "您查询的货物"+ checkObject.getCarDynaInfo() + ":";
		// 在哪一站
		if (checkObject.getCarTrackInfo() == null || checkObject.getCarTrackInfo().isEmpty()) 
			shuoMing += "暂无您查询货物的位置信息";
		else {
			shuoMing += checkObject.getCarTrackInfo().get(0).getBGZMC()+ " 站";
			truckNo = checkObject.getCarTrackInfo().get(0).getCHC();
			}

		if (carNo != null)
			shuoMing += ",车号：" + carNo;
		if(truckNo != null)
			shuoMing += ",车次：" + truckNo;
		
		oneTv.setText(shuoMing);
		
		OrderUser orderUser = checkObject.getOrderUser();
		// orderUser is used without a null check, so a successful reply must carry one.
		setTextIfNotNull(orderNoTv, orderUser.getDdh());
		setTextIfNotNull(appointDateTv, checkObject.getYyrq());

		//判断是否撤销或者作废
		if("1".equals(orderUser.getSfcx()))
			setTextIfNotNull(appointDateTv, checkObject.getYyrq()+"已撤单");
		else if("2".equals(orderUser.getSfcx()))
			setTextIfNotNull(appointDateTv, checkObject.getYyrq()+"已作废");

		setTextIfNotNull(submitTimeTv, checkObject.getTjrq());
		setTextIfNotNull(statusTv, checkObject.getLcmc());
		setTextIfNotNull(fromStationTv,orderUser.getFzzm());
		setTextIfNotNull(toStationTv,orderUser.getDzzm());
		setTextIfNotNull(senderNameTv,orderUser.getFhrxm());
		setTextIfNotNull(senderPhoneTv,orderUser.getFhrsjhm());

		// The sender address is written only when the province, city and district parts are all
		// non-null. Otherwise the view keeps its earlier text, which after a previous query is
		// that query's address.
		if ((orderUser.getFhsheng()!= null) && (orderUser.getFhshi() != null ) && (orderUser.getFhqx() != null )) {
			setTextIfNotNull(senderAddrTv, orderUser.getFhsheng()+orderUser.getFhshi()+orderUser.getFhqx());
		}
		setTextIfNotNull(receiverNameTv, orderUser.getShrxm());
		setTextIfNotNull(receiverPhoneTv, orderUser.getShrsjhm());

		if ((orderUser.getShsheng()!= null) && (orderUser.getShshi() != null ) && (orderUser.getShqx() != null )) {
			setTextIfNotNull(receiverAddrTv, orderUser.getShsheng()+orderUser.getShshi()+orderUser.getShqx());
		}

		setTextIfNotNull(goodsNameTv, orderUser.getWpmc());
		setTextIfNotNull(weightTv, orderUser.getZzlQr());
		setTextIfNotNull(countTv, orderUser.getSlQr());

		// The second goods row is hidden first and shown again only when a second goods name is
		// present, so a query without one hides a row that an earlier query left visible.
		hw2Layout.setVisibility(View.GONE);
		if ((orderUser.getWpmc1()!= null) && !TextUtils.isEmpty(orderUser.getWpmc1())) {
			hw2Layout.setVisibility(View.VISIBLE);
			setTextIfNotNull(goodsName2Tv, orderUser.getWpmc1());
			setTextIfNotNull(weight2Tv, orderUser.getZzlQr1());
			setTextIfNotNull(count2Tv, orderUser.getSlQr1());
		}

		// Sorting happens before numbering, so step 1 is the earliest event.
		this.sortTracks(checkObject.getOrderTracks());
		resultScrollView.setVisibility(View.VISIBLE);
	
		for(int i = 0;i<checkObject.getOrderTracks().size();i++){
			checkObject.getOrderTracks().get(i).setXuhao(i+1);
		}
		// Clearing the shared list and then appending through addTracks replaces the old steps
		// instead of adding to them. notifyDataSetChanged then redraws the list.
		trackList.clear();
		trackAdapter.addTracks(checkObject.getOrderTracks());
		trackAdapter.notifyDataSetChanged();
	}


	/**
	 * Adapter over the activity's trackList; each row shows the step number, the formatted event
	 * time and the text from describeTrack.
	 */
	class TrackAdapter extends BaseAdapter{
		private List<OrderTracks> tracks;
		private Context context;
		
		public TrackAdapter(List<OrderTracks> tracks,Context context){
			this.tracks = tracks;
			this.context = context;
		}
		
		/**
		 * Appends each element to the backing list, which is the activity's trackList. The caller
		 * must call notifyDataSetChanged afterwards.
		 */
		public void addTracks(List<OrderTracks>  tracks2){
			for(OrderTracks orderTracks : tracks2){
				this.tracks.add(orderTracks);
			}
		}
		
		@Override
		public int getCount() {
			return tracks.size();
		}

		@Override
		public Object getItem(int position) {
			return tracks.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder = null;
			// Rows are recycled: a view is inflated, and its three text views are cached in a
			// ViewHolder tag, only when no convertView is supplied.
			if(convertView ==null){
				convertView = View.inflate(context, R.layout.lskygj_item, null);
				holder = new ViewHolder();
				holder.stepNoView = (TextView) convertView.findViewById(R.id.lcxh);
				holder.timeView = (TextView)convertView.findViewById(R.id.czsj);
				holder.contentView = (TextView) convertView.findViewById(R.id.lcnr);
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder) convertView.getTag();
			}
			// Concatenating with "" turns the step number into text.
			holder.stepNoView.setText(tracks.get(position).getXuhao()+"");
			holder.timeView.setText(formatTime(tracks.get(position).getZtfssj().getTime()));
			holder.contentView.setText(describeTrack(tracks.get(position)));

			return convertView;
		}
		class ViewHolder{
			 TextView stepNoView;
			 TextView timeView;
			 TextView contentView;
		}
		
	}
	
	/**
	 * 按发生时间升序排列
	 */
	 public   void   sortTracks(List<OrderTracks> trackList2)   
	 {   
		// Sorts in place by event time in milliseconds, ascending. Collections.sort is stable, so
		// events with the same time keep the order the server sent. Elements that are not
		// OrderTracks compare equal to everything.
		Collections.sort(trackList2, new Comparator<Object>() {
		
			@Override
			public int compare(Object o1, Object o2) {
				if((o1 instanceof OrderTracks) && (o2 instanceof OrderTracks)){
					OrderTracks ot1 = (OrderTracks) o1;
					OrderTracks ot2 = (OrderTracks) o2;
					if(ot1.getZtfssj().getTime()<ot2.getZtfssj().getTime())
					return -1;
					else if(ot1.getZtfssj().getTime()>ot2.getZtfssj().getTime())
					return 1;
					else return 0;
				}else
				return 0;
			}
		});
	 }


	private String describeTrack(OrderTracks orderTracks) {
		String result = "";
		// The default text is the confirming unit followed by the stage name. The codes XQSH, SHJF
		// and HWJF replace it with a fixed pass or fail message chosen by getLczt. CZZC or ZZZC
		// append the train and car numbers to it, and any other code keeps the default.
		result = orderTracks.getZtqrdw()+" "+orderTracks.getLcmc();
		if (orderTracks.getLcbz().equals("XQSH") && !orderTracks.getLczt()) {

			result = "审核未通过";
		} else if (orderTracks.getLcbz().equals("XQSH")
				&& orderTracks.getLczt()) {
			result = "审核通过";
		} else if (orderTracks.getLcbz().equals("SHJF") && !orderTracks.getLczt()) {

			result = "上货计费未通过";
		} else if (orderTracks.getLcbz().equals("SHJF") && orderTracks.getLczt()) {
			result = "上货计费通过";
		} else if (orderTracks.getLcbz().equals("HWJF") && !orderTracks.getLczt()) {

			result = "货物交付未完成";
		} else if (orderTracks.getLcbz().equals("HWJF") && orderTracks.getLczt()) {
			result = "货物交付完成";
		} else if (orderTracks.getLcbz().equals("CZZC") || orderTracks.getLcbz().equals("ZZZC")) {
			result = result+"，车次： " + orderTracks.getChc() + "，车号： "+ orderTracks.getCh();
		}
		return result;
	}
	/**
	 * 时间戳转换成字符窜
	 */
	public String formatTime(long time) {
		Date date = new Date(time);
		// Uses the device's default time zone, so 0 gives 1970-01-01 00:00:00 only when that zone
		// is UTC. A new formatter is built on every call.
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sf.format(date);
	}

	private void setTextIfNotNull(TextView textView, String value) {
		// A null value leaves the view's previous text in place instead of blanking it.
		if(value!=null)
			textView.setText(value);

	}
}
