package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.ApiServer.fail;
import static standin.ApiServer.ok;
import static standin.HomeRoutes.objects;
import static standin.HomeRoutes.of;
import static standin.HomeRoutes.text;

/**
 * After-sale cases of the account's orders (the seed's "afterSales"), their return parcels and
 * negotiation; the shop's return addresses and the region tree; a live room's paid orders.
 */
class AfterSaleRoutes {

    static void register(ApiServer s) {
        Store st = s.store;

        // type 1 the supplier's cases, 2 the self-operated ones, else all; by goods name if asked
        s.onSignedIn("mgt/order/afterSaleOrderLists", (req, acc) -> {
            String type = req.param("type"), words = req.param("goodsName");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject a : cases(st, acc)) {
                JsonObject o = order(st, a);
                String kind = o.get("type").getAsString();
                if ("1".equals(type) && !kind.equals("supply") || "2".equals(type) && !kind.equals("self")) continue;
                if (words != null && !words.isEmpty()) {
                    boolean match = false;
                    for (JsonObject i : OrderRoutes.items(o)) match |= text(i, "productName", "").contains(words);
                    if (!match) continue;
                }
                found.add(a);
            }
            found.sort((x, y) -> text(y, "createTime", "").compareTo(text(x, "createTime", "")));
            int size = Math.max(1, Integer.parseInt(text(req.json.getAsJsonObject(), "pageSize", "10")));
            int num = Math.max(1, Integer.parseInt(text(req.json.getAsJsonObject(), "pageNum", "1")));
            JsonArray rows = new JsonArray();
            for (int i = (num - 1) * size; i < Math.min(found.size(), num * size); i++) rows.add(listRow(st, found.get(i)));
            Map<String, Object> reply = ok(rows);
            reply.put("pages", (found.size() + size - 1) / size);
            reply.put("count", found.size());
            return reply;
        });
        s.onSignedIn("mgt/order_goods/refundRecord/delRefundRecord", (req, acc) -> {
            JsonObject a = find(st, acc, req.param("tkOrderId"));
            if (a == null) return fail("9999", "售后单不存在");
            int state = a.get("refundState").getAsInt();
            if (state != 1 && state != 5) return fail("9999", "售后处理中，不能删除");
            st.list("afterSales").remove(a);
            return ok(a.get("afterSaleId").getAsString());
        });
        s.onSignedIn("mgt/order_goods/refundRecord/getRefundRecord", (req, acc) -> {
            JsonObject a = find(st, acc, req.param("tkOrderId"));
            return a == null ? fail("9999", "售后单不存在") : ok(detail(st, a));
        });
        s.onSignedIn("mgt/order_goods/refundRecord/getRefundRecordList", (req, acc) -> {
            JsonObject a = find(st, acc, req.param("tkOrderId"));
            if (a == null) return fail("9999", "售后单不存在");
            return ok(a.has("history") ? a.getAsJsonArray("history") : new JsonArray());
        });
        // the buyer's return parcel: its trace, newest first
        s.onSignedIn("biz/order/refundRecord/viewLogisticsInformation", (req, acc) -> {
            for (JsonObject a : cases(st, acc)) {
                if (text(a, "shipmentNumber", "").equals(req.param("shipmentNumber"))
                        && text(a, "logisticsCompanyName", "").equals(req.param("logisticsCompanyName"))) {
                    JsonArray traces = a.has("returnTraces") ? a.getAsJsonArray("returnTraces") : new JsonArray();
                    JsonArray newest = new JsonArray();
                    for (int i = traces.size() - 1; i >= 0; i--) newest.add(traces.get(i));
                    return ok(newest);
                }
            }
            return fail("9999", "没有查到物流信息");
        });

