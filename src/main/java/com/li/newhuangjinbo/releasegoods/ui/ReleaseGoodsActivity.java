/*
 * Drives the shop-update screen: onCreate hands the description field to the presenter, whose
 * watcher calls back into getEditLastNum after every edit. That callback shows the limit message
 * once the count reaches zero or goes negative. It colors the counter red whenever any text is
 * present and gray when the field is empty.
 */
package com.li.newhuangjinbo.releasegoods.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivity;
import com.li.newhuangjinbo.releasegoods.mvp.model.ReleaseGoodsBean;
import com.li.newhuangjinbo.releasegoods.mvp.presenter.impl.ReleaseGoodsPresenterImpl;
import com.li.newhuangjinbo.releasegoods.mvp.view.IReleaseGoodsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布店铺动态
 */
public class ReleaseGoodsActivity extends MvpBaseActivity<ReleaseGoodsPresenterImpl> implements IReleaseGoodsView {
    /**
     * Built while the activity object is constructed; the counter wiring in onCreate goes through
     * this instance, not the one that creatPresenter returns.
     */
    private ReleaseGoodsPresenterImpl mPresenter = new ReleaseGoodsPresenterImpl( this );

    @BindView( R.id.et_goods_des )
    EditText etGoodsDes;
    @BindView( R.id.last_text_num )
    TextView lastTextNum;
    @BindView( R.id.btn_release_goods )
    Button btnReleaseGoods;
    @BindView( R.id.ll_container )
    ListView llContainer;
    @BindView( R.id.tv_placeholder )
    TextView tvPlaceholder;

    private List<ReleaseGoodsBean> goodsList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );

        // etGoodsDes must already be bound when this runs, or the watcher cannot be attached to
        // it.
        mPresenter.getEtLastNum( etGoodsDes );

    }

    @Override
    protected void addListeners() {

    }

    @Override
    protected void setData() {
        initToolbar( "发布店铺动态" );


    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_release_goods;
    }

    @Override
    public ReleaseGoodsPresenterImpl creatPresenter() {
        return new ReleaseGoodsPresenterImpl( this );
    }


    @Override
    public void showLoadingView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showNoNetView() {

    }

    @OnClick( R.id.btn_release_goods )
    public void onViewClicked() {

    }

    @Override
    public void getEditLastNum(String edit_last_num) {
        // The check compares strings, so "0" matches exactly and any negative count is caught by
        // its leading minus; at 305 characters, "-5" triggers the limit message.
        if ( edit_last_num.equals( "0" ) || edit_last_num.startsWith( "-" ) ) {
            t( "最多输入300字" );
        }
        // Only "300" means the field is empty; a single typed character gives "299" and turns the
        // counter red.
        if ( !edit_last_num.equals( "300" ) ) {

            lastTextNum.setTextColor( Color.RED );
            lastTextNum.setText( edit_last_num );
        } else {
            lastTextNum.setText( edit_last_num );
            lastTextNum.setTextColor( getResources().getColor( R.color.gray_000 ) );
        }
    }
}
