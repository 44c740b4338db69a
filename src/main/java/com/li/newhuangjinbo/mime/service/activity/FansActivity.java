/*
 * Shows the user's fans as a paged list with pull-to-refresh, load-more paging and a follow toggle
 * on each row. setData connects the refresh layout, the scroll-bottom listener and the adapter
 * callback to MyFansPresenter.getmyfans and setAttention. The presenter answers through the
 * iMyFansView callbacks, which rewrite the shared data list and hand it to FansAdapter.
 * pageNumber, isloadmore and isLoadingData are shared between the request triggers and those
 * callbacks, so each load-more must end in onLoadMore or showEmptyView to clear the busy flag.
 * EventBus carries row clicks out to a profile screen and follow results back in; registration
 * happens in onCreate and is removed in onDestroy.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.base.MvpNoToolbarBaseActivity;
import com.li.newhuangjinbo.live.mvp.model.AddFollowBean;
import com.li.newhuangjinbo.mime.service.adapter.FansAdapter;
import com.li.newhuangjinbo.mime.service.entity.AttentionEvent;
import com.li.newhuangjinbo.mime.service.entity.ItemInfoEvent;
import com.li.newhuangjinbo.mime.service.entity.MyFansBean;
import com.li.newhuangjinbo.mime.service.presenter.MyFansPresenter;
import com.li.newhuangjinbo.mime.service.view.IMyFansView;
import com.li.newhuangjinbo.util.JPushSetAialsUtil;
import com.li.newhuangjinbo.util.RecycleViewOnBottomListener.OnRcvScrollListener;
import com.li.newhuangjinbo.views.mine.MineShowActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的粉丝
 */
public class FansActivity extends MvpNoToolbarBaseActivity implements View.OnClickListener {

    @BindView(R.id.recy_fans)
    RecyclerView recyFans;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    private FansAdapter fansAdapter;
    private MyFansPresenter myFansPresenter;
    /**
     * One-based page to request next. It goes up before each load-more and is reset to 1 on
     * refresh.
     */
    private int pageNumber = 1;
    private int pageSize = 10;
    /**
     * Passed to the presenter with every request; showEmptyView reads isloadmore to tell an empty
     * load-more from an empty refresh.
     */
    private boolean isrefresh, isloadmore;
    /**
     * True from a row click until the screen resumes. It keeps the presenter running in onStop and
     * is the only state in which receiveAttentionStatus acts.
     */
    private boolean isSkip = false;
    /**
     * Row index of the last clicked item, read by receiveAttentionStatus to find the row whose
     * follow state changed on the profile screen.
     */
    private int positions = 0;
    /**
     * Busy flag shared by both load-more triggers, so the refresh layout and the scroll listener
     * cannot request the same page twice.
     */
    private boolean isLoadingData = false;
    /**
     * Snapshot of the last follow toggle: the id is used in onattentionSuccess, and the position
     * and previous status let onattentionError put the row back.
     */
    public long attentionID;
    private int attentionPosition;
    private boolean attentionStatus;

    ArrayList<String> arrayList;

