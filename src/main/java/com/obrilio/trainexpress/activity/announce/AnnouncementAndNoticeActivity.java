/*
 * Hosts two tabs in a FragmentTabHost: 公告 with AnnounceListFragment and 通知 with AnnounceFragment.
 * onCreate fills the parallel fragments and tabTitles arrays before calling initTabs. initTabs
 * sets up the tab host, then adds one tab per array index, using the title as the tab tag and an
 * indicator view built by createTabIndicator.
 */
package com.obrilio.trainexpress.activity.announce;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.obrilio.trainexpress.R;

/**
 * 公告与通知，使用TabHost
 *
 */
public class AnnouncementAndNoticeActivity extends FragmentActivity{
	
	private FragmentTabHost tabHost;
	
	private LayoutInflater inflater;
	
	/**
	 * Parallel to tabTitles: index i gives both the fragment class and the label of tab i, so the
	 * two arrays must stay the same length.
	 */
	private Class[] fragments;
	
	/** 标题 */
	private String[] tabTitles;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.announceandnotice_fragment);

		fragments = new Class[]{AnnounceListFragment.class,AnnounceFragment.class};

		tabTitles = new String[]{"公告","通知"};

		initTabs();
	}

	private void initTabs()
	{
		inflater = LayoutInflater.from(this);
		tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		// setup must run before addTab; R.id.realtabcontent is the container that holds the
		// selected tab's fragment.
		tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
		int size = fragments.length;
		for(int i =0;i<size;i++){
			
			 TabHost.TabSpec announceSpec = tabHost.newTabSpec(tabTitles[i]).setIndicator(createTabIndicator(i));
			 tabHost.addTab(announceSpec, fragments[i],null);
		}
	}
	/**
	 *建立indicator
	 */
	private View createTabIndicator(int position){
		 //获取indicator的布局文件，设置文字
		 View v = inflater.inflate(R.layout.tab_announce_item_view, null);
		 TextView textIndicatorTv=(TextView) v.findViewById(R.id.texttitle_tv);
		 // Each indicator gets the announcetitle_sel drawable as its background, so its look
		 // follows that drawable as the tab's state changes.
		 textIndicatorTv.setBackgroundResource(R.drawable.announcetitle_sel);
        textIndicatorTv.setText(tabTitles[position]);
        return v;
	}

}
