/*
 * Taps one bureau on the logistics screen and carries the intent that tap started into the detail
 * screen. It then checks the detail list's whole text and the colours of two cells in its second
 * row. Screen.text gives each row's texts in order, one per line.
 */
package com.obrilio.trainexpress.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Logistics services: a bureau's rows of bbb.xls, with the services it lacks as a red "×". */
@RunWith(RobolectricTestRunner.class)
public class WuliuTest {
    @Test
    public void showsTheTappedBureausServices() {
        Wuliu wuliu = Robolectric.buildActivity(Wuliu.class, new Intent(RuntimeEnvironment.getApplication(), Wuliu.class)).setup().get();
        wuliu.findViewById(R.id.chengdu).performClick();
        // The started intent is taken here and passed on unchanged, so any extras the list screen
        // set reach the detail screen.
        Intent next = shadowOf(wuliu).getNextStartedActivity();
        WuliuDetail screen = Robolectric.buildActivity(WuliuDetail.class, next).setup().get();
        ListView list = screen.findViewById(R.id.lv_wuliu_detail);
        assertEquals("成都东\n成都市成华区邛崃山路333号\n√\n√\n√\n×\n金鑫\n028-86450001\n"
                + "绵阳\n绵阳市涪城区站前路2号\n√\n×\n×\n√\n魏然\n0816-2450002\n危险品不办\n", Screen.text(list));
        // getChildAt counts only the rows that have been laid out, so index 1 is the second
        // station's row.
        View row = list.getChildAt(1);
        assertEquals(Color.GREEN, ((TextView) row.findViewById(R.id.t3)).getCurrentTextColor());
        assertEquals(Color.RED, ((TextView) row.findViewById(R.id.t4)).getCurrentTextColor());
    }
}
