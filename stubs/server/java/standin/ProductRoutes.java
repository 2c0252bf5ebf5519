package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static standin.ApiServer.fail;
import static standin.ApiServer.ok;
import static standin.HomeRoutes.objects;
import static standin.HomeRoutes.of;
import static standin.HomeRoutes.text;

/**
 * A live room's products (jobs P1, P2): the rooms, the goods that may be added (distribution and
 * the shop's self-operated ones), the goods a room holds, in their order, by group.
 * Seed keys: productRooms, liveGoods, liveGoodsCategories, roomGoods, roomGroups.
 */
class ProductRoutes {

    static void register(ApiServer s) {
        Store st = s.store;

        // ---- rooms (MyLiveRoomActivity, LiveRoomDetailActivity, VideoExclusiveDetailActivity)
        s.onSignedIn("api/live/liveList", (req, acc) -> {
            List<JsonObject> rooms = new ArrayList<>();
            String status = req.param("liveStatus");
            for (JsonObject r : mine(st, acc, "productRooms")) {
                if (status == null || "0".equals(status) || status.equals(text(r, "liveStatus", ""))) rooms.add(r);
            }
            return paged(req, rooms);
        });
        s.onSignedIn("performer/performerInfo", (req, acc) -> {
            JsonObject r = new JsonObject();
            JsonObject p = acc.has("performerStats") ? acc.getAsJsonObject("performerStats") : new JsonObject();
            for (String f : new String[]{"totalIncome", "totalClick", "yesterdayIncome", "yesterdayClick"}) {
                r.addProperty(f, Double.parseDouble(text(p, f, "0")));
            }
            return ok(r);
        });
        s.onSignedIn("api/live/getAdLiveMessage", (req, acc) -> {
            JsonObject room = room(st, acc, req.param("id"));
            if (room == null) return fail("0001", "直播间不存在");
            JsonObject r = room.deepCopy();
            r.addProperty("productCount", goodsOf(st, room, null).size());
            return ok(r);
        });
        s.onSignedIn("api/live/queryGrouping", (req, acc) -> ok(st.list("roomGroups")));

        // ---- the goods a room holds
        s.onSignedIn("api/live/new/getLiveProductList", (req, acc) -> {
            JsonObject room = room(st, acc, req.param("liveId"));
            if (room == null) return fail("0001", "直播间不存在");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject link : goodsOf(st, room, req.param("groupId"))) rows.add(roomRow(st, link));
            JsonObject r = paged(req, rows);
            r.addProperty("count", rows.size());
            return r;
        });
        s.onSignedIn("api/live/getLiveProductCount", (req, acc) -> {
            JsonObject room = room(st, acc, req.param("liveId"));
            if (room == null) return fail("0001", "直播间不存在");
            int live = 0, failed = 0;
            for (JsonObject link : goodsOf(st, room, req.param("groupId"))) {
                JsonObject g = st.find("liveGoods", "id", text(link, "productId", ""));
                if (g != null && valid(g)) live++; else failed++;
            }
            JsonObject r = new JsonObject();
            r.addProperty("liveProductNum", live);
            r.addProperty("failNum", failed);
            return ok(r);
        });
        s.onSignedIn("api/live/insertLiveProduct", (req, acc) -> {
            JsonObject room = room(st, acc, req.param("id"));
            if (room == null) return fail("0001", "直播间不存在");
            JsonArray ids = req.json.getAsJsonObject().getAsJsonArray("ids");
            if (ids == null || ids.size() == 0) return fail("0001", "请选择商品");
            List<JsonObject> held = goodsOf(st, room, null);
            if (held.size() + ids.size() > 300) return fail("0001", "直播间商品不可超过300件");
            int sort = held.size();
            for (JsonElement id : ids) {
                JsonObject g = st.find("liveGoods", "id", id.getAsString());
                if (g == null || !valid(g)) return fail("0001", "失效商品不可添加");
                if (!of(held, "productId", id.getAsString()).isEmpty()) continue;
                JsonObject link = new JsonObject();
                link.addProperty("id", st.nextId());
                link.add("liveId", room.get("id"));
                link.add("productId", g.get("id"));
                link.addProperty("sort", ++sort);
                if (room.has("groupId")) link.add("groupId", room.get("groupId"));
                st.list("roomGoods").add(link);
            }
            return ok(null);
        });
        s.onSignedIn("api/live/commoditySorting", (req, acc) -> {
            JsonObject room = room(st, acc, req.param("id"));
            if (room == null) return fail("0001", "直播间不存在");
            int sort = 0;
            for (JsonElement id : req.json.getAsJsonObject().getAsJsonArray("ids")) {
                JsonObject link = st.find("roomGoods", "id", id.getAsString());
                if (link == null || !text(link, "liveId", "").equals(text(room, "id", ""))) return fail("0001", "商品不存在");
                link.addProperty("sort", ++sort);
            }
            return ok(null);
        });
        s.onSignedIn("api/live/delLiveProduct", (req, acc) -> {
            JsonObject room = room(st, acc, req.param("liveId"));
            JsonObject link = st.find("roomGoods", "id", String.valueOf(req.param("id")));
            if (room == null || link == null || !text(link, "liveId", "").equals(text(room, "id", ""))) {
                return fail("0001", "商品不存在");
            }
            st.list("roomGoods").remove(link);
            return ok(null);
        });

