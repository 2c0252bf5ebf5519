package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static standin.ApiServer.fail;
import static standin.ApiServer.ok;
import static standin.HomeRoutes.objects;
import static standin.HomeRoutes.of;
import static standin.HomeRoutes.text;

/**
 * Live and video rooms (MyLiveRoomActivity and the screens it opens): rooms by status, create and
 * edit, row actions, a room's products and videos, the video and poster libraries, shared videos.
 * Live status: 101 live (video rooms: published), 102 not started (unpublished), 103 ended, 104
 * banned, 105 abnormal, 106 expired.
 */
class LiveRoutes {
    static final String TIME = "yyyy-MM-dd HH:mm:ss";

    static void register(ApiServer s) {
        Store st = s.store;

        // ---- my rooms
        s.onSignedIn("api/live/liveList", (req, acc) -> {
            List<JsonObject> rooms = rooms(st, acc);
            int status = num(req.param("liveStatus"), 0);
            if (status != 0) rooms = of(rooms, "liveStatus", String.valueOf(status));
            rooms.sort(Comparator.comparing((JsonObject r) -> text(r, "createTime", "")).reversed());
            return page(rooms, req);
        });
        s.onSignedIn("api/live/checkLive", (req, acc) ->
                of(of(rooms(st, acc), "liveType", "0"), "liveStatus", "102").size() >= 3
                        ? fail("0001", "最多可创建3个待播") : ok(null));
        s.onSignedIn("api/live/getAdLiveMessage", (req, acc) -> {
            JsonObject room = room(st, acc, req.param("id"));
            if (room == null) return fail("0001", "直播间不存在");
            JsonObject r = room.deepCopy();
            r.addProperty("productCount", of(st.list("liveRoomProducts"), "liveId", text(room, "id", "")).size());
            r.add("mobile", acc.get("mobile"));
            r.addProperty("pushStreamAddress", "rtmp://push.standin.local/live/" + text(room, "roomId", ""));
            r.addProperty("pullStreamAddress", "rtmp://play.standin.local/live/" + text(room, "roomId", ""));
            Date start = parse(text(room, "startTime", ""));
            r.addProperty("fileId", start == null ? "0" : String.valueOf(start.getTime()));
            r.addProperty("isDelete", false);
            return ok(r);
        });
        s.onSignedIn("api/live/editTLive", (req, acc) -> {
            JsonObject body = req.json.getAsJsonObject();
            JsonObject room = body.has("id") && !body.get("id").isJsonNull() ? room(st, acc, req.param("id")) : null;
            if (body.has("id") && !body.get("id").isJsonNull() && room == null) return fail("0001", "直播间不存在");
            int type = num(req.param("liveType"), 0);
            if (room == null) {
                room = new JsonObject();
                room.addProperty("id", st.nextId());
                room.add("orgId", acc.get("orgId"));
                room.addProperty("roomId", st.nextId());
                room.addProperty("liveType", type);
                room.addProperty("liveStatus", 102);
                room.addProperty("especially", HomeRoutes.flag(acc, "especially"));
                room.addProperty("sendSmsStatus", 0);
                room.addProperty("approvalStatus", 0);
                room.addProperty("kktvStatus", 0);
                room.addProperty("endTime", "");
                room.addProperty("remake", "");
                room.add("sharer", acc.get("nickname"));
                room.addProperty("viewers", 0);
                room.addProperty("numberOfLikes", 0);
                room.addProperty("createTime", now());
                st.list("liveRooms").add(room);
                if (body.has("videoIds") && body.get("videoIds").isJsonArray()) {
                    for (JsonElement v : body.getAsJsonArray("videoIds")) addVideo(st, room, v.getAsLong());
                }
            }
            for (String f : new String[]{"liveName", "coverImg", "shareImg", "appImg",
                    "coverImgPosterId", "shareImgPosterId", "appImgPosterId"}) {
                if (body.has(f) && !body.get(f).isJsonNull()) room.add(f, body.get(f));
            }
            room.addProperty("startTime", req.param("startTime") == null ? "" : req.param("startTime"));
            room.addProperty("shareAddress", "https://live.standin.local/room/" + text(room, "roomId", ""));
            return ok(room.get("id").getAsLong());
        });

        // ---- row actions
        s.onSignedIn("api/live/delLive", (req, acc) -> {
            JsonObject room = room(st, acc, req.param("id"));
            if (room == null) return fail("0001", "直播间不存在");
            if (num(text(room, "liveStatus", ""), 0) == 101) return fail("0001", "直播中的直播间不能删除");
            st.list("liveRooms").remove(room);
            return ok(null);
        });
        s.onSignedIn("api/live/liveOnline", (req, acc) -> {
            JsonObject room = null;
            for (JsonObject r : rooms(st, acc)) if (text(r, "roomId", "").equals(req.param("roomId"))) room = r;
            if (room == null) return fail("0001", "直播间找不到啦");
            if ("3".equals(req.param("type"))) {
                room.addProperty("liveStatus", 101);
                room.addProperty("realStartTime", now());
                JsonObject r = new JsonObject();
                r.addProperty("nextShowTimestamp", String.valueOf(LivePushRoutes.nextShow(st, acc, room)));
                return ok(r);
            }
            room.addProperty("liveStatus", 103);
            room.addProperty("endTime", now());
            Date start = parse(text(room, "realStartTime", text(room, "startTime", "")));
            long secs = start == null ? 0 : Math.max(0, (System.currentTimeMillis() - start.getTime()) / 1000);
            JsonObject r = new JsonObject();
            r.addProperty("liveDuration", String.format("%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60));
            r.add("like", room.get("numberOfLikes"));
            r.add("viewers", room.get("viewers"));
            return ok(r);
        });
        s.onSignedIn("api/live/video/liveDropOff", (req, acc) -> {
            JsonObject room = room(st, acc, req.param("id"));
            if (room == null) return fail("0001", "直播间不存在");
            room.addProperty("liveStatus", "1".equals(req.param("type")) ? 101 : 102);
            return ok(null);
        });
        s.onSignedIn("api/live/video/liveUpload", (req, acc) -> {
            JsonObject room = room(st, acc, req.param("liveId"));
            if (room == null || text(room, "videoUrl", "").isEmpty()) return fail("0001", "没有可上传的录像");
            room.addProperty("approvalStatus", 1);
            JsonObject v = st.find("sharedVideos", "id", text(room, "id", ""));
            if (v == null) {
                v = new JsonObject();
                v.add("id", room.get("id"));
                v.add("orgId", acc.get("orgId"));
                st.list("sharedVideos").add(v);
            }
            v.add("videoName", room.get("liveName"));
            v.add("shareImg", room.get("shareImg"));
            v.addProperty("tagName", "直播回放");
            v.addProperty("hits", 0);
            v.addProperty("num", 0);
            v.addProperty("updateTime", now());
            v.addProperty("approvalStatus", 1);
            v.addProperty("approvalRemake", "");
            return ok(null);
        });

        // ---- shared video library: type 0 withdraws (cancels the review, or deletes), 1 submits again
        s.onSignedIn("api/live/video/sharedVideo", (req, acc) -> {
            List<JsonObject> videos = of(st.list("sharedVideos"), "orgId", acc.get("orgId").getAsString());
            videos.sort(Comparator.comparing((JsonObject v) -> text(v, "updateTime", "")).reversed());
            return ok(videos);
        });
        s.onSignedIn("api/live/video/editSharedVideo", (req, acc) -> {
            JsonObject v = st.find("sharedVideos", "id", req.param("liveId"));
            if (v == null || !text(v, "orgId", "").equals(acc.get("orgId").getAsString())) return fail("0001", "视频不存在");
            JsonObject room = room(st, acc, req.param("liveId"));
            if ("1".equals(req.param("type"))) {
                v.addProperty("approvalStatus", 1);
                v.addProperty("updateTime", now());
            } else {
                st.list("sharedVideos").remove(v);
            }
            if (room != null) room.addProperty("approvalStatus", "1".equals(req.param("type")) ? 1 : 0);
            return ok(null);
        });

        // ---- uploads, kept and served back by URL

        // ---- a room's products
        s.onSignedIn("api/live/new/getLiveProductList", (req, acc) -> page(products(st, req), req));
        s.onSignedIn("api/live/getLiveProductList", (req, acc) -> page(products(st, req), req));
        s.onSignedIn("api/live/getLiveProductCount", (req, acc) -> {
            List<JsonObject> products = products(st, req);
            JsonObject r = new JsonObject();
            r.addProperty("liveProductNum", products.size());
            r.addProperty("failNum", of(products, "isEnable", "true").size());
            return ok(r);
        });
        s.onSignedIn("api/live/delLiveProduct", (req, acc) -> {
            JsonObject p = st.find("liveRoomProducts", "id", req.param("id"));
            if (p == null || !text(p, "liveId", "").equals(req.param("liveId"))) return fail("0001", "商品不存在");
            st.list("liveRoomProducts").remove(p);
            return ok(null);
        });
        s.onSignedIn("api/live/setPrice", (req, acc) -> {
            JsonObject p = st.find("liveRoomProducts", "id", req.param("id"));
            if (p == null) return fail("0001", "商品不存在");
            for (String f : new String[]{"tianMaoPrice", "douYinPrice"}) {
                String v = req.param(f);
                if (v != null && !v.isEmpty()) p.addProperty(f, Double.parseDouble(v));
            }
            return ok(null);
        });
        s.onSignedIn("api/live/queryGrouping", (req, acc) ->
                ok(of(st.list("liveGroups"), "orgId", acc.get("orgId").getAsString())));

        // ---- a room's videos, from the video library
        s.onSignedIn("api/live/video/queryAdVideoByLiveId", (req, acc) -> page(roomVideos(st, req.param("liveId")), req));
        s.onSignedIn("api/live/new/queryAdVideoByLiveId", (req, acc) -> ok(roomVideos(st, req.param("liveId"))));
        s.onSignedIn("api/live/queryCountInvalidVideos", (req, acc) -> {
            JsonObject r = new JsonObject();
            r.addProperty("fail", of(roomVideos(st, req.param("liveId")), "isDelete", "1").size());
            return ok(r);
        });
        s.onSignedIn("api/live/video/liveVideoDelete", (req, acc) -> {
            JsonObject v = st.find("liveRoomVideos", "id", req.param("id"));
            if (v == null) return fail("0001", "视频不存在");
            st.list("liveRoomVideos").remove(v);
            return ok(null);
        });
        s.onSignedIn("api/live/video/commoditySorting", (req, acc) -> {
            int sort = 1;
            for (JsonElement id : req.json.getAsJsonObject().getAsJsonArray("ids")) {
                JsonObject v = st.find("liveRoomVideos", "id", id.getAsString());
                if (v != null && text(v, "liveId", "").equals(req.param("id"))) v.addProperty("sort", sort++);
            }
            return ok(null);
        });
        s.onSignedIn("api/live/video/liveVideoProductInfo", (req, acc) -> {
            JsonObject video = st.find("liveVideos", "id", req.param("videoId"));
            JsonObject p = video == null ? null : st.find("videoProducts", "productId", text(video, "productId", ""));
            if (p == null) return fail("0001", "该视频未绑定商品");
            JsonObject r = p.deepCopy();
            r.add("id", video.get("id"));
            if (!r.has("isDelete")) r.add("isDelete", null);
            return ok(r);
        });
        s.onSignedIn("api/live/video/videoTag", (req, acc) -> ok(st.list("liveVideoTags")));
        s.onSignedIn("api/live/video/liveAdVideoList", (req, acc) -> {
            String tag = req.param("tagId"), key = req.param("keyWord");
            List<String> chosen = new ArrayList<>(), sent = new ArrayList<>();
            for (JsonObject v : of(st.list("liveRoomVideos"), "liveId", String.valueOf(req.param("liveId")))) chosen.add(text(v, "videoId", ""));
            // the videos the form already holds (videoIds) are left out: it appends what comes back
            JsonElement ids = req.json.getAsJsonObject().get("videoIds");
            if (ids != null && ids.isJsonArray()) for (JsonElement id : ids.getAsJsonArray()) sent.add(id.getAsString());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : objects(st.list("liveVideos"))) {
                if (v.has("isDelete") || sent.contains(text(v, "id", ""))) continue;
                if (tag != null && !tag.equals("0") && !tag.equals(text(v, "tagId", ""))) continue;
                if (key != null && !key.isEmpty() && !text(v, "videoName", "").contains(key)) continue;
                JsonObject r = video(st, v);
                r.addProperty("itSelected", chosen.contains(text(v, "id", "")));
                out.add(r);
            }
            return page(out, req);
        });
        s.onSignedIn("api/live/video/liveAdVideoAdd", (req, acc) -> {
            JsonObject room = room(st, acc, req.param("id"));
            if (room == null) return fail("0001", "直播间不存在");
            int n = 0;
            for (JsonElement id : req.json.getAsJsonObject().getAsJsonArray("ids")) {
                if (addVideo(st, room, id.getAsLong())) n++;
            }
            return fail("0000", "成功添加" + n + "个视频");
        });

        // ---- poster library; "引用" counts the rooms that use a poster
        s.onSignedIn("api/live/video/livePosterTag", (req, acc) -> ok(st.list("livePosterTags")));
        s.onSignedIn("api/live/video/livePosterList", (req, acc) -> {
            String tag = req.param("tagId"), key = req.param("keyWord");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : objects(st.list("livePosters"))) {
                if (tag != null && !tag.equals("0") && !tag.equals("-1") && !tag.equals(text(p, "tagId", ""))) continue;
                if (key != null && !key.isEmpty() && !text(p, "name", "").contains(key)) continue;
                JsonObject r = p.deepCopy();
                JsonObject t = st.find("livePosterTags", "id", text(p, "tagId", ""));
                r.addProperty("tagName", text(t, "tagName", ""));
                int hits = 0;
                for (JsonObject room : objects(st.list("liveRooms"))) {
                    for (String f : new String[]{"coverImgPosterId", "shareImgPosterId", "appImgPosterId"}) {
                        if (text(room, f, "").equals(text(p, "id", ""))) hits++;
                    }
                }
                r.addProperty("hits", hits);
                out.add(r);
            }
            return page(out, req);
        });
    }