        // ---- return addresses
        s.onSignedIn("biz/order/refundRecordAddress/list", (req, acc) ->
                ok(of(st.list("returnAddresses"), "orgId", acc.get("orgId").getAsString())));
        // type 0 clears the default on the default address and makes another the only default; type 1 deletes it
        s.onSignedIn("biz/order/refundRecordAddress/modifyStatus", (req, acc) -> {
            List<JsonObject> mine = of(st.list("returnAddresses"), "orgId", acc.get("orgId").getAsString());
            JsonObject address = null;
            for (JsonObject a : mine) if (a.get("id").getAsString().equals(req.param("id"))) address = a;
            if (address == null) return fail("9999", "地址不存在");
            if ("1".equals(req.param("type"))) {
                st.list("returnAddresses").remove(address);
            } else {
                boolean wasDefault = text(address, "isDefault", "0").equals("1");
                for (JsonObject a : mine) a.addProperty("isDefault", a == address && !wasDefault ? 1 : 0);
            }
            return ok(address.get("id"));
        });
        s.onSignedIn("biz/order/refundRecordAddress/saveOrUpdate", (req, acc) -> {
            JsonObject in = req.json.getAsJsonObject();
            List<JsonObject> mine = of(st.list("returnAddresses"), "orgId", acc.get("orgId").getAsString());
            String[] fields = {"name", "mobile", "provinceId", "province", "cityId", "city", "districtId", "district", "address"};
            for (String f : fields) if (text(in, f, "").trim().isEmpty()) return fail("9999", "请填写完整的退货地址");
            JsonObject address = null;
            if (in.has("id")) {
                for (JsonObject a : mine) if (a.get("id").getAsString().equals(in.get("id").getAsString())) address = a;
                if (address == null) return fail("9999", "地址不存在");
            } else {
                if (mine.size() >= 20) return fail("9999", "最多可创建20个退货地址");
                address = new JsonObject();
                address.addProperty("id", st.nextId());
                address.add("orgId", acc.get("orgId"));
                st.list("returnAddresses").add(address);
            }
            for (String f : fields) address.add(f, in.get(f));
            int isDefault = text(in, "isDefault", "0").equals("1") || mine.isEmpty() ? 1 : 0;
            if (isDefault == 1) for (JsonObject a : mine) a.addProperty("isDefault", 0);
            address.addProperty("isDefault", isDefault);
            return ok(address.get("id"));
        });

