/*
 * Drives the shipment declaration screen from Send's rows through submission, then reads back the
 * request held under the returned query code. Before each test, StandIn is started and the region
 * tables are filled through CityDao. Static helpers open a form from a Send row, type into fields,
 * choose from picker and look-up dialogs, and submit through the captcha and pledge dialogs. A
 * submit yields the result message; code extracts its query code, and held fetches the stored
 * tbBusiWyfh object, whose fields the tests compare with what was typed. Refusals are read from
 * the latest toast instead.
 */
package com.obrilio.trainexpress.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.Screen;
import com.obrilio.trainexpress.dao.CityDao;
import com.obrilio.trainexpress.domain.XianBean;
import com.obrilio.trainexpress.domain.ZdczBean;
import com.obrilio.trainexpress.utils.Code;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Shipping;
import standin.StandIn;

/** Declaring a shipment: Send's rows, then the declaration form of each cargo type. */
@RunWith(RobolectricTestRunner.class)
public class CommodityInfoActivityTest {
    @Before
    public void setUp() throws Exception {
        // Runs before every test, so every form opens with the province, city and district rows
        // that the pickers in addresses choose from.
        StandIn.ensureStarted();
        fillRegions();
    }

    /** The region tables, filled through CityDao as the start's import fills them (from the common seed's regions). */
    static void fillRegions() {
        CityDao dao = new CityDao(RuntimeEnvironment.getApplication());
        dao.insertProvinces(regions("provinces"));
        dao.insertCities(regions("cities"));
        dao.insertDistricts(regions("districts"));
    }

    /** The route row of 成华区, Chengdu (zdczd.json), through CityDao as the start's import stores it. */
    static void routes() {
        // In this class only confirmingTheOfferedBureauKeepsItsCode inserts this row, and there
        // the held bureauSourceId is expected to be W, this row's LJDM. declaresCarsByAddress has
        // no route row, picks 成都局 and expects W00.
        ZdczBean row = new ZdczBean();
        row.setPROVQC("四川省");
        row.setCITYQC("成都市");
        row.setDISTRICTQC("成华区");
        row.setLJQC("成都铁路局");
        row.setLJDM("W");
        new CityDao(RuntimeEnvironment.getApplication()).insertRoutes(Collections.singletonList(row));
    }

    private static List<XianBean> regions(String section) {
        List<XianBean> list = new ArrayList<>();
        // Each element of the seed section's array becomes one XianBean; DM and QC must be
        // present, since Gson's get returns null for a missing key and getAsString on that throws.
        for (JsonElement e : StandIn.seed("common").getAsJsonArray(section)) {
            JsonObject row = e.getAsJsonObject();
            XianBean b = new XianBean();
            b.setDM(row.get("DM").getAsString());
            b.setQC(row.get("QC").getAsString());
            // PROVDM and CITYDM are optional: a row without the key stores null rather than
            // failing.
            b.setPROVDM(row.has("PROVDM") ? row.get("PROVDM").getAsString() : null);
            b.setCITYDM(row.has("CITYDM") ? row.get("CITYDM").getAsString() : null);
            list.add(b);
        }
        return list;
    }

    /** Taps the row of Send and starts the screen it opens, with the intent it built. */
    static <T extends Activity> T open(Class<T> type, int row) {
        // setup runs the whole create-to-resume sequence, so Send's rows exist and respond to
        // clicks.
        Send send = Robolectric.buildActivity(Send.class).setup().get();
        send.findViewById(row).performClick();
        // getNextStartedActivity hands over the very intent Send's click started, so the new
        // screen gets whatever extras Send put on it for that row.
        return Robolectric.buildActivity(type, shadowOf(send).getNextStartedActivity()).setup().get();
    }

    static void type(Activity a, int id, String text) {
        EditText edit = a.findViewById(id);
        // Focus moves to the field first, as a tap would, so any focus-change handling on the
        // field being left runs before the new text lands; FreightCountActivityTest shows such
        // handling clearing unpicked text.
        edit.requestFocus();
        edit.setText(text);
    }

