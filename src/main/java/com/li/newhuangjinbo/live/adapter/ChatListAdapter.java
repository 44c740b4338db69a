/*
 * Backs a ListView of chat messages whose item views are picked per message class.
 * LiveKit.getRegisterMessageView maps each MessageContent class to a BaseMsgView subclass. getView
 * builds that view reflectively or reuses a recycled one, then hands it the message. addMessage
 * appends to the shared list and refreshes. It first calls the ItemNotifyListener, so
 * setOnItemNotifyListener must run before any message arrives.
 */
package com.li.newhuangjinbo.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.li.newhuangjinbo.base.GLBaseAdapter;
import com.li.newhuangjinbo.rongImlib.LiveKit;
import com.li.newhuangjinbo.rongImlib.rongMsgType.BaseMsgView;

import io.rong.imlib.model.MessageContent;

import java.lang.reflect.Constructor;
import java.util.List;

/**
 * 消息列表适配器，收到信息类型
 */
public class ChatListAdapter extends GLBaseAdapter<MessageContent> {
    public ItemNotifyListener itemNotifyListener;

    public ChatListAdapter(List<MessageContent> list, Context context) {
        super(list, context);
    }


    /**
     * The listener is called before the append. If none has been set, the NullPointerException is
     * caught and printed and the message is not added.
     */
    public void addMessage(MessageContent message){
        try {
            itemNotifyListener.itemDataNotify();
            list.add(message);
            notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a recycled view that is already a BaseMsgView is a candidate for reuse.
        BaseMsgView baseMsgView = convertView instanceof BaseMsgView ? (BaseMsgView) convertView : null;
        MessageContent msgItem = list.get(position);
        Class<? extends BaseMsgView> msgViewClass = LiveKit.getRegisterMessageView(msgItem.getClass());

        if (msgViewClass != null) {

            //这里进行复用
            if (baseMsgView == null || baseMsgView.getClass() != msgViewClass) {
                Constructor<? extends BaseMsgView> constructor;
                try {
                    // Each registered view class must have a public constructor taking a single
                    // Context; without it this throws and surfaces as the RuntimeException below.
                    constructor = msgViewClass.getConstructor(Context.class);
                    baseMsgView = constructor.newInstance(parent.getContext());
                } catch (Exception e) {
                    throw new RuntimeException("baseMsgView newInstance failed.");
                }

            }

        } else if (baseMsgView == null) {
            return new View(parent.getContext());
        }

        //设置值
        try {
            baseMsgView.setContent(msgItem);
            // Stores the sender's user info on the view so click handlers can read it back with
            // getTag().
            baseMsgView.setTag(msgItem.getUserInfo());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return baseMsgView;
    }

    public void setOnItemNotifyListener(ItemNotifyListener listener) {
        this.itemNotifyListener = listener;
    }

    public interface ItemNotifyListener {
        void itemDataNotify();
    }


}
