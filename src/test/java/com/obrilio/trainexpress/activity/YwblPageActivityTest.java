/*
 * Drives the waybill form of business handling end to end against StandIn. It fills in the
 * parties, stations, goods and SMS code, asks for freight, submits, and then checks the stored
 * requisition or booking through Ywbl and through the form's own query screen. The form's requests
 * run on ThreadPoolManager's pool and their replies arrive on the main looper, so every step that
 * sends a request waits, either with quiet() or by polling Screen.idleUntil for a visible result.
 * The look-up fields share one popup list that each reply refills.
 */
package com.obrilio.trainexpress.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.Screen;
import com.obrilio.trainexpress.activity.zzbl.RequisitionFormCheckActivity;
import com.obrilio.trainexpress.activity.zzbl.RequisitionFormCheckResultActivity;
import com.obrilio.trainexpress.domain.PingMinBean;
import com.obrilio.trainexpress.utils.ThreadPoolManager;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import standin.Common;
import standin.StandIn;
import standin.Ywbl;

/** The waybill form of business handling, opened from its menu: bulk, batch and container requests. */
@RunWith(RobolectricTestRunner.class)
public class YwblPageActivityTest {
    @Before
    public void setUp() throws Exception {
        // Runs before every test, so StandIn is up before the form sends its first request.
        StandIn.ensureStarted();
    }

    @Test
    public void requestsBulkGoodsWithAnAddedRowAfterTheFreightEstimate() throws Exception {
        YwblPageActivity form = open(R.id.dzhw_rl);
        parties(form, "中原钢铁贸易公司", "广州华南钢材市场");
        lookUp(form, R.id.fz_et, "ZZB", "郑州北");
        lookUp(form, R.id.dz_et, "广州北", "广州北");
        assertEquals("广州铁路局", text(form, R.id.dj_et));
        lookUp(form, R.id.hwmc_et, "GC", "钢材");
        tap(form, R.id.bps_rb);
        tap(form, R.id.fszd_rb);
        lookUp(form, R.id.hwbz_et, "木", "木箱");
        type(form, R.id.zddjzl_et, "8");
        // Sub-lines can only be picked once a station is chosen, because the list comes from that
        // station's pick (see aPickedStationShowsItsSubLines).
        subLine(form, R.id.zcdd_bt, "郑州北煤炭专用线");
        subLine(form, R.id.xcdd_bt, "铁路货场");
        type(form, R.id.ds_ed, "60");
        // The added line of goods appears in add_lv only after the main looper runs, hence the
        // wait for exactly one child.
        tap(form, R.id.add_line_bt);
        ListView rows = form.findViewById(R.id.add_lv);
        Screen.idleUntil(() -> rows.getChildCount() == 1);
        ((EditText) rows.getChildAt(0).findViewById(R.id.ds_item_et)).setText("45");
        captcha(form, "13937111222");

        tap(form, R.id.freight_inquiry_bt);
        // The freight inquiry first asks for a car type in a list dialog, and the fee dialog
        // appears only after a type is chosen.
        choose("平车");
        assertEquals("费用合计：9873.64元;运到时限:8天", message(dialog("运费计算")));

        String day = LocalDate.now().plusDays(2).toString();
        // Two requisitions come back, one for each line of goods. The pattern captures both
        // numbers as groups 1 and 2, each six digits, HZ and six digits, followed by the day and
        // the tonnage.
        String[] numbers = submit(form, "(\\d{6}HZ\\d{6})\n" + day + "\n60\n(\\d{6}HZ\\d{6})\n" + day + "\n45\n完成\n");
        JsonObject held = Ywbl.requisition(numbers[1]);
        // Both numbers lead to the same stored record, so the fields below are checked once for
        // both.
        assertEquals(held, Ywbl.requisition(numbers[2]));
        assertEquals(Ywbl.unitCode("中原钢铁贸易公司"), held.get("fhdwdm").getAsString());
        assertEquals("Q00402", held.get("shdwdm").getAsString());
        assertEquals("5000101", held.get("fzyx").getAsString());
        assertEquals("3000200", held.get("dzyx").getAsString());
        assertEquals("钢材", held.get("hzpm").getAsString());
        assertEquals("02", held.get("hwbzdm").getAsString());
        // ytdsStr holds the added row's 45 tonnes and the requested day, separated by '#'.
        assertEquals("2#45#" + day + "##", held.get("ytdsStr").getAsString());
        listedByTheQuery(form, "郑州铁路局", "13937111222", numbers[1]);
    }

