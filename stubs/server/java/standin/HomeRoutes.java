package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static standin.ApiServer.fail;
import static standin.ApiServer.ok;
import static standin.Routes.withData;

/** The home screen's paths (MainActivity on resume): shop info, flags, badges, figures, wallet. */
class HomeRoutes {
    /** The shop fields that getRegisterOrgInfo hands back, as the account record holds them. */
    static final List<String> SHOP_FIELDS = Arrays.asList("orgId", "nickname", "mobile", "telephone", "weChat",
            "weChatQrCode", "logoUrl", "note", "unionId", "sourceType", "categoryId", "provinceName", "provinceCode",
            "cityName", "cityCode", "districtName", "districtCode", "synchronous", "performer", "performerStatus");
    /** Order states: 1 awaiting payment, 3 awaiting shipment, 5 awaiting receipt, 6 done. */
    static final int TO_PAY = 1, TO_SHIP = 3, TO_RECEIVE = 5, DONE = 6;

    static void register(ApiServer s) {
        Store st = s.store;

        // ---- shop info and account flags
        s.onSignedIn("getRegisterOrgInfo", (req, acc) -> {
            JsonObject shop = new JsonObject();
            for (String f : SHOP_FIELDS) if (acc.has(f)) shop.add(f, acc.get(f));
            return ok(shop);
        });
        s.onSignedIn("getRegisterAuthenticate", (req, acc) -> acc.has("verification")
                ? ok(acc.get("verification")) : withData(fail("0001", "尚未认证"), new JsonObject()));
        s.onSignedIn("judgeNewChannelButton", (req, acc) -> {
            JsonObject r = new JsonObject();
            r.addProperty("supplier", flag(acc, "supplier"));
            r.addProperty("invitationRevenue", flag(acc, "invitationRevenue"));
            r.addProperty("personalChannel", flag(acc, "personalChannel"));
            r.addProperty("channel", flag(acc, "channel"));
            r.addProperty("multiLevelDistributor", acc.has("multiLevelDistributor") ? acc.get("multiLevelDistributor").getAsInt() : 0);
            r.addProperty("ipAuthorization", acc.has("ipAuthorization") ? acc.get("ipAuthorization").getAsLong() : 0);
            r.addProperty("step", acc.has("guideStep") ? acc.get("guideStep").getAsInt() : -1);
            return ok(r);
        });
        s.onSignedIn("mgt/bank/checkIfTheCurrentUserIsAnOldUser", (req, acc) -> {
            // an account moved over from the old bank system, whose member info is not completed yet
            JsonObject old = acc.has("oldBankMember") ? acc.getAsJsonObject("oldBankMember") : null;
            JsonObject r = old == null ? new JsonObject() : old.deepCopy();
            r.addProperty("isAnOldUser", old != null && !flag(old, "completed"));
            return ok(r);
        });
        s.onSignedIn("api/whetherToPayMargin", (req, acc) -> {
            JsonObject fee = st.data.getAsJsonObject("marginFee");
            JsonObject r = new JsonObject();
            r.addProperty("isGoodShop", flag(acc, "goodShop"));
            r.addProperty("isEspecially", flag(acc, "especially"));
            r.addProperty("whetherPaid", flag(acc, "marginPaid") ? 1 : 0);
            r.addProperty("amount", text(fee, "amount", "0"));
            r.addProperty("ownerRightsDescription", text(fee, "ownerRights", ""));
            return ok(r);
        });
        s.on("appVersion/getAppVersionAndDescribe", req -> ok(st.data.get("appVersion")));
        s.onSignedIn("api/checkProductPointsReward", (req, acc) -> {
            JsonObject product = st.find("products", "productId", String.valueOf(req.param("productId")));
            return ok(product != null && product.has("pointsReward") ? text(product, "pointsReward", "0")
                    : text(st.data, "shareReward", "0"));
        });
        s.onSignedIn("api/statisticsDistributionOfGoods", (req, acc) ->
                ok(of(st.list("products"), "orgId", acc.get("orgId").getAsString()).size()));

        // ---- order badges, counted from the account's orders by state
        s.onSignedIn("mgt/order/statistics/querySelfOrderCount", (req, acc) -> {
            List<JsonObject> orders = orders(st, acc, "self");
            JsonObject r = new JsonObject();
            r.addProperty("waitPayCount", count(orders, TO_PAY));
            r.addProperty("waitSendCount", count(orders, TO_SHIP));
            r.addProperty("waitReceiptCount", count(orders, TO_RECEIVE));
            r.addProperty("afterSaleCount", openAfterSales(st, orders));
            r.addProperty("soonIncome", money(earning(orders, 2, 3, 4, 5, 10)));
            r.addProperty("earnedIncome", money(earning(orders, DONE)));
            r.addProperty("preSaleTimeOut", String.valueOf(overdue(orders)));
            return ok(r);
        });
        s.onSignedIn("mgt/order_goods/distributorHomepage", (req, acc) -> {
            List<JsonObject> orders = orders(st, acc, "distribution");
            JsonObject r = new JsonObject();
            r.addProperty("pendingPaymentAmount", count(orders, TO_PAY));
            r.addProperty("toBeDeliveredAmount", count(orders, TO_SHIP));
            r.addProperty("toBeReceivedAmount", count(orders, TO_RECEIVE));
            r.addProperty("orderNumber", orders.size());
            r.addProperty("distributionRevenue", money(earning(orders, 2, 3, 4, 5, 6, 10)));
            return ok(r);
        });
        s.onSignedIn("mgt/order/statistics/supplierShipmentStatusCount", (req, acc) -> {
            List<JsonObject> orders = orders(st, acc, "supply");
            JsonObject r = new JsonObject();
            r.addProperty("toBeDelivered", count(orders, TO_SHIP));
            r.addProperty("toBeReceived", count(orders, TO_RECEIVE));
            r.addProperty("toAfterSale", openAfterSales(st, orders));
            r.addProperty("complete", String.valueOf(count(orders, DONE)));
            r.addProperty("all", String.valueOf(orders.size()));
            r.addProperty("preSaleTimeOut", String.valueOf(overdue(orders)));
            return ok(r);
        });

        // ---- figures: income ledger, fund account, bank card, daily share task
        s.onSignedIn("mgt/order/statistics/findProfit", (req, acc) -> {
            List<JsonObject> incomes = incomes(st, acc);
            JsonObject fund = acc.has("fundAccount") ? acc.getAsJsonObject("fundAccount") : new JsonObject();
            JsonObject r = new JsonObject();
            r.addProperty("accumulate", money(sum(incomes, "amount")));
            r.addProperty("invitation", money(sum(of(incomes, "type", "invitation"), "amount")));
            r.addProperty("moneyCash", text(fund, "withdrawable", "0.00"));
            return ok(r);
        });
        s.onSignedIn("api/live/video/getLiveIncome", (req, acc) -> {
            List<JsonObject> incomes = incomes(st, acc);
            BigDecimal live = sum(of(incomes, "type", "live"), "amount").add(sum(of(incomes, "type", "ad"), "amount"));
            return ok(live.signum() == 0 ? "0" : money(live));
        });
        s.onSignedIn("mgt/useraccount/queryUserAccount", (req, acc) -> {
            if (!acc.has("fundAccount")) return ok(null);
            JsonObject fund = acc.getAsJsonObject("fundAccount");
            JsonObject r = fundRecord(fund);
            r.addProperty("id", text(fund, "memberCode", ""));
            r.add("userNickname", acc.get("nickname"));
            r.add("mobile", acc.get("mobile"));
            r.addProperty("accountStatus", 1);
            return ok(list(r));
        });
        s.onSignedIn("mgt/useraccount/queryCash", (req, acc) -> {
            JsonObject fund = fundOf(acc, req.param("tranNetMemberCode"));
            if (fund == null) return fail("0001", "资金账户不存在");
            JsonObject r = fundRecord(fund);
            r.addProperty("acctAvailBal", text(fund, "balance", "0.00"));
            r.addProperty("cashAmt", text(fund, "withdrawable", "0.00"));
            return ok(list(r));
        });
        s.onSignedIn("mgt/bank/getBankInfo", (req, acc) -> {
            JsonObject fund = fundOf(acc, req.param("tranNetMemberCode"));
            if (fund == null || !acc.has("bankCard") || acc.get("bankCard").isJsonNull()
                    || !text(fund, "subAccountNo", "").equals(req.param("subAcctNo"))) {
                return withData(fail("0001", "未绑定银行卡"), null);
            }
            JsonObject card = acc.getAsJsonObject("bankCard");
            JsonObject r = fundRecord(fund);
            r.addProperty("memberName", text(card, "holder", ""));
            r.addProperty("memberAcctNo", text(card, "cardNo", ""));
            r.addProperty("bankName", text(card, "bankName", ""));
            r.addProperty("acctOpenBranchName", text(card, "branchName", ""));
            r.addProperty("mobile", text(card, "mobile", ""));
            r.addProperty("isValid", true);
            r.addProperty("isEnable", true);
            return ok(r);
        });
        s.onSignedIn("api/getTPunchClockDto", (req, acc) -> {
            String today = LocalDate.now().toString();
            String month = today.substring(0, 7);
            int todayCount = 0, monthCount = 0, all = 0;
            for (JsonObject c : objects(acc.has("checkIns") ? acc.getAsJsonArray("checkIns") : new JsonArray())) {
                String date = text(c, "date", "");
                all++;
                if (date.equals(today)) todayCount++;
                if (date.startsWith(month)) monthCount++;
            }
            JsonObject r = new JsonObject();
            r.addProperty("shareNum", todayCount);
            r.addProperty("shareMonth", monthCount);
            r.addProperty("shareSum", all);
            r.addProperty("shareText", text(st.data, "shareTaskText", ""));
            return ok(r);
        });
    }

