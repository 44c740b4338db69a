/*
 * Collects the server's relative request paths as string constants, grouped by first segment:
 * square, newsquare, microview, microdrama, upuic, upuac, fav and others. Every member is a public
 * static final String, so the class keeps no state and needs no instance or call order. Some paths
 * begin with a slash and some do not. Used as a Retrofit relative URL, a leading slash resolves
 * from the host root, while a path without one resolves under the base URL's own path. Several
 * names share one value: viewCut and newViewCut, SHOW_MYPAGE_INFO and PERSONALMAINPAGE,
 * VISIONPERSONVEDIO and PERSONALDRAMA, and DRAMSEERECORD and ADDDRAMAPLAYTIMES. Editing one name
 * in such a pair does not update the other.
 */
package com.li.newhuangjinbo.mvp.api;

/**
 * These are compile-time constants, so their values are inlined into each class that reads them. A
 * changed path only takes effect in callers that are recompiled.
 */
public class Api {

    /*圈子*/
    public static final String SQURE_DETAIL = "/square/square/toSquare";

    /*首页微视*/
    public static final String WEISHI = "/square/square/getMicroViewList";
    /**
     * Same path as WEISHI with a trailing 1 added, so the two constants reach different endpoints.
     */
    public static final String NEWWEISHI = "/square/square/getMicroViewList1";

    /*微剧*/
    public static final String WEIJU = "/square/square/getMicroDramaList";



/*微视评论列表*/
    public static final String COMMENTLIST = "newsquare/square/dope3";





    //转发微剧
    public static final String AFTERSHAREDRAMA = "microdrama/microDrama/microDramaForward";
    //转发微视
    public static final String AFTERSHAREVISION = "microview/microView/microViewForward";

    //微剧评论回复列表
    public static final String COMMENTREPLYLIST = "microdrama/microDramaWriterBack/pageWriterBack";

    //新的获取点赞和评论数量接口
    public static final String LOVEANDCOMMENT_NUMBER = "newsquare/square/dope1";
    /**
     * The dope1, dope2 and dope3 paths under newsquare/square differ only in their final digit.
     * Swapping these constants silently calls another endpoint.
     */
    public static final String LOVELIST = "newsquare/square/dope2";
//搜索热词
    public static final String HOTSEACH = "newsquare/square/searchHot";
    //搜索主播
    public static final String SEARCHACHOR = "newsquare/square/archActor";
    //被关注接口
    public static final String NEWATTENTION = "newsquare/square/careFor";
    //推荐的人
    public static final String MAYBE_KNOW_PEOPLE = "newsquare/square/maybeKnowPeople";
    /**
     * Has no leading slash, so it resolves relative to the base URL path rather than from the host
     * root.
     */
    public static final String viewCut = "newsquare/square/viewCut";
    /**
     * Holds exactly the same string as viewCut, so both names reach one endpoint.
     */
    public static final String newViewCut = "newsquare/square/viewCut";
    public static final String userViewNums = "newsquare/square/userViewNums";
    /**
     * Joins the careFor segment used by NEWATTENTION with viewCut, and is likewise written without
     * a leading slash.
     */
    public static final String careForViewCut = "newsquare/square/careForViewCut";

    //获取微视广告轮播图
    public static final String WEISHIAD = "square/square/getMicroViewAD";
    //直播公告跳转微视
    public static final String NOTIFICATION = "/upuic/notification/notification";
    //举报主播
    public static final String REPORTANCHOR = "/upuic/report/report";
  //上传手机通讯录地址
  public static final String UPLOD_ADDRESSBOOK = "/upuic/MyAddressBook/addAddressBook";
    //刷新手机通讯录地址
    public static final String REFRESH_ADDRESSBOOK = "/upuic/MyAddressBook/refreshAddressBook";
    //获取手机通讯列表
    public static final String GET_ADDRESSBOOK_LIST = "/upuic/MyAddressBook/addressBookList";
    /**
     * Sits under square/squareLiving like LIVEADVANCE and LIVESEARCH, and is written without a
     * leading slash.
     */
    public static final String PASSWORDLIST = "square/squareLiving/getPwdLiving";
    /**
     * Starts a run of three square/square getAll paths with ALLDRAMA and ALLVISION, which differ
     * only in their final segment.
     */
    public static final String ALLLIVE = "square/square/getAllLivingList";
    public static final String ALLDRAMA = "square/square/getAllMicroDramaList";
    /**
     * Unlike its neighbours, this path starts with a slash, so under Retrofit the base URL's own
     * path is dropped and the path resolves from the host root.
     */
    public static final String SAMECITY = "/square/square/getNearList";
    public static final String ALLVISION = "square/square/getAllMicroViewList";
    //获取一级城市列表
    public static final String HOTCITY = "square/square/getRegionList";
    /**
     * Pairs with CITYDRAMA: getNearViewList and getNearDramaList both lack a leading slash, while
     * SAMECITY's getNearList has one.
     */
    public static final String CITYVISION = "square/square/getNearViewList";
    /**
     * Forms one family with DRAMATAG under newsquare/square: movies here, moviesTag there.
     */
    public static final String TAGDRAMALIST = "newsquare/square/movies";
    /**
     * Distinct from HOT_LIVE, which points at square/squareLiving/getLivingList with a leading
     * slash.
     */
    public static final String HOTLIVE = "newsquare/square/hotSowing";
    //幸运转盘数据
    public static final String LUCKYPAN = "newsquare/lucky/award";
    //幸运转盘界面信息
    public static final String LUCKYPAN_INFO = "newsquare/lucky/awardInfo";
    //中奖人数据
    public static final String ZHONGJIANG = "square/lucky/winning";
    /*集数剧情*/
    public static final String DRAMATAG = "newsquare/square/moviesTag";
    //同城微剧
    public static final String CITYDRAMA = "square/square/getNearDramaList";
    public static final String SELECTWHICH = "square/square/getOrderHeat";
    //推荐主播
    public static final String RECOMMENDATTENTION = "square/square/myRecommendActors";
    /**
     * Same path as ATTENTION with a trailing 1, so it is a separate endpoint despite the shared
     * stem.
     */
    public static final String ATTENTION2 = "square/square/myAttentionActors1";
    //关注的主播
    public static final String ATTENTION = "square/square/myAttentionActors";

