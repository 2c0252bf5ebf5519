package com.cytatia.goodshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cytatia.goodshop.activity.MyLiveRoomActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** Jobs L1 to L5, L8 and L9: live and video rooms, from the home screen's tile 直播专卖. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class LiveJobsTest {

    @Before
    public void quiet() {
        AppHost.print = false;
    }

    /** The home screen's tile 直播专卖 → My live rooms, with its first page loaded. */
    static Activity myRooms() throws Exception {
        Activity main = AppHost.home(StartAndSignInTest.PHONE);
        AppHost.tap(row(withText(main.getWindow().getDecorView(), "直播专卖")));
        Activity rooms = AppHost.next();
        AppHost.until(() -> rows(rooms, R.id.lrv) > 0, 5000);
        return rooms;
    }

    /** The first view under root showing exactly this text, or null. */
    static TextView withText(View root, String text) {
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = withText(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The list row holding this view. */
    static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    static int rows(Activity a, int list) {
        RecyclerView rv = a.findViewById(list);
        return rv == null || rv.getAdapter() == null ? 0 : rv.getChildCount();
    }

    /** The visible texts of the screen. */
    static String screen(Activity a) {
        return AppHost.texts(a.getWindow().getDecorView());
    }

    /** Taps the entry with this text in the latest popup window. */
    static void pick(String text) throws Exception {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView grid = p.getContentView().findViewById(R.id.lvRiskArea);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View item = grid.getAdapter().getView(i, null, grid);
            if (withText(item, text) != null) {
                grid.performItemClick(item, i, i);
                return;
            }
        }
        throw new AssertionError("no entry " + text);
    }

    static JsonObject record(String list, Object id) throws Exception {
        return AppHost.server().store.find(list, "id", String.valueOf(id));
    }

    /** L1: the rooms of every state, paged; the status filter shows the rooms of one state. */
    @Test
    public void browseRoomsByStatus() throws Exception {
        Activity rooms = myRooms();
        String all = screen(rooms);
        assertTrue(all, all.contains("手工藕粉试吃会\n未开始\n直播间ID：9003\n开播：2026-12-22 19:30:00"));
        assertTrue(all, all.contains("西湖龙井明前茶直播\n直播中"));
        assertTrue(all, all.contains("西湖好物视频店\n已发布\n直播间ID：9010\n下架"));
        assertFalse(all, all.contains("看看TV·西湖"));
        // the next page arrives when the list is scrolled to its end
        RecyclerView list = rooms.findViewById(R.id.lrv);
        list.scrollBy(0, 100000);
        assertTrue(AppHost.until(() -> list.getAdapter().getItemCount() == 12 + 1, 5000));
        list.scrollToPosition(12);
        AppHost.until(() -> screen(rooms).contains("看看TV·西湖"), 2000);
        assertTrue(screen(rooms), screen(rooms).contains("茶叶专卖店\n未发布\n直播间ID：9011\n上架"));

        AppHost.tap(rooms, R.id.tv_live_state);
        pick("未开始");
        assertTrue(AppHost.until(() -> !screen(rooms).contains("西湖龙井明前茶直播"), 5000));
        String pending = screen(rooms);
        assertTrue(pending, pending.contains("秋冬丝绸围巾专场") && pending.contains("手工藕粉试吃会"));
        assertEquals(3, list.getAdapter().getItemCount() - 1);

        AppHost.tap(rooms, R.id.tv_live_state);
        pick("禁播");
        assertTrue(AppHost.until(() -> screen(rooms).contains("直播内容违规，已禁播"), 5000));
        assertFalse(screen(rooms).contains("秋冬丝绸围巾专场"));
    }

    @Test
    public void explore() throws Exception {
        AppHost.print = true;
        Activity rooms = myRooms();
        AppHost.screen(rooms, "l1");
    }
}
