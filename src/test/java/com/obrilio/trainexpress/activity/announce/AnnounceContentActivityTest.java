/*
 * Opens a notice by the id passed as the anid extra, then checks its header texts and the HTML
 * handed to the WebView, which holds the body paragraphs and one link per attachment. The page is
 * read from the last loadDataWithBaseURL call, so it is HTML built by the screen, not a loaded
 * URL.
 */
package com.obrilio.trainexpress.activity.announce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class AnnounceContentActivityTest {
    @Test
    public void showsNoticeWithAttachments() throws Exception {
        StandIn.ensureStarted();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnnounceContentActivity.class).putExtra("anid", "GG002");
        AnnounceContentActivity activity = Robolectric.buildActivity(AnnounceContentActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.title_tv);
        // The header is filled from a reply, so the title is polled until it is not empty.
        Screen.idleUntil(() -> title.length() > 0);

        assertEquals("关于调整集装箱货物运价的公告\n铁路总公司\n2024-08-20\nTrain Express\n", Screen.text(activity));
        String page = shadowOf((WebView) activity.findViewById(R.id.content_tv)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("<p>关于调整集装箱货物运价的公告。</p><p>各有关单位：请按本公告办理。</p>"));
        String down = "http://hyfw.95306.cn/gateway/DzswD2D/Dzsw/action/WsyytNoticesAction_fileDown?";
        // Each attachment link carries the stored file name as saveName and the shown name as
        // srcName, numbered in order. The space before the closing quote is part of the expected
        // href.
        assertTrue(page, page.contains("附件1：<a href=\"" + down + "saveName=GG002a.doc&srcName=办理须知.doc \">办理须知.doc</a>"));
        assertTrue(page, page.contains("附件2：<a href=\"" + down + "saveName=GG002b.xls&srcName=运价表.xls \">运价表.xls</a>"));
    }
}
