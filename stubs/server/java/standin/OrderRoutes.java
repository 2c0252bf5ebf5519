/*
 * Serves the order screens from the orders held in the shared Store, with each handler matching an
 * order's orgId against the signed-in account's. The list handlers filter by state and goods name,
 * sort newest first and return one page, and each page row is built by row(), which gives each
 * item a share of the order's rewards in proportion to its price. Cancelling sets state 0 or 1 to
 * 9, and deleting removes an order in state 7, 9 or 13. Shipping moves waiting items to state 5,
 * adds a parcel with one trace entry, and sets the order to 5 or 10 depending on whether any items
 * are still waiting. The statistics handler counts and sums each kind of order whose creation
 * month falls in the range asked.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static standin.ApiServer.fail;
import static standin.ApiServer.ok;
import static standin.HomeRoutes.money;
import static standin.HomeRoutes.objects;
import static standin.HomeRoutes.of;
import static standin.HomeRoutes.orders;
import static standin.HomeRoutes.text;

/**
 * Order paths: the lists of self-operated, distributor and supplier orders (the seed's "orders",
 * which the home screen's badges count), an order's detail, cancel, delete, supplier statistics.
 */
class OrderRoutes {

    static void register(ApiServer s) {
        Store st = s.store;
        registerShipping(s);

        // self-operated (no flag) or supplier (flag 1) orders, by state, or by goods name (type 1)
        s.onSignedIn("mgt/order_goods/orderLists", (req, acc) -> {
            List<JsonObject> orders = orders(st, acc, "1".equals(req.param("flag")) ? "supply" : "self");
            return ok(page(st, filter(orders, req.param("state"), req.param("goodsName")), req));
        });
        s.onSignedIn("mgt/order_goods/distributionOrderList", (req, acc) -> {
            String state = req.param("state");
            List<JsonObject> orders = orders(st, acc, "distribution");
            return ok(page(st, filter(orders, "0".equals(state) ? null : state, req.param("goodsName")), req));
        });
        s.onSignedIn("mgt/order_goods/queryAllById", (req, acc) -> {
            JsonObject o = order(st, acc, req.param("orderId"));
            return o == null ? fail("9999", "订单不存在") : ok(row(st, o));
        });
        s.onSignedIn("mgt/order_goods/outTimeLimitOrder", (req, acc) -> {
            JsonObject o = order(st, acc, req.param("orderId"));
            if (o == null) return fail("9999", "订单不存在");
            int state = o.get("state").getAsInt();
            if (state != 0 && state != 1) return fail("9999", "订单已支付或已关闭，不能取消");
            o.addProperty("state", 9);
            return ok(o.get("orderId").getAsString());
        });
        s.onSignedIn("mgt/order_goods/orderDel", (req, acc) -> {
            JsonObject o = order(st, acc, req.param("orderId"));
            if (o == null) return fail("9999", "订单不存在");
            int state = o.get("state").getAsInt();
            if (state != 7 && state != 9 && state != 13) return fail("9999", "该订单不能删除");
            st.list("orders").remove(o);
            return ok(o.get("orderId").getAsString());
        });
        // the account's orders (all of them, by kind) created in the month range asked
        s.onSignedIn("mgt/order/statistics/orderStatistics", (req, acc) -> {
            String from = text(req.json.getAsJsonObject(), "startTime", "0000-00");
            String to = text(req.json.getAsJsonObject(), "endTime", "9999-99");
            JsonObject r = new JsonObject();
            r.add("shopName", acc.get("nickname"));
            String[][] kinds = {{"self", "self"}, {"distribution", "distribution"}, {"supply", "supplier"}};
            for (String[] k : kinds) {
                List<JsonObject> in = new ArrayList<>();
                for (JsonObject o : orders(st, acc, k[0])) {
                    String month = text(o, "cTime", "").substring(0, 7);
                    if (month.compareTo(from) >= 0 && month.compareTo(to) <= 0) in.add(o);
                }
                r.addProperty(k[1] + "OrderNum", in.size());
                r.addProperty(k[1] + "PaidAmount", money(HomeRoutes.sum(in, "totalPrice")));
                // a supplier's profit is its orders' income, as their rows answer it
                List<JsonObject> rows = new ArrayList<>();
                boolean supply = k[0].equals("supply");
                if (supply) for (JsonObject o : in) rows.add(row(st, o));
                r.addProperty(k[1] + "Profit", money(supply ? HomeRoutes.sum(rows, "supplierPrice") : HomeRoutes.sum(in, "earning")));
            }
            // the supplier screen's header: its own orders and profit
            r.add("totalOrderNum", r.get("supplierOrderNum"));
            r.add("totalPaidAmount", r.get("supplierPaidAmount"));
            r.add("totalProfit", r.get("supplierProfit"));
            return ok(r);
        });
    }


