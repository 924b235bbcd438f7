// Stand-in for the Unity Ads SDK (an ad service, not rebuilt), written from its callers in this project.
// After initialize a placement is ready whenever it is not playing; every answer is posted to the
// main looper.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class UnityAds {

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { SHOW_ERROR }

    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final Set<String> playing = new HashSet<>();
    private static IUnityAdsListener listener = null;

    public static void setDebugMode(boolean debug) {
        // this stand-in writes no debug output
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener adsListener) {
        listener = adsListener;
        playing.clear();
    }

    public static boolean isReady(String placementId) {
        return listener != null && !playing.contains(placementId);
    }

    /** Answers onUnityAdsStart, then onUnityAdsFinish; onUnityAdsError when not ready. */
    public static void show(Activity activity, String placementId) {
        if (listener == null) {
            return;  // nobody to answer before initialize
        }
        IUnityAdsListener target = listener;
        if (!isReady(placementId)) {
            main.post(() -> target.onUnityAdsError(UnityAdsError.SHOW_ERROR, placementId + " is not ready"));
            return;
        }
        playing.add(placementId);
        main.post(() -> {
            target.onUnityAdsStart(placementId);
            playing.remove(placementId);
            target.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        });
    }
}
