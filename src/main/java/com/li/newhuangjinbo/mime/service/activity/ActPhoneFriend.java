/*
 * Lists friends recommended from the user's phone contacts, 20 per page, through
 * RecommendPhonePresenter, whose results come back through the IRecommendPhone callbacks. An
 * automatic refresh at start loads page 1. The upload button checks contact permissions, then an
 * AttenEvent makes the presenter read the contacts, and the JSON it returns is uploaded before
 * page 1 is reloaded. Follow and unfollow also arrive as AttenEvents over EventBus, and an
 * AttentionOrCancelEvent sets the follow state of a given user's rows.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpNoToolbarBaseActivity;
import com.li.newhuangjinbo.mvp.Iview.IRecommendPhone;
import com.li.newhuangjinbo.mvp.adapter.RecommendFriendAdapter;
import com.li.newhuangjinbo.mvp.event.AttenEvent;
import com.li.newhuangjinbo.mvp.moudle.BookListBean;
import com.li.newhuangjinbo.mvp.presenter.RecommendPhonePresenter;
import com.li.newhuangjinbo.util.JPushSetAialsUtil;
import com.li.newhuangjinbo.views.mine.MineShowActivity;
import com.li.newhuangjinbo.views.mine.event.AttentionOrCancelEvent;
import com.li.newhuangjinbo.widget.DividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActPhoneFriend extends MvpNoToolbarBaseActivity<RecommendPhonePresenter> implements IRecommendPhone {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshData;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.friend_empty_lay)
    View friend_empty_lay;
    private RecommendFriendAdapter recommendFriendAdapter;
    protected String[] needPermissions = {
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS
    };
    /**
     * position and isFollow are set by attenUser and read by addFollowSuccess, so a reply applies
     * to the row of the latest follow or unfollow event.
     */
    private int position;
    private String userPhone;
    private String jsonString;
    private TextView textView;
    private int livPush;
    private boolean isNeedCheck = true;
    private static final int PERMISSON_REQUESTCODE = 0;
    private static final int SETTING_REQUESTCODE = 1;
    /**
     * The page last requested: 1 means the next result replaces mList, and higher values append to
     * it.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private boolean isFollow = true;
    public List<BookListBean.DataBean> mList = new ArrayList<>();

    @Override
    public void onError(String msg) {
        t(msg);
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showEmptyView() {
        // An empty result still has to stop whichever animation is running, picked by pageNo as in
        // getBookList.
        if (pageNo == 1) {
            refreshData.finishRefresh();
        } else {
            refreshData.finishLoadmore();
        }
    }

    @Override
    public void showNoNetView() {
    }

    @Override
    public void getDirectoryJson(String bookJson) {
        // Receives the contacts JSON; the dialog shown here stays up until getBookList dismisses
        // it after the upload and reload.
        jsonString = bookJson;
        showCustomDiaolog();
        mPresenter.refreshBookList(token, userId, jsonString);
    }

    @Override
    public void upLoadSuccess() {
        // After the upload, reloads the current page; attenUser has already set pageNo to 1, so
        // the list is replaced.
        mPresenter.getBookList(token, userId, pageNo, pageSize);
    }

    @Override
    public void getBookList(BookListBean dataBean) {
        dismissCustomDialog();
        // Example: with 20 items shown, a refresh returning 5 leaves 5, while a load-more
        // returning 5 leaves 25; an empty list shows the empty layout.
        if (pageNo == 1) {
            mList.clear();
            mList.addAll(dataBean.getData());
            refreshData.finishRefresh();
        } else {
            mList.addAll(dataBean.getData());
            refreshData.finishLoadmore();
        }
        if (mList.size() < 1) {
            friend_empty_lay.setVisibility(View.VISIBLE);
        } else {
            friend_empty_lay.setVisibility(View.GONE);
        }
        recommendFriendAdapter.setData(mList);
    }

    @Override
    public void addFollowSuccess(String strUid) {
        if (isFollow) {
            t("关注成功");
        } else {
            t("取消关注成功");
        }
        // Uses the row position that attenUser stored when the request was sent.
        BookListBean.DataBean bookBean = mList.get(position);
        bookBean.setAttenStatus(isFollow);
        mList.set(position, bookBean);
        //极光设置标签和别名
        new JPushSetAialsUtil(mContext, strUid, isFollow);
    }

    @Override
    public RecommendPhonePresenter creatPresenter() {
        return new RecommendPhonePresenter(this, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so bus events reach the activity only
        // between those two points.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_act_phone_friend);
        ButterKnife.bind(this);
        tvTitle.setText("发现好友");
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void init() {
        // token and userId are inherited fields, filled from preferences before any presenter
        // call; missing entries fall back to an empty string and 0.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("GOLDLIVING", MODE_PRIVATE);
        token = sharedPreferences.getString("token", "");
        userId = sharedPreferences.getLong("uid", 0);
        userPhone = sharedPreferences.getString("user_phone", "");
        livPush = sharedPreferences.getInt("livPush", 0);
        refreshData.setEnableAutoLoadmore(true);
        refreshData.setDisableContentWhenRefresh(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recommendFriendAdapter = new RecommendFriendAdapter(mContext);
        recyclerview.setAdapter(recommendFriendAdapter);
        recyclerview.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        refreshData.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageNo++;
                mPresenter.getBookList(token, userId, pageNo, pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                mPresenter.getBookList(token, userId, pageNo, pageSize);
            }
        });
        // Fires onRefresh, so the first page loads by the same path as a pull.
        refreshData.autoRefresh();
    }

    @OnClick({R.id.recommend_phone_but, R.id.ivBack, R.id.recommend_phone_yqyl_lay})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.recommend_phone_but:
                // Reset on every tap, so a denial recorded in onRequestPermissionsResult does not
                // stop a fresh check.
                isNeedCheck = true;
                if (isNeedCheck) {
                    checkPermissions(needPermissions);
                    // The upload event is posted now only when nothing needs asking; otherwise it
                    // is posted once the user grants the request.
                    if (findDeniedPermissions(needPermissions).isEmpty()) {
                        EventBus.getDefault().post(new AttenEvent(4, 1, "hjb", null, 4));
                    }
                }
                break;
            case R.id.recommend_phone_yqyl_lay:
                startActivity(new Intent(mContext, XiaZaiActivity.class));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void attenUser(AttenEvent mAttenEvent) {
        // Statuses 1 and 2 make the same addFollow call and differ only in isFollow, which
        // addFollowSuccess reads for its message and the saved state; 3 opens the user's page and
        // 4 starts the contacts upload from page 1.
        if (mAttenEvent.getStatus() == 1) {
            isFollow = true;
            position = mAttenEvent.getPosition();
            mPresenter.addFollow(token, String.valueOf(mAttenEvent.getActorId()), String.valueOf(userId));
        } else if (mAttenEvent.getStatus() == 2) {
            isFollow = false;
            position = mAttenEvent.getPosition();
            mPresenter.addFollow(token, String.valueOf(mAttenEvent.getActorId()), String.valueOf(userId));
        } else if (mAttenEvent.getStatus() == 3) {
            Intent intentOpenActivity = new Intent(this, MineShowActivity.class);
            intentOpenActivity.putExtra("username", mAttenEvent.getUserName());
            // Cast so the extra is stored as a long.
            intentOpenActivity.putExtra("userid", (long) mAttenEvent.getActorId());
            startActivity(intentOpenActivity);
        } else if (mAttenEvent.getStatus() == 4) {//上传通讯录信息
            pageNo = 1;
            mPresenter.getDirectory(userPhone);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAttentionState(AttentionOrCancelEvent event) {

        // This local userId hides the field: it is the user the event is about, not the signed-in
        // user.
        long userId = event.getUserId();
        int type = event.getType();

        List<BookListBean.DataBean> mAllDataList = recommendFriendAdapter.getData();
        for (BookListBean.DataBean vb_user_bean : mAllDataList) {
            if (vb_user_bean.getUserId() == userId) {
                // Only type 1 marks the user as followed; 2 and any other value clear the flag.
                if (type == 1) {  //关注操作
                    vb_user_bean.setAttenStatus(true);
                } else if (type == 2) {  //取消关注
                    vb_user_bean.setAttenStatus(false);
                } else {
                    vb_user_bean.setAttenStatus(false);
                }
            }
        }
        // A single refresh after the loop covers every matching row.
        recommendFriendAdapter.notifyDataSetChanged();
    }

    /**
     * Requests only the permissions still missing, under PERMISSON_REQUESTCODE; when none are
     * missing, no request is made and onRequestPermissionsResult is not called.
     */
    private void checkPermissions(String... permissions) {
        List<String> needRequestPermissonList = findDeniedPermissions(permissions);
        if (null != needRequestPermissonList
                && needRequestPermissonList.size() > 0) {
            ActivityCompat.requestPermissions(this,
                    needRequestPermissonList.toArray(
                            new String[needRequestPermissonList.size()]),
                    PERMISSON_REQUESTCODE);
        }
    }

    /**
     * 获取权限集中需要申请权限的列表
     */
    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissonList = new ArrayList<String>();
        for (String perm : permissions) {
            // A permission needs a request if it is not granted or the system says a rationale
            // should be shown; for example, with READ granted and WRITE not, the list holds only
            // WRITE_CONTACTS.
            if (ContextCompat.checkSelfPermission(this,
                    perm) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(
                    this, perm)) {
                needRequestPermissonList.add(perm);
            }
        }
        return needRequestPermissonList;
    }

    /**
     * 检测是否所有的权限都已经授权
     */
    private boolean verifyPermissions(int[] grantResults) {
        // An empty array returns true, which is why the caller also checks the length before
        // posting.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // A denial only shows a toast and sets isNeedCheck to false. A grant posts the upload event.
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (!verifyPermissions(grantResults)) {
                isNeedCheck = false;
                t("请开启通讯录权限，点击更新");
            } else if (grantResults.length > 0) {
                EventBus.getDefault().post(new AttenEvent(4, 1, "hjb", null, 4));
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from a request made with SETTING_REQUESTCODE asks again for whatever is
        // still missing.
        if (requestCode == SETTING_REQUESTCODE) {
            checkPermissions(needPermissions);
        }
    }
}
