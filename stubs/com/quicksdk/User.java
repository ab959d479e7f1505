/*
 * Stand-in for the sign-in SDK's account calls (the SDK is not rebuilt here). login stands for the
 * SDK's login window: it signs in the account that the person gave it (giveAccount), once, or
 * reports a cancel when none was given. setGameRoleInfo keeps what the SDK would send on.
 */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

public class User {

    private static final User instance = new User();

    private UserInfo account;
    private int accountChannel;
    public GameRoleInfo roleInfo;
    public boolean roleCreated;

    public static User getInstance() {
        return instance;
    }

    /** What the person types into the next login window, and the channel it comes through. */
    public void giveAccount(UserInfo userInfo, int channelType) {
        account = userInfo;
        accountChannel = channelType;
    }

    public void login(Activity activity) {
        QuickSDK sdk = QuickSDK.getInstance();
        if (!Sdk.getInstance().initialized) {
            sdk.loginNotifier.onFailed("-1", "not initialized");
        } else if (account == null) {
            sdk.loginNotifier.onCancel();
        } else {
            UserInfo signedIn = account;
            account = null;
            Extend.getInstance().channelType = accountChannel;
            sdk.loginNotifier.onSuccess(signedIn);
        }
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo info, boolean isCreate) {
        roleInfo = info;
        roleCreated = isCreate;
    }
}
