/*
 * Covers MainTabActivity in two runs. Without the isRun preference, it hands over to
 * SplashActivity and finishes. With the preference set, tabs 0 and 1 start activities instead of
 * showing content, and the 资讯 entries are checked with MainActivityNewTest.opens. The test1 entry
 * is judged by what it prints to System.out, not by a started screen. Tabs 3 and 4 show fragments
 * whose views appear only after the main looper idles.
 */
package com.obrilio.trainexpress.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;

import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.Screen;
import com.obrilio.trainexpress.activity.announce.AnnouncementAndNoticeActivity;
import com.obrilio.trainexpress.activity.bjlp.NoticeActivity;
import com.obrilio.trainexpress.activity.certificate.GoodsCertificateActivity;
import com.obrilio.trainexpress.activity.hpdzh.LhxxcxActivity;
import com.obrilio.trainexpress.activity.hwzz.HWZZHomeActivity;
import com.obrilio.trainexpress.activity.jyts.JytsActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;

/** The tab home: the splash first on a new install; then Activity tabs open their screens, Fragment tabs show theirs, and the 资讯 menu opens every entry. */
@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {
    @Test
    public void aNewInstallStartsWithTheSplash() {
        // No isRun preference exists in this test, so the first-run handoff is taken.
        FragmentActivity tabs = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        assertEquals(SplashActivity.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
        assertTrue(tabs.isFinishing());
    }

    @Test
    public void tabsAndTheirMenus() throws Exception {
        StandIn.ensureStarted();
        // isRun must be true in the dzsw preferences before the activity is built to skip the
        // splash handoff; commit writes synchronously.
        RuntimeEnvironment.getApplication().getSharedPreferences("dzsw", Context.MODE_PRIVATE).edit().putBoolean("isRun", true).commit();
        FragmentActivity tabs = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        FragmentTabHost host = tabs.findViewById(android.R.id.tabhost);
        host.getTabWidget().getChildTabViewAt(0).performClick();
        assertEquals(Send.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
        host.getTabWidget().getChildTabViewAt(1).performClick();
        assertEquals(HWZZHomeActivity.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());

        // The activity tabs did not change the current tab, so the 资讯 menu is the one on screen.
        assertEquals("资讯", host.getCurrentTabTag());
        int[] entries = {R.id.wlfw, R.id.blfw, R.id.yycs, R.id.sldh, R.id.bjlp, R.id.gjcx, R.id.jyts, R.id.ywbl, R.id.yfjs,
            R.id.popup, R.id.hwzz, R.id.ggtz, R.id.lhpz, R.id.lhxx, R.id.jhxx};
        Class<?>[] screens = {Wuliu.class, Testx.class, Service_Info.class, Telephone.class, NoticeActivity.class, Check.class,
            JytsActivity.class, YwblActivity.class, FreightCountActivity.class, PopupWindowActivity.class,
            CargoTrackingActivity.class, AnnouncementAndNoticeActivity.class, GoodsCertificateActivity.class,
            LhxxcxActivity.class, LhxxcxActivity.class};
        for (int i = 0; i < entries.length; i++) {
            // Index 4 is NoticeActivity with requestcode 5, while 13 and 14 are the LhxxcxActivity
            // entries with type 1 and type 2, the reverse of the home screen's order.
            String expected = screens[i].getName() + (i == 4 ? " requestcode=5" : i == 13 ? " type=1" : i == 14 ? " type=2" : "");
            assertEquals(expected, MainActivityNewTest.opens(tabs, entries[i]));
        }
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Standard output goes to an autoflushing UTF-8 buffer, so the printed Chinese text and
        // the result line can be searched.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            tabs.findViewById(R.id.test1).performClick();
            Screen.idleUntil(() -> printed.toString().contains("result:"));
        } finally {
            // Restored in finally, so a failed wait does not leave later output going into the
            // buffer.
            System.setOut(out);
        }
        // test1 starts no activity; its only visible effect is the printout.
        assertNull(shadowOf(tabs).getNextStartedActivity());
        assertTrue(printed.toString().contains("YSH-Z150923003"));

        host.getTabWidget().getChildTabViewAt(3).performClick();
        // The tab switch is finished on the main looper, so it is idled before zc_rb is looked up.
        shadowOf(getMainLooper()).idle();
        assertNotNull(tabs.findViewById(R.id.zc_rb));
        host.getTabWidget().getChildTabViewAt(4).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("大宗", host.getCurrentTabTag());
        // dzjy is the GreatDeal fragment's entry now shown in tab 4, the same one GreatDealTest
        // clicks.
        tabs.findViewById(R.id.dzjy).performClick();
        assertEquals(GreatDealBusiness.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
    }
}
