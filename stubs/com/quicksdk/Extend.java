/* Stand-in for the sign-in SDK's extras (the SDK is not rebuilt here). */
package com.quicksdk;

public class Extend {

    private static final Extend instance = new Extend();

    int channelType;

    public static Extend getInstance() {
        return instance;
    }

    /** The channel the signed-in account came through. */
    public int getChannelType() {
        return channelType;
    }
}
