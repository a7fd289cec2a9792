/*
 * Checks three web-page screens, each started with an explicit intent and taken through create,
 * start and resume by setup(). For each, the title TextView must show the given heading, and the
 * URL last loaded into the WebView, read through its Robolectric shadow, must end with the given
 * path.
 */
package com.obrilio.trainexpress.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.obrilio.trainexpress.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Privacy policy, user agreement and value-added services: each shows its title and loads its page. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    private static void assertPage(Class<? extends Activity> type, String title, String pageEnd) {
        // Because setup() runs the lifecycle through resume, any page the screen loads in onCreate
        // or onResume has already reached the WebView's shadow by the time it is read.
        Activity screen = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
        assertEquals(title, ((TextView) screen.findViewById(R.id.title)).getText().toString());
        String url = shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl();
        // Only the end of the URL is compared, so the host may differ. The URL is also the failure
        // message, so a mismatch shows what was actually loaded.
        assertTrue(url, url.endsWith(pageEnd));
    }

    @Test
    public void eachPageShowsItsTitleAndLoadsItsPage() {
        assertPage(PrivacyActivity.class, "隐私政策", "/hyinfo/page/home-app-privacy_policy");
        assertPage(ProtocolActivity.class, "用户协议", "/hyinfo/page/home-app-user_agreement");
        assertPage(ZZFWActivity.class, "增值服务", "/s/qOM8VrYIWRlo_Eh5EAdzvA");
    }
}
