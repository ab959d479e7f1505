/*
 * Launches the app, then checks GameNative's script-facing calls. The device id stays the same
 * across init, the px/dip conversions follow the configured density, and a clipboard write from
 * another thread lands once the main looper runs.
 */
package com.example.layabrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ClipboardManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameNativeTest {

    @Test
    @Config(qualifiers = "xxhdpi")
    public void scriptCallsGiveAStableIdDensityConversionsAndTheClipboard() throws InterruptedException {
        MainActivity main = GameRun.launch().get();
        String id = GameNative.getDeviceID();
        assertFalse(id.isEmpty());
        assertEquals(id, GameNative.getDeviceID());
        GameNative.init(main.getApplicationContext());
        assertEquals(id, GameNative.getDeviceID());

        // At xxhdpi the density is 3, so 100 px gives 33 dip and 10 dip gives 30 px.
        assertEquals(33, GameNative.pxTodip(100), 0);
        assertEquals(30, GameNative.dipTopx(10), 0);
        RuntimeEnvironment.setQualifiers("hdpi");
        // Calling init again after the qualifier change picks up the hdpi density of 1.5, so 10
        // dip gives 15 px.
        GameNative.init(main.getApplicationContext());
        assertEquals(15, GameNative.dipTopx(10), 0);
        assertEquals(666, GameNative.test(), 0);

        Thread scriptThread = new Thread(() -> GameNative.setClipboardData("abc"));
        scriptThread.start();
        scriptThread.join();
        // The copy and its toast are only checked after the main looper runs, so the work started
        // on the other thread must reach the main thread to take effect.
        GameRun.run(10);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("abc", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功!", ShadowToast.getTextOfLatestToast());
    }
}
