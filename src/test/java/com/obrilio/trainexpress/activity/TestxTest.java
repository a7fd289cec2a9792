/*
 * Opens Testx and checks the list's row count and the text of its second row, eight values in the
 * screen's column order.
 */
package com.obrilio.trainexpress.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The handling-services table: the data rows of abcd.xls, eight columns each in the screen's order. */
@RunWith(RobolectricTestRunner.class)
public class TestxTest {
    @Test
    public void showsTheRowsOfTheSpreadsheet() {
        Testx screen = Robolectric.buildActivity(Testx.class, new Intent(RuntimeEnvironment.getApplication(), Testx.class)).setup().get();
        ListView list = screen.findViewById(R.id.listv);
        // Four rows are counted, and getChildAt(1) is the second of them.
        assertEquals(4, list.getCount());
        assertEquals("X8023\n广州东\n成都东\n14:05\n第三日09:20\n43小时15分\n周二、周五\n020-61830023\n",
                Screen.text(list.getChildAt(1)));
    }
}
