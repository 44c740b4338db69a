/*
 * View callbacks for loaded MainPageBean data, success and error messages, attention and
 * cancel-attention results, afterLahei, and three tab counts.
 */
package com.li.newhuangjinbo.views.mine.presenter.iview;

import com.li.newhuangjinbo.mvp.adapter.MainPageBean;

public interface IMineShowView {

    void upateUserMsg(MainPageBean bean);

    void loadSuccess(String msg);

    void onError(String e);//错误

    void afterAttention();//关注成功

    void afterCancleAttention();//取消关注

    void afterLahei();

    void updateTabNum(int mic, int live, int wmv);

}
