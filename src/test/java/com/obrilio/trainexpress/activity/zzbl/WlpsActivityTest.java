/*
 * Walks the delivery-service form of WlpsActivity from start to saved settings, using the LskyUi
 * helpers to type, tap, pick and wait for toasts. The phone is first checked with an SMS code
 * request, and the waybill number with its receiver is verified, before any service is chosen.
 * Province, city and district are then picked in that order, each from its own dialog that
 * choose() waits for. A wrong code is refused with "验证失败"; the code returned by Common.sentCode
 * for the same phone leads to a confirmation dialog whose positive button saves.
 */
package com.obrilio.trainexpress.activity.zzbl;

import static com.obrilio.trainexpress.activity.zzbl.LskyUi.choose;
import static com.obrilio.trainexpress.activity.zzbl.LskyUi.dialog;
import static com.obrilio.trainexpress.activity.zzbl.LskyUi.tap;
import static com.obrilio.trainexpress.activity.zzbl.LskyUi.toast;
import static com.obrilio.trainexpress.activity.zzbl.LskyUi.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.obrilio.trainexpress.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Common;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class WlpsActivityTest {
    @Test
    public void setsDeliveryServicesForAWaybillWithTheSmsCode() throws Exception {
        // Called before the screen is built, so its look-ups can be answered.
        StandIn.ensureStarted();
        WlpsActivity a = Robolectric.buildActivity(WlpsActivity.class, new Intent(RuntimeEnvironment.getApplication(), WlpsActivity.class)).setup().get();
        type(a, R.id.lxr_ed, "周明");
        type(a, R.id.jydh_ed, "13588886666");
        tap(a, R.id.yzm_bt);
        toast("请查看短信验证码");
        type(a, R.id.ydh_et, "200032025060300017");
        type(a, R.id.shr_et, "南京宏远物流有限公司");
        tap(a, R.id.yz_bt);
        toast("验证通过");

        // Each later pick waits for its dialog, so the district list is asked for only after the
        // city is chosen.
        tap(a, R.id.shsm_cb);
        tap(a, R.id.sheng_bt);
        choose("江苏省");
        tap(a, R.id.shi_bt);
        choose("南京市");
        tap(a, R.id.quxian_bt);
        choose("鼓楼区");
        type(a, R.id.xxdz_ed, "中山北路88号");
        tap(a, R.id.smxc_cb);
        tap(a, R.id.qt_cb);
        type(a, R.id.qtsm_ed, "需要叉车");
        type(a, R.id.lxrxm_ed, "周明");
        type(a, R.id.dh_ed, "025-83456789");

        // Any code other than the one sent to this phone must be refused.
        type(a, R.id.yzm_ed, "12345");
        tap(a, R.id.submit_bt);
        toast("验证失败");

        type(a, R.id.yzm_ed, Common.sentCode("13588886666"));
        tap(a, R.id.submit_bt);
        // dialog() waits for the confirmation titled "信息提示" before its message is read.
        AlertDialog confirm = dialog("信息提示");
        assertEquals("验证码正确，确认保存设置吗？", String.valueOf(shadowOf(confirm).getMessage()));
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        toast("保存成功");
    }
}
