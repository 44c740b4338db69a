/*
 * Shows one drama comment with its replies, and lets the user reply, like or unlike the comment,
 * and delete replies flagged as deletable. onCreate reads the comment from Intent extras, init
 * fills the header, and then DramaCommentPresenter is asked for page 1. The presenter answers
 * through the ISeeAllDramaComment callbacks: addData, refreshComplete, loadMoreComplete,
 * notifyData, loveComment, cancleLoveComment, afterReply, deleteSuccess and onError. The refresh
 * listener and those callbacks share pageNum, isRefresh and isLoadMore, and every request carries
 * them. Reply and like taps show the progress dialog, and only a success callback or onError
 * dismisses it.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivityNoToolbarEdit;
import com.li.newhuangjinbo.mvp.Iview.ISeeAllDramaComment;
import com.li.newhuangjinbo.mvp.adapter.DramaReplyAdapter;
import com.li.newhuangjinbo.mvp.event.RefreshDramaComment;
import com.li.newhuangjinbo.mvp.event.RefreshDramaDetail;
import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import com.li.newhuangjinbo.mvp.moudle.DramaReplyBean;
import com.li.newhuangjinbo.mvp.presenter.DramaCommentPresenter;
import com.li.newhuangjinbo.util.DimenUtils;
import com.li.newhuangjinbo.util.ImageLoader;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements View.OnClickListener so that one onClick handles the ButterKnife-bound taps on
 * confirm, back and the like area.
 */
