/*
 * Covers broadcasting, sharing a room, approving an assistant's login, paying for an SMS campaign
 * and saving posters, reusing LiveJobsTest's helpers so that screens opened here also keep their
 * controllers in that class's map. Tests act for the other side in two ways: they edit store
 * records directly (dueNow) or call the server's URL over HTTP, and they then read the records
 * back to check effects. PayTask.answer is a static setting that the pay flow reads: "6001" leads
 * to a failed trade and "9000" to a successful one.
 */
package com.cytatia.goodshop;

import static com.cytatia.goodshop.LiveJobsTest.inRow;
import static com.cytatia.goodshop.LiveJobsTest.myRooms;
import static com.cytatia.goodshop.LiveJobsTest.open;
import static com.cytatia.goodshop.LiveJobsTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cytatia.goodshop.activity.SharePosterActivity;
import com.cytatia.goodshop.activity.SharePosterLiveActivity;
import com.cytatia.goodshop.activity.SharePosterNewActivity;
import com.cytatia.goodshop.view.CameraPush;
import com.google.gson.JsonObject;
import com.tencent.liteav.beauty.TXBeautyManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Broadcast, sharing a room, assistant approval, posters, SMS campaign. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class LivePushJobsTest {

    @Before
    public void quiet() {
        AppHost.print = false;
        // Reset before every test because smsCampaign switches it to the success answer.
        com.alipay.sdk.app.PayTask.answer = "6001";
    }

    /**
     * The pattern of the rooms' start times on the server and on screen.
     */
    static final String TIME = "yyyy-MM-dd HH:mm:ss";

    /** The seed's room 802 becomes due: its start is a minute from now. */
    static void dueNow() throws Exception {
        JsonObject room = AppHost.server().store.find("liveRooms", "id", "802");
        // Edits the record in place, counting on the server's later answers for room 802 to
        // reflect the new start.
        room.addProperty("startTime", new SimpleDateFormat(TIME).format(new Date(System.currentTimeMillis() + 60000)));
    }

    /** Broadcast a room that is due: permissions, preview, products, beauty, start (refused licence), end. */
    @Test
    public void broadcastFromTheCamera() throws Exception {
        Activity rooms = myRooms();
        dueNow();
        AppHost.tap(inRow(rooms, "秋冬丝绸围巾专场", R.id.tv_join_live_room));
        Activity push = open();
        // The push screen asks for permissions in its own dialog first.
        Dialog permission = AppHost.dialog();
        AppHost.tap(permission.findViewById(R.id.live_permission_sq));
        ShadowActivity.PermissionsRequest asked = shadowOf(push).getLastRequestedPermission();
        // The app's request is answered by hand: the permissions are granted, then the result is
        // delivered directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // permission reads as granted.
        int[] granted = new int[asked.requestedPermissions.length];
        push.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        // The start button appears only once the preview is running.
        assertTrue(AppHost.until(() -> push.findViewById(R.id.tv_live_start).getVisibility() == View.VISIBLE, 5000));
        String shown = screen(push);
        assertTrue(shown, shown.contains("秋冬丝绸围巾专场\n0 观看\n0 喜欢\n0 在线"));

        AppHost.tap(push, R.id.tv_product);
        // The product dialog's count of 1 matches the one product of this room.
        assertTrue(AppHost.until(() -> AppHost.texts(AppHost.dialog().getWindow().getDecorView()).contains("全部商品（1）"), 5000));
        assertTrue(AppHost.texts(AppHost.dialog().getWindow().getDecorView()).contains("丝绸围巾"));
        AppHost.dialog().dismiss();

        AppHost.tap(push, R.id.live_btn_beauty);
        View panel = AppHost.dialog().getWindow().getDecorView();
        GridView beauty = panel.findViewById(R.id.beauty_grid);
        for (int i = 0; i < beauty.getAdapter().getCount(); i++) {
            View item = beauty.getAdapter().getView(i, null, beauty);
            // Clicks the grid entry labelled 美白 so the slider then controls whitening.
            if (AppHost.texts(item).trim().equals("美白")) beauty.performItemClick(item, i, i);
        }
        ((SeekBar) panel.findViewById(R.id.seekbar_nomal)).setProgress(5);
        AppHost.dialog().dismiss();
        // Reads the pusher from a private field to reach the beauty manager's recorded level.
        TXBeautyManager manager = ((CameraPush) field(push, "mLivePusher")).getTXLivePusher().getBeautyManager();
        // Slider progress 5 arrives as a whitening level of 5.
        assertEquals(5f, manager.getLevel("WhitenessLevel"), 0);

        AppHost.tap(push, R.id.tv_live_start);
        assertTrue(AppHost.until(() -> AppHost.dialog() instanceof AlertDialog && AppHost.dialog().isShowing(), 5000));
        // Starting fails on the licence check and shows an alert.
        assertTrue(AppHost.texts(AppHost.dialog().getWindow().getDecorView()).contains("推流失败\nLicense 校验失败"));
        // The room keeps status 101 because the show never started.
        assertEquals(101, AppHost.server().store.find("liveRooms", "id", "802").get("liveStatus").getAsInt());
        AppHost.tap(((AlertDialog) AppHost.dialog()).getButton(AlertDialog.BUTTON_POSITIVE));

        AppHost.tap(push, R.id.livepusher_ibtn_back);
        // nothing was pushed (the licence was refused), so Back leaves without ending the show
        assertEquals("确认退出当前直播？", ((TextView) AppHost.dialog().findViewById(R.id.tv_msg)).getText().toString());
        AppHost.tap(AppHost.dialog().findViewById(R.id.btn_right));
        assertTrue(AppHost.until(push::isFinishing, 5000));
    }

    /**
     * getDeclaredField looks only at the object's own class, not its superclasses.
     */
    static Object field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** Share a room: copy its link, WeChat is not installed, the poster with the room's code, saved. */
    @Test
    public void shareLiveRoom() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity rooms = myRooms();
        AppHost.tap(inRow(rooms, "西湖龙井明前茶直播", R.id.tv_live_room_share));
        // The share sheet's copy entry puts the room link on the clipboard.
        AppHost.tap(AppHost.dialog().findViewById(R.id.ll_live_copy));
        assertTrue(LiveJobsTest.toastIs("复制成功"));
        ClipboardManager clip = (ClipboardManager) rooms.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://live.standin.local/room/9001", clip.getPrimaryClip().getItemAt(0).getText().toString());

        AppHost.tap(inRow(rooms, "西湖龙井明前茶直播", R.id.tv_live_room_share));
        Dialog sheet = AppHost.dialog();
        AppHost.tap(sheet.findViewById(R.id.ll_weixin_four));
        // Nothing starts when the app is missing, so started() finds no intent.
        assertEquals(null, LiveJobsTest.started());

        AppHost.tap(inRow(rooms, "西湖龙井明前茶直播", R.id.tv_live_room_share));
        // Lets the sheet finish showing before its entry is tapped.
        AppHost.settle(500);
        AppHost.tap(AppHost.dialog().findViewById(R.id.ll_pic_four));
        Activity poster = LiveJobsTest.open();
        assertTrue(screen(poster).contains("西湖龙井明前茶直播"));
        String code = poster.getIntent().getStringExtra("share_url");
        // The poster's code image is fetched from the server's mini-app code path for room 9001.
        assertTrue(code, code.startsWith(AppHost.server().url() + "biz/miniAppCode/9001"));
        try (java.io.InputStream in = new java.net.URL(code).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
        AppHost.tap(poster, R.id.tv_btn);
        // Moves the clock a second so the delayed screenshot and save run.
        AppHost.later(java.time.Duration.ofSeconds(1));
        assertTrue(LiveJobsTest.toastIs("保存成功"));
    }

    /** The assistant's QR code from the server; after the assistant's scan, the owner confirms. */
    @Test
    public void approveAssistantLogin() throws Exception {
        Activity rooms = myRooms();
        AppHost.tap(inRow(rooms, "西湖龙井明前茶直播", R.id.rt_help_play));
        // The dialog appears once the server has issued the login code.
        assertTrue(AppHost.until(() -> AppHost.dialog() != null && AppHost.dialog().findViewById(R.id.iv_qr) != null, 5000));
        Dialog qr = AppHost.dialog();
        com.google.gson.JsonArray codes = AppHost.server().store.list("liveLoginCodes");
        // The code issued last belongs to the dialog just shown.
        JsonObject login = (JsonObject) codes.get(codes.size() - 1);
        assertEquals(801, login.get("liveId").getAsInt());
        // the assistant scans the code (the assistant's QR login calls this path)
        String scan = AppHost.server().url() + "api/live/employeeQRCodeLogin?type=2&id=" + login.get("code").getAsString();
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(scan).openConnection();
        c.setRequestProperty("Authorization", com.cytatia.goodshop.util.SPUtil.getString("authorization"));
        assertEquals(200, c.getResponseCode());
        // Moves the clock so the dialog's check of the code sees the scan.
        AppHost.later(java.time.Duration.ofSeconds(2));
        assertTrue(AppHost.until(() -> !qr.isShowing(), 5000));
        Dialog ask = AppHost.dialog();
        assertEquals("助播登录确认", ((TextView) ask.findViewById(R.id.tv_msg)).getText().toString());
        AppHost.tap(ask.findViewById(R.id.btn_right));
        // Confirming sets the login code's state to 4.
        assertTrue(AppHost.until(() -> login.get("state").getAsInt() == 4, 5000));
    }

    /** An SMS campaign with the room's own text, ordered, then paid: no pay app, unpaid, paid. */
    @Test
    public void smsCampaign() throws Exception {
        Activity rooms = myRooms();
        AppHost.tap(inRow(rooms, "西湖龙井明前茶直播", R.id.tv_message));
        Activity sms = LiveJobsTest.open();
        assertTrue(AppHost.until(() -> screen(sms).contains("明前龙井限时特价"), 5000));
        // Three users to text, three messages, and a cost of 0.15.
        assertEquals("3", text(sms, R.id.tv_person_num));
        assertEquals("3", text(sms, R.id.tv_message));
        assertEquals("0.15", text(sms, R.id.tv_money));
        // Confirm stays disabled until custom text is entered.
        assertFalse(sms.findViewById(R.id.tv_sure).isEnabled());

        ((EditText) sms.findViewById(R.id.et_content)).setText("明晚八点，龙井新茶开播，不见不散");
        AppHost.tap(sms, R.id.tv_sure);
        // The preview appends the room's link text to the entered message.
        assertTrue(AppHost.until(() -> text(sms, R.id.tv_result_str).startsWith("明晚八点，龙井新茶开播，不见不散，点击链接进入直播间"), 5000));
        AppHost.tap(sms, R.id.tv_pay);
        Activity pay = LiveJobsTest.open();
        // The SMS order is stored with orderType 18.
        JsonObject order = AppHost.server().store.find("payOrders", "orderType", "18");
        // The pay screen is opened for exactly that order.
        assertEquals(order.get("orderId").getAsLong(), pay.getIntent().getLongExtra("orderId", 0));
        assertEquals("明晚八点，龙井新茶开播，不见不散", order.get("userDefinedContent").getAsString());

        AppHost.tap(pay, R.id.tv_pay);
        // The default pay method needs an app that is not installed.
        assertTrue(LiveJobsTest.toastIs("请先安装微信客户端"));
        AppHost.tap(pay, R.id.ll_zfb);
        AppHost.tap(pay, R.id.tv_pay);
        assertTrue(LiveJobsTest.toastIs("请先安装支付宝客户端"));
        PayJobsTest.installAlipay();
        AppHost.tap(pay, R.id.tv_pay);
        // With answer 6001 the result screen reports failure and the order stays unpaid.
        assertTrue(screen(LiveJobsTest.open()).contains("交易失败"));
        assertFalse(order.get("paid").getAsBoolean());
        com.alipay.sdk.app.PayTask.answer = "9000";
        AppHost.tap(pay, R.id.tv_pay);
        // With answer 9000 the same order is marked paid.
        assertTrue(screen(LiveJobsTest.open()).contains("交易成功"));
        assertTrue(order.get("paid").getAsBoolean());
    }

    /** The SMS campaign's rule: a room without users to text can't be paid for. */
    @Test
    public void smsCampaignNeedsUsers() throws Exception {
        Activity rooms = myRooms();
        AppHost.tap(inRow(rooms, "秋冬丝绸围巾专场", R.id.tv_message));
        Activity sms = LiveJobsTest.open();
        assertTrue(AppHost.until(() -> screen(sms).contains("明前龙井限时特价"), 5000));
        assertEquals("0", text(sms, R.id.tv_person_num));
        AppHost.tap(sms, R.id.tv_pay);
        AppHost.settle(500);
        // With 0 users, pay opens no screen and creates no order.
        assertEquals(null, LiveJobsTest.started());
        assertEquals(null, AppHost.server().store.find("payOrders", "orderType", "18"));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Saves the poster on screen: the code's screenshot a second after the tap. */
    static void save(Activity poster) throws Exception {
        // Saving takes its screenshot a second after the tap, hence the clock move before the
        // toast check.
        AppHost.tap(poster, R.id.tv_btn);
        AppHost.later(java.time.Duration.ofSeconds(1));
        assertTrue(LiveJobsTest.toastIs("保存成功"));
    }

    /**
     * A product poster (as the product screens open it), an invitation poster (as the
     * invitation screens open it) and a product's live poster (type 101), each saved.
     */
    @Test
    public void productAndInvitationPosters() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Posters are opened from the home screen directly with the extras their own screens pass.
        Activity main = AppHost.home(StartAndSignInTest.PHONE);
        standin.Store store = AppHost.server().store;
        // The shop's check-in count before the product poster is saved.
        int checkIns = store.find("accounts", "orgId", "1001").getAsJsonArray("checkIns").size();
        Activity product = AppHost.show(new Intent(main, SharePosterNewActivity.class).putExtra("productId", "30001")
                .putExtra("goodName", "西湖龙井 250g").putExtra("goodPrice", "59").putExtra("goodPriceBefore", "79")
                .putExtra("huiyuanPrice", "").putExtra("accordingButton", false));
        assertTrue(AppHost.until(() -> screen(product).contains("好店测试店"), 5000));
        String shown = screen(product);
        assertTrue(shown, shown.contains("西湖龙井 250g") && shown.contains("59.00") && shown.contains("￥79.00"));
        save(product);
        // Saving the product poster adds exactly one check-in.
        assertTrue(AppHost.until(() -> checkIns + 1 == store.find("accounts", "orgId", "1001").getAsJsonArray("checkIns").size(), 5000));

        Activity invitation = AppHost.show(new Intent(main, SharePosterActivity.class)
                .putExtra("img", "img/invite.png").putExtra("qrcode", "https://shop.standin.local/invite/1001"));
        save(invitation);

        // liveType 101 selects the product's live poster.
        Activity live = AppHost.show(new Intent(main, SharePosterLiveActivity.class).putExtra("title", "西湖龙井 250g")
                .putExtra("share_img", "img/p30001.png").putExtra("share_url", "https://shop.standin.local/product/30001")
                .putExtra("liveType", 101));
        assertTrue(screen(live).contains("西湖龙井 250g"));
        save(live);
    }
}
