/*
 * Shows a progress bar and a matching text, both updated together by setProgress.
 */
package com.li.newhuangjinbo.qiniu.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.li.newhuangjinbo.R;

/**
 * A dialog showing a percentage while a video is processed; back cancels it.
 */
public class CustomProgressDialog extends Dialog {
    private final ProgressBar progressBar;
    private final TextView progressText;

    public CustomProgressDialog(Context context) {
        super(context, R.style.loaddialog);
        setContentView(R.layout.dialog_custom_progress);
        progressBar = findViewById(R.id.progress_bar);
        progressText = findViewById(R.id.progress_text);
        // Touches outside the dialog leave it open, while the back key still dismisses it.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        // Shows the raw value with a percent sign, e.g. 42 becomes "42%", so callers pass whole
        // percentages rather than fractions.
        progressText.setText(progress + "%");
    }
}
