/*
 * Adds nothing; all behaviour comes from QGWXEntryActivity, which it extends.
 */
package com.lordarix.hjahj.quick.wxapi;

import com.quickgamesdk.activity.QGWXEntryActivity;

public class WXEntryActivity extends QGWXEntryActivity {
}
