/*
 * Tests YumiSDK with ids "3": both ads show and report, back first closes an open interstitial and
 * only then finishes the activity, and destroy releases the ads.
 */
package com.ad.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lz.wcdzz.GameTest;

import java.util.List;

import org.junit.Test;

public class YumiSDKTest extends GameTest {

    @Test
    public void yumiShowsAndBackClosesTheOpenInterstitialFirst() {
        startGame();
        showAD(2, 3, "3");
        showAD(1, 4, "3");
        assertEquals(List.of(status("showVideoSuccess", 3, "yumi_video"),
                status("showVideoSuccess", 4, "yumiInterstitial")), statuses());
        // The interstitial shown last is still open, so this back only closes it.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backBeforeTheStartIsTheActivitysOwn() {
        // Before AdManager.dt no SDK has started, so back goes straight to the activity.
        launch();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void destroyReleasesYumisAds() {
        startGame();
        assertTrue(AdManager.yumi.isReady(2));
        // Destroying the activity reaches YumiSDK.onDestroy through AdManager, after which the
        // video reports not ready.
        controller.pause().stop().destroy();
        assertFalse(AdManager.yumi.isReady(2));
    }
}
