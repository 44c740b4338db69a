/*
 * Lets the user replace their profile page background. It shows the current image passed in the
 * launching intent, offers a camera or gallery pick with a fixed-ratio crop into one local file,
 * uploads that file to cloud storage, then returns the new URL to the caller and asks the
 * presenter to record the change. onCreate fixes the local file, the remote key and the public
 * URL, and requests an upload token plus image id. The reply lands in
 * mHomepageBgImgView.getStorageToken, which fills the fields that takeSuccess and isUpLoad read.
 * Upload results come back as a QiUpLoadEvent over EventBus, so the register in onCreate and the
 * unregister in onDestroy bracket that whole path.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.TakePhotoActivity;
import com.li.newhuangjinbo.live.mvp.model.DelImageBean;
import com.li.newhuangjinbo.live.mvp.model.QiniuTokenBean;
import com.li.newhuangjinbo.mime.service.entity.ModifyBackImageBean;
import com.li.newhuangjinbo.mime.service.presenter.HomepageBgImgPresenter;
import com.li.newhuangjinbo.mime.service.view.IHomepageBgImgView;
import com.li.newhuangjinbo.qiniuStorage.GLStorageManger;
import com.li.newhuangjinbo.qiniuStorage.QiUpLoadEvent;
import com.li.newhuangjinbo.util.LogUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe:个人主页，修改背景图
 */
public class HomepageBgImgActivity extends TakePhotoActivity{

