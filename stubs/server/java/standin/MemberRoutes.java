package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static standin.ApiServer.fail;
import static standin.ApiServer.ok;
import static standin.HomeRoutes.of;
import static standin.HomeRoutes.text;
import static standin.Routes.withData;

/**
 * Account paths: identity verification (records, limits, uploads), an old bank member's info
 * completion, the consumer mall account, the licensed IP, performer income and the assistant
 * anchor's QR login with the room's products.
 */
class MemberRoutes {
    static void register(ApiServer s) {
        Store st = s.store;

        // ---- identity verification: records of "verifications" (status 0 in review, 1 approved, 2 rejected)
        s.onSignedIn("mgt/orgInfo/getRegisterAuthenticate", (req, acc) -> {
            List<JsonObject> records = verifications(st, acc);
            if (records.isEmpty()) return withData(fail("0001", "尚未认证"), null);
            String isEdit = req.param("isEdit");
            if ("1".equals(isEdit)) return ok(records.size() > 1 ? records.get(records.size() - 1) : null);
            if (isEdit == null) {
                for (JsonObject r : records) if (r.get("status").getAsInt() == 1) return ok(r);
            }
            return ok(records.get(0));
        });
        s.onSignedIn("mgt/orgInfo/platformAudit", (req, acc) -> ok(audit(st, acc)));
        s.onSignedIn("mgt/orgInfo/registerAuthenticate", (req, acc) -> {
            String today = LocalDate.now().toString();
            JsonArray tries = acc.has("verifyTries") ? acc.getAsJsonArray("verifyTries") : new JsonArray();
            acc.add("verifyTries", tries);
            if (audit(st, acc).get("dayCount").getAsInt() >= 3) return fail("800008", "今日验证次数超过3次，请明日再试");
            tries.add(today);
            String number = req.param("certificateNum");
            boolean personal = "1".equals(req.param("subType"));
            for (JsonObject r : of(st.list("verifications"), "certificateNum", number)) {
                if (r.get("orgId").getAsLong() != acc.get("orgId").getAsLong() && r.get("status").getAsInt() != 2) {
                    return fail("800009", "该身份证号已被其他店铺认证");
                }
            }
            if (personal && LocalDate.parse(number.substring(6, 10) + "-" + number.substring(10, 12) + "-"
                    + number.substring(12, 14)).plusYears(18).isAfter(LocalDate.now())) {
                return fail("800010", "未满18周岁，无法进行个人认证");
            }
            JsonObject record = req.param("id") != null ? st.find("verifications", "id", req.param("id")) : null;
            if (record == null) {
                record = new JsonObject();
                record.addProperty("id", st.nextId());
                record.add("orgId", acc.get("orgId"));
                st.list("verifications").add(record);
            }
            for (String f : new String[]{"nickname", "certificateNum", "serialNumber", "commercialImg", "handheldImg",
                    "identityCardFrontImg", "identityCardBackImg", "extUrl", "extTwoUrl"}) {
                if (req.param(f) != null) record.addProperty(f, req.param(f));
            }
            record.addProperty("name", personal ? req.param("nickname") : req.param("name"));
            record.addProperty("subType", personal ? 1 : 2);
            record.addProperty("status", 0);
            record.remove("remark");
            record.addProperty("date", today);
            JsonObject badge = new JsonObject();
            badge.addProperty("status", "0");
            badge.add("subType", record.get("subType"));
            badge.add("name", record.get("name"));
            acc.add("verification", badge);
            return done("认证资料已提交，请等待审核");
        });
        s.onSignedIn("mgt/orgInfo/cancelAuthenticate", (req, acc) -> {
            List<JsonObject> records = verifications(st, acc);
            JsonObject last = records.size() > 1 ? records.get(records.size() - 1) : null;
            if (last == null || last.get("status").getAsInt() == 1) return fail("0001", "没有可取消的认证");
            st.list("verifications").remove(last);
            return ok(null);
        });

        // ---- an old bank member completes member info (personal: signs; company: SMS-checked)
        s.onSignedIn("mgt/bank/registerBehaviorRecord", (req, acc) -> {
            JsonObject old = acc.getAsJsonObject("oldBankMember");
            if (old == null) return fail("0001", "无需完善信息");
            old.addProperty("completed", true);
            old.addProperty("signChannel", req.param("signChannel"));
            old.addProperty("ipAddress", req.param("ipAddress"));
            return done("会员信息完善成功");
        });
        s.onSignedIn("mgt/bank/clearingCorpInfoSendMsgCode", (req, acc) -> {
            JsonObject old = acc.getAsJsonObject("oldBankMember");
            if (old == null || !text(old, "memberGlobalId", "").equals(req.param("memberGlobalId"))) {
                return fail("0001", "企业信息不符");
            }
            old.addProperty("codeMobile", req.param("mobile"));
            st.sendCode(req.param("mobile"));
            JsonObject r = new JsonObject();
            r.addProperty("txnReturnCode", "000000");
            r.addProperty("cnsmrSeqNo", String.valueOf(st.nextId()));
            return withData(done("验证码已发送"), r);
        });
        s.onSignedIn("mgt/bank/clearingCorpInfoCheckMsgCode", (req, acc) -> {
            JsonObject old = acc.getAsJsonObject("oldBankMember");
            if (old == null || !st.checkCode(text(old, "codeMobile", ""), req.param("messageCheckCode"))) {
                return fail("0001", "验证码错误");
            }
            old.addProperty("completed", true);
            return done("企业信息完善成功");
        });

        // ---- consumer mall account ("mallAccounts": mobile, orgId of the shop it is bound to)
        s.onSignedIn("api/haveAccount", (req, acc) ->
                ok(!of(st.list("mallAccounts"), "orgId", acc.get("orgId").getAsString()).isEmpty()));
        s.onSignedIn("api/sendCode", (req, acc) -> {
            String mobile = req.param("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) return fail("0001", "手机号格式不正确");
            st.sendCode(mobile);
            return ok(Integer.toHexString(mobile.hashCode()));
        });
        s.onSignedIn("api/bindingAccount", (req, acc) -> bind(st, acc, req.param("mobile"), req.param("code"),
                "true".equals(req.param("isForce")), false));
        s.onSignedIn("api/clientRegistration", (req, acc) -> bind(st, acc, req.param("mobile"), req.param("password"),
                "true".equals(req.param("isForce")), true));

        // ---- licensed IP and customer service
        s.onSignedIn("api/live/getLive", (req, acc) -> {
            JsonObject ip = st.find("ipLicences", "id", req.param("id"));
            if (ip == null || !ip.get("orgId").equals(acc.get("orgId"))) return fail("0001", "授权不存在");
            return ok(ip);
        });

        // ---- performer income ("performerIncomes": a row a day and programme)
        s.onSignedIn("performer/performerInfo", (req, acc) -> {
            String yesterday = LocalDate.now().minusDays(1).toString();
            double total = 0, yIncome = 0;
            int clicks = 0, yClicks = 0;
            for (JsonObject r : incomes(st, acc)) {
                double income = r.get("platformIncome").getAsDouble() == -1 ? 0 : r.get("performerIncome").getAsDouble();
                total += income;
                clicks += r.get("dayClickAmount").getAsInt();
                if (yesterday.equals(text(r, "incomeDate", ""))) {
                    yIncome += income;
                    yClicks += r.get("dayClickAmount").getAsInt();
                }
            }
            JsonObject info = new JsonObject();
            info.addProperty("totalIncome", total);
            info.addProperty("totalClick", clicks);
            info.addProperty("yesterdayIncome", yIncome);
            info.addProperty("yesterdayClick", yClicks);
            return ok(info);
        });
        s.onSignedIn("performer/videoByOrgId", (req, acc) -> {
            JsonArray videos = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject r : incomes(st, acc)) {
                if (seen.contains(r.get("videoId").getAsString())) continue;
                seen.add(r.get("videoId").getAsString());
                JsonObject v = new JsonObject();
                v.add("videoId", r.get("videoId"));
                v.add("videoName", r.get("videoName"));
                videos.add(v);
            }
            return ok(videos);
        });
        s.onSignedIn("performer/performerIncomeList", (req, acc) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : incomes(st, acc)) {
                if (!text(r, "incomeDate", "").startsWith(String.valueOf(req.param("monthlyDate")))) continue;
                if (req.param("videoId") != null && !req.param("videoId").equals(r.get("videoId").getAsString())) continue;
                rows.add(r);
            }
            rows.sort(Comparator.comparing((JsonObject r) -> r.get("incomeDate").getAsString()).reversed());
            return page(rows, req);
        });
        s.on("performer/commissionRule", req -> ok(st.data.get("commissionRule")));

        // ---- assistant anchor's QR login: 1 make a code (anchor), 2 scanned (assistant), 3 state
        // (anchor polls), 4 confirm / 6 refuse (anchor), 5 the login once confirmed (assistant polls)
        s.on("api/live/employeeQRCodeLogin", req -> {
            int type = Integer.parseInt(req.param("type"));
            if (type == 1) {
                JsonObject acc = st.account(req);
                JsonObject room = acc == null ? null : st.find("liveRooms", "id", req.param("id"));
                if (room == null || !room.get("orgId").equals(acc.get("orgId"))) return fail("0001", "直播间不存在");
                JsonObject code = new JsonObject();
                code.addProperty("code", "LC" + st.nextId());
                code.add("liveId", room.get("id"));
                code.add("orgId", room.get("orgId"));
                code.addProperty("state", 0);
                st.list("liveLoginCodes").add(code);
                return ok(code.get("code").getAsString());
            }
            JsonObject code = st.find("liveLoginCodes", "code", req.param("id"));
            if (code == null) return fail("0001", "二维码已失效");
            int state = code.get("state").getAsInt();
            if (type == 3 || type == 4 || type == 6) {
                JsonObject acc = st.account(req);
                if (acc == null) return ApiServer.relogin();
                if (!acc.get("orgId").equals(code.get("orgId"))) return fail("0001", "二维码不属于本店");
            }
            if (type == 2) {
                if (state != 0) return fail("0001", "二维码已被使用");
                code.addProperty("state", 3);
                return ok("3");
            }
            if (type == 3) return ok(String.valueOf(state));
            if (type == 4 || type == 6) {
                code.addProperty("state", type);
                return ok(String.valueOf(type));
            }
            if (state == 6) return fail("0001", "主播拒绝了登录");
            if (state != 4) return ok("0");
            JsonObject login = new JsonObject();
            login.addProperty("authorization", st.openSession(st.find("accounts", "orgId", code.get("orgId").getAsString())));
            login.addProperty("orgId", code.get("orgId").getAsString());
            login.addProperty("liveId", code.get("liveId").getAsString());
            st.list("liveLoginCodes").remove(code);
            return ok(login);
        });
        s.onSignedIn("api/live/pushGoods", (req, acc) -> {
            JsonObject product = st.find("liveRoomProducts", "id", req.param("id"));
            int type = Integer.parseInt(req.param("type"));
            if (type == 4) return ok(null);
            if (product == null) return fail("0001", "商品不存在");
            if (type == 0) product.addProperty("pushCount", product.has("pushCount") ? product.get("pushCount").getAsInt() + 1 : 1);
            if (type == 1) {
                for (JsonObject p : of(st.list("liveRoomProducts"), "liveId", product.get("liveId").getAsString())) p.addProperty("isExplain", 0);
            }
            if (type == 1 || type == 2) product.addProperty("isExplain", type == 1 ? 1 : 0);
            return ok(null);
        });
    }

    /** Success with a message the app shows. */
    static Map<String, Object> done(String message) {
        Map<String, Object> r = ok(null);
        r.put("returnMessage", message);
        return r;
    }

    static List<JsonObject> verifications(Store st, JsonObject acc) {
        List<JsonObject> records = of(st.list("verifications"), "orgId", acc.get("orgId").getAsString());
        records.sort(Comparator.comparing((JsonObject r) -> r.get("id").getAsLong()));
        return records;
    }

    /** The verification limits: tries today, records this year, and the latest record's kind. */
    static JsonObject audit(Store st, JsonObject acc) {
        String today = LocalDate.now().toString();
        int day = 0, year = 0;
        for (JsonElement t : acc.has("verifyTries") ? acc.getAsJsonArray("verifyTries") : new JsonArray()) {
            if (t.getAsString().equals(today)) day++;
        }
        JsonObject approved = null, latest = null;
        for (JsonObject r : verifications(st, acc)) {
            if (text(r, "date", "").startsWith(today.substring(0, 4))) year++;
            if (r.get("status").getAsInt() == 1 && approved == null) approved = r;
            latest = r;
        }
        JsonObject shown = approved != null ? approved : latest != null && latest.get("status").getAsInt() == 0 ? latest : null;
        JsonObject a = new JsonObject();
        a.addProperty("type", shown == null ? 0 : shown.get("status").getAsInt());
        a.addProperty("subType", shown == null ? 0 : shown.get("subType").getAsInt());
        a.addProperty("dayCount", day);
        a.addProperty("yearCount", year);
        a.addProperty("timeStr", (LocalDate.now().getYear() + 1) + "-01-01");
        return a;
    }

    /** Binds (or registers and binds) the mall account of the phone to the shop. */
    static Object bind(Store st, JsonObject acc, String mobile, String code, boolean force, boolean register) {
        if (code == null || !code.equals(st.lastCode(mobile))) return fail("0001", "验证码错误");
        JsonObject mall = st.find("mallAccounts", "mobile", mobile);
        if (mall == null && !register) return fail("1000092", "该手机号尚未注册");
        if (mall != null && register) return fail("1000093", "该手机号已注册，请直接绑定");
        if (mall != null && mall.has("orgId") && !mall.get("orgId").isJsonNull()
                && !mall.get("orgId").equals(acc.get("orgId")) && !force) {
            Map<String, Object> r = fail("10094", "该商城账号已绑定其他店铺");
            r.put("errorMsg", "该商城账号已绑定其他店铺，是否解除原绑定并绑定到本店？");
            return r;
        }
        st.checkCode(mobile, code);
        if (mall == null) {
            mall = new JsonObject();
            mall.addProperty("mobile", mobile);
            st.list("mallAccounts").add(mall);
        }
        for (JsonObject other : of(st.list("mallAccounts"), "orgId", acc.get("orgId").getAsString())) other.remove("orgId");
        mall.add("orgId", acc.get("orgId"));
        return ok(null);
    }

    static List<JsonObject> incomes(Store st, JsonObject acc) {
        return of(st.list("performerIncomes"), "orgId", acc.get("orgId").getAsString());
    }

    /** A page of the rows by the request's pageNum and pageSize, with pages and count. */
    static Map<String, Object> page(List<JsonObject> rows, ApiServer.Req req) {
        int num = Math.max(1, Integer.parseInt(req.param("pageNum") == null ? "1" : req.param("pageNum")));
        int size = Math.max(1, Integer.parseInt(req.param("pageSize") == null ? "10" : req.param("pageSize")));
        JsonArray items = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(rows.size(), num * size); i++) items.add(rows.get(i));
        Map<String, Object> r = ok(items);
        r.put("count", rows.size());
        r.put("pages", (rows.size() + size - 1) / size);
        return r;
    }
}
