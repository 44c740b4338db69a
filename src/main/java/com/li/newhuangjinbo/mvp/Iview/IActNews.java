/*
 * Passes a CommentLoveNumber bean and, separately, a plain int message count to the implementor.
 */
package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.mvp.moudle.CommentLoveNumber;

public interface IActNews extends BaseView {


    void getNumber(CommentLoveNumber bean);

    void getMessageNumber(int size);
}
