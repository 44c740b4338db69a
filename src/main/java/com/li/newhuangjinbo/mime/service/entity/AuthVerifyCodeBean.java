package com.li.newhuangjinbo.mime.service.entity;

//认证验证码
public class AuthVerifyCodeBean {
}