    static boolean flag(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() && o.get(name).getAsBoolean();
    }

    static String text(JsonObject o, String name, String fallback) {
        return o != null && o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : fallback;
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    /** The items whose field holds the value. */
    static List<JsonObject> of(Iterable<?> items, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (Object o : items) {
            JsonObject j = (JsonObject) o;
            if (value.equals(text(j, field, null))) out.add(j);
        }
        return out;
    }

    static List<JsonObject> orders(Store st, JsonObject acc, String type) {
        return of(of(st.list("orders"), "orgId", acc.get("orgId").getAsString()), "type", type);
    }

    static List<JsonObject> incomes(Store st, JsonObject acc) {
        return of(st.list("incomes"), "orgId", acc.get("orgId").getAsString());
    }

    static int count(List<JsonObject> orders, int state) {
        return of(orders, "state", String.valueOf(state)).size();
    }

    /** The sum of the orders' earnings in the given states. */
    static BigDecimal earning(List<JsonObject> orders, int... states) {
        BigDecimal total = BigDecimal.ZERO;
        for (int state : states) total = total.add(sum(of(orders, "state", String.valueOf(state)), "earning"));
        return total;
    }

    static BigDecimal sum(List<JsonObject> items, String field) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject o : items) total = total.add(new BigDecimal(text(o, field, "0")));
        return total;
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** After-sale cases of these orders still open: not closed (1, 5) nor refunded (3). */
    static int openAfterSales(Store st, List<JsonObject> orders) {
        int n = 0;
        for (JsonObject o : orders) {
            for (JsonObject a : of(st.list("afterSales"), "orderId", o.get("orderId").getAsString())) {
                int state = a.get("refundState").getAsInt();
                if (state != 1 && state != 3 && state != 5) n++;
            }
        }
        return n;
    }

    /** Orders awaiting shipment past their ship-by date. */
    static int overdue(List<JsonObject> orders) {
        String today = LocalDate.now().toString();
        int n = 0;
        for (JsonObject o : of(orders, "state", String.valueOf(TO_SHIP))) {
            if (o.has("shipBy") && o.get("shipBy").getAsString().compareTo(today) < 0) n++;
        }
        return n;
    }

    /** The account's fund account if the member code names it, or null. */
    static JsonObject fundOf(JsonObject acc, String memberCode) {
        if (!acc.has("fundAccount")) return null;
        JsonObject fund = acc.getAsJsonObject("fundAccount");
        return text(fund, "memberCode", "").equals(memberCode) ? fund : null;
    }

    /** The fund account's identifiers, under the client's names. */
    static JsonObject fundRecord(JsonObject fund) {
        JsonObject r = new JsonObject();
        r.addProperty("tranNetMemberCode", text(fund, "memberCode", ""));
        r.addProperty("subAcctNo", text(fund, "subAccountNo", ""));
        r.addProperty("subAcctName", text(fund, "subAccountName", ""));
        return r;
    }

    static JsonArray list(JsonObject item) {
        JsonArray a = new JsonArray();
        a.add(item);
        return a;
    }
}