        // ---- a live room's paid orders, newest first
        s.onSignedIn("api/live/paidGoodsPage", (req, acc) -> {
            List<JsonObject> paid = of(st.list("liveOrders"), "liveId", String.valueOf(req.param("liveId")));
            paid.sort((x, y) -> text(y, "payTime", "").compareTo(text(x, "payTime", "")));
            int size = Math.max(1, Integer.parseInt(req.param("pageSize") == null ? "10" : req.param("pageSize")));
            int num = Math.max(1, Integer.parseInt(req.param("pageNum") == null ? "1" : req.param("pageNum")));
            JsonArray rows = new JsonArray();
            for (int i = (num - 1) * size; i < Math.min(paid.size(), num * size); i++) {
                JsonObject p = paid.get(i), r = new JsonObject();
                r.add("userName", p.get("userName"));
                r.add("payTime", p.get("payTime"));
                r.add("paidGoodsList", p.get("goods"));
                rows.add(r);
            }
            Map<String, Object> reply = ok(rows);
            reply.put("pages", (paid.size() + size - 1) / size);
            reply.put("count", paid.size());
            return reply;
        });
    }

    /** The after-sale cases of the account's orders. */
    static List<JsonObject> cases(Store st, JsonObject acc) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : objects(st.list("afterSales"))) {
            JsonObject o = order(st, a);
            if (o != null && o.get("orgId").getAsString().equals(acc.get("orgId").getAsString())) out.add(a);
        }
        return out;
    }

    static JsonObject find(Store st, JsonObject acc, String tkOrderId) {
        for (JsonObject a : cases(st, acc)) if (a.get("afterSaleId").getAsString().equals(tkOrderId)) return a;
        return null;
    }

    static JsonObject order(Store st, JsonObject a) {
        return st.find("orders", "orderId", a.get("orderId").getAsString());
    }

    /** The goods of the case: those it names ("itemIds"), or all of its order's. */
    static List<JsonObject> goods(Store st, JsonObject a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : OrderRoutes.items(order(st, a))) {
            if (!a.has("itemIds") || a.getAsJsonArray("itemIds").contains(i.get("itemId"))) out.add(i);
        }
        return out;
    }

    /**
     * The list's state code, from the case's state (0/4 in progress, 1/5 closed, 2 refused and
     * back with the buyer, 3 refunded) and its kind (refund only, or return and refund).
     */
    static int listState(JsonObject a) {
        int state = a.get("refundState").getAsInt();
        boolean goodsBack = text(a, "refundType", "0").equals("1");
        if (state == 1 || state == 5) return goodsBack ? 15 : 4;
        if (state == 2) return goodsBack ? 17 : 1;
        if (state == 3) return goodsBack ? 14 : 3;
        if (goodsBack) return text(a, "refundStateGoods", "0").equals("1") ? 12 : 11;
        return 2;
    }

    static JsonObject listRow(Store st, JsonObject a) {
        JsonObject o = order(st, a);
        JsonObject r = new JsonObject();
        r.addProperty("afterSaleId", a.get("afterSaleId").getAsString());
        r.addProperty("organizerName", text(o, "buyerShop", ""));
        r.addProperty("distributeDepotName", text(o, "depotName", ""));
        r.add("refundMoney", a.get("refundMoney"));
        r.addProperty("freightAmount", Double.parseDouble(text(a, "freight", "0")));
        r.addProperty("refundState", listState(a));
        r.addProperty("refundTime", text(a, "createTime", ""));
        JsonArray goods = new JsonArray();
        for (JsonObject i : goods(st, a)) {
            JsonObject g = new JsonObject();
            g.add("goodsName", i.get("productName"));
            g.addProperty("goodsPlanName", text(i, "spec", ""));
            g.addProperty("realTicketAmount", text(i, "price", "0"));
            g.add("num", i.get("amount"));
            g.addProperty("goodsImage", text(i, "image", ""));
            goods.add(g);
        }
        r.add("orderGoods", goods);
        return r;
    }

    static JsonObject detail(Store st, JsonObject a) {
        JsonObject o = order(st, a);
        JsonObject r = new JsonObject();
        r.addProperty("tkOrderId", a.get("afterSaleId").getAsString());
        r.add("refundState", a.get("refundState"));
        r.addProperty("refundType", Integer.parseInt(text(a, "refundType", "0")));
        r.addProperty("refundStateGoods", Integer.parseInt(text(a, "refundStateGoods", "0")));
        r.add("refundAmount", a.get("refundMoney"));
        r.addProperty("payName", text(a, "payName", "微信"));
        r.addProperty("reason", text(a, "reason", ""));
        r.addProperty("createTime", text(a, "createTime", ""));
        r.addProperty("latestTime", text(a, "latestTime", text(a, "createTime", "")));
        r.addProperty("overTime", text(a, "overTime", ""));
        r.add("refundImages", a.has("images") ? a.get("images") : new JsonArray());
        // self-operated goods come from a warehouse (supplier "0"), others through a distributor
        boolean self = o.get("type").getAsString().equals("self");
        r.addProperty("supplierId", self ? "0" : o.get("orgId").getAsString());
        r.addProperty("depotName", text(o, "depotName", ""));
        r.addProperty("shopName", text(o, "buyerShop", text(o, "depotName", "")));
        r.addProperty("isLogistics", a.has("shipmentNumber") ? 1 : 0);
        r.addProperty("logisticsCompanyName", text(a, "logisticsCompanyName", ""));
        r.addProperty("shipmentNumber", text(a, "shipmentNumber", ""));
        JsonArray list = new JsonArray();
        int total = 0;
        for (JsonObject i : goods(st, a)) {
            JsonObject g = new JsonObject();
            g.addProperty("productImage", text(i, "image", ""));
            g.add("productName", i.get("productName"));
            g.addProperty("itemName", text(i, "spec", ""));
            g.addProperty("money", text(i, "price", "0"));
            g.add("num", i.get("amount"));
            total += i.get("amount").getAsInt();
            list.add(g);
        }
        r.add("list", list);
        r.addProperty("totalNum", total);
        return r;
    }
}
