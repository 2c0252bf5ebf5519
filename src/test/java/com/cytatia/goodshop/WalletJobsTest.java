/*
 * Robolectric tests of the fund account opened from the home screen's withdraw entry. They cover
 * applying for a withdrawal, confirming an approved payout, the withdrawal checks, an unpaid fee,
 * and removing and binding bank cards. Each test signs in with one of several phone numbers
 * through AppHost.home. It then opens screens with opened, which skips intents that carry no
 * component, and finds rows by their text with find, rowOf and label. Results are checked both on
 * screen and in the server store's records: account, withdrawal and payOrders. Before each test,
 * quiet resets the static tap times and PayTask.answer, because both stay set between tests.
 */
package com.cytatia.goodshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cytatia.goodshop.activity.BankcardActivity;
import com.cytatia.goodshop.activity.BankcardAddActivity;
import com.cytatia.goodshop.activity.ChooseBankActivity;
import com.cytatia.goodshop.activity.FundAccountActivity;
import com.cytatia.goodshop.activity.PayBzjActivity;
import com.cytatia.goodshop.activity.WithdrawActivity;
import com.cytatia.goodshop.activity.WithdrrawOrderActivity;
import com.cytatia.goodshop.activity.WithdrrawRecordActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** The balance and a withdrawal, applications and payouts, and the bank card. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    /**
     * Uses the same number as the sign-in tests.
     */
    static final String PHONE = StartAndSignInTest.PHONE;

    @Before
    public void quiet() throws Exception {
        AppHost.print = false;
        // The tap times must be reset before any tap, and the payment answer before any payment.
        // The bank-auth fee test changes the answer for itself.
        forgetTaps();
        // Every test starts with "6001". Only the bank-auth fee test sets "9000" before paying.
        com.alipay.sdk.app.PayTask.answer = "6001";
    }

    /**
     * ButtonUtils and Util keep their last tap in static fields across tests, whose clocks each
     * start afresh: the first tap of a test would pass for a double tap.
     */
    static void forgetTaps() throws Exception {
        // Each entry is split at the dot into class and field. "ButtonUtils.lastClickTime" becomes
        // field lastClickTime of com.cytatia.goodshop.util.ButtonUtils. A missing class or field
        // throws, and the test fails in setup.
        for (String f : new String[]{"ButtonUtils.lastClickTime", "ButtonUtils.lastClickTime2", "Util.lastClickTime"}) {
            java.lang.reflect.Field field = Class.forName("com.cytatia.goodshop.util." + f.split("\\.")[0]).getDeclaredField(f.split("\\.")[1]);
            field.setAccessible(true);
            // The null target works because the fields are static. Zero puts the last tap far
            // enough in the past for the first tap to count.
            field.setLong(null, 0);
        }
    }

    /**
     * The activity the app starts next, once it has asked for one (replies arrive first); the
     * system's permission requests on the way are passed over.
     */
    static Activity opened() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        assertTrue("no activity started", AppHost.until(() -> {
            // Only intents with a null component are taken off the queue. The first one that names
            // an activity stays queued for AppHost.next.
            while (app.peekNextStartedActivity() != null && app.peekNextStartedActivity().getComponent() == null) {
                app.getNextStartedActivity();
            }
            // Returning false lets AppHost.until try again while nothing that names an activity is
            // queued.
            return app.peekNextStartedActivity() != null;
        }, 5000));
        return AppHost.next();
    }

    static boolean shows(Activity a, String text) throws InterruptedException {
        return AppHost.until(() -> AppHost.texts(a.getWindow().getDecorView()).contains(text), 5000);
    }

    static boolean toasted(String text) throws InterruptedException {
        return AppHost.until(() -> text.equals(AppHost.toast()), 5000);
    }

    static JsonObject account(String phone) throws Exception {
        // Searches a collection in the server's store by a field's value and returns the matching
        // record.
        return AppHost.server().store.find("accounts", "mobile", phone);
    }

    static JsonObject withdrawal(String number) throws Exception {
        return AppHost.server().store.find("withdrawals", "applicationNumber", number);
    }

    /** The first shown view under root with this id whose row (or itself) holds the text, or null. */
    static View find(View root, int id, String text) {
        // A hidden view's whole subtree is skipped, so the rows of a hidden tab or an unused form
        // never match.
        if (root.getVisibility() != View.VISIBLE) return null;
        // The text is looked up in the view's row. A textless button therefore matches by its
        // row's number, as tv_btn does in the TX1901 row.
        if (root.getId() == id && AppHost.texts(rowOf(root)).contains(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), id, text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The list row that holds the view (the view itself outside a list). */
    static View rowOf(View v) {
        View row = v;
        while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // If the climb reached the top with no list above, the view itself is returned, not the
        // window's root.
        return row.getParent() instanceof RecyclerView ? row : v;
    }

    /** The shown text view whose text starts with the prefix. */
    static TextView label(View root, String prefix) {
        if (root.getVisibility() != View.VISIBLE) return null;
        // The first visible match in depth-first order wins. The prefix lets a tab be found by its
        // label and count alone.
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(prefix)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView v = label(((ViewGroup) root).getChildAt(i), prefix);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Home → 提现 → the fund account. */
    static Activity fundAccount(String phone) throws Exception {
        Activity main = AppHost.home(phone);
        AppHost.tap(main, R.id.tv_ktx);
        // The tap on tv_ktx must open the fund account screen.
        Activity fund = opened();
        assertTrue(fund instanceof FundAccountActivity);
        return fund;
    }

    @Test
    public void aWithdrawalIsAppliedForAndListedUnderReview() throws Exception {
        Activity fund = fundAccount(PHONE);
        // Both amounts are waited on because the account loads after the screen opens.
        assertTrue(shows(fund, "66.80"));
        assertTrue(shows(fund, "88.80"));
        AppHost.tap(fund, R.id.tv_apply_withdraw);
        Activity withdraw = opened();
        assertTrue(withdraw instanceof WithdrawActivity);
        assertTrue(shows(withdraw, "可提现余额66.80元"));
        ((EditText) withdraw.findViewById(R.id.edit)).setText("50");
        AppHost.tap(withdraw, R.id.tv_withdraw);
        // Submitting opens the order list and finishes the withdraw screen.
        Activity orders = opened();
        assertTrue(orders instanceof WithdrrawOrderActivity);
        assertTrue(withdraw.isFinishing());
        // The under-review count rises from 1, as the payout test sees it, to 2.
        assertTrue(shows(orders, "审核中/2"));
        assertTrue(shows(orders, "50.00"));
        // Withdrawable falls by the amount applied for: 66.80 − 50 = 16.80.
        assertEquals("16.80", account(PHONE).getAsJsonObject("fundAccount").get("withdrawable").getAsString());
        // The new application is the last record in the withdrawals list. Its amount is stored
        // with two decimals, and approvalStatus is 1.
        JsonObject applied = (JsonObject) AppHost.server().store.list("withdrawals").get(AppHost.server().store.list("withdrawals").size() - 1);
        assertEquals("50.00", applied.get("tranAmt").getAsString());
        assertEquals(1, applied.get("approvalStatus").getAsInt());
    }

    @Test
    public void anApprovedPayoutIsConfirmedByCodeAndListedAsPaid() throws Exception {
        Activity fund = fundAccount(PHONE);
        AppHost.tap(fund, R.id.rl_tx);
        Activity orders = opened();
        assertTrue(shows(orders, "审核中/1"));
        View root = orders.getWindow().getDecorView();
        // The approved tab is found by its label prefix, since it has no id used here.
        AppHost.tap(label(root, "通过/4"));
        // The confirm button is found through its row's application number. The wait covers the
        // tab's reload.
        assertTrue(AppHost.until(() -> find(root, R.id.tv_btn, "TX1901") != null, 5000));
        AppHost.tap(find(root, R.id.tv_btn, "TX1901"));
        Dialog code = AppHost.dialog();
        assertTrue(AppHost.texts(code.getWindow().getDecorView()).contains("28.00"));
        AppHost.tap(code.findViewById(R.id.btn));
        // Tapping confirm before a code is fetched, and then with the code box empty, gives one
        // toast each, in this order.
        assertEquals("请获取验证码", AppHost.toast());
        AppHost.tap(code.findViewById(R.id.tv_bode_btn));
        assertTrue(toasted("验证码已发送\n注意查收"));
        AppHost.tap(code.findViewById(R.id.btn));
        assertEquals("请输入验证码", AppHost.toast());
        ((EditText) code.findViewById(R.id.edit)).setText(AppHost.server().store.lastCode(PHONE));
        AppHost.tap(code.findViewById(R.id.btn));
        assertTrue(toasted("提现成功"));
        // The server must store payout state 2 for TX1901 before the row's status text is checked.
        assertEquals(2, withdrawal("TX1901").get("tranchePayStatue").getAsInt());
        assertTrue(AppHost.until(() -> find(root, R.id.tv_send_type, "TX1901") != null
                && "成功".equals(((TextView) find(root, R.id.tv_send_type, "TX1901")).getText().toString()), 5000));
        // The stored balance must read 58.80 after the payout.
        assertEquals("58.80", account(PHONE).getAsJsonObject("fundAccount").get("balance").getAsString());

        // The fund account is still open under the order list, so the record screen is opened from
        // it.
        AppHost.tap(fund, R.id.layout_withdraw_record);
        Activity records = opened();
        assertTrue(records instanceof WithdrrawRecordActivity);
        assertTrue(shows(records, "¥30.00"));
        RecyclerView list = records.findViewById(R.id.recycler_view);
        // The adapter holds one item more than the four records.
        assertEquals(4, list.getAdapter().getItemCount() - 1);
        String first = AppHost.texts(list.getChildAt(0));
        // The row's text is the failure message, so a mismatch shows what the first row held.
        assertTrue(first, first.contains("¥30.00") && first.contains("提现成功") && first.contains("2026-12-10 09:30:00"));
    }

    @Test
    public void withdrawalChecksShowTheirMessages() throws Exception {
        Activity fund = fundAccount(PHONE);
        // Lowers withdrawable in the store before the withdraw screen opens, so that screen loads
        // 8.00.
        account(PHONE).getAsJsonObject("fundAccount").addProperty("withdrawable", "8.00");
        AppHost.tap(fund, R.id.tv_apply_withdraw);
        Activity withdraw = opened();
        assertTrue(shows(withdraw, "可提现余额8.00元"));
        AppHost.tap(withdraw, R.id.tv_all);
        // With only 8.00 withdrawable, the all-amount button is refused with a toast.
        assertEquals("余额不足", AppHost.toast());
        AppHost.tap(withdraw, R.id.tv_withdraw);
        EditText amount = withdraw.findViewById(R.id.edit);
        amount.setText("100");
        AppHost.tap(withdraw, R.id.tv_withdraw);
        // 100 is above the 8.00 limit. Next, 2 is not above the 2.00 fee, so both are refused.
        assertTrue(toasted("提现金额不能大于可提现余额8.00元"));
        amount.setText("2");
        AppHost.tap(withdraw, R.id.tv_withdraw);
        assertTrue(toasted("提现金额须大于手续费2.00元"));
        // a lone point is no amount: nothing is sent
        amount.setText(".");
        AppHost.tap(withdraw, R.id.tv_withdraw);
        // No screen is started, and the store still holds its 7 withdrawals.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertEquals(7, AppHost.server().store.list("withdrawals").size());
    }

    @Test
    public void anUnpaidFeeOffersTheFeeOrderInsteadOfWithdrawal() throws Exception {
        // This number has no bound account, so applying offers the fee dialog instead.
        Activity fund = fundAccount("13700137000");
        assertTrue(shows(fund, "未绑定账户无法提现"));
        AppHost.tap(fund, R.id.tv_apply_withdraw);
        Dialog fee = AppHost.dialog();
        assertTrue(AppHost.texts(fee.getWindow().getDecorView()).contains("398.00元"));
        AppHost.tap(fee.findViewById(R.id.tv_2));
        assertTrue(opened() instanceof PayBzjActivity);
        // The order is read from index 2 of payOrders. It must belong to org 1703 and be of kind
        // margin.
        JsonObject order = (JsonObject) AppHost.server().store.list("payOrders").get(2);
        assertEquals(1703, order.get("orgId").getAsInt());
        assertEquals("margin", order.get("kind").getAsString());
    }

    /** The chosen activity's result handed back to the one that asked for it. */
    static void returnResult(Activity from, Activity to) {
        assertTrue(from.isFinishing());
        // Robolectric does not hand results back by itself. The finished activity's result code
        // and data are passed to the caller here.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    @Test
    public void aCardIsRemovedAndAnotherBoundBySmsCode() throws Exception {
        Activity fund = fundAccount(PHONE);
        AppHost.tap(fund, R.id.rl_bankcard);
        Activity cards = opened();
        assertTrue(cards instanceof BankcardActivity);
        assertTrue(shows(cards, "**** **** **** 1234"));
        // Deleting needs a confirm in a dialog. The no-card view and the account's missing
        // bankCard show that the removal reached the server.
        AppHost.tap(cards, R.id.tb_del);
        AppHost.tap(AppHost.dialog().findViewById(R.id.btn_right));
        assertTrue(toasted("删除成功"));
        assertTrue(AppHost.until(() -> cards.findViewById(R.id.ll_no_card).getVisibility() == View.VISIBLE, 5000));
        assertTrue(!account(PHONE).has("bankCard"));

        AppHost.tap(cards, R.id.rl_btn);
        // The dialog may not exist yet, so it is checked for null before its text is read.
        assertTrue(AppHost.until(() -> AppHost.dialog() != null && AppHost.dialog().isShowing()
                && AppHost.texts(AppHost.dialog().getWindow().getDecorView()).contains("您已进行认证将直接使用认证信息"), 5000));
        AppHost.tap(AppHost.dialog().findViewById(R.id.btn_right));
        Activity add = opened();
        assertTrue(add instanceof BankcardAddActivity);
        AppHost.tap(add, R.id.ll_bank_name);
        // The bank is picked by its row in the dialog's list.
        AppHost.tap(rowOf(find(AppHost.dialog().getWindow().getDecorView(), R.id.tv_bank_name, "其他银行")));
        AppHost.tap(add, R.id.ll_other_bank_address);
        // tv_success takes the picker's current choice, which the form then shows as
        // province/city.
        AppHost.tap(AppHost.dialog().findViewById(R.id.tv_success));
        assertTrue(shows(add, "浙江省/杭州市"));
        AppHost.tap(add, R.id.ll_other_bank_name);
        Activity banks = opened();
        assertTrue(banks instanceof ChooseBankActivity);
        assertTrue(shows(banks, "招商银行杭州分行营业部"));
        EditText search = banks.findViewById(R.id.search_tv);
        search.setText("建设");
        // The bank search runs on the keyboard's done action, not on a button, so the action is
        // fired directly.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(AppHost.until(() -> !AppHost.texts(banks.getWindow().getDecorView()).contains("招商银行"), 5000));
        AppHost.tap(rowOf(find(banks.getWindow().getDecorView(), R.id.tv_first, "中国建设银行杭州文三路支行")));
        // Without this hand-back, the form would never show the chosen branch.
        returnResult(banks, add);
        assertTrue(shows(add, "中国建设银行杭州文三路支行"));
        // tv_one_btn moves to the card step. The number is typed, the agreement ticked, and save
        // opens the SMS check.
        AppHost.tap(add, R.id.tv_one_btn);
        ((EditText) add.findViewById(R.id.et_id_bank_id)).setText("6222000011112222");
        AppHost.tap(add, R.id.tv_choose_two);
        AppHost.tap(add, R.id.tv_two_save_btn);
        confirmBySms(add, PHONE);
        JsonObject card = account(PHONE).getAsJsonObject("bankCard");
        assertEquals("6222000011112222", card.get("cardNo").getAsString());
        assertEquals("中国建设银行", card.get("bankName").getAsString());

        AppHost.tap(fund, R.id.rl_bankcard);
        Activity again = opened();
        // The card screen masks all but the last four digits of the new number.
        assertTrue(shows(again, "**** **** **** 2222"));
        assertTrue(shows(again, "中国建设银行"));
    }

    @Test
    public void theBankAuthFeeIsPaidAndTheCardFormOpens() throws Exception {
        String unpaid = "13600136002";
        // This number has not yet paid the bank-auth fee.
        AppHost.tap(fundAccount(unpaid), R.id.rl_bankcard);
        Activity cards = opened();
        AppHost.tap(cards, R.id.rl_btn);
        assertTrue(AppHost.until(() -> AppHost.dialog() != null && AppHost.dialog().findViewById(R.id.btn_right) != null, 5000));
        AppHost.tap(AppHost.dialog().findViewById(R.id.btn_right));
        // The first dialog must be confirmed before the second, which names the 0.50 fee.
        assertTrue(AppHost.until(() -> AppHost.texts(AppHost.dialog().getWindow().getDecorView()).contains("0.50元鉴权费"), 5000));
        AppHost.tap(AppHost.dialog().findViewById(R.id.btn_right));
        // The Alipay payment path is set up and its answer set to "9000" before the pay button is
        // tapped.
        PayJobsTest.installAlipay();
        com.alipay.sdk.app.PayTask.answer = "9000";
        AppHost.tap(AppHost.dialog().findViewById(R.id.ll_zfb));
        AppHost.tap(AppHost.dialog().findViewById(R.id.tv_pay));
        Activity add = opened();
        assertTrue(add instanceof BankcardAddActivity);
        JsonObject auth = account(unpaid).getAsJsonObject("bankAuth");
        assertTrue(auth.get("paid").getAsBoolean());
        // The payId the form was opened with must be the one the server stored as paid.
        assertEquals(add.getIntent().getStringExtra("payId"), auth.get("payId").getAsString());
        // The fee is saved as the payOrders record whose orderType is "7".
        assertEquals("0.50", AppHost.server().store.find("payOrders", "orderType", "7").get("amount").getAsString());

        AppHost.tap(add, R.id.ll_bank_name);
        AppHost.tap(rowOf(find(AppHost.dialog().getWindow().getDecorView(), R.id.tv_bank_name, "平安银行")));
        ((EditText) add.findViewById(R.id.et_pa_bank_id)).setText("6230580000005678");
        AppHost.tap(add, R.id.tv_choose_one);
        AppHost.tap(add, R.id.tv_one_btn);
        confirmBySms(add, unpaid);
        assertEquals("6230580000005678", account(unpaid).getAsJsonObject("bankCard").get("cardNo").getAsString());
    }

    /** The binding's SMS dialog: a code is sent to the phone, entered, and the form closes. */
    private static void confirmBySms(Activity add, String phone) throws Exception {
        // Waits for the dialog that has a code button, since the binding request opens it after a
        // reply.
        assertTrue(AppHost.until(() -> AppHost.dialog().findViewById(R.id.get_code) != null, 5000));
        Dialog sms = AppHost.dialog();
        ((EditText) sms.findViewById(R.id.et_num)).setText(phone);
        AppHost.tap(sms.findViewById(R.id.get_code));
        assertTrue(toasted("发送成功"));
        ((EditText) sms.findViewById(R.id.et_money)).setText(AppHost.server().store.lastCode(phone));
        AppHost.tap(sms.findViewById(R.id.btn_right));
        // The binding is done once the form finishes.
        assertTrue(AppHost.until(add::isFinishing, 5000));
    }

    @Test
    public void bindingChecksShowTheirMessages() throws Exception {
        AppHost.home("13700137000");
        // Opens the form directly with the fee extras, so this test skips the fee payment.
        Activity add = AppHost.show(new Intent(RuntimeEnvironment.getApplication(), BankcardAddActivity.class)
                .putExtra("payId", "AUTH1003").putExtra("payMoney", "0.50").putExtra("twoState", "1"));
        AppHost.tap(add, R.id.tv_one_btn);
        assertEquals("请选择银行", AppHost.toast());
        AppHost.tap(add, R.id.ll_bank_name);
        AppHost.tap(rowOf(find(AppHost.dialog().getWindow().getDecorView(), R.id.tv_bank_name, "其他银行")));
        AppHost.tap(add, R.id.ll_other_bank_name);
        assertEquals("请选择开户行地址", AppHost.toast());
        AppHost.tap(add, R.id.ll_bank_name);
        AppHost.tap(rowOf(find(AppHost.dialog().getWindow().getDecorView(), R.id.tv_bank_name, "平安银行")));
        // Once this bank is chosen, the form shows the holder as "*四".
        assertTrue(shows(add, "*四"));
        AppHost.tap(add, R.id.tv_one_btn);
        assertEquals("请输入银行卡号", AppHost.toast());
        EditText card = add.findViewById(R.id.et_pa_bank_id);
        card.setText("6230580000001234");
        AppHost.tap(add, R.id.tv_one_btn);
        assertEquals("需阅读并同意用户协议", AppHost.toast());
        AppHost.tap(add, R.id.tv_choose_one);
        AppHost.tap(add, R.id.tv_one_btn);
        assertTrue(AppHost.until(() -> AppHost.dialog().findViewById(R.id.get_code) != null, 5000));
        Dialog sms = AppHost.dialog();
        EditText phone = sms.findViewById(R.id.et_num);
        // Ten digits are refused before any code is sent.
        phone.setText("1370013700");
        AppHost.tap(sms.findViewById(R.id.get_code));
        assertEquals("请输入正确的手机号", AppHost.toast());
        phone.setText("13700137000");
        AppHost.tap(sms.findViewById(R.id.get_code));
        assertTrue(toasted("发送成功"));
        EditText code = sms.findViewById(R.id.et_money);
        code.setText("123");
        AppHost.tap(sms.findViewById(R.id.btn_right));
        // Three digits fail the six-digit check before anything reaches the server.
        assertEquals("请输入六位数验证码", AppHost.toast());
        String sent = AppHost.server().store.lastCode("13700137000");
        // A code sure to differ from the one sent: 111111 if 000000 was sent, otherwise 000000.
        code.setText(sent.equals("000000") ? "111111" : "000000");
        AppHost.tap(sms.findViewById(R.id.btn_right));
        // A wrong code leaves 2 tries and binds no card.
        assertTrue(AppHost.until(() -> AppHost.texts(sms.getWindow().getDecorView()).contains("剩余验证次数2次"), 5000));
        assertTrue(!account("13700137000").has("bankCard"));
    }

    @Test
    public void aCompanyCardIsBoundByTheSmallTransfer() throws Exception {
        String company = "13600136000";
        AppHost.home(company);
        Activity add = AppHost.show(new Intent(RuntimeEnvironment.getApplication(), BankcardAddActivity.class)
                .putExtra("payId", "AUTH1004").putExtra("payMoney", "0.50").putExtra("twoState", "2"));
        AppHost.tap(add, R.id.ll_bank_name);
        AppHost.tap(rowOf(find(AppHost.dialog().getWindow().getDecorView(), R.id.tv_bank_name, "平安银行")));
        assertTrue(shows(add, "杭州好物贸易有限公司"));
        ((EditText) add.findViewById(R.id.et_pa_business_bank_id)).setText("15000012345678");
        ((EditText) add.findViewById(R.id.et_pa_business_phone_num)).setText(company);
        AppHost.tap(add, R.id.tv_choose_one);
        AppHost.tap(add, R.id.tv_one_btn);
        assertTrue(AppHost.until(() -> AppHost.dialog().findViewById(R.id.et_code) != null, 5000));
        Dialog small = AppHost.dialog();
        AppHost.tap(small.findViewById(R.id.get_code));
        assertTrue(toasted("发送成功"));
        // The random amount sent to the card is read from the account's pendingCard in the store,
        // so it can be typed back.
        String sent = account(company).getAsJsonObject("pendingCard").get("amount").getAsString();
        ((EditText) small.findViewById(R.id.et_code)).setText(AppHost.server().store.lastCode(company));
        EditText amount = small.findViewById(R.id.et_money);
        amount.setText("0.6");
        AppHost.tap(small.findViewById(R.id.btn_right));
        // 0.6 is refused with this toast before the stored amount is entered.
        assertEquals("大于随机转入金额", AppHost.toast());
        amount.setText(sent);
        AppHost.tap(small.findViewById(R.id.btn_right));
        // The form finishes once the right amount and code are accepted, and bankCard then holds
        // the company card.
        assertTrue(AppHost.until(add::isFinishing, 5000));
        JsonObject card = account(company).getAsJsonObject("bankCard");
        assertEquals("15000012345678", card.get("cardNo").getAsString());
        assertEquals("平安银行", card.get("bankName").getAsString());
    }
}
