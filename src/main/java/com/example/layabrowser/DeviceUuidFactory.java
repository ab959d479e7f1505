/*
 * Reads the id once, in the constructor, and creates and saves one only when none is stored;
 * getDeviceId returns that field unchanged.
 */
package com.example.layabrowser;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Gives this device one id, made on the first start from ANDROID_ID (or at random where there is
 * none) and kept in the app's SharedPreferences, so that every later factory returns the same one.
 */
public class DeviceUuidFactory {

    private static final String PREFS_FILE = "device_id";
    private static final String PREFS_DEVICE_ID = "device_id";

    private final String uuid;

    public DeviceUuidFactory(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        String id = prefs.getString(PREFS_DEVICE_ID, null);
        if (id == null) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // This is a name-based UUID, so the same ANDROID_ID always gives the same id, even
            // after the saved value is wiped; the random fallback gives a new one.
            id = (androidId == null ? UUID.randomUUID()
                    : UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8))).toString();
            // apply updates the in-memory value at once and writes it to disk later.
            prefs.edit().putString(PREFS_DEVICE_ID, id).apply();
        }
        uuid = id;
    }

    public String getDeviceId() {
        return uuid;
    }
}
