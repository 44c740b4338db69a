/*
 * Drives the screen for binding, viewing, modifying or unbinding a shop. It collects a logo, a
 * cover image, a name, a link, a category and an address, and sends them through the presenter.
 * The bindsuccess intent extra picks the mode in setData: in mode 2 the bound shop is loaded, the
 * fields are locked and the main button unbinds. Picking an image first asks the presenter for an
 * upload token and image id. TakePhoto then captures or picks and crops the file, takeSuccess
 * uploads it, and the upload event on EventBus commits the pending id to the logo or the cover.
 * btnType and isModify together decide whether taps edit, save or unbind.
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
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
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
import com.li.newhuangjinbo.mime.service.entity.ApplyMerchantBean;
import com.li.newhuangjinbo.mime.service.presenter.ApplyMerchantPresenter;
import com.li.newhuangjinbo.mime.service.view.IApplyMerchantView;
import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import com.li.newhuangjinbo.qiniuStorage.GLStorageManger;
import com.li.newhuangjinbo.qiniuStorage.QiUpLoadEvent;
import com.li.newhuangjinbo.util.ImageLoader;
import com.li.newhuangjinbo.util.Validator;
import com.li.newhuangjinbo.views.map.PositionSelectActivity;

import java.io.File;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 申请绑定店铺界面
 */
