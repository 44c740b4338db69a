/*
 * Shares one link to Sina Weibo, WeChat chat, WeChat Moments, QQ and QZone through ShareSDK, and
 * can also send a WeChat web-page message straight through the WeChat open SDK. The constructor
 * stores the link, avatar URL, user name and title, initialises MobSDK and starts a background
 * download of the avatar whose local path later feeds the QQ share. Each instance share method
 * checks that the target client is installed, builds platform parameters from the stored fields
 * and registers a callback. That callback forwards complete, error and cancel to the single
 * OnSharedListener set through setOnSharedListener. The static shareToWXSession path needs no
 * instance and optionally attaches a thumbnail loaded by Glide.
 */
package com.li.newhuangjinbo.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.qiniu.utils.ToastUtils;
import com.mob.MobSDK;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;

/**
 * 分享SDK
 */
public class MobShareUtil {
  private Context context;
  /**
   * Link target passed to every platform share.
   */
  private String Url;
  private String userName = "";
  /**
   * Local file of the downloaded avatar, written by the constructor's background thread and read
   * by QQ() on the caller's thread, hence volatile; it stays null until that download finishes,
   * and for good if it fails.
   */
  private volatile String sharePath;
  /**
   * Avatar URL, used as the share image by all five platforms and downloaded once in the
   * constructor.
   */
  private String MyAvatar = "";
  /**
   * Read when a platform callback fires, not when the share starts, so a listener set after a
   * share call still gets that share's result; while null, callbacks only log.
   */
  private OnSharedListener sharedListener;
  private SharedPreferences someData;
  private String shareTitle;

  /**
   * 平台分享
   */
  public MobShareUtil(Context context, String url, String myAvatar, String userName,
      String shareTitle) {
    this.context = context;
    this.Url = url;
    this.userName = userName;
    // Initialised here, before any share method on this instance calls ShareSDK.getPlatform.
    MobSDK.init(this.context);
    someData = this.context.getSharedPreferences("GOLDLIVING", Context.MODE_PRIVATE);
    MyAvatar = myAvatar;
    // FutureTarget.get blocks until Glide has the file, so the download runs on its own thread and
    // the constructor returns at once.
    new Thread() {
      @Override
      public void run() {
        // downloadOnly yields the cached source file; 100 x 100 is just the target size handed to
        // Glide.
        FutureTarget<File> future = Glide.with(context)
            .load(MyAvatar)
            .downloadOnly(100, 100);
        try {
          // On interruption or a failed load the exception is printed and sharePath stays null.
          File cacheFile = future.get();
          sharePath = cacheFile.getAbsolutePath();
        } catch (InterruptedException e) {
          e.printStackTrace();
        } catch (ExecutionException e) {
          e.printStackTrace();
        }
      }
    }.start();
    this.shareTitle = shareTitle;
  }

