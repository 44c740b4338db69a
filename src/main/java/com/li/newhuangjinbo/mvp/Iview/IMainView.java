/*
 * Gathers unrelated results onto one view. Account checks return a boolean or a bean, push
 * handling returns LiveBean results, and version and tag data arrive as beans. A string error path
 * sits alongside them.
 */
package com.li.newhuangjinbo.mvp.Iview;

import com.li.newhuangjinbo.base.BaseView;
import com.li.newhuangjinbo.mime.service.entity.UserInfos;
import com.li.newhuangjinbo.mvp.moudle.AddLoginBean;
import com.li.newhuangjinbo.mvp.moudle.CheckAuthBean;
import com.li.newhuangjinbo.mvp.moudle.JTagListBean;
import com.li.newhuangjinbo.mvp.moudle.LiveBean;
import com.li.newhuangjinbo.mvp.moudle.VersionBean;

public interface IMainView extends BaseView {

    void checkToken(boolean result);

    void findUserById(UserInfos bean);

    void isShowLucky(AddLoginBean bean);

    void handlerJpushOpenLiving(LiveBean bean);

    /**
     * Takes the same LiveBean as handlerJpushOpenLiving, plus a type string that the implementor
     * must interpret.
     */
    void handlerJpushPayLiving(LiveBean bean, String type);

    void upLoadSuccess();

    void getDirectoryJson(String areaRegion);

    void getJTagList(JTagListBean listBean);

    void updateVersion(VersionBean bean);

    void onError(String error);

    /**
     * Three int codes arrive by position and share a type, so a swapped call still compiles; keep
     * the order.
     */
    void getJPushState(int stateCode, int loginStateCode, int phoneClient);

    void checkAuth(CheckAuthBean bean);

    void updateForBugly();
}
