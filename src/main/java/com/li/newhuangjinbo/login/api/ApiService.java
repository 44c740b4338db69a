/*
 * Declares the Retrofit endpoints that the login, registration and password-reset presenters call.
 * Each method is a POST whose arguments are sent as URL query parameters, not as a request body.
 * Each returns an RxJava 1 Observable, and the request runs when a presenter subscribes to it.
 * Responses are parsed into the bean type named in each signature, and the paths come from Api.
 */
package com.li.newhuangjinbo.login.api;

import com.li.newhuangjinbo.login.mvp.model.DoLoginBean;
import com.li.newhuangjinbo.login.mvp.model.DoModifyPasswordBean;
import com.li.newhuangjinbo.login.mvp.model.DoRegisterBean;
import com.li.newhuangjinbo.login.mvp.model.MdVerificationCodeBean;
import com.li.newhuangjinbo.login.mvp.model.OauthBean;
import com.li.newhuangjinbo.login.mvp.model.ReVerificationCodeBean;
import com.li.newhuangjinbo.login.mvp.model.VerifyCodeBean;
import com.li.newhuangjinbo.mime.service.entity.LoginGifBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Presenters build a new proxy with ApiClient.retrofit().create(ApiService.class) on every call.
 * In doRegister the order is mobile, password, verifyCode, invitationCode, which differs from
 * IRegisterPresenter.doRegister. The password must already be salted and double-hashed.
 */
public interface ApiService {

    /*
      请求验证码
     */
    @POST(Api.SEND_VERIFY_CODE)
    Observable<ReVerificationCodeBean> getVerificationCode(@Query("mobile") String mobile);

    /*
     注册
     */
    @POST(Api.MOBILE_REGISTER)
    Observable<DoRegisterBean> doRegister(@Query("mobile") String mobile, @Query("pwdSaltMd5x2") String pwd,
                                          @Query("verifyCode") String verifyCode, @Query("invitationCode") String invitationCode);

    /*
    登录
     */
    @POST(Api.MOBILE_AUTH)
    Observable<DoLoginBean> doLogin(@Query("mobile") String mobile, @Query("pwdSaltMd5x2") String pwd);

    /*
     第三方登录
     */
    @POST(Api.OTHER_AUTH)
    Observable<OauthBean> oauth(@Query("loginType") String loginType,@Query("openid") String openid,
                                @Query("unionid") String unionid,@Query("name") String name,
                                @Query("accessToken") String accessToken,@Query("headImage") String heardImage);
    /*
    忘记密码时获取验证码
     */
    @POST(Api.MOBILE_RESET_GET_CODE)
    Observable<MdVerificationCodeBean> mGetCode(@Query("mobile") String mobile);

    /*
    忘记密码时验证码判断
     */
    @POST(Api.MOBILE_RESET_VERIFY_CODE)
    Observable<VerifyCodeBean> mVerifyCode(@Query("mobile") String mobile, @Query("verifyCode") String verifyCode);

    /*
    重置密码
     */
    @POST(Api.MOBILE_RESET_PASSWORD)
    Observable<DoModifyPasswordBean> mResetPassword(@Query("mobile") String mobile, @Query("pwdSaltMd5x2") String pwd);

    /*
    获取登录页的gif动图
     */
    @POST(Api.GET_LOGIN_GIF)
    Observable<LoginGifBean> getLoginGif(@Query("backgroundId") long backgroundId,@Query("updateTime") String updateTime);
}
