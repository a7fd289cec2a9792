/*
 * Home menu with eighteen RelativeLayout tiles. All tiles share this activity as their click
 * listener, and onClick maps the clicked view id to the activity to start. Most tiles start their
 * target with no extras. Two tiles open the same LhxxcxActivity and differ only by a "type" extra,
 * and one passes a "requestcode" to NoticeActivity. The back key opens a confirm dialog whose
 * positive button ends the whole process.
 */
package com.obrilio.trainexpress.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.activity.announce.AnnouncementAndNoticeActivity;
import com.obrilio.trainexpress.activity.bjlp.NoticeActivity;
import com.obrilio.trainexpress.activity.hpdzh.LhxxcxActivity;
import com.obrilio.trainexpress.activity.hwzz.HWZZHomeActivity;
import com.obrilio.trainexpress.activity.jyts.JytsActivity;

public class MainActivityNew extends Activity implements View.OnClickListener{
	/**
	 * One field per tile. Each one also needs a case in onClick, or a click on it falls through to
	 * default and does nothing.
	 */
	private RelativeLayout 
	wyfh_rl,zzbl_rl,jhxx_rl,lhxx_rl,flzz_rl,blfw_rl,sldh_rl,yycs_rl,yfcx_rl,gdyd_rl,ggtz_rl,zzfw_rl,bjlp_rl,tsjy_rl,zchw_rl,jzx_rl,yszc_rl,fwzc_rl; 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainactivity_new);
		
		initViews();
	}
	
	/**
	 * Every view found here gets a click listener. If an id is missing from mainactivity_new,
	 * findViewById returns null and the setOnClickListener call below throws.
	 */
	private void initViews(){
		wyfh_rl=(RelativeLayout) findViewById(R.id.wyfh_rl);
		zzbl_rl=(RelativeLayout) findViewById(R.id.zzbl_rl);
		jhxx_rl=(RelativeLayout) findViewById(R.id.jhxx_rl);
		lhxx_rl=(RelativeLayout) findViewById(R.id.lhxx_rl);
		flzz_rl=(RelativeLayout) findViewById(R.id.flzz_rl);
		blfw_rl=(RelativeLayout) findViewById(R.id.blfw_rl);
		sldh_rl=(RelativeLayout) findViewById(R.id.sldh_rl);
		yycs_rl=(RelativeLayout) findViewById(R.id.yycs_rl);
		yfcx_rl=(RelativeLayout) findViewById(R.id.yfcx_rl);
		gdyd_rl=(RelativeLayout) findViewById(R.id.gdyd_rl);
		ggtz_rl=(RelativeLayout) findViewById(R.id.ggtz_rl);
		zzfw_rl=(RelativeLayout) findViewById(R.id.zzfw_rl);
		bjlp_rl=(RelativeLayout) findViewById(R.id.bjlp_rl);
		tsjy_rl=(RelativeLayout) findViewById(R.id.tsjy_rl);
		zchw_rl=(RelativeLayout) findViewById(R.id.zchw_rl);
		jzx_rl=(RelativeLayout) findViewById(R.id.jzx_rl);
		yszc_rl=(RelativeLayout) findViewById(R.id.yszc_rl);
		fwzc_rl=(RelativeLayout) findViewById(R.id.fwzc_rl);
		
		wyfh_rl.setOnClickListener(this);
		zzbl_rl.setOnClickListener(this);
		jhxx_rl.setOnClickListener(this);
		lhxx_rl.setOnClickListener(this);
		flzz_rl.setOnClickListener(this);
		blfw_rl.setOnClickListener(this);
		sldh_rl.setOnClickListener(this);
		yycs_rl.setOnClickListener(this);
		yfcx_rl.setOnClickListener(this);
		gdyd_rl.setOnClickListener(this);
		ggtz_rl.setOnClickListener(this);
		zzfw_rl.setOnClickListener(this);
		bjlp_rl.setOnClickListener(this);
		tsjy_rl.setOnClickListener(this);
		zchw_rl.setOnClickListener(this);
		jzx_rl.setOnClickListener(this);
		yszc_rl.setOnClickListener(this);
		fwzc_rl.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Dispatch is by view id, so these cases must use the same ids that initViews looked up.
		switch (v.getId()) {
		case R.id.wyfh_rl:
			Intent  wyfh_intent=new Intent(MainActivityNew.this,Send.class);
			startActivity(wyfh_intent);
			break;
		case R.id.zzbl_rl:
			Intent zzbl_rl_intent=new Intent(MainActivityNew.this,YwblActivity.class);
			startActivity(zzbl_rl_intent);
			break;
		case R.id.jhxx_rl:
			Intent jhxx_intent=new Intent(MainActivityNew.this,LhxxcxActivity.class);
			// "type" is stored as the String "2", not as an int, so the receiver must read it with
			// getStringExtra; lhxx_rl below opens the same activity with "1".
			jhxx_intent.putExtra("type", "2");
			startActivity(jhxx_intent);
			break;
		case R.id.lhxx_rl:
			Intent lhxx_intent=new Intent(MainActivityNew.this,LhxxcxActivity.class);
			lhxx_intent.putExtra("type", "1");
			startActivity(lhxx_intent);
			break;
			case R.id.flzz_rl:{
			  Intent flzz_rl_intent=new Intent(MainActivityNew.this,HWZZHomeActivity.class);	
			  MainActivityNew.this.startActivity(flzz_rl_intent);
		}
			break;
		case R.id.blfw_rl:
			Intent blfw_intent=new Intent(MainActivityNew.this,Testx.class);
			startActivity(blfw_intent);
			break;
		case R.id.sldh_rl:
			Intent sldh_intent=new Intent(MainActivityNew.this,Telephone.class);
			startActivity(sldh_intent);
			break;
		case R.id.yycs_rl:
			Intent yycs_intent=new Intent(MainActivityNew.this,Service_Info.class);
			startActivity(yycs_intent);
			break;
		case R.id.yfcx_rl:
			Intent yfcx_intent=new Intent(MainActivityNew.this,FreightCountActivity.class);
			startActivity(yfcx_intent);
			break;
		case R.id.gdyd_rl:
			Intent gdyd_intent=new Intent(MainActivityNew.this,GreatDealBusiness.class);
			startActivity(gdyd_intent);
			break;
		case R.id.ggtz_rl:
			Intent ggtz_intent=new Intent(MainActivityNew.this,AnnouncementAndNoticeActivity.class);
			startActivity(ggtz_intent);
			break;
	case R.id.zzfw_rl:
			Intent zzfw_intent=new Intent(MainActivityNew.this,ZZFWActivity.class);
			startActivity(zzfw_intent);
			break;
	case R.id.bjlp_rl:
	
		Intent bjlp_intent=new Intent(MainActivityNew.this,NoticeActivity.class);
		// Stored as an int, so NoticeActivity has to read it with getIntExtra.
		bjlp_intent.putExtra("requestcode", 5);
		startActivity(bjlp_intent);
			break;
	case R.id.tsjy_rl:
			Intent tsjy_intent=new Intent(MainActivityNew.this,JytsActivity.class);
			startActivity(tsjy_intent);
			
			break;
	case R.id.zchw_rl:
			Intent zchw_intent=new Intent(MainActivityNew.this,ZCHWActivity.class);
			startActivity(zchw_intent);
			break;
	case R.id.jzx_rl:
			Intent jzx_intent=new Intent(MainActivityNew.this,JZXActivity.class);
			startActivity(jzx_intent);
			break;
	case R.id.yszc_rl:
			Intent yszc_intent=new Intent(MainActivityNew.this,PrivacyActivity.class);
			startActivity(yszc_intent);
			
			break;
	case R.id.fwzc_rl:
			Intent fwzc_intent=new Intent(MainActivityNew.this,ProtocolActivity.class);
			startActivity(fwzc_intent);
			
			break;
			
			
		default:
			break;
			
		
		}
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialog();
		}
		return false;
	}
	
//	弹框提醒是否退出
	private void dialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(MainActivityNew.this);
		builder.setTitle("提示：");
		builder.setMessage("您确定要退出吗？");
		// Cancel has an empty handler. The dialog closes itself on any button click, which leaves
		// the activity open.
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});

		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Ends the app's whole process rather than only finishing this activity, so every
				// activity in the process goes with it.
				android.os.Process.killProcess(android.os.Process.myPid());
				System.exit(0);
				MainActivityNew.this.finish();
			}
		});
		builder.show();
	}

}
