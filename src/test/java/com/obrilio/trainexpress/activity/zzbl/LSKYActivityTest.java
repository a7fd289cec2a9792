/*
 * Tests booking a small consignment and querying its progress. book runs fill for the date,
 * stations, parties and goods, then chooses the customer type, the cargo attributes and the
 * sender's province and city, types the captcha in upper case, ticks the checkbox, submits and
 * confirms the pledge dialog. The result dialog carries the booking number, which the progress
 * screen later takes as a query. The LskyUi helpers tap, type, choose, dialog and toast perform
 * the individual UI steps.
 */
package com.obrilio.trainexpress.activity.zzbl;

import static com.obrilio.trainexpress.activity.zzbl.LskyUi.choose;
import static com.obrilio.trainexpress.activity.zzbl.LskyUi.dialog;
import static com.obrilio.trainexpress.activity.zzbl.LskyUi.tap;
import static com.obrilio.trainexpress.activity.zzbl.LskyUi.toast;
import static com.obrilio.trainexpress.activity.zzbl.LskyUi.type;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.Screen;
import com.obrilio.trainexpress.domain.PingMinBean;
import com.obrilio.trainexpress.utils.Code;

import java.util.Calendar;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class LSKYActivityTest {
    /**
     * Holds the current time plus four days, moved on in setUp; it both sets the date picker and
     * builds the expected booking-number prefix.
     */
    private final Calendar day = Calendar.getInstance();

    @Before
    public void setUp() throws Exception {
        standin.StandIn.ensureStarted();
        day.add(Calendar.DAY_OF_MONTH, 4);
    }

    @Test
    public void booksASmallConsignment() throws Exception {
        book("南京", "南京东", "GZ", "广州东", "15951951951");
        String message = String.valueOf(shadowOf(dialog("温馨提示")).getMessage());
        // The expected prefix is NKH followed by the chosen day as four-digit year, two-digit
        // month and two-digit day, all formatted from the same argument.
        assertTrue(message, message.startsWith(String.format(Locale.ROOT, "您的需求已经提交，预约号为：NKH%1$tY%1$tm%1$td", day)));
    }

    @Test
    public void queriesTheProgressOfOneOrderAtATime() throws Exception {
        LSKYActivity form = book("苏州", "苏州西", "CDD", "成都东", "13851851851");
        // The regex keeps only the word characters between the booking-number label and the next
        // comma, and the whole message is replaced by them.
        String ddh = String.valueOf(shadowOf(dialog("温馨提示")).getMessage()).replaceAll(".*预约号为：(\\w+)，.*", "$1");
        tap(form, R.id.cx_bt);
        // The progress screen is built from the intent the booking form started.
        LSKYCheckActivity check = Robolectric.buildActivity(LSKYCheckActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();

        query(check, "GGQ202506120002", "13724242424");
        String text = Screen.text(check);
        assertTrue(text, text.contains("您查询的货物已过:株洲北 站,车号：3005121,车次：X208\nGGQ202506120002\n"));
        assertTrue(text, text.contains("广东省广州市天河区\n"));
        // A prepared order already has four numbered steps; [^\n]+ accepts any timestamp line
        // between each step number and its text.
        assertTrue(text, text.matches("(?s).*\n1\n[^\n]+\n广州东 需求提交\n2\n[^\n]+\n审核通过\n3\n[^\n]+\n上货计费通过\n"
                + "4\n[^\n]+\n广州东 装车，车次： X208，车号： 3005121\n.*"));

        query(check, ddh, "13851851851");
        text = Screen.text(check);
        // The order just booked has no position yet and only its submission step.
        assertTrue(text, text.contains("您查询的货物在：暂无您查询货物的位置信息\n" + ddh + "\n"));
        assertTrue(text, text.contains("\n服装鞋帽\n45\n1\n"));
        assertTrue(text, text.matches("(?s).*\n1\n[^\n]+\n苏州西 需求提交\nTrain Express\n"));
        // Nothing beyond the single step may show: no audit step, no other goods and no separator
        // line.
        assertFalse(text, text.contains("审核通过") || text.contains("图书报刊") || text.contains("=="));
    }

    @Test
    public void refusesAMissingFieldAndAWrongCaptcha() throws Exception {
        LSKYActivity form = start();
        tap(form, R.id.submit_bt);
        // An empty form is stopped at the date first.
        toast("请选择日期");
        fill(form, "郑州", "郑州北", "SHN", "上海南", "18937137137");
        // Every field is valid here, so only the fixed wrong captcha can cause the refusal.
        type(form, R.id.identify_code_et, "0000");
        tap(form, R.id.submit_bt);
        toast("请您输入正确的验证码");

        // A progress screen built with no extras still checks its own captcha before querying.
        LSKYCheckActivity check = Robolectric.buildActivity(LSKYCheckActivity.class).setup().get();
        type(check, R.id.xqdh_et, "GGQ202506120002");
        type(check, R.id.fhrsj_et, "13724242424");
        type(check, R.id.identify_code_et, "0000");
        tap(check, R.id.submit_bt);
        toast("请输入正确验证码");
    }

    private static LSKYActivity start() {
        return Robolectric.buildActivity(LSKYActivity.class, new Intent(RuntimeEnvironment.getApplication(), LSKYActivity.class)).setup().get();
    }

    /** Date, stations, sender, receiver, goods and weight: the fields checked before the captcha. */
    private void fill(LSKYActivity form, String fz, String fzName, String dz, String dzName, String phone) throws Exception {
        tap(form, R.id.fyrq_bt);
        // The latest dialog after the date button is taken to be the date picker; its date is set
        // and then confirmed with the positive button.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.getDatePicker().updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        pick(form, R.id.fz_et, fz, fzName);
        pick(form, R.id.dz_et, dz, dzName);
        // Sender and receiver names are built from the picked station names.
        type(form, R.id.fmc_et, fzName + "百货批发部");
        type(form, R.id.fdh_et, phone);
        type(form, R.id.smc_et, dzName + "商贸公司");
        type(form, R.id.sdh_et, "13622223333");
        pick(form, R.id.hwmc1_et, "服装", "服装鞋帽");
        type(form, R.id.zzl1_et, "45");
        type(form, R.id.js1_et, "1");
    }

    /** The whole form, the pledge, and the stand-in's answer: leaves the result dialog showing. */
    private LSKYActivity book(String fz, String fzName, String dz, String dzName, String phone) throws Exception {
        LSKYActivity form = start();
        fill(form, fz, fzName, dz, dzName, phone);
        tap(form, R.id.khlx_bt);
        choose("铁路物流");
        tap(form, R.id.sysx_bt);
        choose("易碎、贵重");
        tap(form, R.id.mdz_rb);
        tap(form, R.id.fsheng_bt);
        choose("江苏省");
        tap(form, R.id.fshi_bt);
        choose("苏州市");
        // The captcha is typed in upper case, and the form still accepts it.
        type(form, R.id.identify_code_et, Code.getInstance().getCode().toUpperCase(Locale.ROOT));
        tap(form, R.id.dhdx_cb);
        tap(form, R.id.submit_bt);
        // The pledge dialog must be confirmed before the booking is sent.
        dialog("安全承诺").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return form;
    }

    /** Types into a look-up field and picks the suggestion from its popup list. */
    private static void pick(LSKYActivity form, int field, String typed, String name) throws Exception {
        type(form, field, typed);
        // A one-element array lets the lambda keep the list it found for use after the wait.
        ListView[] list = new ListView[1];
        // Polls until an attached popup list exists and holds the named suggestion at any
        // position.
        Screen.idleUntil(() -> (list[0] = popupList(form)) != null && position(list[0], name) >= 0);
        list[0].performItemClick(null, position(list[0], name), 0);
    }

    private static ListView popupList(LSKYActivity form) {
        ShadowWindowManagerImpl windows = Shadow.extract(form.getWindowManager());
        for (View v : windows.getViews()) {
            // Only attached windows count, so a popup left over from an earlier field, once
            // detached, is skipped.
            if (v.findViewById(R.id.lv) != null && v.isAttachedToWindow()) {
                return v.findViewById(R.id.lv);
            }
        }
        return null;
    }

    private static int position(ListView list, String name) {
        // Compares the suggestion against both the station name and the goods name, and returns -1
        // when there is no adapter or no match.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            PingMinBean bean = (PingMinBean) list.getAdapter().getItem(i);
            if (name.equals(bean.getHZZM()) || name.equals(bean.getPMHZ())) {
                return i;
            }
        }
        return -1;
    }

    private static void query(LSKYCheckActivity check, String ddh, String phone) throws Exception {
        type(check, R.id.xqdh_et, ddh);
        type(check, R.id.fhrsj_et, phone);
        type(check, R.id.identify_code_et, Code.getInstance().getCode());
        tap(check, R.id.submit_bt);
        // Waits until the shown demand number equals the one queried, so the second query is not
        // judged on the first order's result still on screen.
        Screen.idleUntil(() -> ddh.equals(((TextView) check.findViewById(R.id.xqdh_tv)).getText().toString()));
    }
}
