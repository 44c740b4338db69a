/*
 * Contract for a storage backend: an init method stores the context and storage key, and after
 * that the matching upload method sends a file.
 */
package com.li.newhuangjinbo.qiniuStorage;

import android.content.Context;

import com.li.newhuangjinbo.util.ProgressDialogUtil;

import java.io.File;

public interface GLStorageintf {
    void initManger(Context context, String storage_key);
    void upLoadImageFile(File data, String key, String domain);
    void initVideoManger(Context context, String storage_key);
    void upLoadMicVideoFile(ProgressDialogUtil dialogUtil,File data, String key, String domain);
}
