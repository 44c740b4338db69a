/*
 * Holds the app id and the request paths the mime service code sends to the server. Each is a
 * public static final String literal, so it can be used without an instance and is copied at
 * compile time into every class that reads it. The class has no methods or state. Each value is
 * only a path with no scheme or host, grouped by a leading segment such as /upuic, /upuac, /oss,
 * /pc, /fav, /store, /ad or /living.
 */
package com.li.newhuangjinbo.mime.service.api;

/**
 * api常量类
 */

public class Api {

    /**
     * Application id string, the only constant here that is not a request path; as a compile-time
     * constant its value is copied into the classes that read it, so they must be rebuilt after a
     * change.
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * 微聚接口
     */
    //分享
    public static final String SHARE_DOWNLOAD = "/upuic/share/share";
    
    //用户发布微剧接口
    public static final String userPublish = "newsquare/square/userPublish";
    
    //用户关注提醒接口
    public static final String ADD_FOLLOW = "/living/LIVING/attentReminding";
    
    //取消关注微剧
    public static final String CANCEL_WEIJU = "/fav/AttentionMicroDrama/delAttention";
    
    
    //更新头像和背景图片
    public static final String UPDATE_HEADIMAGE = "/upuic/Modify/modifyHeadImage";
    /**
     * Background image counterpart of UPDATE_HEADIMAGE, under the same /upuic/Modify segment as
     * the profile edits below.
     */
    public static final String MODIFY_BACKIMAGE = "/upuic/Modify/modifyBackImage";
    
    //获取级别信息
    public static final String GET_LEVELINFO = "/upuic/MyPage/levelInfo";
    
    //修改个人资料
    public static final String MODIFY_NAME = "/upuic/Modify/modifyName";
    public static final String MODIFY_SIGNATURE = "/upuic/Modify/modifySignature";
    public static final String MODIFY_SEX = "/upuic/Modify/modifySex";
    /**
     * The profile edit paths differ only in their last segment after /upuic/Modify, so adding a
     * field means adding one more constant of the same shape.
     */
    public static final String MODIFY_CONSTELLATION = "/upuic/Modify/modifyConstellation";
    //我发布的微剧
    public static final String PUBLISH_MICRODRAMA = "/upuic/MyPublish/publishMicroDrama";
    //获取标签信息
    public static final String GET_TAG_INFOS = "/upuic/Tag/tagsInfo";

    //更新标签信息
    public static final String UPDATE_TAGS = "/upuic/Tag/updateTags";

    //更新家乡
    public static final String MODIFY_HOME = "/upuic/Modify/modifyHome";
    //更新职业,公司
    public static final String MODIFY_JOB = "/upuic/Modify/modifyJob";
    public static final String MODIFY_COMPANY = "/upuic/Modify/modifyCompany";
    //获取上传 token
    public static final String GET_TOKEN = "/oss/OSS/getUploadToken";
    //删除图片
    public static final String DELTE_IMAGE_ID = "/oss/OSS/delImage";

    //地址列表
    public static final String MY_ADDRESSBOOK = "/upuic/MyAddressBook/addressBook";
    //删除我发布的微视
    public static final String DELETE_MY_MICVIEW = "/upuic/MyPublish/delPublishMicroView";

    //获取申请支付的签名
    //支付宝
    public static final String ALI_PAY = "/pc/aliPay/aliPay";
    //查询订单支付情况
    public static final String ALIPAY_CHECK_ORDER = "/pc/aliPay/alipayCheckOrder";

    //微信
    public static final String WECHAT_PAY = "/pc/wxPay/wxPay";
    //查询订单的支付情况
    public static final String WX_CHECK_ORDER = "/pc/wxPay/wxCheckOrder";

    //我的关注
    public static final String MY_ATTENTIONMV = "/upuic/MyCollect/myAttentionMV1";
    //我的关注微剧类型
    public static final String MY_ATTENTIONMICRODRAMA = "/upuic/MyCollect/myAttentionMicroDrama1";
    //我的关注店铺
    public static final String MY_ATTENTIONSTORE = "/upuic/MyCollect/myAttentionStore";
    //取消关注微视
    public static final String CANCEL_WEISHI = "/fav/AttentionMv/delAttention";
    //取消关注店铺
    public static final String CANCEL_STORE = "/fav/AttentionStore/delAttention";

