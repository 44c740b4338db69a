// Part of the backend stand-in (see StandInServer): the endpoints of the app's mvp API family (square, search,
// short videos, micro dramas, comments, lucky pan, messages, personal pages, address book).
// Tables: "visions" (short videos: id, userId, viewName, viewUrl, imageUrl, playTimes, time, redPackage, cityId;
// the seed's "mvpVisions" go in first, MicvedioApi's publish adds more), "dramas" (micro dramas with their "parts", from the
// seed's "mvpDramas"), "visionLikes" / "dramaLikes" (userId, targetId, time, millis), "mvCollect" / "dramaCollect" (userId,
// targetId and the item's fields, which MimeApi lists as the collections), "visionComments" / "dramaComments" (id,
// targetId, userId, content, time, millis), "visionReplies" / "dramaReplies" (id, commentId, userId, content, time),
// "commentLikes" (kind, userId, targetId), "luckyDraws" (userId, awardid, awardInfo, day, time), "addressBooks"
// (userId, name, mobile), "impressions" (anchorId, userId, impressIds), "blacks" (blockerId, beBlockederId, as
// MimeApi lists them), "visionReports" / "dramaReports", "redPackets" (userId, viewId: who opened a video's red packet, MicvedioApi's "microviewReds").
// Read from other families: "follows" (userId follows actorId) and "lives" (status 1 while on air), both written by
// LiveApi; "boundStores" (a user's bound store, MimeApi). Lists nothing creates (tags, hot terms, cities,
// impressions, awards) come from the seed ("mvp...").
package backend;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

