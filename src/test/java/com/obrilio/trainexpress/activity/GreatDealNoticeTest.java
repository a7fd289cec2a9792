/*
 * Checks the notice search. The search button only toasts until both dates are chosen; it then
 * fills a BrushListView whose header row fetches the next page, and an item click starts the
 * detail activity, which is built from that intent. pickDate sets and confirms a DatePickerDialog,
 * and isShowing reports whether the latest alert is open with a given message.
 */
package com.obrilio.trainexpress.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.webkit.WebView;

import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.Screen;
import com.obrilio.trainexpress.utils.BrushListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Latest notices: a date range is required; the articles in it, page by page; one article. */
@RunWith(RobolectricTestRunner.class)
public class GreatDealNoticeTest {
    @Test
    public void articlesInRangeThenOne() throws Exception {
        standin.StandIn.ensureStarted();
        GreatDealNotice screen = Robolectric.buildActivity(GreatDealNotice.class).setup().get();
        screen.findViewById(R.id.jiansuo_bt).performClick();
        // Each missing date has its own toast, so the end date is checked only once the start date
        // is set.
        assertEquals("请选择发布时间起", ShadowToast.getTextOfLatestToast());
        // Months are zero-based as in DatePicker, so (2024, 1, 1) and (2024, 3, 30) show as
        // 2024-02-1 and 2024-04-30 below.
        pickDate(screen, R.id.begin_data_but, 2024, 1, 1);
        screen.findViewById(R.id.jiansuo_bt).performClick();
        assertEquals("请选择发布时间止", ShadowToast.getTextOfLatestToast());
        pickDate(screen, R.id.end_data_but, 2024, 3, 30);

        // 16 articles of column 54 lie in the range: page 1 holds 15, shown last first
        screen.findViewById(R.id.jiansuo_bt).performClick();
        BrushListView listView = screen.findViewById(R.id.gdnotice_lv);
        // getCount includes the header row, hence 1 + 15 for the first page.
        Screen.idleUntil(() -> listView.getCount() == 1 + 15);
        assertTrue(Screen.text(screen).startsWith("2024-02-1\n2024-04-30\n检索\n下拉刷新\n2月3日运力交易公告\n2024-02-03\n2月7日钢材交易公告\n"));
        listView.getChildAt(0).performClick();
        // The header click must both add the 16th article and raise the all-fetched alert before
        // the list text is checked.
        Screen.idleUntil(() -> listView.getCount() == 1 + 16 && isShowing("已经获取到所有信息"));
        assertTrue(Screen.text(listView).startsWith("下拉刷新\n2月2日粮食交易公告\n2024-02-02\n"));

        // Position 1 is the first article, because position 0 is the header.
        listView.performItemClick(listView.getChildAt(1), 1, 0);
        GreatDealNoticeDetail detail = Robolectric.buildActivity(GreatDealNoticeDetail.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        Screen.idleUntil(() -> Screen.text(detail).startsWith("2月2日粮食交易公告\n"));
        assertTrue(Screen.text(detail).startsWith("2月2日粮食交易公告\n2024-02-02\n交易中心\n粮食 交易\n"));
        WebView content = detail.findViewById(R.id.content_tv);
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("2024-02-02粮食交易安排如下：第20批次挂单开放。"));
    }

    private static void pickDate(GreatDealNotice screen, int button, int year, int month, int day) {
        screen.findViewById(button).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the main-looper work queued by the positive click before the caller's next
        // step.
        shadowOf(getMainLooper()).idle();
    }

    static boolean isShowing(String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog must still be showing, so an earlier, dismissed alert with the same message
        // does not count.
        return dialog != null && dialog.isShowing() && message.equals(shadowOf(dialog).getMessage());
    }
}
