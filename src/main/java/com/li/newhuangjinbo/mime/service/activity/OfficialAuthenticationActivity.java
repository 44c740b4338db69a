/*
 * Collects a shop's certification form (applicant and legal-person details, company, licence
 * number, shop type, map address and phone) plus six document photo slots, then submits them
 * through the presenter's registerShop. Each photo goes from a tap to uploadPhoto (temp file,
 * storage key, token request, source sheet), then a TakePhoto capture or gallery pick with crop,
 * then takeSuccess, which records the URL and starts the upload, and finally the isUpLoad event,
 * which marks the slot uploaded or rolls it back. Per-slot flags and the three yes/no checkbox
 * pairs together decide which slots submit requires. Shop type and address come back through
 * onActivityResult, told apart by result code. EventBus registration in onCreate is paired with
 * unregistration in onDestroy.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivity;
import com.li.newhuangjinbo.live.mvp.model.QiniuTokenBean;
import com.li.newhuangjinbo.login.ui.ADWebActivity;
import com.li.newhuangjinbo.mime.service.presenter.OfficialAuthenticationPresenter;
import com.li.newhuangjinbo.mime.service.view.IOfficialAuthenticationView;
import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import com.li.newhuangjinbo.qiniuStorage.GLStorageManger;
import com.li.newhuangjinbo.qiniuStorage.QiUpLoadEvent;
import com.li.newhuangjinbo.util.ImageLoader;
import com.li.newhuangjinbo.util.Validator;
import com.li.newhuangjinbo.views.map.PositionSelectActivity;
import com.tencent.mm.opensdk.utils.Log;

import java.io.File;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 正规店铺认证界面
 */
