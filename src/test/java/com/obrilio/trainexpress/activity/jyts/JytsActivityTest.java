/*
 * Tests the complaint form. fill writes the eight fields and taps commit. On the success path the
 * test waits for the result dialog, takes the work-order number out of its message, and reads the
 * complaint StandIn holds for it through Pickup.complaint. The refusal path checks the toasts for
 * a bad phone number and a bad ID number, and that no dialog opens.
 */
package com.obrilio.trainexpress.activity.jyts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Pickup;
import standin.StandIn;

/** Complaints: the form is sent, the stand-in keeps it and answers its work-order number. */
@RunWith(RobolectricTestRunner.class)
public class JytsActivityTest {
    private JytsActivity screen;

    @Before
    public void start() throws Exception {
        StandIn.ensureStarted();
        screen = Robolectric.buildActivity(JytsActivity.class, new Intent(RuntimeEnvironment.getApplication(), JytsActivity.class)).setup().get();
    }

    private void fill(String phone, String id) {
        // ids and values are parallel arrays, so the value at each index goes into the field at
        // the same index.
        int[] ids = {R.id.name_et, R.id.phone_et, R.id.carid_et, R.id.email_et, R.id.yb_et, R.id.address_et, R.id.title_et, R.id.tsnr_et};
        String[] values = {"陈志强", phone, id, "czq@mail.example", "210008", "南京市鼓楼区中山路8号", "到货未通知", "货物到站三天未收到通知。"};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) screen.findViewById(ids[i])).setText(values[i]);
        }
        screen.findViewById(R.id.commit_bt).performClick();
    }

    @Test
    public void submitsTheComplaintAndShowsItsWorkOrderNumber() throws Exception {
        fill("13912345678", "320106198811203417");
        // Waits for an alert whose title is the request-result one, so an unrelated dialog is not
        // taken for the answer.
        Screen.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "请求结果".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        // Everything after the first colon is the number; the full-message assertion below then
        // checks that the prefix is right.
        String number = message.substring(message.indexOf(':') + 1);
        assertEquals("投诉提交成功\n工单号:" + number, message);

        JsonObject held = Pickup.complaint(number);
        assertEquals("陈志强", held.get("khmc").getAsString());
        assertEquals("13912345678", held.get("cmpmobile").getAsString());
        assertEquals("320106198811203417", held.get("idnum").getAsString());
        assertEquals("货物到站三天未收到通知。", held.get("cmpcontent").getAsString());
        // fill sets no complaint type, yet the held record carries type 6.
        assertEquals("6", held.get("cmptype").getAsString());
    }

    @Test
    public void refusesAnInvalidPhoneOrId() {
        // A ten-digit phone number is refused; the next fill keeps a valid phone but gives an ID
        // one digit short.
        fill("1391234567", "320106198811203417");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        fill("13912345678", "32010619881120341");
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
