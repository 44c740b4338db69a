/*
 * Manages live-start reminders: a switch turns them on or off, a list shows the followed users,
 * and JPush tags made of a fixed prefix plus a user id are added or removed to match. The on/off
 * state is kept as livPush in the GOLDLIVING preferences, where 0 means on. The presenter's tag
 * list reaches getJTagList, which fills the list and posts message 101 to add tags. Turning the
 * switch off posts 102 to remove them. JPushEvent posts from EventBus add or remove a single
 * user's tag through 103 and 104. All tag changes go through handleMessage on the main thread.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivity;
import com.li.newhuangjinbo.mime.service.adapter.OpenLiveRemindAdapter;
import com.li.newhuangjinbo.mime.service.entity.JPushEvent;
import com.li.newhuangjinbo.mime.service.presenter.OpenLivePresenter;
import com.li.newhuangjinbo.mime.service.view.IOpenLiveView;
import com.li.newhuangjinbo.mvp.moudle.JTagListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpenLiveActivity extends MvpBaseActivity<OpenLivePresenter> implements IOpenLiveView, Handler.Callback {

    @BindView(R.id.openlive_lv)
    ListView openliveLv;
    @BindView(R.id.refreshlayout_msg)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.btn_switch)
    SwitchButton btnSwitch;

    private OpenLivePresenter mPresenter = new OpenLivePresenter(this);
    /**
     * Backs the adapter by reference, so clearing or refilling it followed by notifyDataSetChanged
     * is how the screen updates.
     */
    private List<JTagListBean.DataBean> mList = new ArrayList<>();
    private OpenLiveRemindAdapter adapter = new OpenLiveRemindAdapter(mList, this);
    private String token;
    private long userId;
    private int livPush;
    private SharedPreferences.Editor editor;
    /**
     * Created during field initialisation on the main thread, so messages are delivered to
     * handleMessage on that thread after the current call returns.
     */
    private Handler jPushHandler = new Handler(this);

    @Override
    protected void setData() {
        initToolbar("开播提醒");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with the unregister in onDestroy; without it the subscriber below
        // would stay reachable after the screen closes.
        EventBus.getDefault().register(this);
        openliveLv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        SharedPreferences sp = getSharedPreferences("GOLDLIVING", Context.MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        userId = sp.getLong("uid", 0);
        // A missing key reads as 0, so reminders start out enabled and the list is fetched on
        // first open.
        livPush = sp.getInt("livPush", 0);
        if (livPush == 0) {
            btnSwitch.setChecked(true);
            openliveLv.setVisibility(View.VISIBLE);
            mPresenter.queryTagList(token, userId);
        } else {
            btnSwitch.setChecked(false);
            openliveLv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void addListeners() {
        btnSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    // commit writes to disk synchronously, so the new state is saved before the
                    // list is fetched.
                    editor.putInt("livPush", 0).commit();
                    openliveLv.setVisibility(View.VISIBLE);
                    mPresenter.queryTagList(token, userId);
                } else {
                    // keep the followed users so their tags can still be removed after clearing
                    List<JTagListBean.DataBean> followed = new ArrayList<>(mList);
                    mList.clear();
                    editor.putInt("livPush", 1).commit();
                    openliveLv.setVisibility(View.GONE);
                    // The message is handled after this listener returns, which is why it carries
                    // the copy and not mList.
                    jPushHandler.sendMessage(jPushHandler.obtainMessage(102,followed));
                }
                // Runs for both switch positions, so the server is told about every toggle.
                mPresenter.updateLivPush(token, userId);
            }
        });
        refreshlayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // There is no paging; load-more is closed immediately.
                refreshlayout.finishLoadmore();
                Log.i("onLoadmore", "onLoadmore: ");
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                Log.i("onLoadmore", "onLoadmore: ");
                // The refresh indicator is closed in getJTagList when the response arrives.
                mPresenter.queryTagList(token, userId);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_live;
    }

    @Override
    public OpenLivePresenter creatPresenter() {
        return new OpenLivePresenter(this);
    }


    @Override
    public void showLoadingView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showNoNetView() {

    }

    @Override
    public void onError(String reason) {

    }

    @Override
    public void getJTagList(JTagListBean jTagListBean) {
        // Ends the refresh before the switch check, so the spinner stops even when the result is
        // thrown away.
        if (refreshlayout.isRefreshing()) {
            refreshlayout.finishRefresh();
        }
        // A response that arrives after the switch was turned off is dropped, so the list stays
        // empty and no tags are added back.
        if (!btnSwitch.isChecked()) {
            return;
        }
        mList.clear();
        mList.addAll(jTagListBean.getData());
        adapter.notifyDataSetChanged();
        // Passes mList itself, so handleMessage reads the list as it is when the message runs, not
        // as it was when sent.
        jPushHandler.sendMessage(jPushHandler.obtainMessage(101, mList));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isChanged(JPushEvent jPushEvent) {
        // Status 5 adds a tag for the user in the event and 6 removes it; any other status changes
        // no tags but is still reported to the presenter below.
        if (jPushEvent.status == 5) {
            jPushHandler.sendMessage(jPushHandler.obtainMessage(103,(int)jPushEvent.getAttented()));
        }else if (jPushEvent.status == 6){
            jPushHandler.sendMessage(jPushHandler.obtainMessage(104,(int)jPushEvent.getAttented()));
        }
        mPresenter.updateSinPush(token, userId, jPushEvent.getAttented());
    }

    // 101/102 add/remove JPush tags for a whole list, 103/104 for a single user id
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 101:
                // Builds one tag per entry; for entries with user ids 7 and 9 the set holds the
                // prefix plus 7 and the prefix plus 9, and repeated ids collapse to one tag.
                List<JTagListBean.DataBean> list = (List<JTagListBean.DataBean>) msg.obj;
                HashSet<String> hashSet = new HashSet<>();
                for (int i = 0; i < list.size(); i++) {
                    hashSet.add("关注" + list.get(i).getUserId());
                }
                // The second argument is the sequence number JPush hands back in its result
                // callback, used here to tell requests apart.
                JPushInterface.addTags(this, (int)userId, hashSet);
                break;
            case 102:
                List<JTagListBean.DataBean> list2 = (List<JTagListBean.DataBean>) msg.obj;
                HashSet<String> hashSet2 = new HashSet<>();
                for (int i = 0; i < list2.size(); i++) {
                    hashSet2.add("关注" + list2.get(i).getUserId());
                }
                JPushInterface.deleteTags(this, (int)userId, hashSet2);
                break;
            case 103:
                HashSet<String> hashSet3 = new HashSet<>();
                // msg.obj holds the boxed int posted by isChanged, so the unboxing cast matches
                // what was sent.
                hashSet3.add("关注" + (int) msg.obj);
                JPushInterface.addTags(this, (int) msg.obj, hashSet3);
                break;
            case 104:
                HashSet<String> hashSet4 = new HashSet<>();
                hashSet4.add("关注" + (int) msg.obj);
                JPushInterface.deleteTags(this,(int) msg.obj,hashSet4);
                break;
        }
        // Returning false lets the Handler also run its own handleMessage, which does nothing by
        // default.
        return false;
    }

}
