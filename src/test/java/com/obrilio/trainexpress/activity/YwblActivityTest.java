/*
 * Checks where each row of the business-handling menu leads. Three rows open the waybill form,
 * each with its own title; two open the web page; two start named screens; and one starts nothing.
 * The test then taps the container form's query button and checks both the int extra and the saved
 * preference value that the tap leaves. The form is opened with YwblPageActivityTest's helper.
 */
package com.obrilio.trainexpress.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.Screen;
import com.obrilio.trainexpress.activity.zzbl.LSKYActivity;
import com.obrilio.trainexpress.activity.zzbl.RequisitionFormCheckActivity;
import com.obrilio.trainexpress.activity.zzbl.WlpsActivity;
import com.obrilio.trainexpress.utils.ShareReferenceSaver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The business-handling menu: what each row opens, and the form's requisition query. */
@RunWith(RobolectricTestRunner.class)
public class YwblActivityTest {
    @Test
    public void eachRowOpensItsScreen() {
        assertEquals("大宗货物", title(YwblPageActivityTest.open(R.id.dzhw_rl)));
        assertEquals("批量快运", title(YwblPageActivityTest.open(R.id.plky_rl)));
        // The container form is kept in a variable because its query button is tested at the end.
        YwblPageActivity container = YwblPageActivityTest.open(R.id.jzx_rl);
        assertEquals("集装箱", title(container));

        assertEquals("高铁快运", web(R.id.gtky_rl));
        assertEquals("行包快运", web(R.id.xbky_rl));
        assertEquals(LSKYActivity.class.getName(), next(R.id.lsky_rl).getComponent().getClassName());
        assertEquals(WlpsActivity.class.getName(), next(R.id.psfw_rl).getComponent().getClassName());
        // This row starts no activity, so the next started intent is null.
        assertNull(next(R.id.kybl_rl));

        container.findViewById(R.id.xqdcx_bt).performClick();
        Intent query = shadowOf(container).getNextStartedActivity();
        assertEquals(RequisitionFormCheckActivity.class.getName(), query.getComponent().getClassName());
        // The type is sent as an int extra, with 0 as the default if it is absent. The same key is
        // also stored as the string "3".
        assertEquals(3, query.getIntExtra("type", 0));
        assertEquals("3", ShareReferenceSaver.getData(container, "type"));
    }

    private static String title(YwblPageActivity form) {
        return Screen.text(form.findViewById(R.id.ywbl_title_tv)).trim();
    }

    /**
     * Each call builds a fresh menu, so the returned intent comes from this one tap and not from
     * an earlier one.
     */
    private static Intent next(int row) {
        YwblActivity menu = Robolectric.buildActivity(YwblActivity.class).setup().get();
        menu.findViewById(row).performClick();
        return shadowOf(menu).getNextStartedActivity();
    }

    /** Starts the web page the row opens; returns its title once its WebView has been asked to load the page. */
    private static String web(int row) {
        // The menu's intent is passed on unchanged, so the page receives the extras the row set.
        Web95572 page = Robolectric.buildActivity(Web95572.class, next(row)).setup().get();
        assertEquals("http://www.95572.com/", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        return Screen.text(page.findViewById(R.id.title)).trim();
    }
}
