/*
 * Drives the signed-in home screen and the screens it opens through AppHost, and checks what they
 * show against the records in AppHost.server().store, including edits that must reach that store.
 * Each test signs in with AppHost.home and a seed phone, then taps views, tiles and dialogs as a
 * user would. The helpers read texts, lay out the tile grid before it is searched, call the
 * pull-to-refresh handler directly, and count store orders. Counting orders lets the expected
 * badges follow the seed data instead of fixed numbers. Some tests add records to the store or
 * change them before reloading.
 */
package com.cytatia.goodshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.cytatia.goodshop.activity.AgreementActivity2;
import com.cytatia.goodshop.activity.BindLoginCActivity;
import com.cytatia.goodshop.activity.ChooseUserIdeActivity;
import com.cytatia.goodshop.activity.DetailGoodsActivity;
import com.cytatia.goodshop.activity.FeedbackActivity;
import com.cytatia.goodshop.activity.LoginActivity;
import com.cytatia.goodshop.activity.SettingActivity;
import com.cytatia.goodshop.activity.ShopMessageActivity;
import com.cytatia.goodshop.activity.ShopWebActivity;
import com.cytatia.goodshop.activity.SixMoreWebActivity;
import com.cytatia.goodshop.activity.WebViewActivity;
import com.cytatia.goodshop.global.Constants;
import com.cytatia.goodshop.util.SPUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home dashboard, the storefront, the shop info, and settings (log out, switch). */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Reuses the sign-in test's account, the seed shop whose orgId 1001 appears in the storefront
     * URL and in supplyOrders.
     */
    static final String PHONE = StartAndSignInTest.PHONE;
    /** A seed account of another type: sourceType 1, no goods, WeChat bound, an IP licence. */
    static final String OTHER = "13900139001";

    /**
     * AppHost.print is a static flag that AppStart sets to true, so every test here resets it and
     * runs without printing screens.
     */
    @Before
    public void quiet() {
        AppHost.print = false;
    }

    /**
     * Throws ClassCastException if the id is not a TextView and NullPointerException if the layout
     * lacks it, so a wrong id fails loudly.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * A null dialog reads as "" so that until() polls such as
     * texts(AppHost.dialog()).contains(...) simply keep waiting before any dialog exists.
     */
    static String texts(Dialog d) {
        return d == null ? "" : AppHost.texts(d.getWindow().getDecorView());
    }

    /** The home screen's tile labels, in order. */
    static String tiles(Activity main) {
        // the grid lays out its latest tiles, as the next frame on a device would
        RecyclerView grid = main.findViewById(R.id.recycler_base_view);
        // Exact width but unspecified height lets the grid grow to hold its tiles, and the layout
        // call then applies that height so the tiles can be laid out as children for the searches
        // below.
        grid.measure(View.MeasureSpec.makeMeasureSpec(grid.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        grid.layout(grid.getLeft(), grid.getTop(), grid.getRight(), grid.getTop() + grid.getMeasuredHeight());
        // Newlines between labels become spaces, giving the one-line list that
        // tilesFollowTheAccountType compares whole.
        return AppHost.texts(main.findViewById(R.id.recycler_base_view)).replace('\n', ' ').trim();
    }

    static void tapTile(Activity main, String label) throws Exception {
        // Called only for its layout side effect, so the children searched below match the
        // adapter's current tiles.
        tiles(main);
        RecyclerView grid = main.findViewById(R.id.recycler_base_view);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            // The first laid-out tile whose tv_home text equals the label wins, so of the two 邀请收益
            // tiles this always taps the earlier one.
            if (label.equals(((TextView) tile.findViewById(R.id.tv_home)).getText().toString())) {
                AppHost.tap(tile);
                return;
            }
        }
        // The message lists the labels that were there, to show what the grid held at the time of
        // the failure.
        throw new AssertionError("no tile " + label + " in " + tiles(main));
    }

    static Intent nextIntent() {
        // Robolectric queues each started intent and this call takes the oldest one off that
        // queue. Calls must therefore follow the order of the starts, as at the product detail and
        // then the binding screen, and a null result means nothing is queued.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Pull to refresh on the home screen: the frame hands a pull past its threshold to the screen's
     * refresh handler, as here (the pull's own scroll animation runs on a clock the host's paused
     * main looper does not move, so the host does not play it).
     */
    static void refresh(Activity main) throws Exception {
        PtrFrameLayout frame = main.findViewById(R.id.ptr_main);
        // The handler is a private field of PtrFrameLayout read by reflection, so renaming it in
        // the library would fail here with NoSuchFieldException.
        java.lang.reflect.Field handler = PtrFrameLayout.class.getDeclaredField("mPtrHandler");
        handler.setAccessible(true);
        ((PtrHandler) handler.get(frame)).onRefreshBegin(frame);
        // Gives the reload started by onRefreshBegin 1500 ms before the caller reads the figures.
        AppHost.settle(1500);
    }

    /** The seed shop's supplier orders in a state, as the server holds them. */
    static int supplyOrders(int state) throws Exception {
        // Counts store orders with orgId 1001, type "supply" and the given state. An order lacking
        // any of those keys would throw here. After the test adds order 50099 with state 3,
        // supplyOrders(3) rises by one, and the badge must rise with it.
        int n = 0;
        for (com.google.gson.JsonElement e : AppHost.server().store.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("orgId").getAsInt() == 1001 && "supply".equals(o.get("type").getAsString())
                    && o.get("state").getAsInt() == state) n++;
        }
        return n;
    }

    static JsonObject account(String phone) throws Exception {
        // Looks the account up by its "mobile" field. Tests read it after an action to see what
        // the app wrote to the server.
        return AppHost.server().store.find("accounts", "mobile", phone);
    }

    /** Confirms the latest two-button dialog and checks the session is gone and login is shown. */
    static void confirmLogOut() throws Exception {
        // The latest dialog must be the logout prompt, and btn_right is its confirming button.
        Dialog confirm = AppHost.dialog();
        assertTrue(texts(confirm).contains("确定退出当前账号么?"));
        AppHost.tap(confirm.findViewById(R.id.btn_right));
        // Once logout is confirmed, both stored session values read "" and the next started screen
        // is the login screen.
        assertEquals("", SPUtil.getString("authorization"));
        assertEquals("", SPUtil.getString("orgId"));
        assertTrue(AppHost.next() instanceof LoginActivity);
    }

    @Test
    public void theDashboardShowsFiguresBadgesCalendarServiceAndRules() throws Exception {
        // The three money figures and the after-sale count come straight from the seed data. The
        // two order badges are computed from the store instead.
        Activity main = AppHost.home(PHONE);
        assertEquals("120.00", text(main, R.id.tv_ljzy));
        assertEquals("30.00", text(main, R.id.tv_yqsy));
        assertEquals("66.80", text(main, R.id.tv_dqtx));
        // supplier badges: to ship, to receive, open after-sale cases
        assertEquals(supplyOrders(3) + "", text(main, R.id.tv_num_g));
        assertEquals(supplyOrders(5) + "", text(main, R.id.tv_num_gs));
        assertEquals("2", text(main, R.id.tv_num_after_fx));

        // pull to refresh reloads them from the server's data
        JsonObject order = JsonParser.parseString("{\"orderId\": 50099, \"orgId\": 1001, \"type\": \"supply\", \"state\": 3,"
                + " \"earning\": \"5.00\"}").getAsJsonObject();
        // Records are added to the store behind the app's back, so only the refresh below can
        // bring them onto the screen.
        AppHost.server().store.list("orders").add(order);
        AppHost.server().store.list("incomes").add(JsonParser.parseString(
                "{\"orgId\": 1001, \"type\": \"invitation\", \"amount\": \"9.50\"}"));
        refresh(main);
        assertEquals(supplyOrders(3) + "", text(main, R.id.tv_num_g));
        // The invitation income of 9.50 raises both the total, 120.00 + 9.50 = 129.50, and the
        // invitation figure, 30.00 + 9.50 = 39.50. The new order's 5.00 earning shows in neither.
        assertEquals("129.50", text(main, R.id.tv_ljzy));
        assertEquals("39.50", text(main, R.id.tv_yqsy));

        // check-in calendar of this month, with the free passes left
        String month = LocalDate.now().toString().substring(0, 7);
        // Counts this month's type-3 check-ins, matching dates on their first seven characters
        // (year and month). With one such day the dialog must read 本月剩余2次免打卡机会, since the month
        // allows 3.
        int used = 0;
        for (com.google.gson.JsonElement c : account(PHONE).getAsJsonArray("checkIns")) {
            JsonObject day = c.getAsJsonObject();
            if (day.get("date").getAsString().startsWith(month) && day.get("type").getAsInt() == 3) used++;
        }
        AppHost.tap(main, R.id.rili);
        // The calendar's text loads after the tap, so the test polls up to 5000 ms instead of
        // reading the dialog at once.
        assertTrue(AppHost.until(() -> AppHost.dialog() != null && texts(AppHost.dialog()).contains("免打卡机会"), 5000));
        assertTrue(texts(AppHost.dialog()).contains("本月剩余" + (3 - used) + "次免打卡机会"));
        // The calendar holds one cell per day of the current month, for example 30 in a 30-day
        // month.
        assertEquals(LocalDate.now().lengthOfMonth(), ((RecyclerView) AppHost.dialog().findViewById(R.id.rec)).getAdapter().getItemCount());
        AppHost.dialog().dismiss();

        // customer service: phones and the WeChat ID, which copies
        AppHost.tap(main, R.id.ll_kefu);
        // Polls until the customer-service dialog shows the ID, then expects two phone rows, a
        // copy toast from tv_btn, and the dialog dismissed by the test.
        assertTrue(AppHost.until(() -> texts(AppHost.dialog()).contains("客服微信：haodian_kefu"), 5000));
        Dialog kefu = AppHost.dialog();
        assertEquals(2, ((RecyclerView) kefu.findViewById(R.id.rec)).getAdapter().getItemCount());
        AppHost.tap(kefu.findViewById(R.id.tv_btn));
        assertEquals("复制成功", AppHost.toast());
        kefu.dismiss();

        // share rules
        tapTile(main, "分享规则");
        Activity rules = AppHost.next();
        assertTrue(rules instanceof SixMoreWebActivity);
        // The rules page is loaded as data with a base URL, not as a URL, so the test polls for
        // that load and then searches its HTML.
        assertTrue(AppHost.until(() -> shadowOf((WebView) rules.findViewById(R.id.web)).getLastLoadDataWithBaseURL() != null, 5000));
        assertTrue(shadowOf((WebView) rules.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data.contains("每月有3次免打卡机会"));
    }

    @Test
    public void theVersionCheckAsksToUpdateOnlyForANewerVersion() throws Exception {
        Activity main = AppHost.home(PHONE);
        // Right after sign-in no update prompt may be showing, so the seed's version must not be
        // newer than the app's.
        Dialog shown = AppHost.dialog();
        assertFalse(shown != null && shown.isShowing() && texts(shown).contains("发现新版本"));
        // Raising forceVersion in the store and refreshing must bring up the prompt naming V1.2.
        // The refresh therefore runs the version check again.
        AppHost.server().store.data.getAsJsonObject("appVersion").addProperty("forceVersion", "1.2");
        refresh(main);
        assertTrue(AppHost.until(() -> texts(AppHost.dialog()).contains("新版本 V1.2 已发布，请更新后继续使用"), 5000));
    }

    @Test
    public void tilesFollowTheAccountType() throws Exception {
        Activity main = AppHost.home(PHONE);
        // The seed shop's type shows 14 labels, with 邀请收益 twice; OTHER's type shows six, including
        // IP授权 and none of the order or income tiles.
        assertEquals("店铺信息 分销选品库 购物车 邀请收益 邀请收益 自购订单 切换账号 分享规则 售后订单 直播专卖 广告收益 我的推广 退货地址管理 商品管理",
                tiles(main));
        Activity other = AppHost.home(OTHER);
        // The tiles are read only after the header shows OTHER's shop name.
        assertTrue(AppHost.until(() -> "山居小铺".equals(text(other, R.id.userName)), 5000));
        assertEquals("店铺信息 自购订单 切换账号 分享规则 商品管理 IP授权", tiles(other));
        assertEquals("累计赚佣", text(other, R.id.tv_money_tips));
    }

    @Test
    public void theStorefrontOpensWithTheShopsSessionAndItsPageTalksToTheApp() throws Exception {
        Activity main = AppHost.home(PHONE);
        AppHost.tap(main, R.id.tv_go_shop);
        Activity shop = AppHost.next();
        assertTrue(shop instanceof ShopWebActivity);
        // The URL is WEBSHOPPAGE with query parameters, including the stored authorization.
        // outTime's value is not checked, so the prefix stops at "outTime=", and the shop name is
        // expected in Uri.encode form.
        String url = shadowOf((WebView) shop.findViewById(R.id.web)).getLastLoadedUrl();
        assertTrue(url.startsWith(Constants.WEBSHOPPAGE + "isApp=1&appPlat=android&authorization=" + SPUtil.getString("authorization")
                + "&orgId=1001&outTime="));
        assertTrue(url.contains("&userName=13800138000&companyName=" + Uri.encode("好店测试店")));

        // the page's bridge, called as the page would
        ShopWebActivity.hello page = (ShopWebActivity.hello) shadowOf((WebView) shop.findViewById(R.id.web)).getJavascriptInterface("JSInterface");
        page.hello("goProductDetail:{\"orgId\":\"1001\",\"productId\":\"30002\"}");
        Intent detail = nextIntent();
        assertEquals(DetailGoodsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("30002", detail.getStringExtra("productId"));
        assertEquals("1001", detail.getStringExtra("orgId"));
        page.hello("haveAccount");
        assertEquals(BindLoginCActivity.class.getName(), nextIntent().getComponent().getClassName());

        // the shop's own links load in place; other sites open in the browser, away from the bridge
        WebView web = shop.findViewById(R.id.web);
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, web.getSettings().getMixedContentMode());
        // Both URLs return true. The shop's own URL is loaded into the same view, while the other
        // site leaves the last loaded URL unchanged and goes out as an ACTION_VIEW intent.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, Constants.WEBSHOPPAGE + "page=2"));
        assertEquals(Constants.WEBSHOPPAGE + "page=2", shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://other.example/page"));
        assertEquals(Constants.WEBSHOPPAGE + "page=2", shadowOf(web).getLastLoadedUrl());
        Intent browser = nextIntent();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://other.example/page", browser.getDataString());

        // the cart without WeChat: the page calls in on the bridge's own thread, the dialog shows
        Thread bridge = new Thread(() -> page.hello("cartIds:5,6"));
        // join makes the call from the separate thread return first, and the poll then waits up to
        // 5000 ms for the install prompt to show.
        bridge.start();
        bridge.join();
        assertTrue(AppHost.until(() -> AppHost.dialog() != null && AppHost.dialog().isShowing()
                && AppHost.texts(AppHost.dialog().getWindow().getDecorView()).contains("未安装微信,点击前往H5商城"), 5000));
        AppHost.dialog().dismiss();
        // "Back" from the page finishes the storefront screen.
        page.hello("Back");
        assertTrue(shop.isFinishing());

        // the cart tile opens the same shop on its cart
        tapTile(main, "购物车");
        Activity cart = AppHost.next();
        // The cart tile loads the same shop page, with &type=2 at the end of its URL.
        assertTrue(shadowOf((WebView) cart.findViewById(R.id.web)).getLastLoadedUrl().endsWith("&type=2"));
    }

    @Test
    public void aShopWithoutGoodsCopiesItsLinkInstead() throws Exception {
        // OTHER has no goods, so tv_go_shop shows its shop link with orgId=1002 in a dialog.
        // tv_btn copies the link to the clipboard, toasts, and closes that dialog.
        Activity main = AppHost.home(OTHER);
        AppHost.tap(main, R.id.tv_go_shop);
        assertTrue(AppHost.until(() -> texts(AppHost.dialog()).contains("店铺链接"), 5000));
        Dialog link = AppHost.dialog();
        assertTrue(texts(link).contains("https://m.shop.example/pages/index/index?orgId=1002"));
        AppHost.tap(link.findViewById(R.id.tv_btn));
        assertEquals("复制成功", AppHost.toast());
        assertFalse(link.isShowing());
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://m.shop.example/pages/index/index?orgId=1002", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void shopInfoIsEditedAndSaved() throws Exception {
        // tv_save toggles between 编辑 and 保存. The first tap makes the fields editable, and the
        // second saves them and locks them again, so et_name is no longer focusable.
        Activity main = AppHost.home(PHONE);
        tapTile(main, "店铺信息");
        Activity info = AppHost.next();
        assertTrue(info instanceof ShopMessageActivity);
        assertTrue(AppHost.until(() -> "食品生鲜".equals(text(info, R.id.tv_platform_name)), 5000));
        assertEquals("好店测试店", text(info, R.id.et_name));
        assertEquals("浙江省/杭州市/西湖区", text(info, R.id.tv_address));
        assertEquals("haodian_test", text(info, R.id.et_wx));
        assertEquals("编辑", text(info, R.id.tv_save));

        AppHost.tap(info, R.id.tv_save);
        assertEquals("保存", text(info, R.id.tv_save));
        ((EditText) info.findViewById(R.id.et_name)).setText("New Name");
        ((EditText) info.findViewById(R.id.et_wx)).setText("wx_test01");
        AppHost.tap(info, R.id.tv_save);
        assertTrue(AppHost.until(() -> "保存成功".equals(AppHost.toast()), 5000));
        assertEquals("编辑", text(info, R.id.tv_save));
        assertFalse(info.findViewById(R.id.et_name).isFocusable());
        // The store holds both edits, while the landline keeps its seed value because that field
        // was not changed.
        assertEquals("New Name", account(PHONE).get("nickname").getAsString());
        assertEquals("wx_test01", account(PHONE).get("weChat").getAsString());
        assertEquals("0571-88886666", account(PHONE).get("telephone").getAsString());

        // back on the home screen, the header shows the new name
        info.finish();
        // Pausing and resuming the home screen runs its resume path, which must show the new name
        // in the header.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        assertTrue(AppHost.until(() -> "New Name".equals(text(main, R.id.userName)), 5000));
    }

    @Test
    public void aBadLandlineIsRefusedAndNothingIsSaved() throws Exception {
        // A landline of "123" is refused with a toast and the screen stays in edit mode. Neither
        // the name edited alongside it nor the landline reaches the store.
        Activity main = AppHost.home(PHONE);
        tapTile(main, "店铺信息");
        Activity info = AppHost.next();
        assertTrue(AppHost.until(() -> "好店测试店".equals(text(info, R.id.et_name)), 5000));
        AppHost.tap(info, R.id.tv_save);
        ((EditText) info.findViewById(R.id.et_name)).setText("New Name");
        ((EditText) info.findViewById(R.id.et_company_home)).setText("123");
        AppHost.tap(info, R.id.tv_save);
        assertEquals("请输入正确的座机号", AppHost.toast());
        assertEquals("保存", text(info, R.id.tv_save));
        assertEquals("好店测试店", account(PHONE).get("nickname").getAsString());
        assertEquals("0571-88886666", account(PHONE).get("telephone").getAsString());
    }

    @Test
    public void settingsReachFeedbackAndAgreementsAndLogOut() throws Exception {
        Activity main = AppHost.home(PHONE);
        AppHost.tap(main, R.id.iv_setting);
        Activity settings = AppHost.next();
        assertTrue(settings instanceof SettingActivity);

        AppHost.tap(settings, R.id.rl_feedback);
        Activity feedback = AppHost.next();
        assertTrue(feedback instanceof FeedbackActivity);
        ((EditText) feedback.findViewById(R.id.edit)).setText("太好用了");
        // Feedback needs at least 10 characters. 太好用了 has 4, so it is refused and the screen stays
        // open. "The app works well, thanks!" has 27, so it is submitted and the screen finishes.
        AppHost.tap(feedback, R.id.tv_btn);
        assertEquals("内容不能少于10个字", AppHost.toast());
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.edit)).setText("The app works well, thanks!");
        AppHost.tap(feedback, R.id.tv_btn);
        assertEquals("提交成功", AppHost.toast());
        assertTrue(feedback.isFinishing());

        // Settings is still under the finished feedback screen, so its rows can be tapped
        // directly. Each row opens a WebViewActivity that loads the constant asserted below.
        AppHost.tap(settings, R.id.rl_agreement);
        Activity agreement = AppHost.next();
        assertTrue(agreement instanceof WebViewActivity);
        assertEquals(Constants.PRIVACYAGREEMENT, shadowOf((WebView) agreement.findViewById(R.id.webView)).getLastLoadedUrl());
        AppHost.tap(settings, R.id.rl_privacy);
        Activity privacy = AppHost.next();
        assertEquals("隐私权政策", text(privacy, R.id.toolbar_title));
        assertEquals(Constants.SHOWAGREEMENT, shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());

        // Logging out from settings finishes both settings and the home screen beneath it.
        AppHost.tap(settings, R.id.tv_logout);
        confirmLogOut();
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void theHomeScreenLogsOutAndSwitchesAccount() throws Exception {
        // Covers three ways out: the home screen's logout button, the switch tile on a shop
        // without a bound login, and the same tile on OTHER, which has one.
        Activity main = AppHost.home(PHONE);
        AppHost.tap(main, R.id.tv_logout);
        confirmLogOut();

        // a shop without WeChat: 切换账号 logs out
        main = AppHost.home(PHONE);
        tapTile(main, "切换账号");
        confirmLogOut();

        // a WeChat-bound shop: 切换账号 unties WeChat first
        Activity bound = AppHost.home(OTHER);
        // For OTHER the switch first asks for confirmation. Confirming clears the session, removes
        // unionId from OTHER's stored record and opens the login screen.
        assertTrue(AppHost.until(() -> "山居小铺".equals(text(bound, R.id.userName)), 5000));
        tapTile(bound, "切换账号");
        Dialog ask = AppHost.dialog();
        assertTrue(texts(ask).contains("切换用户会解除微信登录授权,是否继续"));
        AppHost.tap(ask.findViewById(R.id.btn_right));
        // Polls because the session is cleared only after the server call that unbinds the login.
        assertTrue(AppHost.until(() -> "".equals(SPUtil.getString("authorization")), 5000));
        assertFalse(account(OTHER).has("unionId"));
        assertTrue(AppHost.next() instanceof LoginActivity);
    }

    @Test
    public void hostStartedScreensOpen() throws Exception {
        // AppHost.show opens screens straight from an intent, without tapping through the app.
        Activity agreement = AppHost.show(new Intent(RuntimeEnvironment.getApplication(), AgreementActivity2.class));
        assertTrue(text(agreement, R.id.tv_cnb).contains("用户服务协议"));
        Activity choose = AppHost.show(new Intent(RuntimeEnvironment.getApplication(), ChooseUserIdeActivity.class).putExtra("type", 1));
        // With type 1 and no choice made, tv_btn neither finishes the screen nor starts another,
        // which is why the intent queue is empty.
        AppHost.tap(choose, R.id.tv_btn);
        assertFalse(choose.isFinishing());
        assertNull(nextIntent());
    }
}
