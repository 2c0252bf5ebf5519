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
 * Jobs A7 (verification), A8 (old member completion), A9 (mall account), A10 (licensed IP), A11
 * (performer income) and A13 (assistant QR login), each from the home screen of a stand-in session
 * (A13 from the login screen).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    static final String VERIFY = "13800138001", OLD = "13800138002", COMPANY = "13800138003", ARTIST = "13800138004";

    @Before
    public void quiet() {
        AppHost.print = false;
    }

    static String text(Activity a) {
        return AppHost.texts(a.getWindow().getDecorView());
    }

    static String text(Dialog d) {
        return AppHost.texts(d.getWindow().getDecorView());
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    static boolean shows(Activity a, String s) throws InterruptedException {
        return AppHost.until(() -> text(a).contains(s), 5000);
    }

    /** The showing dialog once it holds the text. */
    static Dialog dialog(String s) throws InterruptedException {
        assertTrue(s, AppHost.until(() -> AppHost.dialog() != null && AppHost.dialog().isShowing()
                && text(AppHost.dialog()).contains(s), 5000));
        return AppHost.dialog();
    }

    /** The visible view showing exactly the text, or null. */
    static View find(View v, String s) {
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
        assertTrue(shows(main, "已缴纳加盟费"));
        return main;
    }

    static JsonObject account(String phone) throws Exception {
        return AppHost.server().store.find("accounts", "mobile", phone);
    }

    /** The picker's answer, as the photo picker hands it back: the chosen file under the request code. */
    static void pick(Activity a, int requestCode, File file) throws Exception {
        LocalMedia m = new LocalMedia();
        m.setPath(file.getPath());
        m.setCompressPath(file.getPath());
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(m);
        Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(a, requestCode, Activity.RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, list));
    }

    /** Turns a wheel of the picker to the value, as a user's swipe does. */
    static void turn(NumberPicker wheel, int value) throws Exception {
        Field f = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
        f.setAccessible(true);
        int old = wheel.getValue();
        wheel.setValue(value);
        ((NumberPicker.OnValueChangeListener) f.get(wheel)).onValueChange(wheel, old, value);
    }

    static void collect(View v, Class<?> type, java.util.List<View> into) {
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
        Activity bank = AppHost.next();
        assertTrue(bank instanceof BankcardActivity);
        AppHost.tap(bank, R.id.rl_btn);
        AppHost.tap(dialog("认证后才能绑定银行卡").findViewById(R.id.btn_right));
        Activity verify = AppHost.next();
        assertTrue(verify instanceof VerifyGetPersonActivity);
        centre = verify;
        return verify;
    }

    static Activity personalForm() throws Exception {
        Activity verify = verificationCentre();
        AppHost.tap(verify, R.id.tv_go_btn);
        AppHost.tap(dialog("个人").findViewById(R.id.tv_persona));
        Activity form = AppHost.next();
        assertTrue(form instanceof ScanIDEGetActivity);
        return form;
    }

    @Test
    public void a7PersonalVerificationIsSubmittedAndItsRowOpensTheData() throws Exception {
        Activity form = personalForm();
        type(form, R.id.et_name, "李明");
        type(form, R.id.et_id, "440304198507153218");
        AppHost.tap(form, R.id.btn_sure);
        assertTrue(AppHost.until(form::isFinishing, 5000));
        Activity status = AppHost.next();
        assertTrue(status instanceof StatusSetActivity);
        assertTrue(text(status).contains("认证成功"));

        JsonObject record = AppHost.server().store.find("verifications", "certificateNum", "440304198507153218");
        assertEquals(1002, record.get("orgId").getAsInt());
        assertEquals(0, record.get("status").getAsInt());
        assertEquals("李明", record.get("name").getAsString());

        // back on the verification centre, which reloads on the form's result
        shadowOf(centre).receiveResult(form.getIntent(), 2019, null);
        assertTrue(shows(centre, "审核中"));
        assertTrue(text(centre).contains("李明"));
        AppHost.tap(centre, R.id.ll_verify_personal);
        Activity profile = AppHost.next();
        assertTrue(profile instanceof ProfileAttestationActivity);
        assertTrue(text(profile).contains("李明"));
        assertTrue(text(profile).contains("440304198507153218"));
    }

    @Test
    public void a7PersonalChecksAndTheServersRefusals() throws Exception {
        Activity form = personalForm();
        AppHost.tap(form, R.id.btn_sure);
        assertEquals("姓名不能为空", AppHost.toast());
        type(form, R.id.et_name, "王五");
        AppHost.tap(form, R.id.btn_sure);
        assertEquals("身份证号码不能为空", AppHost.toast());
        type(form, R.id.et_id, "440304198507153219");
        AppHost.tap(form, R.id.btn_sure);
        assertEquals("请输入正确的身份证号码", AppHost.toast());

        // an ID another shop is verified with: 800009, the form stays for a correction
        type(form, R.id.et_id, "11010519491231002X");
        AppHost.tap(form, R.id.btn_sure);
        assertTrue(AppHost.until(() -> "该身份证号已被其他店铺认证".equals(AppHost.toast()), 5000));
        assertFalse(form.isFinishing());

        // an under-age ID: the failure page with the server's message
        type(form, R.id.et_id, "330106201503080016");
        AppHost.tap(form, R.id.btn_sure);
        AppHost.settle(1500);
        Activity failed = AppHost.next();
        assertTrue(failed instanceof StatusSetActivity);
        assertTrue(text(failed).contains("认证失败"));
        assertTrue(text(failed).contains("未满18周岁，无法进行个人认证"));
        assertTrue(AppHost.server().store.find("verifications", "orgId", "1002") == null);
    }

    /** A photo box → 拍照 → the picker hands back the file, which is uploaded. */
    static void photo(Activity a, int box, int requestCode, File file) throws Exception {
        AppHost.tap(a, box);
        AppHost.tap(dialog("拍照").findViewById(R.id.tv_tip));
        pick(a, requestCode, file);
        AppHost.settle(600);
    }

    @Test
    public void a7CompanyVerificationUploadsItsPhotosInTwoSteps() throws Exception {
        Activity verify = verificationCentre();
        AppHost.tap(verify, R.id.tv_go_btn);
        AppHost.tap(dialog("企业").findViewById(R.id.tv_company));
        Activity company = AppHost.next();
        assertTrue(company instanceof CaptureIdeCompanyActivity);
        File photo = File.createTempFile("licence", ".jpeg");
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4, 5, (byte) 0xFF, (byte) 0xD9};
        Files.write(photo.toPath(), bytes);

        type(company, R.id.tv_company, "认证测试商贸有限公司");
        type(company, R.id.et_sum, "91330106MA28TEST1X");
        photo(company, R.id.rl_photo_business, 188, photo);
        AppHost.tap(company, R.id.btn_sure);
        assertEquals(View.VISIBLE, company.findViewById(R.id.nested_second).getVisibility());
        type(company, R.id.et_name, "赵六");
        type(company, R.id.et_id, "440304198507153218");
        photo(company, R.id.rl_ide_face, 102, photo);
        photo(company, R.id.rl_ide_front, 103, photo);
        photo(company, R.id.rl_ide_back, 104, photo);
        AppHost.tap(company, R.id.btn_sure);
        assertTrue(AppHost.until(() -> company.findViewById(R.id.ll_success).getVisibility() == View.VISIBLE, 5000));

        JsonObject record = AppHost.server().store.find("verifications", "serialNumber", "91330106MA28TEST1X");
        assertEquals(2, record.get("subType").getAsInt());
        assertEquals("赵六", record.get("name").getAsString());
        try (InputStream in = new URL(record.get("commercialImg").getAsString()).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
        AppHost.later(Duration.ofSeconds(3));
        assertTrue(company.isFinishing());
        shadowOf(verify).receiveResult(company.getIntent(), 2019, null);
        assertTrue(shows(verify, "认证测试商贸有限公司"));
        assertTrue(text(verify).contains("审核中"));
        AppHost.tap(verify, R.id.ll_verify_personal);
        Activity business = AppHost.next();
        assertTrue(business instanceof BusinessAttestationActivity);
        assertTrue(text(business).contains("91330106MA28TEST1X"));
        assertTrue(text(business).contains("赵六"));
    }
}
