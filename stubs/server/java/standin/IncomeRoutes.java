package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static standin.ApiServer.ok;
import static standin.HomeRoutes.money;
import static standin.HomeRoutes.of;
import static standin.HomeRoutes.sum;
import static standin.HomeRoutes.text;

/**
 * Earnings, ad income and invitations. Dated records carry "daysAgo" (their day
 * is that many days before today), so date ranges and months hold them whenever the data is read.
 */
class IncomeRoutes {
    /** Order types of the pay bills: 21 self-operated, 22 distribution, 23 supplier. */
    static final String[] ORDER_TYPES = {"self", "distribution", "supply"};
    static final String[] TYPE_NAMES = {"自营订单", "分销订单", "供应商订单"};

    static void register(ApiServer s) {
        Store st = s.store;

        // ---- earnings for a period: pay bills joined with their orders, income ledger
        s.onSignedIn("mgt/pay/bill/queryOrderForPage", (req, acc) -> {
            List<JsonObject> rows = new ArrayList<>();
            BigDecimal amount = BigDecimal.ZERO;
            for (JsonObject b : inRange(mine(st, "bills", acc), req.param("startTime"), req.param("endTime"))) {
                JsonObject o = st.find("orders", "orderId", text(b, "orderId", ""));
                int type = 21 + java.util.Arrays.asList(ORDER_TYPES).indexOf(text(o, "type", ""));
                if (req.param("orderType") != null && !req.param("orderType").equals(String.valueOf(type))) continue;
                JsonObject r = new JsonObject();
                r.addProperty("primaryKeyOrder", text(o, "orderId", ""));
                r.addProperty("payTime", stamp(b));
                r.addProperty("productTitle", text(o, "goodsName", ""));
                r.addProperty("productNum", o.get("num").getAsInt());
                r.addProperty("payAmount", text(o, "totalPrice", "0"));
                r.addProperty("billType", b.get("billType").getAsInt());
                r.addProperty("entryAmount", text(b, "amount", "0"));
                r.addProperty("orderType", type);
                r.addProperty("orderTypeStr", TYPE_NAMES[type - 21]);
                rows.add(r);
                BigDecimal a = new BigDecimal(text(b, "amount", "0"));
                amount = b.get("billType").getAsInt() == 2 ? amount.subtract(a) : amount.add(a);
            }
            JsonObject r = new JsonObject();
            r.addProperty("orderNum", rows.size());
            r.addProperty("amount", money(amount));
            r.add("pageInfo", page(rows, req));
            return ok(r);
        });
        s.onSignedIn("api/queryAccountIncomeDetails", (req, acc) -> {
            List<JsonObject> rows = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject i : inRange(mine(st, "incomeDetails", acc), req.param("startDay"), req.param("endDay"))) {
                JsonObject r = copy(i, "title", "amount", "type");
                r.addProperty("createTime", stamp(i));
                rows.add(r);
                BigDecimal a = new BigDecimal(text(i, "amount", "0"));
                total = i.get("type").getAsInt() == 5 ? total.subtract(a) : total.add(a);
            }
            JsonObject page = page(rows, req);
            JsonObject r = new JsonObject();
            r.add("pages", page.get("pages"));
            r.addProperty("icon", money(total));
            r.add("data", page.get("list"));
            return ok(r);
        });

