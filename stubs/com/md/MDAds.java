// Stand-in for the MD ad SDK (an ad service, not rebuilt), written fresh from wuganAds' calls.
// It is started with the application, then handed an activity of that application to show its
// ads in. Answers are posted to the main looper.
package com.md;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public class MDAds {

    public interface Callback {
        void onResult(boolean success, String message);
    }

    private static final Handler main = new Handler(Looper.getMainLooper());
    private static Application application = null;

    public static void init(Application app, String appId, Callback callback) {
        application = app;
        main.post(() -> callback.onResult(app != null, "init " + appId));
    }

    /** Fails unless init was given this activity's application. */
    public static void setActivity(Activity activity, Callback callback) {
        boolean ok = activity != null && application != null && activity.getApplication() == application;
        main.post(() -> callback.onResult(ok, "activity " + (ok ? activity.getLocalClassName() : "not started")));
    }
}
