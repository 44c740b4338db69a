package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.mvp.moudle.HotSearchBean;

public interface IMainSearch extends BaseView {


    /**
     * The single callback, receiving the HotSearchBean.
     */
    void hotSearch(HotSearchBean moudle);
}