    @Test
    public void requestsBatchExpressOnceTheSmsCodeIsRight() throws Exception {
        YwblPageActivity form = open(R.id.plky_rl);
        assertFalse(form.findViewById(R.id.szd_rb).isEnabled());
        parties(form, "广州百货批发公司", "成都锦城数码");
        lookUp(form, R.id.fz_et, "广州", "广州东");
        lookUp(form, R.id.dz_et, "CDD", "成都东");
        lookUp(form, R.id.hwmc_et, "百货", "日用百货");
        tap(form, R.id.ps_rb);
        tap(form, R.id.fszd_rb);
        lookUp(form, R.id.hwbz_et, "纸", "纸箱");
        type(form, R.id.zddjzl_et, "20");
        type(form, R.id.tiji_ed, "55");
        type(form, R.id.ds_ed, "18");
        captcha(form, "13622334455");
        // A wrong code is refused only after the pledge dialog, and the refusal comes as an
        // information dialog rather than a toast.
        type(form, R.id.yzm_ed, "12345");
        tap(form, R.id.submit_bt);
        dialog("安全承诺").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AlertDialog refusal = dialog("信息提示");
        assertEquals("验证码错误，请重新获取", message(refusal));
        // Dismissing the refusal leaves the form filled in, so only the code is retyped before the
        // second submission.
        refusal.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        type(form, R.id.yzm_ed, Common.sentCode("13622334455"));
        String day = LocalDate.now().plusDays(2).toString();
        // One line of goods gives one number, in group 1, with TZ in place of HZ.
        JsonObject held = Ywbl.requisition(submit(form, "(\\d{6}TZ\\d{6})\n" + day + "\n18\n完成\n")[1]);
        assertEquals("pl", held.get("moduleType").getAsString());
        // ztjs holds the value typed into tiji_ed.
        assertEquals("55", held.get("ztjs").getAsString());
        assertEquals("Q00401", held.get("fhdwdm").getAsString());
        assertEquals(Ywbl.unitCode("成都锦城数码"), held.get("shdwdm").getAsString());
    }

    @Test
    public void booksContainersWhileBoxesAreLeft() throws Exception {
        YwblPageActivity form = open(R.id.jzx_rl);
        parties(form, "苏州电子元件厂", "成都锦城数码");
        lookUp(form, R.id.fz_et, "苏州", "苏州西");
        lookUp(form, R.id.dz_et, "CDD", "成都东");
        tap(form, R.id.xx_bt);
        choose("40英尺");
        tap(form, R.id.txfs_bt);
        choose("车站送箱");
        LocalDate day = LocalDate.now().plusDays(1);
        // Picking the day fetches how many boxes are left: 12 before this booking.
        pickUpDay(form, day, "12");
        type(form, R.id.xs_et, "3");
        lookUp(form, R.id.hwmc_jzx_et, "电子", "电子产品");
        type(form, R.id.ds_jzx_et, "36");
        tap(form, R.id.freight_inquiry_bt);
        // Freight is asked for before the SMS code is entered, so the estimate does not need the
        // code.
        assertEquals("费用合计：5629.68元;运到时限:10天", message(dialog("运费计算")));

        captcha(form, "13862000111");
        tap(form, R.id.submit_bt);
        dialog("安全承诺").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        String booked = message(dialog("信息提示"));
        // The booking number is SXH, then the pick-up day's digits with the dashes removed, then
        // four digits. Its start is located in the message so the number can be used in the
        // look-ups.
        assertTrue(booked, booked.matches("预订成功，预订单号：SXH" + day.toString().replace("-", "") + "\\d{4}"));
        JsonObject held = Ywbl.booking(booked.substring(booked.indexOf("SXH")));
        assertEquals("电子产品", held.get("hzpm").getAsString());
        assertEquals("Z133", held.get("txfs").getAsString());
        assertEquals("40英尺", held.get("xx").getAsString());
        assertEquals(Ywbl.unitCode("苏州电子元件厂"), held.get("fhdwdm").getAsString());
        // Picking the same day again must show 9 boxes: the 12 from before, less the 3 just
        // booked.
        pickUpDay(form, day, "9");
        listedByTheQuery(form, "上海铁路局", "13862000111", booked.substring(booked.indexOf("SXH")));
    }

    @Test
    public void aPickedStationShowsItsSubLines() throws Exception {
        YwblPageActivity form = open(R.id.dzhw_rl);
        lookUp(form, R.id.fz_et, "ZZB", "郑州北");
        // After the departure station is picked, the popup offers its sub-lines without zcdd_bt
        // being tapped, and picking one fills that button.
        pick(form, "郑州北煤炭专用线");
        assertEquals("郑州北煤炭专用线", text(form, R.id.zcdd_bt));
        lookUp(form, R.id.dz_et, "广州北", "广州北");
        pick(form, "铁路货场");
        assertEquals("铁路货场", text(form, R.id.xcdd_bt));
    }

