/*
 * Collects static helpers for view styling, a bottom-anchored dialog, the signed-in user's values
 * from the "GOLDLIVING" shared preferences, and date and count formatting. It also has instance
 * methods that share a link to Weibo, QQ, QZone, WeChat Moments or WeChat friends. The drawable
 * helpers all go through setTextView and add a stroke where one is needed. Each share method
 * initialises MobSDK, fills a ShareParams, installs a PlatformActionListener and starts the share.
 * That listener passes completion, error and cancel to the instance's ShareListner, so
 * setShareListner must be called on the same instance beforehand or the results are dropped.
 */
package com.li.newhuangjinbo.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.qiniu.utils.ToastUtils;
import com.mob.MobSDK;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.HashMap;

public class UiUtils {

    private static AlertDialog.Builder builder;
    private static AlertDialog dialog;
    private static Window window;

    /**
     * Builds a filled rounded-rectangle drawable. The radius is in pixels, so callers convert dp
     * first, as isLiveBg does with DimenUtils.dp2px.
     */
    public static GradientDrawable setTextView(int color, int radius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(radius);
        return gradientDrawable;
    }

    /**
     * The size span makes textSize a dip value (second argument true) and covers the whole hint,
     * so all of it changes size. colorId goes straight to setHintTextColor, so it must be a
     * resolved color int, not a resource id.
     */
    public static void changeHint(TextView edit, int textSize, int colorId, String hintMsg) {
        //hint 字体
        SpannableString spannableString = new SpannableString(hintMsg);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(textSize, true);
        edit.setHintTextColor(colorId);// EditText hint 颜色
        spannableString.setSpan(absoluteSizeSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        edit.setHint(new SpannedString(spannableString));
    }

    /**
     * Shows a full-width dialog pinned to the bottom of the screen, with v as its whole content
     * and height in pixels or a LayoutParams constant. The dialog is shown before its window is
     * styled because AlertDialog installs its own layout when first shown. Calling setContentView
     * afterwards replaces that layout with v; called earlier, it would be overwritten. Zero decor
     * padding plus a transparent background let v reach the screen edges.
     */
    public static AlertDialog showBottomDialog(Context context, View v,int height) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog_Bottom);
        AlertDialog dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        //设置窗口弹出动画
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.anim_popup_dir);
        window.setContentView(v);

        //窗口背景设置为透明
        window.setBackgroundDrawableResource(R.color.transparent);
        // Width and height are changed on the window's params and then set back with
        // setAttributes, which is what makes the window lay out again at the new size.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = height;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(lp);
        return dialog;
    }
    /**
     * Translucent white fill with a fixed 50-pixel corner radius, not converted from dp.
     */
    public static GradientDrawable toTop() {
        return setTextView(Color.parseColor("#ddffffff"), 50);
    }
    /*可开播状态设置*/
    public static GradientDrawable isLiveBg(){
        GradientDrawable gradientDrawable = setTextView(Color.parseColor("#99000000"), DimenUtils.dp2px(15));
        gradientDrawable.setStroke(DimenUtils.dp2px(1),Color.WHITE);
        return gradientDrawable;
    }
    /*可开播状态设置*/
    public static GradientDrawable isSmallBg(){
        GradientDrawable gradientDrawable = setTextView(Color.parseColor("#99000000"), DimenUtils.dp2px(12));
        gradientDrawable.setStroke(DimenUtils.dp2px(1), GoldLivingApp.getContext().getResources().getColor(R.color.color_f8c131));
        return gradientDrawable;
    }
    /**
     * The getters below all read the private "GOLDLIVING" preferences through the application
     * context. A missing key yields the default, so callers get "" for strings, 0 for uid and
     * false for InWatchLive, never null.
     */
    public static String getUserHeadIcon(){
        Context context = GoldLivingApp.getContext();
        SharedPreferences sp = context.getSharedPreferences("GOLDLIVING", Context.MODE_PRIVATE);
        return sp.getString("user_headimage", "");
    }
    public static String getToken(){
        Context context = GoldLivingApp.getContext();
        SharedPreferences sp = context.getSharedPreferences("GOLDLIVING", Context.MODE_PRIVATE);
        return sp.getString("token", "");
    }
    public static String getUserLivinId(){
        Context context = GoldLivingApp.getContext();
        SharedPreferences sp = context.getSharedPreferences("GOLDLIVING", Context.MODE_PRIVATE);
        return sp.getString("userRoomId", "");
    }
    public static long getUserId(){
        Context context = GoldLivingApp.getContext();
        SharedPreferences sp = context.getSharedPreferences("GOLDLIVING", Context.MODE_PRIVATE);
        return sp.getLong("uid", 0);
    }
    public static String getUserName(){
        Context context = GoldLivingApp.getContext();
        SharedPreferences sp = context.getSharedPreferences("GOLDLIVING", Context.MODE_PRIVATE);
        return sp.getString("user_nicename", "");
    }
    public static boolean getInWatchLive(){
        Context context = GoldLivingApp.getContext();
        SharedPreferences sp = context.getSharedPreferences("GOLDLIVING", Context.MODE_PRIVATE);
        return sp.getBoolean("InWatchLive", false);
    }

    /**
     * Receives the outcome of a share started by this class: afterShare on completion, afterError
     * on failure, afterCancle when the user backs out.
     */
    public interface ShareListner {
        void afterShare();
        void afterError();
        void afterCancle();
    }

    /**
     * Per-instance target of every share callback; while it is null, results are ignored.
     */
    ShareListner listner;

    /**
     * timeLong is epoch milliseconds, which DateFormat.format accepts as a Number. The result uses
     * the default time zone and a 24-hour clock. A new formatter per call means no
     * SimpleDateFormat instance is shared across threads.
     */
    public static String getStrChinaTime(long timeLong){
        SimpleDateFormat formatTime = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        return formatTime.format(timeLong);
    }




    /**
     * Weibo share: tital becomes the text and url the title link. No isClientValid check is made
     * before sharing here.
     */
    public void shareSina(final String url,final String title, final String tital, final String picUrl){
        //sdk 初始化
        MobSDK.init(GoldLivingApp.getContext());
        final cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
        sp.setText(tital); //分享文本
        sp.setImageUrl(picUrl);//网络图片url
        sp.setTitleUrl(url);//网络
        sp.setTitle(title);
        //新浪微博创建平台对象
        cn.sharesdk.framework.Platform weibo = cn.sharesdk.framework.ShareSDK.getPlatform(cn.sharesdk.sina.weibo.SinaWeibo.NAME);
        // The listener is replaced on every call. It reads listner when the callback fires, not
        // when the share started, so a listener set later still receives the result.
        weibo.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                if (listner != null) {
                    listner.afterShare();
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

                if (listner != null) {
                    listner.afterError();
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {

                if (listner != null) {
                    listner.afterCancle();
                }
            }


        });
        weibo.share(sp);//执行分享
    }

    /**
     * QQ share as a web page. If the QQ client check fails, it shows a toast and returns without
     * starting a share or calling listner.
     */
    public void shareQQ(String url, String title, String tital, String pics) {
        //sdk 初始化
        MobSDK.init(GoldLivingApp.getContext());
        cn.sharesdk.framework.Platform qq = cn.sharesdk.framework.ShareSDK.getPlatform(cn.sharesdk.tencent.qq.QQ.NAME);
        if (!qq.isClientValid()) {//检测是否有应用
            ToastUtils.s(GoldLivingApp.getContext(), "请安装QQ客户端");
            return;
        }
        cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();

        sp.setShareType(cn.sharesdk.framework.Platform.SHARE_WEBPAGE);
        sp.setTitleUrl(url);  //网络
        sp.setText(tital);
        sp.setTitle(title);
        sp.setImageUrl(pics);//url
        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                if (listner != null) {
                    listner.afterShare();
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

                Log.e("htt", "onError==" + throwable.getMessage());
                if (listner != null) {
                    listner.afterError();
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.e("htt", "onCancel");
                if (listner != null) {
                    listner.afterCancle();
                }
            }
        });
        qq.share(sp);

    }

    /**
     * QZone share, guarded by QZone's client check with the same install toast and early return.
     * Besides passing to listner, its error and cancel callbacks also show that toast.
     */
    public void shareZone(String shareUrl, String title, String text, String imagePath) {
        //sdk 初始化
        MobSDK.init(GoldLivingApp.getContext());
        cn.sharesdk.framework.Platform zone = cn.sharesdk.framework.ShareSDK.getPlatform(cn.sharesdk.tencent.qzone.QZone.NAME);
        if (!zone.isClientValid()) {//检测是否有应用
            ToastUtils.s(GoldLivingApp.getContext(), "请安装QQ客户端");
            return;
        }
//设置分享参数
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitleUrl(shareUrl);//网络
        sp.setText(text);
        sp.setTitle(title);
        sp.setImageUrl(imagePath);//url


        zone.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (listner != null) {
                    listner.afterShare();
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.e("htt", "onError" + throwable.getMessage());
                ToastUtils.s(GoldLivingApp.getContext(), "请安装QQ客户端");
                if (listner != null) {
                    listner.afterError();
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.e("htt", "onCancel");
                ToastUtils.s(GoldLivingApp.getContext(), "请安装QQ客户端");
                if (listner != null) {
                    listner.afterCancle();
                }
            }
        });//分享成功或取消的监听
        zone.share(sp);
    }

    //微信朋友圈
    public void shareWechatCircle(String shareUrl, String title, String content, String img) {
        //sdk 初始化
        MobSDK.init(GoldLivingApp.getContext());
//设置微信朋友圈分享
        cn.sharesdk.framework.Platform wxpyq = cn.sharesdk.framework.ShareSDK.getPlatform(
                cn.sharesdk.wechat.moments.WechatMoments.NAME);
        // WeChat Moments takes the link through setUrl, where the QQ and Weibo methods use
        // setTitleUrl. No client check comes before the share.
        cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
        sp.setShareType(cn.sharesdk.framework.Platform.SHARE_WEBPAGE);
        sp.setUrl(shareUrl);//网络
        sp.setText(content);
        sp.setTitle(title);
        sp.setImageUrl(img);//url

        wxpyq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (listner != null) {
                    listner.afterShare();
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.e("htt", "onError" + throwable.getMessage());

                if (listner != null) {
                    listner.afterError();
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {

                if (listner != null) {
                    listner.afterCancle();
                }
            }
        });
        wxpyq.share(sp);

    }

    /**
     * WeChat friends share, built like the Moments one but on the Wechat platform; the parameters
     * pass unchanged into ShareParams.
     */
    public void shareWechat(final String url, final String title, final String tital, final String picUrl){
        //sdk 初始化
        MobSDK.init(GoldLivingApp.getContext());
//设置微信好友分享
        final cn.sharesdk.framework.Platform wechat = cn.sharesdk.framework.ShareSDK.getPlatform(cn.sharesdk.wechat.friends.Wechat.NAME);
        cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
        sp.setShareType(cn.sharesdk.framework.Platform.SHARE_WEBPAGE);
        sp.setUrl(url);//网络
        sp.setText(tital);
        sp.setTitle(title);
        sp.setImageUrl(picUrl);//url

        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (listner != null) {
                    listner.afterShare();
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.e("htt", "onerroe" + throwable.getMessage());
                if (listner != null) {
                    listner.afterError();
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {

                if (listner != null) {
                    listner.afterCancle();
                }
            }
        });//分享成功或取消的监听
        wechat.share(sp);

    }

    /**
     * Must be called on the same instance whose share methods run, before their results arrive.
     */
    public void setShareListner(ShareListner listner) {
        this.listner = listner;
    }

    /**
     * Rounds to one decimal place, with halves rounded up in magnitude. BigDecimal.valueOf works
     * from the double's shortest decimal string, so 1.55 becomes 1.6 with no binary error. A null
     * num throws NullPointerException on unboxing.
     */
    public static Double saveOneBitOneRound(Double num) {
        BigDecimal bigDecimal = BigDecimal.valueOf(num);
        return bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    /*通用设置*/
    public static String  setPlayOrViewTimes(int times){
        // Counts of 10000 or more become tens of thousands with one decimal and a "w" suffix:
        // 12345 gives 1.2345 and then "1.2w", 15500 gives "1.6w", 100000 gives "10.0w". Smaller
        // counts, negatives included, stay plain, e.g. 9999 gives "9999".
        String timeStr = "";
        if (times >= 10000) {
            timeStr = saveOneBitOneRound((double)times / 10000) + "w";
        } else {
            timeStr = times + "";
        }
        return timeStr;
    }


}
