/*
 * Runs on the UI thread once PingMinListener has filled suggestionList. It puts the first
 * suggestion's name on the button and stores that suggestion's code as the departure or arrival
 * code, depending on kind. It then binds the list view to a new adapter over the whole list.
 */
package com.obrilio.trainexpress.activity;

import com.obrilio.trainexpress.adapter.PinMinAdapter;

class PingMinUpdater implements Runnable {
	private PinMinAdapter adapter;
	final PingMinListener listener;
	
	PingMinUpdater(final PingMinListener listener){
		this.listener=listener;
	}

	@Override
	public void run() {
		synchronized(this){
			listener.button.setText(listener.activity.suggestionList.get(0).getPMHZ());
			if(listener.kind.equals("zc")){
				listener.activity.departureDm=listener.activity.suggestionList.get(0).getDM();
			}else if (listener.kind.equals("xc")){
				listener.activity.arriveDm=listener.activity.suggestionList.get(0).getDM();
			}
			if (listener.activity.suggestionList != null) {
				adapter = new PinMinAdapter(listener.activity.suggestionList,listener.activity,false);
				listener.listView.setAdapter(adapter);
				adapter.notifyDataSetChanged();
			}
			
		}
		
	}

}
