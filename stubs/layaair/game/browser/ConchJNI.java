/*
 * Stand-in for the game engine's script runner (the engine is not rebuilt here). It runs no
 * script: it keeps every script it is given, in order, and logs it.
 */
package layaair.game.browser;

import android.util.Log;

import java.util.List;
import java.util.Vector;

public class ConchJNI {

    public static final List<String> scripts = new Vector<>();

    public static void RunJS(String script) {
        scripts.add(script);
        Log.i("ConchJNI", script);
    }
}
