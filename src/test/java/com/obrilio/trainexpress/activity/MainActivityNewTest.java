/*
 * Clicks each tile of MainActivityNew in order and compares what it started with the expected
 * class, plus a type or requestcode extra for the tiles that carry one. The static opens helper is
 * also used by MainTabActivityTest, so its output format matters there too. Finally a Back key
 * press must bring up the exit confirmation.
 */
package com.obrilio.trainexpress.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.activity.announce.AnnouncementAndNoticeActivity;
import com.obrilio.trainexpress.activity.bjlp.NoticeActivity;
import com.obrilio.trainexpress.activity.hpdzh.LhxxcxActivity;
import com.obrilio.trainexpress.activity.hwzz.HWZZHomeActivity;
import com.obrilio.trainexpress.activity.jyts.JytsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The home screen: each tile opens its screen with the extras the code puts; Back asks first. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityNewTest {
    /** Clicks the view and returns what it started: the class name and, where there is one, the extra. */
    static String opens(Activity screen, int id) {
        screen.findViewById(id).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        String name = started.getComponent().getClassName();
        // Only extras that are present are appended, so a plain start yields the bare class name.
        if (started.hasExtra("type")) {
            name += " type=" + started.getStringExtra("type");
        }
        if (started.hasExtra("requestcode")) {
            // The default 0 never shows, because hasExtra is checked first.
            name += " requestcode=" + started.getIntExtra("requestcode", 0);
        }
        return name;
    }

    @Test
    public void eachTileOpensItsScreen() {
        Activity home = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        int[] tiles = {R.id.wyfh_rl, R.id.zzbl_rl, R.id.jhxx_rl, R.id.lhxx_rl, R.id.flzz_rl, R.id.blfw_rl, R.id.sldh_rl,
            R.id.yycs_rl, R.id.yfcx_rl, R.id.gdyd_rl, R.id.ggtz_rl, R.id.zzfw_rl, R.id.bjlp_rl, R.id.tsjy_rl, R.id.zchw_rl,
            R.id.jzx_rl, R.id.yszc_rl, R.id.fwzc_rl};
        Class<?>[] screens = {Send.class, YwblActivity.class, LhxxcxActivity.class, LhxxcxActivity.class,
            HWZZHomeActivity.class, Testx.class, Telephone.class, Service_Info.class, FreightCountActivity.class,
            GreatDealBusiness.class, AnnouncementAndNoticeActivity.class, ZZFWActivity.class, NoticeActivity.class,
            JytsActivity.class, ZCHWActivity.class, JZXActivity.class, PrivacyActivity.class, ProtocolActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            // Indexes 2 and 3 are the two LhxxcxActivity tiles, told apart by type; index 12, the
            // NoticeActivity tile, carries requestcode 5. For example, i == 2 expects
            // LhxxcxActivity's name followed by " type=2".
            String expected = screens[i].getName() + (i == 2 ? " type=2" : i == 3 ? " type=1" : i == 12 ? " requestcode=5" : "");
            assertEquals(expected, opens(home, tiles[i]));
        }

        // onKeyDown is called directly with a matching down event rather than dispatched through
        // the window.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("您确定要退出吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
}
