/*
 * Holds one friend-list row in five mutable fields, read and written through paired getters and
 * setters with no checks. Any field left unset keeps Java's default: null for the strings, 0 for
 * mType and userId.
 */
package com.li.newhuangjinbo.mvp.ui.sidebar;

/**
 * 好友列表的一行：mType 区分字母标题与联系人
 */
public class Contact {
    private String mName;
    private int mType;
    private String image;
    private String sign;
    /**
     * A long, so ids beyond the int range are kept whole.
     */
    private long userId;

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
