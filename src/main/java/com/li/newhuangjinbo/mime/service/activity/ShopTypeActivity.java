/*
 * Lets the user pick a shop category and returns it to the calling screen. setData attaches a
 * ShopTypeAdapter to the list, reads the token and asks mPresenter for the categories, which come
 * back through getTagInfors and are appended to the adapter. A row tap takes the Integer position
 * tag from the tapped view, looks up that item and finishes with result code 555, carrying the
 * category id and name.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivity;
import com.li.newhuangjinbo.mime.service.adapter.ShopTypeAdapter;
import com.li.newhuangjinbo.mime.service.entity.ShopTypeBean;
import com.li.newhuangjinbo.mime.service.presenter.ShopTypePresenter;
import com.li.newhuangjinbo.mime.service.view.IShopTypeView;

import java.util.ArrayList;

/**
 * 开店类型选择
 */
public class ShopTypeActivity extends MvpBaseActivity<ShopTypePresenter> implements IShopTypeView {

    /**
     * setData requests its data through this instance.
     */
    private ShopTypePresenter mPresenter = new ShopTypePresenter(this);
    private String token;

    private long typeId;
    private String typeName;

    private static final int LABEL_RESULT_CODE = 555;

    @BindView(R.id.shop_type_list)
    RecyclerView mFlow;

    private ArrayList<ShopTypeBean.DataBean> labelList = new ArrayList<>();
    ShopTypeAdapter adapter;

    @Override
    protected void setData() {
        initToolbar("店铺分类选择");
        adapter = new ShopTypeAdapter();

        adapter.setOnTypeClick(new ShopTypeAdapter.OnTypeClick() {
            @Override
            public void onclick(View view) {
                Object tag = view.getTag();
                // A missing or non-Integer tag makes the tap do nothing; instanceof is already
                // false for null.
                if (tag==null||!(tag instanceof Integer)){
                    return;
                }

                int position = (int) tag;
                // The position comes from the view's tag, so it must index an item currently held
                // by the adapter.
                ShopTypeBean.DataBean item = adapter.getItem(position);
                typeId = item.getCategoryId();
                typeName = item.getCategoryName();

                Intent intent = new Intent();
                // 把返回数据存入Intent
                intent.putExtra("typeId", typeId);
                intent.putExtra("typeName", typeName);

                // The result code is LABEL_RESULT_CODE (555), not RESULT_OK. Callers must match
                // on 555, then read typeId as a long and typeName.
                setResult(LABEL_RESULT_CODE, intent);
                finish();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mFlow.setLayoutManager(manager);
        mFlow.setAdapter(adapter);

        SharedPreferences preferences = getSharedPreferences("GOLDLIVING", Context.MODE_PRIVATE);
        token = preferences.getString("token", "");

        // The request is sent only after the adapter is attached, so the results can go straight
        // into the list.
        mPresenter.getTagInfors(token);
    }

    @Override
    protected void addListeners() {

    }

    @Override
    public ShopTypePresenter creatPresenter() {
        return new ShopTypePresenter(this);
    }


    @Override
    public void getTagInfors(ShopTypeBean shopTypeBean) {
        // The presenter calls this with the category response, and its data is passed to the
        // adapter for display.
        adapter.addData(shopTypeBean.getData(), false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_type;
    }

    /**
     * Errors and loading states cause no change on this screen; the list simply stays as it is.
     */
    @Override
    public void onError(String msg) {

    }

    @Override
    public void showNoNetView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showLoadingView() {

    }

}
