/*
 * Registers a new phone, fills in the shop set-up screen and checks the server record and session
 * that result. It also checks the set-up form's validation messages and the role choice offered to
 * an account that has no role. quiet() resets the server store before every test, so an account
 * made by one test isn't there for the next. The helpers run in a fixed order: login() gives a
 * ticked login screen, and register() goes through the register dialog with the code the store
 * recorded. industry(), logo() and region() then fill the form through its pickers before
 * tv_commit is tapped.
 */
package com.cytatia.goodshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;


import com.cytatia.goodshop.activity.BaseMessageActivity;
import com.cytatia.goodshop.activity.MainActivity;
import com.cytatia.goodshop.activity.NewPayTypeActivity;
import com.cytatia.goodshop.util.SPUtil;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Register a new shop and set it up (BaseMessageActivity), or choose a role (10005). */
@RunWith(RobolectricTestRunner.class)
public class NewShopJobsTest {
    static final String NEW_PHONE = "13700137099";

    @Before
    public void quiet() throws Exception {
        AppHost.print = false;
        // Resetting the store before each test lets two tests register the same NEW_PHONE, each
        // from an empty store.
        AppHost.server().store.reset();
    }

    /** The login screen, agreement accepted and ticked. */
    static Activity login() throws Exception {
        Activity login = StartAndSignInTest.toLogin();
        StartAndSignInTest.accept(login);
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        return login;
    }

    static boolean started() {
        // Peeks rather than takes, so the queued start stays for AppHost.next() to pick up.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
    }

    /** Registers the phone from the login screen's register dialog; returns the screen it opens. */
    static Activity register(Activity login, String phone) throws Exception {
        AppHost.tap(login, R.id.tv_register);
        Dialog reg = AppHost.dialog();
        ((EditText) reg.findViewById(R.id.et_num)).setText(phone);
        AppHost.tap(reg.findViewById(R.id.get_code));
        // The code request must succeed before a code can be read from the store.
        assertTrue(AppHost.until(() -> String.valueOf(AppHost.toast()).startsWith("验证码已发送"), 5000));
        ((EditText) reg.findViewById(R.id.et_money)).setText(AppHost.server().store.lastCode(phone));
        AppHost.tap(reg.findViewById(R.id.tv_btn));
        assertTrue(AppHost.until(NewShopJobsTest::started, 5000));
        // After the new screen starts, the dialog's progress bar must be hidden again.
        assertEquals(android.view.View.GONE, reg.findViewById(R.id.progressBar).getVisibility());
        return AppHost.next();
    }

    /** The stand-in holds the logo and the app has its answer (the screen's imgUrl is set). */
    static boolean uploaded(Activity a) {
        try {
            // True only when at least one upload is stored and the screen's imgUrl field, read by
            // reflection, is set.
            return AppHost.server().store.list("uploads").size() > 0 && LivePushJobsTest.field(a, "imgUrl") != null;
        } catch (Exception e) {
            // Wrapped as an AssertionError, which is unchecked, so this can serve as a polling
            // condition and still fail the test.
            throw new AssertionError(e);
        }
    }

    /** A row of a list in a dialog, laid out first. */
    static View row(android.support.v7.widget.RecyclerView list, int pos) {
        // An exact 1000 by 2000 measure and layout makes the list bind its rows; without it
        // findViewHolderForAdapterPosition returns null and itemView throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Picks the industry at this place of the picker. */
    static void industry(Activity a, int pos) throws Exception {
        AppHost.tap(a, R.id.layout_industry);
        Dialog picker = AppHost.dialog();
        ((NumberPicker) picker.findViewById(R.id.numberPicker1)).setValue(pos);
        AppHost.tap(picker.findViewById(R.id.tv_success));
    }

    /** Picks province, city and district by place in the region picker. */
    static void region(Activity a, int p, int c, int d) throws Exception {
        AppHost.tap(a, R.id.ll_address);
        Dialog picker = AppHost.dialog();
        // Tapped in order of province, city, then district. Places 0, 1, 1 give 浙江省/宁波市/鄞州区 and
        // districtCode 330212.
        AppHost.tap(row(picker.findViewById(R.id.rec1), p));
        AppHost.tap(row(picker.findViewById(R.id.rec2), c));
        AppHost.tap(row(picker.findViewById(R.id.rec3), d));
        AppHost.tap(picker.findViewById(R.id.tv_success));
    }

    /** Picks a logo from the album: the picker hands back a picture file, which is uploaded. */
    static void logo(Activity a) throws Exception {
        // The camera and storage permissions are granted before the taps, so the screen's
        // permission checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppHost.tap(a, R.id.user_head_cell);
        // The choice in the dialog that goes to the album.
        AppHost.tap(AppHost.dialog().findViewById(R.id.tv_delete));
        File png = File.createTempFile("logo", ".png");
        try (FileOutputStream o = new FileOutputStream(png)) {
            // Eleven bytes, the length the first test later reads back from the stored logo URL.
            o.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3});
        }
        LocalMedia m = new LocalMedia();
        m.setPath(png.getPath());
        // Both the path and the compress path point at the same file.
        m.setCompressPath(png.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(m);
        // Delivers the picker's result straight to the screen, with the picked list under
        // "extra_result_media", which starts the upload.
        shadowOf(a).callOnActivityResult(188, Activity.RESULT_OK, new Intent().putExtra("extra_result_media", picked));
    }

