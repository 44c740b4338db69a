/*
 * Declares the app's HTTP calls for the account, profile, contract, store, address, wallet,
 * payment, push and upload features as a Retrofit interface, one method per request. Every method
 * is a POST whose inputs all travel as URL query parameters, so no request body is sent, and whose
 * reply is parsed into the bean named in its Observable type. Most calls carry the session value
 * under the key "Token", and many add a numeric userId. The splash, login-background and
 * mobile-reset calls send no Token. Nothing here holds state: each returned Observable issues its
 * own request when subscribed, and any ordering between calls is left to the callers.
 */
package com.li.newhuangjinbo.mime.service.api;

import com.li.newhuangjinbo.entity.GulidBean;
import com.li.newhuangjinbo.entity.UserPublishBean;
import com.li.newhuangjinbo.live.mvp.model.AddFollowBean;
import com.li.newhuangjinbo.live.mvp.model.DelImageBean;
import com.li.newhuangjinbo.live.mvp.model.LivingTagBean;
import com.li.newhuangjinbo.live.mvp.model.QiniuTokenBean;
import com.li.newhuangjinbo.login.mvp.model.ReVerificationCodeBean;
import com.li.newhuangjinbo.login.mvp.model.VerifyCodeBean;
import com.li.newhuangjinbo.mime.service.entity.ALiCallBackUrlBean;
import com.li.newhuangjinbo.mime.service.entity.ActorAuthBean;
import com.li.newhuangjinbo.mime.service.entity.AliCheckOrderBean;
import com.li.newhuangjinbo.mime.service.entity.ApplyMerchantBean;
import com.li.newhuangjinbo.mime.service.entity.AuthVerifyCodeBean;
import com.li.newhuangjinbo.mime.service.entity.BindPhoneBean;
import com.li.newhuangjinbo.mime.service.entity.BindShopBean;
import com.li.newhuangjinbo.mime.service.entity.BindVerifyCodeBean;
import com.li.newhuangjinbo.mime.service.entity.BlackListBean;
import com.li.newhuangjinbo.mime.service.entity.BusinessInviteNoSignedBean;
import com.li.newhuangjinbo.mime.service.entity.CollectStoreBean;
import com.li.newhuangjinbo.mime.service.entity.CollectWeishiBean;
import com.li.newhuangjinbo.mime.service.entity.ContractShopListOkBean;
import com.li.newhuangjinbo.mime.service.entity.DefaultAddressBean;
import com.li.newhuangjinbo.mime.service.entity.DeleteAddressBean;
import com.li.newhuangjinbo.mime.service.entity.DeletePublishBean;
import com.li.newhuangjinbo.mime.service.entity.EditReceiveAddressBean;
import com.li.newhuangjinbo.mime.service.entity.GoldBean;
import com.li.newhuangjinbo.mime.service.entity.GoldDouBean;
import com.li.newhuangjinbo.mime.service.entity.JPushBean;
import com.li.newhuangjinbo.mime.service.entity.LevelInfo;
import com.li.newhuangjinbo.mime.service.entity.LiveAdvanceBean;
import com.li.newhuangjinbo.mime.service.entity.LoginGifBean;
import com.li.newhuangjinbo.mime.service.entity.MicVedioBean;
import com.li.newhuangjinbo.mime.service.entity.ModifyAddressBean;
import com.li.newhuangjinbo.mime.service.entity.ModifyBackImageBean;
import com.li.newhuangjinbo.mime.service.entity.ModifyCompanyBean;
import com.li.newhuangjinbo.mime.service.entity.ModifyConsBean;
import com.li.newhuangjinbo.mime.service.entity.ModifyJobBean;
import com.li.newhuangjinbo.mime.service.entity.ModifyLabelBean;
import com.li.newhuangjinbo.mime.service.entity.ModifyNameBean;
import com.li.newhuangjinbo.mime.service.entity.ModifyRoomIdBean;
import com.li.newhuangjinbo.mime.service.entity.ModifySexBean;
import com.li.newhuangjinbo.mime.service.entity.ModifySignatureBean;
import com.li.newhuangjinbo.mime.service.entity.MoneyFlowListBean;
import com.li.newhuangjinbo.mime.service.entity.MyAttenyionBean;
import com.li.newhuangjinbo.mime.service.entity.MyFansBean;
import com.li.newhuangjinbo.mime.service.entity.MyMicViewBean;
import com.li.newhuangjinbo.mime.service.entity.MyOrderBean;
import com.li.newhuangjinbo.mime.service.entity.MyOrderNum;
import com.li.newhuangjinbo.mime.service.entity.MyOrderWlBean;
import com.li.newhuangjinbo.mime.service.entity.MyPublishBean;
import com.li.newhuangjinbo.mime.service.entity.MyReceiveAddressBean;
import com.li.newhuangjinbo.mime.service.entity.RemoveBlckBean;
import com.li.newhuangjinbo.mime.service.entity.ShareDownLoadBean;
import com.li.newhuangjinbo.mime.service.entity.ShopAliPayBean;
import com.li.newhuangjinbo.mime.service.entity.ShopTypeBean;
import com.li.newhuangjinbo.mime.service.entity.SignedLiveNoBean;
import com.li.newhuangjinbo.mime.service.entity.SignedLiveYesBean;
import com.li.newhuangjinbo.mime.service.entity.SplashBean;
import com.li.newhuangjinbo.mime.service.entity.UpdateMicvideoBean;
import com.li.newhuangjinbo.mime.service.entity.UserInfos;
import com.li.newhuangjinbo.mime.service.entity.UserMoneyBean;
import com.li.newhuangjinbo.mime.service.entity.WXCheckOrderBean;
import com.li.newhuangjinbo.mime.service.entity.WXSubBean;
import com.li.newhuangjinbo.mime.service.entity.WeChatPayBean;
import com.li.newhuangjinbo.mime.service.entity.citypicker.CommerceLiveBean;
import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import com.li.newhuangjinbo.mvp.moudle.CheckAuthBean;
import com.li.newhuangjinbo.mvp.moudle.JTagListBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {


    /**
     * Takes no parameters and no Token, so it needs no session value; the reply is read as
     * SplashBean.
     */
    @POST("/ad/flashScreen/getFlashScreen")
    Observable<SplashBean> getSplashad();

    /**
     * Both values are passed straight through as query values. A null updateTime is left out of
     * the URL entirely, while the primitive long backgroundId is always sent, as its decimal text.
     */
    @POST("/ad/loginBackground/getFlashScreen")
    Observable<LoginGifBean> getLoginGif(@Query("backgroundId") long backgroundId,
                                         @Query("updateTime") String updateTime);

    /**
     * Requests an upload token for the file described by fileName, fileGenre and filePath, read
     * back as QiniuTokenBean. Any of the four String values may be null, in which case Retrofit
     * drops that key from the query instead of sending it with an empty value.
     */
    @POST("/oss/OSS/getUploadToken")
    Observable<QiniuTokenBean> getToken(@Query("fileName") String fileName,
                                        @Query("Token") String Token,
                                        @Query("fileGenre") String fileGenre,
                                        @Query("filePath") String filePath);



    /**
     * Looks up one entry keyed by bussinessUserId. The key is sent with exactly this spelling, so
     * renaming the Java parameter is harmless but editing the annotation changes what the server
     * receives.
     */
    @POST("/upuac/business/bussinessActorInfo")
    Observable<CommerceLiveBean> bussinessActorInfo(@Query("Token") String Token,
                                                    @Query("bussinessUserId") long bussinessUserId
    );

    /**
     * proportion and commission go out as the caller's own strings, unlike actorModify and
     * contractParty, which send doubles under the key commision; any number formatting the server
     * needs for these two has to happen before this call. inviteType and months are plain ints,
     * for example months = 12 becomes months=12 in the query.
     */
    @POST("/upuac/business/invite")
    Observable<BaseBean> invite(@Query("Token") String Token,
                             @Query("userId") long userId,
                             @Query("inviteType") int inviteType,
                             @Query("beId") long beId,
                             @Query("proportion") String proportion,
                             @Query("commission") String commission,
                             @Query("months") int months
    );

    /**
     * Same path and same query keys as contractActorList below. The two methods differ only in the
     * bean the reply is parsed into, SignedLiveYesBean here and SignedLiveNoBean there, so
     * choosing a method chooses only how the reply is read; the contractStatus value sent is what
     * the server sees.
     */
    @POST("/upuac/business/contractActorList")
    Observable<SignedLiveYesBean>
    contractActorList2(@Query("Token") String Token,
                      @Query("userId")long userId,
                      @Query("contractStatus") int contractStatus,
                      @Query("pageSize")  int pageSize,
                      @Query("pageNo") int pageNo);

    /**
     * Counterpart of contractActorList2: identical request, reply read as SignedLiveNoBean.
     */
    @POST("/upuac/business/contractActorList")
    Observable<SignedLiveNoBean>
    contractActorList(@Query("Token") String Token,
                       @Query("userId")long userId,
                       @Query("contractStatus") int contractStatus,
                       @Query("pageSize")  int pageSize,
                       @Query("pageNo") int pageNo);

    /**
     * Mirrors the contractActorList pair: contractShopList2 and contractShopList post to one path
     * with identical keys and differ only in reading the reply as ContractShopListOkBean or
     * BusinessInviteNoSignedBean.
     */
    @POST( "/upuac/business/contractShopList")
    Observable<ContractShopListOkBean> contractShopList2(@Query("Token") String Token,
                                                    @Query("userId")long userId,
                                                    @Query("contractStatus") int contractStatus,
                                                    @Query("pageSize")  int pageSize,
                                                    @Query("pageNo") int pageNo);

    @POST( "/upuac/business/contractShopList")
    Observable<BusinessInviteNoSignedBean> contractShopList(@Query("Token") String Token,
                                                             @Query("userId")long userId,
                                                             @Query("contractStatus") int contractStatus,
                                                             @Query("pageSize")  int pageSize,
                                                             @Query("pageNo") int pageNo);

    /**
     * proportion and commision are doubles, turned into text with Double.toString, so 0.3 is sent
     * as 0.3, 5 as 5.0, and a value below 0.001 such as 0.0005 as 5.0E-4. isSeen is an int passed
     * through unchanged. The entry is chosen by bussinessActorId, not by userId.
     */
    @POST("/upuac/business/actorModify")
    Observable<BaseBean>
    actorModify(@Query("Token") String Token,
                @Query("bussinessActorId") long bussinessActorId,
                @Query("proportion")  double proportion,
                @Query("commision") double commision,
                @Query("isSeen") int isSeen
                );


    /**
     * The three values besides Token are primitives, so all are always sent as decimal text;
     * isagree is the only one that is not an id, and this interface gives its values no meaning.
     */
    @POST( "/upuac/business/contractAgree")
    Observable<BaseBean> contractAgree(@Query("Token") String Token,
                                    @Query("inviteShopactorId") long inviteShopactorId,
                                    @Query("userdetailId")  long userdetailId,
                                    @Query("isagree") int isagree );


    /**
     * The Java method is named contractParty but the request goes to /upuac/business/actorAuth, so
     * search by method name, not path. Its proportion, commision and isSeen keys and types match
     * actorModify, but it is keyed by userId instead of bussinessActorId.
     */
    @POST( "/upuac/business/actorAuth")
    Observable<BaseBean> contractParty(@Query("Token") String Token,
                                       @Query("userId") long userId,
                                       @Query("proportion")  double proportion,
                                       @Query("commision") double commision,
                                       @Query("isSeen") int isSeen);


    /**
     * Sends only Token and mobile. It shares the /upuac/bindMobile prefix with bindPhone below,
     * which is the call that carries a verifyCode key.
     */
    @POST("/upuac/bindMobile/sendVerifyCode")
    Observable<BindVerifyCodeBean> getBindCode(@Query("Token") String Token,
                                           @Query("mobile") String mobile);

    /**
     * All six values are Strings, including the key userid, which is lower-case here while most
     * calls use userId as a long; the server sees exactly "userid". Each value, pwdSaltMd5x2
     * included, is sent as given, since this method transforms nothing.
     */
    @POST("/upuac/bindMobile/bindMobile")
    Observable<BindPhoneBean> bindPhone(@Query("Token") String Token,
                                      @Query("verifyCode") String verifyCode,
                                      @Query("loginType") String loginType,
                                      @Query("mobile") String mobile,
                                      @Query("userid") String userid,
                                      @Query("pwdSaltMd5x2") String pwdSaltMd5x2);

    /**
     * This is the only path in the interface with no leading slash, so Retrofit resolves it
     * against the base URL's own path instead of the host root. With a base URL whose path is
     * /api/, it ends up under /api/newsquare/square/userPublish, while the "/upuic/..." style
     * paths end up directly under /upuic/. If the base URL has no path the two forms give the same
     * result.
     */
    @POST("newsquare/square/userPublish")
    Observable<UserPublishBean> userPublish(@Query("Token") String Token,
                                            @Query("type") String type,
                                            @Query("userId") long userId,
                                            @Query("myuserId") long myuserId,
                                            @Query("pageSize") int pageSize,
                                            @Query("pageNo") int pageNo);

    /**
     * userId is a String here while getOrdersNum below takes a long for the same key; both end up
     * as text in the query, so the types only change what the caller has to hand over. Unlike most
     * list calls, no pageNo or pageSize keys are sent, only the int status.
     */
    @POST("/upuac/shop/getOrdersList")
    Observable<MyOrderBean> getOrdersList(@Query("Token") String Token,
                                          @Query("userId") String userId,
                                          @Query("status") int status);

    @POST("/upuac/shop/getOrdersNum")
    Observable<MyOrderNum> getOrdersNum(@Query("Token") String Token,
                                        @Query("userId") long userId);


    /**
     * orderId is a String, so it is sent exactly as given, leading zeros included.
     */
    @POST("/upuac/shop/getOrderShip")
    Observable<MyOrderWlBean> getOrderShip(@Query("Token") String Token,
                                           @Query("orderId") String orderId);

    /**
     * Returns the stored addresses for userId as MyReceiveAddressBean; no paging keys are sent.
     */
    @POST("/upuic/RecAddress/getRecAddress")
    Observable<MyReceiveAddressBean> getRecAddress(@Query("Token") String Token,
                                                   @Query("userId") long userId);

    /**
     * Java cannot name a parameter default, so the value travels in isDefault but is sent under
     * the key "default". province, city and district are longs and always sent; receiver,
     * receiverMobile and address are Strings and are left out of the query if null.
     */
    @POST("/upuic/RecAddress/addRecAddress")
    Observable<EditReceiveAddressBean> addRecAddress(@Query("Token") String Token,
                                                     @Query("userId") long userId,
                                                     @Query("default") int isDefault,
                                                     @Query("receiver") String receiver,
                                                     @Query("receiverMobile") String receiverMobile,
                                                     @Query("province") long province,
                                                     @Query("city") long city,
                                                     @Query("district") long district,
                                                     @Query("address") String address
    );
    /**
     * Sends both userId and receiverAddressId, while deleteAddress below identifies the address by
     * receiverAddressId alone.
     */
    @POST("/upuic/RecAddress/setDefault")
    Observable<DefaultAddressBean> setDefaultAddress(@Query("Token") String Token,
                                                     @Query("userId") long userId,
                                                     @Query("receiverAddressId") long receiverAddressId
    );
    @POST("/upuic/RecAddress/delRecAddress")
    Observable<DeleteAddressBean> deleteAddress(@Query("Token") String Token,
                                                @Query("receiverAddressId") long receiverAddressId
    );
    /**
     * Takes the same keys as addRecAddress plus id. Because id is a primitive long it can never be
     * omitted: a caller that forgets to set it still sends id=0.
     */
    @POST("/upuic/RecAddress/updateRecAddress")
    Observable<DeleteAddressBean> updateRecAddress(@Query("Token") String Token,
                                                   @Query("userId") long userId,
                                                   @Query("default") int isDefault,
                                                   @Query("receiver") String receiver,
                                                   @Query("receiverMobile") String receiverMobile,
                                                   @Query("province") long province,
                                                   @Query("city") long city,
                                                   @Query("district") long district,
                                                   @Query("address") String address,
                                                   @Query("id") long id
    );

    /**
     * Reads the balance for userId into UserMoneyBean; the flow list below is the paged companion.
     */
    @POST("/upuac/userMoney/userMoney")
    Observable<UserMoneyBean> userMoney(@Query("Token") String Token,
                                        @Query("userId") long userId);

    /**
     * status, pageNo and pageSize are ints. Here pageNo comes before pageSize, the reverse of the
     * contract list calls; this changes only the raw URL's key order, since every value is sent
     * under its own key.
     */
    @POST("/upuac/userMoney/userMoneyFlowList")
    Observable<MoneyFlowListBean> userMoneyFlowList(@Query("Token") String Token,
                                                    @Query("userId") long userId,
                                                    @Query("status") int status,
                                                    @Query("pageNo") int pageNo,
                                                    @Query("pageSize") int pageSize
    );



    /**
     * storeLogoId, storeImage and category are longs here, while storeModify below sends the same
     * keys as Strings, so a caller moving values between the two must convert. stlat comes before
     * stlon here and after it in storeModify, which makes no difference to the request because
     * each value carries its own key.
     */
    @POST("/store/storeBind/storeBind")
    Observable<BindShopBean> bindShop( @Query("Token") String Token,
                                       @Query("userId") long userId,
                                       @Query("storeLogoId") long storeLogoId,
                                       @Query("storeImage") long storeImage,
                                       @Query("storeName")String storeName,
                                       @Query("storeUrl")  String storeUrl,
                                       @Query("category")  long category,
                                       @Query("address")   String address,
                                       @Query("stlat")    String stlat,
                                       @Query("stlon")    String stlon


    );
    /**
     * Reads the store bound to userId into ApplyMerchantBean.
     */
    @POST( "/store/storeBind/storeInfo")
    Observable<ApplyMerchantBean> storeInfo(@Query("Token") String Token,
                                            @Query("userId") long userId);


   /**
    * Keyed by userId only, not by a store id, unlike storeModify below.
    */
   @POST( "/store/storeBind/storeDisBind")
   Observable<BaseBean> storeDisBind(@Query("Token") String Token,
                                     @Query("userId") long userId);


   /**
    * Chooses the store by the long storeId; every other value is a String, and a null one is
    * omitted from the query rather than sent empty.
    */
   @POST( "/store/storeBind/storeModify")
   Observable<BaseBean> storeModify(@Query("Token") String Token,
                                    @Query("storeId") long storeId,
                                    @Query("storeLogoId") String storeLogoId,
                                    @Query("storeName") String storeName,
                                    @Query("storeImage") String storeImage,
                                    @Query("storeUrl") String storeUrl,
                                    @Query("category") String category,
                                    @Query("address") String address,
                                    @Query("stlon") String stlon,
                                    @Query("stlat") String stlat);

   /**
    * Only Token is sent; the reply is read as ShopTypeBean.
    */
   @POST( "/store/storeBind/storeBindCategory")
   Observable<ShopTypeBean> getShopType(@Query("Token") String Token);





   /**
    * frontal, reverse and hand are longs, so only numbers, not image content, go in this request.
    * truename and cardNo are Strings and drop out of the query if null; provinceId and cityId are
    * always sent.
    */
   @POST("/upuac/GeneralAuth/actorAuth")
   Observable<ActorAuthBean> getActorAuth(@Query("Token") String Token,
                                          @Query("userId") long userId,
                                          @Query("truename") String truename,
                                          @Query("provinceId") long provinceId,
                                          @Query("cityId") long cityId,
                                          @Query("cardNo") String cardNo,
                                          @Query("frontal") long frontal,
                                          @Query("reverse") long reverse,
                                          @Query("hand") long hand);







    /**
     * The reply type CheckAuthBean comes from the shared mvp.moudle package rather than this
     * service's entity package.
     */
    @POST("/upuac/checkAuth/checkAuth")
    Observable<CheckAuthBean> checkAuth(@Query("Token") String Token,
                                        @Query("userId") long userId);

    /**
     * Only Token is sent; the reply lists tags as LivingTagBean.
     */
    @POST("/upuic/Tag/tagsInfo")
    Observable<LivingTagBean>getTagInfors(@Query("Token") String Token);

    /**
     * The profile returned is chosen by userId, which may differ from the user behind Token.
     */
    @POST("/upuic/Show/userInfo")
    Observable<UserInfos> getUserInfo(@Query("Token") String Token,
                                      @Query("userId") long userId
                                      );

    /**
     * The parameter order is userId then token, the reverse of the other methods here, and the
     * Java name is lower-case, but the query key is still "Token", so the server receives the same
     * key as everywhere else.
     */
    @POST("/upuic/MyPage/myGuild")
    Observable<GulidBean> myGuild(@Query("userId") long userId, @Query("Token") String token);

    /**
     * Paged by pageNo and pageSize, both ints that are always sent.
     */
    @POST("/upuic/advance/myAdvance")
    Observable<LiveAdvanceBean> getMyLiveadvance(@Query("Token") String Token,
                                                 @Query("userId") long userId,
                                                 @Query("pageNo") int pageNo,
                                                 @Query("pageSize") int pageSize);

    /**
     * livingRoomId is a String, so any characters the caller passes are URL-encoded into the query
     * rather than rejected here.
     */
    @POST("/upuic/UserDetail/modifyLivingRoomId")
    Observable<ModifyRoomIdBean> modifyLivingRoomId(@Query("Token") String Token,
                                                    @Query("userId") long userId,
                                                    @Query("livingRoomId") String livingRoomId);

    /**
     * Each /upuic/Modify call below changes one profile field for userId and follows the same
     * shape: Token, userId, then the new value. Each reads its reply into its own bean type.
     */
    @POST("/upuic/Modify/modifyName")
    Observable<ModifyNameBean> modifyUserName(@Query("Token") String Token,
                                              @Query("userId") long userId,
                                              @Query("name") String name);

    /**
     * sex is an int; which numbers stand for which values is not defined in this interface.
     */
    @POST("/upuic/Modify/modifySex")
    Observable<ModifySexBean> modifyUserSex(@Query("Token") String Token,
                                            @Query("userId") long userId,
                                            @Query("sex") int sex);


    @POST("/upuic/Modify/modifySignature")
    Observable<ModifySignatureBean> modifyUserSignature(@Query("Token") String Token,
                                                        @Query("userId") long userId,
                                                        @Query("signature") String signature);

    /**
     * The image is referred to by a long headImageId, not sent as content.
     */
    @POST("/upuic/Modify/modifyHeadImage")
    Observable<ModifyLabelBean> modifyUserHeadImage(@Query("Token") String Token,
                                                      @Query("userId") long userId,
                                                      @Query("headImageId") long headImageId );
    /**
     * Like modifyUserHeadImage, it passes only a long id, here under backgroundImageId.
     */
    @POST("/upuic/Modify/modifyBackImage")
    Observable<ModifyBackImageBean> modifyBackImage(@Query("Token") String Token,
                                                      @Query("userId") long userId,
                                                      @Query("backgroundImageId") long backgroundImageId );

    /**
     * job is a String and is left out of the query if null.
     */
    @POST("/upuic/Modify/modifyJob")
    Observable<ModifyJobBean> modifyUserJob(@Query("Token") String Token,
                                            @Query("userId") long userId,
                                            @Query("job") String job);
    /**
     * company is a String and is left out of the query if null.
     */
    @POST("/upuic/Modify/modifyCompany")
    Observable<ModifyCompanyBean> modifyUserCompany(@Query("Token") String Token,
                                                    @Query("userId") long userId,
                                                    @Query("company") String company);
    /**
     * constellation is a String, so this interface applies no fixed set of values to it.
     */
    @POST("/upuic/Modify/modifyConstellation")
    Observable<ModifyConsBean> modifyUserCons(@Query("Token") String Token,
                                              @Query("userId") long userId,
                                              @Query("constellation") String constellation);
    /**
     * Posts to modifyHome with the same province, city, district and address keys and types as the
     * address-book calls.
     */
    @POST("/upuic/Modify/modifyHome")
    Observable<ModifyAddressBean> modifyUserAddress(@Query("Token") String Token,
                                                    @Query("userId") long userId,
                                                    @Query("province") long province,
                                                    @Query("city") long city,
                                                    @Query("district") long district,
                                                    @Query("address") String address);

    /**
     * All tag ids travel as one String value that the caller assembles; Retrofit sends it as a
     * single tagIds parameter and does not split it.
     */
    @POST("/upuic/Tag/updateTags")
    Observable<ModifyLabelBean> modifyUserLabel(@Query("Token") String Token,
                                                @Query("userId") long userId,
                                                @Query("tagIds") String tagIds);


    /**
     * Reads the reply as MicVedioBean, the same type getMyDramaList uses for its own list.
     */
    @POST("/upuic/MyCollect/myAttentionMicroDrama1")
    Observable<MicVedioBean> getMyAttentionMicroDrama(@Query("Token") String Token,
                                         @Query("userId") long userId,
                                         @Query("pageNo") int pageNo,
                                         @Query("pageSize") int pageSize);

    /**
     * getMyDous and getAllMyDous post to the same goldBeanConsume path; this one adds year and
     * month. Because those are primitive ints they cannot be left out, so an unfiltered request
     * can only be made through getAllMyDous.
     */
    @POST("/upuic/consume/goldBeanConsume")
    Observable<GoldDouBean> getMyDous(@Query("Token") String Token,
                                      @Query("userId") long userId,
                                      @Query("year") int year,
                                      @Query("month") int month,
                                      @Query("pageNo") int pageNo,
                                      @Query("pageSize") int pageSize);
    /**
     * Same split as the goldBeanConsume pair: getMybeans adds year and month to the goldConsume
     * path, and getAllMybeans sends the request without them.
     */
    @POST("/upuic/consume/goldConsume")
    Observable<GoldBean> getMybeans(@Query("Token") String Token,
                                    @Query("userId") long userId,
                                    @Query("year") int year,
                                    @Query("month") int month,
                                    @Query("pageNo") int pageNo,
                                    @Query("pageSize") int pageSize);

    /**
     * Omits year and month entirely, so the server receives only Token, userId and paging.
     */
    @POST("/upuic/consume/goldBeanConsume")
    Observable<GoldDouBean> getAllMyDous(@Query("Token") String Token,
                                         @Query("userId") long userId,
                                         @Query("pageNo") int pageNo,
                                         @Query("pageSize") int pageSize);
    /**
     * Omits year and month, the unfiltered form of getMybeans.
     */
    @POST("/upuic/consume/goldConsume")
    Observable<GoldBean> getAllMybeans(@Query("Token") String Token,
                                         @Query("userId") long userId,
                                         @Query("pageNo") int pageNo,
                                         @Query("pageSize") int pageSize);
    /**
     * Paged list for userId, read as MyAttenyionBean.
     */
    @POST("/upuic/MyAttention/myAttentionActors")
    Observable<MyAttenyionBean> getMyAttentionActors(@Query("Token") String Token,
                                                     @Query("userId") long userId,
                                                     @Query("pageNo") int pageNo,
                                                     @Query("pageSize") int pageSize);
    /**
     * Paged list for userId, read as CollectStoreBean.
     */
    @POST("/upuic/MyCollect/myAttentionStore")
    Observable<CollectStoreBean> getMyAttentionStore(@Query("Token") String Token,
                                                     @Query("userId") long userId,
                                                     @Query("pageNo") int pageNo,
                                                     @Query("pageSize") int pageSize);
    /**
     * The path ends in myAttentionMV1; the reply is read as CollectWeishiBean.
     */
    @POST("/upuic/MyCollect/myAttentionMV1")
    Observable<CollectWeishiBean>getMyAttentionMV(@Query("Token") String Token,
                                                      @Query("userId") long userId,
                                                      @Query("pageNo") int pageNo,
                                                      @Query("pageSize") int pageSize);

    /**
     * Paged list for userId, read as MyFansBean.
     */
    @POST("/upuic/MyFans/myFans")
    Observable<MyFansBean> getMyfans(@Query("Token") String Token,
                                    @Query("userId") long userId,
                                    @Query("pageNo") int pageNo,
                                    @Query("pageSize") int pageSize);

    /**
     * Paged by pageNo and pageSize; the reply is read as BlackListBean.
     */
    @POST("/upuic/black/blackByPage")
    Observable<BlackListBean> getBlackList(@Query("Token") String Token,
                                           @Query("userId") long userId,
                                           @Query("pageNo") int pageNo,
                                           @Query("pageSize") int pageSize);
    /**
     * No userId key is sent; blockerId and beBlockederId name the two sides, both always sent as
     * longs.
     */
    @POST("/upuic/black/removeToBlack")
    Observable<RemoveBlckBean> removeBlack(@Query("Token") String Token,
                                           @Query("blockerId") long blockerId,
                                           @Query("beBlockederId") long beBlockederId);
    /**
     * Same reply type as getMyAttentionMicroDrama, so the same bean is used for both lists.
     */
    @POST("/upuic/MyPublish/publishMicroDrama")
    Observable<MicVedioBean> getMyDramaList(@Query("Token") String Token,
                                              @Query("userId") long userId,
                                              @Query("pageNo") int pageNo,
                                              @Query("pageSize") int pageSize);

    /**
     * Paged list for userId, read as MyPublishBean.
     */
    @POST("/upuic/MyPublish/publishLiving")
    Observable<MyPublishBean> getMyPublishLive(@Query("Token") String Token,
                                               @Query("userId") long userId,
                                              @Query("pageNo") int pageNo,
                                              @Query("pageSize") int pageSize);

    /**
     * Paged list for userId, read as MyMicViewBean.
     */
    @POST("/upuic/MyPublish/publishMicroView")
    Observable<MyMicViewBean> getMyMicView(@Query("Token") String Token,
                                               @Query("userId") long userId,
                                               @Query("pageNo") int pageNo,
                                                @Query("pageSize") int pageSize);
    /**
     * Removal is keyed by the long livingId together with userId.
     */
    @POST("/upuic/MyPublish/delPublishLiving")
    Observable<DeletePublishBean> deleteMyPublishLive(@Query("Token") String Token,
                                           @Query("userId") long userId,
                                           @Query("livingId") long livingId
                                           );
    /**
     * The three cancel calls post to /fav/.../delAttention and differ only in path segment and id
     * key: microdramaId, microviewId and storeId. Keys are case-sensitive, so microviewId here and
     * microViewId in deleteMyMicView are different keys.
     */
    @POST("/fav/AttentionMicroDrama/delAttention")
    Observable<DeletePublishBean> cancleCollectweiju(@Query("Token") String Token,
                                          @Query("userId") long userId,
                                          @Query("microdramaId") long microdramaId
    );
    /**
     * Uses the lower-case microviewId key.
     */
    @POST("/fav/AttentionMv/delAttention")
    Observable<DeletePublishBean> cancleCollectweishi(@Query("Token") String Token,
                                          @Query("userId") long userId,
                                          @Query("microviewId") long microviewId
    );
    /**
     * Keyed by storeId together with userId.
     */
    @POST("/fav/AttentionStore/delAttention")
    Observable<DeletePublishBean> cancleStore(@Query("Token") String Token,
                                          @Query("userId") long userId,
                                          @Query("storeId") long storeId
    );
    /**
     * Uses the key microViewId, with a capital V.
     */
    @POST("/upuic/MyPublish/delPublishMicroView")
    Observable<DeletePublishBean> deleteMyMicView(@Query("Token") String Token,
                                                      @Query("userId") long userId,
                                                      @Query("microViewId") long microViewId
    );
    /**
     * The three oparationPublish calls take type as an int and ids as one caller-built String;
     * none sends userId, so only Token ties the request to a user.
     */
    @POST("/upuic/MyPublish/oparationPublishDrama")
    Observable<UpdateMicvideoBean> updateDrama(@Query("Token") String Token,
                                                  @Query("type") int type,
                                                  @Query("ids") String ids);
    /**
     * Same shape as updateDrama, on the living path.
     */
    @POST("/upuic/MyPublish/oparationPublishLiving")
    Observable<UpdateMicvideoBean> updateLiving(@Query("Token") String Token,
                                                   @Query("type") int type,
                                                   @Query("ids") String ids);
    /**
     * Same shape as updateDrama, on the micro-view path.
     */
    @POST("/upuic/MyPublish/oparationPublishMicroView")
    Observable<UpdateMicvideoBean> updateMicvideo(@Query("Token") String Token,
                                                      @Query("type") int type,
                                                      @Query("ids") String ids);



    /**
     * The Java parameter is named userid but the query key is touser; only the key reaches the
     * server.
     */
    @POST("/upuic/weixinSubscription/subscription")
    Observable<WXSubBean> getWXSubMsg(@Query("Token")String Token,
                                      @Query("touser")String userid);



   /**
    * The four ResetMobile calls send no Token; in the two send-code calls mobile is the only key.
    */
   @POST("/upuac/ResetMobile/newSendVerifyCode")
    Observable<ReVerificationCodeBean> getNewVerificationCode(@Query("mobile") String mobile);




    /**
     * Same shape as getNewVerificationCode, only the path differs.
     */
    @POST("/upuac/ResetMobile/oldSendVerifyCode")
    Observable<ReVerificationCodeBean>getOldVerificationCode(@Query("mobile") String mobile);


    /**
     * Both this call and resetMobil read their reply as VerifyCodeBean; resetMobil also sends
     * userId as a long.
     */
    @POST("/upuac/ResetMobile/authVerifyCode")
    Observable<VerifyCodeBean> mVerifyCode(@Query("mobile") String mobile,
                                           @Query("verifyCode") String verifyCode);

    /**
     * userId is a primitive long, so it is always present in the query, even when it is 0.
     */
    @POST("/upuac/ResetMobile/resetMobile")
    Observable<VerifyCodeBean> resetMobil(@Query("mobile") String mobile,
                                          @Query("verifyCode") String verifyCode,
                                          @Query("userId") long userId);




    /**
     * Only Token is sent; the reply is read as LevelInfo.
     */
    @POST("/upuic/MyPage/levelInfo")
    Observable<LevelInfo> getlevelInfo(@Query("Token") String Token);





   /**
    * Keyed by Token and userId; the reply is read as ShareDownLoadBean.
    */
   @POST("/upuic/share/share")
    Observable<ShareDownLoadBean> shareDownLoad(@Query("Token") String Token,
                                                @Query("userId") long userId);


    /**
     * money is a long here, so amounts go out as whole numbers: 100 becomes money=100, whereas
     * payAli takes a double and would send 100 as money=100.0.
     */
    @POST("/pc/wxPay/wxPay")
    Observable<WeChatPayBean> payWeChat(@Query("Token") String Token,
                                        @Query("userId") long userId,
                                        @Query("money") long money);





   /**
    * orderNum is a long, so order numbers are handled as 64-bit signed integers; a value with
    * leading zeros, or beyond 9223372036854775807, cannot pass through this method unchanged.
    */
   @POST("/pc/wxPay/wxCheckOrder")
    Observable<WXCheckOrderBean> wxCheckOrder(@Query("Token") String Token,
                                              @Query("userId") long userId,
                                              @Query("orderNum") long orderNum);




    /**
     * Same shape as wxCheckOrder on the aliPay path, with the same long orderNum limits.
     */
    @POST( "/pc/aliPay/alipayCheckOrder")
   Observable<AliCheckOrderBean> aliCheckOrder(@Query("Token") String Token,
                                               @Query("userId") long userId,
                                               @Query("orderNum") long orderNum);


    /**
     * imageId is a String here, not a long, and fileGenre uses the same key as getToken.
     */
    @POST("/oss/OSS/delImage")
   Observable<DelImageBean> deleteImage(@Query("Token") String Token,
                                                @Query("imageId") String imageId,
                                                @Query("fileGenre") String fileGenre);

  /**
   * money is a double converted with Double.toString, which switches to exponent form from 10^7
   * upward: 12345678.0 is sent as 1.2345678E7 and 0.5 as 0.5.
   */
  @POST("/pc/aliPay/aliPay")
 Observable<ShopAliPayBean>payAli(@Query("Token") String Token,
                                  @Query("userId") long userId,
                                  @Query("money") double money);




    /**
     * Reads the reply as JTagListBean from the shared mvp.moudle package.
     */
    @POST("/upuic/push/queryLivingPushList")
    Observable<JTagListBean> queryJPushList(@Query("Token") String Token,
                                            @Query("userId")  long userId);



    /**
     * updateLivPush, updateSysPush and updateOffPush send only Token and userId and carry no value
     * to set, so the request itself states no target setting.
     */
    @POST("/upuic/push/updateLivingPush")
    Observable<JPushBean> updateLivPush(@Query("Token") String Token,
                                        @Query("userId")  long userId);


    /**
     * Same request shape as updateLivPush, on the system path.
     */
    @POST("/upuic/push/updateSystemPush")
    Observable<JPushBean> updateSysPush(@Query("Token") String Token,
                                        @Query("userId")  long userId);

    /**
     * Same request shape as updateLivPush, on the official path.
     */
    @POST("/upuic/push/updateOfficialPush")
    Observable<JPushBean> updateOffPush(@Query("Token") String Token,
                                        @Query("userId")  long userId);



    /**
     * Adds beAttenId to pick the one followed user whose setting the request concerns.
     */
    @POST("/upuic/push/updateSinggleLivingPush")
    Observable<JPushBean> updateSinPush(@Query("Token") String Token,
                                        @Query("userId")  long userId,
                                        @Query("beAttenId") long beAttenId);



    /**
     * userId and actorId are both Strings here, so they are sent as given and dropped if null.
     */
    @POST("/living/LIVING/attentReminding")
    Observable<AddFollowBean> addFollow(@Query("Token") String Token,
                                        @Query("userId")  String userId,
                                        @Query("actorId") String actorId);
    /**
     * All twenty-two values travel in the query string. isSelf and isLegal are Strings, not
     * booleans, so the caller supplies their text form. lng and lat are doubles converted with
     * Double.toString, so 116.4 is sent as 116.4. Null Strings are omitted rather than sent empty.
     */
    @POST("/upuac/shop/registerShop")
    Observable<BaseBean> registerShop(@Query("Token") String Token,
                                      @Query("userId")  String userId,
                                      @Query("isSelf") String isSelf,
                                      @Query("isLegal") String isLegal,
                                      @Query("legalPerson") String legalPerson,
                                      @Query("IDnumber") String IDnumber,
                                      @Query("companyName") String companyName,
                                      @Query("licenseNo") String licenseNo,
                                      @Query("companyType") String companyType,
                                      @Query("industry")  String industry,
                                      @Query("shopName")  String shopName,
                                      @Query("address")  String address,
                                      @Query("telephone") String telephone,
                                      @Query("licenseMerge") String licenseMerge,
                                      @Query("licenseImg") String licenseImg,
                                      @Query("codeImg") String codeImg,
                                      @Query("taxImg") String taxImg,
                                      @Query("legalPersonImg") String legalPersonImg,
                                      @Query("logo")  String logo,
                                      @Query("authorizationImg") String authorizationImg,
                                      @Query("lng") double lng,
                                      @Query("lat") double lat);



    /**
     * userId is a String here, while getActorAuth under the same GeneralAuth prefix sends it as a
     * long.
     */
    @POST("/upuac/GeneralAuth/sendVerifyCode")
    Observable<AuthVerifyCodeBean> getAuthCode(@Query("Token") String Token,
                                               @Query("userId") String userId);





    /**
     * name and cardNo are Strings that drop out if null, while the primitive long userId is always
     * sent.
     */
    @POST("/upuac/ZhiMaAuth/callbackUrl")
    Observable<ALiCallBackUrlBean> getCallBackUrl(@Query("Token") String Token,
                                                  @Query("name") String name,
                                                  @Query("userId") long userId,
                                                  @Query("cardNo") String cardNo);

}