public class ApplyMerchantActivity extends MvpBaseActivity<ApplyMerchantPresenter> implements IApplyMerchantView,
        TakePhoto.TakeResultListener, InvokeListener {
    @BindView(R.id.iv_shop_logo)
    ImageView ivShopLogo;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.et_des_location)
    EditText etDesLocation;
    @BindView(R.id.iv_shop_cover)
    ImageView ivShopCover;
    @BindView(R.id.tv_shop_type)
    TextView tvShopType;
    @BindView(R.id.btn_comfirm)
    Button btnComfirm;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.et_des_addr)
    EditText etDesAddr;
    @BindView(R.id.location_lay)
    RelativeLayout locationLay;
    private int width;
    private int height;
    private ApplyMerchantPresenter mPresenter = new ApplyMerchantPresenter(this);
    private String token;
    private long userId;
    /**
     * Mode read from the launching intent. 0 and 3 hide the toolbar action, and 2 loads the bound
     * shop for viewing, modifying or unbinding.
     */
    private int bindsuccess;
    /**
     * Server image ids for the logo and the cover. configs refuses to submit while either is 0.
     * They are filled by storeInfo or by a successful upload in isUpLoad.
     */
    private int imageLogoId = 0;
    private int imageShopId = 0;
    /**
     * Image id returned with the latest upload token. It is held until the upload event either
     * moves it into imageLogoId or imageShopId, or asks the presenter to delete it.
     */
    private int pendingImageId = 0;
    /**
     * 1 for the logo and 2 for the cover. getCropOptions and isUpLoad read it when they run, not
     * when the image was tapped, so it reflects the most recent tap.
     */
    private int imageType;
    private int storeId = 0;
    private long typeId = 0;
    /**
     * 0 lets the confirm button submit a bind and lets the image and category rows open. 1 turns
     * the confirm button into unbind and blocks those rows.
     */
    private int btnType = 0;
    /**
     * 0 makes the toolbar action enter edit mode; 1 makes it save through configs(1).
     */
    private int isModify = 0;
    private String typeName;
    private String qiniuStorageToken;
    private String coverImageUrl;
    /**
     * onActivityResult matches these two codes against the result code the child screen returns,
     * not against the request code.
     */
    public static final int POSITION_REQUST_CODE = 2;
    private static final int LABLE_REQUST_CODE = 0x22b;
    /**
     * Shop coordinates, set by the position picker or by storeInfo and sent with bind and modify.
     * They stay 0 if neither supplies them.
     */
    private double lat;
    private double lon;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_merchant;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Creates and restores TakePhoto before the base onCreate. The click handlers later use
        // the takePhoto field directly and rely on it being non-null.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Registers for upload result events handled by isUpLoad. onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setData() {
        initToolbarWithCom("绑定店铺");
        initDialog();
        cameraServes();
        // Session values. Missing keys give an empty token and uid 0, which are still passed to
        // every presenter call.
        SharedPreferences sp = getSharedPreferences("GOLDLIVING", MODE_PRIVATE);
        token = sp.getString("token", "");
        userId = sp.getLong("uid", 0);
        bindsuccess = getIntent().getIntExtra("bindsuccess", 0);
        if (bindsuccess == 0) {
            tv_com.setVisibility(View.GONE);
        } else if (bindsuccess == 2) {
            tv_com.setVisibility(View.VISIBLE);
            locationLay.setVisibility(View.GONE);
            tv_com.setText("修改");
            btnComfirm.setText("解除");
            mPresenter.storeInfo(token, userId);
            btnType = 1;
        } else if (bindsuccess == 3) {
            tv_com.setVisibility(View.GONE);
        }
        tv_com.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setStoreModify();
            }
        });
    }

    private Dialog changeHeadDialog;
    private Button takeCapture;
    private Button takeAlbum;
    private Button takeCancle;

    /**
     * Builds the bottom dialog with capture, album and cancel buttons. addListeners reads these
     * buttons, so this must have run before it.
     */
    private void initDialog() {
        View contentView = View.inflate(this, R.layout.dialog_change_head, null);
        takeCapture = (Button) contentView.findViewById(R.id.take_capture);
        takeAlbum = (Button) contentView.findViewById(R.id.take_album);
        takeCancle = (Button) contentView.findViewById(R.id.cancel);
        changeHeadDialog = new Dialog(this, R.style.Dialog_Bottom);
        changeHeadDialog.setContentView(contentView);
        Window window = changeHeadDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void addListeners() {
        takeCapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Opening and releasing the camera checks that it can be used. If that throws,
                    // the permission toast is shown instead of starting the capture.
                    Camera.open().release();
                    // imageUri and the crop ratio come from the latest logo or cover tap in
                    // onViewClicked.
                    takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ApplyMerchantActivity.this, "请打开照相机权限", Toast.LENGTH_SHORT).show();
                }
            }
        });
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

    @Override
    public ApplyMerchantPresenter creatPresenter() {
        return new ApplyMerchantPresenter(this);
    }

    @Override
    public void onError(String errorMessage) {
        // Also closes the progress dialog that configs opened before the request.
        t(errorMessage);
        dismissCustomDialog();
    }

    @Override
    public void showLoadingView() {
    }

    @Override
    public void showEmptyView() {
    }

    @Override
    public void showErrorView() {
    }

    @Override
    public void showNoNetView() {
    }

    /**
     * Answers the getStorageToken request sent from an image tap. takeSuccess later uploads the
     * picked file with this token.
     */
    @Override
    public void getStorageToken(QiniuTokenBean qiniuTokenBean) {
        // The id is held until the upload succeeds, then goes to the logo or the cover depending
        // on imageType at that point.
        qiniuStorageToken = qiniuTokenBean.getData().getToken();
        pendingImageId = qiniuTokenBean.getData().getImageId();
    }

    @Override
    public void bindShopSuc() {
        dismissCustomDialog();
        // Also finishes ShopAuthenticationActivity if it is still open, so the whole bind flow
        // closes.
        if (ShopAuthenticationActivity.mActivity != null) {
            ShopAuthenticationActivity.mActivity.finish();
        }
        finish();
    }

    @Override
    public void storeInfo(ApplyMerchantBean applyMerchantBean) {
        // Fills the form from the bound shop and keeps its ids, category and coordinates, so a
        // later configs(1) can resend unchanged values. The text fields stay locked until
        // setStoreModify unlocks them.
        ImageLoader.showImage(mContext, applyMerchantBean.getData().getLogoUrl(), ivShopLogo);
        ImageLoader.showImage(mContext, applyMerchantBean.getData().getImageUrl(), ivShopCover);
        etShopName.setText(applyMerchantBean.getData().getStoreName());
        etDesLocation.setText(applyMerchantBean.getData().getStoreUrl());
        tvShopType.setText(applyMerchantBean.getData().getCategoryName());
        etDesAddr.setText(applyMerchantBean.getData().getAddress());
        imageLogoId = applyMerchantBean.getData().getStoreLogoId();
        imageShopId = applyMerchantBean.getData().getStoreImage();
        storeId = applyMerchantBean.getData().getStoreId();
        typeId = applyMerchantBean.getData().getCategory();
        lat = applyMerchantBean.getData().getStlat();
        lon = applyMerchantBean.getData().getStlon();
        etShopName.setFocusable(false);
        etShopName.setFocusableInTouchMode(false);
        etDesLocation.setFocusable(false);
        etDesLocation.setFocusableInTouchMode(false);
        etDesAddr.setFocusable(false);
        etDesAddr.setFocusableInTouchMode(false);
    }

    @Override
    public void storeDisBind(BaseBean baseBean) {
        t("解绑成功!");
        finish();
    }

    /**
     * After a successful modify, resets the screen to view mode and then closes it.
     */
    @Override
    public void storeModify(BaseBean baseBean) {
        isModify = 0;
        btnType = 1;
        tv_com.setText("修改");
        etShopName.setFocusable(false);
        etDesLocation.setFocusable(false);
        tvLocation.setFocusable(false);
        btnComfirm.setVisibility(View.VISIBLE);
        finish();
        t("修改成功!");
        dismissCustomDialog();
    }

    /**
     * Toolbar action toggle. The first tap unlocks the text fields, sets btnType to 0 so images
     * and category can change, and hides the unbind button. The second tap validates and saves
     * with configs(1); the screen only leaves edit mode when storeModify reports success.
     */
    private void setStoreModify() {
        if (isModify == 0) {
            isModify = 1;
            btnType = 0;
            tv_com.setText("保存");
            etShopName.setFocusable(true);
            etShopName.setFocusableInTouchMode(true);
            etShopName.requestFocus();
            etDesLocation.setFocusable(true);
            etDesLocation.setFocusableInTouchMode(true);
            etDesLocation.requestFocus();
            etDesAddr.setFocusable(true);
            etDesAddr.setFocusableInTouchMode(true);
            etDesAddr.requestFocus();

            btnComfirm.setVisibility(View.GONE);
        } else if (isModify == 1) {
            configs(1);
        }
    }

    /**
     * Routes taps on the bound views. The image and category branches do nothing while btnType is
     * 1.
     */
    @OnClick({R.id.iv_shop_logo, R.id.iv_shop_cover, R.id.btn_comfirm, R.id.hanye_lay, R.id.location_lay})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.location_lay:
                intent.setClass(mContext, PositionSelectActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_comfirm:
                // These are two separate checks rather than else-if; btnType does not change in
                // between.
                if (btnType == 0) {
                    configs(0);
                }
                if (btnType == 1) {
                    //解绑
                    mPresenter.storeDisBind(token, userId);
                }
                break;
            case R.id.iv_shop_cover:
                if (btnType == 0) {
                    // Each tap makes a new random file under temp on external storage. Its name,
                    // prefixed with storeimage/, becomes both the upload key and the preview URL.
                    file = new File(Environment.getExternalStorageDirectory(), "/temp/" + UUID.randomUUID() + ".png");
                    if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                    imageUri = Uri.fromFile(file);
                    filename = "storeimage/" + file.getName();
                    coverImageUrl = "http://vod.media.example/" + filename;
                    // The token and image id are requested before the dialog opens, so they
                    // normally arrive before the user finishes picking.
                    mPresenter.getStorageToken(filename, token, "storeimage", coverImageUrl);
                    configCompress(takePhoto);
                    configTakePhotoOption(takePhoto);
                    // imageType picks the crop ratio, and which id and view isUpLoad updates.
                    imageType = 2;
                    changeHeadDialog.show();
                }
                break;
            case R.id.iv_shop_logo:
                if (btnType == 0) {
                    file = new File(Environment.getExternalStorageDirectory(), "/temp/" + UUID.randomUUID() + ".png");
                    if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                    imageUri = Uri.fromFile(file);
                    filename = "storelogo/" + file.getName();
                    coverImageUrl = "http://vod.media.example/" + filename;
                    mPresenter.getStorageToken(filename, token, "storelogo", coverImageUrl);
                    configCompress(takePhoto);
                    configTakePhotoOption(takePhoto);
                    imageType = 1;
                    changeHeadDialog.show();
                }
                break;
            case R.id.hanye_lay:
                if (btnType == 0) {
                    intent.setClass(this, ShopTypeActivity.class);
                    intent.putExtra("token", token);
                    startActivityForResult(intent, 1);
                }
                break;
        }
    }


    /**
     * 校验输入后提交店铺：type 为 0 时绑定，为 1 时修改
     */
    private void configs(int type) {
        if (imageLogoId == 0) {
            t("请选择店铺LOGO");
            return;
        }
        if (etShopName.getText().toString().length() == 0) {
            t("请输入店铺名称");
            return;
        }
        if (etDesLocation.getText().toString().length() == 0) {
            t("请输入店铺链接");
            return;
        }
        if (!Validator.isUrl(etDesLocation.getText().toString())) {
            t("请输入正确的店铺链接");
            return;
        }
        if (imageShopId == 0) {//选择店铺封面
            t("请选择店铺封面");
            return;
        }
        if (typeId == 0) {
            t("请选择店铺分类");
            return;
        }
        if (etDesAddr.getText().toString().length() < 1) {
            t("请输入店铺详细地址");
            return;
        }
        if (type == 0) {
            // Bind sends the picked location text followed directly by the detailed address as one
            // string. Modify sends only the detailed address.
            String fulladdress = tvLocation.getText().toString() + etDesAddr.getText().toString();
            mPresenter.bindShop(token, userId, imageLogoId, imageShopId, etShopName.getText().toString(),
                    etDesLocation.getText().toString(), typeId, fulladdress, lat, lon);
        }
        if (type == 1) {
            // Modify passes ids and coordinates as strings, with lon before lat, and trims the
            // name and address.
            mPresenter.storeModify(token,
                    storeId,
                    imageLogoId + "",
                    etShopName.getText().toString().trim(),
                    imageShopId + "",
                    etDesLocation.getText().toString(),
                    typeId + "",
                    etDesAddr.getText().toString().trim(),
                    lon + "",
                    lat + "");
        }
        // Shown for both bind and modify. onError, bindShopSuc and storeModify dismiss it.
        showCustomDiaolog();
    }

    private File file;
    private Uri imageUri;
    private String filename;

    @Override
    public void takeSuccess(TResult result) {
        // Uploads the file that imageUri pointed at, under the key built in onViewClicked. The
        // TResult is not read. The outcome arrives later as a QiUpLoadEvent in isUpLoad.
        GLStorageManger.getInstance().glStorage.initManger(this, filename);
        GLStorageManger.getInstance().glStorage.upLoadImageFile(file, qiniuStorageToken, "vod.media.example");
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }


    private InvokeParam invokeParam;

    /**
     * TakePhoto routes its actions through here for permission checks. While permission is
     * pending, the call is kept so onRequestPermissionsResult can resume it.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets TakePhoto carry on or drop the stored invokeParam based on the user's answer.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto consumes its own capture and crop results first. The switch then handles the
        // position and category screens by result code.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case POSITION_REQUST_CODE:
                // data is read without a null check, so this branch needs the picker to return an
                // intent.
                String text = data.getStringExtra("address");
                tvLocation.setText(text);
                if (data.hasExtra("lat")) {
                    lat = data.getDoubleExtra("lat", 0);
                    lon = data.getDoubleExtra("lon", 0);
                }
                break;

            case LABLE_REQUST_CODE:
                typeId = data.getLongExtra("typeId", 0);
                typeName = data.getStringExtra("typeName");
                tvShopType.setText(typeName);
                break;
        }
    }

    /**
     * The logo is cropped square at 300 by 300. The cover uses a 718 to 316 ratio. The own-crop
     * tool is used in both cases.
     */
    private CropOptions getCropOptions() {
        if (imageType == 1) {
            height = 300;
            width = 300;
        } else {
            height = 316;
            width = 718;
        }
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(width).setAspectY(height);
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(false);  //是否自带gallery
        builder.setCorrectImage(true);//is set correct the image ratation
        takePhoto.setTakePhotoOptions(builder.create());
    }

    private void configCompress(TakePhoto takePhoto) {
        takePhoto.onEnableCompress(null, false);
    }


    private TakePhoto takePhoto;

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        // Created lazily and wrapped by the invocation handler, so TakePhoto actions pass through
        // invoke for permission checks.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    private void cameraServes() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Asks for the camera up front when it is not granted. The answer arrives in
            // onRequestPermissionsResult, where TakePhoto's permission manager also sees it.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    87);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the picker dialog when the screen is paused.
        if (changeHeadDialog != null && changeHeadDialog.isShowing())
            changeHeadDialog.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isUpLoad(QiUpLoadEvent qiUpLoadEvent) {
        if (qiUpLoadEvent.status == 1) {
            if (imageType == 1) {
                imageLogoId = pendingImageId;
                Log.i("image", "isUpLoad: " + coverImageUrl);
                Glide.with(this).load(coverImageUrl).into(ivShopLogo);
            } else {
                imageShopId = pendingImageId;
                Glide.with(this).load(coverImageUrl).into(ivShopCover);
            }
        } else {
            t("图片上传失败，请重新选择");
            if (imageType == 1) {
                mPresenter.deleteImage(token, String.valueOf(pendingImageId), "storelogo");
            } else {
                mPresenter.deleteImage(token, String.valueOf(pendingImageId), "storeimage");
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /***
     * 下面代码解决点击输入框外部隐藏键盘代码
     *
     * @param ev
     * @return
     */

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // On a press, hides the keyboard when the focus is in an EditText and the touch lands
        // outside it. The event is still dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Compares the touch position with the focused field's window position. For a field at (40,
     * 200) sized 600 by 80, only x strictly between 40 and 640 and y strictly between 200 and 280
     * keep the keyboard. Touches on the edges count as outside, and a focus that is not an
     * EditText never hides it.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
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
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
