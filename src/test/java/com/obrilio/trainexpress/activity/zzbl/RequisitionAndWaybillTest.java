/*
 * Drives the requisition query form, the waybill search, the waybill editor and the goods list
 * through Robolectric. Each test starts a screen from an Intent, fills its fields, taps its
 * buttons and reads back what the screen shows. start() builds a screen, and next() builds the
 * screen it launched from the consumed Intent, so a flow crosses screens the way the app's own
 * launches do. Checks on data still to arrive wait through Screen.idleUntil or settle first, while
 * refusals by input validation are asserted at once. Helpers pick entries in list dialogs, set
 * dates, tap suggestion popups and find list rows by their text.
 */
package com.obrilio.trainexpress.activity.zzbl;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.Screen;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Requisition and booking queries, the waybills of a requisition, the waybill editor and its goods list. */
@RunWith(RobolectricTestRunner.class)
public class RequisitionAndWaybillTest {
    /**
     * The Robolectric application of the running test, used as the context of every Intent built
     * here.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Every test in this class goes through this method first, so StandIn.ensureStarted has run
     * before any screen is started.
     */
    @Before
    public void startStandIn() throws Exception {
        standin.StandIn.ensureStarted();
    }

    @Test
    public void requisitionsByShipperAndDatesLoadPageByPageAndOpenTheirDetail() throws Exception {
        // The "type" extra selects the query the form runs; the test name and assertions below
        // treat 1 as the requisition query by shipper and dates.
        Activity form = start(new Intent(app, RequisitionFormCheckActivity.class).putExtra("type", 1));
        form.findViewById(R.id.lj_bt).performClick();
        // lj_bt opens a list dialog, and pick waits until it shows entries before choosing this
        // one.
        pick("北京铁路局");
        ((EditText) form.findViewById(R.id.tel_ed)).setText("13911402257");
        ((EditText) form.findViewById(R.id.tyrmc_ed)).setText("京西煤炭");
        // Months are zero-based in DatePickerDialog, so 2024, 4, 3 is 2024-05-03 and the end date
        // is 2024-05-23.
        date(form, R.id.start_bt, 2024, 4, 3);
        date(form, R.id.end_bt, 2024, 4, 23);
        form.findViewById(R.id.check_bt).performClick();

        // check_bt launches the result screen, and next() builds it from the launched Intent.
        Activity result = next(form);
        ListView list = result.findViewById(R.id.rfr_lv);
        // Waits until the first page shows this requisition number before counting rows.
        Screen.idleUntil(() -> Screen.text(result).contains("202405HZ031403"));
        assertEquals(22, list.getAdapter().getCount()); // header, 20 rows, footer
        // This requisition is not among the first page of 20 rows.
        assertFalse(Screen.text(result).contains("202405HZ031402"));

        // Position 21 is the last of the 22 adapter positions counted above.
        list.getAdapter().getView(21, null, list).performClick(); // the footer: load more
        // The second page adds one row, so the count goes from 22 to 23, and the toast reports
        // that every requisition has been fetched.
        Screen.idleUntil(() -> list.getAdapter().getCount() == 23);
        assertEquals("已获取所有预约单数据", ShadowToast.getTextOfLatestToast());

        // Position 0 is the header, so position 1 is the first requisition row, and tapping it
        // opens a dialog with its details.
        list.performItemClick(null, 1, 1);
        String detail = Screen.text(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The details must appear in this order, one per line: number, date, from-station, shipper
        // and to-station.
        assertTrue(detail, detail.contains("202405HZ031403\n2024-05-03\n丰台\n北京京西煤炭运销公司\n苏州西"));
    }

    @Test
    public void containerBookingsByNumber() throws Exception {
        // Type 3 is the container booking query, searched by phone and booking number instead of
        // dates.
        Activity form = start(new Intent(app, RequisitionFormCheckActivity.class).putExtra("type", 3));
        form.findViewById(R.id.lj_bt).performClick();
        pick("北京铁路局");
        ((EditText) form.findViewById(R.id.tel_ed)).setText("13801126675");
        ((EditText) form.findViewById(R.id.xqd_ed)).setText("JZ2405P0000342");
        form.findViewById(R.id.check_bt).performClick();

        Activity result = next(form);
        // Only the booking with the queried number is listed; another booking number must be
        // absent.
        Screen.idleUntil(() -> Screen.text(result).contains("JZ2405P0000342\n2024-05-17"));
        assertFalse(Screen.text(result).contains("JZ2405P0000318"));
        ((ListView) result.findViewById(R.id.rfr_lv)).performItemClick(null, 1, 1);
        String detail = Screen.text(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The detail dialog lists siding, station, yard, shipper, consignee and goods in this
        // order.
        assertTrue(detail, detail.contains("丰台物流中心专用线\n深圳北\n深圳北集装箱场\n北京华联商贸有限公司\n深圳华强电子市场\n电子产品"));
    }

    @Test
    public void aQueryWithoutPhoneIsRefused() {
        // No phone is typed, so the query is refused before anything is sent.
        Activity form = start(new Intent(app, RequisitionFormCheckActivity.class).putExtra("type", 2));
        ((EditText) form.findViewById(R.id.tyrmc_ed)).setText("郑州粮食储运公司");
        form.findViewById(R.id.check_bt).performClick();
        // Validation answers at once, so no wait is needed: a toast asks for a correct phone and
        // no screen is launched.
        assertEquals("请输入正确的电话", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    /**
     * A start date later than the chosen end date must undo the end date.
     */
    @Test
    public void aStartDatePickedAfterTheEndDateClearsTheEndDate() {
        Activity form = start(new Intent(app, RequisitionFormCheckActivity.class).putExtra("type", 1));
        date(form, R.id.start_bt, 2024, 4, 3);
        date(form, R.id.end_bt, 2024, 4, 10);
        // May 20 is after the May 10 end date, so the form shows a toast and resets the end button
        // to its placeholder text "结束日期".
        date(form, R.id.start_bt, 2024, 4, 20);
        assertEquals("结束时间早于开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals("结束日期", ((TextView) form.findViewById(R.id.end_bt)).getText().toString());
    }

    @Test
    public void waybillsOfARequisitionOpenTheEditorOnlyUntilLoaded() throws Exception {
        // YDCheckActivity searches the waybills of one requisition by its number.
        Activity search = start(new Intent(app, YDCheckActivity.class).putExtra("type", 1));
        search.findViewById(R.id.lj_bt).performClick();
        pick("北京铁路局");
        ((EditText) search.findViewById(R.id.xqd_ed)).setText("202405HZ031410");
        search.findViewById(R.id.check_bt).performClick();
        // peekNextStartedActivity leaves the Intent in place, so next() below can still take it.
        Screen.idleUntil(() -> shadowOf(search).peekNextStartedActivity() != null);

        Activity result = next(search);
        // Each waybill row shows its number, its state and a "修改" button, in list order.
        assertTrue(Screen.text(result).contains("100240510000314421\n已承认\n修改\n100240510000314422\n已装车\n修改\n"
                + "100240510000314423\n已受理\n修改\n"));
        // A waybill in state "已装车" cannot be edited; tapping its button only shows a toast.
        row(result, R.id.yd_lv, "已装车").findViewById(R.id.add_info).performClick();
        Screen.idleUntil(() -> "运单已装车，不能修改".equals(ShadowToast.getTextOfLatestToast()));
        row(result, R.id.yd_lv, "已承认").findViewById(R.id.add_info).performClick();
        // Peek first so the check waits for the launch, then getNextStartedActivity consumes the
        // Intent so its extras can be read.
        Screen.idleUntil(() -> shadowOf(result).peekNextStartedActivity() != null);
        Intent edit = shadowOf(result).getNextStartedActivity();
        assertEquals(YdEditActivity.class.getName(), edit.getComponent().getClassName());
        // The editor receives the uuid of the "已承认" row, not its waybill number.
        assertEquals("c1a7e0d2-31442-0001", edit.getStringExtra("uuid"));
    }

    @Test
    public void anEditedWaybillIsStoredAndShownAgain() throws Exception {
        // The same Intent is started twice, once to edit and once to read back what was stored.
        Intent intent = new Intent(app, YdEditActivity.class).putExtra("ljdm", "P").putExtra("uuid", "c1a7e0d2-31442-0003");
        Activity form = loaded(intent);
        ((EditText) form.findViewById(R.id.jbr_et)).setText("孙立新");
        ((EditText) form.findViewById(R.id.mczl_et)).setText("66");
        ((EditText) form.findViewById(R.id.hwjg_et)).setText("33800");
        EditText packaging = form.findViewById(R.id.hwbz_et);
        // Focus goes to the packaging field before the text is set, as it would when a user types
        // into it, and the suggestion for "编织" is then tapped.
        packaging.requestFocus();
        packaging.setText("编织");
        suggestion("编织袋");
        // fplx_bt opens a list dialog of invoice types.
        form.findViewById(R.id.fplx_bt).performClick();
        pick("专用票");
        // zp_cb and cc_cb are each tapped once; xj_cb is left alone, so it is expected unchecked
        // afterwards.
        form.findViewById(R.id.zp_cb).performClick();
        form.findViewById(R.id.cc_cb).performClick();
        form.findViewById(R.id.submit_bt).performClick();
        // The save answers asynchronously, so the test waits for the success toast before
        // reopening.
        Screen.idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        // A fresh editor on the same uuid shows what was stored, not what the first screen still
        // holds.
        Activity again = loaded(intent);
        String shown = Screen.text(again);
        // The phone after the typed name and the 78 after the packaging were not typed here; they
        // come from the loaded waybill and must survive the save.
        assertTrue(shown, shown.contains("孙立新\n13911406318\n"));
        assertTrue(shown, shown.contains("66\n33800\n编织袋\n78\n"));
        assertTrue(shown, shown.contains("专用票\n"));
        assertTrue(((CheckBox) again.findViewById(R.id.zp_cb)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.xj_cb)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.cc_cb)).isChecked());
    }

    @Test
    public void anEditedWaybillKeepsItsLoadedPackaging() throws Exception {
        // Waybill ...0001 is loaded with the packaging "散装".
        Intent intent = new Intent(app, YdEditActivity.class).putExtra("ljdm", "P").putExtra("uuid", "c1a7e0d2-31442-0001");
        Activity form = loaded(intent);
        // Focus enters the packaging field and leaves it without any typing; the stored packaging
        // must stay "散装" after the save.
        form.findViewById(R.id.hwbz_et).requestFocus();
        form.findViewById(R.id.jbr_et).requestFocus();
        form.findViewById(R.id.submit_bt).performClick();
        Screen.idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("散装", ((TextView) loaded(intent).findViewById(R.id.hwbz_et)).getText().toString());
    }

    @Test
    public void aWaybillWithADecimalWeightPerCarIsRefused() throws Exception {
        // mczl_et takes a whole number, so 1.5 is refused.
        Activity form = loaded(new Intent(app, YdEditActivity.class).putExtra("ljdm", "P").putExtra("uuid", "c1a7e0d2-31442-0001"));
        ((EditText) form.findViewById(R.id.mczl_et)).setText("1.5");
        form.findViewById(R.id.submit_bt).performClick();
        // The refusal is asserted without waiting, since validation runs before any request.
        assertEquals("重量、体积和价格只能填写整数", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goodsAreAddedToAndDeletedFromAWaybillsList() throws Exception {
        Activity list = goodsList();
        // The list opens with the waybill's own details: number, from and to stations and further
        // fields in this order.
        assertTrue(Screen.text(list).startsWith("200240506000201151\n上海南\n广州东\nN17\n60\nF2011501\n"));

        ((EditText) list.findViewById(R.id.pm_et)).setText("钢");
        // Typing part of a name only proposes entries; tapping the suggestion puts the full name
        // "钢材" in the field.
        suggestion("钢材");
        ((EditText) list.findViewById(R.id.bz_et)).setText("木");
        suggestion("木箱");
        ((EditText) list.findViewById(R.id.js_et)).setText("12");
        ((EditText) list.findViewById(R.id.zl_et)).setText("18");
        ((EditText) list.findViewById(R.id.jg_et)).setText("52000");
        ((EditText) list.findViewById(R.id.add_content)).setText("角钢");
        list.findViewById(R.id.save_bt).performClick();
        // The saved row appears only after the screen reloads its list, so this waits with settle.
        settle(() -> Screen.text(list).contains("钢材\n木箱\n12\n18\n52000\n角钢\n删除"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // Deletes the row just added, found by its note "角钢".
        row(list, R.id.qd_result_lv, "角钢").findViewById(R.id.del_but).performClick();
        settle(() -> !Screen.text(list).contains("角钢"));
        // Other goods of the waybill stay listed after the delete.
        assertTrue(Screen.text(list).contains("螺纹钢"));
    }

    @Test
    public void goodsWithADecimalWeightAreRefused() throws Exception {
        Activity list = goodsList();
        ((EditText) list.findViewById(R.id.js_et)).setText("12");
        ((EditText) list.findViewById(R.id.zl_et)).setText("1.5");
        ((EditText) list.findViewById(R.id.jg_et)).setText("52000");
        list.findViewById(R.id.save_bt).performClick();
        assertEquals("重量、体积和价格只能填写整数", ShadowToast.getTextOfLatestToast());
    }

    /** The goods list of waybill 5b3d9e41-20115-0001 (route H, insured), once its rows are shown. */
    private Activity goodsList() throws Exception {
        // commit() writes the preference synchronously, so "type" is "1" before the goods list
        // screen is created.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("type", "1").commit();
        Activity list = start(new Intent(app, WplistActivity.class)
                .putExtra("uuid", "5b3d9e41-20115-0001").putExtra("ljdm", "H").putExtra("isBj", true));
        // The list is ready once the row "盘条" is shown; it is reached through settle because the
        // list loads after a delay.
        settle(() -> Screen.text(list).contains("盘条"));
        return list;
    }

    /**
     * Builds the screen named by the Intent's component and runs it through setup(), so it is
     * created, started and resumed before the test touches it.
     */
    private static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // Turns a missing class into a test failure, so callers need not declare
            // ClassNotFoundException.
            throw new AssertionError(e);
        }
    }

    /** The screen that the given one has started. */
    private static Activity next(Activity from) {
        // getNextStartedActivity consumes the Intent; a second call on the same screen sees the
        // following launch, or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen started", intent != null);
        return start(intent);
    }

    private static Activity loaded(Intent intent) throws InterruptedException {
        Activity form = start(intent);
        // The editor counts as loaded once its requisition number field has text, which comes only
        // from the waybill look-up.
        Screen.idleUntil(() -> ((TextView) form.findViewById(R.id.xqh_no_tv)).length() > 0);
        return form;
    }

    /** Picks an entry of the list dialog that the screen shows (once its look-up has answered). */
    private static void pick(String item) throws InterruptedException {
        // Waits until the latest alert dialog has a list view, that is until the look-up filled it
        // with entries.
        Screen.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The entry is chosen by its position among the dialog's items, found by its exact text.
        shadowOf(dialog).clickOnItem(Arrays.asList(shadowOf(dialog).getItems()).indexOf(item));
    }

    private static void date(Activity form, int button, int year, int month, int day) {
        form.findViewById(button).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, as in the callers above.
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper so the date listener's effects, such as the button text or a toast,
        // are in place when this returns.
        shadowOf(getMainLooper()).idle();
    }

    /** Taps an entry of the suggestion popup under the field being typed in. */
    private static void suggestion(String name) throws InterruptedException {
        // Waits until the latest popup window of the application shows the name, then reads that
        // popup's list.
        Screen.idleUntil(() -> Screen.text(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).contains(name));
        ListView popup = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < popup.getChildCount(); i++) {
            // Each row's text ends with a newline, so comparing with name + "\n" matches only a
            // row showing exactly this name.
            if (Screen.text(popup.getChildAt(i)).equals(name + "\n")) {
                popup.performItemClick(popup.getChildAt(i), i, i);
                return;
            }
        }
    }

    /** The row of a list that shows the text. */
    private static View row(Activity activity, int list, String text) {
        // Searches only the child views the list has laid out, and returns the first whose text
        // contains the given text.
        ViewGroup rows = activity.findViewById(list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (Screen.text(rows.getChildAt(i)).contains(text)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Like Screen.idleUntil, letting the screen's delayed reloads (500 ms) run too. */
    private static void settle(BooleanSupplier cond) throws InterruptedException {
        // At most 100 rounds, each advancing the main looper by 100 ms and sleeping 20 ms of real
        // time, which covers the 500 ms reloads many times over.
        for (int i = 0; i < 100 && !cond.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // Checks once more after the last round, so a condition met on the final idle still
        // passes.
        assertTrue("timed out waiting for the screen", cond.getAsBoolean());
    }
}
