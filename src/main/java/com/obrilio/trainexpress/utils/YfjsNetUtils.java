/*
 * Sends a cost calculation request and shows its result. sendInfo posts form parameters taken from
 * a TbBusiWyfh through a per-instance Volley queue and shows a DialogUtils progress dialog until
 * either listener dismisses it. The response is URL-decoded as GBK and parsed as a JSON array. The
 * first object whose kmmc equals the total label has its kmfy and ydqx passed to openDialog, which
 * shows them in an AlertDialog.
 */
package com.obrilio.trainexpress.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.domain.TbBusiWyfh;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YfjsNetUtils {
    private Context context;
    private RequestQueue mQueue;

    private Gson gson;
    private DialogUtils dialogUtils;

    public YfjsNetUtils(Context context) {
        this.context = context;
        // Volley.newRequestQueue creates and starts a new queue, so each instance of this class
        // owns its own queue.
        mQueue = Volley.newRequestQueue(context);
        gson = new Gson();
        dialogUtils = new DialogUtils(context);
    }


    public void sendInfo(final String url, final TbBusiWyfh tbBusiWyfh) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The body arrives URL-encoded in GBK and must be decoded before JSON
                            // parsing.
                            String jsonStr = URLDecoder.decode(response, "GBK");
                            JSONArray jsonArray = new JSONArray(jsonStr);
                            // The break means only the first matching entry opens a dialog; if
                            // nothing matches, no dialog appears and only the progress dialog is
                            // dismissed.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                // getString throws JSONException when a key is missing, which
                                // lands in the catch below and shows a parse-failure toast.
                                if (jsonObject.getString("kmmc").equals("费用合计")) {
                                    openDialog(jsonObject.getString("kmfy"), jsonObject.getString("ydqx"));
                                    break;
                                }
                            }

                        } catch (UnsupportedEncodingException e) {
                            // An encoding failure is only logged, so the user sees no message.
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(context, "数据解析失败", Toast.LENGTH_SHORT).show();
                        }
                        // Runs after a match, after no match and after either caught exception, so
                        // the progress dialog closes on every success-path outcome.
                        dialogUtils.disMiss();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, "请求失败", Toast.LENGTH_SHORT).show();
                // The error path must also dismiss, or the progress dialog would stay open.
                dialogUtils.disMiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls getParams when it builds the request body, so the values are read
                // from tbBusiWyfh at send time.
                Map<String, String> map = new HashMap<>();
                map.put("Fzdbm", tbBusiWyfh.getFz());
                map.put("Dzdbm", tbBusiWyfh.getDz());
                map.put("PZ", tbBusiWyfh.getYsfs());
                map.put("CZXX", tbBusiWyfh.getCx());
                // The empty-string prefix turns numeric values into text; a null value becomes the
                // text null.
                map.put("CSXS", "" + tbBusiWyfh.getCsxs());
                map.put("JFZZ", "" + tbBusiWyfh.getHwds());
                map.put("PMDM", tbBusiWyfh.getPm());
                map.put("FZYXBJ", "1");
                map.put("DZYXBJ", "1");
                // A positive value sets FSMBJ to 1 and sends FSMLC; null, zero or a negative value
                // sets FSMBJ to 0 and leaves FSMLC out.
                if (tbBusiWyfh.getQhlc() != null && tbBusiWyfh.getQhlc() > 0) {
                    map.put("FSMBJ", "1");
                    map.put("FSMLC", "" + tbBusiWyfh.getQhlc());
                } else {
                    map.put("FSMBJ", "0");
                }

                // Same rule as above, applied to DSMBJ and DSMLC.
                if (tbBusiWyfh.getShlc() != null && tbBusiWyfh.getShlc() > 0) {
                    map.put("DSMBJ", "1");
                    map.put("DSMLC", "" + tbBusiWyfh.getShlc());
                } else {
                    map.put("DSMBJ", "0");
                }
                map.put("FZYXLC", "0");
                map.put("DZYXLC", "0");
                map.put("FZYXDM", tbBusiWyfh.getFzyx());
                map.put("DZYXDM", tbBusiWyfh.getDzyx());
                map.put("FSSMZC", tbBusiWyfh.getIfsmzc());
                map.put("DDSMXC", tbBusiWyfh.getIfsmxc());
                map.put("FZNZX", tbBusiWyfh.getIftlzc());
                map.put("DZNZX", tbBusiWyfh.getIftlxc());

                return map;
            }
        };
        // The progress dialog is shown before the request is enqueued, so the listeners always
        // have something to dismiss.
        dialogUtils.show();
        mQueue.add(stringRequest);
    }

    /**
     * Inflates jsjg_layout and fills it with the two values; the single button only closes the
     * dialog.
     */
    private void openDialog(String fy, String dq) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.jsjg_layout, null);
        LinearLayout zlc_ll = (LinearLayout) view.findViewById(R.id.zlc_ll);
        TextView zfy_tv = (TextView) view.findViewById(R.id.zfy_tv);
        TextView ydqx_tv = (TextView) view.findViewById(R.id.ydqx_tv);
        // The first value gets the unit 元 and the second gets 天 (days).
        zfy_tv.setText(fy + "元");
        ydqx_tv.setText(dq + "天");
        builder.setView(view);
        builder.setTitle("运算结果");
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
