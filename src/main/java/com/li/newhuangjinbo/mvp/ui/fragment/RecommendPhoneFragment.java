/*
 * Lists friend recommendations built from the user's phone contacts, with paged refresh and
 * load-more. It also handles follow, unfollow, open-profile and contact-upload requests that
 * arrive as AttenEvent messages. init reads credentials from the "GOLDLIVING" preferences and
 * starts an automatic refresh. The presenter fetches pages and reports back through the
 * IRecommendPhone callbacks, and getBookList merges each page into mList. A follow event stores
 * the row position and the button TextView, which addFollowSuccess and onError later use, so they
 * refer to the most recent follow event.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.LazyLoadFragment;
import com.li.newhuangjinbo.mvp.Iview.IRecommendPhone;
import com.li.newhuangjinbo.mvp.adapter.RecommendFriendAdapter;
import com.li.newhuangjinbo.mvp.event.AttenEvent;
import com.li.newhuangjinbo.mvp.moudle.BookListBean;
import com.li.newhuangjinbo.mvp.presenter.RecommendPhonePresenter;
import com.li.newhuangjinbo.util.JPushSetAialsUtil;
import com.li.newhuangjinbo.views.mine.MineShowActivity;
import com.li.newhuangjinbo.widget.DividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendPhoneFragment extends LazyLoadFragment<RecommendPhonePresenter> implements IRecommendPhone {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshData;

    private RecommendFriendAdapter recommendFriendAdapter;
    /**
     * Pages start at 1, with 20 rows per page.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private String userPhone;
    /**
     * true means the pending request is a follow and false an unfollow; onError and
     * addFollowSuccess both branch on it.
     */
    private boolean isFollow = true;
    private int position;
    private TextView textView;
    private int livPush;
    /**
     * Holds every page loaded since the last refresh and is handed whole to the adapter.
     */
    public List<BookListBean.DataBean> mList = new ArrayList<>();
    private String jsonString;

    @Override
    public int getLayoutId() {
        return R.layout.recommend_phone;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        init();
    }

    @Override
    public void lazeLoad() {

    }

    private void init() {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("GOLDLIVING", Context.MODE_PRIVATE);
        // Missing preference keys give an empty token and a user id of 0.
        token = sharedPreferences.getString("token", "");
        userId = sharedPreferences.getLong("uid", 0);
        userPhone = sharedPreferences.getString("user_phone", "");
        livPush = sharedPreferences.getInt("livPush", 0);
        refreshData.setEnableAutoLoadmore(true);
        // The content is disabled during a refresh, so the list cannot be touched while it is
        // being replaced.
        refreshData.setDisableContentWhenRefresh(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recommendFriendAdapter = new RecommendFriendAdapter(mContext);
        recyclerview.setAdapter(recommendFriendAdapter);
        recyclerview.addItemDecoration(new DividerItemDecoration(
                mContext, DividerItemDecoration.VERTICAL));

        refreshData.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page 1 makes getBookList clear mList before adding rows.
                pageNo = 1;
                mPresenter.getBookList(token, userId, pageNo, pageSize);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // pageNo is advanced before the request, so from page 1 this asks for page 2.
                pageNo ++;
                mPresenter.getBookList(token, userId, pageNo, pageSize);
            }
        });
        // autoRefresh fires onRefresh, so the first page loads here when the view is created, not
        // in lazeLoad.
        refreshData.autoRefresh();
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showNoNetView() {

    }

    @Override
    public RecommendPhonePresenter getPresenter() {
        return new RecommendPhonePresenter(this, getActivity());
    }

    @Override
    public void onError(String msg) {
        // Sets the stored button to the unfollowed look when a follow request failed, and to the
        // followed look when an unfollow request failed.
        t(msg);
        if (isFollow) {
            textView.setText("关注");
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
            textView.setBackgroundResource(R.drawable.shape_solid_gradient_background);
        } else {
            textView.setText("已关注");
            textView.setTextColor(mContext.getResources().getColor(R.color.gray_rb_text));
            textView.setBackgroundResource(R.drawable.cancle_attention);
        }
    }

    @Override
    public void getDirectoryJson(String json) {
        // The contact JSON from the presenter is uploaded while a dialog is shown; upLoadSuccess
        // then reloads the list.
        jsonString = json;
        showCustomDiaolog();
        mPresenter.refreshBookList(token, userId, jsonString);
    }

    @Override
    public void upLoadSuccess() {
        // After a status-4 event pageNo is 1, so this reload replaces the list.
        mPresenter.getBookList(token, userId, pageNo, pageSize);
    }

    @Override
    public void getBookList(BookListBean bookListBean) {
        dismissCustomDialog();
        // Page 1 replaces the rows and ends the refresh indicator; any later page appends its rows
        // and ends the load-more indicator.
        if (pageNo == 1) {
            //刷新
            mList.clear();
            mList.addAll(bookListBean.getData());
            refreshData.finishRefresh();
        } else {
            //加载更多
            mList.addAll(bookListBean.getData());
            refreshData.finishLoadmore();
        }
        recommendFriendAdapter.setData(mList);
    }

    @Override
    public void addFollowSuccess(String alias) {
        if (isFollow) {
            t("关注成功");
        } else {
            t("取消关注成功");
        }
        // Writes the new follow state into the row at the recorded position, then passes the alias
        // and isFollow to JPushSetAialsUtil.
        BookListBean.DataBean dataBean = mList.get(position);
        dataBean.setAttenStatus(isFollow);
        mList.set(position, dataBean);
        new JPushSetAialsUtil(mContext, alias, isFollow);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收EventBus传递的消息
     *
     * @param event 事件的类型
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void attenUser(final AttenEvent event) {
        // Status 1 follows and 2 unfollows: both make the same presenter call and differ only in
        // isFollow. Status 3 opens the user's profile, and 4 re-reads the contacts and restarts
        // from page 1.
        if (event.getStatus() == 1) {
            isFollow = true;
            this.textView = event.getTextView();
            position = event.getPosition();
            mPresenter.addFollow(token, String.valueOf(event.getActorId()), String.valueOf(userId));
        } else if (event.getStatus() == 2) {
            isFollow = false;
            this.textView = event.getTextView();
            position = event.getPosition();
            mPresenter.addFollow(token, String.valueOf(event.getActorId()), String.valueOf(userId));
        } else if (event.getStatus() == 3) {
            Intent intent = new Intent(getActivity(), MineShowActivity.class);
            intent.putExtra("username", event.getUserName());
            // The actor id is put as a long under "userid".
            intent.putExtra("userid", (long) event.getActorId());
            getActivity().startActivity(intent);
        } else if (event.getStatus() == 4) {
            pageNo = 1;
            mPresenter.getDirectory(userPhone);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismissing the dialog in onStop keeps it from staying up after the fragment is no longer
        // visible.
        dismissCustomDialog();
    }
}
