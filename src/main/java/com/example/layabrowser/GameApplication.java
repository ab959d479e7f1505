/*
 * Application class that adds nothing to QuickSdkApplication's own startup.
 */
package com.example.layabrowser;

import com.quicksdk.QuickSdkApplication;

public class GameApplication extends QuickSdkApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
