/*
 * Checks the freight rate query screen. Stations and goods are picked from look-up lists, flags
 * are ticked and the captcha is taken from Code, and the query then starts
 * FreightCountResultActivity, whose text lists each fee item with its unit and four amounts. pick
 * and query are the two helpers the tests chain. The second test checks that text not picked from
 * a list is cleared and that a wrong captcha stops the query first.
 */
package com.obrilio.trainexpress.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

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

import standin.StandIn;

/** The freight rate query: stations and goods by look-up, the flags, the captcha, the fee items of the route. */
@RunWith(RobolectricTestRunner.class)
public class FreightCountActivityTest {
    private FreightCountActivity activity;

    @Before
    public void open() throws Exception {
        StandIn.ensureStarted();
        activity = Robolectric.buildActivity(FreightCountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FreightCountActivity.class)).setup().get();
    }

    @Test
    public void feeItemsOfTheRoute() throws Exception {
        pick(R.id.fhcz_et, R.id.fhcz_lv, "NJD", "南京东");
        pick(R.id.dhcz_et, R.id.dhcz_lv, "成都", "成都东");
        pick(R.id.hwpm_et, R.id.hwpm_lv, "化", "化肥");
        activity.findViewById(R.id.smqh_cb).performClick();
        activity.findViewById(R.id.smzc_cb).performClick();
        activity.findViewById(R.id.tlzx1_cb).performClick();
        ((EditText) activity.findViewById(R.id.identify_code_et)).setText(Code.getInstance().getCode());
        String fees = query();
        assertTrue(fees, fees.contains("运费\n元/吨\n185.80\n185.80\n185.80\n185.80\n铁路建设基金\n元/吨\n67.65\n"));
        assertTrue(fees, fees.contains("取货费\n元/吨\n0.00\n16.00\n0.00\n16.00\n送货费\n元/吨\n0.00\n0.00\n15.00\n15.00\n"));
        // The totals add up the rows: 185.80 + 67.65 + 3.50 = 256.95 in the first column; adding
        // 16.00 取货费 gives 272.95, adding 15.00 送货费 gives 271.95, and adding both gives 287.95.
        assertTrue(fees, fees.contains("专用线取送车费\n元/吨\n3.50\n3.50\n3.50\n3.50\n合计\n元/吨\n256.95\n272.95\n271.95\n287.95\n"));

        // Only the destination changes, and the flags and captcha from the first query are reused;
        // the totals keep the same +16 and +15 steps, as in 243.86 to 259.86.
        pick(R.id.dhcz_et, R.id.dhcz_lv, "绵", "绵阳");
        assertTrue(query().contains("合计\n元/吨\n243.86\n259.86\n258.86\n274.86\n"));
    }

    @Test
    public void unpickedTextIsClearedAndAWrongCaptchaIsRefused() {
        EditText origin = activity.findViewById(R.id.fhcz_et);
        EditText destination = activity.findViewById(R.id.dhcz_et);
        EditText code = activity.findViewById(R.id.identify_code_et);
        origin.requestFocus();
        // 南京 is typed but not picked from the list, so moving focus away empties the field.
        origin.setText("南京");
        destination.requestFocus();
        assertEquals("", origin.getText().toString());

        destination.setText("成都东");
        code.setText("0000");
        // The captcha is checked before the stations: the wrong code is refused, and the unpicked
        // destination text stays.
        activity.findViewById(R.id.bigin_bt).performClick();
        assertEquals("请输入正确验证码", ShadowToast.getTextOfLatestToast());
        assertEquals("成都东", destination.getText().toString());

        code.setText(Code.getInstance().getCode());
        activity.findViewById(R.id.bigin_bt).performClick();
        // With the right captcha, the unpicked destination is emptied and the missing origin is
        // reported; no result screen is started.
        assertEquals("", destination.getText().toString());
        assertEquals("请输入发货车站", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Types into a look-up field and picks the suggestion named name from the stand-in's list. */
    private void pick(int edit, int list, String typed, String name) throws Exception {
        EditText field = activity.findViewById(edit);
        ListView suggestions = activity.findViewById(list);
        // Focus comes first so that the look-up reacts to this field.
        field.requestFocus();
        field.setText(typed);
        Screen.idleUntil(() -> FreightCalculateActivityTest.position(suggestions, name) >= 0);
        int i = FreightCalculateActivityTest.position(suggestions, name);
        suggestions.performItemClick(suggestions.getAdapter().getView(i, null, suggestions), i, i);
    }

    /** Sends the query and returns what the result screen it starts shows. */
    private String query() throws Exception {
        activity.findViewById(R.id.bigin_bt).performClick();
        // peekNextStartedActivity leaves the intent in place for getNextStartedActivity below.
        Screen.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FreightCountResultActivity.class.getName(), next.getComponent().getClassName());
        FreightCountResultActivity result = Robolectric.buildActivity(FreightCountResultActivity.class, next).setup().get();
        Screen.idleUntil(() -> true);
        return Screen.text(result);
    }
}
