/*
 * Tests the income screens: earnings per period, ad income, invitation earnings and invitation
 * records. The expected totals are worked out from seed records and today's date. Each test signs
 * in through AppHost.home, taps its way in or opens a screen by intent, and waits for
 * server-loaded text with shows. The helpers find views by their exact visible text, pick a home
 * tile among duplicates, take the pager's visible page, and tap a date range in the calendar
 * dialog.
 */
package com.cytatia.goodshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cytatia.goodshop.activity.CumulativeActivity;
import com.cytatia.goodshop.activity.DetailDistributorOrderActivity;
import com.cytatia.goodshop.activity.DetailProfitActivity;
import com.cytatia.goodshop.activity.ExchangeActivity;
import com.cytatia.goodshop.activity.InvitationIncomeActivity;
import com.cytatia.goodshop.activity.InvitationIncomeActivity2;
import com.cytatia.goodshop.activity.InvitationListActivity;
import com.cytatia.goodshop.activity.InvitationRecordActivity;
import com.cytatia.goodshop.activity.InvitationRecordActivity2;
import com.cytatia.goodshop.activity.MyRecordActivity;
import com.cytatia.goodshop.activity.SearchInvitationRecordActivity;
import com.cytatia.goodshop.activity.TeamMoneyActivity;
import com.cytatia.goodshop.activity.VideoProfitActivity;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Earnings for a period, ad income, invitation earnings, invitation records. */
@RunWith(RobolectricTestRunner.class)
public class IncomeJobsTest {
    /**
     * An account holding invitation data, used by the last three tests.
     */
    static final String RECRUITER = "13800138018";

    /**
     * Turns the static print flag off for each test, as HomeJobsTest does.
     */
    @Before
    public void quiet() {
        AppHost.print = false;
    }

    static String texts(Activity a) {
        return AppHost.texts(a.getWindow().getDecorView());
    }

    /**
     * Polls the screen's text for up to 5000 ms and throws with the whole text on timeout. It
     * never returns false; wrapping it in assertTrue only reads as an assertion.
     */
    static boolean shows(Activity a, String text) throws InterruptedException {
        if (AppHost.until(() -> texts(a).contains(text), 5000)) return true;
        throw new AssertionError("no \"" + text + "\" in\n" + texts(a));
    }

    /** The first view under root whose visible texts are exactly the given text (the nth such). */
    static View find(View root, String text, int nth) {
        // A one-element array lets the recursive calls share one match counter, which a plain int
        // argument could not do.
        int[] seen = {0};
        View v = find(root, text, nth, seen);
        if (v == null) throw new AssertionError("no \"" + text + "\" in\n" + AppHost.texts(root));
        return v;
    }

    private static View find(View v, String text, int nth, int[] seen) {
        // A view that is not VISIBLE is skipped along with all its children.
        if (v.getVisibility() != View.VISIBLE) return null;
        // Short-circuiting means the counter rises only for a view whose texts, trimmed, equal the
        // text and that is clickable or a TextView. Parents are tested before children, so a
        // clickable row whose only text matches is returned ahead of its TextView.
        if (AppHost.texts(v).trim().equals(text) && (v.isClickable() || v instanceof TextView) && seen[0]++ == nth) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text, nth, seen);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** A home tile by its label (two tiles show 邀请收益). */
    static View tile(Activity main, String label, int nth) {
        // Searches only the tiles currently laid out as children. With nth 1, the second tile
        // labelled 邀请收益 is returned.
        ViewGroup tiles = main.findViewById(R.id.recycler_base_view);
        for (int i = 0, seen = 0; i < tiles.getChildCount(); i++) {
            if (AppHost.texts(tiles.getChildAt(i)).trim().equals(label) && seen++ == nth) return tiles.getChildAt(i);
        }
        throw new AssertionError("no tile " + label);
    }

