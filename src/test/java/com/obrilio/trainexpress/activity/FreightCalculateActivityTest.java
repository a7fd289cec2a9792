/*
 * Exercises the fee calculator by adding FreightCalculateActivity as a fragment to a bare
 * FragmentActivity and reading what it shows. Before each test, the local tables of goods,
 * stations, car kinds, car codes, provinces and cities are filled through CityDao, so the look-ups
 * and pickers have rows to offer. Tests switch transport modes with radio buttons, fill fields
 * through lookUp, choose and type, and compare the text calculate reads off the result dialog, or
 * the toast that refused reads. Entries made in one mode stay when the next mode is chosen, and
 * the multi-mode tests build on that.
 */
package com.obrilio.trainexpress.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.Screen;
import com.obrilio.trainexpress.dao.CityDao;
import com.obrilio.trainexpress.domain.CheZhanBean;
import com.obrilio.trainexpress.domain.CzcxBean;
import com.obrilio.trainexpress.domain.PingMinBean;
import com.obrilio.trainexpress.domain.XianBean;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandIn;

/**
 * The fee calculator, hosted in a FragmentActivity as MainTabActivity's 运费 tab will host it, with
 * the local database filled through CityDao as the start's import fills it.
 */
@RunWith(RobolectricTestRunner.class)
public class FreightCalculateActivityTest {
    /**
     * Every view lookup goes through the host, because the fragment's views live inside its
     * content view.
     */
    private FragmentActivity host;

    @Before
    public void open() throws Exception {
        StandIn.ensureStarted();
        CityDao dao = new CityDao(RuntimeEnvironment.getApplication());
        // The goods table holds only 钢材 and 水泥; eachModeRefusesAMissingField types 铁矿, which is
        // not among them.
        dao.insertPingMinEntries(Arrays.asList(goods("1100003", "钢材", "GC"), goods("1410001", "水泥", "SN")));
        dao.insertTrainStations(Arrays.asList(station("郑州北", "50001", "ZBF", "ZZB"), station("广州北", "30002", "GBQ", "GZB"), station("洛阳东", "50002", "LDF", "LYD")));
        dao.insertStations(Arrays.asList(code("C", "敞车"), code("P", "棚车")));
        // Car codes carry a DM and a null QC; choose(R.id.cx_bt, "C70") finds one by that code.
        dao.insertTrainCodes(Arrays.asList(code("C64K", null), code("C70", null), code("P64", null)));
        dao.insertProvinces(Arrays.asList(region("31", "上海市", null), region("51", "四川省", null)));
        dao.insertCities(Arrays.asList(region("3101", "上海市", "31"), region("5101", "成都市", "51"), region("5107", "绵阳市", "51")));
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be found through host as
        // soon as this method returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FreightCalculateActivity()).commitNow();
    }

    @Test
    public void feesInTheStationModes() throws Exception {
        lookUp(R.id.hwmc_et, R.id.hwmc_lv, "GC", "钢材");
        lookUp(R.id.fhcz_et, R.id.fhcz_lv, "郑州", "郑州北");
        lookUp(R.id.dhcz_et, R.id.dhcz_lv, "广州", "广州北");
        choose(R.id.cz_bt, "敞车");
        choose(R.id.cx_bt, "C70");
        type(R.id.cs_et, "2");
        type(R.id.hwzl_et, "100");
        type(R.id.qhjuli_et, "12");
        type(R.id.shjuli_et, "8");
        choose(R.id.zcdd_bt, "郑州北煤炭专用线");
        choose(R.id.xcdd_bt, "铁路货场");
        // In station mode, car kind, car code, count, weight, the two haul distances and the
        // loading and unloading places yield fee, distance and days, one per line.
        assertEquals("30297.48元\n1590公里\n9天\n", calculate());

        // Switching to jzx_rb keeps the goods and stations already entered; only the box type and
        // count are added.
        host.findViewById(R.id.jzx_rb).performClick();
        choose(R.id.xiangxin_bt, "40英寸集装箱");
        type(R.id.xs_et, "3");
        assertEquals("20770.94元\n1590公里\n9天\n", calculate());

        host.findViewById(R.id.lshwky_rb).performClick();
        // lshwky_rb needs no new field; the same route is now priced at 38.57元 over 6天.
        assertEquals("38.57元\n1590公里\n6天\n", calculate());

        host.findViewById(R.id.pllshwky_rb).performClick();
        assertEquals("31529.20元\n1590公里\n6天\n", calculate());

        host.findViewById(R.id.xbky_rb).performClick();
        type(R.id.hwjs_et, "4");
        type(R.id.hwtj_et, "0.8");
        // In xbky_rb the result has no distance line, only fee and days.
        assertEquals("625.28元\n3天\n", calculate());
    }

