/*
 * Shows and edits the signed-in user's profile. setData reads the token, uid, invite code and room
 * id from the "GOLDLIVING" preferences and asks the presenter for the profile, which comes back
 * through findUserById to fill every row. Text fields are edited in child screens started for a
 * result and written back in onActivityResult, while sex, constellation and hometown go straight
 * through the presenter. Changing the avatar runs in a fixed order: a tap creates a temp file and
 * requests an upload token, the bottom dialog starts a camera or gallery crop through TakePhoto,
 * takeSuccess uploads the file, and the QiUpLoadEvent handled on the main thread either saves or
 * releases the image id. The avatar fields survive activity recreation through the saved-instance
 * bundle.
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
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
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
import com.li.newhuangjinbo.live.mvp.model.LivingTagBean;
import com.li.newhuangjinbo.live.mvp.model.QiniuTokenBean;
import com.li.newhuangjinbo.mime.service.entity.ModifyAddressBean;
import com.li.newhuangjinbo.mime.service.entity.ModifyConsBean;
import com.li.newhuangjinbo.mime.service.entity.ModifyLabelBean;
import com.li.newhuangjinbo.mime.service.entity.ModifySexBean;
import com.li.newhuangjinbo.mime.service.entity.UserInfos;
import com.li.newhuangjinbo.mime.service.presenter.PersonInfoPresenter;
import com.li.newhuangjinbo.mime.service.view.IPersonInfoView;
import com.li.newhuangjinbo.qiniuStorage.GLStorageManger;
import com.li.newhuangjinbo.qiniuStorage.QiUpLoadEvent;
import com.li.newhuangjinbo.rongImlib.LiveKit;
import com.li.newhuangjinbo.util.ImageLoader;
import com.li.newhuangjinbo.util.LogUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonInfoActivity extends MvpBaseActivity<PersonInfoPresenter> implements IPersonInfoView, TakePhoto.TakeResultListener, InvokeListener {
    @BindView(R.id.rl_myinfo_nicename)
    LinearLayout rlMyinfoNicename;
    @BindView(R.id.rl_live_room_id)
    RelativeLayout rlLiveRoomId;
    @BindView(R.id.rl_homepage_bg_img)
    RelativeLayout rlHomepageBgImg;
    @BindView(R.id.tv_my_info_nickname)
    TextView tvMyInfoNickname;
    @BindView(R.id.iv_myinfo_photo)
    ImageView ivMyinfoPhoto;
    @BindView(R.id.tv_myinfo_nickname)
    TextView tvMyinfoNickname;
    @BindView(R.id.iv_myinfo_sex)
    ImageView ivMyinfoSex;
    @BindView(R.id.tv_myinfo_sex)
    TextView tvMyinfoSex;
    @BindView(R.id.rl_myinfo_sex)
    RelativeLayout rlMyinfoSex;
    @BindView(R.id.tv_myinfo_signature)
    TextView tvMyinfoSignature;
    @BindView(R.id.iv_myinfo_nickname)
    ImageView ivMyinfoNickname;
    @BindView(R.id.iv_myinfo_profession)
    ImageView ivMyinfoProfession;
    @BindView(R.id.tv_myinfo_profession)
    TextView tvMyinfoProfession;
    @BindView(R.id.rl_myinfo_profession)
    RelativeLayout rlMyinfoProfession;
    @BindView(R.id.iv_myinfo_company)
    ImageView ivMyinfoCompany;
    @BindView(R.id.tv_myinfo_company)
    TextView tvMyinfoCompany;
    @BindView(R.id.rl_myinfo_company)
    RelativeLayout rlMyinfoCompany;
    @BindView(R.id.tv_myinfo_constellation)
    TextView tvMyinfoConstellation;
    @BindView(R.id.rl_myinfo_constellation)
    RelativeLayout rlMyinfoConstellation;
    @BindView(R.id.ll_myinfo_constellation)
    LinearLayout llMyinfoConstellation;
    @BindView(R.id.tv_myinfo_hometown)
    TextView tvMyinfoHometown;
    @BindView(R.id.rl_myinfo_hometown)
    RelativeLayout rlMyinfoHometown;
    @BindView(R.id.ll_myinfo_hometown)
    LinearLayout llMyinfoHometown;
    @BindView(R.id.ll_myinfo_myinfo)
    LinearLayout llMyinfoMyinfo;
    @BindView(R.id.myinfo_photo)
    RelativeLayout myinfoPhoto;
    /**
     * The single presenter this screen talks to; every server call and every picker in this class
     * goes through it.
     */
    private PersonInfoPresenter mPresenter = new PersonInfoPresenter(this);
    /**
     * Created in setData from the "GOLDLIVING" preferences and used later to persist the new
     * avatar URL once the server accepts it.
     */
    private SharedPreferences.Editor editor;
    private String token;
    private String invidateCode;
    private long userId;
    /**
     * Public URL of the avatar being changed, built before the upload starts; it is shown in the
     * view and stored in preferences only after success.
     */
    private String coverImageUrl;
    /**
     * Created lazily by getTakePhoto, which onCreate calls first, so the dialog listeners can use
     * the field directly.
     */
    private TakePhoto takePhoto;
    private Uri imageUri;
    private File file;
    /**
     * Held only while TakePhoto is waiting on a permission request, so the pending call can be
     * resumed in onRequestPermissionsResult.
     */
    private InvokeParam invokeParam;
    private Dialog changeHeadDialog;
    /**
     * Upload token and matching server image id, filled asynchronously by getStorageToken after
     * each avatar tap.
     */
    private String qiniuStorageToken;
    private Button takeAlbum;
    private Button takeCapture;
    private Button takeCancle;
    /**
     * Server-side id for the uploaded image: sent to modifyUserHeadImage on success or to
     * deleteImage on failure.
     */
    private int imageId;
    /**
     * Storage key of the form "headerimage/<uuid>.png", used both as the upload key and in
     * coverImageUrl.
     */
    private String filename;
    private Button takeMale;
    private Button takeFmale;
    private Dialog changeSexDialog;
    private Button takeSexCancle;
    @BindView(R.id.tv_myinfo_id)
    TextView tvMyinfoId;
    @BindView(R.id.tv_myinfo_lable)
    TextView tvMyinfoLable;
    @BindView(R.id.rl_myinfo_lable)
    RelativeLayout rlMyinfoLable;

    @BindView(R.id.ll_myinfo_signature)
    LinearLayout llMyinfoSignature;
    private String signature;
    /**
     * Each request code pairs with its own result code, which onActivityResult checks before
     * accepting returned data.
     */
    private static final int SIGNATURE_REQUEST_CODE = 51;

    @BindView(R.id.iv_myinfo_signature)
    ImageView ivMyinfoSignature;
    private static final int NICKNAME_REQUEST_CODE = 1;

    private String profession;
    private static final int PROFESSION_REQUEST_CODE = 52;

    private static final int COMPANY_REQUEST_CODE = 53;
    private String company;

    /**
     * Comma-separated tag ids built by dealTopic from the label screen's result.
     */
    private String tags;
    private static final int LABLE_REQUST_CODE = 55;

    private static final int RECEIVE_ADDRESS_CODE = 54;

    private String liveRoomId;
    @BindView(R.id.tv_myinfo_RoomID)
    TextView tvMyinfoRoomID;
    private static final int LIVE_ROOM_ID_CODE = 56;
    private String backgroundImage;

    private String user_nicename;
    private String user_room_id;
    private String userNiceName;
    @BindView(R.id.live_room_gold_id_img)
    ImageView liveRoomGoldIdImg;
    /**
     * Tag names joined with a "#" before each name; reset before each rebuild in findUserById.
     */
    private String labelsNmae = "";
    /**
     * Room-id change flag from the server, "YES" or "NO"; until the profile loads it stays "NO",
     * so the room-id row will not open its editor.
     */
    private String changed = "NO";

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Creating TakePhoto here restores its state and sets the field before any listener
        // touches it.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the avatar fields written in onSaveInstanceState, so an upload begun before the
        // activity was recreated (for example while the camera app was in front) still has its
        // file, key, URL, token and id.
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString("avatar_file");
            if (path != null) {
                file = new File(path);
                imageUri = Uri.fromFile(file);
            }
            filename = savedInstanceState.getString("avatar_filename");
            coverImageUrl = savedInstanceState.getString("avatar_cover_url");
            qiniuStorageToken = savedInstanceState.getString("avatar_storage_token");
            imageId = savedInstanceState.getInt("avatar_image_id");
        }
        // Needed for isUpLoad to receive upload results; paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setData() {
        initToolbar("个人资料");
        initDialog();
        // Asks for CAMERA permission up front when it is not yet granted.
        cameraServes();

        SharedPreferences sharedPreferences = getSharedPreferences("GOLDLIVING", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        token = sharedPreferences.getString("token", "");
        invidateCode = sharedPreferences.getString("userinviditecode", "");
        // Defaults are 0 and empty strings when nothing is stored; they are still passed to the
        // presenter unchanged.
        userId = sharedPreferences.getLong("uid", 0);
        userNiceName = sharedPreferences.getString("user_nicename", "");
        user_room_id = sharedPreferences.getString("userRoomId", "");
        // The room id comes from preferences and is shown at once; findUserById does not overwrite
        // it.
        tvMyinfoRoomID.setText(user_room_id);

        // The reply arrives in findUserById; onResume repeats this call.
        mPresenter.getUserInfo(token, userId);
    }

    /**
     * Builds the avatar and sex dialogs once, both anchored to the bottom of the window; their
     * buttons are kept in fields so addListeners can wire them.
     */
    private void initDialog() {
        //底部弹出
        View diaView = View.inflate(this, R.layout.dialog_change_head, null);
        takeCapture = (Button) diaView.findViewById(R.id.take_capture);
        takeAlbum = (Button) diaView.findViewById(R.id.take_album);
        takeCancle = (Button) diaView.findViewById(R.id.cancel);
        changeHeadDialog = new Dialog(this, R.style.Dialog_Bottom);
        changeHeadDialog.setContentView(diaView);
        Window windowInvite = changeHeadDialog.getWindow();
        windowInvite.setGravity(Gravity.BOTTOM);

        //性别
        View diaSexView = View.inflate(this, R.layout.dialog_change_sex, null);
        takeFmale = (Button) diaSexView.findViewById(R.id.take_fmale);
        takeMale = (Button) diaSexView.findViewById(R.id.take_male);
        takeSexCancle = (Button) diaSexView.findViewById(R.id.cancel);
        changeSexDialog = new Dialog(this, R.style.Dialog_Bottom);
        changeSexDialog.setContentView(diaSexView);
        Window windowSexInvite = changeSexDialog.getWindow();
        windowSexInvite.setGravity(Gravity.BOTTOM);

    }

    @Override
    protected void addListeners() {
        takeCapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Opening and releasing the camera probes whether it is usable; if it throws
                    // (no permission or camera busy) the catch shows a toast instead of starting
                    // capture.
                    Camera.open().release();
                    // Crops to a square and writes the result to imageUri, the temp file created
                    // by the avatar tap.
                    takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Toast.makeText(PersonInfoActivity.this, "请打开照相机权限", Toast.LENGTH_SHORT).show();
                }
            }
        });

        takeAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gallery pick uses the same crop target, so takeSuccess can upload from file
                // either way.
                takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());
            }
        });

        takeCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeHeadDialog.dismiss();
            }
        });

        takeFmale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label changes before the server replies; modifySex ignores the reply. The
                // female button sends 2 and the male button sends 1.
                tvMyinfoSex.setText("女");
                mPresenter.modifyUserSex(token, userId, 2);
                changeSexDialog.dismiss();
            }
        });

        takeMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvMyinfoSex.setText("男");
                mPresenter.modifyUserSex(token, userId, 1);
                changeSexDialog.dismiss();
            }
        });

        takeSexCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeSexDialog.dismiss();
            }
        });

    }

    @Override
    public PersonInfoPresenter creatPresenter() {
        return new PersonInfoPresenter(this);
    }

    @Override
    public void findUserById(UserInfos data) {
        // All rows come from data.getData(); sex "MAN" and "WOMAN" map to their labels and any
        // other value shows the undisclosed label.
        ImageLoader.loadCircleImage(data.getData().getHeadImg(), ivMyinfoPhoto);
        tvMyinfoNickname.setText(data.getData().getName());
        tvMyinfoSignature.setText(data.getData().getSignature());
        if (data.getData().getSex().equals("MAN")) {
            tvMyinfoSex.setText("男");
        } else if (data.getData().getSex().equals("WOMAN")) {
            tvMyinfoSex.setText("女");
        } else {
            tvMyinfoSex.setText("保密");
        }
        // The ID row shows the invite code from preferences, not a field of the profile.
        tvMyinfoId.setText(invidateCode);
        tvMyinfoProfession.setText(data.getData().getJob());
        tvMyinfoCompany.setText(data.getData().getCompany());
        tvMyinfoHometown.setText(data.getData().getAddress());
        tvMyinfoConstellation.setText(data.getData().getConstellation());
        backgroundImage = data.getData().getBackgroundImage();
        labelsNmae = "";
        // For tag names "a" and "b" the label becomes "#a#b"; an empty list leaves it empty.
        if (data.getData().getTags().size() != 0) {
            for (int i = 0; i < data.getData().getTags().size(); i++) {
                labelsNmae += "#" + data.getData().getTags().get(i).getTagName();
            }
        }
        tvMyinfoLable.setText(labelsNmae);
        // Only "YES" or "NO" change the badge; any other value leaves its visibility as it was.
        changed = data.getData().getChanged();
        if (changed.equals("YES")) {
            liveRoomGoldIdImg.setVisibility(View.VISIBLE);
        } else if (changed.equals("NO")) {
            liveRoomGoldIdImg.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void getAddress(long province, long city, long town, String constellation) {
        // Callback from the hometown picker; forwards the chosen values to the server with the
        // current token and uid.
        mPresenter.modifyUserAddress(token, userId, province, city, town, constellation);
    }

    @Override
    public void modifyAddress(ModifyAddressBean data) {

    }

    @Override
    public void getConstellation(String constellation) {
        // Callback from the constellation picker, forwarded to the server as is.
        mPresenter.modifyUserCons(token, userId, constellation);
    }

    @Override
    public void modifyCons(ModifyConsBean data) {

    }

    @Override
    public void modifySex(ModifySexBean data) {

    }

    @Override
    public void getStorageToken(QiniuTokenBean data) {
        // Both values are kept for the coming upload and also saved in onSaveInstanceState.
        qiniuStorageToken = data.getData().getToken();
        imageId = data.getData().getImageId();
    }

    @Override
    public void takeSuccess(TResult result) {
        // Uploads file, the crop target behind imageUri, under the key in filename rather than
        // reading a path from result; the outcome is posted as a QiUpLoadEvent and handled in
        // isUpLoad.
        GLStorageManger.getInstance().glStorage.initManger(this, filename);
        GLStorageManger.getInstance().glStorage.upLoadImageFile(file, qiniuStorageToken, "vod.media-host.example");
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void onError(String data) {
        t(data);
    }

    @Override
    public void modifyUserHeadImage(ModifyLabelBean data) {
        //修改成功更新头像
        editor.putString("user_headimage", coverImageUrl).commit();
        try {
            //刷新用户缓存数据
            LiveKit.setCurrentUser(new UserInfo(String.valueOf(userId), userNiceName, Uri.parse(coverImageUrl)));
            //设置当前用户信息
            RongIM.getInstance().setCurrentUserInfo(new UserInfo(String.valueOf(userId), userNiceName, Uri.parse(coverImageUrl)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        t("更改成功");
    }

    @OnClick({R.id.iv_myinfo_photo, R.id.rl_myinfo_nicename, R.id.rl_myinfo_sex, R.id.ll_myinfo_signature, R.id.rl_myinfo_profession, R.id.rl_myinfo_company, R.id.rl_myinfo_constellation, R.id.rl_myinfo_hometown, R.id.rl_myinfo_lable, R.id.rl_live_room_id, R.id.rl_homepage_bg_img, R.id.rl_qrCode})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // Every avatar tap makes a fresh uuid-named png under external storage "/temp",
            // derives the storage key and public URL from its name, and requests an upload token
            // before showing the dialog.
            case R.id.iv_myinfo_photo:
                //设置个人头像
                file = new File(Environment.getExternalStorageDirectory(), "/temp/" + UUID.randomUUID() + ".png");
                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                imageUri = Uri.fromFile(file);
                filename = "headerimage/" + file.getName();
                coverImageUrl = "http://vod.media-host.example/" + filename;
                mPresenter.getStorageToken(filename, token, "headerimage", coverImageUrl);
                configCompress(takePhoto);
                configTakePhotoOption(takePhoto);
                changeHeadDialog.show();
                break;
            case R.id.ll_myinfo_signature:
                //个性签名
                intent = new Intent(this, SignatureActivity.class);
                signature = tvMyinfoSignature.getText().toString();
                intent.putExtra("signature", signature);
                startActivityForResult(intent, SIGNATURE_REQUEST_CODE);
                break;
            case R.id.rl_myinfo_profession:
                //设置职业
                intent = new Intent(getApplicationContext(), MyProfessionActivity.class);
                intent.putExtra("profession", tvMyinfoProfession.getText().toString());
                startActivityForResult(intent, PROFESSION_REQUEST_CODE);
                break;
            case R.id.rl_myinfo_company:
                //设置单位
                intent = new Intent(getApplicationContext(), CompanyActivity.class);
                intent.putExtra("company", tvMyinfoCompany.getText().toString());
                startActivityForResult(intent, COMPANY_REQUEST_CODE);
                break;
            case R.id.rl_myinfo_lable:
                //设置标签
                intent = new Intent(this, MyLableActivity.class);
                startActivityForResult(intent, LABLE_REQUST_CODE);
                break;
            case R.id.rl_myinfo_constellation:
                //设置星座
                mPresenter.getconstellation(tvMyinfoConstellation);
                break;
            case R.id.rl_myinfo_hometown:
                //设置家乡
                mPresenter.getHomeTown(tvMyinfoHometown);
                break;
            case R.id.rl_myinfo_nicename:
                //修改昵称
                intent = new Intent(this, MyNicknameActivity.class);
                user_nicename = tvMyinfoNickname.getText().toString();
                intent.putExtra("nick_name", user_nicename);
                startActivityForResult(intent, NICKNAME_REQUEST_CODE);
                break;
            case R.id.rl_myinfo_sex:
                //修改性别
                changeSexDialog.show();
                break;
            case R.id.rl_live_room_id:
                // The editor opens only when changed is "YES"; "NO" just hides the badge, and a
                // null or empty flag does nothing.
                if(!TextUtils.isEmpty(changed)){
                    if(changed.equals("YES")){
                        liveRoomGoldIdImg.setVisibility(View.VISIBLE);
                        //设置直播间
                        intent = new Intent(this, MyLiveRoomIdActivity.class);
                        liveRoomId = tvMyinfoRoomID.getText().toString();
                        intent.putExtra("live_room_id", liveRoomId);
                        startActivityForResult(intent, LIVE_ROOM_ID_CODE);
                    }else if(changed.equals("NO")){
                        liveRoomGoldIdImg.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            case R.id.rl_homepage_bg_img:
                LogUtil.e("TAGD", "backgroundImage" + backgroundImage);
                // Started without a result; the background shows again when onResume fetches the
                // profile.
                intent = new Intent(this, HomepageBgImgActivity.class);
                intent.putExtra("backgroundImage", backgroundImage);
                startActivity(intent);
                break;
            case R.id.rl_qrCode:
                startActivity(new Intent(this, QRCodeActivity.class));
                break;
            default:
                break;
        }
    }


    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // TakePhoto routes its calls here through the proxy from getTakePhoto; on WAIT the call is
        // parked until the permission result arrives.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Also receives the answer to cameraServes' request; the library works out the type and
        // resumes the parked invokeParam if there is one.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        // The file path is saved only when set, matching the null check in onCreate.
        if (file != null) {
            outState.putString("avatar_file", file.getAbsolutePath());
        }
        outState.putString("avatar_filename", filename);
        outState.putString("avatar_cover_url", coverImageUrl);
        outState.putString("avatar_storage_token", qiniuStorageToken);
        outState.putInt("avatar_image_id", imageId);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees every result first, so its own capture and crop request codes are handled
        // before the screen codes below.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case NICKNAME_REQUEST_CODE:
                // Each branch needs non-null data and its own result code, so a screen closed
                // without saving changes nothing.
                if (data != null && resultCode == 111) {
                    user_nicename = data.getStringExtra("nick_name");
                    // userNiceName is updated too, so a later avatar change pushes the new
                    // nickname into chat user info.
                    userNiceName = user_nicename;
                    tvMyinfoNickname.setText(user_nicename);
                }
                break;
            case SIGNATURE_REQUEST_CODE:
                if (data != null && resultCode == 222) {
                    signature = data.getStringExtra("signature");
                    tvMyinfoSignature.setText(signature);
                }
                break;
            case PROFESSION_REQUEST_CODE:
                if (data != null && resultCode == 333) {
                    profession = data.getStringExtra("profession");
                    tvMyinfoProfession.setText(profession);
                }
                break;
            case COMPANY_REQUEST_CODE:
                if (data != null && resultCode == 444) {
                    company = data.getStringExtra("company");
                    tvMyinfoCompany.setText(company);
                }
                break;
            case LABLE_REQUST_CODE:
                dealTopic(data);
                break;
            case LIVE_ROOM_ID_CODE:
                if (data != null && resultCode == 666) {
                    liveRoomId = data.getStringExtra("live_room_id");
                    tvMyinfoRoomID.setText(liveRoomId);
                    // After a room id change the flag is set to "NO" locally, hiding the badge and
                    // blocking another edit until the server reports otherwise.
                    changed = "NO";
                    liveRoomGoldIdImg.setVisibility(View.INVISIBLE);
                }

                break;
        }
    }

    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        int width, high;
        width = 300;
        high = 300;
        // Aspect 300 by 300 reduces to 1:1, so every avatar is cropped square, using TakePhoto's
        // own crop tool.
        builder.setAspectX(width).setAspectY(high);
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // false means the system camera and gallery screens are used rather than the library's own
        // gallery.
        builder.setWithOwnGallery(false);  //将拍照和图库的界面全都覆盖为适应自己的界面 true表示用自带的
        builder.setCorrectImage(true);    //纠正拍照中可能出现的问题
        takePhoto.setTakePhotoOptions(builder.create());
    }

    private void configCompress(TakePhoto takePhoto) {
        takePhoto.onEnableCompress(null, false);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The proxy routes each TakePhoto call through invoke, so permission checks happen
            // before capture or gallery work.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    private void cameraServes() {
        //判断权限
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    87);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses the avatar dialog when the screen leaves the foreground, as it does when the
        // camera or gallery opens, so it is not still showing on return.
        if (changeHeadDialog != null) {
            if (changeHeadDialog.isShowing()) {
                changeHeadDialog.dismiss();
            }
        }
    }

    private void dealTopic(Intent data) {
        try {
            // A null intent (label screen closed without data) throws inside the try and is
            // swallowed, leaving the label and tags unchanged.
            ArrayList<LivingTagBean.DataBean> topics = (ArrayList<LivingTagBean.DataBean>) data.getSerializableExtra("topic");
            //传递过来的话题实体
            String tops = "";
            String topicId = "";
            // Builds names and ids in one pass: topics with names "a", "b" and ids 3, 7 give
            // "#a#b" and "3,7"; the comma is skipped after the last id. An empty list changes
            // nothing.
            if (topics != null && topics.size() > 0) {
                for (int i = 0; i < topics.size(); i++) {
                    tops += "#" + topics.get(i).getName();
                    if (i == topics.size() - 1) {
                        topicId += topics.get(i).getId();
                    } else {
                        topicId += topics.get(i).getId() + ",";
                    }
                }

                if (!tops.equals("")) {
                    tvMyinfoLable.setText(tops);
                }

                if (!topicId.equals("")) {
                    tags = topicId;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        // The profile is fetched again every time the screen returns to the front, which also
        // refreshes rows edited elsewhere, such as the background image.
        mPresenter.getUserInfo(token, userId);
        super.onResume();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isUpLoad(QiUpLoadEvent event) {
        // Status 1 means the upload succeeded: the new URL is shown, the server is told to use
        // imageId, and the temp file is deleted. The temp file is deleted on failure as well.
        if (event.status == 1) {
            ImageLoader.loadCircleImage(coverImageUrl, ivMyinfoPhoto);
            mPresenter.modifyUserHeadImage(token, userId, imageId);
            file.delete();
        } else {
            // The folder name passed when releasing the unused image id is the one it was uploaded under.
            mPresenter.deleteImage(token, String.valueOf(imageId), "headerimage");
            file.delete();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops upload events from reaching this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
