package com.ad.sdk;

import android.app.Activity;

import com.lz.wcdzz.QuickSDKH;
import com.yumi.YumiAd;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Yumi (乐娱) wrapper with one interstitial and one video. Each is loaded when created and again
 * after it closes. A shown interstitial stays open until it is closed, by the back key too.
 */
public class YumiSDK {
    private static final String TAG = "YumiSDK       ";

    private YumiAd insertAd;
    private YumiAd videoAd;
    public boolean log = false;
    private int adPos = 0;  //  广告位置

    public YumiSDK(Activity activity) {
        insertAd = new YumiAd(activity, "YOUR_YUMI_INSERT_ID", false, new YumiAd.Listener() {
            @Override
            public void onShown() {
                AdTakingdata.getinstance().AdshowVideosuccess(adPos, "yumiInterstitial");
                QuickSDKH.debugToastLog(log, TAG + "Insert\tonShown");
            }

            @Override
            public void onClosed(boolean completed) {
                QuickSDKH.debugToastLog(log, TAG + "Insert\tonClosed");
                insertAd.load();
            }
        });
        videoAd = new YumiAd(activity, "YOUR_YUMI_VIDEO_ID", true, new YumiAd.Listener() {
            @Override
            public void onShown() {
                QuickSDKH.debugToastLog(log, TAG + "Video\tonShown");
            }

            @Override
            public void onClosed(boolean completed) {
                if (completed) {
                    AdTakingdata.getinstance().AdshowVideosuccess(adPos, "yumi_video");
                }
                QuickSDKH.debugToastLog(log, TAG + "Video\tonClosed completed: " + completed);
                videoAd.load();
            }
        });
        insertAd.load();
        videoAd.load();
    }

    /**
     * Type 1 is the interstitial, any other type the video.
     */
    private YumiAd ad(int type) {
        return type == 1 ? insertAd : videoAd;
    }

    public boolean isReady(int type) {  // 按广告类型检测是否准备好
        return ad(type).isReady();
    }

    public boolean isPlayVideo() {
        return isReady(2);
    }

    /**
     * Reports with AdManager's current ad position, the one set by the last showAD.
     */
    public void showAd(int type) {
        adPos = AdManager.getinstance().getAdPos();
        show(type);
    }

    /**
     * Expects JSON with int keys adType and AdPos, as LoadAdHelper's requests carry.
     */
    public void ShowAD(String json) {
        try {
            JSONObject jsonData = new JSONObject(json);
            adPos = jsonData.getInt("AdPos");
            show(jsonData.getInt("adType"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void show(int type) {
        if (isReady(type)) {
            ad(type).show();
        } else {
            QuickSDKH.debugToastLog(log, TAG + "type " + type + " 没有准备好");
        }
    }

    /**
     * Closes an open interstitial; returns whether it did.
     */
    public boolean onBackPressed() {
        return insertAd.onBackPressed();
    }

    public void onDestroy() {
        insertAd.destroy();
        videoAd.destroy();
    }
}