    /**
     * The constants from here onward switch to camelCase names instead of the upper-case style
     * above, so search for them by their exact spelling.
     */
    public static final String actorModify = "/upuac/business/actorModify";

    public static final String actorAuth = "/upuac/business/actorAuth";
    public static final String bussinessActorInfo = "/upuac/business/bussinessActorInfo";

    public static final String contractAgree = "/upuac/business/contractAgree";
    /**
     * userMoney and userMoneyFlowList share the /upuac/userMoney segment but end differently, so
     * they are separate routes.
     */
    public static final String userMoney = "/upuac/userMoney/userMoney";
    public static final String userMoneyFlowList = "/upuac/userMoney/userMoneyFlowList";
    public static final String contractActorList = "/upuac/business/contractActorList";
    public static final String contractShopList = "/upuac/business/contractShopList";
    /**
     * MY_PUBLISH points at publishLiving, not at a general publish list; MY_MICVIEW beside it
     * points at publishMicroView.
     */
    public static final String MY_PUBLISH = "/upuic/MyPublish/publishLiving";
    public static final String MY_MICVIEW = "/upuic/MyPublish/publishMicroView";
    //获取区域信息
    public static final String GET_REGIONINFO = "/upuic/RecAddress/regionInfo";
    //新增至地址簿接口
    public static final String ADD_RECADDRESS = "/upuic/RecAddress/addRecAddress";
    //更新地址簿接口
    public static final String UPDATE_RECADDRESS ="/upuic/RecAddress/updateRecAddress";
    //查询无分页地址簿接口
    public static final String GET_RECADDRESS="/upuic/RecAddress/getRecAddress";
    //删除地址簿接口
    public static final String DELETE_RECADDRESS="/upuic/RecAddress/delRecAddress";
    //设置为默认地址
    public static final String SET_RECDEFAULT="/upuic/RecAddress/setDefault";

    /**
     * MY_DOU and MY_CONSUME both sit under /upuic/consume but end in goldBeanConsume and
     * goldConsume, so they reach different routes.
     */
    public static final String MY_DOU = "/upuic/consume/goldBeanConsume";
    //更换手机号
    public static final String OLD_SEND_VERIFYCODE = "/upuac/ResetMobile/oldSendVerifyCode";
    /**
     * These paths and OLD_SEND_VERIFYCODE above share the /upuac/ResetMobile segment, with
     * separate send paths for the old and the new number.
     */
    public static final String NEW_SEND_VERIFYCODE = "/upuac/ResetMobile/newSendVerifyCode";
    public static final String RESET_MOBILE = "/upuac/ResetMobile/resetMobile";
    public static final String AUTH_VERIFYCODE = "/upuac/ResetMobile/authVerifyCode";
    public static final String MY_CONSUME = "/upuic/consume/goldConsume";
   
    public static final String MY_FANS = "/upuic/MyFans/myFans";
    public static final String BLACK_BY_PAGE = "/upuic/black/blackByPage";
    public static final String SUBSCRIPTION = "/upuic/weixinSubscription/subscription";
    public static final String REMOVE_TO_BLACK = "/upuic/black/removeToBlack";
    /**
     * CALLBACK_URL is itself a relative request path under /upuac/ZhiMaAuth, not a full URL.
     */
    public static final String CALLBACK_URL = "/upuac/ZhiMaAuth/callbackUrl";
    public static final String CHECK_AUTH = "/upuac/checkAuth/checkAuth";
    public static final String SHOW_USER_INFO = "/upuic/Show/userInfo";
    //验证码
    public static final String AUTH_SEND_VERIFYCODE = "/upuac/GeneralAuth/sendVerifyCode";
    
