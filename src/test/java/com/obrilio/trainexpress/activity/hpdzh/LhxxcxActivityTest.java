/*
 * Tests the information look-up screen in its two modes, which the "type" extra picks. Each test
 * starts the activity itself through start(type), because the mode differs from test to test.
 * query types the demand number, picks the departure station, arrival station and goods from
 * look-up popups in that order, then submits. The pickup mode shows its answer in the result view
 * and the arrival mode in jinresult.
 */
package com.obrilio.trainexpress.activity.hpdzh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.Screen;
import com.obrilio.trainexpress.domain.PingMinBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandIn;

/** Pickup (type "1") and arrival (type "2") information: demand number, stations and goods by look-up. */
@RunWith(RobolectricTestRunner.class)
public class LhxxcxActivityTest {
    private LhxxcxActivity screen;

    private void start(String type) throws Exception {
        StandIn.ensureStarted();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LhxxcxActivity.class).putExtra("type", type);
        screen = Robolectric.buildActivity(LhxxcxActivity.class, intent).setup().get();
    }

    /** Types text into the field and picks the first suggestion of its look-up, once that is the one named. */
    private void pick(int field, String text, String suggestion) throws Exception {
        ((EditText) screen.findViewById(field)).setText(text);
        // The popup is taken as the latest popup window just after typing, and its content is
        // treated as a ListView.
        ListView popup = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Screen.idleUntil(() -> {
            ListAdapter list = popup.getAdapter();
            // Only the first suggestion is checked; a null or empty adapter yields null, which
            // keeps the wait going.
            PingMinBean first = list == null || list.isEmpty() ? null : (PingMinBean) list.getItem(0);
            // The goods field matches on getPMHZ and the station fields on getHZZM.
            return first != null && suggestion.equals(field == R.id.hwmc_et ? first.getPMHZ() : first.getHZZM());
        });
        // Picks position 0 with no item view, which is all the click listener is given to work
        // from.
        popup.performItemClick(null, 0, 0);
    }

    private void query(String demand, String from, String fromName, String to, String toName, String goods, String goodsName) throws Exception {
        ((EditText) screen.findViewById(R.id.xqh_et)).setText(demand);
        pick(R.id.fz_et, from, fromName);
        pick(R.id.dz_et, to, toName);
        pick(R.id.hwmc_et, goods, goodsName);
        screen.findViewById(R.id.submit_bt).performClick();
    }

    @Test
    public void showsThePickupRecord() throws Exception {
        start("1");
        query("XQ2024090507", "南京", "南京东", "成都", "成都东", "百货", "日用百货");
        View result = screen.findViewById(R.id.result);
        Screen.idleUntil(() -> result.getVisibility() == View.VISIBLE);
        assertEquals("XQ2024090507\n李秀英\n15828030207\n南京东\n成都东\n日用百货\n成都东集装箱专用线\n2024-09-08 11:40\n", Screen.text(result));
    }

    @Test
    public void showsTheArrivalRecord() throws Exception {
        start("2");
        // In arrival mode letter codes such as ZZB are typed, and the look-up turns them into the
        // station names that appear in the result.
        query("XQ2024091012", "ZZB", "郑州北", "SHN", "上海南", "小麦", "小麦");
        View result = screen.findViewById(R.id.jinresult);
        Screen.idleUntil(() -> result.getVisibility() == View.VISIBLE);
        assertEquals("XQ2024091012\n郑州北\n上海南\n小麦\n郑州北货场\n2024-09-10 08:50\n4区03货位\n60.0\n1200\n河南中原粮油有限公司\n13607710312\n",
                Screen.text(result));
    }

    @Test
    public void asksAgainForAPickedStationRetypedByHand() throws Exception {
        start("1");
        ((EditText) screen.findViewById(R.id.xqh_et)).setText("XQ2024090507");
        pick(R.id.fz_et, "南京", "南京东");
        pick(R.id.dz_et, "成都", "成都东");
        EditText to = screen.findViewById(R.id.dz_et);
        // Each hand edit is wrapped in focus changes, so the field gains and then loses focus
        // around the typed text.
        to.requestFocus();
        to.setText("成都");
        screen.findViewById(R.id.xqh_et).requestFocus();
        to.requestFocus();
        // Even the exact picked name, when typed by hand, does not count as a pick, and submit
        // asks for the arrival station again.
        to.setText("成都东");
        screen.findViewById(R.id.xqh_et).requestFocus();
        screen.findViewById(R.id.submit_bt).performClick();
        assertEquals("请输入到站", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusesEmptyFields() throws Exception {
        start("1");
        // Fields are checked in order, so the demand number is asked for first and the departure
        // station next; the result view stays hidden.
        screen.findViewById(R.id.submit_bt).performClick();
        assertEquals("请输入需求号", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.xqh_et)).setText("XQ2024090507");
        screen.findViewById(R.id.submit_bt).performClick();
        assertEquals("请输入发站", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.result).getVisibility());
    }
}
