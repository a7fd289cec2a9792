/*
 * Runs both tabs of the announcement screen against StandIn. job() walks one tab: it counts the
 * first page, taps the list footer until every item is shown, narrows by keyword and bureau,
 * widens to all bureaus while keeping the keyword, and then opens a row. Each request shows a
 * ProgressDialog, and awaitReply waits for it to close before the next check. ServerUrls.pageSize
 * is a shared static setting, so the notices test changes it and then restores it.
 */
package com.obrilio.trainexpress.activity.announce;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.Screen;
import com.obrilio.trainexpress.activity.ServerUrls;
import com.obrilio.trainexpress.utils.XListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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

/** The 公告 and 通知 tabs: first page, more pages until all are shown, keyword and bureau, a row opens the notice. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementAndNoticeActivityTest {
    private AnnouncementAndNoticeActivity activity;

    @Before
    public void open() throws Exception {
        StandIn.ensureStarted();
        activity = Robolectric.buildActivity(AnnouncementAndNoticeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AnnouncementAndNoticeActivity.class)).setup().get();
        // The default tab's first page loads when the screen opens.
        awaitReply();
    }

    @Test
    public void announcements() throws Exception {
        job(20, "成都局管内货运营业站作业时间调整的公告\n2024-12-24\nW\n", 24, "集装箱", "成都铁路局",
                "成都局城厢站国际集装箱业务的公告\n2024-12-08\nW\n成都局集装箱班列开行计划的公告\n2024-06-02\nW\n", 5, "GG004");
    }

    @Test
    public void notices() throws Exception {
        // The page size has to change before the tab switch, because the switch is what requests
        // the first page of notices.
        ServerUrls.pageSize = "10"; // three pages of notices
        try {
            ((FragmentTabHost) activity.findViewById(android.R.id.tabhost)).setCurrentTabByTag("通知");
            awaitReply();
            job(10, "成都局关于货车篷布使用管理的通知\n2024-12-13\nW\n", 23, "冷链", "郑州铁路局",
                    "郑州局关于冷链运输班列开行的通知\n2024-07-28\nF\n", 3, "TZ018");
        } finally {
            // Restored in finally so that a failed assertion does not leave a page size of 10 for
            // later tests.
            ServerUrls.pageSize = "20";
        }
    }

    private void job(int pageSize, String firstRow, int all, String keyword, String bureau, String narrowed, int anyBureau, String secondId)
            throws Exception {
        XListView list = activity.findViewById(R.id.content_lv);
        assertEquals(pageSize, rows(list).size());
        assertEquals(firstRow, rows(list).get(0));
        // One footer tap for each page after the first. At 20 a page with 24 items that is one tap
        // (20, then 40); at 10 a page with 23 items it is two (10, 20, then 30).
        for (int shown = pageSize; shown < all; shown += pageSize) {
            footer(list).performClick();
            awaitReply();
        }
        assertEquals(all, rows(list).size());
        // Once the last page arrives, the toast is shown and the footer is hidden.
        assertEquals("已获取所有公告通知", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, footer(list).getVisibility());

        ((EditText) activity.findViewById(R.id.bt_key)).setText(keyword);
        pickBureau(bureau);
        activity.findViewById(R.id.check_bt).performClick();
        awaitReply();
        // After narrowing by keyword and bureau, the rows joined end to end must equal the
        // expected text.
        assertEquals(narrowed, String.join("", rows(list)));
        pickBureau("所有");
        activity.findViewById(R.id.check_bt).performClick();
        awaitReply();
        List<String> rows = rows(list);
        // With the bureau set back to 所有 and the keyword kept, more rows come back, and each one
        // must contain the keyword.
        assertEquals(anyBureau, rows.size());
        for (String row : rows) {
            assertTrue(row, row.contains(keyword));
        }

        // Position 2 counts the list's header views. The started intent must carry that row's id
        // as anid.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AnnounceContentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(secondId, next.getStringExtra("anid"));
    }

    private void pickBureau(String name) throws InterruptedException {
        activity.findViewById(R.id.lj_sel).performClick();
        // The bureau list is fetched by a request, so the list dialog exists only after the reply.
        awaitReply();
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        dialog.clickOnItem(Arrays.asList(dialog.getItems()).indexOf(name));
    }

    /** What the list's rows show, one string a row (the header and the footer left out). */
    private static List<String> rows(XListView list) {
        ListAdapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        // Positions before getHeaderViewsCount, and from the count minus getFooterViewsCount
        // onwards, are skipped.
        for (int i = list.getHeaderViewsCount(); i < adapter.getCount() - list.getFooterViewsCount(); i++) {
            rows.add(Screen.text(adapter.getView(i, null, list)));
        }
        return rows;
    }

    private static View footer(XListView list) {
        // The adapter's last position is the footer, whose click loads the next page.
        return list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
    }

    /** Waits until the request's loading dialog has closed, that is, until its reply has been handled. */
    private static void awaitReply() throws InterruptedException {
        // Running the main looper first lets the request start and show its loading dialog.
        shadowOf(getMainLooper()).idle();
        Dialog loading = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Keeps the last ProgressDialog among those shown. If none was shown, shown stays null
            // and the wait cannot succeed.
            if (d instanceof ProgressDialog) {
                loading = d;
            }
        }
        // A final copy is needed so the lambda can use it.
        Dialog shown = loading;
        Screen.idleUntil(() -> !shown.isShowing());
    }
}
