/*
 * Walks insured-freight claims through StandIn. lookUp() goes from the claims entry to the query
 * screen, asks for a query code and enters it; next() then follows each started intent to the
 * following screen and checks its class. Which screen opens depends on the record's state, and
 * filing a claim moves the record on, so the filing test afterwards finds a claim under review.
 * After each flow, assertSentOverTls checks that StandIn recorded none of the flow's web-service
 * calls as plain requests.
 */
package com.obrilio.trainexpress.activity.bjlp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import com.obrilio.trainexpress.R;
import com.obrilio.trainexpress.Screen;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Insured-freight claims: looking a claim up, filing one, supplementing one, the reparation notice. */
@RunWith(RobolectricTestRunner.class)
public class ClaimsTest {
    /**
     * Used to build intents and to reach the popup window and the cache directory.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        standin.StandIn.ensureStarted();
    }

    @Test
    public void eachStateOfAClaimOpensItsScreen() throws Exception {
        // Each record is looked up with the same phone and opens a different screen, whose text
        // must contain the given line.
        assertShows(LPFreightRecordActivity.class, "您的货运记录号为:BXP2024-0101", "BXP2024-0101", "201400101", "上海南");
        assertShows(StatusActivity.class, "已受理、正在审核", "SNH2024-0305", "201400305", "成都东");
        assertShows(ClientAdviceNoteActivity.class, "通知书类型:暂不受理", "GBQ2024-0412", "201400412", "南京东");
        assertShows(ReparationsActivity.class, "第PF2024-0063号", "NKH2024-0603", "201400603", "北京西");
        assertShows(StateSeven.class, "第PF2024-0085号", "IOQ2024-0811", "201400811", "绵阳");
    }

    @Test
    public void refusesACodeThatIsNotTheRecords() throws Exception {
        // The suffix "0" makes the entered code differ from the one sent, so the query is refused
        // with a toast and no screen starts.
        DedicatedIACActivity query = lookUp("LDF2024-0709", "201400709", "深圳北", "13600005678", "0");
        Screen.idleUntil(() -> "查询码不一致，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(query).getNextStartedActivity());

        // a record with no claim yet (state 1) is shown only for its code too
        DedicatedIACActivity record = lookUp("BXP2024-0101", "201400101", "上海南", "13600001234", "0");
        Screen.idleUntil(() -> "查询码不一致，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(record).getNextStartedActivity());
    }

    @Test
    public void filesAClaimWithItsPhotoAndRefusesCashAboveAThousand() throws Exception {
        LPFreightRecordActivity record = next(lookUp("ZBF2024-0217", "201400217", "广州北", "18611112222", ""), LPFreightRecordActivity.class);
        record.findViewById(R.id.sqlp_bt).performClick();
        CompensateActivity form = next(record, CompensateActivity.class);
        // Waits for myfj_tv to become visible, which happens only after a reply, before filling in
        // the form.
        Screen.idleUntil(() -> form.findViewById(R.id.myfj_tv).getVisibility() == View.VISIBLE);
        fill(form, R.id.tprdwhxm_et, "广州天河电器行", R.id.hwsssl_et, "2箱", R.id.pcjr_et, "1500", R.id.txdz_et, "广州市天河区体育西路5号",
                R.id.xm_et, "黄海", R.id.phone_number_et, "18611112222");
        ((RadioButton) form.findViewById(R.id.czlqj_lkfs_rb)).setChecked(true);
        form.findViewById(R.id.submit_bt).performClick();
        // 1500 is above 1000, so cash at the station is refused and bank transfer is required.
        assertEquals("您的要求提赔款额大于1000元，领款方式不可选择【车站领取现金】，请选择【银行转账支付】！", ShadowToast.getTextOfLatestToast());

        ((RadioButton) form.findViewById(R.id.yhzz_lkfs_rb)).setChecked(true);
        fill(form, R.id.skrhxm_et, "广州天河电器行", R.id.skyh_et, "中国银行广州天河支行", R.id.skzh_et, "6013820000217217");
        ((RadioButton) form.findViewById(R.id.slz_dz_rb)).setChecked(true);
        View station = form.findViewById(R.id.sl_info_rl);
        // Checking slz_dz_rb reveals the station block after a reply; the block shows the record's
        // station with its phone and fax.
        Screen.idleUntil(() -> station.getVisibility() == View.VISIBLE);
        assertEquals("广州北\n咨询电话:\n020-61350401\n传真:\n020-61350402\n", Screen.text(station));

        GridView photos = form.findViewById(R.id.photo_gv);
        addPhoto(form, R.id.type1_bt);
        addPhoto(form, R.id.type2_bt);
        // Two photos plus the add tile make 3 items; confirming the deletion of the first leaves
        // 2.
        photos.getChildAt(0).findViewById(R.id.delete_iv).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.idleUntil(() -> photos.getAdapter().getCount() == 2);
        assertEquals("货物运单或快运货票\n添加照片\n", Screen.text(photos));
        form.findViewById(R.id.submit_bt).performClick();
        // The success message starts with the new claim's number, which begins with PC.
        assertTrue(dialog("赔偿要求书提交成功").startsWith("赔偿要求书已提交，编号PC"));
        // These are all the web-service methods the filing used, including the photo upload and
        // deletion.
        assertSentOverTls("addQueryCode", "getTbBusiWstpHyjlByJson", "getCzPersonInfoByFzhzzm", "addPicinfo", "deletePicinfo", "addPcyqs");

        // the record has moved on to a claim awaiting review, which holds the photo
        StatusActivity status = next(lookUp("ZBF2024-0217", "201400217", "广州北", "18611112222", ""), StatusActivity.class);
        // The record now opens the status screen instead of the record screen.
        assertTrue(Screen.text(status).startsWith("待审核\n"));
        status.findViewById(R.id.yd2_tv).performClick();
        CompensateActivity claim = next(status, CompensateActivity.class);
        GridView kept = claim.findViewById(R.id.photo_gv);
        // The filed claim's photo list loads from a reply, so the wait ends when the grid holds
        // two items.
        Screen.idleUntil(() -> kept.getAdapter().getCount() == 2);
        claim.findViewById(R.id.pcyqs_zksq_tv).performClick();
        assertTrue(Screen.text(claim).contains("广州天河电器行\n2箱\n1500\n广州市天河区体育西路5号\n车站领取现金\n银行转账支付\n广州天河电器行\n中国银行广州天河支行\n6013820000217217\n"));
        assertEquals("货物运单或快运货票\n", Screen.text(kept));
        assertSentOverTls("getHyjlByJson", "getPcyqsByJson", "getPicinfoList");
    }

    @Test
    public void readsADecimalAmountAsItsValue() throws Exception {
        LPFreightRecordActivity record = next(lookUp("BXP2024-0101", "201400101", "上海南", "13600001234", ""), LPFreightRecordActivity.class);
        record.findViewById(R.id.sqlp_bt).performClick();
        CompensateActivity form = next(record, CompensateActivity.class);
        fill(form, R.id.tprdwhxm_et, "上海百联物流公司", R.id.hwsssl_et, "3箱", R.id.pcjr_et, "1500.5", R.id.txdz_et, "上海市黄浦区南京东路8号",
                R.id.xm_et, "王芳", R.id.phone_number_et, "13600001234");
        ((RadioButton) form.findViewById(R.id.czlqj_lkfs_rb)).setChecked(true);
        form.findViewById(R.id.submit_bt).performClick();
        // 1500.5 is refused in the same way, so the decimal amount is read as a number above 1000.
        assertEquals("您的要求提赔款额大于1000元，领款方式不可选择【车站领取现金】，请选择【银行转账支付】！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showsAClaimNotAcceptedAndSendsItsSupplement() throws Exception {
        ClientAdviceNoteActivity note = next(lookUp("ICW2024-0520", "201400520", "郑州北", "13700002468", ""), ClientAdviceNoteActivity.class);
        // A record whose claim was not accepted opens the client notice, which states what is
        // missing.
        assertTrue(Screen.text(note).contains("第TZ2024-0052号\n您的赔偿要求书缺少物品清单，请补充材料后再行提交。\n郑州 铁路局 郑州北 站   2024年05月27日\n"));
        note.findViewById(R.id.bccl_bt).performClick();
        CompensateActivity form = next(note, CompensateActivity.class);
        GridView photos = form.findViewById(R.id.photo_gv);
        // The existing claim's photos load first; the wait stops at two items.
        Screen.idleUntil(() -> photos.getAdapter().getCount() == 2);
        form.findViewById(R.id.pcyqs_zksq_tv).performClick();
        assertTrue(Screen.text(form).contains("郑州农资公司\n15袋\n750\n郑州市金水区农业路3号\n"));
        assertEquals("货物运单或快运货票\n添加照片\n", Screen.text(photos));
        form.findViewById(R.id.submit_bt).performClick();
        // Sending the supplement calls updatePcyqs instead of filing a new claim.
        assertEquals("补充材料已提交，请等待审核\n点击确定返回首页", dialog("补充材料提交成功"));
        assertSentOverTls("getPcyqsByJson", "updatePcyqs");
    }

    @Test
    public void sendsSatisfactionAndMailingAndShowsThemOnReopening() throws Exception {
        ReparationsActivity notice = next(lookUp("NKH2024-0603", "201400603", "北京西", "13500001357", ""), ReparationsActivity.class);
        assertTrue(Screen.text(notice).contains("审定同意赔(补)偿1500元（大写）。壹仟伍佰元整\n北京西城建材公司\n中国建设银行北京丰台支行\n"
                + "6217000010603603\n请持本通知书到北京西站财务领取\n北京铁路局北京西站\n20240620\n抄送:北京铁路局货运处\n"));
        ((RatingBar) notice.findViewById(R.id.ratingBar)).setRating(3);
        ((RadioButton) notice.findViewById(R.id.yes_rb)).setChecked(true);
        fill(notice, R.id.sjrxm_et, "冯静", R.id.sjrdh_et, "13500001357", R.id.yjdz_et, "北京市丰台区莲花池路5号", R.id.yzbm_et, "100073");
        // Rating, choice and mailing address are all sent by this one commit.
        notice.findViewById(R.id.commit_bt).performClick();
        assertEquals("感谢您的评价\n点击确定返回首页", dialog("提交成功"));

        ReparationsActivity reopened = next(lookUp("NKH2024-0603", "201400603", "北京西", "13500001357", ""), ReparationsActivity.class);
        Button commit = reopened.findViewById(R.id.commit_bt);
        // On reopening, the button text confirms the earlier submission, and the stored rating,
        // choice and address are shown again.
        Screen.idleUntil(() -> commit.getText().toString().equals("您已经提交过满意度，以及邮寄地址信息"));
        assertEquals(3f, ((RatingBar) reopened.findViewById(R.id.ratingBar)).getRating(), 0f);
        assertTrue(((RadioButton) reopened.findViewById(R.id.bjmy_rb)).isChecked());
        assertTrue(Screen.text(reopened.findViewById(R.id.dzxx_rl)).equals("冯静\n13500001357\n北京市丰台区莲花池路5号\n100073\n"));
        assertSentOverTls("addWstpAqecommerce", "queryTbBusiWstpAqecommerce");
    }

    /** The claim's personal and bank data go to the service over https only. */
    private static void assertSentOverTls(String... methods) throws Exception {
        for (String method : methods) {
            // ensureStarted returns the running StandIn, which is asked once for each service and
            // method.
            assertFalse(method, standin.StandIn.ensureStarted().cameInPlain("WstpWebServiceForMobile", method));
        }
    }

