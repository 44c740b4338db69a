/*
 * Declares the client-side contract for the app's HTTP backend as a Retrofit interface. Each
 * method maps one server path to one call that returns an RxJava 1 Observable of a response bean.
 * Every method is a POST. Arguments are sent as URL query parameters, except in the two
 * address-book upload methods, which send form fields in the body. Retrofit builds the
 * implementation from the annotations at runtime, so the interface keeps no state and its calls
 * need no set order. Some paths start with a slash and resolve from the host root, while the rest
 * resolve against the base URL's path.
 */
package com.li.newhuangjinbo.mvp.api;

import com.li.newhuangjinbo.entity.NewAttenVideoBean;
import com.li.newhuangjinbo.entity.NewVideoBean;
import com.li.newhuangjinbo.entity.UserViewNumBean;
import com.li.newhuangjinbo.live.mvp.model.AddFollowBean;
import com.li.newhuangjinbo.live.mvp.model.LivingTagBean;
import com.li.newhuangjinbo.mime.service.entity.MyMicViewBean;
import com.li.newhuangjinbo.mime.service.entity.UserInfos;
import com.li.newhuangjinbo.mvp.adapter.MainPageBean;
import com.li.newhuangjinbo.mvp.moudle.ActPersonalDramaBean;
import com.li.newhuangjinbo.mvp.moudle.AddLoginBean;
import com.li.newhuangjinbo.mvp.moudle.AttenLiveBean;
import com.li.newhuangjinbo.mvp.moudle.AttentionMoudle;
import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import com.li.newhuangjinbo.mvp.moudle.BookListBean;
import com.li.newhuangjinbo.mvp.moudle.CheckAuthBean;
import com.li.newhuangjinbo.mvp.moudle.CheckBindShopBena;
import com.li.newhuangjinbo.mvp.moudle.CheckTokenBean;
import com.li.newhuangjinbo.mvp.moudle.CommentListBean;
import com.li.newhuangjinbo.mvp.moudle.CommentLoveNumber;
import com.li.newhuangjinbo.mvp.moudle.DramaDetailBean;
import com.li.newhuangjinbo.mvp.moudle.DramaReplyBean;
import com.li.newhuangjinbo.mvp.moudle.DramaTagBean;
import com.li.newhuangjinbo.mvp.moudle.FeelLikeModle;
import com.li.newhuangjinbo.mvp.moudle.HotCityBean;
import com.li.newhuangjinbo.mvp.moudle.HotLiveBean;
import com.li.newhuangjinbo.mvp.moudle.HotSearchBean;
import com.li.newhuangjinbo.mvp.moudle.ImpressionMoudle;
import com.li.newhuangjinbo.mvp.moudle.IpushuStateBean;
import com.li.newhuangjinbo.mvp.moudle.JTagListBean;
import com.li.newhuangjinbo.mvp.moudle.KnowPeopleBean;
import com.li.newhuangjinbo.mvp.moudle.LiveAdavanceBean;
import com.li.newhuangjinbo.mvp.moudle.LoveVisionBean;
import com.li.newhuangjinbo.mvp.moudle.LuckyPanBean;
import com.li.newhuangjinbo.mvp.moudle.MainIsHeadBean;
import com.li.newhuangjinbo.mvp.moudle.MineFriendBean;
import com.li.newhuangjinbo.mvp.moudle.MusicHeadBean;
import com.li.newhuangjinbo.mvp.moudle.MusicListBean;
import com.li.newhuangjinbo.mvp.moudle.MyPageInfoBean;
import com.li.newhuangjinbo.mvp.moudle.NewAttentionBean;
import com.li.newhuangjinbo.mvp.moudle.NewCommentList;
import com.li.newhuangjinbo.mvp.moudle.NewHotBean;
import com.li.newhuangjinbo.mvp.moudle.NewLoveListBean;
import com.li.newhuangjinbo.mvp.moudle.NewSearchBean;
import com.li.newhuangjinbo.mvp.moudle.NewVersionAttention;
import com.li.newhuangjinbo.mvp.moudle.NewVsionBean;
import com.li.newhuangjinbo.mvp.moudle.NewWeiJuBean;
import com.li.newhuangjinbo.mvp.moudle.NotificationMoudle;
import com.li.newhuangjinbo.mvp.moudle.PackageStateBean;
import com.li.newhuangjinbo.mvp.moudle.PersonalLiveMoudle;
import com.li.newhuangjinbo.mvp.moudle.PersonalVedioBean;
import com.li.newhuangjinbo.mvp.moudle.PrizeInfoBean;
import com.li.newhuangjinbo.mvp.moudle.RedPackageBean;
import com.li.newhuangjinbo.mvp.moudle.SearchAchorBean;
import com.li.newhuangjinbo.mvp.moudle.SelectWhichMoudle;
import com.li.newhuangjinbo.mvp.moudle.ShowAllReplyBean;
import com.li.newhuangjinbo.mvp.moudle.SquareRecommendBean;
import com.li.newhuangjinbo.mvp.moudle.UploadDirectoryBean;
import com.li.newhuangjinbo.mvp.moudle.VersionBean;
import com.li.newhuangjinbo.mvp.moudle.VideoDownLoadBean;
import com.li.newhuangjinbo.mvp.moudle.VisionCommentMoudle;
import com.li.newhuangjinbo.mvp.moudle.VisionDetailBean;
import com.li.newhuangjinbo.mvp.moudle.WeiJuBean;
import com.li.newhuangjinbo.mvp.moudle.WeiShiBean;
import com.li.newhuangjinbo.mvp.moudle.WeishiAdBean;
import com.li.newhuangjinbo.mvp.moudle.WiningDataBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {
    /**
     * 版本检查
     * @param token
     * @return
     */
    @POST("/upuac/AndroidVersion/AndroidVersion")
    Observable<VersionBean> checkVersion(@Query("Token") String token,
                                         @Query("versionCode") int versionCode);


    /**
     * 是否是马甲 是否开播
     * @param token
     * @return
     */
    @POST("/upuac/version/isHead")
    Observable<MainIsHeadBean> isHead(@Query("Token") String token);

    /**
     * 检查认证
     * @param token
     * @return
     */
    @POST("/upuac/checkAuth/checkAuth")
    Observable<CheckAuthBean> checkAuth(@Query("Token") String token, @Query("userId") long userId);


    /**
     * 检查Token
     * @param token
     * @return
     */
    @POST("/upuac/checkToken/checkToken")
    Observable<CheckTokenBean> checkToken(@Query("Token") String token, @Query("userId") long userId);

    /**
     * 登录记录
     * @param token
     * @return
     */
    @POST("/account/level/addLogin")
    Observable<AddLoginBean> addLogin(@Query("Token") String token, @Query("userId") long userId);

    /**
     * 我的界面
     * @param token
     * @return
     */
    @POST("/upuic/MyPage/myPageInfo")
    Observable<MainPageBean> getMainPage(@Query("Token") String token, @Query("userId") long userId);
    /**
     * 我的—个人信息
     * @param token
     * @return
     */
    @POST("/upuic/MyPage/myPageInfo")
    Observable<MyPageInfoBean> getMyPageInfo(@Query("Token")String token,@Query("userId") long userId);

    /**
     * 我关注的主播
     * @param token
     * @return
     */
    @POST("/upuic/MyAttention/myAttentionActors")
    Observable<MineFriendBean> getMyAttentionActors(@Query("Token")String token, @Query("userId") long userId,
                                                    @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 我发布的微视
     * @param token
     * @return
     */
    @POST("/upuic/MyPublish/publishMicroView")
    Observable<MyMicViewBean> getMyMicView(@Query("Token")String token, @Query("userId") long userId,
                                           @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
    /**
     * 取消微剧点赞
     * @param token
     * @return
     */
    @POST("microdrama/microDramaClick/cancelClickMicroDrama")
    Observable<BaseBean> LoveCancleDrama(@Query("Token")String token, @Query("userId") long userId
                                                    , @Query("microdramaId") long microdramaId );

    /**
     * 微剧点赞
     * @param token
     * @return
     */
    @POST("microdrama/microDramaClick/clickMicroDrama")
    Observable<BaseBean> LoveDrama(@Query("Token")String token, @Query("userId") long userId
                                                    , @Query("microdramaId") long microdramaId );

    /**
     * 关注视频后提醒
     * @param token
     * @return
     */
    @POST("/living/LIVING/attentReminding")
    Observable<AddFollowBean> addFollow(@Query("Token")String token, @Query("actorId") String actorId
            , @Query("userId") String userId );


    /**
     * 获取直播标签
     * @param token
     * @return
     */
    @POST("/living/LIVING/getLivingTag")
    Observable<LivingTagBean> getLivingTag(@Query("Token")String token);


    /**
     * 热门直播
     * @param token
     * @return
     */
    @POST("/square/squareLiving/getLivingList")
    Observable<HotLiveBean> getHotLive(@Query("Token")String token, @Query("pageSize") int pageSize
            , @Query("pageNo") int pageNo
            , @Query("sex") String sex
            , @Query("actortype") String actortype
            , @Query("cityid") String cityId
            , @Query("typeid") String typeid
            ,@Query("userid") long userId);

    /**
     * 同城主播
     * @param token
     * @return
     */
    @POST("/square/square/getNearList")
    Observable<HotLiveBean> sameCity(@Query("Token")String token, @Query("pageSize") int pageSize
            , @Query("pageNo")int pageNo,
                                     @Query("stlon")String stlon,
                                     @Query("stlat")String stlat,
                                     @Query("userid")long userId);
    /**
     * 推荐主播
     * @param token
     * @return
     */
    @POST("square/square/myRecommendActors")
    Observable<AttenLiveBean> recommendAttention(@Query("Token")String token, @Query("userId") long userId
            , @Query("pageNo")int pageNo,
                                                 @Query("pageSize")int pageSize);

    /**
     * 热门微视
     * @param token
     * @return
     */
    @POST("/square/square/getMicroViewList")
    Observable<WeiShiBean> getWeishi(@Query("Token")String token, @Query("pageSize") int pageSize
            , @Query("pageNo") int pageNo
            ,@Query("userid") long userId);


    /**
     * 热门微剧
     * @param token
     * @return
     */
    @POST("/square/square/getMicroDramaList")
    Observable<WeiJuBean> getWeiJu(@Query("Token")String token, @Query("userid") long userId, @Query("pageSize") int pageSize
            , @Query("pageNo") int pageNo);

    /**
     * 同城微剧
     * @param token
     * @return
     */
    @POST("square/square/getNearDramaList")
    Observable<WeiJuBean> getCityDrama(@Query("Token")String token, @Query("userid") long userId, @Query("pageSize") int pageSize
            , @Query("pageNo") int pageNo,@Query("cityId") long cityId);

    /**
     * 同城微视
     * @param token
     * @return
     */
    @POST("square/square/getNearViewList")
    Observable<WeiShiBean> getCityVision(@Query("Token")String token, @Query("userid") long userId, @Query("pageSize") int pageSize
            , @Query("pageNo") int pageNo,@Query("cityId") long cityId);


    /**
     * 广场 左下角tiitle
     * @param token
     * @return
     */
    @POST("newsquare/square/searchHot")
    Observable<HotSearchBean> hotSearch(@Query("Token")String token);

    /**
     * 广场——热门城市
     * @param token
     * @return
     */
    @POST("square/square/getRegionList")
    Observable<HotCityBean> getHotCity(@Query("Token")String token);

    /**
     * 广场——热门视频
     * @param token
     * @return
     */
    @POST("newsquare/square/hotSowing")
    Observable<NewHotBean> hotLive(@Query("Token")String token,@Query("userId") long userId,
                                   @Query("pageNo")int pageNo, @Query("excludeId")String excludeId);

    /**
     * 广场——微剧标签
     * @param token
     * @return
     */
    @POST("newsquare/square/moviesTag")
    Observable<DramaTagBean> getDramaTag(@Query("Token")String token);

    /**
     * 广场——按标签获取微剧
     * @param token
     * @return
     */
    @POST("newsquare/square/movies")
    Observable<NewWeiJuBean> getDramaListByTag(@Query("Token")String token, @Query("tagId") int tagId
            , @Query("pageSize")int pageSize
            , @Query("pageNo")int pageNo
            ,@Query("userId") long userId);

    /**
     * 广场——搜索
     * @param token
     * @return
     */
    @POST("newsquare/square/archActor")
    Observable<WeiJuBean> searchVision(@Query("Token")String token,@Query("pageSize") int pageSize
            ,@Query("pageNo")int pageNo
            ,@Query("nameorid")String nameorid
            , @Query("userid")long userId,@Query("type")String type
    );
    /**
     * 广场——搜索主播
     * @param token
     * @return
     */
    @POST("newsquare/square/archActor")
    Observable<NewSearchBean> searchAchor(@Query("Token")String token,@Query("pageSize") int pageSize
            ,@Query("pageNo")int pageNo
            ,@Query("nameorid")String nameorid
            , @Query("userid")long userId,@Query("type")String type
    );

    /**
     * 广场—可能感兴趣人
     * @param token
     * @return
     */
    @POST("newsquare/square/maybeKnowPeople")
    Observable<KnowPeopleBean> maybeKnowPeople(@Query("Token")String token, @Query("userId") long userId,
                                               @Query("pageNo")int pageNo, @Query("pageSize")int pageSize);

    /**
     * 广场界面
     * @param token
     * @return
     */
    @POST("/square/square/toSquare")
    Observable<SquareRecommendBean> getSquareDetail(@Query("Token")String token,@Query("cityId") long cityId,@Query("userid") long userId);


    /**
     * 广场—更多微视 视频剪
     * @param token
     * @return
     */
    @POST("newsquare/square/viewCut")
    Observable<NewVideoBean> newViewCut(@Query("Token")String token, @Query("pageNo")String pageNo,@Query("excludeId")String excludeId,@Query("userId") int userId);


    /**
     * 广场—新更多微视 视频剪
     * @param token
     * @return
     */
    @POST("/square/square/getMicroViewList1")
    Observable<NewVsionBean> newWeishi(@Query("Token")String token,@Query("userid") long userId,@Query("pageNo") int pageNo,
                                       @Query("pageSize")int pageSize, @Query("min")long min,
                                       @Query("max")long max,@Query("idss")List<Long> idss);
    /**
     * 广场—视频章
     * @param token
     * @return
     */
    @POST("newsquare/square/viewCut")
    Observable<NewVideoBean> viewCut(@Query("Token")String token, @Query("userId")long userId,
                                             @Query("pageNo")int pageNo,@Query("excludeId")String excludeId,@Query("cityName")String cityName);
    /**
     * 广场—视频关注
     * @param token
     * @return
     */
    @POST("newsquare/square/careFor")
    Observable<NewVersionAttention> newAttention(@Query("Token")String token, @Query("userId")long userId,
                                                 @Query("pageNo")int pageNo, @Query("pageSize")int pageSize);

    /**
     * 广场—视频关注
     * @param token
     * @return
     */
    @POST("newsquare/square/careForViewCut")
    Observable<NewAttenVideoBean> careForViewCut(@Query("Token")String token, @Query("userId")long userId, @Query("pageNo")int pageNo
            , @Query("pageSize")int pageSize );
    /**
     * 获取关注列表
     * @param token
     * @return
     */
    @POST("square/square/myAttentionActors1")
    Observable<NewAttentionBean> getAttention2(@Query("Token")String token, @Query("userId") long userId,  @Query("pageSize")int pageSize
            ,@Query("pageNo")int pageNo);


    /**
     * 用户观看数
     * @param token
     * @return
     */
    @POST("newsquare/square/userViewNums")
    Observable<UserViewNumBean> userViewNums(@Query("Token")String token, @Query("userId")long userId,
                                             @Query("type")int type);


    /**
     * 广场tag
     * @param token
     * @return
     */
    @POST("square/square/getOrderHeat")
    Observable<SelectWhichMoudle> selectWhich(@Query("Token")String token);

    /**
     * 获取关注列表
     * @param token
     * @return
     */
    @POST("square/square/myAttentionActors")
    Observable<AttentionMoudle> getAttention(@Query("Token")String token,@Query("userId") long userId, @Query("pageNo")int pageNo
            ,@Query("pageSize")int pageSize);

    /**
     * 通讯录通知接口
     * @param token
     * @return
     */
    @POST("/upuic/notification/notification")
    Observable<NotificationMoudle> getNotification(@Query("Token")String token,@Query("userId") long userId, @Query("pageNo")int pageNo
            ,@Query("pageSize")int pageSize);

    /**
     * 获取主播印象标签
     * @param token
     * @return
     */
    @POST("/upuic/impress/impressInfo")
    Observable<ImpressionMoudle> anchorImpression(@Query("Token")String token);

    /**
     * 新增印象标签
     * @param token
     * @return
     */
    @POST("/upuic/impress/updateImpress")
    Observable<BaseBean> saveImpression(@Query("Token")String token,@Query("userId") long userId
    ,@Query("impressIds") String impressIds
    );

    /**
     * 上传通讯录
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("/upuic/MyAddressBook/addAddressBook")
    Observable<UploadDirectoryBean> uploadBook(@Field("Token")String token, @Field("userId") long userId,
                                               @Field("addressBook") String addressBook);

    /**
     * 刷新通讯录
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("/upuic/MyAddressBook/refreshAddressBook")
    Observable<UploadDirectoryBean> refreshBook(@Field("Token")String token, @Field("userId") long userId,
                                               @Field("addressBook") String addressBook);
    /**
     * 通讯录列表
     * @param token
     * @return
     */
    @POST("/upuic/MyAddressBook/addressBookList")
    Observable<BookListBean> getBookList(@Query("Token")String token, @Query("userId") long userId,
                                         @Query("pageNo")int pageNo, @Query("pageSize")int pageSize);

    /**
     * 屏蔽
     * @param token
     * @return
     */
    @POST("/upuic/black/addToBlack")
    Observable<BaseBean> defriend(@Query("Token")String token, @Query("blockerId") long blockerId,
                                  @Query("beBlockederId") long beBlockederId);

    /**
     * 举报
     * @param token
     * @return
     */
    @POST("/upuic/report/report")
    Observable<BaseBean> reportAnchor(@Query("Token")String token, @Query("reportContent") String reportContent,
                                      @Query("reporterId") long reporterId, @Query("beReportederId") long beReportederId);


    /**
     * 获取某一主播个人信息
     * @param token
     * @return
     */
    @POST("/upuic/UserDetail/userInformation")
    Observable<MainPageBean> getPersonalInfo(@Query("Token")String token,@Query("userId") long userId
            ,@Query("currentUserId") long currentUserId);

    /**
     * 获取某一主播直播记录
     * @param token
     * @return
     */
    @POST("/upuic/UserDetail/userLiving")
    Observable<PersonalLiveMoudle> getPersonalLive(@Query("Token")String token, @Query("userId") long userId
            , @Query("pageNo")int pageNo, @Query("pageSize")int pageSize);

    /**
     * 获取某一主播微视
     * @param token
     * @return
     */
    @POST("/upuic/UserDetail/userMicroView")
    Observable<BaseBean> getPersonalDrama(@Query("Token")String token, @Query("userId") long userId
            , @Query("pageNo")int pageNo, @Query("pageSize")int pageSize);

    /**
     * 获取某一主播微剧
     * @param token
     * @return
     */
    @POST("/upuic/UserDetail/userMicroDrama")
    Observable<ActPersonalDramaBean> personalDrama(@Query("Token")String token
     , @Query("currentUserId") long currentUserId
            , @Query("pageSize")int pageSize, @Query("pageNo")int pageNo,@Query("userId") long userId);
    /**
     * 获取某一主播视频
     * @param token
     * @return
     */
    @POST("/upuic/UserDetail/userMicroView")
    Observable<PersonalVedioBean> getPersonVedio(@Query("Token")String token, @Query("userId") long userId
            , @Query("currentUserId") long currentUserId
            , @Query("pageNo")int pageNo, @Query("pageSize")int pageSize);

    /**
     * 查询推送状态
     * @param token
     * @return
     */
    @POST("/upuic/push/queryPush")
    Observable<IpushuStateBean> queryJPushState(@Query("Token")String token,@Query("userId") long userId);
    /**
     * 查询直播推送列表
     * @param token
     * @return
     */
    @POST("/upuic/push/queryLivingPushList")
    Observable<JTagListBean> queryJPushList(@Query("Token")String token,@Query("userId") long userId);
    /**
     * 获取主播信息
     * @param token
     * @return
     */
    @POST("/upuic/Show/userInfo")
    Observable<UserInfos> getUserInfo(@Query("Token")String token, @Query("userId") long userId);

    /**
     * 微视点赞
     * @param token
     * @return
     */
    @POST("/microview/microViewClick/clickMV")
    Observable<LoveVisionBean> loveVision(@Query("Token")String token, @Query("userId")long userId,
                                          @Query("microviewId") long microviewId);
    /**
     * 取消微视点赞
     * @param token
     * @return
     */
    @POST("/microview/microViewClick/cancleClickMV")
    Observable<BaseBean> cancelLoveVision(@Query("Token")String token, @Query("userId")long userId,
                                          @Query("microviewId") long microviewId);
    /**
     * 获取微视评论瀑布流
     * @param token
     * @return
     */
    @POST("/microview/microViewComment/commentByPage")
    Observable<VisionCommentMoudle> getCommentList(@Query("Token")String token, @Query("userId")long userId
            ,@Query("microViewId")long microviewId,@Query("pageNo")int pageNo, @Query("pageSize")int pageSize);

    /**
     * 微视评论点赞
     * @param token
     * @return
     */
    @POST("/microview/microViewClick/clickMVComment")
    Observable<BaseBean> loveVisionComment(@Query("Token")String token, @Query("userId")long userId
            ,@Query("commentId")long commentId);

    /**
     * 取消微视评论点赞
     * @param token
     * @return
     */
    @POST("microview/microViewClick/cancleClickMVComment")
    Observable<BaseBean> cancleLoveComment(@Query("Token")String token, @Query("userId")long userId
            ,@Query("commentId")long commentId);

    /**
     * 发表微视评论
     * @param token
     * @return
     */
    @POST("/microview/microViewComment/microViewComment")
    Observable<BaseBean> pushVisionComment(@Query("Token")String token, @Query("userId")long userId
            ,@Query("microViewId")long microviewId,@Query("content")String content);

    /**
     * 微视回复点赞
     * @param token
     * @return
     */
    @POST("/microview/microViewClick/clickMVWriteBack")
    Observable<BaseBean> loveCommentReply(@Query("Token")String token, @Query("userId")long userId
            ,@Query("writeBackId")long writeBackId);

    /**
     * 回复微视评论
     * @param token
     * @return
     */
    @POST("/microview/microViewComment/microViewWriteBack")
    Observable<BaseBean> pushApplyComment(@Query("Token")String token, @Query("userId")long userId
            ,@Query("commentId")long commentId,@Query("content")String content);

    /**
     * 微视评论的全部回复
     * @param token
     * @return
     */
    @POST("/microview/microViewComment/writeBackByPage")
    Observable<ShowAllReplyBean> showAllReply(@Query("Token")String token, @Query("userId")long userId
            ,@Query("commentId")long commentId,@Query("pageNo")int pageNo, @Query("pageSize")int pageSize);

    /**
     * 取消微视回复点赞
     * @param token
     * @return
     */
    @POST("microview/microViewClick/cancleClickMVWriteBack")
    Observable<BaseBean> cancleReply(@Query("Token")String token, @Query("userId")long userId
            ,@Query("writeBackId")long writeBackId);

    /**
     * 获取提醒数量
     * @param token
     * @return
     */
    @POST("/upuic/adf/adf")
    Observable<FeelLikeModle> feelLike(@Query("Token")String token, @Query("userId")long userId
            ,@Query("pageNo")int pageNo,@Query("pageSize")int pageSize);
    /**
     * 搜索主播
     * @param token
     * @return
     */
    @POST("square/squareLiving/searchActor")
    Observable<SearchAchorBean> liveSearch(@Query("Token")String token, @Query("userid")long userId,
                                           @Query("nameorid")String nameorid,@Query("pageNo") int pageNo,
                                           @Query("pageSize")int pageSize);

    /**
     * 直播预告
     * @param token
     * @return
     */
    @POST("square/squareLiving/getAdvanceList")
    Observable<LiveAdavanceBean> liveAdavance(@Query("Token") String token, @Query("userid") long userId
            , @Query("pageSize") int pageSize, @Query("pageNo") int pageNo);




    /**
     * 官方直播
     * @param token
     * @return
     */
    @POST("/square/squareLiving/getOfficialLiving")
    Observable<HotLiveBean> liveColum(@Query("Token") String token,@Query("pageSize") int pageSize
                                                 , @Query("pageNo") int pageNo,@Query("userid") long userId);


    /**
     * 付费直播
     * @param token
     * @return
     */
    @POST("/square/squareLiving/getPayLiving")
    Observable<HotLiveBean> liveApply(@Query("Token") String token,@Query("pageSize") int pageSize
            , @Query("pageNo") int pageNo,@Query("userid") long userId);

    /**
     * 获取加密直播
     * @param token
     * @return
     */
    @POST("square/squareLiving/getPwdLiving")
    Observable<HotLiveBean> passwordList(@Query("Token") String token,@Query("pageSize") int pageSize
                                                    , @Query("pageNo") int pageNo,@Query("userid") long userId);


    /**
     * 微视详情
     * @param token
     * @return
     */
    @POST("/microview/microView/getMicroViewinfo")
    Observable<VisionDetailBean> getVisionDetail(@Query("Token") String token, @Query("userId")long userId
                                                 ,@Query("microviewId")int microviewId);

    /**
     * 微剧详情
     * @param token
     * @return
     */
    @POST("microdrama/microDrama/microDramaInfo")
    Observable<DramaDetailBean> DramaDtail(@Query("Token") String token, @Query("userId")long userId
                                                 ,@Query("microdramaId")long microviewId,
                                                 @Query("partNum")int partNum);

    /**
     * 领取微视红包
     * @param token
     * @return
     */
    @POST("/microview/microView/microViewRed")
    Observable<RedPackageBean> getHongBao(@Query("Token") String token,
                                          @Query("userId")long userId,
                                          @Query("microviewId") long microviewId,
                                          @Query("redpackageId") long redpackageId);

    /**
     * 设置Token 个推的
     * @param token
     * @return
     */
    @POST("/app/users/setAppToken")
    Observable<BaseBean> setAppToken(@Query("token") String token, @Query("userId") String userId);

    /**
     * 微视观看时长
     * @param token
     * @return
     */
    @POST("microview/microView/watchMV")
    Observable<BaseBean> visionWatchTime(@Query("Token") String token,
                                          @Query("userId")long userId,
                                          @Query("microviewId") long microviewId,
                                          @Query("inTime") String inTime,
                                         @Query("outTime") String outTime,
                                         @Query("watchTime") String watchTime);


    /**
     * 添加微剧评论
     * @param token
     * @return
     */
    @POST("microdrama/microDramaComment/addComment")
    Observable<BaseBean> addDramaComment(@Query("Token") String token,
                                          @Query("userId")long userId,
                                          @Query("microdramaId") long microdramaId,
                                          @Query("content") String content);
    /**
     * 微剧评论点赞
     * @param token
     * @return
     */
    @POST("microdrama/microDramaComment/clickComment")
    Observable<BaseBean> loveDramaComment(@Query("Token") String token,
                                          @Query("userId")long userId,
                                          @Query("commentId") long commentId);
    /**
     * 取消微剧评论点赞
     * @param token
     * @return
     */
    @POST("microdrama/microDramaComment/cancelClickComment")
    Observable<BaseBean> loveCancleDramaComment(@Query("Token") String token,
                                          @Query("userId")long userId,
                                          @Query("commentId") long commentId);

    /**
     * 微剧评论列表
     * @param token
     * @return
     */
    @POST("microdrama/microDramaComment/commentByPage")
    Observable<CommentListBean> dramaCommentList(@Query("Token") String token,
                                                       @Query("userId")long userId,
                                                       @Query("microdramaId") long microdramaId,
                                                       @Query("pageNo") int pageNo,
                                                       @Query("pageSize") int pageSize);

    /**
     * 微剧评论回复列表
     * @param token
     * @return
     */
    @POST("microdrama/microDramaWriterBack/pageWriterBack")
    Observable<DramaReplyBean> commentReplayList(@Query("Token") String token,
                                                     @Query("userId")long userId,
                                                     @Query("commentId") long commentId,
                                                     @Query("pageNo") int pageNo,
                                                     @Query("pageSize") int pageSize);


    /**
     * 点赞回复
     * @param token
     * @return
     */
    @POST("microdrama/microDramaWriterBack/clickWriteBack")
    Observable<BaseBean> dramaReplyLove(@Query("Token") String token,
                                                     @Query("userId")long userId,
                                                     @Query("writeBackId") long writeBackId
                                        );
    /**
     * 取消点赞回复
     * @param token
     * @return
     */
    @POST("microdrama/microDramaWriterBack/cancelClickWriteBack")
    Observable<BaseBean> dramaReplyCancleLove(@Query("Token") String token,
                                         @Query("userId")long userId,
                                         @Query("writeBackId") long writeBackId
    );

    /**
     * 回复微剧评论
     * @param token
     * @return
     */
    @POST("microdrama/microDramaWriterBack/addWriterBack")
    Observable<BaseBean> dramaCommentReply(@Query("Token") String token,
                                              @Query("userId")long userId,
                                              @Query("commentId") long commentId,
                                           @Query("content") String content);

    /**
     * 中奖信息
     * @param token
     * @return
     */
    @POST("square/lucky/winning")
    Observable<WiningDataBean> zhongJiang(@Query("Token") String token,
                                          @Query("userId")long userId);

    /**
     * 幸运转盘抽奖
     * @param token
     * @return
     */
    @POST("newsquare/lucky/award")
    Observable<LuckyPanBean> getLuckyPan(@Query("Token") String token,
                                         @Query("userId")long userId);

    /**
     * 幸运转盘奖品信息
     * @param token
     * @return
     */
    @POST("newsquare/lucky/awardInfo")
    Observable<PrizeInfoBean> getLuckyPanInfo(@Query("Token") String token,
                                              @Query("userId")long userId,
                                              @Query("type") String type);

    /**
     * 微剧分享后
     * @param token
     * @return
     */
    @POST("microdrama/microDrama/microDramaForward")
    Observable<BaseBean> afterShareDrama(@Query("Token") String token,
                                              @Query("userId")long userId,
                                              @Query("partId") int commentId,
                                              @Query("microdramaId")int microdramaId);


    /**
     * 微剧观看记录
     * @param token
     * @return
     */
    @POST("microdrama/microDrama/microDramaRecord")
    Observable<BaseBean> addDramaTimes(@Query("Token") String token,
                                              @Query("userId")long userId,
                                              @Query("microdramaId") int microdramaId,
                                              @Query("microdramapojoId")int microdramapojoId,
                                              @Query("inTime")long inTime,
                                              @Query("outTime")long outTime,
                                              @Query("time")long time);

    /**
     * 微剧观看记录
     * @param token
     * @return
     */
    @POST("microdrama/microDrama/microDramaRecord")
    Observable<BaseBean> DramaSeeRecord(@Query("Token") String token,
                                              @Query("userId")long userId,
                                              @Query("microdramaId") int microdramaId,
                                              @Query("microdramapojoId")long microdramapojoId,
                                              @Query("inTime")double inTime,
                                              @Query("outTime")double outTime,
                                              @Query("time")long time);
    /**
     * 举报微剧
     * @param token
     * @return
     */
    @POST("microdrama/microDrama/microDramaReport")
    Observable<BaseBean> DramaReport(@Query("Token") String token,
                                       @Query("userId")long userId,
                                       @Query("microdramaId") long microdramaId,
                                       @Query("content")String content);

    /**
     * 删除微剧回复
     * @param token
     * @return
     */
    @POST("microdrama/microDramaWriterBack/writeBackDelete")
    Observable<BaseBean> writeBackDeleteVideo(@Query("commentId") String commentId,
                                                 @Query("Token") String token,
                                                 @Query("userId")long userId );

    /**
     * 删除微视回复
     * @param token
     * @return
     */
    @POST("microview/microViewComment/writeBackDelete")
    Observable<BaseBean> writeBackDelete(@Query("commentId") String commentId,
                                              @Query("Token") String token,
                                              @Query("userId")long userId );

    /**
     * 删除微剧评论
     * @param token
     * @return
     */
    @POST("microdrama/microDramaComment/commentDelete")
    Observable<BaseBean> commentDeleteVideo(@Query("commentId") String commentId,
                                               @Query("Token") String token,
                                               @Query("userId")long userId );

    /**
     * 删除微视评论
     * @param token
     * @return
     */
    @POST("microview/microViewComment/commentDelete")
    Observable<BaseBean> commentDelete(@Query("commentId") String commentId,
                                                  @Query("Token") String token,
                                                  @Query("userId")long userId );

    /**
     * 微视广告
     * @param token
     * @return
     */
    @POST("square/square/getMicroViewAD")
    Observable<WeishiAdBean> weishiAd(@Query("Token") String token);

    /**
     * 点赞评论数量
     * @param token
     * @return
     */
    @POST("newsquare/square/dope1")
    Observable<CommentLoveNumber> commentNumber(@Query("Token") String token, @Query("userId")long userId );

    /**
     * 点赞列表
     * @param token
     * @return
     */
    @POST("newsquare/square/dope2")
    Observable<NewLoveListBean> loveList(@Query("Token") String token, @Query("userId")long userId,
                                         @Query("pageNo") int pageNo, @Query("pageSize")int pageSize);

    /**
     * 评论列表
     * @param token
     * @return
     */
    @POST("newsquare/square/dope3")
    Observable<NewCommentList> commentList(@Query("Token") String token, @Query("userId")long userId,
                                           @Query("pageNo") int pageNo, @Query("pageSize")int pageSize);

    /**
     * 验证是否绑定
     * @param token
     * @return
     */
    @POST("store/storeBind/checkStore")
    Observable<CheckBindShopBena> checkShop(@Query("Token") String token, @Query("userId")long userId);

    /**
     * Fetches one page of the full micro-view list and parses it into the same WeiShiBean that
     * getWeishi returns. The path has no leading slash, so it resolves under the base URL's path.
     * The URL's parameter order follows the Java parameter order. For example, allVision("t", 7,
     * 1, 20) requests square/square/getAllMicroViewList?Token=t&userid=7&pageNo=1&pageSize=20. The
     * user parameter goes out as lowercase "userid". Because pageNo and pageSize are both int,
     * passing them in the wrong order still compiles and silently asks for a different page.
     */
    @POST("square/square/getAllMicroViewList")
        Observable<WeiShiBean> allVision(@Query("Token") String token, @Query("userid")long userId
    , @Query("pageNo")int pageNo, @Query("pageSize") int pageSize );

    /**
     * Same paging shape as allVision, but for micro-dramas, and it parses into WeiJuBean like
     * getWeiJu. The Java order differs between the two: here it is pageNo then pageSize, while
     * getWeiJu and getCityDrama take pageSize first. A caller switching between them must reorder
     * its int arguments, because the compiler cannot catch a swap. For example, allDrama("t", 7,
     * 2, 10) asks for page 2 with 10 items, while getWeiJu("t", 7, 2, 10) asks for page 10 with 2
     * items.
     */
    @POST("square/square/getAllMicroDramaList")
    Observable<WeiJuBean> allDrama(@Query("Token") String token, @Query("userid")long userId
            , @Query("pageNo")int pageNo, @Query("pageSize") int pageSize );

    /**
     * Fetches one page of the full live list. Unlike its two siblings, it sends the user as
     * camel-case "userId" rather than "userid", so copying a parameter name from them would change
     * what the server receives. The reply is parsed into FeelLikeModle, the same bean feelLike
     * uses, not the HotLiveBean returned by the other live-list calls. Anyone reading the result
     * must therefore use FeelLikeModle's accessors. The path has no leading slash, so it resolves
     * under the base URL's path.
     */
    @POST("square/square/getAllLivingList")
    Observable<FeelLikeModle> allLive(@Query("Token") String token, @Query("userId")long userId
            , @Query("pageNo")int pageNo, @Query("pageSize") int pageSize );

    /**
     * 举报微视
     * @param token
     * @return
     */
    @POST("/microview/microView/microViewReport")
    Observable<BaseBean> visionReport(@Query("Token") String token, @Query("userId")long userId,
                                              @Query("microviewId") long microviewId,
                                              @Query("content")String content );

    /**
     * 下载视频接口
     * @param token
     * @return
     */
    @POST("microview/microView/mvDownload")
    Observable<VideoDownLoadBean> downLoadVideo(@Query("Token") String token, @Query("livingRoomId")String roomId,
                                                @Query("microviewId") long microviewId);

    /**
     * 红包状态
     * @param token
     * @return
     */
    @POST("microview/microView/microViewRedStatus")
    Observable<PackageStateBean> redpackageState(@Query("Token") String token, @Query("userId")long userId,
                                              @Query("redpackageId") int redpackageId );

    /**
     * 取消收藏微剧
     * @param token
     * @return
     */
    @POST("fav/AttentionMicroDrama/delAttention")
    Observable<BaseBean> cancleSaveDrama(@Query("Token") String token, @Query("userId")long userId
                                              ,@Query("microdramaId") long microdramaId );
    /**
     * 微剧收藏
     * @param token
     * @return
     */
    @POST("fav/AttentionMicroDrama/addAttention")
    Observable<BaseBean> saveDrama(@Query("Token") String token, @Query("userId")long userId
            ,@Query("microdramaId") long microdramaId );

    /**
     * 取消收藏微视
     * @param token
     * @return
     */
    @POST("fav/AttentionMv/delAttention")
    Observable<BaseBean> cancleSaveVision(@Query("Token") String token, @Query("userId")long userId
                                          ,@Query("microviewId") long microviewId );
    /**
     * 微视收藏
     * @param token
     * @return
     */
    @POST("fav/AttentionMv/addAttention")
    Observable<BaseBean> saveVision(@Query("Token") String token, @Query("userId")long userId
                                          ,@Query("microviewId") long microviewId );

    /**
     * 微视分享后
     * @param token
     * @return
     */
    @POST("microview/microView/microViewForward")
    Observable<BaseBean> afterShareVision(@Query("Token") String token, @Query("userId")long userId
            ,@Query("microviewId") int microviewId );

    /**
     * 音乐详情
     * @param token
     * @return
     */
    @POST("microview/microViewMusic/watchMusic")
    Observable<MusicHeadBean> musicHead(@Query("Token") String token, @Query("musicId") int musicId
            ,@Query("musicType") int musicType );

    /**
     * 使用该音乐的微视列表
     * @param token
     * @return
     */
    @POST("microview/microViewMusic/findMicroviewUsedMusic")
    Observable<MusicListBean> musicList(@Query("Token") String token, @Query("musicId") int musicId
            ,@Query("musicType") int musicType, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize );

}
