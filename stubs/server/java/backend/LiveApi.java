// Part of the backend stand-in (see StandInServer): the endpoints of the app's live API family.
// Tables: "streams" (push addresses handed out), "lives" (rooms the app started with livingNow; status 1 while on
// air), "liveViews" (who entered which room, and who paid for it), "gifts" (gifts sent: userId, actorId, livingId,
// totalPrice), "reds" (red packets: what is left and who took what), "follows" (userId follows actorId; not while
// actorId is in userId's "blacks" of MimeApi/MvpApi: blockerId, beBlockederId),
// "managers" (actorId's room managers), "gags" and "blocks" (chatroomId, userId), "reports", "images".
// Money on an account's profile: "goldBean" (what a viewer spends), "gold" (what an anchor earns).
// The gift list and the live tags come from the seed ("liveGifts", "liveTags"); every anchor offers its "actorGoods".
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class LiveApi {
    /** What one danmaku (bullet screen) costs in gold beans. */
    static final double DANMU_PRICE = 10;

    static void install(StandInServer s) {
        // ---- uploads (cover images)
        s.on("/oss/OSS/getUploadToken", call -> {
            call.account();
            Map<String, Object> img = new LinkedHashMap<>();
            img.put("fileName", call.need("fileName"));
            img.put("url", s.url() + "/files/" + call.str("fileName"));
            img = call.state.insert("images", img);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("token", MicvedioApi.uploadToken(call.state, call.str("fileName"), img.get("id")));
            data.put("imageId", img.get("id"));
            return data;
        });
        s.on("/oss/OSS/delImage", call -> {
            call.account();
            long id = call.lng("imageId", -1);
            call.state.table("images").removeIf(r -> num(r, "id") == id);
            return null;
        });

        // ---- the anchor: push address, start, poll, finish
        s.on("/living/LIVING/getPushStreamUrl", call -> {
            State.Account a = call.account();
            Map<String, Object> st = new LinkedHashMap<>();
            st.put("userId", a.uid);
            st.put("streamName", "live" + a.uid + "_" + call.state.nextId());
            st.put("newPushUrl", "rtmp://127.0.0.1/live/" + st.get("streamName"));
            st = call.state.insert("streams", st);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("streamName", st.get("streamName"));
            data.put("streamId", st.get("id"));
            data.put("newPushUrl", st.get("newPushUrl"));
            data.put("pay", 0);
            Map<String, Object> old = onAir(call.state, a.uid);
            data.put("leftTime", old == null ? 0 : 300);
            if (old != null) {
                data.put("oldStreamName", old.get("streamName"));
                data.put("oldLianMaiToken", old.get("lianMaiToken"));
                data.put("oldUrl", old.get("pushUrl"));
                data.put("chatroomId", old.get("id"));
                data.put("chatroomName", old.get("title"));
            }
            return data;
        });
        s.on("/living/LIVING/livingNow", call -> {
            State.Account a = call.account();
            String streamName = call.need("streamName");
            Map<String, Object> stream = find(call.state, "streams", "streamName", streamName);
            Map<String, Object> live = new LinkedHashMap<>();
            live.put("actorId", a.uid);
            live.put("title", call.str("title"));
            live.put("tagIds", call.str("tagIds"));
            live.put("coverImage", image(call.state, call.lng("coverImageId", -1)));
            live.put("pay", call.num("pay", 0));
            live.put("pwd", call.str("pwd"));
            live.put("livingType", call.num("livingType", 0));
            live.put("share", call.num("share", 0));
            live.put("cityName", call.str("cityName"));
            live.put("stlon", call.str("stlon"));
            live.put("stlat", call.str("stlat"));
            live.put("streamName", streamName);
            live.put("pushUrl", stream == null ? null : stream.get("newPushUrl"));
            live.put("pullUrl", s.url() + "/files/live/" + streamName + ".m3u8");
            live.put("lianMaiToken", "rtc-" + UUID.randomUUID());
            live.put("status", 1);
            live.put("clickNum", 0L);
            live.put("start", System.currentTimeMillis());
            live = call.state.insert("lives", live);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("chatroomId", live.get("id"));
            data.put("chatroomName", live.get("title"));
            data.put("lianMaiToken", live.get("lianMaiToken"));
            data.put("coverImage", live.get("coverImage"));
            data.put("shareUrl", shareUrl(s, live));
            return data;
        });
        s.on("/living/LIVING/queryActor", call -> {
            call.account();
            State.Account actor = user(call.state, call.lng("userId", 0));
            Map<String, Object> live = live(call.state, call.lng("livingId", 0));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("vip", vip(actor));
            data.put("headImage", actor.profile.get("headImage"));
            data.put("username", name(actor));
            data.put("clickNum", live.get("clickNum"));
            data.put("gold", money(actor, "gold"));
            data.put("goldBean", money(actor, "goldBean"));
            data.put("livingRoomId", roomId(actor));
            data.put("level", level(actor));
            return data;
        });
        s.on("/living/LIVING/finishLiving", call -> {
            State.Account a = call.account();
            Map<String, Object> live = find(call.state, "lives", "streamName", call.need("streamName"));
            if (live == null || num(live, "actorId") != a.uid) {
                throw new StandInServer.Refusal(1, "直播不存在");
            }
            live.put("status", 0);
            live.putIfAbsent("end", System.currentTimeMillis());
            Map<String, Object> data = new LinkedHashMap<>();
            double gold = 0;
            for (Map<String, Object> g : call.state.table("gifts")) {
                if (num(g, "livingId") == num(live, "id")) {
                    gold += dbl(g, "totalPrice");
                }
            }
            data.put("gold", gold);
            data.put("viewNum", viewers(call.state, num(live, "id")).size());
            data.put("livingDuration", String.valueOf(((long) live.get("end") - (long) live.get("start")) / 1000));
            return data;
        });
        s.on("/living/LIVING/shareUrl", call -> shareUrl(s, live(call.state, call.lng("livingId", 0))));
        s.on("/living/LIVING/shareLiving", call -> {
            State.Account a = call.account();
            a.profile.put("experience", money(a, "experience") + 10);
            return null;
        });
        s.on("/living/LIVING/getLivingTag", call -> Seed.get(s, "liveTags"));

        // ---- the lists of rooms (only rooms on air)
        s.on("/square/squareLiving/getLivingList", call -> page(call, squareItems(call.state, picked(call, onAirLives(call.state)))));
        s.on("/square/squareLiving/getOfficialLiving", call -> page(call, squareItems(call.state, onAirLives(call.state))));
        s.on("/square/square/getNearList", call -> page(call, squareItems(call.state, near(call, onAirLives(call.state)))));
        s.on("/square/square/myAttentionActors", call -> {
            State.Account a = call.account();
            List<Map<String, Object>> lives = new ArrayList<>();
            for (Map<String, Object> l : onAirLives(call.state)) {
                if (follows(call.state, a.uid, num(l, "actorId"))) {
                    lives.add(l);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("attenLiving", squareItems(call.state, lives).get("list"));
            return data;
        });
        s.on("/square/square/myRecommendActors", call -> {
            State.Account a = call.account();
            List<Map<String, Object>> lives = new ArrayList<>();
            for (Map<String, Object> l : onAirLives(call.state)) {
                if (num(l, "actorId") != a.uid && !follows(call.state, a.uid, num(l, "actorId"))) {
                    lives.add(l);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            @SuppressWarnings("unchecked")
            List<Object> items = (List<Object>) squareItems(call.state, lives).get("list");
            for (int i = 0; i < lives.size(); i++) {
                // the recommended anchors' cells (ActAttention) count the room's hearts
                @SuppressWarnings("unchecked")
                Map<String, Object> item = (Map<String, Object>) items.get(i);
                item.put("viewsNum", lives.get(i).get("clickNum"));
            }
            data.put("living", pageOf(call, items));
            return data;
        });
        s.on("/newsquare/square/livingCut", call -> cut(call, onAirLives(call.state)));
        s.on("/newsquare/square/careForLivingCut", call -> {
            State.Account a = call.account();
            List<Map<String, Object>> lives = new ArrayList<>();
            for (Map<String, Object> l : onAirLives(call.state)) {
                if (follows(call.state, a.uid, num(l, "actorId"))) {
                    lives.add(l);
                }
            }
            return cut(call, lives);
        });
        // the rooms that sell one of the goods: every anchor offers the seed's actorGoods (as getActorGoods answers)
        s.on("/upuac/shop/getGoodsLivingList", call -> {
            List<String> wanted = java.util.Arrays.asList(String.valueOf(call.str("goodsIds")).split(","));
            JsonElement goods = Seed.get(s, "actorGoods");
            boolean sold = false;
            for (JsonElement e : goods == null ? new com.google.gson.JsonArray() : goods.getAsJsonArray()) {
                sold |= wanted.contains(e.getAsJsonObject().get("goodsId").getAsString());
            }
            return sold ? cut(call, onAirLives(call.state)) : new ArrayList<>();
        });
        s.on("/upuic/UserDetail/userLiving", call -> {
            long uid = call.lng("userId", 0);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> l : call.state.table("lives")) {
                if (num(l, "actorId") == uid) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("videoId", l.get("id"));
                    m.put("uuid", uid);
                    m.put("playurl", l.get("pullUrl"));
                    m.put("cover", l.get("coverImage"));
                    m.put("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(num(l, "start"))));
                    m.put("clickNum", num(l, "clickNum"));
                    m.put("pay", l.get("pay"));
                    m.put("pwdStatus", pwdStatus(l));
                    m.put("status", num(l, "status") == 1 ? 0 : 1);
                    list.add(m);
                }
            }
            return pageOf(call, list);
        });

        // ---- entering a room: seen before, paid, password
        s.on("/newsquare/square/seeRecord", call -> {
            State.Account a = call.account();
            return mayWatch(call.state, a.uid, live(call.state, call.lng("livingId", 0)));
        });
        s.on("/living/living/LIVING/paid", call -> {
            State.Account a = call.account();
            Map<String, Object> live = live(call.state, call.lng("livingId", 0));
            Map<String, Object> v = view(call.state, a.uid, num(live, "id"));
            if (num(live, "pay") > 0 && num(live, "actorId") != a.uid && (v == null || !Boolean.TRUE.equals(v.get("paid")))) {
                throw new StandInServer.Refusal(1, "尚未付费");
            }
            return null;
        });
        s.on("/living/LIVING/livingPay", call -> {
            State.Account a = call.account();
            Map<String, Object> live = live(call.state, call.lng("livingId", 0));
            double price = num(live, "pay");
            if (money(a, "goldBean") < price) {
                throw new StandInServer.Refusal(2, "金豆不足");
            }
            a.profile.put("goldBean", money(a, "goldBean") - price);
            State.Account actor = user(call.state, num(live, "actorId"));
            actor.profile.put("gold", money(actor, "gold") + price);
            enter(call.state, a.uid, num(live, "id")).put("paid", true);
            return money(a, "goldBean");
        });
        s.on("/living/LIVING/livingPwd", call -> {
            State.Account a = call.account();
            Map<String, Object> live = live(call.state, call.lng("livingId", 0));
            if (live.get("pwd") != null && !live.get("pwd").equals(call.str("pwd"))) {
                throw new StandInServer.Refusal(1, "密码错误");
            }
            enter(call.state, a.uid, num(live, "id")).put("pwdOk", true);
            return null;
        });
        s.on("/living/LIVING/encryption", call -> {
            Map<String, Object> live = live(call.state, call.lng("livingId", 0));
            if ("PWD".equals(pwdStatus(live))) {
                throw new StandInServer.Refusal(1, "该直播已加密");
            }
            return null;
        });

        // ---- inside a room
        s.on("/living/LIVING/getLiving", call -> {
            State.Account a = call.account();
            Map<String, Object> live = live(call.state, call.lng("livingId", 0));
            enter(call.state, a.uid, num(live, "id"));
            State.Account actor = user(call.state, num(live, "actorId"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("vip", vip(actor));
            data.put("isAttented", follows(call.state, a.uid, actor.uid) ? 1 : 0);
            data.put("livingType", "PWD".equals(pwdStatus(live)) ? 2 : num(live, "pay") > 0 ? 1 : 0);
            // whether the viewer is a verified anchor (who may join as co-host)
            data.put("isActor", "ACTOR".equals(a.profile.get("userType")) ? 1 : 0);
            data.put("storeId", 0);
            data.put("coverImage", live.get("coverImage"));
            data.put("title", live.get("title"));
            // as a number, 0 marks a room with a password
            data.put("pwdStatus", "PWD".equals(pwdStatus(live)) ? 0 : 1);
            data.put("click", live.get("clickNum"));
            data.put("people", viewers(call.state, num(live, "id")).size());
            data.put("livingRoomId", roomId(actor));
            data.put("goldBean", money(a, "goldBean"));
            data.put("storeType", 0);
            return data;
        });
        s.on("/living/LIVING/getSendGoldCount", call -> {
            State.Account a = call.account();
            double sum = 0;
            for (Map<String, Object> g : call.state.table("gifts")) {
                if (num(g, "userId") == a.uid && num(g, "livingId") == call.lng("livingId", 0)) {
                    sum += dbl(g, "totalPrice");
                }
            }
            return sum;
        });
        s.on("/living/LIVING/getChatroomUserList", call -> {
            long livingId = call.lng("livingId", 0);
            List<Object> list = new ArrayList<>();
            for (Long uid : viewers(call.state, livingId)) {
                State.Account u = user(call.state, uid);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("userId", uid);
                m.put("level", level(u));
                m.put("sendGoldBean", sent(call.state, uid, livingId));
                m.put("headImage", u.profile.get("headImage"));
                list.add(m);
            }
            return list;
        });
        s.on("/living/LIVING/getAudience", call -> {
            State.Account me = call.account();
            State.Account u = user(call.state, call.lng("audienceId", 0));
            long actorId = call.lng("actorId", 0);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("userId", u.uid);
            data.put("level", level(u));
            data.put("userName", name(u));
            data.put("headImage", u.profile.get("headImage"));
            data.put("sex", u.profile.getOrDefault("sex", "SECRECY"));
            data.put("type", u.profile.getOrDefault("type", "USER"));
            data.put("livingRoomId", roomId(u));
            data.put("signature", u.profile.get("signature"));
            int attention = 0;
            int fans = 0;
            for (Map<String, Object> f : call.state.table("follows")) {
                attention += num(f, "userId") == u.uid ? 1 : 0;
                fans += num(f, "actorId") == u.uid ? 1 : 0;
            }
            data.put("attention", attention);
            data.put("fans", fans);
            double sent = 0;
            for (Map<String, Object> g : call.state.table("gifts")) {
                sent += num(g, "userId") == u.uid ? dbl(g, "totalPrice") : 0;
            }
            data.put("sendGold", sent);
            data.put("gold", money(u, "gold"));
            data.put("isAttented", follows(call.state, me.uid, u.uid) ? 1 : 0);
            data.put("thisisLivingManager", me.uid == actorId || manager(call.state, actorId, me.uid) != null ? 1 : 0);
            data.put("isLivingManager", manager(call.state, actorId, u.uid) != null ? 1 : 0);
            return data;
        });
        s.on("/living/LIVING/addClickNum", call -> {
            call.account();
            Map<String, Object> live = live(call.state, call.lng("livingId", 0));
            live.put("clickNum", num(live, "clickNum") + Math.max(0, call.lng("clickNum", 0)));
            return live.get("clickNum");
        });
        s.on("/living/LIVING/bulletScreen", call -> {
            State.Account a = call.account();
            if (money(a, "goldBean") < DANMU_PRICE) {
                throw new StandInServer.Refusal(2, "金豆不足");
            }
            a.profile.put("goldBean", money(a, "goldBean") - DANMU_PRICE);
            return money(a, "goldBean");
        });
        s.on("/living/LIVING/exitLiving", call -> {
            State.Account a = call.account();
            Map<String, Object> live = live(call.state, call.lng("livingId", 0));
            Map<String, Object> v = view(call.state, a.uid, num(live, "id"));
            if (v != null) {
                v.put("left", true);
            }
            State.Account actor = user(call.state, num(live, "actorId"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("status", num(live, "status") == 1 ? 0 : 1);
            data.put("headImage", actor.profile.get("headImage"));
            data.put("name", name(actor));
            data.put("atten", follows(call.state, a.uid, actor.uid) ? 1 : 0);
            List<Object> livings = new ArrayList<>();
            for (Map<String, Object> l : onAirLives(call.state)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("actorId", l.get("actorId"));
                m.put("livingId", l.get("id"));
                m.put("name", name(user(call.state, num(l, "actorId"))));
                m.put("imageUrl", l.get("coverImage"));
                m.put("url", l.get("pullUrl"));
                m.put("viewNum", viewers(call.state, num(l, "id")).size());
                m.put("status", l.get("status"));
                livings.add(m);
            }
            data.put("livings", livings);
            return data;
        });

        // ---- gifts
        s.on("/living/LIVING/giftList", call -> Seed.get(s, "liveGifts"));
        s.on("/living/LIVING/senfGift", call -> {
            State.Account a = call.account();
            State.Account actor = user(call.state, call.lng("actorId", 0));
            JsonObject gift = null;
            for (JsonElement e : Seed.get(s, "liveGifts").getAsJsonArray()) {
                if (e.getAsJsonObject().get("giftId").getAsString().equals(call.need("giftId"))) {
                    gift = e.getAsJsonObject();
                }
            }
            if (gift == null) {
                throw new StandInServer.Refusal(1, "礼物不存在");
            }
            double total = gift.get("price").getAsDouble() * Math.max(1, call.lng("count", 1));
            if (money(a, "goldBean") < total) {
                throw new StandInServer.Refusal(1, "金豆不足");
            }
            a.profile.put("goldBean", money(a, "goldBean") - total);
            actor.profile.put("gold", money(actor, "gold") + total);
            Map<String, Object> live = onAir(call.state, actor.uid);
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("userId", a.uid);
            g.put("actorId", actor.uid);
            g.put("livingId", live == null ? 0L : live.get("id"));
            g.put("giftId", gift.get("giftId").getAsInt());
            g.put("totalPrice", total);
            call.state.insert("gifts", g);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("audienceGoldAccount", money(a, "goldBean"));
            data.put("totalPrice", total);
            data.put("actorGoldAccount", money(actor, "gold"));
            return data;
        });
        s.on("/living/LIVING/GiftListRanking", call -> {
            long actorId = call.lng("actorId", 0);
            Map<Long, Double> byUser = new LinkedHashMap<>();
            for (Map<String, Object> g : call.state.table("gifts")) {
                if (num(g, "actorId") == actorId) {
                    byUser.merge(num(g, "userId"), dbl(g, "totalPrice"), Double::sum);
                }
            }
            List<Object> list = new ArrayList<>();
            List<Map.Entry<Long, Double>> ranking = new ArrayList<>(byUser.entrySet());
            ranking.sort(Map.Entry.<Long, Double>comparingByValue().reversed());
            for (Map.Entry<Long, Double> e : ranking) {
                State.Account u = user(call.state, e.getKey());
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("headImage", u.profile.get("headImage"));
                m.put("name", name(u));
                m.put("totalPrice", e.getValue());
                list.add(m);
            }
            return pageOf(call, list);
        });

        // ---- red packets
        s.on("/living/LIVING/sendRed", call -> {
            State.Account a = call.account();
            int total = call.num("totalPrice", 0);
            int count = call.num("count", 0);
            if (total <= 0 || count <= 0 || count > total) {
                throw new StandInServer.Refusal(1, "红包金额或个数不正确");
            }
            if (money(a, "goldBean") < total) {
                throw new StandInServer.Refusal(2, "金豆不足");
            }
            a.profile.put("goldBean", money(a, "goldBean") - total);
            Map<String, Object> red = new LinkedHashMap<>();
            red.put("actorId", a.uid);
            red.put("totalPrice", total);
            red.put("total", count);
            red.put("content", call.str("content"));
            red.put("date", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
            red.put("takes", new ArrayList<Map<String, Object>>());
            red = call.state.insert("reds", red);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("goldBean", money(a, "goldBean"));
            data.put("redPackageId", String.valueOf(red.get("id")));
            return data;
        });
        s.on("/living/LIVING/getRed", call -> {
            State.Account a = call.account();
            Map<String, Object> red = find(call.state, "reds", "id", call.lng("hongbaoId", 0));
            if (red == null) {
                throw new StandInServer.Refusal(1, "红包不存在");
            }
            List<Map<String, Object>> takes = takes(red);
            for (Map<String, Object> t : takes) {
                if (num(t, "userId") == a.uid) {
                    return 0;
                }
            }
            int left = (int) num(red, "totalPrice") - taken(red);
            int leftCount = (int) num(red, "total") - takes.size();
            if (leftCount <= 0) {
                return 0;
            }
            // an even share of what is left; the last one takes the rest
            int amount = leftCount == 1 ? left : left / leftCount;
            a.profile.put("goldBean", money(a, "goldBean") + amount);
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("userId", a.uid);
            t.put("price", amount);
            t.put("date", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
            takes.add(t);
            return amount;
        });
        s.on("/living/LIVING/queryRed", call -> {
            Map<String, Object> red = find(call.state, "reds", "id", call.lng("redPackageId", 0));
            if (red == null) {
                throw new StandInServer.Refusal(1, "红包不存在");
            }
            State.Account actor = user(call.state, num(red, "actorId"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("headImage", actor.profile.get("headImage"));
            data.put("name", name(actor));
            data.put("content", red.get("content"));
            data.put("status", takes(red).size() >= num(red, "total") ? 1 : 0);
            data.put("getCount", takes(red).size());
            data.put("total", red.get("total"));
            data.put("getPrice", taken(red));
            data.put("totalPrice", red.get("totalPrice"));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> t : takes(red)) {
                State.Account u = user(call.state, num(t, "userId"));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("headImage", u.profile.get("headImage"));
                m.put("name", name(u));
                m.put("price", t.get("price"));
                m.put("date", t.get("date"));
                list.add(m);
            }
            data.put("list", pageOf(call, list));
            return data;
        });
        s.on("/living/LIVING/queryRedList", call -> {
            State.Account a = call.account();
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> red : call.state.table("reds")) {
                if (num(red, "actorId") == a.uid) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("redId", red.get("id"));
                    m.put("totalPrice", red.get("totalPrice"));
                    m.put("date", red.get("date"));
                    m.put("status", takes(red).size() >= num(red, "total") ? 1 : 0);
                    m.put("getCount", takes(red).size());
                    m.put("total", red.get("total"));
                    list.add(0, m);
                }
            }
            List<Object> page = pageOf(call, list);
            return page.isEmpty() ? StandInServer.ok("没有红包信息", page) : page;
        });

        // ---- follow, report, moderation
        s.on("/living/LIVING/attentReminding", call -> {
            State.Account a = call.account();
            long actorId = call.lng("actorId", 0);
            if (actorId == a.uid) {
                throw new StandInServer.Refusal(1, "不能关注自己");
            }
            if (!call.state.table("follows").removeIf(f -> num(f, "userId") == a.uid && num(f, "actorId") == actorId)) {
                if (call.state.table("blacks").stream().anyMatch(b -> num(b, "blockerId") == a.uid && num(b, "beBlockederId") == actorId)) {
                    throw new StandInServer.Refusal(2, "该用户在你的黑名单中");
                }
                Map<String, Object> f = new LinkedHashMap<>();
                f.put("userId", a.uid);
                f.put("actorId", actorId);
                call.state.insert("follows", f);
                return StandInServer.ok("关注成功", null);
            }
            return StandInServer.ok("取消关注成功", null);
        });
        s.on("/upuic/report/report", call -> report(call, "user", call.lng("beReportederId", 0)));
        s.on("/living/LIVING/livingReport", call -> report(call, "living", call.lng("livingId", 0)));
        s.on("/living/LIVING/gagUser", call -> mark(call, "gags", true));
        s.on("/living/LIVING/rollbackGagUser", call -> mark(call, "gags", false));
        s.on("/living/LIVING/blockUser", call -> mark(call, "blocks", true));
        s.on("/living/LIVING/queryGagUserList", call -> {
            List<Object> ids = new ArrayList<>();
            for (Map<String, Object> g : call.state.table("gags")) {
                if (String.valueOf(g.get("chatroomId")).equals(call.str("chatroomId"))) {
                    ids.add((int) num(g, "userId"));
                }
            }
            return ids;
        });
        s.on("/living/LIVING/addManager", call -> {
            State.Account a = call.account();
            long uid = call.lng("audienceId", 0);
            if (manager(call.state, a.uid, uid) == null) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("actorId", a.uid);
                m.put("userId", uid);
                call.state.insert("managers", m);
            }
            return null;
        });
        s.on("/living/LIVING/removeManager", call -> {
            State.Account a = call.account();
            long uid = call.lng("audienceId", 0);
            if (!call.state.table("managers").removeIf(m -> num(m, "actorId") == a.uid && num(m, "userId") == uid)) {
                throw new StandInServer.Refusal(1, "该用户不是管理员");
            }
            return null;
        });
        s.on("/living/LIVING/getManagerList", call -> {
            State.Account a = call.account();
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> m : call.state.table("managers")) {
                if (num(m, "actorId") == a.uid) {
                    State.Account u = user(call.state, num(m, "userId"));
                    Map<String, Object> o = new LinkedHashMap<>();
                    o.put("userId", u.uid);
                    o.put("headImage", u.profile.get("headImage"));
                    o.put("name", name(u));
                    o.put("level", level(u));
                    o.put("sex", u.profile.getOrDefault("sex", "SECRECY"));
                    list.add(o);
                }
            }
            return list;
        });

        // ---- co-host: the viewer gets the room token of the anchor's live
        s.on("/living/LIVING/joinLianMaiRoom", call -> {
            call.account();
            Map<String, Object> live = live(call.state, call.lng("livingId", 0));
            if (num(live, "status") != 1) {
                throw new StandInServer.Refusal(1, "直播已结束");
            }
            return live.get("lianMaiToken");
        });
    }

    // ---------------------------------------------------------------- helpers

    static long num(Map<String, Object> row, String key) {
        Object v = row.get(key);
        return v instanceof Number ? ((Number) v).longValue() : v == null ? 0 : Long.parseLong(v.toString());
    }

    static double dbl(Map<String, Object> row, String key) {
        Object v = row.get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : 0;
    }

    static Map<String, Object> find(State state, String table, String key, Object value) {
        for (Map<String, Object> r : state.table(table)) {
            if (String.valueOf(r.get(key)).equals(String.valueOf(value))) {
                return r;
            }
        }
        return null;
    }

    static Map<String, Object> live(State state, long id) throws StandInServer.Refusal {
        Map<String, Object> live = find(state, "lives", "id", id);
        if (live == null) {
            throw new StandInServer.Refusal(1, "直播不存在");
        }
        return live;
    }

    static Map<String, Object> onAir(State state, long actorId) {
        for (Map<String, Object> l : state.table("lives")) {
            if (num(l, "actorId") == actorId && num(l, "status") == 1) {
                return l;
            }
        }
        return null;
    }

    static List<Map<String, Object>> onAirLives(State state) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> l : state.table("lives")) {
            if (num(l, "status") == 1) {
                list.add(0, l);
            }
        }
        return list;
    }

    static State.Account user(State state, long uid) throws StandInServer.Refusal {
        State.Account a = state.accounts.get(uid);
        if (a == null) {
            throw new StandInServer.Refusal(1, "用户不存在");
        }
        return a;
    }

    static String name(State.Account a) {
        Object n = a.profile.get("nickName");
        return n == null ? String.valueOf(a.uid) : n.toString();
    }

    static double money(State.Account a, String key) {
        Object v = a.profile.get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : v == null ? 0 : Double.parseDouble(v.toString());
    }

    static int level(State.Account a) {
        Object v = a.profile.get("level");
        return v instanceof Number ? ((Number) v).intValue() : 1;
    }

    static int vip(State.Account a) {
        Object v = a.profile.get("vip");
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    static Object roomId(State.Account a) {
        return a.profile.getOrDefault("livingRoomId", a.uid);
    }

    static String image(State state, long id) {
        Map<String, Object> img = find(state, "images", "id", id);
        return img == null ? null : (String) img.get("url");
    }

    static String shareUrl(StandInServer s, Map<String, Object> live) {
        return s.url() + "/share/live/" + live.get("id");
    }

    static String pwdStatus(Map<String, Object> live) {
        return live.get("pwd") == null || live.get("pwd").toString().isEmpty() ? "NORMAL" : "PWD";
    }

    static boolean follows(State state, long userId, long actorId) {
        for (Map<String, Object> f : state.table("follows")) {
            if (num(f, "userId") == userId && num(f, "actorId") == actorId) {
                return true;
            }
        }
        return false;
    }

    static Map<String, Object> manager(State state, long actorId, long userId) {
        for (Map<String, Object> m : state.table("managers")) {
            if (num(m, "actorId") == actorId && num(m, "userId") == userId) {
                return m;
            }
        }
        return null;
    }

    static Map<String, Object> view(State state, long uid, long livingId) {
        for (Map<String, Object> v : state.table("liveViews")) {
            if (num(v, "userId") == uid && num(v, "livingId") == livingId) {
                return v;
            }
        }
        return null;
    }

    static Map<String, Object> enter(State state, long uid, long livingId) {
        Map<String, Object> v = view(state, uid, livingId);
        if (v == null) {
            v = new LinkedHashMap<>();
            v.put("userId", uid);
            v.put("livingId", livingId);
            v = state.insert("liveViews", v);
        }
        v.remove("left");
        return v;
    }

    /** Whether a user may watch a room with no more checks: it is open (free, no password), or the user is its
     * anchor, has paid for it or has given its password. */
    static boolean mayWatch(State state, long uid, Map<String, Object> live) {
        Map<String, Object> v = view(state, uid, num(live, "id"));
        boolean paid = num(live, "pay") == 0 || v != null && Boolean.TRUE.equals(v.get("paid"));
        boolean pwdOk = !"PWD".equals(pwdStatus(live)) || v != null && Boolean.TRUE.equals(v.get("pwdOk"));
        return num(live, "actorId") == uid || paid && pwdOk;
    }

    /** The viewers in a room now, the anchor left out. */
    static List<Long> viewers(State state, long livingId) {
        Map<String, Object> live = find(state, "lives", "id", livingId);
        List<Long> list = new ArrayList<>();
        for (Map<String, Object> v : state.table("liveViews")) {
            if (num(v, "livingId") == livingId && !v.containsKey("left") && (live == null || num(live, "actorId") != num(v, "userId"))) {
                list.add(num(v, "userId"));
            }
        }
        return list;
    }

    static double sent(State state, long uid, long livingId) {
        double sum = 0;
        for (Map<String, Object> g : state.table("gifts")) {
            if (num(g, "userId") == uid && num(g, "livingId") == livingId) {
                sum += dbl(g, "totalPrice");
            }
        }
        return sum;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> takes(Map<String, Object> red) {
        return (List<Map<String, Object>>) red.get("takes");
    }

    static int taken(Map<String, Object> red) {
        int sum = 0;
        for (Map<String, Object> t : takes(red)) {
            sum += (int) num(t, "price");
        }
        return sum;
    }

    /** The rooms whose place (stlon, stlat, sent when the live began) lies within 50 km of the caller's, nearest first. */
    static List<Map<String, Object>> near(Call call, List<Map<String, Object>> lives) {
        List<Map<String, Object>> list = new ArrayList<>();
        Double lon = coordinate(call.str("stlon")), lat = coordinate(call.str("stlat"));
        for (Map<String, Object> l : lives) {
            Double llon = coordinate(l.get("stlon")), llat = coordinate(l.get("stlat"));
            if (lon != null && lat != null && llon != null && llat != null && km(lon, lat, llon, llat) <= 50) {
                list.add(l);
            }
        }
        list.sort(java.util.Comparator.comparingDouble(l -> km(lon, lat, coordinate(l.get("stlon")), coordinate(l.get("stlat")))));
        return list;
    }

    static Double coordinate(Object v) {
        try {
            return v == null || v.toString().isEmpty() ? null : Double.valueOf(v.toString());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The great-circle distance in km between two places given in degrees. */
    static double km(double lon1, double lat1, double lon2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    /** One room in the square lists (hot, column, near, attention, recommended). */
    static Map<String, Object> squareItems(State state, List<Map<String, Object>> lives) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> l : lives) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("pullUrl", l.get("pullUrl"));
            m.put("livingid", l.get("id"));
            m.put("uuid", l.get("actorId"));
            m.put("replay", false);
            m.put("coverUrl", l.get("coverImage"));
            m.put("pay", l.get("pay"));
            m.put("pwdStatus", pwdStatus(l));
            State.Account actor = state.accounts.get(num(l, "actorId"));
            m.put("userName", actor == null ? null : name(actor));
            m.put("name", m.get("userName"));
            m.put("title", l.get("title"));
            m.put("viewsNum", viewers(state, num(l, "id")).size());
            m.put("actortype", actor == null ? "ORDINARY" : actor.profile.getOrDefault("actortype", "ORDINARY"));
            m.put("region", l.get("cityName") == null ? "" : l.get("cityName"));
            list.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return data;
    }

    /** The rooms that match the live hall's filter: the anchor's sex and actortype (profile), one of the room's tagIds
     * (typeid), the room's cityName (the name res/raw/city.json gives cityid); an empty or missing value matches all. */
    static List<Map<String, Object>> picked(Call call, List<Map<String, Object>> lives) {
        List<Map<String, Object>> list = new ArrayList<>();
        boolean anyCity = call.str("cityid") == null || call.str("cityid").isEmpty();
        String cityName = anyCity ? null : city(call.str("cityid"));
        for (Map<String, Object> l : lives) {
            State.Account actor = call.state.accounts.get(num(l, "actorId"));
            Map<String, Object> p = actor == null ? new LinkedHashMap<>() : actor.profile;
            if (matches(call.str("sex"), p.get("sex")) && matches(call.str("actortype"), p.getOrDefault("actortype", "ORDINARY"))
                    && (call.str("typeid") == null || call.str("typeid").isEmpty()
                    || java.util.Arrays.asList(String.valueOf(l.get("tagIds")).split(",")).contains(call.str("typeid")))
                    && (anyCity || String.valueOf(l.get("cityName")).equals(cityName))) {
                list.add(l);
            }
        }
        return list;
    }

    /** The name of a city in the app's res/raw/city.json (provinces, each with its "sub" cities), null if it has none. */
    private static String city(String id) {
        try {
            String json = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("src/main/res/raw/city.json")), "UTF-8");
            for (JsonElement p : new com.google.gson.JsonParser().parse(json).getAsJsonObject().getAsJsonArray("data")) {
                for (JsonElement c : p.getAsJsonObject().getAsJsonArray("sub")) {
                    if (id.equals(c.getAsJsonObject().get("id").getAsString())) return c.getAsJsonObject().get("name").getAsString();
                }
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return null;
    }

    private static boolean matches(String wanted, Object value) {
        return wanted == null || wanted.isEmpty() || wanted.equals(String.valueOf(value));
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> page(Call call, Map<String, Object> data) {
        data.put("list", pageOf(call, (List<Object>) data.get("list")));
        return data;
    }

    /** A page of a list; pageNo counts from 1 (0 is taken as 1). */
    static List<Object> pageOf(Call call, List<Object> all) {
        int pageNo = Math.max(1, call.num("pageNo", 1));
        int pageSize = Math.max(1, call.num("pageSize", 20));
        int from = Math.min(all.size(), (pageNo - 1) * pageSize);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    /** The rooms as LiveCutBean items (new hot list, followed list). */
    static List<Object> cut(Call call, List<Map<String, Object>> lives) throws StandInServer.Refusal {
        State.Account a = call.account();
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> l : lives) {
            State.Account actor = user(call.state, num(l, "actorId"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("livingId", l.get("id"));
            m.put("userId", actor.uid);
            m.put("userName", name(actor));
            m.put("userImageUrl", actor.profile.get("headImage"));
            m.put("imageUrl", l.get("coverImage"));
            m.put("title", l.get("title"));
            m.put("pullUrl", l.get("pullUrl"));
            m.put("viewsNum", viewers(call.state, num(l, "id")).size());
            m.put("pay", l.get("pay"));
            m.put("pwdStatus", "PWD".equals(pwdStatus(l)) ? 0 : 1);
            m.put("see", mayWatch(call.state, a.uid, l));
            list.add(m);
        }
        return pageOf(call, list);
    }

    static Object report(Call call, String kind, long target) throws StandInServer.Refusal {
        State.Account a = call.account();
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("reporterId", a.uid);
        r.put("kind", kind);
        r.put("target", target);
        r.put("reportContent", call.need("reportContent"));
        call.state.insert("reports", r);
        return null;
    }

    /** Adds (or with on false removes) a user's mark in a chat room: gags, blocks. */
    static Object mark(Call call, String table, boolean on) throws StandInServer.Refusal {
        call.account();
        String room = call.need("chatroomId");
        long uid = call.lng("userId", 0);
        call.state.table(table).removeIf(r -> String.valueOf(r.get("chatroomId")).equals(room) && num(r, "userId") == uid);
        if (on) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("chatroomId", room);
            r.put("userId", uid);
            call.state.insert(table, r);
        }
        return null;
    }
}
