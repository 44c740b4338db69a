/*
 * Abstract RelativeLayout base for message rows: subclasses inflate their layout in the
 * constructor and draw one MessageContent in setContent.
 */
package com.li.newhuangjinbo.rongImlib.rongMsgType;

import android.content.Context;
import android.widget.RelativeLayout;

import io.rong.imlib.model.MessageContent;

/**
 * 类描述：融云消息
 */
public abstract class BaseMsgView extends RelativeLayout {
    public BaseMsgView(Context context) {
        super(context);
    }

    public abstract void setContent(MessageContent data);
}
