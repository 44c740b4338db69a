/*
 * Runs a search screen: a query typed in the box, tapped from the stored history chips, or tapped
 * from the hot-search chips is posted on the default EventBus as a SearchEvery event, and the
 * history panel is swapped for a five-page tabbed results pager. onCreate binds the views, builds
 * the tabs and pager, asks the presenter for hot terms, and loads history from the local "actor"
 * table; the presenter later hands the terms back through hotSearch. Typed queries are saved to
 * that table before posting, and the delete icon wipes the table and the history chips. A shared
 * video player manager is released on pause and gets first claim on back presses.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dueeeke.videoplayer.player.VideoViewManager;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivityNoToolbar;
import com.li.newhuangjinbo.mvp.Iview.IMainSearch;
import com.li.newhuangjinbo.mvp.adapter.SquareAdapter;
import com.li.newhuangjinbo.mvp.event.SearchEvery;
import com.li.newhuangjinbo.mvp.moudle.HotSearchBean;
import com.li.newhuangjinbo.mvp.presenter.MainSearchPresenter;
import com.li.newhuangjinbo.mvp.ui.fragment.SearchActorFragment;
import com.li.newhuangjinbo.mvp.ui.fragment.SearchDramaFragment;
import com.li.newhuangjinbo.mvp.ui.fragment.SearchLiveFragment;
import com.li.newhuangjinbo.mvp.ui.fragment.SearchStoreFragment;
import com.li.newhuangjinbo.mvp.ui.fragment.SearchVisionFragment;
import com.li.newhuangjinbo.util.DimenUtils;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.util.database.DataBaseManager;
import com.li.newhuangjinbo.widget.FlowLayout;
import com.li.newhuangjinbo.widget.GradientTextView;
import com.li.newhuangjinbo.widget.HotCityTextView;
import com.li.newhuangjinbo.widget.InputEditexts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's IMainSearch view and as the click listener for the search text, back and
 * delete views; the loading, error, no-network and empty callbacks do nothing here.
 */
public class ActMainSearch extends MvpBaseActivityNoToolbar<MainSearchPresenter> implements IMainSearch, View.OnClickListener{

