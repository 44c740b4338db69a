/*
 * Carries one contact-list action from sender to receiver: the constructor fixes the status,
 * target id, name, row TextView and list position, and getters only read them back, with no
 * setters.
 */
package com.li.newhuangjinbo.mvp.event;

import android.widget.TextView;

/**
 * 通讯录好友的操作：status 1 关注，2 取消关注，3 打开主页，4 重新同步通讯录
 */
public class AttenEvent {

    private int status;
    private int actorId;
    private String userName;
    /**
     * A live view reference, so the receiver can update that row's text directly; it belongs to
     * the screen that built the event.
     */
    private TextView textView;
    /**
     * The row's list position as of construction; it can be stale if the list changes before the
     * event is handled.
     */
    private int position;

    public AttenEvent(int status, int actorId, String userName, TextView textView, int position) {
        this.status = status;
        this.actorId = actorId;
        this.userName = userName;
        this.textView = textView;
        this.position = position;
    }

    public int getStatus() {
        return status;
    }

    public int getActorId() {
        return actorId;
    }

    public String getUserName() {
        return userName;
    }

    public TextView getTextView() {
        return textView;
    }

    public int getPosition() {
        return position;
    }
}
