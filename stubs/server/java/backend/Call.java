// Part of the backend stand-in (see StandInServer): one request, its parameters merged from the query string, a
// form body and the text fields of a multipart body; the files of a multipart body kept by field name.
package backend;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Call {
    public final StandInServer server;
    public final State state;
    public final String path;
    public final String method;
    public final Map<String, String> params = new HashMap<>();
    /** Multipart file parts by field name; the file name is in fileNames. */
    public final Map<String, byte[]> files = new HashMap<>();
    public final Map<String, String> fileNames = new HashMap<>();
    public final byte[] body;

    Call(StandInServer server, String path, String method, String contentType, String rawQuery, byte[] body) {
        this.server = server;
        this.state = server.state;
        this.path = path;
        this.method = method;
        this.body = body;
        StandInServer.parseForm(rawQuery, params);
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            StandInServer.parseForm(new String(body, StandardCharsets.UTF_8), params);
        } else if (contentType != null && contentType.startsWith("multipart/")) {
            Multipart.parse(contentType, body, params, files, fileNames);
        }
    }

    public String str(String name) {
        return params.get(name);
    }

    /** A required parameter; a missing one is refused as the backend would. */
    public String need(String name) throws StandInServer.Refusal {
        String v = params.get(name);
        if (v == null || v.isEmpty()) {
            throw new StandInServer.Refusal(1, "缺少参数 " + name);
        }
        return v;
    }

    public long lng(String name, long fallback) {
        String v = params.get(name);
        try {
            return v == null || v.isEmpty() ? fallback : Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public int num(String name, int fallback) {
        return (int) lng(name, fallback);
    }

    /** The caller's account from its token (parameter "token" or "Token"), else from userId when no token is sent;
     * refused when the session is unknown or ended. */
    public State.Account account() throws StandInServer.Refusal {
        String token = params.containsKey("token") ? params.get("token") : params.get("Token");
        State.Account a = state.byToken(token);
        if (a == null && (token == null || token.isEmpty())) {
            long uid = lng("userId", lng("uid", 0));
            a = state.accounts.get(uid);
        }
        if (a == null) {
            throw new StandInServer.Refusal(8, "登录已过期，请重新登录");
        }
        return a;
    }
}
