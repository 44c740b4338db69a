/*
 * Shows the user's QR code: the invite code saved under userinviditecode in the GOLDLIVING
 * preferences is appended to a download-page URL and rendered as a 105 dp bitmap into the image
 * view. Setup runs in the setData override, and the layout comes from getLayoutId.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseActivity;
import com.li.newhuangjinbo.util.BitmapUtils;
import com.li.newhuangjinbo.util.DimenUtils;

/**
 * 二维码
 */

public class QRCodeActivity extends BaseActivity {

    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    private SharedPreferences goldliving;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qrcode;
    }

    @Override
    protected void setData() {
        initToolbar("我的二维码");
        //二维码的内容
        goldliving = getSharedPreferences("GOLDLIVING", MODE_PRIVATE);
        // A missing code yields an empty string, so the URL ends in code= and is still encoded.
        String userinviditecode = goldliving.getString("userinviditecode", "");
        String qrurl = "http://app.qrhost.example:9000/page/downLoad/downLoad?code=" + userinviditecode;
        try {
            //根据字符串生成二维码图片并显示在界面上，第二个参数为图片的大小
            Bitmap qrCode = BitmapUtils.createQRCode(qrurl, DimenUtils.dp2px(105));
            ivQrcode.setImageBitmap(qrCode);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void addListeners() {

    }

}
