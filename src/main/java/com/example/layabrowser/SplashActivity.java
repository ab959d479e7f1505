/*
 * Launch screen that decides when to open MainActivity. It closes at once if a game activity
 * already exists; otherwise it waits for the permission step to finish, then starts MainActivity
 * and closes itself.
 */
package com.example.layabrowser;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.example.xsdk.XSdk;
import com.quicksdk.QuickSdkSplashActivity;

public class SplashActivity extends QuickSdkSplashActivity {

    /**
     * Set once permissions are settled, either because requirePermission returned false or because
     * the request came back; onGotoMain does nothing until then.
     */
    private boolean hasPermissionResult = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (MainActivity.instance != null) {
            Log.i(XSdk.TAG, "already started");
            finish();
            return;
        }
        Log.i(XSdk.TAG, "check permission");
        // A false return is treated as nothing to wait for, so the game starts at once; otherwise
        // onRequestPermissionsResult continues the flow.
        if (! Permission.requirePermission(this)) {
            hasPermissionResult = true;
            onGotoMain();
        }
    }

    @Override
    public void onSplashStop() {
        Log.i(XSdk.TAG, "splash stop");
        if (MainActivity.instance != null) {
            Log.i(XSdk.TAG, "already started");
            finish();
            return;
        }
        // Still gated by hasPermissionResult, so a splash that ends before the permission result
        // arrives does not open the game.
        onGotoMain();
    }

   @Override
    public int getBackgroundColor() { return Color.WHITE;}

    private void onGotoMain() {
        if (!hasPermissionResult) {
            return;
        }
        Log.i(XSdk.TAG, "splash start");
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Proceeds whatever the grant results are; no individual permission is checked here.
        hasPermissionResult = true;
        onGotoMain();
    }
}
