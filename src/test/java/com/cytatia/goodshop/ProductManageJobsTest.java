/*
 * Drives the product manager reached from the home tile 商品管理: its three tabs, the warehouse
 * filter, per-product actions, search, editing a product's name and details, and SKU batch actions
 * and spec editing. Each step is checked against records in the server store. manager() builds the
 * screen itself with Robolectric.buildActivity from the intent the home screen started. It keeps
 * the controller in the manager field, so backToManager can pause and resume it to reload the tabs
 * after another screen finishes. started() drains the started-activity queue past intents with no
 * component, and next() shows the first real screen. Rows are searched among laid-out RecyclerView
 * children, so the tall h1600dp screen keeps more rows in reach.
 */
package com.cytatia.goodshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cytatia.goodshop.activity.ChangeSecondShopDetailActivity;
import com.cytatia.goodshop.activity.LaunchProductActivity;
import com.cytatia.goodshop.activity.ManagerShopListActivity;
import com.cytatia.goodshop.activity.SearchManagerShopActivity;
import com.cytatia.goodshop.activity.SelectWarehouseActivity;
import com.cytatia.goodshop.activity.ShopAddDetailActivity;
import com.cytatia.goodshop.activity.ShopSpeciListActivity;
import com.cytatia.goodshop.view.RichEditor;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Browsing and managing own products, editing a product, a product's SKUs, from the
 * product manager, the home screen's tile 商品管理.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ProductManageJobsTest {
    /**
     * Set by manager(). backToManager uses it, so it only works in tests that called manager()
     * first.
     */
    ActivityController<ManagerShopListActivity> manager;

    @Before
    public void quiet() {
        AppHost.print = false;
    }

    /** Home → tile 商品管理 → the product manager. */
    Activity manager() throws Exception {
        HomeJobsTest.tapTile(AppHost.home(StartAndSignInTest.PHONE), "商品管理");
        // Checks that the started intent names ManagerShopListActivity, then runs
        // setup().visible(), taking the screen through create, start and resume with its window
        // attached. settle lets the first replies land.
        Intent opened = started();
        assertEquals(ManagerShopListActivity.class.getName(), opened.getComponent().getClassName());
        manager = Robolectric.buildActivity(ManagerShopListActivity.class, opened).setup().visible();
        AppHost.settle(300);
        return manager.get();
    }

    /** Back on the manager from a screen it started: it resumes and its tabs reload. */
    void backToManager() throws InterruptedException {
        // Pausing then resuming runs onResume as when the user comes back, which is what reloads
        // the tabs here.
        manager.pause().resume();
        AppHost.settle(300);
    }

    /**
     * The next screen the app starts (AppHost.next), once it has started one, past the system's
     * permission prompts that the app asks for on its way (no screen of the app).
     */
    static Activity next() throws Exception {
        return AppHost.show(started());
    }

    static Intent started() throws InterruptedException {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Each poll drops queued intents that have no component and stops once one with a
        // component is next. The result of until is not asserted, so on a timeout the null check
        // below gives the failure message.
        AppHost.until(() -> {
            for (Intent i; (i = shadowOf(app).peekNextStartedActivity()) != null && i.getComponent() == null; ) {
                shadowOf(app).getNextStartedActivity();
            }
            return shadowOf(app).peekNextStartedActivity() != null;
        }, 5000);
        Intent i = shadowOf(app).getNextStartedActivity();
        if (i == null) throw new AssertionError("the app started no activity");
        return i;
    }

    /** A record the stand-in holds now. */
    static JsonObject held(String list, String field, long id) {
        // The store lookup declares checked exceptions. Wrapping them in AssertionError lets
        // lambdas call held directly. A missing record comes back as null, which the deleted-SKU
        // check relies on.
        try {
            return AppHost.server().store.find(list, field, String.valueOf(id));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static JsonObject product(long id) {
        return held("products", "productId", id);
    }

    static JsonObject sku(long id) {
        return held("productSkus", "id", id);
    }

    /** The list of a manager tab (0 on shelf, 1 off shelf, 2 sold out). */
    static RecyclerView tab(Activity a, int page) {
        // The pager's adapter supplies the tab's fragment by position. Its view is null until the
        // fragment has been created, so callers must allow a null list.
        ViewPager pager = a.findViewById(R.id.pager);
        android.support.v4.app.Fragment f = ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(page);
        return f.getView() == null ? null : f.getView().findViewById(R.id.recycler_view);
    }

    /** The row of a list that shows the text, or null. */
    static View row(RecyclerView list, String text) {
        // The null check in the loop condition makes a missing list return null rather than throw.
        // Matching is by contains, so "蜂蜜" matches a row showing "野生蜂蜜 500g".
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (AppHost.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    static View waitRow(Activity a, int page, String text) throws InterruptedException {
        // tab and row are computed afresh on each call, so the row is looked up again after the
        // wait.
        assertTrue("row " + text, AppHost.until(() -> row(tab(a, page), text) != null, 5000));
        return row(tab(a, page), text);
    }

    static int rows(RecyclerView list) {
        int n = 0;
        // Children without tv_shop_name are not counted as product rows.
        for (int i = 0; i < list.getChildCount(); i++) if (list.getChildAt(i).findViewById(R.id.tv_shop_name) != null) n++;
        return n;
    }

    /** Taps a control of the latest dialog. */
    static void tapDialog(int id) throws InterruptedException {
        // Asserts that the latest dialog is showing before tapping, so a tap on a dismissed dialog
        // fails at this point.
        Dialog d = AppHost.dialog();
        assertTrue(d.isShowing());
        AppHost.tap(d.findViewById(id));
    }

    @Test
    public void productManagerListsByStateAndManagesAProduct() throws Exception {
        Activity a = manager();
        waitRow(a, 0, "野生蜂蜜 500g");
        // Tab 0 holds three products, 丝绸围巾 among them. 手工藕粉 500g is in the off-shelf tab 1.
        assertEquals(3, rows(tab(a, 0)));
        assertNotNull(row(tab(a, 0), "丝绸围巾"));
        assertNotNull(waitRow(a, 1, "手工藕粉 500g"));

        // the warehouse filter: 义乌仓 shows its two products
        AppHost.tap(a, R.id.layout_c);
        // The filter list lives in the latest popup window. After 义乌仓 is picked, tab 0 shows two
        // rows, including 丝绸围巾.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView depots = pop.getContentView().findViewById(R.id.rec);
        AppHost.tap(row(depots, "义乌仓"));
        assertTrue(AppHost.until(() -> tab(a, 0) != null && rows(tab(a, 0)) == 2 && row(tab(a, 0), "丝绸围巾") != null, 5000));

        // 更多 → 放入选品库: the library tag shows
        View honey = waitRow(a, 0, "野生蜂蜜 500g");
        // tv_type_name is the library tag: hidden at first, then shown once product 30004 has
        // sharedShelf true.
        assertEquals(View.GONE, honey.findViewById(R.id.tv_type_name).getVisibility());
        AppHost.tap(honey.findViewById(R.id.tv_more));
        assertEquals("放入选品库", ((TextView) AppHost.dialog().findViewById(R.id.content_tv)).getText().toString());
        tapDialog(R.id.content_tv);
        assertTrue(AppHost.until(() -> product(30004).get("sharedShelf").getAsBoolean(), 5000));
        assertTrue(AppHost.until(() -> row(tab(a, 0), "野生蜂蜜 500g") != null
                && row(tab(a, 0), "野生蜂蜜 500g").findViewById(R.id.tv_type_name).getVisibility() == View.VISIBLE, 5000));

        // 更多 → 更换仓库 → 杭州仓, with its default freight template
        AppHost.tap(row(tab(a, 0), "野生蜂蜜 500g").findViewById(R.id.tv_more));
        // Picking 杭州仓 raises a confirm dialog naming the template 默认. Confirming stores depotId
        // 81001 and freightId 82001 and finishes the picker.
        tapDialog(R.id.tv_change);
        Activity select = next();
        assertTrue(select instanceof SelectWarehouseActivity);
        RecyclerView list = select.findViewById(R.id.recycler_view);
        assertTrue(AppHost.until(() -> row(list, "杭州仓") != null, 5000));
        AppHost.tap(row(list, "杭州仓"));
        assertTrue(AppHost.texts(AppHost.dialog().getWindow().getDecorView()).contains("默认"));
        tapDialog(R.id.btn_right);
        assertTrue(AppHost.until(select::isFinishing, 5000));
        assertEquals("81001", product(30004).get("depotId").getAsString());
        assertEquals("82001", product(30004).get("freightId").getAsString());
        // The resumed manager is still filtered to 义乌仓, so the moved product leaves the filter and
        // one row remains.
        backToManager();
        assertTrue(AppHost.until(() -> rows(tab(a, 0)) == 1, 5000));

        // 分享: the share sheet, copy the link
        AppHost.tap(row(tab(a, 0), "丝绸围巾").findViewById(R.id.tv_share));
        assertTrue(AppHost.until(() -> AppHost.dialog() != null && AppHost.dialog().isShowing()
                && AppHost.dialog().findViewById(R.id.ll_link) != null, 5000));
        tapDialog(R.id.ll_link);
        assertEquals("复制成功", AppHost.toast());

        // 更多 → 下架: off the shelf, into the second tab
        AppHost.tap(a, R.id.layout_c);
        // The filter goes back to 全部仓库, so 西湖龙井 250g shows in tab 0 again.
        AppHost.tap(row(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rec), "全部仓库"));
        View tea = waitRow(a, 0, "西湖龙井 250g");
        AppHost.tap(tea.findViewById(R.id.tv_more));
        // 下架 and its confirm set isEnable 0 on product 30001. The row then moves from tab 0 to tab
        // 1.
        tapDialog(R.id.tv_out);
        tapDialog(R.id.btn_right);
        assertTrue(AppHost.until(() -> product(30001).get("isEnable").getAsInt() == 0, 5000));
        waitRow(a, 1, "西湖龙井 250g");
        assertNull(row(tab(a, 0), "西湖龙井 250g"));

        // search by name
        AppHost.tap(a, R.id.ll_search);
        Activity search = next();
        assertTrue(search instanceof SearchManagerShopActivity);
        ((EditText) search.findViewById(R.id.search_tv)).setText("蜂蜜");
        AppHost.tap(search, R.id.tv_search);
        // Both honey products match 蜂蜜, so tv_num reads 2件.
        assertTrue(AppHost.until(() -> "2件".equals(((TextView) search.findViewById(R.id.tv_num)).getText().toString()), 5000));
        assertNotNull(row(search.findViewById(R.id.recycler_view), "桂花蜂蜜 1kg"));

        // the system brings the manager back after its process was killed: each tab keeps its state
        Activity restored = AppHost.restored(a);
        assertTrue(AppHost.until(() -> AppHost.texts(restored.getWindow().getDecorView()).contains("手工藕粉 500g"), 5000));
    }

    @Test
    public void sharingAProductKeepsTheListsPaging() throws Exception {
        Activity a = manager();
        // Adds 19 copies of product 30003 and SKU 31003, with product ids 39001–39019 and SKU ids
        // 39101–39119, so tab 0 holds more than two pages.
        for (int i = 1; i <= 19; i++) {
            JsonObject copy = product(30003).deepCopy(), copySku = sku(31003).deepCopy();
            copy.addProperty("productId", 39000 + i);
            copySku.addProperty("id", 39100 + i);
            copySku.addProperty("productId", 39000 + i);
            AppHost.server().store.list("products").add(copy);
            AppHost.server().store.list("productSkus").add(copySku);
        }
        backToManager();
        ViewPager pager = a.findViewById(R.id.pager);
        com.cytatia.goodshop.fragment.ManagerListFragment onShelf = (com.cytatia.goodshop.fragment.ManagerListFragment)
                ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(0);
        // dataArray is read by reflection, so the count covers loaded items and not only laid-out
        // rows.
        java.util.function.IntSupplier shown = () -> ((java.util.List<?>) org.robolectric.util.ReflectionHelpers.getField(onShelf, "dataArray")).size();
        // The first page holds 10 items, and one onLoad brings the next 10, for 20 in all.
        assertTrue(AppHost.until(() -> shown.getAsInt() == 10, 5000));
        onShelf.onLoad();
        assertTrue(AppHost.until(() -> shown.getAsInt() == 20, 5000));

        // The share sheet is opened and dismissed before the next onLoad. The third page then
        // brings the total to 22: 19 copies plus the three original on-shelf products.
        AppHost.tap(row(tab(a, 0), "西湖龙井 250g").findViewById(R.id.tv_share));
        assertTrue(AppHost.until(() -> AppHost.dialog() != null && AppHost.dialog().isShowing()
                && AppHost.dialog().findViewById(R.id.ll_link) != null, 5000));
        AppHost.dialog().dismiss();
        onShelf.onLoad();
        AppHost.settle(500);
        assertEquals(22, shown.getAsInt());
    }

    @Test
    public void searchNeedsTextAndSaysWhenNothingMatches() throws Exception {
        Activity a = manager();
        AppHost.tap(a, R.id.ll_search);
        Activity search = next();
        // An empty search toasts. 火腿 matches nothing, so tv_notfound shows its message and ll_none
        // becomes visible.
        AppHost.tap(search, R.id.tv_search);
        assertEquals("搜索内容不能为空!", AppHost.toast());
        ((EditText) search.findViewById(R.id.search_tv)).setText("火腿");
        AppHost.tap(search, R.id.tv_search);
        TextView none = search.findViewById(R.id.tv_notfound);
        assertTrue(AppHost.until(() -> "没有搜索到相关订单".equals(none.getText().toString()), 5000));
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_none).getVisibility());
    }

    @Test
    public void editAProductsNameAndDescription() throws Exception {
        Activity a = manager();
        AppHost.tap(waitRow(a, 0, "西湖龙井 250g").findViewById(R.id.tv_check));
        Activity edit = next();
        assertTrue(edit instanceof ShopAddDetailActivity);
        EditText name = edit.findViewById(R.id.et_name);
        assertEquals("西湖龙井 250g", name.getText().toString());
        assertEquals("杭州仓", ((TextView) edit.findViewById(R.id.tv_check_warehouse)).getText().toString());
        // A blank name stops tv_next with its toast. The new name reaches product 30001 before the
        // details step opens.
        name.setText("");
        AppHost.tap(edit, R.id.tv_next);
        assertEquals("请输入商品名称", AppHost.toast());
        name.setText("明前龙井 100g");
        AppHost.tap(edit, R.id.tv_next);
        assertTrue(AppHost.until(() -> "明前龙井 100g".equals(product(30001).get("productName").getAsString()), 5000));

        Activity launch = next();
        assertTrue(launch instanceof LaunchProductActivity);
        RichEditor detail = launch.findViewById(R.id.editor);
        // The details editor opens on the product's current productInfo. Saving it finishes both
        // the details step and the edit step.
        assertEquals("<p>明前龙井，清香回甘</p>", detail.getHtml());
        detail.setHtml("<p>明前头采，一芽一叶</p>");
        AppHost.tap(launch, R.id.tv_next);
        assertTrue(AppHost.until(launch::isFinishing, 5000));
        assertTrue(edit.isFinishing());
        assertEquals("<p>明前头采，一芽一叶</p>", product(30001).get("productInfo").getAsString());
        // After the resume, tab 0 lists the product under its new name.
        backToManager();
        waitRow(a, 0, "明前龙井 100g");
    }

    @Test
    public void manageAProductsSkus() throws Exception {
        Activity a = manager();
        AppHost.tap(waitRow(a, 0, "丝绸围巾").findViewById(R.id.tv_edit));
        Activity skus = next();
        assertTrue(skus instanceof ShopSpeciListActivity);
        RecyclerView list = skus.findViewById(R.id.recycler_get);
        // 丝绸围巾 has four SKUs: two colors by two sizes.
        assertTrue(AppHost.until(() -> rows(list) == 4, 5000));
        assertTrue(AppHost.texts(skus.getWindow().getDecorView()).contains("共4种，不同规格商品"));

        // batch: two SKUs off the shelf
        AppHost.tap(skus, R.id.right_button);
        AppHost.tap(row(list, "红,小"));
        AppHost.tap(row(list, "蓝,小"));
        assertEquals("(已选2/50)", ((TextView) skus.findViewById(R.id.tv_num)).getText().toString());
        AppHost.tap(skus, R.id.tv_off);
        assertTrue(AppHost.until(() -> !sku(31004).get("isEnable").getAsBoolean(), 5000));
        assertFalse(sku(31006).get("isEnable").getAsBoolean());
        assertTrue(sku(31005).get("isEnable").getAsBoolean());
        assertTrue(AppHost.until(() -> AppHost.texts(row(list, "蓝,小")).contains("上架"), 5000));

        // batch edit of two SKUs, with a picked image
        AppHost.tap(row(list, "红,大"));
        AppHost.tap(row(list, "蓝,大"));
        AppHost.tap(skus, R.id.tv_change);
        Dialog edit = AppHost.dialog();
        AppHost.tap(edit.findViewById(R.id.rl));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tapDialog(R.id.tv_delete);
        shadowOf(skus).callOnActivityResult(909, Activity.RESULT_OK, picked());
        assertTrue(AppHost.until(() -> edit.findViewById(R.id.iv_close).getVisibility() == View.VISIBLE, 10000));
        ((EditText) edit.findViewById(R.id.et_sxj)).setText("109.00");
        ((EditText) edit.findViewById(R.id.et_kc)).setText("12");
        AppHost.tap(edit.findViewById(R.id.btn));
        // Both chosen SKUs get 109.00, stock 12 and the same uploaded image URL, while 31004 keeps
        // 119.00.
        assertTrue(AppHost.until(() -> "109.00".equals(sku(31003).get("price").getAsString()), 5000));
        assertEquals("12", sku(31005).get("stock").getAsString());
        String image = sku(31003).get("image").getAsString();
        assertTrue(image, image.contains("/file?name="));
        assertEquals(image, sku(31005).get("image").getAsString());
        assertEquals("119.00", sku(31004).get("price").getAsString());

        // another SKU becomes the default
        AppHost.tap(skus, R.id.right_button);
        assertTrue(AppHost.until(() -> row(list, "蓝,大") != null, 5000));
        // Making 蓝,大 the default sets isDefault on 31005 and clears it on 31003.
        AppHost.tap(row(list, "蓝,大").findViewById(R.id.tv_set_def));
        assertTrue(AppHost.until(() -> sku(31005).get("isDefault").getAsBoolean(), 5000));
        assertFalse(sku(31003).get("isDefault").getAsBoolean());

        // the spec editor: 红 gives way to 酒红, the SKUs follow; the new ones get a price and stock
        AppHost.tap(((View) skus.findViewById(R.id.tv_off).getParent()).findViewById(R.id.tv_share));
        Activity spec = next();
        assertTrue(spec instanceof ChangeSecondShopDetailActivity);
        RecyclerView specs = spec.findViewById(R.id.rv_spec);
        assertTrue(AppHost.until(() -> row(specs, "颜色") != null, 5000));
        // 红 is deleted and an add row appended. The blank value row, found by its exact text "",
        // takes 酒红.
        AppHost.tap(row(colors(specs), "红").findViewById(R.id.icon_delete));
        AppHost.tap(find(colors(specs), "+ 添加").findViewById(R.id.ll_add));
        type(spec, (EditText) find(colors(specs), "").findViewById(R.id.et_input), "酒红");
        // Rebuilding the SKUs yields 酒红 rows and keeps 蓝,大 at its 109.00 price.
        AppHost.tap(spec, R.id.tv_flash_sku);
        tapDialog(R.id.btn_right);
        RecyclerView prices = spec.findViewById(R.id.rv_price_stock);
        assertTrue(AppHost.until(() -> row(prices, "酒红,小") != null, 5000));
        assertTrue(AppHost.texts(row(prices, "蓝,大")).contains("109.00"));
        // Each of the two new 酒红 SKUs gets price 10 and stock 5.
        for (String name : new String[]{"酒红,大", "酒红,小"}) {
            type(spec, row(prices, name).findViewById(R.id.et_xsj), "10");
            type(spec, row(prices, name).findViewById(R.id.et_kc), "5");
        }
        // Saving deletes 31003 (the old 红,大), keeps 31005 as 蓝,大 and stores 酒红,小. 颜色's values
        // become 蓝 (id 92002), then 酒红 under the id held first in the new SKU's valueIds.
        AppHost.tap(spec, R.id.tv_next);
        assertTrue(AppHost.until(spec::isFinishing, 5000));
        assertNull(sku(31003));
        assertEquals("蓝,大", sku(31005).get("realSpecificationNames").getAsString());
        JsonObject wineRed = AppHost.server().store.find("productSkus", "realSpecificationNames", "酒红,小");
        assertEquals("10", wineRed.get("price").getAsString());
        assertEquals("5", wineRed.get("stock").getAsString());
        assertEquals("[{\"id\":92002,\"value\":\"蓝\"},{\"id\":" + wineRed.get("valueIds").getAsJsonArray().get(0)
                + ",\"value\":\"酒红\"}]", AppHost.server().store.find("productSpecs", "name", "颜色").get("values").toString());
    }

    /** The value rows of the first spec (颜色). */
    static RecyclerView colors(RecyclerView specs) {
        // The 颜色 row's own rv_check_spec holds that spec's value rows.
        return row(specs, "颜色").findViewById(R.id.rv_check_spec);
    }

    /** Types into a field, then the keyboard closes (the window lays out again). */
    static void type(Activity a, View field, String text) throws InterruptedException {
        ((EditText) field).setText(text);
        // After setText, the decor view is laid out again and settle(100) gives the screen time to
        // react.
        a.getWindow().getDecorView().requestLayout();
        AppHost.settle(100);
    }

    /** A picture in the picker's result, as the photo picker hands it back. */
    static Intent picked() throws Exception {
        // An 8×8 ARGB bitmap compressed to PNG makes a real image file. It goes back in a one-item
        // list under PictureConfig.EXTRA_RESULT_SELECTION.
        File f = File.createTempFile("sku", ".png");
        try (FileOutputStream o = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        LocalMedia m = new LocalMedia();
        m.setPath(f.getAbsolutePath());
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(m);
        return new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, list);
    }

    /** The row of a list whose shown text is exactly this ("" for the add row, or an empty value). */
    static View find(RecyclerView list, String text) {
        // Unlike row(), this matches the whole trimmed text, so "" finds a row that shows nothing
        // and 红 does not match 酒红.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.texts(list.getChildAt(i)).trim().equals(text)) return list.getChildAt(i);
        }
        return null;
    }
}
