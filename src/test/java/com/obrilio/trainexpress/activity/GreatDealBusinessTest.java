/*
 * Runs the trading-bill search end to end in one test. It fills the form and clicks search, then
 * builds the list activity from the intent the form started, so the form and the list are linked
 * only through that intent. It pages the list through its header view until a second page
 * completes the 16 results and a further click reports there is nothing more. It then expands the
 * first group to open a bill's detail dialog.
 */
package com.obrilio.trainexpress.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.Screen;
import com.obrilio.trainexpress.utils.CustomListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Trading bills: the search form, the bill list with its pages, a bill's details. */
@RunWith(RobolectricTestRunner.class)
public class GreatDealBusinessTest {
    @Test
    public void searchPagesAndDetails() throws Exception {
        standin.StandIn.ensureStarted();
        // setup() runs the activity through create, start and resume, so its fields exist before
        // they are filled.
        GreatDealBusiness form = Robolectric.buildActivity(GreatDealBusiness.class).setup().get();
        ((EditText) form.findViewById(R.id.supplyordemand_et)).setText("供");
        ((EditText) form.findViewById(R.id.coalclass_et)).setText("动力煤");
        ((EditText) form.findViewById(R.id.minprice_et)).setText("500");
        form.findViewById(R.id.jiansuo_bt).performClick();
        // The start may come asynchronously, so the test waits for a queued intent before taking
        // it; getNextStartedActivity also removes it from the queue.
        Screen.idleUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent intent = shadowOf(form).getNextStartedActivity();

        // 16 bills match: page 1 holds 15, shown last first
        GreatDealListActivity list = Robolectric.buildActivity(GreatDealListActivity.class, intent).setup().get();
        CustomListView listView = list.findViewById(R.id.greatdeal_lv);
        // 15 groups is the first page: 16 matches, with one left for page two.
        assertEquals(15, listView.getExpandableListAdapter().getGroupCount());
        assertTrue(Screen.text(list).startsWith("下拉刷新可加载更多挂单\n下拉刷新\n秦岭矿业有限公司\n动力煤\n成都东\n"));
        // Child 0 is the list's header row, the one showing the refresh text.
        TextView header = (TextView) listView.getChildAt(0);
        header.performClick();
        // A header click loads page two, so the count goes 15 + 1 = 16 and the header text returns
        // to its idle label.
        Screen.idleUntil(() -> listView.getExpandableListAdapter().getGroupCount() == 16 && header.getText().equals("下拉刷新"));
        assertTrue(Screen.text(list).startsWith("下拉刷新\n淮海能源有限公司\n动力煤\n江苏省\n"));
        header.performClick();
        // No page is left, so the second click answers with an alert instead of new groups.
        Screen.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("已经获取到所有信息", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        // Because newer pages are shown first, group 0 is now the page-two bill checked below, and
        // expanding it inflates the row that holds the details button.
        listView.expandGroup(0);
        Screen.idleUntil(() -> list.findViewById(R.id.xiangqing_bt) != null);
        list.findViewById(R.id.xiangqing_bt).performClick();
        String details = Screen.text(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(details, details.contains("单号：GD2421\n会员名称：淮海能源有限公司\n供/需：供\n"));
        assertTrue(details, details.contains("单价：660\n价格类型：一级\n联系人：王经理\n电话：0371-60025977\n"));
    }
}
