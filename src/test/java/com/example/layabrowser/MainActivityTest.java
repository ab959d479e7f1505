/*
 * Two launch-based checks of MainActivity. The first covers the layout wiring, the ad slots, the
 * loaded config, and the splash being shown and then closed. The second covers the script bridge,
 * lifecycle forwarding and the back key.
 */
package com.example.layabrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.example.xsdk.GameAdSlot;
import com.example.xsdk.JSCaller;
import com.example.xsdk.SdkConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import layaair.game.browser.ConchJNI;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void mainScreenHoldsTheEngineViewAndClosesTheSplashWhenTheGameIsReady() {
        MainActivity main = GameRun.launch().get();
        FrameLayout web = main.findViewById(R.id.WebLayout);
        assertSame(main.webLayout, web);
        assertEquals(1, web.getChildCount());
        assertSame(main.findViewById(R.id.CenterLayout), GameAdSlot.center);
        assertSame(main.findViewById(R.id.BottomLayout), GameAdSlot.bottom);
        assertEquals("http://localhost:8080/index.js", SdkConfig.getString("url"));
        // Both checks are needed: shown once and no longer showing means RuntimeProxy's dismiss
        // ran during launch.
        assertTrue(ShadowDialog.getShownDialogs().contains(main.mSplashDialog));
        assertFalse(main.mSplashDialog.isShowing());
    }

    @Test
    public void scriptBridgeRegistersForwardsCallbacksInOrderAndFollowsTheLifecycle() {
        ActivityController<MainActivity> controller = GameRun.launch();
        // Only the last four scripts are compared, since startup sends others before them; their
        // order is the order in which the native classes were registered.
        assertEquals(Arrays.asList(
                "registeNativeClass(\"OpenAdSdk\",\"com.example.openadsdk\")",
                "registeNativeClass(\"TalkingSdk\",\"com.example.talkingsdk\")",
                "registeNativeClass(\"QuickSdk\",\"com.example.quicksdk\")",
                "registeNativeClass(\"GameNative\",\"com.example.layabrowser\")"),
                ConchJNI.scripts.subList(ConchJNI.scripts.size() - 4, ConchJNI.scripts.size()));

        JSCaller.call("first()");
        JSCaller.call("second(1)");
        // JSCaller only queues the calls. The main looper's periodic drain sends them in call
        // order and empties safeVector, hence run(100).
        GameRun.run(100);
        assertEquals(Arrays.asList("first()", "second(1)"), GameRun.callbacks());
        assertTrue(JSCaller.safeVector.isEmpty());

        // Clearing both logs first lets the next asserts see only what pause and resume produced.
        ConchJNI.scripts.clear();
        ShadowLog.clear();
        controller.pause().resume();
        // Each lifecycle call reaches the script behind a guard, so a script with no
        // NativeCallback or no handler is not broken.
        assertEquals(Arrays.asList(
                "if(NativeCallback&&NativeCallback.onPause)NativeCallback.onPause()",
                "if(NativeCallback&&NativeCallback.onResume)NativeCallback.onResume()"), ConchJNI.scripts);
        assertEquals("pause", ShadowLog.getLogsForTag("GameEngine").get(0).msg);
        assertEquals("resume", ShadowLog.getLogsForTag("GameEngine").get(1).msg);

        MainActivity main = controller.get();
        // onKeyDown returns false for the back key, yet still shows a toast.
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("游戏暂停", ShadowToast.getTextOfLatestToast());
    }
}
