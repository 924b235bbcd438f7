/*
 * Builds small JSON status reports with type, position and supplier fields and hands the string to
 * QuickSDKH.AdStatusInfo, and the ad network callbacks call it when an ad is shown.
 */
package com.ad.sdk;

import com.lz.wcdzz.QuickSDKH;

import org.json.JSONException;
import org.json.JSONObject;

public class AdTakingdata {

    private static AdTakingdata instance = null;

    public static AdTakingdata getinstance() {
        if (instance == null) {
            instance = new AdTakingdata();
        }
        return instance;
    }

    /**
     * Uses the position passed by the caller and always sends the type showVideoSuccess.
     */
    public void AdshowVideosuccess(int adpos, String supplier) { // 视频播放成功
        JSONObject json = new JSONObject();
        try {
            json.put("type", "showVideoSuccess");
            json.put("position", adpos);
            json.put("supplier", supplier);
            QuickSDKH.AdStatusInfo(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The caller supplies the type string, and the position is read from AdManager's most recent
     * request.
     */
    public void AdshowRewVideosuccess(String adtype, String supplier) {  // 激励视频播放成功

        JSONObject json = new JSONObject();
        try {
            json.put("type", adtype);
            json.put("position", AdManager.getinstance().getAdPos());
            json.put("supplier", supplier);
            QuickSDKH.AdStatusInfo(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