    /**
     * Set from the base class in onCreate; the dialog buttons in show() use it, so it must be
     * ready before the menu can be opened.
     */
    private TakePhoto takePhoto;
    /**
     * Uri of file; both the capture and gallery crops write their output here, which is why
     * takeSuccess can upload file directly.
     */
    private Uri imageUri;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private Dialog pictureDialog;
    private final static String PHOTO_FILE_NAME = "bg_img.jpg";//照相后缓存文件的文件名字
    private File file;
    /**
     * Built when the field is initialised, with this activity; attachView in onCreate connects it
     * to mHomepageBgImgView before any request is made.
     */
    HomepageBgImgPresenter mPresenter = new HomepageBgImgPresenter(this);//产生模块对应处理类
    private File tempFile;//照相后的照片
    /**
     * Null until the token reply arrives and reset to null after a failed upload; takeSuccess
     * refuses to upload while it is null.
     */
    private String qiniuStorageToken;//七牛云存储token
    /**
     * Result code sent back together with the new URL in the "homepage_bg" extra.
     */
    private final static int HOME_PAGE_BG_RESULT_CODE = 0x01;
    /**
     * Server id from the token reply: it is sent to modifyBackImage after a successful upload and
     * to deleteImage after a failed one, and it is 0 until the reply arrives.
     */
    private int imageId;
    private String token;//登录凭证
    private String filename;//上传到七牛云存储的背景图文件名
    private String coverImageUrl;//云存储空间url
    private long userId;//用户id
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_homepage_bg_img)
    ImageView ivHomepageBgImg;

    private final static String LAYOUT_FRAMELAYOUT = "FrameLayout";
    private final static String LAYOUT_LINEARLAYOUT = "LinearLayout";
    private final static String LAYOUT_RELATIVELAYOUT = "RelativeLayout";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homepage_bg_img);
        ButterKnife.bind(this);
        // Must happen before any upload can finish, or isUpLoad would miss the result event.
        EventBus.getDefault().register(this);
        initData();
        takePhoto = getTakePhoto();
        configCompress(takePhoto);
        configTakePhotoOption(takePhoto);
        //获取token
        SharedPreferences preferences = getSharedPreferences("GOLDLIVING", Context.MODE_PRIVATE);
        // Falls back to an empty token and a uid of 0 when the user has never logged in on this
        // device.
        token = preferences.getString("token", "");
        userId = preferences.getLong("uid", 0);
        mPresenter.onCreate();
        mPresenter.attachView(mHomepageBgImgView);
        // Names the file after the current time in milliseconds, e.g. /temp/<millis>.jpg under
        // external storage. The parent folder is created so the crop step has somewhere to write.
        file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        imageUri = Uri.fromFile(file);
        // The remote key is "backgroundimage/" plus the local file name, and coverImageUrl is that
        // key under the storage host; this URL is what is displayed and returned after success.
        filename = "backgroundimage/" + file.getName();
        coverImageUrl = "http://media.example/" + filename;
        // The storage token is first requested here, and every upload from this screen reuses
        // the same key. The reply arrives in getStorageToken below.
        mPresenter.getStorageToken(filename, token, "backgroundimage", coverImageUrl);//获取token
        tvTitle.setText("背景设置");
        ivRight.setImageResource(R.drawable.three_dot);
        ivRight.setVisibility(View.VISIBLE);

    }

    /**
     * Turns off the library's own gallery screen and turns on its image-correction option before
     * any pick happens.
     */
    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(false);
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }
    private void configCompress(TakePhoto takePhoto) {
        takePhoto.onEnableCompress(null, false);
    }

    /**
     * Loads the URL from the "backgroundImage" extra; a missing URL or a failed load leaves the
     * default_new drawable in place.
     */
    private void initData() {
        String backgroundImage = getIntent().getStringExtra("backgroundImage");
        Log.i("img", "initData: "+backgroundImage);
        GlideApp.with(this)
                .load(backgroundImage)
                .centerCrop()
                .placeholder(R.drawable.default_new)
                .error(R.drawable.default_new)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)//磁盘缓存策略，自动选择
                .into(ivHomepageBgImg);
    }

    @OnClick({R.id.ivBack,R.id.iv_right})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ivBack:
                finish();
                break;
            case R.id.iv_right:
                show();
                break;
        }
    }

    /**
     * Builds a fresh bottom dialog on every tap of the menu icon, with buttons for capture, album
     * and cancel.
     */
    private void show(){
        View view = View.inflate(this, R.layout.dialog_change_head, null);
        Button take_capture = (Button) view.findViewById(R.id.take_capture);
        Button take_album = (Button) view.findViewById(R.id.take_album);
        Button cancel = (Button) view.findViewById(R.id.cancel);
        pictureDialog = new Dialog(HomepageBgImgActivity.this, R.style.Dialog_Bottom);
        pictureDialog.setContentView(view);
        pictureDialog.getWindow().setGravity(Gravity.BOTTOM);
        pictureDialog.setCanceledOnTouchOutside(true);
        take_capture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    //先测试相机是否可用，否则会导致应用崩溃
                    Camera.open().release();
                    takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(HomepageBgImgActivity.this, "请打开照相机权限", Toast.LENGTH_SHORT).show();
                }
                pictureDialog.dismiss();
            }
        });
        take_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());
                pictureDialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pictureDialog.dismiss();
            }
        });
        pictureDialog.show();
    }

    /**
     * 裁剪背景图相关信息配置
     */
    private CropOptions getCropOptions() {
        // Crop aspect is 375:253, i.e. about 1.48 wide for every 1 high; setWithOwnCrop selects
        // the library's own crop screen.
        int height = 253;
        int width = 375;
        CropOptions.Builder builder = new CropOptions.Builder();

        builder.setAspectX(width).setAspectY(height);

        builder.setWithOwnCrop(true);
        return builder.create();
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // If the token reply has not arrived or was cleared after a failure, nothing is uploaded:
        // the token is requested again and the user has to pick the image once more.
        if (qiniuStorageToken == null) {
            Toast.makeText(HomepageBgImgActivity.this, "图片上传失败，请重新选择", Toast.LENGTH_SHORT).show();
            mPresenter.getStorageToken(filename, token, "backgroundimage", coverImageUrl);
            return;
        }
        // The manager is first prepared with the remote key, then file is uploaded with the
        // current token; the result comes back through isUpLoad.
        GLStorageManger.getInstance().glStorage.initManger(HomepageBgImgActivity.this, filename);
        GLStorageManger.getInstance().glStorage.upLoadImageFile(file, qiniuStorageToken, "media.example");//上传到七牛
        LogUtil.e("TAGD","imageId"+imageId);
    }

    /**
     * EventBus 事件监听,在主线程执行
     * 返回上传七牛云成功或失败
     *
     * @param event Qi云上传成功或失败
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isUpLoad(QiUpLoadEvent event) {//上传成功返回信息
        // Status 1 means the upload succeeded; any other value is treated as a failure.
        if (event.status == 1) {
            Glide.with(HomepageBgImgActivity.this).load(coverImageUrl).into(ivHomepageBgImg);
            Intent intent = new Intent();
            intent.putExtra("homepage_bg",coverImageUrl);
            // Only sets the result; the activity stays open and the caller receives the URL when
            // the user leaves.
            setResult(HOME_PAGE_BG_RESULT_CODE,intent);
            mPresenter.modifyBackImage(token, userId, imageId);//修改指定用户的个人主页背景信息
            file.delete();
        } else {//上传七牛云失败后调用服务器接口把添加的图片删除掉，保证云服务空间与服务器的相对一致
            LogUtil.e("TAGD", "上传失败");
            // On failure the server record for imageId is removed, the local file is deleted, and
            // a fresh token and id are requested so the next pick can upload again.
            mPresenter.deleteImage(token, String.valueOf(imageId), "backgroundimage");
            file.delete();
            qiniuStorageToken = null;
            mPresenter.getStorageToken(filename, token, "backgroundimage", coverImageUrl);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch that reaches the activity while the picker dialog is open closes the dialog
        // before the touch is passed on.
        if (pictureDialog != null && pictureDialog.isShowing())
            pictureDialog.dismiss();
        return super.dispatchTouchEvent(ev);
    }

    /**
     * <p>结果处理</p>
     */
    IHomepageBgImgView mHomepageBgImgView = new IHomepageBgImgView() {
        // Only getStorageToken acts on its data; the results of modifying and deleting, and any
        // errors, reach empty methods and change nothing on screen.
        @Override
        public void modifyBackImage(ModifyBackImageBean modifyBackImageBean) {

        }

        @Override
        public void onSuccess(ModifyBackImageBean data) {

        }

        @Override
        public void deleteImage(DelImageBean data) {

        }

        @Override
        public void onError(String msg) {

        }

        // Stores the token and image id that takeSuccess and isUpLoad depend on; it reads them
        // through data.getData() without any check.
        @Override
        public void getStorageToken(QiniuTokenBean data) {
            qiniuStorageToken = data.getData().getToken();
            imageId =  data.getData().getImageId();
            LogUtil.e("TAGD", "getStorageToken qiniuStorageToken received");
            LogUtil.e("TAGD", "getStorageToken imageId" + imageId);
        }

    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
