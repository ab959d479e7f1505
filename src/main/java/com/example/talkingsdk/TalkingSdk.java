/*
 * Sends game analytics to TalkingData. onCreate caches the activity and starts TalkingData with
 * the app id and channel from SdkConfig. Every static method runs its call on the UI thread, so
 * calls keep their order and eventMap is touched from one thread only. addEventData collects
 * key–value pairs in the shared eventMap, and the next onEvent sends them and clears the map. For
 * example, addEventData("a","1"), addEventData("b","2"), onEvent("x") sends x with {a=1, b=2}, and
 * a following onEvent("y") sends y with no parameters.
 */
package com.example.talkingsdk;

import android.app.Activity;
import android.os.Bundle;

import com.example.xsdk.SdkConfig;
import com.example.xsdk.XSdk;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Map;

public class TalkingSdk extends XSdk {

	static Activity activity = null;

	static Map<String, Object> eventMap;

	@Override
	public void onCreate(Activity activity, Bundle savedInstanceState) {
		super.onCreate(activity, savedInstanceState);

		this.activity = activity;
		
		TalkingDataGA.init(this.activity, SdkConfig.getString("tdga_appid"),
				SdkConfig.getString("tdga_channel"));
	}

	public static void setUserData(final String userName, final double lv) {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				TDGAAccount dataAccount = TDGAAccount.setAccount(userName);
				dataAccount.setAccountType(TDGAAccount.AccountType.ANONYMOUS);
				// The cast truncates toward zero, so a level of 3.9 is stored as 3.
				dataAccount.setLevel((int) lv);
			}
		});
	}

	public static void onMissionBegin(final String missionId) {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				TDGAMission.onBegin(missionId);
			}
		});
	}

	public static void onMissionCompleted(final String missionId) {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				TDGAMission.onCompleted(missionId);
			}
		});

	}

	public static void onMissionFailed(final String missionId,
			final String failedCause) {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				TDGAMission.onFailed(missionId, failedCause);
			}
		});

	}

	public static void addEventData(final String key, final String value) {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// The map is created lazily on the first pair after each send; a repeated key
				// overwrites the earlier value.
				if (eventMap == null) {
					eventMap = new HashMap<String, Object>();
				}
				eventMap.put(key, value);
			}
		});
	}

	public static void onEvent(final String eventId) {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (eventMap != null) {
					TalkingDataGA.onEvent(eventId, eventMap);
				} else {
					TalkingDataGA.onEvent(eventId);
				}
				// Clearing the map after each send keeps one event's parameters from being
				// attached to the next.
				eventMap = null;
			}
		});
	}

	@Override
	public String getPackageName() {
		return "com.example.talkingsdk";
	}

	@Override
	public String getSdkName() {
		return "TalkingSdk";
	}
}
