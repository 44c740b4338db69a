/*
 * Describes the live-module HTTP calls as a Retrofit interface, so it holds no state and builds no
 * requests itself. Each method posts to a path from Api and sends all its arguments as URL query
 * parameters rather than as a body. It returns an RxJava 1 Observable of a response bean from the
 * live model package or the mvp.moudle package. Every method sends a Token query value. Most user,
 * actor and living ids are long, but the chat-room moderation calls and addFollow take their ids
 * as String. Paging calls take pageNo and pageSize, but not always in that order.
 */
package com.li.newhuangjinbo.live.api;

import com.li.newhuangjinbo.live.mvp.model.AddClickBean;
import com.li.newhuangjinbo.live.mvp.model.AddDanmuBean;
import com.li.newhuangjinbo.live.mvp.model.AddExperienceBean;
import com.li.newhuangjinbo.live.mvp.model.AddFollowBean;
import com.li.newhuangjinbo.live.mvp.model.AddManagerBean;
import com.li.newhuangjinbo.live.mvp.model.ApplyRTCBean;
import com.li.newhuangjinbo.live.mvp.model.AttentionListBean;
import com.li.newhuangjinbo.live.mvp.model.AudienceInfoBean;
import com.li.newhuangjinbo.live.mvp.model.BlockUserBean;
import com.li.newhuangjinbo.live.mvp.model.ColumnListBean;
import com.li.newhuangjinbo.live.mvp.model.DelImageBean;
import com.li.newhuangjinbo.live.mvp.model.EndLiveBean;
import com.li.newhuangjinbo.live.mvp.model.FellowListBean;
import com.li.newhuangjinbo.live.mvp.model.FinishLivingBean;
import com.li.newhuangjinbo.live.mvp.model.GagUserBean;
import com.li.newhuangjinbo.live.mvp.model.GetManagerListBean;
import com.li.newhuangjinbo.live.mvp.model.GiftListBean;
import com.li.newhuangjinbo.live.mvp.model.GoldListBean;
import com.li.newhuangjinbo.live.mvp.model.GrabRedBean;
import com.li.newhuangjinbo.live.mvp.model.LivingBean;
import com.li.newhuangjinbo.live.mvp.model.LivingListBean;
import com.li.newhuangjinbo.live.mvp.model.LivingPaidBean;
import com.li.newhuangjinbo.live.mvp.model.LivingPayBean;
import com.li.newhuangjinbo.live.mvp.model.LivingRoomUserInfoBean;
import com.li.newhuangjinbo.live.mvp.model.LivingTagBean;
import com.li.newhuangjinbo.live.mvp.model.MoreRecommendBean;
import com.li.newhuangjinbo.live.mvp.model.NowLivingBean;
import com.li.newhuangjinbo.live.mvp.model.PublishLivingBean;
import com.li.newhuangjinbo.live.mvp.model.QiniuTokenBean;
import com.li.newhuangjinbo.live.mvp.model.QueryActorBean;
import com.li.newhuangjinbo.live.mvp.model.RedDesBean;
import com.li.newhuangjinbo.live.mvp.model.RedListBean;
import com.li.newhuangjinbo.live.mvp.model.RemoveManBean;
import com.li.newhuangjinbo.live.mvp.model.ReportUserBean;
import com.li.newhuangjinbo.live.mvp.model.RoomGagerBean;
import com.li.newhuangjinbo.live.mvp.model.SendGiftBean;
import com.li.newhuangjinbo.live.mvp.model.SendGoldBean;
import com.li.newhuangjinbo.live.mvp.model.SendRedBean;
import com.li.newhuangjinbo.live.mvp.model.ShareUrlBean;
import com.li.newhuangjinbo.live.mvp.model.StreamUrlBean;
import com.li.newhuangjinbo.live.mvp.model.UserLivingBean;
import com.li.newhuangjinbo.mvp.moudle.IsSeeLiveBean;
import com.li.newhuangjinbo.mvp.moudle.LiveCutBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Some calls belong together. livingNow takes the streamId and streamName of a push stream, while
 * finishLiving identifies the broadcast by streamName alone and not by livingId. confirmLive,
 * checkIsPaid and checkIsPWD all return LivingPaidBean, so callers tell them apart only by the
 * call they made. removeGagUser and gagUser share GagUserBean in the same way.
 */
