/*
 * Relative endpoint paths for the short-video module's requests; ApiService uses them as the path
 * values in its Retrofit annotations.
 */
package com.li.newhuangjinbo.micvedio.api;

/**
 *      抓取接口
 **/

public class Api {

    public static final String GET_MUSIC_TYPE = "microview/microView/backgroundMusicType";  //获取音乐类型列表
    public static final String GET_MUSIC_LIST = "microview/microView/backgroundMusic";  //获取音乐列表
    public static final String GET_MUSIC_HISTORY = "microview/microView/findBackgroundMusic";  //获取音乐播放或使用的历史记录
    /**
     * Unlike the music paths, these start with a slash, and Retrofit resolves such a path from the
     * host root instead of from the base URL's path.
     */
    public static final String getActorGoods = "/upuac/shop/getActorGoods";
    public static final String SHOW_MYPAGE_INFO = "/upuic/MyPage/myPageInfo";  //获取个人信息

    public static final String PUBLISH_MV = "microview/microView/publishMV1";   //小视频发布

    public static final String GET_TOKEN = "/oss/OSS/getUploadToken";   //获取七牛token
    public static final String DELTE_IMAGE_ID = "/oss/OSS/delImage";   //七牛删除ID

}