    private void assertShows(Class<? extends Activity> screen, String text, String hyjlh, String ydh, String cz) throws Exception {
        // Every state uses the same phone; the query code depends on the record and the phone
        // together.
        assertTrue(Screen.text(next(lookUp(hyjlh, ydh, cz, "13600001234", ""), screen)).contains(text));
    }

    /** From the claims' entry (NoticeActivity): the record, a query code for the phone, then the query with that code + suffix. */
    private DedicatedIACActivity lookUp(String hyjlh, String ydh, String cz, String phone, String suffix) throws Exception {
        NoticeActivity entry = Robolectric.buildActivity(NoticeActivity.class, new Intent(app, NoticeActivity.class).putExtra("requestcode", 5)).setup().get();
        fill(entry, R.id.hyjlh_et, hyjlh, R.id.ydh_et, ydh, R.id.cz_et, cz);
        entry.findViewById(R.id.next_bt).performClick();
        DedicatedIACActivity query = next(entry, DedicatedIACActivity.class);
        fill(query, R.id.phone_number_et, phone);
        // The toast count is taken before the tap, so the wait ends on the toast this request
        // shows and not on an older one.
        int toasts = ShadowToast.shownToastCount();
        query.findViewById(R.id.hqcxm_bt).performClick();
        Screen.idleUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("查询码已发送至" + phone, ShadowToast.getTextOfLatestToast());
        // The code sent is keyed by the record number and the phone joined with "/". A suffix of
        // "" gives the right code and "0" gives a wrong one.
        fill(query, R.id.cxm_et, standin.Common.sentCode(hyjlh + "/" + phone) + suffix);
        query.findViewById(R.id.cx_bt).performClick();
        return query;
    }