        // ---- ad income: views of my videos, videos I watched, invited friends, exchanges
        s.onSignedIn("api/live/video/getMyIncomeStatics", (req, acc) -> {
            BigDecimal coins = earnedCoins(st, acc);
            for (JsonObject e : mine(st, "coinExchanges", acc)) {
                if (e.get("auditStatus").getAsInt() != 2) coins = coins.subtract(new BigDecimal(text(e, "coin", "0")));
            }
            JsonObject r = new JsonObject();
            r.addProperty("coinAll", coins.doubleValue());
            r.addProperty("moneyAll", coins.divide(new BigDecimal(text(st.data, "coinsPerYuan", "100")), 2, BigDecimal.ROUND_DOWN).doubleValue());
            return ok(r);
        });
        s.onSignedIn("api/live/video/getBrowseDetail", (req, acc) ->
                videoPage(st, mine(st, "videoViews", acc), req, "videoId"));
        s.onSignedIn("api/live/video/getLookDetailList", (req, acc) ->
                videoPage(st, mine(st, "videoLooks", acc), req, "videoName"));
        s.onSignedIn("api/live/video/getBrowseDetailList", (req, acc) -> {
            List<JsonObject> views = of(inMonth(mine(st, "videoViews", acc), req.param("browseMonth")), "videoId", req.param("videoId"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject v : views) {
                JsonObject r = video(st, v);
                r.addProperty("createDay", day(v).toString());
                rows.add(r);
            }
            rows.sort(Comparator.comparing((JsonObject r) -> text(r, "createDay", "")).reversed());
            return listReply(rows, req, new JsonObject());
        });
        s.onSignedIn("api/live/video/getchannelDetailList", (req, acc) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : mine(st, "videoFriends", acc)) {
                JsonObject r = copy(f, "shopName", "phone", "inviterCoin", "lastInviterCoin");
                r.addProperty("registerTime", stamp(f));
                rows.add(r);
            }
            return listReply(rows, req, new JsonObject());
        });
        s.onSignedIn("api/live/video/exchangeCoinList", (req, acc) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : mine(st, "coinExchanges", acc)) {
                JsonObject r = copy(e, "coin", "auditStatus");
                r.addProperty("priceStr", money(new BigDecimal(text(e, "coin", "0"))
                        .divide(new BigDecimal(text(st.data, "coinsPerYuan", "100")), 2, BigDecimal.ROUND_DOWN)) + "元");
                r.addProperty("createTime", stamp(e));
                rows.add(r);
            }
            return listReply(rows, req, new JsonObject());
        });

        // ---- invitation earnings: recruited shops (status 0 in progress, 2 reached, 3 not
        // reached), the recruit rule, the recruit channels, orders of recruited distributors
        s.onSignedIn("mgt/order/statistics/findRuleByDistributorId", (req, acc) -> ok(st.data.get("distributorRecruitRule")));
        s.onSignedIn("mgt/order/statistics/selectOrderRewardRulesByOrgId", (req, acc) -> {
            List<JsonObject> reached = of(mine(st, "recruits", acc), "status", "2");
            BigDecimal total = sum(reached, "reward"), paid = sum(of(reached, "paid", "true"), "reward");
            JsonObject r = new JsonObject();
            r.addProperty("totalAmount", money(total));
            r.addProperty("price", money(paid));
            r.addProperty("remainder", money(total.subtract(paid)));
            r.addProperty("count", String.valueOf(mine(st, "recruits", acc).size()));
            return ok(r);
        });
        s.onSignedIn("mgt/order/statistics/selectOrganizerHead", (req, acc) -> {
            JsonObject r = new JsonObject();
            r.addProperty("haveInHand", String.valueOf(of(mine(st, "recruits", acc), "status", "0").size()));
            r.addProperty("over", String.valueOf(of(mine(st, "recruits", acc), "status", "2").size()));
            r.addProperty("all", String.valueOf(mine(st, "recruits", acc).size()));
            return ok(r);
        });
        s.onSignedIn("mgt/order/statistics/selectOrganizerRelation", (req, acc) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : recruits(st, acc, req.param("status"), req.param("companyName"))) {
                JsonObject r = copy(c, "logoUrl", "companyName", "username", "status", "price", "totalAmount");
                r.addProperty("registDate", stamp(c));
                if (c.get("status").getAsInt() == 2) r.addProperty("activationTime", text(c, "activationTime", ""));
                rows.add(r);
            }
            return listReply(rows, req, new JsonObject());
        });
        s.onSignedIn("inactivePeriod", (req, acc) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : recruits(st, acc, null, req.param("companyName"))) {
                JsonObject r = new JsonObject();
                r.add("storeName", c.get("companyName"));
                r.add("phone", c.get("username"));
                r.add("targetAmount", c.get("price"));
                r.add("turnoverAmount", c.get("totalAmount"));
                r.addProperty("registrationTime", stamp(c));
                rows.add(r);
            }
            // sort 0 by registration, 1 by target, 2 by turnover; ascending "0" up, "1" down
            String field = new String[]{"registrationTime", "targetAmount", "turnoverAmount"}[num(req, "sort", 0)];
            Comparator<JsonObject> by = field.equals("registrationTime") ? Comparator.comparing((JsonObject r) -> text(r, field, ""))
                    : Comparator.comparing((JsonObject r) -> new BigDecimal(text(r, field, "0")));
            rows.sort("0".equals(req.param("ascending")) ? by : by.reversed());
            List<JsonObject> reached = of(mine(st, "recruits", acc), "status", "2");
            BigDecimal income = sum(reached, "reward"), fee = income.multiply(new BigDecimal(text(st.data, "platformFeeRate", "0")));
            JsonObject page = page(rows, req);
            JsonObject r = new JsonObject();
            r.add("totalPage", page.get("pages"));
            r.addProperty("num", rows.size());
            r.addProperty("money", money(income));
            r.addProperty("platformServiceFee", money(fee));
            r.addProperty("ownerSIncome", money(income.subtract(fee)));
            r.add("list", page.get("list"));
            return ok(r);
        });
        s.onSignedIn("channelPromotionQRCode", (req, acc) -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : channels(st, acc)) {
                JsonObject r = copy(c, "id", "drainageName", "channelAddress", "inviteCode", "homeAddress", "showButton");
                List<JsonObject> records = of(st.list("invitationRecords"), "channelId", text(c, "id", ""));
                r.addProperty("distributionCount", of(records, "type", "1").size());
                r.addProperty("supplierCount", of(records, "type", "2").size());
                out.add(r);
            }
            return ok(out);
        });
        s.onSignedIn("mgt/order/statistics/selectOrderByOrganizerCount", (req, acc) -> {
            List<JsonObject> orders = mine(st, "teamOrders", acc);
            JsonObject r = new JsonObject();
            r.addProperty("totalAmount", money(sum(orders, "distributionRewardsAmount")));
            r.addProperty("orderCount", orders.size());
            return ok(r);
        });
        s.onSignedIn("mgt/order/statistics/selectOrderByOrganizerIds", (req, acc) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : inRange(mine(st, "teamOrders", acc), null, null)) {
                if (!contains(o, "companyName", req.param("companyName"))) continue;
                JsonObject r = copy(o, "orderId", "companyName", "totalAmount", "payAmount", "freightAmount",
                        "distributionRewardsAmount", "orderGoodsList");
                r.addProperty("cTime", stamp(o));
                int n = 0;
                for (JsonObject g : HomeRoutes.objects(o.getAsJsonArray("orderGoodsList"))) n += g.get("num").getAsInt();
                r.addProperty("num", n);
                rows.add(r);
            }
            return listReply(rows, req, new JsonObject());
        });

        // ---- invitation records: shops that paid through my channels, activity channel
        s.onSignedIn("api/queryChannelByOrgId", (req, acc) -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : channels(st, acc)) {
                JsonObject r = new JsonObject();
                r.add("id", c.get("id"));
                r.add("drainage_name", c.get("drainageName"));
                out.add(r);
            }
            return ok(out);
        });
        s.onSignedIn("api/queryInvitationRecord", (req, acc) -> {
            List<JsonObject> rows = new ArrayList<>();
            String[] range = range(req, "searchName");
            for (JsonObject i : inRange(mine(st, "invitationRecords", acc), range[0], range[1])) {
                String type = req.param("type");
                if (type != null && !type.equals("0") && !type.equals(text(i, "type", ""))) continue;
                if (req.param("channelId") != null && !req.param("channelId").equals(text(i, "channelId", ""))) continue;
                if (!contains(i, "companyName", req.param("searchName"))) continue;
                JsonObject r = copy(i, "companyName", "username", "payAmount", "distributionRewards", "goodsId");
                JsonObject channel = st.find("channels", "id", text(i, "channelId", ""));
                r.addProperty("drainageName", text(channel, "drainageName", ""));
                r.addProperty("payTime", stamp(i));
                rows.add(r);
            }
            JsonObject page = page(rows, req);
            JsonObject count = new JsonObject();
            count.addProperty("distributionRewards", money(sum(rows, "distributionRewards")));
            JsonObject r = new JsonObject();
            r.add("pages", page.get("pages"));
            r.addProperty("count", rows.size());
            r.add("recordCount", count);
            r.add("data", page.get("list"));
            return ok(r);
        });
        // the path the code names for its activity channel, served as written
        s.onSignedIn("ABCList", (req, acc) -> {
            String status = new String[]{null, "0", "2", "3"}[num(req, "status", 0)];
            List<JsonObject> rows = new ArrayList<>();
            String[] range = range(req, "keyWord");
            for (JsonObject c : inRange(recruits(st, acc, status, req.param("keyWord")), range[0], range[1])) {
                JsonObject r = copy(c, "type", "status");
                r.add("shopName", c.get("companyName"));
                r.add("phone", c.get("username"));
                r.addProperty("registrationTime", stamp(c));
                r.add("amount", c.get("reward"));
                rows.add(r);
            }
            JsonObject page = page(rows, req);
            JsonObject r = new JsonObject();
            r.add("totalPage", page.get("pages"));
            r.addProperty("total", rows.size());
            r.addProperty("income", sum(of(rows, "status", "2"), "amount").toPlainString());
            r.add("list", page.get("list"));
            return ok(r);
        });
    }

    static List<JsonObject> recruits(Store st, JsonObject acc, String status, String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : inRange(mine(st, "recruits", acc), null, null)) {
            if (status != null && !status.isEmpty() && !status.equals(text(c, "status", ""))) continue;
            if (contains(c, "companyName", name)) out.add(c);
        }
        return out;
    }

    static List<JsonObject> channels(Store st, JsonObject acc) {
        return mine(st, "channels", acc);
    }

    /** Whether the field holds the keyword (no keyword: true). */
    static boolean contains(JsonObject o, String field, String keyword) {
        return keyword == null || keyword.isEmpty() || text(o, field, "").contains(keyword);
    }

    // ---- helpers

    /** The items of a list that belong to the account (field orgId). */
    static List<JsonObject> mine(Store st, String list, JsonObject acc) {
        return of(st.list(list), "orgId", acc.get("orgId").getAsString());
    }

    static LocalDate day(JsonObject o) {
        return LocalDate.now().minusDays(o.has("daysAgo") ? o.get("daysAgo").getAsLong() : 0);
    }

    static String stamp(JsonObject o) {
        return day(o) + " " + text(o, "at", "10:00:00");
    }

    /** Parses the app's "yyyy.MM.dd" (or "yyyy-MM-dd") day. */
    static LocalDate parse(String d) {
        return LocalDate.parse(d.replace('.', '-'), DateTimeFormatter.ofPattern("yyyy-M-d"));
    }

    /** The items whose day lies in the range (either end may be missing), newest first. */
    static List<JsonObject> inRange(List<JsonObject> items, String start, String end) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            LocalDate d = day(o);
            if (start != null && !start.isEmpty() && d.isBefore(parse(start))) continue;
            if (end != null && !end.isEmpty() && d.isAfter(parse(end))) continue;
            out.add(o);
        }
        out.sort(Comparator.comparing(IncomeRoutes::day).reversed());
        return out;
    }

    /**
     * The request's range; with none (and no search word), the first of this month to today, the
     * range the record screens show before one is picked.
     */
    static String[] range(ApiServer.Req req, String word) {
        String start = req.param("startTime"), end = req.param("endTime");
        if (start != null || end != null || req.param(word) != null) return new String[]{start, end};
        return new String[]{LocalDate.now().withDayOfMonth(1).toString(), LocalDate.now().toString()};
    }

    /** The items of the month "yyyy-MM" (all when no month is given). */
    static List<JsonObject> inMonth(List<JsonObject> items, String month) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) if (month == null || month.isEmpty() || day(o).toString().startsWith(month)) out.add(o);
        return out;
    }

    static JsonObject copy(JsonObject from, String... fields) {
        JsonObject r = new JsonObject();
        for (String f : fields) if (from.has(f)) r.add(f, from.get(f));
        return r;
    }

    static int num(ApiServer.Req req, String name, int fallback) {
        String v = req.param(name);
        return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
    }

    /** One page (pageNum, pageSize of the request) as {pages, total, list}. */
    static JsonObject page(List<JsonObject> rows, ApiServer.Req req) {
        int size = num(req, "pageSize", 10), n = num(req, "pageNum", 1);
        JsonArray list = new JsonArray();
        for (int i = (n - 1) * size; i < Math.min(rows.size(), n * size); i++) list.add(rows.get(i));
        JsonObject p = new JsonObject();
        p.addProperty("pages", (rows.size() + size - 1) / size);
        p.addProperty("total", rows.size());
        p.add("list", list);
        return p;
    }

    /** A reply whose returnData is the page's list, with pages (and the extra fields) beside it. */
    static java.util.Map<String, Object> listReply(List<JsonObject> rows, ApiServer.Req req, JsonObject extra) {
        JsonObject page = page(rows, req);
        java.util.Map<String, Object> reply = ok(page.get("list"));
        reply.put("pages", page.get("pages").getAsInt());
        for (String k : extra.keySet()) reply.put(k, extra.get(k));
        return reply;
    }

    static JsonObject video(Store st, JsonObject v) {
        JsonObject video = v.has("videoId") ? st.find("adVideos", "videoId", text(v, "videoId", "")) : v;
        JsonObject r = new JsonObject();
        r.add("videoId", video.get("videoId"));
        r.add("videoName", video.get("videoName"));
        r.add("shareImag", video.get("shareImag"));
        r.add("coin", video.get("coin"));
        r.addProperty("lookNum", text(v, "lookNum", "0"));
        r.addProperty("totalCoin", coins(video, v).toPlainString());
        return r;
    }

    static BigDecimal coins(JsonObject video, JsonObject views) {
        return new BigDecimal(text(video, "coin", "0")).multiply(new BigDecimal(text(views, "lookNum", "0")));
    }

    /** The month's records summed by video (key), with all-time and monthly coin totals. */
    static Object videoPage(Store st, List<JsonObject> all, ApiServer.Req req, String key) {
        java.util.Map<String, JsonObject> byVideo = new java.util.LinkedHashMap<>();
        BigDecimal month = BigDecimal.ZERO, total = BigDecimal.ZERO;
        for (JsonObject v : all) total = total.add(new BigDecimal(text(video(st, v), "totalCoin", "0")));
        for (JsonObject v : inRange(inMonth(all, req.param("browseMonth")), null, null)) {
            JsonObject r = video(st, v);
            month = month.add(new BigDecimal(text(r, "totalCoin", "0")));
            JsonObject seen = byVideo.get(text(r, key, ""));
            if (seen == null) {
                r.addProperty("createDay", day(v).toString());
                byVideo.put(text(r, key, ""), r);
            } else {
                seen.addProperty("lookNum", String.valueOf(seen.get("lookNum").getAsInt() + r.get("lookNum").getAsInt()));
                seen.addProperty("totalCoin", new BigDecimal(text(seen, "totalCoin", "0")).add(new BigDecimal(text(r, "totalCoin", "0"))).toPlainString());
            }
        }
        JsonObject extra = new JsonObject();
        extra.addProperty("incomeAll", total.toPlainString());
        extra.addProperty("income", month.toPlainString());
        return listReply(new ArrayList<>(byVideo.values()), req, extra);
    }

    /** Coins earned: views of my videos, videos I watched, friends' contributions. */
    static BigDecimal earnedCoins(Store st, JsonObject acc) {
        BigDecimal c = BigDecimal.ZERO;
        for (JsonObject v : mine(st, "videoViews", acc)) c = c.add(new BigDecimal(text(video(st, v), "totalCoin", "0")));
        for (JsonObject v : mine(st, "videoLooks", acc)) c = c.add(coins(v, v));
        return c.add(sum(mine(st, "videoFriends", acc), "inviterCoin"));
    }
}
