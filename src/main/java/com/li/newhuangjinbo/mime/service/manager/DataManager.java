/*
 * Wraps the ApiService obtained from RetrofitHelper and gives one method per server call for the
 * profile section: background image, upload tokens, follows and fans, receive addresses, published
 * and collected videos, cart payments, levels, and the gold bean and gold diamond records. Each
 * method passes its arguments on unchanged and returns the service's Observable without
 * subscribing, so no request is sent until a caller subscribes and picks the threads, as
 * AttentionPresenter does with io and the main thread. The only state is the service reference set
 * in the constructor.
 */
package com.li.newhuangjinbo.mime.service.manager;

import android.content.Context;

import com.li.newhuangjinbo.live.mvp.model.AddFollowBean;
import com.li.newhuangjinbo.live.mvp.model.DelImageBean;
import com.li.newhuangjinbo.live.mvp.model.QiniuTokenBean;
import com.li.newhuangjinbo.mime.service.RetrofitHelper;
import com.li.newhuangjinbo.mime.service.api.ApiService;
import com.li.newhuangjinbo.mime.service.entity.CollectStoreBean;
import com.li.newhuangjinbo.mime.service.entity.CollectWeishiBean;
import com.li.newhuangjinbo.mime.service.entity.DefaultAddressBean;
import com.li.newhuangjinbo.mime.service.entity.DeleteAddressBean;
import com.li.newhuangjinbo.mime.service.entity.DeletePublishBean;
import com.li.newhuangjinbo.mime.service.entity.EditReceiveAddressBean;
import com.li.newhuangjinbo.mime.service.entity.GoldBean;
import com.li.newhuangjinbo.mime.service.entity.GoldDouBean;
import com.li.newhuangjinbo.mime.service.entity.LevelInfo;
import com.li.newhuangjinbo.mime.service.entity.LiveAdvanceBean;
import com.li.newhuangjinbo.mime.service.entity.ModifyBackImageBean;
import com.li.newhuangjinbo.mime.service.entity.MyAttenyionBean;
import com.li.newhuangjinbo.mime.service.entity.MyFansBean;
import com.li.newhuangjinbo.mime.service.entity.MyMicViewBean;
import com.li.newhuangjinbo.mime.service.entity.MyPublishBean;
import com.li.newhuangjinbo.mime.service.entity.MyReceiveAddressBean;
import com.li.newhuangjinbo.mime.service.entity.ShopAliPayBean;
import com.li.newhuangjinbo.mime.service.entity.WeChatPayBean;

import rx.Observable;

/**
 * 数据层代理
 */
public class DataManager {

    /**
     * Set once in the constructor and used by every method, so all calls go through this one
     * service instance.
     */
    private ApiService mRetrofitService;


    public DataManager(Context context) {
        // The Context is only passed to RetrofitHelper to get the service; it is not stored here.
        this.mRetrofitService = RetrofitHelper.getInstance(context).getServer();
    }

    //修改背景图片
    public Observable<ModifyBackImageBean> modifyBackImage(String token,long userId,long imageId){
        // Returns the Observable as it is. Like every method here it adds no threading and no
        // error handling, so the subscriber must choose schedulers and check the server's error
        // codes.
        return this.mRetrofitService.modifyBackImage(token,userId,imageId);
    }

    //用户认证上传图片
    public Observable<QiniuTokenBean> getStorageToken(String fileName,String token,String fileGenre,String filePath) {
        // fileName comes before token, which is the same order getToken takes, so the wrapper
        // swaps nothing.
        return this.mRetrofitService.getToken(fileName,token,fileGenre,filePath);
    }
    //用户认证上传图片
    public Observable<DelImageBean> deleteImage(String token,String imageId,String fileGenre) {
        // imageId is a String here, unlike the long ids used by most other methods in this class.
        return this.mRetrofitService.deleteImage(token,imageId,fileGenre);
    }

    //获取我关注的演员
    public Observable<MyAttenyionBean> getMyAttentionActors(String token, long userid,int pagenum,int pagesize){
        // pagenum and pagesize are sent as given, with no bounds check, so the first page number
        // is whatever the server expects.
        return this.mRetrofitService.getMyAttentionActors(token,userid,pagenum,pagesize);
    }

    //获取我关注的微视
    public Observable<CollectWeishiBean> getMyAttentionMV(String token,long userid, int pagenum, int pagesize){
        return this.mRetrofitService.getMyAttentionMV(token,userid,pagenum,pagesize);
    }

    /**
     * Same paging shape as the attention lists; only the parameter names differ (pageIndex,
     * pageSize).
     */
    public Observable<MyFansBean> getmyfans(String token, long userId, int pageIndex, int pageSize){
        return this.mRetrofitService.getMyfans(token,userId,pageIndex,pageSize);
    }

    //获取我关注的店铺
    public Observable<CollectStoreBean> getMyAttentionStore(String token, long userid, int pagenum, int pagesize){
        // Calls getMyAttentionStore with the same token, user and paging order as the other
        // attention lists.
        return this.mRetrofitService.getMyAttentionStore(token,userid,pagenum,pagesize);
    }

    //收货地址

    //    添加收货地址接口
    public Observable<EditReceiveAddressBean> addRecAddress(String token, long userId, int isDefault, String username,
                                                            String phone,long province,long city,long district,String address){
        // Arguments go on in ApiService's order. isDefault is an int, while province, city and
        // district are longs, so keep the types in step when editing.
        return this.mRetrofitService.addRecAddress(token,userId,isDefault,username,phone,province,city,district,address);
    }

