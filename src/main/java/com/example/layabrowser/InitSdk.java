/*
 * Builds a new array of the three SDK wrappers each call; WebSDK sends lifecycle events to them in
 * this order.
 */
package com.example.layabrowser;

import com.example.openadsdk.OpenAdSdk;
import com.example.quicksdk.QuickSdk;
import com.example.talkingsdk.TalkingSdk;
import com.example.xsdk.XSdk;

public class InitSdk {

    public static XSdk[] getSdkList() {
        return new XSdk[]{
                new OpenAdSdk(),
                new TalkingSdk(),
                new QuickSdk(),
        };
    }
}
