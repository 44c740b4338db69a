// Part of the backend stand-in (see StandInServer): what the app has sent, kept in memory. Accounts (mobile, the
// password hash the app sends, uid, token, profile), sessions (token to uid), verification codes (made per request
// and printed on the console instead of an SMS), and named tables of records that the app creates.
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public final class State {

    public static final class Account {
        public final long uid;
        public String mobile;
        public String password;
        public String token;
        /** Profile fields by the names the app's beans read (nickName, headImage, signature...). */
        public final Map<String, Object> profile = new LinkedHashMap<>();

        Account(long uid, String mobile, String password) {
            this.uid = uid;
            this.mobile = mobile;
            this.password = password;
        }
    }

    public final Map<Long, Account> accounts = new LinkedHashMap<>();
    public final Map<String, Long> sessions = new HashMap<>();
    /** Verification codes by mobile. */
    public final Map<String, String> codes = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final Random random = new Random();
    private long nextId = 10001;

    public long nextId() {
        return nextId++;
    }

    public Account byMobile(String mobile) {
        for (Account a : accounts.values()) {
            if (a.mobile != null && a.mobile.equals(mobile)) {
                return a;
            }
        }
        return null;
    }

    public Account byToken(String token) {
        Long uid = token == null ? null : sessions.get(token);
        return uid == null ? null : accounts.get(uid);
    }

    public Account register(String mobile, String password) {
        Account a = new Account(nextId(), mobile, password);
        a.profile.put("nickName", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
        a.profile.put("invitationCode", Long.toString(a.uid, 36).toUpperCase());
        accounts.put(a.uid, a);
        return a;
    }

    /** Opens a session: a new token for the account, which ends its earlier session (one phone at a time). */
    public String login(Account a) {
        sessions.values().removeIf(uid -> uid == a.uid);
        a.token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(a.token, a.uid);
        return a.token;
    }

    /** Makes a verification code for a mobile, prints it as the SMS would carry it, and keeps it. */
    public String sendCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        System.out.println("[stand-in server] SMS to " + mobile + ": " + code);
        return code;
    }

    public boolean checkCode(String mobile, String code) {
        return code != null && code.equals(codes.get(mobile));
    }

    /** A named table of records the app created (follows, lives, comments, addresses...). */
    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Adds a record with a new "id" to a table and returns it. */
    public Map<String, Object> insert(String table, Map<String, Object> row) {
        Map<String, Object> r = new LinkedHashMap<>(row);
        r.putIfAbsent("id", nextId());
        table(table).add(r);
        return r;
    }
}
