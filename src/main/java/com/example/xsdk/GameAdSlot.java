/*
 * Holds two shared static layouts, bottom and center, for ad slots.
 */
package com.example.xsdk;

import android.widget.FrameLayout;

public class GameAdSlot  {

	public static FrameLayout bottom;
	public static FrameLayout center;

}
