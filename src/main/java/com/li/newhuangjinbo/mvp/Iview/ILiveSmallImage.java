/*
 * Collects the hot-list callbacks. Lists of NewHotBean.AttentionData arrive with an excludeId, an
 * ad arrives as a path string, and onNetError takes no details.
 */
package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.mvp.moudle.NewHotBean;

import java.util.ArrayList;

public interface ILiveSmallImage extends BaseView {


    /**
     * The server's excludeId travels with each list.
     */
    void refreshComplete(String excludeId,ArrayList<NewHotBean.AttentionData> list);

    void loadMoreComplete(String excludeId,ArrayList<NewHotBean.AttentionData> list);

    void showAd(String path);

    void getHotData(String excludeId,ArrayList<NewHotBean.AttentionData> list);

    void onNetError();
}
