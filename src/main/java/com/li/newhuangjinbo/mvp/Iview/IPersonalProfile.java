/*
 * Profile data arrives as a MainPageBean from the adapter package, and the three other callbacks
 * take no arguments.
 */
package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.mvp.adapter.MainPageBean;

public interface IPersonalProfile extends BaseView {

    void addData(MainPageBean bean);

    void afterAttention();

    void afterCancleAttention();

    void afterLahei();
}
