/*
 * Serves the product-management requests of a signed-in account from the shared Store, reading and
 * changing its lists of products, productSkus, productSpecs, depots, freightTemplates and
 * categories in place, and answering through ApiServer's ok and fail. The lookups product and
 * products pass only products whose orgId matches the caller's account, so an id of another
 * account's product is treated as missing or skipped. Spec editing takes two calls in order.
 * productUpdateItem parks the edited specs on the product as pendingSpecs and returns candidate
 * SKU rows with parallel cacheSku and cacheSpecificationsValueId arrays. productUpdate then
 * matches those arrays row by row, creates or rewrites SKUs, removes the product's other SKUs and
 * swaps its stored specs for the pending ones. Lists are cut by page, which reads pageNum and
 * pageSize with defaults of 1 and 10, and an upload registers a new route on the server that
 * answers with the kept bytes.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.ApiServer.fail;
import static standin.ApiServer.ok;
import static standin.HomeRoutes.flag;
import static standin.HomeRoutes.objects;
import static standin.HomeRoutes.text;

/**
 * Own-product management (ManagerShopListActivity and its tabs, search, warehouse change, edit,
 * SKUs and spec values): products, their SKUs and specs, warehouses, freight templates,
 * categories, uploads.
 */
class ProductManageRoutes {

    static void register(ApiServer s) {
        Store st = s.store;

        // ---- product lists by state (1 on shelf, 0 off shelf, 2 sold out), warehouse and name
        s.onSignedIn("mgt/mall/product/pageQueryProduct", (req, acc) -> {
            String state = req.param("state"), depot = req.param("depotId"), name = req.param("productName");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : own(st, acc)) {
                if (state != null && !state.equals(String.valueOf(state(st, p)))) continue;
                if (depot != null && !depot.isEmpty() && !depot.equals(text(p, "depotId", ""))) continue;
                if (name != null && !text(p, "productName", "").contains(name)) continue;
                rows.add(productRow(st, req, p));
            }
            return ok(page(rows, req));
        });
        s.onSignedIn("mgt/mall/product/startUsingMove", (req, acc) -> {
            for (JsonObject p : products(st, acc, req.json.getAsJsonObject().getAsJsonArray("id"))) {
                p.addProperty("isEnable", p.get("isEnable").getAsInt() == 1 ? 0 : 1);
            }
            return ok(null);
        });
        s.onSignedIn("mgt/mall/product/deleteProductNew", (req, acc) -> {
            for (JsonObject p : products(st, acc, req.json.getAsJsonObject().getAsJsonArray("id"))) {
                st.list("products").remove(p);
                for (JsonObject sku : skus(st, p)) st.list("productSkus").remove(sku);
            }
            return ok(null);
        });
        s.onSignedIn("mgt/mall/product/updateProduct", (req, acc) -> {
            JsonObject body = req.json.getAsJsonObject();
            JsonObject p = product(st, acc, req.param("id"));
            if (p == null) return fail("0001", "商品不存在");
            if ("3".equals(req.param("step"))) {
                for (String f : new String[]{"productInfo", "specialTip", "shareContent"}) p.addProperty(f, text(body, f, ""));
                return ok(null);
            }
            if (req.param("name") == null || req.param("name").trim().isEmpty()) return fail("0001", "请输入商品名称");
            p.addProperty("productName", req.param("name"));
            for (String f : new String[]{"depotId", "freightId", "sales", "videoUrl"}) {
                if (req.param(f) != null) p.addProperty(f, req.param(f));
            }
            if (body.has("imageReqList")) {
                JsonArray images = new JsonArray();
                for (JsonObject i : objects(body.getAsJsonArray("imageReqList"))) images.add(text(i, "url", ""));
                p.add("images", images);
            }
            return ok(null);
        });

