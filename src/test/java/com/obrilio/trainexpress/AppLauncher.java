package com.obrilio.trainexpress;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIn;

/**
 * Not a test (surefire's default includes skip the name): starts the app under Robolectric, its
 * host, with the stand-in server.
 *   mvn -q test -Dtest=AppLauncher [-Dlaunch=MainTabActivity] [-Dclick=id,id]
 * Starts the launcher activity (the first, or the one named by -Dlaunch), grants the permissions
 * the manifest asks for as an install would, lets the screen settle and prints what it shows (its
 * dialog too), then clicks the views named by resource id in -Dclick one after the other, on the
 * dialog or the screen, printing after each; an activity started meanwhile becomes the current one.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        StandIn.ensureStarted();
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        shadowOf(app).grantPermissions(pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        Intent intent = pm.getLaunchIntentForPackage(app.getPackageName());
        for (ResolveInfo entry : pm.queryIntentActivities(main, 0)) {
            if (entry.activityInfo.name.endsWith("." + System.getProperty("launch", "-"))) {
                intent = new Intent(main).setClassName(app, entry.activityInfo.name);
            }
        }
        Activity activity = settle(start(intent));
        print("started", activity);
        for (String id : System.getProperty("click", "").split(",")) {
            if (id.isEmpty()) {
                continue;
            }
            int resId = app.getResources().getIdentifier(id, "id", app.getPackageName());
            Dialog dialog = ShadowDialog.getLatestDialog();
            View view = dialog != null && dialog.isShowing() ? dialog.findViewById(resId) : null;
            if (view == null) {
                view = activity.findViewById(resId);
            }
            if (view == null) {
                throw new IllegalArgumentException("no view with id '" + id + "' on " + activity.getClass().getName());
            }
            view.performClick();
            activity = settle(activity);
            print("after click on " + id, activity);
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper, with its clock, for a few seconds, following any activity started meanwhile. */
    private static Activity settle(Activity activity) throws Exception {
        for (int i = 0; i < 100; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                activity = start(next);
            }
        }
        return activity;
    }

    private static void print(String title, Activity activity) {
        StringBuilder sb = new StringBuilder("=== " + title + ": " + activity.getClass().getName() + " ===\n");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            sb.append("--- dialog ---\n").append(Screen.text(dialog.getWindow().getDecorView())).append("--- screen ---\n");
        }
        System.out.println(sb.append(Screen.text(activity)).append("==="));
    }
}
