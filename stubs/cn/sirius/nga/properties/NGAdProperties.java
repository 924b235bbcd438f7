// Stand-in for the Ali NGA ad SDK (an ad service, not rebuilt), written from its callers in this project.
package cn.sirius.nga.properties;

import android.app.Activity;

/** What one ad request asks for, and whom it answers. */
public class NGAdProperties {
    public final Activity activity;
    public NGAdListener listener;

    NGAdProperties(Activity activity) {
        this.activity = activity;
    }

    public void setListener(NGAdListener listener) {
        this.listener = listener;
    }
}
