/*
 * Shows the insured-claim notice. Unless it is started with the boolean extra "xs" set, it also
 * shows an entry form. Next passes the three freight-record inputs as the extras "hyjlh", "ydh"
 * and "cz" to DedicatedIACActivity, and the history button opens HistoryList.
 */
package com.obrilio.trainexpress.activity.bjlp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.activity.BaseActivity;

/**
 * 保价理赔须知. Opened with "xs" it only shows the notice; otherwise it is the entry of the claims:
 * the freight record to look up (货运记录号, 运单号, 车站) and the claim history.
 */
public class NoticeActivity extends BaseActivity implements View.OnClickListener {
    private EditText hyjlhEdit;
    private EditText ydhEdit;
    private EditText czEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bjlp_notice_layout);
        LinearLayout entryLayout = (LinearLayout) findViewById(R.id.bjlp_entry_ll);
        // In notice-only mode, onCreate returns here. The edit fields stay null and neither button
        // gets this listener, so onClick never reads them.
        if (getIntent().getBooleanExtra("xs", false)) {
            entryLayout.setVisibility(View.GONE);
            return;
        }
        hyjlhEdit = (EditText) findViewById(R.id.hyjlh_et);
        ydhEdit = (EditText) findViewById(R.id.ydh_et);
        czEdit = (EditText) findViewById(R.id.cz_et);
        ((Button) findViewById(R.id.next_bt)).setOnClickListener(this);
        ((Button) findViewById(R.id.history_bt)).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next_bt:
                Intent intent = new Intent(this, DedicatedIACActivity.class);
                // The texts are passed untrimmed and may be empty; no check is made on them here.
                intent.putExtra("hyjlh", hyjlhEdit.getText().toString());
                intent.putExtra("ydh", ydhEdit.getText().toString());
                intent.putExtra("cz", czEdit.getText().toString());
                startActivity(intent);
                break;
            case R.id.history_bt:
                startActivity(new Intent(this, HistoryList.class));
                break;
        }
    }
}
