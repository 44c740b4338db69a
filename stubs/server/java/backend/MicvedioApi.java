// Part of the backend stand-in (see StandInServer): the endpoints of the app's micvedio API family (short videos and
// their background music), and Qiniu's form upload, which the app's Qiniu SDK sends to this server (the SDK's upload
// host is the api.server setting).
// Tables: "uploadTokens" (the Qiniu upload tokens handed out by /oss/OSS/getUploadToken), "uploads" (files received
// with one of them: key, size, url), "microviewReds" (the red packets put in published videos). Published short videos
// go in MvpApi's "visions" (id, userId, userName, headerImage, viewName, viewUrl, imageUrl, playTimes, time, redPackage)
// with what publishing adds: cityName, tagIds, goodsId, musicId, musicType (the video's music), redpackageId,
// isDisplay, deleted; and in MimeApi's "microViews" (my publications: userId, viewId and the item's fields).
// The music categories and tracks ("musicTypes", "music") and the goods an anchor may link ("actorGoods") come from
// the seed; each seeded track's file is a second of silence.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class MicvedioApi {
    /** musicType of a video: 0 a track of the music library, 1 another video's sound, 2 its own sound. */
    static final int LIBRARY = 0, OTHER_VIDEO = 1, OWN_SOUND = 2;

    static void install(StandInServer s) {
        // ---- background music
        s.on("microview/microView/backgroundMusicType", call -> Seed.get(s, "musicTypes"));
        s.on("microview/microView/backgroundMusic", call -> {
            long typeId = call.lng("typeId", -1);
            List<Object> list = new ArrayList<>();
            for (JsonElement e : music(s)) {
                if (e.getAsJsonObject().get("typeId").getAsLong() == typeId) {
                    list.add(e);
                }
            }
            return LiveApi.pageOf(call, list);
        });
        s.on("microview/microView/findBackgroundMusic", call -> {
            String word = call.str("total") == null ? "" : call.str("total").trim();
            List<Object> list = new ArrayList<>();
            for (JsonElement e : music(s)) {
                JsonObject m = e.getAsJsonObject();
                if (!word.isEmpty() && (m.get("musicName").getAsString().contains(word) || m.get("singer").getAsString().contains(word))) {
                    list.add(m);
                }
            }
            return LiveApi.pageOf(call, list);
        });
        for (int i = 1; i <= 9; i++) {
            Files.put("music_" + i + ".wav", silence());
        }

        // ---- the music of a video, and the videos made with it (original-music page)
        s.on("microview/microViewMusic/watchMusic", call -> {
            call.account();
            long id = call.lng("musicId", -1);
            int type = call.num("musicType", LIBRARY);
            Map<String, Object> head = new LinkedHashMap<>();
            if (type == LIBRARY) {
                JsonObject m = track(s, id);
                if (m == null) {
                    throw new StandInServer.Refusal(1, "音乐不存在");
                }
                head.put("musicUrl", m.get("musicUrl").getAsString());
                head.put("musicImageUrl", m.get("musicImage").getAsString());
                head.put("musicActor", m.get("singer").getAsString());
            } else {
                Map<String, Object> v = view(call.state, id);
                State.Account author = call.state.accounts.get(LiveApi.num(v, "userId")); // a seed author is no account
                head.put("musicUrl", v.get("viewUrl"));
                head.put("musicImageUrl", author == null ? v.get("headerImage") : author.profile.get("headImage"));
                head.put("musicActor", (author == null ? v.get("userName") : LiveApi.name(author)) + "的原声");
            }
            head.put("musicType", type);
            long plays = 0;
            List<Map<String, Object>> used = usedBy(call.state, id, type);
            for (Map<String, Object> v : used) {
                plays += LiveApi.num(v, "playTimes");
            }
            head.put("microviewNum", used.size());
            head.put("microviewPlayTimes", plays);
            return head;
        });
        s.on("microview/microViewMusic/findMicroviewUsedMusic", call -> {
            call.account();
            List<Object> list = new ArrayList<>();
            List<Map<String, Object>> used = usedBy(call.state, call.lng("musicId", -1), call.num("musicType", LIBRARY));
            for (Map<String, Object> v : used) {
                list.add(listItem(v));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", list.size());
            data.put("microview", LiveApi.pageOf(call, list));
            return data;
        });

        // ---- goods an anchor can link to a video
        s.on("/upuac/shop/getActorGoods", call -> {
            call.account();
            List<Object> list = new ArrayList<>();
            JsonElement goods = Seed.get(s, "actorGoods");
            if (goods != null) {
                for (JsonElement e : goods.getAsJsonArray()) {
                    list.add(e);
                }
            }
            return LiveApi.pageOf(call, list);
        });

        // ---- Qiniu form upload: multipart "token", "key", "file"; answers as Qiniu does (no envelope)
        s.on("/", call -> {
            String token = call.str("token");
            Map<String, Object> issued = LiveApi.find(call.state, "uploadTokens", "token", token);
            if (issued == null || !call.files.containsKey("file")) {
                return new StandInServer.Raw(error(token == null ? "token not specified" : "bad token"));
            }
            String key = call.str("key") == null ? call.fileNames.get("file") : call.str("key");
            String name = key.replaceAll("^/+", "");
            byte[] bytes = call.files.get("file");
            Files.put(name, bytes);
            Map<String, Object> up = new LinkedHashMap<>();
            up.put("key", key);
            up.put("token", token);
            up.put("size", bytes.length);
            up.put("url", s.url() + "/files/" + name);
            call.state.insert("uploads", up);
            Map<String, Object> image = LiveApi.find(call.state, "images", "id", issued.get("imageId"));
            if (image != null) {
                image.put("url", up.get("url"));
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("key", key);
            body.put("hash", Integer.toHexString(java.util.Arrays.hashCode(bytes)));
            return new StandInServer.Raw(body);
        });

        // ---- publish a short video: the video and the cover are the images of two upload tokens
        s.on("microview/microView/publishMV1", call -> {
            State.Account a = call.account();
            String viewUrl = uploaded(call, "microviewId", "视频未上传");
            String cover = uploaded(call, "microviewcoverId", "封面未上传");
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("userId", a.uid);
            v.put("viewName", call.need("viewName"));
            v.put("viewUrl", viewUrl);
            v.put("userName", LiveApi.name(a));
            v.put("headerImage", a.profile.get("headImage"));
            v.put("imageUrl", cover);
            v.put("cityName", call.str("cityName"));
            v.put("tagIds", call.str("microViewTagIds"));
            v.put("goodsId", call.str("goodsId"));
            int musicType = call.num("musicType", OWN_SOUND);
            v.put("musicType", musicType);
            v.put("musicId", call.lng("musicid", -1));
            v.put("playTimes", 0);
            v.put("forwardNum", 0);
            v.put("isDisplay", 0);
            v.put("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            boolean red = call.num("isSendRedpackage", 1) == 0;
            if (red) {
                int total = call.num("totalPrice", 0);
                int count = call.num("count", 0);
                double beans = LiveApi.dbl(a.profile, "goldBean");
                if (total <= 0 || count <= 0 || count > total) {
                    throw new StandInServer.Refusal(1, "红包金额或个数不对");
                }
                if (beans < total) {
                    throw new StandInServer.Refusal(5, "金豆不足");
                }
                a.profile.put("goldBean", beans - total);
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("userId", a.uid);
                r.put("totalPrice", total);
                r.put("count", count);
                r.put("left", total);
                r.put("content", call.str("content"));
                r = call.state.insert("microviewReds", r);
                v.put("redpackageId", r.get("id"));
            }
            v.put("redPackage", red);
            MvpApi.visions(call.state);
            v = call.state.insert("visions", v);
            if (musicType == OWN_SOUND) {
                v.put("musicId", v.get("id"));
            }
            // my publications (MimeApi's "microViews" rows)
            Map<String, Object> mine = new LinkedHashMap<>();
            mine.put("userId", a.uid);
            mine.put("viewId", v.get("id"));
            mine.put("cover", cover);
            mine.put("viewname", v.get("viewName"));
            mine.put("viewUrl", viewUrl);
            mine.put("playTimes", 0);
            mine.put("hasRedpackage", red);
            mine.put("redpackageId", v.get("redpackageId"));
            mine.put("isDisplay", 0);
            call.state.insert("microViews", mine);
            // whether gold beans were granted for publishing: this stand-in grants none
            return false;
        });
    }

    // ---------------------------------------------------------------- helpers

    /**
     * A Qiniu upload token (accessKey:sign:policy, the policy a URL-safe base64 JSON with scope and deadline, which
     * the SDK reads before it uploads), kept so that the upload endpoint takes only the tokens handed out.
     */
    static String uploadToken(State state, String key, Object imageId) {
        long deadline = System.currentTimeMillis() / 1000 + 3600;
        String policy = "{\"scope\":\"goldliving:" + key + "\",\"deadline\":" + deadline + "}";
        Base64.Encoder b64 = Base64.getUrlEncoder();
        String token = "standin:" + b64.encodeToString(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8))
                + ":" + b64.encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("token", token);
        t.put("key", key);
        t.put("imageId", imageId);
        state.insert("uploadTokens", t);
        return token;
    }

    private static Map<String, Object> error(String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("error", message);
        return body;
    }

    /** The URL of a file received with the upload token of the given image id. */
    private static String uploaded(Call call, String param, String missing) throws StandInServer.Refusal {
        Object imageId = call.lng(param, -1);
        Map<String, Object> t = LiveApi.find(call.state, "uploadTokens", "imageId", imageId);
        Map<String, Object> up = t == null ? null : LiveApi.find(call.state, "uploads", "token", t.get("token"));
        if (up == null) {
            throw new StandInServer.Refusal(1, missing);
        }
        return (String) up.get("url");
    }

    private static Iterable<JsonElement> music(StandInServer s) {
        JsonElement all = Seed.get(s, "music");
        return all == null ? new ArrayList<>() : all.getAsJsonArray();
    }

    private static JsonObject track(StandInServer s, long id) {
        for (JsonElement e : music(s)) {
            if (e.getAsJsonObject().get("musicId").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static Map<String, Object> view(State state, long id) throws StandInServer.Refusal {
        for (Map<String, Object> v : MvpApi.visions(state)) {
            if (LiveApi.num(v, "id") == id && !Boolean.TRUE.equals(v.get("deleted"))) {
                return v;
            }
        }
        throw new StandInServer.Refusal(1, "微视不存在");
    }

    /**
     * The videos made with a music: a library track (by its id), or a video's sound (by the video's id: the video
     * itself and those that took its sound).
     */
    private static List<Map<String, Object>> usedBy(State state, long id, int type) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> v : MvpApi.visions(state)) {
            if (Boolean.TRUE.equals(v.get("deleted"))) {
                continue;
            }
            long musicId = v.containsKey("musicId") ? LiveApi.num(v, "musicId") : LiveApi.num(v, "id"); // as MvpApi's detail
            long musicType = v.containsKey("musicType") ? LiveApi.num(v, "musicType") : OWN_SOUND;
            boolean uses = type == LIBRARY ? musicType == LIBRARY && musicId == id
                    : musicId == id && (musicType == OTHER_VIDEO || musicType == OWN_SOUND);
            if (uses) {
                list.add(0, v);
            }
        }
        return list;
    }

    private static Map<String, Object> listItem(Map<String, Object> v) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("viewId", LiveApi.num(v, "id"));
        m.put("viewName", v.get("viewName"));
        m.put("viewUrl", v.get("viewUrl"));
        m.put("cover", v.get("imageUrl"));
        m.put("userId", LiveApi.num(v, "userId"));
        m.put("playTimes", LiveApi.num(v, "playTimes"));
        m.put("redPackage", v.get("redPackage"));
        m.put("time", v.get("time"));
        m.put("status", LiveApi.num(v, "isDisplay"));
        return m;
    }

    /** One second of silence (8 kHz, 8 bit, mono WAV): the file of a seeded track. */
    private static byte[] silence() {
        int n = 8000;
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.writeBytes("RIFF".getBytes(StandardCharsets.US_ASCII));
        le(b, 36 + n, 4);
        b.writeBytes("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        le(b, 16, 4);
        le(b, 1, 2);
        le(b, 1, 2);
        le(b, 8000, 4);
        le(b, 8000, 4);
        le(b, 1, 2);
        le(b, 8, 2);
        b.writeBytes("data".getBytes(StandardCharsets.US_ASCII));
        le(b, n, 4);
        for (int i = 0; i < n; i++) {
            b.write(128);
        }
        return b.toByteArray();
    }

    private static void le(ByteArrayOutputStream b, int v, int bytes) {
        for (int i = 0; i < bytes; i++) {
            b.write((v >> (8 * i)) & 0xff);
        }
    }
}
