/*
 * Stand-in for the sign-in SDK's WeChat result activity (the SDK is not rebuilt here): the result
 * is the SDK's to read, so it finishes at once.
 */
package com.quickgamesdk.activity;

import android.app.Activity;
import android.os.Bundle;

public class QGWXEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
