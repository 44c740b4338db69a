/*
 * Holds one lazily created manager whose glStorage wraps a QiniuStorageintf. getInstance builds it
 * on the first call and checks again inside the synchronized block, so a thread that waited for
 * the lock returns the instance another thread just made.
 */
package com.li.newhuangjinbo.qiniuStorage;

import com.li.newhuangjinbo.pdPlayer.GLPlayerManager;

public class GLStorageManger {
    private static GLStorageManger INSTANCE = null;
    public final GLStorage glStorage;

    public static GLStorageManger getInstance() {
        if (INSTANCE == null) { // 第一次null检查
            synchronized (GLPlayerManager.class) {
                if (INSTANCE == null) { // 第二次null检查
                    INSTANCE = new GLStorageManger();
                }
            }
        }
        return INSTANCE;
    }

    public GLStorageManger() {
        QiniuStorageintf qiniuStorageintf = new QiniuStorageintf();
        glStorage = new GLStorage(qiniuStorageintf);
    }
}
