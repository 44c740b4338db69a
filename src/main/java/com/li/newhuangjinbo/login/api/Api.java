/*
 * Holds the relative endpoint paths for verification codes, registration, password login,
 * third-party login, password reset and the login-page animation. ApiService's Retrofit
 * annotations read these paths.
 */
package com.li.newhuangjinbo.login.api;

public class Api {
    //请求验证码
    public static final String SEND_VERIFY_CODE = "/upuac/Register/sendVerifyCode";
    //注册
    public static final String MOBILE_REGISTER = "/upuac/Register/regist";
    //手机号密码登录
    public static final String MOBILE_AUTH ="/upuac/UserAuth/mobileAuth";
    //第三方登录
    public static final String OTHER_AUTH = "/upuac/UserAuth/otherAuth";
    //忘记密码的验证码
    public static final String MOBILE_RESET_GET_CODE = "/upuac/ResetPwc/sendVerifyCode";
    //忘记密码的验证码的判断
    public static final String MOBILE_RESET_VERIFY_CODE = "/upuac/ResetPwc/authVerifyCode";
    //忘记密码的重置密码
    public static final String MOBILE_RESET_PASSWORD = "/upuac/ResetPwc/ResetPwd";
    //获取登录页的动画
    public static final String GET_LOGIN_GIF = "/ad/loginBackground/getFlashScreen";

}
