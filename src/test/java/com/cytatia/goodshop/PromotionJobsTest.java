/*
 * Robolectric tests that drive the promotion and sharing screens through AppHost and the
 * IncomeJobsTest helpers. They check what the screens show and also the records in AppHost's
 * server store. Each test signs in and starts from the home screen. It follows taps from screen to
 * screen with AppHost.next and waits with AppHost.until wherever a toast or a server answer can
 * come later. The payment test changes the static PayTask.answer and sets it back to 6001 once the
 * success toast shows, because the field outlives a single test.
 */
package com.cytatia.goodshop;

import static com.cytatia.goodshop.IncomeJobsTest.row;
import static com.cytatia.goodshop.IncomeJobsTest.shows;
import static com.cytatia.goodshop.IncomeJobsTest.texts;
import static com.cytatia.goodshop.IncomeJobsTest.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;

import com.cytatia.goodshop.activity.DetailGoodsActivity2;
import com.cytatia.goodshop.activity.DetailPromotionActivity;
import com.cytatia.goodshop.activity.FissionInviteActivity;
import com.cytatia.goodshop.activity.FissionPremiumActivity;
import com.cytatia.goodshop.activity.PayPromotionActivity;
import com.cytatia.goodshop.activity.PayPromotionStatusActivity;
import com.cytatia.goodshop.activity.PersonalPhotosListActivity;
import com.cytatia.goodshop.activity.RenewActivity;
import com.cytatia.goodshop.activity.SettlementActivity;
import com.cytatia.goodshop.activity.ShareHelpActivity;
import com.cytatia.goodshop.activity.ShareIncomeListActivity;
import com.cytatia.goodshop.activity.TransactionActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Ad-promotion orders, fission products, sharing a product's images. */
@RunWith(RobolectricTestRunner.class)
public class PromotionJobsTest {

    @Before
    public void quiet() {
        AppHost.print = false;
    }

