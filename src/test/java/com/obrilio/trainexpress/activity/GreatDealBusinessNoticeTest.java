/*
 * Walks the buy/sell notice search through its three screens. The form picks a category from a
 * dialog and sets the filters, and the search starts GreatDealBusinessNoticeList. A tap on the
 * list's top row loads the next page, and a tap on a notice opens GreatDealBusinessNoticeDetail.
 * Each screen is built from the intent the previous one started, and Screen.idleUntil waits where
 * lists and text arrive after background work.
 */
package com.obrilio.trainexpress.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.Screen;
import com.obrilio.trainexpress.utils.BrushListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Buy/sell notices: category from getAllDpl and the other filters, the list page by page, one notice. */
@RunWith(RobolectricTestRunner.class)
public class GreatDealBusinessNoticeTest {
    @Test
    public void searchPagesAndNotice() throws Exception {
        standin.StandIn.ensureStarted();
        GreatDealBusinessNotice form = Robolectric.buildActivity(GreatDealBusinessNotice.class).setup().get();
        Button category = form.findViewById(R.id.General_category_bt);
        category.performClick();
        Screen.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "请选择大类".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        // The items come in this order, so clickOnItem(2) picks 钢材.
        assertEquals("不限 煤炭 钢材 粮食 水泥", String.join(" ", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("钢材", category.getText().toString());
        ((RadioButton) form.findViewById(R.id.sail_rb)).setChecked(true);
        ((RadioButton) form.findViewById(R.id.jggg_rb)).setChecked(true);
        ((EditText) form.findViewById(R.id.gg_name_et)).setText("钢");
        ((EditText) form.findViewById(R.id.co_name_et)).setText("钢铁");
        form.findViewById(R.id.jiansuo_bt).performClick();
        Screen.idleUntil(() -> shadowOf(form).peekNextStartedActivity() != null);

        // 16 notices match: page 1 holds 15, shown last first
        GreatDealBusinessNoticeList list = Robolectric.buildActivity(GreatDealBusinessNoticeList.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        BrushListView listView = list.findViewById(R.id.greatdealnotice_lv);
        // The count includes one extra row ahead of the notices, the row carrying 下拉刷新.
        assertEquals(1 + 15, listView.getCount());
        assertTrue(Screen.text(list).startsWith("下拉刷新可加载更多公告\n下拉刷新\n[钢材]扁钢竞价销售公告（第15期）\n2024-03-08\n"));
        // Tapping that top row asks for the next page; the wait ends once the 16th notice is in
        // and the all-loaded message is showing.
        listView.getChildAt(0).performClick();
        Screen.idleUntil(() -> listView.getCount() == 1 + 16 && GreatDealNoticeTest.isShowing("已经获取到所有信息"));
        // The newly loaded 第16期 notice now comes first.
        assertTrue(Screen.text(list).startsWith("下拉刷新\n[钢材]角钢竞价销售公告（第16期）\n2024-02-28\n"));

        // Position 1 is the first notice under the top row, the 第16期 one.
        listView.performItemClick(listView.getChildAt(1), 1, 0);
        GreatDealBusinessNoticeDetail detail = Robolectric.buildActivity(GreatDealBusinessNoticeDetail.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        Screen.idleUntil(() -> Screen.text(detail).startsWith("角钢竞价销售公告（第16期）\n"));
        assertTrue(Screen.text(detail).startsWith("角钢竞价销售公告（第16期）\n2024-02-28\n包头钢铁有限公司\n"));
        WebView content = detail.findViewById(R.id.content_tv);
        // The notice body reaches the WebView through loadDataWithBaseURL, so its content is
        // checked there rather than in the screen text.
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("第16期竞价：角钢，起拍价3900元/吨。"));
    }
}
