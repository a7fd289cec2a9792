/*
 * Drives CargoTrackingActivity under Robolectric against the in-process StandIn server, following
 * the screens it opens. track does the form work: it picks the number type, fills number and
 * phone, asks for an SMS code, types a code and submits. next turns the intent the previous screen
 * started into a live activity of the expected class, so a test can chain from one screen to the
 * next. Replies arrive asynchronously, so every check first waits with Screen.idleUntil on a
 * toast, a started intent or a view.
 */
package com.obrilio.trainexpress.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.Screen;
import com.obrilio.trainexpress.activity.hwzznew.HwzzGjActivity;
import com.obrilio.trainexpress.activity.hwzznew.HwzzNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Common;
import standin.StandIn;

/** Tracking by SMS code: a waybill's track, or a demand with its waybills, each leading to a waybill's track. */
@RunWith(RobolectricTestRunner.class)
public class CargoTrackingActivityTest {
    private CargoTrackingActivity activity;

    @Before
    public void start() throws Exception {
        // SMS codes are kept in Common's static map, so codes sent in one test stay readable in
        // later tests of the same JVM.
        StandIn.ensureStarted();
        activity = Robolectric.buildActivity(CargoTrackingActivity.class).setup().get();
    }

    /** Asks for a code for the number and phone, then tracks with the given code (null: the code the SMS brought). */
    private void track(int mode, String number, String phone, String code) throws Exception {
        // mode is the id of the radio button that says what the number is: R.id.ydh_rb for a
        // waybill or R.id.xqdh_rb for a demand.
        activity.findViewById(mode).performClick();
        ((EditText) activity.findViewById(R.id.num_et)).setText(number);
        ((EditText) activity.findViewById(R.id.et_phonenum)).setText(phone);
        Button send = activity.findViewById(R.id.bt_sendcode);
        send.performClick();
        // The send is asynchronous: until this toast appears, no code is kept for the number, and
        // reading one would give null.
        Screen.idleUntil(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(send.getText().toString().endsWith("s后重新获取"));
        ((EditText) activity.findViewById(R.id.identify_code_et)).setText(code != null ? code : Common.sentCode(number + "/" + phone));
        activity.findViewById(R.id.bigin_bt).performClick();
    }

    /**
     * Waits until an intent is pending, then consumes it with getNextStartedActivity. The activity
     * is built from that very intent, so its extras reach the new screen.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Screen.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void tracksAWaybill() throws Exception {
        track(R.id.ydh_rb, "410200000206", "13822220002", null);
        String text = Screen.text(next(activity, HwzzGjActivity.class));
        // startsWith lets further rows of the track follow the first ones.
        assertTrue(text, text.startsWith("XQ2026112600205\n410200000206\n郑州北列车发出\n郑州北\n广州东\n"
                + "2026-11-27 22:45\n郑州北\n列车发出\n2026-11-27 15:40\n郑州北\n装车完毕\n"));
    }

    @Test
    public void tracksADemandAndThenOneOfItsWaybills() throws Exception {
        track(R.id.xqdh_rb, "XQ2026112600205", "13822220002", null);
        HwzzNewActivity demand = next(activity, HwzzNewActivity.class);
        String text = Screen.text(demand);
        assertTrue(text, text.startsWith("XQ2026112600205\n郑州北\n广州东\nXQ2026112600205\n郑州北\n郑州金水化肥有限公司\n广州东\n化肥\n"
                + "广州天河农资有限公司\n3\n2\n广州北列车到达\n运力紧张，核减1车\n已承认\n410200000205\n4571208\n410200000206\n4571233\n"));
        ListView waybills = demand.findViewById(R.id.content_lv);
        // Row 1 is the second waybill in the list above (410200000206, not 410200000205), which is
        // the one the track checked below belongs to.
        waybills.performItemClick(waybills.getChildAt(1), 1, 1);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.hczz_bt).performClick();
        text = Screen.text(next(demand, HwzzGjActivity.class));
        assertTrue(text, text.startsWith("XQ2026112600205\n410200000206\n郑州北列车发出\n"));
    }

    @Test
    public void refusesAWrongCode() throws Exception {
        track(R.id.ydh_rb, "410200000206", "13822220002", "1234567");
        Screen.idleUntil(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void showsTheRefusalOfADemandQuery() throws Exception {
        track(R.id.xqdh_rb, "XQ2026112600205", "13822220002", "1234567");
        // This waits for any toast other than the send notice rather than for the expected one, so
        // a different refusal fails the assertion below with its text instead of a timeout.
        Screen.idleUntil(() -> !"验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误或已失效", ShadowToast.getTextOfLatestToast());
        // No screen may be started after a refused code.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
