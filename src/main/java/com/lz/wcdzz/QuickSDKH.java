package com.lz.wcdzz;

import android.util.Log;
import android.widget.Toast;

/**
 * The bridge to the game: debug output, and ad status handed to the engine.
 */
public class QuickSDKH {

    public static boolean closeToast = false;

    /**
     * Logs msg; shows it as a toast too when flag is true or this is a debug build.
     */
    public static void debugToastLog(boolean flag, final String msg) {
        Log.d("QuickSDKH", msg);
        if (flag || BuildConfig.DEBUG) {
            wcdzz.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(wcdzz.mActivity, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Hands the ad status JSON (type, position, supplier) to the game engine.
     */
    public static native void AdStatusInfo(String str);
}
