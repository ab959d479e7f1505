/*
 * Reads string settings from a shared static JSON object. It logs and returns an empty string when
 * the object is unset or the key is absent.
 */
package com.example.xsdk;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkConfig {

	public static JSONObject _data = null;

	public static String getString(String key) {

		if (_data == null) {
			Log.i("chromium", "数据未初始化");
			return "";
		}

		try {
			return _data.getString(key);
		} catch (JSONException e) {
			Log.i("chromium", "cannot get key:" + key);
			e.printStackTrace();
			return "";
		}
	}
}
