package com.ad.sdk;

import static org.junit.Assert.assertEquals;

import com.lz.wcdzz.GameTest;

import java.util.List;

import org.junit.Test;

public class UnitySDKTest extends GameTest {

    @Test
    public void unityShowsEachPlacementAndReportsIt() {
        startGame();
        showAD(1, 2, "2");
        showAD(2, 3, "2");
        assertEquals(List.of(status("showVideoSuccess", 2, "android_unty_ads_skip"),
                status("Lanmei_video_show_success", 3, "android_unity_ads")), statuses());
    }
}
