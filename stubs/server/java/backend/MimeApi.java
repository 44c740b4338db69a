// Part of the backend stand-in (see StandInServer): the endpoints of the app's mime API family (the Me tab).
// The profile lives in the account's profile map under the keys the other families read too (nickName, headImage,
// livingRoomId, gold, goldBean, level), plus signature, sex, job, company, home, constellation, backgroundImage,
// tagIds, the push switches and authStatus. Records: "addresses" (userId, receiver, receiverMobile, province, city,
// district, address, isDefault), "payOrders" (the recharge orders, never paid here), "pushOff" (userId, actorId: live
// reminders switched off), "actorAuths", "boundStores", "shopRegistrations", "businessActors", "contracts", and
// "microViews" (my published short videos, added by MicvedioApi). Read from the other families: "follows", "lives",
// "gifts", "images" (LiveApi), "blacks" (blockerId, beBlockederId), "dramas", "mvCollect", "dramaCollect",
// "liveAdvances" (MvpApi), "storeAttention" (StoreApi); the region names come from the app's res/raw/aears file.
// Level steps, anchor tags and store categories come from the seed.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class MimeApi {
    static void install(StandInServer s) {
        // ---- profile
        s.on("/upuic/Show/userInfo", call -> {
            State.Account me = call.account();
            State.Account a = LiveApi.user(call.state, call.lng("userId", me.uid));
            return userInfo(s, call.state, a);
        });
        s.on("/upuic/Modify/modifyName", call -> set(call, "nickName", call.need("name")));
        s.on("/upuic/Modify/modifySignature", call -> set(call, "signature", call.need("signature")));
        s.on("/upuic/Modify/modifyJob", call -> set(call, "job", call.need("job")));
        s.on("/upuic/Modify/modifyCompany", call -> set(call, "company", call.need("company")));
        s.on("/upuic/Modify/modifyConstellation", call -> set(call, "constellation", call.need("constellation")));
        s.on("/upuic/Modify/modifySex", call -> {
            int sex = call.num("sex", 0);
            if (sex != 1 && sex != 2) {
                throw new StandInServer.Refusal(1, "性别不正确");
            }
            return set(call, "sex", sex == 1 ? "MAN" : "WOMAN");
        });
        s.on("/upuic/Modify/modifyHome", call -> {
            String region = region(call.lng("province", 0), call.lng("city", 0), call.lng("district", 0));
            return set(call, "home", call.str("address") == null ? region : call.str("address"));
        });
        s.on("/upuic/Modify/modifyHeadImage", call -> set(call, "headImage", uploaded(call, "headImageId")));
        s.on("/upuic/Modify/modifyBackImage", call -> set(call, "backgroundImage", uploaded(call, "backgroundImageId")));
        s.on("/upuic/Tag/tagsInfo", call -> {
            call.account();
            return Seed.get(s, "liveTags");
        });
        s.on("/upuic/Tag/updateTags", call -> {
            String ids = call.need("tagIds");
            for (String id : ids.split(",")) {
                if (tag(s, id.trim()) == null) {
                    throw new StandInServer.Refusal(1, "标签不存在");
                }
            }
            return set(call, "tagIds", ids);
        });
        s.on("/upuic/UserDetail/modifyLivingRoomId", call -> {
            State.Account a = call.account();
            String roomId = call.need("livingRoomId");
            if ("YES".equals(a.profile.get("roomIdChanged"))) {
                throw new StandInServer.Refusal(1, "直播间号只能修改一次");
            }
            for (State.Account other : call.state.accounts.values()) {
                if (other != a && roomId.equals(String.valueOf(LiveApi.roomId(other)))) {
                    throw new StandInServer.Refusal(1, "该直播间号已被使用");
                }
            }
            a.profile.put("livingRoomId", roomId);
            a.profile.put("roomIdChanged", "YES");
            return null;
        });

        // ---- push switches: system and official flip on each call, live reminders are kept per followed anchor
        s.on("/upuic/push/updateSystemPush", call -> flip(call, "sysPush"));
        s.on("/upuic/push/updateOfficialPush", call -> flip(call, "offPush"));
        s.on("/upuic/push/updateLivingPush", call -> flip(call, "livPush"));
        s.on("/upuic/push/queryLivingPushList", call -> {
            State.Account a = call.account();
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> f : call.state.table("follows")) {
                if (LiveApi.num(f, "userId") == a.uid) {
                    State.Account actor = LiveApi.user(call.state, LiveApi.num(f, "actorId"));
                    Map<String, Object> row = person(call.state, actor);
                    row.put("status", pushOff(call.state, a.uid, actor.uid) == null ? 0 : 1);
                    list.add(row);
                }
            }
            return list;
        });
        s.on("/upuic/push/updateSinggleLivingPush", call -> {
            State.Account a = call.account();
            long actorId = call.lng("beAttenId", 0);
            Map<String, Object> off = pushOff(call.state, a.uid, actorId);
            if (off != null) {
                call.state.table("pushOff").remove(off);
            } else {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("userId", a.uid);
                row.put("actorId", actorId);
                call.state.insert("pushOff", row);
            }
            return null;
        });

        // ---- receiving addresses
        s.on("/upuic/RecAddress/getRecAddress", call -> addresses(call.state, call.account().uid));
        s.on("/upuic/RecAddress/addRecAddress", call -> {
            State.Account a = call.account();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", a.uid);
            fillAddress(call, row);
            row = call.state.insert("addresses", row);
            if (call.num("default", 1) == 0 || addresses(call.state, a.uid).size() == 1) {
                makeDefault(call.state, a.uid, LiveApi.num(row, "id"));
            }
            return null;
        });
        s.on("/upuic/RecAddress/updateRecAddress", call -> {
            State.Account a = call.account();
            Map<String, Object> row = address(call.state, a.uid, call.lng("id", 0));
            fillAddress(call, row);
            if (call.num("default", 1) == 0) {
                makeDefault(call.state, a.uid, LiveApi.num(row, "id"));
            }
            return true;
        });
        s.on("/upuic/RecAddress/setDefault", call -> {
            State.Account a = call.account();
            makeDefault(call.state, a.uid, LiveApi.num(address(call.state, a.uid, call.lng("receiverAddressId", 0)), "id"));
            return true;
        });
        s.on("/upuic/RecAddress/delRecAddress", call -> {
            State.Account a = call.account();
            call.state.table("addresses").remove(address(call.state, a.uid, call.lng("receiverAddressId", 0)));
            return true;
        });

        // ---- recharge: the server makes the order; the pay services answer unpaid, so the order check refuses
        s.on("/pc/aliPay/aliPay", call -> {
            Map<String, Object> order = order(call, "ali", Math.round(Double.parseDouble(call.need("money")) * 100));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("orderNum", String.valueOf(order.get("orderNum")));
            // Alipay's app order string is signed and carries sign and sign_type fields; this one
            // has neither and a zero app_id, so the Alipay SDK cannot complete a payment from it
            // and the order stays unpaid.
            data.put("info", "app_id=0&method=alipay.trade.app.pay&charset=utf-8&biz_content=%7B%22out_trade_no%22%3A%22"
                    + order.get("orderNum") + "%22%2C%22total_amount%22%3A%22" + call.need("money") + "%22%7D");
            return data;
        });
        s.on("/pc/wxPay/wxPay", call -> {
            Map<String, Object> order = order(call, "wx", call.lng("money", 0));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("appid", "wx0000000000000000");
            data.put("partnerid", "0000000000");
            data.put("prepayid", "prepay-" + order.get("orderNum"));
            data.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            data.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // WeChat Pay's sign is a signature computed over the other pay fields with the
            // merchant key; here it is a random string beside a zero appid and partnerid, so the
            // WeChat SDK's pay request built from these values cannot succeed.
            data.put("sign", UUID.randomUUID().toString().replace("-", "").toUpperCase());
            data.put("orderNum", String.valueOf(order.get("orderNum")));
            return data;
        });
        s.on("/pc/aliPay/alipayCheckOrder", MimeApi::checkOrder);
        s.on("/pc/wxPay/wxCheckOrder", MimeApi::checkOrder);

        // ---- gold coin and gold bean records (gifts sent cost beans, gifts received bring coins; paid recharges)
        s.on("/upuic/consume/goldConsume", call -> records(call, true));
        s.on("/upuic/consume/goldBeanConsume", call -> records(call, false));

        // ---- income: what the gifts of my lives brought in
        s.on("/upuac/userMoney/userMoney", call -> {
            State.Account a = call.account();
            double all = 0, yesterday = 0;
            int flows = 0;
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, -1);
            for (Map<String, Object> g : call.state.table("gifts")) {
                if (LiveApi.num(g, "actorId") == a.uid) {
                    all += LiveApi.dbl(g, "totalPrice");
                    flows++;
                    if (sameDay(g, day)) {
                        yesterday += LiveApi.dbl(g, "totalPrice");
                    }
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("allmaney", all);
            data.put("livingflow", flows);
            data.put("extractmoney", LiveApi.money(a, "gold"));
            data.put("allflow", flows);
            data.put("yesterdaymoney", yesterday);
            data.put("viewflow", 0);
            return data;
        });
        s.on("/upuac/userMoney/userMoneyFlowList", call -> {
            State.Account a = call.account();
            int status = call.num("status", 0);
            List<Object> list = new ArrayList<>();
            if (status == 0 || status == 2) {
                for (Map<String, Object> g : call.state.table("gifts")) {
                    if (LiveApi.num(g, "actorId") == a.uid) {
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("type", 1);
                        row.put("moneyfrom", 2);
                        row.put("moneyvalue", String.valueOf(LiveApi.dbl(g, "totalPrice")));
                        row.put("paytime", created(g));
                        row.put("goodsname", "直播礼物");
                        list.add(0, row);
                    }
                }
            }
            return LiveApi.pageOf(call, list);
        });

        // ---- fans and follows
        s.on("/upuic/MyFans/myFans", call -> {
            State.Account me = call.account();
            long uid = call.lng("userId", me.uid);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> f : call.state.table("follows")) {
                if (LiveApi.num(f, "actorId") == uid) {
                    State.Account fan = LiveApi.user(call.state, LiveApi.num(f, "userId"));
                    Map<String, Object> row = person(call.state, fan);
                    row.put("status", LiveApi.follows(call.state, uid, fan.uid));
                    list.add(0, row);
                }
            }
            return LiveApi.pageOf(call, list);
        });
        // my follows (/upuic/MyAttention/myAttentionActors) are MvpApi's, one route for both families' beans

        // ---- blacklist
        s.on("/upuic/black/blackByPage", call -> {
            State.Account a = call.account();
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> b : call.state.table("blacks")) {
                if (LiveApi.num(b, "blockerId") == a.uid) {
                    State.Account other = LiveApi.user(call.state, LiveApi.num(b, "beBlockederId"));
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("userId", other.uid);
                    row.put("userName", LiveApi.name(other));
                    row.put("headerImage", other.profile.get("headImage"));
                    list.add(row);
                }
            }
            return LiveApi.pageOf(call, list);
        });
        s.on("/upuic/black/removeToBlack", call -> {
            State.Account a = call.account();
            long other = call.lng("beBlockederId", 0);
            if (!call.state.table("blacks").removeIf(b -> LiveApi.num(b, "blockerId") == a.uid && LiveApi.num(b, "beBlockederId") == other)) {
                throw new StandInServer.Refusal(1, "该用户不在黑名单中");
            }
            return null;
        });

        // ---- invite
        s.on("/upuic/share/share", call -> {
            State.Account a = call.account();
            int count = 0;
            for (State.Account other : call.state.accounts.values()) {
                if (Long.valueOf(a.uid).equals(other.profile.get("invitedBy"))) {
                    count++;
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("invitationCode", a.profile.get("invitationCode"));
            data.put("invitationCount", count);
            data.put("income", 0);
            return data;
        });

        // ---- collections
        s.on("/upuic/MyCollect/myAttentionStore", call -> {
            State.Account a = call.account();
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> r : call.state.table("storeAttention")) {
                if (LiveApi.num(r, "userId") == a.uid) {
                    JsonObject store = seedItem(s, "stores", "storeId", String.valueOf(r.get("storeId")));
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("storeId", LiveApi.num(r, "storeId"));
                    row.put("storename", store == null ? null : str(store, "storeName"));
                    row.put("logo", store == null ? null : str(store, "storeLogo"));
                    row.put("storeurl", store == null ? null : str(store, "storeUrl"));
                    list.add(0, row);
                }
            }
            return LiveApi.pageOf(call, list);
        });

        // ---- collected short videos and micro dramas: the "mvCollect" / "dramaCollect" rows MvpApi adds on a collect
        // (userId, targetId and the item's fields); my micro videos are the "microViews" rows MicvedioApi adds when one is
        // published (userId, viewId and the item's fields); my micro dramas are the "dramas" whose authorId is mine
        s.on("/upuic/MyCollect/myAttentionMV1", call -> {
            State.Account a = call.account();
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> c : call.state.table("mvCollect")) {
                if (LiveApi.num(c, "userId") == a.uid) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("viewId", LiveApi.num(c, "targetId"));
                    row.put("viewname", c.get("viewName"));
                    row.put("viewUrl", c.get("viewUrl"));
                    row.put("imageUrl", c.get("cover"));
                    row.put("userImageUrl", c.get("headerImage"));
                    row.put("userName", c.get("userName"));
                    row.put("playTimes", LiveApi.num(c, "playTimes"));
                    row.put("hasRedpackage", Boolean.TRUE.equals(c.get("hasRedpackage")));
                    list.add(0, row);
                }
            }
            return LiveApi.pageOf(call, list);
        });
        s.on("/upuic/MyCollect/myAttentionMicroDrama1", call -> {
            State.Account a = call.account();
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> c : call.state.table("dramaCollect")) {
                if (LiveApi.num(c, "userId") == a.uid) {
                    Map<String, Object> d = LiveApi.find(call.state, "dramas", "id", LiveApi.num(c, "targetId"));
                    list.add(0, drama(s, call.state, a, d != null ? d : c, LiveApi.num(c, "targetId")));
                }
            }
            return LiveApi.pageOf(call, list);
        });
        s.on("/upuic/MyPublish/publishMicroView", call -> {
            State.Account a = call.account();
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> r : call.state.table("microViews")) {
                if (LiveApi.num(r, "userId") == a.uid && !Boolean.TRUE.equals(r.get("deleted"))) {
                    list.add(0, r);
                }
            }
            return LiveApi.pageOf(call, list);
        });
        s.on("/upuic/MyPublish/oparationPublishMicroView", call -> {
            State.Account a = call.account();
            int type = call.num("type", 0);
            for (String id : call.need("ids").split(",")) {
                Map<String, Object> r = LiveApi.find(call.state, "microViews", "viewId", Long.parseLong(id.trim()));
                if (r == null || LiveApi.num(r, "userId") != a.uid) {
                    throw new StandInServer.Refusal(1, "只能操作自己的发布");
                }
                if (type == 3) {
                    r.put("deleted", true);
                } else if (type == 1 || type == 2) {
                    r.put("isDisplay", type == 1 ? 0 : 1);
                }
                Map<String, Object> v = LiveApi.find(call.state, "visions", "id", r.get("viewId"));
                if (v != null) { // the same video in the square and the player list (MvpApi)
                    v.put("deleted", r.get("deleted"));
                    v.put("isDisplay", r.get("isDisplay"));
                }
            }
            return null;
        });
        s.on("/upuic/MyPublish/publishMicroDrama", call -> {
            State.Account a = call.account();
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> d : call.state.table("dramas")) {
                if (LiveApi.num(d, "authorId") == a.uid && !Boolean.TRUE.equals(d.get("deleted"))) {
                    list.add(0, drama(s, call.state, a, d, LiveApi.num(d, "id")));
                }
            }
            return LiveApi.pageOf(call, list);
        });
        s.on("/upuic/MyPublish/oparationPublishDrama", call -> {
            State.Account a = call.account();
            int type = call.num("type", 0);
            for (String id : call.need("ids").split(",")) {
                Map<String, Object> d = LiveApi.find(call.state, "dramas", "id", Long.parseLong(id.trim()));
                if (d == null || LiveApi.num(d, "authorId") != a.uid) {
                    throw new StandInServer.Refusal(1, "只能操作自己的发布");
                }
                if (type == 3) {
                    d.put("deleted", true);
                } else if (type == 1 || type == 2) {
                    d.put("isDisplay", type == 1 ? 0 : 1);
                }
            }
            return null;
        });

        // ---- my publications: the lives I streamed
        s.on("/upuic/MyPublish/publishLiving", call -> {
            State.Account a = call.account();
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> l : call.state.table("lives")) {
                if (LiveApi.num(l, "actorId") == a.uid && !Boolean.TRUE.equals(l.get("deleted"))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("livingId", LiveApi.num(l, "id"));
                    row.put("cover", l.get("coverImage"));
                    row.put("title", l.get("title"));
                    row.put("url", l.get("pullUrl"));
                    row.put("publishTime", String.valueOf(l.get("start")));
                    row.put("playTimes", LiveApi.viewers(call.state, LiveApi.num(l, "id")).size());
                    row.put("clickNum", LiveApi.num(l, "clickNum"));
                    row.put("isDisplay", (int) LiveApi.num(l, "isDisplay"));
                    list.add(0, row);
                }
            }
            return LiveApi.pageOf(call, list);
        });
        s.on("/upuic/MyPublish/oparationPublishLiving", call -> {
            State.Account a = call.account();
            int type = call.num("type", 0);
            for (String id : call.need("ids").split(",")) {
                Map<String, Object> l = LiveApi.live(call.state, Long.parseLong(id.trim()));
                if (LiveApi.num(l, "actorId") != a.uid) {
                    throw new StandInServer.Refusal(1, "只能操作自己的发布");
                }
                if (type == 3) {
                    l.put("deleted", true);
                } else if (type == 1 || type == 2) {
                    l.put("isDisplay", type == 1 ? 0 : 1);
                }
            }
            return null;
        });

        // ---- phone: bind one (third-party accounts), or change it with codes sent to the old and the new number
        s.on("/upuac/bindMobile/sendVerifyCode", call -> {
            call.account();
            String mobile = call.need("mobile");
            if (call.state.byMobile(mobile) != null) {
                throw new StandInServer.Refusal(1, "该手机号已被绑定");
            }
            call.state.sendCode(mobile);
            return null;
        });
        s.on("/upuac/bindMobile/bindMobile", call -> {
            State.Account a = call.account();
            String mobile = call.need("mobile");
            if (!call.state.checkCode(mobile, call.str("verifyCode"))) {
                throw new StandInServer.Refusal(1, "验证码错误");
            }
            if (call.state.byMobile(mobile) != null) {
                throw new StandInServer.Refusal(1, "该手机号已被绑定");
            }
            a.password = call.need("pwdSaltMd5x2");
            rebind(call.state, a, mobile);
            return null;
        });
        s.on("/upuac/ResetMobile/oldSendVerifyCode", call -> {
            if (call.state.byMobile(call.need("mobile")) == null) {
                throw new StandInServer.Refusal(1, "手机号未注册");
            }
            call.state.sendCode(call.str("mobile"));
            return null;
        });
        s.on("/upuac/ResetMobile/newSendVerifyCode", call -> {
            if (call.state.byMobile(call.need("mobile")) != null) {
                throw new StandInServer.Refusal(1, "该手机号已被绑定");
            }
            call.state.sendCode(call.str("mobile"));
            return null;
        });
        s.on("/upuac/ResetMobile/authVerifyCode", call -> {
            if (!call.state.checkCode(call.need("mobile"), call.str("verifyCode"))) {
                throw new StandInServer.Refusal(1, "验证码错误");
            }
            return null;
        });
        s.on("/upuac/ResetMobile/resetMobile", call -> {
            String mobile = call.need("mobile");
            if (!call.state.checkCode(mobile, call.str("verifyCode"))) {
                throw new StandInServer.Refusal(1, "验证码错误");
            }
            State.Account a = LiveApi.user(call.state, call.lng("userId", 0));
            rebind(call.state, a, mobile);
            return null;
        });

        // ---- anchor certification: the manual one is kept for review, the ZhiMa one opens a page of this server
        s.on("/upuac/GeneralAuth/actorAuth", call -> {
            State.Account a = call.account();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", a.uid);
            row.put("truename", call.need("truename"));
            row.put("cardNo", call.need("cardNo"));
            for (String image : new String[]{"frontal", "reverse", "hand"}) {
                row.put(image, uploaded(call, image));
            }
            call.state.insert("actorAuths", row);
            a.profile.put("authStatus", 1);
            return null;
        });
        s.on("/upuac/checkAuth/checkAuth", call -> call.account().profile.getOrDefault("authStatus", 0));
        s.on("/upuac/ZhiMaAuth/callbackUrl", call -> {
            State.Account a = call.account();
            return s.url() + "/page/zhima?userId=" + a.uid + "&name=" + java.net.URLEncoder.encode(call.need("name"), StandardCharsets.UTF_8);
        });
        // the page callbackUrl opens, for the user it names
        s.on("/page/zhima", call -> {
            LiveApi.user(call.state, call.lng("userId", 0));
            return StandInServer.page("芝麻认证", "<p>" + call.need("name") + "</p>");
        });

        // ---- shop binding: a store of the app's own (storeBind...) or a certified one (registerShop)
        s.on("/store/storeBind/storeBindCategory", call -> {
            call.account();
            return Seed.get(s, "storeCategories");
        });
        s.on("/store/storeBind/storeBind", call -> {
            State.Account a = call.account();
            if (LiveApi.find(call.state, "boundStores", "userId", a.uid) != null) {
                throw new StandInServer.Refusal(1, "已绑定店铺");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", a.uid);
            fillStore(call, row, call.lng("storeLogoId", -1), call.lng("storeImage", -1));
            call.state.insert("boundStores", row);
            return null;
        });
        // 0 not bound, 2 bound (a store of the app's own is bound at once, with no review)
        s.on("/store/storeBind/checkStore", call ->
                LiveApi.find(call.state, "boundStores", "userId", call.account().uid) == null ? 0 : 2);
        s.on("/store/storeBind/storeInfo", call -> {
            State.Account a = call.account();
            Map<String, Object> row = LiveApi.find(call.state, "boundStores", "userId", a.uid);
            if (row == null) {
                throw new StandInServer.Refusal(1, "未绑定店铺");
            }
            Map<String, Object> data = new LinkedHashMap<>(row);
            data.put("storeId", LiveApi.num(row, "id"));
            return data;
        });
        s.on("/store/storeBind/storeModify", call -> {
            State.Account a = call.account();
            Map<String, Object> row = LiveApi.find(call.state, "boundStores", "id", call.lng("storeId", 0));
            if (row == null || LiveApi.num(row, "userId") != a.uid) {
                throw new StandInServer.Refusal(1, "店铺不存在");
            }
            fillStore(call, row, call.lng("storeLogoId", LiveApi.num(row, "storeLogoId")), call.lng("storeImage", LiveApi.num(row, "storeImage")));
            return null;
        });
        s.on("/store/storeBind/storeDisBind", call -> {
            State.Account a = call.account();
            if (!call.state.table("boundStores").removeIf(r -> LiveApi.num(r, "userId") == a.uid)) {
                throw new StandInServer.Refusal(1, "未绑定店铺");
            }
            return null;
        });
        s.on("/upuac/shop/registerShop", call -> {
            State.Account a = call.account();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", a.uid);
            for (String key : new String[]{"isSelf", "isLegal", "legalPerson", "IDnumber", "companyName", "licenseNo",
                    "companyType", "industry", "shopName", "address", "telephone", "licenseMerge", "licenseImg", "codeImg",
                    "taxImg", "legalPersonImg", "logo", "authorizationImg", "lng", "lat"}) {
                row.put(key, call.str(key));
            }
            call.need("shopName");
            call.state.insert("shopRegistrations", row);
            return null;
        });

        // ---- business anchor: the terms an anchor offers shops
        s.on("/upuac/business/actorAuth", call -> {
            State.Account a = call.account();
            Map<String, Object> row = LiveApi.find(call.state, "businessActors", "userId", a.uid);
            if (row != null) {
                throw new StandInServer.Refusal(1, "已申请商业主播");
            }
            row = new LinkedHashMap<>();
            row.put("userId", a.uid);
            businessTerms(call, row);
            call.state.insert("businessActors", row);
            return null;
        });
        s.on("/upuac/business/bussinessActorInfo", call -> {
            State.Account a = call.account();
            Map<String, Object> row = LiveApi.find(call.state, "businessActors", "userId", call.lng("bussinessUserId", a.uid));
            if (row == null) {
                throw new StandInServer.Refusal(1, "尚未申请商业主播");
            }
            return row;
        });
        s.on("/upuac/business/actorModify", call -> {
            State.Account a = call.account();
            Map<String, Object> row = LiveApi.find(call.state, "businessActors", "id", call.lng("bussinessActorId", 0));
            if (row == null || LiveApi.num(row, "userId") != a.uid) {
                throw new StandInServer.Refusal(1, "商业主播不存在");
            }
            businessTerms(call, row);
            return null;
        });

        // ---- contracts between business anchors and shops: invitations ("contracts" rows fromId, toId, proportion,
        // salary, term in months, status 0 waiting / 1 signed) and the anchors who offer terms ("businessActors")
        s.on("/upuac/business/invite", call -> {
            State.Account a = call.account();
            State.Account other = LiveApi.user(call.state, call.lng("beId", 0));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("fromId", a.uid);
            row.put("toId", other.uid);
            row.put("inviteType", call.num("inviteType", 0));
            row.put("proportion", Double.parseDouble(call.str("proportion") == null ? "0" : call.str("proportion")));
            row.put("salary", Double.parseDouble(call.str("commission") == null ? "0" : call.str("commission")));
            row.put("term", call.num("months", 0));
            row.put("status", 0);
            call.state.insert("contracts", row);
            return null;
        });
        s.on("/upuac/business/contractAgree", call -> {
            State.Account a = call.account();
            Map<String, Object> row = LiveApi.find(call.state, "contracts", "id", call.lng("inviteShopactorId", 0));
            if (row == null || LiveApi.num(row, "toId") != a.uid) {
                throw new StandInServer.Refusal(1, "邀请不存在");
            }
            if (call.num("isagree", 0) == 1) {
                Calendar end = Calendar.getInstance();
                end.add(Calendar.MONTH, (int) LiveApi.num(row, "term"));
                row.put("status", 1);
                row.put("expirationDate", end.getTimeInMillis());
            } else {
                call.state.table("contracts").remove(row);
            }
            return null;
        });
        s.on("/upuac/business/contractShopList", MimeApi::contracts);
        s.on("/upuac/business/contractActorList", MimeApi::contracts);

        // ---- my live previews
        s.on("/upuic/advance/myAdvance", call -> {
            State.Account a = call.account();
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> r : call.state.table("liveAdvances")) {
                if (LiveApi.num(r, "userId") == a.uid) {
                    list.add(0, r);
                }
            }
            return LiveApi.pageOf(call, list);
        });

        // ---- level
        s.on("/upuic/MyPage/levelInfo", call -> {
            call.account();
            return Seed.get(s, "levels");
        });
    }

    // ---------------------------------------------------------------- helpers

    /** Waiting (contractStatus 0: invitations to me, and who offers terms) or signed (1) contracts. */
    private static Object contracts(Call call) throws StandInServer.Refusal {
        State.Account a = call.account();
        int status = call.num("contractStatus", 0);
        List<Object> signed = new ArrayList<>();
        List<Object> head = new ArrayList<>();
        for (Map<String, Object> c : call.state.table("contracts")) {
            boolean mine = LiveApi.num(c, "toId") == a.uid || LiveApi.num(c, "fromId") == a.uid;
            if (status == 1 && mine && LiveApi.num(c, "status") == 1 || status == 0 && LiveApi.num(c, "toId") == a.uid && LiveApi.num(c, "status") == 0) {
                long otherId = LiveApi.num(c, "toId") == a.uid ? LiveApi.num(c, "fromId") : LiveApi.num(c, "toId");
                State.Account other = LiveApi.user(call.state, otherId);
                Map<String, Object> row = new LinkedHashMap<>(c);
                row.put("userdetailId", otherId);
                row.put("userName", LiveApi.name(other));
                row.put("userImage", other.profile.get("headImage"));
                (status == 1 ? signed : head).add(0, row);
            }
        }
        if (status == 1) {
            return LiveApi.pageOf(call, signed);
        }
        List<Object> body = new ArrayList<>();
        for (Map<String, Object> b : call.state.table("businessActors")) {
            if (LiveApi.num(b, "userId") != a.uid) {
                State.Account other = LiveApi.user(call.state, LiveApi.num(b, "userId"));
                Map<String, Object> row = person(call.state, other);
                row.put("userdetailId", other.uid);
                row.put("userName", LiveApi.name(other));
                row.put("shopName", LiveApi.name(other));
                row.put("userImage", other.profile.get("headImage"));
                row.put("proportion", b.get("deduct"));
                row.put("salary", b.get("commision"));
                body.add(row);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("head", head);
        data.put("body", LiveApi.pageOf(call, body));
        return data;
    }

    /** A micro drama as MicVedioBean.DataBean reads it; its tag is the name of the drama's tag in the seed. */
    private static Map<String, Object> drama(StandInServer s, State state, State.Account me, Map<String, Object> d, long id) {
        int likes = 0, comments = 0;
        boolean liked = false;
        for (Map<String, Object> l : state.table("dramaLikes")) {
            if (LiveApi.num(l, "targetId") == id) {
                likes++;
                liked |= LiveApi.num(l, "userId") == me.uid;
            }
        }
        for (Map<String, Object> c : state.table("dramaComments")) {
            comments += LiveApi.num(c, "targetId") == id ? 1 : 0;
        }
        JsonObject tag = seedItem(s, "mvpDramaTags", "id", String.valueOf(LiveApi.num(d, "tagId")));
        List<String> tags = new ArrayList<>();
        tags.add(tag == null ? "微剧" : str(tag, "name"));
        Object parts = d.get("parts");
        Object url = d.get("dramaUrl");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("dramaId", id);
        row.put("dramaName", d.get("dramaName"));
        row.put("content", d.get("intro"));
        row.put("cover", d.get("imageUrl"));
        row.put("dramaUrl", url != null ? url : parts instanceof List && !((List<?>) parts).isEmpty() && ((List<?>) parts).get(0) instanceof Map
                ? ((Map<?, ?>) ((List<?>) parts).get(0)).get("playUrl") : null);
        row.put("headImage", d.get("authorHeaderImage"));
        row.put("userName", d.get("authorName"));
        row.put("createTime", String.valueOf(d.getOrDefault("created", "")));
        row.put("playTimes", LiveApi.num(d, "playTimes"));
        row.put("commentNum", comments);
        row.put("clickNum", likes);
        row.put("clickStatus", liked);
        row.put("tag", tags);
        row.put("isDisplay", LiveApi.num(d, "isDisplay"));
        return row;
    }


    /** The account's mobile becomes the new one (what login and the prefs' user_phone read). */
    private static void rebind(State state, State.Account a, String mobile) throws StandInServer.Refusal {
        if (state.byMobile(mobile) != null) {
            throw new StandInServer.Refusal(1, "该手机号已被绑定");
        }
        a.mobile = mobile;
    }

    private static void fillStore(Call call, Map<String, Object> row, long logoId, long imageId) throws StandInServer.Refusal {
        row.put("storeName", call.need("storeName"));
        row.put("storeUrl", call.str("storeUrl"));
        row.put("category", call.lng("category", 0));
        JsonObject category = seedItem(call.server, "storeCategories", "categoryId", String.valueOf(call.lng("category", 0)));
        row.put("categoryName", category == null ? null : str(category, "categoryName"));
        row.put("address", call.str("address"));
        row.put("stlat", Double.parseDouble(call.str("stlat") == null || call.str("stlat").isEmpty() ? "0" : call.str("stlat")));
        row.put("stlon", Double.parseDouble(call.str("stlon") == null || call.str("stlon").isEmpty() ? "0" : call.str("stlon")));
        row.put("storeLogoId", logoId);
        row.put("storeImage", imageId);
        row.put("logoUrl", LiveApi.image(call.state, logoId));
        row.put("imageUrl", LiveApi.image(call.state, imageId));
    }

    private static void businessTerms(Call call, Map<String, Object> row) {
        row.put("commision", Double.parseDouble(call.str("commision") == null ? "0" : call.str("commision")));
        row.put("deduct", Double.parseDouble(call.str("proportion") == null ? "0" : call.str("proportion")));
        row.put("isseen", call.num("isSeen", 0));
    }

    private static Object set(Call call, String key, Object value) throws StandInServer.Refusal {
        call.account().profile.put(key, value);
        return null;
    }

    private static Object flip(Call call, String key) throws StandInServer.Refusal {
        State.Account a = call.account();
        a.profile.put(key, Boolean.FALSE.equals(a.profile.get(key)));
        return null;
    }

    /** The URL of an image uploaded through /oss/OSS/getUploadToken, by its id. */
    private static String uploaded(Call call, String param) throws StandInServer.Refusal {
        String url = LiveApi.image(call.state, call.lng(param, -1));
        if (url == null) {
            throw new StandInServer.Refusal(1, "图片不存在");
        }
        return url;
    }

    private static Map<String, Object> userInfo(StandInServer s, State state, State.Account a) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userId", a.uid);
        data.put("name", LiveApi.name(a));
        data.put("headImg", a.profile.get("headImage"));
        data.put("signature", a.profile.get("signature"));
        data.put("sex", a.profile.getOrDefault("sex", ""));
        data.put("job", a.profile.get("job"));
        data.put("company", a.profile.get("company"));
        data.put("address", a.profile.get("home"));
        data.put("constellation", a.profile.get("constellation"));
        data.put("backgroundImage", a.profile.get("backgroundImage"));
        data.put("livingRoomId", String.valueOf(LiveApi.roomId(a)));
        // "YES" while the room id may still be changed once: PersonInfoActivity opens the editor only then
        data.put("changed", "YES".equals(a.profile.get("roomIdChanged")) ? "NO" : "YES");
        List<Object> tags = new ArrayList<>();
        Object ids = a.profile.get("tagIds");
        if (ids != null) {
            for (String id : ids.toString().split(",")) {
                JsonObject t = seedItem(s, "liveTags", "id", id.trim());
                if (t != null) {
                    Map<String, Object> tag = new LinkedHashMap<>();
                    tag.put("tagId", t.get("id").getAsLong());
                    tag.put("tagName", t.get("name").getAsString());
                    tags.add(tag);
                }
            }
        }
        data.put("tags", tags);
        data.put("receiverAddresses", addresses(state, a.uid));
        return data;
    }

    private static JsonObject tag(StandInServer s, String id) {
        return seedItem(s, "liveTags", "id", id);
    }

    private static JsonObject seedItem(StandInServer s, String name, String key, String value) {
        JsonElement all = Seed.get(s, name);
        if (all != null && all.isJsonArray()) {
            for (JsonElement e : all.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                if (o.has(key) && o.get(key).getAsString().equals(value)) {
                    return o;
                }
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    /** A person in the fans and follows lists. */
    private static Map<String, Object> person(State state, State.Account a) {
        int fans = 0, attention = 0;
        for (Map<String, Object> f : state.table("follows")) {
            if (LiveApi.num(f, "actorId") == a.uid) {
                fans++;
            }
            if (LiveApi.num(f, "userId") == a.uid) {
                attention++;
            }
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userId", a.uid);
        row.put("name", LiveApi.name(a));
        row.put("headerImage", a.profile.get("headImage"));
        row.put("headImage", a.profile.get("headImage"));
        row.put("sex", a.profile.getOrDefault("sex", ""));
        row.put("signature", a.profile.get("signature"));
        row.put("fans", fans);
        row.put("attention", attention);
        row.put("level", LiveApi.level(a));
        return row;
    }

    private static Map<String, Object> pushOff(State state, long userId, long actorId) {
        for (Map<String, Object> r : state.table("pushOff")) {
            if (LiveApi.num(r, "userId") == userId && LiveApi.num(r, "actorId") == actorId) {
                return r;
            }
        }
        return null;
    }

    private static List<Object> addresses(State state, long uid) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> r : state.table("addresses")) {
            if (LiveApi.num(r, "userId") == uid) {
                Map<String, Object> row = new LinkedHashMap<>(r);
                row.put("addressStr", region(LiveApi.num(r, "province"), LiveApi.num(r, "city"), LiveApi.num(r, "district")));
                list.add(row);
            }
        }
        return list;
    }

    private static Map<String, Object> address(State state, long uid, long id) throws StandInServer.Refusal {
        for (Map<String, Object> r : state.table("addresses")) {
            if (LiveApi.num(r, "userId") == uid && LiveApi.num(r, "id") == id) {
                return r;
            }
        }
        throw new StandInServer.Refusal(1, "收货地址不存在");
    }

    private static void fillAddress(Call call, Map<String, Object> row) throws StandInServer.Refusal {
        row.put("receiver", call.need("receiver"));
        row.put("receiverMobile", call.need("receiverMobile"));
        row.put("province", call.lng("province", 0));
        row.put("city", call.lng("city", 0));
        row.put("district", call.lng("district", 0));
        row.put("address", call.need("address"));
        row.putIfAbsent("isDefault", "NO");
    }

    private static void makeDefault(State state, long uid, long id) {
        for (Map<String, Object> r : state.table("addresses")) {
            if (LiveApi.num(r, "userId") == uid) {
                r.put("isDefault", LiveApi.num(r, "id") == id ? "YES" : "NO");
            }
        }
    }

    private static JsonArray regions;

    /** Province, city and district names joined, read from the same region file the app's picker reads. */
    static synchronized String region(long province, long city, long district) {
        if (regions == null) {
            regions = new JsonArray();
            File dir = new File("src/main/res/raw");
            File[] files = dir.listFiles((d, n) -> n.startsWith("aears"));
            if (files != null && files.length > 0) {
                try {
                    regions = new JsonParser().parse(new String(java.nio.file.Files.readAllBytes(files[0].toPath()),
                            StandardCharsets.UTF_8)).getAsJsonArray();
                } catch (Exception e) {
                    regions = new JsonArray();
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        JsonArray level = regions;
        long[] ids = {province, city, district};
        String[] children = {"sub", "child", null};
        for (int i = 0; i < ids.length && level != null; i++) {
            JsonArray next = null;
            for (JsonElement e : level) {
                JsonObject o = e.getAsJsonObject();
                if (o.has("id") && o.get("id").getAsString().equals(String.valueOf(ids[i]))) {
                    sb.append(o.get("name").getAsString());
                    next = children[i] == null || !o.has(children[i]) ? null : o.get(children[i]).getAsJsonArray();
                }
            }
            level = next;
        }
        return sb.toString();
    }

    private static Map<String, Object> order(Call call, String channel, long fen) throws StandInServer.Refusal {
        State.Account a = call.account();
        if (fen <= 0) {
            throw new StandInServer.Refusal(1, "充值金额不正确");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userId", a.uid);
        row.put("channel", channel);
        row.put("fen", fen);
        row.put("orderNum", System.currentTimeMillis() * 1000 + call.state.nextId() % 1000);
        row.put("paid", false);
        return call.state.insert("payOrders", row);
    }

    private static Object checkOrder(Call call) throws StandInServer.Refusal {
        State.Account a = call.account();
        Map<String, Object> order = LiveApi.find(call.state, "payOrders", "orderNum", call.lng("orderNum", -1));
        if (order == null || LiveApi.num(order, "userId") != a.uid) {
            throw new StandInServer.Refusal(1, "订单不存在");
        }
        if (!Boolean.TRUE.equals(order.get("paid"))) {
            throw new StandInServer.Refusal(1, "订单未支付");
        }
        return LiveApi.money(a, "goldBean");
    }

    /** Gold coin records (coins: gifts received) or gold bean records (beans: gifts sent, paid recharges). */
    private static Object records(Call call, boolean coins) throws StandInServer.Refusal {
        State.Account a = call.account();
        int year = call.num("year", 0), month = call.num("month", 0);
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> g : call.state.table("gifts")) {
            boolean mine = LiveApi.num(g, coins ? "actorId" : "userId") == a.uid;
            if (mine) {
                double price = LiveApi.dbl(g, "totalPrice");
                list.add(0, record(created(g), coins ? "收到礼物" : "送出礼物", (coins ? "+" : "-") + price, coins ? "gold" : "goldBean"));
            }
        }
        if (!coins) {
            for (Map<String, Object> o : call.state.table("payOrders")) {
                if (LiveApi.num(o, "userId") == a.uid && Boolean.TRUE.equals(o.get("paid"))) {
                    list.add(0, record(created(o), "充值", "+" + LiveApi.num(o, "fen") / 10, "goldBean"));
                }
            }
        }
        if (year != 0) {
            list.removeIf(r -> !(((Map<?, ?>) r).get("year").equals(year) && ((Map<?, ?>) r).get("month").equals(month)));
        }
        return LiveApi.pageOf(call, list);
    }

    private static Map<String, Object> record(long time, String content, String amount, String key) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("year", c.get(Calendar.YEAR));
        row.put("month", c.get(Calendar.MONTH) + 1);
        row.put("time", time);
        row.put(key, amount);
        row.put("content", content);
        return row;
    }

    /** When a record was made: its "created" time, stamped the first time it is read. */
    private static long created(Map<String, Object> row) {
        Object t = row.get("created");
        if (!(t instanceof Number)) {
            row.put("created", System.currentTimeMillis());
        }
        return ((Number) row.get("created")).longValue();
    }

    private static boolean sameDay(Map<String, Object> row, Calendar day) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(created(row));
        return c.get(Calendar.YEAR) == day.get(Calendar.YEAR) && c.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
    }
}