    @Test
    public void refusesAFormWithAFieldMissing() throws Exception {
        YwblPageActivity bulk = open(R.id.dzhw_rl);
        // With nothing filled in, the contact is the first field checked.
        tap(bulk, R.id.submit_bt);
        assertEquals("联系人不能为空", ShadowToast.getTextOfLatestToast());
        type(bulk, R.id.lxr_ed, "周敏");
        // Seven digits are refused as a phone number when the code is requested; the eleven-digit
        // number below passes this check.
        type(bulk, R.id.jydh_ed, "1393711");
        tap(bulk, R.id.yzm_bt);
        assertEquals("校验电话格式不正确", ShadowToast.getTextOfLatestToast());
        type(bulk, R.id.jydh_ed, "13937111222");
        type(bulk, R.id.yzm_ed, "123456");
        // Once contact, phone and code are present, the missing consignor is the next refusal.
        tap(bulk, R.id.submit_bt);
        assertEquals("请输入托运人信息!", ShadowToast.getTextOfLatestToast());
        tap(bulk, R.id.add_line_bt);
        ListView rows = bulk.findViewById(R.id.add_lv);
        Screen.idleUntil(() -> rows.getChildCount() == 1);
        ((EditText) rows.getChildAt(0).findViewById(R.id.ds_item_et)).setText("");
        tap(bulk, R.id.freight_inquiry_bt);
        // An added row with an empty tonnage stops the freight inquiry.
        assertEquals("请填写吨数", ShadowToast.getTextOfLatestToast());

        YwblPageActivity container = open(R.id.jzx_rl);
        parties(container, "苏州电子元件厂", "成都锦城数码");
        lookUp(container, R.id.fz_et, "苏州", "苏州西");
        lookUp(container, R.id.dz_et, "SHN", "上海南");
        tap(container, R.id.freight_inquiry_bt);
        // On the container form the pick-up date is required before freight can be asked for.
        assertEquals("请输入提箱日期", ShadowToast.getTextOfLatestToast());
    }

