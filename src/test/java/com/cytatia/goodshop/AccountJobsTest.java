/*
 * Robolectric tests that drive the app's account screens against the test server reached through
 * AppHost, checking both the shown text and the records in the server's store. Each test starts
 * from a signed-in home screen, or from the login screen for the QR scan. It taps through dialogs
 * found with dialog() and screens taken with next(). Most helpers poll through AppHost.until for
 * up to five seconds because replies arrive asynchronously. The static centre is filled by
 * verificationCentre, so tests that hand results back to it must call that helper first.
 */
package com.cytatia.goodshop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cytatia.goodshop.activity.*;
import com.google.gson.JsonObject;
import com.google.zxing.client.android.view.ScanSurfaceView;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Verification, old member completion, the mall account, licensed IP, performer income and the
 * assistant's QR login, each from the home screen of a stand-in session (the QR login from the
 * login screen).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Phones of accounts the store is expected to hold. VERIFY is for the verification paths, OLD
     * and COMPANY are for member completion, and ARTIST is for the shop with a mall account,
     * licensed IP and performer income.
     */
    static final String VERIFY = "13800138001", OLD = "13800138002", COMPANY = "13800138003", ARTIST = "13800138004";

    @Before
    public void quiet() {
        AppHost.print = false;
    }

    static String text(Activity a) {
        // All texts under the window's decor view as gathered by AppHost.texts; the tests search
        // them with contains.
        return AppHost.texts(a.getWindow().getDecorView());
    }

    static String text(Dialog d) {
        return AppHost.texts(d.getWindow().getDecorView());
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    static boolean shows(Activity a, String s) throws InterruptedException {
        // Returns false after 5000 ms instead of failing, so callers wrap it in assertTrue.
        return AppHost.until(() -> text(a).contains(s), 5000);
    }

    /** The latest showing dialog that holds the text, or null. */
    static Dialog showing(String s) {
        // The list can hold dialogs that no longer show, hence the isShowing check. Scanning from
        // the end returns the newest match.
        java.util.List<Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && text(shown.get(i)).contains(s)) return shown.get(i);
        }
        return null;
    }

    /** The showing dialog once it holds the text. */
    static Dialog dialog(String s) throws InterruptedException {
        // Fails with the text as its message if no dialog shows it within 5 s. showing is called
        // again because until reports only whether it succeeded.
        assertTrue(s, AppHost.until(() -> showing(s) != null, 5000));
        return showing(s);
    }

    /** The next screen the app started; requests to the system (no screen of the app) are skipped. */
    static Activity next() throws Exception {
        org.robolectric.shadows.ShadowApplication app = shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
        AppHost.until(() -> {
            // Intents without a component, such as requests to the system, are dropped from the
            // started queue, so the next screen returned is one of the app's own.
            while (app.peekNextStartedActivity() != null && app.peekNextStartedActivity().getComponent() == null) {
                app.getNextStartedActivity();
            }
            return app.peekNextStartedActivity() != null;
        }, 5000);
        // The wait's result is ignored, so AppHost.next is called even when nothing started within
        // 5 s.
        return AppHost.next();
    }

    /** The visible view showing exactly the text, or null. */
    static View find(View v, String s) {
        // INVISIBLE and GONE both prune the whole subtree. The search is depth-first and returns
        // the first view whose text matches exactly.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), s);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Taps what shows the text (a tile, a row): the nearest view that takes taps. */
    static void tapText(View root, String s) throws InterruptedException {
        assertTrue(s, AppHost.until(() -> find(root, s) != null, 5000));
        View v = find(root, s);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        AppHost.tap(v);
    }

    /** The home screen, its fee state loaded (the withdraw and live tiles read it). */
    static Activity home(String phone) throws Exception {
        Activity main = AppHost.home(phone);
        // Returns only after the home shows 已缴纳加盟费, so a slow load fails here and not in a later
        // tap.
        assertTrue(shows(main, "已缴纳加盟费"));
        return main;
    }

    static JsonObject account(String phone) throws Exception {
        // The account record in the server's store, keyed by mobile, used to read back what the
        // app saved.
        return AppHost.server().store.find("accounts", "mobile", phone);
    }

    /** The picker's answer, as the photo picker hands it back: the chosen file under the request code. */
    static void pick(Activity a, int requestCode, File file) throws Exception {
        LocalMedia m = new LocalMedia();
        // Path and compress path name the same file, so the screen finds it whichever one it
        // reads.
        m.setPath(file.getPath());
        m.setCompressPath(file.getPath());
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(m);
        // onActivityResult is protected on Activity, so reflection calls it with RESULT_OK and the
        // list under the picker library's result extra.
        Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(a, requestCode, Activity.RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, list));
    }

    /** Turns a wheel of the picker to the value, as a user's swipe does. */
    static void turn(NumberPicker wheel, int value) throws Exception {
        // setValue does not notify the change listener, so the private listener field is read and
        // called with the old and new value.
        Field f = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
        f.setAccessible(true);
        int old = wheel.getValue();
        wheel.setValue(value);
        ((NumberPicker.OnValueChangeListener) f.get(wheel)).onValueChange(wheel, old, value);
    }

    static void collect(View v, Class<?> type, java.util.List<View> into) {
        // Depth-first in child order, so wheels.get(0) is the first picker in layout order, the
        // one later turned to 2024.
        if (type.isInstance(v)) into.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, into);
        }
    }

    /** Home → withdraw (fee paid, no card) → 未绑定银行卡 → bank card → 前往认证 → the verification centre. */
    static Activity centre;

    static Activity verificationCentre() throws Exception {
        Activity main = home(VERIFY);
        AppHost.tap(main, R.id.tv_zj2);
        AppHost.tap(dialog("未绑定银行卡").findViewById(R.id.btn_right));
        Activity bank = next();
        assertTrue(bank instanceof BankcardActivity);
        AppHost.tap(bank, R.id.rl_btn);
        AppHost.tap(dialog("认证后才能绑定银行卡").findViewById(R.id.btn_right));
        Activity verify = next();
        assertTrue(verify instanceof VerifyGetPersonActivity);
        // Kept in the static so a test can hand the form's result back to the centre, since
        // personalForm returns only the form.
        centre = verify;
        return verify;
    }

    static Activity personalForm() throws Exception {
        Activity verify = verificationCentre();
        AppHost.tap(verify, R.id.tv_go_btn);
        // The choice dialog offers personal and company; tv_persona leads to the personal ID form.
        AppHost.tap(dialog("个人").findViewById(R.id.tv_persona));
        Activity form = next();
        assertTrue(form instanceof ScanIDEGetActivity);
        return form;
    }

    @Test
    public void personalVerificationIsSubmittedAndItsRowOpensTheData() throws Exception {
        Activity form = personalForm();
        type(form, R.id.et_name, "李明");
        type(form, R.id.et_id, "440304198507153218");
        AppHost.tap(form, R.id.btn_sure);
        // A valid name and ID make the form finish and open the status screen.
        assertTrue(AppHost.until(form::isFinishing, 5000));
        Activity status = next();
        assertTrue(status instanceof StatusSetActivity);
        assertTrue(text(status).contains("认证成功"));

        // The record is looked up by the ID number just typed, checking its shop id, initial
        // status and name.
        JsonObject record = AppHost.server().store.find("verifications", "certificateNum", "440304198507153218");
        assertEquals(1102, record.get("orgId").getAsInt());
        assertEquals(0, record.get("status").getAsInt());
        assertEquals("李明", record.get("name").getAsString());

        // back on the verification centre, which reloads on the form's result
        shadowOf(centre).receiveResult(form.getIntent(), 2019, null);
        // shows() polls because the centre reloads through a new request.
        assertTrue(shows(centre, "审核中"));
        assertTrue(text(centre).contains("李明"));
        AppHost.tap(centre, R.id.ll_verify_personal);
        Activity profile = next();
        assertTrue(profile instanceof ProfileAttestationActivity);
        assertTrue(text(profile).contains("李明"));
        assertTrue(text(profile).contains("440304198507153218"));
    }

    @Test
    public void personalChecksAndTheServersRefusals() throws Exception {
        Activity form = personalForm();
        // Each toast is read right after its tap without waiting. Filling one field per round
        // shows the order of checks: name, then ID present, then ID format.
        AppHost.tap(form, R.id.btn_sure);
        assertEquals("姓名不能为空", AppHost.toast());
        type(form, R.id.et_name, "王五");
        AppHost.tap(form, R.id.btn_sure);
        assertEquals("身份证号码不能为空", AppHost.toast());
        // Only the last digit differs from the ID the success test uses, and this is enough to
        // fail the format check.
        type(form, R.id.et_id, "440304198507153219");
        AppHost.tap(form, R.id.btn_sure);
        assertEquals("请输入正确的身份证号码", AppHost.toast());

        // an ID another shop is verified with: 800009, the form stays for a correction
        type(form, R.id.et_id, "11010519491231002X");
        AppHost.tap(form, R.id.btn_sure);
        // Polled, since this refusal comes back from the server.
        assertTrue(AppHost.until(() -> "该身份证号已被其他店铺认证".equals(AppHost.toast()), 5000));
        assertFalse(form.isFinishing());

        // an under-age ID: the failure page with the server's message
        type(form, R.id.et_id, "330106201503080016");
        AppHost.tap(form, R.id.btn_sure);
        Activity failed = next();
        assertTrue(failed instanceof StatusSetActivity);
        assertTrue(text(failed).contains("认证失败"));
        assertTrue(text(failed).contains("未满18周岁，无法进行个人认证"));
        // Neither refusal may leave a record for the shop.
        assertTrue(AppHost.server().store.find("verifications", "orgId", "1102") == null);
    }

    /** A photo box → 拍照 → the picker hands back the file, which is uploaded. */
    static void photo(Activity a, int box, int requestCode, int uploaded, File file) throws Exception {
        AppHost.tap(a, box);
        AppHost.tap(dialog("拍照").findViewById(R.id.tv_tip));
        pick(a, requestCode, file);
        // The requestCode must be the one the screen expects for that box. The view given as
        // uploaded turning visible marks the end of the upload.
        assertTrue(AppHost.until(() -> a.findViewById(uploaded).getVisibility() == View.VISIBLE, 5000));
    }

    @Test
    public void companyVerificationUploadsItsPhotosInTwoSteps() throws Exception {
        Activity verify = verificationCentre();
        AppHost.tap(verify, R.id.tv_go_btn);
        AppHost.tap(dialog("企业").findViewById(R.id.tv_company));
        Activity company = next();
        assertTrue(company instanceof CaptureIdeCompanyActivity);
        File photo = File.createTempFile("licence", ".jpeg");
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4, 5, (byte) 0xFF, (byte) 0xD9};
        // The test later downloads the stored licence image and compares it with these bytes, so
        // the upload must keep them unchanged.
        Files.write(photo.toPath(), bytes);

        type(company, R.id.tv_company, "认证测试商贸有限公司");
        type(company, R.id.et_sum, "91330106MA28TEST1X");
        photo(company, R.id.rl_photo_business, 188, R.id.iv_delete, photo);
        AppHost.tap(company, R.id.btn_sure);
        // The first btn_sure tap switches to the second step at once, with no request to wait for.
        assertEquals(View.VISIBLE, company.findViewById(R.id.nested_second).getVisibility());
        type(company, R.id.et_name, "赵六");
        type(company, R.id.et_id, "440304198507153218");
        // Each box has its own request code, so the screen knows which photo came back.
        photo(company, R.id.rl_ide_face, 102, R.id.iv_delete1, photo);
        photo(company, R.id.rl_ide_front, 103, R.id.iv_delete2, photo);
        photo(company, R.id.rl_ide_back, 104, R.id.iv_delete3, photo);
        AppHost.tap(company, R.id.btn_sure);
        assertTrue(AppHost.until(() -> company.findViewById(R.id.ll_success).getVisibility() == View.VISIBLE, 5000));

        JsonObject record = AppHost.server().store.find("verifications", "serialNumber", "91330106MA28TEST1X");
        assertEquals(2, record.get("subType").getAsInt());
        assertEquals("赵六", record.get("name").getAsString());
        // Fetching the stored URL from the server shows that the uploaded file arrived byte for
        // byte.
        try (InputStream in = new URL(record.get("commercialImg").getAsString()).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
        // AppHost.later advances time by 3 s, after which the success screen has finished itself.
        AppHost.later(Duration.ofSeconds(3));
        assertTrue(company.isFinishing());
        // The form's result is replayed on the centre, as the form returning would do, so it
        // reloads and lists the company record.
        shadowOf(verify).receiveResult(company.getIntent(), 2019, null);
        assertTrue(shows(verify, "认证测试商贸有限公司"));
        assertTrue(text(verify).contains("审核中"));
        AppHost.tap(verify, R.id.ll_verify_personal);
        Activity business = next();
        assertTrue(business instanceof BusinessAttestationActivity);
        assertTrue(text(business).contains("91330106MA28TEST1X"));
        assertTrue(text(business).contains("赵六"));
    }

    @Test
    public void cancellingARejectedReverificationDropsIt() throws Exception {
        // the seed shop holds an approved personal record and a rejected company one; no path of
        // the app reaches the centre for a shop with a card, so the host starts it
        Activity main = home(StartAndSignInTest.PHONE);
        // AppHost.show starts the centre directly from the home screen.
        Activity verify = AppHost.show(new Intent(main, VerifyGetPersonActivity.class));
        assertTrue(shows(verify, "营业执照照片不清晰，请重新上传"));
        assertTrue(text(verify).contains("审核未通过"));
        AppHost.tap(verify, R.id.tv_go_cancel);
        AppHost.tap(dialog("确认取消本次认证").findViewById(R.id.btn_right));
        standin.Store store = AppHost.server().store;
        // Polled until the rejected record, id 802, is gone from the store, and then until the
        // cancel button hides.
        assertTrue(AppHost.until(() -> store.find("verifications", "id", "802") == null, 5000));
        assertTrue(AppHost.until(() -> verify.findViewById(R.id.tv_go_cancel).getVisibility() == View.GONE, 5000));
        AppHost.settle(800); // the reload's second query
        // After the reload, the rejection reason must no longer show.
        assertFalse(text(verify).contains("营业执照照片不清晰"));
    }

    /** Home with the completion prompt → 立即完善 → the completion screen. */
    static Activity completion(String phone) throws Exception {
        home(phone);
        AppHost.tap(dialog("立即完善").findViewById(R.id.tv_togo));
        // COMPANY's path shows one more dialog that must be confirmed before the completion screen
        // starts.
        if (COMPANY.equals(phone)) AppHost.tap(dialog("您已进行认证将直接使用认证信息").findViewById(R.id.btn_right));
        return next();
    }

    @Test
    public void oldMemberConfirmsItsMaskedInfoAndSigns() throws Exception {
        Activity person = completion(OLD);
        assertTrue(person instanceof PersonMessageCompletionActivity);
        String shown = text(person);
        // The screen shows the stored name, ID and phone masked. Passing shown as the message
        // prints the whole screen text on failure.
        assertTrue(shown, shown.contains("*四") && shown.contains("***************123X") && shown.contains("1395****8888"));
        AppHost.tap(person, R.id.tv_xy_two);
        // Each agreement link opens its own screen. next() takes them off the queue, so the later
        // check sees only what the signing does.
        assertTrue(next() instanceof AgreementActivity);
        AppHost.tap(person, R.id.tv_xy_two2);
        assertTrue(next() instanceof PAgreementActivity);
        // tv_choose ticks the agreement and tv_sure_go submits.
        AppHost.tap(person, R.id.tv_choose);
        AppHost.tap(person, R.id.tv_sure_go);
        assertTrue(AppHost.until(person::isFinishing, 5000));
        assertEquals("会员信息完善成功", AppHost.toast());
        // completed is written into the account's oldBankMember object.
        assertTrue(account(OLD).getAsJsonObject("oldBankMember").get("completed").getAsBoolean());
    }

    @Test
    public void signingNeedsTheAgreementTicked() throws Exception {
        Activity person = completion(OLD);
        AppHost.tap(person, R.id.tv_sure_go);
        assertEquals("需阅读并同意用户协议", AppHost.toast());
        assertFalse(person.isFinishing());
        // has, not get: the field is absent until completion, and a refused signing must not write
        // it.
        assertFalse(account(OLD).getAsJsonObject("oldBankMember").has("completed"));
    }

    @Test
    public void companyMemberConfirmsWithAnSmsCode() throws Exception {
        Activity company = completion(COMPANY);
        assertTrue(company instanceof EnterpriseMessageCompletionActivity);
        assertTrue(shows(company, "*芳"));
        assertTrue(text(company).contains("9133**********4D5E"));
        assertTrue(text(company).contains("**************0010"));
        type(company, R.id.tv_phone_num, "13700001111");
        AppHost.tap(company, R.id.tv_code);
        assertTrue(AppHost.until(() -> "验证码已发送".equals(AppHost.toast()), 5000));
        // lastCode reads the code the server recorded for that phone, in place of an SMS.
        type(company, R.id.edit_code, AppHost.server().store.lastCode("13700001111"));
        AppHost.tap(company, R.id.tv_choose);
        AppHost.tap(company, R.id.tv_sure_go);
        assertTrue(AppHost.until(company::isFinishing, 5000));
        assertEquals("企业信息完善成功", AppHost.toast());
        assertTrue(account(COMPANY).getAsJsonObject("oldBankMember").get("completed").getAsBoolean());
    }

    /** Home → tile 自购订单 (no mall account yet) → the bind screen, a code sent to the phone. */
    static Activity bindScreen(String mobile) throws Exception {
        Activity main = home(StartAndSignInTest.PHONE);
        tapText(main.getWindow().getDecorView(), "自购订单");
        Activity bind = next();
        assertTrue(bind instanceof BindLoginCActivity);
        type(bind, R.id.et_num, mobile);
        // Toasts are cleared first so the wait sees the new one and not one left from earlier.
        org.robolectric.shadows.ShadowToast.reset();
        AppHost.tap(bind, R.id.get_code);
        // String.valueOf turns a missing toast into "null" so startsWith does not throw. The
        // prefix match allows text after it.
        assertTrue(AppHost.until(() -> String.valueOf(AppHost.toast()).startsWith("验证码已发送"), 5000));
        type(bind, R.id.et_money, AppHost.server().store.lastCode(mobile));
        return bind;
    }

    static String mallShop(String mobile) throws Exception {
        JsonObject mall = AppHost.server().store.find("mallAccounts", "mobile", mobile);
        // null when there is no mall account, no orgId or a JSON null orgId, so a missing link
        // reads as null instead of throwing.
        return mall == null || !mall.has("orgId") || mall.get("orgId").isJsonNull() ? null : mall.get("orgId").getAsString();
    }

    @Test
    public void linkingAMallAccountClosesTheScreen() throws Exception {
        Activity bind = bindScreen("13600136000");
        AppHost.tap(bind, R.id.tv_btn);
        assertTrue(AppHost.until(bind::isFinishing, 5000));
        assertEquals("1001", mallShop("13600136000"));
    }

    @Test
    public void anUnknownPhoneRegistersAndAnAccountOfAnotherShopIsForced() throws Exception {
        Activity bind = bindScreen("13500135000");
        AppHost.tap(bind, R.id.tv_btn);
        // For an unregistered phone, confirming the dialog turns the button into 注册, and a second
        // tap registers and links.
        AppHost.tap(dialog("该手机号尚未注册").findViewById(R.id.btn_right));
        assertEquals("注册", ((TextView) bind.findViewById(R.id.tv_btn)).getText().toString());
        AppHost.tap(bind, R.id.tv_btn);
        assertTrue(AppHost.until(bind::isFinishing, 5000));
        assertEquals("1001", mallShop("13500135000"));

        bind = bindScreen("13700137000");
        AppHost.tap(bind, R.id.tv_btn);
        // This phone's account is already tied to another shop, and confirming moves it to shop
        // 1001.
        AppHost.tap(dialog("该商城账号已绑定其他店铺，是否解除原绑定并绑定到本店？").findViewById(R.id.btn_right));
        assertTrue(AppHost.until(bind::isFinishing, 5000));
        assertEquals("1001", mallShop("13700137000"));
    }

    @Test
    public void aShopWithAMallAccountGoesToTheMiniProgramWhichNeedsWeChat() throws Exception {
        Activity main = home(ARTIST);
        tapText(main.getWindow().getDecorView(), "自购订单");
        // The test environment cannot open the mini program, so the app shows this fallback
        // dialog, and dialog() fails if it never appears.
        dialog("未安装微信,点击前往H5商城");
    }

    @Test
    public void licensedIpShowsItsTermsAndCustomerService() throws Exception {
        Activity main = home(ARTIST);
        tapText(main.getWindow().getDecorView(), "IP授权");
        Activity ip = next();
        assertTrue(ip instanceof IpAuthorizationActivity);
        assertTrue(shows(ip, "长安夜话"));
        String shown = text(ip);
        assertTrue(shown, shown.contains("影视") && shown.contains("2026-01-01") && shown.contains("2027-01-01") && shown.contains("12.6万"));
        // tv_more is polled for up to 3 s instead of being checked once.
        assertTrue(AppHost.until(() -> ip.findViewById(R.id.tv_more).getVisibility() == View.VISIBLE, 3000));
        AppHost.tap(ip, R.id.tv_more);
        dialog("一部讲述古都长安十二时辰");
        AppHost.tap(ip, R.id.tv_renewal);
        // The renewal tap opens the customer service dialog, which must also list the phone
        // number.
        Dialog kefu = dialog("客服微信：haodian_kefu");
        assertTrue(text(kefu).contains("400-800-8888"));
    }

    /** A pull to refresh: the list's refresh handler runs (the drag itself is not played). */
    static void pullToRefresh(View ptr) throws Exception {
        // mPtrHandler is private in PtrFrameLayout, so reflection reads it and onRefreshBegin runs
        // as if a pull had finished.
        Field handler = in.srain.cube.views.ptr.PtrFrameLayout.class.getDeclaredField("mPtrHandler");
        handler.setAccessible(true);
        ((in.srain.cube.views.ptr.PtrHandler) handler.get(ptr)).onRefreshBegin((in.srain.cube.views.ptr.PtrFrameLayout) ptr);
    }

    @Test
    public void performerIncomeByMonthAndProgramme() throws Exception {
        Activity main = home(ARTIST);
        // the home's replies come in any order (the code says so) and the performer flag needs the
        // shop info first: the user pulls to refresh once it shows
        assertTrue(shows(main, "星光艺人工作室"));
        pullToRefresh(main.findViewById(R.id.ptr_main));
        // Waits for the isPerformer preference the refresh stores before tapping the live tile.
        assertTrue(AppHost.until(() -> com.cytatia.goodshop.util.SPUtil.getBoolean("isPerformer"), 5000));
        tapText(main.getWindow().getDecorView(), "直播专卖");
        Activity rooms = next();
        AppHost.tap(rooms, R.id.tv_artist_detail);
        Activity income = next();
        assertTrue(income instanceof ArtistBackGActivity);
        assertTrue(shows(income, "227.50"));
        assertTrue(text(income).contains("2223"));

        AppHost.tap(income, R.id.tv_live_state);
        Dialog picker = AppHost.dialog();
        java.util.List<View> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), NumberPicker.class, wheels);
        // The first wheel is set to 2024 and the second to 5. 确定 then reloads the list for that
        // period, whose rows include 2024-05-18 and 2024-05-20.
        turn((NumberPicker) wheels.get(0), 2024);
        turn((NumberPicker) wheels.get(1), 5);
        tapText(picker.getWindow().getDecorView(), "确定");
        assertTrue(shows(income, "2024-05-18"));
        String shown = text(income);
        assertTrue(shown, shown.contains("2024-05-20") && shown.contains("8.40") && shown.contains("待核算"));

        AppHost.tap(income, R.id.tv_shai_x);
        tapText(AppHost.dialog().getWindow().getDecorView(), "城市漫步");
        // Picking the programme 城市漫步 filters the list: the 05-18 row goes and the 05-20 row stays.
        assertTrue(AppHost.until(() -> !text(income).contains("2024-05-18"), 5000));
        assertTrue(text(income).contains("2024-05-20"));

        AppHost.tap(income, R.id.tv_sy_sm);
        Activity rules = next();
        assertTrue(rules instanceof SySmActivity);
        // The rules page loads HTML through loadDataWithBaseURL. The shadow keeps the last call,
        // so its data can be checked once it is set.
        assertTrue(AppHost.until(() -> shadowOf((android.webkit.WebView) rules.findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null, 5000));
        assertTrue(shadowOf((android.webkit.WebView) rules.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("艺人收益"));
    }

    /** The login screen → 扫一扫 → the scanner, which reads the code. */
    static Activity scan(String code) throws Exception {
        // Clears the store so the scan starts from the seeded data whatever earlier tests changed.
        AppHost.server().store.reset();
        Activity login = StartAndSignInTest.toLogin();
        StartAndSignInTest.accept(login);
        // the user lets the app use the camera and storage
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppHost.tap(login, R.id.iv_scan);
        Activity capture = next();
        assertTrue(capture instanceof CaptureActivity);
        ((ScanSurfaceView) capture.findViewById(R.id.scan_surface_view)).scan(code);
        return capture;
    }

    static boolean started() {
        // Peeks without popping, so any queued start counts, including requests to the system.
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
    }

    @Test
    public void assistantLogsInByQrCodeAndControlsTheRoomsProducts() throws Exception {
        scan("LC5001");
        Activity waiting = next();
        assertTrue(waiting instanceof ScanResultActivity);
        // Scanning alone must move the login code to state 3 in the store.
        assertEquals(3, AppHost.server().store.find("liveLoginCodes", "code", "LC5001").get("state").getAsInt());
        // the anchor confirms on the phone that showed the code (its own session)
        java.net.HttpURLConnection confirm = (java.net.HttpURLConnection) new URL(AppHost.server().url()
                + "api/live/employeeQRCodeLogin?type=4&id=LC5001").openConnection();
        // The confirmation goes straight to the HTTP API with a session opened for PHONE's
        // account, without the app.
        confirm.setRequestProperty("Authorization", AppHost.server().store.openSession(account(StartAndSignInTest.PHONE)));
        assertEquals(200, confirm.getResponseCode());
        // Advances time by 2 s before waiting for the waiting screen to finish.
        AppHost.later(Duration.ofSeconds(2));
        assertTrue(AppHost.until(waiting::isFinishing, 5000));
        // After login, the anchor's shop id is saved in SPUtil.
        assertEquals("1001", com.cytatia.goodshop.util.SPUtil.getString("orgId"));
        Activity products = next();
        assertTrue(products instanceof ProductEditActivity);
        assertTrue(shows(products, "手工藕粉 500g"));
        android.support.v7.widget.RecyclerView list = products.findViewById(R.id.recycler_view);
        assertEquals(3, list.getAdapter().getItemCount());

        // Pushing the first product must raise its pushCount in the store to 1.
        AppHost.tap(list.getChildAt(0).findViewById(R.id.tv_push));
        assertTrue(AppHost.until(() -> "操作成功".equals(AppHost.toast()), 5000));
        assertEquals(1, AppHost.server().store.find("liveRoomProducts", "id", "7101").get("pushCount").getAsInt());
        AppHost.tap(list.getChildAt(1).findViewById(R.id.tv_explaining));
        // The same TextView is read after both taps. Its label switches between the two texts
        // while isExplain in the store follows it.
        TextView explaining = list.getChildAt(1).findViewById(R.id.tv_explaining);
        assertTrue(AppHost.until(() -> "正在讲解".equals(explaining.getText().toString()), 5000));
        assertEquals(1, AppHost.server().store.find("liveRoomProducts", "id", "7102").get("isExplain").getAsInt());
        AppHost.tap(list.getChildAt(1).findViewById(R.id.tv_cancel_explain));
        assertTrue(AppHost.until(() -> "设为正在讲解".equals(explaining.getText().toString()), 5000));
        assertEquals(0, AppHost.server().store.find("liveRoomProducts", "id", "7102").get("isExplain").getAsInt());
    }

    @Test
    public void aCodeTheServerDoesNotKnowIsRefused() throws Exception {
        scan("LC9999");
        dialog("无法识别当前二维码");
        // Nothing is queued after the refusal, so an unknown code ends at the dialog.
        assertFalse(started());
    }
}
