package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Base64;

import static standin.ApiServer.fail;
import static standin.ApiServer.ok;
import static standin.HomeRoutes.flag;
import static standin.HomeRoutes.objects;
import static standin.HomeRoutes.text;
import static standin.Routes.withData;

/**
 * Pay orders: the membership fee (MyRecordActivity, PayBzjActivity, PayFailActivity) and joining
 * as distributor or supplier (NewPayTypeActivity and the older join screens). The server makes the
 * order and the pay string; the order becomes paid only by the pay service's notice
 * ({@code pay/notify}), which a real WeChat or Alipay payment would send.
 */
class PayRoutes {
    /** Join roles as the client's sourceType: 1 distributor, 2 supplier; their offers' config types. */
    static String offerType(String sourceType) {
        return "2".equals(sourceType) || "4".equals(sourceType) ? "4" : "3";
    }

    static void register(ApiServer s) {
        Store st = s.store;

        // ---- the membership fee
        s.onSignedIn("api/marginOrder", (req, acc) -> {
            if (flag(acc, "marginPaid")) return fail("0001", "已缴纳加盟费");
            JsonObject order = order(st, acc, "margin", text(st.data.getAsJsonObject("marginFee"), "amount", "0"));
            JsonObject r = new JsonObject();
            r.addProperty("orderId", order.get("orderId").getAsString());
            return ok(r);
        });
        s.onSignedIn("api/payMargin", (req, acc) -> {
            JsonObject order = st.find("payOrders", "orderId", String.valueOf(req.param("orderId")));
            if (order == null || !order.get("orgId").equals(acc.get("orgId"))) return fail("0001", "订单不存在");
            return payString(order, req.param("payType"));
        });
        // the join flow pays before its account is signed in
        s.on("api/toPayPurchase", req -> {
            JsonArray ids = req.json != null && req.json.isJsonObject() ? req.json.getAsJsonObject().getAsJsonArray("orderIds") : null;
            JsonObject order = ids == null || ids.size() == 0 ? null : st.find("payOrders", "orderId", ids.get(0).getAsString());
            if (order == null) return fail("0001", "订单不存在");
            return payString(order, req.param("payType"));
        });
        // the pay service's notice of a payment
        s.on("pay/notify", req -> {
            JsonObject order = st.find("payOrders", "orderId", String.valueOf(req.param("out_trade_no")));
            if (order == null || !"TRADE_SUCCESS".equals(req.param("trade_status"))
                    || new BigDecimal(text(order, "amount", "0")).compareTo(new BigDecimal(req.param("total_amount"))) != 0) {
                return "fail";
            }
            if (!flag(order, "paid")) {
                order.addProperty("paid", true);
                JsonObject acc = st.find("accounts", "orgId", order.get("orgId").getAsString());
                // each order settles what it bought; a paid fee, like a join, lets the app sign in once without a code
                if ("margin".equals(text(order, "kind", ""))) {
                    acc.addProperty("marginPaid", true);
                    acc.addProperty("loginGrant", true);
                } else if ("join".equals(text(order, "kind", ""))) {
                    join(acc, text(order, "role", "1"));
                } else {
                    PromotionRoutes.settle(st, acc, order);
                }
            }
            return "success";
        });

        // ---- joining as distributor or supplier
        s.on("api/getConfiguration", req -> {
            JsonObject offer = st.data.getAsJsonObject("joinOffers").getAsJsonObject(offerType(req.param("type")));
            if (offer == null) return ok(null);
            JsonObject r = offer.deepCopy();
            JsonArray pages = new JsonArray();
            for (JsonElement p : offer.getAsJsonArray("homePage")) pages.add("http://" + req.header("Host") + "/" + p.getAsString());
            r.add("homePage", pages);
            return ok(r);
        });
        s.on("invitationCodeVerification", req -> {
            String code = req.param("code") == null ? "" : req.param("code").trim();
            String type = offerType(req.param("sourceType"));
            JsonObject r = new JsonObject();
            if (code.isEmpty()) {
                JsonObject data = st.data.getAsJsonObject("joinOffers").getAsJsonObject(type).getAsJsonObject("data");
                r.add("id", data.get("id"));
                r.addProperty("whetherToPay", new BigDecimal(text(data, "purchasePrice", "0")).signum() > 0 ? 1 : 0);
                r.add("money", data.get("purchasePrice"));
                r.add("marketPrice", data.get("marketPrice"));
                for (String f : new String[]{"channelId", "promotionLevelId", "isActivity", "distributorId"}) r.addProperty(f, 0);
                return ok(r);
            }
            JsonObject invite = st.find("invitationCodes", "code", code);
            if (invite == null || !offerType(text(invite, "sourceType", "")).equals(type)) return fail("0001", "邀请码无效，请核对后重新输入");
            r = invite.deepCopy();
            r.remove("code");
            return ok(r);
        });
        s.on("api/servicePurchaseOrder", req -> {
            JsonObject acc = account(st, req);
            if (acc == null) return fail("0001", "请先注册");
            String role = "2".equals(req.param("sourceType")) ? "2" : "1";
            String code = req.param("code") == null ? "" : req.param("code");
            JsonObject invite = code.isEmpty() ? null : st.find("invitationCodes", "code", code);
            String price = invite != null ? text(invite, "money", "0")
                    : text(st.data.getAsJsonObject("joinOffers").getAsJsonObject(offerType(role)).getAsJsonObject("data"), "purchasePrice", "0");
            JsonObject order = order(st, acc, "join", price);
            order.addProperty("role", role);
            JsonObject r = new JsonObject();
            r.add("orderId", order.get("orderId"));
            r.addProperty("price", price);
            return ok(r);
        });
        s.on("registrationPaymentCallback", req -> {
            JsonObject acc = account(st, req);
            JsonObject invite = st.find("invitationCodes", "channelId", String.valueOf(req.param("channelsId")));
            if (acc == null) return fail("0001", "请先注册");
            if (invite == null || invite.get("whetherToPay").getAsInt() != 0) return fail("0001", "该加盟需付费");
            join(acc, "2".equals(req.param("sourceType")) ? "2" : "1");
            return ok(null);
        });
        s.on("img/join.png", req -> Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));

