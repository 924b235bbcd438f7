/*
 * Wraps the Vungle SDK behind a lazily created singleton whose constructor builds the one listener
 * that initsdk later registers with the app id. loadAD then requests each placement that is not
 * ready, and showAd plays one. The listener reports to AdTakingdata: an interstitial as it starts,
 * at AdManager's current position, and a video only when it ends completed. initsdk reads
 * wcdzz.mActivity, so it needs the activity's onCreate to have set it.
 */
package com.ad.sdk;

import com.lz.wcdzz.QuickSDKH;
import com.lz.wcdzz.wcdzz;
import com.vungle.VungleAds;

/**
 * Vungle wrapper. Type 1 maps to the interstitial placement, any other type to the video
 * placement.
 */
public class VungleSDK {

    /**
     * Created by the first getInstance call; the constructor is public too, so other instances can
     * still be built.
     */
    private static VungleSDK instance = null;
    private VungleAds.Listener VungleListener = null;
    public static boolean log = false;
    private String insertPlacement = "YOUR_VUNGLE_INSERT_ID";
    private String videoPlacement = "YOUR_VUNGLE_VIDEO_ID";

    public static VungleSDK getInstance() {
        if (instance == null) {
            instance = new VungleSDK();
        }
        return instance;
    }

    /**
     * Building the listener here means VungleListener is set before initsdk can hand it to
     * VungleAds.init.
     */
    public VungleSDK() {
        initCallbackSDK();
    }

    /**
     * Calling this again replaces the field, but the SDK keeps whatever listener initsdk passed it
     * earlier.
     */
    public void initCallbackSDK() {

        VungleListener = new VungleAds.Listener() {
            public void onAdLoaded(String placementId) {
                QuickSDKH.debugToastLog(log, "vungle  onAdLoaded " + placementId);
            }

            public void onAdStart(String placementId) {
                // Only the interstitial reports at start; video starts are logged and nothing
                // more.
                if (placementId.equals(insertPlacement)) {
                    AdTakingdata.getinstance().AdshowVideosuccess(AdManager.getinstance().getAdPos(), "vungleInterstitial");
                }
                QuickSDKH.debugToastLog(log, "vungle  onAdStart " + placementId);
            }

            public void onAdEnd(String placementId, boolean completed) {
                // Only a video watched to its end is rewarded.
                if (completed && placementId.equals(videoPlacement)) {
                    // The video report carries fixed names and no ad position.
                    AdTakingdata.getinstance().AdshowRewVideosuccess("Lanmei_video_show_success", "vungle_ads");
                }
                QuickSDKH.debugToastLog(log, "vungle  onAdEnd " + placementId + " completed: " + completed);
            }
        };
    }

    public void initsdk()  // 初始化广告
    {
        VungleAds.init(wcdzz.mActivity, "YOUR_VUNGLE_APP_ID", VungleListener);
    }

    /**
     * Any type other than 1, such as 2 or 0, checks the video placement.
     */
    public boolean isReady(int type) {  // 按广告类型检测是否准备好
        if (type == 1) {
            return VungleAds.isReady(insertPlacement);
        } else {
            return VungleAds.isReady(videoPlacement);
        }
    }

    /**
     * Each placement is checked on its own, so a ready ad is not loaded again and a missing one is
     * requested even when the other is ready.
     */
    public void loadAD() {  // 加载没有准备好的广告
        if (!isReady(1)) {
            VungleAds.load(insertPlacement);
        }
        if (!isReady(2)) {
            VungleAds.load(videoPlacement);
        }
    }

    public void showAd(int type) {
        if (type == 1) {
            VungleAds.show(insertPlacement);
        } else {
            VungleAds.show(videoPlacement);
        }
    }
}
