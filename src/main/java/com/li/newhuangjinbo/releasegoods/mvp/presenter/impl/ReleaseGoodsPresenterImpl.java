/*
 * Implements the goods-release presenter, which attaches the activity as its view on construction.
 * Once getEtLastNum is called, every edit of the given field is turned into a remaining-character
 * string and pushed to the view's getEditLastNum. addReleaseGoods currently has an empty body.
 */
package com.li.newhuangjinbo.releasegoods.mvp.presenter.impl;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.ListView;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.releasegoods.mvp.model.ReleaseGoodsBean;
import com.li.newhuangjinbo.releasegoods.mvp.presenter.IReleaseGoodsPresenter;
import com.li.newhuangjinbo.releasegoods.ui.ReleaseGoodsActivity;

import java.util.List;

public class ReleaseGoodsPresenterImpl extends BasePresenter<ReleaseGoodsActivity> implements IReleaseGoodsPresenter {

    public ReleaseGoodsPresenterImpl(ReleaseGoodsActivity releaseGoodsActivity) {
        attachView( releaseGoodsActivity );
    }

    @Override
    public void getEtLastNum(EditText etGoodsContent) {
        // Each call registers another watcher, so calling this twice on the same field delivers
        // every count to the view twice.
        etGoodsContent.addTextChangedListener( new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String newEdit = s.toString();
                Log.i( "et", "afterTextChanged: " + s.toString() + etGoodsContent.getText().toString().trim().length() );
                // The remaining count is 300 minus the full text length, with whitespace included.
                // For example, 12 characters give "288" and 305 characters give "-5"; the value is
                // passed on as a String.
                mvpView.getEditLastNum( String.valueOf( 300 - s.toString().length() ) );
            }
        } );
    }

    @Override
    public void addReleaseGoods(ListView llGoodsPics, List<ReleaseGoodsBean> goodsMsgList) {

    }
}
