/*
 * Static helpers that the game's script side calls into. init stores a device-ID factory and the
 * screen density, which the ID lookup and the pixel/dip converters then read, so init has to run
 * before any of them. The clipboard write runs on the main activity's UI thread.
 */
package com.example.layabrowser;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.Toast;

public class GameNative {
    public static String name = "GameNative";
    private static DeviceUuidFactory uuidFactory;

    public static void init(Context context) {
        uuidFactory = new DeviceUuidFactory(context);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Cached so pxTodip and dipTopx need no Context later.
        GameNative.density = displayMetrics.density;
    }

    public static String getDeviceID() {
        return uuidFactory.getDeviceId();
    }



    public static double test() {
        return 666;
    }

    /**
     * Divides by density, adds 0.5 and truncates to int, so non-negative input rounds to the
     * nearest whole dip: with density 2.0, 101 px gives 50.5 + 0.5 = 51.
     */
    public static double pxTodip(double value)
    {
        return (int) (value / density + 0.5);
    }

    public static double dipTopx(double value) {
        return (int) (value * density + 0.5);
    }

    /**
     * Defaults to 1, so both converters only round until init reads the real display density.
     */
    static float density = 1;

    /**
     * Needs MainActivity.instance to be set; the text is stored as a plain-text clip and a short
     * toast confirms the copy.
     */
    public static void setClipboardData(final String text) {
        MainActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ClipboardManager clipboard = (ClipboardManager) MainActivity.instance.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("OcrText", text));
                Toast.makeText(MainActivity.instance, "复制成功!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
