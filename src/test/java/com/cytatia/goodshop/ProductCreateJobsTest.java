/*
 * Walks the three-step product creation reached from the home tile 商品管理. Step one covers name,
 * category, photo, warehouse and freight, step two price and stock per SKU, and step three notes
 * and details; every tap on tv_next with a field still missing is checked for its toast, which
 * pins the order the screens check fields in. Screens the app opens are taken with opened().
 * Picker results are handed back by result(), which waits for the picker to finish and calls the
 * caller's onActivityResult with its result. Rows are found by text among laid-out RecyclerView
 * children, so the tall screen from @Config keeps more rows in reach. The tests end by checking
 * the product and SKU records in the server store.
 */
package com.cytatia.goodshop;

import static com.cytatia.goodshop.RoomProductJobsTest.back;
import static com.cytatia.goodshop.RoomProductJobsTest.dialogView;
import static com.cytatia.goodshop.RoomProductJobsTest.find;
import static com.cytatia.goodshop.RoomProductJobsTest.root;
import static com.cytatia.goodshop.RoomProductJobsTest.sees;
import static com.cytatia.goodshop.RoomProductJobsTest.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cytatia.goodshop.activity.ClassifyListActivity;
import com.cytatia.goodshop.activity.ManagerShopListActivity;
import com.cytatia.goodshop.view.RichEditor;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Creating a product in three steps, and the host-started ClassifyListActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class ProductCreateJobsTest {

    @Before
    public void quiet() {
        AppHost.print = false;
    }

    /**
     * The screen the app opened next, once it has; the system's own screens (the home screen's
     * storage-permission request) are passed by.
     */
    static Activity opened() throws Exception {
        // found is a one-element array so the lambda can keep the intent across polls. Each poll
        // takes the next started intent off the queue, and one without a component is dropped.
        Intent[] found = {null};
        assertTrue("the app opens a screen", AppHost.until(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && i.getComponent() != null) found[0] = i;
            return found[0] != null;
        }, 5000));
        return AppHost.show(found[0]);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps the control and expects the code's message. */
    static void says(Activity a, int id, String toast) throws InterruptedException {
        AppHost.tap(a, id);
        assertEquals(toast, AppHost.toast());
    }

    /** The picked screen's result, handed back to the screen that asked for it. */
    static void result(Activity caller, int request, Activity picked) throws InterruptedException {
        // Waits until the picker has called finish. It then passes the picker's result code and
        // intent to the caller's onActivityResult under the caller's request code (777, 11 or 10
        // below).
        assertTrue(AppHost.until(picked::isFinishing, 5000));
        shadowOf(caller).callOnActivityResult(request, shadowOf(picked).getResultCode(), shadowOf(picked).getResultIntent());
    }

    /** The photo picker hands back a picture of this machine; it is uploaded and shown. */
    static void photo(Activity basics) throws Exception {
        // The camera and storage permissions are granted before the photo tile 商品图 is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tapText(basics.findViewById(R.id.rv_photos), "商品图");
        // The temp file holds the bytes 0x89 P N G followed by three more bytes. That is enough
        // for the basics screen to treat it as the picked picture.
        File photo = File.createTempFile("honey", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Request code 189 with the extra_result_media list hands the picture back. After the
        // upload the basics screen shows the counter 1/10.
        shadowOf(basics).callOnActivityResult(189, Activity.RESULT_OK, new Intent().putExtra("extra_result_media", picked));
        sees(basics, "1/10");
    }

    /** Category 冲调-蜂蜜 in the type dialog. */
    static void category(Activity basics) throws Exception {
        AppHost.tap(basics, R.id.tv_check_type);
        tapText(dialogView(R.id.rec_first), "冲调");
        // The second list fills in after the first choice, so the test waits for 蜂蜜 before tapping
        // it.
        assertTrue(AppHost.until(() -> find(AppHost.dialog().findViewById(R.id.rec_second), "蜂蜜") != null, 5000));
        tapText(AppHost.dialog().findViewById(R.id.rec_second), "蜂蜜");
        AppHost.tap(AppHost.dialog().findViewById(R.id.tv_sure));
        sees(basics, "冲调-蜂蜜");
    }

    /** Home → tile 商品管理 → the product list. */
    static Activity managerList() throws Exception {
        // Signs in as StartAndSignInTest.PHONE, then taps the tile.
        HomeJobsTest.tapTile(AppHost.home(StartAndSignInTest.PHONE), "商品管理");
        Activity list = opened();
        assertTrue(list instanceof ManagerShopListActivity);
        return list;
    }

    /** The third step: notes and details, then submit; the steps close. */
    static void details(Activity... steps) throws Exception {
        Activity details = opened();
        // Blank fields stop tv_next with their toasts, buying notes first and then details. Once
        // both RichEditors hold HTML and the share text is set, the screen finishes. Every earlier
        // step passed in must be finishing as well.
        says(details, R.id.tv_next, "请输入购买须知");
        ((RichEditor) details.findViewById(R.id.editor_msg)).setHtml("<p>常温保存</p>");
        says(details, R.id.tv_next, "请输入商品详情");
        ((RichEditor) details.findViewById(R.id.editor)).setHtml("<p>深山百花蜜</p>");
        type(details, R.id.et_share, "新蜜上市");
        AppHost.tap(details, R.id.tv_next);
        assertTrue(AppHost.until(details::isFinishing, 5000));
        for (Activity a : steps) assertTrue(a.isFinishing());
    }

    @Test
    public void createAProductInThreeSteps() throws Exception {
        Activity list = managerList();
        AppHost.tap(list, R.id.right_button);
        Activity basics = opened();
        // The toasts fix the order the basics screen checks fields: name, category, picture,
        // warehouse, freight.
        says(basics, R.id.tv_next, "请输入商品名称");
        type(basics, R.id.et_name, "测试蜂蜜500g");
        says(basics, R.id.tv_next, "请选择商品规格");
        category(basics);
        says(basics, R.id.tv_next, "请选择图片");
        photo(basics);
        says(basics, R.id.tv_next, "请选择仓库");

        // The warehouse search is nested: the search returns to the warehouse list under 777,
        // which then returns to basics under 11. Results are handed back innermost first.
        AppHost.tap(basics, R.id.tv_check_warehouse);
        Activity warehouses = opened();
        sees(warehouses, "义乌仓");
        AppHost.tap(warehouses, R.id.layout_search);
        Activity search = opened();
        type(search, R.id.search_tv, "杭州");
        AppHost.tap(search, R.id.tv_search);
        sees(search, "共1条");
        tapText(root(search), "杭州仓");
        result(warehouses, 777, search);
        result(basics, 11, warehouses);
        sees(basics, "杭州仓");
        says(basics, R.id.tv_next, "请选择运费模板");
        // The freight list returns its pick to basics under request code 10.
        AppHost.tap(basics, R.id.tv_check_fare);
        Activity freights = opened();
        sees(freights, "江浙沪包邮");
        tapText(root(freights), "江浙沪包邮");
        result(basics, 10, freights);
        AppHost.tap(basics, R.id.tv_next);
        Activity skus = opened();
        // The SKU step with a single spec asks for the sale price first, then the stock.
        says(skus, R.id.tv_next, "请输入销售价");
        type(skus, R.id.et_price_buy_s, "39.9");
        says(skus, R.id.tv_next, "请输入库存");
        type(skus, R.id.et_stock_s, "100");
        AppHost.tap(skus, R.id.tv_next);

        details(basics, skus);

        // The store holds the chosen warehouse as depotId 81001, the freight template as 82002 and
        // 冲调-蜂蜜 as category 122. The SKU is looked up by the product's productId.
        JsonObject p = AppHost.server().store.find("products", "productName", "测试蜂蜜500g");
        assertNotNull(p);
        assertEquals("81001", p.get("depotId").getAsString());
        assertEquals("82002", p.get("freightId").getAsString());
        assertEquals("122", p.get("productCategoryId").getAsString());
        assertEquals("<p>深山百花蜜</p>", p.get("productInfo").getAsString());
        JsonObject sku = AppHost.server().store.find("productSkus", "productId", p.get("productId").getAsString());
        assertEquals("39.9", sku.get("price").getAsString());
        assertEquals("100", sku.get("stock").getAsString());
        // Back on the list, the new product is shown.
        back(list);
        sees(list, "测试蜂蜜500g");
    }

    @Test
    public void classifyListShowsItsCategoriesAndATapChecksOne() throws Exception {
        // Only one row shows iv_bank at a time. 新鲜果蔬 starts checked, and tapping 休闲零食 moves the
        // mark to that row.
        Activity a = AppHost.show(new Intent(RuntimeEnvironment.getApplication(), ClassifyListActivity.class));
        sees(a, "新鲜果蔬");
        sees(a, "鲜乳制品");
        sees(a, "王浆250g北大荒北大");
        assertEquals(View.VISIBLE, RoomProductJobsTest.row(a, "新鲜果蔬").findViewById(R.id.iv_bank).getVisibility());
        tapText(root(a), "休闲零食");
        assertEquals(View.VISIBLE, RoomProductJobsTest.row(a, "休闲零食").findViewById(R.id.iv_bank).getVisibility());
        assertEquals(View.GONE, RoomProductJobsTest.row(a, "新鲜果蔬").findViewById(R.id.iv_bank).getVisibility());
    }

    @Test
    public void createAProductWithSeveralSpecs() throws Exception {
        // The freight search for 默认 must list 默认 and leave out 江浙沪包邮. The pick then passes back
        // through the freight list (777) to basics (10).
        Activity list = managerList();
        AppHost.tap(list, R.id.right_button);
        Activity basics = opened();
        type(basics, R.id.et_name, "桂花蜜礼盒");
        category(basics);
        photo(basics);
        AppHost.tap(basics, R.id.tv_check_warehouse);
        Activity warehouses = opened();
        tapText(root(warehouses), "义乌仓");
        result(basics, 11, warehouses);
        AppHost.tap(basics, R.id.tv_check_fare);
        Activity freights = opened();
        AppHost.tap(freights, R.id.layout_search);
        Activity search = opened();
        type(search, R.id.search_tv, "默认");
        AppHost.tap(search, R.id.tv_search);
        assertTrue(AppHost.until(() -> find(search.findViewById(R.id.recycler_view), "默认") != null, 5000));
        assertTrue(find(search.findViewById(R.id.recycler_view), "江浙沪包邮") == null);
        tapText(search.findViewById(R.id.recycler_view), "默认");
        result(freights, 777, search);
        result(basics, 10, freights);
        sees(basics, "默认");
        AppHost.tap(basics, R.id.tv_next);

        Activity skus = opened();
        // ll_change followed by the dialog's tv_2 lets the SKU step take several spec values. A
        // spec named 重量 is added through the et dialog.
        AppHost.tap(skus, R.id.ll_change);
        AppHost.tap(dialogView(R.id.tv_2));
        AppHost.tap(skus, R.id.tv_add_sku);
        ((EditText) dialogView(R.id.et)).setText("重量");
        AppHost.tap(AppHost.dialog().findViewById(R.id.btn_right));
        sees(skus, "重量");
        // The store is captured once so the lambdas below can poll it.
        standin.Store store = AppHost.server().store;
        // For each value, the new input is found by polling rv_spec's touchable views for an empty
        // et_input, since it appears only after the "+ 添加" tap.
        for (String value : new String[]{"250g"}) {
            tapText(skus.findViewById(R.id.rv_spec), "+ 添加");
            EditText[] blank = {null};
            assertTrue(AppHost.until(() -> {
                for (View v : skus.findViewById(R.id.rv_spec).getTouchables()) {
                    if (v.getId() == R.id.et_input && ((EditText) v).getText().length() == 0) blank[0] = (EditText) v;
                }
                return blank[0] != null;
            }, 5000));
            blank[0].setText(value);
            blank[0].getRootView().requestLayout(); // the keyboard closes
            // Waits until productSpecs in the store holds the typed value.
            assertTrue(AppHost.until(() -> store.list("productSpecs").toString().contains(value), 5000));
            // the values come back from the server, no longer to be edited
            assertTrue(AppHost.until(() -> !blank[0].isAttachedToWindow() || !blank[0].isFocusable(), 5000));
        }
        // a second value from the spec library
        AppHost.tap(skus, R.id.tv_choose_group);
        // The library dialog lists 1kg but not 250g, which was already added above. Picking 500g
        // adds a second value.
        View values = dialogView(R.id.rec_third);
        assertTrue(AppHost.until(() -> find(values, "1kg") != null, 5000));
        assertTrue(find(values, "250g") == null);
        tapText(values, "500g");
        AppHost.tap(AppHost.dialog().findViewById(R.id.tv_sure));
        assertTrue(AppHost.until(() -> store.list("productSpecs").toString().contains("500g"), 5000));
        assertTrue(AppHost.until(() -> find(skus.findViewById(R.id.rv_spec), "500g") != null, 5000));
        // tv_flash_sku with its confirm rebuilds the price-and-stock rows, which must now include
        // 500g.
        AppHost.tap(skus, R.id.tv_flash_sku);
        AppHost.tap(dialogView(R.id.btn_right));
        assertTrue(AppHost.until(() -> find(skus.findViewById(R.id.rv_price_stock), "500g") != null, 5000));
        // tv_next still refuses without prices. tv_all_set then gives every SKU 88 and 20 in one
        // dialog.
        says(skus, R.id.tv_next, "请输入销售价");
        AppHost.tap(skus, R.id.tv_all_set);
        ((EditText) dialogView(R.id.et_price)).setText("88");
        ((EditText) AppHost.dialog().findViewById(R.id.et_stock)).setText("20");
        AppHost.tap(AppHost.dialog().findViewById(R.id.btn_right));
        AppHost.tap(skus, R.id.tv_next);
        details(basics, skus);

        JsonObject p = AppHost.server().store.find("products", "productName", "桂花蜜礼盒");
        // The product has isUniform 0. Exactly two SKUs, one per value, carry its productId, each
        // with the batch price and stock.
        assertEquals(0, p.get("isUniform").getAsInt());
        int n = 0;
        for (com.google.gson.JsonElement e : AppHost.server().store.list("productSkus")) {
            JsonObject sku = e.getAsJsonObject();
            if (!sku.get("productId").equals(p.get("productId"))) continue;
            n++;
            assertEquals("88", sku.get("price").getAsString());
            assertEquals("20", sku.get("stock").getAsString());
        }
        assertEquals(2, n);
        back(list);
        sees(list, "桂花蜜礼盒");
    }
}
