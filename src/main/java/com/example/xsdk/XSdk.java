/*
 * Subclasses override only the hooks their SDK uses. Only onCreate receives the Activity, so a
 * bridge that needs it later must keep it itself.
 */
package com.example.xsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Base of every SDK bridge. WebSDK forwards the activity's lifecycle to each bridge; the hooks do
 * nothing unless a bridge overrides them. The script side registers a bridge under its name and
 * package.
 */
public abstract class XSdk {

    /**
     * This log tag is shared by the bridges; QuickSdkTest reads the init messages under it.
     */
    public static final String TAG = "XSdk";

    public void onCreate(Activity activity, Bundle savedInstanceState) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onStop() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onDestroy() {
    }

    public abstract String getSdkName();

    public abstract String getPackageName();
}
