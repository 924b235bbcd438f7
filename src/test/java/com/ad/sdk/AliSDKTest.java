/*
 * Tests AliSDK through the game's requests with ids "12": interstitials show again and again, a
 * video needs a load before it shows, and failed video loads retry, then wait. Before each test
 * AliSDK's static instance and count are reset by reflection, so each test starts as a new process
 * would.
 */
package com.ad.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lz.wcdzz.GameTest;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class AliSDKTest extends GameTest {

    @Before
    public void newProcess() throws Exception {
        for (String name : new String[] {"instance", "count"}) {
            Field field = AliSDK.class.getDeclaredField(name);
            field.setAccessible(true);
            // count goes back to 0 and instance to null, so getInstance builds a new AliSDK.
            field.set(null, name.equals("count") ? (Object) 0 : null);
        }
    }

    @Test
    public void insertShowsAndIsLoadedAgainWhenClosed() {
        startGame();
        showAD(1, 4, "12");
        // The second show at position 5 also reports, so closing the first interstitial brought in
        // another ad.
        showAD(1, 5, "12");
        assertEquals(List.of(status("showVideoSuccess", 4, "aliInterstitial"),
                status("showVideoSuccess", 5, "aliInterstitial")), statuses());
    }

    @Test
    public void videoMissStartsALoadAndTheNextRequestShows() {
        startGame();
        // This first video request finds no ad and only starts a load, so no status follows.
        showAD(2, 6, "12");
        assertTrue(statuses().isEmpty());
        showAD(2, 7, "12");
        // One shown video gives two statuses, both at position 7.
        assertEquals(List.of(status("showVideoSuccess", 7, "ali_Ads"),
                status("Lanmei_video_show_success", 7, "ali_AD_video")), statuses());
    }

    @Test
    public void videoLoadErrorsRetryThreeTimesThenWaitAMinute() {
        startGame();
        // With no network every load fails.
        network(false);
        assertFalse(AliSDK.getInstance().isReady(2));  // a miss starts a load
        idle();
        // Four error lines: the load the miss started plus three retries.
        assertEquals(4, count(debugLines(), "ali Video errcode"));  // the load and three retries

        network(true);
        showAD(2, 1, "12");
        // After the retries, the next load waits a minute: at 59 s no request has been made, and
        // at 60 s one ad is ready.
        idle(59_000);
        assertEquals(0, count(debugLines(), "VideoAd\tonRequestAd"));
        idle(1_000);
        assertEquals(1, count(debugLines(), "VideoAd\tonReadyAd"));
        assertTrue(AliSDK.getInstance().isReady(2));
    }
}
