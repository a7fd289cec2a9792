/*
 * Fragment that shows sixteen menu entries and routes each tap to a feature. initViews looks up
 * every TextView in the inflated twomenu_layout and registers the fragment as its click listener.
 * onClick switches on the view id and starts the matching Activity, using getActivity() as the
 * context. Most entries start a screen with no extras, a few pass an extra that selects the
 * target's mode, and one runs a web service call instead of opening a screen.
 */
package com.obrilio.trainexpress.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.activity.announce.AnnouncementAndNoticeActivity;
import com.obrilio.trainexpress.activity.bjlp.NoticeActivity;
import com.obrilio.trainexpress.activity.certificate.GoodsCertificateActivity;
import com.obrilio.trainexpress.activity.hpdzh.LhxxcxActivity;
import com.obrilio.trainexpress.activity.jyts.JytsActivity;
import com.obrilio.trainexpress.webservice.WebServiceCaller;

/**
 * 2级菜单Fragment
 *
 */
public class TwoMenuActivity extends Fragment implements View.OnClickListener {

	private TextView wuliuView;
	private TextView blfwView;
	private TextView yycsView;
	private TextView sldhView;
	private TextView bjlpView;
	private TextView gjcxView;
	private TextView jytsView;
	private TextView ywblView;
	private TextView yfjsView;
	private TextView popupView;
	private TextView hwzzView;
	private TextView test1View;
	private TextView ggtzView;
	private TextView lhpzView;
	private TextView lhxxView;
	private TextView jhxxView;

	/**
	 * Every id looked up here must exist in twomenu_layout, because each result is dereferenced to
	 * attach the listener. The order of these calls does not matter.
	 */
	private void initViews(View menuView) {
		wuliuView = (TextView) menuView.findViewById(R.id.wlfw);
		blfwView = (TextView) menuView.findViewById(R.id.blfw);
		yycsView = (TextView) menuView.findViewById(R.id.yycs);
		sldhView = (TextView) menuView.findViewById(R.id.sldh);
		bjlpView = (TextView) menuView.findViewById(R.id.bjlp);
		gjcxView = (TextView) menuView.findViewById(R.id.gjcx);
		jytsView = (TextView) menuView.findViewById(R.id.jyts);
		ywblView = (TextView) menuView.findViewById(R.id.ywbl);
		yfjsView = (TextView) menuView.findViewById(R.id.yfjs);
		popupView = (TextView) menuView.findViewById(R.id.popup);
		test1View = (TextView) menuView.findViewById(R.id.test1);
		hwzzView = (TextView) menuView.findViewById(R.id.hwzz);
		ggtzView = (TextView) menuView.findViewById(R.id.ggtz);
		lhpzView = (TextView) menuView.findViewById(R.id.lhpz);
		lhxxView = (TextView) menuView.findViewById(R.id.lhxx);
		jhxxView = (TextView) menuView.findViewById(R.id.jhxx);
		wuliuView.setOnClickListener(this);
		blfwView.setOnClickListener(this);
		yycsView.setOnClickListener(this);
		sldhView.setOnClickListener(this);
		bjlpView.setOnClickListener(this);
		gjcxView.setOnClickListener(this);
		jytsView.setOnClickListener(this);
		ywblView.setOnClickListener(this);
		yfjsView.setOnClickListener(this);
		popupView.setOnClickListener(this);
		hwzzView.setOnClickListener(this);
		test1View.setOnClickListener(this);
		ggtzView.setOnClickListener(this);
		lhpzView.setOnClickListener(this);
		lhxxView.setOnClickListener(this);
		jhxxView.setOnClickListener(this);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflating with a null parent means the root's XML layout parameters are not applied. The
		// view is returned for the fragment's container to attach.
		View menuView = inflater.inflate(R.layout.twomenu_layout, null);
		initViews(menuView);
		return menuView;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.wlfw:
			startActivity(new Intent(TwoMenuActivity.this.getActivity(),
					Wuliu.class));
			break;
		case R.id.blfw:
			// The blfw entry opens Testx, the spreadsheet list screen.
			startActivity(new Intent(TwoMenuActivity.this.getActivity(),Testx.class));
			break;
		case R.id.yycs:
			startActivity(new Intent(TwoMenuActivity.this.getActivity(),
					Service_Info.class));
			break;
		case R.id.sldh:
			startActivity(new Intent(TwoMenuActivity.this.getActivity(),
					Telephone.class));
			break;
		case R.id.bjlp:
			Intent bjlpIntent = new Intent(TwoMenuActivity.this.getActivity(),
					NoticeActivity.class);
			// NoticeActivity receives requestcode 5 as an int extra, so the target must read it as
			// an int.
			bjlpIntent.putExtra("requestcode", 5);
			startActivity(bjlpIntent);
			break;
		case R.id.gjcx:
			startActivity(new Intent(TwoMenuActivity.this.getActivity(),
					Check.class));
			break;
		case R.id.jyts:
			startActivity(new Intent(TwoMenuActivity.this.getActivity(),
					JytsActivity.class));
			break;
		case R.id.ywbl:
			startActivity(new Intent(TwoMenuActivity.this.getActivity(),
					YwblActivity.class));
			break;
		case R.id.yfjs:
			startActivity(new Intent(TwoMenuActivity.this.getActivity(),
					FreightCountActivity.class));
			break;
		case R.id.popup:
			startActivity(new Intent(TwoMenuActivity.this.getActivity(),
					PopupWindowActivity.class));
			break;
		case R.id.hwzz:
			startActivity(new Intent(TwoMenuActivity.this.getActivity(),
					CargoTrackingActivity.class));

			break;
		case R.id.ggtz:
			startActivity(new Intent(TwoMenuActivity.this.getActivity(),
					AnnouncementAndNoticeActivity.class));
			break;
		case R.id.test1:
			// This entry starts no screen. It builds a WebServiceCaller bound to the host activity
			// and calls requestMobileMx directly.
			new WebServiceCaller(TwoMenuActivity.this.getActivity()).requestMobileMx();
			
			break;
			
		case R.id.lhpz:
			startActivity(new Intent(TwoMenuActivity.this.getActivity(),
					GoodsCertificateActivity.class));
			break;
		case R.id.lhxx:
			Intent lhxxIntent = new Intent(TwoMenuActivity.this.getActivity(),
					LhxxcxActivity.class);
			// The lhxx and jhxx entries open the same LhxxcxActivity and differ only in the type
			// extra, the string "1" or "2". Both values must stay strings for a string read on the
			// other side.
			lhxxIntent.putExtra("type", "1");
			startActivity(lhxxIntent);
			break;
		case R.id.jhxx:
			Intent jhxxIntent = new Intent(TwoMenuActivity.this.getActivity(),
					LhxxcxActivity.class);
			jhxxIntent.putExtra("type", "2");
			startActivity(jhxxIntent);
			break;

		default:
			break;
		}
	}

}