    /** Taps the menu's row and starts the form with the intent the menu built. */
    static YwblPageActivity open(int row) {
        // A fresh menu is built on every call, and the form is started with the menu's own intent,
        // so the form reads whatever the tapped row put into it.
        YwblActivity menu = Robolectric.buildActivity(YwblActivity.class).setup().get();
        menu.findViewById(row).performClick();
        return Robolectric.buildActivity(YwblPageActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static void type(Activity a, int id, String text) {
        EditText edit = a.findViewById(id);
        // Requesting focus takes it away from the previously typed field, which lets the form
        // react to that field being left.
        edit.requestFocus();
        edit.setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The consignor and the consignee with their phones; moving on from each name fetches its unit code. */
    private static void parties(Activity a, String consignor, String consignee) {
        type(a, R.id.tyrmc_ed, consignor);
        type(a, R.id.yddh_ed, "13903710001");
        type(a, R.id.shrmc_ed, consignee);
        type(a, R.id.dj_yddh_ed, "13800200300");
    }

    /** The contact and the phone to check, and the SMS code the stand-in sends to it. */
    private static void captcha(Activity a, String phone) throws Exception {
        type(a, R.id.lxr_ed, "周敏");
        type(a, R.id.jydh_ed, phone);
        tap(a, R.id.yzm_bt);
        // Waiting for this toast makes sure the request for the code has been answered before
        // sentCode is asked for it.
        Screen.idleUntil(() -> "请查看短信验证码".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.yzm_ed, Common.sentCode(phone));
    }

    /** Types into a look-up field and picks the entry of that name from the popup list. */
    private static void lookUp(Activity a, int field, String typed, String name) throws Exception {
        type(a, field, typed);
        pick(a, name);
        // The field must show the full picked name, not the typed text; for example, ZZB becomes
        // 郑州北.
        assertEquals(name, text(a, field));
    }

    /** Taps a sub-line button and picks the sub-line from the station's list. */
    private static void subLine(Activity a, int button, String name) throws Exception {
        tap(a, button);
        pick(a, name);
        assertEquals(name, text(a, button));
    }

    /**
     * Picks the entry from the shown popup list once every request has come back (the form's lists
     * share one popup, which each reply refills), then lets the pick's own requests come back.
     */
    private static void pick(Activity a, String name) throws Exception {
        // Waiting first stops a late reply from refilling the popup while it is being read.
        quiet();
        ShadowWindowManagerImpl windows = Shadow.extract(a.getWindowManager());
        for (View v : windows.getViews()) {
            ListView list = v.findViewById(R.id.lv);
            // A dismissed popup can still be among the window manager's views; isAttachedToWindow
            // skips it, and the null checks skip views that have no list or no adapter.
            for (int i = 0; list != null && v.isAttachedToWindow() && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                PingMinBean bean = (PingMinBean) list.getAdapter().getItem(i);
                // An entry matches on either getHZZM or getPMHZ, so this one helper serves every
                // look-up list.
                if (name.equals(bean.getHZZM()) || name.equals(bean.getPMHZ())) {
                    list.performItemClick(null, i, 0);
                    // Waits again so that the requests the pick sets off, such as filling dj_et
                    // after a destination or loading a station's sub-lines, finish before the next
                    // step.
                    quiet();
                    return;
                }
            }
        }
        // If no attached popup offers the name, the test fails at once instead of waiting.
        throw new AssertionError("no popup list offers " + name);
    }

    /** Runs the main looper until the app's request threads have been idle for 50 ms (all replies handled). */
    private static void quiet() throws Exception {
        // The private pool field is read by reflection; if it is renamed, this throws
        // NoSuchFieldException.
        Field pool = ThreadPoolManager.class.getDeclaredField("pool");
        pool.setAccessible(true);
        ThreadPoolExecutor requests = (ThreadPoolExecutor) pool.get(ThreadPoolManager.getInstance());
        // busy holds the last time any thread was seen active; it is an array so the lambda can
        // update it.
        long[] busy = {System.currentTimeMillis()};
        Screen.idleUntil(() -> {
            if (requests.getActiveCount() > 0) {
                busy[0] = System.currentTimeMillis();
            }
            // Example: a thread active at 0 ms and none after gives true from about 51 ms on. Any
            // active sighting restarts the 50 ms.
            return System.currentTimeMillis() - busy[0] > 50;
        });
    }

    /** Opens the form's own requisition or booking query, asks for the number and waits for the result to list it. */
    private static void listedByTheQuery(YwblPageActivity form, String bureau, String phone, String number) throws Exception {
        tap(form, R.id.xqdcx_bt);
        // The query screen is built from the intent the form started, which carries the form's
        // type (3 for the container form, as YwblActivityTest shows).
        Activity query = Robolectric.buildActivity(RequisitionFormCheckActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        tap(query, R.id.lj_bt);
        choose(bureau);
        type(query, R.id.tel_ed, phone);
        type(query, R.id.xqd_ed, number);
        tap(query, R.id.check_bt);
        Activity found = Robolectric.buildActivity(RequisitionFormCheckResultActivity.class, shadowOf(query).getNextStartedActivity()).setup().get();
        // The result screen fills in from a reply, so its text is polled until it contains the
        // number.
        Screen.idleUntil(() -> Screen.text(found).contains(number));
    }

    /** Sets the pick-up date and waits for the boxes left that day. */
    private static void pickUpDay(Activity a, LocalDate day, String boxesLeft) throws Exception {
        tap(a, R.id.txrq_bt);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0 while LocalDate's count from 1, so March goes in as 2.
        picker.getDatePicker().updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        Screen.idleUntil(() -> boxesLeft.equals(text(a, R.id.syxs_tv)));
    }

    /** Waits for the list dialog that offers the item and picks it. */
    private static void choose(String item) throws Exception {
        Screen.idleUntil(() -> items().contains(item));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(items().indexOf(item));
    }

    private static List<CharSequence> items() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // A ProgressDialog shown while a list is being fetched becomes the latest dialog. That
        // dialog, a hidden one, or one without items all give an empty list, so choose keeps
        // waiting.
        return d == null || !d.isShowing() || d instanceof ProgressDialog || shadowOf(d).getItems() == null ? List.of() : Arrays.asList(shadowOf(d).getItems());
    }

    /** Waits for a shown dialog with this title. */
    private static AlertDialog dialog(String title) throws Exception {
        Screen.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && title.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String message(AlertDialog dialog) {
        return String.valueOf(shadowOf(dialog).getMessage());
    }

    /**
     * Submits a bulk or batch request through the pledge and the confirmation, and matches what the
     * result dialog shows (its rows, then its button) against the pattern; returns the groups.
     */
    private static String[] submit(Activity a, String shown) throws Exception {
        tap(a, R.id.submit_bt);
        dialog("安全承诺").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirms the pledge first, then the information dialog that follows it.
        dialog("信息提示").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screen.idleUntil(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            // The result dialog is recognised by its tbcg_lv list having at least one row.
            return d.isShowing() && d.findViewById(R.id.tbcg_lv) != null && ((ListView) d.findViewById(R.id.tbcg_lv)).getChildCount() > 0;
        });
        String text = Screen.text(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView());
        Matcher m = Pattern.compile(shown).matcher(text);
        // matches() must cover the whole text, so an extra or missing row fails the test; the text
        // is the failure message.
        assertTrue(text, m.matches());
        // groupCount leaves out group 0, hence the +1. Element 0 is the whole text, and the
        // captured numbers start at index 1.
        String[] groups = new String[m.groupCount() + 1];
        for (int i = 0; i < groups.length; i++) {
            groups[i] = m.group(i);
        }
        return groups;
    }
}
