/*
 * Shows the user's published dramas as a paged, pull-to-refresh list and lets them select rows to
 * make public, make private or delete. The refresh layout's listener sends page requests to the
 * presenter. Results come back through getDramaList, updateDrama and onError. EventBus events
 * drive everything else: PublishEventbean sets type and tab, and ClickDramaEvent either opens the
 * detail screen or toggles a row into sList. OperationMicEvent builds the ids string and opens the
 * confirm dialog, whose button sends the update. The subscriber is registered in onViewCreated and
 * unregistered in onDestroy.
 */
package com.li.newhuangjinbo.mime.service.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseFragment;
import com.li.newhuangjinbo.mime.service.adapter.PublishDramaAdapter;
import com.li.newhuangjinbo.mime.service.entity.ClickDramaEvent;
import com.li.newhuangjinbo.mime.service.entity.MicVedioBean;
import com.li.newhuangjinbo.mime.service.entity.OperationMicEvent;
import com.li.newhuangjinbo.mime.service.entity.PublishBean;
import com.li.newhuangjinbo.mime.service.entity.PublishEventbean;
import com.li.newhuangjinbo.mime.service.entity.TabEvent;
import com.li.newhuangjinbo.mime.service.presenter.PublishMediaPresenter;
import com.li.newhuangjinbo.mime.service.view.PublishMediaView;
import com.li.newhuangjinbo.mvp.ui.activity.ActMicroDramaDetail;
import com.li.newhuangjinbo.util.OnClickEvent;
import com.li.newhuangjinbo.widget.DividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublishMediaFragment extends BaseFragment<PublishMediaPresenter> implements PublishMediaView {
    private static final String TAG = "PUBLISHMEDIAFRAGMENT";
    @BindView(R.id.elphent)
    ImageView elphent;
    @BindView(R.id.rl_media)
    RecyclerView rlMedia;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    RelativeLayout empty_view;

    private PublishDramaAdapter mAdapter;

    /**
     * Rows shown by the adapter. A first-page result replaces its contents, and any later page
     * appends to it.
     */
    private List<MicVedioBean.DataBean> beanLists = new ArrayList<>();

    private int pageNo = 1;  //页号
    private int pageSize = 20;  //每页记录数
    private PublishMediaPresenter mPresenter = new PublishMediaPresenter(this);
    /**
     * A value of 1 makes a click open the detail screen; any other value makes a click toggle
     * selection. It is set by receiveEdidtMsg.
     */
    private int type = 1;
    /**
     * Stays -1 until a PublishEventbean arrives; the selection and operation branches act only
     * when it is 2.
     */
    private int tab = -1;
    private boolean isSkip = true;
    private Dialog confirmDialog;
    private TextView tvTitle, tvClose;
    public TextView tvConfirm;
    /**
     * Currently selected rows, each holding its list position, drama id, display flag and
     * check-mark view. It is emptied after a successful update or on cancel (type 4).
     */
    private List<PublishBean> sList = new ArrayList<>();
    /**
     * Comma-joined drama ids of sList, built in upDateMicvideo and sent when the dialog is
     * confirmed.
     */
    private String ids = "";
    /**
     * Stored only when the confirm dialog is shown, so the confirm button sends the operation that
     * was last confirmed for.
     */
    private int operationType = 0;//1.公开2.隐藏3删除4取消

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_publish_media;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void setData() {
        // A missing token or uid falls back to "" and 0, and those values are still sent with
        // every request.
        goldliving = getActivity().getSharedPreferences("GOLDLIVING", Context.MODE_PRIVATE);
        token = goldliving.getString("token", "");
        userId = goldliving.getLong("uid", 0);

        refreshLayout.setEnableAutoLoadmore(true);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page number is advanced before the request; onError steps it back if a
                // load-more fails.
                pageNo++;
                mPresenter.getPublishDramaList(token, userId, pageNo, pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes getDramaList replace the list instead of appending to
                // it.
                pageNo = 1;
                mPresenter.getPublishDramaList(token, userId, pageNo, pageSize);
            }
        });

        mAdapter = new PublishDramaAdapter(mContext);
        rlMedia.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
        rlMedia.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));//设置样式
        rlMedia.setAdapter(mAdapter);

        // The list is still empty here, so rows appear only after getDramaList fills it.
        mAdapter.addData(beanLists);

        refreshLayout.autoRefresh();
        mPresenter.getPublishDramaList(token, userId, pageNo, pageSize);

        // The dialog is built once and reused, and upDateMicvideo sets its title for each
        // operation. addListeners uses tvConfirm and tvClose, so they must be looked up before it
        // runs.
        confirmDialog = new Dialog(mContext, R.style.NiceDialog);
        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = View.inflate(mContext, R.layout.custom_dialog, null);
        confirmDialog.setContentView(contentView);
        confirmDialog.setCanceledOnTouchOutside(true);
        tvTitle = contentView.findViewById(R.id.tv_title);
        tvClose = contentView.findViewById(R.id.tv_close);
        tvConfirm = contentView.findViewById(R.id.tv_confirm);

    }

    @Override
    protected void addListeners() {
        tvConfirm.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View v) {
                // Shows the loading dialog and sends the stored operation with the joined ids and
                // the selected rows. The result arrives in updateDrama or onError.
                showCustomDiaolog();
                mPresenter.updateDrama(token, operationType, ids, sList, operationType);
                confirmDialog.dismiss();
            }
        });
        tvClose.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View v) {
                confirmDialog.dismiss();
            }
        });
    }

    @Override
    public PublishMediaPresenter getPresenter() {
        return new PublishMediaPresenter(this);
    }

    @Override
    public void onError(String text) {
        // Only the "model" error shows the empty view. Every error ends the refresh or load-more
        // and closes the loading dialog.
        if ("model".equals(text)) {
            empty_view.setVisibility(View.VISIBLE);
        }
        if (refreshLayout.isLoading()) {
            // Undoes the increment from onLoadmore, so the next load-more requests the same page
            // again.
            pageNo--;
            refreshLayout.finishLoadmore();
        }
        refreshLayout.finishRefresh();
        dismissCustomDialog();
    }

    @Override
    public void getDramaList(MicVedioBean mList) {
        // Page 1 clears the list and ends the refresh; any other page appends and ends the
        // load-more. For example, after two load-mores pageNo is 3, so the result is appended.
        if (pageNo == 1) {
            dismissCustomDialog();
            beanLists.clear();
            beanLists.addAll(mList.getData());
            refreshLayout.finishRefresh();
        } else {
            // next page
            beanLists.addAll(mList.getData());
            refreshLayout.finishLoadmore();
        }
        // The empty view is shown or hidden from the combined list size, not from the size of the
        // new page alone.
        if (beanLists.size() == 0) {
            empty_view.setVisibility(View.VISIBLE);
        } else {
            empty_view.setVisibility(View.GONE);
        }
        mAdapter.addData(beanLists);
        // Re-marks the rows in sList by their stored positions, so selections made before a reload
        // stay marked at those positions.
        if (sList != null && sList.size() != 0) {
            for (int i = 0; i < sList.size(); i++) {
                mAdapter.setSelected(sList.get(i).getPosition(), true);
            }
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateDrama(List<PublishBean> list, int operationType) {

        dismissCustomDialog();
        // On a delete for tab 2, each row whose drama id, as a string, equals a returned id is
        // removed from the list.
        if (tab == 2 && operationType == 3) {
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < beanLists.size(); j++) {
                    if (list.get(i).getIds().equals(String.valueOf(beanLists.get(j).getDramaId()))) {
                        beanLists.remove(j);
                    }
                }
            }
        }

        for (int i = 0; i < list.size(); i++) {
            // Private (2) and public (1) rebuild the row at its stored position, copying every
            // field and setting the last argument to 1 or 0. This matches the display flag that
            // upDateMicvideo tests, where 1 counts as private and 0 as public.
            if (tab == 2 && operationType == 2) {
                MicVedioBean.DataBean bean = new MicVedioBean.DataBean(beanLists.get(list.get(i).getPosition()).getCover(),
                        beanLists.get(list.get(i).getPosition()).getCommentNum(),
                        beanLists.get(list.get(i).getPosition()).getDramaId(),
                        beanLists.get(list.get(i).getPosition()).getPlayTimes(), beanLists.get(list.get(i).getPosition()).getCreateTime(),
                        beanLists.get(list.get(i).getPosition()).getHeadImage(), beanLists.get(list.get(i).getPosition()).getClickNum(),
                        beanLists.get(list.get(i).getPosition()).isClickStatus(), beanLists.get(list.get(i).getPosition()).getDramaName(),
                        beanLists.get(list.get(i).getPosition()).getUserName(),
                        beanLists.get(list.get(i).getPosition()).getContent(), beanLists.get(list.get(i).getPosition()).getTag(), 1);
                beanLists.set(list.get(i).getPosition(), bean);
            } else if (tab == 2 && operationType == 1) {

                MicVedioBean.DataBean bean = new MicVedioBean.DataBean(beanLists.get(list.get(i).getPosition()).getCover(),
                        beanLists.get(list.get(i).getPosition()).getCommentNum(),
                        beanLists.get(list.get(i).getPosition()).getDramaId(),
                        beanLists.get(list.get(i).getPosition()).getPlayTimes(),
                        beanLists.get(list.get(i).getPosition()).getCreateTime(),
                        beanLists.get(list.get(i).getPosition()).getHeadImage(),
                        beanLists.get(list.get(i).getPosition()).getClickNum(),
                        beanLists.get(list.get(i).getPosition()).isClickStatus(),
                        beanLists.get(list.get(i).getPosition()).getDramaName(),
                        beanLists.get(list.get(i).getPosition()).getUserName(),
                        beanLists.get(list.get(i).getPosition()).getContent(),
                        beanLists.get(list.get(i).getPosition()).getTag(), 0);

                beanLists.set(list.get(i).getPosition(), bean);
            }
        }

        // Hides the check marks of the rows just changed. Any exception from a stored view is
        // printed, and the update carries on.
        try {
            if (tab == 2) {
                for (int i = 0; i < sList.size(); i++) {
                    sList.get(i).getImageView().setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mAdapter.addData(beanLists);
        mAdapter.notifyDataSetChanged();
        t("操作成功");
        // The empty view is only shown here and never hidden, which covers the case where a delete
        // removed the last row.
        if (mAdapter.getItemCount() == 0) {
            empty_view.setVisibility(View.VISIBLE);
        }

        // Clears the selection so the next operation starts empty, then posts TabEvent(1) to other
        // subscribers.
        ids = "";
        sList.clear();
        EventBus.getDefault().post(new TabEvent(1));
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
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickDrama(ClickDramaEvent mDramaEvent) {
        // Events with any status other than 1 are ignored.
        if (mDramaEvent.getStatus() == 1) {
            if (type == 1) {
                isSkip = false;
                Intent intent = new Intent(mContext, ActMicroDramaDetail.class);
                intent.putExtra("dramaid", mDramaEvent.dramaId);
                intent.putExtra("partnum", 1);
                startActivity(intent);
            } else {

                // The check mark's visibility is the selection state. If it is visible, the click
                // hides it, clears the adapter flag and drops the matching id from sList. If it is
                // gone, the click shows it, sets the flag and records a new PublishBean.
                if (mDramaEvent.getImageView().getVisibility() == View.VISIBLE) {
                    mDramaEvent.getImageView().setVisibility(View.GONE);
                    mAdapter.setSelected(mDramaEvent.getPosition(), false);
                    if (sList.size() != 0) {
                        for (int i = 0; i < sList.size(); i++) {
                            if (sList.get(i).getIds().equals(String.valueOf(mDramaEvent.getDramaId()))) {
                                sList.remove(i);
                            }
                        }
                    }

                } else if (mDramaEvent.getImageView().getVisibility() == View.GONE) {

                    mAdapter.setSelected(mDramaEvent.getPosition(), true);
                    mDramaEvent.getImageView().setVisibility(View.VISIBLE);
                    PublishBean bean = new PublishBean(mDramaEvent.getPosition(), String.valueOf(mDramaEvent.getDramaId()), mDramaEvent.getIsDisplay(), mDramaEvent.getImageView());
                    sList.add(bean);
                }
                //sList  选中的状态
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEdidtMsg(PublishEventbean mPublishEventbean) {
        type = mPublishEventbean.getType();
        tab = mPublishEventbean.getTab();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDateMicvideo(OperationMicEvent control) {
        // On tab 2, every operation except cancel (4) needs a selection; with none, a toast is
        // shown and nothing else happens.
        if (control.type != 4) {
            if (tab == 2) {
                if (sList.size() == 0) {
                    t("请选择要操作的影视");
                    return;
                }
            }
        }
        ids = "";
        // Joins ids without a trailing comma; for example, selected ids "5", "9" and "12" give
        // "5,9,12".
        for (int i = 0; i < sList.size(); i++) {
            if (i == sList.size() - 1) {
                ids = ids + sList.get(i).getIds();
            } else {
                ids = ids + sList.get(i).getIds() + ",";
            }
        }
        if (tab == 2 && control.type == 3) {
            confirmDialog.show();
            tvTitle.setText("确定删除吗");
            operationType = control.type;

        } else if (tab == 2 && control.type == 2) {
            // Making rows private is refused if any selected row already has display flag 1. In
            // that case the toast asks to deselect those rows and ids is cleared. Otherwise the
            // dialog is shown and the operation is stored for the confirm button.
            int conflict = 0;
            for (int i = 0; i < sList.size(); i++) {
                if (sList.get(i).getIsDisplay() == 1) {
                    conflict = 1;
                }
            }
            if (conflict != 0) {
                t("请取消选中隐私的影视");
                ids = "";
            } else {
                confirmDialog.show();
                tvTitle.setText("确定设为隐私吗");
                operationType = control.type;
            }
        } else if (tab == 2 && control.type == 1) {
            // The same check for making rows public, where a selected row with flag 0 blocks the
            // operation.
            int conflict = 0;
            for (int i = 0; i < sList.size(); i++) {
                if (sList.get(i).getIsDisplay() == 0) {
                    conflict = 1;
                }
            }
            if (conflict != 0) {
                t("请取消选中公开的影视");
                ids = "";
            } else {
                confirmDialog.show();
                tvTitle.setText("确定设为公开吗");
                operationType = control.type;
            }
        } else if (tab == 2 && control.type == 4) {

            // Cancel clears every mark and the whole selection locally, without calling the
            // presenter.
            for (int i = 0; i < sList.size(); i++) {
                sList.get(i).getImageView().setVisibility(View.GONE);
                mAdapter.setSelected(sList.get(i).getPosition(), false);
            }
            ids = "";
            sList.clear();
            mAdapter.addData(beanLists);
            mAdapter.notifyDataSetChanged();
        }
    }
}
