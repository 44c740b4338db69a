/*
 * Lists the accounts the user has blocked and unblocks them one request at a time. setData loads a
 * single page of up to 100 entries. Row buttons post BlackInfoEvent, which arrives on the main
 * thread while the activity is registered, from onCreate to onDestroy. Each unblock queues its
 * target row. A success reply removes the oldest queued row, and an error reply only drops it, so
 * replies are matched to requests by order alone.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivity;
import com.li.newhuangjinbo.mime.service.adapter.BlackNameAdapter;
import com.li.newhuangjinbo.mime.service.entity.BlackInfoEvent;
import com.li.newhuangjinbo.mime.service.entity.BlackListBean;
import com.li.newhuangjinbo.mime.service.presenter.BlackNamePresenter;
import com.li.newhuangjinbo.mime.service.view.IBlackNameView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑名单：列出我拉黑的人，点击行上的按钮（BlackInfoEvent）将其移出黑名单。
 */
public class BlackNameActivity extends MvpBaseActivity<BlackNamePresenter> implements IBlackNameView {
    @BindView(R.id.black_name_lv)
    ListView blackNameLv;
    @BindView(R.id.black_name_empty)
    TextView blackNameEmpty;

    private List<BlackListBean.DataBean> list = new ArrayList<>();
    private BlackNameAdapter adapter;
    private String token;
    private long userId;
    /**
     * Rows being removed, in request order; each leaves the list once the server confirms.
     */
    private List<BlackListBean.DataBean> pendingRemovals = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_black_name;
    }

    @Override
    protected void setData() {
        initToolbar("黑名单");
        SharedPreferences sharedPreferences = getSharedPreferences("GOLDLIVING", MODE_PRIVATE);
        token = sharedPreferences.getString("token", "");
        userId = sharedPreferences.getLong("uid", 0);
        adapter = new BlackNameAdapter(list, this);
        blackNameLv.setAdapter(adapter);
        // Page 1 with size 100, and no further pages are requested, so entries beyond the first
        // 100 are never shown.
        mPresenter.getBlackList(token, userId, 1, 100);
    }

    @Override
    protected void addListeners() {

    }

    @Override
    public BlackNamePresenter creatPresenter() {
        return new BlackNamePresenter(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlackInfo(BlackInfoEvent event) {
        // A position outside the list queues null; for example, position 5 with 3 rows. This keeps
        // the queue aligned with requests. Removing null later leaves the rows unchanged.
        pendingRemovals.add(event.position >= 0 && event.position < list.size() ? list.get(event.position) : null);
        // The request uses the event's userId, so it is sent even when the position matched no
        // row.
        mPresenter.removeBlack(token, userId, event.userId);
    }

    @Override
    public void getBlackList(BlackListBean blackListBean) {
        // The list is cleared and refilled in place. The adapter was built with this same list
        // object, so it must not be replaced.
        list.clear();
        if (blackListBean.getData() != null) {
            list.addAll(blackListBean.getData());
        }
        adapter.notifyDataSetChanged();
        // The empty-state text shows only when no rows remain.
        blackNameEmpty.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void removeBlack(String msg) {
        t(msg);
        if (!pendingRemovals.isEmpty()) {
            // Takes the oldest pending row and removes that same object from the list.
            list.remove(pendingRemovals.remove(0));
        }
        adapter.notifyDataSetChanged();
        blackNameEmpty.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(String msg) {
        t(msg);
        if (!pendingRemovals.isEmpty()) {
            // A failed request drops its pending row, so the next reply pairs with the next
            // request.
            pendingRemovals.remove(0);
        }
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
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
