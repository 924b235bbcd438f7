/*
 * Checks, with ids "1", that the first interstitial request only starts a load, and that the next
 * interstitial and a video then show with Vungle's reports.
 */
package com.ad.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lz.wcdzz.GameTest;

import java.util.List;

import org.junit.Test;

public class VungleSDKTest extends GameTest {

    @Test
    public void vungleMissStartsALoadAndTheNextRequestShows() {
        startGame();
        showAD(1, 2, "1");
        // The miss at position 2 reports nothing.
        assertTrue(statuses().isEmpty());
        showAD(1, 3, "1");
        showAD(2, 4, "1");
        assertEquals(List.of(status("showVideoSuccess", 3, "vungleInterstitial"),
                status("Lanmei_video_show_success", 4, "vungle_ads")), statuses());
    }
}
