/*
 * Declares a gold ranking presenter. getGoldList requests one page for a user and position, and
 * initHeadData fills three sets of icon, name and count views from a list of GoldListBean.DataBean
 * entries.
 */
package com.li.newhuangjinbo.live.mvp.presenter;

import android.widget.ImageView;
import android.widget.TextView;

import com.li.newhuangjinbo.live.mvp.model.GoldListBean;

import java.util.List;

public interface IGoldListPresenter {
    void getGoldList(String token, long userId,int position, int pageNum);

    void initHeadData(  ImageView ivFirstIcon,TextView tvFirtstName, TextView tvFirstCount,
                        ImageView ivSecondIcon,TextView tvSecondName, TextView tvSecondCount,
                        ImageView ivThirdIcon,TextView tvThirdName, TextView tvThirdCount,List<GoldListBean.DataBean> goldList);
}
