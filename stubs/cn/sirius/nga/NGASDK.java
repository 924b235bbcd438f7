// Stand-in for the Ali NGA ad SDK (an ad service, not rebuilt), written from its callers in this project.
// It always has an ad in stock; every answer is posted to the main looper, never given in the call.
package cn.sirius.nga;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import cn.sirius.nga.properties.NGAInsertController;
import cn.sirius.nga.properties.NGAVideoController;
import cn.sirius.nga.properties.NGAVideoProperties;
import cn.sirius.nga.properties.NGAdProperties;

import java.util.Map;

public class NGASDK {

    public interface InitCallback {
        void success();

        void fail(Throwable throwable);
    }

    private final Handler main = new Handler(Looper.getMainLooper());

    NGASDK() {
    }

    /** Succeeds when args carry an appId. */
    public void init(Activity activity, Map<String, Object> args, InitCallback callback) {
        Object appId = args.get("appId");
        main.post(() -> {
            if (appId == null || appId.toString().isEmpty()) {
                callback.fail(new IllegalArgumentException("appId is required"));
            } else {
                callback.success();
            }
        });
    }

    /** Answers onRequestAd then onReadyAd, or onErrorAd when the device has no active network. */
    public void loadAd(NGAdProperties properties) {
        ConnectivityManager cm = (ConnectivityManager) properties.activity.getApplicationContext()
                .getSystemService(Activity.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        main.post(() -> {
            if (network == null || !network.isConnected()) {
                properties.listener.onErrorAd(1001, "no network");
                return;
            }
            properties.listener.onRequestAd();
            if (properties instanceof NGAVideoProperties) {
                properties.listener.onReadyAd(new NGAVideoController(properties));
            } else {
                properties.listener.onReadyAd(new NGAInsertController(properties));
            }
        });
    }
}