  /**
   * 新浪微博
   */
  public void SinaShare() {
    // Weibo gets userName as body text and shareTitle as title, the reverse of the WeChat and QQ
    // mappings; the link goes into both titleUrl and url.
    Platform.ShareParams sp = new Platform.ShareParams();
    sp.setText(userName);
    sp.setImageUrl(MyAvatar);
    sp.setTitleUrl(Url);
    sp.setUrl(Url);
    sp.setTitle(shareTitle);

    Platform sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);
    // Here the client check wraps the whole share instead of returning early, but the effect
    // matches the other methods: a toast and no share.
    if (sinaWeibo.isClientValid()) {//判断新浪微博客户端是否存在
      //设置分享事件回调
      sinaWeibo.setPlatformActionListener(new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i,
            HashMap<String, Object> hashMap) {
          // Each callback follows one pattern: forward to the listener if one is set, otherwise
          // only log an error.
          if (sharedListener != null) {
            sharedListener.onShareComplete();
          } else {
            Log.e("分享", "onComplete:监听为空 ");
          }
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
          if (sharedListener != null) {
            sharedListener.onShareError();
          } else {
            Log.e("分享", "onComplete:监听为空 ");
          }
        }

        @Override
        public void onCancel(Platform platform, int i) {
          if (sharedListener != null) {
            sharedListener.onShareCancel();
          } else {
            Log.e("分享", "onComplete:监听为空 ");
          }
        }
      });
      // 执行图文分享
      sinaWeibo.share(sp);
    } else {
      ToastUtils.s(context, "请安装微博客户端");
    }
  }

  /**
   * 微信
   */
  public void Wechte() {
    Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
    // Returns before any listener is registered, so the OnSharedListener hears nothing about an
    // attempt with WeChat missing.
    if (!wechat.isClientValid()) {
      ToastUtils.s(context, "请安装微信客户端");
      return;
    }
    Platform.ShareParams sp1 = new Platform.ShareParams();
    // Shared as a web page: url is the link, title is userName, text is shareTitle and the avatar
    // URL supplies the image.
    sp1.setShareType(Platform.SHARE_WEBPAGE);
    sp1.setUrl(Url);
    sp1.setText(shareTitle);
    sp1.setTitle(userName);
    sp1.setImageUrl(MyAvatar);
    wechat.setPlatformActionListener(new PlatformActionListener() {
      @Override
      public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        if (sharedListener != null) {
          sharedListener.onShareComplete();
        } else {
          Log.e("分享", "onComplete:监听为空 ");
        }
      }

      @Override
      public void onError(Platform platform, int i, Throwable throwable) {
        if (sharedListener != null) {
          sharedListener.onShareError();
        } else {
          Log.e("分享", "onComplete:监听为空 ");
        }
      }

      @Override
      public void onCancel(Platform platform, int i) {
        if (sharedListener != null) {
          sharedListener.onShareCancel();
        } else {
          Log.e("分享", "onComplete:监听为空 ");
        }
      }
    });
    wechat.share(sp1);
  }

  /**
   * 朋友圈
   */
  public void WechreMa() {
    Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
    if (!wechatMoments.isClientValid()) {
      ToastUtils.s(context, "请安装微信客户端");
      return;
    }
    Platform.ShareParams sp2 = new Platform.ShareParams();
    sp2.setShareType(Platform.SHARE_WEBPAGE);
    sp2.setUrl(Url);
    sp2.setText(shareTitle);
    // The Moments title joins both strings, e.g. shareTitle "Live" and userName "Ann" give
    // "Live:Ann"; a null userName becomes "Live:null" through string concatenation.
    sp2.setTitle(shareTitle + ":" + userName);
    sp2.setImageUrl(MyAvatar);
    wechatMoments.setPlatformActionListener(new PlatformActionListener() {
      @Override
      public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        if (sharedListener != null) {
          sharedListener.onShareComplete();
        } else {
          Log.e("分享", "onComplete:监听为空 ");
        }
      }

      @Override
      public void onError(Platform platform, int i, Throwable throwable) {
        if (sharedListener != null) {
          sharedListener.onShareError();
        } else {
          Log.e("分享", "onComplete:监听为空 ");
        }
      }

      @Override
      public void onCancel(Platform platform, int i) {
        if (sharedListener != null) {
          sharedListener.onShareCancel();
        } else {
          Log.e("分享", "onComplete:监听为空 ");
        }
      }
    });
    wechatMoments.share(sp2);
  }

  /**
   * QQ好友
   */
  public void QQ() {
    Log.i("weixin", "QQ: " + Url + userName + sharePath + MyAvatar + shareTitle);
    Platform qq = ShareSDK.getPlatform(QQ.NAME);
    if (!qq.isClientValid()) {
      ToastUtils.s(context, "请安装QQ客户端");
      return;
    }
    Platform.ShareParams sp3 = new Platform.ShareParams();
    // QQ takes the link through titleUrl rather than url.
    sp3.setShareType(Platform.SHARE_WEBPAGE);
    //设置分享链接和文本
    sp3.setTitleUrl(Url);
    sp3.setText(shareTitle);
    //设置title
    sp3.setTitle(userName);
    //设置自定义图片的路径
    sp3.setImagePath(sharePath);
    // Both a local image path and the avatar URL are set; sharePath is still null if the
    // constructor's download has not finished.
    sp3.setImageUrl(MyAvatar);

    qq.setPlatformActionListener(new PlatformActionListener() {
      @Override
      public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        if (sharedListener != null) {
          sharedListener.onShareComplete();
          Log.e("HJBLIVEACTIVITY", "onComplete:监听完成 ");
        } else {
          Log.e("HJBLIVEACTIVITY", "onComplete:监听为空 ");
        }
      }

      @Override
      public void onError(Platform platform, int i, Throwable throwable) {
        if (sharedListener != null) {
          sharedListener.onShareError();
          Log.e("HJBLIVEACTIVITY", "onComplete:监听错误 ");
        } else {
          Log.e("HJBLIVEACTIVITY", "onComplete:监听为空 ");
        }
      }

      @Override
      public void onCancel(Platform platform, int i) {
        if (sharedListener != null) {
          sharedListener.onShareCancel();
          Log.e("HJBLIVEACTIVITY", "onComplete:监听取消 ");
        } else {
          Log.e("HJBLIVEACTIVITY", "onComplete:监听为空 ");
        }
      }
    });
    // 执行图文分享
    qq.share(sp3);
  }

  /**
   * QQ空间
   */
  public void QZ() {
    Platform qZone = ShareSDK.getPlatform(QZone.NAME);
    if (!qZone.isClientValid()) {
      ToastUtils.s(context, "请安装QQ客户端");
      return;
    }
    Platform.ShareParams params = new Platform.ShareParams();

    params.setShareType(Platform.SHARE_WEBPAGE);
    // Like QQ the link goes in titleUrl, but only the image URL is passed, not the local path.
    params.setTitleUrl(Url);
    //分享文本
    params.setText(shareTitle);
    params.setTitle(userName);
    params.setImageUrl(MyAvatar);
    qZone.setPlatformActionListener(new PlatformActionListener() {
      @Override
      public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        if (sharedListener != null) {
          sharedListener.onShareComplete();
        } else {
          Log.e("分享", "onComplete:监听为空 ");
        }
      }

      @Override
      public void onError(Platform platform, int i, Throwable throwable) {
        if (sharedListener != null) {
          sharedListener.onShareError();
        } else {
          Log.e("分享", "onComplete:监听为空 ");
        }
      }

      @Override
      public void onCancel(Platform platform, int i) {
        if (sharedListener != null) {
          sharedListener.onShareCancel();
        } else {
          Log.e("分享", "onComplete:监听为空 ");
        }
      }
    });
    // 执行分享
    qZone.share(params);
  }

  /**
   * 设置监听
   */
  public void setOnSharedListener(OnSharedListener onSharedListener) {
    // Replaces any earlier listener; one listener serves all five share methods of this instance.
    this.sharedListener = onSharedListener;
  }

  /**
   * Each share method maps ShareSDK's onComplete, onError and onCancel to onShareComplete,
   * onShareError and onShareCancel respectively.
   */
  public static abstract class OnSharedListener {
    /**
     * 分享成功
     */
    public abstract void onShareComplete();

    /**
     * 分享错误
     */
    public abstract void onShareError();

    /**
     * 分享取消
     */
    public abstract void onShareCancel();
  }

  /**
   * 微信分享
   */
  public static void shareToWXSession(Context context, String title, String clickUrl, String note,
      String imgUrl, int type, String call) {
    // ShareSDK is used here only for the installed-client check; the message goes through IWXAPI.
    // The catch covers only the synchronous part, since the Glide callback runs later, outside
    // this try.
    try {
      Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
      if (!wechat.isClientValid()) {
        ToastUtils.s(context, "请安装微信客户端");
        return;
      }
      IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
      //初始化一个WXWebpageObject对象，填写分享的网页地址
      WXWebpageObject textObj = new WXWebpageObject();
      textObj.webpageUrl = clickUrl;
      //用WXWebpageObject对象初始化一个WXMediaMessage对象
      WXMediaMessage msg = new WXMediaMessage(textObj);
      msg.title = title;
      msg.description = note;
      // With no image URL the request is sent at once without a thumbnail; otherwise sending waits
      // for Glide to deliver the image.
      if (TextUtils.isEmpty(imgUrl)) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction(call);
        req.message = msg;
        // type 1 selects a chat session; any other value, e.g. 0 or 2, selects the timeline.
        req.scene =
            type == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        // A false result from sendReq is reported with the same install toast.
        boolean isOk = api.sendReq(req);
        if (!isOk) {
          ToastUtils.s(context, "请安装微信客户端");
        }
        return;
      }
      //分享带图片缩略图
      GlideApp.with(context)
          .load(imgUrl)
          .into(new SimpleTarget<Drawable>() {
            // The request is sent only from here, so an image that never loads means no message is
            // sent.
            @Override
            public void onResourceReady(@NonNull Drawable resource,
                @Nullable Transition<? super Drawable> transition) {
              Bitmap bmp = drawable2Bitmap(resource);
              // When the drawable type cannot be converted, the message goes out without
              // thumbData.
              if (bmp != null) {
                // Both sides are fixed at 150, ignoring aspect ratio, so a 600 x 300 image is
                // squeezed to 150 x 150.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
                msg.thumbData = Utils.bmpToByteArray(thumbBmp, true);
              }
              SendMessageToWX.Req req = new SendMessageToWX.Req();
              req.transaction = buildTransaction(call);
              req.message = msg;
              req.scene =
                  type == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
              boolean isOk = api.sendReq(req);
              if (!isOk) {
                ToastUtils.s(context, "请安装微信客户端");
              }
            }
          });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * A BitmapDrawable yields its own bitmap, a NinePatchDrawable is rendered onto a new bitmap, and
   * every other type yields null.
   */
  static Bitmap drawable2Bitmap(Drawable drawable) {
    if (drawable instanceof BitmapDrawable) {
      return ((BitmapDrawable) drawable).getBitmap();
    } else if (drawable instanceof NinePatchDrawable) {
      // Non-opaque drawables get ARGB_8888 to keep alpha; opaque ones use RGB_565, which has no
      // alpha channel and uses two bytes per pixel.
      Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
          drawable.getIntrinsicHeight(),
          drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
              : Bitmap.Config.RGB_565);
      Canvas canvas = new Canvas(bitmap);
      // Bounds are set to the intrinsic size before drawing so the nine-patch fills the new bitmap
      // exactly.
      drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
      drawable.draw(canvas);
      return bitmap;
    } else {
      return null;
    }
  }

  /**
   * Prefixes the current millisecond time with the caller's tag, e.g. "img" at 12345 ms gives
   * "img12345"; null gives just "12345".
   */
  private static String buildTransaction(String type) {
    return (type == null) ? String.valueOf(System.currentTimeMillis())
        : type + System.currentTimeMillis();
  }
}