    @BindView(R.id.et_search)
    InputEditexts etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.fl_history)
    FlowLayout flowLayout;
    @BindView(R.id.fl_hot_search)
    FlowLayout flow_hot;
    @BindView(R.id.ll_history)
    LinearLayout ll_history;

    @BindView(R.id.ll_search_cotent)
    LinearLayout ll_search_content;

    @BindView(R.id.tb_concer)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;


    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;

    /**
     * historyList holds the stored rows after reversal; connectList keeps the same terms in chip
     * order, so the listener on history chip i reads connectList.get(i) to get the full,
     * untruncated text.
     */
    private List<String> historyList = new ArrayList<>();
    private List<String> connectList = new ArrayList<>();
    /**
     * Filled in hotSearch in the same order as the hot chips, so hot chip i maps to
     * hotList.get(i).
     */
    private List<String> hotList = new ArrayList<>();

    /**
     * Created in onCreate before query runs, which needs it to read history.
     */
    DataBaseManager dataBaseManager;
    private VideoViewManager mVideoViewManager;

    /**
     * Color resource ids passed to GradientTextView.setColor: the selected tab uses startColor to
     * endColor, and every other tab uses normalcolor at both ends.
     */
    private int startColor = R.color.gray_33;
    private int endColor = R.color.gray_33;
    private int normalcolor = R.color.indicatorgray;


    /**
     * Parallel lists: tab i is titled tabList.get(i) and shows fragmentList.get(i).
     */
    private ArrayList<String> tabList = new ArrayList<>();
    private ArrayList<Fragment> fragmentList = new ArrayList<>();




    /**
     * Order matters: ButterKnife.bind must run before any bound field is touched, and
     * dataBaseManager must exist before query reads the table. The hot terms arrive later through
     * hotSearch.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_main_search);
        ButterKnife.bind(this);
        changeStatusBarTextColor(true);
        dataBaseManager=new DataBaseManager(mContext);
        // The drawable built from gray_f2 and a 15dp value becomes the search box background.
        GradientDrawable bg = UiUtils.setTextView(getResources().getColor(R.color.gray_f2), DimenUtils.dp2px(15));
        llSearch.setBackgroundDrawable(bg);
        mVideoViewManager = VideoViewManager.instance();
        // Also installs the editor action listener on the search box.
        setTabLayout();
        flow_hot.setHorizontalSpacing(DimenUtils.dp2px(6));
        flow_hot.setVerticalSpacing(DimenUtils.dp2px(8));
        mPresenter.getHotSearch();

        query();
    }

    /**
     * Builds the five result pages with their custom tab views and attaches the keyboard search
     * handler.
     */
    private void setTabLayout() {
        tabList.add("小视频");
        tabList.add("直播");
        tabList.add("影视");
        tabList.add("用户");
        tabList.add("店铺");
        fragmentList.add(new SearchVisionFragment());
        fragmentList.add(new SearchLiveFragment());
        fragmentList.add(new SearchDramaFragment());
        fragmentList.add(new SearchActorFragment());
        fragmentList.add(new SearchStoreFragment());
        SquareAdapter adapter=new SquareAdapter(getSupportFragmentManager());
        adapter.setData(fragmentList);
        viewPager.setAdapter(adapter);
        // 提前加载Fragment
        viewPager.setOffscreenPageLimit(5);
        // 关联ViewPager
        tabLayout.setupWithViewPager(viewPager);
        // Scrollable mode lets the five tabs keep their natural widths instead of being squeezed
        // to fit the screen.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // Each tab gets the whiteindicator layout; its tab_text and tv_indicator views are then
        // styled as selected or unselected.
        for (int i = 0; i < tabList.size(); i++) {
            // 获取对应索引的tab
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // 设置用自己定义的布局
            tab.setCustomView(R.layout.whiteindicator);
            // Tab 0 is styled as selected by hand because it is already selected when the listener
            // below is registered, so onTabSelected never fires for it.
            if (i == 0) {
                // 设置第一个tab_select为选中状态
                tab.getCustomView().findViewById(R.id.tab_text).setSelected(true);
                GradientTextView gradientTextView = (GradientTextView) tab.getCustomView().findViewById(R.id.tab_text);
                gradientTextView.setColor(startColor, endColor);
                gradientTextView.setText(tabList.get(i));

                TextView tvIndicator = (TextView) tab.getCustomView().findViewById(R.id.tv_indicator);
                tvIndicator.setVisibility(View.VISIBLE);

            } else {
                GradientTextView gradientTextView = (GradientTextView) tab.getCustomView().findViewById(R.id.tab_text);
                gradientTextView.setColor(normalcolor, normalcolor);
                gradientTextView.setText(tabList.get(i));

                TextView tvIndicator = (TextView) tab.getCustomView().findViewById(R.id.tv_indicator);
                tvIndicator.setVisibility(View.INVISIBLE);

            }
            // Set on every pass of the loop with an identical listener; each call replaces the
            // previous one, so one listener ends up active.
            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    GradientTextView gradientTextView = (GradientTextView) tab.getCustomView().findViewById(R.id.tab_text);
                    gradientTextView.setSelected(true);
                    gradientTextView.setColor(startColor, endColor);
                    // Moves the pager to the tapped tab.
                    viewPager.setCurrentItem(tab.getPosition());

                    TextView tvIndicator = (TextView) tab.getCustomView().findViewById(R.id.tv_indicator);
                    tvIndicator.setVisibility(View.VISIBLE);

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    GradientTextView gradientTextView = (GradientTextView) tab.getCustomView().findViewById(R.id.tab_text);

                    TextView tvIndicator = (TextView) tab.getCustomView().findViewById(R.id.tv_indicator);
                    tvIndicator.setVisibility(View.INVISIBLE);

                    gradientTextView.setSelected(false);
                    gradientTextView.setColor(normalcolor, normalcolor);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }


        // Runs when the keyboard's action key or Enter is pressed in the search box.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Accepts the IME send action, or a hardware Enter key-down event; any other
                // action falls through to return false.
                if (actionId == EditorInfo.IME_ACTION_SEND ||(event != null && event.getKeyCode() == KeyEvent
                        .KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Text is trimmed first, so input of only spaces counts as empty and takes the
                    // else branch.
                    if(!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                        hintKbTwo();
                        ContentValues values = new ContentValues();
                        values.put("history", etSearch.getText().toString().trim());
                        // The trimmed query is stored as a new row in the "actor" table under the
                        // "history" column before the event is posted.
                        dataBaseManager.saveData("actor", values);

                        SearchEvery searchEvery = new SearchEvery();
                        searchEvery.nameOrId = etSearch.getText().toString().trim();
                        EventBus.getDefault().post(searchEvery);
                        // INVISIBLE rather than GONE keeps the history panel's space in the layout
                        // while the results show.
                        ll_history.setVisibility(View.INVISIBLE);
                        ll_search_content.setVisibility(View.VISIBLE);

                    }else {
                        t("内容不能为空");
                    }
                    // The action counts as handled whether or not the text was empty.
                    return true;
                }

                // Returning false leaves any other action unconsumed.
                return false;

            }
        });

    }


    /**
     * Builds the history chips once from all stored rows; queries saved later show up as chips
     * only the next time this runs.
     */
    public void query() {
        flowLayout.setHorizontalSpacing(DimenUtils.dp2px(6));
        flowLayout.setVerticalSpacing(DimenUtils.dp2px(8));
        // Reads every column of every row, unfiltered and unsorted.
        Cursor c = dataBaseManager.query("actor", null, null, null, null, null, null);
        // On an empty table moveToFirst returns false and the loop is skipped, leaving no chips.
        if(c.moveToFirst()){
            do {
                String history = c.getString(c.getColumnIndex("history"));
                historyList.add(history);
            }while (c.moveToNext());
        }
        c.close();
        // Reversed so the rows read last from the cursor come first in the chips.
        Collections.reverse(historyList);
        for (String history :historyList
                ) {
            connectList.add(history);
            final HotCityTextView textView = new HotCityTextView(mContext);
            // Terms of 8 or more characters are cut to their first 7 plus "..": "abcdefghij" shows
            // as "abcdefg..", while a 7-character term shows whole.
            if(history.length()>=8){
                textView.setText(history.substring(0,7)+"..");
            }else {
                textView.setText(history);
            }
            flowLayout.addView(textView);
        }
        // finalI captures the index for each listener, because the anonymous class needs a final
        // copy of the loop variable.
        for (int i=0;i<flowLayout.getChildCount();i++){
            final int finalI = i;
            flowLayout.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SearchEvery searchEvery = new SearchEvery();
                    searchEvery.nameOrId = connectList.get(finalI);
                    // Tapping a chip fills the box and posts the search but does not save the term
                    // to history again.
                    etSearch.setText(connectList.get(finalI));
                    EventBus.getDefault().post(searchEvery);
                    ll_history.setVisibility(View.INVISIBLE);
                    ll_search_content.setVisibility(View.VISIBLE);

                }
            });
        }


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item finishes the activity, but the call still goes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the shared player whenever the screen leaves the foreground.
        mVideoViewManager.releaseVideoPlayer();
    }

    @Override
    public void showLoadingView() {
    }

    @Override
    public MainSearchPresenter creatPresenter() {
        // Supplies the presenter that the base class holds as mPresenter.
        return new MainSearchPresenter(this);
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


    /**
     * Handles the search text, back icon and delete icon, whose click listeners are attached when
     * the views are bound.
     */
    @Override
    @OnClick({R.id.tv_search, R.id.iv_back,R.id.iv_delete})
    public void onClick(View view){

        switch (view.getId()){
            case R.id.tv_search:
                // Same trim, save, post and panel swap as the keyboard action handler.
                String content = etSearch.getText().toString().trim();
                if(TextUtils.isEmpty(content)){
                    t("内容不能为空");
                }else {
                    hintKbTwo();
                    ContentValues values = new ContentValues();
                    values.put("history",content);
                    dataBaseManager.saveData("actor",values);

                    SearchEvery searchEvery = new SearchEvery();
                    searchEvery.nameOrId = content;
                    EventBus.getDefault().post(searchEvery);
                    ll_history.setVisibility(View.INVISIBLE);
                    ll_search_content.setVisibility(View.VISIBLE);

                }

                break;

            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_delete:
                // Clears the chip text list and the chip views, then calls delete on the "actor"
                // table with no selection arguments; historyList is left as it was.
                connectList.clear();
                flowLayout.removeAllViews();
                dataBaseManager.delete("actor",null,null);

        }

    }


    /**
     * Hides the soft keyboard only when the input method is active and a focused view with a
     * window token exists; otherwise it does nothing.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    @Override
    public void onBackPressed() {
        // The player manager handles the back press first; the activity runs the normal back
        // behavior only when the manager returns false.
        if (!mVideoViewManager.onBackPressed()) {
            super.onBackPressed();
        }
    }


    private void changeStatusBarTextColor(boolean isBlack) {
        // Only on API levels above 23; setSystemUiVisibility replaces all other system UI flags on
        // the decor view.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            if (isBlack) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }


    @Override
    public void hotSearch(final HotSearchBean hotSearchBean) {

        final ArrayList<HotSearchBean.HotText> hotTextArrayList = hotSearchBean.data;
        for (int i=0;i<hotTextArrayList.size();i++){
            HotSearchBean.HotText hotText = hotTextArrayList.get(i);
            hotList.add(hotText.searchText);
            final HotCityTextView hotCityTextView = new HotCityTextView(mContext);
            // Same truncation as history: 8 or more characters become the first 7 plus "..".
            if(hotText.searchText.length()>=8){
                hotCityTextView.setText(hotText.searchText.substring(0,7)+"..");
            }else {
                hotCityTextView.setText(hotText.searchText);
            }
            flow_hot.addView(hotCityTextView);
        }


        // When the response has no terms there are no children, so no listeners are set.
        if(flow_hot.getChildCount()>0){
            for (int i=0;i<flow_hot.getChildCount();i++){
                final int finalI = i;
                flow_hot.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        SearchEvery searchEvery = new SearchEvery();
                        searchEvery.nameOrId = hotList.get(finalI);
                        // Fills the box with the full term, not the truncated label, and posts it
                        // without saving it to history.
                        etSearch.setText(hotList.get(finalI));
                        EventBus.getDefault().post(searchEvery);
                        ll_history.setVisibility(View.INVISIBLE);
                        ll_search_content.setVisibility(View.VISIBLE);

                    }
                });
            }
        }

    }
}
