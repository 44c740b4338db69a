/*
 * Lets the user rate three goods rows, write a comment for each and attach up to four photos per
 * row, uploading each photo to remote storage. setData builds three placeholder GoodsAssessBean
 * rows and a photo-source dialog. Tapping a row's add slot creates a fresh local file path,
 * requests an upload token for that path and opens the dialog. The TakePhoto library then captures
 * or picks a photo and crops it into that path, and takeSuccess uploads the file with the stored
 * token, decodes it into the row's bitmap list and rebinds the row. The fields file, filename,
 * imageUri, mPosition and qiniuStorageToken carry state between these steps, so each add tap must
 * come before its matching takeSuccess.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.PermissionManager;
import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.TakePhotoActivity;
import com.li.newhuangjinbo.custom.MyRatingBar;
import com.li.newhuangjinbo.live.mvp.model.NowLivingBean;
import com.li.newhuangjinbo.live.mvp.model.QiniuTokenBean;
import com.li.newhuangjinbo.live.mvp.model.StreamUrlBean;
import com.li.newhuangjinbo.live.mvp.view.IPrepareLiveView;
import com.li.newhuangjinbo.mime.service.api.ApiService;
import com.li.newhuangjinbo.mime.service.entity.GoodsAssessBean;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.qiniuStorage.GLStorageManger;
import com.li.newhuangjinbo.util.AssessBeanUtils;
import com.li.newhuangjinbo.util.CommonUtil;
import com.li.newhuangjinbo.util.DimenUtils;
import com.li.newhuangjinbo.util.LogUtil;
import com.li.newhuangjinbo.util.Tools;
import com.li.newhuangjinbo.util.UiUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ValueActivity extends TakePhotoActivity implements View.OnClickListener, IPrepareLiveView {
    public static final int CROP_PICTURE = 999;
    private static final int PHOTO_REQUEST_CAMERA = 1;    // 拍照
    private static final int REQUEST_IMAGE = 2;
    @BindView(R.id.iv_myinfo_back)
    ImageView ivMyinfoBack;
    @BindView(R.id.recy_value)
    RecyclerView recyValue;
    /**
     * One bean per adapter row. The adapter binds straight from these objects and its listeners
     * write the rating and text back into them, so this list holds the form's state.
     */
    ArrayList<GoodsAssessBean> arrayList = new ArrayList<>();
    ValueAdapter valueadpter;
    private Dialog evaluateDialog;
    private Button takeCapture;
    private Button takeAlbum;
    private Button takeCancle;
    private int num;
    private String evaluateImageUrl;
    /**
     * Target file of the current capture or pick. It is replaced on every add tap, so takeSuccess
     * uploads and decodes only the file from the most recent tap.
     */
    private File file;
    private Uri fileNameTwo;
    private File tempFile;
    private File tempFile1;
    private File tempFile2;
    private File tempFile3;
    private String token;
    private AssessBeanUtils mAssessBean = new AssessBeanUtils();//评价上传的单独Bean
    private String mToken = "";
    private Uri imageUri;
    private String filename;
    private TakePhoto takePhoto;
    /**
     * Permission request paused by invoke when the check returns WAIT; it is handed back in
     * onRequestPermissionsResult.
     */
    private InvokeParam invokeParam;
    /**
     * Upload token returned for the current filename. It keeps the previous tap's value until the
     * new token request succeeds.
     */
    private String qiniuStorageToken;
    private ArrayList<String> mSelectPath;
    private int code;
    /**
     * Row index whose add slot was tapped last; takeSuccess appends the photo to the row in
     * arrayList at this index.
     */
    private int mPosition;
    Bitmap bitmap;
    String imgs = "goodsimg/1474887978114.jpg?imageMogr2/thumbnail/400x400,goodsimg/1474858987297.jpg?imageMogr2/thumbnail/400x400,goodsimg/1474859308992.jpg?imageMogr2/thumbnail/400x400,";
    String id = "1,2,3";
    /**
     * Reassigned in every convert call, so these point at the image views of the row bound most
     * recently, not at any fixed row.
     */
    ImageView img1, img2, img3, img4;
    private static final int IMG1 = 0X01, IMG2 = 0X02, IMG3 = 0X03;
    //商品评价图片存放的集合
    private List<String> img = new ArrayList<>();
    private List<String> ids = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView; hiddenKeyBoard does nothing while no view holds focus.
        hiddenKeyBoard();
        setContentView(R.layout.activity_value);
        // Binding must follow setContentView so the views exist, because setData uses recyValue
        // right after.
        ButterKnife.bind(this);
        setData();
    }

    private void setData() {
        // Compression and option settings are applied once here, before any capture or pick uses
        // this TakePhoto instance.
        takePhoto = getTakePhoto();
        configCompress(takePhoto);
        configTakePhotoOption(takePhoto);
        // User token sent with each upload-token request below.
        token = UiUtils.getToken();

        // Creates three rows with ids 0, 1 and 2 and an empty second field; nothing else in this
        // class adds rows.
        for (int i = 0; i < 3; i++) {
            GoodsAssessBean bean = new GoodsAssessBean(i + "", "");
            arrayList.add(bean);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyValue.setLayoutManager(linearLayoutManager);
        valueadpter = new ValueAdapter(arrayList);
        recyValue.setAdapter(valueadpter);
        // The dialog is built once and reused for every add tap.
        showDialog();

        valueadpter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The four add slots share one path, so which slot was tapped does not matter; the
                // photo is always appended to the end of the row's list.
                switch (view.getId()) {
                    case R.id.ll_add_one://添加
                    case R.id.ll_add_two:
                    case R.id.ll_add_three:
                    case R.id.ll_add_four:
                        hiddenKeyBoard();
                        mPosition = position;
                        // A random UUID name gives each photo its own file, for example
                        // temp/<uuid>.png under external storage. The parent directory is created
                        // on first use.
                        file = new File(Environment.getExternalStorageDirectory(), "/temp/" + UUID.randomUUID() + ".png");
                        if (!file.getParentFile().exists()) {
                            file.getParentFile().mkdirs();
                        }
                        imageUri = Uri.fromFile(file);
                        LogUtil.e("TAGD", "onViewClicked: " + file.getName());
                        // Remote key for the upload: the evaluationimage folder plus the local
                        // file name, so the local and remote names match.
                        filename = "evaluationimage/" + file.getName();
                        LogUtil.e("TAGD", "filename----" + filename);
                        LogUtil.e("TAGD", "imageUri.toString()----" + imageUri.toString());
                        //获取uptoken，回到 getStorageToken
                        ApiClient.retrofit().create(ApiService.class).getToken(filename, token, "evaluationimage", "http://vod.app.example/" + filename).subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ApiCallback<QiniuTokenBean>() {
                                    @Override
                                    public void onSuccess(QiniuTokenBean model) {
                                        // The request runs on the io scheduler and delivers
                                        // results on the main thread. A null model or a nonzero
                                        // error code goes to onError and leaves the previous
                                        // upload token in place.
                                        if (model == null || model.getErrCode() != 0) {
                                            ValueActivity.this.onError(model == null ? "" : model.getErrMsg());
                                        } else {
                                            getStorageToken(model);
                                        }
                                    }

                                    @Override
                                    public void onNetError(String msg) {
                                        ValueActivity.this.onError(msg);
                                    }

                                    @Override
                                    public void onFinish() {

                                    }

                                    @Override
                                    public void OnError(String error) {
                                        ValueActivity.this.onError(error);
                                    }
                                });
                        // The dialog opens at once without waiting for the token, so the token
                        // response must arrive before takeSuccess uploads the file.
                        evaluateDialog.show();
                        break;
                }


            }
        });

    }

    /**
     * The buttons read imageUri at click time, so they use whichever file the last add tap
     * prepared.
     */
    private void showDialog() {
        evaluateDialog = new Dialog(this);
        // 获得dialog的window窗口
        Window window = evaluateDialog.getWindow();
        // 设置window背景，默认的背景会有Padding值，不能全屏。当然不一定要是透明，你可以设置其他背景，替换默认的背景即可
        window.setBackgroundDrawableResource(R.color.transparent);
        // 设置window的内容页面，inflate一个布局
        View parentView = View.inflate(this, R.layout.my_info_photo_dialog, null);
        parentView.setPadding(0, 0, 0, DimenUtils.dp2px(10));
        window.setContentView(parentView);
        // 初始化dialog的界面控件
        Button btn_take_photo = (Button) window.findViewById(R.id.btn_my_info_take_photo);
        btn_take_photo.setBackgroundResource(R.drawable.shape_bg_my_info_take_photo);
        Button btn_pick_photo = (Button) window.findViewById(R.id.btn_my_info_photo);
        btn_pick_photo.setBackgroundResource(R.drawable.shape_bg_my_info_photo);
        Button btn_cancel = (Button) window.findViewById(R.id.btn_my_info_sex_cancel);
        btn_cancel.setBackgroundResource(R.drawable.shape_bg_my_info_photo_all);
        //dismiss
        evaluateDialog.setCanceledOnTouchOutside(true);
        // Touches that reach the content view itself dismiss the dialog; returning false leaves
        // the event unconsumed.
        parentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                evaluateDialog.dismiss();
                return false;
            }
        });
        btn_take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Opening and then releasing the camera checks access first. If open throws,
                    // or returns null so that release throws, the catch shows the permission toast
                    // instead of starting the capture.
                    Camera camera = Camera.open();
                    camera.release();
                    takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ValueActivity.this, "请打开照相机权限", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btn_pick_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gallery pick skips the camera check and crops into the same imageUri.
                takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                evaluateDialog.dismiss();
            }
        });
    }

    /**
     * Bound to the back icon through ButterKnife, and also serves as the View.OnClickListener
     * method; it closes the screen.
     */
    @OnClick({R.id.iv_myinfo_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_myinfo_back:
                finish();
                break;
        }
    }

    /**
     * 裁剪参数：宽高比1:1，使用TakePhoto自带的裁剪
     */
    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(300).setAspectY(300);
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    /**
     * 不压缩图片
     */
    private void configCompress(TakePhoto takePhoto) {
        takePhoto.onEnableCompress(null, false);
    }

    /**
     * 配置TakePhoto的选项
     */
    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        /**不使用TakePhoto自带的相册*/
        builder.setWithOwnGallery(false);
        /**纠正拍照后照片的旋转角度*/
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    @Override
    public void livingNow(NowLivingBean nowLiving) {

    }

    @Override
    public void shareLiving() {

    }

    @Override
    public void getLocation(String location, String location1, String location2) {

    }

    @Override
    public void getStreamUrl(StreamUrlBean streamUrl) {

    }

    @Override
    public void getStorageToken(QiniuTokenBean token) {
        // Reached only from the token request's success path, after the null and error-code
        // checks, so getData is read without a further check. The value feeds the upload in
        // takeSuccess.
        qiniuStorageToken = token.getData().getToken();
        LogUtil.e("TAGD", "getStorageToken: " + token.getData() + this.token);
    }

    @Override
    public void countEnd() {

    }

    @Override
    public void confirmContinueLive() {

    }

    @Override
    public void cancelContinueLive() {

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showNoNetView() {

    }


    /**
     * Binds one GoodsAssessBean per row: an icon, a star rating, a comment box and up to four
     * photo slots, with one add slot after the filled ones.
     */
    public class ValueAdapter extends BaseQuickAdapter<GoodsAssessBean, BaseViewHolder> {

        public ValueAdapter(@Nullable List<GoodsAssessBean> data) {
            super(R.layout.item_value, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final GoodsAssessBean item) {
            ImageView goods_icon = helper.getView(R.id.iv_img_value);
            GlideApp.with(mContext).load(item.getIcon()).error(R.drawable.default_new).placeholder(R.drawable.default_new).centerCrop().into(goods_icon);
            MyRatingBar rb = helper.getView(R.id.rb);
            //初始星级为0
            rb.setStar(0);
            // Each rating change stores the count on the bean as a string; for example, 3.0
            // becomes "3.0".
            rb.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChange(float RatingCount) {
                    Tools.showToast(mContext, RatingCount + "星");
                    item.setStarts(RatingCount + "");
                }
            });
            EditText evaluate_title = helper.getView(R.id.m_assess_edt);//内容
            // The watcher writes the full current text to the bean after every edit.
            evaluate_title.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    item.setContent(editable + "");
                }
            });
            img1 = helper.getView(R.id.iv_img1);
            img2 = helper.getView(R.id.iv_img2);
            img3 = helper.getView(R.id.iv_img3);
            img4 = helper.getView(R.id.iv_img4);
            LinearLayout lladdone = helper.getView(R.id.ll_add_one);
            LinearLayout lladdtwo = helper.getView(R.id.ll_add_two);
            LinearLayout lladdthree = helper.getView(R.id.ll_add_three);
            LinearLayout lladdfour = helper.getView(R.id.ll_add_four);
            img1.setScaleType(ImageView.ScaleType.CENTER_CROP);
            img2.setScaleType(ImageView.ScaleType.CENTER_CROP);
            img3.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // The photo count decides which slots show. With n photos, the first n image views are
            // visible and add slot n+1 shows; for example, 2 photos show img1, img2 and
            // ll_add_three.
            int bitMapListSize = item.getBitMapListSize();
            if (bitMapListSize == 0) {
                setImageViewVisibility(img1, false, img2, false, img3, false, img4, false);
                setLinerlayoutVisibility(lladdone, true, lladdtwo, false, lladdthree, false, lladdfour, false);

            } else if (bitMapListSize == 1) {
                {
                    setImageViewVisibility(img1, true, img2, false, img3, false, img4, false);
                    img1.setImageBitmap(item.getBitmapList().get(0));
                    setLinerlayoutVisibility(lladdone, false, lladdtwo, true, lladdthree, false, lladdfour, false);
                }
            } else if (bitMapListSize == 2)

            {
                {
                    setImageViewVisibility(img1, true, img2, true, img3, false, img4, false);
                    img1.setImageBitmap(item.getBitmapList().get(0));
                    img2.setImageBitmap(item.getBitmapList().get(1));
                    setLinerlayoutVisibility(lladdone, false, lladdtwo, false, lladdthree, true, lladdfour, false);
                }
            } else if (bitMapListSize == 3)

            {
                {
                    setImageViewVisibility(img1, true, img2, true, img3, true, img4, false);
                    img1.setImageBitmap(item.getBitmapList().get(0));
                    img2.setImageBitmap(item.getBitmapList().get(1));
                    img3.setImageBitmap(item.getBitmapList().get(2));
                    setLinerlayoutVisibility(lladdone, false, lladdtwo, false, lladdthree, false, lladdfour, true);
                }
            } else

            {
                {
                    // Only indices 0 to 3 are read, so at four or more photos all four images
                    // show, no add slot remains, and any photos past the fourth stay in the list
                    // unseen.
                    setImageViewVisibility(img1, true, img2, true, img3, true, img4, true);
                    img1.setImageBitmap(item.getBitmapList().get(0));
                    img2.setImageBitmap(item.getBitmapList().get(1));
                    img3.setImageBitmap(item.getBitmapList().get(2));
                    img4.setImageBitmap(item.getBitmapList().get(3));
                    setLinerlayoutVisibility(lladdone, false, lladdtwo, false, lladdthree, false, lladdfour, false);
                }
            }


            // Registering these child ids routes their clicks to the OnItemChildClickListener set
            // in setData.
            helper.addOnClickListener(R.id.ll_add_one);
            helper.addOnClickListener(R.id.ll_add_two);
            helper.addOnClickListener(R.id.ll_add_three);
            helper.addOnClickListener(R.id.ll_add_four);
            helper.addOnClickListener(R.id.iv_close_one);
            helper.addOnClickListener(R.id.iv_close_two);
            helper.addOnClickListener(R.id.iv_close_three);
            helper.addOnClickListener(R.id.iv_close_four);
        }
    }

    /**
     * 设置ImageView的visibility
     */
    private void setImageViewVisibility(ImageView view1, boolean view1Bool, ImageView view2, boolean view2Bool, ImageView view3, boolean view3Bool, ImageView view4, boolean view4Bool) {
        // Each flag maps to VISIBLE or GONE, so hidden views take no space in the row layout.
        view1.setVisibility(view1Bool ? View.VISIBLE : View.GONE);
        view2.setVisibility(view2Bool ? View.VISIBLE : View.GONE);
        view3.setVisibility(view3Bool ? View.VISIBLE : View.GONE);
        view4.setVisibility(view4Bool ? View.VISIBLE : View.GONE);

    }

    /**
     * 设置LinerLayout的visibility
     */
    private void setLinerlayoutVisibility(LinearLayout view1, boolean viewBool1, LinearLayout view2, boolean viewBool2, LinearLayout view3, boolean viewBool3, LinearLayout view4, boolean viewBool4) {
        view1.setVisibility(viewBool1 ? View.VISIBLE : View.GONE);
        view2.setVisibility(viewBool2 ? View.VISIBLE : View.GONE);
        view3.setVisibility(viewBool3 ? View.VISIBLE : View.GONE);
        view4.setVisibility(viewBool4 ? View.VISIBLE : View.GONE);

    }

    public void openkeybord() {
        //强制软键盘显示的步骤
        InputMethodManager ims = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // This toggles the keyboard: it is shown with SHOW_FORCED, or hidden if it is already
        // showing.
        ims.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
    }

    public void hiddenKeyBoard() {
        InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token to pass, so the call is skipped.
        if (getCurrentFocus() != null) {
            im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void takeCancel() {
        // Cancel and failure only defer to the base class; the dialog stays open and no bitmap is
        // added.
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The upload uses filename and qiniuStorageToken from the latest add tap, so it relies on
        // that tap's token response having arrived.
        GLStorageManger.getInstance().glStorage.initManger(this, filename);
        GLStorageManger.getInstance().glStorage.upLoadImageFile(file, qiniuStorageToken, "vod.app.example");
        evaluateImageUrl = "http://vod.app.example/" + filename;
        LogUtil.e("TAGD", "evaluateImageUrl" + evaluateImageUrl);
        // The full-size file is decoded and appended to the tapped row's list. notifyItemChanged
        // reruns convert for that row only, which moves its add slot one place to the right.
        arrayList.get(mPosition).getBitmapList().add(BitmapFactory.decodeFile(file.getAbsolutePath()));
        valueadpter.notifyItemChanged(mPosition);

        try {
            // The result of CommonUtil.saveFile is kept in tempFile. An IOException is only
            // printed, and the dialog still closes.
            tempFile = CommonUtil.saveFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        evaluateDialog.dismiss();
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks the permission that the pending TakePhoto method needs. On WAIT the call is
        // stored so that onRequestPermissionsResult can resume it once the user answers.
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
        // Passes the stored invokeParam back so that a granted request continues the capture or
        // pick that was waiting.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

}
