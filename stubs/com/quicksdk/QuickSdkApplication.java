/*
 * Stand-in for the sign-in SDK's application (the SDK is a sign-in and payment service, not
 * rebuilt here): a plain Application.
 */
package com.quicksdk;

import android.app.Application;

public class QuickSdkApplication extends Application {
}
