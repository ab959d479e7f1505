/* Stand-in for the sign-in SDK's login callback (the SDK is not rebuilt here). */
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface LoginNotifier {
    void onSuccess(UserInfo userInfo);

    void onCancel();

    void onFailed(String error, String msg);
}
