/*
 * Drives a signed-in user, under Robolectric, from the home screen into a shop's web storefront
 * and on into product detail screens. It checks what each screen shows and what the server store
 * holds afterward. storefront() links a mall account in the store before tapping the shop button.
 * tapProduct() then calls the page's JavaScript bridge by reflection with a "call:json" string, so
 * both tests start from the same storefront. New screens are taken in start order through
 * ProductManageJobsTest.next(), and the test's own waits poll AppHost.until with a 5000 ms limit.
 */
package com.cytatia.goodshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cytatia.goodshop.activity.DetailGoodsActivity;
import com.cytatia.goodshop.activity.DetailGoodsActivity2;
import com.cytatia.goodshop.activity.GoodMoreActivity;
import com.cytatia.goodshop.activity.GoodsFromWarehouseActivity;
import com.cytatia.goodshop.activity.ShopWebActivity;
import com.google.gson.JsonObject;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A mall product from the storefront: cart, the warehouse's goods, more goods, fission. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MallProductJobsTest {

    @Before
    public void quiet() {
        // Runs before each test, so every test starts with AppHost printing switched off.
        AppHost.print = false;
    }

    static String texts(Activity a) {
        // Reads text from the activity's whole window, so assertions can match text shown anywhere
        // in the screen's view tree.
        return AppHost.texts(a.getWindow().getDecorView());
    }

    /** The storefront from the home screen's 进店 button, of a shop with a linked mall account. */
    static Activity storefront() throws Exception {
        Activity main = AppHost.home(StartAndSignInTest.PHONE);
        // The account goes in after home() has signed in and before the button tap, so the shop
        // that opens has a linked mall account; its orgId 1001 is the one tapProduct sends.
        AppHost.server().store.list("mallAccounts").add(com.google.gson.JsonParser.parseString(
                "{\"mobile\": \"13800138000\", \"orgId\": 1001}"));
        AppHost.tap(main, R.id.tv_go_shop);
        // The activity started by the tap, which must be the web storefront.
        Activity shop = ProductManageJobsTest.next();
        assertTrue(shop instanceof ShopWebActivity);
        return shop;
    }

    /** The storefront page's tap on a product: its bridge call goProductDetail or goFissionDetail. */
    static Activity tapProduct(Activity shop, String call, String productId) throws Exception {
        // Finds the first WebView in the storefront's tree and takes the object the page's script
        // sees under the name "JSInterface".
        Object bridge = shadowOf(webView(shop.getWindow().getDecorView())).getJavascriptInterface("JSInterface");
        // The bridge is reached by reflection; setAccessible lets the invoke work whatever the
        // access of the bridge's class.
        Method hello = bridge.getClass().getMethod("hello", String.class);
        hello.setAccessible(true);
        // For call "goProductDetail" and id "30003", this passes
        // goProductDetail:{"orgId":"1001","productId":"30003"}, which is the call name, a colon,
        // then the JSON.
        hello.invoke(bridge, call + ":{\"orgId\":\"1001\",\"productId\":\"" + productId + "\"}");
        return ProductManageJobsTest.next();
    }

    /**
     * Depth-first search in child order; the first WebView met wins, and null means the tree holds
     * none.
     */
    static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /** The spec sheet, once it opens. */
    static Dialog sheet() throws InterruptedException {
        // The sheet counts as open only when the top dialog is showing and holds the add_car
        // button, so another dialog still on top doesn't pass.
        assertTrue(AppHost.until(() -> AppHost.dialog() != null && AppHost.dialog().isShowing()
                && AppHost.dialog().findViewById(R.id.add_car) != null, 5000));
        return AppHost.dialog();
    }

    static JsonObject cartLine(long skuId) throws Exception {
        // Cart lines are matched on productItemId as text, so SKU 31003 is looked up as "31003".
        return AppHost.server().store.find("carts", "productItemId", String.valueOf(skuId));
    }

    @Test
    public void mallProductToCartWarehouseAndMore() throws Exception {
        // Product 30003 opens the regular detail screen; the wait covers the chosen specs and the
        // price arriving together.
        Activity detail = tapProduct(storefront(), "goProductDetail", "30003");
        assertTrue(detail instanceof DetailGoodsActivity);
        assertTrue(AppHost.until(() -> texts(detail).contains("已选：颜色:红 尺寸:大") && texts(detail).contains("129.00"), 5000));
        assertTrue(texts(detail).contains("义乌仓"));
        // a product without share images of its own shares its product images
        AppHost.tap(detail, R.id.tv_share);
        assertTrue(AppHost.dialog() instanceof com.cytatia.goodshop.util.ShareDialog && AppHost.dialog().isShowing());
        // Dismissed so the share dialog isn't the top dialog when the spec sheet is looked for.
        AppHost.dialog().dismiss();

        // into the cart: the spec sheet, quantity 2
        AppHost.tap(detail, R.id.iv_add_car);
        Dialog sheet = sheet();
        // One tap on plus brings the sheet's quantity to the 2 that the cart line must then hold.
        AppHost.tap(sheet.findViewById(R.id.iv_add));
        AppHost.tap(sheet.findViewById(R.id.add_car));
        assertTrue(AppHost.until(() -> "加入购物车成功".equals(AppHost.toast()), 5000));
        assertEquals(2, cartLine(31003).get("quantity").getAsInt());

        // past the purchase limit (3)
        AppHost.tap(detail, R.id.iv_add_car);
        // A second add with the quantity raised again goes past the limit; the cart line must stay
        // at 2, so the refused add changed nothing.
        AppHost.tap(sheet().findViewById(R.id.iv_add));
        // The top dialog here is the sheet that sheet() just returned.
        AppHost.tap(AppHost.dialog().findViewById(R.id.add_car));
        assertTrue(AppHost.until(() -> "已超过购买上限".equals(AppHost.toast()), 5000));
        assertEquals(2, cartLine(31003).get("quantity").getAsInt());

        // buy: no WeChat here, so the code offers the H5 mall
        AppHost.tap(detail, R.id.tv_buy);
        assertTrue(AppHost.until(() -> AppHost.dialog() != null && AppHost.dialog().isShowing()
                && AppHost.texts(AppHost.dialog().getWindow().getDecorView()).contains("未安装微信,点击前往H5商城"), 5000));
        AppHost.tap(AppHost.dialog().findViewById(R.id.btn_right));
        // The confirm button launches an ACTION_VIEW intent, read from the shadow's record of
        // started activities.
        assertEquals(android.content.Intent.ACTION_VIEW, shadowOf(detail).getNextStartedActivity().getAction());

        // the warehouse's goods
        AppHost.tap(detail, R.id.rl_warehouse);
        Activity depot = ProductManageJobsTest.next();
        assertTrue(depot instanceof GoodsFromWarehouseActivity);
        assertTrue(AppHost.until(() -> texts(depot).contains("野生蜂蜜 500g"), 5000));
        assertTrue(texts(depot).contains("丝绸围巾"));

        // more goods of the shop
        AppHost.tap(detail, R.id.tv_good_more);
        Activity more = ProductManageJobsTest.next();
        assertTrue(more instanceof GoodMoreActivity);
        assertTrue(AppHost.until(() -> texts(more).contains("西湖龙井 250g"), 5000));
    }

    @Test
    public void eachDetailScreenHandsTheOtherKindOnAndInvitesForFree() throws Exception {
        // Kept so that a second product can be tapped from the same storefront later.
        Activity shop = storefront();
        Activity detail = tapProduct(shop, "goProductDetail", "30103");
        // Product 30103 is sent as a regular product, but the regular detail screen finishes
        // itself and a DetailGoodsActivity2 starts in its place.
        assertTrue(AppHost.until(detail::isFinishing, 5000));
        Activity fission = ProductManageJobsTest.next();
        assertTrue(fission instanceof DetailGoodsActivity2);
        assertTrue(AppHost.until(() -> texts(fission).contains("临安山核桃 500g"), 5000));
        AppHost.tap(fission, R.id.tv_invite_zero);
        assertTrue(AppHost.until(() -> AppHost.dialog() instanceof com.cytatia.goodshop.util.ShareFissionDialog
                && AppHost.dialog().isShowing(), 5000));
        // The invite tap records an invite task for product 30103 under orgId 1001 on the server.
        assertEquals("1001", AppHost.server().store.find("inviteTasks", "activityProductId", "30103").get("orgId").getAsString());
        AppHost.tap(AppHost.dialog().findViewById(R.id.ll_pic_one));
        // The share choice starts a screen whose share_url carries the product's path.
        assertTrue(ProductManageJobsTest.next().getIntent().getStringExtra("share_url").contains("/product/30103"));

        // The reverse case: 30004 sent as a fission product is handed on to the regular detail
        // screen.
        Activity normal = tapProduct(shop, "goFissionDetail", "30004");
        assertTrue(AppHost.until(normal::isFinishing, 5000));
        Activity back = ProductManageJobsTest.next();
        assertTrue(back instanceof DetailGoodsActivity);
        assertTrue(AppHost.until(() -> texts(back).contains("野生蜂蜜 500g"), 5000));
    }
}
