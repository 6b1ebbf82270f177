/*
 * Sets up LitePal and SharedPreferencesUtils at process start and keeps one static UHFRManager for
 * all activities, created lazily on first request.
 */
package com.example.hightschool;

import android.app.Application;

import com.handheld.uhfr.UHFRManager;

import org.litepal.LitePal;

public class MyApp extends Application {
    public static UHFRManager uhfrManager;

    public static UHFRManager getUhfrManager() {
        if (uhfrManager == null) {

            uhfrManager = UHFRManager.getInstance();
            // Power is set only when the getter creates the manager; one passed to setUhfrManager
            // keeps its own setting.
            uhfrManager.setPower(30,30);
        }

        return uhfrManager;
    }

    public static void setUhfrManager(UHFRManager uhfrManager) {
        MyApp.uhfrManager = uhfrManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
        SharedPreferencesUtils.init(getApplicationContext(), "myapp");
    }
}
