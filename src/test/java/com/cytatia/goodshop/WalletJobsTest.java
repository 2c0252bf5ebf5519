package com.cytatia.goodshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.cytatia.goodshop.activity.FundAccountActivity;
import com.cytatia.goodshop.activity.WithdrawActivity;
import com.cytatia.goodshop.activity.WithdrrawOrderActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** Jobs M1 (balance and a withdrawal), M2 (applications, payouts) and M3 (bank card). */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    static final String PHONE = StartAndSignInTest.PHONE;

    @Before
    public void quiet() {
        AppHost.print = false;
    }

    /**
     * The activity the app starts next, once it has asked for one (replies arrive first); the
     * system's permission requests on the way are passed over.
     */
    static Activity opened() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        assertTrue("no activity started", AppHost.until(() -> {
            while (app.peekNextStartedActivity() != null && app.peekNextStartedActivity().getComponent() == null) {
                app.getNextStartedActivity();
            }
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
        return AppHost.server().store.find("accounts", "mobile", phone);
    }

    static JsonObject withdrawal(String number) throws Exception {
        return AppHost.server().store.find("withdrawals", "applicationNumber", number);
    }

    /** Home → 提现 → the fund account. */
    static Activity fundAccount(String phone) throws Exception {
        Activity main = AppHost.home(phone);
        AppHost.tap(main, R.id.tv_ktx);
        Activity fund = opened();
        assertTrue(fund instanceof FundAccountActivity);
        return fund;
    }

    @Test
    public void aWithdrawalIsAppliedForAndListedUnderReview() throws Exception {
        Activity fund = fundAccount(PHONE);
        assertTrue(shows(fund, "66.80"));
        assertTrue(shows(fund, "88.80"));
        AppHost.tap(fund, R.id.tv_apply_withdraw);
        Activity withdraw = opened();
        assertTrue(withdraw instanceof WithdrawActivity);
        assertTrue(shows(withdraw, "可提现余额66.80元"));
        ((EditText) withdraw.findViewById(R.id.edit)).setText("50");
        AppHost.tap(withdraw, R.id.tv_withdraw);
        Activity orders = opened();
        assertTrue(orders instanceof WithdrrawOrderActivity);
        assertTrue(withdraw.isFinishing());
        assertTrue(shows(orders, "审核中/2"));
        assertTrue(shows(orders, "50.00"));
        assertEquals("16.80", account(PHONE).getAsJsonObject("fundAccount").get("withdrawable").getAsString());
        JsonObject applied = (JsonObject) AppHost.server().store.list("withdrawals").get(AppHost.server().store.list("withdrawals").size() - 1);
        assertEquals("50.00", applied.get("tranAmt").getAsString());
        assertEquals(1, applied.get("approvalStatus").getAsInt());
    }
}
