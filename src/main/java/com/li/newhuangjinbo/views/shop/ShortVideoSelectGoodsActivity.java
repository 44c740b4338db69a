/*
 * Lets the user pick one goods item from a list and sends its id back to the activity that started
 * this screen. setData reads the token and uid from SharedPreferences, reads an optional
 * preselected id from the intent extras, sets up the RecyclerView and asks the presenter for the
 * first page. Results come back through the ISelectGoodsView callbacks setGoodsList and error.
 * Tapping the save button gathers the checked item's id and finishes with RESULT_OK, or shows a
 * toast when nothing is checked.
 */
package com.li.newhuangjinbo.views.shop;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivity;
import com.li.newhuangjinbo.live.mvp.model.GoodsBean;
import com.li.newhuangjinbo.util.StringUtils;
import com.li.newhuangjinbo.views.shop.adapter.GoodsListAdapter;
import com.li.newhuangjinbo.views.shop.presenter.SelectGoodsPresenter;
import com.li.newhuangjinbo.views.shop.presenter.view.ISelectGoodsView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class ShortVideoSelectGoodsActivity extends MvpBaseActivity<SelectGoodsPresenter> implements ISelectGoodsView {

    @BindView(R.id.vido_select_goods_list)
    RecyclerView vidoSelectGoodsList;
    @BindView(R.id.vido_select_goods_refreshLayout)
    SmartRefreshLayout vidoSelectGoodsRefreshLayout;
    @BindView(R.id.tv_com)
    TextView tvCom;

    /**
     * These default to empty strings. goodId stays empty when no "goodid" extra is passed, and
     * then setGoodsList marks nothing as checked.
     */
    String userId = "";
    String token = "";
    String goodId = "";
    GoodsListAdapter adapter;
    /**
     * Nothing in this class changes page, and refresh and load-more are both switched off below,
     * so every result takes the page <= 1 branch.
     */
    int page = 1;
    int num = 10;
    @Override
    public int getLayoutId() {
        return R.layout.activity_short_video_select_goods;
    }

    @Override
    protected void setData() {

        // The caller must start this activity with an extras bundle, because bundle is used
        // without a null check.
        Bundle bundle = getIntent().getExtras();
        SharedPreferences userInfo = mContext.getSharedPreferences("GOLDLIVING", Context.MODE_PRIVATE);
        token = userInfo.getString("token", "");
        // The uid is stored as a long and turned into text here. A missing uid gives the default 0
        // and so the string "0".
        userId = userInfo.getLong("uid", 0) + "";
        if (bundle.containsKey("goodid")) {
            goodId = bundle.getString("goodid");
        }
        adapter = new GoodsListAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        vidoSelectGoodsList.setLayoutManager(linearLayoutManager);
        vidoSelectGoodsList.setAdapter(adapter);
        // The first page of 10, which also makes setGoodsList take its first-page branch.
        mPresenter.getOrderList(token, userId, page, num);
        vidoSelectGoodsRefreshLayout.setEnableRefresh(false);
        vidoSelectGoodsRefreshLayout.setEnableLoadmore(false);
        initToolbar("选择商品");
        tvCom.setText("保存");
        tvCom.setVisibility(View.VISIBLE);
    }

    @Override
    protected void addListeners() {

    }

    @Override
    public SelectGoodsPresenter creatPresenter() {
        return new SelectGoodsPresenter(this);
    }

    @Override
    public void setGoodsList(List<GoodsBean.Goods> goodes_list) {
        if (page <= 1) {
            if (!StringUtils.isEmpty(goodId)) {
                // Every item whose id equals goodId is marked. Duplicate ids would all be checked,
                // and a goodId that no item has leaves the list unchecked.
                for (GoodsBean.Goods good : goodes_list) {
                    if (goodId.equals(good.getGoodsId())) {
                        good.setCheck(true);
                    }
                }
            }
            adapter.notifyDataSetChanged(goodes_list, false);
        } else {
            adapter.notifyDataSetChanged(goodes_list, true);
        }
    }

    @Override
    public void error(String msg) {
        t(msg);
    }

    @OnClick(R.id.tv_com)
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_com:
                List<GoodsBean.Goods> items = adapter.getItems();
                String goodsId = "";
                // The loop does not stop at the first match, so the last checked item wins. For
                // example, with A and B both checked the result is B's id.
                for (GoodsBean.Goods goods : items) {
                    if (goods.isCheck()) {
                        goodsId = goods.getGoodsId();
                    }
                }
                if (StringUtils.isEmpty(goodsId)) {
                    t("请选择商品");
                } else {
                    Intent intent = new Intent();
                    Bundle bundle=new Bundle();
                    // This is the same "goodid" key that setData reads, so the caller can pass the
                    // returned id back in to preselect it next time.
                    bundle.putString("goodid",goodsId);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }
}
