/*
 * Notice message under the tag HJB:InformationNotificationMsg, with four string fields (type,
 * userLevel, content, sendGold) plus the sender's inherited UserInfo. encode writes the non-empty
 * fields and the user as UTF-8 JSON, and the byte[] constructor reads the same keys back.
 * writeToParcel and the Parcel constructor copy the fields in a fixed order. InfoMsgView uses type
 * to pick the notice colour, userLevel as an int for the badge, content as the text and the user's
 * name as the prefix.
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
 * 类描述：通知消息
 */
@MessageTag(value = "HJB:InformationNotificationMsg", flag = 16)
public class InformationNotificationMessages extends MessageContent {
    private String type;
    private String userLevel;
    private String content;

    /**
     * Leaves user info unset; InfoMsgView reads getUserInfo().getName(), so a message sent without
     * setUserInfo ends with an empty username line.
     */
    public InformationNotificationMessages(String type, String userLevel, String content, String sendGold) {
        this.type = type;
        this.userLevel = userLevel;
        this.content = content;
        this.sendGold = sendGold;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getContent() {
        return content;
    }

    /**
     * Plain setter for the notice text, unrelated to the row views' setContent(MessageContent).
     */
    public void setContent(String content) {
        this.content = content;
    }

    public String getSendGold() {
        return sendGold;
    }

    public void setSendGold(String sendGold) {
        this.sendGold = sendGold;
    }

    private String sendGold;

    /**
     * Keys absent from the JSON leave their field null. A malformed payload is printed and yields
     * an object holding only the fields set before the error.
     */
    public InformationNotificationMessages(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("userLevel")) {
                setUserLevel(jsonObj.optString("userLevel"));
            }

            if (jsonObj.has("type")) {
                setType(jsonObj.optString("type"));
            }

            if (jsonObj.has("content")) {
                setContent(jsonObj.optString("content"));
            }

            if (jsonObj.has("sendGold")) {
                setSendGold(jsonObj.optString("sendGold"));
            }

            if (jsonObj.has("user")) {
                setUserInfo(this.parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Empty and null strings are both left out, so a content of "" decodes back as null rather
     * than empty.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            if (!TextUtils.isEmpty(this.getUserLevel())) {
                jsonObj.put("userLevel", userLevel);
            }

            if (!TextUtils.isEmpty(this.getType())) {
                jsonObj.put("type", type);
            }

            if (!TextUtils.isEmpty(this.getContent())) {
                jsonObj.put("content", content);
            }

            if (!TextUtils.isEmpty(this.getSendGold())) {
                jsonObj.put("sendGold", sendGold);
            }

            // The user key holds the inherited JSON form of UserInfo and is decoded with
            // parseJsonToUserInfo.
            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }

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

    /**
     * The order is userLevel, type, content, sendGold, then UserInfo. The Parcel constructor must
     * read in the same order; otherwise, for instance, type would receive the level string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userLevel);
        dest.writeString(type);
        dest.writeString(content);
        dest.writeString(sendGold);
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
    }

    /**
     * Parcelable factory; createFromParcel calls the protected Parcel constructor.
     */
    public static final Parcelable.Creator<InformationNotificationMessages> CREATOR = new Parcelable.Creator<InformationNotificationMessages>() {
        @Override
        public InformationNotificationMessages createFromParcel(Parcel source) {
            return new InformationNotificationMessages(source);
        }

        @Override
        public InformationNotificationMessages[] newArray(int size) {
            return new InformationNotificationMessages[size];
        }
    };

    protected InformationNotificationMessages(Parcel in) {
        userLevel = in.readString();
        type = in.readString();
        content = in.readString();
        sendGold = in.readString();
        this.setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));

    }
}
