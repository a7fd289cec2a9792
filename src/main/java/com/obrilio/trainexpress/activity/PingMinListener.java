/*
 * Turns a web-service reply into name suggestions: it drops a fixed prefix, parses the JSON,
 * rebuilds the activity's shared suggestionList from each entry's QC and DM fields, then posts a
 * PingMinUpdater to the UI thread. A successful reply with no entries only dismisses the popup. A
 * failed reply dismisses it and also clears any earlier suggestions. The widgets and kind tag are
 * kept in fields so the updater can read them back through this listener.
 */
package com.obrilio.trainexpress.activity;

import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.obrilio.trainexpress.domain.PingMinBean;
import com.obrilio.trainexpress.utils.RequestWebServiceUtils1;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PingMinListener implements RequestWebServiceUtils1.ResponesInterface1{
		final YwblPageActivity activity;
		final Button button;
		/**
		 * Compared by the updater with "zc" and "xc" to decide whether the first suggestion's code
		 * becomes the departure or the arrival code.
		 */
		final String kind;
		final ListView listView;
		final PopupWindow popupWindow;

		PingMinListener(final YwblPageActivity activity,final Button button,
				final String kind,final ListView listView,final PopupWindow popupWindow) {
			this.activity=activity;
			this.button=button;
			this.kind=kind;
			this.listView=listView;
			this.popupWindow=popupWindow;
			
		}

		@Override
		public void onResponse(String msg) {
			// Everything from index 8 on is parsed, so for a reply like "12345678{...}" the JSON
			// text starts at the brace.
			msg = msg.substring(8, msg.length());
			try {
				JSONObject jsonObject = new JSONObject(msg);
				boolean isSuccess = (Boolean) jsonObject.get("isSuccess");
				if (isSuccess) {
					JSONArray jsonitem = jsonObject.getJSONArray("object");
					if (jsonitem.length() > 0) {
						activity.suggestionList = new ArrayList<PingMinBean>();
						for (int i = 0; i < jsonitem.length(); i++) {
							PingMinBean bean = new PingMinBean();
							JSONObject object = jsonitem.getJSONObject(i);
							bean.setPMHZ(object.getString("QC"));
							bean.setDM(object.getString("DM"));
							activity.suggestionList.add(bean);
						}
						activity.runOnUiThread(new PingMinUpdater(this));
					} else {
						popupWindow.dismiss();
					}
				} else {
					popupWindow.dismiss();
					if (activity.suggestionList != null) {
						activity.suggestionList.clear();
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void ErrorListener(String e) {
			
		}

	}
