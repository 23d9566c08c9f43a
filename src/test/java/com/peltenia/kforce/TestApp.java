package com.peltenia.kforce;

import rx.plugins.RxJavaPlugins;

/**
 * The tests' application (robolectric.properties): App as it starts, after dropping an Rx error handler
 * that RxJava installed on its own when a thread left from the test before reported an error after its
 * reset, which App's registration, once per process, would refuse.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        RxJavaPlugins.getInstance().reset();
        super.onCreate();
    }
}
