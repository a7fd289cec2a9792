/*
 * Runs when the app process starts: keeps the Application in a static field and initializes the
 * Blankj utility library with it.
 */
package com.obrilio.trainexpress.base;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

public class BaseApplication extends Application
{
    private static BaseApplication instance;

    @Override
    public void onCreate()
    {
        super.onCreate();
        // 获取到主线程的上下文
        instance = this;
        Utils.init(this);
    }
}
