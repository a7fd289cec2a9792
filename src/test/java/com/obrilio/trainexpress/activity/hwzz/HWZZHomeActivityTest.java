/*
 * Covers the three tabs of the tracking home: cross-line cargo, ordinary parcel and high-speed
 * parcel. query taps a tab, types the number and the captcha from Code, presses the query button
 * and returns the result text once it is non-empty. details taps a tab's detail link and reads all
 * the text of the latest dialog's decor view. The cross-line tab also uses the shipper phone,
 * which is typed before query is called.
 */
package com.obrilio.trainexpress.activity.hwzz;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.Screen;
import com.obrilio.trainexpress.utils.Code;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIn;

/** The tracking home's three tabs: cross-line cargo, ordinary parcel, high-speed parcel, each with its detail list. */
@RunWith(RobolectricTestRunner.class)
public class HWZZHomeActivityTest {
    private HWZZHomeActivity activity;

    @Before
    public void start() throws Exception {
        StandIn.ensureStarted();
        activity = Robolectric.buildActivity(HWZZHomeActivity.class).setup().get();
    }

    private String query(int tab, int field, String number, int resultText) throws Exception {
        // The tab is tapped first, then the number and captcha are typed and the query is sent.
        activity.findViewById(tab).performClick();
        ((EditText) activity.findViewById(field)).setText(number);
        ((EditText) activity.findViewById(R.id.identify_code_et)).setText(Code.getInstance().getCode());
        activity.findViewById(R.id.cx_bt).performClick();
        TextView result = activity.findViewById(resultText);
        Screen.idleUntil(() -> result.getText().length() > 0);
        return result.getText().toString();
    }

    private String details(int detailText) {
        activity.findViewById(detailText).performClick();
        // The main looper is idled so the detail dialog is actually shown before getLatestDialog
        // reads it.
        shadowOf(getMainLooper()).idle();
        return Screen.text(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void crossLineCargoByDemandNumberAndShipperPhone() throws Exception {
        ((EditText) activity.findViewById(R.id.fhrsj_et)).setText("13822220002");
        assertEquals("您查询的货物在:广州北站\n车号：4571208，车次：X8021，装车日期：2026-11-27\n"
                + "距终点站广州东站还有约28公里，报告时间为：2026-11-29 06:15。",
                query(R.id.lshwky_bt, R.id.xqdh_et, "XQ2026112600205", R.id.lshwkycxjg_tv));
        assertEquals("1\n2026-11-26 10:05\n审核通过\n2\n2026-11-27 11:20\n上货计费通过\n"
                + "3\n2026-11-27 15:20\n郑州北 车站装车，车次： X8021，车号： 4571208\n", details(R.id.lshwkycx_detail_tv));
    }

    @Test
    public void clearingEmptiesThePhoneForTheNextDemand() throws Exception {
        ((EditText) activity.findViewById(R.id.fhrsj_et)).setText("13822220002");
        query(R.id.lshwky_bt, R.id.xqdh_et, "XQ2026112600205", R.id.lshwkycxjg_tv);
        // After the clear button, the second demand is queried without retyping the phone, and the
        // expected text is that demand's own position.
        activity.findViewById(R.id.qk_bt).performClick();
        assertEquals("您查询的货物在:南京东站\n车号：1634521，车次：X2401，装车日期：2026-11-25\n"
                + "距终点站上海南站还有约305公里，报告时间为：2026-11-26 09:40。",
                query(R.id.lshwky_bt, R.id.xqdh_et, "XQ2026112500101", R.id.lshwkycxjg_tv));
    }

    @Test
    public void ordinaryParcelByNumber() throws Exception {
        // Both parcel tabs need only the parcel number and the captcha, and no phone.
        assertEquals("您查询的货物当前最新状态：\n作业时间：2026-12-02 06:48:30 作业名称：到达 作业机构：成都东",
                query(R.id.ptxb_bt, R.id.ptxb_et, "PT2026113000027", R.id.ptxbcxjg_tv));
        assertEquals("1\n2026-11-30 10:03:11\n收货\n广州东\n2\n2026-11-30 20:15:00\n装车\n广州东\n"
                + "3\n2026-12-02 06:48:30\n到达\n成都东\n", details(R.id.ptxb_detail_tv));
    }

    @Test
    public void highSpeedParcelByNumber() throws Exception {
        assertEquals("您查询的货物当前最新状态：\n2026-12-01 15:26:10 郑州北 已到达",
                query(R.id.gtxb_bt, R.id.gtxb_et, "GT2026120100093", R.id.gtxbcxjg_tv));
        assertEquals("1\n2026-12-01 08:12:40\n深圳北 已揽收\n2\n2026-12-01 10:00:00\n深圳北 已发车\n"
                + "3\n2026-12-01 15:26:10\n郑州北 已到达\n", details(R.id.gtxb_detail_tv));
    }
}
