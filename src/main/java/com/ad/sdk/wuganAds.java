/*
 * Lazily created singleton holding one MD callback that only logs each result. init(Application)
 * starts the SDK with the app id, and init() later passes wcdzz.mActivity, so it needs the
 * activity's onCreate to have run; AppStartTest expects the application call to come first.
 */
package com.ad.sdk;

import android.app.Application;

import com.lz.wcdzz.QuickSDKH;
import com.lz.wcdzz.wcdzz;
import com.md.MDAds;

/**
 * MD ad SDK wrapper: started with the application, then handed the game's activity to show in.
 */
public class wuganAds {

    private static wuganAds instance = null;
    private MDAds.Callback callback = null;

    public static wuganAds getinstance() {
        if (instance == null) {
            instance = new wuganAds();
        }
        return instance;
    }

    public wuganAds() {
        callback = new MDAds.Callback() {
            @Override
            public void onResult(boolean success, String message) {
                // With the flag false, the result shows as a toast only in debug builds; it is
                // always logged.
                QuickSDKH.debugToastLog(false, "wuganAds  MD sdk " + (success ? "success: " : "fail: ") + message);
            }
        };
    }

    public void init(Application app) {
        MDAds.init(app, "YOUR_MD_APP_ID", callback);
    }

    public void init() {
        MDAds.setActivity(wcdzz.mActivity, callback);
    }
}
