// Stand-in for ShareSDK's Platform: a share and sign-in target (Weibo, QQ, QZone, WeChat, Moments) with no client
// app or network behind it. Its client counts as installed; share() reports complete to the listener and
// authorize() signs in a platform user of this device (an id made once per platform, kept in getDb()) and reports
// it, both on the main looper.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.UUID;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_SHARE = 9;

    public static class ShareParams {
        private final HashMap<String, Object> params = new HashMap<>();

        public void setText(String text) {
            params.put("text", text);
        }

        public void setTitle(String title) {
            params.put("title", title);
        }

        public void setTitleUrl(String url) {
            params.put("titleUrl", url);
        }

        public void setUrl(String url) {
            params.put("url", url);
        }

        public void setImageUrl(String url) {
            params.put("imageUrl", url);
        }

        public void setImagePath(String path) {
            params.put("imagePath", path);
        }

        public void setShareType(int type) {
            params.put("shareType", type);
        }
    }

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private ShareParams lastShare;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isClientValid() {
        return true;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        lastShare = params;
        complete(ACTION_SHARE, new HashMap<String, Object>());
    }

    public void authorize() {
        if (db.getUserId() == null) {
            String id = name + "_" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            db.set(id, name + " user", UUID.randomUUID().toString().replace("-", ""));
        }
        HashMap<String, Object> user = new HashMap<>();
        user.put("id", db.getUserId());
        user.put("nickname", db.getUserName());
        complete(ACTION_AUTHORIZING, user);
    }

    private void complete(final int action, final HashMap<String, Object> result) {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onComplete(Platform.this, action, result);
            }
        });
    }
}
