/*
 * Builds a one-row dialog in code and routes both the button tap and the keyboard's send action
 * into send(). send() trims the text and hands it to the listener registered with
 * setmOnTextSendListener. It then hides the keyboard, clears the field and dismisses the dialog.
 */
package com.li.newhuangjinbo.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The comment input at the bottom of the video screen: a text field and a send button. Send (or the
 * keyboard's send key) passes the text to the listener and closes the dialog; empty text is not sent.
 */
public class GLInputTextMsgDialog extends Dialog {

    public interface OnTextSendListener {
        /**
         * The second argument is always false from this dialog.
         */
        void onTextSend(String msg, boolean tixing);
    }

    public EditText messageTextView;
    private OnTextSendListener mOnTextSendListener;

    public GLInputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setBackgroundColor(0xffffffff);
        // This is 8 dp in pixels: at density 3 it gives 24 px on every side.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        messageTextView = new EditText(context);
        // Makes the keyboard show a send key; the editor listener below checks for this same
        // action id.
        messageTextView.setImeOptions(EditorInfo.IME_ACTION_SEND);
        messageTextView.setSingleLine(true);
        // Width 0 with weight 1 lets the field take all the width the send button leaves.
        root.addView(messageTextView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        root.addView(send);
        setContentView(root);
        if (getWindow() != null) {
            // The dialog window sits at the bottom of the screen; the null check skips this when
            // there is no window.
            getWindow().setGravity(Gravity.BOTTOM);
        }
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        messageTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    send();
                    // Returning true consumes the action, so the keyboard does not also handle it.
                    return true;
                }
                return false;
            }
        });
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }

    private void send() {
        // The text is trimmed, so input of only spaces counts as empty: nothing is sent, the field
        // keeps its text and the dialog stays open.
        String msg = messageTextView.getText().toString().trim();
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (mOnTextSendListener != null) {
            mOnTextSendListener.onTextSend(msg, false);
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hides the keyboard before dismissing, using the field's window token.
            imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);
        }
        // Clearing the field means the next showing starts empty.
        messageTextView.setText("");
        dismiss();
    }
}
