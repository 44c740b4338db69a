/*
 * Carries a red-packet notice as a RongCloud message content: a user level, a red packet id, a
 * text and an optional sender UserInfo. It travels two ways. encode and the byte[] constructor
 * turn it into and out of a UTF-8 JSON object. writeToParcel, CREATOR and the Parcel constructor
 * move it between processes. RedPackageMsgView casts incoming content to this class to draw a chat
 * row.
 */
package com.li.newhuangjinbo.rongImlib.rongMsgType;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag value is the message type name, and sender and receiver must agree on it for the byte[]
 * constructor to be used on arrival.
 */
@MessageTag(value = "HJB:RedPackageMsg", flag = 16)
public class RedPackageMessage extends MessageContent {

    private String userLevel;
    private String redPackageId;
    private String content;

    public RedPackageMessage(String userLevel, String redPackageId, String content) {
        this.userLevel = userLevel;
        this.redPackageId = redPackageId;
        this.content = content;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getRedPackageId() {
        return redPackageId;
    }

    public void setRedPackageId(String redPackageId) {
        this.redPackageId = redPackageId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Rebuilds a message from the bytes produced by encode. Each key is applied only if present,
     * so a missing key leaves its field null. JSON errors are printed and swallowed, which leaves
     * whatever fields were set before the failure.
     */
    public RedPackageMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("userLevel"))
                setUserLevel(jsonObj.optString("userLevel"));
            if (jsonObj.has("redPackageId"))
                setRedPackageId(jsonObj.optString("redPackageId"));
            if (jsonObj.has("content"))
                setContent(jsonObj.optString("content"));
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // Null and empty fields are left out entirely, so after a round trip through the
            // byte[] constructor an empty string comes back as null.
            if (!TextUtils.isEmpty(this.getUserLevel())) {
                jsonObj.put("userLevel", userLevel);
            }

            if (!TextUtils.isEmpty(this.getRedPackageId())) {
                jsonObj.put("redPackageId", redPackageId);
            }

            if (!TextUtils.isEmpty(this.getContent())) {
                jsonObj.put("content", content);
            }

            // The sender's UserInfo, when set, is nested under "user", the key the byte[]
            // constructor reads it back from.
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", this.getJSONUserInfo());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in the Parcel constructor: level, id, content,
        // then UserInfo.
        dest.writeString(userLevel);
        dest.writeString(redPackageId);
        dest.writeString(content);
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
    }

    public static final Parcelable.Creator<RedPackageMessage> CREATOR = new Parcelable.Creator<RedPackageMessage>() {

        @Override
        public RedPackageMessage createFromParcel(Parcel source) {
            return new RedPackageMessage(source);
        }

        @Override
        public RedPackageMessage[] newArray(int size) {
            return new RedPackageMessage[size];
        }
    };


    /**
     * Called from CREATOR; it reads the fields back in exactly the order writeToParcel wrote them.
     */
    protected RedPackageMessage(Parcel in) {
        this.userLevel = in.readString();
        this.redPackageId = in.readString();
        this.content = in.readString();
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

}
