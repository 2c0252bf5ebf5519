package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import static standin.ApiServer.fail;
import static standin.ApiServer.ok;
import static standin.HomeRoutes.money;
import static standin.HomeRoutes.of;
import static standin.HomeRoutes.text;
import static standin.IncomeRoutes.copy;
import static standin.IncomeRoutes.listReply;
import static standin.IncomeRoutes.mine;
import static standin.IncomeRoutes.stamp;

/**
 * Ad promotions and their pay orders, fission products and product share images.
 * An ad's adType is its state: 0 awaiting payment, 2 rejected, 3 in review, 4 promoting, 5 ended,
 * 6 cancelled. Its transactions: orderType 16 ad payment, 17 renewal, 15 refund.
 */
class PromotionRoutes {
    static final int TO_PAY = 0, PROMOTING = 4, CANCELLED = 6, PAYMENT = 16, RENEWAL = 17, REFUND = 15;

    static void register(ApiServer s) {
        Store st = s.store;

        // ---- ad-promotion orders
        s.onSignedIn("mgt/adVideo/list", (req, acc) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject ad : IncomeRoutes.inRange(mine(st, "adPromotions", acc), null, null)) {
                if (req.param("status") != null && !req.param("status").equals(text(ad, "adType", ""))) continue;
                rows.add(ad(ad));
            }
            java.util.Map<String, Object> reply = listReply(rows, req, new JsonObject());
            reply.put("count", rows.size());
            return reply;
        });
        s.onSignedIn("mgt/adVideo/seeDetails", (req, acc) -> {
            JsonObject ad = own(st, acc, req.param("adVideoId"));
            return ad == null ? fail("0001", "推广订单不存在") : ok(ad(ad));
        });
        s.onSignedIn("mgt/adVideo/cancelOrDelete", (req, acc) -> {
            JsonObject ad = own(st, acc, req.param("adVideoId"));
            if (ad == null) return fail("0001", "推广订单不存在");
            if ("1".equals(req.param("type"))) {
                st.list("adPromotions").remove(ad);
                return ok(null);
            }
            // a cancelled ad's balance goes back the way it was paid
            BigDecimal balance = new BigDecimal(text(ad, "depositAmount", "0"));
            if (balance.signum() > 0) {
                JsonObject refund = transaction(st, acc, ad, REFUND, money(balance), text(ad, "payType", "1"));
                refund.addProperty("remark", "推广取消退款");
                ad.addProperty("depositAmount", 0);
            }
            ad.addProperty("adType", CANCELLED);
            ad.addProperty("cancelDaysAgo", 0);
            return ok(null);
        });
        s.onSignedIn("mgt/adVideo/transactionRecord", (req, acc) -> {
            String[] types = {null, String.valueOf(PAYMENT), String.valueOf(RENEWAL), String.valueOf(REFUND)};
            String type = req.param("status") == null ? null : types[Integer.parseInt(req.param("status"))];
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : IncomeRoutes.inRange(mine(st, "adTransactions", acc), null, null)) {
                if (type != null && !type.equals(text(t, "orderType", ""))) continue;
                if (req.param("adVideoId") != null && !req.param("adVideoId").equals(text(t, "goodsId", ""))) continue;
                JsonObject r = copy(t, "orderId", "orderType", "payType", "goodsId", "totalTicketAmount", "remark");
                JsonObject ad = st.find("adPromotions", "id", text(t, "goodsId", ""));
                r.addProperty("goodsName", ad == null ? text(t, "goodsName", "") : text(ad, "adName", ""));
                r.addProperty("payTime", stamp(t));
                rows.add(r);
            }
            return listReply(rows, req, new JsonObject());
        });
        s.onSignedIn("mgt/adVideo/settlementList", (req, acc) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : IncomeRoutes.inRange(of(mine(st, "adSettlements", acc), "adVideoId", req.param("adVideoId")), null, null)) {
                JsonObject r = copy(d, "id", "adVideoId", "exposure", "userViews", "over", "freeExposure", "sameDaySettlement", "dayBalance");
                r.addProperty("createTime", IncomeRoutes.day(d).toString());
                rows.add(r);
            }
            java.util.Map<String, Object> reply = listReply(rows, req, new JsonObject());
            reply.put("count", rows.size());
            return reply;
        });
        // pay orders: the server makes the order; the pay service's notice (pay/notify) settles it
        s.onSignedIn("mgt/pabank/saveOrder", (req, acc) -> {
            if ("18".equals(req.param("orderType"))) return LivePushRoutes.smsOrder(st, req, acc);
            JsonObject order = new JsonObject();
            order.addProperty("orderId", st.nextId());
            order.add("orgId", acc.get("orgId"));
            for (String f : new String[]{"orderType", "goodsId", "payType", "integral"}) order.addProperty(f, req.param(f));
            JsonObject ad = own(st, acc, req.param("goodsId"));
            String type = req.param("orderType");
            if (String.valueOf(PAYMENT).equals(type)) {
                if (ad == null || ad.get("adType").getAsInt() != TO_PAY) return fail("0001", "该推广订单已失效");
                order.addProperty("amount", text(ad, "amountToBePaid", "0"));
            } else if (String.valueOf(RENEWAL).equals(type)) {
                if (ad == null) return fail("0001", "该推广订单已失效");
                // integral is the number of exposures bought (thousands times 1000), each at the ad's price
                order.addProperty("amount", money(new BigDecimal(req.param("integral")).multiply(new BigDecimal(text(ad, "singlePrice", "0")))));
            } else if ("7".equals(type)) {
                order.addProperty("amount", text(st.data, "bankAuthFee", "0.00"));
            }
            order.addProperty("paid", false);
            st.list("payOrders").add(order);
            JsonObject r = new JsonObject();
            r.add("orderId", order.get("orderId"));
            return ok(r);
        });
        s.onSignedIn("mgt/pabank/toPay", (req, acc) -> {
            JsonObject order = st.find("payOrders", "orderId", req.param("orderId"));
            if (order == null || !order.get("orgId").equals(acc.get("orgId"))) return fail("0001", "订单不存在");
            String amount = text(order, "amount", "0");
            if ("6".equals(req.param("payType"))) {
                // The WeChat Pay string has a fixed appid, partnerid and sign, and its prepayid is
                // built here from the order id. WeChat Pay's app payment instead uses a prepay id
                // issued by WeChat and a sign computed over the parameters.
                return ok("appid=wx-standin&partnerid=standin&prepayid=wx" + text(order, "orderId", "")
                        + "&noncestr=" + Long.toHexString(System.nanoTime()) + "&timestamp=" + System.currentTimeMillis() / 1000
                        + "&sign=standin&total_fee=" + amount);
            }
            JsonObject r = new JsonObject();
            // The Alipay order string carries a fixed app_id and sign, unlike Alipay, which
            // expects an order string signed over its fields.
            r.addProperty("body", "app_id=standin&out_trade_no=" + text(order, "orderId", "") + "&total_amount=" + amount + "&sign=standin");
            return ok(r);
        });

        // ---- fission products (invite friends to unlock a member price)
        s.onSignedIn("api/fanFissionList", (req, acc) -> {
            List<JsonObject> rows = new ArrayList<>();
            // the product's own name, image, price, sales and stock, with the offer's invite count and member price
            for (JsonObject f : HomeRoutes.objects(st.list("fissionProducts"))) {
                JsonObject p = st.find("products", "productId", text(f, "productId", ""));
                if (p == null) continue;
                JsonObject r = SelectionRoutes.mallRow(st, req, p, "productId", "productName", "image");
                r.add("nonMemberPrice", r.get("price"));
                r.addProperty("totalSales", r.get("sales").getAsInt() + r.get("stock").getAsInt());
                r.add("inviteNum", f.get("inviteNum"));
                r.add("memberPrice", f.get("memberPrice"));
                rows.add(r);
            }
            java.util.Map<String, Object> reply = listReply(rows, req, new JsonObject());
            reply.put("count", rows.size());
            return reply;
        });

        // ---- a product's share images (served back by URL) and its shop's card; a product
        // without a share record shares its own text and images
        s.onSignedIn("mgt/mall/product/selectImageListProductById", (req, acc) -> {
            JsonObject share = st.find("productShares", "productId", req.param("productId"));
            JsonObject product = st.find("products", "productId", req.param("productId"));
            if (share == null && product == null) return fail("0001", "商品不存在");
            JsonObject shop = product == null ? acc : st.find("accounts", "orgId", text(product, "orgId", ""));
            JsonArray urls = new JsonArray();
            if (share == null) {
                for (com.google.gson.JsonElement img : product.getAsJsonArray("images")) urls.add(ProductManageRoutes.url(req, img.getAsString()));
            } else {
                for (JsonObject img : HomeRoutes.objects(share.getAsJsonArray("images"))) {
                    urls.add("http://" + req.header("Host") + "/img/" + text(img, "name", "") + ".png");
                }
            }
            JsonObject r = copy(share == null ? product : share, "shareContent");
            r.add("productImageList", urls);
            String url = share == null ? "https://shop.standin.local/product/" + req.param("productId") + "?" : text(share, "url", "") + "&";
            r.addProperty("url", url + "distributorId=" + acc.get("orgId").getAsString());
            r.add("companyName", shop.get("nickname"));
            r.add("note", shop.get("note"));
            r.add("logoUrl", shop.get("logoUrl"));
            return ok(r);
        });
        for (JsonObject share : HomeRoutes.objects(st.list("productShares"))) {
            for (JsonObject img : HomeRoutes.objects(share.getAsJsonArray("images"))) {
                s.on("img/" + text(img, "name", "") + ".png", req -> png(Color.decode(text(img, "color", "#cccccc"))));
            }
        }
        // a share to Moments counts as today's share (the home screen's check-in calendar)
    }

    /** A paid saveOrder order: an ad payment starts the ad's promotion, a renewal adds to its balance, the auth fee lets a card be bound. */
    static void settle(Store st, JsonObject acc, JsonObject order) {
        String type = text(order, "orderType", "");
        if ("7".equals(type)) {
            JsonObject auth = new JsonObject();
            auth.addProperty("paid", true);
            auth.add("payId", order.get("orderId"));
            acc.add("bankAuth", auth);
            return;
        }
        JsonObject ad = own(st, acc, text(order, "goodsId", ""));
        if (ad == null || !String.valueOf(PAYMENT).equals(type) && !String.valueOf(RENEWAL).equals(type)) return;
        BigDecimal amount = new BigDecimal(text(order, "amount", "0"));
        if (String.valueOf(PAYMENT).equals(type)) {
            ad.addProperty("adType", PROMOTING);
            ad.addProperty("amountToBePaid", "0");
            ad.addProperty("payDaysAgo", 0);
        } else {
            ad.addProperty("totalAmount", new BigDecimal(text(ad, "totalAmount", "0")).add(amount));
        }
        ad.addProperty("depositAmount", new BigDecimal(text(ad, "depositAmount", "0")).add(amount));
        // the records' payType: 1 WeChat (the pay step's 6), else Alipay
        transaction(st, acc, ad, Integer.parseInt(type), money(amount), "6".equals(text(order, "payType", "")) ? "1" : "3");
    }

    /** A small picture of one colour, as PNG bytes. */
    static byte[] png(Color color) throws java.io.IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The account's ad with this id, or null. */
    static JsonObject own(Store st, JsonObject acc, String id) {
        JsonObject ad = st.find("adPromotions", "id", id);
        return ad != null && ad.get("orgId").equals(acc.get("orgId")) ? ad : null;
    }

    /** The ad under the client's names: dates from its ages, the expiry as epoch seconds. */
    static JsonObject ad(JsonObject ad) {
        JsonObject r = ad.deepCopy();
        r.addProperty("createTime", stamp(ad));
        if (ad.has("payDaysAgo")) r.addProperty("payTime", stamp(days(ad, "payDaysAgo")));
        if (ad.has("approvalDaysAgo")) r.addProperty("approvalTime", stamp(days(ad, "approvalDaysAgo")));
        if (ad.has("cancelDaysAgo")) r.addProperty("cancelTime", stamp(days(ad, "cancelDaysAgo")));
        r.addProperty("updateTime", stamp(days(ad, ad.has("endDaysAgo") ? "endDaysAgo" : "daysAgo")));
        long hours = ad.has("expiresInHours") ? ad.get("expiresInHours").getAsLong() : 24;
        r.addProperty("expirationTime", String.valueOf(System.currentTimeMillis() / 1000 + hours * 3600));
        r.addProperty("amountToBePaid", text(ad, "amountToBePaid", "0"));
        return r;
    }

    static JsonObject days(JsonObject o, String field) {
        JsonObject d = new JsonObject();
        d.add("daysAgo", o.get(field));
        return d;
    }

    static JsonObject transaction(Store st, JsonObject acc, JsonObject ad, int type, String amount, String payType) {
        JsonObject t = new JsonObject();
        t.addProperty("orderId", st.nextId());
        t.add("orgId", acc.get("orgId"));
        t.addProperty("orderType", type);
        t.addProperty("payType", Integer.parseInt(payType));
        t.add("goodsId", ad.get("id"));
        t.addProperty("totalTicketAmount", amount);
        t.addProperty("daysAgo", 0);
        st.list("adTransactions").add(t);
        return t;
    }
}
