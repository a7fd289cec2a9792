/*
 * Tests the outlet lookup through two pickers and a query. choose opens a picker by its button,
 * waits for the dialog with the expected title and clicks an entry by name, returning all entries
 * so the second list can be checked. query runs the search and waits for the outlet list. For a
 * municipality the second picker lists districts instead of cities.
 */
package com.obrilio.trainexpress.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.Screen;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Service outlets: the outlets of a province's city (or a municipality's district), and one in detail. */
@RunWith(RobolectricTestRunner.class)
public class Service_InfoTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Service_Info screen;

    @Before
    public void start() throws Exception {
        standin.StandIn.ensureStarted();
        screen = Robolectric.buildActivity(Service_Info.class, new Intent(app, Service_Info.class)).setup().get();
    }

    /** Clicks the button, waits for the picker with that title and picks the entry named. */
    private CharSequence[] choose(int button, String title, String entry) throws Exception {
        screen.findViewById(button).performClick();
        // The wait matches the title rather than any dialog, so the province picker is not
        // mistaken for the city picker that follows it.
        Screen.idleUntil(() -> title.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        ShadowAlertDialog picker = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        CharSequence[] entries = picker.getItems();
        // The entry is clicked by its position among the shown items, so callers name it instead
        // of counting.
        picker.clickOnItem(Arrays.asList(entries).indexOf(entry));
        return entries;
    }

    private ListView query() throws Exception {
        screen.findViewById(R.id.chaxun).performClick();
        ListView list = screen.findViewById(R.id.listview_service);
        // A null adapter means the query has not returned.
        Screen.idleUntil(() -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void listsTheCitysOutletsAndShowsOne() throws Exception {
        choose(R.id.Provence, "请选择省", "河南省");
        // The returned array is the second picker's full list for 河南省, captured before the pick.
        assertArrayEquals(new String[] {"郑州市", "洛阳市"}, choose(R.id.city, "请选择市", "洛阳市"));
        ListView list = query();
        assertEquals("郑州铁路局\n洛阳东\n", Screen.text(list));

        // Clicking the outlet opens a detail dialog, whose text is read through its decor view.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("郑州铁路局\n洛阳东\n洛阳市西工区东站路21号\n办理整车\n确定\n",
                Screen.text(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }

    @Test
    public void aMunicipalityIsChosenByDistrict() throws Exception {
        choose(R.id.Provence, "请选择省", "上海市");
        assertArrayEquals(new String[] {"黄浦区", "闵行区"}, choose(R.id.city, "请选择市", "闵行区"));
        assertEquals("上海铁路局\n上海南\n", Screen.text(query()));
    }
}
