/*
 * Robolectric tests that open the supplier and distributor product libraries from the home screen
 * and drive them as a user would, through AppHost taps, and read back what the screens show. Each
 * test signs in with the shared phone number and walks one path: the library list, sorting,
 * filtering or search, a product's detail screen, then that product's freight template. Each new
 * screen is taken with ProductManageJobsTest.next after the tap that opens it. The names and
 * holding helpers read rows from the on-screen list, and sku reads the server's stored record to
 * confirm that a batch action took effect. The tall h1600dp screen lets every expected row be laid
 * out at once, because names and holding only see laid-out children.
 */
package com.cytatia.goodshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cytatia.goodshop.activity.CostChooseProductActivity;
import com.cytatia.goodshop.activity.DetailChooseCostActivity;
import com.cytatia.goodshop.activity.DetailChooseProviderActivity;
import com.cytatia.goodshop.activity.LogisticsTemplateActivity;
import com.cytatia.goodshop.activity.ProviderChooseProductActivity;
import com.cytatia.goodshop.activity.SearchChooseCostActivity;
import com.cytatia.goodshop.activity.SearchChooseProviderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The supplier and the distributor selection libraries, from the home screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class SelectionJobsTest {

    @Before
    public void quiet() {
        AppHost.print = false;
    }

    static String texts(Activity a) {
        // Reads the whole window, so a match can come from any view on the screen, not only from
        // the list.
        return AppHost.texts(a.getWindow().getDecorView());
    }

    static RecyclerView list(Activity a) {
        // Each library, search and template screen here uses the same recycler_view id for its
        // main list.
        return a.findViewById(R.id.recycler_view);
    }

    /** The names the list's rows show, top to bottom (the first line of each row with a name view). */
    static String names(RecyclerView list, int nameId) {
        // Each row's name ends with ';', trailing one included, so two rows give "A;B;". Rows
        // without a nameId view are skipped, and only children the RecyclerView has laid out are
        // read, not the whole adapter.
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(nameId);
            if (name != null) b.append(name.getText()).append(';');
        }
        return b.toString();
    }

    /** The view under root (a list row, a tile) whose texts hold the text. */
    static View holding(ViewGroup root, String text) {
        // The walk is depth first. Above a list it descends into every ViewGroup. Inside a list it
        // returns the whole row, not the inner text view, so a tap lands on the row's own click
        // handler. The result is null when nothing matches, which the distributor test relies on.
        for (int i = 0; i < root.getChildCount(); i++) {
            View c = root.getChildAt(i);
            if (c instanceof RecyclerView) {
                View r = holding((ViewGroup) c, text);
                if (r != null) return r;
            }
            // The match is on a substring, so "丝绸" would also find the "丝绸围巾" row.
            if (root instanceof RecyclerView && AppHost.texts(c).contains(text)) return c;
            if (c instanceof ViewGroup && !(root instanceof RecyclerView)) {
                View r = holding((ViewGroup) c, text);
                if (r != null) return r;
            }
        }
        return null;
    }

    static String sku(long id, String field) {
        // Compares the server's stored SKU field as text, for example "false" for isEnable or
        // "0.30" for profitMargin.
        return ProductManageJobsTest.sku(id).get(field).getAsString();
    }

    @Test
    public void supplierLibraryFiltersSearchesAndManagesSkus() throws Exception {
        // Signs in with the shared phone number and starts on the home screen.
        Activity main = AppHost.home(StartAndSignInTest.PHONE);
        AppHost.tap(main, R.id.ll_manage);
        Activity lib = ProductManageJobsTest.next();
        assertTrue(lib instanceof ProviderChooseProductActivity);
        // Waits for the first load before any sort, so that the sort taps act on a filled list.
        assertTrue(AppHost.until(() -> names(list(lib), R.id.tv_name).contains("丝绸围巾"), 5000));
        assertTrue(names(list(lib), R.id.tv_name).contains("西湖龙井 250g"));

        // by price, one way, then the other
        AppHost.tap(lib, R.id.layout_sort_3);
        // The comparison uses equals, not contains, so it also proves that exactly these two rows
        // are shown, in this order.
        assertTrue(AppHost.until(() -> "丝绸围巾;西湖龙井 250g;".equals(names(list(lib), R.id.tv_name)), 5000));
        AppHost.tap(lib, R.id.layout_sort_3);
        assertTrue(AppHost.until(() -> "西湖龙井 250g;丝绸围巾;".equals(names(list(lib), R.id.tv_name)), 5000));

        // warehouse filter: 义乌仓
        AppHost.tap(lib, R.id.layout_c);
        // The warehouse choices open in a popup window, not in the activity, so the list is taken
        // from Robolectric's latest popup.
        RecyclerView depots = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rec);
        AppHost.tap(holding(depots, "义乌仓"));
        assertTrue(AppHost.until(() -> "丝绸围巾;".equals(names(list(lib), R.id.tv_name)), 5000));

        // search by keyword
        AppHost.tap(lib, R.id.iv_search);
        // The search opens its own activity, so its results are read from that activity's list and
        // not from lib.
        Activity search = ProductManageJobsTest.next();
        assertTrue(search instanceof SearchChooseProviderActivity);
        ((EditText) search.findViewById(R.id.search_tv)).setText("龙井");
        AppHost.tap(search, R.id.tv_search);
        assertTrue(AppHost.until(() -> "西湖龙井 250g;".equals(names(list(search), R.id.tv_name)), 5000));

        // the scarf's detail: its SKUs; batch: all off the shelf, then a new profit margin
        AppHost.tap(holding(list(lib), "丝绸围巾"));
        // The tap goes to lib's list, which still holds the scarf row, while the search screen
        // stays open.
        Activity detail = ProductManageJobsTest.next();
        assertTrue(detail instanceof DetailChooseProviderActivity);
        // The detail screen loads asynchronously. Its SKU count is waited on before the row texts
        // and prices are checked.
        assertTrue(AppHost.until(() -> texts(detail).contains("规格数: 4"), 5000));
        assertTrue(texts(detail).contains("红,大"));
        assertTrue(texts(detail).contains("10.00元"));
        // tvbtn, then tv_check, must tick all four SKUs; the counter reads (已选4/50).
        AppHost.tap(detail, R.id.tvbtn);
        AppHost.tap(detail, R.id.tv_check);
        assertEquals("(已选4/50)", ((TextView) detail.findViewById(R.id.tv_num_choose)).getText().toString());
        AppHost.tap(detail, R.id.tv_off);
        // Only SKU 31006 is waited on, because the request is asynchronous. Once it has changed,
        // 31003 is checked directly.
        assertTrue(AppHost.until(() -> "false".equals(sku(31006, "isEnable")), 5000));
        assertEquals("false", sku(31003, "isEnable"));
        // the reload clears the ticks and 全选 with them: one tap selects all again
        AppHost.settle(300);
        AppHost.tap(detail, R.id.tv_check);
        assertEquals("(已选4/50)", ((TextView) detail.findViewById(R.id.tv_num_choose)).getText().toString());
        AppHost.tap(detail, R.id.tv_update);
        Dialog price = AppHost.dialog();
        ((EditText) price.findViewById(R.id.et_price)).setText("30");
        AppHost.tap(price.findViewById(R.id.btn_right));
        // The 30 typed into the dialog is stored as 0.30 and shown as 30.00%. The screen is
        // checked after the stored value.
        assertTrue(AppHost.until(() -> "0.30".equals(sku(31006, "profitMargin")), 5000));
        assertEquals("0.30", sku(31003, "profitMargin"));
        assertTrue(AppHost.until(() -> texts(detail).contains("30.00%"), 5000));

        // its freight template
        AppHost.tap(detail, R.id.tv_post_detail);
        Activity freight = ProductManageJobsTest.next();
        assertTrue(freight instanceof LogisticsTemplateActivity);
        // The template name and its default row must both be on screen before the region and price
        // are read.
        assertTrue(AppHost.until(() -> texts(freight).contains("模版名称：\n偏远地区加价") && texts(freight).contains("默认"), 5000));
        assertTrue(texts(freight).contains("新疆,西藏"));
        assertTrue(texts(freight).contains("30.00"));
    }

    @Test
    public void distributorLibrarySortsSearchesAndShares() throws Exception {
        Activity main = AppHost.home(StartAndSignInTest.PHONE);
        // The distributor library tile is found by its label in the home window, not by an id.
        AppHost.tap(holding((ViewGroup) main.getWindow().getDecorView(), "分销选品库"));
        Activity lib = ProductManageJobsTest.next();
        assertTrue(lib instanceof CostChooseProductActivity);
        assertTrue(AppHost.until(() -> texts(lib).contains("农家土蜂蜜 1kg"), 5000));

        // by points cashback amount, largest first, then smallest first
        AppHost.tap(lib, R.id.layout_sort_2);
        // startsWith is used because the list may hold more rows after these four. The second tap
        // on the same header reverses the order.
        assertTrue(AppHost.until(() -> names(list(lib), R.id.tv_name).startsWith("西湖龙井 250g;丝绸围巾;高山云雾茶 100g;农家土蜂蜜 1kg"), 5000));
        AppHost.tap(lib, R.id.layout_sort_2);
        assertTrue(AppHost.until(() -> names(list(lib), R.id.tv_name).startsWith("农家土蜂蜜 1kg;高山云雾茶 100g"), 5000));

        // search by warehouse name
        AppHost.tap(lib, R.id.iv_search);
        Activity search = ProductManageJobsTest.next();
        assertTrue(search instanceof SearchChooseCostActivity);
        // tv_choose opens a dialog; tapping tv_ck_name there switches the search to warehouse
        // names before the keyword is typed.
        AppHost.tap(search, R.id.tv_choose);
        AppHost.tap(AppHost.dialog().findViewById(R.id.tv_ck_name));
        ((EditText) search.findViewById(R.id.search_tv)).setText("杭州仓");
        AppHost.tap(search, R.id.tv_search);
        assertTrue(AppHost.until(() -> texts(search).contains("农家土蜂蜜 1kg"), 5000));
        assertTrue(texts(search).contains("西湖龙井 250g"));
        // The third product is held elsewhere, so holding must return null for it in the results.
        assertNull(holding(list(search), "高山云雾茶"));

        // a supplier's product: detail, share, copy the link, its freight template
        AppHost.tap(holding(list(search), "农家土蜂蜜 1kg"));
        Activity detail = ProductManageJobsTest.next();
        assertTrue(detail instanceof DetailChooseCostActivity);
        // The detail screen's first load is waited on; the warehouse and percentage are then read
        // from the same render.
        assertTrue(AppHost.until(() -> texts(detail).contains("山里人家"), 5000));
        assertTrue(texts(detail).contains("杭州仓"));
        assertTrue(texts(detail).contains("12.00%"));
        AppHost.tap(detail, R.id.iv_share);
        Dialog share = AppHost.dialog();
        assertTrue(share.isShowing());
        // The link option is confirmed only through its toast.
        AppHost.tap(share.findViewById(R.id.ll_link));
        assertEquals("复制成功", AppHost.toast());
        AppHost.tap(detail, R.id.tv_post_detail);
        Activity freight = ProductManageJobsTest.next();
        assertTrue(freight instanceof LogisticsTemplateActivity);
        assertTrue(AppHost.until(() -> texts(freight).contains("山货默认"), 5000));
        // The region text must sit in a row of the template's list, not just anywhere in the
        // window.
        assertNotNull(holding(freight.findViewById(R.id.recycler_view), "新疆,西藏"));
    }
}
