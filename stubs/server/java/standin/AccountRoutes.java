package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import static standin.ApiServer.fail;
import static standin.ApiServer.ok;
import static standin.HomeRoutes.objects;
import static standin.HomeRoutes.text;

/** New shop set-up, shop info, image uploads, and the home screen's calendar, service and rules. */
class AccountRoutes {
    /** The shop fields that h5/registerOrgInfo may change. */
    static final List<String> EDITABLE = Arrays.asList("nickname", "telephone", "weChat", "weChatQrCode", "logoUrl",
            "note", "categoryId", "provinceName", "provinceCode", "cityName", "cityCode", "districtName", "districtCode");

    static void register(ApiServer s) {
        Store st = s.store;

        // ---- set-up lists: industries and the province/city/district tree
        s.on("findParentId", req -> ok(st.list("industries")));
        s.on("app/regionInfoList", req -> ok(st.list("regions")));

        // ---- uploads: the file part is kept and served back by its URL
        s.on("uploadImgActivity", req -> {
            byte[] file = filePart(req);
            if (file == null || file.length == 0) return fail("0001", "请选择文件");
            String name = "f" + st.nextId() + ".jpeg";
            JsonObject kept = new JsonObject();
            kept.addProperty("name", name);
            kept.addProperty("data", Base64.getEncoder().encodeToString(file));
            st.list("uploads").add(kept);
            JsonObject r = new JsonObject();
            r.addProperty("fileAllUrl", "http://" + req.header("Host") + "/file?name=" + name);
            return ok(HomeRoutes.list(r));
        });
        s.on("file", req -> {
            JsonObject file = st.find("uploads", "name", String.valueOf(req.param("name")));
            return file != null ? Base64.getDecoder().decode(file.get("data").getAsString()) : fail("404", "no such file");
        });

        // ---- shop info: a new shop (no session; its orgId has no shop yet) or the session's shop
        s.on("h5/registerOrgInfo", req -> {
            JsonObject acc = st.account(req);
            boolean setUp = acc == null;
            if (setUp) {
                acc = st.find("accounts", "orgId", String.valueOf(req.param("orgId")));
                if (acc == null || acc.has("nickname")) return fail("0001", "店铺信息已完善，请登录");
            }
            if (text(req.json.getAsJsonObject(), "nickname", "").trim().isEmpty()) return fail("0001", "请填写店铺名");
            for (String f : EDITABLE) {
                JsonElement v = req.json.getAsJsonObject().get(f);
                if (v != null && !v.isJsonNull()) acc.add(f, v);
            }
            if (!setUp) return ok(null);
            if (!acc.has("sourceType")) acc.addProperty("sourceType", 3);
            Map<String, Object> r = ok(acc.get("orgId").getAsString());
            // the new shop's session: the client keeps returnMessage as its authorization
            r.put("returnMessage", st.openSession(acc));
            return r;
        });

        // ---- home screen: check-in calendar of this month, customer service, rules, shop link
        s.onSignedIn("api/queryAllByMonth", (req, acc) -> {
            String month = LocalDate.now().toString().substring(0, 7);
            JsonArray days = new JsonArray();
            int used = 0;
            for (JsonObject c : objects(acc.has("checkIns") ? acc.getAsJsonArray("checkIns") : new JsonArray())) {
                if (!text(c, "date", "").startsWith(month)) continue;
                JsonObject d = new JsonObject();
                d.add("punchClockTime", c.get("date"));
                d.add("type", c.get("type"));
                days.add(d);
                if (c.get("type").getAsInt() == 3) used++;
            }
            JsonObject r = new JsonObject();
            r.addProperty("num", Math.max(0, st.data.get("freeCheckInsPerMonth").getAsInt() - used));
            r.add("tpunchClocks", days);
            return ok(r);
        });
        s.onSignedIn("kefu/getKefuInfo", (req, acc) -> ok(st.data.get("customerService")));
        s.onSignedIn("sponsor/organizer/findRecruitRule", (req, acc) -> ok(st.data.get("recruitRule")));
        s.onSignedIn("info", (req, acc) -> ok(text(st.data, "shopLinkBase", "") + acc.get("orgId").getAsString()));
        s.onSignedIn("untieWeChat", (req, acc) -> {
            if (text(acc, "unionId", "").isEmpty()) return fail("0001", "未绑定微信");
            acc.remove("unionId");
            return ok(null);
        });
    }

    /** The bytes of the first part of a multipart body, or null. */
    static byte[] filePart(ApiServer.Req req) {
        String type = String.valueOf(req.header("Content-Type"));
        int b = type.indexOf("boundary=");
        if (b < 0 || req.raw == null) return null;
        byte[] boundary = ("--" + type.substring(b + 9)).getBytes(StandardCharsets.UTF_8);
        int start = indexOf(req.raw, "\r\n\r\n".getBytes(StandardCharsets.UTF_8), 0);
        if (start < 0) return null;
        start += 4;
        int end = indexOf(req.raw, boundary, start);
        if (end < 0) return null;
        return Arrays.copyOfRange(req.raw, start, end - 2);
    }

    static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) if (data[i + j] != part[j]) continue outer;
            return i;
        }
        return -1;
    }
}
