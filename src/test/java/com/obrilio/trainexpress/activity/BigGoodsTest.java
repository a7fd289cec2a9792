package com.obrilio.trainexpress.activity;

import static com.obrilio.trainexpress.activity.CommodityInfoActivityTest.addresses;
import static com.obrilio.trainexpress.activity.CommodityInfoActivityTest.held;
import static com.obrilio.trainexpress.activity.CommodityInfoActivityTest.lookUp;
import static com.obrilio.trainexpress.activity.CommodityInfoActivityTest.open;
import static com.obrilio.trainexpress.activity.CommodityInfoActivityTest.parties;
import static com.obrilio.trainexpress.activity.CommodityInfoActivityTest.pick;
import static com.obrilio.trainexpress.activity.CommodityInfoActivityTest.submit;
import static com.obrilio.trainexpress.activity.CommodityInfoActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.obrilio.trainexpress.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Shipping;
import standin.StandIn;

/** Declaring over-long, over-size or concentrated-weight goods, with the wagon-slot grid. */
@RunWith(RobolectricTestRunner.class)
public class BigGoodsTest {
    @Before
    public void setUp() throws Exception {
        StandIn.ensureStarted();
        CommodityInfoActivityTest.fillRegions();
    }

    @Test
    public void declaresOverSizeGoodsWithTheirWagonSlots() throws Exception {
        BigGoods a = open(BigGoods.class, R.id.cccxjzhw_rl);
        parties(a, "13312345678");
        pick(a, R.id.fy_sheng, "四川省");
        pick(a, R.id.fy_shi, "绵阳市");
        pick(a, R.id.fy_quxian, "涪城区");
        type(a, R.id.fy_fydd_ed, "工业园1号");
        pick(a, R.id.dd_sheng, "河南省");
        pick(a, R.id.dd_shi, "洛阳市");
        pick(a, R.id.dd_quxian, "西工区");
        type(a, R.id.dd_fydd_ed, "重机厂专用线");
        pick(a, R.id.luju_bt, "成都局");
        type(a, R.id.hwmc_mc_ed, "钢材");
        type(a, R.id.zzl_zl_ed, "48.5");
        type(a, R.id.js_et, "2");
        type(a, R.id.zddjcc1_et, "1800");
        lookUp(a, R.id.cx_et, R.id.cx_lv, "长大", "长大货物车");
        type(a, R.id.et_zxg, "3600");
        type(a, R.id.et_cg4, "1700");
        type(a, R.id.et_zuo2, "1450");
        type(a, R.id.et_you2, "1450");
        String message = submit(a);
        assertTrue(message, message.matches("提报成功，查询码：FH\\d{6}"));

        JsonObject held = Shipping.submitted(message.substring(message.indexOf("FH")));
        JsonObject wyfh = held.getAsJsonObject("tbBusiWyfh");
        assertEquals("7", wyfh.get("tblx").getAsString());
        assertEquals("涪城区", wyfh.get("fhcoun").getAsString());
        assertEquals("洛阳市", wyfh.get("shcity").getAsString());
        assertEquals("W00", wyfh.get("bureauSourceId").getAsString());
        assertEquals(48500.0, wyfh.get("hwzl").getAsDouble(), 0);
        assertEquals(1800.0, wyfh.get("djzdtjC").getAsDouble(), 0);
        JsonObject slots = held.getAsJsonObject("hwcc");
        assertEquals("长大货物车", slots.get("cx").getAsString());
        assertEquals("QC06", slots.get("cxdm").getAsString());
        assertEquals("3600", slots.get("zxg").getAsString());
        assertEquals("1700", slots.get("cg4").getAsString());
        assertEquals("1450", slots.get("you2").getAsString());
        assertEquals("", slots.get("cg1").getAsString());
    }

    @Test
    public void declaresOverSizeGoodsBetweenStations() throws Exception {
        BigGoods a = open(BigGoods.class, R.id.cccxjzhw_rl);
        parties(a, "13312345679");
        a.findViewById(R.id.aczxz_rb).performClick();
        lookUp(a, R.id.fazhan_et, R.id.fazhan_lv, "LYD", "洛阳东");
        lookUp(a, R.id.daozhan_et, R.id.daozhan_lv, "广州北", "广州北");
        type(a, R.id.hwmc_mc_ed, "钢材");
        type(a, R.id.zzl_zl_ed, "30");
        type(a, R.id.js_et, "1");
        String message = submit(a);

        JsonObject wyfh = Shipping.submitted(message.substring(message.indexOf("FH"))).getAsJsonObject("tbBusiWyfh");
        assertEquals("0", wyfh.get("iffhdd").getAsString());
        assertEquals("50002", wyfh.get("fztmism").getAsString());
        assertEquals("广州北", wyfh.get("dzhzzm").getAsString());
        assertEquals("F", wyfh.get("bureauSourceId").getAsString());
    }

    @Test
    public void confirmingTheOfferedBureauKeepsItsCode() throws Exception {
        CommodityInfoActivityTest.routes();
        BigGoods a = open(BigGoods.class, R.id.cccxjzhw_rl);
        parties(a, "13312345670");
        addresses(a, "成都铁路局");
        type(a, R.id.hwmc_mc_ed, "钢材");
        type(a, R.id.zzl_zl_ed, "30");
        type(a, R.id.js_et, "1");
        assertEquals("W", held(submit(a)).get("bureauSourceId").getAsString());
    }

    @Test
    public void resetClearsTheGoodsAndWagonFields() throws Exception {
        BigGoods a = open(BigGoods.class, R.id.cccxjzhw_rl);
        type(a, R.id.hwmc_mc_ed, "钢材");
        type(a, R.id.zzl_zl_ed, "48.5");
        lookUp(a, R.id.cx_et, R.id.cx_lv, "长大", "长大货物车");
        type(a, R.id.et_zxg, "3600");
        a.findViewById(R.id.result_bt).performClick();
        for (int id : new int[]{R.id.hwmc_mc_ed, R.id.zzl_zl_ed, R.id.cx_et, R.id.et_zxg}) {
            assertEquals("", ((EditText) a.findViewById(id)).getText().toString());
        }
    }
}
