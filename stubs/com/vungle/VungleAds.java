// Stand-in for Vungle's ad SDK (an ad service, not rebuilt), written fresh from VungleSDK's calls.
// A load makes a placement ready; a show spends it. Every answer is posted to the main looper.
package com.vungle;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class VungleAds {

    public interface Listener {
        void onAdLoaded(String placementId);

        void onAdStart(String placementId);

        /** The ad closed; completed tells whether it was watched to its end. */
        void onAdEnd(String placementId, boolean completed);
    }

    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final Set<String> ready = new HashSet<>();
    private static Listener listener = null;

    /** Starts a new session: nothing is loaded yet. */
    public static void init(Activity activity, String appId, Listener adsListener) {
        listener = adsListener;
        ready.clear();
    }

    public static boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    public static void load(String placementId) {
        main.post(() -> {
            ready.add(placementId);
            listener.onAdLoaded(placementId);
        });
    }

    public static void show(String placementId) {
        if (!ready.remove(placementId)) {
            return;
        }
        main.post(() -> {
            listener.onAdStart(placementId);
            listener.onAdEnd(placementId, true);
        });
    }
}