    @Test
    public void aRegisteredPhoneSetsUpItsShopAndOpensItsHome() throws Exception {
        Activity setUp = register(login(), NEW_PHONE);
        assertTrue(setUp instanceof BaseMessageActivity);
        JsonObject account = AppHost.server().store.find("accounts", "mobile", NEW_PHONE);
        // Gives the set-up screen time to finish loading before the pickers are used.
        AppHost.settle(500);
        industry(setUp, 1);
        assertEquals("服饰鞋包", ((TextView) setUp.findViewById(R.id.tv_platform_name)).getText().toString());
        ((EditText) setUp.findViewById(R.id.et_name)).setText("Test Shop");
        ((EditText) setUp.findViewById(R.id.et_content)).setText("手作饰品");
        logo(setUp);
        assertTrue(AppHost.until(() -> uploaded(setUp), 5000));
        region(setUp, 0, 1, 1);
        assertEquals("浙江省/宁波市/鄞州区", ((TextView) setUp.findViewById(R.id.tv_address)).getText().toString());
        AppHost.tap(setUp, R.id.tv_commit);
        assertTrue(AppHost.until(NewShopJobsTest::started, 5000));

        // the server holds the new shop under the orgId the login gave; the app keeps its session
        assertEquals("Test Shop", account.get("nickname").getAsString());
        // Industry index 1 picked above is stored as category 2.
        assertEquals(2, account.get("categoryId").getAsInt());
        assertEquals(330212, account.get("districtCode").getAsInt());
        // Opens the stored logoUrl and reads what it serves.
        try (java.io.InputStream served = new java.net.URL(account.get("logoUrl").getAsString()).openStream()) {
            assertEquals(11, served.readAllBytes().length); // the uploaded logo, served back by its URL
        }
        // The app's saved orgId must be the one the server gave the account.
        assertEquals(account.get("orgId").getAsString(), SPUtil.getString("orgId"));
        // The saved authorization token must resolve to this same account on the server.
        assertEquals(account, AppHost.server().store.account(SPUtil.getString("authorization")));
        Activity main = AppHost.next();
        assertTrue(main instanceof MainActivity);
        assertTrue(AppHost.until(() -> "Test Shop".equals(((TextView) main.findViewById(R.id.userName)).getText().toString()), 5000));
    }

    @Test
    public void theSetUpChecksShowTheirMessages() throws Exception {
        Activity setUp = register(login(), NEW_PHONE);
        AppHost.settle(500);
        // Each commit adds one field. The messages come in check order: industry, shop name, logo,
        // then landline.
        AppHost.tap(setUp, R.id.tv_commit);
        assertEquals("请选择行业", AppHost.toast());
        industry(setUp, 0);
        AppHost.tap(setUp, R.id.tv_commit);
        assertEquals("请填写店铺名", AppHost.toast());
        ((EditText) setUp.findViewById(R.id.et_name)).setText("Test Shop");
        AppHost.tap(setUp, R.id.tv_commit);
        assertEquals("请选LOGO", AppHost.toast());
        logo(setUp);
        assertTrue(AppHost.until(() -> uploaded(setUp), 5000));
        ((EditText) setUp.findViewById(R.id.et_company_home)).setText("123");
        AppHost.tap(setUp, R.id.tv_commit);
        assertEquals("请输入正确的座机号", AppHost.toast());
        // No failed commit wrote the shop: the account still has no nickname.
        assertTrue(!AppHost.server().store.find("accounts", "mobile", NEW_PHONE).has("nickname"));
    }

    @Test
    public void anAccountWithoutARoleChoosesOneFirst() throws Exception {
        Activity login = login();
        // This phone's account has no role, so login ends in a choice dialog rather than the home
        // screen.
        StartAndSignInTest.type(login, R.id.mobile_et, "13900139005");
        AppHost.tap(login, R.id.get_verification_code_button);
        assertTrue(AppHost.until(() -> String.valueOf(AppHost.toast()).startsWith("验证码已发送"), 5000));
        StartAndSignInTest.type(login, R.id.code_et, AppHost.server().store.lastCode("13900139005"));
        AppHost.tap(login, R.id.login_button);
        // Waits for the dialog holding tv1, the option tapped next.
        assertTrue(AppHost.until(() -> AppHost.dialog().findViewById(R.id.tv1) != null && AppHost.dialog().isShowing(), 5000));
        AppHost.tap(AppHost.dialog().findViewById(R.id.tv1));
        Intent role = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewPayTypeActivity.class.getName(), role.getComponent().getClassName());
        // The role screen gets type 2 with the account's orgId and mobile as extras.
        assertEquals(2, role.getIntExtra("type", 0));
        assertEquals("1005", role.getStringExtra("orgId"));
        assertEquals("13900139005", role.getStringExtra("mobile"));
    }
}
