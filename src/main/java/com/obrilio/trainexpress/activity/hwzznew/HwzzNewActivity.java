/*
 * Shows a summary read from a ResultBean and its list of HwzzBean rows, then fetches the track of
 * a chosen row. onCreate takes the bean from the Intent extra result, and initViews fills the
 * summary views and the MyListview from it. Tapping a row opens a dialog with that row's details.
 * The dialog's button sends the waybill ID to the queryYdh web-service function, and a successful
 * reply is mapped by Gson into a GjResultBean and passed to HwzzGjActivity under the same extra
 * key. Failures end in a short toast.
 */
package com.obrilio.trainexpress.activity.hwzznew;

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
import com.obrilio.trainexpress.domain.hwzz.GjResultBean;
import com.obrilio.trainexpress.domain.hwzz.HwzzBean;
import com.obrilio.trainexpress.domain.hwzz.ResultBean;
import com.obrilio.trainexpress.utils.MyListview;
import com.obrilio.trainexpress.utils.RequestWebServiceUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HwzzNewActivity extends Activity {
	private ResultBean result;
	private TextView xqdhText;
	private TextView fzText;
	private TextView dzText;
	private TextView tyrText;
	private TextView hwmcText;
	private TextView shrText;
	private TextView xqdsText;
	private TextView sldsText;
	private TextView ztText;
	private TextView yysllcText;
	private TextView ztxxText;
	private TextView xqdhTitleText;
	private TextView fzTitleText;
	private TextView dzTitleText;
	
	private MyListview listView;
	private List<HwzzBean> beanList;

	private RequestWebServiceUtils requestUtils;
	private Gson gson;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hwzznewactivity);
		result = (ResultBean) getIntent().getSerializableExtra("result");
		initViews();
	}

	private void initViews() {
		// requestUtils and gson are created first in initViews, before any click can reach
		// requestFromServer, which uses both.
		requestUtils=new RequestWebServiceUtils(this);
		gson=new Gson();
		xqdhText = (TextView) findViewById(R.id.xqdh_tv);
		fzText = (TextView) findViewById(R.id.fz_tv);
		tyrText = (TextView) findViewById(R.id.tyr_tv);
		dzText = (TextView) findViewById(R.id.dz_tv);
		hwmcText = (TextView) findViewById(R.id.hwmc_tv);
		shrText = (TextView) findViewById(R.id.shr_tv);
		xqdsText = (TextView) findViewById(R.id.xqds_tv);
		sldsText = (TextView) findViewById(R.id.slds_tv);
		ztText = (TextView) findViewById(R.id.zt_tv);
		yysllcText = (TextView) findViewById(R.id.yysllc_tv);
		ztxxText = (TextView) findViewById(R.id.ztxx_tv);
		
		xqdhTitleText = (TextView) findViewById(R.id.xqdh_title_tv);
		fzTitleText = (TextView) findViewById(R.id.fz_title_tv);
		dzTitleText = (TextView) findViewById(R.id.dz_title_tv);
		
		listView= (MyListview) findViewById(R.id.content_lv);

		// Fourteen views are filled from the bean. The three title views below repeat the values
		// of getFzhzzm, getDzhzzm and getXqslh shown in the body.
		setTextIfNotEmpty(xqdhText, result.getXqslh());
		setTextIfNotEmpty(fzText, result.getFzhzzm());
		setTextIfNotEmpty(tyrText, result.getFhdwmc());
		setTextIfNotEmpty(dzText, result.getDzhzzm());
		setTextIfNotEmpty(hwmcText, result.getHzpm());
		setTextIfNotEmpty(shrText, result.getShdwmc());
		setTextIfNotEmpty(xqdsText, result.getYtds());
		setTextIfNotEmpty(sldsText, result.getPzds());
		setTextIfNotEmpty(ztText, result.getZtgjjc());
		setTextIfNotEmpty(yysllcText, result.getTkOpReason());
		setTextIfNotEmpty(ztxxText, result.getStatus());
		
		setTextIfNotEmpty(fzTitleText, result.getFzhzzm());
		setTextIfNotEmpty(dzTitleText, result.getDzhzzm());
		setTextIfNotEmpty(xqdhTitleText, result.getXqslh());
		
		// The adapter reads beanList for its count and rows, so beanList is assigned before the
		// adapter is attached.
		beanList = result.getXqInfoList();
		ItemAdapter adapter = new ItemAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// Holds the dialog from the latest click; every click builds and shows a new one.
			private AlertDialog dialog;

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				AlertDialog.Builder builder=new AlertDialog.Builder(HwzzNewActivity.this);
				View dialogView = LayoutInflater.from(HwzzNewActivity.this).inflate(R.layout.hwzzdialog_item, null);
				TextView ydhView = (TextView) dialogView.findViewById(R.id.ydh_tv);
				TextView chView = (TextView) dialogView.findViewById(R.id.ch_tv);
				TextView ydztView = (TextView) dialogView.findViewById(R.id.ydzt_tv);
				TextView zcrqView = (TextView) dialogView.findViewById(R.id.zcrq_tv);
				TextView fzView = (TextView) dialogView.findViewById(R.id.fz_tv);
				TextView dzView = (TextView) dialogView.findViewById(R.id.dz_tv);
				TextView pmView = (TextView) dialogView.findViewById(R.id.pm_tv);
				TextView hphView = (TextView) dialogView.findViewById(R.id.hph_tv);
				TextView fszfyView = (TextView) dialogView.findViewById(R.id.fszfy_tv);
				TextView hwjsView = (TextView) dialogView.findViewById(R.id.hwjs_tv);
				TextView tyqdzlView = (TextView) dialogView.findViewById(R.id.tyqdzl_tv);
				TextView sfpbhView = (TextView) dialogView.findViewById(R.id.sfpbh_tv);
				TextView tyrView = (TextView) dialogView.findViewById(R.id.tyr_tv);
				TextView zcddView = (TextView) dialogView.findViewById(R.id.zcdd_tv);
				
				// The bean is final so the button listener below can capture it. position indexes
				// beanList directly, matching getItem.
				final HwzzBean bean = beanList.get(position);
				setTextIfNotEmpty(ydhView, bean.getYdid());
				setTextIfNotEmpty(chView, bean.getCh());
				setTextIfNotEmpty(ydztView, bean.getZtgjjc());
				setTextIfNotEmpty(zcrqView, bean.getZcrq());
				setTextIfNotEmpty(fzView, bean.getFzhzzm());
				setTextIfNotEmpty(dzView, bean.getDzhzzm());
				setTextIfNotEmpty(pmView, bean.getHzpm());
				setTextIfNotEmpty(hphView, bean.getHph());
				setTextIfNotEmpty(fszfyView, bean.getYf());
				setTextIfNotEmpty(hwjsView, bean.getHwjs());
				setTextIfNotEmpty(tyqdzlView, bean.getTyrqdzl());
				setTextIfNotEmpty(sfpbhView, bean.getSfpbh());
				setTextIfNotEmpty(tyrView, bean.getFhdwmc());
				setTextIfNotEmpty(zcddView, bean.getFzyxhz());
				
				Button hczzBt=(Button) dialogView.findViewById(R.id.hczz_bt);
				hczzBt.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The request carries exactly one parameter, the waybill ID of the tapped
						// row; a null ID is passed on as null.
						String[] params={bean.getYdid()};
						requestFromServer(ServerUrls.hwzzWebServiceUrl,"queryYdh",params);
					}
				});
				
				dialog = builder.create();
				// The four zeros remove the spacing the dialog would otherwise add around the
				// custom view.
				dialog.setView(dialogView, 0, 0, 0, 0);
				dialog.show();
			}
		});
	}
	private void requestFromServer(String urlStr, String functionName, String[] params) {
		requestUtils.getDataFromServer(urlStr, functionName, params, new RequestWebServiceUtils.ResponesInterface() {
			
			@Override
			public void onResponse(String responseStr) {
				// The first eight characters are dropped before parsing, so the JSON must begin at
				// index 8. For a 20-character reply, sub holds the last 12.
				String sub = responseStr.substring(8, responseStr.length());
				try {
					JSONObject jsonObject = new JSONObject(sub);
					// isSuccess must hold a JSON boolean for the cast. A missing key raises
					// JSONException, which ends in the network-failure toast.
					if((Boolean)jsonObject.get("isSuccess")){
						// getString returns a nested object as JSON text, which Gson then maps
						// onto GjResultBean.
						String str = jsonObject.getString("object");
						GjResultBean result = gson.fromJson(str, GjResultBean.class);
						Intent intent=new Intent(HwzzNewActivity.this, HwzzGjActivity.class);
						// The key result must match the one HwzzGjActivity reads with
						// getSerializableExtra.
						intent.putExtra("result", result);
						startActivity(intent);
					}else{
						Toast.makeText(HwzzNewActivity.this, "暂无轨迹信息", Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(HwzzNewActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
				}

			}
			
			@Override
			public void ErrorListener(String str) {
			}
		});
		
	}


	/**
	 * TextUtils.isEmpty covers both null and zero length. In either case the view keeps its
	 * existing text, unlike the adapter rows, which clear to an empty string.
	 */
	private void setTextIfNotEmpty(TextView view, String text) {
		if (text != null && !TextUtils.isEmpty(text)) {
			view.setText(text);
		}
	}

	/**
	 * getCount and getItem read beanList on every call, so beanList must be non-null whenever the
	 * list view queries the adapter.
	 */
	class ItemAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return beanList.size();
		}

		@Override
		public Object getItem(int position) {
			return beanList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The id handed to onItemClick is therefore the same as position.
			return position;
		}

		/**
		 * Reuses convertView through the holder tag. A null waybill ID or car number shows as
		 * empty text in that row.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ItemHolder holder;
			if(convertView==null){
				convertView=View.inflate(HwzzNewActivity.this, R.layout.hwzznew_item, null);
				holder=new ItemHolder();
				holder.ydhText=(TextView) convertView.findViewById(R.id.ydh_tv);
				holder.chText=(TextView) convertView.findViewById(R.id.ch_tv);
				convertView.setTag(holder);
			}else{
				holder=(ItemHolder) convertView.getTag();
			}
			if(beanList.get(position).getYdid()!=null){
				holder.ydhText.setText(beanList.get(position).getYdid());
			}else{
				holder.ydhText.setText("");
			}
			if(beanList.get(position).getCh()!=null){
				holder.chText.setText(beanList.get(position).getCh());
			}else{
				holder.chText.setText("");
			}
			return convertView;
		}
		
	}
	/**
	 * Caches a row's two text views, so findViewById runs once per inflated row.
	 */
	class ItemHolder{
		TextView ydhText;
		TextView chText;
	}
}
