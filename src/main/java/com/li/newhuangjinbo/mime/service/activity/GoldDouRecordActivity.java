/*
 * Shows the user's gold-bean income and spending records grouped by year and month, and pages them
 * through GoldDouRecordPresenter with pull-to-refresh and load-more. onCreate attaches the
 * anonymous IGoldDouRecordView and asks for the first page of all records. The presenter answers
 * through that view's callbacks, which regroup the records with formatList and formatMap and hand
 * the keys and groups to GoldRechargeexpandableAdapter. The refresh listener, the date picker and
 * the callbacks share pageNumber, isrefresh, isLoadMore and isfilter. Once a year and month are
 * picked, isfilter is set, and refresh and load-more then ask for that month through getMyDous
 * instead of getAllMyDous.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.NoToobarStatusBaseActivity;
import com.li.newhuangjinbo.mime.service.adapter.GoldRechargeexpandableAdapter;
import com.li.newhuangjinbo.mime.service.entity.GoldDouBean;
import com.li.newhuangjinbo.mime.service.presenter.GoldDouRecordPresenter;
import com.li.newhuangjinbo.mime.service.view.IGoldDouRecordView;
import com.li.newhuangjinbo.util.LogUtil;
import com.li.newhuangjinbo.util.TimeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 金豆收支记录类（与金币记录同一布局）
 */
