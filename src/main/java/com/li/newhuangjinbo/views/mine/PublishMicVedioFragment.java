/*
 * Lists the micro videos published by one user in a paged grid, lets the viewer open one in the
 * player, and lets the owner select items to make public, private or delete them. setData reads
 * the user id and calls lazeLoad, which builds the adapter, the paging listener and the confirm
 * dialog, then asks the presenter for page one. Results come back through onRefreshComplete,
 * onError and updateMicvideo. EventBus messages switch between browse and edit mode
 * (receiveEdidtMsg) and trigger batch edits (upDateMicvideo). These paths share type, pageNumber
 * and the adapter's data list.
 */
package com.li.newhuangjinbo.views.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseFragment;
import com.li.newhuangjinbo.entity.UserPublishBean;
import com.li.newhuangjinbo.mime.service.entity.OperationMicEvent;
import com.li.newhuangjinbo.mime.service.entity.PublishEventbean;
import com.li.newhuangjinbo.mime.service.entity.TabEvent;
import com.li.newhuangjinbo.mvp.event.LiveCloseDialogEvent;
import com.li.newhuangjinbo.mvp.event.VisionEvents;
import com.li.newhuangjinbo.mvp.moudle.WeiShiBean;
import com.li.newhuangjinbo.mvp.ui.activity.VideoPlayActivity;
import com.li.newhuangjinbo.util.OnClickEvent;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.views.mine.adapter.MyPublishMicviewShowAdapter;
import com.li.newhuangjinbo.views.mine.presenter.MypublishMicVideoShowPresenter;
import com.li.newhuangjinbo.views.mine.presenter.iview.PublishMicVideoShowView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublishMicVedioFragment extends BaseFragment<MypublishMicVideoShowPresenter> implements PublishMicVideoShowView {
    @BindView(R.id.recy_mic_tv)
    RecyclerView recyMicTv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    public TextView tvConfirm;
    private TextView tvTitle;
    private TextView tvClose;
    private Dialog dialog1;
    /**
     * Flags sent to the presenter with each request: onLoadmore and onRefresh set them as
     * opposites, while the first request in lazeLoad sends both as false.
     */
    private boolean isrefresh;
    private boolean isloadmore;
    /**
     * One-based page index: reset to 1 on refresh, raised before a load-more, and stepped back by
     * onError when that load-more fails.
     */
    private int pageNumber = 1;
    private int pageSize = 20;
    private MyPublishMicviewShowAdapter micTvAdapter;
    private static final String TAG = "STARTLIVEACTIVITY";
    /**
     * 1 means browse mode, where an item click opens the player; any other value makes a click
     * toggle selection instead. receiveEdidtMsg changes it, and upDateMicvideo sets it back to 1.
     */
    private int type = 1;
    private int tab = -1;
    private float x1 = 0;
    private float x2 = 0;
    /**
     * Action code taken from OperationMicEvent and sent to the presenter; the value 3 also makes
     * the host activity update its counts.
     */
    private int operationType = 0;
    private boolean isEdit = false;
    /**
     * Id of the user whose videos are shown, read from the "userid" argument; it stays 0 when the
     * argument is absent.
     */
    long toUserId;

    @Override
    public MypublishMicVideoShowPresenter getPresenter() {
        return new MypublishMicVideoShowPresenter(this);
    }

    @Override
    protected void setData() {
        // The argument value is unboxed with a cast to long, so it must have been stored as a
        // Long.
        if (getArguments() != null) {
            if (getArguments().containsKey("userid"))
                toUserId = (long) getArguments().get("userid");
        }
        recyMicTv.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Press position for the swipe check: for example, down at x=100 and up at
                        // x=600 gives 100-600 = -500, which is below -400, so the activity
                        // finishes.
                        x1 = e.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        x2 = e.getX();
                        Log.i("ning", "onInterceptTouchEvent: " + (x1 - x2));
                        // a long swipe to the right closes the screen
                        if (x1 - x2 < -400) {
                            getActivity().finish();
                            // Returning true intercepts the gesture, so the child under the finger
                            // gets a cancel instead of the release.
                            return true;
                        }
                        break;
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }
        });
        // Setup and the first request run only after toUserId has been read, because the adapter's
        // owner flag and every request depend on it.
        lazeLoad();
    }

    @Override
    protected void addListeners() {
        // tvConfirm and tvClose are assigned only in lazeLoad, so these listeners depend on
        // setData having run first.
        tvConfirm.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View view) {
                showCustomDiaolog();
                dialog1.dismiss();
            }
        });
        tvClose.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View view) {
                dialog1.dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void lazeLoad() {
        // Starts with one column; onRefreshComplete switches to three once page one has items.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
        recyMicTv.setLayoutManager(gridLayoutManager);
        // The adapter is told whether the signed-in user is the one whose videos are listed, that
        // is, whether this is the owner's own list.
        micTvAdapter = new MyPublishMicviewShowAdapter(mContext, UiUtils.getUserId() == toUserId);
        // Pull-to-refresh is off and loading more starts automatically near the end of the list;
        // page one is requested directly at the end of this method.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableAutoLoadmore(true);
        refreshLayout.setDisableContentWhenRefresh(false);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                isloadmore = true;
                isrefresh = false;
                // Raised before the request, so pageNumber names the page in flight; onError rolls
                // it back if this load fails.
                pageNumber++;
                mPresenter.userPublish(token, "microview", toUserId, userId, pageNumber, pageSize, isrefresh, isloadmore);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isloadmore = false;
                isrefresh = true;
                pageNumber = 1;
                mPresenter.userPublish(token, "microview", toUserId, userId, pageNumber, pageSize, isrefresh, isloadmore);
            }
        });
        micTvAdapter.setOnItemclickListener(new MyPublishMicviewShowAdapter.OnItemclickListener() {
            @Override
            public void onItemClickListener(int position, long viewId, ImageView imageView, int display) {
                // Browse mode: the player gets a copy of every loaded item, not just the clicked
                // one.
                if (type == 1) {
                    List<WeiShiBean.DataBean> dataBeans = new ArrayList<>();
                    Intent intent = new Intent(mContext, VideoPlayActivity.class);
                    if (micTvAdapter.getDatas() != null) {
                        for (int i = 0; i < micTvAdapter.getDatas().size(); i++) {
                            WeiShiBean.DataBean dataBean = new WeiShiBean.DataBean();
                            UserPublishBean.UserPublish userPublish = micTvAdapter.getDatas().get(i);
                            dataBean.setCover(userPublish.getImageUrl());
                            // The view id is narrowed from long to int for the player's bean.
                            dataBean.setViewId((int) userPublish.getViewId());
                            dataBean.setViewurl(userPublish.getVideoUrl());
                            dataBeans.add(dataBean);
                        }
                    }
                    VisionEvents visionEvents = new VisionEvents();
                    visionEvents.viewid = (int) viewId;
                    // The current page and page size go along with the clicked position, the
                    // copied list and the owner id.
                    visionEvents.pagenum = pageNumber;
                    visionEvents.pagesize = pageSize;
                    visionEvents.currentposition = position;
                    visionEvents.datalist = dataBeans;
                    visionEvents.type = 4;
                    visionEvents.toUserid = toUserId;
                    try {
                        // Any exception from this sticky post is ignored, so the player is still
                        // started.
                        EventBus.getDefault().postSticky(new LiveCloseDialogEvent());
                    } catch (Exception e) {

                    }
                    mContext.startActivity(intent);
                    // Posted sticky after startActivity: a sticky event stays stored, so the
                    // player receives it even if it registers with EventBus after this post.
                    EventBus.getDefault().postSticky(visionEvents);
                } else {
                    // Edit mode: a click only flips the item's selected flag, which upDateMicvideo
                    // later reads.
                    micTvAdapter.setIsSelected(position, !micTvAdapter.getItem(position).isSelected());
                }
            }
        });
        // The confirm dialog is built once and reused; its title, close and confirm views are kept
        // in fields for addListeners.
        dialog1 = new Dialog(mContext, R.style.NiceDialog);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //自定义布局应用
        View dialogView = View.inflate(mContext, R.layout.custom_dialog, null);
        //设置自定义布局
        dialog1.setContentView(dialogView);
        //点击外部Dialog消失
        dialog1.setCanceledOnTouchOutside(true);
        tvTitle = (TextView) dialogView.findViewById(R.id.tv_title);
        tvClose = (TextView) dialogView.findViewById(R.id.tv_close);
        tvConfirm = (TextView) dialogView.findViewById(R.id.tv_confirm);
        refreshLayout.autoRefresh();
        // Initial request for page one with both flags false.
        mPresenter.userPublish(token, "microview", toUserId, userId, pageNumber, pageSize, isrefresh, isloadmore);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The check prevents a second registration, which EventBus rejects with an exception, if
        // onActivityCreated runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onNetworkDisConnected() {
        super.onNetworkDisConnected();
        dismissCustomDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onActivityCreated; without it the bus keeps a reference
        // to the destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEdidtMsg(PublishEventbean publishEventbean) {
        // A type of 0 shows selection in the adapter and any other value hides it; clicks open the
        // player only when the value is 1.
        type = publishEventbean.getType();
        tab = publishEventbean.getTab();
        isEdit = true;
        if (type == 0) {
            micTvAdapter.isEdit(true);
        } else {
            micTvAdapter.isEdit(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDateMicvideo(OperationMicEvent operationMicEvent) {
        operationType = operationMicEvent.type;
        type = 1;
        // Builds a comma-separated list from the selected items: for example, selected ids 12 and
        // 34 give "12,34,", which is trimmed to "12,34".
        String viewIds = "";
        for (int i = 0; i < micTvAdapter.getItemCount(); i++) {
            if (micTvAdapter.getItem(i).isSelected()) {
                viewIds += (micTvAdapter.getItem(i).getViewId() + ",");
            }
        }
        // With nothing selected the string is empty and no request is made, though the mode has
        // already been reset to browse.
        if (viewIds.length() > 1) {
            viewIds = viewIds.substring(0, viewIds.length() - 1);
            showCustomDiaolog();
            mPresenter.updateMicvideo(token, operationType, viewIds, operationType);
            micTvAdapter.isEdit(false);
            // Only a delete updates the counts on the host activity, which must be a
            // MineShowActivity or the cast fails.
            if (operationType == 3) {
                ((MineShowActivity) getActivity()).updateViewNUms();
            }

        }

    }

    @Override
    public void onError(String msg) {
        t(msg);
        dismissCustomDialog();
        // If no page ever loaded, the adapter is attached here with one column so the list view
        // still has content to show.
        if (recyMicTv.getAdapter() == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
            recyMicTv.setLayoutManager(gridLayoutManager);
            recyMicTv.setAdapter(micTvAdapter);
        }
        // On page 1 only the refresh indicator needs stopping.
        if (pageNumber == 1) {
            refreshLayout.finishRefresh();
        } else {
            // Only a failed load-more rolls the page back; a failed edit leaves it.
            if (refreshLayout.isLoading()) {
                pageNumber--;
            }
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onRefreshComplete(UserPublishBean userPublishBean) {
        // A non-zero errCode leaves the list and the refresh indicators unchanged.
        if (userPublishBean.getErrCode() == 0) {
            if (recyMicTv.getAdapter() == null) {
                recyMicTv.setAdapter(micTvAdapter);
            }
            // Page one replaces the data (second argument false), and later pages append to it
            // (true).
            if (pageNumber == 1) {
                micTvAdapter.setData(userPublishBean.getData(), false);
                refreshLayout.finishRefresh();
                // An empty first page uses one column and a non-empty one uses three;
                // updateMicvideo goes back to one column when deletes empty the list.
                if (micTvAdapter.getDatas().size() == 0) {
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
                    recyMicTv.setLayoutManager(gridLayoutManager);
                } else {
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                    recyMicTv.setLayoutManager(gridLayoutManager);
                }
            } else {
                micTvAdapter.setData(userPublishBean.getData(), true);
                refreshLayout.finishLoadmore();
            }
            micTvAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateMicvideo(String microvideoID, int type) {
        dismissCustomDialog();
        // An empty id string changes no item, so the list is only redrawn.
        if (microvideoID.length() < 1) {
            micTvAdapter.notifyDataSetChanged();
            return;
        }
        // Each returned id is matched to a loaded item by comparing its text with viewId: for
        // example, "34" matches the item whose viewId is 34.
        String[] arrayID = microvideoID.split(",");
        for (String s : arrayID) {
            for (UserPublishBean.UserPublish userPublish : micTvAdapter.getDatas()) {
                if (s.equals(userPublish.getViewId() + "")) {
                    if (type == 1) {//公开
                        userPublish.setDisplay(0);
                    } else if (type == 2) {//私密
                        userPublish.setDisplay(1);
                    } else if (type == 3) {//删除
                        // The break below must stay: it leaves the inner for-each before the
                        // iterator advances past this removal.
                        micTvAdapter.getDatas().remove(userPublish);
                    }
                    // Each id affects at most one item, the first match.
                    break;
                }
            }
        }
        micTvAdapter.notifyDataSetChanged();
        t("操作成功");
        // When the last item is gone, the layout returns to one column and the adapter is
        // reattached.
        if (micTvAdapter.getDatas().size() == 0) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
            recyMicTv.setLayoutManager(gridLayoutManager);
            recyMicTv.setAdapter(micTvAdapter);
        }
        // Posted on the bus after every update that returned at least one id.
        EventBus.getDefault().post(new TabEvent(1));
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showNoNetView() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mic_show;
    }

}
