/*
 * Full-screen confirm popup with a name, a title and a count that minus and plus buttons step.
 * Cancel only dismisses. Confirm dismisses and hands the count text to the caller's listener. The
 * constructor builds, fills and shows the window itself, so creating one is enough to display it.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.li.newhuangjinbo.R;

/**
 * 带数量加减的确认弹框
 */

public class GoOnlLiveDialog extends PopupWindow {

    /**
     * Kept from the constructor; the popup's views are built from it.
     */
    Context context;

    public GoOnlLiveDialog(Context context, String name, String title, final setOnDialogClickListener dialogClickListener) {
        super(context);
        this.context = context;

        //加载布局
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the root's own size settings are ignored; the popup's
        // width and height are set below instead.
        View view = inflater.inflate(R.layout.go_on_live, null);
        TextView go_live_cancel = view.findViewById(R.id.go_on_cancle);
        TextView go_live_confirm = view.findViewById(R.id.go_on_confirm);
        TextView go_live_title = view.findViewById(R.id.go_on_title);
        TextView go_live_num = view.findViewById(R.id.go_on_num);
        TextView go_live_name = view.findViewById(R.id.go_on_name);

        ImageView go_live_subtract = view.findViewById(R.id.go_on_sub);
        ImageView go_live_add = view.findViewById(R.id.go_on_add);

        go_live_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        go_live_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Dismisses first, then passes the count as the raw text shown, for example "3",
                // leaving any parsing to the listener.
                dialogClickListener.onClick(v, go_live_num.getText().toString());
            }
        });
        go_live_subtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throws NumberFormatException if the count text is not a plain integer; the layout
                // starts it at 1.
                int num = Integer.parseInt(go_live_num.getText().toString());
                // The count never drops below 1: 3 becomes 2, and 1 stays 1.
                if (num > 1) {
                    go_live_num.setText(num - 1 + "");
                } else {
                    go_live_num.setText("1");
                }
            }
        });
        go_live_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upper bound, and the same parse as the minus button: 4 becomes 5.
                int num = Integer.parseInt(go_live_num.getText().toString());
                go_live_num.setText(num + 1 + "");
            }
        });
        go_live_name.setText(name);
        go_live_title.setText(title);
        setContentView(view);
        //设置弹出窗体的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        setFocusable(true);
        //设置弹出窗体的背景
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        //设置弹出窗体显示时的动画
        setAnimationStyle(R.style.pupopWindowAnimation);
        // Shown from the constructor, anchored to its own content view.
        showAsDropDown(view);
    }

    /**
     * Callback for the confirm button, receiving the clicked view and the count text.
     */
    public interface setOnDialogClickListener {
        void onClick(View v, String num);
    }
}