    @Test
    public void retypedStationIsPricedByTheTypedName() throws Exception {
        host.findViewById(R.id.lshwky_rb).performClick();
        // The goods name is typed without a look-up and is still priced.
        type(R.id.hwmc_et, "钢材");
        type(R.id.hwzl_et, "100");
        lookUp(R.id.fhcz_et, R.id.fhcz_lv, "郑州", "郑州北");
        lookUp(R.id.dhcz_et, R.id.dhcz_lv, "广州", "广州北");
        // Overwriting the picked origin with 洛阳东 moves the distance to 1545公里, so the typed name
        // counts, not the earlier pick.
        type(R.id.fhcz_et, "洛阳东");
        assertEquals("36.60元\n1545公里\n5天\n", calculate());
    }

    @Test
    public void railExpressDoorToDoorBetweenCities() throws Exception {
        // These three radio buttons select the city-to-city, door-to-door case; its cities come
        // from the province and city rows filled in open.
        host.findViewById(R.id.gtky_rb).performClick();
        host.findViewById(R.id.mdm_rb).performClick();
        host.findViewById(R.id.ccd_rb).performClick();
        type(R.id.hwzl_et, "12");
        type(R.id.hwtj_et, "0.05");
        choose(R.id.fscs_sheng_bt, "上海市");
        choose(R.id.fscs_shi_bt, "上海市");
        choose(R.id.ddcs_sheng_bt, "四川省");
        choose(R.id.ddcs_shi_bt, "成都市");
        assertEquals("140.88元\n3天\n", calculate());
    }

    @Test
    public void eachModeRefusesAMissingField() {
        // Each step fills one more field or switches mode and expects the next missing item to be
        // named; fields typed earlier stay filled across mode changes.
        refused("请输入货物名称");
        host.findViewById(R.id.jzx_rb).performClick();
        type(R.id.hwmc_et, "铁矿");
        // A goods name the table lacks is refused, not only an empty one.
        refused("没有这种货物，请重新输入货物名称");
        host.findViewById(R.id.lshwky_rb).performClick();
        refused("请输入货物重量");
        host.findViewById(R.id.xbky_rb).performClick();
        type(R.id.hwzl_et, "50");
        refused("请输入货物件数");
        host.findViewById(R.id.gtky_rb).performClick();
        refused("请输入货物体积");
        type(R.id.hwtj_et, "0.1");
        host.findViewById(R.id.mdm_rb).performClick();
        refused("请输入发送城市");
        host.findViewById(R.id.pllshwky_rb).performClick();
        type(R.id.fhcz_et, "郑州");
        // 郑州 is typed without picking a suggestion and is not a full station name, so the origin
        // is refused.
        refused("发站错误，请输入有效车站");
    }

    @Test
    public void explanationPage() {
        host.findViewById(R.id.ckflmx_bt).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        ExplainPapeActivity page = Robolectric.buildActivity(ExplainPapeActivity.class, next).setup().get();
        // The page must show 运费查询说明 followed by the freight_explain resource text.
        assertTrue(Screen.text(page).contains("运费查询说明\n" + page.getString(R.string.freight_explain) + "\n"));
    }