final class MvpApi {
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    static void install(StandInServer s) {
        // ---- square home
        s.on("square/square/getOrderHeat", call -> {
            // The square opens on the following tab when the user follows someone, else on the hot tab.
            State.Account a = call.account();
            List<Map<String, Object>> tabs = seedList(s, "mvpOrderHeat");
            return tabs.get(followed(call.state, a.uid).isEmpty() ? 1 : 0);
        });
        s.on("/upuac/version/isHead", call -> {
            call.account();
            JsonElement e = Seed.get(s, "mvpRedPacketBanner");
            // The app shows the banner only on errCode 1, with its picture in data.
            return e == null ? "" : new StandInServer.Raw(m("errCode", 1, "errMsg", "success", "data", e.getAsString()));
        });
        s.on("newsquare/square/hotSowing", call -> {
            State.Account a = call.account();
            Set<String> exclude = new HashSet<>();
            // Page 1 is the first page; from page 2 on excludeId holds the items already handed out.
            String ex = call.num("pageNo", 1) > 1 ? call.str("excludeId") : null;
            if (ex != null) {
                for (String id : ex.split(",")) {
                    if (!id.trim().isEmpty()) exclude.add(id.trim());
                }
            }
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> l : onAir(call.state)) {
                if (!exclude.contains("L" + l.get("id"))) items.add(liveItem(call.state, l));
            }
            for (Map<String, Object> v : visions(call.state)) {
                if (!exclude.contains("V" + v.get("id"))) items.add(visionItem(call.state, v));
            }
            List<Object> page = new ArrayList<>(items.subList(0, Math.min(10, items.size())));
            StringBuilder ids = new StringBuilder(ex == null ? "" : ex);
            for (Object o : page) {
                Map<?, ?> item = (Map<?, ?>) o;
                ids.append(ids.length() == 0 ? "" : ",").append(num(item, "type") == 0 ? "L" + item.get("livingId") : "V" + item.get("viewId"));
            }
            return m("hotsowing", page, "excludeId", ids.toString());
        });
        s.on("newsquare/square/careFor", call -> {
            State.Account a = call.account();
            Set<Long> followed = followed(call.state, a.uid);
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> l : onAir(call.state)) {
                if (followed.contains(num(l, "actorId"))) items.add(liveItem(call.state, l));
            }
            List<Map<String, Object>> vs = visions(call.state);
            for (int i = vs.size() - 1; i >= 0; i--) {
                if (followed.contains(num(vs.get(i), "userId"))) items.add(visionItem(call.state, vs.get(i)));
            }
            return page(call, items, "pageNo", "pageSize", 10);
        });
        s.on("newsquare/square/maybeKnowPeople", call -> {
            State.Account a = call.account();
            Set<Long> followed = followed(call.state, a.uid);
            List<Object> people = new ArrayList<>();
            for (State.Account u : call.state.accounts.values()) {
                if (u.uid != a.uid && !followed.contains(u.uid)) {
                    people.add(m("id", String.valueOf(u.uid), "name", name(call.state, u.uid), "image_url", head(call.state, u.uid)));
                }
            }
            return people;
        });
        s.on("/square/square/toSquare", call -> {
            State.Account a = call.account();
            List<Object> living = new ArrayList<>();
            for (Map<String, Object> l : onAir(call.state)) {
                living.add(m("id", l.get("id"), "uuid", l.get("actorId"), "pullUrl", l.get("pullUrl"), "coverUrl", l.get("coverImage"),
                        "userName", name(call.state, num(l, "actorId")), "viewsNum", l.get("clickNum"), "replay", false,
                        "actortype", "ACTOR", "pwdStatus", hasPwd(l) ? "PWD" : "NORMAL"));
            }
            List<Object> views = new ArrayList<>();
            for (Map<String, Object> v : visions(call.state)) {
                views.add(m("id", v.get("id"), "imageUrl", v.get("imageUrl"), "viewName", v.get("viewName"), "viewUrl", v.get("viewUrl"),
                        "time", v.get("time"), "playTimes", v.get("playTimes"), "redpackage", Boolean.TRUE.equals(v.get("redPackage"))));
            }
            List<Object> dramaList = new ArrayList<>();
            for (Map<String, Object> d : dramas(call.state)) {
                dramaList.add(m("dramaid", d.get("id"), "dramaName", d.get("dramaName"), "imageUrl", d.get("imageUrl"),
                        "playTimes", d.get("playTimes"), "represent", d.get("intro")));
            }
            JsonElement img = Seed.get(s, "mvpLuckyActivityImage");
            List<Object> activity = new ArrayList<>();
            if (img != null) activity.add(m("id", 1, "imageUrl", img.getAsString()));
            return m("AD", new ArrayList<>(), "activity", activity, "living", living, "microViewList", views,
                    "microDramaList", dramaList, "logoModelList", new ArrayList<>());
        });
        // Paid and password rooms: the rooms on air that ask for gold beans or for a password.
        s.on("/square/squareLiving/getPayLiving", call -> liveList(call, true));
        s.on("square/squareLiving/getPwdLiving", call -> liveList(call, false));
        s.on("square/squareLiving/getAdvanceList", call -> page(call, new ArrayList<>(call.state.table("liveAdvances")), "pageNo", "pageSize", 10));

        // ---- my page and other users' pages
        s.on("/upuic/MyPage/myPageInfo", call -> {
            State.Account a = call.account();
            return userPage(call.state, a, a);
        });
        s.on("/upuic/UserDetail/userInformation", call -> {
            State.Account me = call.account();
            long uid = call.lng("userId", 0);
            State.Account u = call.state.accounts.get(uid);
            if (u == null) throw new StandInServer.Refusal(1, "用户不存在");
            return userPage(call.state, u, me);
        });
        s.on("/upuic/UserDetail/userMicroView", call -> {
            long uid = call.lng("userId", 0);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> v : visions(call.state)) {
                if (num(v, "userId") == uid) {
                    list.add(m("microViewId", v.get("id"), "cover", v.get("imageUrl"), "playurl", v.get("viewUrl"), "time", v.get("time"),
                            "clickNum", count(call.state, "visionLikes", num(v, "id"))));
                }
            }
            return page(call, list, "pageNo", "pageSize", 10);
        });
        s.on("/upuic/UserDetail/userMicroDrama", call -> {
            State.Account a = call.account();
            long uid = call.lng("userId", 0);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> d : dramas(call.state)) {
                if (num(d, "authorId") == uid) {
                    long id = num(d, "id");
                    list.add(m("microDramaId", id, "microDramaName", d.get("dramaName"), "nickName", d.get("authorName"),
                            "cover", d.get("imageUrl"), "playurl", firstPart(d).get("playUrl"), "user", d.get("authorHeaderImage"), "actorType", 1,
                            "clickNum", count(call.state, "dramaLikes", id), "collect", has(call.state, "dramaCollect", a.uid, id) ? 1 : 0,
                            "commentNum", countWhere(call.state, "dramaComments", "targetId", id), "playTimes", d.get("playTimes"),
                            "click", has(call.state, "dramaLikes", a.uid, id) ? 1 : 0, "time", ""));
                }
            }
            return page(call, list, "pageNo", "pageSize", 10);
        });
        s.on("/upuic/impress/impressInfo", call -> seedList(s, "mvpImpressions"));
        s.on("/upuic/impress/updateImpress", call -> {
            State.Account a = call.account();
            long anchorId = call.lng("userId", 0);
            String ids = call.need("impressIds");
            call.state.table("impressions").removeIf(r -> num(r, "anchorId") == anchorId && num(r, "userId") == a.uid);
            call.state.insert("impressions", m("anchorId", anchorId, "userId", a.uid, "impressIds", ids));
            return null;
        });
        s.on("/upuic/black/addToBlack", call -> {
            State.Account a = call.account();
            long blockId = call.lng("beBlockederId", 0);
            if (find(call.state.table("blacks"), "blockerId", a.uid, "beBlockederId", blockId) == null) {
                call.state.insert("blacks", m("blockerId", a.uid, "beBlockederId", blockId, "userId", a.uid, "blockId", blockId));
            }
            return null;
        });

        // ---- my orders on the Mine tab (the mall is an H5 page; its orders are the rows of "shopOrders": userId,
        // orderId, status in the app's numbering (MineFragmentPresenter): 1 unpaid, 2/3 paid not shipped, 4/5 shipped,
        // 6 to confirm, 7/8 to evaluate, 9/10 cancelled; goodsImg, and expressName, expressNo once shipped)
        s.on("/upuac/shop/getOrdersNum", call -> {
            State.Account a = call.account();
            int[] n = new int[11];
            for (Map<String, Object> o : call.state.table("shopOrders")) {
                if (num(o, "userId") == a.uid && num(o, "status") > 0 && num(o, "status") < 11) n[(int) num(o, "status")]++;
            }
            return m("nonpay", n[1], "nonship", n[2] + n[3], "shipping", n[4] + n[5], "noneva", n[7] + n[8], "refund", n[9] + n[10]);
        });
        s.on("/upuac/shop/getOrdersList", call -> {
            // The Mine tab asks with status 1 for the orders under way (all but the cancelled); 0 lists them all.
            State.Account a = call.account();
            int status = call.num("status", 0);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> o : call.state.table("shopOrders")) {
                if (num(o, "userId") == a.uid && (status == 0 || num(o, "status") < 9)) list.add(o);
            }
            return list;
        });
        s.on("/upuac/shop/getOrderShip", call -> {
            // The order's own parcel: its express name and number, on its way until received (7/8); none before it ships.
            call.account();
            Map<String, Object> o = find(call.state.table("shopOrders"), "orderId", call.need("orderId"));
            if (o == null) throw new StandInServer.Refusal(1, "订单不存在");
            boolean shipped = o.get("expressNo") != null;
            return m("orderId", o.get("orderId"), "expressName", o.get("expressName"), "expressNo", o.get("expressNo"),
                    "expressList", shipped ? StandInServer.GSON.toJson(m("message", "ok", "state", num(o, "status") >= 7 ? "3" : "0",
                            "data", new ArrayList<>())) : "");
        });
        s.on("square/square/myAttentionActors1", call -> {
            // The anchors I follow who are on air now, newest room first.
            State.Account a = call.account();
            Set<Long> followed = followed(call.state, a.uid);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> l : onAir(call.state)) {
                long actor = num(l, "actorId");
                if (!followed.contains(actor)) continue;
                list.add(m("type", 0, "livingid", l.get("id"), "uuid", actor, "title", l.get("title"), "coverUrl", l.get("coverImage"),
                        "pullUrl", l.get("pullUrl"), "userName", name(call.state, actor), "userImageurl", head(call.state, actor),
                        "viewsNum", l.get("clickNum"), "pay", l.get("pay"), "pwdStatus", hasPwd(l) ? "PWD" : "NORMAL",
                        "actortype", "ACTOR", "region", l.get("cityName"), "follow", true));
            }
            // then the short videos they published, newest first
            List<Map<String, Object>> vs = visions(call.state);
            for (int i = vs.size() - 1; i >= 0; i--) {
                Map<String, Object> v = vs.get(i);
                if (!followed.contains(num(v, "userId"))) continue;
                list.add(m("type", 1, "viewId", v.get("id"), "viewName", v.get("viewName"), "viewUrl", v.get("viewUrl"), "imageUrl", v.get("imageUrl"),
                        "playTimes", v.get("playTimes"), "redpackage", Boolean.TRUE.equals(v.get("redPackage")), "time", v.get("time"),
                        "uuid", v.get("userId"), "userName", name(call.state, num(v, "userId")), "follow", true));
            }
            return page(call, list, "pageNo", "pageSize", 10);
        });
        s.on("/upuic/MyAttention/myAttentionActors", call -> {
            State.Account a = call.account();
            List<Object> list = new ArrayList<>();
            for (long uid : followed(call.state, call.lng("userId", a.uid))) {
                State.Account u = call.state.accounts.get(uid);
                String sign = u == null || u.profile.get("signature") == null ? "" : u.profile.get("signature").toString();
                list.add(m("userId", uid, "name", name(call.state, uid), "mName", name(call.state, uid), "headerImage", head(call.state, uid),
                        "image", head(call.state, uid), "signature", sign, "sex", u == null ? "" : u.profile.getOrDefault("sex", ""),
                        "level", u == null ? 1 : LiveApi.level(u), "fans", fans(call.state, uid), "attention", followed(call.state, uid).size()));
            }
            return page(call, list, "pageNo", "pageSize", 100);
        });

        // ---- address book
        s.on("/upuic/MyAddressBook/addAddressBook", call -> saveBook(call));
        s.on("/upuic/MyAddressBook/refreshAddressBook", call -> saveBook(call));
        s.on("/upuic/MyAddressBook/addressBookList", call -> {
            State.Account a = call.account();
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> r : call.state.table("addressBooks")) {
                if (num(r, "userId") != a.uid) continue;
                State.Account u = call.state.byMobile(String.valueOf(r.get("mobile")));
                if (u == null || u.uid == a.uid) continue;
                list.add(m("userId", u.uid, "name", r.get("name"), "nickName", name(call.state, u.uid), "headerImage", head(call.state, u.uid),
                        "level", 1, "sex", u.profile.get("sex") == null ? "MAN" : u.profile.get("sex"), "signature", u.profile.get("signature"),
                        "fans", fans(call.state, u.uid), "atten", followed(call.state, u.uid).size(),
                        "attenStatus", follows(call.state, a.uid, u.uid), "time", ""));
            }
            return page(call, list, "pageNo", "pageSize", 20);
        });

        // ---- search
        s.on("newsquare/square/searchHot", call -> {
            List<Object> list = new ArrayList<>();
            for (Object t : seedList(s, "mvpHotSearch")) list.add(m("searchText", t));
            return list;
        });
        s.on("newsquare/square/archActor", MvpApi::search);
        s.on("square/squareLiving/searchActor", call -> {
            State.Account a = call.account();
            String key = call.str("nameorid") == null ? "" : call.str("nameorid").trim();
            List<Object> list = new ArrayList<>();
            for (State.Account u : call.state.accounts.values()) {
                if (!key.isEmpty() && (String.valueOf(u.uid).equals(key) || name(call.state, u.uid).contains(key))) {
                    list.add(m("uuid", u.uid, "userName", name(call.state, u.uid), "userImageurl", head(call.state, u.uid),
                            "signature", u.profile.get("signature"), "fans", fans(call.state, u.uid), "follow", follows(call.state, a.uid, u.uid)));
                }
            }
            return page(call, list, "pageNo", "pageSize", 10);
        });
        s.on("square/square/getRegionList", call -> seedList(s, "mvpHotCities"));

        // ---- short video lists
        s.on("/square/square/getMicroViewList", call -> page(call, visionRows(call.state, null), "pageNo", "pageSize", 10));
        s.on("square/square/getAllMicroViewList", call -> page(call, visionRows(call.state, null), "pageNo", "pageSize", 10));
        s.on("square/square/getNearViewList", call -> page(call, visionRows(call.state, call.str("cityId")), "pageNo", "pageSize", 10));
        s.on("/square/square/getMicroViewList1", call -> {
            List<Object> result = new ArrayList<>();
            for (Object o : page(call, visionRows(call.state, null), "pageNo", "pageSize", 10)) {
                Map<String, Object> r = new LinkedHashMap<>((Map<String, Object>) o);
                r.put("total", visions(call.state).size());
                result.add(r);
            }
            List<Object> transmit = new ArrayList<>();
            transmit.add(m("min", 1, "max", 100, "idss", new ArrayList<>()));
            return m("result", result, "transmit", transmit);
        });
        s.on("square/square/getMicroViewAD", call -> new ArrayList<>());
        s.on("newsquare/square/viewCut", call -> m("viewCut", page(call, cutRows(call.state, null, 0), "pageNo", null, 10)));
        s.on("newsquare/square/careForViewCut", call -> {
            State.Account a = call.account();
            return page(call, cutRows(call.state, followed(call.state, a.uid), 0), "pageNo", "pageSize", 10);
        });

        // ---- one short video
        // clickStatus is true while the user may still like the item (the screens read it so).
        s.on("/microview/microView/getMicroViewinfo", call -> {
            State.Account a = call.account();
            Map<String, Object> v = vision(call.state, call.lng("microviewId", 0));
            long id = num(v, "id");
            long author = num(v, "userId");
            return m("viewid", id, "viewname", v.get("viewName"), "viewurl", v.get("viewUrl"), "userId", author,
                    "username", name(call.state, author), "headerImage", head(call.state, author),
                    "clicknum", count(call.state, "visionLikes", id), "clickStatus", !has(call.state, "visionLikes", a.uid, id),
                    "commentnum", countWhere(call.state, "visionComments", "targetId", id),
                    "isAttention", has(call.state, "mvCollect", a.uid, id), "authorAtten", follows(call.state, a.uid, author),
                    "redPackage", Boolean.TRUE.equals(v.get("redPackage")), "redPackageId", id,
                    "canClickRedPackage", find(call.state.table("redPackets"), "userId", a.uid, "viewId", id) == null,
                    "forwordNum", v.getOrDefault("forwardNum", 0), "forwardUrl", s.url() + "/share/microview/" + id, "type", 0, "vip", "", "authorType", "USER", "roomId", "",
                    "originalmicroViewId", v.getOrDefault("musicId", id), "originalmusicType", v.getOrDefault("musicType", MicvedioApi.OWN_SOUND));
        });
        s.on("/microview/microViewClick/clickMV", call -> like(call, "visionLikes", vision(call.state, call.lng("microviewId", 0))));
        s.on("/microview/microViewClick/cancleClickMV", call -> unmark(call, "visionLikes", call.lng("microviewId", 0)));
        s.on("fav/AttentionMv/addAttention", call -> {
            Map<String, Object> v = vision(call.state, call.lng("microviewId", 0));
            return mark(call, "mvCollect", num(v, "id"), "viewId", v.get("id"), "viewName", v.get("viewName"), "viewUrl", v.get("viewUrl"),
                    "cover", v.get("imageUrl"), "playTimes", v.get("playTimes"), "userName", name(call.state, num(v, "userId")),
                    "headerImage", head(call.state, num(v, "userId")), "hasRedpackage", Boolean.TRUE.equals(v.get("redPackage")));
        });
        s.on("fav/AttentionMv/delAttention", call -> unmark(call, "mvCollect", call.lng("microviewId", 0)));
        s.on("microview/microView/watchMV", call -> played(vision(call.state, call.lng("microviewId", 0))));
        s.on("microview/microView/microViewForward", call -> {
            Map<String, Object> v = vision(call.state, call.lng("microviewId", 0));
            v.put("forwardNum", num(v, "forwardNum") + 1);
            return null;
        });
        s.on("/microview/microView/microViewReport", call -> report(call, "visionReports", num(vision(call.state, call.lng("microviewId", 0)), "id")));
        s.on("microview/microView/mvDownload", call -> {
            Map<String, Object> v = vision(call.state, call.lng("microviewId", 0));
            v.put("downloadNum", num(v, "downloadNum") + 1);
            return v.get("viewUrl");
        });
        s.on("/microview/microView/microViewRed", call -> {
            // A red packet can be opened once per user: the beans taken (a share of what is left of the packet its
            // publisher paid for, MicvedioApi's "microviewReds"), 0 after or when all its shares are gone.
            State.Account a = call.account();
            Map<String, Object> v = vision(call.state, call.lng("microviewId", 0));
            if (!Boolean.TRUE.equals(v.get("redPackage"))) throw new StandInServer.Refusal(1, "没有红包");
            if (find(call.state.table("redPackets"), "userId", a.uid, "viewId", num(v, "id")) != null) return 0;
            long share = 1;
            Map<String, Object> red = find(call.state.table("microviewReds"), "id", v.get("redpackageId"));
            if (red != null) {
                long taken = countWhere(call.state, "redPackets", "viewId", num(v, "id"));
                if (taken >= num(red, "count")) return 0;
                share = num(red, "left") / (num(red, "count") - taken);
                red.put("left", num(red, "left") - share);
                a.profile.put("goldBean", LiveApi.dbl(a.profile, "goldBean") + share);
            }
            call.state.insert("redPackets", m("userId", a.uid, "viewId", num(v, "id")));
            return share;
        });
        s.on("microview/microView/microViewRedStatus", call -> {
            // as VideoPlayAdapter reads it: 2 the packet can be opened, 3 this user opened it, 1 all its shares are gone
            State.Account a = call.account();
            long id = call.lng("redpackageId", 0);
            if (find(call.state.table("redPackets"), "userId", a.uid, "viewId", id) != null) return 3;
            Map<String, Object> v = findVision(call.state, id);
            Map<String, Object> red = v == null ? null : find(call.state.table("microviewReds"), "id", v.get("redpackageId"));
            return red != null && countWhere(call.state, "redPackets", "viewId", id) >= num(red, "count") ? 1 : 2;
        });

        // ---- short video comments and replies
        s.on("/microview/microViewComment/commentByPage", call -> {
            State.Account a = call.account();
            long id = num(vision(call.state, call.lng("microViewId", 0)), "id");
            List<Object> comments = new ArrayList<>();
            List<Map<String, Object>> rows = call.state.table("visionComments");
            for (int i = rows.size() - 1; i >= 0; i--) {
                Map<String, Object> c = rows.get(i);
                if (num(c, "targetId") != id) continue;
                long cid = num(c, "id");
                comments.add(m("commentId", cid, "userId", c.get("userId"), "username", name(call.state, num(c, "userId")),
                        "headerImage", head(call.state, num(c, "userId")), "conten", c.get("content"), "createTime", String.valueOf(num(c, "millis")),
                        "clickNum", countKind(call.state, "vc", cid), "userClick", !hasKind(call.state, "vc", a.uid, cid),
                        "writeBackNum", countWhere(call.state, "visionReplies", "commentId", cid), "authorClick", false,
                        "delete", num(c, "userId") == a.uid));
            }
            return m("comment", page(call, comments, "pageNo", "pageSize", 10), "total", comments.size());
        });
        s.on("/microview/microViewComment/microViewComment", call -> comment(call, "visionComments", num(vision(call.state, call.lng("microViewId", 0)), "id")));
        s.on("/microview/microViewComment/microViewWriteBack", call -> reply(call, "visionComments", "visionReplies"));
        s.on("/microview/microViewComment/writeBackByPage", call -> replies(call, "visionReplies", "vr"));
        s.on("/microview/microViewClick/clickMVComment", call -> likeKind(call, "vc", "commentId"));
        s.on("microview/microViewClick/cancleClickMVComment", call -> unlikeKind(call, "vc", "commentId"));
        s.on("/microview/microViewClick/clickMVWriteBack", call -> likeKind(call, "vr", "writeBackId"));
        s.on("microview/microViewClick/cancleClickMVWriteBack", call -> unlikeKind(call, "vr", "writeBackId"));
        s.on("microview/microViewComment/commentDelete", call -> delete(call, "visionComments"));
        s.on("microview/microViewComment/writeBackDelete", call -> delete(call, "visionReplies"));

        // ---- micro dramas
        s.on("newsquare/square/moviesTag", call -> seedList(s, "mvpDramaTags"));
        s.on("newsquare/square/movies", call -> {
            State.Account a = call.account();
            long tag = call.lng("tagId", 0);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> d : dramas(call.state)) {
                if (tag == 0 || tag == 1 || num(d, "tagId") == tag) list.add(dramaRow(call.state, a, d));
            }
            return page(call, list, "pageNo", "pageSize", 10);
        });
        s.on("/square/square/getMicroDramaList", call -> m("list", page(call, weiJu(call, null), "pageNo", "pageSize", 10)));
        s.on("square/square/getAllMicroDramaList", call -> m("list", page(call, weiJu(call, null), "pageNo", "pageSize", 10)));
        s.on("square/square/getNearDramaList", call -> m("list", page(call, weiJu(call, call.str("cityId")), "pageNo", "pageSize", 10)));
        s.on("microdrama/microDrama/microDramaRecord", call -> played(drama(call.state, call.lng("microdramaId", 0))));
        s.on("microdrama/microDramaClick/clickMicroDrama", call -> like(call, "dramaLikes", drama(call.state, call.lng("microdramaId", 0))));
        s.on("microdrama/microDramaClick/cancelClickMicroDrama", call -> unmark(call, "dramaLikes", call.lng("microdramaId", 0)));
        s.on("fav/AttentionMicroDrama/addAttention", call -> {
            Map<String, Object> d = drama(call.state, call.lng("microdramaId", 0));
            return mark(call, "dramaCollect", num(d, "id"), "dramaId", d.get("id"), "dramaName", d.get("dramaName"),
                    "imageUrl", d.get("imageUrl"), "dramaUrl", firstPart(d).get("playUrl"), "playTimes", d.get("playTimes"));
        });
        s.on("fav/AttentionMicroDrama/delAttention", call -> unmark(call, "dramaCollect", call.lng("microdramaId", 0)));
        s.on("microdrama/microDrama/microDramaForward", call -> {
            Map<String, Object> d = drama(call.state, call.lng("microdramaId", 0));
            d.put("forwardNum", num(d, "forwardNum") + 1);
            return null;
        });
        s.on("microdrama/microDrama/microDramaReport", call -> report(call, "dramaReports", num(drama(call.state, call.lng("microdramaId", 0)), "id")));
        s.on("microdrama/microDrama/microDramaInfo", call -> {
            State.Account a = call.account();
            Map<String, Object> d = drama(call.state, call.lng("microdramaId", 0));
            long id = num(d, "id");
            int partNum = call.num("partNum", 1);
            Map<String, Object> part = firstPart(d);
            List<Object> parts = new ArrayList<>();
            for (Map<String, Object> p : parts(d)) {
                parts.add(m("microdramaId", id, "title", p.get("title"), "partNum", p.get("partNum"), "playUrl", p.get("playUrl"), "partId", p.get("partId"),
                        "forwardUrl", s.url() + "/share/microdrama/" + id + "/" + p.get("partNum")));
                if (num(p, "partNum") == partNum) part = p;
            }
            long author = num(d, "authorId");
            Map<String, Object> store = find(call.state.table("boundStores"), "userId", author);
            Map<String, Object> head = m("microdramaName", d.get("dramaName"), "microdramaUrl", part.get("playUrl"), "microdramaIntro", d.get("intro"),
                    "corver", d.get("imageUrl"), "authorId", author, "authorName", d.get("authorName"), "authorHeaderImage", d.get("authorHeaderImage"),
                    "clickNum", count(call.state, "dramaLikes", id), "clickStatus", !has(call.state, "dramaLikes", a.uid, id),
                    "commentNum", countWhere(call.state, "dramaComments", "targetId", id), "forwardNum", num(d, "forwardNum"),
                    "playTimes", d.get("playTimes"), "attenStatus", follows(call.state, a.uid, author), "attenNum", count(call.state, "dramaCollect", id),
                    "attenUserNum", fans(call.state, author), "vip", 0, "authorIsBiz", store != null, "authorType", "USER", "storeId", store == null ? 0 : num(store, "id"),
                    "continuous", parts.size() > 1, "part", parts, "totle", countWhere(call.state, "dramaComments", "targetId", id),
                    "forwardUrl", s.url() + "/share/microdrama/" + id, "createTime", String.valueOf(num(d, "created")));
            List<Object> heads = new ArrayList<>();
            heads.add(head);
            List<Object> body = new ArrayList<>();
            for (Map<String, Object> other : dramas(call.state)) {
                if (num(other, "id") != id) {
                    body.add(m("microdramaId", other.get("id"), "microdramaName", other.get("dramaName"), "cover", other.get("imageUrl"),
                            "intro", other.get("intro"), "playTimes", other.get("playTimes")));
                }
            }
            List<Object> foot = new ArrayList<>();
            for (Object c : dramaComments(call, id)) {
                foot.add(c);
                if (foot.size() == 3) break;
            }
            return m("head", heads, "body", body, "foot", foot, "save", has(call.state, "dramaCollect", a.uid, id));
        });
        s.on("microdrama/microDramaComment/commentByPage", call -> page(call, dramaComments(call, num(drama(call.state, call.lng("microdramaId", 0)), "id")), "pageNo", "pageSize", 10));
        s.on("microdrama/microDramaComment/addComment", call -> comment(call, "dramaComments", num(drama(call.state, call.lng("microdramaId", 0)), "id")));
        s.on("microdrama/microDramaComment/clickComment", call -> likeKind(call, "dc", "commentId"));
        s.on("microdrama/microDramaComment/cancelClickComment", call -> unlikeKind(call, "dc", "commentId"));
        s.on("microdrama/microDramaComment/commentDelete", call -> delete(call, "dramaComments"));
        s.on("microdrama/microDramaWriterBack/addWriterBack", call -> reply(call, "dramaComments", "dramaReplies"));
        s.on("microdrama/microDramaWriterBack/pageWriterBack", call -> replies(call, "dramaReplies", "dr"));
        s.on("microdrama/microDramaWriterBack/clickWriteBack", call -> likeKind(call, "dr", "writeBackId"));
        s.on("microdrama/microDramaWriterBack/cancelClickWriteBack", call -> unlikeKind(call, "dr", "writeBackId"));
        s.on("microdrama/microDramaWriterBack/writeBackDelete", call -> delete(call, "dramaReplies"));

        // ---- messages centre: likes and comments on my works
        s.on("newsquare/square/dope1", call -> {
            State.Account a = call.account();
            return m("v1", loves(call.state, a.uid).size(), "v2", commentsOnMine(call.state, a.uid).size());
        });
        s.on("newsquare/square/dope2", call -> page(call, loves(call.state, call.account().uid), "pageNo", "pageSize", 10));
        s.on("newsquare/square/dope3", call -> page(call, commentsOnMine(call.state, call.account().uid), "pageNo", "pageSize", 10));
        s.on("/upuic/notification/notification", call -> {
            State.Account a = call.account();
            List<Object> list = new ArrayList<>();
            List<Map<String, Object>> rows = call.state.table("visionComments");
            for (int i = rows.size() - 1; i >= 0; i--) {
                Map<String, Object> c = rows.get(i);
                Map<String, Object> v = findVision(call.state, num(c, "targetId"));
                if (v == null || num(v, "userId") != a.uid || num(c, "userId") == a.uid) continue;
                list.add(m("userId", c.get("userId"), "userName", name(call.state, num(c, "userId")), "headerImage", head(call.state, num(c, "userId")),
                        "authorName", name(call.state, a.uid), "content", c.get("content"), "commentTime", num(c, "millis"),
                        "microViewId", v.get("id"), "microViewName", v.get("viewName"), "corver", v.get("imageUrl"), "videoUrl", v.get("viewUrl")));
            }
            return page(call, list, "pageNo", "pageSize", 10);
        });

        // ---- lucky pan
        s.on("newsquare/lucky/awardInfo", call -> {
            State.Account a = call.account();
            List<Object> info = new ArrayList<>();
            for (Map<String, Object> w : MvpApi.<Map<String, Object>>seedList(s, "mvpLuckyAwards")) {
                info.add(m("awardname", w.get("awardname"), "level", w.get("level")));
            }
            return m("luckyInfo", info, "num", drawsLeft(s, call.state, a.uid));
        });
        s.on("newsquare/lucky/award", call -> {
            State.Account a = call.account();
            List<Object> mine = new ArrayList<>();
            List<Object> latest = new ArrayList<>();
            List<Map<String, Object>> rows = call.state.table("luckyDraws");
            for (int i = rows.size() - 1; i >= 0; i--) {
                Map<String, Object> d = rows.get(i);
                if ("再接再厉".equals(d.get("awardInfo"))) continue;
                Map<String, Object> item = m("awardid", d.get("awardid"), "userName", name(call.state, num(d, "userId")),
                        "awardInfo", d.get("awardInfo"), "time", d.get("time"));
                latest.add(item);
                if (num(d, "userId") == a.uid) mine.add(item);
            }
            return m("luckyList", latest, "myLucky", mine);
        });
        s.on("square/lucky/winning", call -> {
            State.Account a = call.account();
            if (drawsLeft(s, call.state, a.uid) <= 0) throw new StandInServer.Refusal(1, "今天的抽奖次数已用完");
            List<Map<String, Object>> awards = seedList(s, "mvpLuckyAwards");
            // The wheel stops on a slot picked at random; the gold beans of a prize go to the winner's balance.
            Map<String, Object> w = awards.get(new Random().nextInt(awards.size()));
            a.profile.put("goldBean", LiveApi.money(a, "goldBean") + num(w, "goldBean"));
            call.state.insert("luckyDraws", m("userId", a.uid, "awardid", num(w, "awardid"), "awardInfo", w.get("awardname"),
                    "day", today(), "time", now()));
            return m("awardid", num(w, "awardid"), "awardInfo", w.get("awardname"));
        });
    }

    // ---- search over every kind by type (microview, living, microdrama, actor, store)
    private static Object search(Call call) throws StandInServer.Refusal {
        State.Account a = call.account();
        String key = call.str("nameorid") == null ? "" : call.str("nameorid").trim();
        String type = call.str("type") == null ? "" : call.str("type");
        List<Object> list = new ArrayList<>();
        if (!key.isEmpty()) {
            if (type.equals("microview")) {
                for (Map<String, Object> v : visions(call.state)) {
                    if (String.valueOf(v.get("viewName")).contains(key)) {
                        list.add(m("type", 1, "viewId", v.get("id"), "viewName", v.get("viewName"), "videoUrl", v.get("viewUrl"),
                                "imageUrl", v.get("imageUrl"), "playTimes", v.get("playTimes"), "userId", v.get("userId"),
                                "userName", name(call.state, num(v, "userId")), "userImageUrl", head(call.state, num(v, "userId")),
                                "clickNum", count(call.state, "visionLikes", num(v, "id"))));
                    }
                }
            } else if (type.equals("living")) {
                for (Map<String, Object> l : onAir(call.state)) {
                    String actor = name(call.state, num(l, "actorId"));
                    if (actor.contains(key) || String.valueOf(l.get("title")).contains(key)) {
                        list.add(m("type", 0, "livingId", l.get("id"), "userId", l.get("actorId"), "userName", actor,
                                "userImageUrl", head(call.state, num(l, "actorId")), "title", l.get("title"), "imageUrl", l.get("coverImage"),
                                "pullUrl", l.get("pullUrl"), "viewsNum", l.get("clickNum"), "pay", l.get("pay"),
                                "pwdStatus", hasPwd(l) ? 0 : 1, "see", false));
                    }
                }
            } else if (type.equals("microdrama")) {
                for (Map<String, Object> d : dramas(call.state)) {
                    if (String.valueOf(d.get("dramaName")).contains(key)) {
                        Map<String, Object> row = dramaRow(call.state, a, d);
                        row.put("type", 2);
                        list.add(row);
                    }
                }
            } else if (type.equals("actor")) {
                for (State.Account u : call.state.accounts.values()) {
                    if (String.valueOf(u.uid).equals(key) || name(call.state, u.uid).contains(key)) {
                        list.add(m("type", 3, "userId", u.uid, "uuid", u.uid, "userDetailId", u.uid, "userName", name(call.state, u.uid),
                                "username", name(call.state, u.uid), "userImageUrl", head(call.state, u.uid), "userImageurl", head(call.state, u.uid),
                                "signature", u.profile.get("signature"), "fans", fans(call.state, u.uid), "follow", follows(call.state, a.uid, u.uid),
                                "actortype", 0));
                    }
                }
            } else if (type.equals("store")) {
                JsonElement stores = Seed.get(call.server, "stores");
                if (stores != null && stores.isJsonArray()) {
                    for (JsonElement e : stores.getAsJsonArray()) {
                        Map<String, Object> st = StandInServer.GSON.fromJson(e, new TypeToken<Map<String, Object>>() {}.getType());
                        Object n = st.containsKey("storeName") ? st.get("storeName") : st.get("name");
                        if (String.valueOf(n).contains(key)) {
                            list.add(m("type", 4, "storeId", whole(st.get("storeId")), "storeName", n, "storeUrl", st.get("storeUrl")));
                        }
                    }
                }
            }
        }
        return m("list", page(call, list, "pageNo", "pageSize", 10));
    }

    // ---- rows in the shapes the beans read
    private static Map<String, Object> liveItem(State st, Map<String, Object> l) {
        long actor = num(l, "actorId");
        return m("type", 0, "livingId", l.get("id"), "userId", actor, "userName", name(st, actor), "userImageUrl", head(st, actor),
                "title", l.get("title"), "imageUrl", l.get("coverImage"), "pullUrl", l.get("pullUrl"), "viewsNum", l.get("clickNum"),
                "pay", l.get("pay"), "pwdStatus", hasPwd(l) ? 0 : 1, "see", false);
    }

    private static Map<String, Object> visionItem(State st, Map<String, Object> v) {
        long author = num(v, "userId");
        return m("type", 1, "viewId", v.get("id"), "viewName", v.get("viewName"), "viewUrl", v.get("viewUrl"), "imageUrl", v.get("imageUrl"),
                "playTimes", v.get("playTimes"), "redpackage", Boolean.TRUE.equals(v.get("redPackage")), "userId", author, "userName", name(st, author),
                "userImageUrl", head(st, author));
    }

    private static List<Object> visionRows(State st, String cityId) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> v : visions(st)) {
            if (cityId != null && !cityId.isEmpty() && !cityId.equals("9999") && !cityId.equals(String.valueOf(v.get("cityId")))) continue;
            list.add(m("viewId", v.get("id"), "viewName", v.get("viewName"), "viewurl", v.get("viewUrl"), "cover", v.get("imageUrl"),
                    "time", v.get("time"), "playTimes", v.get("playTimes"), "forwardNum", num(v, "forwardNum"),
                    "redPackage", Boolean.TRUE.equals(v.get("redPackage")), "redPackageId", v.get("id")));
        }
        return list;
    }

    private static List<Object> cutRows(State st, Set<Long> authors, int from) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> v : visions(st)) {
            if (authors != null && !authors.contains(num(v, "userId"))) continue;
            list.add(m("viewId", v.get("id"), "viewName", v.get("viewName"), "viewUrl", v.get("viewUrl"), "imageUrl", v.get("imageUrl"),
                    "playTimes", v.get("playTimes"), "redpackage", Boolean.TRUE.equals(v.get("redPackage"))));
        }
        return list;
    }

    private static Map<String, Object> dramaRow(State st, State.Account a, Map<String, Object> d) {
        long id = num(d, "id");
        Map<String, Object> part = firstPart(d);
        return m("dramaid", id, "partId", part.get("partId"), "dramaName", d.get("dramaName"), "dramaUrl", part.get("playUrl"),
                "imageUrl", d.get("imageUrl"), "userimgurl", d.get("authorHeaderImage"), "username", d.get("authorName"), "uuid", d.get("authorId"),
                "creattime", num(d, "created"), "num", countWhere(st, "dramaComments", "targetId", id), "playTimes", d.get("playTimes"), "clickNum", count(st, "dramaLikes", id),
                "click", has(st, "dramaLikes", a.uid, id), "follow", has(st, "dramaCollect", a.uid, id), "represent", d.get("intro"));
    }

    private static List<Object> weiJu(Call call, String cityId) throws StandInServer.Refusal {
        State.Account a = call.account();
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> d : dramas(call.state)) {
            if (cityId != null && !cityId.isEmpty() && !cityId.equals("9999") && !cityId.equals(String.valueOf(d.get("cityId")))) continue;
            list.add(dramaRow(call.state, a, d));
        }
        return list;
    }

    private static List<Object> dramaComments(Call call, long dramaId) throws StandInServer.Refusal {
        State.Account a = call.account();
        List<Object> list = new ArrayList<>();
        List<Map<String, Object>> rows = call.state.table("dramaComments");
        for (int i = rows.size() - 1; i >= 0; i--) {
            Map<String, Object> c = rows.get(i);
            if (num(c, "targetId") != dramaId) continue;
            long cid = num(c, "id");
            list.add(m("commentId", cid, "userId", c.get("userId"), "username", name(call.state, num(c, "userId")),
                    "headerImage", head(call.state, num(c, "userId")), "content", c.get("content"), "createTime", String.valueOf(num(c, "millis")),
                    "clickNum", countKind(call.state, "dc", cid), "userClick", !hasKind(call.state, "dc", a.uid, cid),
                    "writerBackNum", countWhere(call.state, "dramaReplies", "commentId", cid), "authorClick", false,
                    "isDelete", num(c, "userId") == a.uid, "totle", 0));
        }
        return list;
    }

    /** userClick on comments and replies is true while the user may still like them (the adapters read it so). */
    private static Object replies(Call call, String table, String kind) throws StandInServer.Refusal {
        State.Account a = call.account();
        long commentId = call.lng("commentId", 0);
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> r : call.state.table(table)) {
            if (num(r, "commentId") != commentId) continue;
            long rid = num(r, "id");
            list.add(m("writeBackId", rid, "userId", r.get("userId"), "username", name(call.state, num(r, "userId")),
                    "headerImage", head(call.state, num(r, "userId")), "conten", r.get("content"), "createTime", String.valueOf(num(r, "millis")),
                    "clickNum", countKind(call.state, kind, rid), "userClick", !hasKind(call.state, kind, a.uid, rid),
                    "delete", num(r, "userId") == a.uid));
        }
        return page(call, list, "pageNo", "pageSize", 10);
    }

    private static Map<String, Object> userPage(State st, State.Account u, State.Account me) {
        long uid = u.uid;
        Map<String, Object> p = u.profile;
        int collect = 0;
        for (Map<String, Object> r : st.table("mvCollect")) if (num(r, "userId") == uid) collect++;
        for (Map<String, Object> r : st.table("dramaCollect")) if (num(r, "userId") == uid) collect++;
        int publish = 0;
        for (Map<String, Object> v : visions(st)) if (num(v, "userId") == uid) publish++;
        List<Object> tags = new ArrayList<>();
        for (Map<String, Object> r : st.table("impressions")) {
            if (num(r, "anchorId") != uid) continue;
            for (String id : String.valueOf(r.get("impressIds")).split(",")) {
                for (Map<String, Object> imp : impressions(st)) {
                    if (String.valueOf(whole(imp.get("impressId"))).equals(id.trim()) && !tags.contains(imp.get("name"))) tags.add(imp.get("name"));
                }
            }
        }
        for (Map<String, Object> r : st.table("storeAttention")) if (num(r, "userId") == uid) collect++;
        for (Map<String, Object> l : st.table("lives")) if (num(l, "actorId") == uid && !Boolean.TRUE.equals(l.get("deleted"))) publish++;
        int invited = 0;
        for (State.Account other : st.accounts.values()) invited += Long.valueOf(uid).equals(other.profile.get("invitedBy")) ? 1 : 0;
        boolean guild = false;
        for (Map<String, Object> g : st.table("guildMembers")) guild |= num(g, "userId") == uid;
        return m("userid", uid, "username", name(st, uid), "headerImage", head(st, uid), "backGroundImage", p.get("backgroundImage"),
                "backgroundImage", p.get("backgroundImage"), "attention", followed(st, uid).size(), "fans", fans(st, uid),
                "collect", collect, "publish", publish, "gold", LiveApi.money(u, "gold"), "goldbean", LiveApi.money(u, "goldBean"),
                "roomId", String.valueOf(LiveApi.roomId(u)), "level", LiveApi.level(u),
                "empiric", p.getOrDefault("empiric", 0), "vip", LiveApi.vip(u), "invitationCount", invited, "guild", guild,
                "actorAndStoreAuthStatus", p.getOrDefault("authStatus", 0),
                "sex", p.getOrDefault("sex", ""), "userType", p.containsKey("userType") ? p.get("userType") : "USER",
                "province", p.getOrDefault("province", ""), "city", p.getOrDefault("city", ""), "district", p.getOrDefault("district", ""),
                "constellation", p.get("constellation"), "job", p.get("job"), "signature", p.get("signature"), "tags", tags,
                "isAtten", follows(st, me.uid, uid));
    }

    private static Object liveList(Call call, boolean paid) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> l : onAir(call.state)) {
            if (paid ? num(l, "pay") > 0 : hasPwd(l)) {
                long actor = num(l, "actorId");
                list.add(m("livingid", l.get("id"), "uuid", actor, "pullUrl", l.get("pullUrl"), "coverUrl", l.get("coverImage"),
                        "title", l.get("title"), "userName", name(call.state, actor), "name", name(call.state, actor),
                        "viewsNum", l.get("clickNum"), "actortype", "ACTOR", "pay", l.get("pay"), "replay", false,
                        "pwdStatus", hasPwd(l) ? "PWD" : "NORMAL", "region", l.get("cityName")));
            }
        }
        return m("list", page(call, list, "pageNo", "pageSize", 10));
    }

    private static Object saveBook(Call call) throws StandInServer.Refusal {
        State.Account a = call.account();
        List<Map<String, Object>> entries = StandInServer.GSON.fromJson(call.need("addressBook"),
                new TypeToken<List<Map<String, Object>>>() {}.getType());
        call.state.table("addressBooks").removeIf(r -> num(r, "userId") == a.uid);
        for (Map<String, Object> e : entries) {
            call.state.insert("addressBooks", m("userId", a.uid, "name", e.get("name"), "mobile", e.get("mobile")));
        }
        return String.valueOf(entries.size());
    }

    private static List<Object> loves(State st, long uid) {
        List<Object> list = new ArrayList<>();
        List<Map<String, Object>> rows = st.table("visionLikes");
        for (int i = rows.size() - 1; i >= 0; i--) {
            Map<String, Object> r = rows.get(i);
            Map<String, Object> v = findVision(st, num(r, "targetId"));
            if (v == null || num(v, "userId") != uid || num(r, "userId") == uid) continue;
            list.add(m("id", r.get("id"), "clickType", 0, "clickerId", r.get("userId"), "videoId", v.get("id"), "clickName", v.get("viewName"),
                    "clickTime", String.valueOf(num(r, "millis")), "videoUrl", v.get("viewUrl"), "clickerName", name(st, num(r, "userId")),
                    "clickerImageUrl", head(st, num(r, "userId")), "videoImageUrl", v.get("imageUrl"), "hasRead", 0));
        }
        return list;
    }

    private static List<Object> commentsOnMine(State st, long uid) {
        List<Object> list = new ArrayList<>();
        List<Map<String, Object>> rows = st.table("visionComments");
        for (int i = rows.size() - 1; i >= 0; i--) {
            Map<String, Object> c = rows.get(i);
            Map<String, Object> v = findVision(st, num(c, "targetId"));
            if (v == null || num(v, "userId") != uid || num(c, "userId") == uid) continue;
            list.add(m("type", 0, "userName", name(st, num(c, "userId")), "userImage", head(st, num(c, "userId")), "viewImage", v.get("imageUrl"),
                    "comment", c.get("content"), "writeBack", "", "commentTime", String.valueOf(num(c, "millis")),
                    "microviewId", v.get("id"), "videoUrl", v.get("viewUrl")));
        }
        return list;
    }

    private static int drawsLeft(StandInServer s, State st, long uid) {
        JsonElement per = Seed.get(s, "mvpLuckyDrawsPerDay");
        int left = per == null ? 0 : per.getAsInt();
        for (Map<String, Object> d : st.table("luckyDraws")) {
            if (num(d, "userId") == uid && today().equals(d.get("day"))) left--;
        }
        return Math.max(left, 0);
    }

    // ---- actions
    private static Object like(Call call, String table, Map<String, Object> target) throws StandInServer.Refusal {
        State.Account a = call.account();
        long id = num(target, "id");
        if (!has(call.state, table, a.uid, id)) {
            call.state.insert(table, m("userId", a.uid, "targetId", id, "time", now(), "millis", System.currentTimeMillis()));
        }
        return null;
    }

    private static Object mark(Call call, String table, long id, Object... fields) throws StandInServer.Refusal {
        State.Account a = call.account();
        if (!has(call.state, table, a.uid, id)) {
            Map<String, Object> row = m("userId", a.uid, "targetId", id, "time", now());
            row.putAll(m(fields));
            call.state.insert(table, row);
        }
        return null;
    }

    private static Object unmark(Call call, String table, long id) throws StandInServer.Refusal {
        State.Account a = call.account();
        call.state.table(table).removeIf(r -> num(r, "userId") == a.uid && num(r, "targetId") == id);
        return null;
    }

    private static Object likeKind(Call call, String kind, String param) throws StandInServer.Refusal {
        State.Account a = call.account();
        long id = call.lng(param, 0);
        if (hasKind(call.state, kind, a.uid, id)) {
            return StandInServer.ok("您已经点过赞", null);
        }
        call.state.insert("commentLikes", m("kind", kind, "userId", a.uid, "targetId", id));
        return null;
    }

    private static Object unlikeKind(Call call, String kind, String param) throws StandInServer.Refusal {
        State.Account a = call.account();
        long id = call.lng(param, 0);
        call.state.table("commentLikes").removeIf(r -> kind.equals(r.get("kind")) && num(r, "userId") == a.uid && num(r, "targetId") == id);
        return null;
    }

    private static Object comment(Call call, String table, long targetId) throws StandInServer.Refusal {
        State.Account a = call.account();
        String content = call.need("content");
        call.state.insert(table, m("targetId", targetId, "userId", a.uid, "content", content, "time", now(), "millis", System.currentTimeMillis()));
        return null;
    }

    private static Object reply(Call call, String comments, String replies) throws StandInServer.Refusal {
        State.Account a = call.account();
        long commentId = call.lng("commentId", 0);
        if (find(call.state.table(comments), "id", commentId) == null) throw new StandInServer.Refusal(1, "评论不存在");
        call.state.insert(replies, m("commentId", commentId, "userId", a.uid, "content", call.need("content"), "time", now(),
                "millis", System.currentTimeMillis()));
        return null;
    }

    private static Object delete(Call call, String table) throws StandInServer.Refusal {
        State.Account a = call.account();
        long id = call.lng("commentId", 0);
        Map<String, Object> row = find(call.state.table(table), "id", id);
        if (row == null) throw new StandInServer.Refusal(1, "评论不存在");
        // a video's author may also delete the comments on it (the player's danmaku)
        boolean author = table.equals("visionComments") && num(vision(call.state, num(row, "targetId")), "userId") == a.uid;
        if (num(row, "userId") != a.uid && !author) throw new StandInServer.Refusal(1, "只能删除自己的评论");
        call.state.table(table).remove(row);
        return null;
    }

    private static Object report(Call call, String table, long targetId) throws StandInServer.Refusal {
        State.Account a = call.account();
        call.state.insert(table, m("userId", a.uid, "targetId", targetId, "content", call.str("content"), "time", now()));
        return null;
    }

    private static Object played(Map<String, Object> row) {
        row.put("playTimes", num(row, "playTimes") + 1);
        return null;
    }

    // ---- state
    private static void seed(State st) {
        if (!st.table("mvpSeeded").isEmpty()) return;
        st.table("mvpSeeded").add(m("at", now()));
        StandInServer s = StandInServer.start();
        for (Map<String, Object> v : MvpApi.<Map<String, Object>>seedList(s, "mvpVisions")) st.insert("visions", v);
        for (Map<String, Object> d : MvpApi.<Map<String, Object>>seedList(s, "mvpDramas")) {
            d.put("created", System.currentTimeMillis());
            st.insert("dramas", d);
        }
    }

    static List<Map<String, Object>> visions(State st) {
        return shown(st, "visions");
    }

    static List<Map<String, Object>> dramas(State st) {
        return shown(st, "dramas");
    }

    /** The rows listed: not deleted nor made private (MimeApi's publish management marks them). */
    private static List<Map<String, Object>> shown(State st, String table) {
        seed(st);
        List<Map<String, Object>> shown = new ArrayList<>();
        for (Map<String, Object> r : st.table(table)) if (!Boolean.TRUE.equals(r.get("deleted")) && num(r, "isDisplay") != 1) shown.add(r);
        return shown;
    }

    /** A row by id, made private or not (its owner still opens it), unless deleted. */
    private static Map<String, Object> byId(State st, String table, long id) {
        seed(st);
        Map<String, Object> r = find(st.table(table), "id", id);
        return r == null || Boolean.TRUE.equals(r.get("deleted")) ? null : r;
    }

    private static List<Map<String, Object>> impressions(State st) {
        return seedList(StandInServer.start(), "mvpImpressions");
    }

    private static Map<String, Object> findVision(State st, long id) {
        return byId(st, "visions", id);
    }

    private static Map<String, Object> vision(State st, long id) throws StandInServer.Refusal {
        Map<String, Object> v = findVision(st, id);
        if (v == null) throw new StandInServer.Refusal(1, "视频不存在");
        return v;
    }

    private static Map<String, Object> drama(State st, long id) throws StandInServer.Refusal {
        Map<String, Object> d = byId(st, "dramas", id);
        if (d == null) throw new StandInServer.Refusal(1, "影视不存在");
        return d;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> parts(Map<String, Object> d) {
        Object p = d.get("parts");
        return p instanceof List ? (List<Map<String, Object>>) p : new ArrayList<>();
    }

    private static Map<String, Object> firstPart(Map<String, Object> d) {
        List<Map<String, Object>> p = parts(d);
        return p.isEmpty() ? new LinkedHashMap<>() : p.get(0);
    }

    private static List<Map<String, Object>> onAir(State st) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> l : st.table("lives")) {
            if (num(l, "status") == 1) list.add(0, l);
        }
        return list;
    }

    private static boolean hasPwd(Map<String, Object> live) {
        return live.get("pwd") != null && !live.get("pwd").toString().isEmpty();
    }

    static Set<Long> followed(State st, long uid) {
        Set<Long> set = new java.util.LinkedHashSet<>();
        for (Map<String, Object> f : st.table("follows")) {
            if (num(f, "userId") == uid) set.add(num(f, "actorId"));
        }
        return set;
    }

    static boolean follows(State st, long uid, long actor) {
        return followed(st, uid).contains(actor);
    }

    private static int fans(State st, long uid) {
        return countWhere(st, "follows", "actorId", uid);
    }

    private static boolean has(State st, String table, long uid, long targetId) {
        return find(st.table(table), "userId", uid, "targetId", targetId) != null;
    }

    private static int count(State st, String table, long targetId) {
        return countWhere(st, table, "targetId", targetId);
    }

    private static int countWhere(State st, String table, String key, long value) {
        int n = 0;
        for (Map<String, Object> r : st.table(table)) if (num(r, key) == value) n++;
        return n;
    }

    private static boolean hasKind(State st, String kind, long uid, long id) {
        for (Map<String, Object> r : st.table("commentLikes")) {
            if (kind.equals(r.get("kind")) && num(r, "userId") == uid && num(r, "targetId") == id) return true;
        }
        return false;
    }

    private static int countKind(State st, String kind, long id) {
        int n = 0;
        for (Map<String, Object> r : st.table("commentLikes")) if (kind.equals(r.get("kind")) && num(r, "targetId") == id) n++;
        return n;
    }

    private static String name(State st, long uid) {
        State.Account a = st.accounts.get(uid);
        if (a != null) return a.profile.get("nickName") == null ? String.valueOf(uid) : a.profile.get("nickName").toString();
        for (Map<String, Object> d : dramas(st)) if (num(d, "authorId") == uid) return String.valueOf(d.get("authorName"));
        for (Map<String, Object> v : visions(st)) if (num(v, "userId") == uid && v.get("userName") != null) return String.valueOf(v.get("userName"));
        return String.valueOf(uid);
    }

    private static String head(State st, long uid) {
        State.Account a = st.accounts.get(uid);
        if (a != null) return a.profile.get("headImage") == null ? "" : a.profile.get("headImage").toString();
        for (Map<String, Object> d : dramas(st)) if (num(d, "authorId") == uid) return String.valueOf(d.get("authorHeaderImage"));
        for (Map<String, Object> v : visions(st)) if (num(v, "userId") == uid && v.get("headerImage") != null) return String.valueOf(v.get("headerImage"));
        return "";
    }

    // ---- small helpers
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static long num(Map<?, ?> r, String key) {
        Object v = r.get(key);
        if (v instanceof Number) return ((Number) v).longValue();
        try {
            return v == null ? 0 : (long) Double.parseDouble(v.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double dbl(Object v) {
        return v instanceof Number ? ((Number) v).doubleValue() : v == null ? 0 : Double.parseDouble(v.toString());
    }

    /** Gson reads seed numbers as doubles; whole ones go back out as longs so the app's int fields take them. */
    private static Object whole(Object v) {
        if (v instanceof Double && ((Double) v) == Math.rint((Double) v)) return ((Double) v).longValue();
        if (v instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) out.put(String.valueOf(e.getKey()), whole(e.getValue()));
            return out;
        }
        if (v instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<?>) v) out.add(whole(o));
            return out;
        }
        return v;
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> seedList(StandInServer s, String name) {
        JsonElement e = Seed.get(s, name);
        if (e == null) return new ArrayList<>();
        return (List<T>) whole(StandInServer.GSON.fromJson(e, List.class));
    }

    private static Map<String, Object> find(List<Map<String, Object>> rows, Object... kv) {
        for (Map<String, Object> r : rows) {
            boolean ok = true;
            for (int i = 0; i < kv.length; i += 2) {
                if (!String.valueOf(r.get((String) kv[i])).equals(String.valueOf(kv[i + 1]))) ok = false;
            }
            if (ok) return r;
        }
        return null;
    }

    /** One page of a list: pageNo from 1, pageSize from the call or the default. */
    private static List<Object> page(Call call, List<?> all, String noKey, String sizeKey, int size) {
        int no = Math.max(1, call.num(noKey, 1));
        int per = sizeKey == null ? size : Math.max(1, call.num(sizeKey, size));
        List<Object> out = new ArrayList<>();
        for (int i = (no - 1) * per; i < Math.min(all.size(), no * per); i++) out.add(all.get(i));
        return out;
    }

    private static String now() {
        return new SimpleDateFormat(TIME).format(new Date());
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
