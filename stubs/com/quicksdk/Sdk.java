/*
 * Stand-in for the sign-in SDK's entry point (the SDK is not rebuilt here): init checks that the
 * product code and key are given; the lifecycle calls have nothing to do.
 */
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class Sdk {

    private static final Sdk instance = new Sdk();

    boolean initialized = false;

    public static Sdk getInstance() {
        return instance;
    }

    public void init(Activity activity, String productCode, String productKey) {
        initialized = productCode != null && !productCode.isEmpty() && productKey != null && !productKey.isEmpty();
        Log.i("QuickSDK", "init " + productCode + " " + initialized);
        if (initialized) {
            QuickSDK.getInstance().initNotifier.onSuccess();
        } else {
            QuickSDK.getInstance().initNotifier.onFailed("-1", "product code or key is empty");
        }
    }

    public void onCreate(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onDestroy(Activity activity) {
    }
}
