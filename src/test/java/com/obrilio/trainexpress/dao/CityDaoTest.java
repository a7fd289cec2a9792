/*
 * Checks the local database behind the region pickers, goods-name search and station look-up by
 * inserting beans through CityDao and reading them back. Regions form a chain: cities point to
 * their province with PROVDM, and districts carry both PROVDM and CITYDM, which the city-level
 * query uses. Goods names are found by their Chinese characters or by the initials in PYM, and the
 * name tests require an exact match, so a shorter prefix is not accepted. The station test applies
 * the same exact-match rule to station names. Each test instance builds its own CityDao on the
 * test's application.
 */
package com.obrilio.trainexpress.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obrilio.trainexpress.domain.CheZhanBean;
import com.obrilio.trainexpress.domain.PingMinBean;
import com.obrilio.trainexpress.domain.XianBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The local database that the region pickers, goods-name and station look-ups read. */
@RunWith(RobolectricTestRunner.class)
public class CityDaoTest {
    /**
     * Created with each test instance, so every test starts from the database of a fresh
     * application.
     */
    private final CityDao dao = new CityDao(RuntimeEnvironment.getApplication());

    /**
     * Builds a region bean; provinces leave both parent codes null, and cities leave only the city
     * code null.
     */
    private static XianBean region(String dm, String qc, String provdm, String citydm) {
        XianBean b = new XianBean();
        b.setDM(dm);
        b.setQC(qc);
        b.setPROVDM(provdm);
        b.setCITYDM(citydm);
        return b;
    }

    /**
     * Reduces beans to their full names, so whole lists compare in order.
     */
    private static List<String> names(List<XianBean> beans) {
        List<String> names = new ArrayList<>();
        for (XianBean b : beans) {
            names.add(b.getQC());
        }
        return names;
    }

    @Test
    public void regionsLinkProvinceCityAndDistrict() {
        dao.insertProvinces(Arrays.asList(region("44", "广东省", null, null), region("51", "四川省", null, null)));
        dao.insertCities(Arrays.asList(region("4401", "广州市", "44", null), region("4403", "深圳市", "44", null),
                region("5101", "成都市", "51", null)));
        dao.insertDistricts(Arrays.asList(region("440106", "天河区", "44", "4401"), region("510106", "金牛区", "51", "5101")));

        // Both provinces come back with 广东省 first, matching both insert order and code order.
        assertEquals(Arrays.asList("广东省", "四川省"), names(dao.queryProvinces()));
        // 成都市 carries PROVDM 51, so it is left out of the cities of 44.
        assertEquals(Arrays.asList("广州市", "深圳市"), names(dao.queryCitiesByProvince("44")));
        // Only 金牛区 has CITYDM 5101; 天河区 belongs to 4401.
        assertEquals(Arrays.asList("金牛区"), names(dao.queryDistrictsByCity("5101")));
        assertEquals("51", dao.getProvinceCode("四川省"));
    }

    @Test
    public void goodsNamesByCharactersAndByPinyinInitials() {
        PingMinBean coal = new PingMinBean();
        coal.setDM("0110001");
        coal.setPMHZ("原煤");
        coal.setPYM("YM");
        PingMinBean steel = new PingMinBean();
        steel.setDM("1100003");
        steel.setPMHZ("钢材");
        steel.setPYM("GC");
        dao.insertPingMinEntries(Arrays.asList(coal, steel));

        // A Chinese character finds the goods whose name contains it.
        assertEquals("原煤", dao.searchPingMin("原").get(0).getPMHZ());
        // "G" matches the initials GC but not YM, so exactly one entry returns.
        List<PingMinBean> byPinyin = dao.searchPingMin("G");
        assertEquals(1, byPinyin.size());
        assertEquals("1100003", byPinyin.get(0).getDM());
        assertEquals("0110001", dao.getPingMinCode("原煤"));
        assertTrue(dao.hasPingMin("钢材"));
        // "钢" is only part of "钢材", and hasPingMin needs the whole name.
        assertFalse(dao.hasPingMin("钢"));
    }

    @Test
    public void stationLookUpIsExact() {
        CheZhanBean station = new CheZhanBean();
        station.setHZZM("丰台");
        station.setTMISM("10002");
        station.setDBM("FTP");
        station.setPYM("FT");
        dao.insertTrainStations(Arrays.asList(station));

        assertTrue(dao.hasTrainStation("丰台"));
        // The station needs its full name too; "丰" alone is not found.
        assertFalse(dao.hasTrainStation("丰"));
    }
}
