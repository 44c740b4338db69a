/*
 * Changes, uploads and deletes the homepage background image for a view that implements
 * IHomepageBgImgView. Each public request goes through DataManager on an io thread and is observed
 * on the Android main thread. It keeps the bean from onNext in a field and passes it to the view
 * only in onCompleted. onCreate must run before any request, because it builds the DataManager and
 * the CompositeSubscription that every request is added to. onStop cancels them all. After that,
 * RxJava cancels later additions to the same composite at once unless onCreate runs again.
 */
package com.li.newhuangjinbo.mime.service.presenter;

import android.content.Context;
import android.content.Intent;

import com.li.newhuangjinbo.live.mvp.model.DelImageBean;
import com.li.newhuangjinbo.live.mvp.model.QiniuTokenBean;
import com.li.newhuangjinbo.mime.service.entity.ModifyBackImageBean;
import com.li.newhuangjinbo.mime.service.manager.DataManager;
import com.li.newhuangjinbo.mime.service.view.BaseView;
import com.li.newhuangjinbo.mime.service.view.Baseadapter;
import com.li.newhuangjinbo.mime.service.view.IHomepageBgImgView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class HomepageBgImgPresenter implements Presenter{

    private final Context mContext;
    private DataManager dataManager;
    /**
     * Null until onCreate runs, so requests and onStop called before onCreate fail on this field.
     */
    private CompositeSubscription compositeSubscription;
    private IHomepageBgImgView mHomepageBgImgView;
    /**
     * Each of the three result fields holds the last bean from onNext and is never reset, so it
     * can still hold the bean from an earlier call.
     */
    private ModifyBackImageBean mModifyBackImageBean;
    private DelImageBean mDelImageBean;
    private QiniuTokenBean mQiniuTokenBean;

    public HomepageBgImgPresenter(Context mContext){
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        dataManager = new DataManager(mContext);
        compositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onStop() {
        // Unsubscribing is skipped when nothing was ever added; once called, this composite stays
        // unsubscribed.
        if(compositeSubscription.hasSubscriptions()){
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(BaseView view) {
        // The view must implement IHomepageBgImgView, otherwise the cast throws
        // ClassCastException.
        mHomepageBgImgView = (IHomepageBgImgView) view;
    }

    @Override
    public void attachAdapter(Baseadapter baseadapter) {

    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void pause() {

    }

    /**
     * 修改主页背景图片
     * @param token
     * @param userId
     * @param imageId
     */
    public void modifyBackImage(String token,long userId,long imageId){
        // The result reaches the view only if the stream emits at least once and then completes;
        // an error skips onCompleted entirely.
        compositeSubscription.add(dataManager.modifyBackImage(token, userId, imageId).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ModifyBackImageBean>() {
            @Override
            public void onCompleted() {
                // Null only before the first successful onNext of any modify call.
                if(mModifyBackImageBean != null){
                    mHomepageBgImgView.onSuccess(mModifyBackImageBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Of the three requests, only this one prints the stack trace before reporting a
                // fixed message.
                e.printStackTrace();
                mHomepageBgImgView.onError("请求失败！！");
            }

            @Override
            public void onNext(ModifyBackImageBean modifyBackImageBean) {
                mModifyBackImageBean = modifyBackImageBean;
            }
        }));
    }

    /**
     * 获取七牛云上传token
     * @param fileName
     * @param token
     * @param fileGenre
     * @param filePath
     */
    public void getStorageToken(String fileName,String token,String fileGenre,String filePath){
        // All four arguments are handed to DataManager unchanged; the presenter only fetches the
        // upload token and does no upload itself.
        compositeSubscription.add(dataManager.getStorageToken(fileName, token, fileGenre, filePath).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<QiniuTokenBean>() {
            @Override
            public void onCompleted() {
                if(mQiniuTokenBean != null){
                    mHomepageBgImgView.getStorageToken(mQiniuTokenBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The throwable is dropped; the view gets only a fixed message.
                mHomepageBgImgView.onError("上传失败！！");
            }

            @Override
            public void onNext(QiniuTokenBean qiniuTokenBean) {
                mQiniuTokenBean = qiniuTokenBean;
            }
        }));
    }

    /**
     * 删除背景图片
     * @param token
     * @param imageId
     * @param fileGenre
     */
    public void deleteImage(String token,String imageId,String fileGenre){
        // imageId is a String here, unlike the long imageId that modifyBackImage takes.
        compositeSubscription.add(dataManager.deleteImage(token,imageId,fileGenre).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DelImageBean>() {
            @Override
            public void onCompleted() {
                // A completed stream with no emission leaves this null on the first call, so the
                // view gets no delete callback.
                if(mDelImageBean != null){
                    mHomepageBgImgView.deleteImage(mDelImageBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                mHomepageBgImgView.onError("删除失败");
            }

            @Override
            public void onNext(DelImageBean delImageBean) {
                mDelImageBean = delImageBean;
            }
        }));
    }
}
