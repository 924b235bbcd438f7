/*
 * Tests LoadAdHelper and its static ad activities: an interstitial shows only after a load has
 * brought an ad, an Ali video loads on the first call and shows on the next, a failed load clears
 * the ad and shows a toast with code 1001, and ShowAd routes videos by supplier and readiness.
 */
package com.lz.wcdzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoadAdHelperTest extends GameTest {

    /**
     * Builds the game's JSON request, e.g. request(2, 1, 6, 1) gives adType 2, id 1, AdPos 6,
     * ADsupplier 1.
     */
    private static String request(int adType, int id, int adPos, int supplier) {
        return String.format("{\"adType\":%d,\"id\":%d,\"AdPos\":%d,\"ADsupplier\":%d}", adType, id, adPos, supplier);
    }

    @Test
    public void insertShowsOnceALoadHasBroughtAnAd() {
        launch();
        // Nothing has been loaded, so there is no interstitial to show.
        assertFalse(LoadAdHelper.ad_act.showInsertAD());
        LoadAdHelper.LoadAdInfo("{\"adType\":1,\"id\":2}");
        idle();
        wcdzz.loadAdHelper.ShowAd(request(1, 2, 3, 1));
        assertFalse(LoadAdHelper.ad_act.showInsertAD());  // that ad is spent and the new load has not answered
        idle();
        assertEquals(1, count(debugLines(), "InsertActivity       onShowAd"));
    }

    @Test
    public void aliVideoLoadsOnTheFirstCallAndShowsOnTheNext() {
        launch();
        LoadAdHelper.ad_video_act.play_video(request(2, 1, 6, 1));
        idle();
        assertTrue(statuses().isEmpty());
        LoadAdHelper.ad_video_act.play_video(request(2, 1, 7, 1));
        idle();
        assertEquals(List.of(status("ali_video_show_success", 7, "aliAd")), statuses());
    }

    @Test
    public void aliVideoErrorClearsTheAdAndTellsThePlayer() {
        launch();
        // A first load with the network on makes the video ready.
        LoadAdHelper.LoadAdInfo(request(2, 1, 0, 0));
        idle();
        assertTrue(LoadAdHelper.ad_video_act.isplayLanmei());
        network(false);
        // The same load without a network fails, clearing the ready video.
        LoadAdHelper.LoadAdInfo(request(2, 1, 0, 0));
        idle();
        assertFalse(LoadAdHelper.ad_video_act.isplayLanmei());
        assertTrue(ShadowToast.showedToast("加载失败，请稍后再试。1001"));
    }

    @Test
    public void videoGoesToTheSupplierAskedForWhenReadyElseTheOther() {
        launch();
        idle();  // yumi's video is ready, Ali's is not
        wcdzz.loadAdHelper.ShowAd(request(2, 1, 1, 1));  // Ali not ready: yumi
        idle();
        wcdzz.loadAdHelper.ShowAd(request(2, 1, 2, 1));  // Ali
        idle();
        wcdzz.loadAdHelper.ShowAd(request(2, 1, 3, 2));  // yumi
        wcdzz.loadAdHelper.ShowAd(request(2, 1, 4, 2));  // yumi is playing: Ali
        idle();
        wcdzz.loadAdHelper.ShowAd(request(2, 1, 5, 9));  // no such supplier
        idle();
        assertEquals(Set.of(status("showVideoSuccess", 1, "yumi_video"), status("ali_video_show_success", 2, "aliAd"),
                status("showVideoSuccess", 3, "yumi_video"), status("ali_video_show_success", 4, "aliAd")),
                Set.copyOf(statuses()));
        // The set compare ignores order, so the size check makes sure nothing was reported twice
        // and supplier 9 reported nothing.
        assertEquals(4, statuses().size());
        assertTrue(debugLines().contains("播放失败 ADsupplier err 9"));

        // a platform not listed takes yumi's video first
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.putString("plantform_name", "other");
        // With plantform_name "other", a request for Ali still reports yumi's video.
        wcdzz.loadAdHelper.ShowAd(request(2, 1, 6, 1));
        idle();
        assertTrue(statuses().contains(status("showVideoSuccess", 6, "yumi_video")));
    }
}
