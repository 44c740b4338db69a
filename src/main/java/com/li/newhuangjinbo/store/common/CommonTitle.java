/*
 * A reusable header bar that inflates view_header_title into itself, finds its back, title,
 * title-icon, right and scan views, and offers setters for their text, colors, images and
 * visibility. Both constructors inflate first, then look up the children, then attach listeners,
 * because the lookups need the inflated layout and the listeners need the found views. Every tap
 * goes through onClick, which forwards it to one CommonTitleCallBackListener method. Taps made
 * before a listener is set are dropped. setRightClick can replace this routing for the right-hand
 * views.
 */
package com.li.newhuangjinbo.store.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.li.newhuangjinbo.R;

public class CommonTitle extends RelativeLayout implements View.OnClickListener {

    private ImageView ivLeft, ivRight, ivTitle;
    private TextView tvTitle, tv_scan_title, tvRight;
    private RelativeLayout rlBackgroundColor;
    /**
     * Receives forwarded taps. It stays null until setCommonTitleCallBackListener is called, and
     * onClick checks it before every dispatch.
     */
    private CommonTitleCallBackListener mCommonTitleCallBackListener;

    public CommonTitle(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_header_title, this);
        // Null attrs skips the styled-attribute read, so a bar built in code starts with the
        // layout's own title text.
        initView(null);
        initListener();
    }

    public CommonTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_header_title, this);
        initView(attrs);
        initListener();

    }

    private void initView(AttributeSet attrs) {
        ivLeft = (ImageView) findViewById(R.id.ivBack);
        ivRight = (ImageView) findViewById(R.id.iv_right);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        ivTitle = (ImageView) findViewById(R.id.ivTitle);
        tvRight = (TextView) findViewById(R.id.tvRight);
        tv_scan_title = (TextView) findViewById(R.id.tv_scan_title);
        rlBackgroundColor = (RelativeLayout) findViewById(R.id.rlBack);

        String title = null;
        if (attrs != null) {
            // Reads index 0 of the CommonTitle styleable, the first attribute declared there, as
            // the title. Recycling returns the TypedArray once it has been read.
            TypedArray typedArray = getResources().obtainAttributes(attrs, R.styleable.CommonTitle);
            title = typedArray.getString(0);
            typedArray.recycle();
        }

        // An empty or missing attribute leaves the layout's default title in place instead of
        // blanking it.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    /**
     * All six interactive views share this bar's onClick, so routing is decided by view id alone.
     */
    private void initListener() {
        ivLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        tvTitle.setOnClickListener(this);
        ivTitle.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        tv_scan_title.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The ids map to four callbacks: the title text and the title icon both count as a title
        // tap, and the right icon and the right text both count as confirm.
        switch (v.getId()) {
            case R.id.ivBack:
                if (mCommonTitleCallBackListener != null) {
                    mCommonTitleCallBackListener.btnBackOnClick();
                }
                break;
            case R.id.ivTitle:
                if (mCommonTitleCallBackListener != null) {
                    mCommonTitleCallBackListener.btnTitleOnClick();
                }
                break;
            case R.id.iv_right:
            case R.id.tvRight:
                if (mCommonTitleCallBackListener != null) {
                    mCommonTitleCallBackListener.btnConfirmOnClick();
                }
                break;
            case R.id.tvTitle:
                if (mCommonTitleCallBackListener != null) {
                    mCommonTitleCallBackListener.btnTitleOnClick();
                }
                break;
            case R.id.tv_scan_title:
                if (mCommonTitleCallBackListener != null) {
                    mCommonTitleCallBackListener.btnScanOnClick();
                }
                break;
        }
    }

    /**
     * Takes a color resource id, not a color value, because it is resolved through
     * getResources().getColor. A raw ARGB int here would be treated as a resource id.
     */
    public void setRlBackgroundColor(int color) {
        rlBackgroundColor.setBackgroundColor(getResources().getColor(color));
    }

    public void setRlBackground(int resId) {
        rlBackgroundColor.setBackgroundResource(resId);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitle(int title) {
        tvTitle.setText(title);
    }

    /**
     * Like setRlBackgroundColor, this expects a color resource id.
     */
    public void setTitleColor(int color) {
        tvTitle.setTextColor(getResources().getColor(color));
    }


    public void setImageTitle(int icon) {
        ivTitle.setImageResource(icon);
    }


    /**
     * Spins the title icon from 0 to 180 degrees around its own center in 300 ms. Fill-after holds
     * it at 180, so it stays flipped until setImageTitleAnim1 runs.
     */
    public void setImageTitleAnim() {
        RotateAnimation rotateAnimation = new RotateAnimation(
                0f,
                180f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
        );
        rotateAnimation.setDuration(300);
        rotateAnimation.setFillAfter(true);
        ivTitle.startAnimation(rotateAnimation);
    }

    /**
     * Reverses setImageTitleAnim, turning the icon from 180 back to 0 degrees. Calling it while
     * the icon sits at 0 makes the icon jump to 180 first.
     */
    public void setImageTitleAnim1() {
        RotateAnimation rotateAnimation = new RotateAnimation(
                180f,
                0f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
        );
        rotateAnimation.setDuration(300);
        rotateAnimation.setFillAfter(true);
        ivTitle.startAnimation(rotateAnimation);
    }


    /**
     * Uses GONE rather than INVISIBLE, so a hidden view gives up its layout space.
     */
    public void setVisibilityTitleImage(boolean mVisibility) {
        if (mVisibility) {
            ivTitle.setVisibility(VISIBLE);
        } else {
            ivTitle.setVisibility(GONE);
        }
    }

    public void setVisibilityTitle(boolean mVisibility) {
        if (mVisibility) {
            tvTitle.setVisibility(VISIBLE);
        } else {
            tvTitle.setVisibility(GONE);
        }
    }


    /**
     * Expects a color resource id, which is resolved through the resources.
     */
    public void setScanColor(int color) {
        tv_scan_title.setTextColor(getResources().getColor(color));
    }

    public void setVisibilityBack(boolean mVisibility) {
        if (mVisibility) {
            ivLeft.setVisibility(VISIBLE);
        } else {
            ivLeft.setVisibility(GONE);
        }
    }

    public void setVisibilityScan(boolean mVisibility) {
        if (mVisibility) {
            tv_scan_title.setVisibility(VISIBLE);
        } else {
            tv_scan_title.setVisibility(GONE);
        }
    }

    public void setScan(String scanstring) {
        tv_scan_title.setText(scanstring);
    }

    public void setScan(int scanstring) {
        tv_scan_title.setText(scanstring);
    }

    public void setVisibilityConfirm(boolean mVisibility) {
        tvRight.setVisibility(mVisibility ? VISIBLE : GONE);
    }

    public void setVisibilityRight(boolean mVisibility) {
        ivRight.setVisibility(mVisibility ? VISIBLE : GONE);
    }

    public void setTextConfirm(String mTextConfirm) {
        tvRight.setText(mTextConfirm);
    }

    /**
     * Unlike the other color setters, this passes the value straight to setTextColor, so it takes
     * a color value such as 0xFFFFFFFF, not a resource id.
     */
    public void setTextColorConfirm(int color) {
        tvRight.setTextColor(color);
    }

    public void setTextConfirm(int resTextConfirm) {
        tvRight.setText(resTextConfirm);
    }

    public void setImageRight(Drawable drawable) {
        ivRight.setImageDrawable(drawable);
    }

    /**
     * Replaces the bar's own listener on both right-hand views, so after this call taps there go
     * to onClickListener and btnConfirmOnClick no longer fires. The flag shows or hides both views
     * together.
     */
    public void setRightClick(OnClickListener onClickListener, boolean mVisibility) {
        ivRight.setOnClickListener(onClickListener);
        tvRight.setOnClickListener(onClickListener);
        if (mVisibility) {
            ivRight.setVisibility(VISIBLE);
            tvRight.setVisibility(VISIBLE);
        } else {
            ivRight.setVisibility(GONE);
            tvRight.setVisibility(GONE);
        }
    }

    public void setImageLeft(int icon) {
        ivLeft.setImageResource(icon);
    }

    public interface CommonTitleCallBackListener {
        void btnBackOnClick();

        void btnConfirmOnClick();

        void btnTitleOnClick();

        void btnScanOnClick();
    }

    /**
     * Passing null silences every header tap again.
     */
    public void setCommonTitleCallBackListener(CommonTitleCallBackListener mCommonTitleCallBackListener) {
        this.mCommonTitleCallBackListener = mCommonTitleCallBackListener;
    }
}
