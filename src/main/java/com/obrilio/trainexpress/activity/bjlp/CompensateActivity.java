/*
 * Builds and submits a compensation claim (pcyqs), either as a new claim from freight record beans
 * or as a read-only view of an earlier claim to which more photo attachments can be added.
 * onCreate reads the intent extras, fills the form, asks the server for the photos already
 * attached under accBaseCode and wires the listeners. Every server call goes through
 * callWebService, whose one response callback branches on the method name and updates the shared
 * state: the photos list behind the grid, the photoCodes list, pendingPhoto, currentBitmap and
 * selectedPhotoIndex. A photo moves through the add cell, the source popup, the camera or gallery,
 * onActivityResult, savePhotoFile, the type popup and submitPhotoTitle. It joins the grid only
 * when the addPicinfo response reports success.
 */
package com.obrilio.trainexpress.activity.bjlp;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.activity.BaseActivity;
import com.obrilio.trainexpress.activity.bjlp.bean.LPBean;
import com.obrilio.trainexpress.activity.bjlp.bean.PcyqsBean;
import com.obrilio.trainexpress.activity.bjlp.bean.PhotoInfoBean;
import com.obrilio.trainexpress.activity.bjlp.bean.TbBusiWstpPcyqs;
import com.obrilio.trainexpress.utils.MyUtils;
import com.obrilio.trainexpress.utils.RequestWebServiceUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 请求赔偿要求书
 */
