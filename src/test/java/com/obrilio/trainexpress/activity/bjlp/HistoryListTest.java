/*
 * Drives the claim-history screen end to end under Robolectric. It opens NoticeActivity with
 * request code 5, follows its history button to the HistoryList it starts, queries one phone
 * number, and checks that the expandable list grows from five groups to six after the header row
 * is tapped. Every wait goes through Screen.idleUntil because the list and its details fill in
 * asynchronously.
 */
package com.obrilio.trainexpress.activity.bjlp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.Screen;
import com.obrilio.trainexpress.utils.CustomListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Claim history: a phone's claims, five a page, the next page on refresh. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class HistoryListTest {
    @Test
    public void showsAPhonesClaimsAndTheNextPageOnRefresh() throws Exception {
        // Started before any activity is built, so the queries these screens send are answered by
        // StandIn.
        standin.StandIn.ensureStarted();
        Application app = RuntimeEnvironment.getApplication();
        NoticeActivity entry = Robolectric.buildActivity(NoticeActivity.class, new Intent(app, NoticeActivity.class).putExtra("requestcode", 5)).setup().get();
        entry.findViewById(R.id.history_bt).performClick();
        // The history screen is built from the intent NoticeActivity actually started, so it gets
        // whatever extras the notice screen put there.
        HistoryList history = Robolectric.buildActivity(HistoryList.class, shadowOf(entry).getNextStartedActivity()).setup().get();
        ((EditText) history.findViewById(R.id.telephone_num)).setText("13912345678");
        history.findViewById(R.id.cx_bt).performClick();
        CustomListView list = history.findViewById(R.id.history_lv);
        // The first page holds only five groups, while the title counts all six claims.
        Screen.idleUntil(() -> list.getExpandableListAdapter().getGroupCount() == 5);
        assertEquals("提赔记录共6条\n", Screen.text(history.findViewById(R.id.history_sum_title)));

        // Child 0 is the pull-to-refresh header, whose text leads the list, so clicking it loads
        // the next page and brings the sixth claim.
        list.getChildAt(0).performClick();
        Screen.idleUntil(() -> list.getExpandableListAdapter().getGroupCount() == 6);
        // Groups run from the highest number down to 1.
        assertEquals("下拉刷新\n6\nSNH2024-0305\n5\nGBQ2024-0412\n4\nICW2024-0520\n3\nNKH2024-0603\n2\nLDF2024-0709\n1\nIOQ2024-0811\n", Screen.text(list));
        list.expandGroup(0);
        // Expanding a group fetches its detail asynchronously, so the wait is for the
        // evaluation-state text to appear.
        Screen.idleUntil(() -> Screen.text(list).contains("未评价"));
        // Only the first group's expanded details are checked, together with the fact that group 5
        // follows straight after them.
        assertTrue(Screen.text(list).startsWith("下拉刷新\n6\nSNH2024-0305\n上海南\n成都东\n2024-03-08\n成都东\n银行转账支付\n2600\n暂无\n已受理、正在审核\n未评价\n5\n"));
    }
}
