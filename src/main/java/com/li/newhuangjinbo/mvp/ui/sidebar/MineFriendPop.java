/*
 * Shows a centered popup for messaging a friend, with a round avatar, a cover image, the nickname,
 * a text box and send and cancel buttons. Each showPop call inflates a fresh layout and puts it
 * into one PopupWindow that is created once and then reused. While the popup is visible the
 * activity window is dimmed, and the dismiss listener restores it, so any way of closing the popup
 * undoes the dim.
 */
package com.li.newhuangjinbo.mvp.ui.sidebar;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.util.ImageLoader;

public class MineFriendPop {
    /**
     * Created on the first showPop and kept for later calls.
     */
    private PopupWindow mPopWindow;
    /**
     * Must be an Activity, since showPop casts it to reach the window.
     */
    Context context;

    public interface setOnDialogClickListener{
        void onClick(View view,String text);
    }

    public MineFriendPop(Context context) {
        this.context = context;
    }

    public void showPop(String img,String nickname,String img2, setOnDialogClickListener onDialogClick){
        View popView = LayoutInflater.from(context).inflate(R.layout.mine_friend_dialog, null);
        if(mPopWindow==null){
            // Focusable so the text box can take keyboard input; with INPUT_METHOD_NEEDED and
            // ADJUST_RESIZE the keyboard can appear and the layout is resized to make room for it.
            mPopWindow = new PopupWindow(
                    popView,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT, true);
        }
        ColorDrawable dw = new ColorDrawable(0x50000000);
        mPopWindow.setBackgroundDrawable(dw);
        mPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Touches outside close the popup, which also goes through the dismiss listener.
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setContentView(popView);

        TextView name = (TextView) popView.findViewById(R.id.mine_friend_dialog_name);
        TextView cancel = (TextView) popView.findViewById(R.id.mine_friend_dialog_cancel);
        TextView send = (TextView) popView.findViewById(R.id.mine_friend_dialog_send);
        final EditText editText = (EditText) popView.findViewById(R.id.mine_friend_dialog_edi);
        ImageView imageView = (ImageView) popView.findViewById(R.id.mine_friend_dialog_img);
        ImageView img_cover = (ImageView) popView.findViewById(R.id.mine_friend_dialog_cover);


        ImageLoader.loadCircleImage(img, imageView);
        ImageLoader.loadCornerImage(img2, img_cover,2);

        name.setText(nickname);

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
                String message = "";
                // Whitespace is trimmed, so a blank entry reaches the callback as an empty string
                // rather than as spaces.
                if(!TextUtils.isEmpty(editText.getText().toString().trim())){
                    message = editText.getText().toString().trim();
                }
                onDialogClick.onClick(view,message);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes the popup; the callback is not called.
                mPopWindow.dismiss();
            }
        });
        View view =  ((Activity)context).getWindow().getDecorView();
        mPopWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

        WindowManager.LayoutParams layoutParams = ((Activity)context).getWindow().getAttributes();
        // Alpha 0.4 on the activity window dims everything behind the popup; onDismiss sets it
        // back to 1.0.
        layoutParams.alpha = 0.4f;
        ((Activity)context).getWindow().setAttributes(layoutParams);

        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams layoutParams = ((Activity)context).getWindow().getAttributes();
                layoutParams.alpha = 1.0f;
                ((Activity)context).getWindow().setAttributes(layoutParams);
            }
        });

    }

}
