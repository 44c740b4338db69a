/*
 * Presenter contract for the goods-release screen: it wires a remaining-character counter to an
 * EditText and accepts a ListView together with goods entries.
 */
package com.li.newhuangjinbo.releasegoods.mvp.presenter;

import android.widget.EditText;
import android.widget.ListView;

import com.li.newhuangjinbo.releasegoods.mvp.model.ReleaseGoodsBean;

import java.util.List;

public interface IReleaseGoodsPresenter {
    void getEtLastNum(EditText etGoodsContent);

    void addReleaseGoods(ListView llGoodsPics, List<ReleaseGoodsBean> goodsMsgList);
}