public class ActSeeAllDramaComment extends MvpBaseActivityNoToolbarEdit<DramaCommentPresenter> implements ISeeAllDramaComment, View.OnClickListener {

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_clicknumber)
    TextView tv_clickNum;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.ll_anchor_love)
    LinearLayout llAnchorLove;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.activity_act_see_all_comment)
    LinearLayout activityActSeeAllComment;

    @BindView(R.id.iv_love)
    ImageView iv_love;
    @BindView(R.id.tv_comment_number)
    TextView tv_commentNum;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.et_input)
    EditText et_input;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fl_love)//点赞布局
            RelativeLayout rl_love;
    /**
     * Parent comment id, read from the "conmmentid" int extra (default 0) and stored as a long;
     * every presenter request sends it.
     */
    private long commentId;
    private String portait;
    private String userName;
    private String time;
    private String content;
    /**
     * Like count shown in tv_clickNum; it is changed locally after like or unlike succeeds, not
     * fetched again.
     */
    private int clickNum;
    private int writebacknum;
    /**
     * From the "isclick" extra: true makes init show the empty gray icon and enable liking.
     */
    private boolean isClick;
    private boolean isautherclick;
    /**
     * Page sent to the presenter: it starts at 1, load-more adds one, and refresh, reply and
     * delete reset it to 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private DramaReplyAdapter dramaReplyAdapter;
    List<DramaReplyBean.DataBean> dataBeanList;
    private boolean isRefresh;
    private boolean isLoadMore;
    /**
     * Chooses what a tap on fl_love sends, like when true and cancel when false; only the success
     * callbacks flip it.
     */
    private boolean canLoveComment;
    /**
     * writeBackId of the reply picked in the list, as a string; the delete button sends nothing
     * while it is null or empty.
     */
    private String commentBackId;
    private Button deleteBtn;
    private Button cancelBtn;
    private Dialog commentDelete;
    /**
     * Set from the size of the list passed to addData, not from a server total.
     */
    private int allCommentNumber = 0;

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_see_all_drama_comment);
        binder = ButterKnife.bind(this);
        GradientDrawable gradientDrawable  = UiUtils.setTextView(Color.parseColor("#F8C131"), DimenUtils.dp2px(15));
        tv_confirm.setBackgroundDrawable(gradientDrawable);
        Intent intent = getIntent();
        // A missing extra gives 0, so requests would go out with comment id 0.
        commentId = intent.getIntExtra("conmmentid",0);
        portait = intent.getStringExtra("portrait");
        userName = intent.getStringExtra("username");
        time = intent.getStringExtra("time");
        content = intent.getStringExtra("content");
        clickNum = intent.getIntExtra("clicknum",0);

        isClick = intent.getBooleanExtra("isclick",false);
        isautherclick = intent.getBooleanExtra("isautherclick",false);
        writebacknum = intent.getIntExtra("writebacknum",0);

        // init must run after the extras are read, because it parses "time"; a missing or
        // non-numeric value throws NumberFormatException there.
        init();
        // The loading state stays until addData calls showContent or showErrorView shows the error
        // state.
        multipleStatusView.showLoading();
        mPresenter.getDataFromNet(UiUtils.getToken(), UiUtils.getUserId(), commentId, pageNum, pageSize, isRefresh, isLoadMore);
        // Load-more increments pageNum before it asks, e.g. 1 -> 2; refresh resets it to 1. The
        // flags are kept in fields so the same values go with the request.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isRefresh = false;
                isLoadMore = true;
                pageNum++;
                mPresenter.getDataFromNet(UiUtils.getToken(), UiUtils.getUserId(), commentId, pageNum, pageSize, isRefresh, isLoadMore);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                isLoadMore = false;
                pageNum = 1;
                mPresenter.getDataFromNet(UiUtils.getToken(), UiUtils.getUserId(), commentId, pageNum, pageSize, isRefresh, isLoadMore);
            }
        });
        // The delete dialog is built once, anchored to the bottom, and reused for each reply
        // chosen in the list.
        View view = View.inflate(this, R.layout.dialog_comnet_delete, null);
        deleteBtn = (Button) view.findViewById(R.id.comment_delete);
        cancelBtn = (Button) view.findViewById(R.id.comment_cancel);
        commentDelete = new Dialog(this, R.style.Dialog_Bottom);
        commentDelete.setContentView(view);
        commentDelete.getWindow().setGravity(Gravity.BOTTOM);
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping delete does not close the dialog; deleteSuccess closes it when errCode
                // is 0.
                if (!TextUtils.isEmpty(commentBackId)){
                    mPresenter.writeBackDeleteVideo(commentBackId);
                }
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentDelete.dismiss();

            }
        });
    }

    @Override
    public DramaCommentPresenter creatPresenter() {
        return new DramaCommentPresenter(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init(){
        ImageLoader.loadCircleImage(portait, ivIcon);
        tvName.setText(userName);
        // Long.parseLong throws on a null or non-numeric time extra.
        tvTime.setText(UiUtils.getStrChinaTime(Long.parseLong(time)));
        tvDes.setText(content);
        if (isautherclick){
            llAnchorLove.setVisibility(View.VISIBLE);
        }else {
            llAnchorLove.setVisibility(View.GONE);
        }
        tv_clickNum.setText(UiUtils.setPlayOrViewTimes(clickNum));
        // If the user can still like, show the empty gray icon and let a tap send a like;
        // otherwise show the liked icon and let a tap cancel.
        if (isClick){
            iv_love.setBackgroundResource(R.drawable.gray_kong_xin);
            canLoveComment = true;
        }else {
            iv_love.setBackgroundResource(R.drawable.commentlike);
            canLoveComment = false;
        }

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        recyclerview.setFocusable(false);
        // Hides the keyboard when a touch on the list starts; returning false lets the list still
        // scroll and handle item clicks.
        recyclerview.setOnTouchListener((view,motionEvent)->{
            if (motionEvent.getAction() ==MotionEvent.ACTION_DOWN){
                if (isInputMethodOpened(ActSeeAllDramaComment.this)) {
                    hiddenKeyBoard();
                }
            }
            return false;
        });

    }

    @OnClick({R.id.tv_confirm,R.id.iv_back,R.id.fl_love})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_confirm:
                // The text is trimmed, then passed through Utils.replaceSpc; input of only spaces,
                // e.g. "   ", becomes empty, shows a toast and sends nothing.
                String str = Utils.replaceSpc(et_input.getText().toString().trim());
                if (TextUtils.isEmpty(str)){
                    t("评论内容不能为空");
                }else{
                    showCustomDiaolog();
                    mPresenter.toReplay(UiUtils.getToken(),UiUtils.getUserId(),commentId,str);

                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.fl_love:
                // Only the callbacks change the icon and count, so a failed request leaves both as
                // they were.
                if (canLoveComment){
                    showCustomDiaolog();
                    mPresenter.loveDramaComment(UiUtils.getToken(),UiUtils.getUserId(),commentId);
                }else {
                    showCustomDiaolog();
                    mPresenter.cancleComment(UiUtils.getToken(),UiUtils.getUserId(),commentId);
                }

                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showErrorView() {
        multipleStatusView.showError();
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showNoNetView() {

    }

    @Override
    public void addData(List<DramaReplyBean.DataBean> list) {
        // Each call makes a new adapter and sets the header to the list size, e.g. 10 replies ->
        // "全部回复(10)".
        dataBeanList = list;
        multipleStatusView.showContent();
        dramaReplyAdapter  = new DramaReplyAdapter(this);
        dramaReplyAdapter.setData(list);
        recyclerview.setAdapter(dramaReplyAdapter);
        allCommentNumber = list.size();
        tv_commentNum.setText("全部回复("+list.size()+")");
        dramaReplyAdapter.setOnItemClickListener(new DramaReplyAdapter.OnItemClickListener() {
            @Override
            public void click(View view, int position) {
                // Only replies with isDelete true open the delete dialog; position indexes
                // dataBeanList, which refreshComplete replaces.
                if (dataBeanList.get(position).isDelete()){
                    commentBackId = String.valueOf(dataBeanList.get(position).getWriteBackId());
                    commentDelete.show();
                }
            }
        });
    }

    @Override
    public void refreshComplete(List<DramaReplyBean.DataBean> list) {
        // The old list is cleared and the field then points at the new list, so the item click
        // listener reads the new data.
        dataBeanList.clear();
        dataBeanList = list;
        dramaReplyAdapter.setData(list);
        dramaReplyAdapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
    }

    @Override
    public void loadMoreComplete(List<DramaReplyBean.DataBean> list) {
        // The list goes straight to the adapter and the load-more animation ends; the reply count
        // header is not updated here.
        dramaReplyAdapter.setData(list);
        dramaReplyAdapter.notifyDataSetChanged();
        refreshLayout.finishLoadmore();
    }

    @Override
    public void loveComment() {
        dismissCustomDialog();
        iv_love.setBackgroundResource(R.drawable.commentlike);
        clickNum++;
        tv_clickNum.setText(UiUtils.setPlayOrViewTimes(clickNum));
        canLoveComment = false;
        EventBus.getDefault().post(new RefreshDramaComment());
        EventBus.getDefault().post(new RefreshDramaDetail());
    }

    private boolean isInputMethodOpened(Context context){
        InputMethodManager manager = (InputMethodManager)context.getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
        // InputMethodManager.isActive() with no argument reports whether any view is active in the
        // input method, not strictly whether the keyboard is shown.
        return  manager.isActive();

    }

    @Override
    public void cancleLoveComment() {
        dismissCustomDialog();
        iv_love.setBackgroundResource(R.drawable.gray_kong_xin);
        // The count stops at zero: 3 becomes 2, and 0 stays 0.
        if (clickNum !=0){
            clickNum--;
        }
        tv_clickNum.setText(UiUtils.setPlayOrViewTimes(clickNum));
        canLoveComment = true;
        EventBus.getDefault().post(new RefreshDramaComment());
        EventBus.getDefault().post(new RefreshDramaDetail());
    }

    @Override
    public void afterReply() {
        dismissCustomDialog();
        et_input.setText("");
        // After a reply, page 1 is reloaded with both flags false. pageNum goes back to 1.
        pageNum = 1;
        mPresenter.getDataFromNet(UiUtils.getToken(), UiUtils.getUserId(), commentId, 1, pageSize, false, false);
        dramaReplyAdapter.notifyDataSetChanged();

        if (isInputMethodOpened(this)) {
            hiddenKeyBoard();
        }

    }

    @Override
    public void notifyData(List<DramaReplyBean.DataBean> list) {
        dramaReplyAdapter.setData(list);
        dramaReplyAdapter.notifyDataSetChanged();
        // Scrolls to the last reply, e.g. position 11 of 12, so the newest one is in view.
        recyclerview.scrollToPosition(list.size()-1);//自动滑动到最新位置
    }

    @Override
    public void onError(String error) {
        // The progress dialog is dismissed and the error text is shown as a toast.
        dismissCustomDialog();
        t(error);
    }

    @Override
    public void deleteSuccess(BaseBean baseBean) {
        // errCode 0 closes the dialog and reloads page 1, and -1 shows a failure toast. Any other
        // code gives no feedback and leaves the dialog open.
        if (baseBean.getErrCode() == 0){
            commentDelete.dismiss();
            t("删除成功!");
            pageNum = 1;
            mPresenter.getDataFromNet(UiUtils.getToken(), UiUtils.getUserId(), commentId, 1, pageSize, false, false);
            dramaReplyAdapter.notifyDataSetChanged();
        }else if (baseBean.getErrCode() == -1){
            t("删除失败");
        }
    }


}
