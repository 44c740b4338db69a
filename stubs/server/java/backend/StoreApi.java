// Part of the backend stand-in (see StandInServer): the endpoints of the app's store API family. Stores and their
// categories come from the seed ("stores", "storeCategories"); a user's followed stores are the table
// "storeAttention" (rows userId, storeId), which the app fills through addAttention / delAttention. Guilds come
// from the seed ("guilds"); who belongs to one is the table "guildMembers" (rows userId, guildId), which a guild
// fills on the backend's side, not through the app. A user's home page (views.mine.MineShowActivity) lists what the
// user published, read from the other families' tables: short videos "microViews" (userId, viewId; MimeApi's "my
// publications", which MicvedioApi's publish fills), lives "lives" (actorId; LiveApi), micro dramas "dramas"
// (authorId or userId); "isDisplay" 1 hides an item from others, "deleted" from everyone.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StoreApi {
    static void install(StandInServer s) {
        s.on("/store/storeBind/storeCategory", call -> Seed.get(s, "storeCategories"));

        // One path for all stores and for one category (query parameter "category"), paged from pageNo 1.
        s.on("/store/storeList/storeListByCategory", call -> {
            long category = call.lng("category", -1);
            int pageNo = Math.max(1, call.num("pageNo", 1));
            int pageSize = Math.max(1, call.num("pageSize", 20));
            List<Map<String, Object>> all = new ArrayList<>();
            for (JsonElement e : Seed.get(s, "stores").getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                if (category < 0 || o.get("category").getAsLong() == category) {
                    all.add(store(o));
                }
            }
            int from = Math.min(all.size(), (pageNo - 1) * pageSize);
            return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
        });

        s.on("/store/collectStatus/storeCollectStatus", call -> {
            State.Account a = call.account();
            JsonObject o = find(s, call.lng("storeId", 0));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("isAtten", attention(call.state, a.uid, o.get("storeId").getAsLong()) != null);
            data.put("storeUrl", o.get("storeUrl").getAsString());
            return data;
        });

        s.on("/fav/AttentionStore/addAttention", call -> {
            State.Account a = call.account();
            long storeId = find(s, call.lng("storeId", 0)).get("storeId").getAsLong();
            if (attention(call.state, a.uid, storeId) == null) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("userId", a.uid);
                row.put("storeId", storeId);
                call.state.insert("storeAttention", row);
            }
            return null;
        });

        s.on("/fav/AttentionStore/delAttention", call -> {
            State.Account a = call.account();
            Map<String, Object> row = attention(call.state, a.uid, call.lng("storeId", 0));
            if (row == null) {
                throw new StandInServer.Refusal(1, "未关注该店铺");
            }
            call.state.table("storeAttention").remove(row);
            return null;
        });

        // A user's publications of one kind: microview, living or microdrama (UserPublishBean), paged from pageNo 1.
        s.on("newsquare/square/userPublish", call -> {
            call.account();
            long uid = call.lng("userId", 0);
            boolean own = uid == call.lng("myuserId", -1);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> row : published(call.state, call.need("type"), uid, own)) {
                list.add(0, row);
            }
            return LiveApi.pageOf(call, list);
        });
        // How many of each kind a user published; type 0 is the user's own page, 1 someone else's.
        s.on("newsquare/square/userViewNums", call -> {
            call.account();
            long uid = call.lng("userId", 0);
            boolean own = call.num("type", 1) == 0;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("mvNum", published(call.state, "microview", uid, own).size());
            data.put("lvNum", published(call.state, "living", uid, own).size());
            data.put("mdNum", published(call.state, "microdrama", uid, own).size());
            return data;
        });

        // The guild of the signed-in user (views.mine.activity.LabourUnionActivity).
        s.on("/upuic/MyPage/myGuild", call -> guild(s, call.state, call.account().uid));
    }

    private static List<Map<String, Object>> published(State state, String type, long uid, boolean own) {
        List<Map<String, Object>> list = new ArrayList<>();
        String table = "living".equals(type) ? "lives" : "microview".equals(type) ? "microViews" : "dramas";
        for (Map<String, Object> r : state.table(table)) {
            long owner = "living".equals(type) ? LiveApi.num(r, "actorId")
                    : r.containsKey("userId") ? LiveApi.num(r, "userId") : LiveApi.num(r, "authorId");
            if (owner != uid || Boolean.TRUE.equals(r.get("deleted")) || (!own && LiveApi.num(r, "isDisplay") == 1)) {
                continue;
            }
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("display", (int) LiveApi.num(r, "isDisplay"));
            if ("living".equals(type)) {
                p.put("livingId", LiveApi.num(r, "id"));
                p.put("imageUrl", r.get("coverImage"));
                p.put("videoUrl", r.get("pullUrl"));
                p.put("pullUrl", r.get("pullUrl"));
                p.put("status", LiveApi.num(r, "status") == 1 ? 2 : 4);
                p.put("pay", (int) LiveApi.num(r, "pay"));
                p.put("pwdStatus", r.get("pwd") == null || String.valueOf(r.get("pwd")).isEmpty() ? 0 : 1);
                p.put("clickNum", LiveApi.num(r, "clickNum"));
                p.put("see", own || LiveApi.num(r, "pay") == 0);
            } else if ("microview".equals(type)) {
                p.put("viewId", LiveApi.num(r, "viewId"));
                p.put("imageUrl", r.get("cover"));
                p.put("videoUrl", r.get("viewUrl"));
                p.put("clickNum", LiveApi.num(r, "playTimes"));
            } else {
                p.put("dramaId", LiveApi.num(r, "id"));
                p.put("dramaName", r.get("dramaName"));
                p.put("imageUrl", r.get("imageUrl"));
                p.put("viewsNum", LiveApi.num(r, "playTimes"));
            }
            list.add(p);
        }
        return list;
    }

    private static Map<String, Object> guild(StandInServer s, State state, long uid) throws StandInServer.Refusal {
        for (Map<String, Object> m : state.table("guildMembers")) {
            if (((Number) m.get("userId")).longValue() == uid) {
                for (JsonElement e : Seed.get(s, "guilds").getAsJsonArray()) {
                    JsonObject g = e.getAsJsonObject();
                    if (g.get("guildId").getAsLong() == ((Number) m.get("guildId")).longValue()) {
                        Map<String, Object> data = new LinkedHashMap<>();
                        for (String k : new String[]{"guildLogo", "guildName", "introduce", "mustSee", "punishment"}) {
                            data.put(k, g.get(k).getAsString());
                        }
                        return data;
                    }
                }
            }
        }
        throw new StandInServer.Refusal(1, "您还没有加入公会");
    }

    private static Map<String, Object> store(JsonObject o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("storeId", o.get("storeId").getAsLong());
        m.put("storeName", o.get("storeName").getAsString());
        m.put("storeLogo", o.get("storeLogo").getAsString());
        m.put("storeUrl", o.get("storeUrl").getAsString());
        m.put("cover", o.get("cover").getAsString());
        return m;
    }

    private static JsonObject find(StandInServer s, long storeId) throws StandInServer.Refusal {
        for (JsonElement e : Seed.get(s, "stores").getAsJsonArray()) {
            if (e.getAsJsonObject().get("storeId").getAsLong() == storeId) {
                return e.getAsJsonObject();
            }
        }
        throw new StandInServer.Refusal(1, "店铺不存在");
    }

    private static Map<String, Object> attention(State state, long uid, long storeId) {
        for (Map<String, Object> row : state.table("storeAttention")) {
            if (((Number) row.get("userId")).longValue() == uid && ((Number) row.get("storeId")).longValue() == storeId) {
                return row;
            }
        }
        return null;
    }
}
