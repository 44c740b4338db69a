/*
 * Declares the short-video module's HTTP calls as a Retrofit interface, taking its paths from the
 * Api constants. Every argument, even on the POST calls, goes into the query string rather than a
 * request body, so long values such as the publish content travel in the URL. The paged calls take
 * pageNo and pageSize, as long for the music calls and as int for getActorGoods. Every call except
 * the download returns an RxJava Observable, which sends nothing until it is subscribed.
 */
package com.li.newhuangjinbo.micvedio.api;

import com.li.newhuangjinbo.live.mvp.model.DelImageBean;
import com.li.newhuangjinbo.live.mvp.model.GoodsBean;
import com.li.newhuangjinbo.live.mvp.model.QiniuTokenBean;
import com.li.newhuangjinbo.micvedio.bean.MusicHistoryBean;
import com.li.newhuangjinbo.micvedio.bean.MusicListBean;
import com.li.newhuangjinbo.micvedio.bean.MusicTypeBean;
import com.li.newhuangjinbo.micvedio.mvp.model.PublishVideoBean;
import com.li.newhuangjinbo.mvp.moudle.MyPageInfoBean;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface ApiService {

    //获取音乐类型
    @POST(Api.GET_MUSIC_TYPE)
    Observable<MusicTypeBean> getMusicType(
            @Query("Token") String Token
    );

    //获取音乐列表
    @POST(Api.GET_MUSIC_LIST)
    Observable<MusicListBean> getMusicList(
            @Query("Token") String Token,
            @Query("typeId") long typeId,
            @Query("pageNo") long pageNo,
            @Query("pageSize") long pageSize
    );

    //动态下载
    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String url);

    //获取音乐播放或使用的历史记录
    @POST(Api.GET_MUSIC_HISTORY)
    Observable<MusicHistoryBean> getMusicHistory(
            @Query("Token") String Token,
            @Query("total") String total,
            @Query("pageNo") long pageNo,
            @Query("pageSize") long pageSize
    );

    //获取商品列表
    @POST(Api.getActorGoods)
    Observable<GoodsBean> getActorGoods(
            @Query("Token") String Token,
            @Query("userdetailId") String userdetailId,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    //获取个人信息
    @POST(Api.SHOW_MYPAGE_INFO)
    Observable<MyPageInfoBean> getMyPageInfo(
            @Query("Token") String Token,
            @Query("userId") long userId
    );

    //小视频发布
    @POST(Api.PUBLISH_MV)
    Observable<PublishVideoBean> publishVideo(
            @Query("Token") String token,
            @Query("isSendRedpackage") int isSendRedpackage,
            @Query("totalPrice") int totalPrice,
            @Query("count") int count,
            @Query("content") String content,
            @Query("userId") long userId,
            @Query("microviewId") long microviewId,
            @Query("viewName") String viewName,
            @Query("cityName") String cityName,
            @Query("microViewTagIds") String microViewTagIds,
            @Query("microviewcoverId") long microviewcoverId,
            @Query("musicid") long musicid,
            @Query("musicType") int musicType,
            @Query("goodsId") String goodsId
    );

    //获取七牛token
    @POST(Api.GET_TOKEN)
    Observable<QiniuTokenBean> getToken(
            @Query("fileName") String fileName,
            @Query("Token") String token,
            @Query("fileGenre") String fileGenre,
            @Query("filePath") String filePath
    );

    //七牛删除Id
    @POST(Api.DELTE_IMAGE_ID)
    Observable<DelImageBean> deleteImage(
            @Query("Token") String Token,
            @Query("imageId") String imageId,
            @Query("fileGenre") String fileGenre
    );
}
