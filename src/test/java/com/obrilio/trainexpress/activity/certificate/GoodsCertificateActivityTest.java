/*
 * Exercises the pickup-voucher screen. A waybill is queried with its password and the captcha from
 * Code, the SMS code is sent to the agent's phone and entered, and the agent is then reserved as
 * the pickup person. Common.sentCode and Pickup.pickupPerson read back what StandIn recorded, so
 * the tests can check the outcome behind the screen. Each test gets a fresh activity from the
 * @Before method.
 */
package com.obrilio.trainexpress.activity.certificate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.Screen;
import com.obrilio.trainexpress.utils.Code;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.Common;
import standin.Pickup;
import standin.StandIn;

/** The electronic pickup voucher: waybill, the agent's SMS code, and the pickup person. */
@RunWith(RobolectricTestRunner.class)
public class GoodsCertificateActivityTest {
    private GoodsCertificateActivity screen;

    @Before
    public void start() throws Exception {
        StandIn.ensureStarted();
        screen = Robolectric.buildActivity(GoodsCertificateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsCertificateActivity.class)).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private void toast(String text) throws InterruptedException {
        // Polls until the latest toast carries exactly this text, so a test waits for a request's
        // answer rather than reading an older toast.
        Screen.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Queries the waybill and has the code sent to its agent's phone; the code the SMS carries. */
    private String queryAndSendCode(String waybill, String password, String agentPhone) throws Exception {
        type(R.id.ydnum_et, waybill);
        type(R.id.psw_et, password);
        // The captcha field is given the code the app's own Code singleton holds, so the captcha
        // check passes.
        type(R.id.identify_code_et, Code.getInstance().getCode());
        screen.findViewById(R.id.blcx_bt).performClick();
        TextView agent = screen.findViewById(R.id.jbrname_tv);
        // A non-empty agent name is the sign that the waybill query has been answered.
        Screen.idleUntil(() -> agent.length() > 0);
        screen.findViewById(R.id.yzm_bt).performClick();
        // Waiting for the "sent" toast first ensures the send request has completed before the
        // recorded code is looked up.
        toast("验证码已发送");
        // The sent code is keyed by the waybill and the agent's phone joined with a slash.
        return Common.sentCode(waybill + "/" + agentPhone);
    }

    @Test
    public void reservesTheAgentAsPickupPerson() throws Exception {
        String code = queryAndSendCode("200320240905000207", "nj0207", "15828030207");
        assertEquals("李秀英", ((TextView) screen.findViewById(R.id.jbrname_tv)).getText().toString());
        assertEquals("510108198507224526", ((TextView) screen.findViewById(R.id.idnum_tv)).getText().toString());

        type(R.id.yzmnum_et, code);
        screen.findViewById(R.id.qd_bt).performClick();
        // The third section becomes visible only once the entered code is accepted; the two
        // buttons after it reserve the agent as pickup person.
        Screen.idleUntil(() -> screen.findViewById(R.id.div_three).getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.brlh_bt).performClick();
        screen.findViewById(R.id.yllhpz_bt).performClick();
        toast("预留领货凭证成功");

        // The held record must match the agent shown on screen, along with the agent's phone.
        JsonObject person = Pickup.pickupPerson("200320240905000207");
        assertEquals("李秀英", person.get("name").getAsString());
        assertEquals("510108198507224526", person.get("idNo").getAsString());
        assertEquals("15828030207", person.get("phone").getAsString());
    }

    @Test
    public void sendsTheCodeForTheWaybillLastFound() throws Exception {
        type(R.id.ydnum_et, "500120240910000312");
        type(R.id.psw_et, "zz0312");
        type(R.id.identify_code_et, Code.getInstance().getCode());
        screen.findViewById(R.id.blcx_bt).performClick();
        TextView agent = screen.findViewById(R.id.jbrname_tv);
        Screen.idleUntil(() -> agent.length() > 0);
        // After a first waybill has been found, the number is changed and queried again; that
        // second query is refused with a toast asking for the code.
        type(R.id.ydnum_et, "200320240905000207");
        screen.findViewById(R.id.blcx_bt).performClick();
        toast("请输入验证码");
        screen.findViewById(R.id.yzm_bt).performClick();
        // Waits only for the refusal toast to be replaced, so a different failure text fails the
        // assertion below instead of hanging the test.
        Screen.idleUntil(() -> !"请输入验证码".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusesAWrongCode() throws Exception {
        String code = queryAndSendCode("500120240910000312", "zz0312", "13703710312");
        // The wrong code always differs from the sent one: if the sent code is 000000 it types
        // 000001, and otherwise 000000.
        type(R.id.yzmnum_et, code.equals("000000") ? "000001" : "000000");
        screen.findViewById(R.id.qd_bt).performClick();
        toast("请输入正确验证码");
        assertEquals(View.GONE, screen.findViewById(R.id.div_three).getVisibility());
        // A refused code must leave nothing recorded for the waybill.
        assertNull(Pickup.pickupPerson("500120240910000312"));
    }
}
