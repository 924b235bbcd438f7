/*
 * Tests UnitySDK with ids "2": each type's placement shows and reports its supplier, and a video
 * that is skipped or fails, or an interstitial that fails, reports nothing.
 */
package com.ad.sdk;

import static org.junit.Assert.assertEquals;

import com.lz.wcdzz.GameTest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;

public class UnitySDKTest extends GameTest {

    @Test
    public void unityShowsEachPlacementAndReportsIt() {
        startGame();
        showAD(1, 2, "2");
        showAD(2, 3, "2");
        // The interstitial reports showVideoSuccess at position 2 and the video
        // Lanmei_video_show_success at 3.
        assertEquals(List.of(status("showVideoSuccess", 2, "android_unty_ads_skip"),
                status("Lanmei_video_show_success", 3, "android_unity_ads")), statuses());
    }

    @Test
    public void aSkippedOrFailedVideoReportsNoSuccess() throws Exception {
        startGame();
        // The listener is a static field, read by reflection so its finish callback can be called
        // without showing anything.
        Field field = UnitySDK.class.getDeclaredField("UnityAdsListener");
        field.setAccessible(true);
        IUnityAdsListener listener = (IUnityAdsListener) field.get(null);
        listener.onUnityAdsFinish("ad_rewardedvideo", UnityAds.FinishState.SKIPPED);
        listener.onUnityAdsFinish("ad_rewardedvideo", UnityAds.FinishState.ERROR);
        listener.onUnityAdsFinish("androidSkip", UnityAds.FinishState.ERROR);
        assertEquals(List.of(), statuses());
    }
}