    @Override
    public BasePresenter creatPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans);
        // Must follow setContentView, because binding looks the fields up in the inflated layout.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        tvTitle.setText("我的粉丝");
        fansAdapter = new FansAdapter(this);
        myFansPresenter = new MyFansPresenter(this);
        myFansPresenter.onCreate();
        // The view is attached before setData, because setData ends with autoRefresh, which calls
        // getmyfans and expects a view to report to.
        myFansPresenter.attachView(iMyFansView);
        setData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // While a profile opened from a row is in front, the presenter is not stopped, so its work
        // is not cut off before the user returns.
        if (!isSkip) {
            myFansPresenter.onStop();
        }
    }

    /**
     * The single list behind the adapter. Every callback mutates it in place and then passes it to
     * fansAdapter.setData.
     */
    List<MyFansBean.DataBean> data = new ArrayList<>();

    private void setData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyFans.setLayoutManager(linearLayoutManager);
        refreshLayout.setEnableAutoLoadmore(true);//开启自动加载功能（非必须）
        refreshLayout.setDisableContentWhenRefresh(false);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Returns at once while a page is already loading, so the auto-loadmore and the
                // scroll listener cannot both advance pageNumber.
                if (isLoadingData) {
                    return;
                }
                isLoadingData = true;
                pageNumber++;
                isrefresh = false;
                isloadmore = true;
                myFansPresenter.getmyfans(token, userId, pageNumber, pageSize, isrefresh, isloadmore);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets to page 1 and does not touch isLoadingData; onRefreshComplete
                // replaces the whole list.
                isrefresh = false;
                isloadmore = false;
                pageNumber = 1;
                myFansPresenter.getmyfans(token, userId, pageNumber, pageSize, isrefresh, isloadmore);
            }
        });
        fansAdapter.setonAttentionListener(new FansAdapter.OnAttentionListener() {
            @Override
            public void onAttention(boolean attent, int position, long attentionId) {
                // The row is flipped before the server answers: attent true means the fan is
                // followed now, so the row becomes unfollowed. The old value stays in
                // attentionStatus for onattentionError, and the adapter is only redrawn in the
                // response callbacks.
                showProgressDialog("正在加载");
                attentionID = attentionId;
                attentionPosition = position;
                attentionStatus = attent;
                myFansPresenter.setAttention(token, userId + "", attentionId + "");
                MyFansBean.DataBean mydata = data.get(position);
                if (attent) {
//                    取消关注
                    mydata.setStatus(false);
                } else {
                    mydata.setStatus(true);
                }
                data.set(position, mydata);
            }
        });
        // Second load-more trigger, fired when the list reaches its last row. It shares the
        // isLoadingData guard with onLoadmore.
        recyFans.setOnScrollListener(new OnRcvScrollListener() {
            @Override
            public void onBottom() {
                super.onBottom();
                if (!isLoadingData) {
                    isLoadingData = true;
                    pageNumber++;
                    isrefresh = false;
                    isloadmore = true;
                    myFansPresenter.getmyfans(token, userId, pageNumber, pageSize, isrefresh, isloadmore);
                }

            }

        });
        // Triggers onRefresh and so the first page request; it has to come after the listener is
        // set.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isSkip = false;
        // Hides any empty view left from the last visit; showEmptyView shows it again if the next
        // response is empty.
        emptyView.setVisibility(View.GONE);
    }

    @OnClick(R.id.ivBack)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }

    @Override
    protected void onNetworkDisConnected() {
        super.onNetworkDisConnected();
        dissProgressDialog();
    }

    /**
     * 点击关注事件成功后通知更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveAttentionStatus(AttentionEvent event) {
        // Acts only after a row was opened. Status 2 marks the row in positions as unfollowed and
        // status 1 as followed. The AttentionEvent(1) that onattentionSuccess posts is ignored
        // here because isSkip is false at that time.
        if (isSkip) {
            if (event.status == 2) {
                MyFansBean.DataBean mydata = data.get(positions);
                mydata.setStatus(false);
                data.set(positions, mydata);
                fansAdapter.setData(data);
                fansAdapter.notifyDataSetChanged();

            } else if (event.status == 1) {
                MyFansBean.DataBean mydata = data.get(positions);
                mydata.setStatus(true);
                data.set(positions, mydata);

                fansAdapter.setData(data);
                fansAdapter.notifyDataSetChanged();
            }
        }

    }

    IMyFansView iMyFansView = new IMyFansView() {
        @Override
        public void onSuccess(MyFansBean myFansBean) {
            // The list is replaced only for errCode 0, but finishRefresh runs in every case so the
            // spinner stops.
            if (myFansBean.getErrCode() == 0) {
                data.clear();
                data.addAll(myFansBean.getData());
                fansAdapter.setData(data);
                recyFans.setAdapter(fansAdapter);
                fansAdapter.notifyDataSetChanged();

            }
            if (refreshLayout!=null){

                refreshLayout.finishRefresh();//传入false表示刷新失败
            }
        }

        @Override
        public void onError(String msg) {
            dissProgressDialog();
            // Shows a toast only for a non-empty message.
            if (!TextUtils.isEmpty(msg)) {
                t(msg);
            }
        }

        @Override
        public void onRefreshComplete(MyFansBean myFansBean) {
            if (myFansBean.getErrCode() == 0) {
                if (fansAdapter == null) {
                    fansAdapter = new FansAdapter(FansActivity.this);

                }
                data.clear();
                // A null data array leaves the list cleared rather than failing on addAll.
                if (myFansBean != null && myFansBean.getData() != null) {
                    data.addAll(myFansBean.getData());
                }
                fansAdapter.setData(data);
                fansAdapter.notifyDataSetChanged();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        }

        @Override
        public void onLoadMore(MyFansBean myFansBean) {
            // Cleared before the errCode check, so a failed page still lets the next scroll ask
            // again.
            isLoadingData = false;
            if (myFansBean.getErrCode() == 0) {
                if (fansAdapter == null) {
                    fansAdapter = new FansAdapter(FansActivity.this);

                }

                if (myFansBean != null && myFansBean.getData() != null) {
                    data.addAll(myFansBean.getData());
                }
                fansAdapter.setData(data);
                fansAdapter.notifyDataSetChanged();
                if (refreshLayout != null) {
                    refreshLayout.finishLoadmore();//传入false表示刷新失败
                }
                dissProgressDialog();
            }
        }

        @Override
        public void showEmptyView() {
            dissProgressDialog();
            // Steps back only when the empty reply answered a load-more in flight. For example, if
            // page 3 comes back empty, pageNumber returns to 2 and the next scroll asks for page 3
            // again.
            if (isloadmore && isLoadingData) {
                pageNumber--;
            }
            isLoadingData = false;
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }
            emptyView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onattentionSuccess(AddFollowBean addFollowBean) {
            // For errCode 0, the message text decides the flag given to JPushSetAialsUtil with the
            // followed id: true for exactly "关注成功", false for any other message.
            if (addFollowBean.getErrCode() == 0) {
                if (addFollowBean.getErrMsg().equals("关注成功")) {
                    new JPushSetAialsUtil(mContext, attentionID + "", true);
                } else {
                    new JPushSetAialsUtil(mContext, attentionID + "", false);
                }
                fansAdapter.setData(data);
                fansAdapter.notifyDataSetChanged();
                t(addFollowBean.getErrMsg() + "");
                EventBus.getDefault().post(new AttentionEvent(1));
            } else if (addFollowBean.getErrCode() == 2) {
                // Error code 2 means the user is blacklisted. The list is reloaded from the first
                // page so the server's state replaces the status already flipped in onAttention.
                refreshLayout.autoRefresh();
                if (fansAdapter == null) {
                    fansAdapter = new FansAdapter(FansActivity.this);
                }
                fansAdapter.notifyDataSetChanged();
                t("该用户在你的黑名单中，请将其移出黑名单后再关注");
            }
            dissProgressDialog();

        }

        @Override
        public void onattentionError(String attentionError) {
            dissProgressDialog();
            // The index is checked against the current size, because a refresh may have shortened
            // the list since the toggle; the row then gets back its value from before the toggle.
            if (attentionPosition < data.size()) {
                data.get(attentionPosition).setStatus(attentionStatus);
                fansAdapter.notifyDataSetChanged();
            }
            t("关注失败");
        }
    };

    /**
     * 点击条目后跳转到该用户的主页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveClickStatus(ItemInfoEvent event) {
        // isSkip is set before startActivity, so the onStop that follows keeps the presenter
        // running and receiveAttentionStatus accepts the result later.
        isSkip = true;
        positions = event.position;
        Intent intent = new Intent(FansActivity.this, MineShowActivity.class);
        intent.putExtra("username", event.userName);
        // Adding 0L makes the extra a long, however userId is declared in the event.
        intent.putExtra("userid", event.userId + 0L);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from EventBus so posted events no longer reach a destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
