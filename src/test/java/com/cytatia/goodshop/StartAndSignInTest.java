/*
 * Robolectric tests of the first launch and of signing in with phone and SMS code. toLogin starts
 * the app, moves the clock past the splash and returns the login screen. accept dismisses the
 * first-run agreement dialog, and signIn fills the form with a code read from the server's store.
 * The shared preferences (authorization, orgId, firstOpen), read and written through SPUtil,
 * decide whether the agreement dialog shows and whether login is skipped. Other test classes reuse
 * PHONE and signIn.
 */
package com.cytatia.goodshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cytatia.goodshop.activity.LoginActivity;
import com.cytatia.goodshop.activity.MainActivity;
import com.cytatia.goodshop.activity.WebViewActivity;
import com.cytatia.goodshop.global.Constants;
import com.cytatia.goodshop.util.SPUtil;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start with its agreement, and signing in with phone and SMS code, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class StartAndSignInTest {
    /**
     * SelectionJobsTest and WalletJobsTest also sign in with this number. The server store keeps
     * the SMS codes sent to it.
     */
    static final String PHONE = "13800138000";

    @Before
    public void quiet() {
        AppHost.print = false;
    }

    /** Splash, then the login screen with its first-run agreement dialog. */
    static Activity toLogin() throws Exception {
        Activity splash = AppHost.launch();
        // Moves the clock forward four seconds, so the splash screen's delayed start of the next
        // screen runs.
        AppHost.later(Duration.ofSeconds(4));
        return AppHost.next();
    }

    static void accept(Activity login) {
        Dialog agreement = AppHost.dialog();
        // The agreement's button is clicked directly on the dialog, without going through
        // AppHost.tap.
        agreement.findViewById(R.id.btn).performClick();
    }

    /** A user's tap (AppHost.tap). */
    static void click(Activity a, int id) throws InterruptedException {
        AppHost.tap(a, id);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Signs in on the login screen and returns the home screen. */
    static Activity signIn(Activity login) throws Exception {
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        // The agreement box is ticked first; without it the login checks stop at their first
        // toast.
        type(login, R.id.mobile_et, PHONE);
        click(login, R.id.get_verification_code_button);
        assertTrue(AppHost.until(() -> String.valueOf(AppHost.toast()).startsWith("验证码已发送"), 5000));
        // The code is read from the server's store, so the test needs no real SMS.
        type(login, R.id.code_et, AppHost.server().store.lastCode(PHONE));
        click(login, R.id.login_button);
        // The login screen finishes once the server accepts the code. settle then gives the home
        // screen time to load its data.
        assertTrue(AppHost.until(login::isFinishing, 5000));
        Activity main = AppHost.next();
        AppHost.settle(2000);
        return main;
    }

    @Test
    public void startShowsLoginWithAgreementWhoseLinksOpenTheAgreement() throws Exception {
        Activity login = toLogin();
        assertTrue(login instanceof LoginActivity);
        Dialog agreement = AppHost.dialog();
        assertTrue(agreement.isShowing());
        TextView msg = agreement.findViewById(R.id.tv_msg);
        // The agreement text must hold exactly two links. The first one opens the web screen with
        // the agreement's title.
        ClickableSpan[] links = ((Spanned) msg.getText()).getSpans(0, msg.getText().length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(msg);
        Activity web = AppHost.next();
        assertTrue(web instanceof WebViewActivity);
        assertEquals("用户服务协议", ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(Constants.PRIVACYAGREEMENT, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

        accept(login);
        assertFalse(agreement.isShowing());
        // Accepting stores firstOpen as 1. The expired-session test presets this value to skip the
        // dialog.
        assertEquals(1, SPUtil.getInt("firstOpen"));
    }

    @Test
    public void signInOpensTheShopHomeAndTheSessionSkipsLoginNextTime() throws Exception {
        Activity login = toLogin();
        accept(login);
        Activity main = signIn(login);
        assertTrue(main instanceof MainActivity);
        assertTrue(AppHost.until(() -> AppHost.texts(main.getWindow().getDecorView()).contains("好店测试店"), 5000));
        assertFalse(SPUtil.getString("authorization").isEmpty());
        assertEquals("1001", SPUtil.getString("orgId"));
        assertNotNull(AppHost.server().store.account(SPUtil.getString("authorization")));

        // A second launch in the same test finds the stored authorization, so the login screen
        // finishes at once and home follows.
        Activity again = toLogin();
        assertTrue(again.isFinishing());
        assertTrue(AppHost.next() instanceof MainActivity);
    }

    @Test
    public void loginChecksShowTheirToasts() throws Exception {
        Activity login = toLogin();
        accept(login);
        // Each tap fixes one field more, so each toast shows the next check in order: agreement
        // box, empty phone, phone format, empty code.
        click(login, R.id.login_button);
        assertEquals("请勾选并同意相关协议", AppHost.toast());
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        click(login, R.id.login_button);
        assertEquals("请输入手机号码", AppHost.toast());
        // Ten digits, one short of PHONE, must fail the phone format check.
        type(login, R.id.mobile_et, "1380013800");
        click(login, R.id.login_button);
        assertEquals("请输入正确的手机号", AppHost.toast());
        type(login, R.id.mobile_et, PHONE);
        click(login, R.id.login_button);
        assertEquals("请输入验证码", AppHost.toast());
    }

    @Test
    public void aWrongCodeIsRefusedAndNoSessionIsStored() throws Exception {
        Activity login = toLogin();
        accept(login);
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        type(login, R.id.mobile_et, PHONE);
        click(login, R.id.get_verification_code_button);
        assertTrue(AppHost.until(() -> String.valueOf(AppHost.toast()).startsWith("验证码已发送"), 5000));
        String code = AppHost.server().store.lastCode(PHONE);
        // Picks a code sure to differ from the one sent: 111111 if 000000 was sent, otherwise
        // 000000.
        type(login, R.id.code_et, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.login_button);
        assertTrue(AppHost.until(() -> "验证码错误".equals(AppHost.toast()), 5000));
        assertFalse(login.isFinishing());
        // An empty authorization means no session was stored.
        assertEquals("", SPUtil.getString("authorization"));
    }

    @Test
    public void aSessionTheServerNoLongerKnowsEndsOnTheLoginScreen() throws Exception {
        // Sets the preferences as if signed in, with a token the server does not know and
        // firstOpen at 1, so no agreement dialog appears.
        SPUtil.saveString("authorization", "expired");
        SPUtil.saveString("orgId", "1001");
        SPUtil.saveInt("firstOpen", 1);
        Activity login = toLogin();
        assertTrue(login.isFinishing());
        Activity main = AppHost.next();
        assertTrue(main instanceof MainActivity);
        // The home screen starts, the server refuses the token, the app clears authorization and
        // toasts, and then the login screen opens.
        assertTrue(AppHost.until(() -> "".equals(SPUtil.getString("authorization")), 5000));
        assertEquals("请重新登录", AppHost.toast());
        assertTrue(AppHost.next() instanceof LoginActivity);
    }
}
