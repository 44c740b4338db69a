/*
 * Backs the personal-info screen: it sends profile requests to the server and drives the
 * constellation and hometown pickers. Each request is built from ApiService through ApiClient's
 * Retrofit instance and runs on an IO thread. Its callbacks come back on the Android main thread,
 * where the result or the server's error message goes to the attached PersonInfoActivity. The
 * pickers write the chosen value into the given TextView first and then hand it to the activity.
 * The hometown picker is built only once and is reused. Between picks it keeps the last chosen
 * names and ids in fields.
 */
package com.li.newhuangjinbo.mime.service.presenter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import cn.qqtheme.framework.picker.OptionPicker;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.custom.CityPicker;
import com.li.newhuangjinbo.custom.CustomConstellationPicker;
import com.li.newhuangjinbo.live.mvp.model.DelImageBean;
import com.li.newhuangjinbo.live.mvp.model.QiniuTokenBean;
import com.li.newhuangjinbo.mime.service.activity.PersonInfoActivity;
import com.li.newhuangjinbo.mime.service.api.ApiService;
import com.li.newhuangjinbo.mime.service.entity.ModifyAddressBean;
import com.li.newhuangjinbo.mime.service.entity.ModifyConsBean;
import com.li.newhuangjinbo.mime.service.entity.ModifyLabelBean;
import com.li.newhuangjinbo.mime.service.entity.ModifySexBean;
import com.li.newhuangjinbo.mime.service.entity.UserInfos;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonInfoPresenter extends BasePresenter<PersonInfoActivity> {


    /**
     * These three names are the selection the hometown picker starts on when it is first built.
     * Each pick in getHomeTown overwrites them with the chosen names.
     */
    private String provinceName = "河北省";
    private String cityName = "石家庄市";
    private String districtName = "裕华区";
    /**
     * The builder and cityPicker are created together on the first getHomeTown call. A non-null
     * builder means the picker already exists, and the later calls reuse it.
     */
    private CityPicker.Builder builder;
    private CityPicker cityPicker;
    /**
     * The ids arrive from the picker as strings. They are parsed to long only when they are handed
     * to the activity.
     */
    private String provinceId;
    private String cityId;
    private String districtId;


    public PersonInfoPresenter(PersonInfoActivity mvpView) {
        attachView(mvpView);
    }

    /**
     * Loads the user's profile. The view's findUserById is called only when the response has error
     * code 0. A non-zero code shows the server's errMsg. A null response produces no view call.
     */
    public void getUserInfo(String token, long userId) {

        Observable<UserInfos> loadInfo = ApiClient.retrofit().create(ApiService.class).getUserInfo(token, userId);
        // subscribeOn(io) keeps the network call off the UI thread. observeOn(mainThread) delivers
        // the callbacks on the main thread, so they can touch the activity's views directly.
        loadInfo.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<UserInfos>() {
            @Override
            public void onSuccess(UserInfos model) {
                if (model != null) {
                    if (model.getErrCode() == 0) {
                        mvpView.findUserById(model);
                    } else {
                        mvpView.onError(model.getErrMsg());
                    }
                }
            }

            @Override
            public void OnError(String msg) {
                mvpView.onError(msg);

            }

            @Override
            public void onNetError(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    //修改用户性别
    public void modifyUserSex(String token, long userId, int sex) {
        // Only failures reach the view. An error code of 0 gives no callback. A non-zero code
        // shows the server's errMsg. Both request-error callbacks forward their message to
        // onError.
        Observable<ModifySexBean> modifysex = ApiClient.retrofit().create(ApiService.class).modifyUserSex(token, userId, sex);
        modifysex.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<ModifySexBean>() {
            @Override
            public void onSuccess(ModifySexBean model) {
                if (model != null && model.getErrCode() != 0) {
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

    //修改用户星座
    public void modifyUserCons(String token, long userId, String constellation) {
        Observable<ModifyConsBean> modifyUserCons = ApiClient.retrofit().create(ApiService.class).modifyUserCons(token, userId, constellation);
        modifyUserCons.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<ModifyConsBean>() {
            @Override
            public void onSuccess(ModifyConsBean model) {

            }

            @Override
            public void OnError(String msg) {

            }

            @Override
            public void onNetError(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    //修改用户家乡
    public void modifyUserAddress(String token, long userId, long provinceId, long cityId, long districtId, String districtName) {
        Observable<ModifyAddressBean> modifyUserAddress = ApiClient.retrofit().create(ApiService.class).modifyUserAddress(token, userId, provinceId, cityId, districtId, districtName);
        modifyUserAddress.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<ModifyAddressBean>() {
                    @Override
                    public void onSuccess(ModifyAddressBean model) {

                    }

                    @Override
                    public void OnError(String msg) {

                    }

                    @Override
                    public void onNetError(String msg) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }


    //修改用户头像
    public void modifyUserHeadImage(String token, long userId, long headImageId) {
        // Sends the id of an already stored image as the new avatar. Any non-null response goes to
        // the view without an error-code check, so the activity has to look at the code itself.
        Observable<ModifyLabelBean> modifyHeadImage = ApiClient.retrofit().create(ApiService.class).modifyUserHeadImage(token, userId, headImageId);
        modifyHeadImage.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<ModifyLabelBean>() {
                    @Override
                    public void onSuccess(ModifyLabelBean model) {
                        if (model != null) {
                            mvpView.modifyUserHeadImage(model);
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
     * 获取存储到七牛的token
     */
    public void getStorageToken(String fileName, String token, String fileGenre, String filePath) {
        // Asks the server for an upload token for the given file name, genre and path. With error
        // code 0 the token bean goes to the view. Any other code shows the server's errMsg, and a
        // null response is ignored.
        Observable<QiniuTokenBean> qiniuToken = ApiClient.retrofit().create(ApiService.class).getToken(fileName, token, fileGenre, filePath);
        qiniuToken.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<QiniuTokenBean>() {
                    @Override
                    public void onSuccess(QiniuTokenBean model) {
                        if (model != null && model.getErrCode() == 0) {
                            mvpView.getStorageToken(model);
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
     * 删除图片
     */
    public void deleteImage(String token, String imageId, String fileGenre) {
        Observable<DelImageBean> delImage = ApiClient.retrofit().create(ApiService.class).deleteImage(token, imageId, fileGenre);

        delImage.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<DelImageBean>() {
            @Override
            public void onSuccess(DelImageBean model) {

            }

            @Override
            public void OnError(String msg) {

            }

            @Override
            public void onNetError(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 星座选择器
     *
     * @param tv
     */
    public void getconstellation(final TextView tv) {
        // A new picker is made on every call. Because of this, the styling is applied again and
        // the starting selection is reset to the same item each time, whatever the TextView
        // currently shows.
        final CustomConstellationPicker mPicker = new CustomConstellationPicker(mvpView);
        mPicker.setTopBackgroundColor(Color.parseColor("#ffffff"));
        mPicker.setTopLineVisible(false);
        mPicker.setCancelTextColor(Color.parseColor("#999999"));
        mPicker.setTitleText("星座选择");
        mPicker.setSubmitTextColor(Color.parseColor("#FD9A00"));
        mPicker.setTextColor(Color.parseColor("#333333"), Color.parseColor("#D0D0D0"));
        mPicker.setLineColor(Color.parseColor("#E9E9E9"));
        mPicker.setSelectedItem("白羊座");
        mPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // The pick is shown in the TextView and passed to the activity's getConstellation.
                // The server update is not sent from this listener.
                tv.setText(item);
                mvpView.getConstellation(item);
            }
        });
        mPicker.show();
    }

    /**
     * 家乡
     *
     * @param tv
     */
    public void getHomeTown(final TextView tv) {
        // The builder reads provinceName, cityName and districtName only here, on the first call.
        // Later picks change those fields but do not rebuild the picker.
        if (builder == null) {
            builder = new CityPicker.Builder(mvpView);
            cityPicker = builder.textSize(15)
                    .title("家乡选择")
                    .titleTextColor("#333333")
                    .titleBackgroundColor("#ffffff")
                    .confirTextColor("#F1A617")
                    .cancelTextColor("#999999")
                    .province(provinceName)
                    .city(cityName)
                    .district(districtName)
                    .textColor(Color.parseColor("#000000"))
                    .provinceCyclic(false)
                    .cityCyclic(false)
                    .districtCyclic(false)
                    .visibleItemsCount(5)
                    .itemPadding(10)
                    .build();
        }
        // The picker is shown before its listener is set. Each call sets a new listener that is
        // bound to that call's TextView, so the result goes to the view passed most recently.
        cityPicker.show();
//监听方法，获取选择结果
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            // The selection array holds names at indexes 0–2 and their ids at 3–5. At least six
            // entries are needed, or the indexing below throws.
            @Override
            public void onSelected(String... citySelected) {
                //省份
                provinceName = citySelected[0];
                //城市
                cityName = citySelected[1];
                //区县（如果设置了的话）
                districtName = citySelected[2];
                //省份id
                provinceId = citySelected[3];
                //城市id
                cityId = citySelected[4];
                //区县id
                districtId = citySelected[5];
                //为TextView赋值
                String address = provinceName + "-" + cityName + "-" + districtName;
                // For example, the starting selection gives "河北省-石家庄市-裕华区". The same joined string
                // is passed to getAddress as the name argument.
                tv.setText(address);
                try {
                    // A region with no district can give an empty id. Setting it to "0" lets
                    // Long.parseLong succeed, where an empty string would throw
                    // NumberFormatException.
                    if (TextUtils.isEmpty(districtId)) {
                        districtId = "0";
                    }
                    // If any id fails to parse, the exception is caught and printed. The TextView
                    // then already shows the new address, but the activity's getAddress is not
                    // called.
                    mvpView.getAddress(Long.parseLong(provinceId), Long.parseLong(cityId), Long.parseLong(districtId), String.valueOf(address));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
