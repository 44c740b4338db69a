/*
 * A toggle tag built on GradientTextView. It starts gray, and each click flips between the
 * gray_808 look and the text_color_start/end look, changing the text colors and background
 * together and calling the listener's select or unSelect. setGray and setZi force a state and
 * notify as well. isZi records which look is current.
 */
package com.li.newhuangjinbo.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.li.newhuangjinbo.R;

public class MyTagTextView extends GradientTextView implements View.OnClickListener{

    /**
     * There is only one listener: setClickListener replaces it, and with null every callback is
     * skipped.
     */
    MyTagTextView.OnClickListener listener;
    public boolean isZi;
    public MyTagTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyTagTextView(Context context) {
        super(context);
        init();
    }

    /**
     * Both constructors run this, so every instance starts gray with isZi false, and the listener
     * is not called.
     */
    private void init() {
        setOnClickListener(this);
        setColor(R.color.gray_808,R.color.gray_808);
        setBackgroundResource(R.drawable.big_gray_bg);
    }

    @Override
    public void onClick(View v) {
        // isZi picks the next look: false moves to the start/end colors with big_zi_bg, and true
        // moves back to gray_808 with big_gray_bg.
        if (!isZi){
            setColor(R.color.text_color_start, R.color.text_color_end);
            setBackgroundResource(R.drawable.big_zi_bg);
            isZi = true;
            if (listener != null) {
                listener.select();
            }
        }else {
            setColor(R.color.gray_808, R.color.gray_808);
            setBackgroundResource(R.drawable.big_gray_bg);
            isZi = false;
            if (listener != null) {
                listener.unSelect();
            }
        }
    }

    /**
     * Unlike onClick, this calls unSelect even when the tag is already gray; setZi likewise always
     * calls select.
     */
    public void setGray(){
        setColor(R.color.gray_808, R.color.gray_808);
        setBackgroundResource(R.drawable.big_gray_bg);
        isZi = false;
        if (listener != null) {
            listener.unSelect();
        }
    }

    public void setZi(){
        setColor(R.color.text_color_start, R.color.text_color_end);
        setBackgroundResource(R.drawable.big_zi_bg);
        isZi = true;
        if (listener != null) {
            listener.select();
        }
    }

    public void setClickListener(OnClickListener listener){
        this.listener = listener;
    }

    public interface OnClickListener{
        void select();
        void unSelect();
    }
}
