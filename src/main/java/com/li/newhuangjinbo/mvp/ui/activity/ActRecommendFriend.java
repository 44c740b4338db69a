/*
 * Shows a two-page friend-recommendation pager with two tab headers and keeps the header highlight
 * in step with the visible page. Tapping a header and swiping a page both end in isWechant or
 * isPhone. Each gives the chosen tab the start and end text colours and a visible indicator image,
 * and turns the other tab's text to gray_808 for both colours. At start, init greys only the phone
 * tab's text, so the first tab's look comes from the layout.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseActivity;
import com.li.newhuangjinbo.mvp.adapter.RecommendFriendViewpagerAdapter;
import com.li.newhuangjinbo.widget.GradientTextView;

/**
 * 推荐好友界面
 */
public class ActRecommendFriend extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.iv_wechant)
    ImageView ivWechant;
    @BindView(R.id.tv_wechant)
    GradientTextView tvWechant;
    @BindView(R.id.rl_wechant)
    RelativeLayout rlWechant;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.tv_phone)
    GradientTextView tvPhone;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_act_recommend_friend;
    }

    @Override
    protected void setData() {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar("好友推荐");
        init();
    }

    private void init() {
        // Only the phone tab is greyed here. Page 0 shows first and onPageSelected is not called
        // for it, so the first tab keeps its layout colours.
        tvPhone.setColor(R.color.gray_808,R.color.gray_808);
        RecommendFriendViewpagerAdapter friendViewpagerAdapter=new RecommendFriendViewpagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(friendViewpagerAdapter);
        // setOnPageChangeListener replaces any earlier listener instead of adding another one.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
            @Override
            public void onPageSelected(int position) {
                // Position 0 is the first tab and any other position is the second, matching
                // setCurrentItem(0) and setCurrentItem(1) in onClick.
                if (position==0)
                    isWechant();
                else
                    isPhone();
            }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });
    }

    @Override
    @OnClick({R.id.rl_wechant, R.id.rl_phone})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.rl_wechant:
                isWechant();
                // The header is restyled before the page switch. If the page actually changes,
                // setCurrentItem triggers onPageSelected, which applies the same style again.
                viewpager.setCurrentItem(0);
                break;
            case R.id.rl_phone:
                isPhone();
                viewpager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void addListeners() {

    }

    public void isWechant(){
        tvWechant.setColor(R.color.text_color_start,R.color.text_color_end);
        // The indicator images switch between VISIBLE and INVISIBLE rather than GONE, so the
        // hidden one still takes up its space and the header layout does not shift.
        ivWechant.setVisibility(View.VISIBLE);
        ivPhone.setVisibility(View.INVISIBLE);
        tvPhone.setColor(R.color.gray_808,R.color.gray_808);
    }
    public void isPhone(){
        ivPhone.setVisibility(View.VISIBLE);
        tvPhone.setColor(R.color.text_color_start,R.color.text_color_end);
        ivWechant.setVisibility(View.INVISIBLE);
        tvWechant.setColor(R.color.gray_808,R.color.gray_808);
    }

}
