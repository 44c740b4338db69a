package com.li.newhuangjinbo.rongImlib.rongMsgType;

/**
 * 类描述：后台发到直播间的文字消息（RC:TxtMsg 的内容为此 JSON）：type 为 进入 / 退出 / 聊天 ...
 */
public class TextMsgBean {

    /**
     * type : 进入
     * content : string
     * userLevel : 1
     * userId : 1
     * userName : string
     * headImage : string
     */

    private String type;
    private String content;
    private int userLevel;
    private int userId;
    private String userName;
    private String headImage;

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadImage() {
        return headImage;
    }
}
