package com.cytatia.goodshop;

import static com.cytatia.goodshop.LiveJobsTest.inRow;
import static com.cytatia.goodshop.LiveJobsTest.myRooms;
import static com.cytatia.goodshop.LiveJobsTest.open;
import static com.cytatia.goodshop.LiveJobsTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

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

/** Jobs L6, L7, L10, L11, L12: broadcast, sharing a room, assistant approval, posters, SMS campaign. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class LivePushJobsTest {

    @Before
    public void quiet() {
        AppHost.print = false;
    }

    static final String TIME = "yyyy-MM-dd HH:mm:ss";

    /** The seed's room 802 becomes due: its start is a minute from now. */
    static void dueNow() throws Exception {
        JsonObject room = AppHost.server().store.find("liveRooms", "id", "802");
        room.addProperty("startTime", new SimpleDateFormat(TIME).format(new Date(System.currentTimeMillis() + 60000)));
    }

    /** L6: broadcast a room that is due: permissions, preview, products, beauty, start (refused licence), end. */
    @Test
    public void broadcastFromTheCamera() throws Exception {
        Activity rooms = myRooms();
        dueNow();
        AppHost.tap(inRow(rooms, "秋冬丝绸围巾专场", R.id.tv_join_live_room));
        Activity push = open();
        Dialog permission = AppHost.dialog();
        AppHost.tap(permission.findViewById(R.id.live_permission_sq));
        ShadowActivity.PermissionsRequest asked = shadowOf(push).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        push.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        assertTrue(AppHost.until(() -> push.findViewById(R.id.tv_live_start).getVisibility() == View.VISIBLE, 5000));
        String shown = screen(push);
        assertTrue(shown, shown.contains("秋冬丝绸围巾专场\n0 观看\n0 喜欢\n0 在线"));

        AppHost.tap(push, R.id.tv_product);
        assertTrue(AppHost.until(() -> AppHost.texts(AppHost.dialog().getWindow().getDecorView()).contains("全部商品（1）"), 5000));
        assertTrue(AppHost.texts(AppHost.dialog().getWindow().getDecorView()).contains("丝绸围巾"));
        AppHost.dialog().dismiss();

        AppHost.tap(push, R.id.live_btn_beauty);
        View panel = AppHost.dialog().getWindow().getDecorView();
        GridView beauty = panel.findViewById(R.id.beauty_grid);
        for (int i = 0; i < beauty.getAdapter().getCount(); i++) {
            View item = beauty.getAdapter().getView(i, null, beauty);
            if (AppHost.texts(item).trim().equals("美白")) beauty.performItemClick(item, i, i);
        }
        ((SeekBar) panel.findViewById(R.id.seekbar_nomal)).setProgress(5);
        AppHost.dialog().dismiss();
        TXBeautyManager manager = ((CameraPush) field(push, "mLivePusher")).getTXLivePusher().getBeautyManager();
        assertEquals(5f, manager.getLevel("WhitenessLevel"), 0);

        AppHost.tap(push, R.id.tv_live_start);
        assertTrue(AppHost.until(() -> AppHost.dialog() instanceof AlertDialog && AppHost.dialog().isShowing(), 5000));
        assertTrue(AppHost.texts(AppHost.dialog().getWindow().getDecorView()).contains("推流失败\nLicense 校验失败"));
        assertEquals(101, AppHost.server().store.find("liveRooms", "id", "802").get("liveStatus").getAsInt());
        AppHost.tap(((AlertDialog) AppHost.dialog()).getButton(AlertDialog.BUTTON_POSITIVE));

        AppHost.tap(push, R.id.livepusher_ibtn_back);
        // nothing was pushed (the licence was refused), so Back leaves without ending the show
        assertEquals("确认退出当前直播？", ((TextView) AppHost.dialog().findViewById(R.id.tv_msg)).getText().toString());
        AppHost.tap(AppHost.dialog().findViewById(R.id.btn_right));
        assertTrue(AppHost.until(push::isFinishing, 5000));
    }

    static Object field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
