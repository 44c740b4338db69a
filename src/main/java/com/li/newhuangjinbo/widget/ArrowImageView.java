/*
 * Arrow ImageView that switches between the up and down images on each click and tells an optional
 * listener. Going down calls close() and going up calls open(). It starts in the up state with 10
 * px padding on every side. After each switch back to up, clicks are blocked for 300 ms.
 */
package com.li.newhuangjinbo.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.li.newhuangjinbo.R;

/**
 * 显示向上或向下的箭头ImageView
 * 添加侦听事件的View（箭头向上时open（）。箭头向下时close（））
 * */

public class ArrowImageView extends ImageView implements View.OnClickListener{
    private RotateAnimation toUpAnimation, toDownAnimation;
    isOpenListner listner;
    /**
     * True while the up image is shown; it decides which branch the next click takes.
     */
    private boolean isUp = true;
    private boolean isOpen = true;
    public ArrowImageView(Context context) {
        super(context);
        init();
    }

    public ArrowImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ArrowImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setImageResource(R.drawable.arrowup);
        setPadding(10,10,10,10);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (isUp) {
            setImageResource(R.drawable.arrowdown);
            isUp = false;
            isOpen = false;
            // The listener is optional; with none set, the arrow still switches images.
            if (listner != null)
                listner.close();
        } else {
            setImageResource(R.drawable.arrowup);
            isUp = true;
            isOpen = true;
            if (listner != null)
                listner.open();

            setClickable(false);
            // This Handler is created on the thread running onClick, which is the UI thread, so
            // clicking is turned back on there 300 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setClickable(true);
                }
            },300);
        }
    }

    public void setIsOpenListner(isOpenListner isOpenListner) {
        listner = isOpenListner;
    }

    public interface isOpenListner {
        void open();
        void close();
    }
}
