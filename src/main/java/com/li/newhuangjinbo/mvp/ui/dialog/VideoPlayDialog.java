/*
 * Wraps an Android Dialog whose content is an inflated layout holding a WebView. The constructor
 * builds the dialog, setUrl loads a page into that WebView, and show opens the dialog only when it
 * is not already visible.
 */
package com.li.newhuangjinbo.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import com.li.newhuangjinbo.R;

public class VideoPlayDialog {
	private Dialog dialog;
	WebView dialog_webview;

	public VideoPlayDialog(Context context) {
		dialog = new Dialog(context);
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_webview, null);
		dialog_webview = (WebView) view.findViewById(R.id.dialog_webview);
		dialog.setContentView(view);
	}

	public void setUrl(String url) {
		dialog_webview.loadUrl(url);
	}

	public void show() {
		if (dialog != null && !dialog.isShowing()) {
			dialog.show();
		}
	}
}
