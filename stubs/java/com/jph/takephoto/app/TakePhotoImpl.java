// Stand-in for TakePhoto's TakePhotoImpl: there is no camera, gallery or crop screen. A pick or capture writes a
// plain grey picture with the crop's aspect into the file the app's Uri names (PNG or JPEG by its extension) and
// reports it to the listener (takeSuccess with that file) on the main looper, or takeFail when it cannot be
// written. No activity is started, so there are no activity results to handle.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {
    private static final int LONG_SIDE = 600;

    private final Activity activity;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;
    private boolean showCompressDialog;
    private TakePhotoOptions takePhotoOptions;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        take(outPutUri, options);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        take(outPutUri, options);
    }

    private void take(Uri uri, CropOptions options) {
        String failure = null;
        String path = uri == null ? null : uri.getPath();
        if (path == null || (uri.getScheme() != null && !"file".equals(uri.getScheme()))) {
            failure = "not a file uri: " + uri;
        } else {
            try {
                write(new File(path), options);
            } catch (IOException e) {
                failure = e.getMessage();
            }
        }
        final String message = failure;
        final String file = path;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (message == null) {
                    listener.takeSuccess(TResult.of(TImage.of(file)));
                } else {
                    listener.takeFail(TResult.of(null), message);
                }
            }
        });
    }

    private static void write(File file, CropOptions options) throws IOException {
        int width = LONG_SIDE;
        int height = LONG_SIDE;
        if (options != null && options.getAspectX() > 0 && options.getAspectY() > 0) {
            float scale = (float) LONG_SIDE / Math.max(options.getAspectX(), options.getAspectY());
            width = Math.max(1, Math.round(options.getAspectX() * scale));
            height = Math.max(1, Math.round(options.getAspectY() * scale));
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        Bitmap.CompressFormat format = file.getName().toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(format, 90, out)) {
                throw new IOException("cannot encode " + file);
            }
        }
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // The config and dialog flag are only kept: nothing is compressed and no dialog is shown,
        // unlike TakePhoto, which compresses the picked image when a compress config is set.
        compressConfig = config;
        this.showCompressDialog = showCompressDialog;
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        // Kept but never read, so the own-gallery and rotation-correction choices change nothing
        // here, unlike in TakePhoto.
        takePhotoOptions = options;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
