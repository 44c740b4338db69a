/*
 * Has the same single afterGetTag callback as IFragmentDrama, under another type.
 */
package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.mvp.moudle.DramaTagBean;

public interface INewDrama extends BaseView {

    void afterGetTag(DramaTagBean bean);
}
