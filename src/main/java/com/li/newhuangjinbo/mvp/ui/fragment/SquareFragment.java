/*
 * Hosts the square tabs: a horizontal strip of titles in a RecyclerView above a ViewPager of nine
 * child fragments. titleList and fragmentList are filled in the same order, so index i is both a
 * title and its page. Clicking a title sets the pager's page, and onPageSelected then updates the
 * strip's selection and shows the search and menu icons only on some tabs. onViewCreated must run
 * initIndicator before initRecyclerView and initViewPager, since it creates the adapter and fills
 * both lists they use. The menu icon posts a ClickSquareMenu event for the visible child page.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseFragment;
import com.li.newhuangjinbo.base.LazyLoadFragment;
import com.li.newhuangjinbo.mvp.Iview.ISquareFragment;
import com.li.newhuangjinbo.mvp.adapter.SquareIndicatorAdapter;
import com.li.newhuangjinbo.mvp.adapter.SquareViewPagerAdapter;
import com.li.newhuangjinbo.mvp.event.ClickSquareMenu;
import com.li.newhuangjinbo.mvp.presenter.SquareFragmentPresenter;
import com.li.newhuangjinbo.mvp.ui.activity.ActChannelMade;
import com.li.newhuangjinbo.mvp.ui.activity.ActSearch;
import com.li.newhuangjinbo.util.DimenUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 广场页面
 */
public class SquareFragment extends BaseFragment<SquareFragmentPresenter> implements ISquareFragment, View.OnClickListener {

    Unbinder unbinder;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.xrecyclerview)
    RecyclerView xrecyclerview;

    /**
     * Created in initIndicator and shared by the title strip and the page listener.
     */
    private SquareIndicatorAdapter squareIndicatorAdapter;
    /**
     * Kept in the same order as fragmentList; the two are paired by index.
     */
    private List<String> titleList = new ArrayList<>();
    private ArrayList<LazyLoadFragment> fragmentList = new ArrayList<>();

    /**
     * Unlike the child pages, this fragment builds a real presenter tied to itself.
     */
    @Override
    public SquareFragmentPresenter getPresenter() {
        return new SquareFragmentPresenter(this);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewpager.setCurrentItem(5);
        // Order matters: initRecyclerView calls setData on squareIndicatorAdapter, which is null
        // until initIndicator has run.
        initIndicator();
        initRecyclerView();
        initViewPager();
    }

    private void initViewPager() {
        // The child fragment manager makes the pages belong to this fragment.
        SquareViewPagerAdapter squareViewPagerAdapter = new SquareViewPagerAdapter(getChildFragmentManager());
        squareViewPagerAdapter.setData(fragmentList);
        viewpager.setAdapter(squareViewPagerAdapter);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int selectPosition) {
                // Keeps the strip in step with swipes by marking the selected title and scrolling
                // it into view.
                squareIndicatorAdapter.selectPosition = selectPosition;
                squareIndicatorAdapter.notifyDataSetChanged();
                xrecyclerview.scrollToPosition(selectPosition);
                // Only indexes 2 and 5 show the search and menu icons. Other tabs use INVISIBLE
                // rather than GONE, so the icons keep their space and the bar does not shift.
                if (titleList.get(selectPosition).equals("直播") || titleList.get(selectPosition).equals("同城")) {
                    ivMenu.setVisibility(View.VISIBLE);
                    ivSearch.setVisibility(View.VISIBLE);
                } else {
                    ivMenu.setVisibility(View.INVISIBLE);
                    ivSearch.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Nine titles and nine fragments, added in matching order.
     */
    private void initIndicator() {
        squareIndicatorAdapter = new SquareIndicatorAdapter(mContext);
        titleList.add("推荐");
        titleList.add("关注");
        titleList.add("直播");
        titleList.add("影视");
        titleList.add("小视频");
        titleList.add("同城");
        titleList.add("相亲");
        titleList.add("创投");
        titleList.add("寻人");
        fragmentList.add(new NewSquareRecommendFragment());
        fragmentList.add(new SquareAttentionFragment());
        fragmentList.add(new SquareLiveFragment());
        fragmentList.add(new SquareMicroDramaFragment());
        fragmentList.add(new SquareVisionFragment());
        fragmentList.add(new SquareCityFragment());
        fragmentList.add(new SquareBlindFragment());
        fragmentList.add(new SquareVentureFragment());
        fragmentList.add(new SquareFindFragment());
        // A tap only changes the page; onPageSelected then updates the strip, so taps and swipes
        // take the same path.
        squareIndicatorAdapter.setOnItemClickListner(new SquareIndicatorAdapter.OnItemClickListener() {
            @Override
            public void onItem(int position) {
                viewpager.setCurrentItem(position);
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        xrecyclerview.setLayoutManager(layoutManager);
        squareIndicatorAdapter.setData(titleList);
        xrecyclerview.setAdapter(squareIndicatorAdapter);
        xrecyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
                // The first title sits flush at the start, and each later title gets a 20dp gap on
                // its left.
                if (position == 0) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(DimenUtils.dp2px(20), 0, 0, 0);
                }
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.square_fragment;
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    protected void addListeners() {

    }

    @Override
    protected void setData() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showErrorView() {

    }

    /**
     * Search and add each open an activity. The menu icon posts ClickSquareMenu, which
     * SquareCityFragment acts on only while it is the visible page.
     */
    @OnClick({R.id.iv_search, R.id.iv_add, R.id.iv_menu})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                Intent intent1 = new Intent(mContext, ActSearch.class);
                startActivity(intent1);
                break;
            case R.id.iv_add:
                Intent intent2 = new Intent(mContext, ActChannelMade.class);
                startActivity(intent2);
                break;
            case R.id.iv_menu:
                EventBus.getDefault().post(new ClickSquareMenu());//分发调起菜单事件
                break;
        }
    }


    @Override
    public void showNoNetView() {

    }
}
