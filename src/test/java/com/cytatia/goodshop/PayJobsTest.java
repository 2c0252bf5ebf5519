/*
 * Drives the membership-fee payment and the distributor join through Robolectric screens against
 * AppHost's in-process server. Each test taps controls, then checks toasts, the screens that open,
 * and the payOrders and accounts the server store holds. PayTask.answer is static state shared by
 * every test: quiet sets it to 6001 so a payment reports unpaid, and a test sets 9000 before a tap
 * to have the next payment succeed. installAlipay must run before paying with Alipay. payOrder
 * reads orders by position, so the index a test uses depends on how many orders the store holds at
 * that point.
 */
package com.cytatia.goodshop;

import static com.cytatia.goodshop.WalletJobsTest.account;
import static com.cytatia.goodshop.WalletJobsTest.opened;
import static com.cytatia.goodshop.WalletJobsTest.shows;
import static com.cytatia.goodshop.WalletJobsTest.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.cytatia.goodshop.activity.BaseMessageActivity;
import com.cytatia.goodshop.activity.InviteChooseRoleActivity;
import com.cytatia.goodshop.activity.MainActivity;
import com.cytatia.goodshop.activity.MyRecordActivity;
import com.cytatia.goodshop.activity.NewPayFailActivity;
import com.cytatia.goodshop.activity.NewPayTypeActivity;
import com.cytatia.goodshop.activity.PayBzjActivity;
import com.cytatia.goodshop.activity.PayFailActivity;
import com.cytatia.goodshop.activity.PayProviderActivity;
import com.cytatia.goodshop.activity.PaySuccessActivity;
import com.cytatia.goodshop.activity.PayTypeActivity;
import com.cytatia.goodshop.activity.PayTypeChangeActivity;
import com.google.gson.JsonObject;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The membership fee and joining as distributor or supplier. Alipay answers through the
 * tests' PayTask: unpaid unless a test makes it paid.
 */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {
    /** A shop whose fee is unpaid; a new account that has chosen no role yet. */
    static final String FEE_PHONE = "13700137000", JOIN_PHONE = "13900139017";

    /**
     * Runs before each test. It silences AppHost's printing, clears the taps WalletJobsTest
     * remembers, and puts the unpaid answer back, so every test starts from 6001 whatever an
     * earlier test set.
     */
    @Before
    public void quiet() throws Exception {
        AppHost.print = false;
        WalletJobsTest.forgetTaps();
        PayTask.answer = "6001";
    }

    static void installAlipay() {
        // Registers a package under the Alipay package name with Robolectric's shadow package
        // manager. Until this runs, choosing Alipay only ends in the 请先安装支付宝客户端 toast.
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
    }

    static JsonObject payOrder(int index) throws Exception {
        // Indexes the store's payOrders list by position and casts the entry to JsonObject.
        return (JsonObject) AppHost.server().store.list("payOrders").get(index);
    }

    /** Home → 会员 → 前往解锁: the fee's pay screen. */
    static Activity feePayment() throws Exception {
        // Signs in as FEE_PHONE and waits up to 5000 ms for the membership entry ll_bzj to be
        // shown, so the tap lands on a visible view.
        Activity main = AppHost.home(FEE_PHONE);
        assertTrue(AppHost.until(() -> main.findViewById(R.id.ll_bzj).isShown(), 5000));
        AppHost.tap(main, R.id.ll_bzj);
        Activity record = opened();
        assertTrue(record instanceof MyRecordActivity);
        // The record screen must offer 前往解锁 and show the fee as 398.00元 before the test moves on
        // to the pay screen.
        assertTrue(shows(record, "前往解锁"));
        assertTrue(shows(record, "398.00元"));
        AppHost.tap(record, R.id.tv_btn);
        Activity pay = opened();
        assertTrue(pay instanceof PayBzjActivity);
        return pay;
    }

    @Test
    public void theFeeIsPaidByAlipayAndTheMembershipShowsPaid() throws Exception {
        // Happy path: with Alipay installed and the answer set to 9000, choosing ll_zfb and paying
        // opens PaySuccessActivity, marks the order paid and sets marginPaid on the account.
        Activity pay = feePayment();
        installAlipay();
        // Set before the tap, so the fake PayTask reports success for this payment only.
        PayTask.answer = "9000";
        AppHost.tap(pay, R.id.ll_zfb);
        AppHost.tap(pay, R.id.tv_pay);
        Activity success = opened();
        assertTrue(success instanceof PaySuccessActivity);
        // The order at index 2 is the one this test expects the payment to mark paid.
        assertTrue(payOrder(2).get("paid").getAsBoolean());
        assertTrue(account(FEE_PHONE).get("marginPaid").getAsBoolean());

        // tv_enter on the success screen leads back to MainActivity. The membership screen reached
        // again shows the paid text and 前往分享 where 前往解锁 stood.
        AppHost.tap(success, R.id.tv_enter);
        Activity main = opened();
        assertTrue(main instanceof MainActivity);
        assertTrue(AppHost.until(() -> main.findViewById(R.id.ll_bzj).isShown(), 5000));
        AppHost.tap(main, R.id.ll_bzj);
        Activity record = opened();
        assertTrue(shows(record, "已缴纳加盟费："));
        assertTrue(shows(record, "前往分享"));
    }

    @Test
    public void payingWithoutTheAppOrUnpaidFailsAndTheRetryPays() throws Exception {
        Activity pay = feePayment();
        // With no client installed, paying first with the default method and then with Alipay each
        // gives its own missing-client toast.
        AppHost.tap(pay, R.id.tv_pay);
        assertEquals("请先安装微信客户端", AppHost.toast());
        AppHost.tap(pay, R.id.ll_zfb);
        AppHost.tap(pay, R.id.tv_pay);
        assertEquals("请先安装支付宝客户端", AppHost.toast());
        // Neither refused attempt leaves a payType on the order.
        assertFalse(payOrder(2).has("payType"));

        // Alipay is now present but PayTask still answers 6001. The payment opens PayFailActivity
        // with the 支付失败 toast, and the order stays unpaid.
        installAlipay();
        AppHost.tap(pay, R.id.tv_pay);
        Activity failed = opened();
        assertTrue(failed instanceof PayFailActivity);
        assertEquals("支付失败", AppHost.toast());
        assertFalse(payOrder(2).get("paid").getAsBoolean());

        // The fail screen's tv_try_pay pays again. Under 9000 it succeeds, marginPaid turns true,
        // and tv_enter returns to MainActivity.
        PayTask.answer = "9000";
        AppHost.tap(failed, R.id.tv_try_pay);
        Activity success = opened();
        assertTrue(success instanceof PaySuccessActivity);
        assertTrue(account(FEE_PHONE).get("marginPaid").getAsBoolean());
        AppHost.tap(success, R.id.tv_enter);
        assertTrue(opened() instanceof MainActivity);
    }

    @Test
    public void aNewShopJoinsAsDistributorAndGoesOnToItsShopInfo() throws Exception {
        // Resets the store so JOIN_PHONE is a fresh account with no role. The sign-in then follows
        // a user's order: accept the terms, tick cb, type the phone, request a code.
        AppHost.server().store.reset();
        Activity login = StartAndSignInTest.toLogin();
        StartAndSignInTest.accept(login);
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        StartAndSignInTest.type(login, R.id.mobile_et, JOIN_PHONE);
        AppHost.tap(login, R.id.get_verification_code_button);
        // String.valueOf keeps a null toast from throwing while the wait polls. The code is then
        // read from the store's lastCode for the phone, not from the toast.
        assertTrue(AppHost.until(() -> String.valueOf(AppHost.toast()).startsWith("验证码已发送"), 5000));
        StartAndSignInTest.type(login, R.id.code_et, AppHost.server().store.lastCode(JOIN_PHONE));
        AppHost.tap(login, R.id.login_button);
        // dialog() is checked for null before findViewById, since no dialog exists until the login
        // reply arrives. Its tv2 choice leads to the 加盟经销商 screen priced 1980.00.
        assertTrue(AppHost.until(() -> AppHost.dialog() != null && AppHost.dialog().findViewById(R.id.tv2) != null, 5000));
        AppHost.tap(AppHost.dialog().findViewById(R.id.tv2));
        Activity join = opened();
        assertTrue(join instanceof NewPayTypeActivity);
        assertTrue(shows(join, "加盟经销商"));
        assertTrue(shows(join, "1980.00"));

        installAlipay();
        // The join's pay screen reuses PayBzjActivity with the price in its button. The first
        // attempt fails under the default 6001 answer.
        AppHost.tap(join, R.id.tv_pay);
        Activity pay = opened();
        assertTrue(pay instanceof PayBzjActivity);
        assertTrue(shows(pay, "立即支付 ¥1980.00"));
        AppHost.tap(pay, R.id.ll_zfb);
        AppHost.tap(pay, R.id.tv_pay);
        Activity failed = opened();
        assertTrue(failed instanceof PayFailActivity);
        assertFalse(payOrder(2).get("paid").getAsBoolean());
        PayTask.answer = "9000";
        AppHost.tap(failed, R.id.tv_try_pay);
        Activity success = opened();
        assertTrue(success instanceof PaySuccessActivity);
        // After the paid retry the account must carry sourceType 1 and no roleRequired field, and
        // order index 2 must be paid.
        JsonObject joined = account(JOIN_PHONE);
        assertEquals(1, joined.get("sourceType").getAsInt());
        assertFalse(joined.has("roleRequired"));
        assertTrue(payOrder(2).get("paid").getAsBoolean());

        AppHost.tap(success, R.id.tv_enter);
        // After a join, entering from success opens BaseMessageActivity. orgId is read as a long
        // with default 0, so a missing extra reads 0 and fails against 1717.
        Activity shopInfo = opened();
        assertTrue(shopInfo instanceof BaseMessageActivity);
        assertEquals(1717L, shopInfo.getIntent().getLongExtra("orgId", 0));
    }

    @Test
    public void theOlderJoinScreensRunToTheirFirstReply() throws Exception {
        AppHost.server().store.reset();
        android.content.Context app = RuntimeEnvironment.getApplication();
        // Starts the older join screens directly by Intent. PayTypeActivity with type 1 shows
        // 我是分销商, and its picture list reaches exactly one item once the reply arrives.
        Activity payType = AppHost.show(new Intent(app, PayTypeActivity.class).putExtra("type", 1).putExtra("WxorgId", "1717")
                .putExtra("price", "1980.00").putExtra("marketPrice", "3980.00").putExtra("whetherToPay", 1));
        assertTrue(shows(payType, "我是分销商"));
        RecyclerView pics = payType.findViewById(R.id.recyclerview_pic);
        assertTrue(AppHost.until(() -> pics.getAdapter() != null && pics.getAdapter().getItemCount() == 1, 5000));

        Activity change = AppHost.show(new Intent(app, PayTypeChangeActivity.class).putExtra("type", 2).putExtra("WxorgId", "1717")
                .putExtra("price", "3980.00").putExtra("marketPrice", "5980.00"));
        RecyclerView changePics = change.findViewById(R.id.recyclerview_pic);
        assertTrue(AppHost.until(() -> changePics.getAdapter() != null && changePics.getAdapter().getItemCount() == 1, 5000));
        // left before its reply came: the reply loads nothing into the gone screen
        Activity left = Robolectric.buildActivity(PayTypeChangeActivity.class, change.getIntent()).create().get();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(left);
        AppHost.settle(1000);

        Activity invite = AppHost.show(new Intent(app, InviteChooseRoleActivity.class).putExtra("WxorgId", "1717"));
        // The invite dialog rejects HD0000 with a toast. The layout_cost row has to be tapped
        // again to reopen the dialog for HD2026, which opens PayTypeActivity with price "0".
        AppHost.tap(invite, R.id.layout_cost);
        ((EditText) AppHost.dialog().findViewById(R.id.et_code)).setText("HD0000");
        AppHost.tap(AppHost.dialog().findViewById(R.id.btn_right));
        assertTrue(toasted("邀请码无效，请核对后重新输入"));
        AppHost.tap(invite, R.id.layout_cost);
        ((EditText) AppHost.dialog().findViewById(R.id.et_code)).setText("HD2026");
        AppHost.tap(AppHost.dialog().findViewById(R.id.btn_right));
        Activity free = opened();
        assertTrue(free instanceof PayTypeActivity);
        assertEquals("0", free.getIntent().getStringExtra("price"));

        installAlipay();
        // PayProviderActivity pays order 1990 with Alipay under the unpaid answer. It toasts 支付失败,
        // and the first payOrders entry records payType "3".
        Activity provider = AppHost.show(new Intent(app, PayProviderActivity.class).putExtra("orderId", 1990L).putExtra("mobile", JOIN_PHONE));
        AppHost.tap(provider, R.id.ll_zfb);
        AppHost.tap(provider, R.id.tv_pay);
        assertTrue(toasted("支付失败"));
        assertEquals("3", payOrder(0).get("payType").getAsString());

        // Signs in as FEE_PHONE before NewPayFailActivity opens for order 1991 with chooseType 2.
        // marginOrder is fetched before the tap and then polled until it gains payType "3".
        AppHost.home(FEE_PHONE);
        Activity retry = AppHost.show(new Intent(app, NewPayFailActivity.class).putExtra("orderId", "1991").putExtra("chooseType", 2));
        JsonObject marginOrder = payOrder(1);
        AppHost.tap(retry, R.id.tv_try_pay);
        assertTrue(AppHost.until(() -> marginOrder.has("payType"), 5000));
        assertTrue(toasted("支付失败"));
        assertEquals("3", marginOrder.get("payType").getAsString());

        // a join type that the server has no offer for: its reply has no data, the page shows no pictures
        AppHost.server().store.data.getAsJsonObject("joinOffers").remove("4");
        Activity noOffer = AppHost.show(new Intent(app, PayTypeChangeActivity.class).putExtra("type", 2).putExtra("WxorgId", "1717"));
        RecyclerView noPics = noOffer.findViewById(R.id.recyclerview_pic);
        // The adapter is awaited first, so the zero count is read after the reply has been bound
        // and not before the list exists.
        assertTrue(AppHost.until(() -> noPics.getAdapter() != null, 5000));
        assertEquals(0, noPics.getAdapter().getItemCount());
    }
}
