/*
 * Runs a one-to-one text chat with a single partner over the RongIM client, and keeps a local
 * SQLite copy of the messages alongside the server history. On create, local rows for this partner
 * and the current user fill dataList, which backs the adapter. A separate call loads up to 100
 * server text messages into messagesList, and the two lists are linked only by message id.
 * Sending, incoming EventBus events and the long-press recall or delete change dataList and the
 * "message" table together, then post a sticky RefreshConversationList so a conversation list can
 * redraw. Recall only works once messagesList has been refreshed to include the target message.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseActivity;
import com.li.newhuangjinbo.mvp.adapter.PrivateLetterAdapter;
import com.li.newhuangjinbo.mvp.event.MessageEvent;
import com.li.newhuangjinbo.mvp.event.RefreshConversationList;
import com.li.newhuangjinbo.mvp.moudle.PrivateLetterMoudle;
import com.li.newhuangjinbo.util.ActCustomDialog;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.util.database.DataBaseManager;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActPersonalLetter extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.et_content)
    EditText et_content;
    /**
     * Partner's user id, taken from the "anchortid" extra and 0 when that extra is absent. It is
     * the target id for sending, history and unread clearing, and it is cast to int when matched
     * against the user ids of incoming events.
     */
    public long anchorId;
    private String name;
    private String portrait;
    private SharedPreferences goldliving;
    /**
     * Set true once a "rongyun" row for anchorId has been found, and never set back to false.
     * After the first match, later sends in this activity therefore skip both the contact scan
     * result and the insert.
     */
    private boolean isContantPeople;
    public static Handler getMainHandler() {
        return GoldLivingApp.getMainHandler();
    }
    public static long getMainThreadId() {
        return GoldLivingApp.getMainThreadId();
    }
    /**
     * Static, so it is shared by every instance. It holds the time of the latest successful send,
     * and recall uses it as the fallback start of the two-minute window.
     */
    public static long CurrentTimeInMillis;
    long tvReCallTimeInMillis;
    /**
     * Rows shown by the adapter: first the local history in cursor order, then sends and incoming
     * messages appended as they arrive.
     */
    public ArrayList<PrivateLetterMoudle> dataList = new ArrayList<PrivateLetterMoudle>();
    public PrivateLetterAdapter privateLetterAdapter;
    /**
     * Server Message objects, replaced wholesale by each getHistoryMessage result. Recall can only
     * reach messages that are present here.
     */
    public List<Message> messagesList = new ArrayList<>();
    /**
     * Local id of the row being recalled, parsed from the row's string id so it can be compared
     * with Message.getMessageId().
     */
    public int messageId;
    DataBaseManager dataBaseManager;
    /**
     * The long-press menu now showing. Every menu action dismisses it and sets it to null.
     */
    ActCustomDialog mSessionMenuDialog;
    @Override
    protected void addListeners() {


    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_act_personal_letter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        dataBaseManager = new DataBaseManager(mContext);
        Intent intent = getIntent();
        anchorId = intent.getLongExtra("anchortid", 0);
        name = intent.getStringExtra("name");
        portrait = intent.getStringExtra("portrait");
        // Preference file supplying the nickname and head image attached to outgoing messages.
        goldliving = getSharedPreferences("GOLDLIVING", MODE_PRIVATE);
        EventBus.getDefault().register(this);
        initToolbar(name);
        dataList.clear();
        // getHistoryFromDatabase calls privateLetterAdapter and the recycler view, so the adapter
        // and layout manager from setData must already exist when it runs.
        getHistoryFromDatabase();
        clearUnreadMessaage();
        // The result arrives asynchronously in messagesList. Until it arrives, recall finds no
        // matching Message and sends nothing.
        getHistoryMessage(String.valueOf(anchorId),-1);
        setAdapter();
    }

    /**
     * Marks this private conversation read. On success it posts a sticky RefreshConversationList
     * so unread counts elsewhere can redraw; errors are ignored.
     */
    private void clearUnreadMessaage() {
        //清除消息未读状态
        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, anchorId + "", new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                EventBus.getDefault().postSticky(new RefreshConversationList());
            }
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });

    }

    private void getHistoryFromDatabase() {
            // Reads the whole "message" table and filters in Java, so one table can hold the chats
            // of several accounts and partners. Example: with anchorId 42 and current user 7, the
            // row (userid "42", myuserid "7") is kept and (userid "42", myuserid "8") is skipped.
            Cursor query = this.dataBaseManager.query("message", null, null, null, null, null, null);
        while (query.moveToNext()) {
            String userId = query.getString(query.getColumnIndex("userid"));
            String myUserId = query.getString(query.getColumnIndex("myuserid"));
            if (userId.equals(anchorId+"")&&myUserId.equals(""+UiUtils.getUserId())){
                PrivateLetterMoudle privateLetterMoudle = new PrivateLetterMoudle();
                privateLetterMoudle.content = query.getString(query.getColumnIndex("content"));
                privateLetterMoudle.name = query.getString(query.getColumnIndex("name"));
                privateLetterMoudle.uri = query.getString(query.getColumnIndex("portrait"));
                privateLetterMoudle.extra = query.getString(query.getColumnIndex("extra"));
                privateLetterMoudle.messageId = query.getString(query.getColumnIndex("messageId"));
                privateLetterMoudle.type = query.getString(query.getColumnIndex("type"));
                // userid already equals anchorId as text here, so parseInt only throws if that
                // value lies beyond the int range.
                privateLetterMoudle.userId =Integer.parseInt(query.getString(query.getColumnIndex("userid")));
                dataList.add(privateLetterMoudle);
            }
        }
        query.close();
        privateLetterAdapter.setData(dataList);
        recyclerView.setAdapter(privateLetterAdapter);
        // Position dataList.size() is one past the last row, which scrolls the list to its bottom.
        recyclerView.smoothScrollToPosition(dataList.size());
    }

    @Override
    protected void setData(){
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is created here rather than in onCreate. Every later setData call and
        // listener assumes this instance.
        privateLetterAdapter = new PrivateLetterAdapter(mContext);

    }
    /**
     * Runs the task at once when the current thread id equals the main thread id held by the
     * application; otherwise it posts the task to the main handler. SDK callbacks use it before
     * touching views.
     */
    public static void postTaskSafely(Runnable task) {
        if (android.os.Process.myTid() == getMainThreadId()) {//如果当前的线程就等于主线程，就直接去运行
            task.run();
        } else {
            getMainHandler().post(task);//用主线程的handler发送一个消息
        }

    }

    private void setAdapter() {
        // For each long press, builds a fresh menu dialog with recall, delete and copy actions.
        // list is the adapter's row list, and position is the pressed row.
        privateLetterAdapter.setOnItemLongClickListener(new PrivateLetterAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemClick(View view, int position, List<PrivateLetterMoudle> list) {
                View dialogView = View.inflate(mContext, R.layout.dialog_session_menu, null);
                mSessionMenuDialog = new ActCustomDialog(mContext, dialogView, R.style.MyDialogs_act);
                TextView tvReCall = (TextView) dialogView.findViewById(R.id.tvReCall);
                TextView tvDelete = (TextView) dialogView.findViewById(R.id.tvDelete);
                TextView tvCopy = (TextView) dialogView.findViewById(R.id.tvCopy);
                // "come" rows were received from the partner, so recall is hidden for them and
                // offered only on the user's own "to" rows.
                if (list.get(position).type.equals("come")){
                    tvReCall.setVisibility(View.GONE);
                }


                tvReCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Calendar calendar = Calendar.getInstance();
                        tvReCallTimeInMillis = calendar.getTimeInMillis();
                        // The two-minute window is measured from the sent time of the selected
                        // message in messagesList, or from the last send if it is not found.
                        // Example: a send at 0 ms and a tap at 120001 ms is refused.
                        long sentTimeInMillis = CurrentTimeInMillis;
                        for (Message m : messagesList) {
                            if (String.valueOf(m.getMessageId()).equals(list.get(position).messageId)) {
                                sentTimeInMillis = m.getSentTime();
                            }
                        }
                        if (tvReCallTimeInMillis-sentTimeInMillis>2*60*1000){
                            //超出2分中无法撤回
                            t("时间过长无法撤回");
                            mSessionMenuDialog.dismiss();
                            mSessionMenuDialog = null;
                        }else {
                            // Recall needs the server Message with the same id. If none matches,
                            // no request is sent and the dialog stays open.
                            messageId = Integer.parseInt(list.get(position).messageId);
                            String content = list.get(position).content;
                            for (int i = 0; i < messagesList.size(); i++) {
                                if (messageId==messagesList.get(i).getMessageId()){
                                    RongIMClient.getInstance().recallMessage(messagesList.get(i), content, new RongIMClient.ResultCallback<RecallNotificationMessage>(){
                                        @Override
                                        public void onSuccess(RecallNotificationMessage recallNotificationMessage) {
                                            // The SDK callback may run off the main thread, so the
                                            // database delete, row removal and toast are posted
                                            // through postTaskSafely.
                                            postTaskSafely(() -> {
                                                dataBaseManager.delete("message","messageId=?",new String[]{list.get(position).messageId+""});
                                                // Removes the row by object, and the adapter is then
                                                // handed the same list again and redrawn.
                                                list.remove(list.get(position));
                                                privateLetterAdapter.setData(list);
                                                privateLetterAdapter.notifyDataSetChanged();
                                                mSessionMenuDialog.dismiss();
                                                mSessionMenuDialog = null;
                                                t("撤回成功");
                                            });

                                        }
                                        @Override
                                        public void onError(RongIMClient.ErrorCode errorCode) {
                                            // On failure the dialog is closed and the row is left
                                            // in place, both locally and in the database.
                                            mSessionMenuDialog.dismiss();
                                            mSessionMenuDialog = null;
                                            t("撤回失败");
                                        }
                                    });
                                }
                            }
                        }
                    }
                });
                tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Delete works on the local message id alone, so unlike recall it does not
                        // need messagesList. parseInt throws if the row's id is null or not a
                        // number.
                        int []messageIds= {Integer.parseInt(list.get(position).messageId)};
                        RongIMClient.getInstance().deleteMessages(messageIds, new RongIMClient.ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                postTaskSafely(() -> {
                                    dataBaseManager.delete("message","messageId=?",new String[]{list.get(position).messageId+""});
                                    list.remove(list.get(position));
                                    privateLetterAdapter.setData(list);
                                    privateLetterAdapter.notifyDataSetChanged();
                                    mSessionMenuDialog.dismiss();
                                    mSessionMenuDialog = null;
                                    t("删除成功");
                                });
                            }
                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                mSessionMenuDialog.dismiss();
                                mSessionMenuDialog = null;
                                t("删除失败"+errorCode);
                            }
                        });
                    }
                });
                tvCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClipboardManager c = (ClipboardManager) getSystemService(mContext.CLIPBOARD_SERVICE);
                        // Copies the row's text to the clipboard. Copying has no time limit and no
                        // type limit.
                        c.setText(list.get(position).content.toString());
                        mSessionMenuDialog.dismiss();
                        mSessionMenuDialog = null;
                        t("复制成功");
                    }
                });

                mSessionMenuDialog.show();
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }
    @OnClick({R.id.tv_send})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send:
                // An empty input only shows a toast. Otherwise the text is wrapped in a
                // TextMessage that carries the sender's id, nickname and head image, with empty
                // strings when the preferences lack them.
                String content = et_content.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    TextMessage rongYunMessage = TextMessage.obtain(content);
                    rongYunMessage.setUserInfo(new UserInfo(UiUtils.getUserId()+"", goldliving.getString("user_nicename", ""), Uri.parse(goldliving.getString("user_headimage", ""))));
                    Log.e("https1", "UiUtils.getUserId()==" + UiUtils.getUserId() + " anchorId== " + anchorId);
                    sendMessage(anchorId + "", rongYunMessage, content);
                    // The input is cleared before the server replies; onSuccess clears it again if
                    // the view still exists.
                    et_content.setText("");
                } else {
                    t("输入内容不能为空");
                }
                break;
        }
    }

    public void sendMessage(String targetId, MessageContent messageContent, String content) {
        // Sends to the private conversation with the text also passed as the push content. The
        // callbacks below do all of the local bookkeeping.
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, targetId, messageContent, content, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }
            @Override
            public void onSuccess(Message message) {
                Calendar calendar = Calendar.getInstance();
                // Records the send time that recall falls back to.
                CurrentTimeInMillis = calendar.getTimeInMillis();
                // Re-fetches the server history so that messagesList contains the new Message,
                // which recall needs.
                getHistoryMessage(String.valueOf(anchorId),-1);
                if (et_content != null) {
                    et_content.setText("");
                }
                PrivateLetterMoudle privateLetterMoudle = new PrivateLetterMoudle();
                UserInfo userInfo = message.getContent().getUserInfo();
                // The cast assumes a text message. That holds for the only sender shown, onClick.
                TextMessage textMessage = (TextMessage) message.getContent();
                privateLetterMoudle.content = textMessage.getContent();
                privateLetterMoudle.name = userInfo.getName();
                privateLetterMoudle.uri = userInfo.getPortraitUri().toString();
                privateLetterMoudle.userId = Integer.parseInt(userInfo.getUserId());
                privateLetterMoudle.messageId = String.valueOf(message.getMessageId());
                privateLetterMoudle.type = "to";
                dataList.add(privateLetterMoudle);
                privateLetterAdapter.setData(dataList);
                privateLetterAdapter.notifyDataSetChanged();

                // Scans the "rongyun" contact table for the partner. If the partner is not there,
                // a row is inserted using the name and portrait from the launching intent.
                Cursor query = dataBaseManager.query("rongyun", null, null, null, null, null, null);
                if (query.moveToFirst()) {
                    do {
                        String senderid = query.getString(query.getColumnIndex("senderid"));
                        if (senderid.equals(anchorId + "")) {
                            isContantPeople = true;
                            Log.e("htt","存在");
                        }
                    } while (query.moveToNext());
                }
                query.close();

                if (!isContantPeople) {
                    Log.e("htt","不存在");
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("senderid", anchorId);
                    contentValues.put("name", name);
                    contentValues.put("icon", portrait);
                    dataBaseManager.saveData("rongyun", contentValues);
                }
                // Saves the sent message as a "to" row keyed by both user ids, so
                // getHistoryFromDatabase shows it the next time the chat opens.
                ContentValues contentValues = new ContentValues();
                contentValues.put("content", textMessage.getContent());
                contentValues.put("name", userInfo.getName());
                contentValues.put("portrait", userInfo.getPortraitUri().toString());
                contentValues.put("type", "to");
                contentValues.put("myuserid", UiUtils.getUserId()+"");
                contentValues.put("userid", anchorId);
                contentValues.put("extra", textMessage.getExtra());
                contentValues.put("messageId",String.valueOf(message.getMessageId()));
                dataBaseManager.saveData("message", contentValues);
                EventBus.getDefault().postSticky(new RefreshConversationList());
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Log.e("privatesend", "发消息失败" + errorCode);
                // Error code 405 gets a toast telling the user that the partner has blocked them.
                if (errorCode.getValue() == 405) {
                    t("您已被对方拉黑");
                }
                // On failure the contact row is still ensured and the conversation list is still
                // refreshed, but the message itself is not stored locally.
                Cursor query = dataBaseManager.query("rongyun", null, null, null, null, null, null);
                if (query.moveToFirst()) {
                    do {
                        String senderid = query.getString(query.getColumnIndex("senderid"));
                        if (senderid.equals(anchorId + "")) {
                            isContantPeople = true;
                        }
                    } while (query.moveToNext());
                }
                query.close();
                if (!isContantPeople) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("senderid", anchorId);
                    contentValues.put("name", name);
                    contentValues.put("icon", portrait);
                    dataBaseManager.saveData("rongyun", contentValues);
                }
                EventBus.getDefault().postSticky(new RefreshConversationList());
            }
        });
    }

    /**
     * A sticky subscription on the main thread. Because it is sticky, EventBus delivers the last
     * posted MessageEvent at registration, so an earlier event can be replayed when the chat
     * opens.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMessage(MessageEvent messageEvent) {
        // Type 1 is an incoming message. It is appended as a "come" row only when the event's
        // userId equals (int) anchorId; for example, anchorId 42 matches userId 42. Events from
        // anyone else are ignored here.
        if (messageEvent.callBackType == 1) {
            PrivateLetterMoudle privateLetterMoudle = new PrivateLetterMoudle();
            privateLetterMoudle.content = messageEvent.cotent;
            privateLetterMoudle.name = messageEvent.name;
            privateLetterMoudle.messageId = messageEvent.messageId;
            // The title is reset only from type-1 events sent by this chat partner.
            if (toolbar != null && ((int) (anchorId)) == messageEvent.userId) {
                initToolbar(messageEvent.name + "");
            }
            if (((int) (anchorId)) == messageEvent.userId) {
                Log.e("testid", "进来刷新数据");
                privateLetterMoudle.uri = messageEvent.uri.toString();
                privateLetterMoudle.type = "come";
                privateLetterMoudle.userId = messageEvent.userId;
                privateLetterMoudle.messageId = messageEvent.messageId;
                dataList.add(privateLetterMoudle);
                privateLetterAdapter.setData(dataList);
                privateLetterAdapter.notifyDataSetChanged();
                clearUnreadMessaage();
            }
        }else if (messageEvent.callBackType==2){
            for (int i = 0; i < dataList.size(); i++) {
                if (messageEvent.messageId.equals(dataList.get(i).messageId)){
                    dataBaseManager.delete("message","messageId=?",new String[]{dataList.get(i).messageId+""});
                    dataList.remove(dataList.get(i));
                    privateLetterAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }

    }

    public void getHistoryMessage(String targetId, int oldestMessageId) {
        // Fetches only text messages ("RC:TxtMsg"), at most 100. oldestMessageId is passed as the
        // oldest message id, and -1 asks for the newest page.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, "RC:TxtMsg", oldestMessageId, 100, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> pagedList) {
                // Replaces messagesList outright. An error leaves the previous list in place.
                messagesList = pagedList;
            }
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed activity and its views.
        EventBus.getDefault().unregister(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a touch down, the keyboard is hidden when the focused view is an EditText and the
        // touch falls outside it. The event is then dispatched normally, so taps still reach their
        // targets.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go to the window first and fall back to onTouchEvent, the same order as
        // the default Activity dispatch.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }


    /**
     * Checks the touch point against the view's rectangle from getLocationInWindow. The
     * inequalities are strict, so a touch exactly on an edge counts as outside. Example: an
     * EditText at left 0, top 1600, 1080 wide and 120 high returns true for a touch at y 1000 and
     * false for (500, 1650). A null or non-EditText view returns false.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = { 0, 0 };
            v.getLocationInWindow(leftTop);
            int left = leftTop[0], top = leftTop[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
