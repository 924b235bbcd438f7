package com.lz.wcdzz;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.ad.sdk.AdManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Starts the game as the player does, and reads what reached the game and the log.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

    protected ActivityController<wcdzz> controller;
    protected wcdzz activity;

    /** The activity from the manifest's start, not yet past AdManager.dt. */
    protected wcdzz launch() {
        AdManager.is_init = false;  // a new process; static fields outlive a test here
        AdManager.yumi = null;
        controller = Robolectric.buildActivity(wcdzz.class).setup();
        activity = controller.get();
        return activity;
    }

    /** The activity with every ad SDK started. */
    protected wcdzz startGame() {
        launch();
        idle(AdManager.dt);
        return activity;
    }

    protected static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The game's request to AdManager, and what the main looper then has due. */
    protected static void showAD(int adType, int adPos, String ids) {
        AdManager.getinstance().showAD(String.format("{\"adType\":%d,\"AdPos\":%d,\"AD_ID_data\":\"%s\"}", adType, adPos, ids));
        idle();
    }

    protected static String status(String type, int position, String supplier) {
        return String.format("{\"type\":\"%s\",\"position\":%d,\"supplier\":\"%s\"}", type, position, supplier);
    }

    /** The status JSON handed to the game, in order. */
    protected static List<String> statuses() {
        return messages("AdStatusInfo");
    }

    /** The ad layer's debug lines, in order. */
    protected static List<String> debugLines() {
        return messages("QuickSDKH");
    }

    private static List<String> messages(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    protected static long count(List<String> lines, String text) {
        return lines.stream().filter(line -> line.contains(text)).count();
    }

    protected static void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }
}
