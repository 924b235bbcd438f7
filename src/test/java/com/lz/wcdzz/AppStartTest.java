/*
 * Tests the app's start: the launch asks for permissions with request code 10011 and gives the
 * activity to both Ali activities, but the SDKs start only after AdManager.dt. Then each SDK is
 * up, and the MD SDK gets the application before the activity. A showAD before then only logs a
 * try-later line, and permissions are requested only while one is missing, never the
 * special-access ones.
 */
package com.lz.wcdzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.ad.sdk.AdManager;
import com.ad.sdk.AppPermission;
import com.ad.sdk.UnitySDK;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

public class AppStartTest extends GameTest {

    @Test
    public void startAsksPermissionsThenStartsEverySdkAfterTheDelay() {
        launch();
        assertEquals(10011, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertSame(activity, AliGame_ad_activity.main_act);
        assertSame(activity, AliGame_ad_VideoActivity.main_act);
        // Nothing has started yet; is_init turns true only after the delay.
        assertFalse(AdManager.is_init);

        // Running the main looper for AdManager.dt lets the delayed start run.
        idle(AdManager.dt);
        assertTrue(AdManager.is_init);
        assertTrue(AdManager.yumi.isReady(1));
        assertTrue(UnitySDK.getInstance().isReady(2));
        List<String> lines = debugLines();
        assertTrue(lines.contains("AliSDK       ali  sdk init success"));
        // the MD SDK is given the application first, then the activity
        int app = lines.indexOf("wuganAds  MD sdk success: init YOUR_MD_APP_ID");
        assertTrue(app >= 0 && app < lines.indexOf("wuganAds  MD sdk success: activity wcdzz"));
    }

    @Test
    public void showAdBeforeTheStartOnlySaysTryLater() {
        launch();
        // The request comes before the delay, so it dispatches to no SDK and reports nothing.
        showAD(1, 2, "12/2/1");
        assertTrue(debugLines().contains("稍后再试 ！！！"));
        assertEquals(0, count(debugLines(), "AdManager  ads type"));
        assertTrue(statuses().isEmpty());
    }

    @Test
    public void permissionsAreRequestedOnlyWhileOneIsMissing() {
        String[] all = AppPermission.getinstance().Permission;
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // All permissions but the last are granted, so one is still missing.
        app.grantPermissions(Arrays.copyOf(all, all.length - 1));
        wcdzz first = Robolectric.setupActivity(wcdzz.class);
        assertFalse(AppPermission.getinstance().isPermission(first));
        assertEquals(10011, shadowOf(first).getLastRequestedPermission().requestCode);
        // special-access permissions are never granted by a runtime request
        assertTrue(Collections.disjoint(Arrays.asList(shadowOf(first).getLastRequestedPermission().requestedPermissions),
                List.of(Manifest.permission.WRITE_SETTINGS, Manifest.permission.SYSTEM_ALERT_WINDOW)));

        // Once all are granted, a new activity asks for nothing.
        app.grantPermissions(all);
        wcdzz second = Robolectric.setupActivity(wcdzz.class);
        assertTrue(AppPermission.getinstance().isPermission(second));
        assertNull(shadowOf(second).getLastRequestedPermission());
    }
}
