package standin;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

import static standin.ApiServer.fail;
import static standin.ApiServer.ok;
import static standin.HomeRoutes.of;
import static standin.HomeRoutes.text;
import static standin.LiveRoutes.parse;
import static standin.LiveRoutes.room;
import static standin.LiveRoutes.rooms;

/**
 * Broadcasting and promoting a live room: the anchor's figures and purchase feed, the IM
 * signature, the mini-program code of a room, the assistant anchor's QR login, SMS campaigns.
 */
class LivePushRoutes {
    /** A room may start this long before its start time. */
    static final long EARLY = 15 * 60 * 1000;

    static void register(ApiServer s) {
        Store st = s.store;

        // ---- broadcast screen
        s.onSignedIn("im/getUserSign", (req, acc) -> ok(hash("usersig:" + req.param("mobile"))));
        s.onSignedIn("api/live/getTheNumberAndLikesOfTheLiveRoom", (req, acc) -> {
            JsonObject room = room(st, acc, req.param("id"));
            if (room == null) return fail("0001", "直播间找不到啦");
            Date start = parse(text(room, "startTime", ""));
            Date end = parse(text(room, "endTime", ""));
            long startMs = start == null ? System.currentTimeMillis() : start.getTime();
            long endMs = end == null ? startMs + 6 * 3600 * 1000L : end.getTime();
            long next = nextShow(st, acc, room);
            int status = room.get("liveStatus").getAsInt();
            JsonObject r = new JsonObject();
            r.add("liveName", room.get("liveName"));
            r.add("sharer", room.get("sharer"));
            r.add("shareImg", room.get("shareImg"));
            r.add("shareAddress", room.get("shareAddress"));
            r.add("startTime", room.get("startTime"));
            r.add("viewers", room.get("viewers"));
            r.add("likes", room.get("numberOfLikes"));
            r.addProperty("realTimeOnlinePopulation", status == 101 ? of(st.list("liveAudience"), "liveId", text(room, "id", "")).size() : 0);
            r.addProperty("productNum", of(st.list("liveRoomProducts"), "liveId", text(room, "id", "")).size());
            r.addProperty("startTimestamp", String.valueOf(startMs));
            r.addProperty("endTimeTimestamp", String.valueOf(endMs));
            r.addProperty("nextShowTimestamp", String.valueOf(next));
            r.addProperty("isStartBroadcast", (status == 101 || status == 102) && System.currentTimeMillis() >= startMs - EARLY);
            r.addProperty("isFirst", !room.has("realStartTime"));
            return ok(r);
        });
        s.onSignedIn("api/live/paidGoodsMsgList", (req, acc) -> ok(of(st.list("livePurchases"), "liveId", req.param("liveId"))));

        // ---- the mini-program code of a room: an image made for it, served back by URL
        s.onSignedIn("biz/miniAppInfo", (req, acc) -> {
            String path = "biz/miniAppCode/" + req.param("roomId") + "-" + req.param("type") + ".png";
            byte[] png = codeImage(path);
            s.on(path, r -> png);
            return ok("http://" + req.header("Host") + "/" + path);
        });

        // ---- the assistant anchor's QR login: 1 makes a code for a room, 2 is the assistant's
        // scan, 3 the owner's poll (0 waiting, 3 scanned, 4 confirmed, 6 rejected), 4 confirms,
        // 6 rejects, 5 the assistant's poll (the session once confirmed)

        // ---- a product's poster: its images, link and the shop; a share made counts for today's task
        s.onSignedIn("api/save", (req, acc) -> {
            if (!acc.has("checkIns")) acc.add("checkIns", new com.google.gson.JsonArray());
            JsonObject c = new JsonObject();
            c.addProperty("date", java.time.LocalDate.now().toString());
            c.addProperty("type", 2);
            acc.getAsJsonArray("checkIns").add(c);
            return ok(null);
        });

        // ---- SMS campaigns: the templates priced for the room's audience, a custom text
        // quoted, an order for the chosen one
        s.onSignedIn("sms/availableSmsTemplateList", (req, acc) -> {
            int users = of(st.list("liveAudience"), "liveId", req.param("liveId")).size();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : HomeRoutes.objects(st.list("smsTemplates"))) {
                JsonObject r = t.deepCopy();
                r.addProperty("recordId", Long.parseLong(req.param("liveId")) * 100 + t.get("id").getAsLong());
                quote(r, users, text(t, "content", ""));
                out.add(r);
            }
            return ok(out);
        });
        s.onSignedIn("sms/userDefinedTemplate", (req, acc) -> {
            String content = req.param("userDefinedContent");
            if (content == null || content.trim().isEmpty()) return fail("0001", "请输入专属文案");
            JsonObject custom = null;
            for (JsonObject t : HomeRoutes.objects(st.list("smsTemplates"))) custom = t;
            JsonObject r = new JsonObject();
            quote(r, of(st.list("liveAudience"), "liveId", req.param("liveId")).size(), content + text(custom, "content", ""));
            return ok(r);
        });
    }

    /** An SMS campaign's order (orderType 18) for the chosen template, unpaid, among the pay orders at its price. */
    static Object smsOrder(Store st, ApiServer.Req req, JsonObject acc) {
        JsonObject room = room(st, acc, req.param("liveId"));
        if (room == null) return fail("0001", "直播间不存在");
        if (of(st.list("liveAudience"), "liveId", req.param("liveId")).isEmpty()) return fail("0001", "暂无可发送的用户");
        JsonObject order = new JsonObject();
        order.addProperty("orderId", st.nextId());
        order.add("liveId", room.get("id"));
        order.add("orgId", acc.get("orgId"));
        order.addProperty("templateId", req.param("templateId"));
        order.addProperty("userDefinedContent", req.param("userDefinedContent"));
        order.addProperty("orderType", 18);
        order.addProperty("amount", req.param("smsPrice"));
        order.addProperty("paid", false);
        st.list("payOrders").add(order);
        JsonObject r = new JsonObject();
        r.add("orderId", order.get("orderId"));
        return ok(r);
    }

    /** The start of the account's next pending live room after this one, or a day after its end. */
    static long nextShow(Store st, JsonObject acc, JsonObject room) {
        Date start = parse(text(room, "startTime", ""));
        Date end = parse(text(room, "endTime", ""));
        long startMs = start == null ? System.currentTimeMillis() : start.getTime();
        long next = (end == null ? startMs + 6 * 3600 * 1000L : end.getTime()) + 24 * 3600 * 1000L;
        for (JsonObject r : of(of(rooms(st, acc), "liveType", "0"), "liveStatus", "102")) {
            Date d = parse(text(r, "startTime", ""));
            if (r != room && d != null && d.getTime() > startMs && d.getTime() < next) next = d.getTime();
        }
        return next;
    }

    /** Users, messages (70 characters a message) and price (0.05 a message) of one text. */
    static void quote(JsonObject r, int users, String content) {
        int count = users * Math.max(1, (content.length() + 69) / 70);
        r.addProperty("totalUserCount", users);
        r.addProperty("totalCount", count);
        r.addProperty("totalPrice", Math.round(count * 5) / 100.0);
    }

    static String hash(String s) throws Exception {
        StringBuilder b = new StringBuilder();
        for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
        return b.toString();
    }

    /** A small square code image whose cells follow the hash of its name. */
    static byte[] codeImage(String name) throws Exception {
        String h = hash(name);
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64; i++) {
            int bit = Character.digit(h.charAt(i % h.length()), 16) & 1;
            for (int x = 0; x < 8; x++) {
                for (int y = 0; y < 8; y++) {
                    img.setRGB(i % 8 * 8 + x, i / 8 * 8 + y, bit == 1 ? Color.BLACK.getRGB() : Color.WHITE.getRGB());
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