    /** Picks an entry of the status picker that tv_live_state opens. */
    static void pickStatus(Activity a, int index) throws InterruptedException {
        // The picker opens as a popup window, so its grid is reached through the application's
        // latest popup rather than the activity's views. The index is a position in that grid; for
        // example, entry 4 keeps only the running ads in the first test.
        AppHost.tap(a, R.id.tv_live_state);
        GridView grid = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lvRiskArea);
        // A grid inside a popup has no child views until items are populated. Without this step
        // getChildAt returns nothing for performItemClick to use.
        shadowOf(grid).populateItems();
        grid.performItemClick(grid.getChildAt(index), index, index);
    }

    static Intent started() {
        // Takes the next start request off the application's queue without creating the screen, so
        // a target that is only checked by class is never run. Each call consumes one request.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static JsonObject ad(int id) throws Exception {
        // The store keys ads by id as a string, so the int is converted first. The record returned
        // reflects any change the screens made through the server.
        return AppHost.server().store.find("adPromotions", "id", String.valueOf(id));
    }

    @Test
    public void promotionsByStatusCancelDetailSettlementsRenewalsAndTransactions() throws Exception {
        Activity main = AppHost.home(StartAndSignInTest.PHONE);
        AppHost.tap(tile(main, "我的推广", 0));
        Activity list = AppHost.next();
        RecyclerView rows = list.findViewById(R.id.lrv);
        assertTrue(shows(list, "西湖龙井明前茶开园直播预告\n客单价：0.5元/次点击\n待支付：\n200.0"));
        // tv_choose on a pending ad's row offers to cancel it, and the dialog's left button
        // confirms.
        AppHost.tap(row(rows, "西湖龙井明前茶开园直播预告").findViewById(R.id.tv_choose));
        assertTrue(AppHost.texts(AppHost.dialog().getWindow().getDecorView()).contains("确认取消当前推广订单"));
        AppHost.tap(AppHost.dialog().findViewById(R.id.btn_left));
        assertTrue(AppHost.until(() -> "操作成功".equals(AppHost.toast()), 5000));
        // The cancel is checked on the server record as well: ad 701's adType becomes 6, and the
        // row then shows 已取消 in place of the amount due.
        assertEquals(6, ad(701).get("adType").getAsInt());
        assertTrue(shows(list, "西湖龙井明前茶开园直播预告\n已取消"));

        // Entry 4 keeps only running ads, so 手工藕粉冬季热卖 stays and 丝绸围巾上新 drops out.
        pickStatus(list, 4);
        assertTrue(shows(list, "正在推广\n手工藕粉冬季热卖\n正在推广"));
        assertFalse(texts(list).contains("丝绸围巾上新"));
        AppHost.tap(row(rows, "手工藕粉冬季热卖").findViewById(R.id.tv_detail_promotion));
        Activity detail = AppHost.next();
        assertTrue(detail instanceof DetailPromotionActivity);
        assertTrue(shows(detail, "余额\n86.4元"));
        assertTrue(texts(detail).contains("总曝光\n2210\n用户浏览\n185"));
        AppHost.tap(detail, R.id.iv_detail_convert_good);
        // The picture shortcut only starts its screen; the intent is checked by class and the
        // screen itself is never built.
        assertEquals(PersonalPhotosListActivity.class.getName(), started().getComponent().getClassName());
        AppHost.tap(detail, R.id.linear_js);
        Activity settlements = AppHost.next();
        assertTrue(settlements instanceof SettlementActivity);
        assertTrue(shows(settlements, "当日余额：\n86.40元"));
        assertTrue(texts(settlements).contains("39.20\n当日结算"));
        // The detail screen is still under the settlement screen, so its renewal link can be
        // tapped and the renewal list opens next.
        AppHost.tap(detail, R.id.linear_xf);
        Activity renewals = AppHost.next();
        assertTrue(renewals instanceof RenewActivity);
        assertTrue(shows(renewals, "+60.00"));
        assertTrue(texts(renewals).contains("+100.00"));

        // The list's tv_share_video link opens the transactions screen, and entries 3 and 2 of its
        // picker then narrow what it shows.
        AppHost.tap(list, R.id.tv_share_video);
        Activity transactions = AppHost.next();
        assertTrue(transactions instanceof TransactionActivity);
        assertTrue(shows(transactions, "+60.00"));
        pickStatus(transactions, 3);
        // no refunds: the cancelled ad was not paid yet
        assertTrue(AppHost.until(() -> transactions.findViewById(R.id.ll_none).getVisibility() == View.VISIBLE, 5000));
        // Entry 2 keeps the +60.00 entry but drops the +100.00 one.
        pickStatus(transactions, 2);
        assertTrue(shows(transactions, "+60.00"));
        assertFalse(texts(transactions).contains("+100.00"));
    }

    @Test
    public void renewingMakesAPayOrderThatThePayStepLeavesUnpaid() throws Exception {
        Activity main = AppHost.home(StartAndSignInTest.PHONE);
        AppHost.tap(tile(main, "我的推广", 0));
        Activity list = AppHost.next();
        pickStatus(list, 4);
        AppHost.until(() -> texts(list).contains("续费"), 5000);
        AppHost.tap(row(list.findViewById(R.id.lrv), "手工藕粉冬季热卖").findViewById(R.id.tv_pay));
        // The dialog opens at ¥400.0. After the count is set to 1 and raised to 2 with iv_add, the
        // order below comes to 2 × 400 = 800.00.
        assertTrue(AppHost.texts(AppHost.dialog().getWindow().getDecorView()).contains("合计：\n¥400.0"));
        // a count below the lowest, or none, is refused
        android.widget.EditText count = AppHost.dialog().findViewById(R.id.edit_times);
        for (String typed : new String[] {"0", ""}) {
            count.setText(typed);
            AppHost.tap(AppHost.dialog().findViewById(R.id.tv_sure_pay));
            assertTrue(AppHost.until(() -> "最低投放次数为1".equals(AppHost.toast()), 5000));
        }
        // The count becomes 2, which the pay screen receives as integral 2000.
        count.setText("1");
        AppHost.tap(AppHost.dialog().findViewById(R.id.iv_add));
        AppHost.tap(AppHost.dialog().findViewById(R.id.tv_sure_pay));
        Activity pay = AppHost.next();
        assertTrue(pay instanceof PayPromotionActivity);
        assertEquals("2000", pay.getIntent().getStringExtra("integral"));

        // this phone has Alipay; its answer here is "not paid"
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        AppHost.tap(pay, R.id.ll_zfb);
        AppHost.tap(pay, R.id.tv_pay);
        assertTrue(AppHost.until(() -> "支付失败".equals(AppHost.toast()), 20000));
        // The failed attempt still leaves an unpaid order for ad 702 whose amount, 800.00, is the
        // count of 2 times 400.
        JsonObject order = AppHost.server().store.find("payOrders", "goodsId", "702");
        assertEquals("17", order.get("orderType").getAsString());
        assertEquals("800.00", order.get("amount").getAsString());
        assertFalse(order.get("paid").getAsBoolean());
        // The status screen opens on top of the pay screen, which stays available for the second
        // attempt below.
        Activity status = AppHost.next();
        assertTrue(status instanceof PayPromotionStatusActivity);
        assertTrue(texts(status).contains("支付失败"));

        // paid: the renewal adds to the ad's balance; the shop's role stays
        com.alipay.sdk.app.PayTask.answer = "9000";
        AppHost.tap(pay, R.id.tv_pay);
        assertTrue(AppHost.until(() -> "支付成功".equals(AppHost.toast()), 20000));
        // Set back right after the success toast, so later payments, in this test or in others,
        // get the not-paid answer again.
        com.alipay.sdk.app.PayTask.answer = "6001";
        assertTrue(texts(AppHost.next()).contains("支付成功"));
        // The paid 800.00 is added to the 86.40 balance shown on the ad's detail in the first
        // test, giving 886.40.
        assertEquals("886.40", ad(702).get("depositAmount").getAsString());
        assertEquals(3, WalletJobsTest.account(StartAndSignInTest.PHONE).get("sourceType").getAsInt());
    }

    @Test
    public void fissionProductsFromTheStorefront() throws Exception {
        Activity main = AppHost.home(StartAndSignInTest.PHONE);
        // the shop runs an invitation task
        AppHost.server().store.list("inviteTasks").add(com.google.gson.JsonParser.parseString(
                "{\"id\": 3, \"orgId\": 1001, \"activityProductId\": 30002}"));
        AppHost.tap(tile(main, "购物车", 0));
        Activity shop = AppHost.next();
        // The storefront is a WebView. Its registered JSInterface object is fetched from the
        // shadow so the test can make the calls the page's script would.
        Object bridge = shadowOf((WebView) shop.findViewById(R.id.web)).getJavascriptInterface("JSInterface");
        // the storefront page's script calls the bridge
        bridge.getClass().getMethod("hello", String.class).invoke(bridge, "goFissionInvite");
        Activity invite = AppHost.next();
        assertTrue(invite instanceof FissionInviteActivity);
        // The sold share matches sold over sold plus stock: 36 / (36 + 120) ≈ 0.23 shows as 23%,
        // and for the premium item 120 / (120 + 80) gives 60%.
        assertTrue(shows(invite, "西湖龙井 250g\n已售23%")); // 36 sold, 120 in stock, as its detail
        assertTrue(texts(invite).contains("直接购买：¥168.00\n邀请3人\n立即邀请"));
        assertEquals(View.VISIBLE, invite.findViewById(R.id.rt_invite).getVisibility());
        // Tapping 立即邀请 on the row asks for the product detail screen with productId 30001.
        AppHost.tap(IncomeJobsTest.find(row(invite.findViewById(R.id.lrv), "西湖龙井 250g"), "立即邀请", 0));
        Intent detail = started();
        assertEquals(DetailGoodsActivity2.class.getName(), detail.getComponent().getClassName());
        assertEquals("30001", detail.getStringExtra("productId"));
        // show runs the captured intent, so the detail screen is built only after its extras have
        // been checked.
        Activity fission = AppHost.show(detail);
        assertTrue(AppHost.until(() -> texts(fission).contains("西湖龙井 250g"), 5000));
        // The message argument prints the screen's texts if the sold share is missing.
        assertTrue(texts(fission), texts(fission).contains("已售23%"));
        AppHost.tap(fission, R.id.tv_invite_zero);
        // tv_invite_zero answers with a ShareFissionDialog rather than a new screen, so the test
        // waits for that dialog to be showing.
        assertTrue(AppHost.until(() -> AppHost.dialog() instanceof com.cytatia.goodshop.util.ShareFissionDialog && AppHost.dialog().isShowing(), 5000));

        // The same bridge object takes a second action name, which opens the premium product list.
        bridge.getClass().getMethod("hello", String.class).invoke(bridge, "goFissionPremium");
        Activity premium = AppHost.next();
        assertTrue(premium instanceof FissionPremiumActivity);
        assertTrue(shows(premium, "手工藕粉 500g\n已售60%\n9.90\n正在疯抢")); // 120 sold, 80 in stock
    }

    @Test
    public void shareAProductsImagesSaveAndMomentsNotInstalled() throws Exception {
        AppHost.home(StartAndSignInTest.PHONE);
        // a product's share sheet (朋友圈) starts this screen with the product's id
        Activity share = AppHost.show(new Intent(RuntimeEnvironment.getApplication(), ShareIncomeListActivity.class).putExtra("productId", "30001"));
        assertTrue(shows(share, "明前西湖龙井，豆香浓郁，现摘现炒"));
        RecyclerView grid = share.findViewById(R.id.rec);
        // The grid fills in after the product's images load; there are four here.
        assertTrue(AppHost.until(() -> grid.getAdapter().getItemCount() == 4, 5000));
        // Each tile's tv_btn is a selection toggle. Tiles start selected, so one tap on the second
        // tile shows the unchecked picture.
        ImageView select = grid.getChildAt(1).findViewById(R.id.tv_btn);
        AppHost.tap(select);
        assertEquals(R.mipmap.iv_delivery_unchecked, shadowOf(select.getDrawable()).getCreatedFromResId());

        AppHost.tap(share, R.id.tv_copy);
        assertEquals("复制成功", AppHost.toast());
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("明前西湖龙井，豆香浓郁，现摘现炒", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // Without storage permissions the first save is refused with a toast. Once the permissions
        // are granted, the wait dialog closes when the poster is ready and the second save
        // succeeds.
        AppHost.tap(share, R.id.tv_save);
        assertEquals("未获取到权限", AppHost.toast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(AppHost.until(() -> !AppHost.dialog().isShowing(), 8000)); // 请稍后 closes once the poster is drawn
        AppHost.tap(share, R.id.tv_save);
        assertTrue(AppHost.until(() -> "保存成功".equals(AppHost.toast()), 5000)); // told once the save has run
        // The moments share button is found by its label. It fails at once here because no WeChat
        // client is installed.
        AppHost.tap(IncomeJobsTest.find(share.getWindow().getDecorView(), "分享到朋友圈", 0));
        assertEquals("您尚未安装微信客户端", AppHost.toast());

        // ll leads to the sharing help screen.
        AppHost.tap(share, R.id.ll);
        assertTrue(AppHost.next() instanceof ShareHelpActivity);
    }
}