public class CompensateActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Form inputs for the claim. In supplement mode the claim and submitter fields are filled from
     * the saved bean and then disabled.
     */
    private EditText sendStationEt, arriveStationEt, goodsEt, requireUnitEt, lossNumEt, requireFeeEt, requireAddressEt,
            desireUnitEt, desireBankEt, desireAccountEt, requireManEt, requireMobileEt, freightStationEt, freightCodeEt;
    /**
     * desireModeGroup keeps transferInfoMode in step with the chosen payout mode. Changing
     * consignGroup starts a lookup of the chosen station's contact details.
     */
    private RadioGroup desireModeGroup, consignGroup;
    private RadioButton desireModeCashRb, desireModeTransferRb, consignFzRb, consignArriveRb;
    /**
     * consignInfoLayout shows the station, phone and fax filled in by the getCzPersonInfoByFzhzzm
     * response. attachTipTv shows the server message when no attachments could be listed.
     */
    private TextView consignToggleTv, pcyqsToggleTv, consignStationTv, consultTv, consultPhoneTv,
            consignTitleTv, faxTv, faxLabelTv, attachTipTv, tipText, tipTv;
    /**
     * consignLayout and pcyqsLayout are the two sections that toggleSectionLayout collapses and
     * expands.
     */
    private RelativeLayout consignLayout, pcyqsLayout, consignInfoLayout, tipLayout;
    /**
     * camerBtn, photoBtn and cancelBtn live in the photo source popup, not in the main layout.
     * They are bound in initPhotoPopups.
     */
    private Button submitBtn, camerBtn, photoBtn, cancelBtn;
    /**
     * Validation asks for the bank fields only when this is 0, and the 1000 limit applies only
     * when it is 1. The RadioGroup listener sets it, but that listener is attached after the
     * supplement branch checks a radio button, so that branch leaves it at 0.
     */
    int transferInfoMode = 0; //领款方式  0：银行转账支付   1：车站领取现金

    /**
     * Grid of attachment cells, sized by adjustGridHeight each time its contents change.
     */
    private GridView photosGv;
    /**
     * Set only in supplement mode, from the "pcyqsBean" extra.
     */
    private PcyqsBean pcyqsBean;
    /**
     * In new mode this is the first freight record. In supplement mode it is a bean built with
     * only the writer, accbasecode and writestation, so later calls to getAccbasecode work in both
     * modes.
     */
    private LPBean lpBean;
    private List<LPBean> lpBeans;
    /**
     * Backing list of the grid. When present, the add cell (isTp true) is kept as the last entry.
     */
    private List<PhotoInfoBean> photos;
    private PhotoAdapter photoAdapter;

    /**
     * photoPop picks the photo source. photoTypePop picks the attachment title before upload.
     */
    private PopupWindow photoPop, photoTypePop;

    /**
     * Server codes for attachments, added from the getPicinfoList and addPicinfo responses.
     * deletePicinfo sends the entry at selectedPhotoIndex.
     */
    private List<String> photoCodes;

    /**
     * Built by savePhotoFile, titled by submitPhotoTitle, then added to photos when addPicinfo
     * succeeds.
     */
    private PhotoInfoBean pendingPhoto;
    /**
     * Temp folder for photos under external storage. onCreate creates it, and openCamera creates
     * it again if it is missing.
     */
    private File tempDir;
    private File photoFile;
    /**
     * Absolute path of the latest saved JPEG. On upload it is stored in the photo bean, and delete
     * uses it to remove the file.
     */
    private String photoPath;
    /**
     * The image being processed. It is cleared after a successful upload, while pendingPhoto still
     * holds a reference to it.
     */
    private Bitmap currentBitmap;

    /**
     * Grid position of the cell last tapped. After an add it is the cell that gets replaced; after
     * a delete it is used as an index into both photos and photoCodes.
     */
    private int selectedPhotoIndex;

    /**
     * accBaseCode is the key for listing attachments. unitSeal is shown as the tip text in
     * supplement mode.
     */
    private String accBaseCode, unitSeal;
    /**
     * Read from the "isBcfj" and "isCk" extras. isCheck means view-only: the submit button and
     * delete icons are hidden.
     */
    private boolean isSupplement, isCheck;
    private RequestWebServiceUtils requestUtils;
    private Gson jsonHelper;



    /**
     * Sets up the form in one of two modes, requests the existing attachments, builds the popups
     * and the grid with its add cell, and registers the radio listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initViews looks up any view.
        setContentView(R.layout.compensate_layout);

        /**
         * 请求数据的辅助类
         */
        requestUtils = new RequestWebServiceUtils(CompensateActivity.this);

        /**
         * 把请求对象序列化为字符串的工具类
         */
        jsonHelper = new Gson();

        // Created before any request, because the getPicinfoList response appends to this list.
        photoCodes = new ArrayList<>();

        transferInfoMode = 0;

        // Binds every view field. Any earlier use of those fields would be null.
        initViews();

        isSupplement = this.getIntent().getBooleanExtra("isBcfj", false);
        isCheck = this.getIntent().getBooleanExtra("isCk", false);

        // Supplement mode shows the saved claim read-only. Only new attachments and the
        // updatePcyqs call can change it.
        if (isSupplement) {
            //补充附件，显示已提交的赔偿要求书
            pcyqsBean = (PcyqsBean) getIntent().getSerializableExtra("pcyqsBean");
            /**
             * requireUnit:提赔人单位或姓名
             * lossNum:货物损失数量
             */
            requireUnitEt.setText(pcyqsBean.getRequireunit());
            // requireFee and requireAddress are concatenated with an empty string to make text
            // from them.
            lossNumEt.setText(pcyqsBean.getLossnum());
            requireFeeEt.setText(pcyqsBean.getRequirefee() + "");
            requireAddressEt.setText(pcyqsBean.getRequireaddress() + "");
            // These null checks keep the text "null" out of the field, since concatenating null
            // with "" gives "null".
            if (pcyqsBean.getDesireunit() == null) {
                desireUnitEt.setText("");
            } else {
                desireUnitEt.setText(pcyqsBean.getDesireunit() + "");
            }

            if (pcyqsBean.getDesirebank() == null) {
                desireBankEt.setText("");
            } else {
                desireBankEt.setText(pcyqsBean.getDesirebank() + "");
            }

            if (pcyqsBean.getDesireaccount() == null) {
                desireAccountEt.setText("");
            } else {
                desireAccountEt.setText(pcyqsBean.getDesireaccount() + "");
            }

            sendStationEt.setText(pcyqsBean.getSendstation());
            arriveStationEt.setText(pcyqsBean.getArrivestation());
            goodsEt.setText(pcyqsBean.getGoods());
            freightStationEt.setText(pcyqsBean.getFreightannalstation());
            freightCodeEt.setText(pcyqsBean.getFreightannalcode());


            // "2" selects station cash and "1" selects bank transfer, the same codes the submit
            // branch writes.
            String desiremode = pcyqsBean.getDesiremode();
            if (desiremode.equals("2")) {
                desireModeCashRb.setChecked(true);
            } else if (desiremode.equals("1")) {
                desireModeTransferRb.setChecked(true);
            }
            // The payout hint is hidden here because the payout fields are not editable.
            tipTv.setVisibility(View.GONE);

            /**
             * 提交人信息.
             */
            requireManEt.setText(pcyqsBean.getRequireman());
            requireMobileEt.setText(pcyqsBean.getRequiremobile());

            // Disabling the fields makes the saved claim read-only.
            desireModeCashRb.setEnabled(false);
            desireModeTransferRb.setEnabled(false);
            requireUnitEt.setEnabled(false);
            lossNumEt.setEnabled(false);
            requireFeeEt.setEnabled(false);
            requireAddressEt.setEnabled(false);
            desireUnitEt.setEnabled(false);
            desireBankEt.setEnabled(false);
            desireAccountEt.setEnabled(false);
            requireManEt.setEnabled(false);
            requireMobileEt.setEnabled(false);

            // The station choice is hidden. The acceptance station comes from the saved claim
            // instead, at the consignStationTv step below.
            consignTitleTv.setVisibility(View.GONE);
            consignGroup.setVisibility(View.GONE);
            consignLayout.setVisibility(View.GONE);
            consignToggleTv.setText("展开");
            // The drawable needs explicit bounds, because setCompoundDrawables draws a drawable
            // only with bounds already set.
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.zhankai_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            consignToggleTv.setCompoundDrawables(drawable, null, null, null);

            pcyqsLayout.setVisibility(View.GONE);
            pcyqsToggleTv.setText("展开");
            // The same drawable instance is reused for the second toggle.
            drawable.setBounds(0, 0, ContextCompat.getDrawable(this, R.drawable.zhankai_icon).getMinimumWidth(), drawable.getMinimumHeight());
            pcyqsToggleTv.setCompoundDrawables(drawable, null, null, null);

            // Only the fields needed later are copied: accbasecode is used by updatePcyqs and by
            // each new photo.
            lpBean = new LPBean();
            lpBean.setWriteman(pcyqsBean.getWriteman());
            lpBean.setAccbasecode(pcyqsBean.getAccbasecode());
            lpBean.setWritestation(pcyqsBean.getWritestation());

            // View-only hides submit. Otherwise submit sends the supplement request.
            if (isCheck) submitBtn.setVisibility(View.GONE);
            else submitBtn.setText("提交补充材料");

            // Shows the saved acceptance station without the phone and consult rows, and shows the
            // unit seal text as a tip.
            consignInfoLayout.setVisibility(View.VISIBLE);
            consignStationTv.setText(pcyqsBean.getConsignstation());
            consultPhoneTv.setVisibility(View.GONE);
            consultTv.setVisibility(View.GONE);
            accBaseCode = pcyqsBean.getAccbasecode();
            unitSeal = pcyqsBean.getUnitseal();
            tipLayout.setVisibility(View.VISIBLE);
            tipText.setText(unitSeal);
        } else {
            //新建赔偿要求书，使用货运记录信息
            lpBeans = getIntent().getParcelableArrayListExtra("lPArrayBean");
            lpBean = lpBeans.get(0);
            accBaseCode = lpBean.getAccbasecode();

            sendStationEt.setText(lpBean.getSendstation());
            arriveStationEt.setText(lpBean.getArrivestation());
            goodsEt.setText(lpBean.getActualgoods1());
            // The freight record station fills freightStationEt. The submit branch reads station
            // and code from lpBean, not from these fields.
            freightStationEt.setText(lpBean.getWritestation());
            freightCodeEt.setText(lpBean.getFreightannalcode());

        }

        // Asks for the attachments already stored under accBaseCode. The getPicinfoList branch of
        // the response handler rebuilds the grid from the answer.
        callWebService("https://hyfw.95306.cn/gateway/DzswD2D/DzswJYTS/services/WstpWebServiceForMobile", "getPicinfoList", new String[]{accBaseCode});

        /**
         * 照片来源和照片类型的选择框
         */
        initPhotoPopups();

        // The submit and section toggle clicks go to this class's onClick.
        submitBtn.setOnClickListener(this);
        consignToggleTv.setOnClickListener(this);
        pcyqsToggleTv.setOnClickListener(this);


        // The grid starts with a single add cell (isTp true). getPicinfoList removes it at index 0
        // and appends a new one after the loaded photos.
        photos = new ArrayList<>();
        PhotoInfoBean addPhotoInfoBean = new PhotoInfoBean();
        addPhotoInfoBean.setTp(true);
        photos.add(addPhotoInfoBean);
        photoAdapter = new PhotoAdapter(this, photos);
        photosGv.setAdapter(photoAdapter);
        // Sizing is done here for the one-cell grid and again after every list change.
        adjustGridHeight(photosGv);


        // Temp JPEG files from savePhotoFile are written here.
        tempDir = new File(Environment.getExternalStorageDirectory() + "/hykd/temp");
        if (!tempDir.exists()) tempDir.mkdirs();

        // Cash disables the bank fields and transfer enables them, so the payout tip and the
        // validation rules match the chosen mode.
        desireModeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // 俩种领取方式的RadioButton:现金领取  转账支付
                if (desireModeCashRb.getId() == i) {
                    // Station cash: code 1, which turns on the 1000 limit check at submit.
                    transferInfoMode = 1;
                    tipTv.setText("无需填写以下的转账支付信息 ");
                    desireUnitEt.setEnabled(false);
                    desireBankEt.setEnabled(false);
                    desireAccountEt.setEnabled(false);

                } else if (desireModeTransferRb.getId() == i) {
                    // Bank transfer: code 0, which makes the three bank fields required at submit.
                    transferInfoMode = 0;
                    tipTv.setText("请填写以下的转账支付信息");
                    desireUnitEt.setEnabled(true);
                    desireBankEt.setEnabled(true);
                    desireAccountEt.setEnabled(true);
                }

            }
        });

        // Looks up the contact for the station whose name is in the send or arrive field. The
        // response fills consignInfoLayout.
        consignGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (consignFzRb.getId() == i) {
                    // Sends the text currently in the send station field.
                    callWebService("https://hyfw.95306.cn/gateway/DzswD2D/DzswJYTS/services/WstpWebServiceForMobile", "getCzPersonInfoByFzhzzm", new String[]{sendStationEt.getText().toString()});
                } else if (consignArriveRb.getId() == i) {
                    // Sends the text currently in the arrive station field.
                    callWebService("https://hyfw.95306.cn/gateway/DzswD2D/DzswJYTS/services/WstpWebServiceForMobile", "getCzPersonInfoByFzhzzm", new String[]{arriveStationEt.getText().toString()});
                }
            }
        });
    }

    /**
     * Looks up all views of the main layout by id. It has no other side effects.
     */
    private void initViews() {

        /**
         * 货运信息
         */
        sendStationEt = (EditText) findViewById(R.id.fz_et);
        arriveStationEt = (EditText) findViewById(R.id.dz_et);
        goodsEt = (EditText) findViewById(R.id.pm_et);
        freightStationEt = (EditText) findViewById(R.id.hyjlbzz_et);
        freightCodeEt = (EditText) findViewById(R.id.hyjlbzzno_et);

        /**
         * 赔偿要求
         */
        requireUnitEt = (EditText) findViewById(R.id.tprdwhxm_et);
        lossNumEt = (EditText) findViewById(R.id.hwsssl_et);
        requireFeeEt = (EditText) findViewById(R.id.pcjr_et);
        requireAddressEt = (EditText) findViewById(R.id.txdz_et);
        desireUnitEt = (EditText) findViewById(R.id.skrhxm_et);
        desireBankEt = (EditText) findViewById(R.id.skyh_et);
        desireAccountEt = (EditText) findViewById(R.id.skzh_et);


        /**
         * 提赔人信息
         */
        requireManEt = (EditText) findViewById(R.id.xm_et);
        requireMobileEt = (EditText) findViewById(R.id.phone_number_et);


        /**
         * 领款方式
         */
        desireModeGroup = (RadioGroup) findViewById(R.id.lkfs_radio);
        desireModeCashRb = (RadioButton) findViewById(R.id.czlqj_lkfs_rb);
        desireModeTransferRb = (RadioButton) findViewById(R.id.yhzz_lkfs_rb);

        /**
         * 指定受理站
         */
        consignGroup = (RadioGroup) findViewById(R.id.xzslz_radio);
        consignFzRb = (RadioButton) findViewById(R.id.slz_fz_rb);
        consignArriveRb = (RadioButton) findViewById(R.id.slz_dz_rb);

        consignInfoLayout = (RelativeLayout) findViewById(R.id.sl_info_rl);

        consignStationTv = (TextView) findViewById(R.id.slz_tv);
        consultPhoneTv = (TextView) findViewById(R.id.zxdh_tv);
        consignTitleTv = (TextView) findViewById(R.id.xzslz_tv);
        faxTv = (TextView) findViewById(R.id.fax_tv);
        faxLabelTv = (TextView) findViewById(R.id.cz_tv);
        consultTv = (TextView) findViewById(R.id.zx_tv);
        attachTipTv = (TextView) findViewById(R.id.myfj_tv);

        tipLayout = (RelativeLayout) findViewById(R.id.wxts_rl);
        tipText = (TextView) findViewById(R.id.wxts_tv);

        tipTv = (TextView) findViewById(R.id.tishixx_tv);

        /**
         * 提交按钮
         */
        submitBtn = (Button) findViewById(R.id.submit_bt);

        /**
         * 展开、收缩按钮
         */
        consignToggleTv = (TextView) findViewById(R.id.zysx_zksq_tv);
        pcyqsToggleTv = (TextView) findViewById(R.id.pcyqs_zksq_tv);

        consignLayout = (RelativeLayout) findViewById(R.id.zysx_rl);
        pcyqsLayout = (RelativeLayout) findViewById(R.id.pcyqs_rl);
        photosGv = (GridView) findViewById(R.id.photo_gv);

    }

    /**
     * 给PopupWindow设置布局文件并初始化控件
     */
    private void initPhotoPopups() {
        // The source popup spans the full width, sizes to its content and takes focus.
        // showAtLocation puts it at the bottom.
        View photoPopView = View.inflate(this, R.layout.select_photo_pop, null);
        camerBtn = (Button) photoPopView.findViewById(R.id.camer_btn);
        photoBtn = (Button) photoPopView.findViewById(R.id.photo_btn);
        cancelBtn = (Button) photoPopView.findViewById(R.id.cancel_btn);
        photoPop = new PopupWindow(photoPopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background drawable is set on the source popup.
        photoPop.setBackgroundDrawable(new ColorDrawable(0x00ffffff));

        // The three popup buttons are handled in onClick like the main views.
        camerBtn.setOnClickListener(this);
        photoBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);

        View photoTypeView = View.inflate(this, R.layout.select_photo_type, null);
        LinearLayout bjLayout = (LinearLayout) photoTypeView.findViewById(R.id.popbj_ll);
        // An alpha of 180 out of 255 makes the type popup's backdrop partly see-through.
        bjLayout.getBackground().setAlpha(180);
        Button type1Bt = (Button) photoTypeView.findViewById(R.id.type1_bt);
        Button type2Bt = (Button) photoTypeView.findViewById(R.id.type2_bt);
        Button type3Bt = (Button) photoTypeView.findViewById(R.id.type3_bt);
        Button type4Bt = (Button) photoTypeView.findViewById(R.id.type4_bt);
        Button type5Bt = (Button) photoTypeView.findViewById(R.id.type5_bt);
        // The type popup covers the whole screen. Each type button calls submitPhotoTitle, which
        // closes it.
        photoTypePop = new PopupWindow(photoTypeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        type1Bt.setOnClickListener(this);
        type2Bt.setOnClickListener(this);
        type3Bt.setOnClickListener(this);
        type4Bt.setOnClickListener(this);
        type5Bt.setOnClickListener(this);
    }

    /**
     * Routes clicks from the main layout and both popups by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            /**
             * 收缩展开布局
             */
            case R.id.zysx_zksq_tv:
                // Both toggles use the same helper with their own section and label.
                toggleSectionLayout(consignLayout, consignToggleTv);
                break;
            /**
             * 收缩展开布局
             */
            case R.id.pcyqs_zksq_tv:
                toggleSectionLayout(pcyqsLayout, pcyqsToggleTv);
                break;
            /**
             * 照片拍摄
             */
            case R.id.camer_btn:
                // The popup is dismissed first, then the camera is launched.
                togglePhotoPopup();
                openCamera();
                break;
            /**
             * 从图库选取照片
             */
            case R.id.photo_btn:
                // Same order as the camera: dismiss, then open the picker.
                togglePhotoPopup();
                openGallery();
                break;
            /**
             * 取消选择照片
             */
            case R.id.cancel_btn:
                togglePhotoPopup();
                break;

            /**
             * 选择照片类型后提交照片
             */
            case R.id.type1_bt:
                // Each button's text becomes phototitle, and the photo is uploaded right away.
                submitPhotoTitle("货运记录货主页原件");
                break;
            case R.id.type2_bt:
                submitPhotoTitle("货物运单或快运货票");
                break;
            case R.id.type3_bt:
                submitPhotoTitle("物品清单");
                break;
            case R.id.type4_bt:
                submitPhotoTitle("领货凭证");
                break;
            case R.id.type5_bt:
                submitPhotoTitle("其他证明材料");
                break;


            case R.id.submit_bt:
                if (isSupplement) {
                    // Supplement mode sends only the claim's accbasecode, not the disabled form
                    // values.
                    callWebService("https://hyfw.95306.cn/gateway/DzswD2D/DzswJYTS/services/WstpWebServiceForMobile", "updatePcyqs", new String[]{lpBean.getAccbasecode()});
                } else {
                    String requireUnit, lossNum, requireFee, requireAddress, desireUnit, desireBank, desireAccount,
                            requireMan, requireMobile;

                    // Station and goods come from the edit fields. Freight code, freight station
                    // and accbasecode come from lpBean.
                    TbBusiWstpPcyqs tbBusiWstpPcyqs = new TbBusiWstpPcyqs();
                    tbBusiWstpPcyqs.setSendstation(sendStationEt.getText().toString());
                    tbBusiWstpPcyqs.setArrivestation(arriveStationEt.getText().toString());
                    tbBusiWstpPcyqs.setGoods(goodsEt.getText().toString());
                    tbBusiWstpPcyqs.setFreightannalcode(lpBean.getFreightannalcode());
                    tbBusiWstpPcyqs.setFreightannalstation(lpBean.getFreightannalstation());
                    tbBusiWstpPcyqs.setAccbasecode(lpBean.getAccbasecode());
                    requireUnit = requireUnitEt.getText().toString();
                    lossNum = lossNumEt.getText().toString();
                    requireFee = requireFeeEt.getText().toString();
                    requireAddress = requireAddressEt.getText().toString();
                    desireUnit = desireUnitEt.getText().toString();
                    desireBank = desireBankEt.getText().toString();
                    desireAccount = desireAccountEt.getText().toString();
                    requireMan = requireManEt.getText().toString();
                    requireMobile = requireMobileEt.getText().toString();

                    // Fields are checked in form order. The first empty one shows a toast and
                    // stops the submit.
                    if (requireUnit.equals("")) {
                        Toast.makeText(this, "请输入提赔人单位或姓名", Toast.LENGTH_LONG).show();
                        return;
                    } else if (lossNum.equals("")) {
                        Toast.makeText(this, "请输入货物损失数量", Toast.LENGTH_LONG).show();
                        return;
                    } else if (requireFee.equals("")) {
                        Toast.makeText(this, "请输入赔偿金额", Toast.LENGTH_LONG).show();
                        return;
                    } else if (requireAddress.equals("")) {
                        Toast.makeText(this, "请输入通讯地址", Toast.LENGTH_LONG).show();
                        return;
                    } else if (transferInfoMode == 0) {
                        if (desireUnit.equals("")) {
                            Toast.makeText(this, "请输入收款人单位或姓名", Toast.LENGTH_LONG).show();
                            return;
                        } else if (desireBank.equals("")) {
                            Toast.makeText(this, "请输入收款银行", Toast.LENGTH_LONG).show();
                            return;
                        } else if (desireAccount.equals("")) {
                            Toast.makeText(this, "请输入收款账号", Toast.LENGTH_LONG).show();
                            return;
                        } else if (desireAccount.length() > 19) {
                            Toast.makeText(this, "请输入正确的收款账号", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                    // Submitter name and mobile are required in both payout modes.
                    if (requireMan.equals("")) {
                        Toast.makeText(this, "请输入姓名", Toast.LENGTH_LONG).show();
                        return;
                    } else if (requireMobile.equals("")) {
                        Toast.makeText(this, "请输入手机号吗", Toast.LENGTH_LONG).show();
                        return;
                    }

                    //提示车站领款对金额的要求
                    double sum = 0;
                    // BigDecimal rejects text that is not a number: "12a" gives the toast, while
                    // "1500" parses to 1500.0.
                    try {
                        sum = new BigDecimal(requireFee).doubleValue();
                    } catch (Exception e) {
                        Toast.makeText(this, "赔偿金额请输入数字", Toast.LENGTH_LONG).show();
                        return;
                    }

                    // Example: 1500 with station cash is refused, but 1000 exactly passes because
                    // the test is strictly greater.
                    if (sum > 1000 && transferInfoMode == 1) {
                        Toast.makeText(this, "您的要求提赔款额大于1000元，领款方式不可选择【车站领取现金】，请选择【银行转账支付】！", Toast.LENGTH_LONG).show();
                        return;
                    }

                    tbBusiWstpPcyqs.setRequireunit(requireUnit);
                    tbBusiWstpPcyqs.setLossnum(lossNum);
                    // requireFee has already parsed as a BigDecimal above.
                    tbBusiWstpPcyqs.setRequirefee(Double.valueOf(requireFee));
                    tbBusiWstpPcyqs.setRequireaddress(requireAddress);
                    // The bank fields are copied only for transfer, so a cash claim leaves them
                    // unset.
                    if (desireModeCashRb.isChecked()) {
                        tbBusiWstpPcyqs.setDesiremode("2");
                    } else if (desireModeTransferRb.isChecked()) {
                        tbBusiWstpPcyqs.setDesiremode("1");
                        tbBusiWstpPcyqs.setDesireunit(desireUnit);
                        tbBusiWstpPcyqs.setDesirebank(desireBank);
                        tbBusiWstpPcyqs.setDesireaccount(desireAccount);
                    }

                    tbBusiWstpPcyqs.setRequireman(requireMan);
                    tbBusiWstpPcyqs.setRequiremobile(requireMobile);

                    // The acceptance station is the text of the send or arrive field. If neither
                    // radio is checked, a toast stops the submit.
                    if (consignFzRb.isChecked()) {
                        tbBusiWstpPcyqs.setConsignstation(sendStationEt.getText().toString());
                    } else if (consignArriveRb.isChecked()) {
                        tbBusiWstpPcyqs.setConsignstation(arriveStationEt.getText().toString());
                    } else {
                        Toast.makeText(this, "请输选择受理站", Toast.LENGTH_LONG).show();
                        return;
                    }

                    // The whole claim goes to addPcyqs as one JSON string, serialized by Gson.
                    callWebService("https://hyfw.95306.cn/gateway/DzswD2D/DzswJYTS/services/WstpWebServiceForMobile", "addPcyqs", new String[]{jsonHelper.toJson(tbBusiWstpPcyqs)});

                }

                break;

            default:
                break;
        }
    }

    /**
     * 提交照片类型
     *
     * @param type
     */
    private void submitPhotoTitle(String type) {
        // pendingPhoto was set by savePhotoFile before this popup opened. The grid changes only in
        // the addPicinfo response.
        pendingPhoto.setPhototitle(type);
        callWebService("https://hyfw.95306.cn/gateway/DzswD2D/DzswJYTS/services/WstpWebServiceForMobile", "addPicinfo", new String[]{jsonHelper.toJson(pendingPhoto)});


        // Closes the type popup whatever the upload's outcome.
        togglePhotoTypePop();
    }

    /**
     * 操纵收缩展开布局
     *
     * @param layout
     * @param textView
     */
    private void toggleSectionLayout(RelativeLayout layout, TextView textView) {
        // isShown is false when the section is hidden. A hidden section is expanded, a shown one
        // collapsed, and label and icon follow.
        if (layout.isShown()) {
            layout.setVisibility(View.GONE);
            textView.setText("展开");
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.zhankai_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        } else {
            layout.setVisibility(View.VISIBLE);
            textView.setText("收起");
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.shouqi_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * 操作调出或取消选择照片的弹出框
     */
    private void togglePhotoPopup() {
        // The source popup opens at the bottom of the window, with submitBtn used only as the
        // anchor for the window token.
        if (photoPop.isShowing()) {
            photoPop.dismiss();
        } else {
            photoPop.showAtLocation(submitBtn, Gravity.BOTTOM, 0, 0);
        }
    }

    private void togglePhotoTypePop() {
        // The type popup opens centered. Both popups toggle, so a second call closes them.
        if (photoTypePop.isShowing()) {
            photoTypePop.dismiss();
        } else {
            photoTypePop.showAtLocation(submitBtn, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * 从图库选取照片
     */
    private void openGallery() {
        // Opens any app that returns openable images. The request code matches the gallery branch
        // of onActivityResult.
        Intent getAlbum = new Intent(Intent.ACTION_GET_CONTENT);
        getAlbum.addCategory(Intent.CATEGORY_OPENABLE);
        getAlbum.setType("image/*");
        getAlbum.putExtra("return-data", true);
        startActivityForResult(getAlbum, 0x0c82);
    }

    /**
     * 开始相机取景
     */
    private void openCamera() {
        // The size check counts the add cell as well when it is in the list.
        if (photos.size() > 10) {
            Toast.makeText(CompensateActivity.this, "最多只能上传10张照片", Toast.LENGTH_LONG).show();
            return;
        }
        // The camera is started only when external storage is mounted, because the photo is later
        // saved to tempDir there.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                if (!tempDir.exists())
                    tempDir.mkdirs();
                // No output Uri is given, so the camera app returns only a small Bitmap in the
                // "data" extra. The request code matches the camera branch.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, 0x0c81);

            } catch (ActivityNotFoundException anfe) {

                Toast.makeText(CompensateActivity.this, "没有找到储存目录", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(CompensateActivity.this, "没有储存卡", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * 把Bitmap压缩成PNG格式的字节数组
     *
     * @param bitmap
     * @return
     */
    public byte[] bitmapToPngBytes(Bitmap bitmap) {
        // PNG is lossless, so the quality value 100 has no effect. The output grows with the pixel
        // count.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }


    /**
     * 获取位图在内存里的大小，按系统版本选择计算方式
     *
     * @param bitmap
     */
    public int getBitmapByteCount(Bitmap bitmap) {
        // On KitKat and later, getAllocationByteCount includes any spare space of a reused buffer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return bitmap.getAllocationByteCount();// 更精准
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            return bitmap.getByteCount();
        }
        // Before API 12 the size is bytes per row times rows. Example: 160 x 120 in ARGB_8888
        // gives 640 x 120 = 76,800 bytes.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }


    /**
     * 获取要上传的图片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks return here without changing state.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;

        switch (requestCode) {
            // 处理从图库选取照片
            case 0x0c82:
                try {
                    Uri originalUri = data.getData();
                    ContentResolver resolver = getContentResolver();
                    // The previous bitmap is recycled before a new image is read, to free its
                    // pixels.
                    if (currentBitmap != null) currentBitmap.recycle();
                    InputStream is = resolver.openInputStream(originalUri);
                    try {
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        byte[] buffer = new byte[8192];
                        int len;
                        // Reads in 8 KB chunks and stops once more than 204,800 bytes are
                        // buffered. Example: a 300 KB file is rejected on the 26th full read, at
                        // 212,992 bytes.
                        while ((len = is.read(buffer)) != -1) {
                            bos.write(buffer, 0, len);
                            if (bos.size() > 102400 * 2) {
                                Toast.makeText(this, "照片尺寸太大", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }

                        // Only a file within the limit is decoded. If its bytes are not an image,
                        // decodeByteArray returns null.
                        byte[] imageBytes = bos.toByteArray();
                        currentBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                    } finally {
                        // The stream is closed in finally, so the early return for a too-large
                        // image also closes it.
                        is.close();
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "照片读取失败", Toast.LENGTH_SHORT).show();
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "照片读取失败", Toast.LENGTH_SHORT).show();
                    return;
                }

                savePhotoFile();
                break;
            // 处理开启相机拍摄到的照片
            case 0x0c81:
                // Camera results arrive as a Bitmap in the "data" extra, not as a file.
                currentBitmap = (Bitmap) data.getExtras().get("data");

                int caculateValue = getBitmapByteCount(currentBitmap);
                // For the camera, the limit of 204,800 bytes is applied to the decoded pixel size,
                // not to a file size.
                if (caculateValue > 102400 * 2) {
                    Toast.makeText(CompensateActivity.this, "照片尺寸太大", Toast.LENGTH_SHORT).show();
                    return;
                }

                savePhotoFile();
                break;
            default:
                break;
        }
    }


    /**
     * 把选取到的Bitmap以文件的形式保存到temp目录中，并生成待上传的照片对象
     */
    private void savePhotoFile() {
        try {
            // The temp file name is the current time in milliseconds plus ".jpg".
            long timestamp = System.currentTimeMillis();
            photoFile = new File(tempDir, timestamp + ".jpg");
            photoPath = photoFile.getAbsolutePath();

            FileOutputStream fos = new FileOutputStream(photoFile);
            try {
                // The image is written as JPEG at quality 100. The stream is closed in finally
                // even if compress throws.
                currentBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            currentBitmap = null;
            // Re-decoding from the saved file makes currentBitmap the version on disk. That bitmap
            // is later shown in the grid.
            currentBitmap = BitmapFactory.decodeFile(photoPath);
            byte[] bytes = bitmapToPngBytes(currentBitmap);
            // The upload carries PNG bytes as Base64, and NO_WRAP keeps the string on one line for
            // the JSON request.
            String image64 = Base64.encodeToString(bytes, Base64.NO_WRAP);

            /**
             * 创建照片相关对象
             */
            pendingPhoto = new PhotoInfoBean();
            pendingPhoto.setPhoto(image64);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String writeDate = sdf.format(new Date(System.currentTimeMillis()));
            pendingPhoto.setWritedate(writeDate);
            // picfilename calls currentTimeMillis again, so it can differ from the name of the
            // file on disk.
            pendingPhoto.setPicfilename(System.currentTimeMillis() + ".jpg");

            // accbasecode ties the attachment to the claim, in both modes.
            pendingPhoto.setAccbasecode(lpBean.getAccbasecode());

            // The upload waits for the user to choose a title in the type popup.
            togglePhotoTypePop();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(CompensateActivity.this, "照片保存失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * GridView照片列表的Adapter
     */
    public class PhotoAdapter extends BaseAdapter {

        /**
         * Binds PhotoInfoBean entries to cells: an add cell when isTp is true, otherwise the image
         * with its title and a delete icon.
         */
        private Context context;
        /**
         * The same list object the activity mutates, so callers must call notifyDataSetChanged
         * after each change.
         */
        private List<PhotoInfoBean> photos;

        public PhotoAdapter(Context context, List<PhotoInfoBean> photos) {
            this.photos = photos;
            this.context = context;
        }


        @Override
        public int getCount() {
            // The count includes the add cell when present.
            return photos.size();
        }

        @Override
        public Object getItem(int i) {
            return photos.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the id. No stable ids are provided.
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            PhotoViewHolder holder;
            // Recycled views reuse their holder, so findViewById runs only for new cells.
            if (view == null) {
                view = View.inflate(context, R.layout.photoinfo_item, null);
                holder = new PhotoViewHolder();
                holder.addPhotoText = (TextView) view.findViewById(R.id.add_photo_tv);
                holder.photoLayout = (RelativeLayout) view.findViewById(R.id.photo_rl);
                holder.photoImage = (ImageView) view.findViewById(R.id.photo_iv);
                holder.deleteImage = (ImageView) view.findViewById(R.id.delete_iv);
                holder.chooseTypeText = (TextView) view.findViewById(R.id.chooes_type_tv);
                view.setTag(holder);
            } else {
                holder = (PhotoViewHolder) view.getTag();
            }

            if (photos.get(position).isTp()) {
                holder.addPhotoText.setVisibility(View.VISIBLE);
                holder.photoLayout.setVisibility(View.GONE);
            } else {
                holder.addPhotoText.setVisibility(View.GONE);
                holder.photoLayout.setVisibility(View.VISIBLE);
                // Cells loaded from the server and new uploads both carry a Bitmap in the bean.
                holder.photoImage.setImageBitmap(photos.get(position).getBitmap());
                holder.chooseTypeText.setText(photos.get(position).getPhototitle());
            }

            // Listeners are set again on every bind, because a recycled view may now be at a
            // different position.
            holder.addPhotoText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stores the tapped cell's position. A successful addPicinfo removes the cell
                    // at this index before adding the new photo.
                    selectedPhotoIndex = position;
                    togglePhotoPopup();
                }
            });

            holder.deleteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stores the position that deletePicinfo uses for both photoCodes and photos.
                    selectedPhotoIndex = position;
                    showDeleteConfirm();
                }
            });

            // View-only: the last cell's add label becomes INVISIBLE, keeping its space, and
            // delete icons are hidden on every cell.
            if (isCheck) {
                if (position == photos.size() - 1)
                    holder.addPhotoText.setVisibility(View.INVISIBLE);
                holder.deleteImage.setVisibility(View.GONE);
            }


            return view;
        }

        /**
         * Caches the cell's child views in the view tag.
         */
        class PhotoViewHolder {
            TextView addPhotoText, chooseTypeText;
            RelativeLayout photoLayout;
            ImageView photoImage, deleteImage;
        }
    }

    /**
     * 动态计算GridView的高度
     *
     * @param gridView GridView
     */
    public void adjustGridHeight(GridView gridView) {

        // 获取GridView对应的Adapter
        ListAdapter listAdapter = gridView.getAdapter();
        // Does nothing before an adapter is set.
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;


        // Each cell is built and measured with an unspecified size. totalHeight ends up holding
        // the height of the last cell.
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, gridView);
            if (listItem == null) {
                return;
            }

            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight = listItem.getMeasuredHeight(); // 取子项的高度

        }


        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // Rows of three plus padding: up to 3 cells use 1 row +30, 4–6 use 2 rows +45, 7–9 use 3
        // rows +50, exactly 10 use 4 rows +70. Example: 5 cells of 100 px give 245.
        if (listAdapter.getCount() <= 3) {
            params.height = totalHeight + 30;
        } else if (listAdapter.getCount() > 3 & listAdapter.getCount() < 7) {
            params.height = ((totalHeight) * 2 + 45);
        } else if (listAdapter.getCount() > 6 & listAdapter.getCount() < 10) {
            params.height = ((totalHeight) * 3 + 50);
        } else if (listAdapter.getCount() == 10) {
            params.height = ((totalHeight) * 4 + 70);
        }
        // params.height最后得到整个GridView完整显示需要的高度
        gridView.setLayoutParams(params);
    }


    /**
     * 点击图片进行删除
     */
    public void showDeleteConfirm() {
        // 创建删除确认对话框
        AlertDialog isDelete = new AlertDialog.Builder(this)
                .setMessage("是否删除附件")
                // 设置确定按钮
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    // Only the confirm button sends a request. Cancel closes the dialog with no
                    // change.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sends the code at selectedPhotoIndex. The local lists change only when
                        // the response reports success.
                        callWebService("https://hyfw.95306.cn/gateway/DzswD2D/DzswJYTS/services/WstpWebServiceForMobile", "deletePicinfo", new String[]{photoCodes.get(selectedPhotoIndex)});
                    }
                })
                // 设置取消按钮,null表示什么都不做，直接关闭对话框
                .setNegativeButton("取消", null).show();
    }

    /**
     * Sends one call and handles its reply in a single callback that branches on the method name.
     * Every branch reads "success" as "1" for a positive result.
     */
    private void callWebService(String nameSpace, final String method, String[] params) {
        requestUtils.getDataFromServer(nameSpace, method, params, new RequestWebServiceUtils.ResponesInterface() {
            @Override
            public void ErrorListener(String error) {
            }

            @Override
            public void onResponse(String response) {
                // The first 8 characters of the reply are dropped, and the rest is parsed as JSON.
                response = response.substring(8, response.length());
                if (method.equals("getCzPersonInfoByFzhzzm")) {
                    JSONObject result;
                    try {
                        JSONObject object = new JSONObject(response);
                        String success = object.getString("success");
                        if (success.equals("1")) {
                            result = object.getJSONObject("result");
                            String stationName = result.getString("fzhzzm");
                            String consultPhone = result.getString("phone");
                            // Fax is optional. Its label and value are hidden when the result has
                            // no fax.
                            if (result.has("fax")) {
                                String consultFax = result.getString("fax");
                                faxTv.setText(consultFax);
                                faxTv.setVisibility(View.VISIBLE);
                                faxLabelTv.setVisibility(View.VISIBLE);
                            }else{
                                faxTv.setVisibility(View.GONE);
                                faxLabelTv.setVisibility(View.GONE);
                            }

                            // The station name and phone fill the acceptance info rows.
                            consignInfoLayout.setVisibility(View.VISIBLE);
                            consignStationTv.setText(stationName);
                            consultPhoneTv.setText(consultPhone);
                        } else
                            Toast.makeText(CompensateActivity.this, "请求错误", Toast.LENGTH_LONG).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(CompensateActivity.this, "数据解析失败", Toast.LENGTH_LONG).show();
                    }

                } else if (method.equals("addPcyqs")) {
                    String result;
                    boolean success;
                    try {
                        JSONObject object = new JSONObject(response);
                        String isSuccess = object.getString("success");
                        result = object.getString("result");
                        if (isSuccess.equals("1")) {
                            success = true;
                            // The result text and success flag are passed to MyUtils.commit, with
                            // a different title for success and failure.
                            MyUtils.commit(CompensateActivity.this, "赔偿要求书提交成功", result, success);
                        } else
                            MyUtils.commit(CompensateActivity.this, "赔偿要求书提交失败", result, false);
                    } catch (JSONException e) {
                        e.getStackTrace();
                        Toast.makeText(CompensateActivity.this, "数据解析失败", Toast.LENGTH_LONG).show();
                    }
                } else if (method.equals("addPicinfo")) {
                    String isSuccess;
                    String result;
                    String code;
                    try {
                        JSONObject object = new JSONObject(response);
                        isSuccess = object.getString("success");
                        result = object.getString("result");
                        if (isSuccess.equals("1")) {
                            // The uploaded photo becomes a normal cell with its bitmap and file
                            // path. The path lets a later delete remove the temp file.
                            pendingPhoto.setBitmap(currentBitmap);
                            pendingPhoto.setTp(false);
                            pendingPhoto.setPath(photoPath);
                            // Replaces the tapped add cell with the new photo at the end of the
                            // list.
                            photos.remove(selectedPhotoIndex);
                            photos.add(pendingPhoto);

                            PhotoInfoBean addPhotoInfoBean = new PhotoInfoBean();
                            addPhotoInfoBean.setTp(true);
                            // A new add cell is added only while there are fewer than 10 entries.
                            // Example: 9 photos plus the add cell, after an upload, give 10 photos
                            // and no add cell.
                            if (photos.size() < 10)
                                photos.add(addPhotoInfoBean);

                            photoAdapter.notifyDataSetChanged();
                            adjustGridHeight(photosGv);
                            // currentBitmap is cleared; pendingPhoto still references the image
                            // for the grid.
                            currentBitmap = null;
                            System.gc();

                            code = object.getString("code");
                            // The new code is appended to photoCodes.
                            photoCodes.add(code);

                            attachTipTv.setVisibility(View.GONE);
                        }

                        // The server's result text is shown whether the upload succeeded or not.
                        Toast.makeText(CompensateActivity.this, result, Toast.LENGTH_LONG).show();
                    } catch (JSONException e) {
                        Toast.makeText(CompensateActivity.this, "数据解析失败", Toast.LENGTH_LONG).show();
                    }
                } else if (method.equals("deletePicinfo")) {
                    try {
                        JSONObject object = new JSONObject(response);
                        String isSuccess = object.getString("success");
                        String result = object.getString("result");
                        if (isSuccess.equals("1")) {
                            // When the grid is full (last entry is not an add cell), an add cell
                            // is appended first, so the removal below leaves it at the end.
                            if (!photos.get(photos.size() - 1).isTp()) {
                                PhotoInfoBean addPhotoInfoBean = new PhotoInfoBean();
                                addPhotoInfoBean.setTp(true);
                                photos.add(addPhotoInfoBean);
                            }
                            // Removes the code at the same index used in the request.
                            photoCodes.remove(selectedPhotoIndex);

                            PhotoInfoBean photoInfoBean = photos.get(selectedPhotoIndex);
                            // Photos uploaded in this session have a temp file path, whose file is
                            // deleted too. Photos loaded from the server have no path.
                            if (photoInfoBean.getPath() != null) {
                                File file = new File(photoInfoBean.getPath());
                                file.delete();
                                photos.remove(selectedPhotoIndex);
                                photoAdapter.notifyDataSetChanged();
                                adjustGridHeight(photosGv);
                            } else {
                                photos.remove(selectedPhotoIndex);
                                photoAdapter.notifyDataSetChanged();
                                adjustGridHeight(photosGv);
                            }
                        }

                        Toast.makeText(CompensateActivity.this, result, Toast.LENGTH_LONG).show();
                    } catch (JSONException e) {
                        Toast.makeText(CompensateActivity.this, "数据解析失败", Toast.LENGTH_LONG).show();
                    }
                } else if (method.equals("getPicinfoList")) {
                    try {
                        JSONObject object = new JSONObject(response);
                        String isSuccess = object.getString("success");
                        if (isSuccess.equals("1")) {
                            // The server list replaces the initial add cell.
                            JSONArray result = object.getJSONArray("result");

                            /* 将默认的添加照片ImageView从照片List中移除  */
                            photos.remove(0);

                            // Each entry is decoded from Base64 into a Bitmap. Its code is
                            // appended to photoCodes in the server's order.
                            for (int i = 0; i < result.length(); i++) {
                                JSONObject jsonObject = result.getJSONObject(i);
                                String image64 = jsonObject.getString("photo");
                                byte[] bytes = Base64.decode(image64.getBytes(), Base64.NO_WRAP);
                                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

                                PhotoInfoBean photoInfoBean = new PhotoInfoBean();
                                photoInfoBean.setTp(false);
                                photoInfoBean.setBitmap(bitmap);
                                photoInfoBean.setPhototitle(jsonObject.getString("phototitle"));
                                photos.add(photoInfoBean);

                                photoCodes.add(jsonObject.getString("code"));
                            }

                            /* 再将默认的添加照片ImageView添加到照片List中  */
                            PhotoInfoBean addPhotoInfoBean = new PhotoInfoBean();
                            addPhotoInfoBean.setTp(true);
                            photos.add(addPhotoInfoBean);
                            photoAdapter.notifyDataSetChanged();
                            adjustGridHeight(photosGv);
                            System.gc();
                        } else {
                            // When listing fails, the server's message is shown in the attachment
                            // tip, and the initial add cell stays in place.
                            attachTipTv.setVisibility(View.VISIBLE);
                            attachTipTv.setText(object.getString("result"));
                        }
                        // View-only hides submit again once the list has been handled.
                        if (isCheck)
                            submitBtn.setVisibility(View.GONE);
                    } catch (JSONException e) {
                        Toast.makeText(CompensateActivity.this, "数据解析失败", Toast.LENGTH_LONG).show();
                    }
                } else if (method.equals("updatePcyqs")) {
                    String result;
                    boolean success;
                    try {
                        JSONObject object = new JSONObject(response);
                        String isSuccess = object.getString("success");
                        result = object.getString("result");
                        // Success goes through MyUtils.commit. Failure only shows the server text
                        // as a short toast.
                        if (isSuccess.equals("1")) {
                            success = true;
                            MyUtils.commit(CompensateActivity.this, "补充材料提交成功", result, success);
                        } else
                            Toast.makeText(CompensateActivity.this, result, Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        Toast.makeText(CompensateActivity.this, "数据解析失败", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

    }
}
