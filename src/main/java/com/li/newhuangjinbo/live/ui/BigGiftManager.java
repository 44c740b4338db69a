/*
 * Plays large gift animations one after another in one shared ImageView. start appends a
 * BigGiftModel to a static queue and begins a chain if none is running. Each step removes the
 * queue head, loads its URL with Glide and waits as long as one loop of the loaded GIF. Then, on
 * the main thread, it loads the next head or, with the queue empty, hides the view and stops. All
 * state is static, and clearTask empties the queue, cancels the pending wait and resets the
 * running flag.
 */
package com.li.newhuangjinbo.live.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.live.mvp.model.BigGiftModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 大礼物动画排队播放
 */

public class BigGiftManager {
    /**
     * Pending gifts in arrival order: start appends and getBigGift removes index 0, so the gift on
     * screen is no longer in the list.
     */
    static ArrayList<BigGiftModel> giftQueue = new ArrayList<>();
    /**
     * True from the first start until the queue drains or clearTask runs; while it is true, start
     * only enqueues, so a single chain plays at a time.
     */
    static boolean isRun = false;
    private static ImageView mImageView;
    private static Context mContext;
    /**
     * The pending wait for the gift on screen; clearTask cancels it.
     */
    private static Subscription mSubscription;

    public static void start(final Context context, final ImageView imageView, BigGiftModel giftModel) {
        giftQueue.add(giftModel);
        // Only the first context and view are kept, and later arguments are ignored. clearTask
        // nulls mImageView, so the next start binds its own view, while mContext stays as first
        // set.
        if (mContext == null)
            mContext = context;
        if (mImageView == null)
            mImageView = imageView;
        if (!isRun) {
            isRun = true;
            showBigGiftAnimation();
        }


    }

    private static void showBigGiftAnimation() {
        try {
            // The head is removed before loading, so the size check in the subscriber below sees
            // only gifts not yet started.
            GlideApp.with(mContext)
                    .load(getBigGift(giftQueue).getGiftUrl())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // A gift that fails to load is passed on as one with no frames, so the
                            // next gift plays at once. Returning false leaves the failure to Glide.
                            return onResourceReady(null, model, target, null, isFirstResource);
                        }

                        @Override
                        public boolean onResourceReady(final Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Each gift replaces mSubscription with its own wait. The summing
                            // below runs on an io thread (subscribeOn), the delay on its default
                            // scheduler, and the subscriber on the main thread (observeOn).
                            mSubscription = Observable.just(resource)
                                    .flatMap(new Func1<Drawable, Observable<?>>() {
                                        @Override
                                        public Observable<?> call(Drawable drawable) {
                                            // 等待 GIF 所有帧的时长之和后再播下一个
                                            int totalDuration = 0;
                                            // Frame delays are read from Glide's internal
                                            // frameLoader and gifDecoder fields by name and summed
                                            // over one loop: 20 frames of 50 ms give a 1000 ms
                                            // wait. A non-GIF drawable fails the cast, and a null
                                            // state or missing field throws. The catch keeps
                                            // whatever was summed, 0 when it fails before the
                                            // loop, so the next gift may follow at once.
                                            try {
                                                GifDrawable gifDrawable = (GifDrawable) drawable;
                                                Drawable.ConstantState constantState = gifDrawable.getConstantState();
                                                if (constantState == null)
                                                    throw new Exception("gifState null");
                                                Object frameLoaderObject = getValue(constantState, "frameLoader");
                                                if (frameLoaderObject == null)
                                                    throw new Exception("frameLoaderObject null");
                                                Object frameLoaderObjectGifDecoder = getValue(frameLoaderObject, "gifDecoder");
                                                if (frameLoaderObjectGifDecoder == null)
                                                    throw new Exception("frameLoaderObjectGifDecoder null");
                                                if (frameLoaderObjectGifDecoder instanceof GifDecoder) {
                                                    for (int i = 0; i < gifDrawable.getFrameCount(); i++) {
                                                        totalDuration += ((GifDecoder) frameLoaderObjectGifDecoder).getDelay(i);
                                                    }
                                                }
                                            } catch (Throwable e) {
                                            }
                                            return Observable.just(null)
                                                    .delay(totalDuration, TimeUnit.MILLISECONDS);
                                        }
                                    })
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new Action1<Object>() {
                                        @Override
                                        public void call(Object o) {
                                            // Runs on the main thread once the wait ends: an empty
                                            // queue ends the chain and hides the view; otherwise
                                            // the next head loads into the same view.
                                            if (giftQueue.size() == 0) {
                                                mImageView.setVisibility(View.GONE);
                                                isRun = false;
                                            } else {
                                                showBigGiftAnimation();
                                            }
                                        }
                                    });
                            // false lets Glide still set the drawable on mImageView, so the GIF
                            // shows while the wait runs.
                            return false;
                        }
                    }).into(mImageView);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * 通过反射获取字段的值，当前类找不到时依次到父类中查找
     *
     * @param object    object
     * @param fieldName fieldName
     * @return Object
     * @throws Exception Exception
     */
    public static Object getValue(Object object, String fieldName) throws Exception {
        // Returns null for a null object, an empty name, or a name declared on no class below
        // Object; lookup failures for each class are swallowed.
        if (object == null)
            return null;
        if (TextUtils.isEmpty(fieldName))
            return null;

        Field field;
        Class clazz = object.getClass();

        // Walks from the runtime class through its superclasses, so a private field declared on a
        // parent is found; the nearest declaration wins.
        while (clazz != Object.class) {
            try {
                field = clazz.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (Exception e) {
                // 当前类没有该字段，继续到父类查找
            }
            clazz = clazz.getSuperclass();
        }

        return null;

    }

    /**
     * Removes and returns the head, or null for a null or empty list. In this class it is only
     * reached right after an add or a non-empty check.
     */
    private static BigGiftModel getBigGift(ArrayList<BigGiftModel> modelList) {
        BigGiftModel giftModel = null;
        if (modelList != null && modelList.size() != 0) {
            giftModel = modelList.get(0);
            modelList.remove(0);
        }
        return giftModel;
    }

    /**
     * Drops queued gifts and cancels the current wait so no further gift is chained; the next
     * start then begins a fresh chain.
     */
    public static void clearTask() {
        try {
            giftQueue.clear();
            if (mSubscription != null)
                mSubscription.unsubscribe();
            // Glide's clearMemory and clear must run on the main thread; other threads skip them
            // but still reset the queue and state. clear cancels a gift still loading.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(mContext).clearMemory();
                if (mImageView != null)
                    Glide.with(mContext).clear(mImageView);
            }
            mImageView = null;
            isRun = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
