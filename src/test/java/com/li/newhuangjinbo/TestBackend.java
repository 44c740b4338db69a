package com.li.newhuangjinbo;

import backend.StandInServer;
import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** Shared by the tests: starts the backend stand-in, points the app at it and makes RxJava's io and main immediate. */
public final class TestBackend {

    private TestBackend() {
    }

    public static StandInServer start() {
        StandInServer server = StandInServer.start();
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        RxJavaHooks.setOnNewThreadScheduler(s -> Schedulers.immediate());
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
        return server;
    }
}
