/*
 * addData takes a MineFriendBean.DataBean list, and msgError takes a message string.
 */
package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.mvp.moudle.MineFriendBean;

import java.util.List;

public interface IMineFriend extends BaseView {


    void addData(List<MineFriendBean.DataBean> result);

    void msgError(String msg);
}
