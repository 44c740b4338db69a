/*
 * Static helpers that build Glide request builders on the application context and leave it to the
 * caller to pick the target. The load and loadCircle builders all disable animation and skip the
 * memory cache, so images come from disk or the network rather than being reused from memory. The
 * circle variants add center cropping, and the two-argument one also adds a placeholder and a
 * circular crop. loadGif attaches a listener that makes animated GIFs play a single time.
 */
package com.li.newhuangjinbo.util;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.li.newhuangjinbo.GoldLivingApp;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class GlideUtils {

    public GlideUtils() {
    }


    /**
     * 加载网络图片
     */
    public static RequestBuilder load(String s) {
        RequestOptions requestOptions = new RequestOptions().dontAnimate()
                .skipMemoryCache(true);
        return Glide.with(GoldLivingApp.getContext()).load(s).apply(requestOptions);
    }

    /**
     * 加载资源中的图片
     */
    public static RequestBuilder load(int o) {
        RequestOptions requestOptions = new RequestOptions().dontAnimate()
                .skipMemoryCache(true);
        return Glide.with(GoldLivingApp.getContext()).load(o).apply(requestOptions);
    }

    /**
     * 加载圆形的网络图片
     */
    public static RequestBuilder loadCircle(String s) {
        // This overload applies only center cropping; the circular crop and the placeholder come
        // from the two-argument version.
        RequestOptions requestOptions = new RequestOptions().dontAnimate()
                .centerCrop()
                .skipMemoryCache(true);
        return Glide.with(GoldLivingApp.getContext()).load(s).apply(requestOptions);
    }

    /**
     * 加载圆形的网络图片。加载资源占位图片
     */
    public static RequestBuilder loadCircle(String s, int o) {
        RequestOptions requestOptions = new RequestOptions().dontAnimate()
                .centerCrop()
                .placeholder(o)
                .skipMemoryCache(true)
                .transform(new CropCircleTransformation());
        return Glide.with(GoldLivingApp.getContext()).load(s).apply(requestOptions);
    }

    /**
     * 播放一次Gif
     *
     * @param resId
     */
    public static RequestBuilder loadGif(int resId) {
        // No RequestOptions are applied here, so unlike the other helpers this request keeps the
        // memory cache and default animation.
        return Glide.with(GoldLivingApp.getContext())
                .load(resId)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // A loop count of 1 stops a GIF after one pass; drawables that are not
                        // GIFs are left untouched.
                        if (resource instanceof GifDrawable) {
                            ((GifDrawable) resource).setLoopCount(1);
                        }
                        // Returning false in both callbacks lets Glide continue as usual and set
                        // the resource or error drawable on the target.
                        return false;
                    }
                });
    }


}