    /** Shipping and tracking: the goods to ship, couriers, a shipment, its parcels and traces. */
    static void registerShipping(ApiServer s) {
        Store st = s.store;
        s.onSignedIn("mgt/order_goods/queryWaitSendGoods", (req, acc) -> {
            JsonObject o = order(st, acc, req.param("primaryKeyOrder"));
            if (o == null) return fail("9999", "订单不存在");
            JsonArray goods = new JsonArray();
            for (JsonObject g : objects(row(st, o).getAsJsonArray("itemOrderResps"))) {
                if (g.get("state").getAsInt() != 3) continue;
                g.add("productNum", g.get("amount"));
                g.add("productItemName", g.get("realSpecificationNames"));
                goods.add(g);
            }
            return ok(goods);
        });
        s.on("mgt/order_goods/logistics", req -> ok(st.list("couriers")));
        s.onSignedIn("mgt/order_goods/updateOrderLogistic", (req, acc) -> {
            JsonObject up = req.json.getAsJsonObject();
            JsonObject o = order(st, acc, req.param("primaryKeyOrder"));
            if (o == null) return fail("9999", "订单不存在");
            int state = o.get("state").getAsInt();
            if (state != 3 && state != 10) return fail("9999", "订单不是待发货状态");
            boolean logistic = HomeRoutes.flag(up, "logistic");
            JsonObject courier = st.find("couriers", "dicKey", text(up, "courierType", ""));
            if (logistic && (courier == null || text(up, "courierNo", "").trim().isEmpty())) {
                return fail("9999", "请填写物流公司和物流单号");
            }
            if (!o.has("items")) {
                JsonArray all = new JsonArray();
                for (JsonObject i : items(o)) all.add(i);
                o.add("items", all);
            }
            List<String> chosen = new ArrayList<>();
            if (up.has("orderIds") && up.get("orderIds").isJsonArray()) {
                for (JsonElement e : up.getAsJsonArray("orderIds")) chosen.add(e.getAsString());
            }
            boolean whole = "1".equals(req.param("logisticType"));
            JsonArray shipped = new JsonArray();
            int left = 0;
            for (JsonObject i : objects(o.getAsJsonArray("items"))) {
                boolean waiting = !i.has("state") || i.get("state").getAsInt() == 3;
                if (waiting && (whole || chosen.contains(i.get("itemId").getAsString()))) {
                    i.addProperty("state", 5);
                    shipped.add(i.get("itemId"));
                } else if (waiting) {
                    left++;
                }
            }
            if (shipped.size() == 0) return fail("9999", "请选择要发货的商品");
            String now = java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
            JsonObject parcel = new JsonObject();
            parcel.addProperty("parcelId", st.nextId());
            parcel.addProperty("logistic", logistic);
            if (logistic) {
                parcel.add("courierName", courier.get("value"));
                parcel.addProperty("courierNo", text(up, "courierNo", "").trim());
            }
            parcel.add("itemIds", shipped);
            parcel.addProperty("remarks", "");
            JsonArray traces = new JsonArray();
            JsonObject t = new JsonObject();
            t.addProperty("acceptTime", now);
            t.addProperty("acceptStation", logistic ? "商家已发货，等待快递揽收" : "商家已发货，买家自提");
            traces.add(t);
            parcel.add("traces", traces);
            if (!o.has("shipments")) o.add("shipments", new JsonArray());
            o.getAsJsonArray("shipments").add(parcel);
            if (!whole || o.getAsJsonArray("shipments").size() > 1) o.addProperty("split", true);
            o.addProperty("state", left == 0 ? 5 : 10);
            if (left == 0) o.addProperty("deliveryTime", now);
            JsonObject r = new JsonObject();
            r.add("parcelId", parcel.get("parcelId"));
            Map<String, Object> reply = ok(r);
            reply.put("returnMessage", left == 0 ? "发货成功" : "部分发货成功");
            return reply;
        });
        // the parcels of an order, each with its goods and its trace (oldest first)
        s.onSignedIn("mgt/order_goods/queryLogisticInfo", (req, acc) -> {
            JsonObject o = order(st, acc, req.param("orderId"));
            if (o == null) return fail("9999", "订单不存在");
            JsonArray parts = new JsonArray();
            for (JsonObject p : shipments(o)) {
                JsonObject part = parcel(p);
                JsonArray goods = new JsonArray();
                int n = 0;
                for (JsonObject i : items(o)) {
                    if (!p.getAsJsonArray("itemIds").contains(i.get("itemId"))) continue;
                    JsonObject g = new JsonObject();
                    g.addProperty("productImage", text(i, "image", ""));
                    g.add("productNum", i.get("amount"));
                    n += i.get("amount").getAsInt();
                    goods.add(g);
                }
                part.add("orderId", p.get("parcelId"));
                part.add("logistic", p.get("logistic"));
                part.addProperty("remarks", text(p, "remarks", ""));
                part.addProperty("partProductNum", n);
                part.add("goodInfos", goods);
                parts.add(part);
            }
            JsonObject r = new JsonObject();
            r.add("partInfos", parts);
            return ok(r);
        });
        // one parcel (by its id) or an order's last parcel: courier, number, trace newest first
        s.onSignedIn("mgt/order_goods/courierInfo", (req, acc) -> {
            String id = req.param("orderId");
            JsonObject found = null;
            for (JsonObject o : of(st.list("orders"), "orgId", acc.get("orgId").getAsString())) {
                for (JsonObject p : shipments(o)) {
                    if (id.equals(p.get("parcelId").getAsString()) || id.equals(o.get("orderId").getAsString())) found = p;
                }
            }
            if (found == null) return ok(null);
            JsonObject r = parcel(found);
            JsonArray newest = new JsonArray();
            JsonArray traces = r.getAsJsonArray("traces");
            for (int i = traces.size() - 1; i >= 0; i--) newest.add(traces.get(i));
            r.add("traces", newest);
            return ok(r);
        });
    }

