package com.obrilio.trainexpress.activity.zzbl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.widget.TextView;

import com.obrilio.trainexpress.Screen;

import java.util.Arrays;
import java.util.List;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** What a user does on the LSKY and delivery-service forms: type, tap, pick from a dialog, read a toast. */
final class LskyUi {
    private LskyUi() {
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Waits for the pick dialog that offers the item (after its look-up, if any) and picks it. */
    static void choose(String item) throws InterruptedException {
        Screen.idleUntil(() -> items().contains(item));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(items().indexOf(item));
    }

    private static List<CharSequence> items() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null || !d.isShowing() || d instanceof ProgressDialog || shadowOf(d).getItems() == null ? List.of() : Arrays.asList(shadowOf(d).getItems());
    }

    /** Waits for a dialog with this title, then returns it. */
    static AlertDialog dialog(String title) throws InterruptedException {
        Screen.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && title.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void toast(String text) throws InterruptedException {
        Screen.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
