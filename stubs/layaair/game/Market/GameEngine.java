/*
 * Stand-in for the game engine (a renderer, not rebuilt here). It keeps its options, shows a plain
 * solid view in place of the game, and reports on the main thread that the script has loaded.
 */
package layaair.game.Market;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;

public class GameEngine implements IPlugin {

    private static final String TAG = "GameEngine";

    private final Context context;
    private final Map<String, String> options = new HashMap<>();
    private IPluginRuntimeProxy proxy;
    private View view;

    public GameEngine(Context context) {
        this.context = context;
    }

    @Override
    public void game_plugin_set_runtime_proxy(IPluginRuntimeProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void game_plugin_set_option(String key, String value) {
        options.put(key, value);
    }

    @Override
    public void game_plugin_init(int mode) {
        // Mode and options are only logged in this stub; the real engine uses them to start its
        // script runtime.
        Log.i(TAG, "init " + mode + " " + options);
        view = new View(context);
        view.setBackgroundColor(Color.rgb(0x2E, 0x7D, 0x32));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                proxy.onScriptLoaded();
            }
        });
    }

    @Override
    public View game_plugin_get_view() {
        return view;
    }

    @Override
    public void game_plugin_onPause() {
        // These lifecycle calls only log here; the real engine pauses, resumes and releases its
        // renderer.
        Log.i(TAG, "pause");
    }

    @Override
    public void game_plugin_onResume() {
        Log.i(TAG, "resume");
    }

    @Override
    public void game_plugin_onStop() {
        Log.i(TAG, "stop");
    }

    @Override
    public void game_plugin_onDestory() {
        Log.i(TAG, "destroy");
    }

    @Override
    public void game_plugin_intercept_key(int keyCode) {
        Log.i(TAG, "key " + keyCode);
    }
}
