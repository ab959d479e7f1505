/*
 * Queues JavaScript call strings in a synchronized Vector, in arrival order.
 */
package com.example.xsdk;

import java.util.Vector;

public class JSCaller {

    public static Vector<String> safeVector = new Vector<String>();

    public static void call(String fun) {
        safeVector.add(fun);
    }
}
