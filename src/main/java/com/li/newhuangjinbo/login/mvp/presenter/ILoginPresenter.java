/*
 * Lists the login screen's operations: password and third-party sign-in, building player options
 * from a cache directory, and fetching the login animation by id and update time.
 */
package com.li.newhuangjinbo.login.mvp.presenter;

import com.pili.pldroid.player.AVOptions;

public interface ILoginPresenter {

    /*
    手机号密码登录
     */
    void doLogin(String mobile,String pwd);

    /*
     第三方登录
     */
    void oauth(String loginType,String openid,String unionid,String name,String accessToken,String heardImage);

    /*
    创建播放器配置
     */
    AVOptions createAVOptions(String cacheDir);

    /*
    获取Gif
     */
    void getLoginGif(long backgroundId,String updateTime);
}
