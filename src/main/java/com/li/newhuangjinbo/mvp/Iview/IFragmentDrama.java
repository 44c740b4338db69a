/*
 * Delivers one DramaTagBean through afterGetTag, and INewDrama declares the identical method.
 */
package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.mvp.moudle.DramaTagBean;

public interface IFragmentDrama extends BaseView {

    void afterGetTag(DramaTagBean bean);
}
