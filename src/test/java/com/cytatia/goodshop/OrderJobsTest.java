/*
 * Opens the home screen of a signed-in user and goes through three order lists: self-operated,
 * distributor and supplier. It checks status counts, totals, rows, detail screens, search and its
 * saved history, cancel and delete, and a list restored after its process was killed. Rows are
 * found by text: row() polls find() for a visible TextView inside the window's width, scrolling
 * shown lists by half their height between tries. It then climbs to the view whose parent is the
 * outermost RecyclerView. Server state is read and changed through the store's orders collection,
 * so a test can alter an order between a tap and its confirm.
 */
package com.cytatia.goodshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cytatia.goodshop.activity.DetailDistributorOrderActivity;
import com.cytatia.goodshop.activity.DetailProviderOrderActivity;
import com.cytatia.goodshop.activity.DetailSelfOrderActivity;
import com.cytatia.goodshop.activity.DistributorActivity;
import com.cytatia.goodshop.activity.ProviderOrderActivity;
import com.cytatia.goodshop.activity.SearchCostOrderActivity;
import com.cytatia.goodshop.activity.SearchProviderOrderActivity;
import com.cytatia.goodshop.activity.SearchSelfOrderActivity;
import com.cytatia.goodshop.activity.SelfOrderActivity;
import com.cytatia.goodshop.util.SPUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Self-operated, distributor and supplier orders, from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    @Before
    public void quiet() {
        AppHost.print = false;
    }

    static String texts(Activity a) {
        return AppHost.texts(a.getWindow().getDecorView());
    }

    /** Waits until the screen shows the text. */
    static void sees(Activity a, String text) throws InterruptedException {
        // On failure, the message carries the whole screen text.
        assertTrue(text + " not in:\n" + texts(a), AppHost.until(() -> texts(a).contains(text), 5000));
    }

    /** The on-screen text view holding the text, or null. */
    static TextView find(View v, String text) {
        // Checked before recursion, so a hidden or gone view hides its whole subtree from the
        // search.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            // A match must start within the window's width; views laid out beyond its left or
            // right edge, such as pages not on show, don't count.
            int[] at = new int[2];
            v.getLocationOnScreen(at);
            if (at[0] >= 0 && at[0] < v.getRootView().getWidth()) return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The list row (an outer list's child) that shows the text on screen, scrolling down to it. */
    static View row(Activity a, String text) throws InterruptedException {
        View root = a.getWindow().getDecorView();
        View v = null;
        // At most 12 tries: the first waits up to 3000 ms, and each later try scrolls once and
        // waits up to 300 ms. That is 11 scrolls and about 6300 ms at worst.
        for (int i = 0; i < 12 && v == null; i++) {
            if (i > 0) scroll(root);
            // The wait's result is ignored; the find on the next line decides.
            AppHost.until(() -> find(root, text) != null, i == 0 ? 3000 : 300);
            v = find(root, text);
        }
        assertTrue(text + " not in:\n" + texts(a), v != null);
        View row = null;
        // Climbs to the root and keeps the last view whose parent is a RecyclerView. A text in a
        // nested list's row yields the outer list's row, and a text outside any list yields null.
        for (; v.getParent() instanceof View; v = (View) v.getParent()) if (v.getParent() instanceof RecyclerView) row = v;
        return row;
    }

    /** Scrolls the shown lists down a screen, as a user's swipe does; false when the list ended. */
    static boolean scroll(View v) {
        boolean moved = false;
        // Scrolls the first shown, scrollable list in each branch by half its height and doesn't
        // descend into it.
        if (v instanceof RecyclerView && v.isShown() && v.canScrollVertically(1)) {
            v.scrollBy(0, v.getHeight() / 2);
            return true;
        }
        if (v instanceof ViewGroup) {
            // The OR keeps visiting every child, so every shown list in the tree moves on one
            // call.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) moved |= scroll(((ViewGroup) v).getChildAt(i));
        }
        return moved;
    }

    static JsonObject order(long id) throws Exception {
        // Looked up by orderId as text; a deleted order gives null, as the delete check relies on.
        return AppHost.server().store.find("orders", "orderId", String.valueOf(id));
    }

    /** Taps the confirm button of the dialog on top. */
    static void confirm() throws InterruptedException {
        AppHost.tap(AppHost.dialog().findViewById(R.id.btn_right));
    }

    static void search(Activity a, String words) throws InterruptedException {
        ((EditText) a.findViewById(R.id.search_tv)).setText(words);
        AppHost.tap(a, R.id.tv_search);
    }

    @Test
    public void selfOrdersByStatusAndDetail() throws Exception {
        Activity main = AppHost.home(StartAndSignInTest.PHONE);
        AppHost.tap(main, R.id.layout_zy_send);
        Activity orders = AppHost.next();
        assertTrue(orders instanceof SelfOrderActivity);
        sees(orders, "待发货/2");
        sees(orders, "有1件商品已超过发货日期");
        // AppHost.texts joins each value and its label with newlines, so 45.50 and 88.00 are
        // matched in screen order.
        assertTrue(texts(orders).contains("45.50\n已到账收益(元)\n88.00\n即将到账(元)"));
        AppHost.tap(row(orders, "总价¥238.00,运费:10.00元,共2件"));
        Activity detail = AppHost.next();
        assertTrue(detail instanceof DetailSelfOrderActivity);
        sees(detail, "浙江省 杭州市 西湖区文三路100号");
        String shown = texts(detail);
        assertTrue(shown, shown.contains("李雷") && shown.contains("待发货") && shown.contains("请用纸箱包装")
                && shown.contains("纯棉T恤") && shown.contains("¥248.00"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_logistics_btn1).getVisibility());
        RecyclerView goods = detail.findViewById(R.id.recycler_view); // 2 rows, more than fit below the header
        assertTrue(AppHost.until(() -> goods.getChildCount() == 2 && goods.getAdapter().getItemCount() == 2, 3000));
    }

    @Test
    public void searchSelfOrdersKeepsTheTerm() throws Exception {
        Activity main = AppHost.home(StartAndSignInTest.PHONE);
        AppHost.tap(main, R.id.iv_zy_more);
        Activity orders = AppHost.next();
        AppHost.tap(orders, R.id.iv_search);
        Activity search = AppHost.next();
        assertTrue(search instanceof SearchSelfOrderActivity);
        search(search, "牛仔裤");
        row(search, "总价¥238.00,运费:10.00元,共2件");
        // The search term is saved in preferences under newSearchHistory.
        assertEquals("牛仔裤", SPUtil.getString("newSearchHistory"));
        assertFalse(texts(search).contains("藕粉"));
    }

    /** An empty term and a term without match show the code's messages; a later match shows rows again. */
    @Test
    public void searchChecks() throws Exception {
        Activity main = AppHost.home(StartAndSignInTest.PHONE);
        AppHost.tap(main, R.id.iv_zy_more);
        AppHost.tap(AppHost.next(), R.id.iv_search);
        Activity search = AppHost.next();
        search(search, "");
        // An empty term gets the toast at once and isn't saved to the history.
        assertEquals("搜索内容不能为空!", AppHost.toast());
        search(search, "毛衣");
        sees(search, "没有搜索到相关订单");
        search(search, "藕粉");
        row(search, "总价¥39.90,运费:包邮,共1件");
        assertFalse(texts(search).contains("没有搜索到相关订单"));
        search(search, "粉"); // a term that ends an earlier one leaves that one whole
        // Newest first, comma-separated: 毛衣, then 藕粉, then 粉 give "粉,藕粉,毛衣".
        assertEquals("粉,藕粉,毛衣", SPUtil.getString("newSearchHistory"));
    }

    @Test
    public void cancelUnpaidInListDeleteClosedInDetail() throws Exception {
        Activity main = AppHost.home(StartAndSignInTest.PHONE);
        AppHost.tap(main, R.id.layout_zy_topay);
        Activity orders = AppHost.next();
        sees(orders, "待支付/1");
        AppHost.tap(row(orders, "总价¥39.90,运费:包邮,共1件").findViewById(R.id.tv_handle));
        confirm();
        assertTrue(AppHost.until(() -> "取消成功".equals(AppHost.toast()), 5000));
        sees(orders, "待支付/0");
        // The cancel is checked on the server too, not only by the toast.
        assertEquals(9, order(50001).get("state").getAsInt());
        // orders is reassigned below, and a lambda needs an effectively final copy.
        final Activity list = orders;
        assertTrue(AppHost.until(() -> find(list.getWindow().getDecorView(), "总价¥39.90") == null, 5000));

        // Back to home, then iv_zy_more reopens the full list, where the closed order is shown.
        AppHost.tap(orders, R.id.btn_img);
        AppHost.tap(main, R.id.iv_zy_more);
        orders = AppHost.next();
        AppHost.tap(row(orders, "总价¥49.00,运费:包邮,共1件"));
        Activity detail = AppHost.next();
        sees(detail, "已关闭");
        AppHost.tap(detail, R.id.tv_logistics_btn);
        confirm();
        assertTrue(AppHost.until(detail::isFinishing, 5000));
        assertEquals("删除成功", AppHost.toast());
        assertNull(order(50006));
    }

    /** A cancel the server refuses (the buyer paid meanwhile) shows the server's message. */
    @Test
    public void cancelRefusedShowsServerMessage() throws Exception {
        Activity main = AppHost.home(StartAndSignInTest.PHONE);
        AppHost.tap(main, R.id.layout_wfx_1);
        Activity orders = AppHost.next();
        AppHost.tap(row(orders, "补水面膜 10片").findViewById(R.id.tv_handle));
        // The server's copy changes after the confirm dialog opened and before it is confirmed, so
        // the cancel reaches an order already in state 3.
        order(50015).addProperty("state", 3);
        confirm();
        assertTrue(AppHost.until(() -> "订单已支付或已关闭，不能取消".equals(AppHost.toast()), 5000));
        assertEquals(3, order(50015).get("state").getAsInt());
    }

    @Test
    public void distributorOrdersBrowseAndSearch() throws Exception {
        Activity main = AppHost.home(StartAndSignInTest.PHONE);
        AppHost.tap(main, R.id.layout_wfx_1);
        Activity orders = AppHost.next();
        assertTrue(orders instanceof DistributorActivity);
        sees(orders, "待支付/2");
        // 7 orders and 60.00 commission, as value-then-label lines.
        assertTrue(texts(orders), texts(orders).contains("7\n下单数\n60.00\n佣金(元)"));
        AppHost.tap(row(orders, "补水面膜 10片"));
        Activity detail = AppHost.next();
        assertTrue(detail instanceof DetailDistributorOrderActivity);
        sees(detail, "广州美妆");
        assertTrue(texts(detail).contains("补水面膜 10片"));
        assertTrue(texts(detail), texts(detail).contains("预估收益\n¥9.00")); // the commission
        // Closed so the next started screen comes from the list's search tap.
        detail.finish();

        AppHost.tap(orders, R.id.iv_search);
        Activity search = AppHost.next();
        assertTrue(search instanceof SearchCostOrderActivity);
        search(search, "大米");
        row(search, "总价¥118.00");
        assertFalse(texts(search).contains("面膜"));
    }

    @Test
    public void supplierOrdersBrowseAndSearch() throws Exception {
        Activity main = AppHost.home(StartAndSignInTest.PHONE);
        AppHost.tap(main, R.id.ll_g_1);
        Activity orders = AppHost.next();
        assertTrue(orders instanceof ProviderOrderActivity);
        sees(orders, "待发货/2");
        sees(orders, "有1件商品已超过发货日期");
        // the sum of the five orders' 预估收入: 165.00 + 127.00 + 78.80 + 195.00 + 390.00
        assertTrue(texts(orders), texts(orders).contains("5\n下单数\n955.80\n收益(元)"));
        View row = row(orders, "南京小铺");
        // The row shows the 8.00 rebate and the 390.00 income before its 发货 button.
        assertTrue(AppHost.texts(row).contains("积分返现\n¥\n8.00\n390.00\n发货"));
        AppHost.tap(row);
        Activity detail = AppHost.next();
        assertTrue(detail instanceof DetailProviderOrderActivity);
        sees(detail, "南京小铺");
        assertTrue(texts(detail), texts(detail).contains("预估收入\n¥390.00")); // 2 × 199.00 less 8.00, as the item row
        detail.finish();

        AppHost.tap(orders, R.id.iv_search);
        Activity search = AppHost.next();
        assertTrue(search instanceof SearchProviderOrderActivity);
        search(search, "耳机");
        row(search, "总价¥199.00");
        assertFalse(texts(search).contains("丝绸围巾"));

        // the system brings the orders back after its process was killed: the screen and its tabs open again
        sees(AppHost.restored(orders), "西湖好物");
    }
}
