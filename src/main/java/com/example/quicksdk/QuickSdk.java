/*
 * Connects the QuickSDK platform to the XSdk plugin model and reports its results to the
 * JavaScript side. onCreate caches the activity, registers one notifier per SDK event on the
 * QuickSDK singleton, and only then calls init with the product code and key from SdkConfig. Login
 * and account-switch callbacks write the channel, uid, user name and token into static fields,
 * which the static getters return. Most outcomes are queued as JavaScript call strings through
 * JSCaller. Lifecycle overrides forward to the Sdk singleton, and the static entry points run
 * their SDK calls on the UI thread.
 */
package com.example.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.example.xsdk.JSCaller;
import com.example.xsdk.SdkConfig;
import com.example.xsdk.XSdk;
import com.quicksdk.Extend;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

public class QuickSdk extends XSdk {
	/**
	 * The fields stay null, 0 or "" until onCreate and a successful login or switch fill them. The
	 * static methods below fail if onCreate has not run.
	 */
	static Activity activity;
	static int channelid;
	static String token = "";
	static String uid = "";

	static String userName = "";

	@Override
	public void onCreate(final Activity activity, Bundle savedInstanceState) {

		super.onCreate(activity, savedInstanceState);
		// The field is static, so this assignment is shared by every instance: the static methods
		// and all lifecycle forwards use the activity from the most recent onCreate.
		this.activity = activity;
		Sdk.getInstance().onCreate(this.activity);

		// Every notifier is attached before init runs at the end of this method, so the init
		// notifier is already in place when init reports its result.
		QuickSDK.getInstance()
				.setInitNotifier(new InitNotifier() {
					@Override
					public void onSuccess() {
						Log.d(TAG, " quick初始化成功 ");
					}

					@Override
					public void onFailed(String error, String msg) {
						Log.d(TAG, " quick初始化失败 " + error);
					}
				})
				.setLoginNotifier(new LoginNotifier() {
					@Override
					public void onSuccess(UserInfo userInfo) {
						// A null userInfo leaves the cached values unchanged and queues no
						// JavaScript callback.
						if (userInfo != null) {
							Log.d(TAG, " quick登陆成功\n\rUserID:  "
											+ userInfo.getUID() + "\n\rUserName:  "
											+ userInfo.getUserName());
							// These writes, and the same ones on a switch of account, fill the
							// cached account values that the getters below return.
							channelid = Extend.getInstance().getChannelType();
							uid = userInfo.getUID();
							userName = userInfo.getUserName();
							token = userInfo.getToken();

							// The call is queued after the fields are written, so a JavaScript
							// handler that reads getQkUid or getQkToken sees this account.
							JSCaller.call("onQkLoginSuccess()");
						}
					}

					@Override
					public void onCancel() {
						Log.d(TAG, " quick取消登陆");
						JSCaller.call("onQkLoginCancel()");
					}

					@Override
					public void onFailed(String error, String msg) {
						Log.d(TAG, " quick登陆失败:" + error);
						// The error code and message are logged or dropped; the queued call
						// carries no arguments.
						JSCaller.call("onQkLoginFailed()");
					}
				})
				.setLogoutNotifier(new LogoutNotifier() {
					@Override
					public void onSuccess() {
						Log.d(TAG, " quick注销成功");
						JSCaller.call("onQkLogoutSuccess()");

					}

					@Override
					public void onFailed(String error, String msg) {
						Log.d(TAG, " quick注销失败");
						JSCaller.call("onQkLogoutFailed()");
					}
				})
				.setSwitchAccountNotifier(new SwitchAccountNotifier() {
					@Override
					public void onSuccess(UserInfo userInfo) {
						// Like login, this refreshes uid, userName, token and channelid, so the
						// getters return the new account.
						if (userInfo != null) {
							Log.d(TAG, "quick切换账号成功\n\rUserID:  "
											+ userInfo.getUID() + "\n\rUserName:  "
											+ userInfo.getUserName());
							channelid = Extend.getInstance().getChannelType();
							uid = userInfo.getUID();
							userName = userInfo.getUserName();
							token = userInfo.getToken();

							JSCaller.call("onQkSwitchAccountSuccess()");
						}
					}

					@Override
					public void onFailed(String error, String msg) {
						Log.d(TAG, " quick切换账号失败" + error);
						JSCaller.call("onQkSwitchAccountFailed()");
					}

					@Override
					public void onCancel() {
						Log.d(TAG, " quick取消切换账号");
						JSCaller.call("onQkSwitchAccountCancel()");
					}
				}).setPayNotifier(new PayNotifier() {
					@Override
					public void onSuccess(String sdkOrderID, String cpOrderID,
							String extrasParams) {
						Log.d(TAG, " quick支付成功，sdkOrderID:" + sdkOrderID
								+ ",cpOrderID:" + cpOrderID);
					}

					@Override
					public void onFailed(String cpOrderID, String error,
							String extrasParams) {
						Log.d(TAG, " quick支付失败 pay failed,cpOrderID:"
								+ cpOrderID + ",message:" + error);
					}

					@Override
					public void onCancel(String cpOrderID) {
						Log.d(TAG, " quick支付取消，cpOrderID:" + cpOrderID);
					}
				}).setExitNotifier(new ExitNotifier() {
			@Override
			public void onSuccess() {
				Log.d(TAG, " quick退出");
				JSCaller.call("onQkExitSuccess()");
			}

			@Override
			public void onFailed(String error, String msg) {
				Log.d(TAG, " quick退出失败" + error);
				JSCaller.call("onQkExitFailed()");
			}
		});

		// SdkConfig.getString returns an empty string when the configuration is not loaded or
		// lacks the key, and init receives that value unchanged.
		Sdk.getInstance()
				.init(this.activity, SdkConfig.getString("quick_productcode"),
						SdkConfig.getString("quick_productkey"));
	}