public interface ApiService {
    /**
     * 获取上传token
     */
    @POST(Api.GET_TOKEN)
    Observable<QiniuTokenBean> getToken(@Query("fileName") String fileName, @Query("Token") String token, @Query("fileGenre") String fileGenre, @Query("filePath") String filePath);

    /**
     * 获取同城直播列表
     */
    @POST(Api.GET_FELLOW_LIVING_LIST)
    Observable<FellowListBean> getFellowLivingList(@Query("Token") String token, @Query("userid") long userid, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("stlon") String stlon, @Query("stlat") String stlat);

    /**
     * 获取热门直播列表
     */
    @POST(Api.GET_HOT_LIVING_LIST)
    Observable<LivingListBean> getLivingList(@Query("Token") String token, @Query("userid") long userid, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 删除七牛图片
     */
    @POST(Api.DELTE_IMAGE_ID)
    Observable<DelImageBean> deleteImage(@Query("Token") String token, @Query("imageId") String imageId, @Query("fileGenre") String fileGenre);


    /**
     * 用户的直播记录
     */
    @POST(Api.USER_LIVING)
    Observable<UserLivingBean> getUserLiving(@Query("Token") String token, @Query("userId") long userid, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

/**
 * 用户回看的列表
 */
    @POST(Api.PUBLISH_LIVING)
    Observable<PublishLivingBean> getUserPublishLiving(@Query("Token") String token, @Query("userId") long userid, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取直播分享链接
     */
    @POST(Api.GET_SHAREURL)
    Observable<ShareUrlBean> getShareUrl(@Query("Token") String token, @Query("livingId") long livingId);
    /**
     * 用户开启直播
     */
    @POST(Api.NOW_LIVING)
    Observable<NowLivingBean> livingNow(@Query("Token") String token, @Query("tagIds") String tagIds,
                                        @Query("title") String title,@Query("coverImageId") long coverImageId,
                                        @Query("stlon") String stlon,@Query("stlat") String stlat, @Query("pay") int pay,
                                        @Query("cityName") String cityName,@Query("streamId") long streamId,
                                        @Query("livingType") int livingType,@Query("streamName") String streamName,
                                        @Query("userId") long userId,@Query("share") int share,@Query("pwd") String pwd);

    /**
     * 获取栏目直播列表
     */
    @POST(Api.GET_COLUMN_LIVING_LIST)
    Observable<ColumnListBean> getColumnLivingList(@Query("Token") String token,@Query("userid") long userid,@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 添加直播密码
     */
    @POST(Api.LIVING_PWD)
    Observable<LivingPaidBean> confirmLive(@Query("Token") String token, @Query("userId") long userId, @Query("pwd") String pwd,@Query("livingId") long livingId);

    /**
     * 判断当前主播是否还在直播
     */
    @POST(Api.QUERY_ACTOR)
    Observable<QueryActorBean> queryActor(@Query("Token") String token, @Query("userId") long userId, @Query("livingId") long livingId);

    /**
     * Sends only the Token, with no user or living id, so every caller gets the same request.
     * getGiftList is the only other call here that sends nothing but the Token.
     */
    @POST(Api.GET_LIVING_TAG)
    Observable<LivingTagBean> getLivingTag(@Query("Token") String token);
    /**
     * 获取推流地址
     */
    @POST(Api.GET_STREAMURL)
    Observable<StreamUrlBean> getStreamUrl(@Query("Token") String token, @Query("userId") long userId);
    /**
     * 获取直播间信息
     */
    @POST(Api.GET_LIVING)
    Observable<LivingBean> getLivingInfo(@Query("Token") String token, @Query("livingId") long livingId,@Query("audienceId") long audienceId);
    /**
     * Takes pageSize before pageNo, as getCareList and getGoldList also do, whereas most other
     * paging calls take pageNo first. Both are ints, so passing them in the wrong order still
     * compiles and only swaps the query values. cityName narrows the hot list. LiveCutBean is also
     * the response of getCareList and getGoodsLivingList.
     */
    @POST(Api.HOTLIVELIST)
    Observable<LiveCutBean> getNewHotLiveList(@Query("Token") String token, @Query("userId") long userId,@Query("pageSize") int pageSize, @Query("pageNo") int pageNo, @Query("cityName") String cityName);

    // 关注直播表
    @POST(Api.NewCarList)
    Observable<LiveCutBean> getCareList(@Query("Token") String token, @Query("userId") long userId,@Query("pageSize") int pageSize, @Query("pageNo") int pageNo);
    /**
     * 获取观众信息，这里返回一些粉丝信息
     */
    @POST(Api.GET_AUDIENCE)
    Observable<AudienceInfoBean> getAudienceInfo(@Query("Token") String token, @Query("userId") long userId, @Query("audienceId") long audienceId, @Query("actorId") long actorId, @Query("livingId") long livingId);
    /**
     * 获取筹资金额
     */
    @POST(Api.GET_SENDGOLDCOUNT)
    Observable<SendGoldBean> getSendGoldCount(@Query("Token") String token,@Query("userId") long userId,@Query("livingId") long livingId);
    /**
     * 结束直播
     */
    @POST(Api.FINISH_LIVING)
    Observable<FinishLivingBean> finishLiving(@Query("Token") String token, @Query("streamName") String streamName);

    /**
     * 退出直播间接口
     */
    @POST(Api.WATCHER_LIVINGEXIT)
    Observable<EndLiveBean> endLive(@Query("Token") String token, @Query("livingId") long livingId, @Query("audienceId") long audienceId);


    /**
     * 请求抢红包
     */
    @POST(Api.GRAB_RED)
    Observable<GrabRedBean> grabRed(@Query("Token") String token, @Query("userId") long userId, @Query("hongbaoId") long hongbaoId);

    /**
     * 广播红包信息
     */
    @POST(Api.SEND_RED)
    Observable<SendRedBean> senRed(@Query("Token") String token, @Query("actorId") long actorId, @Query("totalPrice") int totalPrice, @Query("count") int count, @Query("content") String content);

    /**
     * 获取礼物列表
     */
    @POST(Api.GET_GIFT_LIST)
    Observable<GiftListBean> getGiftList(@Query("Token") String token);

    /**
     * 赠与礼物
     */
    @POST(Api.SEND_GIFT)
    Observable<SendGiftBean> sendGift(@Query("Token") String token, @Query("actorId") long actorId, @Query("userId") long userId, @Query("count") long count, @Query("giftId") String giftId);

    /**
     * 获取贡献排行榜
     */
    @POST(Api.SEND_GIFT_RANKING)
    Observable<GoldListBean> getGoldList(@Query("Token") String token, @Query("actorId") long actorId, @Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    /**
     * 获取关注列表
     */
    @POST(Api.GET_ATTENTION)
    Observable<AttentionListBean> getAttentionList(@Query("Token") String token, @Query("userId") long userId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
    /**
     * 获取更多推荐关注列表
     */
    @POST(Api.GET_ATTENTION_MORE)
    Observable<MoreRecommendBean> getAttentionMoewList(@Query("Token") String token, @Query("userId") long userId,
                                                       @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    //***********************************************主播*****************************************

    /**
     * 获取管理员列表
     */
    @POST(Api.GET_MANAGERLIST)
    Observable<GetManagerListBean> getManagerList(@Query("Token") String token, @Query("userId") long userId);

    //取消用户管理员权限
    @POST(Api.REMOVE_MANAGER)
    Observable<RemoveManBean> removeManager(@Query("Token") String token, @Query("userId") long userId, @Query("audienceId") long audienceId);

    /**
     * 获取房间在线成员列表
     */
    @POST(Api.GET_CHATROOM_USERLIST)
    Observable<LivingRoomUserInfoBean> getLivingRoomUserList(@Query("Token") String token, @Query("livingId") long livingId);

    /**
     * 取消用户禁言
     */
    @POST(Api.REMOVE_GAG_USER)
    Observable<GagUserBean> removeGagUser(@Query("Token") String token, @Query("userId") String userId, @Query("chatroomId") String chatroomId);
    /**
     * 添加弹幕剩余次数
     */
    @POST(Api.BULLET_SCREEN)
    Observable<AddDanmuBean> addDanmu(@Query("Token") String token, @Query("userId") long userId);
    /**
     * 设置用户为房间管理员
     */
    @POST(Api.ADD_MANAGER)
    Observable<AddManagerBean> addManager(@Query("Token") String token, @Query("userId") long userId, @Query("audienceId") long audienceId);
    /**
     * 直播画面点赞接口
     */
    @POST(Api.ADD_CLICKNUM)
    Observable<AddClickBean> addClickNum(@Query("Token") String token, @Query("livingId") long livingId, @Query("userId") long userId, @Query("clickNum") long clickNum);
    /**
     * 直播分享
     */
    @POST(Api.ADD_EXPERIENCE_VALUE)
    Observable<AddExperienceBean> addExperienceValue(@Query("Token") String token, @Query("userId") long userId);
    /**
     * 添加关注
     */
    @POST(Api.ADD_FOLLOW)
    Observable<AddFollowBean> addFollow(@Query("Token") String token,@Query("actorId") String actorId,@Query("userId") String userId);
    /**
     * 踢人
     */
    @POST(Api.BLOCK_USER)
    Observable<BlockUserBean> blockUser(@Query("Token") String token,@Query("userId") String userId,@Query("chatroomId") String chatroomId);
    /**
     * 获取房间禁言用户
     */
    @POST(Api.QUERY_GAG_USER)
    Observable<RoomGagerBean> queryGagUser(@Query("Token") String token,@Query("chatroomId") String chatroomId);
    /**
     * 禁言
     */
    @POST(Api.GAG_USER)
    Observable<GagUserBean> gagUser(@Query("Token") String token,@Query("userId") String userId,@Query("chatroomId") String chatroomId);
    /**
     * 获取红包详情
     */
    @POST(Api.QUERY_RED)
    Observable<RedDesBean> queryRed(@Query("Token") String token,@Query("redPackageId") long redPackageId,@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
    /**
     * 请求连麦
     */
    @POST(Api.JOIN_RTC_ROOM)
    Observable<ApplyRTCBean> applyRTC(@Query("Token") String token,@Query("userId") long userId, @Query("livingId") long livingId);


    /**
     * 获取红包领取列表
     */
    @POST(Api.QUERY_RED_LIST)
    Observable<RedListBean> queryRedList(@Query("Token") String token,@Query("userId") long userId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
    /**
     * 付费接口
     */
    @POST(Api.LIVING_PAY)
    Observable<LivingPayBean> payLive(@Query("Token") String token,@Query("userId") long userId, @Query("price") long price,@Query("livingId") long livingId);
    /**
     * 查看是否已经付费
     */
    @POST(Api.LIVING_PAID)
    Observable<LivingPaidBean> checkIsPaid(@Query("Token") String token,@Query("userId") long userId, @Query("livingId") long livingId);
    /**
     * 进入直播间之前看房间是否有加密
     */
    @POST(Api.LIVING_ISEDITED)
    Observable<LivingPaidBean> checkIsPWD(@Query("Token") String token,@Query("userId") long userId, @Query("livingId") long livingId);

    /**
     * 举报用户
     */
    @POST(Api.REPORT_USER)
    Observable<ReportUserBean> reportUser(@Query("Token") String Token, @Query("reportContent") String reportContent,@Query("reporterId") long reporterId,@Query("beReportederId") long beReportederId);

    /**
     * 举报直播
     */
    @POST(Api.REPORT_LIVE)
    Observable<ReportUserBean> reportLiving(@Query("Token") String Token, @Query("reportContent") String reportContent,@Query("reporterId") long reporterId,@Query("livingId") long livingId);


    /**
     * 获取商品关联直播列表
     */
    @POST(Api.getGoodsLivingList)
    Observable<LiveCutBean> getGoodsLivingList(@Query("Token") String Token, @Query("userId") long userId,@Query("pageNo") int pageNo, @Query("pageSize") int pageSize,@Query("goodsIds") String goodsIds);

    /**
     * 是否已经看了这个直播
     */
    @POST(Api.ISSEELIVE)
    Observable<IsSeeLiveBean> isSeeLive(@Query("Token") String Token,@Query("userId") long userId,@Query("livingId") long livingId);

}
