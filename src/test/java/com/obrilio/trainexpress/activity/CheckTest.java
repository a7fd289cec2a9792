package com.obrilio.trainexpress.activity;

import static com.obrilio.trainexpress.activity.CommodityInfoActivityTest.code;
import static com.obrilio.trainexpress.activity.CommodityInfoActivityTest.declareCars;
import static com.obrilio.trainexpress.activity.CommodityInfoActivityTest.declareDangerousGoods;
import static com.obrilio.trainexpress.activity.CommodityInfoActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandIn;

/** Looking a declared request up by its query code and phone (over https), then its details. */
@RunWith(RobolectricTestRunner.class)
public class CheckTest {
    @Before
    public void setUp() throws Exception {
        StandIn.ensureStarted();
        CommodityInfoActivityTest.fillRegions();
    }

    /**
     * Returns without waiting for the reply, so each caller waits on the toast or view it expects.
     */
    private static Check query(String code, String phone) {
        Check check = Robolectric.buildActivity(Check.class).setup().get();
        type(check, R.id.check_num, code);
        type(check, R.id.check_tel_num, phone);
        check.findViewById(R.id.chenk_but).performClick();
        return check;
    }

    /** Waits for the track list, taps "需求信息" and returns what the details screen shows. */
    private static String details(Check check) throws InterruptedException {
        View button = check.findViewById(R.id.demand_info_but);
        // The details button becomes visible only once the look-up has succeeded, so its
        // visibility marks the reply.
        Screen.idleUntil(() -> button.getVisibility() == View.VISIBLE);
        button.performClick();
        // getNextStartedActivity consumes the pending intent, so this can be called only once per
        // query.
        return Screen.text(Robolectric.buildActivity(DemandInfoActivity.class, shadowOf(check).getNextStartedActivity()).setup().get());
    }

    @Test
    public void looksUpTheDeclaredCarsAndShowsTheirDetails() throws Exception {
        String code = code(declareCars("13812345678"));
        // The phone differs from the declared one only in its last digit (…670 against …678), so
        // the code is right but the pair is refused.
        Check refused = query(code, "13812345670");
        Screen.idleUntil(() -> "手机号与查询码不符".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, the query-code field is left empty.
        assertEquals("", Screen.text(refused.findViewById(R.id.check_num)));

        Check check = query(code, "13812345678");
        String shown = details(check);
        assertTrue(Screen.text(check).contains("需求已提报：成都市→广州市\n需求信息\n"));
        assertTrue(shown, shown.contains("四川省-成都市-成华区-物流园3号库\n到达地点：\n广东省-广州市-白云区-货场路8号\n"));
        assertTrue(shown, shown.contains("平板车\n3\n"));
    }

    @Test
    public void showsTheDangerousGoodsStationsAndPackageSize() throws Exception {
        // Declared and queried with the same phone, so the look-up succeeds.
        String shown = details(query(code(declareDangerousGoods("13612345670")), "13612345670"));
        // The spaces inside the labels are matched exactly as the details screen shows them.
        assertTrue(shown, shown.contains("发   站：\n丰台\n到   站：\n南京东\n"));
        assertTrue(shown, shown.contains("化肥\n12.0吨\n40\n桶装\n1.2x0.8x0.6\n"));
    }
}
