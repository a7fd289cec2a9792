/*
 * Shows a paged list of announcements fetched from a web service, filtered by a keyword and an
 * optional bureau that the user picks from a list the server supplies. onCreateView sets pageIndex
 * to 1, and initViews wires the widgets and requests the first page. Later pages come from
 * XListView's load-more callback through onLoadMore. The search button resets paging and clears
 * the list before requesting page one again. requestAnnounces appends each page through the
 * adapter and compares totalCount with pageIndex times the page size to decide when hasMore turns
 * false and load-more is switched off.
 */
package com.obrilio.trainexpress.activity.announce;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.activity.ServerUrls;
import com.obrilio.trainexpress.domain.announce.Announce;
import com.obrilio.trainexpress.domain.announce.DataReasult;
import com.obrilio.trainexpress.domain.announce.Luju;
import com.obrilio.trainexpress.utils.RequestWebServiceUtils;
import com.obrilio.trainexpress.utils.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnnounceFragment extends Fragment implements XListView.IXListViewListener {
    private Button bureauButton;
    private Button searchButton;
    private EditText searchEdit;
    private XListView listView;
    /**
     * Backing list that AnnounceAdapter reads directly; addAnnounces appends to it and a new
     * search clears it.
     */
    private ArrayList<Announce> announces;
    private AnnounceAdapter adapter;
    private RequestWebServiceUtils webService;
    private Gson gson;
    /**
     * searchKeyword and bureauCode stay null until the user searches or picks a bureau, so the
     * first request sends null for both; picking the first dialog entry sets bureauCode back to
     * null.
     */
    String searchKeyword;
    String bureauCode;
    /**
     * 1-based number of the next page to request; it goes up only after a successful response.
     */
    private int pageIndex;
    /**
     * Total record count from the last response that carried one; an empty total leaves the
     * previous value in place.
     */
    private int totalCount;
    /**
     * Once false, onLoadMore stops sending requests until the search button sets it back to true.
     */
    boolean hasMore = true;

    @Override
    public View onCreateView(LayoutInflater inflater , ViewGroup container , Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.announce_fragment , container , false);
        pageIndex = 1;
        initViews(rootView);
        return rootView;
    }
    private void initViews(View view) {
        webService = new RequestWebServiceUtils(getActivity());
        gson = new Gson();
        searchEdit = view.findViewById(R.id.bt_key);
        bureauButton = view.findViewById(R.id.lj_sel);
        searchButton = view.findViewById(R.id.check_bt);
        // The bureau list is fetched from the server again on every click, with no parameters.
        bureauButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestBureaus(ServerUrls.noticeWebServiceUrl, "queryLjList", null, bureauButton);
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new search restarts at page one: paging state is reset, load-more is
                // re-enabled and the old rows are cleared before the request, so the new results
                // are not appended to the previous ones. The bureau choice is kept.
                pageIndex = 1;
                hasMore = true;
                searchKeyword = searchEdit.getText().toString().trim();
                listView.setPullLoadEnable(true);
                announces.clear();
                adapter.notifyDataSetChanged();
                loadAnnounces(searchKeyword , bureauCode);
            }
        });
        // listView, announces and adapter are assigned after the search listener is registered;
        // that listener only reads them when clicked, by which time they are set.
        listView = view.findViewById(R.id.content_lv);
        announces = new ArrayList<>();
        adapter = new AnnounceAdapter();
        listView.setAdapter(adapter);
        listView.setPullLoadEnable(true);
        // Pull-to-refresh is off, so only load-more pages through the data.
        listView.setPullRefreshEnable(false);
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView , View view , int position , long l) {
                // the list's header view takes position 0
                int realPosition = position - 1;
                // A click on the footer (realPosition equal to announces.size()) or on a row
                // without an id is ignored; otherwise the id goes to the detail activity as the
                // "anid" extra.
                if (realPosition != announces.size() && announces.get(realPosition).getId() != null){
                    String anId = announces.get(realPosition).getId();
                    Intent intent = new Intent(getActivity(),AnnounceContentActivity.class);
                    intent.putExtra("anid",anId);
                    startActivity(intent);
                }
            }
        });
        // Initial load of page one, with null keyword and bureau.
        loadAnnounces(searchKeyword , bureauCode);
    }

    public void loadAnnounces(String title , String bureauSourceId){
        // Positional arguments for the service method, in this order: page size, page number as
        // text, title keyword, bureau code.
        String[] params = {ServerUrls.pageSize , pageIndex + "" , title , bureauSourceId};
        requestAnnounces(ServerUrls.noticeWebServiceUrl , "getWsyytNoticesZytz" , params);
    }

    private void requestAnnounces(String url , String methodName , String[] params) {
        webService.getDataFromServer(url , methodName , params , new RequestWebServiceUtils.ResponesInterface() {
            @Override
            public void onResponse(String response) {
                // the JSON body starts after an 8-character prefix
                String realResponse = response.substring(8 , response.length());
                try {
                    JSONObject responseObject = new JSONObject(realResponse);
                    // isSuccess is cast straight to Boolean, so the response is expected to carry
                    // it as a JSON boolean.
                    if ((Boolean)responseObject.get("isSuccess")) {
                        // "object" holds the page as a JSON string, which Gson maps into a
                        // DataReasult with the rows and a total record count.
                        String object = responseObject.getString("object");
                        DataReasult reasult = gson.fromJson(object , DataReasult.class);
                        List<Announce> dataRows = reasult.getDataRows();
                        // Empty or missing rows add nothing, but the paging check below still
                        // runs.
                        if (dataRows != null && dataRows.size() > 0) {
                            adapter.addAnnounces(dataRows);
                        }
                        if (!TextUtils.isEmpty(reasult.getTotalRecords())) {
                            totalCount = Integer.parseInt(reasult.getTotalRecords());
                            Log.e("noticeFragment" , "onResponse: total:" + totalCount);
                        } else {
                            Log.e("noticeFragment" , "onResponse: total null");
                        }
                        // Number of records covered up to and including this page. For example,
                        // with a page size of 10 on page 3 and a total of 25, 25 - 30 ≤ 0, so
                        // hasMore turns false, load-more is disabled and a toast reports that
                        // everything has been fetched.
                        int page = pageIndex*Integer.parseInt(ServerUrls.pageSize);
                        Log.e("page" , "onResponse: page:" + page);
                        if (totalCount - page <= 0) {
                            hasMore = false;
                            Toast.makeText(getActivity(),"已获取所有公告通知",Toast.LENGTH_SHORT).show();
                            stopLoadMore();
                            listView.setPullLoadEnable(false);
                        }
                        stopLoadMore();
                        // Advancing only after success means a failed or unparsable response
                        // leaves pageIndex unchanged, and the next load-more asks for the same
                        // page again.
                        pageIndex++;
                    } else {
                        // The service reported failure: a toast is shown and loading is stopped,
                        // with pageIndex left unchanged.
                        Toast.makeText(getActivity(),"网络连接失败",Toast.LENGTH_LONG).show();
                        stopLoadMore();
                    }
                } catch (JSONException e) {
                    // A parse failure only stops the loading state; no message is shown.
                    stopLoadMore();
                    e.printStackTrace();
                }
            }

            @Override
            public void ErrorListener(String message) {
                // Transport errors stop the loading state without any message.
                stopLoadMore();
            }
        });
    }

    /**
     * Fetches the bureau list and shows it in a picker; the choice updates the given button's text
     * and bureauCode.
     */
    private void requestBureaus(String url , String methodName , String[] params, final Button button){
        webService.getDataFromServer(url , methodName , params , new RequestWebServiceUtils.ResponesInterface() {
            private List<Luju> bureaus;
            @Override
            public void onResponse(String response) {
                String realResponse = response.substring(8 , response.length());
                try {
                    JSONObject responseObject = new JSONObject(realResponse);
                    if ((Boolean)responseObject.get("isSuccess")) {
                        JSONArray jsonArray = responseObject.getJSONArray("object");
                        // Entry 0 is a synthetic "all" option with a null code, so choosing it
                        // clears the bureau filter; the server's entries follow with their QC
                        // names and DM codes.
                        bureaus = new ArrayList<>();
                        Luju all = new Luju();
                        all.setQc("所有");
                        all.setDm(null);
                        bureaus.add(all);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Luju bureau = new Luju();
                            JSONObject bureauObject = jsonArray.getJSONObject(i);
                            bureau.setQc(bureauObject.getString("QC"));
                            bureau.setDm(bureauObject.getString("DM"));
                            bureaus.add(bureau);
                        }
                        showBureauDialog("请选择路局" , bureaus, button);
                    }else {
                        Toast.makeText(getActivity(),"获取路局失败",Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(getActivity(),"获取路局失败",Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void ErrorListener(String message) {

            }
        });
    }

    private void showBureauDialog(String title,final List<Luju> bureaus, final Button button){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The dialog items are the bureaus' QC names in list order, so the clicked index i maps
        // straight back to bureaus.get(i).
        final String[] items = new String[bureaus.size()];
        for (int i = 0; i < bureaus.size(); i++) {
            items[i] = bureaus.get(i).getQc();
        }
        builder.setTitle(title);
        builder.setItems(items , new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface , int i) {
                button.setText(items[i]);
                // Only stores the code; the list is not reloaded until the search button is
                // pressed.
                bureauCode = bureaus.get(i).getDm();
            }
        });
        builder.create().show();
    }


    /**
     * Adapter over the fragment's announces list; it holds no data of its own.
     */
    class AnnounceAdapter extends BaseAdapter {

        /**
         * Null input is ignored; otherwise the rows are appended and the list view is told to
         * redraw.
         */
        public void addAnnounces(List<Announce> anns){
            if (anns == null){
                return;
            }
            announces.addAll(anns);
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return announces.size();
        }

        @Override
        public Object getItem(int i) {
            return announces.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i , View view , ViewGroup viewGroup) {
            AnnounceViewHolder holder;
            // New rows are inflated and their three TextViews are looked up once and stored as the
            // view's tag; recycled rows reuse the cached holder.
            if (view == null) {
                view = View.inflate(getActivity(),R.layout.announce_item,null);
                holder = new AnnounceViewHolder();
                holder.titleView = view.findViewById(R.id.bt_tv);
                holder.timeView = view.findViewById(R.id.publishtime_tv);
                holder.bureauView = view.findViewById(R.id.lj_tv);
                view.setTag(holder);
            }else {
                holder = (AnnounceViewHolder)view.getTag();
            }
            // Null fields are shown as empty text, so a recycled row never keeps the previous
            // item's value.
            if (announces.get(i).getTitle() != null) {
                holder.titleView.setText(announces.get(i).getTitle());
            } else {
                holder.titleView.setText("");
            }
            if (announces.get(i).getPublishtime() != null) {
                holder.timeView.setText(announces.get(i).getPublishtime());
            } else {
                holder.timeView.setText("");
            }
            // The bureau column shows bureauSourceId as it arrives, not a looked-up name.
            if (announces.get(i).getBureauSourceId() != null) {
                holder.bureauView.setText(announces.get(i).getBureauSourceId());
            } else {
                holder.bureauView.setText("");
            }
            return view;
        }
    }

    class AnnounceViewHolder {
        TextView titleView;
        TextView timeView;
        TextView bureauView;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        if (hasMore) {
            loadAnnounces(searchKeyword , bureauCode);
        }else {
            Toast.makeText(getActivity(),"已获取所有公告通知",Toast.LENGTH_SHORT).show();
            stopLoadMore();
            listView.setPullLoadEnable(false);
        }
    }

    /**
     * Called on every path in requestAnnounces, so the loading state ends however the request
     * finishes.
     */
    private void stopLoadMore(){
        listView.stopLoadMore();
    }
}
