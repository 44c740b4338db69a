/*
 * Holds the relative server paths for the live-streaming features as string constants, grouped by
 * path prefix such as /living, /square, /newsquare, /oss and /upuic. ApiService reads them at
 * compile time, because Retrofit's @POST annotations need constant values. Several paths can back
 * more than one list or check, so a maintainer should find the matching ApiService method before
 * changing a value.
 */
package com.li.newhuangjinbo.live.api;

public class Api {
    /**
     * Used by getFellowLivingList, which sends the caller's coordinates as the stlon and stlat
     * strings together with paging.
     */
    public static final String GET_FELLOW_LIVING_LIST = "/square/square/getNearList";//获取同城直播列表
    public static final String GET_HOT_LIVING_LIST = "/square/squareLiving/getLivingList";//获取热门直播列表
    /**
     * Used by getToken. Its fileGenre parameter is the same kind of value that deleteImage later
     * sends to DELTE_IMAGE_ID.
     */
    public static final String GET_TOKEN = "/oss/OSS/getUploadToken";//获取七牛的token
    public static final String USER_LIVING = "/upuic/UserDetail/userLiving";//用户的直播记录
    public static final String GET_SHAREURL="/living/LIVING/shareUrl";//获取直播分享链接
    public static final String GET_COLUMN_LIVING_LIST = "/square/squareLiving/getOfficialLiving";   //栏目直播列表
    public static final String NOW_LIVING = "/living/LIVING/livingNow";//开启直播
    /**
     * Used by confirmLive, which returns the same LivingPaidBean type as the LIVING_PAID and
     * LIVING_ISEDITED checks.
     */
    public static final String LIVING_PWD = "/living/LIVING/livingPwd";//添加直播输入密码
    public static final String PUBLISH_LIVING = "/upuic/MyPublish/publishLiving";//用户回看的列表
    public static final String DELTE_IMAGE_ID = "/oss/OSS/delImage";//删除图片
    public static final String QUERY_ACTOR = "/living/LIVING/queryActor";//判断当前主播是否还在直播
    public static final String GET_LIVING_TAG = "/living/LIVING/getLivingTag";//获取直播标签
    public static final String GET_STREAMURL = "/living/LIVING/getPushStreamUrl";//获取推流地址
    public static final String GET_LIVING = "/living/LIVING/getLiving";   //观众获取直播间信息
    public static final String GET_AUDIENCE = "/living/LIVING/getAudience";//获取直播间主播信息和知否被关注
    public static final String GET_SENDGOLDCOUNT = "/living/LIVING/getSendGoldCount";//获取众筹数额
    public static final String FINISH_LIVING = "/living/LIVING/finishLiving";//结束直播
    public static final String WATCHER_LIVINGEXIT = "/living/LIVING/exitLiving";//观众推出直播间
    public static final String GRAB_RED = "/living/LIVING/getRed"; //抢红包
    public static final String SEND_RED = "/living/LIVING/sendRed";//发红包
    public static final String GET_GIFT_LIST = "/living/LIVING/giftList"; //礼物列表
    public static final String SEND_GIFT = "/living/LIVING/senfGift";//赠送礼物
    public static final String SEND_GIFT_RANKING = "/living/LIVING/GiftListRanking";//贡献排行榜
    /**
     * Used by checkIsPaid. LIVING_PAY, used by payLive, records the payment itself.
     */
    public static final String LIVING_PAID="/living/living/LIVING/paid";//是否已经付费
    public static final String LIVING_PAY="/living/LIVING/livingPay";//支付
    /**
     * Used by checkIsPWD before a room is entered. The password itself goes to LIVING_PWD.
     */
    public static final String LIVING_ISEDITED="/living/LIVING/encryption";//是否有密码
    public static final String GET_ATTENTION = "/square/square/myAttentionActors";//获取关注列表

    public static final String GET_ATTENTION_MORE = "/square/square/myRecommendActors";//获取更多推荐关注列表

    public static final String GET_MANAGERLIST = "/living/LIVING/getManagerList"; //获取房间管理员列表
    public static final String REMOVE_MANAGER = "/living/LIVING/removeManager";   //取消管理员权限
    public static final String GET_CHATROOM_USERLIST = "/living/LIVING/getChatroomUserList"; //获取房间在线用户列表
    public static final String REMOVE_GAG_USER = "/living/LIVING/rollbackGagUser";//取消用户禁言
    public static final String BULLET_SCREEN = "/living/LIVING/bulletScreen";//弹幕
    public static final String ADD_MANAGER = "/living/LIVING/addManager";//添加用户管理员
    public static final String ADD_CLICKNUM = "/living/LIVING/addClickNum";//直播画面点赞接口
    public static final String ADD_EXPERIENCE_VALUE = "/living/LIVING/shareLiving";//分享直播间获得经验
    public static final String ADD_FOLLOW = "/living/LIVING/attentReminding";//关注
    public static final String BLOCK_USER = "/living/LIVING/blockUser";//踢人
    public static final String QUERY_GAG_USER = "/living/LIVING/queryGagUserList";//获取禁言列表
    public static final String GAG_USER = "/living/LIVING/gagUser";//用户禁言
    public static final String QUERY_RED = "/living/LIVING/queryRed";//获取红包领取详细列表
    public static final String JOIN_RTC_ROOM = "/living/LIVING/joinLianMaiRoom";//请求连麦
    public static final String REPORT_USER="/upuic/report/report";//举报用户
public static final String REPORT_LIVE="/living/LIVING/livingReport";//举报直播

    public static final String QUERY_RED_LIST = "/living/LIVING/queryRedList";//获取红包领取列表

    public static final String getGoodsLivingList = "/upuac/shop/getGoodsLivingList";//获取商品关联直播列表

    /**
     * Used by getNewHotLiveList, which returns LiveCutBean. GET_HOT_LIVING_LIST returns
     * LivingListBean through getLivingList.
     */
    public static final String HOTLIVELIST="/newsquare/square/livingCut";//获取热门列表

    /**
     * Has no leading slash, so Retrofit resolves it against the base URL's path instead of the
     * host root.
     */
    public static final String NewCarList="newsquare/square/careForLivingCut";//获取关注列表

    public static final String ISSEELIVE="newsquare/square/seeRecord "; //判断用户学否看过当前直播

}
