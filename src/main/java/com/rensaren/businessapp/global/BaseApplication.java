/*
 * Application subclass that stores itself in a static field during onCreate and then starts
 * InitializeService, so other code can get an application Context without holding an Activity.
 */
package com.rensaren.businessapp.global;

import android.app.Application;
import android.content.Context;

import com.rensaren.businessapp.services.InitializeService;

/**
 * 应用入口：保存全局实例，并启动 InitializeService 初始化第三方库。
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the service is started, so getContext returns this instance to anything that
        // runs after this point.
        instance = this;
        InitializeService.startActionFoo(this, null, null);
    }

    public static Context getContext() {
        // Returns null if called before onCreate has run.
        return instance;
    }

    public static BaseApplication getInstance() {
        return instance;
    }
}
