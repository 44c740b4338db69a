/*
 * Shows a drama screen whose tabs come from the tag list: onCreate sets the toolbar and asks the
 * presenter for the tags, and afterGetTag, the INewDrama callback, turns them into one page and
 * one tab each. A ViewPager driven by DramaFragmentAdapter holds the pages, and a scrollable
 * TabLayout mirrors it. Each tab uses a custom layout with a GradientTextView title and an
 * indicator view. The same color fields style tabs both when they are first drawn and in the
 * selection listener. The empty, error, loading and no-network hooks do nothing.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivity;
import com.li.newhuangjinbo.mvp.Iview.INewDrama;
import com.li.newhuangjinbo.mvp.adapter.DramaFragmentAdapter;
import com.li.newhuangjinbo.mvp.moudle.DramaTagBean;
import com.li.newhuangjinbo.mvp.presenter.NewDramaPresenter;
import com.li.newhuangjinbo.mvp.ui.fragment.DramaFragment;
import com.li.newhuangjinbo.widget.GradientTextView;

import java.util.ArrayList;
import java.util.List;

public class ActNewDrama extends MvpBaseActivity<NewDramaPresenter> implements INewDrama{


    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Pages and titles are filled in afterGetTag in tag order, so index i of each list belongs to
     * the same tag.
     */
    ArrayList<DramaFragment> fragmentList = new ArrayList<>();
    ArrayList<String> titleList = new ArrayList<>();
    @BindView(R.id.tb_concer)
    TabLayout tbConcer;
    /**
     * These are color resource ids, not color values; a selected title gets startColor to
     * endColor, and an unselected one gets normalcolor for both ends.
     */
    private int startColor = R.color.text_color_start;
    private int endColor = R.color.text_color_end;
    private int normalcolor=R.color.gray_808;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar("影视");
        // The tabs are built later, in afterGetTag, so until then the pager has no adapter.
        mPresenter.getDramaList();
    }
    @Override
    protected void addListeners() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_act_new_drama;
    }

    @Override
    protected void setData() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showNoNetView() {

    }


    @Override
    public void showErrorView() {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public NewDramaPresenter creatPresenter() {
        return new NewDramaPresenter(this);
    }

    @Override
    public void afterGetTag(DramaTagBean tagBean){
         List<DramaTagBean.DataBean> data = tagBean.getData();
        // The tag count fixes how many titles, fragments and tab views are made; with zero tags no
        // fragment is created and no tab is styled.
        int size = data.size();
        for (int i=0;i<data.size();i++){
            DramaTagBean.DataBean dataBean = data.get(i);
            titleList.add(dataBean.getName());
        }
        for (int i=0;i<size;i++){
            DramaFragment liveListFragment= new DramaFragment();
            fragmentList.add(liveListFragment);
        }
        // The adapter receives both the raw tags and the fragments, in the same order.
        DramaFragmentAdapter pageAdapter = new DramaFragmentAdapter(getSupportFragmentManager());
        //传递数据给适配器
        pageAdapter.setList(data);
        pageAdapter.setData(fragmentList);
        //使用适配器
        viewpager.setAdapter(pageAdapter);
        // setupWithViewPager creates the tabs from the adapter, so the custom views below can only
        // be attached after it; getTabAt(i) expects one tab per tag.
        tbConcer.setupWithViewPager(viewpager);
        tbConcer.setTabMode(TabLayout.MODE_SCROLLABLE);
        //设置自定义的view
        for (int i = 0; i <size  ; i++) {
            TabLayout.Tab tab = tbConcer.getTabAt(i);
            tab.setCustomView(R.layout.tab_item);
            // Tab 0 is drawn as selected because the pager opens on page 0, and the listener below
            // is not yet in place to style it.
            if (i==0){
                tab.getCustomView().findViewById(R.id.tab_text).setSelected(true);//第一个tab被选中
                GradientTextView textView=tab.getCustomView().findViewById(R.id.tab_text);
                textView.setColor(startColor,endColor);
                textView.setText(titleList.get(i));

                TextView tv=tab.getCustomView().findViewById(R.id.tv_indicator);
                tv.setVisibility(View.VISIBLE);
            }else {
                GradientTextView textView=tab.getCustomView().findViewById(R.id.tab_text);
                textView.setColor(normalcolor,normalcolor);
                textView.setText(titleList.get(i));
                TextView tv=tab.getCustomView().findViewById(R.id.tv_indicator);
                tv.setVisibility(View.INVISIBLE);
            }
      // Selecting a tab switches its title to the gradient, shows its indicator and moves the
      // pager to its position. Unselecting reverts the title to gray and hides the indicator.
      tbConcer.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
          @Override
          public void onTabSelected(TabLayout.Tab tab) {
              GradientTextView textView=tab.getCustomView().findViewById(R.id.tab_text);
              textView.setSelected(true);
              textView.setColor(startColor,endColor);
              viewpager.setCurrentItem(tab.getPosition());
              TextView tv=tab.getCustomView().findViewById(R.id.tv_indicator);
              tv.setVisibility(View.VISIBLE);

          }

          @Override
          public void onTabUnselected(TabLayout.Tab tab) {
              GradientTextView textView=tab.getCustomView().findViewById(R.id.tab_text);

              TextView tv=tab.getCustomView().findViewById(R.id.tv_indicator);
              tv.setVisibility(View.INVISIBLE);
              textView.setSelected(false);
              textView.setColor(normalcolor,normalcolor);
          }

          @Override
          public void onTabReselected(TabLayout.Tab tab) {

          }
      });
        }

    }
}