        // a paid join or fee signs in once without an SMS code (the app sends an empty one then)
        ApiServer.Handler login = s.routes.get("login");
        s.on("login", req -> {
            JsonObject acc = st.find("accounts", "mobile", String.valueOf(req.param("userLoginName")));
            if (acc != null && flag(acc, "loginGrant")) {
                acc.remove("loginGrant");
                req.params.put("code", st.sendCode(acc.get("mobile").getAsString()));
            }
            return login.handle(req);
        });
    }

    /** The account the request names by its orgId (field or header), signed in or not. */
    static JsonObject account(Store st, ApiServer.Req req) {
        String orgId = req.param("orgId") != null && !req.param("orgId").isEmpty() ? req.param("orgId") : req.header("orgId");
        return orgId == null ? null : st.find("accounts", "orgId", orgId);
    }

    static JsonObject order(Store st, JsonObject acc, String kind, String amount) {
        JsonObject o = new JsonObject();
        o.addProperty("orderId", st.nextId());
        o.add("orgId", acc.get("orgId"));
        o.addProperty("kind", kind);
        o.addProperty("amount", amount);
        o.addProperty("paid", false);
        st.list("payOrders").add(o);
        return o;
    }

    /** The string the pay SDK takes: WeChat's (payType 6) k=v fields, or Alipay's (3) order string as body. */
    static Object payString(JsonObject order, String payType) {
        if (flag(order, "paid")) return fail("0001", "订单已支付");
        String id = order.get("orderId").getAsString(), amount = text(order, "amount", "0");
        order.addProperty("payType", payType);
        if ("6".equals(payType)) {
            return ok("appid=wxstandin&partnerid=1900000001&prepayid=wx" + id + "&noncestr=" + Long.toHexString(System.nanoTime())
                    + "&timestamp=" + System.currentTimeMillis() / 1000 + "&sign=" + Integer.toHexString((id + amount).hashCode()));
        }
        if (!"3".equals(payType)) return fail("0001", "不支持的支付方式");
        JsonObject r = new JsonObject();
        r.addProperty("body", "app_id=standin&method=alipay.trade.app.pay&out_trade_no=" + id + "&total_amount=" + amount
                + "&subject=" + ("margin".equals(text(order, "kind", "")) ? "好店会员加盟费" : "好店加盟"));
        return ok(r);
    }

    /** A paid join: the account takes the role and may sign in once without a code. */
    static void join(JsonObject acc, String role) {
        acc.addProperty("sourceType", Integer.parseInt(role));
        acc.addProperty("supplier", "2".equals(role));
        acc.remove("choosingRole");
        acc.addProperty("loginGrant", true);
    }
}
