/*
 * Backs the short-video publish screen: it runs network calls, gets a one-shot location, and wires
 * up the red-packet dialog and the description field. Every network method builds an ApiService
 * from ApiClient.retrofit(), subscribes on the io scheduler and delivers callbacks to mvpView on
 * the Android main thread. The text-field logic uses TextWatchers and InputFilters that validate
 * input and report values back to the view through mvpView methods. The shared state is num (the
 * description length limit) and three watcher fields, which let showRedDialog swap its listeners
 * instead of stacking them. The constructor attaches the view, so mvpView is set before any method
 * runs.
 */
package com.li.newhuangjinbo.shortvideo.presenter;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.live.mvp.model.DelImageBean;
import com.li.newhuangjinbo.live.mvp.model.GoodsBean;
import com.li.newhuangjinbo.live.mvp.model.QiniuTokenBean;
import com.li.newhuangjinbo.micvedio.api.ApiService;
import com.li.newhuangjinbo.micvedio.mvp.model.PublishVideoBean;
import com.li.newhuangjinbo.mvp.moudle.MyPageInfoBean;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.shortvideo.ShortVideoPublishActivity;
import com.li.newhuangjinbo.util.LogUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShortVideoPublishPresenter extends BasePresenter<ShortVideoPublishActivity> {
    /**
     * Length limit for both description watchers, compared against the full text length. At 100,
     * the 101st character is removed.
     */
    private int num = 100;
    /**
     * These fields keep the watchers added by the last showRedDialog call so the next call can
     * remove them first. Before the first call they are still null.
     */
    private TextWatcher redGoldWatcher;
    private TextWatcher redNumWatcher;
    private TextWatcher redDesWatcher;
    /**
     * Rejects the whole inserted range if any char in source[start, end) is a UTF-16 surrogate,
     * which covers characters outside the Basic Multilingual Plane such as most emoji. Pasting
     * "ab😀" drops all three visible characters, not just the emoji.
     */
    public InputFilter EMOJI_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int index = start; index < end; index++) {
                int type = Character.getType(source.charAt(index));
                if (type == Character.SURROGATE) {
                    mvpView.t("不支持输入表情符号");
                    // Returning an empty string replaces the entire inserted range with nothing,
                    // per the InputFilter contract.
                    return "";
                }
            }
            // Returning null tells the framework to accept the source unchanged.
            return null;
        }
    };


    /**
     * attachView sets mvpView, which every callback below depends on.
     */
    public ShortVideoPublishPresenter(ShortVideoPublishActivity macvView) {
        attachView(macvView);
    }

    /**
     * 获取七牛云token
     */
    public void getStorageToken(String type, String fileName, String token, String fileGenre, String filePath) {
        // The type argument only routes the result: exactly "video" goes to getVideoStorageToken,
        // and anything else goes to getStorageToken. Because equals is called on type, it must be
        // non-null.
        ApiClient.retrofit().create(ApiService.class).getToken(fileName, token, fileGenre, filePath)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<QiniuTokenBean>() {
                    @Override
                    public void onSuccess(QiniuTokenBean model) {
                        // errCode 0 counts as success. A non-zero code shows the server's errMsg,
                        // and a null model is ignored without notifying the view.
                        if (model != null && model.getErrCode() == 0) {
                            if (type.equals("video")) {
                                mvpView.getVideoStorageToken(model);
                            } else {
                                mvpView.getStorageToken(model);
                            }
                        } else if (model != null) {
                            mvpView.onError(model.getErrMsg());
                        }
                    }

                    @Override
                    public void OnError(String msg) {
                        mvpView.onError(msg);
                    }

                    @Override
                    public void onNetError(String msg) {
                        mvpView.onError(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 发布短视频
     */
    public void publishVideo(String token, int isSendRedpackage, int totalPrice, int count, String content,
                             long userId, long microviewId, String viewName, String cityName,
                             String microViewTagIds, long microviewcoverId, long musicid, int musicType, String goodsId) {
        // Arguments are passed through in the same order to ApiService.publishVideo. This method
        // does no validation of them.
        ApiClient.retrofit().create(ApiService.class).publishVideo(token, isSendRedpackage, totalPrice, count, content,
                userId, microviewId, viewName, cityName, microViewTagIds, microviewcoverId, musicid, musicType, goodsId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<PublishVideoBean>() {
                    @Override
                    public void onSuccess(PublishVideoBean model) {
                        // errCode 0 goes to publishSucess. Any other code, including 5, shows the
                        // server's errMsg. A null model produces no callback.
                        if (model != null && model.getErrCode() == 0) {
                            mvpView.publishSucess(model);
                        } else if (model != null && model.getErrCode() == 5) {
                            mvpView.onError(model.getErrMsg());
                        } else if (model != null) {
                            mvpView.onError(model.getErrMsg());
                        }
                    }

                    @Override
                    public void OnError(String msg) {
                        mvpView.onError(msg);
                    }

                    @Override
                    public void onNetError(String msg) {
                        // Network-level failures show this fixed message instead of msg.
                        mvpView.onError("标题中含有非法字符");
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    /**
     * Each call creates its own location client, and the listener tears it down on the first
     * callback. A single call therefore yields at most one getLocation result.
     */
    public void getLoacaion() {
        final AMapLocationClient aMapLocationClient = new AMapLocationClient(mvpView);
        AMapLocationClientOption aMapLocationClientOption = new AMapLocationClientOption();
        aMapLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // The client is stopped and destroyed before the result is checked, so it is
                // released whether the fix succeeded, failed or was null.
                aMapLocationClient.stopLocation();
                aMapLocationClient.onDestroy();
                if (aMapLocation != null) {
                    // Error code 0 means a valid fix. The getter calls below only read values;
                    // just city, latitude and longitude are passed on.
                    if (aMapLocation.getErrorCode() == 0) {
                        // 定位信息
                        aMapLocation.getLocationType();
                        // 纬度
                        aMapLocation.getLatitude();
                        // 城市信息
                        aMapLocation.getCity();
                        // 经度
                        aMapLocation.getLongitude();
                        // 精度信息
                        aMapLocation.getAccuracy();
                        Log.i("loc", "onLocationChanged: " + aMapLocation.getCity());
                        // Coordinates go to the view as decimal strings, so a latitude of 31.5
                        // arrives as "31.5".
                        mvpView.getLocation(aMapLocation.getCity(), String.valueOf(aMapLocation.getLatitude()),
                                String.valueOf(aMapLocation.getLongitude()));
                    } else {
                        // On failure the error is only logged and the view gets no callback.
                        Log.e("AmapError", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                    }
                }
            }
        });
        //以高精度定位
        aMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔
        aMapLocationClientOption.setInterval(2000);
        //单次定位
        aMapLocationClientOption.setOnceLocation(true);
        // The options must be applied before startLocation so the single-fix, high-accuracy mode
        // is in effect for this request.
        aMapLocationClient.setLocationOption(aMapLocationClientOption);
        //开始定位
        aMapLocationClient.startLocation();
    }

    /**
     * 显示红包Dialog
     */
    public void showRedDialog(String userBean, View view, Dialog dialog, Dialog rechargeDialog, boolean cancel) {
        // With cancel true the dialog is not shown, and the amount fields are cleared at the end
        // after the listeners are rebound. This acts as a reset path.
        if (!cancel) {
            dialog.show();
        }
        // This is a one-element array so the anonymous click listener can assign it.
        boolean[] isCancle = {false};
        Button sendBtn = view.findViewById(R.id.btn_sendRed);
        ImageView closeView = view.findViewById(R.id.iv_close_red);
        TextView textView = view.findViewById(R.id.tv_find_redList);
        TextView tvGold = view.findViewById(R.id.tv_goldRed);
        EditText tatalGold = view.findViewById(R.id.et_red_gold_num);
        EditText goldNum = view.findViewById(R.id.et_red_num);
        TextView tvMaxRedNum = view.findViewById(R.id.tv_maxRedNum);
        EditText goldDes = view.findViewById(R.id.et_red_des);
        TextView goldCount = view.findViewById(R.id.tv_count_tcvideo);
        // The red-packet list link is made visible on every call.
        textView.setVisibility(View.VISIBLE);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Removing the previous watcher first means repeated calls never leave several watchers
        // that each open rechargeDialog.
        tatalGold.removeTextChangedListener(redGoldWatcher);
        tatalGold.addTextChangedListener(redGoldWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check order is: empty text returns, a leading "0" shows a message, the
                // max-count label is updated, and then the balance is compared. Non-numeric text
                // would make parseDouble throw.
                String tatalNum = tatalGold.getText().toString().trim();
                if (tatalNum.isEmpty()) return;
                CharSequence substring = tatalNum.subSequence(0, 1);
                //首字母不可以为0
                if (!TextUtils.isEmpty(substring) && substring.equals("0")) {
                    mvpView.t("输入金豆数首位不可以为0");
                    return;
                }
                //最大红包数为1000个
                if (Double.parseDouble(tatalNum) > 1000) {
                    tvMaxRedNum.setText("红包数量最大为" + "1000" + "个");
                } else {
                    tvMaxRedNum.setText("红包数量最大为" + tatalNum + "个");
                }
                // If a balance is known and balance >= total, the total is shown in tvGold. If the
                // balance is empty or smaller, rechargeDialog opens instead. With a balance of
                // "200" and a total of "300", the recharge dialog opens; with "500", tvGold shows
                // 300.
                if (!TextUtils.isEmpty(userBean) && !(Double.parseDouble(userBean) < Double.parseDouble(tatalNum))) {
                    tvGold.setText(tatalNum);
                    return;
                }
                rechargeDialog.show();
            }
        });


        goldNum.removeTextChangedListener(redNumWatcher);
        goldNum.addTextChangedListener(redNumWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This local String shadows the outer goldCount TextView. This watcher only checks
                // for a leading zero and sets no upper bound.
                String goldCount = goldNum.getText().toString().trim();
                if (goldCount.isEmpty()) return;
                if (TextUtils.isEmpty(goldCount)) {
                    return;
                }
                CharSequence subSequence = goldCount.subSequence(0, 1);
                if (!TextUtils.isEmpty(subSequence) && subSequence.equals("0")) {
                    mvpView.t("输入红包数首位不可以为0");
                    return;
                }
            }
        });

        // The checks run in order and stop at the first failure, showing its message. They cover:
        // total present, no leading zero, count present, no leading zero, count at most 1000,
        // description present, neither value "0", and count not above total. Only then is
        // getRedDes called and the dialog dismissed.
        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tatalGold.getText().toString().trim().isEmpty()) {
                    mvpView.t("请输入金豆数量");
                    return;
                }
                //首字母不可以为0
                if (!TextUtils.isEmpty(tatalGold.getText().toString().trim().subSequence(0, 1)) && tatalGold.getText().toString().trim().subSequence(0, 1).equals("0")) {
                    mvpView.t("输入金豆数首位不可以为0");
                    return;
                }
                if (goldNum.getText().toString().trim().isEmpty()) {
                    mvpView.t("请输入红包数量");
                    return;
                }
                //首字母不可以为0
                if (!TextUtils.isEmpty(goldNum.getText().toString().trim().subSequence(0, 1)) && goldNum.getText().toString().trim().subSequence(0, 1).equals("0")) {
                    mvpView.t("输入金豆数首位不可以为0");
                    return;
                }
                // Integer.parseInt throws on values beyond int range, such as a very long digit
                // string.
                if (Integer.parseInt(goldNum.getText().toString().trim()) > 1000) {
                    mvpView.t("请输入小于1000的红包数量");
                    return;
                }
                if (goldDes.getText().toString().trim().isEmpty()) {
                    mvpView.t("请输入红包描述");
                    return;
                }
                if (tatalGold.getText().toString().equals("0")) {
                    mvpView.t("金豆数量不能为0");
                    return;
                }

                if (goldNum.getText().toString().equals("0")) {
                    mvpView.t("红包数量不能为0");
                    return;
                }

                // The count may not exceed the total, so every packet gets at least one unit. A
                // total of 50 with 60 packets is rejected, while 50 with 50 passes.
                if (Integer.parseInt(goldNum.getText().toString()) > Integer.parseInt(tatalGold.getText().toString())) {
                    mvpView.t("红包不能超出" + tatalGold.getText().toString().trim() + "个");
                    return;
                }
                // The send path calls getRedDes with first argument 0, the parsed total, the
                // parsed count and the trimmed description.
                mvpView.getRedDes(0, Integer.parseInt(tatalGold.getText().toString().trim()), Integer.parseInt(goldNum.getText().toString().trim()), goldDes.getText().toString().trim());
                dialog.dismiss();
            }
        });


        // The list link clears both amounts, resets tvGold to "0.00" and calls getRedDes with
        // first argument 1 and zero amounts. The description is kept.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCancle[0] = true;
                //红包列表跳转
                tatalGold.setText("");
                goldNum.setText("");
                tvGold.setText("0.00");
                mvpView.getRedDes(1, 0, 0, goldDes.getText().toString().trim());
                dialog.dismiss();
            }
        });
        // This watcher is swapped like the other two, so at most one description watcher from this
        // method stays on goldDes.
        goldDes.removeTextChangedListener(redDesWatcher);
        goldDes.addTextChangedListener(redDesWatcher = new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence temp, int start, int before, int count) {
                // The full current text is stored here, and afterTextChanged measures its length
                // against num.
                this.temp = temp;
                LogUtil.e("TAGD", "描述的 onTextChanged temp .length()====" + temp.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // cursorPosition is the caret minus one. When the caret sits at 0, for example
                // after the field is cleared, nothing below runs.
                int cursorPosition = goldDes.getSelectionStart() - 1;
                if (cursorPosition >= 0) {
                    // On each edit the filter array is replaced with just EMOJI_FILTER, discarding
                    // any filters set elsewhere on this field.
                    goldDes.setFilters(new InputFilter[]{EMOJI_FILTER});
                    selectionStart = goldDes.getSelectionStart();
                    selectionEnd = goldDes.getSelectionEnd();
                    // 超出长度时删除刚输入的字符
                    if (temp.length() > num) {
                        s.delete(selectionStart - 1, selectionEnd);
                        goldDes.setText(s);
                        mvpView.t("最多输入20个字符");
                    }
                }
            }
        });
        //点击关闭红包后清除内容
        if (cancel) {
            //清空所有
            tatalGold.setText("");
            goldNum.setText("");
            tvGold.setText("0.00");
        }
    }

    /**
     * Every call adds a new watcher without removing earlier ones, so calling it twice makes each
     * edit processed twice. It keeps goodsDes showing "length/num", trims overflow, restores the
     * caret and reports the text to the view.
     */
    public void getInputDes(EditText goldDes, TextView goodsDes) {
        goldDes.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence temp, int start, int before, int count) {
                this.temp = temp;
                LogUtil.e("TAGD", "描述的 onTextChanged temp .length()====" + temp.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
                int cursorPosition = goldDes.getSelectionStart() - 1;
                // The counter is set before trimming, so 101 characters first shows "101/100". The
                // nested pass triggered by setText below then rewrites it as "100/100".
                goodsDes.setText(temp.length() + "/" + num);
                if (cursorPosition >= 0) {
                    selectionStart = goldDes.getSelectionStart();
                    selectionEnd = goldDes.getSelectionEnd();
                    // 超出长度时删除刚输入的字符
                    if (temp.length() > num) {
                        s.delete(selectionStart - 1, selectionEnd);
                        // The caret moves back one so the setSelection below puts it where the
                        // removed character was.
                        selectionStart = selectionStart - 1;
                        goldDes.setText(s);
                        mvpView.t("最多输入" + num + "个字符");
                    }
                    // This runs on every edit with the caret past position 0, not only when text
                    // was trimmed.
                    goldDes.setSelection(selectionStart);
                    // The view receives the text as it stands after any trimming.
                    mvpView.getInputDes(s.toString());

                }
            }
        });
    }

    /**
     * 获取个人信息
     */
    public void getMyPageInfo(String token, long userId) {
        // On success the gold-bean balance goes to getGoldBean as a string, for example 250
        // becomes "250". All failures are ignored silently.
        ApiClient.retrofit().create(ApiService.class).getMyPageInfo(token, userId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<MyPageInfoBean>() {
                    @Override
                    public void onSuccess(MyPageInfoBean model) {
                        if (model != null && model.getErrCode() == 0) {
                            // When errCode is 0, getData() is assumed non-null, because it is
                            // dereferenced directly.
                            mvpView.getGoldBean(String.valueOf(model.getData().getGoldbean()));
                        }
                    }

                    @Override
                    public void OnError(String msg) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String msg) {

                    }
                });

    }

    //删除图片
    public void deleteFile(String token, String fileKey, String bucket) {
        // This is fire-and-forget: every callback is empty, so the view never learns whether
        // deletion succeeded.
        ApiClient.retrofit().create(ApiService.class).deleteImage(token, fileKey, bucket).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<DelImageBean>() {
                    @Override
                    public void onSuccess(DelImageBean model) {

                    }

                    @Override
                    public void OnError(String message) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String msg) {

                    }
                });


    }

    /**
     * Posting through a main-looper Handler lets this be called from any thread while dialog and
     * view work still runs on the main thread. The handleMessage override only defers to super.
     */
    public void showGoldGif(View view, Dialog goldDialog) {
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
        handler.post(new Runnable() {
            @Override
            public void run() {
                goldDialog.show();
                ImageView ivGoldGif = view.findViewById(R.id.iv_gold_gif);
                // In onResourceReady, a GifDrawable gets a loop count of 1 so the animation plays
                // once. Returning false in both callbacks lets Glide handle the target normally,
                // so the drawable is still set into ivGoldGif.
                Glide.with(view).load(R.drawable.goldgif).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (resource instanceof GifDrawable) {
                            ((GifDrawable) resource).setLoopCount(1);
                        }
                        return false;
                    }
                }).into(ivGoldGif);
            }
        });
    }


    //获取主播商品
    public void getOrderList(String token, String userId, int pageNo, int pageSize) {
        // Only a non-empty goods list triggers setHasGoods(true), and false is never sent. An
        // earlier true stays in place, and errors are ignored.
        ApiClient.retrofit().create(ApiService.class).getActorGoods(token, userId, pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<GoodsBean>() {
                    @Override
                    public void onSuccess(GoodsBean model) {
                        if (model != null && model.getErrCode() == 0) {
                            if (model.getData() != null && model.getData().size() > 0) {
                                mvpView.setHasGoods(true);
                            }
                        }
                    }

                    @Override
                    public void OnError(String message) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String msg) {

                    }
                });
    }

}