    //    获取收货地址接口
    public Observable<MyReceiveAddressBean> getRecAddress(String token, long userId){
        return this.mRetrofitService.getRecAddress(token,userId);
    }

    //    设为默认地址接口
    public Observable<DefaultAddressBean> setDefaultAddress(String token, long userId,long id){
        // id names the address record to mark as default, and userId is sent alongside it.
        return this.mRetrofitService.setDefaultAddress(token,userId,id);
    }

    //    删除地址
    public Observable<DeleteAddressBean> deleteAddress(String token,long id){
        // Only the token and the address id are sent; there is no userId here.
        return this.mRetrofitService.deleteAddress(token,id);
    }
    //    编辑地址
    public Observable<DeleteAddressBean> updateRecAddress(String token, long userId, int isDefault, String username,
                                                           String phone,long province,long city,long district,String address,long id){
        // Takes the same fields as addRecAddress plus the record id at the end, and returns
        // DeleteAddressBean, not EditReceiveAddressBean.
        return this.mRetrofitService.updateRecAddress(token,userId,isDefault,username,phone,province,city,district,address,id);
    }

    //获取我发布的精彩直播
    public Observable<MyPublishBean> getMyPublishLive(String token, long userid, int pagenum, int pagesize){
        return this.mRetrofitService.getMyPublishLive(token,userid,pagenum,pagesize);
    }

    //删除我发布的视频
    public Observable<DeletePublishBean> deletePublishLive(String token, long userid, long id){
        // Calls deleteMyPublishLive on the service; id is the id of the published item.
        return this.mRetrofitService.deleteMyPublishLive(token,userid,id);
    }

    //获取我发布的微视
    public Observable<MyMicViewBean> getMyMicView(String token, long userid, int pagenum, int pagesize){
        return this.mRetrofitService.getMyMicView(token,userid,pagenum,pagesize);
    }

    //删除我的微视
    public Observable<DeletePublishBean> deletePublishView(String token, long userid, long id){
        // Calls deleteMyMicView and returns the same DeletePublishBean type as deletePublishLive.
        return this.mRetrofitService.deleteMyMicView(token,userid,id);
    }

    //    添加关注接口
    public Observable<AddFollowBean> setattention(String token, String userId, String targetId){
        // userId and targetId are Strings here, not longs, and the service method called is
        // addFollow.
        return this.mRetrofitService.addFollow(token,userId,targetId);
    }

    //微信支付购物车接口
    public Observable<WeChatPayBean> payweChat(String token, long userid, long orderId){
        return this.mRetrofitService.payWeChat(token,userid,orderId);
    }

    //支付宝支付购物车接口
    public Observable<ShopAliPayBean> payali(String token, long userMobile, double orderId){
        // The second argument is a long and the third a double, and payAli receives them in that
        // same order.
        return this.mRetrofitService.payAli(token,userMobile,orderId);
    }

    //取消收藏微视
    public Observable<DeletePublishBean> cancleCollectweishi(String token, long userId,long id){
        // The three cancel calls below share one shape (token, userId, item id) and one result
        // type, DeletePublishBean.
        return this.mRetrofitService.cancleCollectweishi(token,userId,id);
    }

    //取消收藏微剧
    public Observable<DeletePublishBean> cancleCollectweiju(String token, long userId,long id){
        return this.mRetrofitService.cancleCollectweiju(token,userId,id);
    }

    //取消收藏商铺
    public Observable<DeletePublishBean> cancleStore(String token, long userId,long id){
        return this.mRetrofitService.cancleStore(token,userId,id);
    }

    //获取等级
    public Observable<LevelInfo> getLevelInfo(String token){
        // Needs only the token; no user id is sent.
        return this.mRetrofitService.getlevelInfo(token);
    }

    //获取我的等级与包间券
    public Observable<LiveAdvanceBean> getMyLeveAdvance(String token, long id, int pagenum, int pagesize){
        // Calls getMyLiveadvance with id as the second argument, followed by the paging values.
        return this.mRetrofitService.getMyLiveadvance(token,id,pagenum,pagesize);
    }

    //获取我的金豆接口
    public Observable<GoldBean> getMyBeans(String token, long userId, int year, int month,int pageNo,int pageSize){
        // year and month go to the server unchanged. getAllMyBeans uses a separate endpoint without
        // them.
        return this.mRetrofitService.getMybeans(token,userId,year,month,pageNo,pageSize);
    }

    //获取我的金豆接口 (全部)
    public Observable<GoldBean> getAllMyBeans(String token, long userId, int pageIndex, int pageSize){
        // Returns the same GoldBean type as getMyBeans, but from a call that takes no year or
        // month.
        return this.mRetrofitService.getAllMybeans(token,userId,pageIndex,pageSize);
    }

    //获取我的金钻接口
    public Observable<GoldDouBean> getMyDous(String token, long userId, int year, int month,int pageNo,int pageSize){
        // Mirrors getMyBeans for GoldDouBean: year, month and paging are passed on unchanged.
        return this.mRetrofitService.getMyDous(token,userId,year,month,pageNo,pageSize);
    }

    //获取我的金钻接口 (全部)
    public Observable<GoldDouBean> getAllMyDous(String token, long userId, int pageIndex, int pageSize){
        // Counterpart of getMyDous without the year and month filter.
        return this.mRetrofitService.getAllMyDous(token,userId,pageIndex,pageSize);
    }

}
