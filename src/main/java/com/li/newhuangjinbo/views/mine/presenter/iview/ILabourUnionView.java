/*
 * Callbacks a view receives: an error message or the loaded GulidBean.
 */
package com.li.newhuangjinbo.views.mine.presenter.iview;

import com.li.newhuangjinbo.entity.GulidBean;

public interface ILabourUnionView {

    void onError(String msg);

    void onLoadComplete(GulidBean gulidBean);

}
