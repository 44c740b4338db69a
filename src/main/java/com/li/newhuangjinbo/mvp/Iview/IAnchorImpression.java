/*
 * Delivers one ImpressionMoudle through addData, while afterRefresh takes no arguments at all.
 */
package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.mvp.moudle.ImpressionMoudle;

public interface IAnchorImpression extends BaseView {

    void addData(ImpressionMoudle bean);

    void afterRefresh();
}
