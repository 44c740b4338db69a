/*
 * Has a single callback that hands a SelectWhichMoudle bean to the implementor.
 */
package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.mvp.moudle.SelectWhichMoudle;

public interface ILastSquareFragment extends BaseView {

    void  afterSelectWhich(SelectWhichMoudle bean);
}