public class OfficialAuthenticationActivity extends MvpBaseActivity<OfficialAuthenticationPresenter>
        implements IOfficialAuthenticationView, TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Matched against the result code, not the request code, in onActivityResult; both child
     * screens are started with request code 1.
     */
    private final static int  LABLE_REQUST_CODE  = 555;  // 类型请求码
    /**
     * Also matched against the result code; the map screen's reply carries address and,
     * optionally, lat and lon.
     */
    public  final static int  POSITION_REQUST_CODE = 2; // 地址请求码
    @BindView(R.id.official_trade)RelativeLayout officialTrade;
    @BindView(R.id.official_my_name)EditText officialMyName;
    @BindView(R.id.official_card_num)EditText officialCardNum;
    @BindView(R.id.official_company_name)EditText officialCompanyName;
    @BindView(R.id.official_yy_card)EditText officialYyCard;
    @BindView(R.id.official_shop_name)EditText officialShopName;
    @BindView(R.id.official_shop_location_text)TextView officialShopLocationText;
    @BindView(R.id.official_yy_phone)EditText officialYyPhone;
    @BindView(R.id.official_yy_address)EditText officialYyAddress;
    @BindView(R.id.official_minute_address)EditText officialMinuteAddress;
    @BindView(R.id.official_trade_text)TextView officialTradeText;
    @BindView(R.id.official_shop_location)RelativeLayout officialShopLocation;
    @BindView(R.id.official_check1_yes)CheckBox officialCheck1Yes;
    @BindView(R.id.official_check1_no)CheckBox officialCheck1No;
    @BindView(R.id.official_check2_yes)CheckBox officialCheck2Yes;
    @BindView(R.id.official_check2_no)CheckBox officialCheck2No;
    @BindView(R.id.official_check3_yes)CheckBox officialCheck3Yes;
    @BindView(R.id.official_check3_no)CheckBox officialCheck3No;
    @BindView(R.id.official_first_img)ImageView officialFirstImg;
    @BindView(R.id.official_second_img)ImageView officialSecondImg;
    @BindView(R.id.official_third_img)ImageView officialThirdImg;
    @BindView(R.id.official_fourth_img)ImageView officialFourthImg;
    @BindView(R.id.official_fifth_img)ImageView officialFifthImg;
    @BindView(R.id.official_sixth_img)ImageView officialSixthImg;
    @BindView(R.id.official_submit)Button officialSubmit;
    @BindView(R.id.official_photo_layoutZZ)RelativeLayout officialPhotoLayoutZZ;
    @BindView(R.id.official_photo_layoutSW)RelativeLayout officialPhotoLayoutSW;
    @BindView(R.id.official_photo_layoutSQ)RelativeLayout officialPhotoLayoutSQ;
    @BindView(R.id.lin_legalperson)LinearLayout lin_legalperson;
    @BindView(R.id.lin_idnumber)LinearLayout lin_idnumber;
    @BindView(R.id.official_text_xy)TextView officialTextXy;
    @BindView(R.id.official_check_xy)CheckBox officialCheckXy;

    /**
     * Every presenter call in this class goes through this instance, created in setData;
     * creatPresenter returns a separate new object.
     */
    private OfficialAuthenticationPresenter mPresenter;
    /**
     * imageUri and file point at the temp file made for the current pick; the picker writes the
     * cropped image there and takeSuccess uploads that same file.
     */
    private Uri      imageUri;
    private File     file;
    private Dialog   changeHeadDialog;
    private Button   takeCapture;                       //照相
    private Button   takeAlbum;                         //相册
    private Button   takeCancle;                        //取消
    /**
     * Both are set to 500 by getCropOptions, giving a square crop ratio, and are read nowhere
     * else.
     */
    private int      width;
    private int      height;
    private TakePhoto takePhoto;          //照相或图片选择框架
    private String     qiniuStorageToken;               //上传七牛token
    private int        imageType;                      //头图片标识
    private int        uploadingType;                  //正在上传的图片标识
    private int        image1Id             = 0;       //商家营业执照headImgId
    private int        image2Id             = 0;       //商家组织机构代码证headImgId
    private int        image3Id             = 0;       //商家税务登记证headImgId
    private int        image4Id             = 0;
    private int        image5Id             = 0;       //商家实体店图片
    private int        image6Id             = 0;
    /**
     * Public URL for each slot, the host plus the storage key, set in takeSuccess; submit sends
     * the required ones and empty strings for the rest.
     */
    private String     imageUrl1;
    private String     imageUrl2;
    private String     imageUrl3;
    private String     imageUrl4;
    private String     imageUrl5;
    private String     imageUrl6;
    /**
     * Server image id from the latest storage token reply; isUpLoad passes it to deleteImage when
     * an upload fails, so it belongs to the most recent token request rather than to a particular
     * slot.
     */
    private int        imageId;
    private double     lat                = 0.0;       //纬度
    private double     lon                = 0.0;       //经度
    private long       typeId;                         //分类Id
    private String     token;                          //登入Token
    private Long       userId;                         //用户Id
    private String     legalPerson;                    //法人姓名
    private String     IDnumber;                       //身份证
    private String     companyName;                    //企业名称
    private String     licenseNo;                      //营业执照号
    private String     companyType            = "0";   //公司类型;0：公司；1：个人
    private String     typeName;                       //分类名称
    private String     shopName;                       //店铺名称
    private String     huidiaoaddress;                 // 由地图回调获得的地址
    private String     minuteaddress;                  // 详细地址
    private String     addressDele;                    // 结粘地址信息
    private String     telephone;                      //经营电话
    private String     isLegal                = "1";   //是否法人;0：不是；1：是
    private String     licenseMerge           = "1";   //营业执照是否合并；0：代表不合并；1：代表合并
    private String     filename;                       // 图片的名字
    /**
     * Per-slot upload state: 1 means no confirmed upload (the start value, and also set again
     * while an upload is running), 0 means isUpLoad saw a successful upload. Submit only checks
     * that required slots are not 1.
     */
    private int        isuplodeimage1         = 1;
    private int        isuplodeimage2         = 1;
    private int        isuplodeimage3         = 1;
    private int        isuplodeimage4         = 1;
    private int        isuplodeimage5         = 1;
    private int        isuplodeimage6         = 1;

    /**
     * Pending TakePhoto call kept by invoke while a permission request is outstanding, so
     * handlePermissionsResult can resume it.
     */
    private InvokeParam invokeParam;
    /**
     * Time of the last accepted tap on the agreement link; DELAYTIME is the 5000 ms window in
     * which further taps are ignored.
     */
    private long       lastTime;
    private final long DELAYTIME = 5000;

    @Override
    public int getLayoutId() {
        return R.layout.activity_official_authentication;
    }

    @Override
    public void showNoNetView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void onError(String msg) {
        t(msg);
    }

    @Override
    public OfficialAuthenticationPresenter creatPresenter() {
        return new OfficialAuthenticationPresenter(this);
    }


    /**
     * Reply to the token request made in uploadPhoto. Both values are overwritten on each request,
     * so takeSuccess uploads with whichever token arrived last.
     */
    @Override
    public void getStorageToken(QiniuTokenBean bean) {
        qiniuStorageToken = bean.getData().getToken();
        imageId = bean.getData().getImageId();
    }

    @Override
    public void bindShopSuc() {
        dismissCustomDialog();
        finish();
    }

    /**
     * errCode 0 closes this screen and also the ShopAuthenticationActivity held in its static
     * mActivity, when that screen is still open (it clears the field at destroy). Any other code
     * only shows the server message.
     */
    @Override
    public void registerShop(BaseBean baseBean) {
        if (baseBean.errCode == 0){
            if (ShopAuthenticationActivity.mActivity != null) {
                ShopAuthenticationActivity.mActivity.finish();
            }
            finish();
            t("申请成功");
        } else {
            t(baseBean.getErrMsg());
        }

    }

    /**
     * Picking a photo opens the camera or gallery screen, which pauses this one; dismissing here
     * closes the source sheet so it is not still showing on return.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (changeHeadDialog != null && changeHeadDialog.isShowing()) {
            changeHeadDialog.dismiss();
        }

    }

    /**
     * TakePhoto is created and given the saved state before super.onCreate, so the takePhoto field
     * is already set for code that reads it directly, such as the listeners in addListeners and
     * uploadPhoto. Registering on the default EventBus is what lets QiUpLoadEvent reach isUpLoad.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        //设置接口，实现TakePhoto.TakeResultListener, InvokeListener
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }


    /**
     * initDialog must run before addListeners, because it creates the sheet buttons that
     * addListeners wires up. token and uid come from the GOLDLIVING preferences and default to an
     * empty string and 0 when absent; token goes with every presenter call and uid with
     * registerShop.
     */
    @Override
    protected void setData() {
        initToolbar("认证线上店铺");
        initDialog();
        cameraServes();
        SharedPreferences sharedPreferences = getSharedPreferences("GOLDLIVING", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token", "");
        userId = sharedPreferences.getLong("uid", 0);
        mPresenter = new OfficialAuthenticationPresenter(this);
    }

    @Override
    protected void addListeners() {
        // Camera.open throws when the camera cannot be opened, for example without permission;
        // opening and releasing it at once serves as a probe, and any failure shows a toast
        // instead of starting capture.
        takeCapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Camera.open().release();
                    takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(OfficialAuthenticationActivity.this, "请打开照相机权限", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // A gallery pick writes its cropped result to the same imageUri as a capture.
        takeAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());
            }
        });
        takeCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeHeadDialog.dismiss();
            }
        });
    }

    /**
     * One handler serves all form taps. A CheckBox toggles itself before this runs, so
     * setCheckLayout sets both boxes of a pair explicitly, and tapping an already checked box
     * leaves it checked.
     */
    @OnClick({R.id.official_trade, R.id.official_shop_location, R.id.official_submit,
            R.id.official_check1_yes, R.id.official_check1_no, R.id.official_check2_yes,
            R.id.official_check2_no, R.id.official_check3_yes, R.id.official_check3_no,
            R.id.official_first_img, R.id.official_second_img, R.id.official_third_img,
            R.id.official_fourth_img, R.id.official_fifth_img, R.id.official_sixth_img,
            R.id.official_text_xy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.official_trade:       // 选择商品类型
                // Both pickers use request code 1; onActivityResult tells their replies apart by
                // result code.
                startActivityForResult(new Intent(this, ShopTypeActivity.class).putExtra("token", token), 1);
                break;
            case R.id.official_shop_location:       // 店铺地址
                Intent intent = new Intent(this, PositionSelectActivity.class);
                startActivityForResult(intent, 1); // 跳转到地图
                break;
            case R.id.official_check1_yes:          //是法人
                setCheckLayout(1);
                break;
            case R.id.official_check1_no:           //不是法人
                setCheckLayout(10);
                break;
            case R.id.official_check2_yes:
                setCheckLayout(2);
                break;
            case R.id.official_check2_no:
                setCheckLayout(20);
                break;
            case R.id.official_check3_yes:          // 合并
                setCheckLayout(3);
                break;
            case R.id.official_check3_no:           //不合并
                setCheckLayout(30);
                break;
            case R.id.official_first_img:           // 营业执照
                uploadPhoto(1,"businesslicenseimage"); // 此处是为了区分
                break;
            case R.id.official_second_img:          // 组织机构图程
                uploadPhoto(2, "organizationimage");
                break;
            case R.id.official_third_img:           // 税务登记
                uploadPhoto(3, "taximage");
                break;
            case R.id.official_fourth_img:
                uploadPhoto(4, "bizidentitycaredimage");
                break;
            case R.id.official_fifth_img:           // 实体店铺
                uploadPhoto(5, "storeimage");
                break;
            case R.id.official_sixth_img:
                uploadPhoto(6, "grantimage");
                break;
            // Submit reads every text field fresh, then checks in order: agreement accepted,
            // required text fields, ID format (non-legal-person path only), then required photo
            // slots. Any failed check shows one message and sends nothing.
            case R.id.official_submit:          // 提交
                legalPerson = officialMyName.getText().toString().trim();
                IDnumber = officialCardNum.getText().toString().trim();
                companyName = officialCompanyName.getText().toString().trim();
                licenseNo = officialYyCard.getText().toString().trim();
                shopName = officialShopName.getText().toString().trim();
                minuteaddress = officialMinuteAddress.getText().toString();
                telephone = officialYyPhone.getText().toString().trim();
                if(!officialCheckXy.isChecked()){
                    t("您需要先同意线上商城商家联盟协议");
                    return;
                }
                // Legal-person path: name and ID number are not required and go to the server as
                // empty strings.
                if (isLegal.equals("1")) {          // 是法人
                    if (companyName.length() != 0 && licenseNo.length() != 0
                            && companyType.length() != 0 && shopName.length() != 0
                            && telephone.length() != 0 && typeName != null && huidiaoaddress != null ) {
                        // The map address and the typed detail are joined without a separator,
                        // e.g. "Main Rd" plus "No. 5" gives "Main RdNo. 5"; the detail is not
                        // trimmed and may be empty.
                        addressDele = huidiaoaddress + minuteaddress;
                        // Merged licence: slots 1, 4 and 5 must have flag 0, and slots 2, 3 and 6
                        // are sent as empty strings. The third argument is "1" in all four
                        // registerShop calls.
                        if (licenseMerge.equals("1")) {         // 营业执照是合并
                            if (isuplodeimage1 != 1 && isuplodeimage4 != 1 && isuplodeimage5 !=1 ) {
                                mPresenter.registerShop(token, userId + "","1",
                                        isLegal, "", "", companyName,
                                        licenseNo, companyType, typeId + "", shopName,
                                        addressDele + "", telephone, licenseMerge,
                                        imageUrl1 + "", "", "",
                                        imageUrl4 + "", imageUrl5 + "", "", lon, lat);   ;
                            } else {
                                t("你需要上传相关证件");
                            }
                        } else {                                  // 营业执照是不合并
                            // Separate licences add slots 2 and 3, so slots 1 to 5 are required
                            // and only slot 6 is sent blank.
                            if (isuplodeimage1 != 1 && isuplodeimage2 != 1
                                    && isuplodeimage3 != 1 && isuplodeimage4 != 1
                                    && isuplodeimage5 != 1) {
                                mPresenter.registerShop(token, userId + "","1",
                                        isLegal, "", "", companyName,
                                        licenseNo, companyType, typeId + "", shopName,
                                        addressDele + "", telephone, licenseMerge,
                                        imageUrl1 + "", imageUrl2 + "", imageUrl3 + "",
                                        imageUrl4 + "", imageUrl5 + "", "", lon, lat);
                            } else {
                                t("你需要上传相关证件");
                            }
                        }
                    } else {
                        t("您有未填写的信息,请查看填写");
                    }
                } else if(isLegal.equals("0")){         // 不是法人
                    if (legalPerson.length() != 0 && IDnumber.length() != 0
                            && companyName.length() != 0 && licenseNo.length() != 0
                            && companyType.length() != 0 && shopName.length() != 0 && telephone.length() != 0
                            && typeName != null && huidiaoaddress != null) {
                        addressDele = huidiaoaddress + minuteaddress;
                        if (Validator.isIDCard(IDnumber)) {
                            if (licenseMerge.equals("1")) {           // 营业执照合并
                                // Merged licence needs slots 1, 4, 5 and 6; the else branch for
                                // separate licences needs all six.
                                if (isuplodeimage1 != 1 && isuplodeimage4 != 1
                                        && isuplodeimage5 != 1  && isuplodeimage6 != 1) {
                                    mPresenter.registerShop(token, userId + "","1",
                                            isLegal, legalPerson, IDnumber, companyName,
                                            licenseNo, companyType, typeId + "", shopName,
                                            addressDele + "", telephone, licenseMerge,
                                            imageUrl1 + "", "", "",
                                            imageUrl4 + "", imageUrl5 + "", imageUrl6 + "", lon, lat);
                                } else {
                                    t("你需要上传相关证件");
                                }
                            } else {
                                if (isuplodeimage1 != 1 && isuplodeimage2 != 1
                                        && isuplodeimage3 != 1 && isuplodeimage4 != 1
                                        && isuplodeimage5 != 1 && isuplodeimage6 != 1) {
                                    mPresenter.registerShop(token, userId + "","1",
                                            isLegal, legalPerson, IDnumber, companyName,
                                            licenseNo, companyType, typeId + "", shopName,
                                            addressDele + "", telephone, licenseMerge,
                                            imageUrl1 + "", imageUrl2 + "", imageUrl3 + "",
                                            imageUrl4 + "", imageUrl5 + "", imageUrl6 + "", lon, lat);
                                } else {
                                    t("你需要上传相关证件");
                                }
                            }
                        } else {
                            t("请输入正确的身份证号");
                        }
                    } else {
                        t("您有未填写的信息");
                    }

                }
                break;
            case R.id.official_text_xy:        //商城条款 -- 阅读
                // Debounce: a tap within 5000 ms of the last accepted one is dropped. Because
                // lastTime starts at 0 the first tap always opens; taps at 0 s, 3 s and 6 s open
                // the page only at 0 s and 6 s.
                if(System.currentTimeMillis()-lastTime < DELAYTIME){
                    return;
                }
                lastTime = System.currentTimeMillis();
                Intent intent1 = new Intent(OfficialAuthenticationActivity.this,ADWebActivity.class);
                intent1.putExtra("webUrl","http://h5.mall.example/try/business_alliance.html");
                intent1.putExtra("webTitle","线上商城商家联盟协议");
                startActivity(intent1);
                break;
        }
    }

    /**
     * TakePhoto sees every result first so it can finish its capture, gallery and crop flows; the
     * switch then looks only at resultCode, so replies whose result code is neither 555 nor 2 have
     * no further effect here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case LABLE_REQUST_CODE:         //  商品的类型加载  555代表类型的请求码
                // typeId falls back to 0 when the extra is missing; submit checks that typeName is
                // non-null, not typeId.
                typeId = data.getLongExtra("typeId", 0);
                typeName = data.getStringExtra("typeName");
                officialTradeText.setText(typeName);
                Log.e("typeId", typeId + "");
                break;
            // The address replaces the shown text. lat and lon are replaced only when the reply
            // carries lat; otherwise the earlier coordinates, initially 0.0, are kept and sent on
            // submit.
            case POSITION_REQUST_CODE:      //  2 为位置请求码
                huidiaoaddress = data.getStringExtra("address");
                officialShopLocationText.setText(data.getStringExtra("address"));
                if (data.hasExtra("lat")) {
                    lat = data.getDoubleExtra("lat", 0);
                    lon = data.getDoubleExtra("lon", 0);
                }
                break;
        }
    }

    /**
     * Runs after a capture or gallery pick and its crop. The slot's URL is recorded and its flag
     * reset to 1 before uploading, so submit treats the slot as missing until isUpLoad confirms
     * it. uploadingType keeps this pick's slot even if another slot is tapped before the upload
     * reports back.
     */
    @Override
    public void takeSuccess(TResult result) {
        uploadingType = imageType;
        // Same URL that uploadPhoto passed to getStorageToken for this key.
        String url = "http://vod.media.example/" + filename;
        if (imageType == 1) {
            imageUrl1 = url;
            isuplodeimage1 = 1;
        } else if (imageType == 2) {
            imageUrl2 = url;
            isuplodeimage2 = 1;
        } else if (imageType == 3) {
            imageUrl3 = url;
            isuplodeimage3 = 1;
        } else if (imageType == 4) {
            imageUrl4 = url;
            isuplodeimage4 = 1;
        } else if (imageType == 5) {
            imageUrl5 = url;
            isuplodeimage5 = 1;
        } else if (imageType == 6) {
            imageUrl6 = url;
            isuplodeimage6 = 1;
        }
        // initManger receives the storage key filename before upLoadImageFile sends the local file
        // with the current token.
        GLStorageManger.getInstance().glStorage.initManger(this, filename);
        GLStorageManger.getInstance().glStorage.upLoadImageFile(file, qiniuStorageToken, "vod.media.example");
    }

    /**
     * A failed pick shows nothing and leaves the slot's flag and URL as they were.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    /**
     * The upload event does not say which slot it is for, so the slot recorded in takeSuccess when
     * the upload started decides. Status 1 marks the slot uploaded (flag 0) and shows the
     * remote URL. Any other status deletes the uploaded image id on the server and sets the flag back to 1, so
     * submit asks for the image again. This runs on the main thread because it updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isUpLoad(QiUpLoadEvent event) {
        // This local shadows the imageType field. Before any pick uploadingType is 0, which
        // matches no slot, so a failure event then only shows the toast.
        int imageType = uploadingType;
        if (event.status == 1) {
            if (imageType == 1) {
                Log.e("uploadImage", "isUpLoad: ----imageUrl1" + imageUrl1);
                ImageLoader.showImage(mContext, imageUrl1, officialFirstImg);
                isuplodeimage1 = 0;
            } else if (imageType == 2) {
                Log.e("uploadImage", "isUpLoad: ----imageUrl2: " + imageUrl2);
                ImageLoader.showImage(mContext, imageUrl2, officialSecondImg);
                isuplodeimage2 = 0;
            } else if (imageType == 3) {
                Log.e("uploadImage", "isUpLoad: ----imageUrl3: " + imageUrl3);
                ImageLoader.showImage(mContext, imageUrl3, officialThirdImg);
                isuplodeimage3 = 0;
            } else if (imageType == 4) {
                Log.e("uploadImage", "isUpLoad: ----imageUrl4: " + imageUrl4);
                ImageLoader.showImage(mContext, imageUrl4, officialFourthImg);
                isuplodeimage4 = 0;
            } else if (imageType == 5) {
                Log.e("uploadImage", "isUpLoad: ----imageUrl5: " + imageUrl5);
                ImageLoader.showImage(mContext, imageUrl5, officialFifthImg);
                isuplodeimage5 = 0;
            }else if(imageType == 6){
                Log.e("uploadImage", "isUpLoad: ----imageUrl6: " + imageUrl6);
                ImageLoader.showImage(mContext, imageUrl6, officialSixthImg);
                isuplodeimage6 = 0;
            }
        } else {
            // The rollback passes deleteImage the imageId from the latest token reply and the
            // slot's folder name, the same folder names onViewClicked uses for uploadPhoto.
            t("图片上传失败，请重新选择");
            if (imageType == 1) {
                mPresenter.deleteImage(token, imageId + "", "businesslicenseimage");
                isuplodeimage1 = 1;
            } else if (imageType == 2) {
                mPresenter.deleteImage(token, imageId + "", "organizationimage");
                isuplodeimage2 = 1;
            } else if (imageType == 3) {
                mPresenter.deleteImage(token, imageId + "", "taximage");
                isuplodeimage3 = 1;
            } else if (imageType == 4) {
                mPresenter.deleteImage(token, imageId + "", "bizidentitycaredimage");
                isuplodeimage4 = 1;
            } else if (imageType == 5) {
                mPresenter.deleteImage(token, imageId + "", "storeimage");
                isuplodeimage5 = 1;
            }else  if (imageType == 6){
                mPresenter.deleteImage(token, imageId + "","grantimage");
                isuplodeimage6 =1;
            }
        }
    }

    /**
     * Applied before every pick: images come from the system gallery rather than TakePhoto's own,
     * and the rotation of camera photos is corrected.
     */
    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(false);
        //纠正拍照的照片旋转角度
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    /**
     * 图片压缩
     *
     * @param takePhoto
     */
    private void configCompress(TakePhoto takePhoto) {
        // Called before every pick, next to configTakePhotoOption, with no compression settings
        // and the second argument false.
        takePhoto.onEnableCompress(null, false);
    }

    /**
     * Creates TakePhoto once. The TakePhotoImpl is wrapped by TakePhotoInvocationHandler with this
     * activity as InvokeListener, so TakePhoto calls that need a permission consult invoke first.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * 获取权限
     */
    private void cameraServes() {
        //判断6.0权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Asks for the camera permission up front with request code 87; the answer arrives in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 87);
        }
    }


    /**
     * Returns TakePhoto's permission status for the called method. On WAIT the call is kept in
     * invokeParam so it can be resumed once the user answers.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * Every permission answer, including the one for request code 87 from cameraServes, goes
     * through PermissionManager, which resumes the saved invokeParam where it applies.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * Aspect 500:500 is a 1:1 square, and the crop uses TakePhoto's own tool. A new options object
     * is built for each pick.
     */
    private CropOptions getCropOptions() {
        //是否使用TakePhoto自带的裁剪工具
        //配置裁剪参数
        height = 500;
        width = 500;
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(width).setAspectY(height);
        //true --- 使用TakePhoto自带裁剪工具，  false --- 使用系统工具
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    /**
     * 初始化选择图片来源的底部对话框
     */
    private void initDialog() {
        // Builds the bottom sheet once; takeCapture, takeAlbum and takeCancle must exist before
        // addListeners attaches handlers to them.
        View contentView = View.inflate(this, R.layout.dialog_change_head, null);
        takeCapture = (Button) contentView.findViewById(R.id.take_capture);
        takeAlbum = (Button) contentView.findViewById(R.id.take_album);
        takeCancle = (Button) contentView.findViewById(R.id.cancel);
        changeHeadDialog = new Dialog(this, R.style.Dialog_Bottom);          //初始化dialog
        changeHeadDialog.setContentView(contentView);
        changeHeadDialog.getWindow().setGravity(Gravity.BOTTOM); //设置从底部显示
    }

    /**
     * Unregisters from EventBus to pair with onCreate, so no upload event reaches a destroyed
     * screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * On ACTION_DOWN, hides the soft keyboard when the focused view is an EditText and the touch
     * falls outside it, then dispatches as usual. Other actions go to the window first and, if
     * nothing consumes them, to onTouchEvent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            // The tap still reaches its target after the keyboard check, so tapping another field
            // or button works in the same touch.
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * 判断是否隐藏键盘
     *
     * @param v
     * @param event
     * @return
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Only a focused EditText counts; any other view or null returns false. Bounds are strict:
        // an EditText at (100, 200) sized 300 by 50 spans x 100 to 400 and y 200 to 250, so a
        // touch at (150, 220) keeps the keyboard, while one at (150, 300) or on the edge x = 100
        // hides it.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }


    /**
     * 点击图片 Dialog
     *
     * @param type 图片类型
     *             folder 上传图片的默认地址
     */
    private void uploadPhoto(int type, String folder) {
        // Every tap gets a new random file, so retaking an image never reuses an older key.
        // filename is the storage key folder/name, e.g. "storeimage/<uuid>.png". The slot's public
        // URL, the host plus that key, is set in takeSuccess once an image is picked, so a
        // cancelled pick keeps the slot's earlier upload. imageType records which slot the next
        // picked image is for.
        file = new File(Environment.getExternalStorageDirectory(), "/temp/" + UUID.randomUUID() + ".png");
        // Creates the temp directory when needed; the image file itself is written later by the
        // picker.
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        imageUri = Uri.fromFile(file);
        filename = folder +"/"+file.getName();
        // Every branch asks the presenter for a storage token with the same key and public URL;
        // only imageType differs. A type outside 1 to 6 still shows the sheet but leaves imageType
        // unchanged and requests no token.
        if (type == 1) {
            mPresenter.getStorageToken(filename, token, folder,"http://vod.media.example/" + filename);
            imageType = 1;
        } else if (type == 2) {
            mPresenter.getStorageToken(filename,token, folder,"http://vod.media.example/" + filename);
            imageType = 2;
        } else if (type == 3) {
            mPresenter.getStorageToken(filename, token, folder,"http://vod.media.example/" + filename);
            imageType = 3;
        } else if (type == 4) {
            mPresenter.getStorageToken(filename, token, folder,"http://vod.media.example/" + filename);
            imageType = 4;
        } else if (type == 5) {
            mPresenter.getStorageToken(filename, token, folder,"http://vod.media.example/" + filename);
            imageType = 5;
        }else if (type == 6){
            mPresenter.getStorageToken(filename,token,folder, "http://vod.media.example/" + filename);
            imageType = 6;
        }
        // Options are set on the field directly, so takePhoto must already exist from onCreate.
        configCompress(takePhoto);
        configTakePhotoOption(takePhoto);
        changeHeadDialog.show();
    }

    /**
     * 对于选择框架的处理
     * @param key
     */
    private void setCheckLayout(int key) {
        // Keys: 1 and 10 mean legal person yes or no, 2 and 20 company or individual, 3 and 30
        // licence merged or separate. Each pair keeps exactly one box checked. Photo sections
        // follow the submit rules: ZZ and SW show only when licences are separate, and SQ only
        // when the applicant is not the legal person.
        switch (key) {
            case 1:
                officialCheck1Yes.setChecked(true);
                officialCheck1No.setChecked(false);
                lin_legalperson.setVisibility(View.GONE);
                lin_idnumber.setVisibility(View.GONE);
                // Clears the stored name and ID; submit reads both from their fields again anyway.
                legalPerson = "";
                IDnumber = "";
                isLegal = "1";
                // Visibility is decided from the other pair's checkbox state, not from
                // licenseMerge or isLegal.
                if (officialCheck3No.isChecked()) {  // 只有不是合并才能出现相关的图片
                    officialPhotoLayoutZZ.setVisibility(View.VISIBLE);
                    officialPhotoLayoutSW.setVisibility(View.VISIBLE);
                    officialPhotoLayoutSQ.setVisibility(View.GONE);
                }else {
                    officialPhotoLayoutZZ.setVisibility(View.GONE);
                    officialPhotoLayoutSW.setVisibility(View.GONE);
                    officialPhotoLayoutSQ.setVisibility(View.GONE);
                }
                break;
            case 10:
                officialCheck1Yes.setChecked(false);
                officialCheck1No.setChecked(true);
                isLegal = "0";
                lin_legalperson.setVisibility(View.VISIBLE);
                lin_idnumber.setVisibility(View.VISIBLE);
                if (officialCheck3No.isChecked()) {
                    officialPhotoLayoutZZ.setVisibility(View.VISIBLE);
                    officialPhotoLayoutSW.setVisibility(View.VISIBLE);
                    officialPhotoLayoutSQ.setVisibility(View.VISIBLE);
                }else {
                    officialPhotoLayoutZZ.setVisibility(View.GONE);
                    officialPhotoLayoutSW.setVisibility(View.GONE);
                    officialPhotoLayoutSQ.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                officialCheck2Yes.setChecked(true);
                officialCheck2No.setChecked(false);
                companyType = "0";
                break;
            case 20:
                officialCheck2Yes.setChecked(false);
                officialCheck2No.setChecked(true);
                companyType = "1";
                break;
            case 3:
                officialCheck3Yes.setChecked(true);
                licenseMerge = "1";
                officialCheck3No.setChecked(false);
                // Here the legal-person choice is read from officialCheck1No, which decides
                // whether SQ stays visible.
                if(officialCheck1No.isChecked()){
                    officialPhotoLayoutZZ.setVisibility(View.GONE);
                    officialPhotoLayoutSW.setVisibility(View.GONE);
                    officialPhotoLayoutSQ.setVisibility(View.VISIBLE);
                }else{
                    officialPhotoLayoutZZ.setVisibility(View.GONE);
                    officialPhotoLayoutSW.setVisibility(View.GONE);
                    officialPhotoLayoutSQ.setVisibility(View.GONE);
                }
                break;
            case 30:
                officialCheck3Yes.setChecked(false);
                officialCheck3No.setChecked(true);
                licenseMerge = "0";
                if(officialCheck1No.isChecked()){
                    officialPhotoLayoutZZ.setVisibility(View.VISIBLE);
                    officialPhotoLayoutSW.setVisibility(View.VISIBLE);
                    officialPhotoLayoutSQ.setVisibility(View.VISIBLE);
                }else{
                    officialPhotoLayoutZZ.setVisibility(View.VISIBLE);
                    officialPhotoLayoutSW.setVisibility(View.VISIBLE);
                    officialPhotoLayoutSQ.setVisibility(View.GONE);
                }
                break;
        }

    }

}
