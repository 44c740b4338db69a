/*
 * Shows the users the current user follows, lets the user filter them by name, and sends a chosen
 * user a private text message that carries video details from the launching intent. onCreate binds
 * the views, asks the presenter for the followed users, then runs initData, which reads the intent
 * extras, wires the search list and calls showCustomDiaolog. The presenter answers through
 * addData, which builds the name list, sets up the main list and sidebar, and calls
 * dismissCustomDialog. A click on a row in either list opens a MineFriendPop, whose callback goes
 * to sendMessage. After a send, whether it succeeds or fails, the recipient is added to the local
 * rongyun table if absent and a sticky RefreshConversationList event is posted.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivityNoToolbar;
import com.li.newhuangjinbo.mvp.Iview.IMineFriend;
import com.li.newhuangjinbo.mvp.adapter.MineFriendAdapter;
import com.li.newhuangjinbo.mvp.adapter.MineFriendEdiSearchAdapter;
import com.li.newhuangjinbo.mvp.event.RefreshConversationList;
import com.li.newhuangjinbo.mvp.moudle.MineFriendBean;
import com.li.newhuangjinbo.mvp.presenter.MineFriendPresenter;
import com.li.newhuangjinbo.mvp.ui.sidebar.Contact;
import com.li.newhuangjinbo.mvp.ui.sidebar.LetterView;
import com.li.newhuangjinbo.mvp.ui.sidebar.MineFriendPop;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.util.database.DataBaseManager;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MineFriendActivity extends MvpBaseActivityNoToolbar<MineFriendPresenter>implements IMineFriend {

    @BindView(R.id.mine_friend_edi)
    EditText mineFriendEdi;
    @BindView(R.id.mine_friend_ry)
    RecyclerView mineFriendRy;
    @BindView(R.id.mine_friend_lv)
    LetterView mineFriendLv;
    @BindView(R.id.mine_friend_back)
    ImageView mineFriendBack;
    @BindView(R.id.mine_friend_edi_ry)
    RecyclerView mineFriendEdiRy;
    @BindView(R.id.mine_friend_attention_layout)
    LinearLayout mineFriendAttentionLayout;
    @BindView(R.id.mine_friend_edi_text)
    TextView mineFriendEdiText;
    @BindView(R.id.mine_friend_edi_ry_layout)
    RelativeLayout mineFriendEdiRyLayout;
    @BindView(R.id.mine_friend_edi_search_btn)
    TextView mineFriendEdiSearchBtn;
    private MineFriendAdapter adapter;
    private LinearLayoutManager layoutManager;
    private Context context;
    /**
     * Holds the list delivered by addData; searchResult filters it by name.
     */
    private List<MineFriendBean.DataBean> data;
    /**
     * Names appended from data in the same order; addData appends to it without clearing it first.
     */
    private List<String> nameList = new ArrayList<>();
    private MineFriendEdiSearchAdapter searchAdapter;
    /**
     * Refilled by each searchResult and handed to searchAdapter, so search-row click positions
     * index into this list.
     */
    private List<MineFriendBean.DataBean> resultList = new ArrayList<>();
    DataBaseManager dataBaseManager;
    /**
     * Scratch flag shared by both send callbacks; it ends true when any rongyun row already holds
     * the recipient's id.
     */
    private boolean isContantPeople;
    private String videoUserName;
    private String videoImageUrl;
    private String videoUrl;
    private String videoTitle;
    private String videoCoverImg;
    /**
     * videoViewId and videoAuthorId fall back to 0 when the intent lacks them.
     */
    private long videoViewId;
    private long videoAuthorId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_friend);
        // Binding must come before the presenter request and initData, because both initData and
        // addData use the bound views.
        binder = ButterKnife.bind(this);
        context = this;
        mPresenter.getMyAttentionActors();
        initData();

    }

    @Override
    public MineFriendPresenter creatPresenter() {
        return new MineFriendPresenter(this);
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showNoNetView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void msgError(String s) {
        t(s);
    }

    /**
     * Builds a new layout manager and adapter on each call, links the letter sidebar to list
     * scrolling, and sends row clicks to the message pop-up.
     */
    private void setMineFriendAdapter(List<MineFriendBean.DataBean> data, List<String> nameList) {
        layoutManager = new LinearLayoutManager(context);
        adapter = new MineFriendAdapter(context, data, nameList);
        mineFriendRy.setLayoutManager(layoutManager);
        mineFriendRy.setAdapter(adapter);

        mineFriendLv.setCharacterListener(new LetterView.CharacterClickListener() {
            @Override
            public void clickCharacter(String character) {
                // getScrollPosition maps a letter to an adapter position; offset 0 puts that row
                // at the top of the list.
                layoutManager.scrollToPositionWithOffset(adapter.getScrollPosition(character), 0);
            }

            @Override
            public void clickArrow() {
                // The arrow jumps back to the first row.
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        });

        adapter.setOnItemClickListener(new MineFriendAdapter.OnItemClickListener() {

            @Override
            public void click(View view, int position, List<Contact> resultList) {
                // The pop-up shows the contact's image and name next to the video cover, and the
                // text typed into it is sent with videoCoverImg as the message image.
                new MineFriendPop(MineFriendActivity.this).showPop(resultList.get(position).getImage(), resultList.get(position).getmName(), videoCoverImg, new MineFriendPop.setOnDialogClickListener() {
                    @Override
                    public void onClick(View view, String msg) {
                        sendMessage(msg,videoCoverImg,resultList.get(position).getUserId(),
                                resultList.get(position).getmName(),resultList.get(position).getImage());

                    }
                });
            }
        });

    }

    private void initData() {
        videoUserName = getIntent().getStringExtra("videoUserName");
        videoImageUrl = getIntent().getStringExtra("videoImageUrl");
        videoUrl = getIntent().getStringExtra("videoUrl");
        videoTitle = getIntent().getStringExtra("videoTitle");
        videoCoverImg = getIntent().getStringExtra("videoCoverImg");
        videoViewId = getIntent().getLongExtra("videoViewId", 0);
        videoAuthorId = getIntent().getLongExtra("videoAuthorId", 0);
        // The database manager must exist before any send callback runs, because both callbacks
        // read and write through it.
        dataBaseManager = new DataBaseManager(mContext);
        //搜索
        mineFriendEdiRy.setLayoutManager(new LinearLayoutManager(context));
        searchAdapter = new MineFriendEdiSearchAdapter(context);
        mineFriendEdiRy.setAdapter(searchAdapter);
        mineFriendEdi.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // An IME send action or an Enter key both trigger search; keyEvent is null for
                // plain IME actions, so the null check comes before the key code is read.
                if (actionId == EditorInfo.IME_ACTION_SEND || keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // Search runs only while the main list is VISIBLE; when it is GONE, t is
                    // called instead, and any other visibility does nothing.
                    if (mineFriendRy.getVisibility() == View.GONE) {
                        t("暂时无法查询");
                    } else if (mineFriendRy.getVisibility() == View.VISIBLE) {
                        searchResult();
                        hiddenKeyBoard();
                    }
                }

                // Returning false leaves the key or action to its default handling.
                return false;
            }

        });
        searchAdapter.setOnItemClickListener(new MineFriendEdiSearchAdapter.OnItemClickListener() {
            @Override
            public void click(View view, int position) {
                // position indexes the activity's resultList, which is the same list last passed
                // to searchAdapter.setAdapterData.
                new MineFriendPop(MineFriendActivity.this).showPop(resultList.get(position).getHeaderImage(), resultList.get(position).getName(),videoCoverImg, new MineFriendPop.setOnDialogClickListener() {
                    @Override
                    public void onClick(View view, String msg) {
                        sendMessage(msg,videoCoverImg,resultList.get(position).getUserId(),resultList.get(position).getName(),
                                resultList.get(position).getHeaderImage());
                    }
                });
            }
        });

        // Called last, after the presenter request; addData calls dismissCustomDialog once results
        // arrive.
        showCustomDiaolog();
    }

    @Override
    public void addData(List<MineFriendBean.DataBean> data) {
        this.data = data;
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                nameList.add(data.get(i).getName());
            }
        }else {
            t("还没有关注过别人哦!");
        }
        setMineFriendAdapter(data, nameList);
        dismissCustomDialog();
    }

    /**
     * text is the message text and messageImage the image placed in the extra. The video fields travel as a
     * JSON string in the message extra. If a put fails, the error is only logged and the message
     * is still sent.
     */
    public void sendMessage(String text, String messageImage, final long user_id, final String senderUserName, final String senderUserHeadImg) {
        // Keys in the extra: videoUrl, videoTitle, messageImage, videoViewId and videoAuthorId.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("videoUrl", videoUrl);
            jsonObject.put("videoTitle", videoTitle);
            jsonObject.put("messageImage", messageImage);
            jsonObject.put("videoViewId", videoViewId);
            jsonObject.put("videoAuthorId", videoAuthorId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextMessage textmessage = TextMessage.obtain(text);
        textmessage.setExtra(jsonObject.toString());
        // The sender is the current user: the id as a string, with nickname and head image read
        // from goldliving, each defaulting to an empty string.
        textmessage.setUserInfo(new UserInfo(UiUtils.getUserId() + "", goldliving.getString("user_nicename", ""), Uri.parse(goldliving.getString("user_headimage", ""))));
        // The target id is the user id as a string. text is also passed as the push content.
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, "" + user_id, textmessage, text, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                // Records the send time in the static ActPersonalLetter.CurrentTimeInMillis.
                ActPersonalLetter.CurrentTimeInMillis = Calendar.getInstance().getTimeInMillis();
                t("发送成功");
                // u is the sender info set before sending, read back from the sent message; its
                // name and portrait go into the message row below.
                UserInfo u = message.getContent().getUserInfo();
                // Looks for a rongyun row whose senderid equals the recipient's user id.
                final Cursor cursor = dataBaseManager.query("rongyun", null, null, null, null, null, null);
                isContantPeople = false;
                if (cursor.moveToFirst()) {
                    do {
                        String senderid = cursor.getString(cursor.getColumnIndex("senderid"));
                        if (senderid.equals(String.valueOf(user_id))) {
                            isContantPeople = true;
                            Log.e("htt", "存在");
                        }
                    } while (cursor.moveToNext());
                }
                cursor.close();
                // Inserts the recipient with their name and icon at most once, so repeated sends
                // to the same user add no duplicate rows.
                if (!isContantPeople) {
                    Log.e("htt", "不存在");

                    ContentValues contentValues = new ContentValues();
                    contentValues.put("senderid", user_id);
                    contentValues.put("name", senderUserName);
                    contentValues.put("icon", senderUserHeadImg);
                    dataBaseManager.saveData("rongyun", contentValues);
                }

                // 发送成功的回调
                TextMessage tm = (TextMessage) message.getContent();
                // Saves the sent message as an outgoing row of type "to", keyed by the current
                // user's id and the recipient's id, with the JSON extra and the message id stored
                // as a string.
                ContentValues v = new ContentValues();
                v.put("content", tm.getContent());
                v.put("name", u.getName());
                v.put("portrait", u.getPortraitUri().toString());
                v.put("type", "to");
                v.put("myuserid", UiUtils.getUserId() + "");
                v.put("userid", user_id);
                v.put("extra", tm.getExtra());
                v.put("messageId", String.valueOf(message.getMessageId()));
                dataBaseManager.saveData("message", v);
                //会话列表刷新
                EventBus.getDefault().postSticky(new RefreshConversationList());

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                // Code 405 gets its own message via t. For every error code, the contact row is
                // still recorded and a refresh is posted, so the recipient appears in the
                // conversation list even after a failed send.
                if (errorCode.getValue() == 405) {
                    t("您已被对方拉黑");
                }
                final Cursor cursor = dataBaseManager.query("rongyun", null, null, null, null, null, null);
                isContantPeople = false;
                if (cursor.moveToFirst()) {
                    do {
                        String senderid = cursor.getString(cursor.getColumnIndex("senderid"));
                        if (senderid.equals(String.valueOf(user_id))) {
                            isContantPeople = true;
                        }
                    } while (cursor.moveToNext());
                }
                cursor.close();
                if (!isContantPeople) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("senderid", user_id);
                    contentValues.put("name", senderUserName);
                    contentValues.put("icon", senderUserHeadImg);
                    dataBaseManager.saveData("rongyun", contentValues);
                }
                EventBus.getDefault().postSticky(new RefreshConversationList());
            }
        });
    }

    /**
     * Back finishes the activity. While the followed-user layout is visible, the search button
     * searches the same way as the keyboard action; otherwise it works as cancel: it hides the
     * results, shows the list again, resets the button label and clears the input.
     */
    @OnClick({R.id.mine_friend_back, R.id.mine_friend_edi_search_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_friend_back:
                finish();
                break;
            case R.id.mine_friend_edi_search_btn:
                if (mineFriendAttentionLayout.getVisibility() == View.VISIBLE) {

                    if (mineFriendRy.getVisibility() == View.GONE) {
                        t("暂时无法查询");
                    } else if (mineFriendRy.getVisibility() == View.VISIBLE) {
                        searchResult();
                        hiddenKeyBoard();
                    }
                } else {
                    mineFriendEdiRyLayout.setVisibility(View.GONE);
                    mineFriendAttentionLayout.setVisibility(View.VISIBLE);
                    mineFriendEdiSearchBtn.setText("搜索");
                    mineFriendEdi.setText("");
                }

                break;
        }
    }

    private void searchResult() {
        // Cleared first so results from an earlier query never mix with the new ones.
        resultList.clear();
        if (!TextUtils.isEmpty(mineFriendEdi.getText().toString().trim())) {
            mineFriendEdiRyLayout.setVisibility(View.VISIBLE);
            mineFriendAttentionLayout.setVisibility(View.GONE);
            mineFriendEdiSearchBtn.setText("取消");
            for (int i = 0; i < data.size(); i++) {
                // Case-sensitive substring match on the trimmed query: " an " becomes "an", which
                // matches "Jane" but not "ANNA".
                if (data.get(i).getName().contains(mineFriendEdi.getText().toString().trim())) {
                    resultList.add(data.get(i));
                }
            }
            // No match hides the result list and shows mineFriendEdiText in its place; any match
            // does the reverse.
            if (resultList.size() == 0) {
                mineFriendEdiRy.setVisibility(View.GONE);
                mineFriendEdiText.setVisibility(View.VISIBLE);
            } else if (resultList.size() > 0) {
                mineFriendEdiRy.setVisibility(View.VISIBLE);
                mineFriendEdiText.setVisibility(View.GONE);
            }
            // The adapter receives this same resultList instance, the one the click handler in
            // initData indexes.
            searchAdapter.setAdapterData(resultList);
            searchAdapter.notifyDataSetChanged();

        } else {
            // For an empty or whitespace-only query, t is called and the keyboard is hidden, and
            // the visible views stay as they were.
            t("内容不能为空");
            hiddenKeyBoard();
        }
    }
}
