/*
 * Queries a car's last reported location using the car number, the waybill digits and the
 * on-screen captcha, against StandIn started before each test. The captcha is read from the Code
 * singleton, so each query types whatever code the screen generated.
 */
package com.obrilio.trainexpress.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.Screen;
import com.obrilio.trainexpress.utils.Code;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandIn;

/** Tracking by car number: the latest report of the car that carries the waybill. */
@RunWith(RobolectricTestRunner.class)
public class ZCHWActivityTest {
    private ZCHWActivity activity;

    @Before
    public void start() throws Exception {
        StandIn.ensureStarted();
        // Each test gets a new screen, and with it a new captcha.
        activity = Robolectric.buildActivity(ZCHWActivity.class).setup().get();
    }

    private void query(String carNo, String waybill, String captcha) {
        ((EditText) activity.findViewById(R.id.chehao_et)).setText(carNo);
        ((EditText) activity.findViewById(R.id.hph_et)).setText(waybill);
        ((EditText) activity.findViewById(R.id.identify_code_et)).setText(captcha);
        activity.findViewById(R.id.cx_bt).performClick();
    }

    @Test
    public void showsWhereTheCarWasLastReported() throws Exception {
        // The captcha is typed in upper case and is still accepted.
        query("4571208", "00205", Code.getInstance().getCode().toUpperCase());
        TextView result = activity.findViewById(R.id.cxjg_tv);
        // The result arrives in a reply, so the text view is polled until it has text.
        Screen.idleUntil(() -> result.getText().length() > 0);
        assertEquals("您查询的货物在:广州铁路局广州北站（广东省广州市）\n报告时间为：2026年11月29日06时15分。", result.getText().toString());
    }

    @Test
    public void refusesAnEmptyFieldAndAWrongCaptcha() {
        // Each query breaks exactly one field and leaves the others valid, so each toast names a
        // single check.
        query("", "00205", Code.getInstance().getCode());
        assertEquals("请输入车号", ShadowToast.getTextOfLatestToast());
        // Four digits is one fewer than the five the waybill field needs.
        query("4571208", "0205", Code.getInstance().getCode());
        assertEquals("运单号需要输入至少后5位数字！", ShadowToast.getTextOfLatestToast());
        // Appending a character makes the captcha wrong while the other fields stay valid.
        query("4571208", "00205", Code.getInstance().getCode() + "x");
        assertEquals("请输入正确验证码", ShadowToast.getTextOfLatestToast());
    }
}
