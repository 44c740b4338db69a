/*
 * Holds server base addresses, two API path prefixes and the locations of agreement, merchant and
 * download pages as string constants; as interface fields they are implicitly public static final.
 */
package com.li.newhuangjinbo.net;

/**
 * ApiStores里面存放着基地址
 */


public interface ApiStores {
    // 服务器地址
    String API_SERVER_URL = "http://app.server.example:9000";
    // 商城服务器地址
    String API_SHOP_URL = "http://mall.server.example:8081";
    //接口路径
    String NET_UIC = "/upuic";
    String NET_UAC = "/upuac";
    /**
     * YSZC, STORE_LINE and STORE_LIVEING are complete addresses, while the /page/... entries carry
     * no host and need a base put in front of them.
     */
    String YSZC = "http://h5.server.example/try/hjbzc.html";
    //免责声明
    String GLD_DISCLAIMER = "/page/agreement/disclaimer";
    //注册协议：
    String CONVENTION_AGREEMENT = "/page/agreement/convention";
    //服务协议
    String SERVICE_AGREEMENT = "/page/agreement/service";
    //主播协议
    String ACTOR_AGREEMENT = "/page/agreement/actor";
    //商家入驻
    String STORE_LINE = "http://h5.server.example/try/business_alliance.html";
    //商家主播
    String STORE_LIVEING = "http://h5.server.example/try/business_anchor.html";
    //下载
    String DOWNLOAD = "/page/downLoad/downLoad";
    //用户须知
    String PUBLISHMICROVIEW_AGREEMENT = "/page/agreement/publishMicroView";
}