    /**
     * Has a leading slash, while most nearby square/squareLiving paths have none.
     */
    public static final String HOT_LIVE = "/square/squareLiving/getLivingList";
    /**
     * Every upuic path in this class starts with a slash.
     */
    public static final String SHOW_USER_INFO = "/upuic/Show/userInfo";
    /**
     * Like ADD_FOLLOW, it uses the segment LIVING in capitals. URL paths are case-sensitive, so
     * the case must stay as written.
     */
    public static final String LIVETAG = "/living/LIVING/getLivingTag";
    /**
     * Identical string to PERSONALMAINPAGE, so both constants must be edited together to stay in
     * step.
     */
    public static final String SHOW_MYPAGE_INFO = "/upuic/MyPage/myPageInfo";
    /**
     * Shares /upuic/UserDetail with VISIONPERSONINFO, VISIONPERSONVEDIO and PERSONLALIVE,
     * differing only in the last segment.
     */
    public static final String USERDRAMA = "/upuic/UserDetail/userMicroDrama";

    //获取升级接口
    public static final String ANDROID_VERSION = "/upuac/AndroidVersion/AndroidVersion";
    //直播预告
    public static final String LIVEADVANCE = "square/squareLiving/getAdvanceList";
    //官方直播
    public static final String LIVECOLUM = "/square/squareLiving/getOfficialLiving";
    //直播搜索主播
    public static final String LIVESEARCH = "square/squareLiving/searchActor";
    //付费直播
    public static final String LIVEAPPLY = "/square/squareLiving/getPayLiving";
    //申请查看主播身份证，营业执照，店铺图片
    public static final String CHECK_AUTH = "/upuac/checkAuth/checkAuth";
    //校验token
    public static final String CHECK_TOKEN = "/upuac/checkToken/checkToken";
    //查看店铺是否绑定
    public static final String CHECK_STORE = "store/storeBind/checkStore";
    //个人主页信息
    public static final String PERSONALMAINPAGE = "/upuic/MyPage/myPageInfo";
    //微视详情
    public static final String VISIONDETAIL = "/microview/microView/getMicroViewinfo";
    //查看视屏的评论
    public static final String VISIONCOMMENTLIST = "/microview/microViewComment/commentByPage";
    //发表评论
    public static final String PUSHVISIONCOMMENT = "/microview/microViewComment/microViewComment";
    //删除评论
    public static final String commentDelete = "microview/microViewComment/commentDelete";
    //删除评论--微剧
    public static final String commentDeleteVideo = "microdrama/microDramaComment/commentDelete";
    //删除回复
    public static final String writeBackDelete = "microview/microViewComment/writeBackDelete";
    //删除回复--微剧
    public static final String writeBackDeleteVideo = "microdrama/microDramaWriterBack/writeBackDelete";
    //显示所有回复
    public static final String SHOWALLREPLY = "/microview/microViewComment/writeBackByPage";
    //发送回复
    public static final String APPLYBACKCOMMENT = "/microview/microViewComment/microViewWriteBack";
    //给评论点赞
    public static final String LOVEVISIONCOMMENT = "/microview/microViewClick/clickMVComment";
    //取消给评论点赞
    public static final String CANCLELOVECOMMENT = "microview/microViewClick/cancleClickMVComment";
    //点赞视屏
    public static final String LOVEVISION = "/microview/microViewClick/clickMV";
    //取消点赞视屏
    public static final String CANCLELOVEVISION = "/microview/microViewClick/cancleClickMV";
    //视屏看点更新
    public static final String VISIONWATCHTIME = "microview/microView/watchMV";
    //举报视屏
    public static final String VISIONREPORT = "/microview/microView/microViewReport";
    //获取个人资料信息
    public static final String VISIONPERSONINFO = "/upuic/UserDetail/userInformation";
    //获取各个人视频
    public static final String VISIONPERSONVEDIO = "/upuic/UserDetail/userMicroView";
    //给回复点赞
    public static final String LOVECOMMENTREPLY = "/microview/microViewClick/clickMVWriteBack";
    //取消给回复点赞
    public static final String CANCLEREPLYCOMMENT = "microview/microViewClick/cancleClickMVWriteBack";
    //获取美拍的音乐列表
    public static final String MUSICLIST = "microview/microViewMusic/findMicroviewUsedMusic";
    //使用音乐
    public static final String MUSICHEAD = "microview/microViewMusic/watchMusic";
    //查看钱包中是否有红包
    public static final String REDPACKAGESTATE = "microview/microView/microViewRedStatus";
    //下载微视
    public static final String VIDEO_DOWNLOAD = "microview/microView/mvDownload";
    //获取红包
    public static final String GETHONGBAO = "/microview/microView/microViewRed";
    //获取个人直播
    public static final String PERSONLALIVE = "/upuic/UserDetail/userLiving";
    //获取个人微视
    public static final String PERSONALDRAMA = "/upuic/UserDetail/userMicroView";
    //获取版本信息
    public static final String isHead = "/upuac/version/isHead";
    //发表评论--微剧
    public static final String ADDDRAMACOMMENT = "microdrama/microDramaComment/addComment";
    //获取表情包内容
    public static final String FEELLIKE = "/upuic/adf/adf";
    //获取点赞接口--微剧
    public static final String LOVEDRAMA = "microdrama/microDramaClick/clickMicroDrama";
    //取消点赞--微剧
    public static final String LOVECANCLEDRAMA = "microdrama/microDramaClick/cancelClickMicroDrama";
    //获取评论列表--微剧
    public static final String DRAMACOMMENT = "microdrama/microDramaComment/commentByPage";
    //点赞评论--微剧
    public static final String LOVEDRAMACOMMENT = "microdrama/microDramaComment/clickComment";
    //取消点赞评论--微剧
    public static final String LOVECANCLEDRAMACOMMENT = "microdrama/microDramaComment/cancelClickComment";
    //回复评论--微剧
    public static final String DRAMACOMMENTREPLY = "microdrama/microDramaWriterBack/addWriterBack";
    //点赞回复评论
    public static final String DRAMAREPLYLOVE = "microdrama/microDramaWriterBack/clickWriteBack";
    //取消点赞回复评论
    public static final String DRAMAREPLYCANCLELOVE = "microdrama/microDramaWriterBack/cancelClickWriteBack";
    //获取推送
    public static final String QUERY_PUSH = "/upuic/push/queryPush";
    //获取订阅的用户列表
    public static final String QUERY_LIVING_PUSH_LIST = "/upuic/push/queryLivingPushList";
    /*微剧选集二层页面*/
    public static final String WEIJUDETAIL = "microdrama/microDrama/microDramaInfo";
    //取消收藏
    public static final String CANCLESAVEDRAMA = "fav/AttentionMicroDrama/delAttention";
    //收藏
    public static final String SAVEDRAMA = "fav/AttentionMicroDrama/addAttention";
    //添加看点
    public static final String DRAMSEERECORD = "microdrama/microDrama/microDramaRecord";
    //添加播放次数--微剧
    public static final String ADDDRAMAPLAYTIMES = "microdrama/microDrama/microDramaRecord";
    //我关注的主播
    public static final String myAttentionActors = "/upuic/MyAttention/myAttentionActors";
    //发布视频
    public static final String MY_MICVIEW = "/upuic/MyPublish/publishMicroView";
    //获取主播印象
    public static final String ACCHORIMPRESSION = "/upuic/impress/impressInfo";
    //保存印象
    public static final String SAVEIMPRESSION = "/upuic/impress/updateImpress";
    //拉黑
    public static final String DEFRIEND = "/upuic/black/addToBlack";
    //收藏微视
    public static final String SAVEVISION = "fav/AttentionMv/addAttention";
    //取消保存微视
    public static final String CANCLESAVEVISION = "fav/AttentionMv/delAttention";
    //微剧举报
    public static final String DRAMAREPORT = "microdrama/microDrama/microDramaReport";
    //登陆增加等级经验
    public static final String ADD_LOGIN = "/account/level/addLogin";
    //关注提醒
    public static final String ADD_FOLLOW = "/living/LIVING/attentReminding";
    //设置AppToken
    public static final String setAppToken = "/app/users/setAppToken";

}