    static List<JsonObject> rooms(Store st, JsonObject acc) {
        return of(st.list("liveRooms"), "orgId", acc.get("orgId").getAsString());
    }

    /** The account's room with this id, or null. */
    static JsonObject room(Store st, JsonObject acc, String id) {
        List<JsonObject> r = of(rooms(st, acc), "id", String.valueOf(id));
        return r.isEmpty() ? null : r.get(0);
    }

    /** A room's products (of one group if asked), in their order. */
    static List<JsonObject> products(Store st, ApiServer.Req req) {
        List<JsonObject> out = of(st.list("liveRoomProducts"), "liveId", String.valueOf(req.param("liveId")));
        String group = req.param("groupId");
        if (group != null && !group.isEmpty()) out = of(out, "groupId", group);
        out.sort(Comparator.comparingInt(p -> p.get("sort").getAsInt()));
        return out;
    }

    /** A room's videos in their order, each with the library video's fields. */
    static List<JsonObject> roomVideos(Store st, String liveId) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> chosen = of(st.list("liveRoomVideos"), "liveId", String.valueOf(liveId));
        chosen.sort(Comparator.comparingInt(v -> v.get("sort").getAsInt()));
        for (JsonObject c : chosen) {
            JsonObject v = video(st, st.find("liveVideos", "id", text(c, "videoId", "")));
            v.add("videoId", v.get("id"));
            v.add("id", c.get("id"));
            v.add("videoNameTv", v.get("videoName"));
            out.add(v);
        }
        return out;
    }

    static JsonObject video(Store st, JsonObject v) {
        JsonObject r = v.deepCopy();
        r.addProperty("tagName", text(st.find("liveVideoTags", "id", text(v, "tagId", "")), "tagName", ""));
        r.addProperty("isDelete", v.has("isDelete") ? 1 : 0);
        return r;
    }

    /** Adds a library video to a room, after its others; false if it is there already. */
    static boolean addVideo(Store st, JsonObject room, long videoId) {
        List<JsonObject> chosen = of(st.list("liveRoomVideos"), "liveId", text(room, "id", ""));
        if (!of(chosen, "videoId", String.valueOf(videoId)).isEmpty() || st.find("liveVideos", "id", String.valueOf(videoId)) == null) return false;
        JsonObject v = new JsonObject();
        v.addProperty("id", st.nextId());
        v.add("liveId", room.get("id"));
        v.addProperty("videoId", videoId);
        v.addProperty("sort", chosen.size() + 1);
        st.list("liveRoomVideos").add(v);
        return true;
    }

    /** One page of items by the request's pageNum and pageSize, with count and pages. */
    static Map<String, Object> page(List<JsonObject> items, ApiServer.Req req) {
        int size = Math.max(1, num(req.param("pageSize"), 10));
        int n = Math.max(1, num(req.param("pageNum"), 1));
        JsonArray a = new JsonArray();
        for (int i = (n - 1) * size; i < Math.min(items.size(), n * size); i++) a.add(items.get(i));
        Map<String, Object> r = ok(a);
        r.put("count", items.size());
        r.put("pages", (items.size() + size - 1) / size);
        return r;
    }

    static int num(String v, int fallback) {
        try {
            return v == null ? fallback : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static String now() {
        return new SimpleDateFormat(TIME).format(new Date());
    }

    static Date parse(String t) {
        try {
            return new SimpleDateFormat(TIME).parse(t);
        } catch (Exception e) {
            return null;
        }
    }
}
