/*
 * Shows RongIM private conversations as rows with sender name, round avatar, unread count, latest
 * text and receive time, and lets a swipe delete one. setData must run before the adapter is laid
 * out, since getItemCount and onBindViewHolder read the conversation list directly. A click opens
 * ActPersonalLetter with the target id as a long and the shown name. A delete asks RongIMClient to
 * remove the private conversation; on a true result it drops it from the list and redraws all
 * rows.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mvp.DbHelper3;
import com.li.newhuangjinbo.mvp.ItemTouchHelperAdapter;
import com.li.newhuangjinbo.mvp.event.DeleteCheckRedCircle;
import com.li.newhuangjinbo.mvp.ui.activity.ActPersonalLetter;
import com.li.newhuangjinbo.util.ImageLoader;
import com.li.newhuangjinbo.util.UiUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchHelperAdapter {
    List<Conversation> conversations;
    Context mContext;
    DbHelper3 dbHelper3;
    SQLiteDatabase writableDatabase;

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon;
        TextView tv_time;
        TextView tv_lastMessage;
        TextView tv_name;
        TextView tv_newscount;

        public MyViewHolder(View view) {
            super(view);
            this.iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
            this.tv_time = (TextView) view.findViewById(R.id.tv_time);
            this.tv_lastMessage = (TextView) view.findViewById(R.id.tv_lastmessage);
            this.tv_name = (TextView) view.findViewById(R.id.tv_name);
            this.tv_newscount = (TextView) view.findViewById(R.id.tv_newscount);
        }
    }

    public NewsAdapter(Context context) {
        this.mContext = context;
        // A new adapter builds a DbHelper3 for rong.db at version 1 and opens it for writing
        // during construction.
        if (this.dbHelper3 == null) {
            this.dbHelper3 = new DbHelper3(GoldLivingApp.getContext(), "rong.db", null, 1);
        }
        if (this.writableDatabase == null || !this.writableDatabase.isOpen()) {
            this.writableDatabase = this.dbHelper3.getWritableDatabase();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(this.mContext).inflate(R.layout.news_item, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder myHolder = (MyViewHolder) holder;
        final Conversation conversation = this.conversations.get(position);
        myHolder.tv_name.setText(conversation.getSenderUserName());
        ImageLoader.loadCircleImage(conversation.getPortraitUrl(), myHolder.iv_icon);
        // A zero count hides the badge with INVISIBLE, keeping its space, and any other count
        // shows the number. Both branches reset recycled rows.
        if (conversation.getUnreadMessageCount() == 0) {
            myHolder.tv_newscount.setVisibility(View.INVISIBLE);
        } else {
            myHolder.tv_newscount.setVisibility(View.VISIBLE);
            myHolder.tv_newscount.setText("" + conversation.getUnreadMessageCount());
        }
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewsAdapter.this.mContext, ActPersonalLetter.class);
                // The target id must parse as a decimal long, or Long.parseLong throws
                // NumberFormatException on click. The name comes from the text view rather than
                // the conversation.
                intent.putExtra("anchortid", Long.parseLong(conversation.getTargetId()));
                intent.putExtra("name", myHolder.tv_name.getText().toString());
                NewsAdapter.this.mContext.startActivity(intent);
            }
        });
        // Only a TextMessage updates the last-message and time views.
        if (conversation.getLatestMessage() instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) conversation.getLatestMessage();
            // A text message with empty content but a non-empty extra is labelled as a picture
            // message; any other text message shows its content.
            if (TextUtils.isEmpty(textMessage.getContent()) && !TextUtils.isEmpty(textMessage.getExtra())) {
                myHolder.tv_lastMessage.setText("[图片消息]");
            } else {
                myHolder.tv_lastMessage.setText(textMessage.getContent());
            }
            myHolder.tv_time.setText(UiUtils.getStrChinaTime(conversation.getReceivedTime()));
        }
    }

    @Override
    public int getItemCount() {
        return this.conversations.size();
    }

    public void setData(List<Conversation> conv) {
        this.conversations = conv;
    }

    /**
     * Moves are ignored, so dragging never reorders conversations.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
    }

    @Override
    public void onItemDelete(int position) {
        removeConversation(this.conversations.get(position).getTargetId(), this.conversations, position);
        Log.e("htt", "删除条目了啊");
        // DeleteCheckRedCircle is posted right away, before RongIMClient reports whether the
        // removal succeeded.
        EventBus.getDefault().post(new DeleteCheckRedCircle());
    }

    /**
     * position picks the row at request time, and the callback removes that row from the list
     * passed in, which is the adapter's own list when called from onItemDelete, wherever earlier
     * removals have moved it. A false result or an error leaves the list unchanged.
     */
    public void removeConversation(String targetId, final List<Conversation> conversations, final int position) {
        final Conversation conversation = conversations.get(position);
        // Only a PRIVATE conversation with this targetId is removed.
        RongIMClient.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean bln) {
                if (bln.booleanValue()) {
                    Toast.makeText(NewsAdapter.this.mContext, "删除成功", Toast.LENGTH_SHORT).show();
                    conversations.remove(conversation);
                    // A full refresh is used because the removed row's index may no longer equal
                    // the requested position.
                    NewsAdapter.this.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }
}
