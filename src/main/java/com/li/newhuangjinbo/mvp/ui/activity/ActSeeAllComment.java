/*
 * Shows one comment with its replies, and lets the user post a reply, like or unlike the comment,
 * and delete or copy replies. onCreate reads the comment's details from intent extras, fills the
 * header in init, and asks SeeAllCommentPresenter for page 1 of replies. The presenter answers
 * through the ISeeAllComment callbacks such as addData, showErrorView, afterPushReply,
 * deleteSuccess, loveComment and cancleLoveComment. Pull-to-refresh and load-more set pageNum,
 * isRefresh and isLoadMore before each request. The bottom delete dialog acts on the reply id that
 * the adapter's click listeners store in commentBackId.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivityNoToolbar;
import com.li.newhuangjinbo.mvp.Iview.ISeeAllComment;
import com.li.newhuangjinbo.mvp.adapter.SeeAllCommentAdapter;
import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import com.li.newhuangjinbo.mvp.moudle.ShowAllReplyBean;
import com.li.newhuangjinbo.mvp.presenter.SeeAllCommentPresenter;
import com.li.newhuangjinbo.util.ImageLoader;
import com.li.newhuangjinbo.util.TimeUtils;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.util.Utils;
import com.li.newhuangjinbo.views.mine.MineShowActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

public class ActSeeAllComment extends MvpBaseActivityNoToolbar<SeeAllCommentPresenter> implements ISeeAllComment, View.OnClickListener {
    @BindView(R.id.activity_act_see_all_comment)
    LinearLayout activityActSeeAllComment;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_clicknumber)
    TextView tv_clickNum;
    @BindView(R.id.iv_love)
    ImageView iv_love;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.tv_comment_number)
    TextView tv_commentNum;
    @BindView(R.id.et_input)
    EditText et_input;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    /**
     * When true, the gray_kong_xin drawable is shown and a tap on iv_love sends loveComment; each
     * successful like or unlike callback flips it.
     */
    private boolean isClick;
    private SeeAllCommentAdapter seeAllCommentAdapter;
    private int commentId;
    private String portait;
    private String userName;
    private String time;
    private String content;
    private int clickNum;
    private int anchorId;
    private long toUserId;
    private boolean isRefresh;
    private boolean isLoadMore;
    /**
     * 1-based page of replies last requested; load-more increments it, refresh and deletion reset
     * it to 1, and a failed load-more steps it back.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Time in ms of the last accepted tap on confirm or like; both share it, so one tap throttles
     * the other for two seconds.
     */
    private long lastTime = 0;
    @BindView(R.id.ll_anchor_love)
    LinearLayout llAnchorLove;
    private int writebacknum;
    /**
     * Write-back id of the reply picked for deletion, as text; set by the adapter listeners and
     * read by the dialog's delete button.
     */
    private String commentBackId;
    private Dialog commentDelete;
    /**
     * Replies last handed to the adapter; both adapter listeners index into it with the clicked
     * position.
     */
    private List<ShowAllReplyBean.DataBean> dataBeanList;
    private Button deleteBtn;
    private Button cancelBtn;
    /**
     * From the "isautherclick" extra; it only decides whether llAnchorLove starts visible in init.
     */
    private boolean isautherclick;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_see_all_comment);
        binder = ButterKnife.bind(this);
        Intent intent = getIntent();
        // The extra keys must match the caller's spelling exactly, "conmmentid" included; a
        // missing int extra leaves 0.
        commentId = intent.getIntExtra("conmmentid", 0);
        portait = intent.getStringExtra("portrait");
        userName = intent.getStringExtra("username");
        time = intent.getStringExtra("time");
        content = intent.getStringExtra("content");
        clickNum = intent.getIntExtra("clicknum", 0);
        isClick = intent.getBooleanExtra("isclick", false);
        isautherclick=intent.getBooleanExtra("isautherclick",false);
        anchorId = intent.getIntExtra("actorid", 0);
        writebacknum = intent.getIntExtra("writebacknum", 0);
        toUserId = intent.getLongExtra("userid", 0);
        init();
        // The loading view stays until addData first shows content or showErrorView shows the
        // error state.
        multipleStatusView.showLoading();
        // First request asks for page 1 with isRefresh and isLoadMore both still false.
        mPresenter.showAllReply(UiUtils.getToken(), pageNum, pageSize, UiUtils.getUserId(), commentId, isRefresh, isLoadMore);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                isRefresh = false;
                isLoadMore = true;
                // The page advances before the request; if it fails, showErrorView steps it back,
                // e.g. 2 becomes 3, then returns to 2 on error.
                pageNum++;
                mPresenter.showAllReply(UiUtils.getToken(), pageNum, pageSize, UiUtils.getUserId(), commentId, isRefresh, isLoadMore);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                isLoadMore = false;
                pageNum = 1;
                mPresenter.showAllReply(UiUtils.getToken(), pageNum, pageSize, UiUtils.getUserId(), commentId, isRefresh, isLoadMore);
            }
        });
    }

    private void init() {
        ImageLoader.loadCircleImage(portait, ivIcon);
        ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("htt", "点击了头像");
                Intent intent1 = new Intent(mContext, MineShowActivity.class);
                intent1.putExtra("username", userName);
                intent1.putExtra("userid", toUserId);
                startActivity(intent1);
            }
        });
        tvName.setText(userName);
        // Long.valueOf throws NumberFormatException when the "time" extra is missing or not
        // numeric text, so callers must pass a number as a string.
        tvTime.setText(TimeUtils.timeFormat(Long.valueOf(time), TimeUtils.pattern));
        tvDes.setText(content);
        if (isautherclick){
            llAnchorLove.setVisibility(View.VISIBLE);
        }else {
            llAnchorLove.setVisibility(View.GONE);
        }

        tv_clickNum.setText(clickNum + "");
        if (isClick) {
            iv_love.setImageResource(R.drawable.gray_kong_xin);
        } else {
            iv_love.setImageResource(R.drawable.commentlike);
        }
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The delete dialog is built once here and reused for every reply. Its delete button calls
        // the presenter only after a reply id has been picked, and deleteSuccess closes it.
        View dialogView = View.inflate(this, R.layout.dialog_comnet_delete, null);
        deleteBtn = (Button) dialogView.findViewById(R.id.comment_delete);
        cancelBtn = (Button) dialogView.findViewById(R.id.comment_cancel);
        commentDelete = new Dialog(this, R.style.Dialog_Bottom);
        commentDelete.setContentView(dialogView);
        // BOTTOM gravity places the dialog's window at the lower edge of the screen.
        commentDelete.getWindow().setGravity(Gravity.BOTTOM);
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(commentBackId)) {
                    mPresenter.writeBackDelete(commentBackId);
                }
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commentDelete.dismiss();
            }
        });
    }

    @Override
    public SeeAllCommentPresenter creatPresenter() {
        return new SeeAllCommentPresenter(this);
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
    public void showErrorView() {
        // Only a failed load-more undoes its pageNum++, so the next attempt asks for the same
        // page, e.g. pageNum 3 fails, drops to 2, and the retry requests 3 again.
        if (refreshLayout.isLoading()) {
            pageNum--;
        }
        // Both finish calls run, so whichever spinner is active stops.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        multipleStatusView.showError();
    }

    @Override
    public void addData(ShowAllReplyBean model) {
        // Each result replaces the list instead of appending to it, and the header count is the
        // size of what came back, e.g. 10 replies gives 全部回复(10).
        dataBeanList = model.getData();
        tv_commentNum.setText("全部回复(" + model.getData().size() + ")");
        // The first result creates the adapter and swaps the loading view for content. Later
        // results reuse the adapter, scroll toward the end and close the progress dialog.
        if (seeAllCommentAdapter == null) {
            multipleStatusView.showContent();
            seeAllCommentAdapter = new SeeAllCommentAdapter(mContext);
            seeAllCommentAdapter.setData(model.getData());
            recyclerview.setAdapter(seeAllCommentAdapter);
        } else {
            seeAllCommentAdapter.setData(model.getData());
            seeAllCommentAdapter.notifyDataSetChanged();
            recyclerview.scrollToPosition(model.getData().size());
            dismissCustomDialog();
        }
        // These listeners are registered again on every addData. Both read the dataBeanList
        // field.
        seeAllCommentAdapter.setOnItemClickListener(new SeeAllCommentAdapter.OnItemClickListener() {
            @Override
            public void click(View view, int i) {
                // A plain tap opens the delete dialog only for replies flagged isDelete; other
                // taps do nothing.
                if (dataBeanList.get(i).isDelete()) {
                    commentBackId = String.valueOf(dataBeanList.get(i).getWriteBackId());
                    commentDelete.show();
                }
            }
        });
        seeAllCommentAdapter.setOnLongClickListener(new SeeAllCommentAdapter.OnLongClickListener() {
            @Override
            public void onclick(View view, int i, TextView textView) {
                // A long press offers deletion for replies flagged isDelete, and otherwise copies
                // the pressed text view's content.
                if (dataBeanList.get(i).isDelete()) {
                    commentBackId = String.valueOf(dataBeanList.get(i).getWriteBackId());
                    commentDelete.show();
                } else {
                    //获取系统剪贴板
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // setText replaces whatever the clipboard held with the reply text.
                    clipboard.setText(textView.getText().toString());
                    Toast.makeText(ActSeeAllComment.this, "复制成功", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void afterPushReply() {
        // The input is set to a single space, not emptied; confirm trims it, so a repeat tap still
        // counts as empty.
        et_input.setText(" ");
        // Reloads the current pageNum with both flags false, the same way as the first load in
        // onCreate.
        mPresenter.showAllReply(UiUtils.getToken(), pageNum, pageSize, UiUtils.getUserId(), commentId, false, false);
        seeAllCommentAdapter.notifyDataSetChanged();
        dismissCustomDialog();
    }

    @Override
    public void refreshComplete(List<ShowAllReplyBean.DataBean> dataBeanList) {
        // The old list is cleared before the field is pointed at the new one; the adapter then
        // gets the new list and the refresh spinner stops.
        this.dataBeanList.clear();
        this.dataBeanList = dataBeanList;
        seeAllCommentAdapter.setData(dataBeanList);
        seeAllCommentAdapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
    }

    @Override
    public void loadMoreComplete(List<ShowAllReplyBean.DataBean> dataBeans) {
        // The passed list replaces both the field and the adapter's data, and the load-more
        // spinner stops.
        this.dataBeanList = dataBeans;
        seeAllCommentAdapter.setData(dataBeans);
        seeAllCommentAdapter.notifyDataSetChanged();
        refreshLayout.finishLoadmore();
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm, R.id.iv_love})
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                // Throttle shared with iv_love: a tap within 2000 ms of the last accepted confirm
                // or like is ignored. E.g. confirm at 10000 ms blocks like at 11500 ms but not at
                // 12000 ms, since 2000 is not less than 2000.
                if (System.currentTimeMillis() - lastTime < 2000) {
                    return;
                }
                lastTime = System.currentTimeMillis();
                String content = et_input.getText().toString().trim();
                // The result of Utils.replaceSpc, not the trimmed text, decides emptiness and is
                // the text that gets posted.
                String str=Utils.replaceSpc(content);
                if (TextUtils.isEmpty(str)) {
                    t("内容不能为空");
                } else {
                    // The progress dialog opened here is closed by afterPushReply or onError.
                    showCustomDiaolog();
                    mPresenter.pushApplyVisionComment(UiUtils.getToken(), UiUtils.getUserId(), commentId, str);
                }
                break;
            case R.id.iv_love:
                if (System.currentTimeMillis() - lastTime < 2000) {
                    return;
                }
                lastTime = System.currentTimeMillis();
                showCustomDiaolog();
                // isClick picks the request: true sends loveComment and false sends
                // cancleLoveComment. The matching success callback then flips isClick, so the next
                // tap sends the other request.
                if (isClick) {
                    mPresenter.loveComment(UiUtils.getToken(), UiUtils.getUserId(), commentId);
                } else {
                    mPresenter.cancleLoveComment(UiUtils.getToken(), UiUtils.getUserId(), commentId);
                }
                break;
        }
    }

    @Override
    public void loveComment() {
        // Runs after a successful like: it switches to the commentlike drawable, adds one to the
        // count and sets isClick false, so the next tap sends cancleLoveComment.
        iv_love.setImageResource(R.drawable.commentlike);
        clickNum++;
        tv_clickNum.setText(clickNum + "");
        dismissCustomDialog();
        isClick = false;
        Log.e("htt","anchorid=="+ anchorId);
        Log.e("htt","userid=="+UiUtils.getUserId());
        // llAnchorLove changes only when the logged-in user id equals the anchor id from the
        // intent; the (int) cast keeps only the low 32 bits of the long id.
        if (anchorId == (int) UiUtils.getUserId()) {
            llAnchorLove.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void cancleLoveComment() {
        // Mirrors loveComment: it shows gray_kong_xin, subtracts one from the count and sets
        // isClick true.
        iv_love.setImageResource(R.drawable.gray_kong_xin);
        clickNum--;
        tv_clickNum.setText(clickNum + "");
        dismissCustomDialog();
        isClick = true;
        if (anchorId == (int) UiUtils.getUserId()) {
            llAnchorLove.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String message) {
        // The progress dialog is closed before the message is shown, so a failed post or like
        // never leaves it open.
        dismissCustomDialog();
        t(message);
    }

    @Override
    public void deleteSuccess(BaseBean baseBean) {
        // errCode 0 means success and -1 means failure; any other code gives no message and leaves
        // the dialog open.
        if (baseBean.getErrCode() == 0) {
            commentDelete.dismiss();
            t("删除成功!");
            // Reloads page 1 whatever the current pageNum is, and pageNum is reset to 1.
            pageNum = 1;
            mPresenter.showAllReply(UiUtils.getToken(), pageNum, pageSize, UiUtils.getUserId(), commentId, false, false);
            // This only redraws the current data; the reloaded page replaces it when the presenter
            // replies.
            seeAllCommentAdapter.notifyDataSetChanged();
        } else if (baseBean.getErrCode() == -1) {
            t("删除失败");
        }
    }
}
