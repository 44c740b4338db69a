/*
 * Handles a receive-address editing screen: it saves a new receiving address and lets the user
 * choose province, city and district. onCreate must run before addRecAddress, because it builds
 * the DataManager and the CompositeSubscription that collects requests; onStop unsubscribes them
 * together. The save keeps the last emitted bean and reports it only when the stream completes.
 * getHomeTown builds one CityPicker. On each selection it writes the names into the given TextView
 * and passes the parsed ids and the joined address to the view.
 */
package com.li.newhuangjinbo.mime.service.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import com.li.newhuangjinbo.custom.CityPicker;
import com.li.newhuangjinbo.mime.service.entity.EditReceiveAddressBean;
import com.li.newhuangjinbo.mime.service.manager.DataManager;
import com.li.newhuangjinbo.mime.service.view.BaseView;
import com.li.newhuangjinbo.mime.service.view.Baseadapter;
import com.li.newhuangjinbo.mime.service.view.IEditReceiveView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class EditReceivePresenter implements Presenter{

    private IEditReceiveView mIEditReceiveView;

    private DataManager dataManager;

    private final Context mContext;

    /**
     * In RxJava 1, once a CompositeSubscription is unsubscribed, anything added later is
     * unsubscribed straight away, so saves made after onStop get no result unless onCreate runs
     * again.
     */
    private CompositeSubscription compositeSubscription;
    EditReceiveAddressBean mEditReceiveAddressBean;
    /**
     * Starting selection handed to the picker when it is first built; later picks overwrite these
     * fields.
     */
    private String provinceName = "河北省";
    private String cityName = "石家庄市";
    private String districtName = "裕华区";

    /**
     * Ids kept as strings from the picker's selection array; they are parsed to int before
     * reaching the view.
     */
    private String provinceId;
    private String cityId;
    private String districtId;

    private CityPicker cityPicker;
    private CityPicker.Builder builder;

    public EditReceivePresenter(Context context) {
        this.mContext = context;

    }

    @Override
    public void onCreate() {
        dataManager = new DataManager(mContext);
        compositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void onStop() {
        if (compositeSubscription.hasSubscriptions()) {
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(BaseView view) {
        mIEditReceiveView = (IEditReceiveView) view;
    }

    @Override
    public void attachAdapter(Baseadapter baseadapter) {

    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void addRecAddress(String token, int isDefault, String userName, String phone, long userId,
                              long provinceId, long cityId, long districtId, String detailAddress) {
        // The argument order differs from this method's own parameters: userId is passed to
        // DataManager before isDefault.
        compositeSubscription.add(dataManager.addRecAddress(token, userId, isDefault, userName, phone,
                provinceId, cityId, districtId, detailAddress)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EditReceiveAddressBean>() {
                    @Override
                    public void onCompleted() {
                        // Success is reported from onCompleted using the value saved by onNext, so
                        // a stream that completes without emitting sends nothing to the view.
                        if (mEditReceiveAddressBean != null) {
                            mIEditReceiveView.onSuccess(mEditReceiveAddressBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mIEditReceiveView.onError(e.getMessage() != null ? e.getMessage() : "请求失败");
                    }

                    @Override
                    public void onNext(EditReceiveAddressBean editReceiveAddressBean) {
                        mEditReceiveAddressBean = editReceiveAddressBean;
                    }
                }));

    }

    public void getHomeTown(final TextView mEtProvince) {
        // The builder and picker are made only on the first call and reused afterwards; province,
        // city and district are read into the builder only at that build.
        if (builder == null) {
            builder = new CityPicker.Builder(mContext);
            cityPicker = builder.textSize(15).title("家乡选择")
                    .titleBackgroundColor("#ffffff").titleTextColor("#333333")
                    .confirTextColor("#F8c131").cancelTextColor("#999999")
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
        cityPicker.show();

        //监听方法，获取选择结果
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                //省份
                provinceName = citySelected[0];
                //城市
                cityName = citySelected[1];
                //地区
                districtName = citySelected[2];
                //省份id
                provinceId = citySelected[3];
                //市id
                cityId = citySelected[4];
                //区id
                districtId = citySelected[5];
                //为TextView赋值

                String address = provinceName + "-" + cityName + "-" + districtName ;
                mEtProvince.setText(address);

                // Integer.parseInt throws NumberFormatException unless each id string is a plain
                // decimal integer; for example "12" becomes 12, and the address reads like
                // "A-B-C".
                mIEditReceiveView.setAddress(Integer.parseInt(provinceId),Integer.parseInt(cityId),Integer.parseInt(districtId),address);
            }
        });
    }


}
