/*
 * Screen with four tabs, each backed by one fragment inside a shared container; a tapped tab is
 * highlighted and its fragment is shown. onCreate greys all four tab labels, then setData
 * highlights the first tab and adds its fragment, and then addListeners routes taps to onClick.
 * Each tab tap greys every label, highlights the tapped one, and calls switchContent.
 * switchContent tracks the visible fragment in currFragment: it adds a fragment on its first
 * display and only hides or shows fragments after that.
 */
package com.li.newhuangjinbo.store.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseActivityNoToobar;
import com.li.newhuangjinbo.store.fragment.GoodFragment;
import com.li.newhuangjinbo.store.fragment.NumberFragmet;
import com.li.newhuangjinbo.store.fragment.PriceFragment;
import com.li.newhuangjinbo.store.fragment.RecommendFragment;
import com.li.newhuangjinbo.widget.GradientTextView;

public class MoreShopActivity extends BaseActivityNoToobar implements View.OnClickListener {

    /**
     * The fragment currently visible in fl_more_shop; switchContent compares against it and
     * updates it.
     */
    private Fragment currFragment;
    @BindView(R.id.tv_back_right)
    TextView tv_back_right;
    @BindView(R.id.rl_recomed)
    RelativeLayout rlRecomed;
    @BindView(R.id.tv_recomend)
    GradientTextView tvRecomend;
    @BindView(R.id.rl_good)
    RelativeLayout rlGood;
    @BindView(R.id.tv_good)
    GradientTextView tvGood;
    @BindView(R.id.tv_price)
    GradientTextView tvPrice;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.tv_num)
    GradientTextView tvNum;
    @BindView(R.id.rl_num)
    RelativeLayout rlNum;
    @BindView(R.id.fl_more_shop)
    FrameLayout flMoreShop;
    RecommendFragment recommendFragment;
    GoodFragment goodFragment;
    PriceFragment priceFragment;
    NumberFragmet numberFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_shop);
        ButterKnife.bind(this);
        // Must run before setData, which then enlarges and colours the recommend label on top of
        // the grey defaults.
        resettig();
        setData();
        addListeners();
    }

    /**
     * Builds all four fragments up front, but adds only the recommend fragment; the others are
     * added lazily by switchContent.
     */
    protected void setData() {
        recommendFragment = new RecommendFragment();
        numberFragment = new NumberFragmet();
        priceFragment = new PriceFragment();
        goodFragment = new GoodFragment();
        tvRecomend.setTextSize(14);
        tvRecomend.setColor(R.color.text_color_start, R.color.text_color_end);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // After the activity is recreated, the fragment manager may still hold fragments from
        // before. Removing them in the same transaction stops them from stacking under the new
        // recommend fragment. The null check covers a manager that returns no list.
        List<Fragment> restored = getSupportFragmentManager().getFragments();
        if (restored != null) {
            for (Fragment fragment : restored) {
                if (fragment != null) {
                    transaction.remove(fragment);
                }
            }
        }
        transaction.add(R.id.fl_more_shop, recommendFragment).commit();
        currFragment = recommendFragment;
    }

    protected void addListeners() {
        rlRecomed.setOnClickListener(this);
        rlGood.setOnClickListener(this);
        rlPrice.setOnClickListener(this);
        rlNum.setOnClickListener(this);
        tv_back_right.setOnClickListener(this);
    }

    /**
     * Each tab case resets every label before highlighting its own, so exactly one label is at 14
     * with the gradient. Tapping the active tab restyles it, but switchContent then does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_good:
                resettig();
                tvGood.setTextSize(14);
                tvGood.setColor(R.color.text_color_start, R.color.text_color_end);
                switchContent(currFragment, goodFragment);
                break;
            case R.id.rl_num:
                resettig();
                tvNum.setTextSize(14);
                tvNum.setColor(R.color.text_color_start, R.color.text_color_end);
                switchContent(currFragment, numberFragment);
                break;
            case R.id.rl_price:
                resettig();
                tvPrice.setTextSize(14);
                tvPrice.setColor(R.color.text_color_start, R.color.text_color_end);
                switchContent(currFragment, priceFragment);
                break;
            case R.id.rl_recomed:
                resettig();
                tvRecomend.setTextSize(14);
                tvRecomend.setColor(R.color.text_color_start, R.color.text_color_end);
                switchContent(currFragment, recommendFragment);
                break;
            case R.id.tv_back_right:

                finish();

                break;
        }
    }

    /**
     * Returns all four tab labels to the unselected look: grey and size 13.
     */
    private void resettig() {
        tvRecomend.setColor(R.color.gray_808, R.color.gray_808);
        tvNum.setColor(R.color.gray_808, R.color.gray_808);
        tvGood.setColor(R.color.gray_808, R.color.gray_808);
        tvPrice.setColor(R.color.gray_808, R.color.gray_808);
        tvRecomend.setTextSize(13);
        tvNum.setTextSize(13);
        tvGood.setTextSize(13);
        tvPrice.setTextSize(13);
    }
    /**
     * Example: the recommend tab is showing and good is tapped, so goodFragment is not yet added;
     * recommend is hidden and good is added. If recommend is then tapped, it is already added, so
     * good is hidden and recommend is shown. The fragment instances persist across these switches
     * instead of being recreated.
     */
    public void switchContent(Fragment from, Fragment to) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The comparison is with currFragment rather than with from, and currFragment is updated
        // before the transaction is committed.
        if (currFragment != to) {
            currFragment = to;
            if (!to.isAdded()) {    // 先判断是否被add过
                if (from != null) {
                    // commitAllowingStateLoss lets the switch go through even after the activity's
                    // state has been saved, at the cost of the change not being kept in that saved
                    // state.
                    transaction.hide(from).add(R.id.fl_more_shop, to).commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到Activity中
                } else {
                    transaction.add(R.id.fl_more_shop, to).commitAllowingStateLoss();
                }
            } else {
                transaction.hide(from).show(to).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
            }
        }
    }

}
