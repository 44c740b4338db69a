/*
 * Management message under the tag HJB:ManageMsg, holding type, userLevel, kickerId, kickerName
 * and content as strings plus the sender's inherited UserInfo. As in the other message classes,
 * encode writes the non-empty fields and the user as UTF-8 JSON, and the byte[] constructor reads
 * them back by key. writeToParcel and the Parcel constructor copy the fields in a fixed order.
 * ManageMsgView picks its layout from type and shows content, userLevel and the user's name.
 * kickerId and kickerName travel with the message, but that view does not read them.
 */
package com.li.newhuangjinbo.rongImlib.rongMsgType;

import android.os.Parcel;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：管理类消息
 */
@MessageTag(value = "HJB:ManageMsg", flag = 16)
public class ManageMessage extends MessageContent {
    private String userLevel;
    private String type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    private String content;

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

    public String getKickerId() {
        return kickerId;
    }

    public void setKickerId(String kickerId) {
        this.kickerId = kickerId;
    }

    public String getKickerName() {
        return kickerName;
    }

    public void setKickerName(String kickerName) {
        this.kickerName = kickerName;
    }

    /**
     * Declared after their accessors but encoded, decoded and parcelled like every other field.
     */
    private String kickerId;
    private String kickerName;

    /**
     * Parameter order (type, userLevel, kickerId, kickerName, content) differs from the Parcel
     * order. User info is not set here, and ManageMsgView needs it for every type except 禁言, 解除禁言
     * and 踢人.
     */
    public ManageMessage(String type, String userLevel, String kickerId, String kickerName, String content) {
        this.type = type;
        this.userLevel = userLevel;
        this.kickerId = kickerId;
        this.kickerName = kickerName;
        this.content = content;
    }

    /**
     * Present keys are copied and absent ones stay null; a parse error is printed and parsing
     * stops at that point.
     */
    public ManageMessage(byte[] data) {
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

            if (jsonObj.has("kickerId")) {
                setKickerId(jsonObj.optString("kickerId"));
            }

            if (jsonObj.has("kickerName")) {
                setKickerName(jsonObj.optString("kickerName"));
            }

            if (jsonObj.has("content")) {
                setContent(jsonObj.optString("content"));
            }

            if (jsonObj.has("user")) {
                setUserInfo(this.parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Only non-empty fields are written, so encoding an object whose kickerId is "" and decoding
     * the result gives kickerId null.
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

            if (!TextUtils.isEmpty(this.getKickerId())) {
                jsonObj.put("kickerId", kickerId);
            }

            if (!TextUtils.isEmpty(this.getKickerName())) {
                jsonObj.put("kickerName", kickerName);
            }

            if (!TextUtils.isEmpty(this.getContent())) {
                jsonObj.put("content", content);
            }

            // The sender's UserInfo goes under user whenever getJSONUserInfo returns non-null.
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
     * Fields go out as userLevel, type, kickerId, kickerName, content, then UserInfo via
     * ParcelUtils. The Parcel constructor reads them by position, so both lists must change
     * together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userLevel);
        dest.writeString(type);
        dest.writeString(kickerId);
        dest.writeString(kickerName);
        dest.writeString(content);
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
    }

    /**
     * Parcelable factory delegating to the protected Parcel constructor.
     */
    public static final Creator<ManageMessage> CREATOR = new Creator<ManageMessage>() {
        @Override
        public ManageMessage createFromParcel(Parcel source) {
            return new ManageMessage(source);
        }

        @Override
        public ManageMessage[] newArray(int size) {
            return new ManageMessage[size];
        }
    };

    protected ManageMessage(Parcel in) {
        userLevel = in.readString();
        type = in.readString();
        kickerId = in.readString();
        kickerName = in.readString();
        content = in.readString();
        this.setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));

    }
}
