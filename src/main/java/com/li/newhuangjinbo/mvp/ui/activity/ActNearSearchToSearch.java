/*
 * Sets up a search entry screen. It gives the search row a background, sets a gray hint on the
 * input and fills one flow layout with four fixed keyword labels. These steps run once from
 * onCreate after binding. exHistory is bound, but init adds no children to it, and the view
 * callbacks and onClick have empty bodies.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivityNoToolbar;
import com.li.newhuangjinbo.mvp.Iview.INearSearchToSearch;
import com.li.newhuangjinbo.mvp.presenter.NearSearchToSearchPresenter;
import com.li.newhuangjinbo.util.DimenUtils;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.widget.ExFloawLayout;
import com.li.newhuangjinbo.widget.SearchTextView;

public class ActNearSearchToSearch extends MvpBaseActivityNoToolbar<NearSearchToSearchPresenter>implements INearSearchToSearch ,View.OnClickListener{


    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.exfloat)
    ExFloawLayout exFloawLayout;
    @BindView(R.id.ex_history)
    ExFloawLayout exHistory;
    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_near_search_to_search);
        // init reads the bound fields, so binding must come after setContentView and before init.
        binder = ButterKnife.bind(this);
        init();
    }

    private void init() {
        GradientDrawable drawable = UiUtils.setTextView(Color.WHITE, DimenUtils.dp2px(15));
        // The background goes on the llSearch container, not on the edit text as in the nearby
        // search screen.
        llSearch.setBackgroundDrawable(drawable);
        // The hint text is set with size 12 and color CFCFCF through the utility rather than in
        // the layout.
        UiUtils.changeHint(etSearch,12, Color.parseColor("#CFCFCF"),"搜索附近的美食或商家");
        // Sets the gaps between labels: 11 dp across and 17 dp between rows, each converted to
        // pixels first.
        exFloawLayout.setHorizontalSpacing(DimenUtils.dp2px(11));
        exFloawLayout.setVerticalSpacing(DimenUtils.dp2px(17));
        //数据模拟填充
        SearchTextView searchTextView1 =new SearchTextView(mContext);
        searchTextView1.setText("我是不是饿了");
        // Labels are added in this order, so they become children 0 to 3 of the flow layout.
        exFloawLayout.addView(searchTextView1);
        SearchTextView searchTextView2 =new SearchTextView(mContext);
        searchTextView2.setText("春夏秋冬");
        exFloawLayout.addView(searchTextView2);
        SearchTextView searchTextView3 =new SearchTextView(mContext);
        searchTextView3.setText("呷哺呷哺");
        exFloawLayout.addView(searchTextView3);
        SearchTextView searchTextView4 =new SearchTextView(mContext);
        searchTextView4.setText("绝味鸭脖");
        exFloawLayout.addView(searchTextView4);
    }

    @Override
    public NearSearchToSearchPresenter creatPresenter() {
        return null;
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showNoNetView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void onClick(View v) {

    }
}
