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
                sku.addProperty("profitMargin", margin.toPlainString());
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

    static String depotName(Store st, JsonObject p) {
        return text(st.find("depots", "id", text(p, "depotId", "")), "name", "");
    }

    static String maxMargin(Store st, JsonObject p) {
        BigDecimal max = BigDecimal.ZERO;
        for (JsonObject sku : skus(st, p)) max = max.max(new BigDecimal(text(sku, "profitMargin", "0")));
        return max.stripTrailingZeros().toPlainString();
    }

    static String maxReward(Store st, JsonObject p) {
        BigDecimal max = BigDecimal.ZERO;
        for (JsonObject sku : skus(st, p)) max = max.max(new BigDecimal(reward(sku)));
        return HomeRoutes.money(max);
    }
}
