/*
 * Fills the container query form and checks the one-line status the screen shows once the query
 * answers.
 */
package com.obrilio.trainexpress.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.Screen;
import com.obrilio.trainexpress.utils.Code;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

/** Tracking a container by owner, number and waybill. */
@RunWith(RobolectricTestRunner.class)
public class JZXActivityTest {
    @Test
    public void showsTheContainersLatestStatus() throws Exception {
        StandIn.ensureStarted();
        JZXActivity activity = Robolectric.buildActivity(JZXActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.xiangzhu_et)).setText("TBJU");
        ((EditText) activity.findViewById(R.id.xianghao_et)).setText("3318027");
        ((EditText) activity.findViewById(R.id.yundanhao_et)).setText("520300000377");
        ((EditText) activity.findViewById(R.id.identify_code_et)).setText(Code.getInstance().getCode());
        // The identify code typed above comes from the Code singleton at run time rather than a
        // fixed value, so it matches whatever the singleton holds when the query is sent.
        activity.findViewById(R.id.cx_bt).performClick();
        TextView result = activity.findViewById(R.id.jzxcxjg_tv);
        // The result arrives asynchronously; empty text means nothing has come back yet.
        Screen.idleUntil(() -> result.getText().length() > 0);
        assertEquals("重箱到达，报告站：成都东，报告时间：2026-11-30 13:22", result.getText().toString());
    }
}
