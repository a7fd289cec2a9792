/*
 * Types a station name into PopupWindowActivity's field, waits for the popup's list to fill with
 * the matching stations, and checks that picking one writes it back into the field.
 */
package com.obrilio.trainexpress.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Station look-up: the popup lists the stations that match the typed text, and a pick fills the field. */
@RunWith(RobolectricTestRunner.class)
public class PopupWindowActivityTest {
    @Test
    public void listsMatchingStationsAndFillsThePick() throws Exception {
        standin.StandIn.ensureStarted();
        Application app = RuntimeEnvironment.getApplication();
        PopupWindowActivity screen = Robolectric.buildActivity(PopupWindowActivity.class,
                new Intent(app, PopupWindowActivity.class)).setup().get();
        EditText field = screen.findViewById(R.id.pop_et);
        field.setText("广州");
        // The popup is reached through the application shadow's latest popup window, not the
        // activity's own views.
        ListView list = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.lv);
        // The adapter is set only when results arrive, so null means the lookup is still running.
        Screen.idleUntil(() -> list.getAdapter() != null);
        assertEquals("广州东\n广州北\n", Screen.text(list));

        // Position 1 is the second match, 广州北, which must replace the typed text.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("广州北", field.getText().toString());
    }
}
