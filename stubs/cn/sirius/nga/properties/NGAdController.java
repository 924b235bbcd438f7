// Stand-in for the Ali NGA ad SDK (an ad service, not rebuilt), written from its callers in this project.
package cn.sirius.nga.properties;

import android.os.Handler;
import android.os.Looper;

/** A loaded ad. showAd answers onShowAd, for a video onCompletedAd, then onCloseAd, on the main looper. */
public class NGAdController {
    private final NGAdProperties properties;

    NGAdController(NGAdProperties properties) {
        this.properties = properties;
    }

    public void showAd() {
        NGAdListener listener = properties.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onShowAd();
            if (listener instanceof NGAVideoListener) {
                ((NGAVideoListener) listener).onCompletedAd();
            }
            listener.onCloseAd();
        });
    }
}
