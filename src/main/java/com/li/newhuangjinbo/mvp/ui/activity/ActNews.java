package com.li.newhuangjinbo.mvp.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivityNoToolbar;
import com.li.newhuangjinbo.mvp.Iview.IActNews;
import com.li.newhuangjinbo.mvp.moudle.CommentLoveNumber;
import com.li.newhuangjinbo.mvp.presenter.ActNewsPresenter;
import com.li.newhuangjinbo.mvp.ui.fragment.FindTradingFragment;
import com.li.newhuangjinbo.mvp.ui.fragment.NewsComment;
import com.li.newhuangjinbo.mvp.ui.fragment.NewsLoveFragment;

/**
 * One container holds three fragments (love, comment, trading), switched with hide/show. The
 * header labels are recolored to mark the active one.
 */
public class ActNews extends MvpBaseActivityNoToolbar<ActNewsPresenter> implements IActNews , View.OnClickListener{
    @BindView(R.id.tv_comment_number)
    TextView tvCommentNumber;
    @BindView(R.id.tv_comment_name)
    TextView tvCommentName;
    @BindView(R.id.ll_message)
    LinearLayout llMessage;
    @BindView(R.id.rl_cotainer)
    FrameLayout fl_contaner;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_love)
    LinearLayout llLove;
    @BindView(R.id.tv_message_name)
    TextView tvMessageName;
    @BindView(R.id.tv_message_count)
    TextView tvMessageCount;
    @BindView(R.id.tv_love_count)
    TextView tvLoveCount;
    @BindView(R.id.t_love_name)
    TextView tLoveName;
    NewsComment newsCommentFragment;
    NewsLoveFragment newsLoveFragment;
    FindTradingFragment findTradingFragment;
    public static ActNews mActivity;
    @BindView(R.id.iv_finish)
    ImageView iv_finish;
    private String source="";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_news);
        ButterKnife.bind(this);
        // Static reference to the most recently created instance, replaced on each onCreate.
        mActivity = this;
        changeStatusBarTextColor(true);
        newsCommentFragment= new NewsComment();
        newsLoveFragment=new NewsLoveFragment();
        findTradingFragment=new FindTradingFragment();
        // All three fragments are added once and then toggled with hide/show, so each keeps its
        // state across tab switches. The love tab is shown first.
        getSupportFragmentManager().
                beginTransaction().
                add(R.id.rl_cotainer, newsLoveFragment).
                add(R.id.rl_cotainer, newsCommentFragment).
                add(R.id.rl_cotainer, findTradingFragment).
                hide(newsCommentFragment).
                hide(findTradingFragment).
                show(newsLoveFragment).
                commit();

        mPresenter.getCommentNumber();

        // When opened with source "jiguang", the screen starts on the comment tab, with the same
        // colors and fragment switch as tapping ll_comment. This commit runs after the one above,
        // so it decides what is visible.
        if (getIntent().hasExtra("source")){
            source=getIntent().getStringExtra("source");
            if (source.equals("jiguang")){
                tvCommentNumber.setTextColor(getResources().getColor(R.color.yellowtext));
                tvCommentName.setTextColor(getResources().getColor(R.color.yellowtext));
                tvLoveCount.setTextColor(getResources().getColor(R.color.black_back));
                tLoveName.setTextColor(getResources().getColor(R.color.black_back));
                tvMessageCount.setTextColor(getResources().getColor(R.color.black_back));
                tvMessageName.setTextColor(getResources().getColor(R.color.black_back));
                getSupportFragmentManager()
                        .beginTransaction()
                        .hide(newsLoveFragment)
                        .hide(findTradingFragment)
                        .show(newsCommentFragment)
                        .commit();
            }

        }

    }

    @Override
    public ActNewsPresenter creatPresenter() {
        return new ActNewsPresenter(this);
    }

    /**
     * Each branch colors its own two labels yellowtext and the other four black_back, shows its
     * fragment and hides the other two. A new tab must update all six labels and all three
     * fragments.
     */
    @OnClick({R.id.iv_finish,R.id.ll_message,R.id.ll_love,R.id.ll_comment})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_finish:
                finish();

                break;

            case R.id.ll_love:
                tvLoveCount.setTextColor(getResources().getColor(R.color.yellowtext));
                tLoveName.setTextColor(getResources().getColor(R.color.yellowtext));
                tvCommentName.setTextColor(getResources().getColor(R.color.black_back));
                tvCommentNumber.setTextColor(getResources().getColor(R.color.black_back));
                tvMessageCount.setTextColor(getResources().getColor(R.color.black_back));
                tvMessageName.setTextColor(getResources().getColor(R.color.black_back));
                getSupportFragmentManager()
                        .beginTransaction()
                        .hide(newsCommentFragment)
                        .hide(findTradingFragment)
                        .show(newsLoveFragment)
                        .commit();
                break;
                case R.id.ll_comment:
                    tvCommentNumber.setTextColor(getResources().getColor(R.color.yellowtext));
                    tvCommentName.setTextColor(getResources().getColor(R.color.yellowtext));
                    tvLoveCount.setTextColor(getResources().getColor(R.color.black_back));
                    tLoveName.setTextColor(getResources().getColor(R.color.black_back));
                    tvMessageCount.setTextColor(getResources().getColor(R.color.black_back));
                    tvMessageName.setTextColor(getResources().getColor(R.color.black_back));
                    getSupportFragmentManager()
                            .beginTransaction()
                            .hide(newsLoveFragment)
                            .hide(findTradingFragment)
                            .show(newsCommentFragment)
                            .commit();
                    break;
            case R.id.ll_message:
                tvMessageName.setTextColor(getResources().getColor(R.color.yellowtext));
                tvMessageCount.setTextColor(getResources().getColor(R.color.yellowtext));
                tvCommentName.setTextColor(getResources().getColor(R.color.black_back));
                tvCommentNumber.setTextColor(getResources().getColor(R.color.black_back));
                tvLoveCount.setTextColor(getResources().getColor(R.color.black_back));
                tLoveName.setTextColor(getResources().getColor(R.color.black_back));
                getSupportFragmentManager()
                        .beginTransaction()
                        .hide(newsLoveFragment)
                        .hide(newsCommentFragment)
                        .show(findTradingFragment)
                        .commit();
                    break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The unread count is requested on every resume, not only at creation.
        mPresenter.checkUnreadMessageCount();
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showNoNetView() {

    }

    private void changeStatusBarTextColor(boolean isBlack) {
        // Applied only above API 23, that is from API 24. setSystemUiVisibility replaces all
        // system UI flags rather than adding to them.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            if (isBlack) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    @Override
    public void showErrorView() {

    }


    @Override
    public void getNumber(CommentLoveNumber number) {
        CommentLoveNumber.DataBean data = number.getData();
        // v1 goes to the love count and v2 to the comment count. Appending "" makes the text a
        // string, so setText(int) is not treated as a resource ID.
        tvLoveCount.setText(data.getV1()+"");
        tvCommentNumber.setText(data.getV2()+"");
    }

    @Override
    public void showLoadingView() {
    }

    @Override
    public void getMessageNumber(int number) {
        // String concatenation avoids setText(int), which would look the number up as a string
        // resource.
        tvMessageCount.setText(""+number);
    }
}
