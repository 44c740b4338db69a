/*
 * A DialogFragment that builds its view in code: a number-only field and a confirm button. Tapping
 * the button reports the trimmed text to the GiftListener set with setGiftListener. Confirming
 * does not dismiss the dialog, so closing it is left to the listener or the caller.
 */
package com.li.newhuangjinbo.widget;

import android.app.DialogFragment;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Asks how many gifts to send. Confirm reports the number typed, or the hint text when nothing
 * was typed.
 */
public class GiftDialogFrament extends DialogFragment {

    public interface GiftListener {
        void giftNum(String num);
    }

    private static final String HINT = "请输入金豆数量";
    private GiftListener giftListener;

    public void setGiftListener(GiftListener giftListener) {
        this.giftListener = giftListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        final EditText input = new EditText(getActivity());
        input.setHint(HINT);
        // The number input class brings up a digit keyboard, so typed text is digits.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        root.addView(input);
        Button confirm = new Button(getActivity());
        confirm.setText("确定");
        root.addView(confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String num = input.getText().toString().trim();
                if (giftListener != null) {
                    // An empty field yields the HINT string itself, so a listener that parses the
                    // value must expect that non-numeric text. With no listener set, the tap does
                    // nothing.
                    giftListener.giftNum(num.isEmpty() ? HINT : num);
                }
            }
        });
        return root;
    }
}
