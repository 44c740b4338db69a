/*
 * Plain holder of one message's type, uri, user, id, content and extra.
 */
package com.li.newhuangjinbo.mvp.moudle;

public class PrivateLetterMoudle {
    public String type;
    public String uri;
    public int userId;
    public String name;
    public String messageId;
    public String content;
    public String extra;
}
