/*
 * Robolectric tests for the live-room product screens: adding distribution and self-operated
 * products, searching, reordering and removing. Each result is checked both on screen and in the
 * server's liveRoomProducts records. The static helpers find views by visible text and climb to
 * the clickable row, so taps land where a user's finger would. roomDetail opens a named room from
 * the home screen and is the starting point of every test. The tall screen qualifier gives lists
 * room to lay out many rows, because a RecyclerView only has views for rows it has laid out and
 * find can only see those.
 */
package com.cytatia.goodshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Adding products to a live room, and reordering or removing a room's products. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class RoomProductJobsTest {

    @Before
    public void quiet() {
        AppHost.print = false;
    }

    /** The first visible view under root whose text holds the text, or null. */
    static TextView find(View root, String text) {
        // A hidden or gone view is skipped along with its whole subtree, so text in an unselected
        // tab or a collapsed section is never matched.
        if (root.getVisibility() != View.VISIBLE) return null;
        // Matching is by contains, so Buttons and EditTexts match too (they are TextViews), and a
        // short text can match a longer label. The walk is depth-first in child order and returns
        // the first hit.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Waits until the screen shows the text. */
    static void sees(Activity a, String text) throws InterruptedException {
        // On failure the message lists every text on screen, showing what was there instead.
        assertTrue(a.getClass().getSimpleName() + " shows " + text + ":\n" + AppHost.texts(root(a)),
                AppHost.until(() -> find(root(a), text) != null, 5000));
    }

    /** Taps the list row (or tile) that shows the text, as a user does. */
    static void tapText(View root, String text) throws InterruptedException {
        View v = find(root, text);
        assertTrue("shows " + text + ":\n" + AppHost.texts(root), v != null);
        while (!v.hasOnClickListeners() && !v.isClickable()) v = (View) v.getParent();
        AppHost.tap(v);
    }

    /** The list row that shows the text. */
    static View row(Activity a, String text) {
        View v = find(root(a), text);
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Brings a screen back to the front, as when the one on top of it closes. */
    static void back(Activity a) {
        // Pausing and then resuming runs the screen's onResume again; the detail checks that
        // follow rely on it showing the changes made on the screen that just closed.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
    }

    /** A view of the dialog on top, once a dialog holding it shows. */
    static View dialogView(int id) throws InterruptedException {
        // A tap can show its dialog later, and an earlier dialog may still be the top one. So this
        // waits for a showing dialog that actually holds this id.
        assertTrue(AppHost.until(() -> AppHost.dialog() != null && AppHost.dialog().isShowing()
                && AppHost.dialog().findViewById(id) != null, 5000));
        return AppHost.dialog().findViewById(id);
    }

    /** The product ids a room holds, in the server's order. */
    static List<String> roomGoods(int liveId) throws Exception {
        List<String> ids = new ArrayList<>();
        List<com.google.gson.JsonObject> links = new ArrayList<>();
        for (JsonElement e : AppHost.server().store.list("liveRoomProducts")) {
            if (e.getAsJsonObject().get("liveId").getAsInt() == liveId) links.add(e.getAsJsonObject());
        }
        // Links are ordered by their sort field, so the list follows the room's stored order
        // rather than the store's insertion order.
        links.sort((x, y) -> x.get("sort").getAsInt() - y.get("sort").getAsInt());
        for (com.google.gson.JsonObject l : links) ids.add(l.get("productId").getAsString());
        return ids;
    }

    /** Home → 直播专卖 → my live rooms → the room's detail. */
    static Activity roomDetail(String room) throws Exception {
        // Signs in with a fixed account whose rooms include every room the tests name.
        Activity main = AppHost.home("13800138012");
        sees(main, "直播专卖");
        tapText(root(main), "直播专卖");
        Activity rooms = AppHost.next();
        sees(rooms, room);
        // The row's own detail link is tapped rather than the row. The room's detail screen counts
        // as ready once 直播间ID shows.
        AppHost.tap(row(rooms, room).findViewById(R.id.tv_live_room_detail));
        Activity detail = AppHost.next();
        sees(detail, "直播间ID");
        return detail;
    }

    @Test
    public void addDistributionProductsToARoom() throws Exception {
        Activity detail = roomDetail("秋冬好物专场");
        AppHost.tap(detail, R.id.tv_add_product);
        // tv_video in the add-product dialog opens the distribution product list; tv_live, in the
        // next test, opens the self-operated one.
        AppHost.tap(dialogView(R.id.tv_video));
        Activity add = AppHost.next();
        sees(add, "东北五常大米");
        // 赣南脐橙 is an expired product, so tapping it selects nothing and only shows the toast.
        tapText(root(add), "赣南脐橙");
        assertEquals("失效商品不可添加", AppHost.toast());
        // in all products, the profit sort's first page comes back sorted
        AppHost.tap(add, R.id.layout_sort_2);
        android.support.v7.widget.RecyclerView list = add.findViewById(R.id.lrv);
        // Waits for the first row to become the expected top product, because the sorted page
        // replaces the list only after it loads.
        assertTrue(AppHost.until(() -> list.getChildAt(0) != null && find(list.getChildAt(0), "阳澄湖大闸蟹礼盒") != null, 5000));
        tapText(root(add), "美妆个护");
        // Choosing a category replaces the list, so the rice from all products has to disappear
        // before the face products are tapped.
        assertTrue(AppHost.until(() -> find(root(add), "东北五常大米") == null, 5000));
        tapText(root(add), "玻尿酸补水面膜");
        tapText(root(add), "氨基酸洁面乳");
        // Each tap on a product toggles its selection, so two taps give the count 已选 2.
        assertTrue(AppHost.texts(root(add)).contains("已选 2"));
        AppHost.tap(add, R.id.tv_sure_product);
        assertTrue(AppHost.until(add::isFinishing, 5000));
        // The two products are linked to room 55 in the order they were tapped.
        assertEquals(List.of("31004", "31005"), roomGoods(55));
        back(detail);
        sees(detail, "玻尿酸补水面膜");
        sees(detail, "氨基酸洁面乳");
    }

    @Test
    public void searchSelfOperatedProductsAndAddFromTheResults() throws Exception {
        Activity detail = roomDetail("秋冬好物专场");
        AppHost.tap(detail, R.id.tv_add_product);
        AppHost.tap(dialogView(R.id.tv_live));
        Activity self = AppHost.next();
        sees(self, "九曲红梅红茶");
        AppHost.tap(self, R.id.search_tv);
        Activity search = AppHost.next();
        AppHost.tap(search, R.id.tv_search);
        // An empty query is refused before any search runs.
        assertEquals("搜索内容不能为空!", AppHost.toast());
        ((EditText) search.findViewById(R.id.search_tv)).setText("咖啡");
        AppHost.tap(search, R.id.tv_search);
        sees(search, "搜索结果：共0件");
        // ll_none is the view shown when a search finds nothing.
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_none).getVisibility());
        ((EditText) search.findViewById(R.id.search_tv)).setText("龙井");
        AppHost.tap(search, R.id.tv_search);
        sees(search, "西湖龙井 250g");
        // The results replace the screen's list, so a product from the full list no longer shows.
        assertTrue(find(root(search), "九曲红梅红茶") == null);
        tapText(root(search), "西湖龙井 250g");
        AppHost.tap(search, R.id.tv_sure_product);
        assertTrue(AppHost.until(search::isFinishing, 5000));
        assertEquals("添加成功", AppHost.toast());
        assertEquals(List.of("31101"), roomGoods(55));
        // History keeps non-empty queries newest first, joined by commas: searching 咖啡 and then 龙井
        // gives 龙井,咖啡, and the refused empty query adds nothing.
        assertEquals("龙井,咖啡", com.cytatia.goodshop.util.SPUtil.getString("newSearchHistory"));
    }

    @Test
    public void reorderARoomsProducts() throws Exception {
        Activity detail = roomDetail("龙井新茶直播");
        sees(detail, "新疆阿克苏苹果");
        AppHost.tap(detail, R.id.tv_product_sort);
        Activity sort = AppHost.next();
        sees(sort, "新疆阿克苏苹果");
        AppHost.tap(sort, R.id.tv_cancel);
        // Checked without waiting, because leaving an unchanged order finishes the screen at once.
        assertTrue("unchanged: leaves without asking", sort.isFinishing());
        AppHost.tap(detail, R.id.tv_product_sort);
        Activity sort2 = AppHost.next();
        sees(sort2, "新疆阿克苏苹果");
        // a drag first moves it up a row (the drag's steps reach the adapter as the touch helper hands them on)
        ((com.cytatia.goodshop.view.recyclerviewHelper.RecyclerViewAdapter) ((android.support.v7.widget.RecyclerView) sort2.findViewById(R.id.main_recyclerView)).getAdapter()).onItemMove(2, 1);
        // iv_topping moves the row to the top. After the earlier move from position 2 to 1, the
        // apple product ends first and the others keep their order: 31003, 31001, 31002.
        AppHost.tap(row(sort2, "新疆阿克苏苹果").findViewById(R.id.iv_topping));
        AppHost.settle(400);
        // changed: back and cancel ask first; 取消 stays
        sort2.onBackPressed();
        assertTrue(AppHost.texts(dialogView(R.id.tv_msg)).startsWith("返回后，排序将不会保存"));
        // btn_left dismisses the warning and keeps the screen, so both ways out are checked
        // against the same dialog.
        AppHost.tap(AppHost.dialog().findViewById(R.id.btn_left));
        AppHost.tap(sort2, R.id.tv_cancel);
        assertTrue(AppHost.texts(dialogView(R.id.tv_msg)).startsWith("返回后，排序将不会保存"));
        AppHost.tap(AppHost.dialog().findViewById(R.id.btn_left));
        assertTrue(!sort2.isFinishing());
        // tv_sure saves the new order on the server and closes the screen.
        AppHost.tap(sort2, R.id.tv_sure);
        assertTrue(AppHost.until(sort2::isFinishing, 5000));
        assertEquals("操作成功", AppHost.toast());
        assertEquals(List.of("31003", "31001", "31002"), roomGoods(56));
        back(detail);
        // The detail list must show the apple before the rice, compared by where each label first
        // appears in the screen's text.
        assertTrue(AppHost.until(() -> {
            String t = AppHost.texts(root(detail));
            return t.indexOf("新疆阿克苏苹果") >= 0 && t.indexOf("新疆阿克苏苹果") < t.indexOf("东北五常大米");
        }, 5000));
    }

    @Test
    public void removeAProductFromAVideoRoomsGroup() throws Exception {
        Activity room = roomDetail("杭州特产视频专卖");
        // The video room lists its products per group, so the 热卖 group is opened before its
        // product can be found.
        sees(room, "热卖");
        tapText(root(room), "热卖");
        sees(room, "玻尿酸补水面膜");
        AppHost.tap(row(room, "玻尿酸补水面膜").findViewById(R.id.tv_delete_product));
        // btn_right confirms the delete dialog.
        AppHost.tap(dialogView(R.id.btn_right));
        assertTrue(AppHost.until(() -> "删除成功".equals(AppHost.toast()), 5000));
        assertTrue(AppHost.until(() -> find(root(room), "玻尿酸补水面膜") == null, 5000));
        sees(room, "新疆阿克苏苹果");
        // The room keeps its other links in their order, 31003 then 31101.
        assertEquals(List.of("31003", "31101"), roomGoods(57));
    }
}
