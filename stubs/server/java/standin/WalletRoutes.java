/*
 * Registers the wallet's request handlers on the server, working in place on the in-memory JSON
 * that Store holds. A withdrawal first takes its amount off the fund account's withdrawable figure
 * and is saved as under review; only once it is approved and its payout awaits confirmation can an
 * SMS code be sent for it, and confirming that code takes the amount off the balance. Binding a
 * card is done in two steps: startBinding keeps a pendingCard, then bindReUnionPay or checkAmount
 * either turns it into bankCard or uses up one of its three tries.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static standin.ApiServer.fail;
import static standin.ApiServer.ok;
import static standin.HomeRoutes.flag;
import static standin.HomeRoutes.money;
import static standin.HomeRoutes.objects;
import static standin.HomeRoutes.of;
import static standin.HomeRoutes.text;
import static standin.Routes.withData;

/**
 * The wallet's paths: withdrawal applications and their payout (FundAccountActivity,
 * WithdrawActivity, the withdraw-order and record lists) and the bank card (BankcardActivity,
 * BankcardAddActivity, ChooseBankActivity). The fund account's figures are HomeRoutes'.
 */
class WalletRoutes {
    /** The fee each withdrawal pays. */
    static final BigDecimal FEE = new BigDecimal("2.00");
    /** Approval states: 1 under review, 2 approved, 3 rejected, 4 expired. Payout: 1 to confirm, 2 paid, 3 failed. */
    static final int REVIEW = 1, APPROVED = 2, REJECTED = 3, EXPIRED = 4;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(ApiServer s) {
        Store st = s.store;

        // ---- withdrawal applications
        s.onSignedIn("mgt/applyForWithdraw/save", (req, acc) -> {
            BigDecimal amount;
            try {
                amount = new BigDecimal(req.param("applyAmount"));
            } catch (Exception e) {
                return fail("0001", "请输入正确的提现金额");
            }
            JsonObject fund = acc.has("fundAccount") ? acc.getAsJsonObject("fundAccount") : null;
            if (fund == null || !acc.has("bankCard")) return fail("0001", "请先绑定银行卡");
            if (!flag(acc, "marginPaid") && !flag(acc, "especially")) return fail("0001", "请先缴纳加盟费");
            BigDecimal can = new BigDecimal(text(fund, "withdrawable", "0"));
            if (amount.compareTo(FEE) <= 0) return fail("0001", "提现金额须大于手续费" + money(FEE) + "元");
            if (amount.compareTo(can) > 0) return fail("0001", "提现金额不能大于可提现余额" + money(can) + "元");
            fund.addProperty("withdrawable", money(can.subtract(amount)));
            JsonObject w = new JsonObject();
            w.addProperty("applicationNumber", "TX" + st.nextId());
            w.add("orgId", acc.get("orgId"));
            w.addProperty("tranAmt", money(amount));
            w.addProperty("serviceCharge", money(FEE));
            w.addProperty("realAmt", money(amount.subtract(FEE)));
            w.addProperty("mobile", text(acc.getAsJsonObject("bankCard"), "mobile", text(acc, "mobile", "")));
            w.addProperty("approvalStatus", REVIEW);
            w.addProperty("tranchePayStatue", 0);
            w.addProperty("applyTimeStr", LocalDateTime.now().format(TIME));
            st.list("withdrawals").add(w);
            return ok(w.get("applicationNumber"));
        });
        s.onSignedIn("mgt/applyForWithdraw/numStatistics", (req, acc) -> {
            List<JsonObject> mine = withdrawals(st, acc);
            JsonObject r = new JsonObject();
            r.addProperty("auditingNum", String.valueOf(inState(mine, REVIEW).size()));
            r.addProperty("passNum", String.valueOf(inState(mine, APPROVED).size()));
            r.addProperty("failNum", String.valueOf(inState(mine, REJECTED).size()));
            r.addProperty("invalidNum", String.valueOf(inState(mine, EXPIRED).size()));
            r.addProperty("totalNum", String.valueOf(mine.size()));
            return ok(r);
        });
        s.onSignedIn("mgt/applyForWithdraw/queryForPage", (req, acc) -> {
            List<JsonObject> mine = withdrawals(st, acc);
            String state = req.param("approvalStatus");
            return ok(page(state == null ? mine : inState(mine, Integer.parseInt(state)), req));
        });
        s.onSignedIn("mgt/applyForWithdraw/queryWithdrawCashForPage", (req, acc) -> {
            List<JsonObject> payouts = new ArrayList<>();
            for (JsonObject w : inState(withdrawals(st, acc), APPROVED)) {
                if (w.get("tranchePayStatue").getAsInt() > 0) payouts.add(w);
            }
            return ok(page(payouts, req));
        });
        s.onSignedIn("mgt/applyForWithdraw/sendApplyMsg", (req, acc) -> {
            JsonObject w = toConfirm(st, acc, req.param("applicationNumber"));
            if (w == null) return fail("0001", "该申请无需确认");
            st.sendCode(text(w, "mobile", ""));
            w.addProperty("messageOrderNo", "MSG" + st.nextId());
            JsonObject r = new JsonObject();
            r.add("messageOrderNo", w.get("messageOrderNo"));
            r.add("orderNo", w.get("applicationNumber"));
            r.add("receiveMobile", w.get("mobile"));
            return ok(r);
        });
        s.onSignedIn("mgt/applyForWithdraw/withdrawCash", (req, acc) -> {
            JsonObject w = toConfirm(st, acc, req.param("applicationNumber"));
            if (w == null) return fail("0001", "该申请无需确认");
            if (!text(w, "messageOrderNo", "").equals(req.param("messageOrderNo"))
                    || !st.checkCode(text(w, "mobile", ""), req.param("messageCheckCode"))) {
                return fail("0001", "验证码错误");
            }
            w.addProperty("tranchePayStatue", 2);
            JsonObject fund = acc.getAsJsonObject("fundAccount");
            fund.addProperty("balance", money(new BigDecimal(text(fund, "balance", "0"))
                    .subtract(new BigDecimal(text(w, "tranAmt", "0")))));
            return withMessage(ok(null), "提现成功");
        });

        // ---- bank card
        s.onSignedIn("mgt/bank/getBankSimpleInfo", (req, acc) -> {
            if (!acc.has("bankCard")) return withData(fail("0001", "未绑定银行卡"), null);
            JsonObject card = acc.getAsJsonObject("bankCard");
            String no = text(card, "cardNo", "");
            JsonObject r = new JsonObject();
            r.addProperty("memberName", text(card, "holder", ""));
            r.addProperty("memberAcctNo", no);
            r.addProperty("likeMemberAcctNo", "**** **** **** " + no.substring(Math.max(0, no.length() - 4)));
            r.addProperty("bankName", text(card, "bankName", ""));
            r.addProperty("acctOpenBranchName", text(card, "branchName", ""));
            r.addProperty("bankTypeStr", "储蓄卡");
            r.addProperty("mobile", text(card, "mobile", ""));
            return ok(r);
        });
        s.onSignedIn("mgt/bindPayLog/getAuthenticationStatus", (req, acc) -> {
            JsonObject auth = bankAuth(acc);
            JsonObject v = acc.getAsJsonObject("verification");
            JsonObject r = new JsonObject();
            r.addProperty("payAmount", text(st.data, "bankAuthFee", "0.00"));
            // personal (subType 1) binds by SMS code, a company (2) by a small transfer
            r.addProperty("authenticationStatus", Integer.parseInt(text(v, "subType", "1")));
            r.addProperty("orderStatus", flag(auth, "paid") ? 1 : 0);
            return ok(r);
        });
        s.onSignedIn("mgt/bindPayLog/effectiveBindPayLog", (req, acc) -> {
            JsonObject auth = bankAuth(acc);
            return flag(auth, "paid") ? ok(text(auth, "payId", "")) : fail("0001", "请先支付鉴权费");
        });
        s.on("biz/common/queryNodeCodeAndCity", req -> {
            JsonArray provinces = new JsonArray();
            for (JsonObject p : objects(st.list("bankRegions"))) {
                JsonObject r = new JsonObject();
                r.add("node_nodename", p.get("province"));
                JsonArray cities = new JsonArray();
                for (JsonObject c : objects(p.getAsJsonArray("cities"))) {
                    JsonObject city = new JsonObject();
                    city.add("city_areaname", c.get("name"));
                    city.add("city_oraareacode", c.get("code"));
                    cities.add(city);
                }
                r.add("cityList", cities);
                provinces.add(r);
            }
            return ok(provinces);
        });
        s.on("biz/common/queryBankForPage", req -> {
            String city = req.param("bank_citycode"), name = req.param("bankLName") == null ? "" : req.param("bankLName");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject b : of(st.list("bankBranches"), "cityCode", city)) {
                if (text(b, "name", "").contains(name)) found.add(b);
            }
            int size = Integer.parseInt(req.param("pageSize")), num = Integer.parseInt(req.param("pageNum"));
            JsonArray rows = new JsonArray();
            for (JsonObject b : found.subList(Math.min(found.size(), (num - 1) * size), Math.min(found.size(), num * size))) {
                JsonObject r = new JsonObject();
                r.add("bank_lname", b.get("name"));
                r.add("bank_bnkcode", b.get("cnaps"));
                r.add("bank_dreccode", b.get("code"));
                rows.add(r);
            }
            java.util.Map<String, Object> reply = ok(rows);
            reply.put("pageNum", num);
            reply.put("pages", (found.size() + size - 1) / size);
            return reply;
        });
        s.onSignedIn("mgt/bank/queryBindByMemberAcctNo", (req, acc) -> {
            String no = req.param("MemberAcctNo");
            if (no == null || !no.matches("\\d{12,19}")) return fail("0001", "银行卡号格式不正确");
            if (acc.has("bankCard")) return fail("0001", "已绑定银行卡，请先删除");
            for (JsonObject other : objects(st.list("accounts"))) {
                if (other.has("bankCard") && no.equals(text(other.getAsJsonObject("bankCard"), "cardNo", ""))) {
                    return fail("0001", "该银行卡已被其他账户绑定");
                }
            }
            return ok(null);
        });
        s.onSignedIn("mgt/bank/bindUnionPay", (req, acc) -> startBinding(st, acc, req, false));
        s.onSignedIn("mgt/bank/bindCardSmallAmount", (req, acc) -> startBinding(st, acc, req, true));
        s.onSignedIn("mgt/bank/bindReUnionPay", (req, acc) -> {
            JsonObject pending = pending(acc, req.param("memberAcctNo"));
            if (pending == null) return fail("0001", "请先获取验证码");
            if (!st.checkCode(text(pending, "mobile", ""), req.param("messageCheckCode"))) return wrongTry(acc, pending, "验证码错误");
            return bind(acc, pending);
        });
        s.onSignedIn("mgt/bank/checkAmount", (req, acc) -> {
            JsonObject pending = pending(acc, req.param("memberAcctNo"));
            if (pending == null) return fail("0001", "请先获取验证金额");
            boolean amountOk = new BigDecimal(text(pending, "amount", "-1")).compareTo(new BigDecimal(req.param("authAmt"))) == 0;
            if (!st.checkCode(text(pending, "mobile", ""), req.param("orderNo")) || !amountOk) {
                return wrongTry(acc, pending, "验证码或金额错误");
            }
            return bind(acc, pending);
        });
        s.onSignedIn("mgt/bank/unBindBank", (req, acc) -> {
            if (!acc.has("bankCard") || !text(acc.getAsJsonObject("bankCard"), "cardNo", "").equals(req.param("memberAcctNo"))) {
                return fail("0001", "未找到该银行卡");
            }
            acc.remove("bankCard");
            return ok(null);
        });
    }

    static List<JsonObject> withdrawals(Store st, JsonObject acc) {
        List<JsonObject> mine = of(st.list("withdrawals"), "orgId", acc.get("orgId").getAsString());
        mine.sort((a, b) -> text(b, "applyTimeStr", "").compareTo(text(a, "applyTimeStr", "")));
        return mine;
    }

    static List<JsonObject> inState(List<JsonObject> items, int state) {
        return of(items, "approvalStatus", String.valueOf(state));
    }

    /** One page of the items, as the client's {count, data}. */
    static JsonObject page(List<JsonObject> items, ApiServer.Req req) {
        int num = Integer.parseInt(req.param("pageNum")), size = Integer.parseInt(req.param("pageSize"));
        JsonArray rows = new JsonArray();
        for (JsonObject o : items.subList(Math.min(items.size(), (num - 1) * size), Math.min(items.size(), num * size))) rows.add(o);
        JsonObject r = new JsonObject();
        r.addProperty("count", items.size());
        r.add("data", rows);
        return r;
    }

    /** The account's approved application whose payout awaits confirmation, or null. */
    static JsonObject toConfirm(Store st, JsonObject acc, String number) {
        for (JsonObject w : inState(withdrawals(st, acc), APPROVED)) {
            if (text(w, "applicationNumber", "").equals(number) && w.get("tranchePayStatue").getAsInt() == 1) return w;
        }
        return null;
    }

    static java.util.Map<String, Object> withMessage(java.util.Map<String, Object> reply, String message) {
        reply.put("returnMessage", message);
        return reply;
    }

    static JsonObject bankAuth(JsonObject acc) {
        return acc.has("bankAuth") ? acc.getAsJsonObject("bankAuth") : new JsonObject();
    }

    /** Keeps the card to bind and sends the code to its phone (a company's also gets a small transfer to check). */
    static Object startBinding(Store st, JsonObject acc, ApiServer.Req req, boolean smallAmount) {
        String mobile = req.param("mobile"), no = req.param("memberAcctNo");
        if (mobile == null || !mobile.matches("1\\d{10}")) return fail("0001", "手机号格式不正确");
        if (no == null || !no.matches("\\d{12,19}")) return fail("0001", "银行卡号格式不正确");
        if (!text(bankAuth(acc), "payId", "").equals(req.param("orderId"))) return fail("0001", "鉴权费订单无效");
        JsonObject pending = new JsonObject();
        pending.addProperty("cardNo", no);
        pending.addProperty("mobile", mobile);
        pending.addProperty("holder", req.param("memberName"));
        pending.addProperty("bankType", req.param("bankType"));
        JsonObject branch = "1".equals(req.param("bankType")) ? null
                : find(of(st.list("bankBranches"), "cnaps", String.valueOf(req.param("cnapsBranchId"))));
        if (!"1".equals(req.param("bankType")) && branch == null) return fail("0001", "请选择开户行");
        pending.addProperty("bankName", branch == null ? "平安银行" : text(branch, "bank", ""));
        pending.addProperty("branchName", branch == null ? "平安银行" : text(branch, "name", ""));
        pending.addProperty("tries", 3);
        st.sendCode(mobile);
        if (smallAmount) {
            // No money is moved here: the small transfer is only printed to the console, as an
            // amount from 0.01 to 0.49 that checkAmount later compares with authAmt, whereas a
            // bank's small-amount check sends a real transfer to the card.
            String amount = "0." + String.format("%02d", 1 + (int) (Math.random() * 49));
            pending.addProperty("amount", amount);
            System.out.println("[stand-in] small transfer to " + no + ": " + amount);
        }
        acc.add("pendingCard", pending);
        return withMessage(ok(null), smallAmount ? "验证金额已转入" : "验证码已发送");
    }

    static JsonObject find(List<JsonObject> items) {
        return items.isEmpty() ? null : items.get(0);
    }

    static JsonObject pending(JsonObject acc, String cardNo) {
        JsonObject p = acc.has("pendingCard") ? acc.getAsJsonObject("pendingCard") : null;
        return p != null && text(p, "cardNo", "").equals(cardNo) ? p : null;
    }

    /** A wrong check uses up a try: 10022 with the tries left. */
    static Object wrongTry(JsonObject acc, JsonObject pending, String message) {
        int left = pending.get("tries").getAsInt() - 1;
        pending.addProperty("tries", left);
        if (left <= 0) acc.remove("pendingCard");
        JsonObject r = new JsonObject();
        r.addProperty("lessNum", left);
        return withData(fail("10022", message), r);
    }

    static Object bind(JsonObject acc, JsonObject pending) {
        JsonObject card = new JsonObject();
        for (String f : new String[]{"holder", "cardNo", "bankName", "branchName", "mobile"}) card.add(f, pending.get(f));
        acc.add("bankCard", card);
        acc.remove("pendingCard");
        return withMessage(ok(null), "绑定成功");
    }
}