        // ---- the supplier selection library: a product put into it, taken out of it, its share data
        s.onSignedIn("mgt/mall/supplier/chooseGood/relations/settingSupplierChooseGoods", (req, acc) -> {
            for (JsonObject r : objects(req.json.getAsJsonObject().getAsJsonArray("reqList"))) {
                JsonObject p = product(st, acc, text(r, "productId", ""));
                if (p == null) return fail("0001", "商品不存在");
                p.addProperty("sharedShelf", true);
                p.addProperty("sharedShelfId", st.nextId());
            }
            return ok(null);
        });
        s.onSignedIn("mgt/mall/supplier/chooseGood/relations/deleteById", (req, acc) -> {
            for (JsonObject p : own(st, acc)) {
                if (flag(p, "sharedShelf") && text(p, "sharedShelfId", "").equals(req.param("id"))) {
                    p.addProperty("sharedShelf", false);
                    p.remove("sharedShelfId");
                    return ok(null);
                }
            }
            return fail("0001", "该商品不在选品库中");
        });
        s.onSignedIn("mgt/mall/supplier/chooseGood/relations/item/pageQuery", (req, acc) -> {
            JsonObject p = st.find("products", "productId", req.param("productId"));
            if (p == null) return fail("0001", "商品不存在");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject sku : skus(st, p)) {
                JsonObject i = new JsonObject();
                i.add("id", sku.get("id"));
                i.add("itemName", sku.get("realSpecificationNames"));
                i.addProperty("itemImage", url(req, text(sku, "image", "")));
                i.addProperty("stock", Integer.parseInt(text(sku, "stock", "0")));
                i.add("sales", sku.get("sales"));
                i.addProperty("supplyPrice", text(sku, "costPrice", "0"));
                i.addProperty("profitMargin", text(sku, "profitMargin", "0"));
                i.addProperty("distributionRewards", reward(sku));
                i.addProperty("isEnable", flag(sku, "isEnable"));
                items.add(i);
            }
            Map<String, Object> page = page(items, req);
            Map<String, Object> r = ok(page.get("data"));
            r.put("pages", page.get("pages"));
            r.put("data", shareData(st, req, p));
            return r;
        });

        // ---- warehouses, freight templates, categories
        s.onSignedIn("mgt/mall/depot/list", (req, acc) -> {
            String key = req.param("keyWord");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : HomeRoutes.of(st.list("depots"), "orgId", acc.get("orgId").getAsString())) {
                if (key != null && !d.get("name").getAsString().contains(key)) continue;
                JsonObject r = new JsonObject();
                r.add("id", d.get("id"));
                r.add("name", d.get("name"));
                JsonObject freight = st.find("freightTemplates", "id", text(d, "freightId", ""));
                r.addProperty("remark", text(freight, "name", ""));
                rows.add(r);
            }
            return ok(page(rows, req).get("data"));
        });
        s.onSignedIn("mgt/mall/depot/switchWarehouse", (req, acc) -> {
            JsonObject depot = st.find("depots", "id", req.param("depotId"));
            if (depot == null) return fail("0001", "仓库不存在");
            for (String id : all(req, "ids[]")) {
                JsonObject p = product(st, acc, id);
                if (p == null) continue;
                p.add("depotId", depot.get("id"));
                if ("1".equals(req.param("isSwitch"))) p.add("freightId", depot.get("freightId"));
            }
            return ok(null);
        });
        s.onSignedIn("mgt/mall/product/freightSelect", (req, acc) -> {
            String name = req.param("name");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : HomeRoutes.of(st.list("freightTemplates"), "orgId", acc.get("orgId").getAsString())) {
                if (name == null || f.get("name").getAsString().contains(name)) rows.add(f);
            }
            return ok(rows);
        });
        s.onSignedIn("mgt/mall/category/queryCategoryDefault", (req, acc) -> {
            JsonObject c = st.find("categories", "isDefault", "true");
            JsonObject r = new JsonObject();
            r.add("categoryId", c.get("id"));
            r.add("name", c.get("name"));
            return ok(r);
        });
        s.onSignedIn("mgt/mall/category/findParentId", (req, acc) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : HomeRoutes.of(st.list("categories"), "parentId", String.valueOf(req.param("parentId")))) {
                JsonObject r = new JsonObject();
                r.add("id", c.get("id"));
                r.add("name", c.get("name"));
                rows.add(r);
            }
            return ok(rows);
        });

        // ---- uploads: kept and served back by URL
        s.onSignedIn("uploadVideoByPath", (req, acc) -> ok(upload(s, req, ".mp4")));

        // ---- SKUs of a product
        s.onSignedIn("mgt/mall/productSpecItem/queryProSpeItems", (req, acc) -> {
            JsonObject p = product(st, acc, req.param("productId"));
            if (p == null) return fail("0001", "商品不存在");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject sku : skus(st, p)) {
                JsonObject r = sku.deepCopy();
                r.remove("valueIds");
                r.addProperty("image", url(req, text(sku, "image", "")));
                r.addProperty("delete", flag(sku, "isEnable"));
                rows.add(r);
            }
            JsonObject r = new JsonObject();
            r.add("data", array(page(rows, req).get("data")));
            return ok(r);
        });
        s.onSignedIn("mgt/mall/productSpecItem/operateItem", (req, acc) -> {
            JsonObject body = req.json.getAsJsonObject();
            String type = text(body, "type", "");
            for (JsonElement id : body.getAsJsonArray("id")) {
                JsonObject sku = st.find("productSkus", "id", id.getAsString());
                if (sku == null || product(st, acc, text(sku, "productId", "")) == null) return fail("0001", "规格不存在");
                if (type.equals("1") || type.equals("2")) sku.addProperty("isEnable", type.equals("1"));
                else if (type.equals("3")) st.list("productSkus").remove(sku);
                else if (type.equals("4")) {
                    for (JsonObject o : HomeRoutes.of(st.list("productSkus"), "productId", text(sku, "productId", ""))) {
                        o.addProperty("isDefault", o == sku);
                    }
                } else return fail("0001", "操作类型错误");
            }
            return ok(null);
        });
        s.onSignedIn("mgt/mall/productSpecItem/updateProductSpecItem", (req, acc) -> {
            for (JsonObject u : objects(req.json.getAsJsonArray())) {
                JsonObject sku = st.find("productSkus", "id", text(u, "id", ""));
                if (sku == null || product(st, acc, text(sku, "productId", "")) == null) return fail("0001", "规格不存在");
                if (text(u, "price", "").isEmpty()) return fail("0001", "请输入销售价");
                copy(u, sku, "price", "costPrice", "stock", "weight", "volume", "image");
                if (u.has("markPrice")) sku.add("marketPrice", u.get("markPrice"));
                sku.addProperty("isDefault", flag(u, "isDefault"));
            }
            return ok(null);
        });

        // ---- spec values of a multi-spec product, and the SKUs they make
        s.onSignedIn("mgt/mall/specificationValues/product/querySpecificationsProductId", (req, acc) -> {
            JsonArray specs = new JsonArray();
            for (JsonObject spec : HomeRoutes.of(st.list("productSpecs"), "productId", String.valueOf(req.param("productId")))) {
                JsonObject r = new JsonObject();
                r.add("id", spec.get("specificationId"));
                r.add("specificationId", spec.get("specificationId"));
                r.add("keyId", spec.get("specificationId"));
                r.add("name", spec.get("name"));
                JsonArray values = new JsonArray();
                for (JsonObject v : objects(spec.getAsJsonArray("values"))) {
                    JsonObject value = new JsonObject();
                    value.add("attributeValues", v.get("value"));
                    value.add("specificationsValueId", v.get("id"));
                    value.add("specificationId", spec.get("specificationId"));
                    value.add("specificationProductId", spec.get("productId"));
                    values.add(value);
                }
                r.add("valueRespList", values);
                specs.add(r);
            }
            return ok(specs);
        });
        s.onSignedIn("mgt/mall/productSpec/productUpdateItem", (req, acc) -> {
            JsonObject p = product(st, acc, req.param("productId"));
            if (p == null) return fail("0001", "商品不存在");
            // the specs as edited, in order, new values getting ids; kept until productUpdate saves them
            Map<String, JsonObject> specs = new LinkedHashMap<>();
            for (JsonObject i : objects(req.json.getAsJsonObject().getAsJsonArray("list"))) {
                String value = text(i, "specificationName", "").trim();
                if (value.isEmpty() || value.equals("null")) return fail("0001", "规格值不能为空");
                JsonObject spec = specs.computeIfAbsent(text(i, "specificationId", ""), k -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("productId", p.get("productId").getAsLong());
                    o.addProperty("specificationId", Long.parseLong(k));
                    o.addProperty("name", text(i, "specificationKey", ""));
                    o.add("values", new JsonArray());
                    return o;
                });
                JsonObject v = new JsonObject();
                String id = text(i, "specificationsValueId", "");
                v.addProperty("id", id.matches("\\d+") ? Long.parseLong(id) : st.nextId());
                v.addProperty("value", value);
                spec.getAsJsonArray("values").add(v);
            }
            JsonArray pending = new JsonArray();
            specs.values().forEach(pending::add);
            p.add("pendingSpecs", pending);
            // one SKU row for each combination of values; a combination that had a SKU keeps its figures
            List<List<JsonObject>> combos = combinations(specs.values());
            JsonArray rows = new JsonArray(), skuIds = new JsonArray(), valueIds = new JsonArray();
            for (List<JsonObject> c : combos) {
                List<String> names = new ArrayList<>(), ids = new ArrayList<>();
                for (JsonObject v : c) {
                    names.add(v.get("value").getAsString());
                    ids.add(v.get("id").getAsString());
                }
                JsonObject old = null;
                for (JsonObject sku : skus(st, p)) {
                    if (sku.has("valueIds") && String.join(",", ids).equals(join(sku.getAsJsonArray("valueIds")))) old = sku;
                }
                JsonObject row = new JsonObject();
                row.addProperty("realSpecificationNames", String.join(",", names));
                for (String f : new String[]{"price", "marketPrice", "costPrice", "stock", "weight", "volume"}) {
                    row.addProperty(f, text(old, f, ""));
                }
                row.addProperty("image", old == null ? "" : url(req, text(old, "image", "")));
                row.addProperty("isDefault", old != null && flag(old, "isDefault"));
                row.addProperty("delete", old == null || flag(old, "isEnable"));
                rows.add(row);
                skuIds.add(old == null ? 0L : old.get("id").getAsLong());
                valueIds.add(String.join(",", ids));
            }
            JsonObject r = new JsonObject();
            r.add("data", rows);
            r.add("cacheSku", skuIds);
            r.add("cacheSpecificationsValueId", valueIds);
            JsonArray productIds = new JsonArray();
            productIds.add(p.get("productId"));
            r.add("cacheSpecificationProductId", productIds);
            r.add("cacheNewAttributeValue", new JsonObject());
            return ok(r);
        });
        s.onSignedIn("mgt/mall/productSpec/productUpdate", (req, acc) -> {
            JsonObject body = req.json.getAsJsonObject();
            JsonArray productIds = body.getAsJsonArray("cacheSpecificationProductId");
            JsonObject p = productIds == null || productIds.size() == 0 ? null : product(st, acc, productIds.get(0).getAsString());
            if (p == null || !p.has("pendingSpecs")) return fail("0001", "请先更新规格值");
            List<JsonObject> rows = objects(body.getAsJsonArray("data"));
            JsonArray skuIds = body.getAsJsonArray("cacheSku"), valueIds = body.getAsJsonArray("cacheSpecificationsValueId");
            if (skuIds == null || valueIds == null || skuIds.size() != rows.size() || valueIds.size() != rows.size()) {
                return fail("0001", "规格已变更，请重新更新规格值");
            }
            List<JsonObject> keep = new ArrayList<>();
            for (int i = 0; i < rows.size(); i++) {
                JsonObject row = rows.get(i);
                JsonObject sku = skuIds.get(i).getAsLong() == 0 ? null : st.find("productSkus", "id", skuIds.get(i).getAsString());
                if (sku == null) {
                    sku = new JsonObject();
                    sku.addProperty("id", st.nextId());
                    sku.add("productId", p.get("productId"));
                    sku.addProperty("sales", 0);
                    sku.addProperty("thirtyDaySaleVolume", 0);
                    st.list("productSkus").add(sku);
                }
                copy(row, sku, "realSpecificationNames", "price", "marketPrice", "costPrice", "stock", "weight", "volume", "image");
                sku.addProperty("isDefault", flag(row, "isDefault"));
                sku.addProperty("isEnable", flag(row, "delete"));
                JsonArray ids = new JsonArray();
                for (String id : valueIds.get(i).getAsString().split(",")) ids.add(Long.parseLong(id));
                sku.add("valueIds", ids);
                keep.add(sku);
            }
            for (JsonObject sku : skus(st, p)) if (!keep.contains(sku)) st.list("productSkus").remove(sku);
            for (JsonObject spec : HomeRoutes.of(st.list("productSpecs"), "productId", p.get("productId").getAsString())) {
                st.list("productSpecs").remove(spec);
            }
            for (JsonElement spec : p.getAsJsonArray("pendingSpecs")) st.list("productSpecs").add(spec);
            p.remove("pendingSpecs");
            return ok(null);
        });
    }

    /** The account's own products. */
    static List<JsonObject> own(Store st, JsonObject acc) {
        return HomeRoutes.of(st.list("products"), "orgId", acc.get("orgId").getAsString());
    }

    static JsonObject product(Store st, JsonObject acc, String id) {
        JsonObject p = st.find("products", "productId", String.valueOf(id));
        return p != null && text(p, "orgId", "").equals(acc.get("orgId").getAsString()) ? p : null;
    }

    static List<JsonObject> products(Store st, JsonObject acc, JsonArray ids) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject p = product(st, acc, id.getAsString());
            if (p != null) out.add(p);
        }
        return out;
    }

    static List<JsonObject> skus(Store st, JsonObject p) {
        return HomeRoutes.of(st.list("productSkus"), "productId", p.get("productId").getAsString());
    }

    /** The stock of the product's SKUs on sale. */
    static int stock(Store st, JsonObject p) {
        int n = 0;
        for (JsonObject sku : skus(st, p)) if (flag(sku, "isEnable")) n += Integer.parseInt(text(sku, "stock", "0"));
        return n;
    }

    /** 0 off the shelf, 2 on it but sold out, 1 on sale. */
    static int state(Store st, JsonObject p) {
        return p.get("isEnable").getAsInt() == 0 ? 0 : stock(st, p) == 0 ? 2 : 1;
    }

    /** The default SKU's price (else the product's). */
    static String price(Store st, JsonObject p) {
        for (JsonObject sku : skus(st, p)) if (flag(sku, "isDefault")) return text(sku, "price", "0");
        return text(p, "price", "0");
    }

    /** A product as the manager list shows it (PageQueryProductEntity.Data). */
    static JsonObject productRow(Store st, ApiServer.Req req, JsonObject p) {
        JsonObject r = new JsonObject();
        r.add("id", p.get("productId"));
        r.add("name", p.get("productName"));
        JsonArray images = p.has("images") ? p.getAsJsonArray("images") : new JsonArray();
        r.addProperty("image", images.size() > 0 ? url(req, images.get(0).getAsString()) : "");
        r.addProperty("price", price(st, p));
        r.addProperty("stock", stock(st, p));
        copy(p, r, "sales", "isEnable", "isUniform", "sharedShelf", "sharedShelfId", "depotId", "freightId",
                "primaryClassification", "productCategoryId", "secondaryClassification", "videoUrl");
        r.addProperty("depotName", text(st.find("depots", "id", text(p, "depotId", "")), "name", ""));
        r.addProperty("freightName", text(st.find("freightTemplates", "id", text(p, "freightId", "")), "name", ""));
        JsonObject exts = new JsonObject();
        copy(p, exts, "productInfo", "specialTip", "shareContent");
        r.add("exts", exts);
        JsonArray list = new JsonArray();
        for (JsonElement i : images) {
            JsonObject o = new JsonObject();
            o.addProperty("url", url(req, i.getAsString()));
            list.add(o);
        }
        r.add("imageReqList", list);
        return r;
    }

    /** A product's share card (SupplierChooseGoodBean.DataBean). */
    static JsonObject shareData(Store st, ApiServer.Req req, JsonObject p) {
        JsonObject owner = st.find("accounts", "orgId", text(p, "orgId", ""));
        JsonObject r = new JsonObject();
        r.add("productName", p.get("productName"));
        r.addProperty("companyName", text(owner, "nickname", ""));
        JsonArray images = p.has("images") ? p.getAsJsonArray("images") : new JsonArray();
        r.addProperty("img", images.size() > 0 ? url(req, images.get(0).getAsString()) : "");
        r.addProperty("shareContent", text(p, "shareContent", ""));
        r.addProperty("depotName", text(st.find("depots", "id", text(p, "depotId", "")), "name", ""));
        r.addProperty("price", price(st, p));
        r.addProperty("marketPrice", text(p, "marketPrice", ""));
        JsonObject freight = st.find("freightTemplates", "id", text(p, "freightId", ""));
        r.add("freightId", p.get("freightId"));
        r.addProperty("freight", freightAmount(freight));
        r.addProperty("postageType", freight == null ? 0 : freight.get("packageType").getAsInt());
        String cost = "0";
        for (JsonObject sku : skus(st, p)) if (flag(sku, "isDefault")) cost = text(sku, "costPrice", "0");
        r.addProperty("distributionPrice", cost);
        r.addProperty("income", new java.math.BigDecimal(price(st, p)).subtract(new java.math.BigDecimal(cost)).toPlainString());
        r.addProperty("isSale", p.get("isEnable").getAsInt());
        r.addProperty("transactionsNum", Integer.parseInt(text(p, "sales", "0")));
        r.addProperty("num", skus(st, p).size());
        r.addProperty("stock", stock(st, p));
        r.addProperty("isEnable", p.get("isEnable").getAsInt() == 1);
        r.addProperty("isSwitch", flag(p, "sharedShelf"));
        return r;
    }

    /** A freight template's first-piece price in its default region. */
    static String freightAmount(JsonObject freight) {
        return freight == null || !freight.has("costs") ? "0" : text(freight.getAsJsonArray("costs").get(0).getAsJsonObject(), "firstPriceYuan", "0");
    }

    /** The distribution reward of a SKU: its price times its profit margin (a fraction). */
    static String reward(JsonObject sku) {
        return HomeRoutes.money(new java.math.BigDecimal(text(sku, "price", "0"))
                .multiply(new java.math.BigDecimal(text(sku, "profitMargin", "0"))));
    }

    /** One page of rows by the request's pageNum and pageSize: {pages, count, data}. */
    static Map<String, Object> page(List<JsonObject> rows, ApiServer.Req req) {
        int size = req.param("pageSize") == null ? 10 : Math.max(1, Integer.parseInt(req.param("pageSize")));
        int num = req.param("pageNum") == null ? 1 : Math.max(1, Integer.parseInt(req.param("pageNum")));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("pages", (rows.size() + size - 1) / size);
        r.put("count", rows.size());
        r.put("data", rows.subList(Math.min(rows.size(), (num - 1) * size), Math.min(rows.size(), num * size)));
        return r;
    }

    @SuppressWarnings("unchecked")
    static JsonArray array(Object rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : (List<JsonObject>) rows) a.add(o);
        return a;
    }

    static void copy(JsonObject from, JsonObject to, String... fields) {
        for (String f : fields) if (from.has(f)) to.add(f, from.get(f));
    }

    static String join(JsonArray a) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsString());
        return String.join(",", out);
    }

    /** Every value of a repeated form field (ids[]=1&ids[]=2). */
    static List<String> all(ApiServer.Req req, String name) {
        List<String> out = new ArrayList<>();
        for (String pair : new String(req.raw, StandardCharsets.UTF_8).split("&")) {
            Map<String, String> one = new LinkedHashMap<>();
            ApiServer.parseForm(pair, one);
            if (one.containsKey(name)) out.add(one.get(name));
        }
        return out;
    }

    /** Every combination of one value from each spec group, in the groups' order. */
    static List<List<JsonObject>> combinations(Iterable<JsonObject> specs) {
        List<List<JsonObject>> combos = new ArrayList<>();
        combos.add(new ArrayList<>());
        for (JsonObject spec : specs) {
            List<List<JsonObject>> next = new ArrayList<>();
            for (List<JsonObject> c : combos) {
                for (JsonObject v : objects(spec.getAsJsonArray("values"))) {
                    List<JsonObject> n = new ArrayList<>(c);
                    n.add(v);
                    next.add(n);
                }
            }
            combos = next;
        }
        return combos;
    }

    /** A stored file's address on this server ("files/…" is kept relative). */
    static String url(ApiServer.Req req, String path) {
        return path.isEmpty() || path.startsWith("http") ? path : "http://" + req.header("Host") + "/" + path;
    }

    /** Keeps the file of a multipart upload and serves it back at files/&lt;id&gt;: [{fileAllUrl}]. */
    static JsonArray upload(ApiServer s, ApiServer.Req req, String ext) {
        byte[] body = req.raw;
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n") + 4;
        String boundary = text.substring(0, text.indexOf("\r\n"));
        int end = text.indexOf("\r\n" + boundary, start);
        byte[] file = java.util.Arrays.copyOfRange(body, start, end < 0 ? body.length : end);
        String path = "files/" + s.store.nextId() + ext;
        s.on(path, r -> file);
        JsonObject r = new JsonObject();
        r.addProperty("fileAllUrl", url(req, path));
        JsonArray a = new JsonArray();
        a.add(r);
        return a;
    }
}
