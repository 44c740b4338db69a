/*
 * Gift chat message sent through the RongCloud IM library under the tag HJB:GiftMsg. It holds nine
 * string fields plus the sender's UserInfo, which it inherits from MessageContent. Outgoing
 * messages are built with the nine-argument constructor, and encode turns them into UTF-8 JSON
 * bytes; received bytes come back through the byte[] constructor, which reads the same keys. For
 * Parcel transport, writeToParcel and the Parcel constructor (reached through CREATOR) copy the
 * same fields in one fixed order. GiftMsgView reads userLevel, giftNum, presentName and the user's
 * name from it.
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
 * 类描述：礼物消息
 */
@MessageTag(value = "HJB:GiftMsg", flag = 16)
public class GiftMessage extends MessageContent {
    /**
     * All fields are strings, including counts, levels and gold amounts; nothing here parses them,
     * and GiftMsgView turns userLevel into an int itself.
     */
    private String userLevel;
    private String giftNum;
    private String type;
    private String giftImageUrl;
    private String giftName;
    private String giftId;
    private String presentImageUrl;

    public String getPresentName() {
        return presentName;
    }

    public void setPresentName(String presentName) {
        this.presentName = presentName;
    }

    public String getPresentImageUrl() {
        return presentImageUrl;
    }

    public void setPresentImageUrl(String presentImageUrl) {
        this.presentImageUrl = presentImageUrl;
    }

    private String presentName;

    public String getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftImageUrl() {
        return giftImageUrl;
    }

    public void setGiftImageUrl(String giftImageUrl) {
        this.giftImageUrl = giftImageUrl;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getSendGold() {
        return sendGold;
    }

    public void setSendGold(String sendGold) {
        this.sendGold = sendGold;
    }

    private String sendGold;

    /**
     * No UserInfo is attached here. GiftMsgView calls getUserInfo().getName(), so a message sent
     * without setUserInfo makes that call throw, and the row is blanked.
     */
    public GiftMessage(String giftNum, String type, String giftId, String giftImageUrl, String giftName, String userLevel, String presentName, String presentImageUrl, String sendGold) {
        this.giftNum = giftNum;
        this.type = type;
        this.giftId = giftId;
        this.giftImageUrl = giftImageUrl;
        this.giftName = giftName;
        this.userLevel = userLevel;
        this.presentName = presentName;
        this.presentImageUrl = presentImageUrl;
        this.sendGold = sendGold;
    }

    /**
     * Decodes bytes produced by encode. A key is copied only when present, so an absent key leaves
     * its field null. A JSON error is printed, and the object keeps only the fields set before the
     * failing step.
     */
    public GiftMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("giftNum")) {
                setGiftNum(jsonObj.optString("giftNum"));
            }

            if (jsonObj.has("type")) {
                setType(jsonObj.optString("type"));
            }

            if (jsonObj.has("giftId")) {
                setGiftId(jsonObj.optString("giftId"));
            }

            if (jsonObj.has("giftImageUrl")) {
                setGiftImageUrl(jsonObj.optString("giftImageUrl"));
            }

            if (jsonObj.has("giftName")) {
                setGiftName(jsonObj.optString("giftName"));
            }

            if (jsonObj.has("userLevel")) {
                setUserLevel(jsonObj.optString("userLevel"));
            }

            if (jsonObj.has("presentName")) {
                setPresentName(jsonObj.optString("presentName"));
            }

            if (jsonObj.has("presentImageUrl")) {
                setPresentImageUrl(jsonObj.optString("presentImageUrl"));
            }

            if (jsonObj.has("sendGold")) {
                setSendGold(jsonObj.optString("sendGold"));
            }

            // The nested user object becomes a UserInfo through the inherited parseJsonToUserInfo
            // and is attached as the sender.
            if (jsonObj.has("user")) {
                setUserInfo(this.parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a JSON object with each non-empty field under its own name. Empty and null strings
     * are both skipped, so a field set to "" comes back null after decoding: giftNum "" is not
     * written, has("giftNum") is then false, and the decoded giftNum stays null.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            if (!TextUtils.isEmpty(this.getGiftNum())) {
                jsonObj.put("giftNum", giftNum);
            }

            if (!TextUtils.isEmpty(this.getType())) {
                jsonObj.put("type", type);
            }

            if (!TextUtils.isEmpty(this.getGiftId())) {
                jsonObj.put("giftId", giftId);
            }

            if (!TextUtils.isEmpty(this.getGiftImageUrl())) {
                jsonObj.put("giftImageUrl", giftImageUrl);
            }

            if (!TextUtils.isEmpty(this.getGiftName())) {
                jsonObj.put("giftName", giftName);
            }

            if (!TextUtils.isEmpty(this.getUserLevel())) {
                jsonObj.put("userLevel", userLevel);
            }

            if (!TextUtils.isEmpty(this.getPresentImageUrl())) {
                jsonObj.put("presentImageUrl", presentImageUrl);
            }

            if (!TextUtils.isEmpty(this.getPresentName())) {
                jsonObj.put("presentName", presentName);
            }

            if (!TextUtils.isEmpty(this.getSendGold())) {
                jsonObj.put("sendGold", sendGold);
            }

            // The sender's UserInfo, in the JSON form from the inherited getJSONUserInfo, goes
            // under the key user, which the byte[] constructor reads back.
            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // Returns null only if the UTF-8 conversion throws.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in the Parcel constructor exactly, because
     * Parcel strings are read by position. If giftName and giftImageUrl were swapped in only one
     * of the two methods, for example, the image URL would load into giftName.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userLevel);
        dest.writeString(giftNum);
        dest.writeString(type);
        dest.writeString(giftName);
        dest.writeString(giftImageUrl);
        dest.writeString(giftId);
        dest.writeString(presentImageUrl);
        dest.writeString(presentName);
        dest.writeString(sendGold);
        // User info goes last, after the nine strings, through ParcelUtils, and is read back the
        // same way.
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
    }

    /**
     * Required by Parcelable; createFromParcel delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<GiftMessage> CREATOR = new Parcelable.Creator<GiftMessage>() {
        @Override
        public GiftMessage createFromParcel(Parcel source) {
            return new GiftMessage(source);
        }

        @Override
        public GiftMessage[] newArray(int size) {
            return new GiftMessage[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes.
     */
    protected GiftMessage(Parcel in) {
        userLevel = in.readString();
        giftNum = in.readString();
        type = in.readString();
        giftName = in.readString();
        giftImageUrl = in.readString();
        giftId = in.readString();
        presentImageUrl = in.readString();
        presentName = in.readString();
        sendGold = in.readString();
        this.setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));

    }
}
