/*
 * Looks up one freight record by its demand number, departure station, arrival station and goods
 * category, and shows it in one of two result panels chosen by the "type" intent extra. Typing in
 * a station or goods field sends a remote search, and the matches appear in a dropdown popup.
 * Picking a match stores its name and code in the selected* fields. Focus listeners wipe any typed
 * text that does not equal the picked name, so normally only picked values survive. The submit
 * button checks that all four fields hold text, sends the picked codes as JSON, and fills the
 * panel from the first record returned.
 */
package com.obrilio.trainexpress.activity.hpdzh;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.activity.ServerUrls;
import com.obrilio.trainexpress.adapter.PinMinAdapter;
import com.obrilio.trainexpress.domain.PingMinBean;
import com.obrilio.trainexpress.domain.hpdzh.LhResult;
import com.obrilio.trainexpress.domain.hpdzh.LhSubmit;
import com.obrilio.trainexpress.utils.ConstansMethodName;
import com.obrilio.trainexpress.utils.RequestWebServiceUtils;
import com.obrilio.trainexpress.utils.RequestWebServiceUtils1;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LhxxcxActivity extends Activity implements View.OnClickListener{
    /**
     * Intent extra, expected to be "1" or "2". It picks the title, the remote method and the
     * result panel; any other value leaves the title unset and makes submit send nothing.
     */
    private String type;
    private RequestWebServiceUtils serviceUtils;
    private RequestWebServiceUtils1 serviceUtils1;
    private Gson gson;
    private TextView titleTextView;
    private EditText fzEditText;
    private EditText dzEditText;
    private EditText goodsNameEditText;
    private Button submitButton;
    private EditText xqhEditText;
    /**
     * One popup and one list serve both station fields, and activeSearchEditText records which
     * field currently owns them.
     */
    private PopupWindow dzPopup;
    private ListView dzListView;
    private PopupWindow goodsPopup;
    private ListView goodsListView;
    /**
     * Display names of the last picked matches; each focus listener keeps its field's text only
     * while the text equals this name.
     */
    private String selectedFzName;
    private String selectedDzName;
    private String selectedGoodsName;
    /**
     * Codes of the picked matches that go into the query. selectedFzDbm is stored on a departure
     * pick but is never sent.
     */
    private String selectedFzTmism;
    private String selectedDzTmism;
    private String selectedPmDm;
    private String selectedFzDbm;
    /**
     * Token of the latest search: a random integer from 0 to 9999 turned into a string, so 0.42317
     * gives "4231". Station and goods searches share it, so starting either kind makes any pending
     * reply of the other kind fail the token match and be ignored.
     */
    private String requestCode;
    private ScrollView normalResultScroll;
    private TextView xqhTextView;
    private TextView jbrTextView;
    private TextView sjhTextView;
    private TextView fzTextView;
    private TextView dzTextView;
    private TextView pmTextView;
    private TextView xcddTextView;
    private TextView xcwcsjTextView;
    /**
     * Match lists from the latest station and goods searches. Each reply builds a new list, and
     * the text watchers only clear whichever list is current.
     */
    private List<PingMinBean> dzStations;
    private List<PingMinBean> goodsItems;
    /**
     * Station field that last opened the shared popup; it is null when no field owns the popup.
     */
    private EditText activeSearchEditText;
    private ScrollView jinResultScroll;
    private TextView jinXqhTextView;
    private TextView jinDzTextView;
    private TextView jinPmTextView;
    private TextView jinZcddTextView;
    private TextView jhsjTextView;
    private TextView hqhwTextView;
    private TextView hwzlTextView;
    private TextView hwjsTextView;
    private TextView jhjbrTextView;
    private TextView jinSjhTextView;
    private TextView jinFzTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lhxxcx_layout);
        type = getIntent().getStringExtra("type");
        // initViews must run before bindListeners, because the listeners attach to the fields it
        // looks up. initViews also calls type.equals, so the launching intent must carry the
        // "type" extra.
        initViews();
        bindListeners();
        // Building the popups after the listeners is fine, because the listeners only fire on
        // later user input.
        initDzPopup();
        initGoodsPopup();
    }

    private void initDzPopup() {
        View view1 = getLayoutInflater().inflate(R.layout.popup, null);
        dzListView = (ListView) view1.findViewById(R.id.lv);
        // The popup is 400 by 600 pixels, and queryStation sets its width back to 400 each time it
        // opens.
        dzPopup = new PopupWindow(view1, 400, 600);
        dzPopup.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        dzPopup.update();
    }

    private void initGoodsPopup() {
        View view1 = getLayoutInflater().inflate(R.layout.popup, null);
        goodsListView = (ListView) view1.findViewById(R.id.lv);
        // The popup is 400 by 400 pixels, and queryGoods widens it to 900 before each showing.
        goodsPopup = new PopupWindow(view1, 400, 400);
        goodsPopup.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        goodsPopup.update();
    }

    private void bindListeners() {
        dzEditText.addTextChangedListener(new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count){
                // Each keystroke empties the current station list before the next search fills a
                // new one.
                if (dzStations != null){
                    dzStations.clear();
                }
                // If the shared popup is open for the departure field, that field is wiped and the
                // popup closed so the dropdown moves here. The wipe re-runs the departure watcher
                // with empty text, which only dismisses the popup.
                if (dzPopup != null && dzPopup.isShowing()){
                    if (activeSearchEditText != dzEditText){
                        activeSearchEditText.setText("");
                        dzPopup.dismiss();
                        activeSearchEditText = null;
                    }
                }
                queryStation(s, dzPopup, dzEditText, dzListView, "dz");
            }
            @Override
            public void afterTextChanged(Editable s){}
        });
        dzEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On leaving the field, text is kept only when a name was picked and the text
                // still equals it; otherwise the field is cleared and the code emptied. For
                // example, picking a station and then adding one character clears both.
                if (!hasFocus){
                    if (selectedDzName != null){
                        if (!dzEditText.getText().toString().equals(selectedDzName)){
                            dzEditText.setText("");
                            // selectedDzName is reset too, so retyping a previously picked name
                            // by hand is not kept without its code.
                            selectedDzName = null;
                            selectedDzTmism = "";
                        }
                    }else {
                        // Nothing has been picked yet, so any hand-typed text is dropped.
                        dzEditText.setText("");
                        selectedDzTmism = "";
                    }
                }
            }
        });
        fzEditText.addTextChangedListener(new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count){
                // Mirrors the arrival watcher, using the same station list and popup but with the
                // owner test reversed.
                if (dzStations != null){
                    dzStations.clear();
                }
                if (dzPopup != null && dzPopup.isShowing()){
                    if (activeSearchEditText != fzEditText){
                        activeSearchEditText.setText("");
                        dzPopup.dismiss();
                        activeSearchEditText = null;
                    }
                }
                queryStation(s, dzPopup, fzEditText, dzListView, "fz");
            }
            @Override
            public void afterTextChanged(Editable s){}
        });
        fzEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Same rule as the arrival field, applied to the departure name and code.
                // selectedFzDbm keeps whatever the last pick set.
                if (!hasFocus){
                    if (selectedFzName != null){
                        if (!fzEditText.getText().toString().equals(selectedFzName)){
                            fzEditText.setText("");
                            selectedFzName = null;
                            selectedFzTmism = "";
                        }
                    }else {
                        fzEditText.setText("");
                        selectedFzTmism = "";
                    }
                }
            }
        });
        goodsNameEditText.addTextChangedListener(new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count){
                // There is no owner check here, because the goods field has its own popup and
                // list.
                if (goodsItems != null){
                    goodsItems.clear();
                }
                queryGoods(goodsNameEditText, s.toString());
            }
            @Override
            public void afterTextChanged(Editable s){}
        });
        goodsNameEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only the text is cleared here. selectedGoodsName and selectedPmDm keep the last
                // pick, so typing that exact name again by hand is kept and submits the earlier
                // code.
                if (!hasFocus){
                    if (selectedGoodsName != null){
                        if (!goodsNameEditText.getText().toString().equals(selectedGoodsName)){
                            goodsNameEditText.setText("");
                        }
                    }else {
                        goodsNameEditText.setText("");
                    }
                }
            }
        });
    }

    private void queryGoods(final EditText editText, String s) {
        // Empty text, such as after a focus listener clears the field, only closes the popup and
        // sends no request.
        if (s.equals("")){
            goodsPopup.dismiss();
        }else {
            goodsPopup.setWidth(900);
            // The popup opens 20 pixels below the field before the reply arrives, still showing
            // whatever adapter the list last had.
            goodsPopup.showAsDropDown(editText, 0, 20);
            requestCode = (int)(10000*Math.random()) + "";
            String[] params = {s, requestCode};
            // The query text and token are sent as the two parameters; the reply must echo the
            // token in "code" for its matches to be shown.
            requestGoods("http://freight.example/Hywsyyt/services/YfcxWebService", ConstansMethodName.queryPm, params, goodsPopup, goodsListView);
            // Each keystroke installs a new listener, replacing the previous one and capturing the
            // field passed in.
            goodsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    PingMinBean item = (PingMinBean) parent.getItemAtPosition(position);
                    // setText fires the goods watcher, which reopens the popup and searches for
                    // the chosen name. The dismiss that follows hides the popup again, so the late
                    // reply only refills a hidden list.
                    editText.setText(item.getPMHZ());
                    selectedGoodsName = item.getPMHZ();
                    selectedPmDm = item.getDM();
                    goodsPopup.dismiss();
                }
            });
        }
    }

    private void initViews() {
        // serviceUtils1 serves the search dropdowns, and serviceUtils serves the final query.
        serviceUtils1 = new RequestWebServiceUtils1(LhxxcxActivity.this);
        serviceUtils = new RequestWebServiceUtils(LhxxcxActivity.this);
        gson = new Gson();
        titleTextView = (TextView) findViewById(R.id.ywbl_title_tv);
        TextView fz_star = (TextView) findViewById(R.id.fz_star);
        TextView dz_star = (TextView) findViewById(R.id.dz_star);
        xqhEditText = (EditText) findViewById(R.id.xqh_et);
        // Each type value sets its own title; the layout's titles are otherwise left untouched.
        if (type.equals("1")) {
            titleTextView.setText("领货信息查询");
        } else if (type.equals("2")) {
            titleTextView.setText("进货信息查询");
        }
        fzEditText = (EditText) findViewById(R.id.fz_et);
        dzEditText = (EditText) findViewById(R.id.dz_et);
        goodsNameEditText = (EditText) findViewById(R.id.hwmc_et);
        submitButton = (Button) findViewById(R.id.submit_bt);
        // Result panel for type "1"; requestSubmit makes it visible.
        normalResultScroll = (ScrollView) findViewById(R.id.result);
        xqhTextView = (TextView) findViewById(R.id.xqh_tv);
        jbrTextView = (TextView) findViewById(R.id.jbr_tv);
        sjhTextView = (TextView) findViewById(R.id.sjh_tv);
        fzTextView = (TextView) findViewById(R.id.fz_tv);
        dzTextView = (TextView) findViewById(R.id.dz_tv);
        pmTextView = (TextView) findViewById(R.id.pm_tv);
        xcddTextView = (TextView) findViewById(R.id.xcdd_tv);
        xcwcsjTextView = (TextView) findViewById(R.id.xcwcsj_tv);
        submitButton.setOnClickListener(this);
        // Result panel for type "2"; requestSubmit makes it visible.
        jinResultScroll = (ScrollView) findViewById(R.id.jinresult);
        jinXqhTextView = (TextView) findViewById(R.id.jinxqh_tv);
        jinDzTextView = (TextView) findViewById(R.id.jindz_tv);
        jinPmTextView = (TextView) findViewById(R.id.jinpm_tv);
        jinZcddTextView = (TextView) findViewById(R.id.jinzcdd_tv);
        jhsjTextView = (TextView) findViewById(R.id.jhsj_tv);
        hqhwTextView = (TextView) findViewById(R.id.hqhw_tv);
        hwzlTextView = (TextView) findViewById(R.id.hwzl_tv);
        hwjsTextView = (TextView) findViewById(R.id.hwjs_tv);
        jhjbrTextView = (TextView) findViewById(R.id.jhjbr_tv);
        jinSjhTextView = (TextView) findViewById(R.id.jinsjh_tv);
        jinFzTextView = (TextView) findViewById(R.id.jinfz_tv);
    }

    /**
     * The type parameter here is "fz" or "dz" and hides the field holding the intent extra.
     */
    private void queryStation(final CharSequence s, final PopupWindow pop, final EditText editText, final ListView listView, final String type) {
        if (s.toString().equals("")){
            pop.dismiss();
        }else {
            // The owner is set before the popup shows, so the other station watcher can tell the
            // popup belongs to this field.
            activeSearchEditText = editText;
            // Width is set on dzPopup directly; both callers pass that same popup as pop.
            dzPopup.setWidth(400);
            pop.showAsDropDown(editText, 0, 20);
            requestCode = (int)(10000*Math.random()) + "";
            String[] params = {s.toString(), requestCode};
            requestStations("http://freight.example/gateway/hywx/WeixinWS/services/WeixinWS","getAllFz", params, pop, listView);
            // The listener goes on dzListView, which both callers also pass as listView.
            dzListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    PingMinBean item = (PingMinBean) parent.getItemAtPosition(position);
                    // setText re-runs this field's watcher, which reopens the popup, takes
                    // ownership and starts a new search. The dismiss and owner reset that follow
                    // close the popup and mark it unowned.
                    editText.setText(item.getHZZM());
                    if (type.equals("fz")){
                        selectedFzName = item.getHZZM();
                        selectedFzTmism = item.getTMISM();
                        selectedFzDbm = item.getDBM();
                    }else if (type.equals("dz")){
                        selectedDzName = item.getHZZM();
                        selectedDzTmism = item.getTMISM();
                    }
                    pop.dismiss();
                    activeSearchEditText = null;
                }
            });
        }
    }

    private void requestStations(String url, String methodName, String[] params, final PopupWindow pop, final ListView listView) {
        serviceUtils1.getDataFromServer(url, methodName, params, new RequestWebServiceUtils1.ResponesInterface1() {
            @Override
            public void onResponse(String result) {
                // The first eight characters of the reply are dropped, and the rest is parsed as
                // JSON.
                String substring = result.substring(8, result.length());
                try {
                    JSONObject jsonObject = new JSONObject(substring);
                    // "success" must be the JSON string "1". A numeric 1 comes back from org.json
                    // as an Integer, fails equals, and takes the else branch.
                    if (jsonObject.get("success").equals("1")){
                        //只处理最近一次请求的结果
                        if (jsonObject.get("code").equals(requestCode)){
                            // Reached only for the latest token; a stale reply changes nothing,
                            // not even the popup.
                            JSONArray items = jsonObject.getJSONArray("wlfwinfolist");
                            // An empty match array closes the popup instead of showing an empty
                            // list.
                            if (items.length()>0){
                                dzStations = new ArrayList<PingMinBean>();
                                for (int i=0; i<items.length(); i++){
                                    PingMinBean dzStation = new PingMinBean();
                                    JSONObject item = items.getJSONObject(i);
                                    // getString throws when any of the four keys is missing. The
                                    // partly filled list then stays in dzStations but never
                                    // reaches the adapter.
                                    dzStation.setHZZM(item.getString("HZZM"));
                                    dzStation.setDBM(item.getString("DBM"));
                                    dzStation.setLJQC(item.getString("LJQC"));
                                    dzStation.setTMISM(item.getString("TMISM"));
                                    dzStations.add(dzStation);
                                }
                                // The list view gets a fresh adapter over the new list on the UI
                                // thread, with the flag true for stations.
                                runOnUiThread(new Runnable() {
                                    private PinMinAdapter adapter;
                                    @Override
                                    public void run() {
                                        synchronized (this) {
                                            if (dzStations != null) {
                                                adapter = new PinMinAdapter(dzStations, LhxxcxActivity.this, true);
                                                listView.setAdapter(adapter);
                                                adapter.notifyDataSetChanged();
                                            }
                                        }
                                    }
                                });
                            }else {
                                pop.dismiss();
                            }
                        }
                    }else {
                        // A failed reply closes the popup whatever its token and empties the
                        // current list.
                        pop.dismiss();
                        if (dzStations != null){
                            dzStations.clear();
                        }
                    }
                } catch (JSONException e) {
                    // Parse errors are only printed; the popup and list stay as they were.
                    e.printStackTrace();
                }
            }

            // Transport errors are ignored, so an open popup keeps its old matches.
            @Override
            public void ErrorListener(String error) {}
        });
    }

    private void requestGoods(String url, String methodName, String[] params, final PopupWindow pop, final ListView listView) {
        serviceUtils1.getDataFromServer(url, methodName, params, new RequestWebServiceUtils1.ResponesInterface1() {
            @Override
            public void onResponse(String result) {
                String substring = result.substring(8, result.length());
                try {
                    JSONObject jsonObject = new JSONObject(substring);
                    if (jsonObject.get("success").equals("1")){
                        //只处理最近一次请求的结果
                        if (jsonObject.get("code").equals(requestCode)){
                            JSONArray items = jsonObject.getJSONArray("wlfwinfolist");
                            if (items.length()>0){
                                goodsItems = new ArrayList<PingMinBean>();
                                for (int i=0; i<items.length(); i++){
                                    PingMinBean pingMin = new PingMinBean();
                                    JSONObject item = items.getJSONObject(i);
                                    // IFSZJF is optional and becomes "" when absent. MC and DM are
                                    // required and are stored as the goods name and code.
                                    pingMin.setIFSZJF(item.optString("IFSZJF"));
                                    pingMin.setPMHZ(item.getString("MC"));
                                    pingMin.setDM(item.getString("DM"));
                                    goodsItems.add(pingMin);
                                }
                                runOnUiThread(new Runnable() {
                                    private PinMinAdapter adapter;
                                    @Override
                                    public void run() {
                                        synchronized (this) {
                                            if (goodsItems != null) {
                                                // Same adapter swap as the station search, with the
                                                // flag false for goods.
                                                adapter = new PinMinAdapter(goodsItems, LhxxcxActivity.this, false);
                                                listView.setAdapter(adapter);
                                                adapter.notifyDataSetChanged();
                                            }
                                        }
                                    }
                                });
                            }else {
                                pop.dismiss();
                            }
                        }
                    }else {
                        pop.dismiss();
                        if (goodsItems != null){
                            goodsItems.clear();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void ErrorListener(String error) {}
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.submit_bt:
                // Fields are checked in the order demand number, departure, arrival and goods,
                // with a toast for the first empty one. Only the text is checked, not whether a
                // code was picked.
                if (TextUtils.isEmpty(xqhEditText.getText().toString())){
                    Toast.makeText(this, "请输入需求号", Toast.LENGTH_SHORT).show();
                    break;
                }else if (TextUtils.isEmpty(fzEditText.getText().toString())){
                    Toast.makeText(this, "请输入发站", Toast.LENGTH_SHORT).show();
                    break;
                }else if (TextUtils.isEmpty(dzEditText.getText().toString())){
                    Toast.makeText(this, "请输入到站", Toast.LENGTH_SHORT).show();
                    break;
                }else if (TextUtils.isEmpty(goodsNameEditText.getText().toString())){
                    Toast.makeText(this, "请输入品类", Toast.LENGTH_SHORT).show();
                    break;
                }else {
                    submitQuery();
                }
                // Each toast branch breaks out earlier, so this break is reached only after
                // submitQuery.
                break;
        }
    }

    private void submitQuery() {
        // A code never picked is still null, while one cleared by a focus listener is "". Gson
        // leaves null fields out of the JSON by default.
        LhSubmit lhSubmit = new LhSubmit();
        lhSubmit.setYdid(xqhEditText.getText().toString());
        lhSubmit.setFztmism(selectedFzTmism);
        lhSubmit.setDztmism(selectedDzTmism);
        lhSubmit.setPm(selectedPmDm);
        if (type.equals("1")){
            // Both query kinds go to the same URL and differ only in the method name and this
            // fixed first parameter.
            String params0 = "LH_QUERY_KEY_PLACEHOLDER";
            String[] params = {params0, gson.toJson(lhSubmit)};
            requestSubmit(ServerUrls.dyDzLhPzServiceUrlB,
                    "lhQuery", params);
        }else if (type.equals("2")){
            String params0 = "JH_QUERY_KEY_PLACEHOLDER";
            String[] params = {params0, gson.toJson(lhSubmit)};
            requestSubmit(ServerUrls.dyDzLhPzServiceUrlB,
                    "jhQuery", params);
        }
    }

    private void requestSubmit(String url, String method, String[] params) {
        serviceUtils.getDataFromServer(url, method, params, new RequestWebServiceUtils.ResponesInterface() {
            @Override
            public void onResponse(String result) {
                // The same eight-character strip as the search replies.
                String substring = result.substring(8, result.length());
                try {
                    JSONObject jsonObject = new JSONObject(substring);
                    // isSuccess must be a JSON boolean for this cast.
                    if ((Boolean) jsonObject.get("isSuccess")){
                        // getJSONArray throws when "object" is not an array, and the catch below
                        // then shows the failure toast.
                        JSONArray jsonArray = jsonObject.getJSONArray("object");
                        // An empty array does nothing: no toast, and any earlier result panel
                        // stays visible.
                        if (jsonArray.length()>0){
                            String ob= jsonObject.getString("object");
                            List<LhResult> list =  gson.fromJson(ob,new TypeToken<List<LhResult>>(){}.getType());//自动转化
                            // The whole array is read through Gson, but only the first record is
                            // shown.
                            final LhResult lhResult = list.get(0);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Type "1" fills eight views of the first panel, and type "2"
                                    // fills eleven views of the second. Panels are only ever made
                                    // visible, never hidden again.
                                    if (type.equals("1")){
                                        normalResultScroll.setVisibility(View.VISIBLE);
                                        xqhTextView.setText(lhResult.getYDID());
                                        jbrTextView.setText(lhResult.getSHJBRXM());
                                        sjhTextView.setText(lhResult.getSHJBRSJ());
                                        fzTextView.setText(lhResult.getFZHZZM());
                                        dzTextView.setText(lhResult.getDZHZZM());
                                        pmTextView.setText(lhResult.getHZPM());
                                        xcddTextView.setText(lhResult.getDZYXHZ());
                                        xcwcsjTextView.setText(lhResult.getXCWBSJ());
                                    }else if (type.equals("2")){
                                        jinResultScroll.setVisibility(View.VISIBLE);
                                        jinXqhTextView.setText(lhResult.getYDID());
                                        jinDzTextView.setText(lhResult.getDZHZZM());
                                        jinPmTextView.setText(lhResult.getHZPM());
                                        jinZcddTextView.setText(lhResult.getFZYXHZ());
                                        jhsjTextView.setText(lhResult.getCZJYJHSJ());
                                        hqhwTextView.setText(lhResult.getCZJYHQHW());
                                        hwzlTextView.setText(lhResult.getCZJYHWZL());
                                        hwjsTextView.setText(lhResult.getCZJYHWJS());
                                        jhjbrTextView.setText(lhResult.getJHRMC());
                                        jinSjhTextView.setText(lhResult.getJHRMOBILE());
                                        jinFzTextView.setText(lhResult.getFZHZZM());
                                    }
                                }
                            });
                        }
                    } else {
                        // The failure toast is shown straight from the callback, while the result
                        // goes through runOnUiThread.
                        Toast.makeText(LhxxcxActivity.this, "查询失败", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(LhxxcxActivity.this, "查询失败", Toast.LENGTH_LONG).show();
                }
            }

            // Transport errors are ignored, and no toast is shown.
            @Override
            public void ErrorListener(String error) {}
        });
    }
}
