/*
 * Reads one manifest meta-data string through wcdzz.mActivity's package manager, so it needs the
 * activity to be set.
 */
package com.lz.wcdzz;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class PublicUtil {

    /**
     * The application's meta-data value for key, from the manifest.
     */
    public static String getMetaDataStr(String key) {
        try {
            ApplicationInfo info = wcdzz.mActivity.getPackageManager()
                    .getApplicationInfo(wcdzz.mActivity.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A failed package lookup gives null, as a missing key does through Bundle.getString.
            return null;
        }
    }
}
