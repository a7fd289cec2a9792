/*
 * Hosts the GreatDeal fragment in a bare FragmentActivity and clicks its three menu entries in
 * turn, checking that each starts the activity at the same index in the screens array.
 */
package com.obrilio.trainexpress.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;

import com.obrilio.trainexpress.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The 大宗 menu opens trading bills, latest notices and buy/sell notices. */
@RunWith(RobolectricTestRunner.class)
public class GreatDealTest {
    @Test
    public void menuOpensTheThreeScreens() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be found through the
        // host straight away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GreatDeal()).commitNow();
        int[] entries = {R.id.dzjy, R.id.zxgg, R.id.mmgg};
        Class<?>[] screens = {GreatDealBusiness.class, GreatDealNotice.class, GreatDealBusinessNotice.class};
        for (int i = 0; i < entries.length; i++) {
            host.findViewById(entries[i]).performClick();
            // getNextStartedActivity consumes the intent, so each loop step sees only the start
            // caused by its own click.
            assertEquals(screens[i].getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
