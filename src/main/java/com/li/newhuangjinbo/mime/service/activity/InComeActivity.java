/*
 * Shows the user's income totals and switches between three income lists (all, live, video) kept
 * in one container and swapped by hide/show. The presenter's userMoney request fills the totals
 * through the IInComeView callback, and any failure shows a fixed toast. Each tab tap both swaps
 * which fragment is visible and recolours the tab labels through setIncomeView; the withdraw
 * button opens MywhiteAccountActivity.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.content.Intent;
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
import com.li.newhuangjinbo.base.MvpNoToolbarBaseActivity;
import com.li.newhuangjinbo.mime.service.entity.UserMoneyBean;
import com.li.newhuangjinbo.mime.service.fragment.IncomeAllFragment;
import com.li.newhuangjinbo.mime.service.fragment.IncomeLiveFragment;
import com.li.newhuangjinbo.mime.service.fragment.IncomeVideoFragment;
import com.li.newhuangjinbo.mime.service.presenter.InComePresenter;
import com.li.newhuangjinbo.mime.service.view.IInComeView;

public class InComeActivity extends MvpNoToolbarBaseActivity<InComePresenter> implements IInComeView {

    @BindView(R.id.income_all_money)
    TextView incomeAllMoney;//全部收益
    @BindView(R.id.income_yesterday_money)
    TextView incomeYesterdayMoney;//昨日收益
    @BindView(R.id.income_all_flow)
    TextView incomeAllFlow;//收益总流水数
    @BindView(R.id.income_live_flow)
    TextView incomeLiveFlow;//收益直播流水数
    @BindView(R.id.income_video_flow)
    TextView incomeVideoFlow;//收益录播流水数
    @BindView(R.id.income_withdraw_cash)
    TextView incomeWithdrawCash;//提现
    @BindView(R.id.income_frameLayout)
    FrameLayout incomeFrameLayout;
    @BindView(R.id.income_back)
    ImageView incomeBack;
    @BindView(R.id.income_layout_all)
    LinearLayout incomeLayoutAll;
    @BindView(R.id.income_layout_all_text)
    TextView incomeLayoutAllText;
    @BindView(R.id.income_layout_live)
    LinearLayout incomeLayoutLive;
    @BindView(R.id.income_layout_live_text)
    TextView incomeLayoutLiveText;
    @BindView(R.id.income_layout_video)
    LinearLayout incomeLayoutVideo;
    @BindView(R.id.income_layout_video_text)
    TextView incomeLayoutVideoText;

    private IncomeAllFragment allFragment;//全部
    private IncomeLiveFragment liveFragment;//直播
    private IncomeVideoFragment videoFragment;//录播

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_come);
        ButterKnife.bind(this);

        // After a recreation the FragmentManager restores the fragments under their tags; looking
        // them up first lets the activity reuse them instead of adding second copies.
        allFragment = (IncomeAllFragment) getSupportFragmentManager().findFragmentByTag("income_all");
        liveFragment = (IncomeLiveFragment) getSupportFragmentManager().findFragmentByTag("income_live");
        videoFragment = (IncomeVideoFragment) getSupportFragmentManager().findFragmentByTag("income_video");
        // On a first launch all three are created and added under their tags, and only the "all"
        // list is shown.
        if (allFragment == null || liveFragment == null || videoFragment == null) {
            allFragment = new IncomeAllFragment();
            liveFragment = new IncomeLiveFragment();
            videoFragment = new IncomeVideoFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.income_frameLayout, allFragment, "income_all")
                    .add(R.id.income_frameLayout, liveFragment, "income_live")
                    .add(R.id.income_frameLayout, videoFragment, "income_video")
                    .hide(liveFragment).hide(videoFragment)
                    .show(allFragment).commit();
        } else {
            // For restored fragments visibility is reset so that the "all" list shows again.
            getSupportFragmentManager().beginTransaction()
                    .hide(liveFragment).hide(videoFragment).show(allFragment).commit();
        }

        // Sends the totals request; the reply arrives in userMoney, or in error on failure.
        mPresenter.userMoney();
    }

    @Override
    public InComePresenter creatPresenter() {
        return new InComePresenter(this);
    }

    @Override
    public void userMoney(UserMoneyBean bean) {
        // Appending "" turns the numbers into text; the three flow counts also get the 单 suffix.
        incomeAllMoney.setText(bean.getData().getAllmaney() + "");
        incomeYesterdayMoney.setText(bean.getData().getYesterdaymoney() + "");
        incomeAllFlow.setText(bean.getData().getAllflow() + "单");
        incomeLiveFlow.setText(bean.getData().getLivingflow() + "单");
        incomeVideoFlow.setText(bean.getData().getViewflow() + "单");
    }

    @Override
    public void error(String msg) {
        // The presenter's message is not shown; every failure gives the same network toast.
        t("网络连接失败!");
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showNoNetView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showErrorView() {

    }

    /**
     * Each tab case hides the other two fragments before showing its own, so only one list is
     * visible at a time.
     */
    @OnClick({R.id.income_back, R.id.income_layout_all, R.id.income_layout_live, R.id.income_layout_video, R.id.income_withdraw_cash})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.income_back:
                finish();
                break;
            case R.id.income_layout_all:
                getSupportFragmentManager().beginTransaction()
                        .hide(liveFragment).hide(videoFragment).show(allFragment).commit();
                setIncomeView(1);
                break;
            case R.id.income_layout_live:
                getSupportFragmentManager().beginTransaction()
                        .hide(allFragment).hide(videoFragment).show(liveFragment).commit();
                setIncomeView(2);
                break;
            case R.id.income_layout_video:
                getSupportFragmentManager().beginTransaction()
                        .hide(allFragment).hide(liveFragment).show(videoFragment).commit();
                setIncomeView(3);
                break;
            case R.id.income_withdraw_cash:
                startActivity(new Intent(mContext, MywhiteAccountActivity.class));
                break;
        }
    }

    //设置选中项文字颜色
    private void setIncomeView(int num) {
        // 1 is all, 2 is live and 3 is video; the chosen label turns yellowtext and the other two
        // gray_33. Any other number leaves the colours unchanged.
        if (num == 1) {//点击全部
            incomeLayoutAllText.setTextColor(getResources().getColor(R.color.yellowtext));
            incomeLayoutLiveText.setTextColor(getResources().getColor(R.color.gray_33));
            incomeLayoutVideoText.setTextColor(getResources().getColor(R.color.gray_33));
        } else if (num == 2) {//点击直播
            incomeLayoutAllText.setTextColor(getResources().getColor(R.color.gray_33));
            incomeLayoutLiveText.setTextColor(getResources().getColor(R.color.yellowtext));
            incomeLayoutVideoText.setTextColor(getResources().getColor(R.color.gray_33));
        } else if (num == 3){//点击录播
            incomeLayoutAllText.setTextColor(getResources().getColor(R.color.gray_33));
            incomeLayoutLiveText.setTextColor(getResources().getColor(R.color.gray_33));
            incomeLayoutVideoText.setTextColor(getResources().getColor(R.color.yellowtext));
        }

    }
}
