/* Stand-in for the sign-in SDK's exit callback (the SDK is not rebuilt here). */
package com.quicksdk.notifier;

public interface ExitNotifier {
    void onSuccess();

    void onFailed(String error, String msg);
}
