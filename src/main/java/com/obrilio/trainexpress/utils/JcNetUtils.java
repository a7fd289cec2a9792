/*
 * Sends one of five cargo-tracking queries as Volley POST form requests and writes a formatted
 * summary of the reply into a result text view. sendInfo picks the form fields by type, shows the
 * loading dialog and queues the request. On a reply it checks success with JsonisSuccess,
 * Base64-decodes the "object" string and hands the parsed JSON to the matching TypeNInfo
 * formatter. Types 2 to 4 also collect tracking steps into PtxbBean lists and make the xq view
 * open them in a DetailDialog held in a field that each such reply replaces.
 */
package com.obrilio.trainexpress.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.activity.hwzz.bean.HwzzBean;
import com.obrilio.trainexpress.activity.hwzz.bean.PtxbBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JcNetUtils {

	private Context context;
	/**
	 * One Volley queue per instance, so every request from this helper shares it; gson is used
	 * only by Type1Info.
	 */
	private RequestQueue mQueue;
	private Gson gson;
	private DialogUtils dialogUtils;
	/**
	 * Reassigned by each type 2 to 4 reply that has details. The click listeners read this field
	 * when clicked, so they open the most recently built dialog.
	 */
	private DetailDialog detailDialog;
	
	/**
	 * Each instance owns its own request queue and loading dialog, both tied to the given context.
	 */
	public JcNetUtils(Context context) {
		this.context=context;
		mQueue = Volley.newRequestQueue(context);
		gson = new Gson();
		dialogUtils = new DialogUtils(context);
	}

	

	/**
	 * type chooses both the form fields sent and the formatter applied to the reply. parems1 to
	 * parems3 fill those fields in order, and fields the type does not use are ignored. cxjg_rl
	 * and cxjg_tv receive the result, and xq is the details trigger that types 2 to 4 may show. A
	 * type outside 1 to 5 sends only the fixed query field and writes an empty string.
	 */
	public void sendInfo(final int type, String url, final RelativeLayout cxjg_rl,
			final TextView cxjg_tv,final String parems1, final String parems2, final String parems3,final TextView xq) {
		StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {

			

			@Override
			public void onResponse(String s) {

				// 防止乱码
				try {
					// If every character fits in ISO-8859-1, the round trip is lossless and the
					// string equals itself; this is taken to mean UTF-8 bytes were read as
					// Latin-1, and re-decoding those bytes as UTF-8 restores the text. Text that
					// already holds other characters fails the check and is left alone.
					if (s.equals(new String(s.getBytes("iso8859-1"), "iso8859-1"))) {//判断是否需要转码
						s = new String(s.getBytes("iso8859-1"), "UTF-8");
					}
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				// A reply that is not JSON, or a required key missing in any formatter, throws
				// JSONException here. The result text then keeps its old value, but the dialog is
				// still dismissed below.
				try {
					JSONObject result = new JSONObject(s);
					// The result panel is shown before the success check, so a failed query shows
					// an empty result text.
					cxjg_rl.setVisibility(View.VISIBLE);
					String str="";
					switch (type) {
					case 1:
						// Every case follows the same steps: check success, Base64-decode the
						// "object" string, then parse it as an array (types 1, 3, 5) or an object
						// (types 2, 4). An empty decode leaves str empty.
						if (JsonisSuccess(xq, result)) {
							String key = result.getString("object");
							String decoded = Base64Decrypt.decodeBase64(key); // 字符串Base64解码							
							if (!TextUtils.isEmpty(decoded)) {
								JSONArray array = new JSONArray(decoded);
								str = Type1Info(array);
							}
						}
						break;
					 case 2:
						if (JsonisSuccess(xq, result)) {
							String key = result.getString("object");
							String decoded = Base64Decrypt.decodeBase64(key); // 字符串Base64解码	
							if (!TextUtils.isEmpty(decoded)) {
								JSONObject object = new JSONObject(decoded);
								str = Type2Info(xq, object);
								}
							}
						break;
					 case 3:
						 if (JsonisSuccess(xq, result)) {
								String key = result.getString("object");
								String decoded = Base64Decrypt.decodeBase64(key); // 字符串Base64解码	
								if (!TextUtils.isEmpty(decoded)) {
									JSONArray array = new JSONArray(decoded);
									str = Type3Info(xq, array);
								}
							}
						break;
					 case 4:
						 if (JsonisSuccess(xq, result)) {
								String key = result.getString("object");
								String decoded = Base64Decrypt.decodeBase64(key); // 字符串Base64解码	
								if (!TextUtils.isEmpty(decoded)) {
									JSONObject object = new JSONObject(decoded);
									str = Type4Info(xq, object);
								}
							}
						break;
					 case 5:
						 if (JsonisSuccess(xq, result)) {
								String key = result.getString("object");
								if (result.getString("object")!=null) {
									String decoded = Base64Decrypt.decodeBase64(key); // 字符串Base64解码
									
									if (!TextUtils.isEmpty(decoded)) {										
											JSONArray array = new JSONArray(decoded);
											str = Type5Info(array);										
									}
								}
							}
						break;

					default:
						break;
					}
					cxjg_tv.setText(str);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				dialogUtils.disMiss();
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				Toast.makeText(context, "请求失败", Toast.LENGTH_SHORT).show();
				dialogUtils.disMiss();
			}
		}) {
			@Override
			protected Map<String, String> getParams() {
				// Volley calls this when it builds the form body, so the values come from the
				// final parameters captured when sendInfo was called.
				Map<String, String> map = new HashMap<String, String>();
				switch (type) {
					case 1:
						map.put("carNo", parems1);
						map.put("hph", parems2);
						break;
					 case 2:
						 map.put("ddh", parems1);
						 map.put("fhrsjhm", parems2);
						 break;
					 case 3:
						 map.put("ptxbdh", parems1);
						 break;
					 case 4:
						 map.put("gtxbdh", parems1);
						 break;
					 case 5:
						 map.put("xz", parems1);
						 map.put("xh", parems2);
						 map.put("hph1", parems3);
						 break;
	
					default:
						break;
				}
				 // Added for every type, including unknown ones.
				 map.put("QUERY_CAPTCA", "YOUR_QUERY_CAPTCA");
				return map;
			}

		};
		                       
		// 30-second timeout, one retry, backoff multiplier 1.0.
		stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000,// 超时时间
				1,// 最大重试次数
				1.0f));		
		// The dialog is shown before queueing; both the response and the error listener dismiss
		// it.
		dialogUtils.show();
		mQueue.add(stringRequest);
	}

	/**
	 * Shows the server's "message" as a toast whether or not the query succeeded, hides the
	 * details trigger and returns the "success" flag. If either key is missing, the JSONException
	 * is caught and false is returned; a missing "message" also skips hiding xq.
	 */
	private boolean JsonisSuccess(TextView xq, JSONObject result) {
		try {
			String message = result.getString("message");
			Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
			if (xq!=null) {
				xq.setVisibility(View.GONE);
			}
			return result.getBoolean("success");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Only the first array element is used, mapped onto HwzzBean by Gson; an empty array makes
	 * get(0) throw. The text is a location line built from the bean's event fields, with an
	 * optional region suffix, followed by the report time.
	 */
	private String Type1Info(JSONArray array) throws JSONException {
		HwzzBean ItemBean = gson.fromJson(array.get(0).toString(), HwzzBean.class);
		String eventDate = ItemBean.getEventDate();// 报告时间
		String destStation = ItemBean.getDestStation();
		
		// A null province or city counts as empty, so the parenthesised suffix is added only when
		// at least one of them is present.
		String address=(ItemBean.getEventProvince()==null?"":ItemBean.getEventProvince())+(ItemBean.getEventCity()==null?"":ItemBean.getEventCity());
		String news="您查询的货物在:"+ItemBean.getEventAdm()+ItemBean.getEventStation()+"站";
		// The fixed offsets expect a value such as "1234-56-78 12:34", which becomes
		// "1234年56月78日12时34分。". A value shorter than 16 characters is shown as sent,
		// or as "暂无" when empty.
		String date=(eventDate!=null&&eventDate.length()>=16)?eventDate.substring(0, 4)+"年"+eventDate.substring(5, 7)+"月"+eventDate.substring(8, 10)+"日"+eventDate.substring(11, 13)+"时"+eventDate.substring(14, 16)+"分。":(TextUtils.isEmpty(eventDate)?"暂无":eventDate);
		if (!TextUtils.isEmpty(address)) {
			news +=("（"+address+"）");
		}
		if (destStation==null) {
			news += "\n" + "报告时间为：" + date;
		}else {			
		String info = ItemBean.getDzlc();
			if (!TextUtils.isEmpty(info) && info.equals("0")) {
				news += "\n" + "报告时间为：" + date;
			} else {
				news += "\n" + "报告时间为：" + date;
			}
		}
		return news;
	}	
	
		/**
		 * Builds the headline from CarDynaInfo, the first CarTrackInfo entry and the car, train
		 * and loading-date fields, then collects tracking steps for the details dialog. TrackCc,
		 * OrderUser.dzzm and each OrderTracks entry's LCZT, LCBZ and ZTFSSJ are required; if any
		 * is missing, the method throws and the whole reply is dropped.
		 */
		private String Type2Info(TextView tv, JSONObject result) throws JSONException {
			JSONArray OrderTracks = result.optJSONArray("OrderTracks");
			String newst="";
			if (result.has("CarDynaInfo")) {
				// Only "在" or "已过" are echoed as they are; any other value, or no key at all,
				// falls back to "在:".
				if (result.getString("CarDynaInfo").equals("在")||result.getString("CarDynaInfo").equals("已过")) {
					newst = "您查询的货物" + result.getString("CarDynaInfo")+":";
				} else {
					newst = "您查询的货物" + "在:";
				}
			}else {
				newst = "您查询的货物" + "在:";
			}
			 // Default train number, replaced by the CHC of the first CarTrackInfo entry when that
			 // entry exists.
			 String banghao = result.getString("TrackCc");// 车次
			 String date = null;
			if (result.has("CarTrackInfo")&&result.get("CarTrackInfo") != null) {// 如果有车辆追踪信息
				JSONArray CarTrackInfo = result.getJSONArray("CarTrackInfo");
				JSONObject trackInfo = (JSONObject) CarTrackInfo.get(0);
				newst += trackInfo.getString("BGZMC") + "站" + "\n";
				banghao = trackInfo.getString("CHC");// 车次
				date = trackInfo.getString("BGSJ");// 报告时间

			} else {
				// This is an assignment, not an append, so the CarDynaInfo prefix built above is
				// discarded.
				newst = "暂无您查询货物的位置信息" + "\n";
				tv.setVisibility(View.GONE);

			}
			if (result.has("TrackCh") && result.getString("TrackCh")!=null) {
				newst += "车号：" + result.getString("TrackCh");
			}

			if (banghao!=null) {
				newst += "，车次：" +banghao;
			}
			if (result.has("TrackZcrq") && result.getString("TrackZcrq")!=null) {
				newst += "，装车日期：" + result.getString("TrackZcrq");
			}
			JSONObject OrderUser=result.getJSONObject("OrderUser");
			String stationName=OrderUser.getString("dzzm");
			if (result.has("Dzlc") && result.getString("Dzlc")!=null) {
				// The report time is added only when CarTrackInfo supplied a BGSJ, and only
				// together with the Dzlc distance line.
				newst += "\n" + "距终点站"+stationName+"站还有约"+result.getString("Dzlc")+"公里";
				
				if (date!=null) {
					newst += "，报告时间为：" + date + "。";
				}
				
			}
			// Entries are added in display order: jqsdOrderTracksBefore4 first, then OrderTracks,
			// then jqsdOrderTracksAfter4.
			List<PtxbBean> datas = new ArrayList<PtxbBean>();
			if (result.has("jqsdOrderTracksBefore4") && result.getJSONArray("jqsdOrderTracksBefore4") != null) {
				JSONArray orderTrack = result.getJSONArray("jqsdOrderTracksBefore4");
				for (int i = 0; i < orderTrack.length(); i++) {
					PtxbBean bean=new PtxbBean();
					bean.setZTGJ(orderTrack.getJSONObject(i).getString("ZTGJ"));
					bean.setZTGJJC(orderTrack.getJSONObject(i).getString("ZTGJJC"));
					bean.setOPTIME(orderTrack.getJSONObject(i).getString("OPTIME"));
					datas.add(bean);
				}
			}
			if (result.has("OrderTracks") && result.getJSONArray("OrderTracks") != null) {
				JSONArray orderTrack = result.getJSONArray("OrderTracks");

				for (int i = 0; i < orderTrack.length(); i++) {
					PtxbBean bean=new PtxbBean();
					// Missing unit, handler and car fields are filled with "暂无" ("none"), while a
					// missing LCMC or CHC is simply left unset.
					if (orderTrack.getJSONObject(i).has("ZTQRDW")) {
						bean.setZTQRDW(orderTrack.getJSONObject(i).optString("ZTQRDW"));//单位
					}else {
						bean.setZTQRDW("暂无");
					}					
					bean.setLCZT(orderTrack.getJSONObject(i).getString("LCZT"));
					if (orderTrack.getJSONObject(i).has("LCMC")) {
						bean.setLCMC(orderTrack.getJSONObject(i).getString("LCMC"));
					}					
					bean.setLCBZ(orderTrack.getJSONObject(i).getString("LCBZ"));
					if (orderTrack.getJSONObject(i).has("CHC")) {
						bean.setCHC(orderTrack.getJSONObject(i).getString("CHC"));//车次
					}
					if (orderTrack.getJSONObject(i).has("JCDW")) {
						bean.setJCDW(orderTrack.getJSONObject(i).getString("JCDW"));
					}else {
						bean.setJCDW("暂无");
					}
					if (orderTrack.getJSONObject(i).has("JSDW")) {
						bean.setJSDW(orderTrack.getJSONObject(i).getString("JSDW"));//接收单位
					}else {
						bean.setJSDW("暂无");
					}
					if (orderTrack.getJSONObject(i).has("JCR")) {
						bean.setJCR(orderTrack.getJSONObject(i).getString("JCR"));
					}else {
						bean.setJCR("暂无");
					}
					if (orderTrack.getJSONObject(i).has("JSR")) {
						bean.setJSR(orderTrack.getJSONObject(i).getString("JSR"));
					}else {
						bean.setJSR("暂无");
					}
					if (orderTrack.getJSONObject(i).has("CH")) {
						bean.setCH(orderTrack.getJSONObject(i).getString("CH"));//车号
					}else {
						bean.setCH("暂无");
					}					
					bean.setZTFSSJ(orderTrack.getJSONObject(i).getString("ZTFSSJ"));
					datas.add(bean);					
				}
			}
			
			if (result.has("jqsdOrderTracksAfter4") && result.getJSONArray("jqsdOrderTracksAfter4") != null) {
				JSONArray orderTrack = result.getJSONArray("jqsdOrderTracksAfter4");
				for (int i = 0; i < orderTrack.length(); i++) {
					PtxbBean bean=new PtxbBean();
					bean.setZTGJ(orderTrack.getJSONObject(i).getString("ZTGJ"));
					bean.setZTGJJC(orderTrack.getJSONObject(i).getString("ZTGJJC"));
					bean.setOPTIME(orderTrack.getJSONObject(i).getString("OPTIME"));
					datas.add(bean);
				}
			}
			tv.setVisibility(View.VISIBLE);
			// The last argument differs per query: 3 here, 1 for type 3 and 2 for type 4, in step
			// with the different PtxbBean fields each one fills.
			detailDialog = new DetailDialog(context,R.style.hwzz_dialog,datas,3);
			tv.setOnClickListener(new View.OnClickListener() {
								
				@Override
				public void onClick(View v) {
					detailDialog.show();									
				}
			});			

			return newst;
		}

	/**
	 * Each array entry must carry all five operation fields. The last entry is treated as the
	 * newest and summarised, and all entries go to the details dialog. A null or empty array shows
	 * a no-status message and hides the trigger.
	 */
	private String Type3Info(TextView tv, JSONArray array) throws JSONException {
		String str = "";
		if (array != null && array.length() >= 1) {
			List<PtxbBean> datas = new ArrayList<PtxbBean>();
			for (int i = 0; i < array.length(); i++) {
				PtxbBean bean=new PtxbBean();
				bean.setOperationCode(array.getJSONObject(i).getString("operationCode"));
				bean.setOperationStation(array.getJSONObject(i).getString("operationStation"));
				bean.setTransDate(array.getJSONObject(i).getString("transDate"));
				bean.setTransTime(array.getJSONObject(i).getString("transTime"));
				bean.setTransTrainCode(array.getJSONObject(i).getString("transTrainCode"));
				datas.add(bean);
			}
			PtxbBean beannew =datas.get(datas.size()-1);
			// The time goes through getTransDateAndTime, so transDate needs at least six
			// characters and transTime, when not null, at least four.
			str = "您查询的货物当前最新状态：" + "\n" + "作业时间：" + getTransDateAndTime(beannew.getTransDate(), beannew.getTransTime()) + " "
					+ "作业名称：" + beannew.getOperationCode() + " " + "作业机构：" + beannew.getOperationStation();
			tv.setVisibility(View.VISIBLE);
			detailDialog = new DetailDialog(context,R.style.hwzz_dialog,datas,1);//普通小包
			tv.setOnClickListener(new View.OnClickListener() {
								
				@Override
				public void onClick(View v) {
					detailDialog.show();									
				}
			});

		}else {
			str = "暂无您查询货物的最新状态" + "\n";
			tv.setVisibility(View.GONE);
		}
		return str;
	}
		//国通小包
		private String Type4Info(TextView tv, JSONObject result) throws JSONException {
			String str = "";
			// Only the first element of "result" is read. A missing "result" or "details" key
			// throws JSONException, which drops the reply.
			JSONArray results=result.getJSONArray("result");
			if (results!=null) {
				JSONArray detail= results.getJSONObject(0).getJSONArray("details");
				if (detail!=null&&detail.length() >= 1) {
					List<PtxbBean> datas = new ArrayList<PtxbBean>();
					for (int i = 0; i < detail.length(); i++) {
						PtxbBean bean=new PtxbBean();
						bean.setScantime(detail.getJSONObject(i).getString("scantime"));
						bean.setDesc(detail.getJSONObject(i).getString("desc"));
						datas.add(bean);
					}
					// As with type 3, the last detail entry is shown as the latest scan.
					PtxbBean beannew =datas.get(datas.size()-1);
					str = "您查询的货物当前最新状态：" + "\n" + beannew.getScantime() + " " + beannew.getDesc();
					tv.setVisibility(View.VISIBLE);
					detailDialog = new DetailDialog(context,R.style.hwzz_dialog,datas,2);//国通小包
					tv.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							detailDialog.show();									
						}
					});
				} else {
					str = "暂无您查询货物的最新状态" + "\n";
					tv.setVisibility(View.GONE);
				}
			}
			return str;
		}
	
	//集装箱
		private String Type5Info(JSONArray array) throws JSONException {
			// Reads only the last array element, taking its xt, eventStation and eventDate; an
			// empty array makes get(-1) throw.
			String newstr="";
			if (array==null) {
				newstr = "您查询的集装箱当前最新状态：" + "\n";
			}else {				
				JSONObject itemBean = (JSONObject) array.get(array.length() - 1);// 获取最后一个JSON对象
				newstr += itemBean.getString("xt");
				String baoGaoZhan = "，报告站：" + itemBean.getString("eventStation");
				newstr = newstr + baoGaoZhan + "，报告时间：" + itemBean.getString("eventDate");
			}
			return newstr;

		}
			
		/**
		 * Turns a compact date "12345678" into "1234-56-78" and, given the time "123456", appends
		 * " 12:34:56". A null transTime leaves just the date. Shorter strings make substring
		 * throw.
		 */
		public String getTransDateAndTime(String transDate, String transTime) {
			String strDate = transDate.substring(0, 4) + "-" + transDate.substring(4, 6) + "-" + transDate.substring(6);
			if (transTime!=null) {
				strDate = strDate + " " + transTime.substring(0, 2) + ":" + transTime.substring(2, 4) + ":"
						+ transTime.substring(4);
			}
			return strDate;
		}
	
}
