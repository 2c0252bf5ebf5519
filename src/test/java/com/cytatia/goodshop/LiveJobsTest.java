/*
 * Drives the app's live-room screens end to end under Robolectric, and its static helpers are
 * reused by LivePushJobsTest. Each test signs in through AppHost, opens the rooms list from the
 * home tile and taps views it finds by their shown text. It then checks both the screen texts and
 * the records in AppHost's server store. open and back work as a pair: open builds each started
 * activity and keeps its controller in the started map, and back later uses that controller to
 * pause the parent, hand it the child's result and resume it. So back works only for parents that
 * were opened through open.
 */
package com.cytatia.goodshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cytatia.goodshop.activity.LiveRoomDetailActivity;
import com.cytatia.goodshop.activity.MyLiveRoomActivity;
import com.cytatia.goodshop.activity.SharedVideoLibraryActivity;
import com.cytatia.goodshop.activity.VideoExclusiveDetailActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.RuntimeEnvironment;

/** Live and video rooms, from the home screen's tile 直播专卖. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class LiveJobsTest {

    @Before
    public void quiet() {
        // Reset before every test because the flag is static and would otherwise keep whatever an
        // earlier test set.
        AppHost.print = false;
    }

    /** The home screen's tile 直播专卖 → My live rooms, with its first page loaded. */
    static Activity myRooms() throws Exception {
        // Signs in with the shared test phone and lands on the home screen.
        Activity main = AppHost.home(StartAndSignInTest.PHONE);
        // The tap goes to the whole list row around the tile's text, so the row's click handler
        // runs rather than the bare label's.
        AppHost.tap(row(withText(main.getWindow().getDecorView(), "直播专卖")));
        Activity rooms = AppHost.next();
        // The wait's result is not asserted, so an empty first page still returns the activity and
        // the first lookup by text fails instead.
        AppHost.until(() -> rows(rooms, R.id.lrv) > 0, 5000);
        return rooms;
    }

    /** The first view under root showing exactly this text, or null. */
    static TextView withText(View root, String text) {
        // Only the view's own visibility is tested and the text is trimmed before the exact
        // comparison; a visible TextView inside a hidden container can still match.
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) return (TextView) root;
        // Depth-first, parent before children, so the first match in layout order wins.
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
        // Precondition: v must sit inside a RecyclerView; each parent is cast to View, so outside
        // a list the loop fails at the top of the tree.
        return v;
    }

    static int rows(Activity a, int list) {
        RecyclerView rv = a.findViewById(list);
        // Counts the laid-out child views, not the adapter's items; it is 0 when the list is
        // absent or has no adapter yet.
        return rv == null || rv.getAdapter() == null ? 0 : rv.getChildCount();
    }

    /** The visible texts of the screen. */
    static String screen(Activity a) {
        // Covers only the activity's own window, so dialogs and popups are read through their own
        // views; the assertions expect the texts joined with line breaks in layout order.
        return AppHost.texts(a.getWindow().getDecorView());
    }

    /** Taps the entry with this text in the latest popup window. */
    static void pick(String text) throws Exception {
        // Reads the popup most recently shown in the application, so call this right after the tap
        // that opens it.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView grid = p.getContentView().findViewById(R.id.lvRiskArea);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Builds a fresh view for each entry, so matching does not depend on which entries are
            // on screen.
            View item = grid.getAdapter().getView(i, null, grid);
            if (withText(item, text) != null) {
                // The position is passed as both position and id.
                grid.performItemClick(item, i, i);
                return;
            }
        }
        // Reached only when no entry shows exactly this text.
        throw new AssertionError("no entry " + text);
    }

    static JsonObject record(String list, Object id) throws Exception {
        // The id is turned into text, so numeric and string ids both work; a null result means no
        // such record, which the delete checks rely on.
        return AppHost.server().store.find(list, "id", String.valueOf(id));
    }

    /** The rooms of every state, paged; the status filter shows the rooms of one state. */
    @Test
    public void browseRoomsByStatus() throws Exception {
        Activity rooms = myRooms();
        String all = screen(rooms);
        // The first page mixes rooms of several states, each row showing name, state, room id and
        // then either a start time or an action.
        assertTrue(all, all.contains("手工藕粉试吃会\n未开始\n直播间ID：9003\n开播：2026-12-22 19:30:00"));
        assertTrue(all, all.contains("西湖龙井明前茶直播\n直播中"));
        assertTrue(all, all.contains("西湖好物视频店\n已发布\n直播间ID：9010\n下架"));
        assertTrue(all, all.contains("看看TV·西湖\n已发布") && all.contains("茶叶专卖店\n未发布\n直播间ID：9011\n上架"));
        // This room sits beyond the first page.
        assertFalse(all, all.contains("早茶预告"));
        // the next page arrives when the list is scrolled to its end
        RecyclerView list = rooms.findViewById(R.id.lrv);
        // Scrolling well past the end triggers loading of the next page.
        list.scrollBy(0, 100000);
        // The adapter holds one item besides the rooms, so 12 rooms give a count of 13.
        assertTrue(AppHost.until(() -> list.getAdapter().getItemCount() == 12 + 1, 5000));
        // Brings the last room into view; withText only sees attached rows.
        list.scrollToPosition(12);
        AppHost.until(() -> screen(rooms).contains("早茶预告"), 2000);
        assertTrue(screen(rooms), screen(rooms).contains("早茶预告\n已过期\n直播间ID：9007"));

        AppHost.tap(rooms, R.id.tv_live_state);
        pick("未开始");
        // Waiting for a live room to disappear shows that the 未开始 filter has reloaded the list.
        assertTrue(AppHost.until(() -> !screen(rooms).contains("西湖龙井明前茶直播"), 5000));
        String pending = screen(rooms);
        assertTrue(pending, pending.contains("秋冬丝绸围巾专场") && pending.contains("手工藕粉试吃会"));
        // Three pending rooms once the extra adapter item is subtracted.
        assertEquals(3, list.getAdapter().getItemCount() - 1);

        AppHost.tap(rooms, R.id.tv_live_state);
        pick("禁播");
        // Banned rooms show their ban reason in the row.
        assertTrue(AppHost.until(() -> screen(rooms).contains("直播内容违规，已禁播"), 5000));
        assertFalse(screen(rooms).contains("秋冬丝绸围巾专场"));
    }

    /** The view with this id in the list row that shows the text. */
    static View inRow(Activity a, String text, int id) {
        TextView t = withText(a.getWindow().getDecorView(), text);
        // The failure message carries the whole screen text to help locate the missing row.
        if (t == null) throw new AssertionError("no row " + text + " in\n" + screen(a));
        // The lookup is scoped to that row, so each row's own button is hit even though all rows
        // share ids.
        return row(t).findViewById(id);
    }

    /** Taps a button of the latest dialog. */
    static void confirm(int button) throws Exception {
        // btn_right is the confirming button of the app's two-button dialog in every test here.
        AppHost.tap(AppHost.dialog().findViewById(button));
    }

    static boolean toastIs(String text) throws Exception {
        // Needs an exact match with the latest toast; returns false on timeout, so callers assert
        // the result.
        return AppHost.until(() -> text.equals(AppHost.toast()), 5000);
    }

    /** End a live room, delete an ended one, take a video room down, upload a recording. */
    @Test
    public void changeRoomStates() throws Exception {
        Activity rooms = myRooms();
        AppHost.tap(inRow(rooms, "西湖龙井明前茶直播", R.id.end_live));
        assertEquals("确认结束当前直播？", AppHost.texts(AppHost.dialog().findViewById(R.id.tv_msg)).trim());
        confirm(R.id.btn_right);
        assertTrue(AppHost.until(() -> screen(rooms).contains("西湖龙井明前茶直播\n已结束"), 5000));
        // Ending the show moves the server record to status 103.
        assertEquals(103, record("liveRooms", 801).get("liveStatus").getAsInt());

        AppHost.tap(inRow(rooms, "周末试播", R.id.delete_video));
        confirm(R.id.btn_right);
        assertTrue(toastIs("删除成功"));
        assertTrue(AppHost.until(() -> !screen(rooms).contains("周末试播"), 5000));
        // The deleted room is gone from the server store too.
        assertEquals(null, record("liveRooms", 805));

        AppHost.tap(inRow(rooms, "西湖好物视频店", R.id.tv_video_room_fabu));
        assertTrue(toastIs("操作成功"));
        assertTrue(AppHost.until(() -> screen(rooms).contains("西湖好物视频店\n未发布"), 5000));
        // Taking the video room down gives status 102, shown as 未发布.
        assertEquals(102, record("liveRooms", 810).get("liveStatus").getAsInt());

        // On a replay row this button uploads the recording to the shared library, which then
        // opens.
        AppHost.tap(inRow(rooms, "上周茶会回放", R.id.tv_join_live_room));
        assertTrue(toastIs("上传成功"));
        Activity library = AppHost.next();
        assertTrue(library instanceof SharedVideoLibraryActivity);
        assertTrue(AppHost.until(() -> screen(library).contains("上周茶会回放"), 5000));
        // The uploaded recording enters the library with approval status 1, shown as 审核中.
        assertEquals(1, record("sharedVideos", 804).get("approvalStatus").getAsInt());
    }

    /** A live room's detail with its products; set a product's prices, delete a product. */
    @Test
    public void manageLiveRoomProducts() throws Exception {
        Activity rooms = myRooms();
        AppHost.tap(inRow(rooms, "西湖龙井明前茶直播", R.id.tv_live_room_detail));
        Activity detail = AppHost.next();
        assertTrue(detail instanceof LiveRoomDetailActivity);
        assertTrue(AppHost.until(() -> screen(detail).contains("西湖龙井 250g"), 5000));
        String shown = screen(detail);
        assertTrue(shown, shown.contains("手工藕粉 500g") && shown.contains("丝绸围巾"));
        // in stock: no 失效; sold out: 已失效, and the header counts it
        assertFalse(AppHost.texts(row(withText(detail.getWindow().getDecorView(), "西湖龙井 250g"))).contains("失效"));
        assertTrue(AppHost.texts(row(withText(detail.getWindow().getDecorView(), "丝绸围巾"))).contains("已失效"));
        // The header counter of invalid products reads 1, for the one sold-out product.
        assertTrue(AppHost.until(() -> "1".equals(((TextView) detail.findViewById(R.id.tv_product_sx)).getText().toString()), 5000));

        AppHost.tap(inRow(detail, "西湖龙井 250g", R.id.tv_sale));
        android.app.Dialog sale = AppHost.dialog();
        ((EditText) sale.findViewById(R.id.ed_tm)).setText("1000001");
        AppHost.tap(sale.findViewById(R.id.tv_sure));
        assertTrue(toastIs("金额不超过999999.99"));
        ((EditText) sale.findViewById(R.id.ed_tm)).setText("99");
        ((EditText) sale.findViewById(R.id.ed_dy)).setText("89");
        AppHost.tap(sale.findViewById(R.id.tv_sure));
        assertTrue(toastIs("操作成功"));
        assertTrue(AppHost.until(() -> AppHost.texts(row(withText(detail.getWindow().getDecorView(), "西湖龙井 250g")))
                .contains("天猫旗舰店价\n¥99.0"), 5000));
        // The second price field is saved as douYinPrice.
        assertEquals(89.0, record("liveRoomProducts", 5101).get("douYinPrice").getAsDouble(), 0);

        AppHost.tap(inRow(detail, "手工藕粉 500g", R.id.tv_delete_product));
        confirm(R.id.btn_right);
        assertTrue(toastIs("删除成功"));
        assertTrue(AppHost.until(() -> !screen(detail).contains("手工藕粉 500g"), 5000));
        assertEquals(null, record("liveRoomProducts", 5102));
    }

    /** The shared video library with review states; cancel a review; a rejected one's reason. */
    @Test
    public void reviewSharedVideos() throws Exception {
        Activity rooms = myRooms();
        AppHost.tap(rooms, R.id.tv_share_video);
        Activity library = AppHost.next();
        assertTrue(AppHost.until(() -> screen(library).contains("龙井炒制教学"), 5000));
        String shown = screen(library);
        assertTrue(shown, shown.contains("审核中") && shown.contains("已拒绝") && shown.contains("丝巾搭配示范"));

        // On a row under review the same button cancels the review.
        AppHost.tap(inRow(library, "龙井炒制教学", R.id.tv_detail));
        assertTrue(toastIs("操作成功"));
        assertTrue(AppHost.until(() -> !screen(library).contains("龙井炒制教学"), 5000));
        assertEquals(null, record("sharedVideos", 809));
        // Cancelling removes the library entry and resets the room's approval status to 0.
        assertEquals(0, record("liveRooms", 809).get("approvalStatus").getAsInt());

        // On a rejected row the button instead shows the rejection reason in a dialog.
        AppHost.tap(inRow(library, "藕粉冲泡演示", R.id.tv_detail));
        assertEquals("审核不通过原因：视频画面模糊，请重新录制",
                AppHost.texts(AppHost.dialog().findViewById(R.id.tv_msg)).trim());
    }

    /**
     * Static and never emptied here, so controllers from earlier tests stay; back looks up only
     * the parent it is given.
     */
    private static final Map<Activity, ActivityController<? extends Activity>> started = new HashMap<>();

    /** The next screen the app started, started as the system would (AppHost.next, keeping its controller). */
    static Activity open() throws Exception {
        // The wait's result is ignored; the null check below reports a timeout together with the
        // latest toast.
        AppHost.until(() -> started() != null, 5000);
        Intent intent = started();
        // Consumes the intent that started() only peeked at, so the next open sees the following
        // one.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) throw new AssertionError("the app started no activity; toast " + AppHost.toast());
        ActivityController<? extends Activity> c = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().visible();
        started.put(c.get(), c);
        // Gives posted work and first network answers time to run before the caller reads the
        // screen.
        AppHost.settle(300);
        return c.get();
    }

    /** The next screen the app asked for, past the system's permission requests; or null. */
    static Intent started() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Intents without a component, such as the system's permission requests, are dropped from
        // the head of the queue until an explicit one appears.
        while (app.peekNextStartedActivity() != null && app.peekNextStartedActivity().getComponent() == null) {
            app.getNextStartedActivity();
        }
        // Peeks without consuming, so a caller can look repeatedly; null means nothing was
        // started.
        return app.peekNextStartedActivity();
    }

    /** The user is back on parent once child closed: parent gets child's result and resumes. */
    static void back(Activity parent, Activity child) throws Exception {
        // The child must finish itself first, for example after a pick or a save.
        assertTrue(AppHost.until(child::isFinishing, 5000));
        // Null here, and a failure on pause, when the parent was not built by open.
        ActivityController<? extends Activity> c = started.get(parent);
        c.pause();
        // Keeps the system's order of pause, result and resume; the child's own intent identifies
        // the request the parent made when it started the child.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        c.resume();
        AppHost.settle(300);
    }

    /** A video store's videos: add one found by search, move one to the top, a video's product. */
    @Test
    public void manageVideoRoomVideos() throws Exception {
        Activity rooms = myRooms();
        AppHost.tap(inRow(rooms, "茶叶专卖店", R.id.tv_live_room_detail));
        Activity store = open();
        assertTrue(store instanceof VideoExclusiveDetailActivity);
        assertTrue(AppHost.until(() -> screen(store).contains("冬季围巾的十种系法"), 5000));
        String shown = screen(store);
        // The header shows the room's tags, then 3 videos in all and 1 invalid video.
        assertTrue(shown, shown.contains("名茶\n杭州特产\n3\n全部视频\n1\n失效视频") && shown.contains("龙井茶的冲泡方法"));

        AppHost.tap(store, R.id.tv_add_video);
        Activity add = open();
        AppHost.tap(add, R.id.search_tv);
        Activity search = open();
        ((EditText) search.findViewById(R.id.search_tv)).setText("oolong");
        AppHost.tap(search, R.id.tv_search);
        assertTrue(AppHost.until(() -> screen(search).contains("搜索结果：共1条"), 5000));
        AppHost.tap(row(withText(search.getWindow().getDecorView(), "安溪铁观音 oolong 品鉴")));
        assertTrue(toastIs("成功添加1个视频"));
        // Screens close in reverse order of opening: search hands back to the add screen, which
        // hands back to the store.
        back(add, search);
        back(store, add);
        assertTrue(AppHost.until(() -> screen(store).contains("安溪铁观音 oolong 品鉴"), 5000));
        // The count rises from 3 to 4 with the added video.
        assertTrue(screen(store).contains("4\n全部视频"));

        AppHost.tap(store, R.id.tv_product_sort);
        Activity sort = open();
        assertTrue(AppHost.until(() -> screen(sort).contains("冬季围巾的十种系法"), 5000));
        // a drag first moves it down a row (the drag's steps reach the adapter as the touch helper hands them on)
        ((com.cytatia.goodshop.adapter.VideoSortAdapter) ((RecyclerView) sort.findViewById(R.id.main_recyclerView)).getAdapter()).onItemMove(1, 2);
        AppHost.tap(inRow(sort, "冬季围巾的十种系法", R.id.iv_topping));
        AppHost.tap(sort, R.id.tv_sure);
        assertTrue(toastIs("操作成功"));
        back(store, sort);
        // After saving, the topped video gets sort 1 and the one it displaced gets sort 2.
        assertEquals(1, record("liveRoomVideos", 6005).get("sort").getAsInt());
        assertEquals(2, record("liveRoomVideos", 6004).get("sort").getAsInt());
        // The topped video is now the first row under the header's buttons.
        assertTrue(AppHost.until(() -> screen(store).contains("名茶\n杭州特产\n4\n全部视频\n1\n失效视频\n排序\n添加视频\n冬季围巾的十种系法"), 5000));

        AppHost.tap(inRow(store, "龙井茶的冲泡方法", R.id.iv_bind_product));
        // The bound-product dialog loads asynchronously, so the wait checks both that it shows and
        // that its product text has arrived.
        assertTrue(AppHost.until(() -> AppHost.dialog() != null && AppHost.dialog().isShowing()
                && AppHost.texts(AppHost.dialog().getWindow().getDecorView()).contains("西湖龙井 250g"), 5000));
        AppHost.dialog().dismiss();
        AppHost.tap(inRow(store, "安溪铁观音 oolong 品鉴", R.id.iv_bind_product));
        // The video added by search carries a product that is no longer valid, so a toast shows in
        // place of the dialog.
        assertTrue(toastIs("商品已失效"));
    }

    /** Spins a wheel of the time picker on by one, as a user's flick does. */
    static void spin(android.widget.NumberPicker wheel) throws Exception {
        // Uses the framework's private setter with notify set to true so the change listener
        // fires; the public setValue does not notify.
        java.lang.reflect.Method m = android.widget.NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        m.setAccessible(true);
        // The caller picks a wheel that is still below its maximum.
        m.invoke(wheel, wheel.getValue() + 1, true);
    }

    static List<android.widget.NumberPicker> wheels(View v) {
        List<android.widget.NumberPicker> out = new ArrayList<>();
        // A NumberPicker is collected without searching inside it; other containers are searched
        // depth-first, giving the wheels in layout order.
        if (v instanceof android.widget.NumberPicker) out.add((android.widget.NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(wheels(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** The gallery hands back a picture the user picked (the picker's stand-in starts nothing). */
    static void pickPicture(Activity a) throws Exception {
        // A real 8 by 8 JPEG file, so the upload sends actual image bytes.
        File f = File.createTempFile("pick", ".jpeg");
        android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, new java.io.FileOutputStream(f));
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        // Path and compressed path are the same file, so either one the screen reads leads to the
        // image.
        m.setCompressPath(f.getPath());
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(m);
        // Delivers the selection straight to onActivityResult with request code 188 and the
        // library's selection extra.
        shadowOf(a).callOnActivityResult(188, Activity.RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, list));
        android.app.Dialog uploading = AppHost.dialog();
        // The upload's progress dialog closing marks the end of the upload.
        assertTrue(AppHost.until(() -> !uploading.isShowing(), 5000));
    }

    /** Schedule a live room: name, start time, an uploaded cover, two library posters; the name check. */
    @Test
    public void scheduleLiveRoom() throws Exception {
        // Granted in advance so the picture flow asks for nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity rooms = myRooms();
        AppHost.tap(withText(rooms.getWindow().getDecorView(), "创建直播间"));
        // In the type dialog tv_live chooses a live room; createVideoRoom takes tv_video instead.
        AppHost.tap(AppHost.dialog().findViewById(R.id.tv_live));
        Activity form = open();
        AppHost.tap(form, R.id.tv_create_live_room);
        // An empty name is refused before anything is sent.
        assertTrue(toastIs("请输入直播间名"));
        ((EditText) form.findViewById(R.id.edit_liveName)).setText("春茶品鉴直播");

        AppHost.tap(form, R.id.rt_choose_time);
        View picker = AppHost.dialog().getWindow().getDecorView();
        // a day later (or, on a month's last day, a month or a year later, within the range)
        List<android.widget.NumberPicker> w = wheels(picker);
        // Wheel 2 is spun unless it is at its maximum, then wheel 1, then wheel 0, so at most one
        // wheel moves and the date stays in range.
        spin(w.get(2).getValue() < w.get(2).getMaxValue() ? w.get(2) : w.get(1).getValue() < w.get(1).getMaxValue() ? w.get(1) : w.get(0));
        AppHost.tap(withText(picker, "确定"));
        String start = ((TextView) form.findViewById(R.id.tv_kb_time)).getText().toString();
        // The chosen start must lie more than an hour, 3600000 ms, ahead of now.
        assertTrue(start, new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(start).getTime() > System.currentTimeMillis() + 3600000);

        AppHost.tap(form, R.id.rt_add_live_fm);
        AppHost.tap(AppHost.dialog().findViewById(R.id.tv_live));
        AppHost.tap(AppHost.dialog().findViewById(R.id.tv_delete));
        // The cover slot passes through two dialogs before pickPicture feeds in the image.
        pickPicture(form);

        AppHost.tap(form, R.id.rt_add_live_share);
        AppHost.tap(AppHost.dialog().findViewById(R.id.tv_video));
        Activity posters = open();
        assertTrue(AppHost.until(() -> screen(posters).contains("春茶上新"), 5000));
        // Each library poster shows how many rooms use it.
        assertTrue(screen(posters).contains("引用：1"));
        // Tapping a poster row picks it and closes the screen, which back then reports to the
        // form.
        AppHost.tap(row(withText(posters.getWindow().getDecorView(), "冬日暖茶")));
        back(form, posters);

        AppHost.tap(form, R.id.rt_add_mm_share);
        AppHost.tap(AppHost.dialog().findViewById(R.id.tv_video));
        Activity posters2 = open();
        AppHost.tap(posters2, R.id.search_tv);
        Activity search = open();
        ((EditText) search.findViewById(R.id.search_tv)).setText("元旦");
        AppHost.tap(search, R.id.tv_search);
        assertTrue(AppHost.until(() -> withText(search.getWindow().getDecorView(), "元旦特惠") != null, 5000));
        AppHost.tap(row(withText(search.getWindow().getDecorView(), "元旦特惠")));
        // Closed in reverse order: search first, then the poster list.
        back(posters2, search);
        back(form, posters2);

        AppHost.tap(form, R.id.tv_create_live_room);
        Activity created = open();
        assertTrue(screen(created).contains("直播间创建成功"));
        JsonObject room = AppHost.server().store.find("liveRooms", "liveName", "春茶品鉴直播");
        assertEquals(start, room.get("startTime").getAsString());
        // The share slot gets the poster picked from the list, the second slot the one found by
        // search.
        assertEquals(3103, room.get("shareImgPosterId").getAsInt());
        assertEquals(3104, room.get("appImgPosterId").getAsInt()); // picked through search
        assertEquals("img/poster3104.png", room.get("appImg").getAsString());
        String cover = room.get("coverImg").getAsString();
        // An uploaded cover is stored as a link to the server's file endpoint.
        assertTrue(cover, cover.startsWith(AppHost.server().url() + "file?name="));
        try (java.io.InputStream in = new java.net.URL(cover).openStream()) {
            // Reading the link proves the uploaded bytes were kept.
            assertTrue(in.readAllBytes().length > 0);
        }

        AppHost.tap(created, R.id.tv_enter);
        Activity detail = open();
        assertTrue(detail instanceof LiveRoomDetailActivity);
        assertTrue(AppHost.until(() -> screen(detail).contains("春茶品鉴直播"), 5000));
    }

    /** Picks a poster of the library in the poster screen the form opened; back on the form. */
    static void libraryPoster(Activity form, int slot, String name) throws Exception {
        // Tapping the slot opens a source dialog, where tv_video leads to the poster list.
        AppHost.tap(form.findViewById(slot));
        AppHost.tap(AppHost.dialog().findViewById(R.id.tv_video));
        Activity posters = open();
        // Waits for the named poster to load before tapping its row.
        assertTrue(AppHost.until(() -> withText(posters.getWindow().getDecorView(), name) != null, 5000));
        AppHost.tap(row(withText(posters.getWindow().getDecorView(), name)));
        back(form, posters);
    }

    /** A video store with two food videos, a library cover, an uploaded share image; the name check. */
    @Test
    public void createVideoRoom() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity rooms = myRooms();
        AppHost.tap(withText(rooms.getWindow().getDecorView(), "创建直播间"));
        // tv_video chooses a video store in the type dialog.
        AppHost.tap(AppHost.dialog().findViewById(R.id.tv_video));
        Activity form = open();
        AppHost.tap(form, R.id.tv_create_live_room);
        assertTrue(toastIs("请输入直播间名"));
        ((EditText) form.findViewById(R.id.edit_liveName)).setText("西湖茶叶视频店");

        AppHost.tap(form, R.id.tv_add);
        Activity add = open();
        assertTrue(AppHost.until(() -> screen(add).contains("冬季围巾的十种系法"), 5000));
        // Tapping a category narrows the list; the wait below shows the filter has applied.
        AppHost.tap(row(withText(add.getWindow().getDecorView(), "美食")));
        assertTrue(AppHost.until(() -> !screen(add).contains("冬季围巾的十种系法"), 5000));
        AppHost.tap(row(withText(add.getWindow().getDecorView(), "藕粉的三种吃法")));
        AppHost.tap(row(withText(add.getWindow().getDecorView(), "西湖醋鱼家常做法")));
        AppHost.tap(add, R.id.tv_sure_product);
        back(form, add);
        // The counter shows the 2 picked videos against the limit of 1000.
        assertTrue(screen(form).contains("直播视频（2/1000）"));
        AppHost.tap(form, R.id.tv_add); // a second round lists only the videos not yet in the form
        Activity add2 = open();
        assertTrue(AppHost.until(() -> screen(add2).contains("冬季围巾的十种系法"), 5000));
        assertFalse(screen(add2).contains("藕粉的三种吃法"));
        AppHost.tap(row(withText(add2.getWindow().getDecorView(), "冬季围巾的十种系法")));
        AppHost.tap(add2, R.id.tv_sure_product);
        back(form, add2);
        assertTrue(screen(form).contains("直播视频（3/1000）"));

        // Cover from the library, share image uploaded, second image from the library.
        libraryPoster(form, R.id.rt_add_live_fm, "春茶上新");
        AppHost.tap(form, R.id.rt_add_live_share);
        AppHost.tap(AppHost.dialog().findViewById(R.id.tv_live));
        AppHost.tap(AppHost.dialog().findViewById(R.id.tv_delete));
        pickPicture(form);
        libraryPoster(form, R.id.rt_add_live_mm, "元旦特惠");

        AppHost.tap(form, R.id.tv_create_live_room);
        Activity created = open();
        assertTrue(screen(created).contains("直播间创建成功"));
        JsonObject room = AppHost.server().store.find("liveRooms", "liveName", "西湖茶叶视频店");
        // A video store is saved with liveType 1.
        assertEquals(1, room.get("liveType").getAsInt());
        assertEquals(3101, room.get("coverImgPosterId").getAsInt());
        AppHost.tap(created, R.id.tv_enter);
        Activity store = open();
        assertTrue(store instanceof VideoExclusiveDetailActivity);
        assertTrue(AppHost.until(() -> screen(store).contains("西湖醋鱼家常做法"), 5000));
        assertTrue(screen(store), screen(store).contains("西湖茶叶视频店") && screen(store).contains("藕粉的三种吃法"));
    }

    /** The rooms' rule: a shop that has not paid the fee gets the fee dialog instead of its rooms. */
    @Test
    public void unpaidShopGetsTheFeeDialog() throws Exception {
        // A different shop account, one that has not paid the fee.
        Activity main = AppHost.home("13800138020");
        AppHost.tap(row(withText(main.getWindow().getDecorView(), "直播专卖")));
        // The fee dialog shows the amount on its pay button.
        assertEquals("￥398.00元   立即支付", ((TextView) AppHost.dialog().findViewById(R.id.tv_now_pay)).getText().toString());
        // Drains every started intent; none may be the rooms screen.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertFalse(String.valueOf(i.getComponent()).contains("MyLiveRoomActivity"));
        }
    }

    /** Editing a live room: the room's detail → edit, prefilled from the server; the new name is saved. */
    @Test
    public void editLiveRoom() throws Exception {
        Activity rooms = myRooms();
        AppHost.tap(inRow(rooms, "秋冬丝绸围巾专场", R.id.tv_live_room_detail));
        Activity detail = open();
        // The detail has loaded once the start time shows.
        assertTrue(AppHost.until(() -> screen(detail).contains("开播时间：2026-12-20 20:00:00"), 5000));
        AppHost.tap(detail, R.id.tv_detail_live_bj);
        Activity form = open();
        assertEquals("秋冬丝绸围巾专场", ((EditText) form.findViewById(R.id.edit_liveName)).getText().toString());
        // The form is filled in from the server's record.
        assertEquals("2026-12-20 20:00:00", ((TextView) form.findViewById(R.id.tv_kb_time)).getText().toString());
        ((EditText) form.findViewById(R.id.edit_liveName)).setText("冬日丝巾专场");
        AppHost.tap(form, R.id.tv_create_live_room);
        assertTrue(toastIs("编辑成功"));
        back(detail, form);
        assertTrue(AppHost.until(() -> screen(detail).contains("冬日丝巾专场"), 5000));
        assertEquals("冬日丝巾专场", record("liveRooms", 802).get("liveName").getAsString());
        // The cover is left as it was, since only the name changed.
        assertEquals("img/cover802.png", record("liveRooms", 802).get("coverImg").getAsString());
    }

    /** Editing a video store: its detail → edit, prefilled; a library cover and a new name are saved. */
    @Test
    public void editVideoRoom() throws Exception {
        Activity rooms = myRooms();
        AppHost.tap(inRow(rooms, "茶叶专卖店", R.id.tv_live_room_detail));
        Activity store = open();
        assertTrue(AppHost.until(() -> screen(store).contains("直播间ID：9011"), 5000));
        AppHost.tap(store, R.id.tv_detail_live_bj);
        Activity form = open();
        assertEquals("茶叶专卖店", ((EditText) form.findViewById(R.id.edit_liveName)).getText().toString());
        libraryPoster(form, R.id.rt_add_live_fm, "冬日暖茶");
        ((EditText) form.findViewById(R.id.edit_liveName)).setText("龙井专卖店");
        AppHost.tap(form, R.id.tv_create_live_room);
        assertTrue(toastIs("编辑成功"));
        back(store, form);
        assertTrue(AppHost.until(() -> screen(store).contains("龙井专卖店"), 5000));
        // Picking a library poster stores both the poster's image path and its id.
        assertEquals("img/poster3103.png", record("liveRooms", 811).get("coverImg").getAsString());
        assertEquals(3103, record("liveRooms", 811).get("coverImgPosterId").getAsInt());
    }
}
