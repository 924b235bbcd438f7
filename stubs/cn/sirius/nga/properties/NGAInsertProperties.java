// Stand-in for the Ali NGA ad SDK (an ad service, not rebuilt), written from its callers in this project.
package cn.sirius.nga.properties;

import android.app.Activity;
import android.view.ViewGroup;

public class NGAInsertProperties extends NGAdProperties {
    public NGAInsertProperties(Activity activity, String appId, String posId, ViewGroup container) {
        super(activity);
    }
}