    /** The row (list item) whose texts hold the text. */
    static View row(RecyclerView list, String text) {
        // Only rows bound as children are searched, so a row scrolled out of view is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row with " + text + " in\n" + AppHost.texts(list));
    }

    /** The page the pager shows now. */
    static View shownPage(FragmentActivity a) {
        // Takes the first fragment that has a view and whose user-visible hint is set, which
        // relies on the pager setting that hint on its current page.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null) return f.getView();
        }
        throw new AssertionError("no page shown");
    }

    /** Picks today and the next day (or the day before, on a month's last day) in the calendar dialog. */
    static void pickToday() throws InterruptedException {
        Dialog calendar = AppHost.dialog();
        RecyclerView months = calendar.findViewById(R.id.rv_calendar);
        // Uses the first laid-out month, which must be the current one.
        RecyclerView days = months.getChildAt(0).findViewById(R.id.rv_calendar_days);
        Calendar c = Calendar.getInstance();
        int today = c.get(Calendar.DAY_OF_MONTH);
        // The second day is always different from today: the next day, or the day before on a
        // month's last day.
        int other = today < c.getActualMaximum(Calendar.DAY_OF_MONTH) ? today + 1 : today - 1;
        c.set(Calendar.DAY_OF_MONTH, 1);
        // Turns Calendar's DAY_OF_WEEK (Sunday is 1) into a count of cells before the 1st. The
        // code takes the grid to start with that many blank cells.
        int first = c.get(Calendar.DAY_OF_WEEK) - 1;
        // Day d sits at position first + d - 1. For a month whose 1st is a Wednesday (DAY_OF_WEEK
        // 4), first is 3 and the 15th is at 17.
        AppHost.tap(days.findViewHolderForAdapterPosition(first + today - 1).itemView);
        AppHost.tap(days.findViewHolderForAdapterPosition(first + other - 1).itemView);
        AppHost.tap(calendar.findViewById(R.id.tv_sure));
    }

    @Test
    public void earningsForAPeriodByOrderTypeOpenTheOrder() throws Exception {
        Activity main = AppHost.home(StartAndSignInTest.PHONE);
        AppHost.tap(main, R.id.tv_money_tips);
        // The first tab lists order 50004; the 分销订单 tab is then chosen and its page kept.
        CumulativeActivity earnings = (CumulativeActivity) AppHost.next();
        assertTrue(shows(earnings, "订单编号：50004"));
        AppHost.tap(find(earnings.findViewById(R.id.tabs), "分销订单", 0));
        View page = shownPage(earnings);
        // the system brings the screen back after its process was killed: the tab keeps its order type
        FragmentActivity restored = (FragmentActivity) AppHost.restored(earnings);
        assertTrue(AppHost.until(() -> AppHost.texts(shownPage(restored)).contains("订单编号：50014"), 5000));
        assertFalse(AppHost.texts(shownPage(restored)).contains("订单编号：50004"));
        // page belongs to the original screen, not the restored one, so the date pick and totals
        // below are read from it.
        AppHost.tap(page.findViewById(R.id.ll_choose_time));
        pickToday();
        // today's bills of distribution orders: 50014 (12.00) and 50012 (8.00)
        assertTrue(AppHost.until(() -> "2".equals(((TextView) page.findViewById(R.id.tv_invitation_numf)).getText().toString()), 5000));
        assertEquals("20.00", ((TextView) page.findViewById(R.id.tv_invitation_moneyf)).getText().toString());
        RecyclerView rows = page.findViewById(R.id.rec);
        assertTrue(AppHost.texts(rows).contains("分销订单\n东北大米 5kg"));
        // Tapping a row opens the distributor order detail, with the row's order number as
        // orderId.
        AppHost.tap(row(rows, "订单编号：50014"));
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DetailDistributorOrderActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("50014", detail.getStringExtra("orderId"));

        AppHost.tap(main, R.id.tv_qpsy);
        InvitationIncomeActivity2 ledger = (InvitationIncomeActivity2) AppHost.next();
        AppHost.tap(ledger, R.id.ll_choose_time);
        pickToday();
        // today's ledger entries: 12.00 + 30.00
        assertTrue(shows(ledger, "收益(元)\n42.00"));
        assertTrue(texts(ledger).contains("邀请注册奖励"));
    }

    @Test
    public void adIncomeByMonthVideoDetailAndExchanges() throws Exception {
        Activity main = AppHost.home(StartAndSignInTest.PHONE);
        AppHost.tap(tile(main, "广告收益", 0));
        VideoProfitActivity income = (VideoProfitActivity) AppHost.next();
        // coins earned 945 (views 850, watching 30, friends 65) less 300 exchanged or in review
        assertTrue(shows(income, "645.0\n累计金币\n6.45"));
        assertTrue(shows(income, "西湖龙井采摘现场，明前新茶开园\n2看看币/次\n浏览量：150"));
        View page = shownPage(income);
        AppHost.tap(row(page.findViewById(R.id.lrv), "手工藕粉冲泡"));
        Activity detail = AppHost.next();
        assertTrue(detail instanceof DetailProfitActivity);
        // 40 views at 3 per view give the +120 shown on the video's detail.
        assertTrue(shows(detail, "浏览数：40\n单价：3看看币/次\n" + java.time.LocalDate.now() + "\n+120"));

        AppHost.tap(income, R.id.tv_exchange);
        Activity exchanges = AppHost.next();
        assertTrue(exchanges instanceof ExchangeActivity);
        // The exchange list shows the amount and the states of the seed's exchanges: in review,
        // credited and refused.
        assertTrue(shows(exchanges, "看看币：100"));
        assertTrue(texts(exchanges).contains("审核中"));
        assertTrue(texts(exchanges).contains("已到账"));
        assertTrue(texts(exchanges).contains("已拒绝"));
    }

    @Test
    public void invitationEarningsSearchAndTheRecruitLink() throws Exception {
        Activity main = AppHost.home(RECRUITER);
        AppHost.tap(tile(main, "邀请收益", 0));
        InvitationIncomeActivity recruits = (InvitationIncomeActivity) AppHost.next();
        // 40.00 pending plus 50.00 paid gives the 90.00 total. Five invitees are counted, with two
        // still in progress.
        assertTrue(shows(recruits, "90.00\n累计收益(元)\n5\n邀请人数\n40.00\n待到账(元)\n50.00\n已到账(元)\n进行中/2"));
        AppHost.tap(row(shownPage(recruits).findViewById(R.id.recycler_view), "小林水果"));
        // Tapping a recruit's row shows a dialog with that recruit's target.
        assertTrue(AppHost.texts(AppHost.dialog().getWindow().getDecorView()).contains("目标:800.00元"));
        AppHost.dialog().dismiss();

        AppHost.tap(recruits, R.id.tv_share);
        // The share sheet's copy button puts the recruit link with c=9001 on the clipboard.
        AppHost.tap(find(AppHost.dialog().getWindow().getDecorView(), "复制链接", 0));
        assertEquals("复制成功", AppHost.toast());
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://m.haodian.example/join?c=9001", clip.getPrimaryClip().getItemAt(0).getText().toString());

        AppHost.tap(recruits, R.id.iv_search);
        Activity search = AppHost.next();
        ((EditText) search.findViewById(R.id.search_tv)).setText("好店A");
        AppHost.tap(search, R.id.tv_search);
        // Searching 好店A keeps only the shops whose names contain it, so 小林水果 drops out.
        assertTrue(shows(search, "好店A茶行"));
        assertTrue(texts(search).contains("好店A生鲜"));
        assertTrue(!texts(search).contains("小林水果"));

        // The second 邀请收益 tile opens the team commission screen: 3 commissions totalling 27.25.
        // Its search keeps only order 61002.
        AppHost.tap(tile(main, "邀请收益", 1));
        TeamMoneyActivity team = (TeamMoneyActivity) AppHost.next();
        assertTrue(shows(team, "27.25\n抽成金额(元)\n3\n抽成数(笔)"));
        AppHost.tap(team, R.id.iv_search);
        Activity teamSearch = AppHost.next();
        ((EditText) teamSearch.findViewById(R.id.search_tv)).setText("好店B");
        AppHost.tap(teamSearch, R.id.tv_search);
        assertTrue(shows(teamSearch, "订单编号：61002"));
        assertTrue(!texts(teamSearch).contains("订单编号：61001"));
    }

    @Test
    public void unlockFromTheShareSheetOpensMembershipWithTheSupplierType() throws Exception {
        Activity main = AppHost.home(RECRUITER);
        // Marks the store account as not having paid its margin before the screen loads.
        // settle(1000) then gives it time to load that state before the share button is tapped.
        AppHost.server().store.find("accounts", "mobile", RECRUITER).addProperty("marginPaid", false);
        AppHost.tap(tile(main, "邀请收益", 0));
        Activity recruits = AppHost.next();
        AppHost.settle(1000);
        AppHost.tap(recruits, R.id.tv_share);
        // The share sheet offers to unlock (tv_btn), and tv_1 in the next dialog opens the
        // membership screen.
        AppHost.tap(AppHost.dialog().findViewById(R.id.tv_btn));
        AppHost.tap(AppHost.dialog().findViewById(R.id.tv_1));
        Activity membership = AppHost.next();
        assertTrue(membership instanceof MyRecordActivity);
        // a distributor (not a supplier) unlocks with type 2, as the fee order does
        assertEquals(2, membership.getIntent().getIntExtra("supplier", -1));
    }

    @Test
    public void invitationRecordsByChannelTypeAndSearch() throws Exception {
        // Signing in first provides the session the directly opened record screens use.
        AppHost.home(RECRUITER);
        Activity records = AppHost.show(new Intent(RuntimeEnvironment.getApplication(), InvitationRecordActivity.class));
        // The record screen shows this month's 3 invites and ¥150.00. Choosing 供应商 and 线下门店 in the
        // popup and confirming with tv_right leaves 1 invite worth ¥60.00, from 好店D粮油.
        assertTrue(shows(records, "已邀请\n3家\n收益\n¥150.00")); // this month: not the record of 400 days ago
        AppHost.tap(records, R.id.ll_sku);
        // The filter appears in a PopupWindow, not a dialog, so it is taken from Robolectric's
        // latest popup.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppHost.tap(find(pop, "供应商", 0));
        AppHost.tap(find(pop, "线下门店", 0));
        AppHost.tap(pop.findViewById(R.id.tv_right));
        assertTrue(shows(records, "已邀请\n1家\n收益\n¥60.00\n好店D粮油\n线下门店"));

        AppHost.tap(records, R.id.iv_search);
        Activity search = AppHost.next();
        assertTrue(search instanceof SearchInvitationRecordActivity);
        ((EditText) search.findViewById(R.id.search_tv)).setText("好店A");
        AppHost.tap(search, R.id.tv_search);
        assertTrue(shows(search, "好店A茶行"));
        assertTrue(!texts(search).contains("好店D粮油"));

        AppHost.tap(records, R.id.tv_invitation_btn);
        Activity channels = AppHost.next();
        assertTrue(channels instanceof InvitationListActivity);
        // The channel list shows, for 朋友圈招募, one distribution invite and one supply invite.
        assertTrue(shows(channels, "朋友圈招募\n分销(数) :1\n供货(数) :1"));

        Activity activity = AppHost.show(new Intent(RuntimeEnvironment.getApplication(), InvitationRecordActivity2.class));
        assertTrue(shows(activity, "小林水果"));
        // The second record screen lists 小林水果 but not 好店C百货, whose record dates from 60 days ago.
        assertTrue(!texts(activity).contains("好店C百货")); // 60 days ago
    }
}