    private static <T extends Activity> T next(Activity from, Class<T> screen) throws Exception {
        // peek leaves the intent in place; get then removes it, so a later next() waits for a new
        // intent.
        Screen.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // If a different screen started, the test fails here and shows both class names.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void fill(Activity screen, Object... idsAndTexts) {
        // Arguments alternate id and text. An odd count runs past the end of the array, and an id
        // that is not an Integer or a text that is not a String fails its cast.
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((TextView) screen.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
    }

    /** The message of the dialog with the title, once it shows. */
    private static String dialog(String title) throws Exception {
        Screen.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && title.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return shadowOf(dialog).getMessage().toString();
    }

    /** Taps the add tile, picks a PNG from the gallery and gives it the photo type; waits for the upload. */
    private void addPhoto(CompensateActivity form, int type) throws Exception {
        GridView photos = form.findViewById(R.id.photo_gv);
        // Idling lets the grid lay out its items before its last child, the add tile, is read.
        shadowOf(getMainLooper()).idle();
        photos.getChildAt(photos.getChildCount() - 1).findViewById(R.id.add_photo_tv).performClick();
        // The add tile opens a popup whose photo_btn starts a content picker.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.photo_btn).performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The decoded PNG is written to the app's cache so that a file URI can be returned as the
        // pick result.
        File png = new File(app.getCacheDir(), "photo.png");
        Files.write(png.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAYAAADED76LAAAAEklEQVR42mOQLqj5jw8zjAwFAHPmgYGgEqzfAAAAAElFTkSuQmCC"));
        // The form receives the URI as the picker's result and then offers the type choice in a
        // popup.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The count is taken before the type is chosen, so the wait ends once the typed photo has
        // been added.
        int count = photos.getAdapter().getCount();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(type).performClick();
        Screen.idleUntil(() -> photos.getAdapter().getCount() > count);
    }
}
