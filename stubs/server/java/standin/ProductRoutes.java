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
 * A live room's products: the rooms, the goods that may be added (distribution and
 * the shop's self-operated ones), the goods a room holds, in their order, by group.
 * Seed keys: liveGoods, liveGoodsCategories (and specLibrary, the spec values a shop picks from when
 * it creates a product); the rooms, their products and groups are the live jobs' liveRooms,
 * liveRoomProducts, liveGroups.
 */
class ProductRoutes {

    static void register(ApiServer s) {
        Store st = s.store;

        // ---- the goods a room holds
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
                JsonObject row = roomRow(g);
                row.addProperty("id", st.nextId());
                row.add("liveId", room.get("id"));
                row.addProperty("groupId", room.has("groupId") ? room.get("groupId").getAsLong() : 0);
                row.addProperty("sort", ++sort);
                st.list("liveRoomProducts").add(row);
            }
            return ok(null);
        });
        s.onSignedIn("api/live/commoditySorting", (req, acc) -> {
            JsonObject room = room(st, acc, req.param("id"));
            if (room == null) return fail("0001", "直播间不存在");
            int sort = 0;
            for (JsonElement id : req.json.getAsJsonObject().getAsJsonArray("ids")) {
                JsonObject link = st.find("liveRoomProducts", "id", id.getAsString());
                if (link == null || !text(link, "liveId", "").equals(text(room, "id", ""))) return fail("0001", "商品不存在");
                link.addProperty("sort", ++sort);
            }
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
        registerCreate(s);
    }

    /**
     * Creating a product: ShopAddDetailActivity, its warehouse, freight and category
     * pickers, ShopUploadMultiActivity (a uniform SKU), LaunchProductActivity, back at the list.
     * Data: products, productSkus, productSpecs, depots, freightTemplates, categories (the own-product
     * jobs' keys).
     */
    static void registerCreate(ApiServer s) {
        Store st = s.store;
        s.onSignedIn("mgt/mall/product/insertProduct", (req, acc) -> {
            JsonObject body = req.json.getAsJsonObject();
            if (text(body, "name", "").trim().isEmpty()) return fail("0001", "请输入商品名称");
            JsonArray images = new JsonArray();
            if (body.has("imageReqList")) for (JsonObject i : objects(body.getAsJsonArray("imageReqList"))) images.add(text(i, "url", ""));
            if (images.size() == 0) return fail("0001", "请选择图片");
            if (st.find("depots", "id", text(body, "depotId", "")) == null) return fail("0001", "请选择仓库");
            if (st.find("freightTemplates", "id", text(body, "freightId", "")) == null) return fail("0001", "请选择运费模板");
            JsonObject p = new JsonObject();
            p.addProperty("productId", st.nextId());
            p.add("orgId", acc.get("orgId"));
            p.addProperty("productName", text(body, "name", ""));
            p.addProperty("price", "0");
            p.addProperty("isEnable", 1);
            p.addProperty("isUniform", 1);
            for (String f : new String[]{"sales", "depotId", "freightId", "primaryClassification", "secondaryClassification",
                    "productCategoryId", "videoUrl"}) p.addProperty(f, text(body, f, ""));
            p.add("images", images);
            st.list("products").add(p);
            // a new product has one uniform SKU, to be priced in the next step
            JsonObject sku = new JsonObject();
            sku.addProperty("id", st.nextId());
            sku.add("productId", p.get("productId"));
            sku.addProperty("realSpecificationNames", "统一规格");
            for (String f : new String[]{"price", "marketPrice", "costPrice", "weight", "volume", "image"}) sku.addProperty(f, "");
            sku.addProperty("stock", "0");
            sku.addProperty("sales", 0);
            sku.addProperty("isDefault", true);
            sku.addProperty("isEnable", true);
            st.list("productSkus").add(sku);
            JsonObject r = new JsonObject();
            r.add("id", p.get("productId"));
            return ok(r);
        });

        // ---- a multi-spec product's spec groups and values, and the SKUs they make
        s.onSignedIn("mgt/mall/specificationProduct/insert", (req, acc) -> {
            JsonObject p = own(st, acc, req.param("productId"));
            String name = String.valueOf(req.param("name")).trim();
            if (p == null) return fail("0001", "商品不存在");
            if (name.isEmpty()) return fail("0001", "请输入规格名称");
            if (!of(specs(st, p), "name", name).isEmpty()) return fail("0001", "规格已存在");
            JsonObject spec = new JsonObject();
            spec.add("productId", p.get("productId"));
            spec.addProperty("specificationId", st.nextId());
            spec.addProperty("name", name);
            spec.add("values", new JsonArray());
            st.list("productSpecs").add(spec);
            return ok(null);
        });
        s.onSignedIn("mgt/mall/specificationProduct/del/Specification", (req, acc) -> {
            JsonObject p = own(st, acc, req.param("productId"));
            List<JsonObject> spec = p == null ? new ArrayList<>() : of(specs(st, p), "specificationId", String.valueOf(req.param("id")));
            if (spec.isEmpty()) return fail("0001", "规格不存在");
            st.list("productSpecs").remove(spec.get(0));
            return ok(null);
        });
        s.onSignedIn("mgt/mall/specificationValues/product/insert", (req, acc) -> {
            JsonObject p = own(st, acc, req.param("productId"));
            List<JsonObject> spec = p == null ? new ArrayList<>() : of(specs(st, p), "specificationId", String.valueOf(req.param("keyId")));
            String value = String.valueOf(req.param("attributeValues")).trim();
            if (spec.isEmpty()) return fail("0001", "规格不存在");
            if (value.isEmpty() || value.equals("null")) return fail("0001", "规格值不能为空");
            JsonArray values = spec.get(0).getAsJsonArray("values");
            if (!of(objects(values), "value", value).isEmpty()) return fail("0001", "规格值已存在");
            JsonObject v = new JsonObject();
            v.addProperty("id", st.nextId());
            v.addProperty("value", value);
            values.add(v);
            return ok(null);
        });
        // the spec picker: the product's groups, then values of the spec library (specLibrary)
        // and of the shop's other products for a group of that name, not yet in the group
        s.onSignedIn("mgt/mall/specificationProduct/pageQuery", (req, acc) -> {
            JsonObject p = own(st, acc, req.param("productId"));
            if (p == null) return fail("0001", "商品不存在");
            if (specs(st, p).isEmpty()) return fail("0001", "请先添加规格");
            JsonArray rows = new JsonArray();
            for (JsonObject spec : specs(st, p)) {
                JsonObject r = new JsonObject();
                r.add("id", spec.get("specificationId"));
                r.add("name", spec.get("name"));
                rows.add(r);
            }
            return ok(rows);
        });
        s.onSignedIn("mgt/mall/specificationValues/product/queryAll", (req, acc) -> {
            JsonObject p = own(st, acc, req.param("productId"));
            List<JsonObject> spec = p == null ? new ArrayList<>() : of(specs(st, p), "specificationId", String.valueOf(req.param("specificationId")));
            if (spec.isEmpty()) return fail("0001", "规格不存在");
            String name = text(spec.get(0), "name", "");
            List<JsonObject> sources = new ArrayList<>(of(st.list("specLibrary"), "name", name));
            for (JsonObject o : of(st.list("productSpecs"), "name", name)) if (own(st, acc, text(o, "productId", "")) != null && o != spec.get(0)) sources.add(o);
            JsonArray exts = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject v : objects(spec.get(0).getAsJsonArray("values"))) seen.add(text(v, "value", ""));
            for (JsonObject source : sources) {
                for (JsonObject v : objects(source.getAsJsonArray("values"))) {
                    if (seen.contains(text(v, "value", ""))) continue;
                    seen.add(text(v, "value", ""));
                    JsonObject e = new JsonObject();
                    e.add("id", v.get("id"));
                    e.addProperty("attributeKeys", name);
                    e.add("attributeValues", v.get("value"));
                    e.add("keyId", spec.get(0).get("specificationId"));
                    e.add("specificationId", source.has("specificationId") ? source.get("specificationId") : source.get("id"));
                    e.add("productId", p.get("productId"));
                    exts.add(e);
                }
            }
            JsonObject r = new JsonObject();
            r.add("id", spec.get(0).get("specificationId"));
            r.addProperty("attributeKeys", name);
            r.add("extsList", exts);
            JsonArray rows = new JsonArray();
            rows.add(r);
            return ok(rows);
        });
        s.onSignedIn("mgt/mall/specificationValues/product/insertBatch", (req, acc) -> {
            // values picked from elsewhere (their specificationId names another group) are added;
            // else the list is the group's values as they now stand (a value taken away is left out)
            boolean picked = true;
            for (JsonObject u : objects(req.json.getAsJsonArray())) {
                String from = text(u, "specificationId", "0");
                if (from.equals("0") || from.equals(text(u, "keyId", "")) || text(u, "attributeValue", "").isEmpty()) picked = false;
            }
            for (JsonObject u : picked ? new ArrayList<JsonObject>() : objects(req.json.getAsJsonArray())) {
                JsonObject p = own(st, acc, text(u, "productId", ""));
                List<JsonObject> spec = p == null ? new ArrayList<>() : of(specs(st, p), "specificationId", text(u, "keyId", ""));
                if (spec.isEmpty()) return fail("0001", "规格不存在");
                JsonArray old = spec.get(0).getAsJsonArray("values"), kept = new JsonArray();
                spec.get(0).add("values", kept);
                for (JsonObject w : objects(req.json.getAsJsonArray())) {
                    if (!text(w, "keyId", "").equals(text(u, "keyId", "")) || text(w, "attributeValue", "").isEmpty()) continue;
                    List<JsonObject> same = of(objects(old), "value", text(w, "attributeValue", ""));
                    JsonObject v = same.isEmpty() ? new JsonObject() : same.get(0);
                    if (same.isEmpty()) {
                        v.addProperty("id", st.nextId());
                        v.addProperty("value", text(w, "attributeValue", ""));
                    }
                    kept.add(v);
                }
            }
            for (JsonObject u : picked ? objects(req.json.getAsJsonArray()) : new ArrayList<JsonObject>()) {
                JsonObject p = own(st, acc, text(u, "productId", ""));
                List<JsonObject> spec = p == null ? new ArrayList<>() : of(specs(st, p), "specificationId", text(u, "keyId", ""));
                if (spec.isEmpty()) return fail("0001", "规格不存在");
                JsonArray values = spec.get(0).getAsJsonArray("values");
                if (!of(objects(values), "value", text(u, "attributeValue", "")).isEmpty()) return fail("0001", "规格值已存在");
                JsonObject v = new JsonObject();
                v.addProperty("id", st.nextId());
                v.addProperty("value", text(u, "attributeValue", ""));
                values.add(v);
            }
            return ok(null);
        });
        s.onSignedIn("mgt/mall/product/updateItem", (req, acc) -> {
            JsonObject p = own(st, acc, req.param("productId"));
            if (p == null) return fail("0001", "商品不存在");
            // one SKU for each combination of the groups' values
            for (JsonObject spec : specs(st, p)) {
                if (spec.getAsJsonArray("values").size() == 0) return fail("0001", "请添加规格值");
            }
            List<List<JsonObject>> combos = ProductManageRoutes.combinations(specs(st, p));
            for (JsonObject sku : of(st.list("productSkus"), "productId", text(p, "productId", ""))) st.list("productSkus").remove(sku);
            for (List<JsonObject> c : combos) {
                List<String> names = new ArrayList<>();
                JsonArray ids = new JsonArray();
                for (JsonObject v : c) {
                    names.add(text(v, "value", ""));
                    ids.add(v.get("id"));
                }
                JsonObject sku = new JsonObject();
                sku.addProperty("id", st.nextId());
                sku.add("productId", p.get("productId"));
                sku.add("valueIds", ids);
                sku.addProperty("realSpecificationNames", String.join(",", names));
                for (String f : new String[]{"price", "marketPrice", "costPrice", "weight", "volume", "image", "stock"}) sku.addProperty(f, "");
                sku.addProperty("sales", 0);
                sku.addProperty("isDefault", names.equals(combos.get(0).stream().map(v -> text(v, "value", "")).collect(java.util.stream.Collectors.toList())));
                sku.addProperty("isEnable", true);
                st.list("productSkus").add(sku);
            }
            p.addProperty("isUniform", 0);
            return ok(null);
        });
    }

    static List<JsonObject> specs(Store st, JsonObject p) {
        return of(st.list("productSpecs"), "productId", text(p, "productId", ""));
    }

    static JsonObject own(Store st, JsonObject acc, String productId) {
        JsonObject p = st.find("products", "productId", String.valueOf(productId));
        return p != null && text(p, "orgId", "").equals(acc.get("orgId").getAsString()) ? p : null;
    }

    static JsonObject room(Store st, JsonObject acc, String id) {
        JsonObject room = st.find("liveRooms", "id", String.valueOf(id));
        return room != null && text(room, "orgId", "").equals(acc.get("orgId").getAsString()) ? room : null;
    }

    /** The room's goods (of one group, if given), in their order. */
    static List<JsonObject> goodsOf(Store st, JsonObject room, String groupId) {
        List<JsonObject> links = new ArrayList<>();
        for (JsonObject l : of(st.list("liveRoomProducts"), "liveId", text(room, "id", ""))) {
            if (groupId == null || groupId.equals(text(l, "groupId", ""))) links.add(l);
        }
        links.sort(Comparator.comparingInt(l -> l.get("sort").getAsInt()));
        return links;
    }

    static boolean valid(JsonObject g) {
        return "0".equals(text(g, "isEnable", "0")) && Integer.parseInt(text(g, "stock", "0")) > 0;
    }

    /** A room's product row (AlreadyProductListBean's names): the goods' figures; isEnable marks it invalid. */
    static JsonObject roomRow(JsonObject g) {
        JsonObject r = new JsonObject();
        r.add("productId", g.get("id"));
        for (String f : new String[]{"name", "image", "memberPrice", "noMemberPrice", "pointsOffer", "stock",
                "purchaseLimit", "isSale", "isSelfSupport", "activityType"}) {
            if (g.has(f)) r.add(f, g.get(f));
        }
        r.addProperty("num", 0);
        r.addProperty("isEnable", !valid(g));
        r.addProperty("isActivity", "2".equals(text(g, "activityType", "")));
        r.addProperty("accordingButton", "2".equals(text(g, "activityType", "")));
        r.addProperty("tianMaoPrice", 0);
        r.addProperty("douYinPrice", 0);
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
