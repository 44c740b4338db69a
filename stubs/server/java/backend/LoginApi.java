// Part of the backend stand-in (see StandInServer): the endpoints of the app's login API family (splash ad, its page and
// login background, SMS codes, register, phone and third-party login, reset password) and the session checks of the home
// frame (checkToken, addLogin, AndroidVersion).
package backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class LoginApi {

    static void install(StandInServer s) {
        s.on("/ad/flashScreen/getFlashScreen", call -> Seed.get(call.server, "flashScreen"));
        s.on("/ad/loginBackground/getFlashScreen", call -> Seed.get(call.server, "loginBackground"));
        // the page of the seed's splash ad (its linkUrl): the ad's title and picture
        s.on("/page/ad/1", call -> {
            JsonObject ad = Seed.get(call.server, "flashScreen").getAsJsonObject();
            return StandInServer.page(ad.get("title").getAsString(), "<img src=\"" + ad.get("imageUrl").getAsString() + "\" width=\"100%\">");
        });

        s.on("/upuac/Register/sendVerifyCode", call -> {
            String mobile = call.need("mobile");
            if (call.state.byMobile(mobile) != null) {
                throw new StandInServer.Refusal(2, "该手机号已注册");
            }
            call.state.sendCode(mobile);
            return null;
        });
        s.on("/upuac/Register/regist", call -> {
            String mobile = call.need("mobile");
            String pwd = checkedHash(call);
            if (call.state.byMobile(mobile) != null) {
                throw new StandInServer.Refusal(2, "该手机号已注册");
            }
            useCode(call, mobile);
            State.Account a = call.state.register(mobile, pwd);
            String invitation = call.str("invitationCode");
            for (State.Account other : call.state.accounts.values()) {
                if (other != a && invitation != null && invitation.equalsIgnoreCase((String) other.profile.get("invitationCode"))) {
                    a.profile.put("invitedBy", other.uid);
                }
            }
            return null;
        });

        s.on("/upuac/UserAuth/mobileAuth", call -> {
            State.Account a = call.state.byMobile(call.need("mobile"));
            if (a == null) {
                throw new StandInServer.Refusal(2, "该手机号未注册");
            }
            if (!call.need("pwdSaltMd5x2").equals(a.password)) {
                throw new StandInServer.Refusal(3, "密码错误");
            }
            return session(call.state, a);
        });
        s.on("/upuac/UserAuth/otherAuth", call -> {
            String key = call.need("loginType") + ":" + call.need("openid");
            State.Account a = null;
            for (State.Account each : call.state.accounts.values()) {
                if (key.equals(each.profile.get("oauth"))) {
                    a = each;
                }
            }
            if (a == null) {
                a = call.state.register("", null);
                a.profile.put("oauth", key);
                if (call.str("name") != null) {
                    a.profile.put("nickName", call.str("name"));
                }
                a.profile.put("headImage", call.str("headImage"));
            }
            return session(call.state, a);
        });

        s.on("/upuac/ResetPwc/sendVerifyCode", call -> {
            String mobile = call.need("mobile");
            if (call.state.byMobile(mobile) == null) {
                throw new StandInServer.Refusal(2, "该手机号未注册");
            }
            call.state.sendCode(mobile);
            return null;
        });
        s.on("/upuac/ResetPwc/authVerifyCode", call -> {
            String mobile = call.need("mobile");
            useCode(call, mobile);
            call.state.insert("resetVerified", Map.of("mobile", mobile));
            return null;
        });
        s.on("/upuac/ResetPwc/ResetPwd", call -> {
            String mobile = call.need("mobile");
            String pwd = checkedHash(call);
            State.Account a = call.state.byMobile(mobile);
            if (a == null || !call.state.table("resetVerified").removeIf(r -> mobile.equals(r.get("mobile")))) {
                throw new StandInServer.Refusal(4, "请先验证手机号");
            }
            a.password = pwd;
            call.state.sessions.values().removeIf(uid -> uid == a.uid);
            return null;
        });

        s.on("/upuac/checkToken/checkToken", call -> {
            call.account();
            return "ok";
        });
        // 1 on the account's first login of the day (the app then offers the lucky wheel), else 0
        s.on("/account/level/addLogin", call -> {
            State.Account a = call.account();
            String today = LocalDate.now().toString();
            boolean first = call.state.table("logins").stream()
                    .noneMatch(r -> a.uid == (long) r.get("uid") && today.equals(r.get("day")));
            call.state.insert("logins", Map.of("uid", a.uid, "day", today));
            return first ? 1 : 0;
        });
        s.on("/upuac/AndroidVersion/AndroidVersion", call -> Seed.get(call.server, "androidVersion"));
    }

    /** The password as the app sends it: "###" and the 32 hex digits of its salted double MD5. */
    private static String checkedHash(Call call) throws StandInServer.Refusal {
        String pwd = call.need("pwdSaltMd5x2");
        if (!pwd.matches("###[0-9a-f]{32}")) {
            throw new StandInServer.Refusal(1, "密码格式不正确");
        }
        return pwd;
    }

    /** A code is good once: it must match the last one sent to the mobile. */
    private static void useCode(Call call, String mobile) throws StandInServer.Refusal {
        if (!call.state.checkCode(mobile, call.str("verifyCode"))) {
            throw new StandInServer.Refusal(5, "验证码错误");
        }
        call.state.codes.remove(mobile);
    }

    /** Opens a session and answers what the app keeps of it (DoLoginBean.DataBean). */
    private static Map<String, Object> session(State state, State.Account a) {
        String token = state.login(a);
        a.profile.putIfAbsent("level", 1);
        a.profile.putIfAbsent("roomId", a.uid);
        a.profile.put("rongCloudToken", a.uid + ":" + UUID.randomUUID());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userId", a.uid);
        data.put("token", token);
        data.put("rongCloudToken", a.profile.get("rongCloudToken"));
        data.put("mobile", a.mobile);
        data.put("nickName", a.profile.get("nickName"));
        data.put("headImage", a.profile.get("headImage"));
        data.put("invitationCode", a.profile.get("invitationCode"));
        data.put("level", a.profile.get("level"));
        data.put("roomId", a.profile.get("roomId"));
        data.put("goldBean", LiveApi.money(a, "goldBean"));
        return data;
    }
}
