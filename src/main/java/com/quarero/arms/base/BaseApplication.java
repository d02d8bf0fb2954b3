package com.quarero.arms.base;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application so that code holding no context (UiUtils) can reach it.
 */
public class BaseApplication extends Application {
    /**
     * Set in onCreate; getContext returns null until the application has been created.
     */
    private static BaseApplication mApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;
    }

    public static Context getContext() {
        return mApplication;
    }
}
