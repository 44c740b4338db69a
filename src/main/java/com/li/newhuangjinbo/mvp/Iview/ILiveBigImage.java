/*
 * Declares the same three HotLiveBean callbacks as ILiveApply and ILiveColunmFragment, and differs
 * from them only as a type.
 */
package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.mvp.moudle.HotLiveBean;

import java.util.List;

public interface ILiveBigImage extends BaseView {


    void refreshComplete(List<HotLiveBean.DataBean.ListBean> listBeans);//刷新完成

    void loadMoreComplete(List<HotLiveBean.DataBean.ListBean> listBeans);//加载更多完成

    void addData(HotLiveBean hotLiveBean);//添加数据
}
