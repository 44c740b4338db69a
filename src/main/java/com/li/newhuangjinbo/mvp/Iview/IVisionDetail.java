/*
 * One callback that passes a whole WeiShiBean to fill a list.
 */
package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.mvp.moudle.WeiShiBean;

/**
 * 微视详情 接口
 */
public interface IVisionDetail extends BaseView {

    void addListData(WeiShiBean weiShi);
}
