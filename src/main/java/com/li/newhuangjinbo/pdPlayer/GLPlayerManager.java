/*
 * Lazily creates one shared manager whose glPlayer wraps a PlPlayerintf, giving callers a single
 * player wired to that backend.
 */
package com.li.newhuangjinbo.pdPlayer;

/**
 * 管理器  用来返回实列
 */

public class GLPlayerManager {

    private static GLPlayerManager INSTANCE;
    public final GLPlayer glPlayer;

    /**
     * 返回GLPlayerManager单例
     *
     * @return 返回当前单例
     */
    public static GLPlayerManager getInstance() {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating a manager.
        if (INSTANCE == null) {
            synchronized (GLPlayerManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new GLPlayerManager();
                }
            }
        }
        return INSTANCE;
    }

    public GLPlayerManager() {
        PlPlayerintf plPlayerintf = new PlPlayerintf();
        glPlayer = new GLPlayer(plPlayerintf);
    }

}
