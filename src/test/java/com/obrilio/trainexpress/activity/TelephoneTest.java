/*
 * Exercises the Telephone screen, which start builds fresh before each test. One test picks a
 * bureau from the list dialog, queries its outlets, taps one and confirms the call, checking the
 * ACTION_CALL intent. The other queries with no bureau chosen and checks that only a toast
 * results.
 */
package com.obrilio.trainexpress.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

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

/** Service phones: a bureau's outlets and their numbers, and a call to one. */
@RunWith(RobolectricTestRunner.class)
public class TelephoneTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Telephone screen;

    @Before
    public void start() throws Exception {
        standin.StandIn.ensureStarted();
        screen = Robolectric.buildActivity(Telephone.class, new Intent(app, Telephone.class)).setup().get();
    }

    @Test
    public void listsTheChosenBureausOutletsAndCallsOne() throws Exception {
        // CALL_PHONE is granted so the call can be started once the confirmation is accepted.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        screen.findViewById(R.id.select).performClick();
        Screen.idleUntil(() -> "请选择路局".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        ShadowAlertDialog picker = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertArrayEquals(new String[] {"北京铁路局", "上海铁路局", "广州铁路局", "成都铁路局", "郑州铁路局"}, picker.getItems());
        // Index 3 above is 成都铁路局, whose two outlets are listed next.
        picker.clickOnItem(3);

        screen.findViewById(R.id.check).performClick();
        ListView list = screen.findViewById(R.id.listview);
        Screen.idleUntil(() -> list.getAdapter() != null);
        assertEquals("成都东货运营业部\n028-86456401\n绵阳货运营业部\n0816-2456402\n", Screen.text(list));

        // Position 1 is the second outlet, 绵阳, so the confirmation and the dialled number are its.
        list.performItemClick(list.getChildAt(1), 1, 1);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否直接拨打绵阳货运营业部电话:0816-2456402", shadowOf(confirm).getMessage());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the work queued by the positive click run before the started intent is read.
        shadowOf(getMainLooper()).idle();
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0816-2456402", call.getDataString());
    }

    @Test
    public void refusesToQueryBeforeABureauIsChosen() {
        screen.findViewById(R.id.check).performClick();
        assertEquals("请先选择路局", ShadowToast.getTextOfLatestToast());
        // The title stays GONE and the list has no adapter, which shows the query never ran.
        assertEquals(View.GONE, screen.findViewById(R.id.title).getVisibility());
        assertNull(((ListView) screen.findViewById(R.id.listview)).getAdapter());
    }
}
