/*
 * Drives SplashActivity from the launcher intent through its privacy guide, version check and
 * first-run data import to MainActivityNew, and through the update offer when the installed
 * version name is set lower. launch checks that the launch intent resolves to the splash and
 * builds it. next advances the main looper past the fade and waits for the next started screen.
 * offer accepts the guide and waits for the update alert, and tests that want it set versionName
 * to 0.9 before launching.
 */
package com.obrilio.trainexpress.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.Screen;
import com.obrilio.trainexpress.dao.CityDao;
import com.obrilio.trainexpress.utils.CommonDialog;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandIn;

/** The start: privacy guide, version check, first-run data, home; and the update offer. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        StandIn.ensureStarted();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private Activity launch() {
        // Building from the package manager's launch intent also checks that the manifest makes
        // the splash the launcher activity.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /** Runs the splash's fade and whatever follows it until the splash starts its next screen. */
    private static Intent next(Activity splash) throws InterruptedException {
        // Three seconds on the looper clock covers the fade before the wait for a started activity
        // begins.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        Screen.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // the frames that the finished splash and its closed dialogs still asked for
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstStartGuidesImportsTheDataAndOpensHome() throws Exception {
        Activity splash = launch();
        Dialog guide = ShadowDialog.getLatestDialog();
        // On a first start the guide is a CommonDialog, already showing.
        assertTrue(guide instanceof CommonDialog && guide.isShowing());
        assertTrue(Screen.text(guide.getWindow().getDecorView()).startsWith("示例货运个人信息保护指引\n"));
        TextView message = guide.findViewById(R.id.message);
        // The guide message holds clickable spans; the first opens the protocol screen and the
        // second the privacy screen.
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        links[0].onClick(message);
        assertEquals(ProtocolActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        links[1].onClick(message);
        assertEquals(PrivacyActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // Accepting the guide lets the splash go on to the version check and data import, after
        // which home starts.
        guide.findViewById(R.id.positive).performClick();
        assertEquals(MainActivityNew.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // A fresh CityDao reads what the first run imported, one lookup for each kind of data.
        CityDao dao = new CityDao(app);
        assertEquals("广州市", dao.queryCitiesByProvince("44").get(0).getQC());
        assertEquals("闵行区", dao.queryDistrictsByCity("3101").get(1).getQC());
        assertEquals("2100003", dao.getPingMinCode("化肥"));
        assertTrue(dao.hasTrainStation("苏州西"));
        assertEquals("棚车", dao.queryStations().get(0).getQC());
        assertEquals("C64K", dao.findTrainCodesByPrefix("C").get(0).getDM());
        assertEquals("上海铁路局", dao.queryRoutes("上海市", "上海市", "闵行区").get(0).getLJQC());

        Activity again = launch();
        // After the second launch only one CommonDialog has ever been shown, so an accepted guide
        // is not shown again.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof CommonDialog).count());
        assertEquals(MainActivityNew.class.getName(), next(again).getComponent().getClassName());
    }

    /** Taps "继续使用" and returns the update offer that the version check shows. */
    private AlertDialog offer(Activity splash) throws InterruptedException {
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        Screen.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "更新提醒:".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("1.0：货物追踪、运费查询和业务办理。", shadowOf(offer).getMessage());
        return offer;
    }

    @Test
    public void anUpdateLaterGoesOnHome() throws Exception {
        // Lowering the installed version name to 0.9 is what makes the version check offer an
        // update.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
        Activity splash = launch();
        offer(splash).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(MainActivityNew.class.getName(), next(splash).getComponent().getClassName());
    }

    @Test
    public void backOnTheUpdateOfferGoesOnHome() throws Exception {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
        Activity splash = launch();
        // Back dismisses the offer, and the splash still goes on to home.
        offer(splash).onBackPressed();
        assertEquals(MainActivityNew.class.getName(), next(splash).getComponent().getClassName());
    }

    @Test
    public void anUpdateIsOfferedDownloadedAndRefusedWhenNotSignedLikeTheApp() throws Exception {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
        Activity splash = launch();
        AlertDialog offer = offer(splash);
        // Accepting starts the download, and home is still started afterwards.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent home = next(splash);
        assertEquals(MainActivityNew.class.getName(), home.getComponent().getClassName());
        // The download reaches 100%; the package is then refused with a toast, and temp.apk is not
        // left in external storage.
        assertEquals("下载进度:100%", ((TextView) splash.findViewById(R.id.percent)).getText().toString());
        assertEquals("安装包校验失败", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "temp.apk").exists());
    }
}
