package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static standin.ApiServer.fail;
import static standin.ApiServer.ok;
import static standin.HomeRoutes.flag;
import static standin.HomeRoutes.of;
import static standin.HomeRoutes.text;
import static standin.ProductManageRoutes.page;
import static standin.ProductManageRoutes.price;
import static standin.ProductManageRoutes.reward;
import static standin.ProductManageRoutes.skus;
import static standin.ProductManageRoutes.stock;
import static standin.ProductManageRoutes.url;

/**
 * The selection libraries: the supplier's own products put into the library
 * (ProviderChooseProductActivity, DetailChooseProviderActivity), the library of all suppliers'
 * products that a distributor picks from (CostChooseProductActivity, DetailChooseCostActivity),
 * and freight templates (LogisticsTemplateActivity).
 */
class SelectionRoutes {

    static void register(ApiServer s) {
        Store st = s.store;

        // ---- the supplier's library: its products on the shared shelf, by warehouse and name;
        // sort 1 by sales, 2 by price; ascending "1" ascending, else descending
        s.onSignedIn("mgt/mall/supplier/chooseGood/relations/pageQuery", (req, acc) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : library(st, req)) {
                if (!text(p, "orgId", "").equals(acc.get("orgId").getAsString())) continue;
                JsonObject r = new JsonObject();
                r.add("productId", p.get("productId"));
                r.add("goodName", p.get("productName"));
                r.addProperty("imageUrl", image(req, p));
                r.addProperty("depotName", depotName(st, p));
                r.addProperty("price", price(st, p));
                r.addProperty("rebateRatio", maxMargin(st, p) + "%");
                r.addProperty("isSale", p.has("isSale") ? p.get("isSale").getAsInt() : 0);
                r.add("settingEnable", p.get("isEnable"));
                r.addProperty("sales", Integer.parseInt(text(p, "sales", "0")));
                rows.add(r);
            }
            sort(rows, req, "1", "sales", "2", "price");
            Map<String, Object> page = page(rows, req);
            Map<String, Object> r = ok(page.get("data"));
            r.put("pages", page.get("pages"));
            return r;
        });
        s.onSignedIn("mgt/mall/supplier/chooseGood/relations/item/updateProfitMargin", (req, acc) -> {
            JsonObject body = req.json.getAsJsonObject();
            BigDecimal margin;
            try {
                margin = new BigDecimal(text(body, "profitMargin", ""));
            } catch (NumberFormatException e) {
                return fail("0001", "请输入正确的利润率");
            }
            if (margin.signum() < 0 || margin.compareTo(new BigDecimal(100)) > 0) return fail("0001", "利润率须在0到100之间");
            for (JsonElement id : body.getAsJsonArray("ids")) {
                JsonObject sku = st.find("productSkus", "id", id.getAsString());
                if (sku == null || ProductManageRoutes.product(st, acc, text(sku, "productId", "")) == null) return fail("0001", "规格不存在");
                sku.addProperty("profitMargin", margin.movePointLeft(2).toPlainString());
            }
            return ok(null);
        });

        // ---- the distributor's library: every supplier's shared products on sale;
        // sort 1 by points cashback amount, 2 by its ratio, 3 by price
        s.onSignedIn("mgt/mall/distributionApplication/pageQuerySelection", (req, acc) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : library(st, req)) {
                if (p.get("isEnable").getAsInt() != 1) continue;
                String depot = req.param("depotName");
                if (depot != null && !depot.isEmpty() && !depotName(st, p).contains(depot)) continue;
                JsonObject r = new JsonObject();
                r.add("productId", p.get("productId"));
                r.addProperty("imageUrl", image(req, p));
                r.add("productName", p.get("productName"));
                r.addProperty("remarkName", text(st.find("accounts", "orgId", text(p, "orgId", "")), "nickname", ""));
                r.addProperty("depotName", depotName(st, p));
                r.addProperty("productPrice", price(st, p));
                r.addProperty("maxProfitMargin", maxMargin(st, p));
                r.addProperty("maxReward", maxReward(st, p));
                r.addProperty("margin", maxMargin(st, p));
                r.addProperty("price", price(st, p));
                r.addProperty("isSale", p.has("isSale") ? p.get("isSale").getAsInt() : 0);
                r.addProperty("ownerShopDistribution", text(p, "orgId", "").equals(acc.get("orgId").getAsString()));
                r.addProperty("isEnable", true);
                rows.add(r);
            }
            sort(rows, req, "1", "maxReward", "2", "margin", "3", "price");
            return ok(page(rows, req));
        });
        s.onSignedIn("mgt/mall/distributionApplication/pageQueryInfo", (req, acc) -> {
            JsonObject p = st.find("products", "productId", req.param("productId"));
            if (p == null || !flag(p, "sharedShelf")) return fail("0001", "该商品已不在选品库中");
            JsonObject owner = st.find("accounts", "orgId", text(p, "orgId", ""));
            JsonObject freight = st.find("freightTemplates", "id", text(p, "freightId", ""));
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject sku : skus(st, p)) {
                JsonObject i = new JsonObject();
                ProductManageRoutes.copy(sku, i, "id", "productId", "realSpecificationNames", "price", "profitMargin");
                i.addProperty("image", url(req, text(sku, "image", "")));
                i.addProperty("stock", Integer.parseInt(text(sku, "stock", "0")));
                i.addProperty("sales", text(sku, "sales", "0"));
                i.add("orgId", p.get("orgId"));
                i.addProperty("isEnable", flag(sku, "isEnable"));
                i.addProperty("distributionRewards", reward(sku));
                i.addProperty("ownerShopDistribution", text(p, "orgId", "").equals(acc.get("orgId").getAsString()));
                items.add(i);
            }
            Map<String, Object> page = page(items, req);
            JsonObject r = new JsonObject();
            r.addProperty("total", items.size());
            r.addProperty("pages", (Integer) page.get("pages"));
            r.add("data", ProductManageRoutes.array(page.get("data")));
            r.add("productName", p.get("productName"));
            r.addProperty("img", image(req, p));
            r.addProperty("shareContent", text(p, "shareContent", ""));
            r.addProperty("depotName", depotName(st, p));
            r.addProperty("shopName", text(owner, "nickname", ""));
            r.addProperty("supplierName", text(owner, "nickname", ""));
            r.add("orgId", p.get("orgId"));
            r.addProperty("price", price(st, p));
            r.addProperty("marketPrice", text(p, "marketPrice", ""));
            r.addProperty("stock", stock(st, p));
            r.addProperty("num", items.size());
            r.addProperty("soldNum", Integer.parseInt(text(p, "sales", "0")));
            r.add("freightId", p.get("freightId"));
            r.addProperty("freight", ProductManageRoutes.freightAmount(freight));
            r.addProperty("postageType", freight == null ? 0 : freight.get("packageType").getAsInt());
            r.addProperty("isFreeShipping", freight != null && freight.get("packageType").getAsInt() == 1);
            r.addProperty("income", maxReward(st, p));
            r.addProperty("isEnable", p.get("isEnable").getAsInt() == 1);
            r.addProperty("isSale", p.has("isSale") ? p.get("isSale").getAsInt() : 0);
            return ok(r);
        });

        // ---- the mall: a product's detail, its SKU choice, the cart, a warehouse's goods, more goods
        s.onSignedIn("api/info", (req, acc) -> {
            JsonObject p = st.find("products", "productId", req.param("productId"));
            if (p == null) return fail("0001", "商品不存在");
            JsonObject owner = st.find("accounts", "orgId", text(p, "orgId", ""));
            JsonObject freight = st.find("freightTemplates", "id", text(p, "freightId", ""));
            JsonObject r = new JsonObject();
            r.add("id", p.get("productId"));
            r.add("orgId", p.get("orgId"));
            r.add("name", p.get("productName"));
            r.addProperty("price", price(st, p));
            r.addProperty("marketPrice", text(p, "marketPrice", ""));
            r.addProperty("image", image(req, p));
            r.addProperty("stock", stock(st, p));
            r.addProperty("sales", text(p, "sales", "0"));
            r.addProperty("salesNum", Integer.parseInt(text(p, "sales", "0")));
            r.addProperty("totalSales", Integer.parseInt(text(p, "sales", "0")) + stock(st, p));
            r.addProperty("state", 1);
            r.addProperty("isFission", fission(st, p));
            r.addProperty("uniform", p.get("isUniform").getAsInt());
            r.addProperty("isOffShelf", p.get("isEnable").getAsInt() == 1 ? 0 : 1);
            r.addProperty("isEnable", String.valueOf(p.get("isEnable").getAsInt()));
            r.addProperty("isSale", p.has("isSale") ? p.get("isSale").getAsInt() : 0);
            r.addProperty("purchaseLimit", p.has("purchaseLimit") ? p.get("purchaseLimit").getAsInt() : 0);
            r.add("depotId", p.get("depotId"));
            r.addProperty("depotName", depotName(st, p));
            r.add("freightId", p.get("freightId"));
            r.addProperty("freightPrice", ProductManageRoutes.freightAmount(freight));
            r.addProperty("postageType", freight == null ? 0 : freight.get("packageType").getAsInt());
            r.addProperty("productInfo", text(p, "productInfo", ""));
            r.addProperty("specialTip", text(p, "specialTip", ""));
            r.addProperty("address", text(owner, "cityName", "") + text(owner, "districtName", ""));
            r.addProperty("distributionReward", maxReward(st, p));
            r.addProperty("selfEmployed", text(p, "orgId", "").equals(acc.get("orgId").getAsString()));
            r.addProperty("accordingButton", true);
            String cost = "0";
            for (JsonObject sku : skus(st, p)) if (flag(sku, "isDefault")) cost = text(sku, "costPrice", "0");
            r.addProperty("distributionPrice", cost);
            r.addProperty("experience", 1);
            r.add("activityProductId", p.get("productId"));
            com.google.gson.JsonArray images = new com.google.gson.JsonArray();
            for (JsonElement i : p.has("images") ? p.getAsJsonArray("images") : new com.google.gson.JsonArray()) {
                JsonObject o = new JsonObject();
                o.addProperty("linkSource", url(req, i.getAsString()));
                o.addProperty("resType", 1);
                images.add(o);
            }
            r.add("mallProductImages", images);
            JsonObject more = new JsonObject();
            more.addProperty("companyName", text(owner, "nickname", ""));
            more.addProperty("logoUrl", text(owner, "logoUrl", ""));
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            for (JsonObject o : mall(st, p.get("orgId").getAsString(), null)) if (o != p) list.add(mallRow(st, req, o, "productId", "productName", "imageUrl"));
            more.add("dataList", list);
            r.add("recommendedProducts", more);
            r.addProperty("isTop", list.size() > 0);
            return ok(r);
        });
        s.onSignedIn("api/live/isEspecially", (req, acc) -> ok(flag(acc, "especially")));
        s.onSignedIn("api/queryShopCartProductDetails", (req, acc) -> {
            JsonObject p = st.find("products", "productId", req.param("productId"));
            if (p == null) return fail("0001", "商品已失效");
            List<String> chosen = new ArrayList<>();
            if (req.json.getAsJsonObject().has("specificationIds")) {
                for (JsonElement e : req.json.getAsJsonObject().getAsJsonArray("specificationIds")) chosen.add(e.getAsString());
            }
            JsonObject item = null;
            for (JsonObject sku : skus(st, p)) {
                boolean match = chosen.isEmpty() ? flag(sku, "isDefault")
                        : sku.has("valueIds") && ProductManageRoutes.join(sku.getAsJsonArray("valueIds")).equals(String.join(",", chosen));
                if (match) item = sku;
            }
            JsonObject d = new JsonObject();
            d.add("productId", p.get("productId"));
            d.addProperty("productItemId", item == null ? 0 : item.get("id").getAsInt());
            d.addProperty("quantity", Integer.parseInt(text(req.json.getAsJsonObject(), "quantity", "1")));
            d.addProperty("stock", item == null || !flag(item, "isEnable") ? 0 : Integer.parseInt(text(item, "stock", "0")));
            d.addProperty("price", item == null ? price(st, p) : text(item, "price", "0"));
            d.addProperty("image", item == null ? image(req, p) : url(req, text(item, "image", "")));
            d.addProperty("specificationValues", item == null ? "" : text(item, "realSpecificationNames", ""));
            d.addProperty("uniform", p.get("isUniform").getAsInt());
            d.addProperty("status", p.get("isEnable").getAsInt() == 1 && item != null && flag(item, "isEnable") ? 1 : 2);
            d.addProperty("purchase", p.has("purchaseLimit"));
            d.addProperty("isSale", p.has("isSale") ? p.get("isSale").getAsInt() : 0);
            d.addProperty("purchaseLimit", p.has("purchaseLimit") ? p.get("purchaseLimit").getAsInt() : 0);
            d.addProperty("distributionReward", item == null ? "0" : reward(item));
            com.google.gson.JsonArray specs = new com.google.gson.JsonArray();
            for (JsonObject spec : HomeRoutes.of(st.list("productSpecs"), "productId", p.get("productId").getAsString())) {
                JsonObject g = new JsonObject();
                g.add("specificationId", spec.get("specificationId"));
                g.add("specificationName", spec.get("name"));
                com.google.gson.JsonArray values = new com.google.gson.JsonArray();
                for (JsonObject v : HomeRoutes.objects(spec.getAsJsonArray("values"))) {
                    JsonObject o = new JsonObject();
                    o.add("specificationValueId", v.get("id"));
                    o.add("specificationValueName", v.get("value"));
                    o.addProperty("select", item != null && item.has("valueIds") && item.getAsJsonArray("valueIds").contains(v.get("id")));
                    int n = 0;
                    for (JsonObject sku : skus(st, p)) {
                        if (flag(sku, "isEnable") && sku.has("valueIds") && sku.getAsJsonArray("valueIds").contains(v.get("id"))) n += Integer.parseInt(text(sku, "stock", "0"));
                    }
                    o.addProperty("stock", n);
                    values.add(o);
                }
                g.add("specificationValues", values);
                specs.add(g);
            }
            d.add("specifications", specs);
            JsonObject r = new JsonObject();
            r.add("data", d);
            return ok(r);
        });
        s.onSignedIn("api/saveToCart", (req, acc) -> {
            if (of(st.list("mallAccounts"), "orgId", acc.get("orgId").getAsString()).isEmpty()) return fail("1000091", "请先绑定商城账号");
            JsonObject body = req.json.getAsJsonObject();
            JsonObject p = st.find("products", "productId", text(body, "productId", ""));
            JsonObject sku = st.find("productSkus", "id", text(body, "productItemId", ""));
            // a product of one spec is added without its item: its default SKU
            if (sku == null && p != null && !body.has("productItemId")) {
                for (JsonObject o : skus(st, p)) if (flag(o, "isDefault")) sku = o;
            }
            if (p == null || p.get("isEnable").getAsInt() != 1 || sku == null || !flag(sku, "isEnable")
                    || !text(sku, "productId", "").equals(p.get("productId").getAsString())) return fail("0001", "商品已失效");
            int quantity = Integer.parseInt(text(body, "quantity", "1"));
            if (quantity < 1) return fail("0001", "请选择购买数量");
            JsonObject line = null;
            for (JsonObject c : HomeRoutes.of(st.list("carts"), "orgId", acc.get("orgId").getAsString())) {
                if (text(c, "productItemId", "").equals(sku.get("id").getAsString())) line = c;
            }
            int total = quantity + (line == null ? 0 : line.get("quantity").getAsInt());
            int limit = p.has("purchaseLimit") ? p.get("purchaseLimit").getAsInt() : 0;
            if (limit > 0 && total > limit) return fail("0001", "已超过购买上限");
            if (total > Integer.parseInt(text(sku, "stock", "0"))) return fail("0001", "库存不足");
            if (line == null) {
                line = new JsonObject();
                line.add("orgId", acc.get("orgId"));
                line.add("productId", p.get("productId"));
                line.add("productItemId", sku.get("id"));
                st.list("carts").add(line);
            }
            line.addProperty("quantity", total);
            return ok(null);
        });
        // 0元邀请: the account's open invitation task, and starting one for a fission product
        s.onSignedIn("api/determineWhetherThereIsAnInvitationTask", (req, acc) -> {
            JsonObject task = st.find("inviteTasks", "orgId", acc.get("orgId").getAsString());
            JsonObject r = new JsonObject();
            r.addProperty("activityId", task == null ? 0 : task.get("id").getAsInt());
            r.addProperty("task", task != null);
            r.addProperty("whetherToBuy", false);
            return ok(r);
        });
        s.onSignedIn("api/inviteNow", (req, acc) -> {
            JsonObject p = st.find("products", "productId", req.param("activityProductId"));
            if (p == null || !fission(st, p) || p.get("isEnable").getAsInt() != 1) return fail("0001", "活动已结束");
            String item = req.param("productItemId");
            if (item == null || item.isEmpty()) {
                for (JsonObject o : skus(st, p)) if (flag(o, "isDefault")) item = o.get("id").getAsString();
            }
            JsonObject task = new JsonObject();
            task.addProperty("id", st.nextId());
            task.add("orgId", acc.get("orgId"));
            task.add("activityProductId", p.get("productId"));
            task.addProperty("productItemId", item);
            st.list("inviteTasks").add(task);
            return ok(null);
        });
        // the latest buyers who put something in their cart, for the fission page's ticker
        s.onSignedIn("api/scrollMessage", (req, acc) -> {
            com.google.gson.JsonArray r = new com.google.gson.JsonArray();
            for (JsonObject c : HomeRoutes.objects(st.list("carts"))) {
                JsonObject buyer = st.find("accounts", "orgId", text(c, "orgId", ""));
                JsonObject m = new JsonObject();
                m.addProperty("userName", text(buyer, "nickname", ""));
                m.addProperty("userHeadPortrait", text(buyer, "logoUrl", ""));
                m.addProperty("messageType", 0);
                r.add(m);
            }
            return ok(r);
        });
        s.onSignedIn("api/page", (req, acc) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : mall(st, null, req.param("content"))) {
                if (req.param("depotId") != null && !req.param("depotId").equals(text(p, "depotId", ""))) continue;
                rows.add(mallRow(st, req, p, "id", "name", "image"));
            }
            return pageTop(rows, req);
        });
        s.onSignedIn("api/queryRecommendatioList", (req, acc) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : mall(st, req.param("orgId"), null)) {
                if (!text(p, "productId", "").equals(req.param("productId"))) rows.add(mallRow(st, req, p, "id", "name", "image"));
            }
            return pageTop(rows, req);
        });

        // ---- a freight template: its name and regions (the first is the default region)
        s.onSignedIn("mgt/freight/findById", (req, acc) -> {
            JsonObject f = st.find("freightTemplates", "id", req.param("id"));
            if (f == null) return fail("0001", "运费模板不存在");
            JsonObject data = new JsonObject();
            data.add("name", f.get("name"));
            data.add("freightCostList", f.has("costs") ? f.get("costs") : new com.google.gson.JsonArray());
            JsonObject r = new JsonObject();
            r.add("data", data);
            return ok(r);
        });
    }

    /** Products on sale in the mall, of one shop (or all) and whose name holds the text (or any). */
    static List<JsonObject> mall(Store st, String orgId, String content) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : HomeRoutes.objects(st.list("products"))) {
            if (p.get("isEnable").getAsInt() != 1) continue;
            if (orgId != null && !orgId.equals(text(p, "orgId", ""))) continue;
            if (content != null && !content.isEmpty() && !text(p, "productName", "").contains(content)) continue;
            out.add(p);
        }
        return out;
    }

    /** A mall list row, with the bean's names for the id, name and image fields. */
    static JsonObject mallRow(Store st, ApiServer.Req req, JsonObject p, String id, String name, String image) {
        JsonObject r = new JsonObject();
        r.add(id, p.get("productId"));
        r.add("orgId", p.get("orgId"));
        r.add(name, p.get("productName"));
        r.addProperty(image, image(req, p));
        r.addProperty("price", price(st, p));
        r.addProperty("marketPrice", text(p, "marketPrice", ""));
        r.addProperty("sales", text(p, "sales", "0"));
        r.addProperty("distributionReward", maxReward(st, p));
        r.addProperty("stock", stock(st, p));
        r.addProperty("isEnable", 0); // on these rows 1 marks a product no longer on sale
        r.addProperty("state", 1);
        r.addProperty("isSale", p.has("isSale") ? p.get("isSale").getAsInt() : 0);
        r.addProperty("activityType", fission(st, p) ? 3 : 0);
        JsonObject acc = st.account(req);
        r.addProperty("selfEmployed", acc != null && text(p, "orgId", "").equals(acc.get("orgId").getAsString()));
        return r;
    }

    /** A page with its pages and count beside returnData (GoodsFromWarehouseEntity). */
    static Map<String, Object> pageTop(List<JsonObject> rows, ApiServer.Req req) {
        Map<String, Object> page = page(rows, req);
        Map<String, Object> r = ok(page.get("data"));
        r.put("pages", page.get("pages"));
        r.put("count", page.get("count"));
        return r;
    }

    /** The products on the shared shelf that match the request's productName. */
    static List<JsonObject> library(Store st, ApiServer.Req req) {
        String name = req.param("productName"), depot = req.param("depotId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : HomeRoutes.objects(st.list("products"))) {
            if (!flag(p, "sharedShelf")) continue;
            if (name != null && !text(p, "productName", "").contains(name)) continue;
            if (depot != null && !depot.isEmpty() && !depot.equals(text(p, "depotId", ""))) continue;
            out.add(p);
        }
        return out;
    }

    /** Sorts rows by the field the request's sort names (pairs of sort value and field). */
    static void sort(List<JsonObject> rows, ApiServer.Req req, String... keys) {
        for (int i = 0; i < keys.length; i += 2) {
            if (!keys[i].equals(req.param("sort"))) continue;
            String field = keys[i + 1];
            Comparator<JsonObject> c = Comparator.comparing(o -> new BigDecimal(text(o, field, "0")));
            rows.sort("1".equals(req.param("ascending")) ? c : c.reversed());
        }
    }

    static String image(ApiServer.Req req, JsonObject p) {
        return p.has("images") && p.getAsJsonArray("images").size() > 0 ? url(req, p.getAsJsonArray("images").get(0).getAsString()) : "";
    }

    /** A fission product: flagged so, or held by the fission list (api/fanFissionList). */
    static boolean fission(Store st, JsonObject p) {
        return flag(p, "isFission") || st.find("fissionProducts", "productId", text(p, "productId", "")) != null;
    }

    static String depotName(Store st, JsonObject p) {
        return text(st.find("depots", "id", text(p, "depotId", "")), "name", "");
    }

    /** The largest profit margin of a product's SKUs, in percent (the SKUs keep a fraction). */
    static String maxMargin(Store st, JsonObject p) {
        BigDecimal max = BigDecimal.ZERO;
        for (JsonObject sku : skus(st, p)) max = max.max(new BigDecimal(text(sku, "profitMargin", "0")));
        return max.movePointRight(2).stripTrailingZeros().toPlainString();
    }

    static String maxReward(Store st, JsonObject p) {
        BigDecimal max = BigDecimal.ZERO;
        for (JsonObject sku : skus(st, p)) max = max.max(new BigDecimal(reward(sku)));
        return HomeRoutes.money(max);
    }
}
