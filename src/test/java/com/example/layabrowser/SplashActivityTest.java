/*
 * Covers three SplashActivity starts. It waits for the permission answer, even a denial, goes
 * straight on when everything is granted, and only closes itself while a MainActivity is alive.
 */
package com.example.layabrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void mainOpensOnlyOnceThePermissionAnswerComesWhateverItIs() {
        // These tests call reset directly because they do not use launch, which would.
        GameRun.reset();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        assertNotNull(shadow.getLastRequestedPermission());
        // Running past any splash delay shows that time alone does not start MainActivity; only
        // the answer does.
        GameRun.run(1500);
        assertNull(GameRun.nextStarted());

        // Even a denial opens MainActivity, and the splash then finishes itself.
        GameRun.answerPermissions(splash, false);
        assertEquals(MainActivity.class.getName(), GameRun.nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void grantedPermissionsGoStraightToMain() {
        GameRun.reset();
        // Granting before the activity is built makes requirePermission find nothing missing, so
        // no request is recorded.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.PERMISSIONS);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertEquals(MainActivity.class.getName(), GameRun.nextStarted().getComponent().getClassName());
    }

    @Test
    public void secondLaunchWhileTheGameRunsJustClosesAndOnceItIsDestroyedStartsIt() {
        ActivityController<MainActivity> main = GameRun.launch();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 1500 ms covers any delayed start, so a null next intent means none is coming.
        GameRun.run(1500);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertNull(GameRun.nextStarted());

        // Destroying MainActivity is what lets a new SplashActivity start it again.
        main.pause().stop().destroy();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(), GameRun.nextStarted().getComponent().getClassName());
    }
}
