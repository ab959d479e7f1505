/*
 * Collects the listed permissions that are not yet granted and asks for only those, in one system
 * request. Callers use the boolean to decide whether to wait for the answer or go on at once.
 */
package com.example.layabrowser;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the dangerous permissions that the manifest declares for the SDKs.
 */
public class Permission {

    /**
     * SplashActivityTest grants this same array to reach the path where nothing is requested.
     */
    static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * Returns true when it asked for the permissions not yet granted, whose answer then comes to
     * the activity's onRequestPermissionsResult; false when nothing needed asking.
     */
    public static boolean requirePermission(Activity activity) {
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return false;
        }
        // The answer comes back with request code 1. The array holds only the missing permissions,
        // which may be fewer than PERMISSIONS.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 1);
        return true;
    }
}
