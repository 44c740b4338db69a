/*
 * Shows four sort tabs above a frame that holds one of four fragments at a time. Tapping a tab
 * restyles the tab labels and swaps the visible fragment, and the back text closes the screen.
 * onCreate binds the views, resets every label to grey at size 13, creates the fragments, shows
 * the recommend fragment first, and then attaches listeners. currFragment records which fragment
 * is visible and is the state shared by setData, onClick and switchContent. Fragments are hidden
 * and shown rather than replaced, so each one keeps its views after it is first added.
 */
package com.li.newhuangjinbo.store.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseActivityNoToobar;
import com.li.newhuangjinbo.store.fragment.search.SsGoodFragment;
import com.li.newhuangjinbo.store.fragment.search.SsNumberFragment;
import com.li.newhuangjinbo.store.fragment.search.SsPriceFragment;
import com.li.newhuangjinbo.store.fragment.search.SsRecommendFragment;
import com.li.newhuangjinbo.widget.GradientTextView;

public class ShopSearchActivity extends BaseActivityNoToobar implements View.OnClickListener {

    @BindView(R.id.tv_recomend)
    GradientTextView tvRecomend;
    @BindView(R.id.rl_recomed)
    RelativeLayout rlRecomed;
    @BindView(R.id.tv_num)
    GradientTextView tvNum;
    @BindView(R.id.rl_num)
    RelativeLayout rlNum;
    @BindView(R.id.tv_good)
    GradientTextView tvGood;
    @BindView(R.id.rl_good)
    RelativeLayout rlGood;
    @BindView(R.id.tv_price)
    GradientTextView tvPrice;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.fl_shop_search)
    FrameLayout flShopSearch;
    private SsRecommendFragment ssrecommendFragment;
    private SsGoodFragment ssgoodFragment;
    private SsNumberFragment ssnumberFragment;
    private SsPriceFragment sspriceFragment;
    /**
     * 当前fragment
     */
    private Fragment currFragment;
    @BindView(R.id.tv_back_right)
    TextView tv_back_right;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_search);
        ButterKnife.bind(this);
        // resettig must come before setData, which then highlights the recommend label. In the
        // reverse order every label would end up grey.
        resettig();
        setData();
        addListeners();
    }

    private void addListeners() {
        rlRecomed.setOnClickListener(this);
        rlGood.setOnClickListener(this);
        rlPrice.setOnClickListener(this);
        rlNum.setOnClickListener(this);
        tv_back_right.setOnClickListener(this);

    }

    private void setData() {
        ssrecommendFragment = new SsRecommendFragment();
        ssnumberFragment = new SsNumberFragment();
        sspriceFragment = new SsPriceFragment();
        ssgoodFragment = new SsGoodFragment();
        tvRecomend.setTextSize(14);
        tvRecomend.setColor(R.color.text_color_start, R.color.text_color_end);
        // Added directly rather than through switchContent, so currFragment is set by hand on the
        // next line. If it stayed null, the first tab tap would add the new fragment without
        // hiding this one.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_shop_search, ssrecommendFragment).commit();
        currFragment = ssrecommendFragment;
    }

    private void resettig() {
        // Both gradient ends get the same grey and the size drops to 13 for every label, so only
        // the label styled afterwards stands out.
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
     * Each tab case resets all labels, enlarges and colours its own label, and passes the current
     * fragment as from.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_recomed:
                resettig();
                tvRecomend.setTextSize(14);
                tvRecomend.setColor(R.color.text_color_start, R.color.text_color_end);
                switchContent(currFragment, ssrecommendFragment);
                break;
            case R.id.rl_num:
                resettig();
                tvNum.setTextSize(14);
                tvNum.setColor(R.color.text_color_start, R.color.text_color_end);
                switchContent(currFragment, ssnumberFragment);
                break;
            case R.id.rl_good:
                resettig();
                tvGood.setTextSize(14);
                tvGood.setColor(R.color.text_color_start, R.color.text_color_end);
                switchContent(currFragment, ssgoodFragment);
                break;
            case R.id.rl_price:
                resettig();
                tvPrice.setTextSize(14);
                tvPrice.setColor(R.color.text_color_start, R.color.text_color_end);
                switchContent(currFragment, sspriceFragment);
                break;
            case R.id.tv_back_right:
                finish();
                break;
        }
    }

    /**
     * Does nothing when to is already current, so tapping the selected tab again only restyles the
     * labels. If to has never been added, it is added and from is hidden; otherwise from is hidden
     * and to is shown. Example: with recommend current, tapping rl_num hides recommend and adds
     * the number fragment. A later tap on rl_recomed finds recommend already added, so it hides
     * number and shows recommend.
     */
    public void switchContent(Fragment from, Fragment to) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (currFragment != to) {
            currFragment = to;//设置当前显示的fragment 为下一个显示到界面上的fragment
            if (!to.isAdded()) { // 先判断是否被add过
                if (from != null) {
                    // commitAllowingStateLoss does not throw if the activity's state has already
                    // been saved, but then the change can be lost when that state is restored.
                    ft.hide(from).add(R.id.fl_shop_search, to).commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到Activity中
                } else {
                    ft.add(R.id.fl_shop_search, to).commitAllowingStateLoss(); // add下一个到Activity中
                }
            } else {
                // Here from is currFragment as passed by onClick, and setData sets it before any
                // listener is attached.
                ft.hide(from).show(to).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
            }

        }
    }

}
