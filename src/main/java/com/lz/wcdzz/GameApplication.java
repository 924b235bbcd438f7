package com.lz.wcdzz;

import android.app.Application;

import com.ad.sdk.AdManager;

/**
 * The game's application: starts the ad SDKs that need the Application.
 */
public class GameApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AdManager.getinstance().init(this);
    }
}
