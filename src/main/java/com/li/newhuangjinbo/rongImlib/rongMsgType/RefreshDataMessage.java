/*
 * Carries a data-refresh notice as a RongCloud message content: a user level, a gold count and a
 * heart count, all as strings, plus an optional sender UserInfo. encode and the byte[] constructor
 * convert it to and from a UTF-8 JSON object. writeToParcel, CREATOR and the Parcel constructor
 * carry it across processes. RefreshMsgView shows its gold count.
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
 * The tag value is the message type name, and both ends must agree on it for the byte[]
 * constructor to be used on arrival.
 */
@MessageTag(value = "HJB:RefreshDataMsg", flag = 16)
public class RefreshDataMessage extends MessageContent {

    /**
     * All three values are kept as strings exactly as sent; nothing in this class parses them as
     * numbers.
     */
    private String userLevel;
    private String goldNum;
    private String heartNum;

    public RefreshDataMessage(String userLevel, String goldNum, String heartNum) {
        this.userLevel = userLevel;
        this.goldNum = goldNum;
        this.heartNum = heartNum;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getGoldNum() {
        return goldNum;
    }

    public void setGoldNum(String goldNum) {
        this.goldNum = goldNum;
    }

    public String getHeartNum() {
        return heartNum;
    }

    public void setHeartNum(String heartNum) {
        this.heartNum = heartNum;
    }

    /**
     * Rebuilds a message from the bytes produced by encode. Each key is applied only if present,
     * so a missing key leaves its field null. JSON errors are printed and swallowed, which leaves
     * whatever fields were set before the failure.
     */
    public RefreshDataMessage(byte[] data) {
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
            if (jsonObj.has("goldNum"))
                setGoldNum(jsonObj.optString("goldNum"));
            if (jsonObj.has("heartNum"))
                setHeartNum(jsonObj.optString("heartNum"));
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
            // Null and empty fields are omitted, so an empty count such as "" comes back as null
            // after decoding.
            if (!TextUtils.isEmpty(this.getUserLevel())) {
                jsonObj.put("userLevel", userLevel);
            }

            if (!TextUtils.isEmpty(this.getGoldNum())) {
                jsonObj.put("goldNum", goldNum);
            }

            if (!TextUtils.isEmpty(this.getHeartNum())) {
                jsonObj.put("heartNum", heartNum);
            }

            // The sender's UserInfo, when set, is nested under "user", which is where the byte[]
            // constructor looks for it.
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
        // Order must match the Parcel constructor: level, gold, heart, then UserInfo.
        dest.writeString(userLevel);
        dest.writeString(goldNum);
        dest.writeString(heartNum);
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
    }

    public static final Parcelable.Creator<RefreshDataMessage> CREATOR = new Parcelable.Creator<RefreshDataMessage>() {

        @Override
        public RefreshDataMessage createFromParcel(Parcel source) {
            return new RefreshDataMessage(source);
        }

        @Override
        public RefreshDataMessage[] newArray(int size) {
            return new RefreshDataMessage[size];
        }
    };


    /**
     * Called from CREATOR; it reads fields in the same order writeToParcel wrote them.
     */
    protected RefreshDataMessage(Parcel in) {
        this.userLevel = in.readString();
        this.goldNum = in.readString();
        this.heartNum = in.readString();
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

}
