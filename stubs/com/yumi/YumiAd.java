// Stand-in for the yumi ad SDK (an ad service, not rebuilt), written fresh from YumiSDK's calls.
// One ad slot: a load makes it ready, a show spends it. A video closes when it has played; an
// interstitial stays open until it is closed by the back key. Answers are posted to the main looper.
package com.yumi;

import android.app.Activity;
import android.os.Handler;

public class YumiAd {

    public interface Listener {
        void onShown();

        /** completed: a video played to its end. */
        void onClosed(boolean completed);
    }

    private final Handler main;
    private final boolean video;
    private final Listener listener;
    private boolean ready = false;
    private boolean open = false;

    public YumiAd(Activity activity, String slotId, boolean video, Listener listener) {
        this.main = new Handler(activity.getMainLooper());
        this.video = video;
        this.listener = listener;
    }

    public void load() {
        main.post(() -> ready = true);
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready) {
            return;
        }
        ready = false;
        open = true;
        main.post(() -> {
            listener.onShown();
            if (video) {
                close();
            }
        });
    }

    /** Closes an open interstitial; returns whether one was open. */
    public boolean onBackPressed() {
        if (!open) {
            return false;
        }
        close();
        return true;
    }

    private void close() {
        open = false;
        main.post(() -> listener.onClosed(video));
    }

    /** Releases the ad: nothing more is answered. */
    public void destroy() {
        ready = false;
        open = false;
        main.removeCallbacksAndMessages(null);
    }
}
