/*
 * Test helper that drives Robolectric through the app's start. launch resets static state, builds
 * SplashActivity, grants its permission request, builds MainActivity from the intent that followed
 * and advances the clock. Tests also use the other helpers alone, to follow intents, deny
 * permissions, read callbacks and let posted work run.
 */
package com.example.layabrowser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.example.xsdk.JSCaller;
import com.tendcloud.tenddata.TalkingDataGA;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import layaair.game.browser.ConchJNI;

/** Plays Android's part in starting the app, as a person would, for the launcher and the tests. */
public final class GameRun {

    /** Static state outlives one Robolectric test. */
    public static void reset() {
        // Every static list that tests read is cleared here; a new one must be added too, or
        // entries from the previous test leak into the next.
        MainActivity.instance = null;
        JSCaller.safeVector.clear();
        ConchJNI.scripts.clear();
        TalkingDataGA.told.clear();
    }

    /** Starts the launcher, grants what it asks, follows it to MainActivity and runs past the splash and the engine's ready report. */
    public static ActivityController<MainActivity> launch() {
        reset();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // answerPermissions expects a recorded request, so launch only suits a start where nothing
        // is granted yet.
        answerPermissions(splash, true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, nextStarted()).setup();
        run(1500);
        return main;
    }

    /** The next activity the app started, past Android's permission screen; null when none. */
    public static Intent nextStarted() {
        Intent intent;
        // Each call consumes one queued intent, so permission-screen intents are discarded rather
        // than left for later calls.
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction()));
        return intent;
    }

    public static void answerPermissions(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            // Results alone do not change later checkSelfPermission calls; granting on the
            // application makes them see the grant, as on a device.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** The scripts that queued JSCaller calls brought to the engine, in order. */
    public static List<String> callbacks() {
        List<String> calls = new ArrayList<>();
        for (String script : ConchJNI.scripts) {
            // Other scripts, such as registeNativeClass lines and the guarded lifecycle calls, are
            // dropped. The prefix is cut, so "NativeCallback.first()" becomes "first()".
            if (script.startsWith("NativeCallback.")) {
                calls.add(script.substring("NativeCallback.".length()));
            }
        }
        return calls;
    }

    /** Lets the main looper run for the given time: posted work, the splash delay, the 30 ms drains. */
    public static void run(long millis) {
        // idleFor moves the fake clock forward and runs only the delayed posts that fall inside
        // the window, so a shorter wait can miss them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