	@Override
	public void onPause() {
		// Each lifecycle hook passes the cached static activity and its own arguments straight to
		// the Sdk singleton.
		Sdk.getInstance().onPause(activity);
	}

	@Override
	public void onResume() {
		Sdk.getInstance().onResume(activity);
	}

	@Override
	public void onStart() {
		Sdk.getInstance().onStart(activity);
	}

	@Override
	public void onRestart() {
		Sdk.getInstance().onRestart(activity);
	}

	@Override
	public void onStop() {
		Sdk.getInstance().onStop(activity);
	}

	@Override
	public void onNewIntent(Intent newIntent) {
		Sdk.getInstance().onNewIntent(newIntent);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Sdk.getInstance().onActivityResult(activity, requestCode, resultCode,
				data);
	}

	@Override
	public void onDestroy() {
		Sdk.getInstance().onDestroy(activity);
	}

	/**
	 * Runs login on the UI thread and returns at once; the result arrives later through the
	 * LoginNotifier registered in onCreate.
	 */
	public static void loginQk() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				User.getInstance().login(activity);
			}
		});
	}

	/**
	 * Only the server, role name, role id, level and creation time come from the caller; isCreate
	 * is passed through to setGameRoleInfo unchanged.
	 */
	public static void setQuickRoleInfo(final boolean isCreate, final String serverid, final String serverName, final String roleName, final String roleID, final String roleLevel, final String roleCreateTime) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GameRoleInfo gameRoleInfo = new GameRoleInfo();
				gameRoleInfo.setServerID(serverid);
				gameRoleInfo.setServerName(serverName);
				gameRoleInfo.setGameRoleName(roleName);
				gameRoleInfo.setGameRoleID(roleID);
				// The remaining fields are fixed constants, so every role reports the same
				// balance, VIP level, party, gender, power and profession.
				gameRoleInfo.setGameBalance("5000");
				gameRoleInfo.setVipLevel("1");
				gameRoleInfo.setGameUserLevel(roleLevel);
				gameRoleInfo.setPartyName("无");
				gameRoleInfo.setRoleCreateTime(roleCreateTime);
				gameRoleInfo.setPartyId("1");
				gameRoleInfo.setGameRoleGender("男");
				gameRoleInfo.setGameRolePower("1");
				gameRoleInfo.setPartyRoleId("1");
				gameRoleInfo.setPartyRoleName("无");
				gameRoleInfo.setProfessionId("1");
				gameRoleInfo.setProfession("无");
				gameRoleInfo.setFriendlist("无");
				User.getInstance().setGameRoleInfo(activity, gameRoleInfo, isCreate);

			}

		});
	}

	public static int getQkChannel() {
		return channelid;

	}

	public static String getQkUid() {
		return uid;
	}

	public static String getQkUserName() {
		return userName;
	}

	public static String getQkToken() {
		return token;
	}

	@Override
	public String getPackageName() {
		return "com.example.quicksdk";
	}

	@Override
	public String getSdkName() {
		return "QuickSdk";
	}

}
