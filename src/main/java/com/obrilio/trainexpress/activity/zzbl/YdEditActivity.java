/*
 * Edits an existing waybill: it loads the record identified by the "uuid" and "ljdm" intent extras
 * from a web service, fills the form, checks the user's changes and posts them back. onCreate
 * binds the views, creates the helpers and attaches the listeners before loadEditData runs, so the
 * check boxes that the loaded data sets can fire their listeners and show the matching sections.
 * Form state lives in the widgets and in a few fields (autoFill, bulkLoad, insured, pickedName,
 * pickedCode, cargoPm) that the load callback sets and the submit path reads. On submit,
 * validateForm runs its checks in order, then buildAndSubmit packs a YdEditResult as JSON for
 * "updateYdfs". A successful update reloads the record. Typing in the cargo remark field queries
 * "getAllBz" and offers the matches in a popup list.
 */
package com.obrilio.trainexpress.activity.zzbl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.activity.ServerUrls;
import com.obrilio.trainexpress.adapter.PinMinAdapter;
import com.obrilio.trainexpress.domain.PingMinBean;
import com.obrilio.trainexpress.domain.zzbl.GetEdit;
import com.obrilio.trainexpress.domain.zzbl.Qtsx;
import com.obrilio.trainexpress.domain.zzbl.TbBusiYdFs;
import com.obrilio.trainexpress.domain.zzbl.TbBusiYdWlxq;
import com.obrilio.trainexpress.domain.zzbl.YdEditResult;
import com.obrilio.trainexpress.utils.Constant;
import com.obrilio.trainexpress.utils.RequestWebServiceUtils;
import com.obrilio.trainexpress.utils.RequestWebServiceUtils1;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YdEditActivity extends Activity implements View.OnClickListener {

	/**
	 * Sends only the "getAllBz" suggestion queries; record loading and updating go through
	 * webService.
	 */
	private RequestWebServiceUtils1 webService1;
	private RequestWebServiceUtils webService;
	private String uuid;
	private String routeCode;
	private Gson gson;
	private List<PingMinBean> pingMinList;
	/**
	 * Tag of the latest suggestion query; responses whose "code" differs are ignored, so a slow
	 * reply to an earlier keyword cannot replace newer results.
	 */
	private String requestCode;
	private PopupWindow popupWindow;
	private ListView popupListView;
	private TextView cargoNameView, orderNoView;
	private EditText agentName, agentPhone, agentIdNum, receiverName,
			receiverPhone, receiverIdNum, pieceCount, weightPerCar, cargoPrice,
			cargoRemarkEdit, cargoVolume, vatPhone, invoiceTitle, taxpayerId,
			bankName, bankAccount, invoiceAddress, invoiceNo, extraContent,
			pickupContactName, pickupContactPhone, pickupAddress,
			pickupOtherNote, deliveryContactName, deliveryContactPhone,
			deliveryAddress, deliveryOtherNote, pickupMileage, deliveryMileage,
			pickupDetailNote, deliveryDetailNote;
	private Button cargoListButton, invoiceTypeButton, submitButton,
			cancelButton;
	private CheckBox singleLineBox, cashBox, chequeBox, bankCardBox,
			prepaidBox, mutualPayBox, pickupCheck, deliveryCheck,
			pickupDoorBox, pickupCarryBox, pickupSelfBox, pickupOtherBox,
			deliveryDoorBox, deliveryCarryBox, deliverySelfBox,
			deliveryOtherBox;
	private LinearLayout pickupLayout, deliveryLayout, pickupAddressLayout,
			pickupNoteLayout, deliveryAddressLayout, deliveryNoteLayout,
			invoiceNoLayout;
	/**
	 * autoFill gates the remark TextWatcher: false while the load callback writes the remark, true
	 * again once the field gains focus. bulkLoad and insured come only from the loaded Qtsx and
	 * decide whether piece count and cargo price are required.
	 */
	private boolean autoFill = true, bulkLoad, insured;
	/**
	 * pickedName and pickedCode hold the last remark chosen from the popup or loaded from the
	 * server; the focus rule and buildAndSubmit (as Hwbz) read them. cargoPm is kept from the load
	 * and sent back unchanged.
	 */
	private String pickedName, pickedCode, cargoPm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ydedit_layout);
		// Both extras key the load request and the update; loadEditData sends nothing when uuid is
		// null or empty.
		uuid = getIntent().getStringExtra("uuid");
		routeCode = getIntent().getStringExtra("ljdm");
		bindViews();
		initHelpers();
		bindTextWatchers();
		bindCheckListeners();
		// Runs last so that every view, the Gson instance, the web helpers and the listeners
		// already exist when the data arrives.
		loadEditData();
	}

	/**
	 * Public so that the update callback can call it again to refresh the form after a save.
	 */
	public void loadEditData() {
		if (!TextUtils.isEmpty(uuid)) {
			GetEdit edit = new GetEdit();
			edit.setUuid(uuid);
			edit.setLjdm(routeCode);
			String[] param = { gson.toJson(edit) };
			// The single argument is the GetEdit object serialized to JSON; requestData handles
			// the reply.
			requestData(ServerUrls.dzhwWebServiceUrl, "queryYdByUuid", param);
		}
	}

	/**
	 * Writes the server record into the form. Fields that the reply lacks stay as they were,
	 * because each block runs only when its part of the result is non-null.
	 */
	private void requestData(String namespace, String methodName,
			String[] params) {
		webService.getDataFromServer(namespace, methodName, params,
				new RequestWebServiceUtils.ResponesInterface() {

					@Override
					public void onResponse(String result) {
						// The first eight characters of the reply are dropped before it is parsed
						// as JSON; a reply shorter than eight characters throws
						// StringIndexOutOfBoundsException, which the JSONException catch does not
						// cover.
						String etp = result.substring(8, result.length());
						try {
							JSONObject resObject = new JSONObject(etp);
							// Only a true "isSuccess" leads to parsing "object"; false shows the
							// network-failure toast, and a missing key throws JSONException, which
							// is only logged.
							if ((Boolean) resObject.get("isSuccess")) {
								// success
								String resJSON = resObject.getString("object");
								// parse JSON data
								YdEditResult editResult = gson.fromJson(resJSON,
										YdEditResult.class);
								if (editResult != null) {
									TbBusiYdFs mainVO = editResult
											.getYdfsmainVO();
									if (mainVO != null) {
										// 运单信息
										orderNoView.setText(mainVO.getYdid());
										agentName.setText(mainVO.getFhjbrxm());
										agentPhone.setText(mainVO.getFhjbrsj());
										agentIdNum.setText(mainVO
												.getFhjbrsfzhm());
										receiverName.setText(mainVO
												.getShjbrxm());
										receiverPhone.setText(mainVO
												.getShjbrsj());
										receiverIdNum.setText(mainVO
												.getShjbrsfzhm());
										cargoNameView.setText(mainVO.getHzpm());
										// cargoPm keeps its previous value when the server sends
										// no Pm.
										if (mainVO.getPm() != null) {
											cargoPm = mainVO.getPm();
										}
										pieceCount.setText(mainVO.getHwjs());
										// The numeric fields are concatenated with "" so that
										// setText gets a string; a null value leaves the field
										// untouched instead of showing "null".
										if (mainVO.getTyrqdzl() != null) {
											weightPerCar.setText(""
													+ mainVO.getTyrqdzl());
										}
										if (mainVO.getHwjg() != null) {
											cargoPrice.setText(""
													+ mainVO.getHwjg());
										}
										// Cleared just before the remark is written, so the
										// TextWatcher does not open the suggestion popup for
										// loaded text; focus on the field sets it back to true.
										autoFill = false;
										cargoRemarkEdit.setText(mainVO
												.getHwbzhz());
										// Both picked values come from the record, so the loaded
										// remark survives the focus-loss rule, which keeps only
										// text equal to pickedName.
										pickedCode = mainVO.getHwbz();
										pickedName = mainVO.getHwbzhz();
										if (mainVO.getHwtj() != null) {
											cargoVolume.setText(""
													+ mainVO.getHwtj());
										}
										// Fplx null or "0" selects the qxz label, and the button's
										// TextWatcher then disables the VAT fields. "1" and "2"
										// select the ptp and zyp labels and fill the VAT fields.
										// Any other value fills the fields but leaves the label
										// unchanged.
										if (mainVO.getFplx() == null
												|| mainVO.getFplx().equals("0")) {
											invoiceTypeButton
													.setText(R.string.dzhw_zzsp_qxz);
										} else {
											if (mainVO.getFplx().equals("1")) {
												invoiceTypeButton
														.setText(R.string.dzhw_zzsp_ptp);
											} else if (mainVO.getFplx()
													.equals("2")) {
												invoiceTypeButton
														.setText(R.string.dzhw_zzsp_zyp);
											}
											vatPhone.setText(mainVO.getNsrdh());
											invoiceTitle.setText(mainVO
													.getSpfmc());
											taxpayerId.setText(mainVO
													.getNsrsbh());
											bankName.setText(mainVO.getNsrkhh());
											bankAccount.setText(mainVO
													.getNsrzh());
											invoiceAddress.setText(mainVO
													.getNsrdz());
										}
										// Fffs codes map to the payment boxes in the order
										// buildAndSubmit uses: "0" cash, "1" cheque, "2" bank
										// card, "3" prepaid, "4" mutual pay. Only "3" and "4" also
										// load the Ffh number, whose row checkSelected makes
										// visible.
										if (mainVO.getFffs() != null) {
											if (mainVO.getFffs().equals("0")) {
												checkSelected(cashBox);
											} else if (mainVO.getFffs().equals(
													"1")) {
												checkSelected(chequeBox);
											} else if (mainVO.getFffs().equals(
													"2")) {
												checkSelected(bankCardBox);
											} else if (mainVO.getFffs().equals(
													"3")) {
												checkSelected(prepaidBox);
												invoiceNo.setText(mainVO
														.getFfh());
											} else if (mainVO.getFffs().equals(
													"4")) {
												checkSelected(mutualPayBox);
												invoiceNo.setText(mainVO
														.getFfh());
											}
										}
										extraContent
												.setText(mainVO.getTyrjzsx());
									}
									Qtsx qtsx = editResult.getQtsx();
									if (qtsx != null) {
										// Any value other than "0" or "1", null included, leaves
										// bulkLoad as it was; the same applies to insured below.
										if (qtsx.getRdSdz() != null
												&& qtsx.getRdSdz().equals("0")) {
											bulkLoad = false;
										} else if (qtsx.getRdSdz() != null
												&& qtsx.getRdSdz().equals("1")) {
											bulkLoad = true;
										}
										if (qtsx.getIsBj() != null
												&& qtsx.getIsBj().equals("0")) {
											insured = false;
										} else if (qtsx.getIsBj() != null
												&& qtsx.getIsBj().equals("1")) {
											insured = true;
										}
										// A null IsMdz resets the whole pickup section. Unchecking
										// pickupCheck also fires its listener, which hides
										// pickupLayout and clears the pickup text fields. A value
										// of "0" changes nothing.
										if (qtsx.getIsMdz() == null) {
											pickupCheck.setChecked(false);
											pickupDoorBox.setChecked(false);
											pickupAddressLayout
													.setVisibility(View.GONE);
											pickupCarryBox.setChecked(false);
											pickupSelfBox.setChecked(false);
											pickupOtherBox.setChecked(false);
											pickupNoteLayout
													.setVisibility(View.GONE);
										} else if (qtsx.getIsMdz() != null
												&& qtsx.getIsMdz().equals("1")) {
											// Setting the box to true fires its listener, which
											// makes pickupLayout visible before the sub-options
											// are restored.
											pickupCheck.setChecked(true);
											TbBusiYdWlxq fwlxq = editResult
													.getFwlxq();
											if (fwlxq != null) {
												// Each sub-option is turned on only when its flag is
												// exactly "1"; none is turned off here, so boxes
												// already checked from an earlier load stay checked.
												if (fwlxq.getIfby() != null
														&& fwlxq.getIfby()
																.equals("1")) {
													pickupDoorBox
															.setChecked(true);
													pickupAddressLayout
															.setVisibility(View.VISIBLE);
												}
												if (fwlxq.getIfcc() != null
														&& fwlxq.getIfcc()
																.equals("1")) {
													pickupCarryBox
															.setChecked(true);
												}
												if (fwlxq.getIfzx() != null
														&& fwlxq.getIfzx()
																.equals("1")) {
													pickupSelfBox
															.setChecked(true);
												}
												if (fwlxq.getIfqt() != null
														&& fwlxq.getIfqt()
																.equals("1")) {
													pickupOtherBox
															.setChecked(true);
													pickupNoteLayout
															.setVisibility(View.VISIBLE);
												}
												pickupContactName
														.setText(fwlxq
																.getLxrname());
												pickupContactPhone
														.setText(fwlxq
																.getMobile());
												pickupAddress.setText(fwlxq
														.getAddress());
												// Concatenation shows the mileage as text, so a
												// double such as 12.0 appears as "12.0".
												pickupMileage.setText(""
														+ fwlxq.getMileage());
												pickupDetailNote.setText(fwlxq
														.getBz());
												pickupOtherNote.setText(fwlxq
														.getQtmemo());
											}
										}
										// Mirrors the pickup block for the delivery side, using
										// IsZdm and the Dwlxq details; "1".equals also guards
										// against null flags.
										if (qtsx.getIsZdm() == null) {
											deliveryCheck.setChecked(false);
											deliveryDoorBox.setChecked(false);
											deliveryAddressLayout
													.setVisibility(View.GONE);
											deliveryCarryBox
													.setChecked(false);
											deliverySelfBox.setChecked(false);
											deliveryOtherBox.setChecked(false);
											deliveryNoteLayout
													.setVisibility(View.GONE);
										} else if (qtsx.getIsZdm() != null
												&& qtsx.getIsZdm().equals("1")) {
											deliveryCheck.setChecked(true);
											TbBusiYdWlxq dwlxq = editResult
													.getDwlxq();
											if (dwlxq != null) {
												if ("1".equals(dwlxq.getIfby())) {
													deliveryDoorBox
															.setChecked(true);
													deliveryAddressLayout
															.setVisibility(View.VISIBLE);
												}
												if ("1".equals(dwlxq.getIfcc())) {
													deliveryCarryBox
															.setChecked(true);
												}
												if ("1".equals(dwlxq.getIfzx())) {
													deliverySelfBox
															.setChecked(true);
												}
												if ("1".equals(dwlxq.getIfqt())) {
													deliveryOtherBox
															.setChecked(true);
													deliveryNoteLayout
															.setVisibility(View.VISIBLE);
												}
												deliveryContactName
														.setText(dwlxq
																.getLxrname());
												deliveryContactPhone
														.setText(dwlxq
																.getMobile());
												deliveryAddress.setText(dwlxq
														.getAddress());
												deliveryOtherNote
														.setText(dwlxq
																.getQtmemo());
												deliveryMileage.setText(""
														+ dwlxq.getMileage());
												deliveryDetailNote
														.setText(dwlxq
																.getBz());
											}
										}
									}
								}
							} else {
								showToast("网络连接失败");
							}
						} catch (JSONException e) {
							// Malformed JSON is only logged; the form keeps whatever it showed
							// before.
							e.printStackTrace();
						}

					}

					@Override
					public void ErrorListener(String result) {
						showToast("网络连接失败");
					}
				});

	}

	/**
	 * Looks up every widget by id and registers this activity as the click handler for the four
	 * buttons; it must run before any method that touches a widget.
	 */
	private void bindViews() {
		cargoNameView = (TextView) findViewById(R.id.hwmc_et);
		orderNoView = (TextView) findViewById(R.id.xqh_no_tv);
		agentName = (EditText) findViewById(R.id.jbr_et);
		agentPhone = (EditText) findViewById(R.id.jbrsj_ed);
		agentIdNum = (EditText) findViewById(R.id.fhr_idnum_et);
		receiverName = (EditText) findViewById(R.id.sh_jbr_et);
		receiverPhone = (EditText) findViewById(R.id.sh_jbrsj_ed);
		receiverIdNum = (EditText) findViewById(R.id.shr_idnum_et);
		pieceCount = (EditText) findViewById(R.id.mcjs_et);
		weightPerCar = (EditText) findViewById(R.id.mczl_et);
		cargoPrice = (EditText) findViewById(R.id.hwjg_et);
		cargoRemarkEdit = (EditText) findViewById(R.id.hwbz_et);
		cargoVolume = (EditText) findViewById(R.id.hwtj_et);
		vatPhone = (EditText) findViewById(R.id.zzsfp_dh_et);
		invoiceTitle = (EditText) findViewById(R.id.spfmc_et);
		taxpayerId = (EditText) findViewById(R.id.nsrsbh_et);
		bankName = (EditText) findViewById(R.id.zzsfp_khh_et);
		bankAccount = (EditText) findViewById(R.id.zzsfp_zh_et);
		invoiceAddress = (EditText) findViewById(R.id.zzsfp_dz_et);
		invoiceNo = (EditText) findViewById(R.id.ffhm_et);
		extraContent = (EditText) findViewById(R.id.add_content);
		pickupContactName = (EditText) findViewById(R.id.mdz_lxrxm_ed);
		pickupContactPhone = (EditText) findViewById(R.id.mdz_lxrdh_ed);
		pickupAddress = (EditText) findViewById(R.id.mdz_qhdz_ed);
		pickupOtherNote = (EditText) findViewById(R.id.mdz_qtsm_et);
		deliveryContactName = (EditText) findViewById(R.id.lxrxm_zdm_ed);
		deliveryContactPhone = (EditText) findViewById(R.id.zdm_lxrdh_ed);
		deliveryAddress = (EditText) findViewById(R.id.zdm_shdz_ed);
		deliveryOtherNote = (EditText) findViewById(R.id.zdm_qtsm_et);
		pickupMileage = (EditText) findViewById(R.id.mdz_lc_ed);
		deliveryMileage = (EditText) findViewById(R.id.zdm_lc_ed);
		pickupDetailNote = (EditText) findViewById(R.id.mdz_xqsm_et);
		deliveryDetailNote = (EditText) findViewById(R.id.zdm_xqsm_et);
		cargoListButton = (Button) findViewById(R.id.wpqd_bt);
		invoiceTypeButton = (Button) findViewById(R.id.fplx_bt);
		submitButton = (Button) findViewById(R.id.submit_bt);
		cancelButton = (Button) findViewById(R.id.cancle_bt);
		cargoListButton.setOnClickListener(this);
		invoiceTypeButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		singleLineBox = (CheckBox) findViewById(R.id.dxlh_cb);
		cashBox = (CheckBox) findViewById(R.id.xj_cb);
		chequeBox = (CheckBox) findViewById(R.id.zp_cb);
		bankCardBox = (CheckBox) findViewById(R.id.yhk_cb);
		prepaidBox = (CheckBox) findViewById(R.id.yfk_cb);
		mutualPayBox = (CheckBox) findViewById(R.id.hzzf_cb);
		pickupCheck = (CheckBox) findViewById(R.id.mdz_cb);
		deliveryCheck = (CheckBox) findViewById(R.id.zdm_cb);
		pickupDoorBox = (CheckBox) findViewById(R.id.smqh_cb);
		pickupCarryBox = (CheckBox) findViewById(R.id.cc_cb);
		pickupSelfBox = (CheckBox) findViewById(R.id.smzc_cb);
		pickupOtherBox = (CheckBox) findViewById(R.id.qt_cb);
		deliveryDoorBox = (CheckBox) findViewById(R.id.shsm_cb);
		deliveryCarryBox = (CheckBox) findViewById(R.id.cc_zdm_cb);
		deliverySelfBox = (CheckBox) findViewById(R.id.smxc_cb);
		deliveryOtherBox = (CheckBox) findViewById(R.id.qt_zdm_cb);
		pickupLayout = (LinearLayout) findViewById(R.id.mdz_ll);
		deliveryLayout = (LinearLayout) findViewById(R.id.zdm_ll);
		pickupAddressLayout = (LinearLayout) findViewById(R.id.mdz_qhdz_ll);
		pickupNoteLayout = (LinearLayout) findViewById(R.id.mdz_qtsm_rl);
		deliveryAddressLayout = (LinearLayout) findViewById(R.id.zdm_qhdz_ll);
		deliveryNoteLayout = (LinearLayout) findViewById(R.id.zdm_qtsm_ll);
		invoiceNoLayout = (LinearLayout) findViewById(R.id.ffhm_rl);
	}

	/**
	 * Creates the two web helpers, the shared Gson and the suggestion popup. The popup must exist
	 * before the remark TextWatcher can fire.
	 */
	private void initHelpers() {
		webService1 = new RequestWebServiceUtils1(this);
		webService = new RequestWebServiceUtils(this);
		gson = new Gson();
		initPopup();
	}

	private void bindTextWatchers() {
		cargoRemarkEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Suggestions run only while autoFill is true, so text written by loadEditData
				// does not send a query. Clearing the old list first stops the UI-thread runnable
				// in requestPingMin from showing stale entries.
				if (autoFill) {
					if (pingMinList != null) {
						pingMinList.clear();
					}
					showPingMinPopup(cargoRemarkEdit, s.toString());
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		cargoRemarkEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View view, boolean isFocusAble) {
				// On losing focus, the remark is kept only if it equals the name last picked from
				// the suggestions or loaded from the server. Free-typed text is cleared. When no
				// name was picked or loaded, the field is always cleared.
				if (!isFocusAble) {
					if (pickedName != null
							&& !cargoRemarkEdit.getText().toString()
									.equals(pickedName)) {
						cargoRemarkEdit.setText("");
					} else if (pickedName == null) {
						cargoRemarkEdit.setText("");
					}
				} else {
					// Regaining focus re-enables suggestions for the next edit after a load turned
					// them off.
					autoFill = true;
				}
			}
		});

		// The button text acts as the invoice-type state: the qxz label disables the six VAT
		// fields and any other label enables them. Both showInvoiceTypeDialog and the load
		// callback change the state only by calling setText.
		invoiceTypeButton.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String str = s.toString();
				if (str.equals(getResources().getString(
						R.string.dzhw_zzsp_qxz))) {
					disableInvoiceFields();
				} else {
					enableInvoiceFields();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	/**
	 * The section boxes show or hide their layouts. Unchecking a section clears its text fields,
	 * so hidden input is not sent with the next submit. The five payment boxes behave as a
	 * single-choice group through checkOnly.
	 */
	private void bindCheckListeners() {
		pickupCheck
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							pickupLayout.setVisibility(View.VISIBLE);
						} else {
							// Only the text fields are cleared here; the service sub-option boxes
							// keep their checked state while the section is hidden.
							pickupLayout.setVisibility(View.GONE);
							pickupAddress.setText("");
							pickupMileage.setText("");
							pickupOtherNote.setText("");
							pickupContactName.setText("");
							pickupContactPhone.setText("");
							pickupDetailNote.setText("");
						}
					}
				});

		deliveryCheck
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							deliveryLayout.setVisibility(View.VISIBLE);
						} else {
							deliveryLayout.setVisibility(View.GONE);
							deliveryOtherNote.setText("");
							deliveryAddress.setText("");
							deliveryMileage.setText("");
							deliveryContactName.setText("");
							deliveryContactPhone.setText("");
							deliveryDetailNote.setText("");
						}
					}
				});

		pickupDoorBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					pickupAddressLayout.setVisibility(View.VISIBLE);
				} else {
					// Hiding the pickup address row also clears the mileage, which is therefore
					// not sent unless the door option is checked.
					pickupAddressLayout.setVisibility(View.GONE);
					pickupAddress.setText("");
					pickupMileage.setText("");
				}
			}
		});

		pickupOtherBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					pickupNoteLayout.setVisibility(View.VISIBLE);
				} else {
					pickupNoteLayout.setVisibility(View.GONE);
					pickupOtherNote.setText("");
				}
			}
		});

		deliveryDoorBox
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							deliveryAddressLayout.setVisibility(View.VISIBLE);
						} else {
							deliveryAddressLayout.setVisibility(View.GONE);
							deliveryAddress.setText("");
							deliveryMileage.setText("");
						}
					}
				});

		deliveryOtherBox
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							deliveryNoteLayout.setVisibility(View.VISIBLE);
						} else {
							deliveryNoteLayout.setVisibility(View.GONE);
							deliveryOtherNote.setText("");
						}
					}
				});

		// Only the check event is handled. Unchecking a box does not pick another, so the user can
		// leave all five empty and buildAndSubmit then sends no Fffs.
		cashBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					checkOnly(cashBox);
				}
			}
		});

		chequeBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					checkOnly(chequeBox);
				}
			}
		});

		bankCardBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					checkOnly(bankCardBox);
				}
			}
		});

		prepaidBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					checkOnly(prepaidBox);
				} else {
					invoiceNoLayout.setVisibility(View.GONE);
				}
			}
		});

		mutualPayBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					checkOnly(mutualPayBox);
				} else {
					invoiceNoLayout.setVisibility(View.GONE);
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit_bt:
			validateForm();
			break;

		case R.id.wpqd_bt:
			// Repeats the first three checks of validateForm before WplistActivity opens, so the
			// item list screen is reached only with piece count (when bulkLoad), weight and price
			// (when insured) present.
			if (bulkLoad && TextUtils.isEmpty(pieceCount.getText().toString())) {
				showToast("非散堆装货物时必填且为正整数");
				return;
			}
			if (TextUtils.isEmpty(weightPerCar.getText().toString())) {
				showToast("每车重量不能为空且为正整数");
				return;
			}
			if (insured && TextUtils.isEmpty(cargoPrice.getText().toString())) {
				showToast("订单选择了保价，货物价格必须填写且为数字");
				return;
			}
			Intent intent = new Intent(this, WplistActivity.class);
			intent.putExtra("uuid", uuid);
			intent.putExtra("ljdm", routeCode);
			// The insured flag is passed as a boolean extra under "isBj".
			intent.putExtra("isBj", insured);
			startActivity(intent);
			break;

		case R.id.cancle_bt:
			finish();
			break;

		case R.id.fplx_bt:
			showInvoiceTypeDialog("请选择发票类型", invoiceTypeButton);
			break;
		}
	}

	/**
	 * Builds the main record, the pickup and delivery service details and the Qtsx flags from the
	 * widgets, then sends them as one JSON string to "updateYdfs". It runs only after validateForm
	 * has passed.
	 */
	private void buildAndSubmit() {
		YdEditResult result = new YdEditResult();
		// 运单信息
		TbBusiYdFs mainVO = new TbBusiYdFs();
		mainVO.setUuid(uuid);
		mainVO.setFhjbrxm(getViewText(agentName));
		mainVO.setFhjbrsj(getViewText(agentPhone));
		mainVO.setFhjbrsfzhm(getViewText(agentIdNum));
		mainVO.setShjbrxm(getViewText(receiverName));
		mainVO.setShjbrsj(getViewText(receiverPhone));
		mainVO.setShjbrsfzhm(getViewText(receiverIdNum));
		mainVO.setPm(cargoPm);
		mainVO.setHzpm(getViewText(cargoNameView));
		mainVO.setHwjs(getViewText(pieceCount));
		// A non-integer weight, price or volume shows a toast and sends nothing. Weight is always
		// parsed, so "12.5" or "" stops the submit; price and volume are parsed only when not
		// blank.
		try {
			mainVO.setTyrqdzl(Integer.parseInt(getViewText(weightPerCar)));
			if (!TextUtils.isEmpty(getViewText(cargoPrice))) {
				mainVO.setHwjg(Integer.parseInt(getViewText(cargoPrice)));
			}
			mainVO.setHwbz(pickedCode);
			mainVO.setHwbzhz(getViewText(cargoRemarkEdit));
			if (!TextUtils.isEmpty(getViewText(cargoVolume))) {
				mainVO.setHwtj(Integer.parseInt(getViewText(cargoVolume)));
			}
		} catch (NumberFormatException e) {
			showToast("重量、体积和价格只能填写整数");
			return;
		}
		// The reverse of the load mapping: the qxz, ptp and zyp labels become "0", "1" and "2";
		// any other label leaves Fplx unset.
		if (getViewText(invoiceTypeButton).equals(
				getResources().getString(R.string.dzhw_zzsp_qxz))) {
			mainVO.setFplx("0");
		} else if (getViewText(invoiceTypeButton).equals(
				getResources().getString(R.string.dzhw_zzsp_ptp))) {
			mainVO.setFplx("1");
		} else if (getViewText(invoiceTypeButton).equals(
				getResources().getString(R.string.dzhw_zzsp_zyp))) {
			mainVO.setFplx("2");
		}
		mainVO.setNsrdh(getViewText(vatPhone));
		mainVO.setNsrdz(getViewText(invoiceAddress));
		mainVO.setNsrkhh(getViewText(bankName));
		mainVO.setNsrsbh(getViewText(taxpayerId));
		mainVO.setNsrzh(getViewText(bankAccount));
		mainVO.setSpfmc(getViewText(invoiceTitle));
		// Checks the boxes in the same order as the load mapping and sends the code of the first
		// checked one.
		if (cashBox.isChecked()) {
			mainVO.setFffs("0");
		} else if (chequeBox.isChecked()) {
			mainVO.setFffs("1");
		} else if (bankCardBox.isChecked()) {
			mainVO.setFffs("2");
		} else if (prepaidBox.isChecked()) {
			mainVO.setFffs("3");
		} else if (mutualPayBox.isChecked()) {
			mainVO.setFffs("4");
		}
		mainVO.setFfh(getViewText(invoiceNo));
		mainVO.setTyrjzsx(getViewText(extraContent));

		// 发送端物流服务
		TbBusiYdWlxq fwlxq = new TbBusiYdWlxq();
		// Each service option is sent as "1" or "0" whether or not the section is checked; the
		// section choice itself goes in Qtsx as IsMdz.
		if (pickupDoorBox.isChecked()) {
			fwlxq.setIfby("1");
		} else {
			fwlxq.setIfby("0");
		}
		if (pickupCarryBox.isChecked()) {
			fwlxq.setIfcc("1");
		} else {
			fwlxq.setIfcc("0");
		}
		if (pickupSelfBox.isChecked()) {
			fwlxq.setIfzx("1");
		} else {
			fwlxq.setIfzx("0");
		}
		if (pickupOtherBox.isChecked()) {
			fwlxq.setIfqt("1");
		} else {
			fwlxq.setIfqt("0");
		}
		fwlxq.setLxrname(getViewText(pickupContactName));
		fwlxq.setMobile(getViewText(pickupContactPhone));
		fwlxq.setAddress(getViewText(pickupAddress));
		// Unlike the integer fields, the mileage is parsed outside the try block, so a value that
		// is not a number throws NumberFormatException from here.
		if (!TextUtils.isEmpty(getViewText(pickupMileage))) {
			fwlxq.setMileage(Double.parseDouble(getViewText(pickupMileage)));
		}
		fwlxq.setBz(getViewText(pickupDetailNote));
		fwlxq.setQtmemo(getViewText(pickupOtherNote));

		// 到达端物流服务
		TbBusiYdWlxq dwlxq = new TbBusiYdWlxq();
		if (deliveryDoorBox.isChecked()) {
			dwlxq.setIfby("1");
		} else {
			dwlxq.setIfby("0");
		}
		if (deliveryCarryBox.isChecked()) {
			dwlxq.setIfcc("1");
		} else {
			dwlxq.setIfcc("0");
		}
		if (deliverySelfBox.isChecked()) {
			dwlxq.setIfzx("1");
		} else {
			dwlxq.setIfzx("0");
		}
		if (deliveryOtherBox.isChecked()) {
			dwlxq.setIfqt("1");
		} else {
			dwlxq.setIfqt("0");
		}
		dwlxq.setLxrname(getViewText(deliveryContactName));
		dwlxq.setMobile(getViewText(deliveryContactPhone));
		dwlxq.setAddress(getViewText(deliveryAddress));
		if (!TextUtils.isEmpty(getViewText(deliveryMileage))) {
			dwlxq.setMileage(Double.parseDouble(getViewText(deliveryMileage)));
		}
		dwlxq.setBz(getViewText(deliveryDetailNote));
		dwlxq.setQtmemo(getViewText(deliveryOtherNote));

		// 是否选择发送端、到达端服务
		Qtsx qtsx = new Qtsx();
		// IsMdz and IsZdm are always sent as "1" or "0", never null; on load only "1" or null have
		// an effect.
		if (pickupCheck.isChecked()) {
			qtsx.setIsMdz("1");
		} else {
			qtsx.setIsMdz("0");
		}
		if (deliveryCheck.isChecked()) {
			qtsx.setIsZdm("1");
		} else {
			qtsx.setIsZdm("0");
		}
		qtsx.setLjdm(routeCode);
		
		// data package
		result.setYdfsmainVO(mainVO);
		result.setFwlxq(fwlxq);
		result.setDwlxq(dwlxq);
		result.setQtsx(qtsx);
		String[] params = { gson.toJson(result) };
		submitUpdate(ServerUrls.dzhwWebServiceUrl, "updateYdfs", params);
	}

	/**
	 * Sends the update. On success it shows the server's "message" and reloads the record from the
	 * server after a 500 ms delay, and the reload runs on the UI thread so the form is updated
	 * there.
	 */
	private void submitUpdate(String namespace, String methodName,
			String[] params) {
		webService.getDataFromServer(namespace, methodName, params,
				new RequestWebServiceUtils.ResponesInterface() {

					@Override
					public void onResponse(String result) {
						// Strips the same eight-character prefix as requestData before parsing.
						String etp = result.substring(8, result.length());
						try {
							JSONObject resObject = new JSONObject(etp);
							if ((Boolean) resObject.get("isSuccess")) {
								Handler handler = new Handler();
								handler.postDelayed(new Runnable() {

									@Override
									public void run() {
										runOnUiThread(new Runnable() {

											@Override
											public void run() {
												loadEditData();
											}
										});
									}
								}, 500);
								showToast((String) resObject.get("message"));
							} else {
								showToast((String) resObject.get("message"));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void ErrorListener(String result) {
						showToast("网络连接失败");
					}
				});
	}

	/**
	 * Returns the trimmed text of any TextView, which includes EditText and Button, and null for
	 * other views; buildAndSubmit passes only TextView subclasses.
	 */
	public String getViewText(View view) {
		String result = null;
		if (view instanceof TextView) {
			result = ((TextView) view).getText().toString().trim();
		} else if (view instanceof EditText) {
			result = ((EditText) view).getText().toString().trim();
		}
		return result;
	}

	/**
	 * Runs the checks in a fixed order. The first failure shows its toast and stops the submit,
	 * and buildAndSubmit runs only when every check passes.
	 */
	private void validateForm() {
		if (TextUtils.isEmpty(agentName.getText().toString())) {
			showToast("托运经办人姓名不能为空");
			return;
		}
		if (TextUtils.isEmpty(agentPhone.getText().toString())) {
			showToast("托运经办人手机号码不能为空");
			return;
		}
		if (TextUtils.isEmpty(agentIdNum.getText().toString())) {
			showToast("托运经办人身份证号码不能为空");
			return;
		}
		// Piece count is required only when the loaded record set bulkLoad to true.
		if (bulkLoad && TextUtils.isEmpty(pieceCount.getText().toString())) {
			showToast("每车件数非散堆装货物时必填且为正整数");
			return;
		}
		if (TextUtils.isEmpty(weightPerCar.getText().toString())) {
			showToast("每车重量不能为空且为正整数");
			return;
		}
		if (insured && TextUtils.isEmpty(cargoPrice.getText().toString())) {
			showToast("订单选择了保价，货物价格必须填写且为数字");
			return;
		}
		// The six VAT checks run only when the invoice type is not the qxz label. The phone must
		// pass Constant.isTel or Constant.isGH, the taxpayer id must count 15, 18 or 20 by
		// Constant.getWordCountRegex, and the title, bank and address must be non-blank and within
		// 35, 85 and 200 counted units.
		if (!invoiceTypeButton
				.getText()
				.toString()
				.equals(getResources().getString(R.string.dzhw_zzsp_qxz))
				&& (Constant.isTel(vatPhone.getText().toString()) == false)
				&& (Constant.isGH(vatPhone.getText().toString()) == false)) {
			showToast("请填写正确的增值税信息电话号码!");
			return;
		}
		if (!invoiceTypeButton
				.getText()
				.toString()
				.equals(getResources().getString(R.string.dzhw_zzsp_qxz))
				&& (TextUtils.isEmpty(invoiceTitle.getText().toString()
						.trim()) || Constant.getWordCountRegex(invoiceTitle
						.getText().toString()) > 35)) {
			showToast("请填写正确的受票方名称!");
			return;
		}
		if (!invoiceTypeButton
				.getText()
				.toString()
				.equals(getResources().getString(R.string.dzhw_zzsp_qxz))
				&& (Constant.getWordCountRegex(taxpayerId.getText().toString()) != 15
						&& Constant.getWordCountRegex(taxpayerId.getText()
								.toString()) != 18 && Constant
						.getWordCountRegex(taxpayerId.getText().toString()) != 20)) {
			showToast("请填写符合规则的纳税人识别号!");
			return;
		}
		if (!invoiceTypeButton
				.getText()
				.toString()
				.equals(getResources().getString(R.string.dzhw_zzsp_qxz))
				&& (TextUtils.isEmpty(bankName.getText().toString().trim()) || Constant
						.getWordCountRegex(bankName.getText().toString()) > 85)) {
			showToast("请填写符合规则的开户行!");
			return;
		}
		if (!invoiceTypeButton
				.getText()
				.toString()
				.equals(getResources().getString(R.string.dzhw_zzsp_qxz))
				&& (Constant.isZZSZH(bankAccount.getText().toString().trim()) == false)) {
			showToast("请填写正确的账号!");
			return;
		}
		if (!invoiceTypeButton
				.getText()
				.toString()
				.equals(getResources().getString(R.string.dzhw_zzsp_qxz))
				&& (TextUtils.isEmpty(invoiceAddress.getText().toString()
						.trim()) || Constant.getWordCountRegex(invoiceAddress
						.getText().toString()) > 200)) {
			showToast("请填写符合规则的地址!");
			return;
		}

		// Pickup checks apply only when the pickup section is checked. The address is needed only
		// with the door option, and the other-note only with the other option. The delivery block
		// below follows the same pattern.
		if (pickupCheck.isChecked()
				&& TextUtils.isEmpty(pickupContactName.getText().toString())) {
			showToast("发送端联系人姓名不能为空 !");
			return;
		}
		if (pickupCheck.isChecked()) {
			if ((Constant.isTel(pickupContactPhone.getText().toString()) == false)
					&& (Constant.isGH(pickupContactPhone.getText().toString()) == false)) {
				showToast("发送端物流联系人电话填写错误,格式应为:区号-电话(-分机号)或手机号码!");
				return;
			}
		}
		if ((pickupCheck.isChecked() && pickupDoorBox.isChecked() && TextUtils
				.isEmpty(pickupAddress.getText().toString()))) {
			showToast("请填写取货地址!");
			return;
		}
		if ((pickupCheck.isChecked() && pickupOtherBox.isChecked() && TextUtils
				.isEmpty(pickupOtherNote.getText().toString()))) {
			showToast("请填写其它说明 !");
			return;
		}

		if (deliveryCheck.isChecked()
				&& TextUtils.isEmpty(deliveryContactName.getText().toString())) {
			showToast("到达端联系人姓名不能为空 !");
			return;
		}
		if (deliveryCheck.isChecked()) {
			if ((Constant.isTel(deliveryContactPhone.getText().toString()) == false)
					&& (Constant.isGH(deliveryContactPhone.getText().toString()) == false)) {
				showToast("到达端物流联系人电话填写错误,格式应为:区号-电话(-分机号)或手机号码!!");
				return;
			}
		}
		if ((deliveryCheck.isChecked() && deliveryDoorBox.isChecked() && TextUtils
				.isEmpty(deliveryAddress.getText().toString()))) {
			showToast("请填写送货地址!");
			return;
		}
		if ((deliveryCheck.isChecked() && deliveryOtherBox.isChecked() && TextUtils
				.isEmpty(deliveryOtherNote.getText().toString()))) {
			showToast("请填写其它说明 !");
			return;
		}

		// 数据没有问题 则提交
		buildAndSubmit();
	}

	/**
	 * An empty keyword only dismisses the popup. Any other keyword shows the popup under the field
	 * with a 20-pixel offset and sends a query tagged with a new random code from 0 to 9999, so a
	 * later keystroke makes earlier replies stale.
	 */
	private void showPingMinPopup(final EditText target, String keyword) {
		if (keyword.toString().equals("")) {
			popupWindow.dismiss();
		} else {
			popupWindow.setWidth(400);
			popupWindow.showAsDropDown(target, 0, 20);
			requestCode = "" + (int) (Math.random() * 10000);
			String[] params = { keyword.toString(), requestCode };
			requestPingMin(ServerUrls.zzblCommonServiceUrlB, "getAllBz",
					params, popupWindow, popupListView);
		}
		// Choosing an item writes its name into the remark field and records name and code in
		// pickedName and pickedCode, the values the focus rule accepts and buildAndSubmit sends.
		popupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				PingMinBean bean = (PingMinBean) parent
						.getItemAtPosition(position);
				target.setText(bean.getPMHZ());
				pickedName = bean.getPMHZ();
				pickedCode = bean.getDM();
				popupWindow.dismiss();
			}
		});
	}

	/**
	 * Parses the suggestion reply into PingMinBean entries, taking MC as the display name and DM
	 * as the code, and shows them through a PinMinAdapter on the UI thread.
	 */
	private void requestPingMin(String namespace, String methodName,
			String[] params, final PopupWindow popup, final ListView listView) {
		webService1.getDataFromServer(namespace, methodName, params,
				new RequestWebServiceUtils1.ResponesInterface1() {

					@Override
					public void onResponse(String result) {
						String etp = result.substring(8, result.length());
						try {
							JSONObject resultObject = new JSONObject(etp);
							if ((Boolean) resultObject.get("isSuccess")) {
								// A reply whose code is not the latest requestCode is dropped
								// without touching the list or the popup.
								if (resultObject.get("code").equals(requestCode)) {
									JSONArray array = resultObject
											.getJSONArray("object");
									// An empty result closes the popup instead of showing an empty
									// list.
									if (array.length() > 0) {
										pingMinList = new ArrayList<PingMinBean>();
										for (int i = 0; i < array.length(); i++) {
											PingMinBean pm = new PingMinBean();
											JSONObject infoObject = array
													.getJSONObject(i);
											pm.setPMHZ(infoObject
													.getString("MC"));
											pm.setDM(infoObject.getString("DM"));
											pingMinList.add(pm);
										}
										runOnUiThread(new Runnable() {
											private PinMinAdapter pinminAdapter;

											@Override
											public void run() {
												synchronized (this) {
													// pingMinList can be cleared by the remark
													// TextWatcher between the background parse and this
													// runnable; the adapter is built from whatever the
													// list holds at that moment.
													if (pingMinList != null) {
														pinminAdapter = new PinMinAdapter(
																pingMinList,
																YdEditActivity.this,
																false);
														listView.setAdapter(pinminAdapter);
														pinminAdapter
																.notifyDataSetChanged();
													}
												}
											}
										});
									} else {
										popup.dismiss();
									}
								}
							} else {
								// A failed query closes the popup and empties any earlier
								// suggestions.
								popup.dismiss();
								if (pingMinList != null) {
									pingMinList.clear();
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					// Transport errors on a suggestion query are ignored; the popup stays as it
					// was.
					@Override
					public void ErrorListener(String result) {

					}
				});

	}

	/**
	 * Offers the three invoice-type labels in the same order as the load and submit mappings;
	 * choosing one sets the button text, which the button's TextWatcher turns into enabled or
	 * disabled VAT fields.
	 */
	private void showInvoiceTypeDialog(String title, final Button target) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		final String[] items = new String[] {
				getResources().getString(R.string.dzhw_zzsp_qxz),
				getResources().getString(R.string.dzhw_zzsp_ptp),
				getResources().getString(R.string.dzhw_zzsp_zyp) };
		builder.setTitle(title);
		builder.setItems(items, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				target.setText(items[which]);
			}
		});
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * Inflates the suggestion list once. The fixed 400 by 600 size matches the width set again in
	 * showPingMinPopup, and the popup gets a solid background drawable.
	 */
	private void initPopup() {
		View popupView = getLayoutInflater().inflate(R.layout.popup, null);
		popupListView = (ListView) popupView.findViewById(R.id.lv);
		popupWindow = new PopupWindow(popupView, 400, 600);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color
				.parseColor("#F8F8F8")));
		popupWindow.update();

	}

	private void disableInvoiceFields() {
		vatPhone.setEnabled(false);
		invoiceTitle.setEnabled(false);
		taxpayerId.setEnabled(false);
		bankName.setEnabled(false);
		bankAccount.setEnabled(false);
		invoiceAddress.setEnabled(false);
	}

	private void enableInvoiceFields() {
		vatPhone.setEnabled(true);
		invoiceTitle.setEnabled(true);
		taxpayerId.setEnabled(true);
		bankName.setEnabled(true);
		bankAccount.setEnabled(true);
		invoiceAddress.setEnabled(true);
	}

	/**
	 * Unchecks the other payment boxes when the user checks one. Each setChecked(false) fires that
	 * box's listener, which hides the number row for prepaid or mutual pay; the row is shown again
	 * when the chosen box is one of those two.
	 */
	private void checkOnly(CheckBox selectedBox) {
		CheckBox[] boxs = { cashBox, chequeBox, bankCardBox, prepaidBox,
				mutualPayBox };
		for (int i = 0; i < boxs.length; i++) {
			if (selectedBox != boxs[i]) {
				boxs[i].setChecked(false);
			}
			if (selectedBox == prepaidBox || selectedBox == mutualPayBox) {
				invoiceNoLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Used by the load path to check exactly one payment box. Checking the chosen box also fires
	 * its listener, which calls checkOnly with the same box.
	 */
	private void checkSelected(CheckBox selectedBox) {
		CheckBox[] boxs = { cashBox, chequeBox, bankCardBox, prepaidBox,
				mutualPayBox };
		for (int i = 0; i < boxs.length; i++) {
			if (selectedBox != boxs[i]) {
				boxs[i].setChecked(false);
			} else {
				boxs[i].setChecked(true);
			}
			if (selectedBox == prepaidBox || selectedBox == mutualPayBox) {
				invoiceNoLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

}
