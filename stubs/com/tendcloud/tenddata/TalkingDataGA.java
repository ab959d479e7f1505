/*
 * Stand-in for the analytics SDK (not to be had here): it does what the SDK does short of sending.
 * It keeps, in order, what it was told, and logs each.
 */
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

public class TalkingDataGA {

    public static final List<String> told = new Vector<>();

    static void record(String what) {
        told.add(what);
        Log.i("TalkingDataGA", what);
    }

    public static void init(Context context, String appId, String channel) {
        record("init " + appId + " " + channel);
    }

    public static void onEvent(String eventId) {
        record("event " + eventId);
    }

    public static void onEvent(String eventId, Map<String, Object> data) {
        record("event " + eventId + " " + new TreeMap<>(data));
    }
}
