/*
 * Drives the app's after-sale, shipping and address screens under Robolectric through AppHost,
 * tapping views and reading their visible texts. After each action it checks both what the screens
 * show and what the server's store now holds. Helpers here build on AppHost and on OrderJobsTest's
 * row, texts, sees and order. next keeps the started intent in the static field started, and
 * returns later hands the finished child's result back with it, so next must come before returns
 * and any later next replaces it. Each test opens a new session with AppHost.home, which resets
 * the store to its seed.
 */
package com.cytatia.goodshop;

import static com.cytatia.goodshop.OrderJobsTest.order;
import static com.cytatia.goodshop.OrderJobsTest.row;
import static com.cytatia.goodshop.OrderJobsTest.sees;
import static com.cytatia.goodshop.OrderJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.cytatia.goodshop.activity.AddAddressActivity;
import com.cytatia.goodshop.activity.AddressManageActivity;
import com.cytatia.goodshop.activity.AfterSaleOrderActivity;
import com.cytatia.goodshop.activity.AfterSaleOrderDetailActivity;
import com.cytatia.goodshop.activity.FillLogisticsNumActivity;
import com.cytatia.goodshop.activity.GoodLogisticsActivity;
import com.cytatia.goodshop.activity.LiveOrderActivity;
import com.cytatia.goodshop.activity.LogisticsListActivity;
import com.cytatia.goodshop.activity.NegotiationHistoryActivity;
import com.cytatia.goodshop.activity.PersonalPhotosListActivity;
import com.cytatia.goodshop.activity.RefundLogisticsActivity;
import com.cytatia.goodshop.activity.ReturnAddressActivity;
import com.cytatia.goodshop.activity.SearchAfterOrderActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Shipping, logistics, after-sale cases, return addresses, a live room's orders. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleJobsTest {

    @Before
    public void quiet() {
        // Stops AppHost from printing each screen and saving it as a PNG; print is static, so it
        // stays off for any later test in the same run.
        AppHost.print = false;
    }

    /**
     * Sets the text directly instead of typing keys; the view with this id must be an EditText or
     * the cast fails.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Picks a courier in the ship screen's picker. */
    static void courier(Activity ship, String name) throws InterruptedException {
        // Tapping the courier row opens the picker, which is then the latest dialog that
        // AppHost.dialog returns.
        AppHost.tap(ship, R.id.rl_express);
        Dialog picker = AppHost.dialog();
        NumberPicker np = picker.findViewById(R.id.numberPicker1);
        // The value set is the name's position in the displayed list, which matches the picker's
        // values only when its minimum is 0.
        np.setValue(java.util.Arrays.asList(np.getDisplayedValues()).indexOf(name));
        AppHost.tap(picker.findViewById(R.id.tv_success));
    }

    /**
     * Intent of the screen last started through next, kept so returns can give it back to the
     * host.
     */
    static Intent started;

    /** The screen the app asked for, started; its intent kept for the result (AppHost.next). */
    static Activity next() throws Exception {
        // peekNextStartedActivity leaves the intent queued, so AppHost.next can still take it and
        // start the screen.
        started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return AppHost.next();
    }

    /** The system hands the finished screen's result to the screen that started it. */
    static void returns(Activity child, Activity host) {
        // Robolectric matches this intent to the request code the host started it with, so started
        // must be this child's own intent.
        shadowOf(host).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** The ship screen for the first order awaiting shipment with this row text, split or whole. */
    static Activity shipScreen(Activity orders, String rowText, boolean split) throws Exception {
        // The row's action button opens a choice dialog before any screen starts.
        AppHost.tap(row(orders, rowText).findViewById(R.id.tv_set));
        // tv_2 chooses a split shipment and tv_1 a whole one, following the split flag.
        AppHost.tap(AppHost.dialog().findViewById(split ? R.id.tv_2 : R.id.tv_1));
        // Uses this class's next instead of AppHost.next so that the intent is kept for returns.
        Activity ship = next();
        assertTrue(ship instanceof FillLogisticsNumActivity);
        return ship;
    }

    /**
     * Ships part of a self-run order, then a single-item supplier order in full, checking the
     * toast, the stored shipment and state, and the list once the result comes back.
     */
    @Test
    public void shipSplitFromSelfListAndWholeFromSupplierList() throws Exception {
        Activity main = AppHost.home(StartAndSignInTest.PHONE);
        AppHost.tap(main, R.id.layout_zy_send);
        Activity orders = AppHost.next();
        Activity ship = shipScreen(orders, "总价¥238.00", true);
        // Ticks only this item, which is why the parcel's itemIds holds exactly one id.
        AppHost.tap(row(ship, "水洗牛仔裤"));
        courier(ship, "圆通速递");
        type(ship, R.id.edit, "YT1234500001");
        AppHost.tap(ship, R.id.tv_commit);
        // Polled, because the reply comes over the network; the ship screen finishes only after a
        // successful reply.
        assertTrue(AppHost.until(ship::isFinishing, 5000));
        assertEquals("部分发货成功", AppHost.toast());
        JsonObject o = order(50005);
        assertEquals(10, o.get("state").getAsInt());
        JsonObject parcel = o.getAsJsonArray("shipments").get(0).getAsJsonObject();
        assertEquals("YT1234500001", parcel.get("courierNo").getAsString());
        // toString gives the array's JSON text, so this expects exactly one item id and no other.
        assertEquals("[60052]", parcel.get("itemIds").toString());
        // Only after the result reaches the list does it show one order left in the pending count.
        returns(ship, orders);
        sees(orders, "待发货/1");

        // a single-item supplier order ships whole; the list reloads without it
        AppHost.tap(orders, R.id.btn_img);
        AppHost.tap(main, R.id.ll_g_1);
        orders = AppHost.next();
        // This order opens the ship screen at once, with no split dialog, so next follows the tap
        // directly.
        AppHost.tap(row(orders, "总价¥398.00").findViewById(R.id.tv_set));
        ship = next();
        courier(ship, "顺丰速运");
        type(ship, R.id.edit, "SF9876543210");
        AppHost.tap(ship, R.id.tv_commit);
        assertTrue(AppHost.until(ship::isFinishing, 5000));
        assertEquals("发货成功", AppHost.toast());
        assertEquals(5, order(50025).get("state").getAsInt());
        returns(ship, orders);
        // An effectively final copy for the lambda below, since orders was reassigned above.
        Activity list = orders;
        // Polled, because the list reloads with a request of its own after the result.
        assertTrue(AppHost.until(() -> !texts(list).contains("总价¥398.00"), 5000));
    }

    /** An order with an after-sale case ships from the search (request 666); the search reloads. */
    @Test
    public void shipFromTheSearchReloadsIt() throws Exception {
        Activity main = AppHost.home(StartAndSignInTest.PHONE);
        // Puts a case for order 50002 straight into the store before any screen loads, so the
        // search shows that order with its case.
        AppHost.server().store.list("afterSales").add(com.google.gson.JsonParser.parseString("{\"afterSaleId\": 70009, \"orderId\": 50002}"));
        AppHost.tap(main, R.id.layout_zy_send);
        AppHost.tap(AppHost.next(), R.id.iv_search);
        Activity search = AppHost.next();
        type(search, R.id.search_tv, "龙井");
        AppHost.tap(search, R.id.tv_search);
        AppHost.tap(row(search, "总价¥168.00").findViewById(R.id.tv_set));
        Activity ship = next();
        AppHost.tap(row(ship, "西湖龙井 250g"));
        courier(ship, "顺丰速运");
        type(ship, R.id.edit, "SF5550001111");
        AppHost.tap(ship, R.id.tv_commit);
        assertTrue(AppHost.until(ship::isFinishing, 5000));
        assertEquals(5, order(50002).get("state").getAsInt());
        returns(ship, search);
        // After the result the search runs again and the row shows the new status instead of the
        // pending one.
        sees(search, "待收货");
        assertFalse(texts(search).contains("待发货"));
    }

    /** Without a courier, a number or a ticked item the ship button sends nothing. */
    @Test
    public void shipNeedsCourierNumberAndItems() throws Exception {
        Activity main = AppHost.home(StartAndSignInTest.PHONE);
        AppHost.tap(main, R.id.layout_zy_send);
        Activity ship = shipScreen(AppHost.next(), "总价¥238.00", true);
        // Finds the item row without tapping it, so no item is ticked on any of the three tries
        // below.
        row(ship, "水洗牛仔裤");
        // Each commit follows one more filled field: none, then the courier, then the courier and
        // the number.
        AppHost.tap(ship, R.id.tv_commit);
        courier(ship, "中通快递");
        AppHost.tap(ship, R.id.tv_commit);
        type(ship, R.id.edit, "ZT100");
        AppHost.tap(ship, R.id.tv_commit);
        // Gives any request that was sent time to arrive before checking that nothing changed.
        AppHost.settle(500);
        assertFalse(ship.isFinishing());
        // The order is untouched: no shipments key and the seed's state 3.
        assertFalse(order(50005).has("shipments"));
        assertEquals(3, order(50005).get("state").getAsInt());
    }

    @Test
    public void trackParcelsOfASplitOrderAndOneParcel() throws Exception {
        Activity main = AppHost.home(StartAndSignInTest.PHONE);
        AppHost.tap(main, R.id.iv_zy_more);
        Activity orders = AppHost.next();
        // On this shipped order the action button opens the parcel list.
        AppHost.tap(row(orders, "总价¥356.00").findViewById(R.id.tv_handle));
        Activity parcels = AppHost.next();
        assertTrue(parcels instanceof LogisticsListActivity);
        sees(parcels, "2个包裹已发出");
        String shown = texts(parcels);
        assertTrue(shown, shown.contains("已签收") && shown.contains("运输中") && shown.contains("【上海市】快件已到达 上海浦东转运中心"));
        AppHost.tap(row(parcels, "ZT7700000001").findViewById(R.id.ll1));
        Activity trace = AppHost.next();
        assertTrue(trace instanceof GoodLogisticsActivity);
        sees(trace, "物流公司：中通快递");
        shown = texts(trace);
        // The trace lists its newest event first, so the later event's text comes earlier.
        assertTrue(shown, shown.indexOf("上海浦东转运中心") < shown.indexOf("中通快递 已揽收"));

        // a pull whose refresh the server refuses still ends, so the next pull can refresh
        // (the drag is not played: the frame starts its refresh as a pull past its threshold does)
        AppHost.server().store.list("orders").remove(order(50007));
        in.srain.cube.views.ptr.PtrFrameLayout ptr = parcels.findViewById(R.id.ptr_main);
        // Both the status field and performRefresh are private to the frame, reached through
        // Robolectric's ReflectionHelpers.
        org.robolectric.util.ReflectionHelpers.setField(ptr, "mStatus", in.srain.cube.views.ptr.PtrFrameLayout.PTR_STATUS_LOADING);
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(ptr, "performRefresh");
        assertTrue(AppHost.until(() -> "订单不存在".equals(AppHost.toast()), 5000));
        // Moves the looper clock a second on so the frame's delayed work runs before the check.
        AppHost.later(java.time.Duration.ofSeconds(1));
        assertFalse(ptr.isRefreshing());
    }

    @Test
    public void afterSaleCaseDetailHistoryParcelAndAddress() throws Exception {
        Activity main = AppHost.home(StartAndSignInTest.PHONE);
        AppHost.tap(main, R.id.layout_after_receive);
        Activity cases = AppHost.next();
        assertTrue(cases instanceof AfterSaleOrderActivity);
        AppHost.tap(row(cases, "退货退款处理中 平台审核中"));
        Activity detail = AppHost.next();
        assertTrue(detail instanceof AfterSaleOrderDetailActivity);
        // texts puts one text per line, so status and time must be two consecutive visible texts.
        sees(detail, "待平台处理\n2026-12-21 10:00:00");
        assertTrue(texts(detail).contains("少发一件"));
        AppHost.tap(detail, R.id.negotiation_history);
        Activity history = AppHost.next();
        assertTrue(history instanceof NegotiationHistoryActivity);
        sees(history, "平台已同意退货");
        AppHost.tap(history.findViewById(R.id.iv_shop));
        assertTrue(AppHost.next() instanceof PersonalPhotosListActivity);
        // The detail screen is still there, since nothing finished it while the other screens were
        // started.
        AppHost.tap(detail, R.id.rt_view_logistics);
        Activity parcel = AppHost.next();
        assertTrue(parcel instanceof RefundLogisticsActivity);
        sees(parcel, "物流单号：SF7000100001");
        shown(parcel, "杭州西湖营业点", "顺丰速运 已收取快件");
        AppHost.tap(detail, R.id.return_goods);
        Activity address = AppHost.next();
        assertTrue(address instanceof ReturnAddressActivity);
        sees(address, "浙江省 杭州市 西湖区 文一西路500号 好店仓库");
    }

    /** The texts show, the first above the second. */
    static void shown(Activity a, String first, String second) {
        // contains rules out first being missing; if second is missing its index is -1 and the
        // check fails as well.
        String t = texts(a);
        assertTrue(t, t.contains(first) && t.indexOf(first) < t.indexOf(second));
    }

    @Test
    public void searchAndDeleteClosedCase() throws Exception {
        Activity main = AppHost.home(StartAndSignInTest.PHONE);
        AppHost.tap(main, R.id.ll_g_5);
        Activity cases = AppHost.next();
        AppHost.tap(row(cases, "退款关闭 退款已关闭").findViewById(R.id.tv_delete_record));
        // The row and the stored record are polled separately, because the list may update apart
        // from the store.
        assertTrue(AppHost.until(() -> !texts(cases).contains("退款关闭 退款已关闭"), 5000));
        standin.Store store = AppHost.server().store;
        assertTrue(AppHost.until(() -> store.find("afterSales", "afterSaleId", "70006") == null, 5000));

        AppHost.tap(cases, R.id.iv_search);
        Activity search = AppHost.next();
        assertTrue(search instanceof SearchAfterOrderActivity);
        type(search, R.id.search_tv, "围巾");
        AppHost.tap(search, R.id.tv_search);
        sees(search, "共1条搜索结果");
        // Shop, case type and goods must be consecutive texts of one row.
        assertTrue(texts(search).contains("西湖好物\n退款\n丝绸围巾"));
    }

    /** Picks a region in the address screen's picker. */
    static void region(Activity add, String... names) throws InterruptedException {
        // Taps each name in turn, from province down, then confirms.
        AppHost.tap(add, R.id.re_address);
        Dialog picker = AppHost.dialog();
        // The picker's lists live in the dialog's own window, so rows are searched from its decor
        // view and not the activity's.
        for (String name : names) AppHost.tap(rowIn(picker.getWindow().getDecorView(), name));
        AppHost.tap(picker.findViewById(R.id.tv_success));
    }

    static View rowIn(View root, String text) throws InterruptedException {
        // Waits up to 3 s, because a level's list may fill only after the previous tap; the result
        // of until is not checked here.
        AppHost.until(() -> OrderJobsTest.find(root, text) != null, 3000);
        View v = OrderJobsTest.find(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    static int addresses() throws Exception {
        return AppHost.server().store.list("returnAddresses").size();
    }

    @Test
    public void addEditDefaultAndDeleteReturnAddresses() throws Exception {
        Activity main = AppHost.home(StartAndSignInTest.PHONE);
        standin.Store store = AppHost.server().store;
        AppHost.tap(row(main, "退货地址管理"));
        Activity list = AppHost.next();
        assertTrue(list instanceof AddressManageActivity);
        sees(list, "浙江省 杭州市 余杭区 仓前街道科创园2号");
        AppHost.tap(list, R.id.tv_add_address);
        Activity add = AppHost.next();
        assertTrue(add instanceof AddAddressActivity);
        type(add, R.id.et_name, "孙七");
        type(add, R.id.et_num, "13600001234");
        region(add, "广东省", "深圳市", "南山区");
        region(add, "江苏省", "南京市"); // no district marked: the picker closes, the region stays
        type(add, R.id.et_address_str, "科技园路8号");
        AppHost.tap(add, R.id.tv_add_address);
        assertTrue(AppHost.until(add::isFinishing, 5000));
        assertEquals("保存成功", AppHost.toast());
        ((AddressManageActivity) list).onResume();
        sees(list, "广东省 深圳市 南山区 科技园路8号");
        JsonObject saved = store.find("returnAddresses", "name", "孙七");
        assertEquals(440305, saved.get("districtId").getAsInt());

        AppHost.tap(row(list, "仓前街道科创园2号").findViewById(R.id.tv_address_edit));
        Activity edit = AppHost.next();
        sees(edit, "编辑地址");
        type(edit, R.id.et_address_str, "仓前街道科创园3号");
        AppHost.tap(edit, R.id.tv_add_address);
        assertTrue(AppHost.until(edit::isFinishing, 5000));
        assertEquals("仓前街道科创园3号", store.find("returnAddresses", "id", "90002").get("address").getAsString());
        ((AddressManageActivity) list).onResume();
        AppHost.tap(row(list, "仓前街道科创园3号").findViewById(R.id.iv_product_choose));
        // Ticking 90002 makes it the default and takes the mark off 90001.
        assertTrue(AppHost.until(() -> store.find("returnAddresses", "id", "90002").get("isDefault").getAsInt() == 1, 5000));
        assertEquals(0, store.find("returnAddresses", "id", "90001").get("isDefault").getAsInt());
        AppHost.tap(row(list, "仓前街道科创园3号").findViewById(R.id.iv_product_choose)); // clears the default
        // A second tick clears the mark, and 90001 does not take it back, so no address is the
        // default.
        assertTrue(AppHost.until(() -> store.find("returnAddresses", "id", "90002").get("isDefault").getAsInt() == 0, 5000));
        assertEquals(0, store.find("returnAddresses", "id", "90001").get("isDefault").getAsInt());
        AppHost.tap(row(list, "文一西路500号").findViewById(R.id.tv_address_delete));
        assertTrue(AppHost.until(() -> !texts(list).contains("文一西路500号"), 5000));
        // The row and the stored record are polled separately.
        assertTrue(AppHost.until(() -> store.find("returnAddresses", "id", "90001") == null, 5000));
    }

    /** Each empty field shows its message, in the code's order; the 21st address is refused. */
    @Test
    public void addressChecksAndLimit() throws Exception {
        Activity main = AppHost.home(StartAndSignInTest.PHONE);
        AppHost.tap(row(main, "退货地址管理"));
        Activity list = AppHost.next();
        AppHost.tap(list, R.id.tv_add_address);
        Activity add = AppHost.next();
        AppHost.tap(add, R.id.tv_add_address);
        assertEquals("请填写收货人姓名", AppHost.toast());
        type(add, R.id.et_name, "孙七");
        AppHost.tap(add, R.id.tv_add_address);
        assertEquals("请输入手机号", AppHost.toast());
        type(add, R.id.et_num, "13600001234");
        AppHost.tap(add, R.id.tv_add_address);
        assertEquals("请选择所属区域", AppHost.toast());
        region(add, "江苏省", "南京市", "鼓楼区");
        AppHost.tap(add, R.id.tv_add_address);
        assertEquals("请填写详细地址", AppHost.toast());
        // None of the refused saves reached the store: still the seed's two addresses.
        assertEquals(2, addresses());
        add.finish();

        JsonObject one = AppHost.server().store.find("returnAddresses", "id", "90002");
        // 18 copies plus the 2 seeded addresses make 20.
        for (int i = 0; i < 18; i++) {
            JsonObject copy = one.deepCopy();
            // A distinct id for each copy, so finds by id still match one record.
            copy.addProperty("id", 91000 + i);
            AppHost.server().store.list("returnAddresses").add(copy);
        }
        ((AddressManageActivity) list).onResume();
        // Waits until the list holds at least 20 rows before trying to add.
        AppHost.until(() -> ((RecyclerView) list.findViewById(R.id.lrv)).getAdapter().getItemCount() >= 20, 5000);
        AppHost.tap(list, R.id.tv_add_address);
        assertEquals("最多可创建20个退货地址", AppHost.toast());
        // Drains every queued start, checking none opens the add screen; an intent without a
        // component passes.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertTrue(i.getComponent() == null || !i.getComponent().getClassName().endsWith("AddAddressActivity"));
        }
    }

    @Test
    public void liveRoomPaidOrdersAndRefresh() throws Exception {
        AppHost.home(StartAndSignInTest.PHONE);
        // Started straight from an intent, with liveId choosing the room.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveOrderActivity.class).putExtra("liveId", "66");
        Activity live = AppHost.show(intent);
        sees(live, "共2条订单");
        // One row's texts in order: buyer, pay time, goods, amount, count.
        assertTrue(texts(live).contains("木木\n2026-12-10 20:02:00\n西湖龙井 250g\n¥336.00\nx2"));
        // Copies the stored order at index 3; deepCopy keeps the edits below off the original
        // record.
        JsonObject paid = AppHost.server().store.list("liveOrders").get(3).getAsJsonObject().deepCopy();
        paid.addProperty("userName", "新客");
        paid.addProperty("payTime", "2026-12-10 21:00:00");
        AppHost.server().store.list("liveOrders").add(paid);
        AppHost.tap(live, R.id.tv_refresh);
        // The count grows by one only after the refresh tap reloads from the store.
        sees(live, "共3条订单");
        assertTrue(texts(live).contains("新客"));
    }
}
