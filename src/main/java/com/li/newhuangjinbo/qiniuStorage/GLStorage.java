/*
 * Forwards each GLStorageintf call unchanged to the implementation passed to the constructor and
 * adds no logic of its own. Callers depend only on the interface, so whoever builds this wrapper
 * chooses the storage backend; GLStorageManger supplies a QiniuStorageintf.
 */
package com.li.newhuangjinbo.qiniuStorage;

import android.content.Context;

import com.li.newhuangjinbo.util.ProgressDialogUtil;

import java.io.File;

public class GLStorage implements GLStorageintf {
    private GLStorageintf glStorageintf;

    public GLStorage(GLStorageintf glStorageintf) {
        this.glStorageintf = glStorageintf;
    }

    @Override
    public void initManger(Context context, String storage_key) {
        glStorageintf.initManger(context,storage_key);
    }

    @Override
    public void upLoadImageFile(File data, String key, String domain) {
        glStorageintf.upLoadImageFile(data,key,domain);
    }

    @Override
    public void initVideoManger(Context context, String storage_key) {
        glStorageintf.initVideoManger(context,storage_key);
    }

    @Override
    public void upLoadMicVideoFile(ProgressDialogUtil dialogUtil,File data, String key, String domain) {
        glStorageintf.upLoadMicVideoFile(dialogUtil,data,key,domain);
    }
}
