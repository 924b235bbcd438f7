/*
 * Replays the requests in the -Dfile file against the app under Robolectric, with its log printed
 * to standard output. Each non-blank line is a command word with an optional argument. The word
 * picks an AdManager or LoadAdHelper call, a permission check or grant, back, a lifecycle step or
 * a wait. After every line, including unknown words, which do nothing else, the main looper runs
 * what is due, so posted SDK answers arrive before the next line.
 */
package com.lz.wcdzz;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ad.sdk.AdManager;
import com.ad.sdk.AppPermission;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: runs the app under Robolectric and plays the game's part with the requests in the
 * file named by -Dfile, one a line (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        // Sends every log line, the ad layer's debug lines and the game's statuses included, to
        // standard output.
        ShadowLog.stream = System.out;
        ActivityController<wcdzz> controller = Robolectric.buildActivity(wcdzz.class).setup();
        wcdzz activity = controller.get();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("file")))) {
            if (line.isBlank()) {
                continue;
            }
            System.out.println("> " + line);
            // The limit of 2 keeps the argument whole, e.g. "AdManager.showAD {\"adType\":1,
            // \"AdPos\":2}" splits into the word and the full JSON, spaces and all.
            String[] request = line.trim().split("\\s+", 2);
            // A line with only a word gets an empty argument.
            String arg = request.length > 1 ? request[1] : "";
            switch (request[0]) {
                case "AdManager.showAD":
                    AdManager.getinstance().showAD(arg);
                    break;
                case "LoadAdHelper.LoadAdInfo":
                    LoadAdHelper.LoadAdInfo(arg);
                    break;
                case "LoadAdHelper.ShowAd":
                    wcdzz.loadAdHelper.ShowAd(arg);
                    break;
                case "AppPermission.isPermission":
                    System.out.println("isPermission: " + AppPermission.getinstance().isPermission(activity));
                    break;
                case "grant":
                    // Grants exactly the permissions last asked for; with no request yet, it does
                    // nothing.
                    ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
                    if (asked != null) {
                        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
                    }
                    break;
                case "back":
                    activity.onBackPressed();
                    System.out.println("finishing: " + activity.isFinishing());
                    break;
                case "pause":
                    controller.pause();
                    break;
                case "resume":
                    controller.resume();
                    break;
                case "destroy":
                    controller.destroy();
                    break;
                case "wait":
                    // The argument is milliseconds; a non-number throws NumberFormatException and
                    // ends the run.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(arg)));
                    break;
            }
            // Runs only what is due now; callbacks delayed into the future need a wait line.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
