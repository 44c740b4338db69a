/*
 * Runs a real-name verification form: a name, an ID number, an agreement toggle and three ID
 * photos, each taken or picked through TakePhoto, cropped, then uploaded to remote storage before
 * the form can be sent. Tapping a photo slot records the slot in imgFlag, makes a fresh temp file
 * and remote key, asks the presenter for an upload token and image id, and opens the capture/album
 * dialog. takeSuccess uploads the cropped file with whatever token has arrived, and isUpLoad, on
 * an upload event, either stores the image id in the active slot or has the presenter delete it.
 * Confirm checks every field and hands all three ids to the presenter.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.Manifest;
import android.app.Dialog;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.jph.takephoto.permission.PermissionManager.TPermissionType;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivity;
import com.li.newhuangjinbo.live.mvp.model.QiniuTokenBean;
import com.li.newhuangjinbo.login.ui.ADWebActivity;
import com.li.newhuangjinbo.mime.service.entity.ActorAuthBean;
import com.li.newhuangjinbo.mime.service.presenter.ApplyLivePresenter;
import com.li.newhuangjinbo.mime.service.view.IApplyLiveView;
import com.li.newhuangjinbo.qiniuStorage.GLStorageManger;
import com.li.newhuangjinbo.qiniuStorage.QiUpLoadEvent;
import com.li.newhuangjinbo.util.Validator;

import java.io.File;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyLiveActivity extends MvpBaseActivity<ApplyLivePresenter> implements IApplyLiveView, TakePhoto.TakeResultListener, InvokeListener {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.apply_live_holeID)
    ImageView applyLiveHoleID;
    @BindView(R.id.apply_live_holeID_ll)
    LinearLayout applyLiveHoleIDLl;
    @BindView(R.id.apply_live_frontID)
    ImageView applyLiveFrontID;
    @BindView(R.id.apply_live_frontID_ll)
    LinearLayout applyLiveFrontIDLl;
    @BindView(R.id.apply_live_backID)
    ImageView applyLiveBackID;
    @BindView(R.id.apply_live_backID_ll)
    LinearLayout applyLiveBackIDLl;
    @BindView(R.id.btn_comfirm)
    Button btnComfirm;
    @BindView(R.id.et_id_number)
    EditText etIdNumber;
    @BindView(R.id.agree_consent)
    ImageView agreeConsent;
    /**
     * Presenter that the click and upload handlers call directly; it is a separate instance from
     * the one creatPresenter returns.
     */
    private ApplyLivePresenter mPresenter = new ApplyLivePresenter(this);
    private Dialog changeHeadDialog;
    private TakePhoto takePhoto;
    /**
     * Set only when a permission check answers WAIT, so onRequestPermissionsResult can resume the
     * TakePhoto call that was held back.
     */
    private InvokeParam invokeParam;
    private Button takeAlbum, takeCapture, takeCancle;
    /**
     * imageUri and file point at the same temp file and are replaced on every slot tap, so the
     * crop output and the later upload always refer to the most recently tapped slot.
     */
    private Uri imageUri;
    private File file;
    private String token;
    private long user_id;
    /**
     * Remote key of the current photo, "identitycaredimage/" plus the temp file's name; used for
     * the token request and by the upload manager.
     */
    private String filename;
    /**
     * Filled in asynchronously by getStorageToken; takeSuccess uploads with whatever value it
     * holds at that moment.
     */
    private String qiniuStorageToken;
    private String coverImageUrl;
    private int imgFlag;//1-applyLiveHoleID，2-applyLiveFrontID，3-applyLiveBackID
    /**
     * Set only in isUpLoad after a successful upload; each stays 0 until then.
     */
    private int imageId_id = 0, imageId_f = 0, imageId_b = 0;
    private int pendingImageId;
    /**
     * Starts true, so the agreement counts as accepted until the user taps agree_consent to clear
     * it.
     */
    private boolean isAgreeConstraint = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getTakePhoto builds the instance lazily; calling it before super.onCreate gives it any
        // saved state and makes takePhoto non-null before a click handler passes it to
        // configCompress.
        this.getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Needed for isUpLoad to receive upload events; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setData() {
        initToolbar("实名认证");
        cameraServes();
        // Session values read from preferences; without a login they fall back to an empty token
        // and uid 0.
        SharedPreferences preferences = getSharedPreferences("GOLDLIVING", MODE_PRIVATE);
        token = preferences.getString("token", "");
        user_id = preferences.getLong("uid", 0);
        // Builds the bottom dialog whose three buttons addListeners wires up.
        initDialog();
    }

    private void initDialog() {
        View view = View.inflate(this, R.layout.dialog_change_head, null);
        takeCapture = view.findViewById(R.id.take_capture);
        takeAlbum = view.findViewById(R.id.take_album);
        takeCancle = view.findViewById(R.id.cancel);

        changeHeadDialog = new Dialog(this, R.style.Dialog_Bottom);
        changeHeadDialog.setContentView(view);
        changeHeadDialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void addListeners() {
        takeCapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Opening and at once releasing the camera works as an access probe: if open
                    // throws, no capture starts and the toast asks for camera permission.
                    Camera.open().release();
                    takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ApplyLiveActivity.this, "请打开照相机权限", Toast.LENGTH_SHORT).show();
                }
            }
        });
        takeAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Album picks crop into the same imageUri as captures, so takeSuccess handles both
                // alike.
                takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());
            }
        });
        takeCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeHeadDialog.dismiss();
            }
        });
    }

    @Override
    public ApplyLivePresenter creatPresenter() {
        return new ApplyLivePresenter(this);
    }

    @Override
    public void takeSuccess(TResult result) {
        Log.i("qiniu", "takeSuccess: zoulechenggong");
        // Ignores result and uploads the local file, which is the crop target behind imageUri; the
        // remote key comes from filename as set at the last slot tap.
        GLStorageManger.getInstance().glStorage.initManger(this, filename);
        GLStorageManger.getInstance().glStorage.upLoadImageFile(file, qiniuStorageToken, "vod.media.example");
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }

    @Override
    public TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means a system permission request is under way; the param is kept so the call can
        // be replayed once the user answers.
        TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Converts the grant result and lets PermissionManager resume or drop the stored call,
        // reporting back through this listener.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto keeps its own state across recreation, so it saves alongside the activity.
        this.getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Capture, album and crop results come back here and must reach TakePhoto for takeSuccess
        // to fire.
        this.getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        // Crop frame of 109 wide to 72 high, so a crop 1090 px wide comes out 720 px tall.
        builder.setAspectX(109).setAspectY(72);
        // Uses TakePhoto's own crop screen rather than an external crop app.
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Wrapping the implementation in TakePhotoInvocationHandler routes each TakePhoto call
            // through invoke for a permission check first.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * 设置图片参数
     */
    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // Picks from the system gallery and lets TakePhoto correct the image's rotation.
        builder.setWithOwnGallery(false);
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    /**
     * 设置图片压缩
     */
    private void configCompress(TakePhoto takePhoto) {
        // Called with no compression config and the progress dialog off.
        takePhoto.onEnableCompress(null, false);
    }

    private void cameraServes() {
        // Asks for camera access once at setup; the answer also passes through
        // onRequestPermissionsResult.
        boolean permissit = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        if (!permissit) {
            //申请CAMERA权限
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.CAMERA},
                    87);

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Starting the capture or album screen pauses this activity, so the chooser dialog closes
        // as the picker opens.
        if (changeHeadDialog != null && changeHeadDialog.isShowing()) {
            changeHeadDialog.dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_applay_live;
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showNoNetView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void getStorageToken(QiniuTokenBean qiniuTokenBean) {
        // Token and image id come from the same reply; takeSuccess reads the token, isUpLoad the
        // id.
        qiniuStorageToken = qiniuTokenBean.getData().getToken();
        // The image id is held as pending until its upload succeeds; isUpLoad then moves it into
        // the slot named by imgFlag. Any value other than 1 or 2 lands in the back-ID slot.
        pendingImageId = qiniuTokenBean.getData().getImageId();
    }

    @Override
    public void onError(String errorMsg) {
        t(errorMsg);
    }


    @Override
    public void applyAuth(ActorAuthBean actorAuthBean) {
        // A successful submission shows a toast and closes the screen.
        t("提交成功，认证中。。。");
        finish();
    }

    /**
     * Time of the last accepted click, in milliseconds, for the 600 ms guard below.
     */
    long time = 0;

    @OnClick({R.id.agree_consent, R.id.register_tv_const, R.id.apply_live_holeID, R.id.apply_live_frontID, R.id.apply_live_backID, R.id.btn_comfirm})
    public void onViewClicked(View view) {
        //忽略600毫秒内的重复点击
        if (System.currentTimeMillis() - time < 600) {
            return;
        }
        // Only accepted clicks reset the window: clicks at 0, 400 and 700 ms yield two actions, at
        // 0 and 700.
        time = System.currentTimeMillis();

        switch (view.getId()) {
            case R.id.apply_live_holeID:
                // The three photo cases differ only in imgFlag; each starts the token request and
                // opens the dialog together, so the photo may be ready before the token reply
                // arrives.
                imgFlag = 1;
                //保存截图的文件
                file = new File(Environment.getExternalStorageDirectory(), "/temp/" + UUID.randomUUID() + ".png");
                if (!file.getParentFile().exists())
                    file.getParentFile().mkdirs();
                //把文件地址转换成URI地址
                imageUri = Uri.fromFile(file);
                // coverImageUrl is the same key under the public media host; isUpLoad loads it
                // into the slot's ImageView after upload.
                filename = "identitycaredimage" + "/" + file.getName();
                coverImageUrl = "http://vod.media.example/" + filename;
                //获取uptoken
                mPresenter.getStorageToken(filename, token, "identitycaredimage", coverImageUrl);
                // Settings are applied on each slot tap, before the dialog starts a capture or
                // pick.
                configCompress(takePhoto);
                configTakePhotoOption(takePhoto);
                changeHeadDialog.show();
                break;
            case R.id.apply_live_frontID:
                // Front ID slot.
                imgFlag = 2;
                //保存截图的文件
                file = new File(Environment.getExternalStorageDirectory(), "/temp/" + UUID.randomUUID() + ".png");
                if (!file.getParentFile().exists())
                    file.getParentFile().mkdirs();
                //把文件地址转换成URI地址
                imageUri = Uri.fromFile(file);
                filename = "identitycaredimage" + "/" + file.getName();
                coverImageUrl = "http://vod.media.example/" + filename;
                //获取uptoken
                mPresenter.getStorageToken(filename, token, "identitycaredimage", coverImageUrl);
                configCompress(takePhoto);
                configTakePhotoOption(takePhoto);
                changeHeadDialog.show();
                break;
            case R.id.apply_live_backID:
                // Back ID slot.
                imgFlag = 3;
                //保存截图的文件
                file = new File(Environment.getExternalStorageDirectory(), "/temp/" + UUID.randomUUID() + ".png");
                if (!file.getParentFile().exists())
                    file.getParentFile().mkdirs();
                //把文件地址转换成URI地址
                imageUri = Uri.fromFile(file);
                filename = "identitycaredimage" + "/" + file.getName();
                coverImageUrl = "http://vod.media.example/" + filename;
                //获取uptoken
                mPresenter.getStorageToken(filename, token, "identitycaredimage", coverImageUrl);
                configCompress(takePhoto);
                configTakePhotoOption(takePhoto);
                changeHeadDialog.show();
                break;
            case R.id.agree_consent:
                // Flips the flag and swaps the check image to match.
                if (isAgreeConstraint) {
                    isAgreeConstraint = false;
                    agreeConsent.setImageResource(R.drawable.sureno);
                } else {
                    isAgreeConstraint = true;
                    agreeConsent.setImageResource(R.drawable.sure);
                }
                break;
            case R.id.btn_comfirm:
                // Both inputs are trimmed, so whitespace-only entries count as empty.
                String name = etName.getText().toString().trim();
                String id_number = etIdNumber.getText().toString().trim();

                if (name.isEmpty()) {
                    t("请输入姓名");
                    return;
                }
                boolean nameFlag = Validator.isChinese(etName.getText().toString().trim());
                if (!nameFlag) {
                    t("请输入正确的姓名");
                    return;
                }
                if (id_number.isEmpty()) {
                    t("请输入身份证号");
                    return;
                }
                // Checks run in order and stop at the first failure, so only one toast shows per
                // tap.
                boolean flag = Validator.isIDCard(id_number);
                if (!flag) {
                    t("请输入正确的身份证号");
                    return;
                }
                if (!isAgreeConstraint) {
                    t("请勾选服从平台协议");
                    return;
                }
                // An image id of 0 means that slot never finished an upload, so all three must
                // be non-zero before submitting.
                if (imageId_id == 0 || imageId_f == 0 || imageId_b == 0) {
                    t("请上传身份证照片");
                    return;
                }

                // Ids go in as front, back, then hand-held, after the name, two fixed 1L values
                // and the ID number.
                mPresenter.applyAuth(token, user_id, name, 1L, 1L, id_number, imageId_f, imageId_b, imageId_id);

                break;
            case R.id.register_tv_const:
                // Opens the platform's anchor agreement in the in-app web page, with its title.
                Intent intent= new Intent(this, ADWebActivity.class);
                intent.putExtra("webUrl", "http://app.service.example:9000/page/agreement/actor");
                intent.putExtra("webTitle","平台主播协议");
                startActivity(intent);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isUpLoad(QiUpLoadEvent event) {
        // Status 1 means the upload succeeded, and the pending image id is stored in the current
        // slot, whose image is then reloaded from its remote URL. Any other status deletes the
        // pending server-side image id.
        if (event.status == 1) {
            // The event carries no slot, so imgFlag must still name the slot tapped for this
            // upload; tapping another slot first would store the id there.
            if (imgFlag == 1) {
                imageId_id = pendingImageId;
                Glide.with(this).load(coverImageUrl).into(applyLiveHoleID);
            } else if (imgFlag == 2) {
                imageId_f = pendingImageId;
                Glide.with(this).load(coverImageUrl).into(applyLiveFrontID);
            } else {
                imageId_b = pendingImageId;
                Glide.with(this).load(coverImageUrl).into(applyLiveBackID);
            }
        } else {
            // Failure leaves the slot's id as it was, so an earlier successful upload in that slot
            // still counts.
            t("图片上传失败，请重新选择");
            if (imgFlag == 1)
                mPresenter.deleteImage(token, String.valueOf(pendingImageId), "identitycaredimage");
            else if (imgFlag == 2)
                mPresenter.deleteImage(token, String.valueOf(pendingImageId), "identitycaredimage");
            else
                mPresenter.deleteImage(token, String.valueOf(pendingImageId), "identitycaredimage");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a finger down outside the focused EditText the keyboard is hidden, then the touch is
        // dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideInput(view, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions take the usual path: the window first, then onTouchEvent if nothing
        // consumed them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Only an EditText with focus can hide the keyboard; any other focus, or none, returns
        // false.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Strict bounds in window coordinates: for an EditText at left 40, top 300, 600 by
            // 100, a touch at (100, 350) is inside and keeps the keyboard, while (100, 500) or
            // exactly (40, 350) is outside and hides it.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