    /**
     * Unlike the helper in CommodityInfoActivityTest, this one sets text without moving focus
     * first.
     */
    private void type(int edit, String text) {
        ((EditText) host.findViewById(edit)).setText(text);
    }

    private void refused(String message) {
        // The same button as calculate, but here the expected outcome is a toast rather than a
        // result dialog.
        host.findViewById(R.id.bigen_bt).performClick();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /** Types into a look-up field and picks the suggestion named name. */
    private void lookUp(int edit, int list, String typed, String name) throws Exception {
        ListView suggestions = host.findViewById(list);
        type(edit, typed);
        // Waits for the named row, not just any row, then clicks it with the view the adapter
        // draws for it, so the click matches a tap on that row.
        Screen.idleUntil(() -> position(suggestions, name) >= 0);
        int i = position(suggestions, name);
        suggestions.performItemClick(suggestions.getAdapter().getView(i, null, suggestions), i, i);
    }

    /** The row of the look-up list that shows name, or -1. */
    static int position(ListView list, String name) {
        // adapter is checked for null on every pass, so a list that has not been filled yet gives
        // -1.
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            PingMinBean bean = (PingMinBean) adapter.getItem(i);
            // A row matches when either its HZZM or its PMHZ equals name, so the same helper
            // serves both the station lists and the goods list.
            if (name.equals(bean.getHZZM()) || name.equals(bean.getPMHZ())) {
                return i;
            }
        }
        return -1;
    }

    /** Clicks a button and picks item in the list dialog it opens. */
    private void choose(int button, String item) throws Exception {
        // Remembering the dialog shown before the click means the wait ends only at a new dialog,
        // so an earlier picker is never clicked by mistake.
        Dialog before = ShadowAlertDialog.getLatestDialog();
        host.findViewById(button).performClick();
        Screen.idleUntil(() -> ShadowAlertDialog.getLatestDialog() != before);
        ShadowAlertDialog dialog = shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog());
        dialog.clickOnItem(Arrays.asList(dialog.getItems()).indexOf(item));
    }

    /** Clicks 开始计算 and returns what the result dialog shows. */
    private String calculate() throws Exception {
        Dialog before = ShadowAlertDialog.getLatestDialog();
        host.findViewById(R.id.bigen_bt).performClick();
        // A ProgressDialog shows while the fee is worked out; the wait passes over it and stops at
        // the next dialog of another kind.
        Screen.idleUntil(() -> ShadowAlertDialog.getLatestDialog() != before && !(ShadowAlertDialog.getLatestDialog() instanceof ProgressDialog));
        TextView fee = ShadowAlertDialog.getLatestDialog().findViewById(R.id.zfy_tv);
        // The text of zfy_tv's parent takes in the fee and its sibling lines for distance and
        // days, such as 625.28元 followed by 3天.
        return Screen.text((View) fee.getParent());
    }

    private static PingMinBean goods(String dm, String name, String pym) {
        PingMinBean bean = new PingMinBean();
        bean.setDM(dm);
        bean.setPMHZ(name);
        bean.setPYM(pym);
        return bean;
    }

    private static CheZhanBean station(String name, String tmism, String dbm, String pym) {
        CheZhanBean bean = new CheZhanBean();
        bean.setHZZM(name);
        bean.setTMISM(tmism);
        bean.setDBM(dbm);
        bean.setPYM(pym);
        return bean;
    }

    /**
     * Fills both the car-kind and car-code rows; car codes pass null for qc.
     */
    private static CzcxBean code(String dm, String qc) {
        CzcxBean bean = new CzcxBean();
        bean.setDM(dm);
        bean.setQC(qc);
        return bean;
    }

    /**
     * provdm ties a city to its province's DM, for example 5101 成都市 to 51; provinces pass null.
     */
    private static XianBean region(String dm, String qc, String provdm) {
        XianBean bean = new XianBean();
        bean.setDM(dm);
        bean.setQC(qc);
        bean.setPROVDM(provdm);
        return bean;
    }
}
