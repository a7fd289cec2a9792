/*
 * Shows a read-only detail screen for one shipping request, passed in the launching Intent as a
 * serialized TbBusiWyfhBean under the key "tbBusiWyfhBean". setupViews first fills the requester's
 * name and phone. It then chooses how to show the route from getGllx: stations, a country pair, or
 * addresses via showEndpoints. Last, it switches on the numeric getTblx to reveal and fill the
 * layout section for that cargo kind. Every cargo case calls showContacts first, because that
 * method binds weightTv, which the weight lines and helpers write to afterwards. The activity adds
 * itself to Constant.activitys during setup and removes itself in onDestroy.
 */
package com.obrilio.trainexpress.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.dao.CityDao;
import com.obrilio.trainexpress.domain.TbBusiWyfhBean;
import com.obrilio.trainexpress.utils.Constant;
import com.obrilio.trainexpress.utils.PopWindUtils;

/**
 * 类描述：需求信息界面
 */
public class DemandInfoActivity extends Activity implements OnClickListener {
	/**
	 * Most of these views are looked up only inside the branch that shows them, so a field stays
	 * null until its branch runs. For example, khdbbhTv is bound only when tblx is 3.
	 */
	private TextView titleTv, contactNameTv, contactPhoneTv,
			departurePlaceTv, lsTv, cxTv, jsTv, destinationTv, weightTv,
			khdbbhTv, bzlxTv, xiangxinTv, xiangsuTv, yssjTv, wdyqTv, ztjTv,
			goodsNameTv, qhContactNameTv, qhPhoneTv, qhAddrTv,
			shContactNameTv, shPhoneTv, shAddrTv, otherServiceTv, sfgTv,
			ddgTv, startCountryTv, arriveCountryTv, zddjccTv, zddjzlTv,
			tijiTv, wxpbzlxTv;
	private PopWindUtils popWind;
	private RelativeLayout qhLayout, shLayout, lsjkyhwLayout, hwmcyzzlLayout,
			zzlLayout, cxlsLayout, jianshuLayout, lchwLayout, jzxhwLayout,
			cccxzhwLayout, zddjccLayout, zddjzlLayout, wxphwLayout,
			gjylLayout;
	private CityDao carCatalog;
	private ImageView xycc2Icon, xysmzc2Icon, qhContactIcon, shContactIcon,
			sfzbIcon, xyccIcon, smzcIcon, zzjgIcon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_demand_info);
		setupViews();
	}

	@Override
	protected void onDestroy() {
		Constant.activitys.remove(this);
		super.onDestroy();
	}

	private void setupViews() {
		// Registration here is paired with the removal in onDestroy, so the shared list never
		// keeps this activity after it is destroyed.
		Constant.activitys.add(this);
		carCatalog = new CityDao(this);
		titleTv = (TextView) findViewById(R.id.title_name);
		titleTv.setText("需求信息");
		popWind = new PopWindUtils(this);
		contactNameTv = (TextView) findViewById(R.id.lxr_tv);
		contactPhoneTv = (TextView) findViewById(R.id.lxrdh_dh_tv);
		departurePlaceTv = (TextView) findViewById(R.id.fayun_tv);
		destinationTv = (TextView) findViewById(R.id.mdd_tv);
		qhLayout = (RelativeLayout) findViewById(R.id.qhfw_rl);
		shLayout = (RelativeLayout) findViewById(R.id.shfw_fw_rl);
		Intent intent = getIntent();
		// The caller must put this extra. If it is absent the bean is null, and the next line
		// throws before anything is shown.
		TbBusiWyfhBean tbBusiWyfhBean = (TbBusiWyfhBean) intent
				.getSerializableExtra("tbBusiWyfhBean");
		contactNameTv.setText(tbBusiWyfhBean.getTbBusiWyfh().getUsername());
		contactPhoneTv.setText(tbBusiWyfhBean.getTbBusiWyfh().getUsermobile());
		// "3" shows stations plus the separate country section. "1", "2" and null all go through
		// showEndpoints. Any other value leaves the route fields as the layout defines them.
		String gllx = tbBusiWyfhBean.getTbBusiWyfh().getGllx();
		if (gllx != null) {
			if (gllx.equals("3")) {
				showStations(tbBusiWyfhBean);
				gjylLayout = (RelativeLayout) findViewById(R.id.gjyl_rl);
				gjylLayout.setVisibility(View.VISIBLE);
				sfgTv = (TextView) findViewById(R.id.sfg_tv);
				ddgTv = (TextView) findViewById(R.id.ddg_tv);
				sfgTv.setText(tbBusiWyfhBean.getTbBusiWyfh().getGljkg());
				ddgTv.setText(tbBusiWyfhBean.getTbBusiWyfh().getGlckg());
			} else if (gllx.equals("2")) {
				showEndpoints(tbBusiWyfhBean);
			} else if (gllx.equals("1")) {
				showEndpoints(tbBusiWyfhBean);
			}
		} else {
			showEndpoints(tbBusiWyfhBean);
		}

		// Integer.parseInt throws NumberFormatException on a null or non-numeric tblx. Numbers
		// outside 1 to 13 reach default and reveal no cargo section.
		switch (Integer.parseInt(tbBusiWyfhBean.getTbBusiWyfh().getTblx())) {
		case 1:
			showContacts(tbBusiWyfhBean);
			// getHwzl holds kilograms, and dividing by 1000 gives tons: "2500" becomes 2.5f, shown
			// as "2.5吨". Unlike showBulkCargo there is no null check here, so the value must be a
			// parsable number.
			weightTv.setText(Float.parseFloat(tbBusiWyfhBean.getTbBusiWyfh()
					.getHwzl()) / 1000 + "吨");
			break;
		case 2:
			showContacts(tbBusiWyfhBean);
			// Only case 2 passes true, so its weight shows in tons. Cases 3, 10, 11 and 12 pass
			// false and show the raw kilogram figure.
			showBulkCargo(tbBusiWyfhBean, true);
			break;
		case 3:
			showContacts(tbBusiWyfhBean);
			showBulkCargo(tbBusiWyfhBean, false);
			// On top of the bulk fields, only this case fills khdbbhTv, from getKfdb.
			khdbbhTv = (TextView) findViewById(R.id.khdbbh_bh_tv);
			khdbbhTv.setText(tbBusiWyfhBean.getTbBusiWyfh().getKfdb());
			break;
		case 4:
			showContacts(tbBusiWyfhBean);
			showPackingBox(tbBusiWyfhBean);
			break;
		case 5:
			showContacts(tbBusiWyfhBean);
			weightTv.setText(Float.parseFloat(tbBusiWyfhBean.getTbBusiWyfh()
					.getHwzl()) / 1000 + "吨");
			break;
		case 6:
			showContacts(tbBusiWyfhBean);
			showVehicle(tbBusiWyfhBean);
			break;
		case 7:
			showContacts(tbBusiWyfhBean);
			weightTv.setText(Float.parseFloat(tbBusiWyfhBean.getTbBusiWyfh()
					.getHwzl()) / 1000 + "吨");
			showCargoSize(tbBusiWyfhBean);
			break;
		case 8:
			showContacts(tbBusiWyfhBean);
			weightTv.setText(Float.parseFloat(tbBusiWyfhBean.getTbBusiWyfh()
					.getHwzl()) / 1000 + "吨");
			showRefrigerated(tbBusiWyfhBean);
			break;
		case 9:
			showContacts(tbBusiWyfhBean);
			weightTv.setText(Float.parseFloat(tbBusiWyfhBean.getTbBusiWyfh()
					.getHwzl()) / 1000 + "吨");
			// showWxpCargo parses getHwzl again and writes the same ton text to weightTv.
			showWxpCargo(tbBusiWyfhBean);
			break;
		case 10:
			showContacts(tbBusiWyfhBean);
			showBulkCargo(tbBusiWyfhBean, false);
			break;
		case 11:
			showContacts(tbBusiWyfhBean);
			showBulkCargo(tbBusiWyfhBean, false);
			break;
		case 12:
			showContacts(tbBusiWyfhBean);
			showBulkCargo(tbBusiWyfhBean, false);
			break;
		case 13:
			showContacts(tbBusiWyfhBean);
			String hwzl = tbBusiWyfhBean.getTbBusiWyfh().getHwzl();
			weightTv.setText(Float.parseFloat(hwzl) / 1000 + "吨");
			// Case 13 reuses the oversize section from case 7 but hides its dimension row, so only
			// the heaviest-piece weight is shown. getDjzdzl must parse as a float, e.g. "12000"
			// gives "12.0吨".
			cccxzhwLayout = (RelativeLayout) findViewById(R.id.cccxzhw_rl);
			cccxzhwLayout.setVisibility(View.VISIBLE);
			zddjccLayout = (RelativeLayout) findViewById(R.id.zddjcc_rl);
			zddjzlLayout = (RelativeLayout) findViewById(R.id.zddjzl_rl);
			zddjccLayout.setVisibility(View.GONE);
			zddjzlTv = (TextView) findViewById(R.id.zddjzl_zl_tv);
			zddjzlTv.setText(Float.parseFloat(tbBusiWyfhBean.getTbBusiWyfh()
					.getDjzdzl()) / 1000 + "吨");
			break;
		default:
			break;
		}
	}

	/**
	 * 显示发运地和目的地
	 * 
	 * @param tbBusiWyfhBean
	 */
	private void showEndpoints(TbBusiWyfhBean tbBusiWyfhBean) {
		// getIffhdd must be non-null, since equals is called on it. "0" shows stations, and any
		// other value shows countries or addresses.
		if (tbBusiWyfhBean.getTbBusiWyfh().getIffhdd().equals("0")) {
			showStations(tbBusiWyfhBean);
		} else {
			String sfg = tbBusiWyfhBean.getTbBusiWyfh().getGljkg();
			// A non-null start country relabels the row as 始 发 国; otherwise getFhprov, getFhcity,
			// getFhcoun and getFhaddr are joined with "-".
			if (sfg != null) {
				startCountryTv = (TextView) findViewById(R.id.fydd_tv);
				startCountryTv.setText("始 发 国：");
				departurePlaceTv.setText(tbBusiWyfhBean.getTbBusiWyfh()
						.getGljkg());
			} else {
				// String concatenation prints a null part as the text null, e.g. a missing county
				// gives "prov-city-null-addr".
				departurePlaceTv.setText(tbBusiWyfhBean.getTbBusiWyfh()
						.getFhprov()
						+ "-"
						+ tbBusiWyfhBean.getTbBusiWyfh().getFhcity()
						+ "-"
						+ tbBusiWyfhBean.getTbBusiWyfh().getFhcoun()
						+ "-"
						+ tbBusiWyfhBean.getTbBusiWyfh().getFhaddr());
			}
			String ddg = tbBusiWyfhBean.getTbBusiWyfh().getGlckg();
			// The arrival side follows the same rule with getGlckg, falling back to getShprov,
			// getShcity, getShcoun and getDdaddr joined with "-".
			if (ddg != null) {
				arriveCountryTv = (TextView) findViewById(R.id.daoda_tv);
				arriveCountryTv.setText("到 达 国：");
				destinationTv.setText(tbBusiWyfhBean.getTbBusiWyfh().getGlckg());
			} else {
				// Appending "" turns a null province into the text null, matching how the other
				// parts print once concatenated.
				String shprov = tbBusiWyfhBean.getTbBusiWyfh().getShprov() + "";
				String cityName = tbBusiWyfhBean.getTbBusiWyfh().getShcity();
				String shcoun = tbBusiWyfhBean.getTbBusiWyfh().getShcoun();
				String address = tbBusiWyfhBean.getTbBusiWyfh().getDdaddr();
				String destination = shprov + "-" + cityName + "-" + shcoun+"-"+ address;
				destinationTv.setText(destination);
			}
		}
	}

	/**
	 * 显示发站和到站
	 * 
	 * @param tbBusiWyfhBean
	 */
	private void showStations(TbBusiWyfhBean tbBusiWyfhBean) {
		// Overwrites both labels and both place fields. The gllx "3" path also calls this, before
		// it fills the separate country views.
		startCountryTv = (TextView) findViewById(R.id.fydd_tv);
		arriveCountryTv = (TextView) findViewById(R.id.daoda_tv);
		startCountryTv.setText("发   站：");
		arriveCountryTv.setText("到   站：");
		departurePlaceTv.setText(tbBusiWyfhBean.getTbBusiWyfh().getFzhzzm());
		destinationTv.setText(tbBusiWyfhBean.getTbBusiWyfh().getDzhzzm());
	}

	/**
	 * 显示大宗货物
	 * 
	 * @param tbBusiWyfhBean
	 * @param isLiquid 为true时重量以吨显示，否则以公斤显示
	 */
	private void showBulkCargo(TbBusiWyfhBean tbBusiWyfhBean, boolean isLiquid) {
		showDescription(tbBusiWyfhBean);
		String hwzl = tbBusiWyfhBean.getTbBusiWyfh().getHwzl();
		// A null weight leaves weightTv as laid out. For "500", isLiquid true gives "0.5吨" and
		// false gives "500公斤".
		if (hwzl != null) {
			if (isLiquid) {
				weightTv.setText(Float.parseFloat(hwzl) / 1000 + "吨");
			} else {
				weightTv.setText(hwzl + "公斤");
			}
		}
		lsjkyhwLayout = (RelativeLayout) findViewById(R.id.lsjkyhw_rl);
		lsjkyhwLayout.setVisibility(View.VISIBLE);
		ztjTv = (TextView) findViewById(R.id.ztj_tv);
		// getHwztj is appended without a check, so a null volume prints as "null立方米".
		ztjTv.setText(tbBusiWyfhBean.getTbBusiWyfh().getHwztj() + "立方米");
	}

	/**
	 * 显示危险品
	 * 
	 * @param tbBusiWyfhBean
	 */
	private void showWxpCargo(TbBusiWyfhBean tbBusiWyfhBean) {
		showDescription(tbBusiWyfhBean);
		String hwzl = tbBusiWyfhBean.getTbBusiWyfh().getHwzl();
		// No null check here, so getHwzl must be numeric for dangerous goods.
		weightTv.setText(Float.parseFloat(hwzl) / 1000 + "吨");
		wxphwLayout = (RelativeLayout) findViewById(R.id.wxphw_rl);
		wxphwLayout.setVisibility(View.VISIBLE);
		wxpbzlxTv = (TextView) findViewById(R.id.wxpbzlx_lx_tv);
		wxpbzlxTv.setText(tbBusiWyfhBean.getTbBusiWyfh().getHwbz());
		tijiTv = (TextView) findViewById(R.id.tiji_tj_tv);
		// Only the length is checked for null. Length, width and height are joined with "x" and no
		// unit, e.g. a Double length of 120.0 prints as "120.0".
		if (tbBusiWyfhBean.getTbBusiWyfh().getDjzdtjC() != null) {
			String length = tbBusiWyfhBean.getTbBusiWyfh().getDjzdtjC() + "x";
			String width = tbBusiWyfhBean.getTbBusiWyfh().getDjzdtjK() + "x";
			String height = tbBusiWyfhBean.getTbBusiWyfh().getDjzdtjG() + "";
			tijiTv.setText(length + width + height);
		}
	}

	/**
	 * 显示冷藏货物
	 * 
	 * @param tbBusiWyfhBean
	 */
	private void showRefrigerated(TbBusiWyfhBean tbBusiWyfhBean) {
		showDescription(tbBusiWyfhBean);
		lchwLayout = (RelativeLayout) findViewById(R.id.lchw_rl);
		lchwLayout.setVisibility(View.VISIBLE);
		bzlxTv = (TextView) findViewById(R.id.bzlx_lx_tv);
		yssjTv = (TextView) findViewById(R.id.yssj_sj_tv);
		wdyqTv = (TextView) findViewById(R.id.wdyq_wd_tv);
		bzlxTv.setText(tbBusiWyfhBean.getTbBusiWyfh().getHwbz());
		String yssj = tbBusiWyfhBean.getTbBusiWyfh().getYssxyq();
		// A null transit time leaves the field as laid out. "3" becomes "3天".
		if (yssj != null) {
			yssjTv.setText(yssj + "天");
		}
		String wdfwyq = tbBusiWyfhBean.getTbBusiWyfh().getWdfwyqx();
		// The lower bound alone decides whether the range is shown. With "2" and "8" the text is
		// "2至8度", and a missing upper bound would print as null.
		if (wdfwyq != null) {
			String minTemperature = tbBusiWyfhBean.getTbBusiWyfh()
					.getWdfwyqx();
			String maxTemperature = tbBusiWyfhBean.getTbBusiWyfh()
					.getWdfwyqs();
			String temperatureRange = minTemperature + "至" + maxTemperature
					+ "度";
			wdyqTv.setText(temperatureRange);
		}
	}

	/**
	 * 显示件数
	 * 
	 * @param tbBusiWyfhBean
	 */
	private void showDescription(TbBusiWyfhBean tbBusiWyfhBean) {
		// Shared by the bulk, dangerous, refrigerated and oversize helpers. The piece-count row is
		// revealed only when getHwjs is non-null, and otherwise stays as the layout defines it.
		String jianshu = tbBusiWyfhBean.getTbBusiWyfh().getHwjs();
		if (jianshu != null) {
			jianshuLayout = (RelativeLayout) findViewById(R.id.jianshu_rl);
			jianshuLayout.setVisibility(View.VISIBLE);
			jsTv = (TextView) findViewById(R.id.js_tv);
			jsTv.setText(jianshu);
		}
	}

	/**
	 * 显示超大超重货物
	 * 
	 * @param tbBusiWyfhBean
	 */
	private void showCargoSize(TbBusiWyfhBean tbBusiWyfhBean) {
		showDescription(tbBusiWyfhBean);
		cccxzhwLayout = (RelativeLayout) findViewById(R.id.cccxzhw_rl);
		cccxzhwLayout.setVisibility(View.VISIBLE);
		zddjccTv = (TextView) findViewById(R.id.zddjcc_cc_tv);
		zddjzlTv = (TextView) findViewById(R.id.zddjzl_zl_tv);
		Double size = tbBusiWyfhBean.getTbBusiWyfh().getDjzdtjC();
		String weightString = tbBusiWyfhBean.getTbBusiWyfh().getDjzdzl();
		// Unlike showWxpCargo, dimensions here carry the 厘米 unit. Weight uses the same
		// kilogram-to-ton division as setupViews.
		if (size != null) {
			String length = tbBusiWyfhBean.getTbBusiWyfh().getDjzdtjC() + "x";
			String width = tbBusiWyfhBean.getTbBusiWyfh().getDjzdtjK() + "x";
			String height = tbBusiWyfhBean.getTbBusiWyfh().getDjzdtjG()
					+ "厘米";
			zddjccTv.setText(length + width + height);
		}
		if (weightString != null) {
			zddjzlTv.setText(Float.parseFloat(weightString) / 1000 + "吨");
		}
	}

	/**
	 * 显示整车
	 * 
	 * @param tbBusiWyfhBean
	 */
	private void showVehicle(TbBusiWyfhBean tbBusiWyfhBean) {
		// For a whole vehicle, the goods-name and total-weight rows are hidden and the type and
		// count row is shown instead.
		hwmcyzzlLayout = (RelativeLayout) findViewById(R.id.hwmcyzzl_rl);
		zzlLayout = (RelativeLayout) findViewById(R.id.zzl_rl);
		hwmcyzzlLayout.setVisibility(View.GONE);
		zzlLayout.setVisibility(View.GONE);
		cxlsLayout = (RelativeLayout) findViewById(R.id.cxls_rl);
		cxlsLayout.setVisibility(View.VISIBLE);
		cxTv = (TextView) findViewById(R.id.cx_tv);
		lsTv = (TextView) findViewById(R.id.ls_tv);
		// The vehicle type is sent and stored by its name (CommodityInfoActivity), so it is shown as
		// it is.
		cxTv.setText(tbBusiWyfhBean.getTbBusiWyfh().getQccx());

		lsTv.setText(tbBusiWyfhBean.getTbBusiWyfh().getQcls());
	}

	/**
	 * 显示集装箱
	 * 
	 * @param tbBusiWyfhBean
	 */
	private void showPackingBox(TbBusiWyfhBean tbBusiWyfhBean) {
		zzlLayout = (RelativeLayout) findViewById(R.id.zzl_rl);
		zzlLayout.setVisibility(View.GONE);
		hwmcyzzlLayout = (RelativeLayout) findViewById(R.id.hwmcyzzl_rl);
		jzxhwLayout = (RelativeLayout) findViewById(R.id.jzxhw_rl);
		hwmcyzzlLayout.setVisibility(View.GONE);
		jzxhwLayout.setVisibility(View.VISIBLE);
		xiangxinTv = (TextView) findViewById(R.id.xiangxin_xx_tv);
		xiangsuTv = (TextView) findViewById(R.id.xiangsu_xs_tv);
		sfzbIcon = (ImageView) findViewById(R.id.sfzb_iv);
		// "20" becomes "20英寸集装箱".
		xiangxinTv.setText(tbBusiWyfhBean.getTbBusiWyfh().getJzxxx() + "英寸"
				+ "集装箱");
		xiangsuTv.setText(tbBusiWyfhBean.getTbBusiWyfh().getJzxxz());
		String ifzbx = tbBusiWyfhBean.getTbBusiWyfh().getIfzbx();
		// getIfzbx must be non-null. Any value other than "0" shows as checked.
		if (!ifzbx.equals("0")) {
			sfzbIcon.setBackgroundResource(R.drawable.checkbox_checked);
		} else {
			sfzbIcon.setBackgroundResource(R.drawable.checkbox_unchecked);
		}
	}

	/**
	 * 显示联系人
	 * 
	 * @param tbBusiWyfhBean
	 */
	private void showContacts(TbBusiWyfhBean tbBusiWyfhBean) {
		// weightTv is bound here, so this call must come before any weight text is set in
		// setupViews or the cargo helpers.
		weightTv = (TextView) findViewById(R.id.zzl_zl_tv);
		qhContactIcon = (ImageView) findViewById(R.id.qhlxr_iv);
		shContactIcon = (ImageView) findViewById(R.id.shfw_iv);
		otherServiceTv = (TextView) findViewById(R.id.qtfwxq_tv);
		goodsNameTv = (TextView) findViewById(R.id.hwmc_mc_tv);
		goodsNameTv.setText(tbBusiWyfhBean.getTbBusiWyfh().getHwmc());
		// The pickup section appears only when getIfwl equals "1", and a null value throws. Within
		// it, each option flag counts as checked for any value other than "0", so "1" and "2" both
		// check the box.
		if (tbBusiWyfhBean.getTbBusiWyfh().getIfwl().equals("1")) {
			qhLayout.setVisibility(View.VISIBLE);
			qhContactNameTv = (TextView) findViewById(R.id.qhlxr_qh_tv);
			qhPhoneTv = (TextView) findViewById(R.id.qhlxrdh_dh_tv);
			qhAddrTv = (TextView) findViewById(R.id.qhdz_dz_tv);
			xyccIcon = (ImageView) findViewById(R.id.xycc_iv);
			smzcIcon = (ImageView) findViewById(R.id.xysmzc_iv);
			zzjgIcon = (ImageView) findViewById(R.id.xyzzjgcl_iv);

			qhContactIcon.setImageResource(R.drawable.checkbox_checked);
			qhContactNameTv.setText(tbBusiWyfhBean.getTbBusiWyfh()
					.getQhlxrname());
			qhPhoneTv.setText(tbBusiWyfhBean.getTbBusiWyfh().getQhlxrmobile());
			qhAddrTv.setText(tbBusiWyfhBean.getTbBusiWyfh().getQhaddr());
			String ifccqd = tbBusiWyfhBean.getTbBusiWyfh().getIffdcc();
			if (!ifccqd.equals("0")) {
				xyccIcon.setImageResource(R.drawable.checkbox_checked);
			} else {
				xyccIcon.setImageResource(R.drawable.checkbox_unchecked);
			}
			String ifsmcar = tbBusiWyfhBean.getTbBusiWyfh().getIfsmzc();
			if (!ifsmcar.equals("0")) {
				smzcIcon.setImageResource(R.drawable.checkbox_checked);
			} else {
				smzcIcon.setImageResource(R.drawable.checkbox_unchecked);
			}
			String ifzzjg = tbBusiWyfhBean.getTbBusiWyfh().getIfzzjg();
			if (!ifzzjg.equals("0")) {
				zzjgIcon.setImageResource(R.drawable.checkbox_checked);
			} else {
				zzjgIcon.setImageResource(R.drawable.checkbox_unchecked);
			}
		} else {
			qhContactIcon.setImageResource(R.drawable.checkbox_unchecked);
			qhLayout.setVisibility(View.GONE);
		}
		// The delivery side follows the same rule with getIfdwl, and it has two option flags
		// instead of three.
		if (tbBusiWyfhBean.getTbBusiWyfh().getIfdwl().equals("1")) {
			shLayout.setVisibility(View.VISIBLE);
			shContactNameTv = (TextView) findViewById(R.id.shlxr_sh_tv);
			shPhoneTv = (TextView) findViewById(R.id.lxrdh2_dh_tv);
			shAddrTv = (TextView) findViewById(R.id.lxdz_dz_tv);
			xycc2Icon = (ImageView) findViewById(R.id.xycc2_iv);
			xysmzc2Icon = (ImageView) findViewById(R.id.xysmzc2_iv);

			shContactIcon.setImageResource(R.drawable.checkbox_checked);
			shContactNameTv.setText(tbBusiWyfhBean.getTbBusiWyfh()
					.getShlxrname());
			shPhoneTv.setText(tbBusiWyfhBean.getTbBusiWyfh().getShlxrmobile());
			shAddrTv.setText(tbBusiWyfhBean.getTbBusiWyfh().getShaddr());
			String ifzzcc = tbBusiWyfhBean.getTbBusiWyfh().getIfddcc();
			if (!ifzzcc.equals("0")) {
				xycc2Icon.setImageResource(R.drawable.checkbox_checked);
			} else {
				xycc2Icon.setImageResource(R.drawable.checkbox_unchecked);
			}
			String ifzzsmc = tbBusiWyfhBean.getTbBusiWyfh().getIfsmxc();
			if (!ifzzsmc.equals("0")) {
				xysmzc2Icon.setImageResource(R.drawable.checkbox_checked);
			} else {
				xysmzc2Icon.setImageResource(R.drawable.checkbox_unchecked);
			}
		} else {
			shContactIcon.setImageResource(R.drawable.checkbox_unchecked);
			shLayout.setVisibility(View.GONE);
		}
		// The customer memo is written whether or not either service section is shown.
		otherServiceTv.setText(tbBusiWyfhBean.getTbBusiWyfh().getKhmemo());
	}

	@Override
	public void onClick(View v) {
		// The switch has no cases, so any click delivered here does nothing.
		switch (v.getId()) {
		}
	}
}
