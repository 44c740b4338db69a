/*
 * Lists the comments on one drama in a paged, pull-to-refresh list and lets the user delete a
 * comment or open it in ActSeeAllDramaComment. onCreate reads the drama id, starts the first load,
 * and wires the refresh, load-more and delete dialog. getCommentList is the single loader: its two
 * flags choose whether a response installs the adapter, replaces the list or appends to it. A
 * successful delete, or a RefreshDramaComment posted on EventBus, reloads page 1 as a first load.
 * Requests go straight through ApiClient because creatPresenter returns null.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivity;
import com.li.newhuangjinbo.mvp.adapter.DramaCommentListAdapter;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.event.RefreshDramaComment;
import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import com.li.newhuangjinbo.mvp.moudle.CommentListBean;
import com.li.newhuangjinbo.mvp.presenter.AllDramaComment;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.UiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActAllDramaComment extends MvpBaseActivity<AllDramaComment> {
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Ten comments per page. pageNum is 1-based and goes up before each load-more, back to 1 on
     * refresh, and down again when a load-more fails.
     */
    private int pageSize = 10;
    private int pageNum = 1;
    private Context mContext;
    /**
     * Mode of the last gesture. Both start false, so the request made in onCreate is a first load.
     */
    private boolean isLoadMore;
    private boolean isReresh;
    /**
     * Items currently shown. Item clicks index into it with the adapter position, so it must stay
     * the same list that was last given to the adapter.
     */
    private List<CommentListBean.DataBean> dataList;
    private DramaCommentListAdapter dramaCommentListAdapter;
    private Dialog commentDelete;
    private Button deleteBtn;
    private Button cancelBtn;
    private int dramaId;
    /**
     * Id of the comment picked for deletion, kept as text. It stays empty until a deletable item
     * is tapped.
     */
    private String commentBackId;

    /**
     * No presenter is created, so mPresenter is unused here.
     */
    @Override
    public AllDramaComment creatPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_act_all_drama_comment;
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void addListeners() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar("全部评论");
        mContext = this;
        EventBus.getDefault().register(this);
        //初始化控件
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshlayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
        Intent intent = getIntent();
        // A missing "viewid" extra gives drama id 0.
        dramaId = intent.getIntExtra("viewid", 0);
        dramaCommentListAdapter = new DramaCommentListAdapter(mContext);
        // Both flags are still false here, so the success path sets the adapter and replaces the
        // loading view.
        getCommentList(UiUtils.getToken(), UiUtils.getUserId(), dramaId, pageNum, pageSize, isLoadMore, isReresh);
        //刷新小部件
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isReresh = false;
                isLoadMore = true;
                // The page number rises before the request. A failed load-more lowers it again in
                // onNetError, so page 3 failing leaves pageNum at 2.
                pageNum++;
                getCommentList(UiUtils.getToken(), UiUtils.getUserId(), dramaId, pageNum, pageSize, isLoadMore, isReresh);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isReresh = true;
                isLoadMore = false;
                pageNum = 1;
                getCommentList(UiUtils.getToken(), UiUtils.getUserId(), dramaId, pageNum, pageSize, isLoadMore, isReresh);
            }
        });


        //删除弹框初始化
        View inflate = View.inflate(this, R.layout.dialog_comnet_delete, null);
        deleteBtn = (Button) inflate.findViewById(R.id.comment_delete);
        cancelBtn = (Button) inflate.findViewById(R.id.comment_cancel);
        commentDelete = new Dialog(this, R.style.Dialog_Bottom);
        commentDelete.setContentView(inflate);
        Window windowCommentDelete = commentDelete.getWindow();
        windowCommentDelete.setGravity(Gravity.BOTTOM);
        //删除按钮监听器的添加
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores the tap until a deletable comment has been chosen.
                if (!TextUtils.isEmpty(commentBackId)) {
                    commentDeleteVideo(commentBackId);
                }
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commentDelete.dismiss();
            }
        });
        // Loading stays visible until getCommentList's first-load branch calls showContent, which
        // happens on success and on network error alike.
        multipleStatusView.showLoading();
        dramaCommentListAdapter.setOnItemClickListener(new DramaCommentListAdapter.OnItemClickListener() {
            @Override
            public void click(View view, int position) {
                boolean delete = dataList.get(position).isDelete();

                // If the tapped item's isDelete flag is true, the delete dialog opens and the
                // item's id is stored. Otherwise its details go to the viewer screen as extras.
                if (delete) {
                    //弹框删除
                    commentDelete.show();
                    commentBackId = String.valueOf(dataList.get(position).getCommentId());
                } else {
                    //查看评论
                    Intent intent = new Intent(ActAllDramaComment.this, ActSeeAllDramaComment.class);
                    // The receiving activity must read these exact keys, spelled as they stand.
                    intent.putExtra("conmmentid", dataList.get(position).getCommentId());
                    intent.putExtra("portrait", dataList.get(position).getHeaderImage());
                    intent.putExtra("username", dataList.get(position).getUsername());
                    intent.putExtra("time", dataList.get(position).getCreateTime());
                    intent.putExtra("content", dataList.get(position).getContent());
                    intent.putExtra("clicknum", dataList.get(position).getClickNum());
                    intent.putExtra("isclick", dataList.get(position).isUserClick());
                    intent.putExtra("isautherclick", dataList.get(position).isAuthorClick());
                    intent.putExtra("writebacknum", dataList.get(position).getWriterbackNum());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreate, so the bus holds no reference after the activity is
        // gone.
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDramaComment(RefreshDramaComment event) {
        // Reloads page 1 as a first load, which replaces the list and sets the adapter again.
        // pageNum goes back to 1 as well.
        pageNum = 1;
        getCommentList(UiUtils.getToken(), UiUtils.getUserId(), dramaId, 1, pageSize, false, false);
    }

    /**
     * The parameters shadow the fields of the same names. The callback reads these captured
     * values, so a later gesture cannot change how a request already in flight is handled. Note
     * that isLoadMore comes before isRefresh.
     */
    public void getCommentList(String token, long userID, int dramaID, int pageNum, int pageSize, boolean isLoadMore, boolean isRefresh) {
        ApiClient.retrofit().create(ApiService.class).dramaCommentList(token, userID, dramaID, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiMyCallBack<CommentListBean>() {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(CommentListBean bean) {
                        // Refresh replaces the list and notifies the adapter already attached,
                        // then stops the refresh animation.
                        if (isRefresh) {
                            dataList = bean.getData();
                            dramaCommentListAdapter.setData(dataList);
                            dramaCommentListAdapter.notifyDataSetChanged();
                            refreshLayout.finishRefresh();
                        }
                        if (isLoadMore) {
                            // Load-more appends to the list already held, or to a new one when no
                            // earlier load set dataList.
                            if (dataList == null) {
                                dataList = new ArrayList<>();
                            }
                            dataList.addAll(bean.getData());
                            dramaCommentListAdapter.setData(dataList);
                            dramaCommentListAdapter.notifyDataSetChanged();
                            refreshLayout.finishLoadmore();
                        }
                        // A first load attaches the adapter instead of notifying it. This is the
                        // only path that calls setAdapter on success.
                        if (!isRefresh && !isLoadMore) {
                            dataList = bean.getData();
                            dramaCommentListAdapter.setData(dataList);
                            recyclerView.setAdapter(dramaCommentListAdapter);
                            multipleStatusView.showContent();

                        }
                    }

                    @Override
                    public void onNetError(String errorMsg) {
                        t("网络错误");
                        if (isRefresh) {
                            refreshLayout.finishRefresh();
                        }
                        if (isLoadMore) {
                            // The qualified name reaches the field, because pageNum here is the
                            // parameter.
                            ActAllDramaComment.this.pageNum--;
                            refreshLayout.finishLoadmore();
                        }
                        // A failed first load still installs the adapter, with the existing list
                        // or an empty one. It shows content so the screen does not stay on the
                        // loading view.
                        if (!isRefresh && !isLoadMore) {
                            if (dataList == null) {
                                dataList = new ArrayList<>();
                            }
                            dramaCommentListAdapter.setData(dataList);
                            recyclerView.setAdapter(dramaCommentListAdapter);
                            multipleStatusView.showContent();
                        }
                    }
                });
    }


    public void commentDeleteVideo(String comentID) {
        ApiClient.retrofit().create(ApiService.class).commentDeleteVideo(comentID, UiUtils.getToken(), UiUtils.getUserId()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiMyCallBack<BaseBean>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        // Error code 0 closes the dialog and reloads. -1 only reports failure and
                        // leaves the dialog open. Any other code gives no message.
                        if (bean.getErrCode() == 0) {
                            t("删除成功!");
                            commentDelete.dismiss();
                            //刷新数据
                            pageNum = 1;
                            // Reloading as a first load replaces dataList, so removed comments
                            // disappear and the stored positions match again.
                            getCommentList(UiUtils.getToken(), UiUtils.getUserId(), dramaId, 1, pageSize, false, false);
                        } else if (bean.getErrCode() == -1) {
                            t("删除失败");
                        }
                    }

                    @Override
                    public void onNetError(String errorMsg) {

                    }
                });
    }


    //点击空白位置 隐藏软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a finger down, the keyboard is hidden if the touch falls outside the focused
        // EditText, and the event is dispatched normally. Other actions go to the window first and
        // fall back to onTouchEvent.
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
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    // 判定是否需要隐藏
    private boolean isShouldHideInput(View v, MotionEvent ev) {
        // Only an EditText with focus can keep the keyboard open. The bounds are strict, so for a
        // field at left 20 and width 300 (right 320), x = 100 keeps the keyboard and x = 320 hides
        // it.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