    //说明：用户实名认证
    public static final String  ACTOR_AUTH = "/upuac/GeneralAuth/actorAuth";
    /**
     * Sends a code under /upuac/bindMobile, a different path from AUTH_SEND_VERIFYCODE and from
     * the ResetMobile send paths.
     */
    public static final String  BIND_SEND_VERIFYCODE = "/upuac/bindMobile/sendVerifyCode";
    //说明：绑定手机
    public static final String  BIND_Mobile = "/upuac/bindMobile/bindMobile";

    /**
     * The two constants after this one repeat the exact paths of SET_RECDEFAULT and
     * DELETE_RECADDRESS, so editing one of a pair leaves the other pointing at the old route.
     */
    public static final String MY_COLLECT = "/upuic/MyCollect/myCollect";
    //设置为默认地址
    public static final String SET_DEFAULT = "/upuic/RecAddress/setDefault";
    //删除地址簿接口
    public static final String DELETE_ADDRESS="/upuic/RecAddress/delRecAddress";
    //获取闪屏
    public static final String GET_FLASH_SCREEN = "/ad/flashScreen/getFlashScreen";
    //我的广告列表
    public static final String MY_ADVANCE = "/upuic/advance/myAdvance";
    //修改发布的微视
    public static final String UPDATE_MICVIDEO = "/upuic/MyPublish/oparationPublishMicroView";
    //修改发布的微剧
    public static final String UPDATE_DRAMA = "/upuic/MyPublish/oparationPublishDrama";
    //修改发布的直播
    public static final String UPDATE_LIVING = "/upuic/MyPublish/oparationPublishLiving";
    //删除发布的直播
    public static final String DELETE_MY_PUBLISH_LIVE = "/upuic/MyPublish/delPublishLiving";
    //我关注的艺人
    public static final String MY_ATTENTIONACTORS = "/upuic/MyAttention/myAttentionActors";
    /**
     * Ends in getFlashScreen like GET_FLASH_SCREEN, but under /ad/loginBackground, so the two
     * reach different routes.
     */
    public static final String GET_LOGIN_GIF = "/ad/loginBackground/getFlashScreen";//登录页面GIF
    //推送设置
    public static final String QUERY_LIVING_PUSH_LIST = "/upuic/push/queryLivingPushList";
    /**
     * The push update paths differ only in their last segment under /upuic/push;
     * UPDATE_SINGGLE_LIVING_PUSH keeps that exact spelling in its path.
     */
    public static final String UPDATE_LIVING_PUSH = "/upuic/push/updateLivingPush";
    public static final String UPDATE_SYSTEM_PUSH = "/upuic/push/updateSystemPush";
    public static final String UPDATE_OFFICIAL_PUSH = "/upuic/push/updateOfficialPush";
    public static final String UPDATE_SINGGLE_LIVING_PUSH = "/upuic/push/updateSinggleLivingPush";


    //我的公会

    public static final String myGuild = "/upuic/MyPage/myGuild";
    /**
     * Shop registration and the order queries below share /upuac/shop, while the binding paths
     * further down use /store/storeBind.
     */
    public static final String STORE_SHOP_REGISTERSHOP = "/upuac/shop/registerShop";
    //店铺订单信息
    public static final  String getOrdersList = "/upuac/shop/getOrdersList";
    //店铺订单物流
    public static final  String getOrderShip = "/upuac/shop/getOrderShip";
    //店铺订单统计
    public static final String getOrdersNum = "/upuac/shop/getOrdersNum";

    //绑定解绑店铺或者修改
    public static final String STORE_CATEGORY = "/store/storeBind/storeBindCategory";
    public static final String BIND_STORE = "/store/storeBind/storeBind";
    public static final String storeInfo = "/store/storeBind/storeInfo";
    public static final String storeModify = "/store/storeBind/storeModify";
    public static final String storeDisBind = "/store/storeBind/storeDisBind";
    //更新直播间号
    public static final String modifyLivingRoomId = "/upuic/UserDetail/modifyLivingRoomId";
    /**
     * invite goes back to the /upuac/business segment used by the actor and contract paths above.
     */
    public static final String invite = "/upuac/business/invite";



}
