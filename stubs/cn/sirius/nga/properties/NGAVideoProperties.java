// Stand-in for the Ali NGA ad SDK (an ad service, not rebuilt), written from its callers in this project.
package cn.sirius.nga.properties;

import android.app.Activity;

public class NGAVideoProperties extends NGAdProperties {
    public NGAVideoProperties(Activity activity, String appId, String posId) {
        super(activity);
    }
}
