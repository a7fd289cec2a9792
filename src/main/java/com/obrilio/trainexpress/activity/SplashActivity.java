/*
 * Shows a fading splash screen, then takes the user through privacy consent, a storage permission
 * request, a server version check and an optional update before opening the main screen. Control
 * moves through chained callbacks: animation end, permission results, the web-service reply and
 * dialog buttons all lead to loadDataAndEnter. That method imports bundled JSON tables into the
 * local database on a worker thread and hands back to the main thread through handler. The "isRun"
 * preference stays false until that import has run, so the privacy dialog and the import repeat on
 * each launch until then.
 */
package com.obrilio.trainexpress.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.AppUtils;
import com.alibaba.fastjson.JSON;
import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.dao.CityDao;
import com.obrilio.trainexpress.dao.ProvinceDbManager;
import com.obrilio.trainexpress.region.RegionData;
import com.obrilio.trainexpress.region.WagonInfoTable;
import com.obrilio.trainexpress.region.WagonTypes;
import com.obrilio.trainexpress.domain.CheZhanBean;
import com.obrilio.trainexpress.domain.CzcxBean;
import com.obrilio.trainexpress.domain.PingMinBean;
import com.obrilio.trainexpress.domain.ProvenceAndCity;
import com.obrilio.trainexpress.domain.VersionBean;
import com.obrilio.trainexpress.domain.XianBean;
import com.obrilio.trainexpress.domain.ZdczBean;
import com.obrilio.trainexpress.utils.CommonDialog;
import com.obrilio.trainexpress.utils.DialogUtils;
import com.obrilio.trainexpress.utils.GetJsonDataUtil;
import com.obrilio.trainexpress.utils.MyUtils;
import com.obrilio.trainexpress.utils.RequestWebServiceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends Activity {
    /**
     * Endpoint passed to RequestWebServiceUtils on every version check, together with the method
     * name getAppNewVersion and a null property array.
     */
    private static final String SERVICE_URL = "http://freight-service.example/gateway/hywx/WeixinWS/services/WeixinWS";
    private TextView splashImage;
    /**
     * Fade-in whose end listener, not onCreate, starts the permission and version-check chain, so
     * nothing else happens until the fade completes.
     */
    private AlphaAnimation alphaA;
    /**
     * Holds the "isRun" flag that gates both the privacy dialog and the first-run import; editor
     * writes it from the import thread.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    /**
     * Receives every table parsed by the load and cache methods; it is created in onCreate before
     * any loader can run.
     */
    private CityDao dao = null;
    private DialogUtils dialogUtils;
    private RequestWebServiceUtils requestWebServiceUtils;
    /**
     * Download progress label, hidden until the user accepts an update.
     */
    private TextView percent;
    /**
     * APK that passed the signature check after download. It stays in a field so that the
     * permission result (request code 10011) and onActivityResult (10012) can retry the install
     * after the user grants install rights. It is null until a verified download succeeds.
     */
    private File apkFile;
    /**
     * Built on the thread that creates the activity, so the handler is bound to the main looper
     * and handleMessage runs there. The import thread signals it because dismissing the dialog and
     * starting an activity must happen on the UI thread. The message content is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dialogUtils.disMiss();
            enterMainActivity();
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        percent = (TextView) findViewById(R.id.percent);
        requestWebServiceUtils = new RequestWebServiceUtils(this);
        dao = new CityDao(this);
        dialogUtils = new DialogUtils(this);
        prefs = getSharedPreferences("dzsw", Context.MODE_PRIVATE);
        editor = prefs.edit();
        splashImage = (TextView) findViewById(R.id.image);
        // Opacity goes from 10% to 100% over 2000 ms.
        alphaA = new AlphaAnimation(0.1f, 1.0f);
        alphaA.setDuration(2000);
        alphaA.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {

            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                // On Android 6.0 and later, a missing storage permission is requested with code 1,
                // and onRequestPermissionsResult continues the chain. On older versions, or when
                // the permission is already granted, the version check starts at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //申请WRITE_EXTERNAL_STORAGE权限
                    if (ContextCompat.checkSelfPermission(SplashActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(SplashActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

                    } else {
                        checkAppVersion(SERVICE_URL, "getAppNewVersion", null);
                    }
                } else {
                    checkAppVersion(SERVICE_URL, "getAppNewVersion", null);

                }
            }
        });
        // First runs, and every run before an import has completed, stop at the consent dialog;
        // later launches go straight to the fade.
        if (!prefs.getBoolean("isRun", false)) {
            showPrivacyDialog();
        } else {
            splashImage.startAnimation(alphaA);
        }
    }

    /**
     * 展示个人信息保护协议
     */
    private void showPrivacyDialog() {
        // Accepting starts the fade and with it the rest of startup. Declining ends the process.
        // The two link callbacks open ProtocolActivity or PrivacyActivity on top and leave the
        // dialog open.
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle("示例货运个人信息保护指引")
                .setNegtive("放弃并退出").setPositive("继续使用")
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        splashImage.startAnimation(alphaA);
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                        System.exit(0);
                    }
                })
                .setOnClickProtocolListener(new CommonDialog.OnClickProtocolListener() {
                    @Override
                    public void onUserClick() {
                        Intent intent = new Intent(SplashActivity.this,
                                ProtocolActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onPrivacyClick() {
                        Intent intent = new Intent(SplashActivity.this,
                                PrivacyActivity.class);
                        startActivity(intent);
                    }
                })
                .show();
    }

    /**
     * 权限管理回调接口
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 is the storage request from the animation listener; both outcomes continue to the
        // version check, and a refusal only adds a toast. Code 10011 comes from tryInstallApk. If
        // it is granted, the stored apkFile is installed; otherwise the system screen for allowing
        // unknown-source installs for this package opens with code 10012, which onActivityResult
        // handles.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // grantResults can be empty when the request is interrupted, so the length is checked
            // before index 0 is read.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkAppVersion(SERVICE_URL, "getAppNewVersion", null);

            } else {
                checkAppVersion(SERVICE_URL, "getAppNewVersion", null);
                Toast.makeText(this, "您取消了授权", Toast.LENGTH_SHORT).show();

            }

        } else if (requestCode == 10011) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                installApk(apkFile, this);
            } else {
                //权限被拒绝
                Uri packageURI = Uri.parse("package:" + this.getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                startActivityForResult(intent, 10012);
            }
        }

    }

    /**
     * 加载数据并进入主页面
     */
    private void loadDataAndEnter() {
        // If an earlier launch finished the import, the main screen opens at once. Otherwise the
        // progress dialog is shown and the assets are parsed off the main thread, because reading
        // every file would block the UI.
        if (prefs.getBoolean("isRun", false)) {

            enterMainActivity();
        } else {
            dialogUtils.show();

            new Thread(new Runnable() {

                public void run() {
                    // Each loader catches its own exceptions, so one bad source leaves its table
                    // short without stopping the others, and isRun is still set afterwards.
                    loadShengData();
                    loadShiData();
                    loadXianData();
                    loadCzcxData();
                    loadCzcxCodes();
                    loadPingMinData();
                    loadProvinceCity();
                    //缓存车站数据
                    GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
                    String zdczaJson = getJsonDataUtil.getJson(SplashActivity.this, "zdcza.json");
                    cacheStations(zdczaJson);
                    cacheRoutes(zdczaJson);
                    String zdczbJson = getJsonDataUtil.getJson(SplashActivity.this, "zdczb.json");
                    cacheStations(zdczbJson);
                    cacheRoutes(zdczbJson);
                    String zdczcJson = getJsonDataUtil.getJson(SplashActivity.this, "zdczc.json");
                    cacheStations(zdczcJson);
                    cacheRoutes(zdczcJson);
                    String zdczdJson = getJsonDataUtil.getJson(SplashActivity.this, "zdczd.json");
                    cacheStations(zdczdJson);
                    cacheRoutes(zdczdJson);
                    String zdczeJson = getJsonDataUtil.getJson(SplashActivity.this, "zdcze.json");
                    cacheStations(zdczeJson);
                    cacheRoutes(zdczeJson);
                    String chezhanaJson = getJsonDataUtil.getJson(SplashActivity.this, "chezhana.json");
                    cacheStations(chezhanaJson);
                    String chezhanbJson = getJsonDataUtil.getJson(SplashActivity.this, "chezhanb.json");
                    cacheStations(chezhanbJson);
                    String chezhancJson = getJsonDataUtil.getJson(SplashActivity.this, "chezhanc.json");
                    cacheStations(chezhancJson);
                    String chezhandJson = getJsonDataUtil.getJson(SplashActivity.this, "chezhand.json");
                    cacheStations(chezhandJson);
                    String chezhaneJson = getJsonDataUtil.getJson(SplashActivity.this, "chezhane.json");
                    cacheStations(chezhaneJson);

                    // Written only after every loader has run. commit writes synchronously, which
                    // is acceptable on this worker thread. From the next launch on, the privacy
                    // dialog and this import are both skipped.
                    editor.putBoolean("isRun", true);
                    editor.commit();
                    handler.sendEmptyMessage(0);
                }

            }).start();

        }
    }

    /**
     * Finishing the splash keeps Back on the main screen from returning here;
     * overridePendingTransition has to follow startActivity and finish to replace the default
     * transition.
     */
    private void enterMainActivity() {
        Intent enter = new Intent(SplashActivity.this, MainActivityNew.class);
        startActivity(enter);
        finish();
        overridePendingTransition(R.anim.in_from_dowon, R.anim.out_to_top);
    }

    /**
     * Copies DM, PMHZ and PYM from each wlfwinfolist entry of pinming.json into PingMinBean
     * objects. A missing key throws before the insert, so insertPingMinEntries receives either the
     * whole list or nothing.
     */
    private void loadPingMinData() {
        try {
            GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
            String data = getJsonDataUtil.getJson(this, "pinming.json");
            JSONObject object1 = new JSONObject(data);
            JSONArray array1 = object1.getJSONArray("wlfwinfolist");
            List<PingMinBean> PingMinlist = new ArrayList<PingMinBean>();
            PingMinBean bean1 = null;
            for (int i = 0; i < array1.length(); i++) {
                JSONObject object2 = array1.getJSONObject(i);
                bean1 = new PingMinBean();
                bean1.setDM(object2.getString("DM"));
                bean1.setPMHZ(object2.getString("PMHZ"));
                bean1.setPYM(object2.getString("PYM"));
                PingMinlist.add(bean1);
            }

            dao.insertPingMinEntries(PingMinlist);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern for xian.txt, read directly from assets: each entry keeps DM, QC, PROVDM and
     * CITYDM before insertDistricts.
     */
    private void loadXianData() {
        try {
            String data = MyUtils.inputStream2String(getAssets().open("xian.txt"));
            JSONObject object = new JSONObject(data);
            JSONArray array = object.getJSONArray("wlfwinfolist");
            List<XianBean> Xianlist = new ArrayList<XianBean>();
            XianBean bean1 = null;
            for (int i = 0; i < array.length(); i++) {
                JSONObject object1 = array.getJSONObject(i);
                bean1 = new XianBean();
                bean1.setQC(object1.getString("QC"));
                bean1.setDM(object1.getString("DM"));
                bean1.setPROVDM(object1.getString("PROVDM"));
                bean1.setCITYDM(object1.getString("CITYDM"));
                Xianlist.add(bean1);
            }
            dao.insertDistricts(Xianlist);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * shi.txt reuses XianBean but fills only DM, QC and PROVDM, so CITYDM stays unset in these
     * beans.
     */
    private void loadShiData() {
        try {
            String data = MyUtils.inputStream2String(getAssets().open("shi.txt"));
            JSONObject object = new JSONObject(data);
            JSONArray array = object.getJSONArray("wlfwinfolist");
            List<XianBean> list = new ArrayList<XianBean>();
            XianBean bean = null;
            for (int i = 0; i < array.length(); i++) {
                bean = new XianBean();
                JSONObject object1 = array.getJSONObject(i);
                bean.setDM(object1.getString("DM"));
                bean.setQC(object1.getString("QC"));
                bean.setPROVDM(object1.getString("PROVDM"));
                list.add(bean);
            }
            dao.insertCities(list);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * sheng.txt entries carry only DM and QC and go to insertProvinces.
     */
    private void loadShengData() {
        try {
            String data = MyUtils.inputStream2String(getAssets().open("sheng.txt"));
            JSONObject object = new JSONObject(data);
            JSONArray array = object.getJSONArray("wlfwinfolist");
            List<XianBean> list = new ArrayList<XianBean>();
            XianBean bean = null;
            for (int i = 0; i < array.length(); i++) {
                bean = new XianBean();
                JSONObject object1 = array.getJSONObject(i);
                bean.setDM(object1.getString("DM"));
                bean.setQC(object1.getString("QC"));
                list.add(bean);
            }
            dao.insertProvinces(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The source is the wagonTypesJson field of WagonTypes rather than an asset; entries are
     * reduced to DM and QC and stored through insertStations.
     */
    private void loadCzcxData() {
        try {
            WagonTypes wagonTypes = new WagonTypes();
            String res = wagonTypes.wagonTypesJson;
            JSONObject object = new JSONObject(res);
            JSONArray array = object.getJSONArray("wlfwinfolist");
            List<CzcxBean> czcxList = new ArrayList<CzcxBean>();
            CzcxBean bean = null;
            for (int i = 0; i < array.length(); i++) {
                bean = new CzcxBean();
                JSONObject object1 = array.getJSONObject(i);
                String dm = object1.getString("DM");
                String qc = object1.getString("QC");
                bean.setDM(dm);
                bean.setQC(qc);
                czcxList.add(bean);
            }
            dao.insertStations(czcxList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps only the DM of each entry in WagonInfoTable's wagonInfoJson and stores the list
     * through insertTrainCodes.
     */
    private void loadCzcxCodes() {
        try {
            WagonInfoTable wagonInfo = new WagonInfoTable();
            String res = wagonInfo.wagonInfoJson;
            JSONObject object = new JSONObject(res);
            JSONArray array = object.getJSONArray("wlfwinfolist");
            List<CzcxBean> ziMuCodeList = new ArrayList<CzcxBean>();
            CzcxBean bean = null;
            for (int i = 0; i < array.length(); i++) {
                bean = new CzcxBean();
                JSONObject object1 = array.getJSONObject(i);
                String dm = object1.getString("DM");
                bean.setDM(dm);
                ziMuCodeList.add(bean);
            }
            dao.insertTrainCodes(ziMuCodeList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Puts each entry's HZZM, TMISM, DBM and PYM into a CheZhanBean. Malformed text or a missing
     * key throws before the insert and is caught here, so that file adds no stations.
     */
    private void cacheStations(String s) {
        try {
            JSONObject object = new JSONObject(s);
            JSONArray array = object.getJSONArray("wlfwinfolist");
            CheZhanBean bean = null;
            List<CheZhanBean> CheZhanlista = new ArrayList<CheZhanBean>();
            for (int i = 0; i < array.length(); i++) {
                bean = new CheZhanBean();
                JSONObject object1 = array.getJSONObject(i);
                bean.setHZZM(object1.getString("HZZM"));
                bean.setTMISM(object1.getString("TMISM"));
                bean.setDBM(object1.getString("DBM"));
                bean.setPYM(object1.getString("PYM"));
                CheZhanlista.add(bean);
            }
            dao.insertTrainStations(CheZhanlista);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The zdcz files also fill table zdcz, which the route auto-fill of the shipment forms reads.
     */
    private void cacheRoutes(String s) {
        // Reparses the same zdcz text that cacheStations read. Each entry keeps the four station
        // fields plus LJDM, LJQC, LJJC and the PROV, CITY and DISTRICT DM/QC pairs, 13 keys in
        // all. One missing key throws before insertRoutes, so the file then adds no routes,
        // although its stations are already stored.
        try {
            JSONArray array = new JSONObject(s).getJSONArray("wlfwinfolist");
            List<ZdczBean> routes = new ArrayList<ZdczBean>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject object1 = array.getJSONObject(i);
                ZdczBean bean = new ZdczBean();
                bean.setHZZM(object1.getString("HZZM"));
                bean.setTMISM(object1.getString("TMISM"));
                bean.setDBM(object1.getString("DBM"));
                bean.setPYM(object1.getString("PYM"));
                bean.setLJDM(object1.getString("LJDM"));
                bean.setLJQC(object1.getString("LJQC"));
                bean.setLJJC(object1.getString("LJJC"));
                bean.setPROVDM(object1.getString("PROVDM"));
                bean.setPROVQC(object1.getString("PROVQC"));
                bean.setCITYDM(object1.getString("CITYDM"));
                bean.setCITYQC(object1.getString("CITYQC"));
                bean.setDISTRICTDM(object1.getString("DISTRICTDM"));
                bean.setDISTRICTQC(object1.getString("DISTRICTQC"));
                routes.add(bean);
            }
            dao.insertRoutes(routes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 城市信息缓存
     */
    private void loadProvinceCity() {
        // Continues only when success reads as the string "true". shengshilist is turned back into
        // text so fastjson can bind it to ProvenceAndCity objects. A null or empty result skips
        // the insert, and rows go through ProvinceDbManager.getInstance rather than dao.
        try {
            RegionData regionData = new RegionData();
            String response = regionData.cityListJson;
            JSONObject object = new JSONObject(response);
            String suc = object.getString("success");
            if ("true".equals(suc)) {
                String shengshilist = object.getJSONArray("shengshilist").toString();
                ArrayList<ProvenceAndCity> provenceAndCitylist = (ArrayList<ProvenceAndCity>) JSON.parseArray(shengshilist, ProvenceAndCity.class);
                if (provenceAndCitylist != null && provenceAndCitylist.size() > 0) {
                    ProvinceDbManager.getInstance(this).insertProvinceCities(provenceAndCitylist);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 提供Url和方法返回提示消息
     */
    private void checkAppVersion(String url, String methodName, String[] property) {

        requestWebServiceUtils.getDataFromServer(url, methodName, property, new RequestWebServiceUtils.ResponesInterface() {
            @Override
            public void onResponse(String string) {
                // The first eight characters of the reply are dropped before the rest is parsed as
                // JSON.
                String jsonstr = string.substring(8);
                JSONObject object = null;

                try {
                    object = new JSONObject(jsonstr);
                    Object code = object.get("success");
                    // Only a success value equal to the string "1" passes; any other value,
                    // including a numeric 1, shows the failure toast. The toast, a JSON error, an
                    // empty list, "later", cancelling the prompt and a failed or rejected download
                    // all end in loadDataAndEnter.
                    if ("1".equals(code)) {
                        JSONArray array1 = object.getJSONArray("wlfwinfolist");
                        final List<VersionBean> list = new ArrayList<VersionBean>();
                        for (int i = 0; i < array1.length(); i++) {
                            JSONObject object2 = array1.getJSONObject(i);
                            VersionBean bean = new VersionBean();
                            bean.setAPPVERSION(object2.getString("APPVERSION"));
                            bean.setPATH(object2.getString("PATH"));
                            bean.setDESCRIBLE(object2.getString("DESCRIBLE"));
                            list.add(bean);
                        }
                        if (list.size() > 0) {
                            // Only the first entry matters, and it is compared with the installed
                            // version name by exact string equality. So installed "2.1" against
                            // server "2.0" still offers an update.
                            if (AppUtils.getAppVersionName().equals(list.get(0).getAPPVERSION())) {
                                loadDataAndEnter();
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(
                                        SplashActivity.this);
                                builder.setTitle("更新提醒:");

                                builder.setMessage(list.get(0).getDESCRIBLE());
                                builder.setPositiveButton("立刻升级",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(
                                                    DialogInterface dialog,
                                                    int which) {
                                                FinalHttp finalHttp = new FinalHttp();
                                                // The file is saved as temp.apk in the external
                                                // storage root, a write that depends on the storage
                                                // permission requested with code 1.
                                                File file = new File(Environment.getExternalStorageDirectory(), "temp.apk");
                                                percent.setVisibility(View.VISIBLE);
                                                finalHttp.download(list.get(0).getPATH(), file.getAbsolutePath(), new AjaxCallBack<File>() {
                                                    @Override
                                                    public void onLoading(long count, long current) {
                                                        // Multiplying in long before narrowing avoids
                                                        // overflow: count 2,000,000 and current 500,000 give
                                                        // 50,000,000 / 2,000,000 = 50.
                                                        int progress = (int) (current * 100 / count);
                                                        percent.setText("下载进度:" + progress + "%");
                                                        super.onLoading(count, current);
                                                    }

                                                    @Override
                                                    public void onSuccess(File file) {
                                                        // The download is installed only when its package
                                                        // name matches this app and its signing certificates
                                                        // equal the installed ones. Otherwise the file is
                                                        // deleted and startup continues without the update.
                                                        // apkFile is set only on the verified path.
                                                        if (isSignedLikeThisApp(file, SplashActivity.this)) {
                                                            Toast.makeText(getApplicationContext(), "下载成功,替换安装", Toast.LENGTH_SHORT).show();
                                                            apkFile = file;
                                                            tryInstallApk(apkFile, SplashActivity.this);
                                                        } else {
                                                            if (file != null) {
                                                                file.delete();
                                                            }
                                                            Toast.makeText(getApplicationContext(), "安装包校验失败", Toast.LENGTH_SHORT).show();
                                                            loadDataAndEnter();
                                                        }
                                                        super.onSuccess(file);
                                                    }

                                                    @Override
                                                    public void onFailure(Throwable t, int errorNo, String strMsg) {
                                                        // A failed download is logged and startup continues
                                                        // with the current version.
                                                        t.printStackTrace();
                                                        super.onFailure(t, errorNo, strMsg);
                                                        loadDataAndEnter();
                                                    }
                                                });
                                            }
                                        });
                                // Both "later" and cancelling the dialog, for example with Back,
                                // continue startup, so neither leaves the user on the splash.
                                builder.setNegativeButton("下次再说",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(
                                                    DialogInterface dialog,
                                                    int which) {
                                                loadDataAndEnter();
                                            }
                                        });
                                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                        loadDataAndEnter();
                                    }
                                });
                                builder.show();
                            }
                        } else {
                            loadDataAndEnter();
                        }
                    } else {
                        Toast.makeText(SplashActivity.this, "获取版本失败", Toast.LENGTH_SHORT).show();
                        loadDataAndEnter();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    loadDataAndEnter();
                }

            }

            @Override
            public void ErrorListener(String string) {
                // Network or service errors only show a toast; startup still proceeds on local
                // data.
                Toast.makeText(SplashActivity.this, "请连接您的网络", Toast.LENGTH_LONG).show();
                loadDataAndEnter();
            }
        });
    }

    /**
     * 安装指定的Apk
     *
     * @param apkFile;
     * @param context;
     */
    public static void installApk(File apkFile, Context context) {
        // The signature is checked again because this method is also reached from the permission
        // and settings callbacks. A null or missing apkFile fails the check, so nothing is
        // launched.
        if (!isSignedLikeThisApp(apkFile, context)) {
            return;
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // NEW_TASK lets a context that is not an activity start the installer.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //隐式启动
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
            // From Android 7.0, the APK is shared as a content URI from FileProvider under the
            // authority packageName + ".FileProvider", with a URI grant. getUriForFile throws if
            // no provider with that authority covers the temp.apk location. Older versions pass a
            // plain file URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            //provider authorities
            Uri apkUri = FileProvider.getUriForFile(context.getApplicationContext(), context.getApplicationContext().getPackageName() + ".FileProvider", apkFile);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    /**
     * Returns true only when the path is a regular file, the package manager can read it as an
     * archive with signatures, its package name equals this app's, and its signature set equals
     * the installed app's. Sets ignore order and repeats: installed {A} matches archive {A}, but
     * not {B} or {A, B}. Any other case, including this app's own info not being found, gives
     * false.
     */
    private static boolean isSignedLikeThisApp(File apkFile, Context context) {
        if (apkFile == null || !apkFile.isFile()) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 10012 returns from the unknown-sources settings screen. The result code is ignored
        // and tryInstallApk checks again, so the install proceeds if the user allowed it and the
        // permission request repeats if not.
        if (requestCode == 10012) {
            tryInstallApk(apkFile, SplashActivity.this);
        }
    }

    /**
     * 按返回键时弹出退出提示框
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only Back is intercepted, to confirm before quitting; every key returns false without
        // calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
        }
        return false;
    }
     /**
      * From Android 8.0, installing an APK needs the per-app unknown-sources permission, reported
      * by canRequestPackageInstalls. When it is missing, a request goes out with code 10011, whose
      * result handler falls back to the settings screen. Older versions install directly.
      */
     private void tryInstallApk(File apkFile,Context context){
         //判读版本是否在8.0以上
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
             boolean haveInstallPermission = getPackageManager().canRequestPackageInstalls();

             if (haveInstallPermission) {
                 installApk(apkFile, context);
             } else {
                 //请求安装未知应用来源的权限
                 ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, 10011);
             }
         } else {
             installApk(apkFile, context);
         }
     }
    /**
     * 展示退出提示框
     */
    private void showExitDialog(){
        // Cancel only closes the dialog; confirming kills this app's process outright instead of
        // just finishing the splash.
        new AlertDialog.Builder(this)
                .setTitle("提示：")
                .setMessage("您确定要退出吗？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                        finish();
                    }
                })
                .show();
    }
}