        // ---- goods that may be added: distribution (api/live/livePage) and self-operated
        s.onSignedIn("api/live/isSelfOperatedShop", (req, acc) -> ok(!of(st.list("liveGoods"), "orgId",
                acc.get("orgId").getAsString()).isEmpty()));
        s.onSignedIn("api/queryClassification", (req, acc) -> ok(categories(st, false)));
        s.onSignedIn("api/live/selfSupportClassification", (req, acc) -> ok(categories(st, true)));
        s.onSignedIn("api/live/livePage", (req, acc) -> {
            List<JsonObject> goods = new ArrayList<>();
            String category = req.param("categoryId"), content = req.param("content");
            boolean surprise = "2".equals(req.param("activityType"));
            for (JsonObject g : of(st.list("liveGoods"), "isSelfSupport", "0")) {
                if (category != null && !category.equals(text(g, "categoryId", ""))) continue;
                if (surprise && !"2".equals(text(g, "activityType", ""))) continue;
                if (content != null && !content.isEmpty() && !text(g, "name", "").contains(content)) continue;
                goods.add(g);
            }
            String[] by = {"sales", "sales", "distributionReward", "createTime"};
            int sort = req.param("sort") == null ? 0 : Integer.parseInt(req.param("sort"));
            if (sort > 0) sortBy(goods, by[sort], !"1".equals(req.param("ascending")));
            JsonObject page = paged(req, goods);
            page.addProperty("count", goods.size());
            return ok(page);
        });
        s.onSignedIn("api/live/selfSupportProductList", (req, acc) -> {
            List<JsonObject> goods = new ArrayList<>();
            String category = req.param("classificationId"), word = req.param("keyWord");
            for (JsonObject g : of(st.list("liveGoods"), "orgId", acc.get("orgId").getAsString())) {
                if (category != null && !category.equals(text(g, "categoryId", ""))) continue;
                if (word != null && !word.isEmpty() && !text(g, "name", "").contains(word)) continue;
                JsonObject row = g.deepCopy();
                row.add("salesNum", g.get("sales"));
                goods.add(row);
            }
            if (req.param("salesSort") != null) sortBy(goods, "sales", !"1".equals(req.param("salesSort")));
            if (req.param("priceSort") != null) sortBy(goods, "memberPrice", !"1".equals(req.param("priceSort")));
            JsonObject r = paged(req, goods);
            r.addProperty("count", goods.size());
            return r;
        });
    }

    /** The account's items of a list. */
    static List<JsonObject> mine(Store st, JsonObject acc, String list) {
        return of(st.list(list), "orgId", acc.get("orgId").getAsString());
    }

    static JsonObject room(Store st, JsonObject acc, String id) {
        JsonObject room = st.find("productRooms", "id", String.valueOf(id));
        return room != null && text(room, "orgId", "").equals(acc.get("orgId").getAsString()) ? room : null;
    }

    /** The room's goods (of one group, if given), in their order. */
    static List<JsonObject> goodsOf(Store st, JsonObject room, String groupId) {
        List<JsonObject> links = new ArrayList<>();
        for (JsonObject l : of(st.list("roomGoods"), "liveId", text(room, "id", ""))) {
            if (groupId == null || groupId.equals(text(l, "groupId", ""))) links.add(l);
        }
        links.sort(Comparator.comparingInt(l -> l.get("sort").getAsInt()));
        return links;
    }

    static boolean valid(JsonObject g) {
        return "0".equals(text(g, "isEnable", "0")) && Integer.parseInt(text(g, "stock", "0")) > 0;
    }

    /** A room's product row, under AlreadyProductListBean's names. */
    static JsonObject roomRow(Store st, JsonObject link) {
        JsonObject g = st.find("liveGoods", "id", text(link, "productId", ""));
        JsonObject r = new JsonObject();
        r.add("id", link.get("id"));
        r.add("liveId", link.get("liveId"));
        r.add("productId", link.get("productId"));
        r.add("num", link.get("sort"));
        for (String f : new String[]{"name", "image", "memberPrice", "noMemberPrice", "pointsOffer", "stock",
                "purchaseLimit", "isSale", "isSelfSupport", "activityType"}) {
            if (g.has(f)) r.add(f, g.get(f));
        }
        r.addProperty("isEnable", !valid(g));
        r.addProperty("isActivity", "2".equals(text(g, "activityType", "")));
        r.addProperty("accordingButton", "2".equals(text(g, "activityType", "")));
        return r;
    }

    static JsonArray categories(Store st, boolean self) {
        JsonArray a = new JsonArray();
        for (JsonObject c : objects(st.list("liveGoodsCategories"))) {
            if (HomeRoutes.flag(c, "self") == self) a.add(c);
        }
        return a;
    }

    static void sortBy(List<JsonObject> items, String field, boolean descending) {
        Comparator<JsonObject> c = Comparator.comparing(o -> text(o, field, ""),
                (a, b) -> a.matches("[\\d.]+") && b.matches("[\\d.]+")
                        ? Double.compare(Double.parseDouble(a), Double.parseDouble(b)) : a.compareTo(b));
        items.sort(descending ? c.reversed() : c);
    }

    /** One page (pageNum, pageSize; all when not asked) as {pages, returnData}. */
    static JsonObject paged(ApiServer.Req req, List<JsonObject> items) {
        int size = req.param("pageSize") == null ? Math.max(items.size(), 1) : Integer.parseInt(req.param("pageSize"));
        int page = req.param("pageNum") == null ? 1 : Integer.parseInt(req.param("pageNum"));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) rows.add(items.get(i));
        JsonObject r = new JsonObject();
        r.addProperty("returnCode", "0000");
        r.addProperty("returnMessage", "成功");
        r.addProperty("pages", Math.max(1, (items.size() + size - 1) / size));
        r.add("returnData", rows);
        return r;
    }
}