    static List<JsonObject> shipments(JsonObject o) {
        return o.has("shipments") ? objects(o.getAsJsonArray("shipments")) : new ArrayList<>();
    }

    /** A parcel's courier, number and trace under the client's names. */
    static JsonObject parcel(JsonObject p) {
        JsonObject r = new JsonObject();
        r.addProperty("courierTypeName", text(p, "courierName", ""));
        r.addProperty("courierNo", text(p, "courierNo", ""));
        r.add("traces", p.has("traces") ? p.getAsJsonArray("traces").deepCopy() : new JsonArray());
        return r;
    }

    /** One of the account's orders by id, or null. */
    static JsonObject order(Store st, JsonObject acc, String orderId) {
        JsonObject o = st.find("orders", "orderId", String.valueOf(orderId));
        return o != null && o.get("orgId").getAsString().equals(acc.get("orgId").getAsString()) ? o : null;
    }

    /** The orders in the state (all when empty) whose goods name holds the words (if any), newest first. */
    static List<JsonObject> filter(List<JsonObject> orders, String state, String goodsName) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders) {
            if (state != null && !state.isEmpty() && !state.equals(o.get("state").getAsString())) continue;
            if (goodsName != null && !goodsName.isEmpty()) {
                boolean match = false;
                for (JsonObject i : items(o)) match |= text(i, "productName", "").contains(goodsName);
                if (!match) continue;
            }
            out.add(o);
        }
        out.sort(Comparator.comparing((JsonObject o) -> text(o, "cTime", "")).reversed());
        return out;
    }

    /** A page of the orders as the lists show them: {pages, count, data}. */
    static JsonObject page(Store st, List<JsonObject> orders, ApiServer.Req req) {
        int size = Math.max(1, Integer.parseInt(req.param("pageSize") == null ? "10" : req.param("pageSize")));
        int num = Math.max(1, Integer.parseInt(req.param("pageNum") == null ? "1" : req.param("pageNum")));
        JsonArray data = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(orders.size(), num * size); i++) data.add(row(st, orders.get(i)));
        JsonObject r = new JsonObject();
        r.addProperty("pages", (orders.size() + size - 1) / size);
        r.addProperty("count", orders.size());
        r.add("data", data);
        return r;
    }

    /** The order's goods: its "items", or one item of its goods name. */
    static List<JsonObject> items(JsonObject o) {
        if (o.has("items")) return objects(o.getAsJsonArray("items"));
        JsonObject i = new JsonObject();
        i.add("itemId", o.get("orderId"));
        i.add("productName", o.get("goodsName"));
        i.add("amount", o.get("num"));
        i.addProperty("price", money(new BigDecimal(text(o, "totalPrice", "0")).divide(new BigDecimal(o.get("num").getAsInt()), 2, BigDecimal.ROUND_HALF_UP)));
        List<JsonObject> one = new ArrayList<>();
        one.add(i);
        return one;
    }

    static BigDecimal itemTotal(JsonObject i) {
        return new BigDecimal(text(i, "price", "0")).multiply(new BigDecimal(i.get("amount").getAsInt()));
    }

    /** An order under the client's names (ProviderOrderListBean.DataBean, DetailOrderBean). */
    static JsonObject row(Store st, JsonObject o) {
        String id = o.get("orderId").getAsString();
        int state = o.get("state").getAsInt();
        BigDecimal freight = new BigDecimal(text(o, "freight", "0"));
        String total = text(o, "totalPrice", "0");
        JsonObject r = new JsonObject();
        r.addProperty("orderId", id);
        r.addProperty("state", state);
        r.addProperty("aboutId", "0");
        r.addProperty("totalPrice", total);
        r.addProperty("oldPrice", money(new BigDecimal(total).subtract(freight)));
        r.addProperty("postageType", freight.signum() == 0 ? 1 : 0);
        r.addProperty("productFreightPrice", money(freight));
        r.addProperty("totalEarnPrice", text(o, "earning", "0"));
        r.addProperty("distributionRewardsPrice", text(o, "rewards", text(o, "earning", "0")));
        r.addProperty("activityTotalDiscount", "0");
        r.addProperty("depotName", text(o, "depotName", ""));
        r.addProperty("orgStoreName", text(o, "buyerShop", ""));
        r.addProperty("supplierStoreName", text(o, "supplierShop", ""));
        r.addProperty("cTime", text(o, "cTime", ""));
        r.addProperty("payTime", text(o, "payTime", state == 0 || state == 1 ? "" : text(o, "cTime", "")));
        r.addProperty("deliveryTime", text(o, "deliveryTime", ""));
        r.addProperty("completeTime", text(o, "completeTime", ""));
        r.addProperty("paymentMethod", o.has("payBy") ? o.get("payBy").getAsInt() : (state == 0 || state == 1 ? 0 : 4));
        r.addProperty("orderSuorce", text(o, "source", "小程序商城"));
        r.addProperty("remarks", text(o, "remarks", ""));
        r.addProperty("splittingOrder", o.has("split") && o.get("split").getAsBoolean());
        r.addProperty("existAfterSale", !of(st.list("afterSales"), "orderId", id).isEmpty());
        String today = LocalDate.now().toString();
        JsonArray goods = new JsonArray();
        int num = 0;
        BigDecimal goodsTotal = BigDecimal.ZERO;
        for (JsonObject i : items(o)) goodsTotal = goodsTotal.add(itemTotal(i));
        BigDecimal rewards = new BigDecimal(r.get("distributionRewardsPrice").getAsString()), income = BigDecimal.ZERO;
        for (JsonObject i : items(o)) {
            JsonObject g = new JsonObject();
            // the item's share of the order's rewards, and that as a part of the item's price
            BigDecimal share = goodsTotal.signum() == 0 ? BigDecimal.ZERO
                    : rewards.multiply(itemTotal(i)).divide(goodsTotal, 2, BigDecimal.ROUND_HALF_UP);
            g.addProperty("totalPriceFormat", money(itemTotal(i)));
            g.addProperty("earnPrice", money(share));
            g.addProperty("distributionRewardsFormat", money(share));
            income = income.add(itemTotal(i)).subtract(share);
            g.addProperty("profitMarginFormat", itemTotal(i).signum() == 0 ? "0"
                    : share.divide(itemTotal(i), 4, BigDecimal.ROUND_HALF_UP).toPlainString());
            g.add("id", i.get("itemId"));
            g.add("orderId", i.get("itemId"));
            g.addProperty("primaryKeyOrder", id);
            g.add("productName", i.get("productName"));
            g.addProperty("realSpecificationNames", text(i, "spec", ""));
            g.addProperty("oldPrice", text(i, "price", "0"));
            g.addProperty("price", new BigDecimal(text(i, "price", "0")));
            g.add("amount", i.get("amount"));
            g.addProperty("productImage", text(i, "image", ""));
            g.addProperty("state", i.has("state") ? i.get("state").getAsInt() : state == 10 ? 3 : state);
            g.addProperty("channel", 0);
            if (o.has("shipBy")) {
                String by = o.get("shipBy").getAsString();
                g.addProperty("isSale", true);
                g.addProperty("sale", true);
                g.addProperty("preSaleDeliveryTime", by);
                g.addProperty("preSaleTimeOut", by.compareTo(today) < 0);
            }
            num += i.get("amount").getAsInt();
            goods.add(g);
        }
        r.addProperty("num", num);
        // the income of the shop that reads it: a distributor's commission, a supplier's goods less their rebates
        String type = text(o, "type", "");
        r.addProperty("supplierPrice", "supply".equals(type) ? money(income) : "distribution".equals(type) ? text(o, "earning", "0") : total);
        r.add("itemOrderResps", goods);
        JsonArray addresses = new JsonArray();
        if (o.has("buyer")) addresses.add(o.get("buyer"));
        r.add("orderGoodsAddresses", addresses);
        return r;
    }
}