    /** Taps the picker button and chooses the item in the list dialog it shows (once it has come). */
    static void pick(Activity a, int button, String item) throws InterruptedException {
        a.findViewById(button).performClick();
        // The list may fill after background work, so the wait needs a dialog that exists, is
        // showing and already lists the item; otherwise clickOnItem could hit an older dialog or
        // get an index of -1.
        Screen.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && Arrays.asList(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()).contains(item));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(Arrays.asList(shadowOf(dialog).getItems()).indexOf(item));
        // The button must then show the chosen item; for example, picking 四川省 on fy_sheng leaves
        // fy_sheng reading 四川省.
        assertEquals(item, ((TextView) a.findViewById(button)).getText().toString());
    }

    /** Types into a look-up field and taps the first entry the stand-in's answer lists. */
    static void lookUp(Activity a, int edit, int list, String typed, String expected) throws InterruptedException {
        type(a, edit, typed);
        ListView listView = a.findViewById(list);
        // Waits only for a non-empty list and then clicks row 0 with a null view, so the typed
        // text has to bring the wanted entry to the top; the assertion below catches it if it does
        // not.
        Screen.idleUntil(() -> listView.getAdapter() != null && listView.getAdapter().getCount() > 0);
        listView.performItemClick(null, 0, 0);
        // The field ends up holding the chosen entry's name, not the typed code: typing SZB ends
        // with 深圳北.
        assertEquals(expected, ((EditText) a.findViewById(edit)).getText().toString());
    }

    static void parties(Activity a, String phone) {
        // Only the phone number varies between callers; declaresCarsByAddress checks that it comes
        // back as usermobile.
        type(a, R.id.lxr_ed, "王建国");
        type(a, R.id.lxrdh_dh_ed, phone);
        type(a, R.id.tyr_ed, "蜀南物流有限公司");
        type(a, R.id.shr_ed, "岭南商贸有限公司");
    }

    /** Origin and destination by address, from the region pickers, then the bureau from its list. */
    static void addresses(Activity a) throws InterruptedException {
        // 成都局 is the bureau used by every caller except confirmingTheOfferedBureauKeepsItsCode.
        addresses(a, "成都局");
    }

    static void addresses(Activity a, String bureau) throws InterruptedException {
        // Province, city and district are picked in that order on each side. pick waits until a
        // dialog lists the asked-for item, so a lower level is chosen only once its list shows it.
        pick(a, R.id.fy_sheng, "四川省");
        pick(a, R.id.fy_shi, "成都市");
        pick(a, R.id.fy_quxian, "成华区");
        type(a, R.id.fy_fydd_ed, "物流园3号库");
        pick(a, R.id.dd_sheng, "广东省");
        pick(a, R.id.dd_shi, "广州市");
        pick(a, R.id.dd_quxian, "白云区");
        type(a, R.id.dd_fydd_ed, "货场路8号");
        // The bureau is picked last, after both addresses are complete.
        pick(a, R.id.luju_bt, bureau);
    }

    /** Types the captcha, submits and agrees to the safety pledge. */
    static void agree(Activity a, String captcha) {
        type(a, R.id.identify_code_et, captcha);
        a.findViewById(R.id.submit_bt).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the main-thread work that the confirmation posted, so a refusal toast is
        // already in place when refusal reads it.
        shadowOf(getMainLooper()).idle();
    }

    /** Submits and returns the message of the result dialog. */
    static String submit(Activity a) throws InterruptedException {
        // The captcha is the current value of Code's singleton; eachTypeRefusesItsOwnMissingField
        // shows that another value is refused.
        agree(a, Code.getInstance().getCode());
        // Other dialogs come first, so the wait holds until the latest dialog's title is 提报结果;
        // String.valueOf turns a null title into text rather than throwing.
        Screen.idleUntil(() -> "提报结果".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** The query code that the result message carries. */
    static String code(String message) {
        // The whole message must match, so 提报成功，查询码：FH123456 yields FH123456; any other message
        // fails the test with the message as its text.
        assertTrue(message, message.matches("提报成功，查询码：FH\\d{6}"));
        return message.substring(message.indexOf("FH"));
    }

    /** The request that the stand-in holds under the query code of the result message. */
    static JsonObject held(String message) {
        // Shipping.submitted looks the request up by that code. The form's fields are in its
        // tbBusiWyfh member, which every assertion on held reads.
        return Shipping.submitted(code(message)).getAsJsonObject("tbBusiWyfh");
    }

    /** Declares three vehicles between two addresses; returns the result message. */
    static String declareCars(String phone) throws InterruptedException {
        CommodityInfoActivity a = open(CommodityInfoActivity.class, R.id.qiche_rl);
        parties(a, phone);
        addresses(a);
        lookUp(a, R.id.cx_et, R.id.cx_lv, "PB", "平板车");
        type(a, R.id.ls_et, "3");
        return submit(a);
    }

    @Test
    public void declaresCarsByAddress() throws Exception {
        // Address mode shows as iffhdd 1 and the car type as tblx 6; the picked 成都局 is held as
        // W00.
        JsonObject held = held(declareCars("13912345678"));
        assertEquals("6", held.get("tblx").getAsString());
        assertEquals("平板车", held.get("qccx").getAsString());
        assertEquals(3, held.get("qcls").getAsInt());
        assertEquals("1", held.get("iffhdd").getAsString());
        assertEquals("成华区", held.get("fhcoun").getAsString());
        assertEquals("货场路8号", held.get("ddaddr").getAsString());
        assertEquals("W00", held.get("bureauSourceId").getAsString());
        assertEquals("13912345678", held.get("usermobile").getAsString());
    }

    @Test
    public void declaresContainersBetweenStations() throws Exception {
        CommodityInfoActivity a = open(CommodityInfoActivity.class, R.id.jzxhw_rl);
        parties(a, "13712345678");
        // aczxz_rb switches the form to station-to-station entry, so no addresses are picked, and
        // the held iffhdd becomes 0.
        a.findViewById(R.id.aczxz_rb).performClick();
        lookUp(a, R.id.fazhan_et, R.id.fazhan_lv, "苏州", "苏州西");
        // The look-up takes a code as well as a name: SZB must list 深圳北 first.
        lookUp(a, R.id.daozhan_et, R.id.daozhan_lv, "SZB", "深圳北");
        type(a, R.id.hwmc_mc_ed, "电子产品");
        pick(a, R.id.xiangxin_bt, "40英寸集装箱");
        type(a, R.id.xiangsu_ed, "4");
        // Box type 40英寸集装箱 comes back as jzxxx 40, and the typed count 4 as jzxxz 4.
        JsonObject held = held(submit(a));
        assertEquals("4", held.get("tblx").getAsString());
        assertEquals("0", held.get("iffhdd").getAsString());
        assertEquals("苏州西", held.get("fzhzzm").getAsString());
        assertEquals("30003", held.get("dztmism").getAsString());
        assertEquals("H", held.get("bureauSourceId").getAsString());
        assertEquals("40", held.get("jzxxx").getAsString());
        assertEquals(4, held.get("jzxxz").getAsInt());
        assertEquals("0", held.get("ifzbx").getAsString());
    }

    /** Declares dangerous goods between two stations' sub-lines; returns the result message. */
    static String declareDangerousGoods(String phone) throws InterruptedException {
        CommodityInfoActivity a = open(CommodityInfoActivity.class, R.id.wxpzhw_rl);
        parties(a, phone);
        // Both stations are chosen before the sub-line pickers fzyx_bt and dzyx_bt, whose items
        // are named after these stations.
        lookUp(a, R.id.fazhan_et, R.id.fazhan_lv, "FT", "丰台");
        lookUp(a, R.id.daozhan_et, R.id.daozhan_lv, "NJD", "南京东");
        pick(a, R.id.fzyx_bt, "丰台钢材专用线");
        pick(a, R.id.dzyx_bt, "南京东港务专用线");
        type(a, R.id.hwmc_mc_ed, "化肥");
        // The 12 typed here comes back as hwzl 12000.0, a factor of 1000 that the express form in
        // expressTypesSendTheWeightInKilograms does not apply.
        type(a, R.id.zzl_zl_ed, "12");
        type(a, R.id.js_et, "40");
        pick(a, R.id.wxpbzlx_lx_bt, "桶装");
        // Three dimensions are typed, but only the second, 0.8, is checked, as djzdtjK.
        type(a, R.id.tiji1_et, "1.2");
        type(a, R.id.tiji2_et, "0.8");
        type(a, R.id.tiji3_et, "0.6");
        return submit(a);
    }

    @Test
    public void declaresDangerousGoodsWithSubLinesAndPackaging() throws Exception {
        JsonObject held = held(declareDangerousGoods("13612345678"));
        assertEquals("9", held.get("tblx").getAsString());
        assertEquals("丰台钢材专用线", held.get("fzyxhz").getAsString());
        assertEquals("南京东港务专用线", held.get("dzyxhz").getAsString());
        assertEquals("桶装", held.get("hwbz").getAsString());
        assertEquals(12000.0, held.get("hwzl").getAsDouble(), 0);
        assertEquals(0.8, held.get("djzdtjK").getAsDouble(), 0);
        // With stations and no addresses, the held bureau here is P.
        assertEquals("P", held.get("bureauSourceId").getAsString());
    }

    @Test
    public void declaresColdGoodsWithBothTemperatures() throws Exception {
        CommodityInfoActivity a = open(CommodityInfoActivity.class, R.id.lchw_rl);
        parties(a, "13512345678");
        addresses(a);
        type(a, R.id.hwmc_mc_ed, "大米");
        // 25.5 comes back as hwzl 25500.0, the same factor of 1000 as for dangerous goods.
        type(a, R.id.zzl_zl_ed, "25.5");
        pick(a, R.id.bzlx_lx_bt, "编织袋");
        type(a, R.id.yssj_sj_et, "5");
        // wdyq1 -5 comes back as wdfwyqx -5 and wdyq2 4 as wdfwyqs 4; the negative value passes
        // through unchanged.
        type(a, R.id.wdyq1_et, "-5");
        type(a, R.id.wdyq2_et, "4");
        JsonObject held = held(submit(a));
        assertEquals("8", held.get("tblx").getAsString());
        assertEquals(25500.0, held.get("hwzl").getAsDouble(), 0);
        assertEquals("编织袋", held.get("hwbz").getAsString());
        assertEquals(-5, held.get("wdfwyqx").getAsInt());
        assertEquals(4, held.get("wdfwyqs").getAsInt());
    }

    @Test
    public void confirmingTheOfferedBureauKeepsItsCode() throws Exception {
        // The route row goes in before the form opens; 成都铁路局, picked below, is then held as W, its
        // LJDM.
        routes();
        CommodityInfoActivity a = open(CommodityInfoActivity.class, R.id.sdzhw_rl);
        parties(a, "13212345678");
        addresses(a, "成都铁路局");
        type(a, R.id.hwmc_mc_ed, "原煤");
        type(a, R.id.zzl_zl_ed, "60");
        assertEquals("W", held(submit(a)).get("bureauSourceId").getAsString());
    }

    /** Opens the row's form with the parties, the addresses and the bureau filled in. */
    private static CommodityInfoActivity form(int row) throws InterruptedException {
        CommodityInfoActivity a = open(CommodityInfoActivity.class, row);
        parties(a, "13412345678");
        addresses(a);
        return a;
    }

    private static String refusal(Activity a) {
        // Uses the valid captcha, so a refusal can only come from a missing field.
        return refusal(a, Code.getInstance().getCode());
    }

    private static String refusal(Activity a, String captcha) {
        agree(a, captcha);
        // If no new toast appears, this still returns the previous toast's text, so a repeated
        // message would not prove a new refusal.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void eachTypeRefusesItsOwnMissingField() throws Exception {
        CommodityInfoActivity bulk = form(R.id.sdzhw_rl);
        type(bulk, R.id.hwmc_mc_ed, "原煤");
        // The goods name is given but the total weight is not, so the bulk form stops at 请输入总重量.
        assertEquals("请输入总重量", refusal(bulk));
        type(bulk, R.id.zzl_zl_ed, "60");
        // With the weight filled in, the wrong captcha is what gets refused.
        assertEquals("请输入正确验证码", refusal(bulk, "0000"));

        CommodityInfoActivity pieces = form(R.id.cjhw_rl);
        type(pieces, R.id.hwmc_mc_ed, "日用百货");
        type(pieces, R.id.zzl_zl_ed, "8");
        // Name and weight are present, and the piece count js_et is what is missing.
        assertEquals("请输入件数", refusal(pieces));

        CommodityInfoActivity container = form(R.id.jzxhw_rl);
        type(container, R.id.hwmc_mc_ed, "电子产品");
        assertEquals("请选择箱型", refusal(container));

        // The car form, with only the parties and addresses filled in, is refused for its missing
        // car type.
        assertEquals("请选择车型", refusal(form(R.id.qiche_rl)));

        CommodityInfoActivity cold = form(R.id.lchw_rl);
        type(cold, R.id.hwmc_mc_ed, "大米");
        type(cold, R.id.zzl_zl_ed, "20");
        type(cold, R.id.yssj_sj_et, "3");
        type(cold, R.id.wdyq1_et, "-2");
        // Only the first temperature field is filled, and that alone is refused.
        assertEquals("请输入货物运输温度", refusal(cold));
    }

    @Test
    public void expressTypesSendTheWeightInKilograms() throws Exception {
        CommodityInfoActivity express = form(R.id.lshuky_rl);
        // The express form labels its weight 公斤, and the 30 typed comes back as hwzl 30.0 with no
        // conversion.
        assertEquals("公斤", ((TextView) express.findViewById(R.id.zzl_dw_tv)).getText().toString());
        type(express, R.id.hwmc_mc_ed, "日用百货");
        type(express, R.id.zzl_zl_ed, "30");
        type(express, R.id.js_et, "6");
        JsonObject held = held(submit(express));
        assertEquals("3", held.get("tblx").getAsString());
        assertEquals(30.0, held.get("hwzl").getAsDouble(), 0);
    }

    @Test
    public void resetClearsBothAddresses() throws Exception {
        CommodityInfoActivity a = form(R.id.sdzhw_rl);
        // result_bt empties both typed address lines and the picked bureau, and these three views
        // are all the assertions check.
        a.findViewById(R.id.result_bt).performClick();
        assertEquals("", ((EditText) a.findViewById(R.id.fy_fydd_ed)).getText().toString());
        assertEquals("", ((EditText) a.findViewById(R.id.dd_fydd_ed)).getText().toString());
        assertEquals("", ((TextView) a.findViewById(R.id.luju_bt)).getText().toString());
    }
}
