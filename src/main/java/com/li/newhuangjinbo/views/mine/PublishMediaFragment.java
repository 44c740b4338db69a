/*
 * Shows a paged, single-column list of a user's published "microdrama" items, which the presenter
 * loads page by page into the shared beanLists. SmartRefreshLayout load-more drives the paging.
 * EventBus messages switch edit mode on and off, open or select tapped items, and send the
 * selected ids to the presenter. The presenter then calls back into getDramaList, updateDrama or
 * onError to update the adapter. Registration happens in onViewCreated and unregistration in
 * onDestroy, and a rightward swipe of more than 400 pixels finishes the host activity.
 */
package com.li.newhuangjinbo.views.mine;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseFragment;
import com.li.newhuangjinbo.entity.UserPublishBean;
import com.li.newhuangjinbo.mime.service.entity.ClickDramaEvent;
import com.li.newhuangjinbo.mime.service.entity.OperationMicEvent;
import com.li.newhuangjinbo.mime.service.entity.PublishEventbean;
import com.li.newhuangjinbo.mime.service.entity.TabEvent;
import com.li.newhuangjinbo.mvp.event.LiveCloseDialogEvent;
import com.li.newhuangjinbo.mvp.ui.activity.ActMicroDramaDetail;
import com.li.newhuangjinbo.util.OnClickEvent;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.views.mine.adapter.PublishDramaShowAdapter;
import com.li.newhuangjinbo.views.mine.presenter.PublishMediaShowPresenter;
import com.li.newhuangjinbo.views.mine.presenter.iview.PublishMediaShowView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublishMediaFragment extends BaseFragment<PublishMediaShowPresenter> implements PublishMediaShowView {

    private static final String TAG = "PUBLISHMEDIAFRAGMENT";
    @BindView(R.id.rl_media)
    RecyclerView rlMedia;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Rows gathered across every loaded page; cleared only when page 1 arrives, and handed to the
     * adapter as a whole each time.
     */
    private List<UserPublishBean.UserPublish> beanLists = new ArrayList<>();

    private PublishDramaShowAdapter mAdapter;

    /**
     * One-based page number. It is raised before each load-more request, reset to 1 by onRefresh,
     * and lowered again in onError when a load-more fails.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Stays 0 when the "userid" argument is absent; compared with UiUtils.getUserId() to tell the
     * adapter whether the viewer owns the list.
     */
    long toUserId;

    private Dialog dialog1;
    private TextView tvTitle;
    private TextView tvClose;
    public TextView tvConfirm;

    /**
     * Value 1 makes a tap open the detail screen, and any other value makes it toggle selection;
     * set from PublishEventbean and reset to 1 once an operation is sent.
     */
    private int type = 1;
    private int tab = -1;
    private boolean isSkip = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_publish_media;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The guard avoids registering twice if the view is created again, which EventBus refuses
        // by throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    protected void setData() {
        if (getArguments() != null && getArguments().containsKey("userid")) {
            // The argument must be stored as a Long, or this cast throws.
            toUserId = (Long) getArguments().get("userid");
        }
        // Token and uid go into inherited fields; they default to an empty token and 0 when
        // nothing is stored.
        goldliving = getActivity().getSharedPreferences("GOLDLIVING", Context.MODE_PRIVATE);
        token = goldliving.getString("token", "");
        userId = goldliving.getLong("uid", 0);

        // Pull-to-refresh is off, so pages arrive only through auto load-more; onRefresh runs only
        // if a refresh is started in code.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableAutoLoadmore(true);

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: loading page 2 fails, onError puts pageNo back to 1, and the next
                // load-more asks for page 2 again.
                pageNo++;
                mPresenter.userPublish(token, "microdrama", toUserId, userId, pageNo, pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                mPresenter.userPublish(token, "microdrama", toUserId, userId, pageNo, pageSize);
            }
        });


        mAdapter = new PublishDramaShowAdapter(mContext, UiUtils.getUserId() == toUserId);
        GridLayoutManager manager = new GridLayoutManager(mContext, 1);
        rlMedia.setLayoutManager(manager);
        // The cast assumes the host activity is MineShowActivity; the adapter starts in whatever
        // edit state that activity holds.
        mAdapter.isEdit(((MineShowActivity) getActivity()).isEdit());
        rlMedia.setAdapter(mAdapter);
        mAdapter.addData(beanLists);

        // Built once and reused. tvClose and tvConfirm are assigned here, so the listeners in
        // addListeners need setData to have run first.
        dialog1 = new android.app.Dialog(mContext, R.style.NiceDialog);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(mContext, R.layout.custom_dialog, null);//找到布局
        dialog1.setContentView(view);
        dialog1.setCanceledOnTouchOutside(true);//点击对话框外可关闭
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvClose = (TextView) view.findViewById(R.id.tv_close);
        tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);

        // The first page is requested only after the adapter is attached, so the result always has
        // somewhere to go.
        mPresenter.userPublish(token, "microdrama", toUserId, userId, pageNo, pageSize);

        rlMedia.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {


                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // x1 and x2 persist across events, so one down and one up make a swipe.
                        // Example: down at 100 and up at 600 gives -500, below -400, so the
                        // activity finishes.
                        x1 = e.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        x2 = e.getX();

                        Log.i("swipelog", "onInterceptTouchEvent: " + (x1 - x2));
                        //向右滑动超过400个像素时，关闭这个二级界面，自动返回上一个界面
                        if (x1 - x2 < -400) {
                            getActivity().finish();
                            return true;
                        }
                        break;
                    default:
                        break;
                }

                // Every other gesture is passed on, so taps still reach the items.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

    }

    @Override
    public PublishMediaShowPresenter getPresenter() {
        return new PublishMediaShowPresenter(this);
    }

    @Override
    protected void addListeners() {
        tvConfirm.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View v) {
                // The loading dialog shown here is dismissed by updateDrama or onError when the
                // presenter answers.
                showCustomDiaolog();
                mPresenter.updateDrama(token, operationType, ids, operationType);
                dialog1.dismiss();
            }
        });
        tvClose.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View v) {
                dialog1.dismiss();
            }
        });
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
    public void onError(String model) {
        "model".equals(model);
        dismissCustomDialog();
        // Attaches the adapter if none is set yet, so the list is usable even after a failed call.
        if (rlMedia.getAdapter() == null) {
            GridLayoutManager manager = new GridLayoutManager(mContext, 1);
            rlMedia.setLayoutManager(manager);
            rlMedia.setAdapter(mAdapter);
        }
        if (pageNo == 1) {
            refreshLayout.finishRefresh();
        } else {
            // Only a failed load-more rolls the page back; a failed edit leaves it.
            if (refreshLayout.isLoading()) {
                pageNo--;
            }
            refreshLayout.finishLoadmore();
        }
    }


    @Override
    public void getDramaList(UserPublishBean bean) {
        // Page 1 replaces the list and closes the loading dialog; later pages append to it.
        if (pageNo == 1) {
            dismissCustomDialog();
            beanLists.clear();
            beanLists.addAll(bean.getData());
            refreshLayout.finishRefresh();
        } else {
            beanLists.addAll(bean.getData());
            refreshLayout.finishLoadmore();
        }
        int size = beanLists.size();
        mAdapter.addData(beanLists);

        mAdapter.notifyDataSetChanged();
    }


    /**
     * 下方控制删除的id
     */
    private String ids = "";
    /**
     * 1 sets an item's display to 0, 2 sets it to 1, and 3 removes the item from the adapter.
     */
    private int operationType = 0;

    @Override
    public void updateDrama(String id, int operationType) {
        dismissCustomDialog();
        // An empty id string changes no item; the views are only refreshed.
        if (id.length() < 1) {
            mAdapter.notifyDataSetChanged();
            return;
        }
        // Ids arrive comma-separated and are matched as strings against each dramaId. The break
        // after a match also ends the inner loop right after a removal, so the list is never
        // iterated after it changed. Example: "12,15" with type 3 removes items 12 and 15.
        String[] ids = id.split(",");
        for (String dramaId : ids) {
            for (UserPublishBean.UserPublish mUserPublish : mAdapter.getDatas()) {
                if (dramaId.equals("" + mUserPublish.getDramaId())) {
                    if (operationType == 1) {
                        mUserPublish.setDisplay(0);
                    } else if (operationType == 2) {
                        mUserPublish.setDisplay(1);
                    } else if (operationType == 3) {
                        mAdapter.getDatas().remove(mUserPublish);
                    }
                    break;
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        t("操作成功");
        int count = mAdapter.getItemCount();
        // Tells other subscribers that the list changed.
        EventBus.getDefault().post(new TabEvent(1));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onViewCreated; events still arrive until this point.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 微短剧点击广播
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickDrama(ClickDramaEvent event) {
        // Statuses other than 1 are ignored.
        if (event.getStatus() == 1) {
            if (type == 1) {
                isSkip = false;
                try {
                    // Posted sticky before the detail screen opens, so a subscriber that registers
                    // later still receives it; failures are ignored.
                    EventBus.getDefault().postSticky(new LiveCloseDialogEvent());
                } catch (Exception e) {
                }
                Intent intent = new Intent(mContext, ActMicroDramaDetail.class);
                intent.putExtra("dramaid", event.dramaId);
                intent.putExtra("partnum", 1);
                intent.putExtra("source", "mine");
                startActivity(intent);
            } else {
                // The check image and the adapter's selection change together. A view that is
                // INVISIBLE matches neither branch and is left as it is.
                if (event.getImageView().getVisibility() == View.VISIBLE) {
                    event.getImageView().setVisibility(View.GONE);
                    mAdapter.setSelected(event.getPosition(), false);
                } else if (event.getImageView().getVisibility() == View.GONE) {
                    mAdapter.setSelected(event.getPosition(), true);
                    event.getImageView().setVisibility(View.VISIBLE);
                }
            }

        }
    }

    /**
     * 视频编辑广播
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEdidtMsg(PublishEventbean eventbean) {
        type = eventbean.getType();
        tab = eventbean.getTab();
        // Only 0 turns edit mode on.
        if (type == 0) {
            mAdapter.isEdit(true);
        } else {
            mAdapter.isEdit(false);
        }
    }

    /**
     * 隐藏或者删除微短剧
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDateMicvideo(OperationMicEvent event) {
        operationType = event.type;
        // Reset before the ids are checked, so taps open items again even if nothing was selected.
        type = 1;
        String selectedIds = "";
        // Builds "id," for each selected row. Example: rows 7 and 9 give "7,9,", which is trimmed
        // to "7,9". With nothing selected no request is sent, and edit mode stays as it was.
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            if (mAdapter.getItem(i).isSelected()) {
                selectedIds += mAdapter.getItem(i).getDramaId() + ",";
            }
        }
        if (selectedIds.length() > 1) {
            String dramaIds = selectedIds.substring(0, selectedIds.length() - 1);
            showCustomDiaolog();
            mPresenter.updateDrama(token, operationType, dramaIds, operationType);
            mAdapter.isEdit(false);
            // The host's counts are updated as soon as a delete is sent, without waiting for the
            // server's answer.
            if (operationType == 3) {
                ((MineShowActivity) getActivity()).updateViewNUms();
            }
        }

    }

    /**
     * Touch positions shared by the swipe listener between its down and up events.
     */
    private float x1 = 0;
    private float x2 = 0;


}
