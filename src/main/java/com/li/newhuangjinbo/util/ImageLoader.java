/*
 * Static helpers that load an image URL straight into an ImageView with Glide, each setting both
 * error and placeholder drawables. load picks the default drawable by type. loadCircleImage and
 * loadCornerImage apply circle and rounded-corner transforms. showImage decodes a lower-memory
 * bitmap and shows a small preview first.
 */
package com.li.newhuangjinbo.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.R;

import org.dync.giftlibrary.widget.GlideCircleTransform;

public class ImageLoader {

    //显示矩形图片
    public static void load(String url, ImageView im, int type) {
        // Type 0 uses the elephant default image; every other value, such as 1 or -1, uses the
        // head image.
        if(type==0){
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.defalut_elephant)
                    .placeholder(R.drawable.defalut_elephant)
                    .transform(new CenterCrop());
            // Using the application context ties the request to the app's lifetime instead of an
            // activity's.
            Glide.with(GoldLivingApp.getContext()).load(url).apply(options).into(im);
        }else {
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.default_head)
                    .placeholder(R.drawable.default_head)
                    .transform(new CenterCrop());
            Glide.with(GoldLivingApp.getContext()).load(url).apply(options).into(im);
        }
    }

    /**
     * 显示圆形图片
     * */
    public static void loadCircleImage(String url, ImageView im) {
        RequestOptions options = new RequestOptions()
                .error(R.drawable.default_head)
                .placeholder(R.drawable.default_head)
                .transform(new GlideCircleTransform());
        Glide.with(GoldLivingApp.getContext())
                .load(url)
                .apply(options)
                .into(im);
    }

  /**
     * 显示4个圆角的图片
  * @param r  圆角半径 （dp）
  */
    public static void loadCornerImage(String url, ImageView im, int r) {
        // r is in dp; GlideRoundTransform converts it to pixels with the display density.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error( R.drawable.defalut_elephant)
                .placeholder(R.drawable.defalut_elephant)
                .transform(new GlideRoundTransform(r));
        Glide.with(GoldLivingApp.getContext())
                .load(url)
                .apply(options)
                .into(im);

    }

    public static void showImage(Context context, String coverImage, ImageView ivTwo) {
        RequestOptions options = new RequestOptions()
                .error(R.drawable.place_video)
                .placeholder(R.drawable.place_video)
                .format(DecodeFormat.PREFER_RGB_565);
        // Here the caller's context is used, so the request follows that context's lifecycle.
        // RGB_565 stores 2 bytes per pixel instead of 4, and a 10%-size thumbnail is shown while
        // the full image loads.
        Glide.with(context).asBitmap()
                .load(coverImage)
                .apply(options)
                .thumbnail(0.1f)
                .into(ivTwo);
    }

}
