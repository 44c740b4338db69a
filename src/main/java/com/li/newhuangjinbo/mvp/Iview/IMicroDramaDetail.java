/*
 * Most callbacks take no arguments. Data arrives through DramaDetailBean for the detail and
 * comments, through BaseBean for a comment delete, and as a string on error.
 */
package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import com.li.newhuangjinbo.mvp.moudle.DramaDetailBean;

public interface IMicroDramaDetail extends BaseView {

    void addData(DramaDetailBean bean);

    void addCommnetData(DramaDetailBean bean);

    void loveDrama();

    void cancleLoveDrama();

    void attention();

    void cancleAttention();

    void afterAddComment();

    void commentDelete(BaseBean bean);

    void onError(String msg);

    void afterSave();

    void afterCancleSave();

    void showProgressBar();

    void dismissProgressBar();
}
