/*
 * Connects the game to Unity Ads through two placements: "androidSkip" for type 1 and
 * "ad_rewardedvideo" for every other type. The constructor builds a listener, initSDK() passes it
 * to UnityAds.initialize, and isReady() and showAd() map the numeric type to a placement. Finish
 * callbacks send status reports with AdManager's current position.
 */
package com.ad.sdk;

import com.lz.wcdzz.QuickSDKH;
import com.lz.wcdzz.wcdzz;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import org.json.JSONException;
import org.json.JSONObject;

public class UnitySDK {

    private static UnitySDK instance = null;
    /**
     * Static, so it is replaced each time a UnitySDK is constructed, and initSDK() registers
     * whichever listener is current.
     */
    private static IUnityAdsListener UnityAdsListener = null;
    public static boolean  log = false;

    public static UnitySDK getInstance() {
        if (instance == null) {
            instance = new UnitySDK();
        }
        return instance;
    }

    public UnitySDK() {
        // Builds the listener before any initSDK() call, so initialize never receives null when
        // reached through getInstance().
        initCallbackSDK();
    }

    public void initCallbackSDK() {

        UnityAdsListener = new IUnityAdsListener() {
            // Only logs, and readiness is instead polled through isReady().
            public void onUnityAdsReady(String placementId) {

                QuickSDKH.debugToastLog(false,"unity  onUnityAdsReady");
            }

            public void onUnityAdsStart(String placementId) {

            }

            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

                // Finishing androidSkip, skipped or not, sends a plain show event. Any other
                // placement sends the rewarded success event only when watched to the end. An
                // error sends nothing.
                if(s.equals("androidSkip") && finishState != UnityAds.FinishState.ERROR){
                    AdTakingdata.getinstance().AdshowVideosuccess(AdManager.getinstance().getAdPos(),"android_unty_ads_skip");
                    QuickSDKH.debugToastLog(log,"unity  onUnityAdsFinish--->"+s) ;
                }else if(finishState == UnityAds.FinishState.COMPLETED){
                    QuickSDKH.debugToastLog(log,"unity  onUnityAdsFinish   视频") ;
                    // Matches AliSDK.ShowVideoSuccess in type and position but names the Unity
                    // supplier.
                    JSONObject json = new JSONObject();
                 try {
					json.put("type","Lanmei_video_show_success");
				 	json.put("position", AdManager.getinstance().getAdPos());
					json.put("supplier","android_unity_ads");
					QuickSDKH.AdStatusInfo(json.toString());
                  QuickSDKH.debugToastLog(false,json.toString());
                  } catch (JSONException e) {
					e.printStackTrace();
				 }
                }
            }

            // Errors are only logged, with no status report sent and nothing reloaded here.
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

                QuickSDKH.debugToastLog(log,"unity  onUnityAdsFinish code "+unityAdsError.toString()+"msg   :" + s) ;
            }
        };

    }

    public void initSDK()  // 初始化广告
    {
        UnityAds.setDebugMode(false);
        UnityAds.initialize(wcdzz.mActivity, "YOUR_UNITY_GAME_ID", UnityAdsListener);
    }


    /**
     * Same mapping as showAd(): type 1 is the skippable placement and anything else the rewarded
     * one.
     */
    public boolean isReady(int type){  // 按广告类型检测是否准备好
        if(type == 1){
            return UnityAds.isReady("androidSkip");
        }
        else{
            return UnityAds.isReady("ad_rewardedvideo");
        }
    }

    public void showAd(int type) {
          if(type == 1) {
              UnityAds.show(wcdzz.mActivity, "androidSkip");
          }else{
              UnityAds.show(wcdzz.mActivity, "ad_rewardedvideo");
          }
    }
}