public class GoldDouRecordActivity extends NoToobarStatusBaseActivity implements View.OnClickListener {


    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.empty_view)
    com.zhy.autolayout.AutoLinearLayout emptyView;


    /**
     * Built during field initialisation with this activity, before onCreate runs; onCreate must
     * call its onCreate and attachView before any request, and onStop calls its onStop.
     */
    GoldDouRecordPresenter goldBeansRecordPresenter = new GoldDouRecordPresenter(this);
    @BindView(R.id.pull_to_refresh_lv)
    ListView refreshableView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private GoldRechargeexpandableAdapter goldBeansRecordAdapter;
    /**
     * Page size sent with each request, and also the threshold in oLoadMoreSuccess: a page with
     * fewer records than this switches load-more off.
     */
    int pagesize = 10;
    /**
     * One-based page index. Refresh and a newly picked date reset it to 1, load-more increments it
     * before its request, and onError steps it back.
     */
    int pageNumber = 1;


    /**
     * False until a year and month are picked in the date picker; after that, refresh and
     * load-more call getMyDous with yearInt and monthInt.
     */
    boolean isfilter = false;


    List<GoldDouBean.DataBean> goldDouBeanList = new ArrayList<>();            //交易记录数组
    /**
     * formatMap reassigns this to a fresh list for every key.
     */
    private ArrayList databean;

    /**
     * Year and month picked in the date picker, reused by later refresh and load-more requests
     * while isfilter is true.
     */
    private int yearInt;
    private int monthInt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_beans_recharge_record);
        ButterKnife.bind(this);
        tvTitle.setText("金豆记录");
        ivRight.setImageResource(R.drawable.calendar);
        ivRight.setVisibility(View.VISIBLE);

        goldBeansRecordAdapter = new GoldRechargeexpandableAdapter(this);
        goldBeansRecordPresenter.onCreate();
        // iGoldDouRecordView is declared lower in the class, yet it already holds its object here,
        // because field initialisers run when the activity is constructed, before onCreate.
        goldBeansRecordPresenter.attachView(iGoldDouRecordView);
        // First load: page 1 of 10 records, with isrefresh and isLoadMore still false from their
        // defaults.
        goldBeansRecordPresenter.getAllMyDous(token, userId, pageNumber, pagesize, isrefresh, isLoadMore);


        refresh.setEnableLoadmore(true);
        refresh.setEnableRefresh(true);
        //元素加载或刷新的时候的监听
        refresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {      //加载更多

                isrefresh = false;
                isLoadMore = true;
                // Incremented before the request so the call asks for the next page; onError
                // undoes this if the request fails.
                pageNumber++;

                if (isfilter) {
                    LogUtil.e("TAGD", "onLoadmore  isfilter====" + isfilter);
                    LogUtil.e("TAGD", "onLoadmore  yearInt==" + yearInt + ",,,,,monthInt====" + monthInt);
                    goldBeansRecordPresenter.getMyDous(token, userId, yearInt, monthInt, pageNumber, pagesize, isrefresh, isLoadMore);
                } else {
                    goldBeansRecordPresenter.getAllMyDous(token, userId, pageNumber, pagesize, isrefresh, isLoadMore);
                }

            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                isrefresh = true;
                isLoadMore = false;
                // Refresh always restarts at page 1, and keeps the date filter when one is set.
                pageNumber = 1;
                if (isfilter) {
                    LogUtil.e("TAGD", "刷新的yearInt==" + yearInt + ",,,,monthInt===" + monthInt);
                    goldBeansRecordPresenter.getMyDous(token, userId, yearInt, monthInt, pageNumber, pagesize, isrefresh, isLoadMore);   //刷新交易记录
                } else {
                    goldBeansRecordPresenter.getAllMyDous(token, userId, pageNumber, pagesize, isrefresh, isLoadMore);
                }

            }

        });

    }


    boolean isrefresh;                  //默认不下拉刷新，下拉刷新时为true
    boolean isLoadMore;                 //默认不加载更多，上提加载更多时为true

    //交易记录
    IGoldDouRecordView iGoldDouRecordView = new IGoldDouRecordView() {
        @Override
        public void onSuccess(GoldDouBean goldDouBean) {
            if (goldDouBean.getErrCode() == 0) {
                // This local shadows the field. The next two lines clear the old field list and
                // then point the field at this response's list, so a later load-more appends to
                // it.
                List<GoldDouBean.DataBean> goldDouBeanList = goldDouBean.getData();             //交易记录

                GoldDouRecordActivity.this.goldDouBeanList.clear();
                GoldDouRecordActivity.this.goldDouBeanList = goldDouBeanList;


                if (goldDouBeanList.size() == 0) {
                    Toast.makeText(GoldDouRecordActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                }

                // Keys are "year_month" strings in the order they first appear, and formatMap
                // groups the records under those keys.
                ArrayList<String> list = formatList(goldDouBeanList);   //将list转化为arrayList      11月  12月
                Map<String, List<GoldDouBean.DataBean>> map = formatMap(list, goldDouBeanList);
                if (goldDouBean.getData().size() < 1) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
                goldBeansRecordAdapter.setData(list, map);
                // Only this first-load callback sets the adapter on the ListView; the other
                // callbacks call notifyDataSetChanged on the adapter already attached.
                refreshableView.setAdapter(goldBeansRecordAdapter);
            }
        }

        @Override
        public void onMySuccess(GoldDouBean goldDouBean) {                  //按年月筛选得到的数据
            if (goldDouBean.getErrCode() == 0) {
                List<GoldDouBean.DataBean> goldDouBeanList = goldDouBean.getData();//交易记录
                // refresh is a bound view and becomes null once the bindings are cleared, hence
                // the null checks in these callbacks.
                if (refresh != null) {
                    // Re-enables load-more, which oLoadMoreSuccess may have switched off after a
                    // short page.
                    refresh.setEnableLoadmore(true);
                }
                ArrayList<String> list = formatList(goldDouBeanList);   //将list转化为arrayList     12月  11月
                Map<String, List<GoldDouBean.DataBean>> map = formatMap(list, goldDouBeanList);
                goldBeansRecordAdapter.setData(list, map);
                goldBeansRecordAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onError(String msg) {
            LogUtil.e("TAGD", msg);
            // Only a failed load-more undoes the page increment. If page 3 fails, pageNumber goes
            // back to 2, so the next load-more asks for page 3 again; page 1 is never lowered.
            if (isLoadMore && pageNumber > 1) {
                pageNumber--;
            }
            if (refresh != null) {
                // Stops both animations, since the failed request may have come from either a
                // refresh or a load-more.
                refresh.finishRefresh();
                refresh.finishLoadmore();
            }
        }

        @Override
        public void onRefreshSuccess(GoldDouBean goldDouBean) {                 //下拉刷新数据
            if (goldDouBean.getErrCode() == 0) {
                if (goldDouBean != null && goldDouBean.getData() != null) {
                    LogUtil.e("onRefreshSuccess", goldDouBean.getData().size());

                    // Replaces the list rather than adding to it, so the regrouped view shows only
                    // the fresh first page.
                    goldDouBeanList.clear();
                    goldDouBeanList = goldDouBean.getData();
                    if (goldBeansRecordAdapter != null) {
                        ArrayList<String> list = formatList(goldDouBeanList);   //将list转化为arrayList     12月  11月
                        Map<String, List<GoldDouBean.DataBean>> map = formatMap(list, goldDouBeanList);
                        goldBeansRecordAdapter.setData(list, map);
                        goldBeansRecordAdapter.notifyDataSetChanged();
                    }
                    if (goldDouBean.getData().size() < 1) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }

                    if (refresh != null) {
                        refresh.finishRefresh();
                        // Load-more is turned back on after a refresh, since an earlier short page
                        // may have disabled it.
                        refresh.setEnableLoadmore(true);
                    }
                }

            } else if (refresh != null) {
                refresh.finishRefresh();
            }

        }

        @Override
        public void oLoadMoreSuccess(GoldDouBean goldDouBean) {             //加载更多数据
            if (goldDouBean.getErrCode() == 0) {
                if (goldDouBean != null && goldDouBean.getData() != null) {

                    // Appends the new page to the field list and regroups the whole list, so a
                    // month split across two pages ends up under one key.
                    goldDouBeanList.addAll(goldDouBean.getData());
                    LogUtil.e("onRefreshSuccess", goldDouBeanList.size());
                    if (goldBeansRecordAdapter != null) {
                        ArrayList<String> list = formatList(goldDouBeanList);   //将list转化为arrayList     12月  11月
                        Map<String, List<GoldDouBean.DataBean>> map = formatMap(list, goldDouBeanList);
                        goldBeansRecordAdapter.setData(list, map);
                        goldBeansRecordAdapter.notifyDataSetChanged();
                    }

                    if (refresh != null) {
                        refresh.finishLoadmore();
                    }

                    // With pagesize 10, a page of 7 records disables load-more; a full page of 10
                    // leaves it on even when no further records exist.
                    if (goldDouBean.getData().size() < pagesize) {              //返回的数据不足一页，没有更多数据了
                        refresh.setEnableLoadmore(false);
                    }
                }

            } else if (refresh != null) {
                refresh.finishLoadmore();
            }

        }

        //按年月把记录分组
        private Map<String, List<GoldDouBean.DataBean>> formatMap(ArrayList<String> list, List<GoldDouBean.DataBean> goldDouBeanList) {
            // Example: records dated 2017-12, 2017-12 and 2017-11, with keys ["2017_12",
            // "2017_11"], map "2017_12" to the first two records and "2017_11" to the third. Each
            // key scans the whole record list, so the cost grows as keys times records. HashMap
            // keeps no order, so display order comes only from the key list.
            Map<String, List<GoldDouBean.DataBean>> map = new HashMap<String, List<GoldDouBean.DataBean>>();


            for (int i = 0; i < list.size(); i++) {
                databean = new ArrayList();
                for (int j = 0; j < goldDouBeanList.size(); j++) {
                    // Built exactly like the keys in formatList; a different separator or format
                    // here would leave every group empty.
                    String s = goldDouBeanList.get(j).getYear() + "_" + goldDouBeanList.get(j).getMonth();
                    if (s.equals(list.get(i))) {
                        databean.add(goldDouBeanList.get(j));
                    }
                }
                map.put(list.get(i), databean);
            }
            LogUtil.e("TAGD", "map.size()" + map.size());
            return map;
        }

        //将list转化为arrayList    11月 12月放进arrayList里
        private ArrayList<String> formatList(List<GoldDouBean.DataBean> goldDouBeanList) {
            ArrayList<String> arrayList = new ArrayList();

            // LinkedHashSet drops repeated year_month keys but keeps first-seen order, so groups
            // appear in the order the server sent the records.
            Set<String> set = new LinkedHashSet<String>();
            for (int i = 0; i < goldDouBeanList.size(); i++) {                  //遍历后，返回的是11月  12月
                int year = goldDouBeanList.get(i).getYear();
                int month = goldDouBeanList.get(i).getMonth();
                LogUtil.e(year + "_" + month);
                set.add(year + "_" + month);                //去重后的数据放到set里
            }
            LogUtil.e("TAGD", "set.size()::::::" + set.size());
            Iterator<String> iterator = set.iterator();
            // This first pass only logs the keys; the second pass below builds the list.
            while (iterator.hasNext()) { // 遍历Set集合
                LogUtil.e("iterator.next()" + iterator.next());
            }

            Iterator<String> it = set.iterator();
            while (it.hasNext()) { // 遍历Set集合

                String s = it.next();
                LogUtil.e("s==========" + s);
                arrayList.add(s);
            }

            return arrayList;
        }


    };

    @Override
    protected void onStop() {
        super.onStop();
        goldBeansRecordPresenter.onStop();
    }

    /**
     * Registered through ButterKnife for the back icon and the calendar icon; the binding class
     * routes both clicks here.
     */
    @OnClick({R.id.ivBack, R.id.iv_right})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.iv_right:
                // YEAR_MONTH mode lets the user pick only a year and a month.
                DatePicker picker = new DatePicker(this, DatePicker.YEAR_MONTH);

                // Selectable years run from 1990 to the current year inclusive; the preselected year below
                // must lie in this span.
                int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                picker.setRange(1990, currentYear);

                picker.setTitleText("请选择日期");
                picker.setSubmitTextColor(Color.parseColor("#FD9A00"));       //确定
                picker.setTopBackgroundColor(Color.parseColor("#ffffff"));    //布局标题的白色覆盖
                picker.setTopLineVisible(false);
                picker.setCancelTextColor(Color.parseColor("#999999")); //取消
                picker.setSubmitTextColor(Color.parseColor("#FD9A00")); //确定
                picker.setTextColor(Color.parseColor("#333333"), Color.parseColor("#D0D0D0"));
                picker.setLineColor(Color.parseColor("#E9E9E9"));

                String localTime = TimeUtils.getLocalTime();     //当前的月份
                LogUtil.e("TAGD", "localTime=====" + localTime);

                // Preselects the current year and the month from TimeUtils.getLocalTime. That
                // string must parse as an integer, or Integer.valueOf throws
                // NumberFormatException.
                picker.setSelectedItem(currentYear, Integer.valueOf(localTime));

                picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
                    @Override
                    public void onDatePicked(String year, String month) {

                        // The picker delivers year and month as strings; they are parsed to int
                        // for getMyDous.
                        yearInt = Integer.parseInt(year);
                        monthInt = Integer.parseInt(month);
                        LogUtil.e("TAGD", yearInt + "-" + monthInt);


                        // Turns filtering on and restarts at page 1. With both flags false, this
                        // is a plain first load of the chosen month, like the one in onCreate.
                        isfilter = true;
                        pageNumber = 1;
                        isrefresh = false;
                        isLoadMore = false;

                        goldBeansRecordPresenter.getMyDous(token, userId, yearInt, monthInt, pageNumber, pagesize, isrefresh, isLoadMore);   //刷新交易记录

                    }
                });
                picker.show();

                break;
        }
    }

    @Override
    protected void onNetworkDisConnected() {
        super.onNetworkDisConnected();
        // Closes the progress dialog when the network drops.
        dissProgressDialog();
    }

}
