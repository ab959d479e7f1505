/*
 * Hosts the LayaAir game. onCreate loads the SDK config through WebSDK, builds the engine plugin
 * around the configured URL and puts its view into the layout; a handler loop then feeds queued
 * native callbacks into the engine's script. Lifecycle events go to the plugin once it has loaded,
 * to the script-side NativeCallback pause and resume hooks, and to every SDK through WebSDK. The
 * window is kept full screen and awake throughout.
 */
package com.example.layabrowser;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.xsdk.GameAdSlot;
import com.example.xsdk.JSCaller;
import com.example.xsdk.SdkConfig;
import com.example.xsdk.XSdk;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.browser.ConchJNI;

public class MainActivity extends AppCompatActivity {

    /**
     * Set in onCreate and cleared in onDestroy. SplashActivity checks it to avoid starting a second
     * game activity.
     */
    public static MainActivity instance;

    /**
     * Owns the SDK list; its onCreate must run before initEngine, because initEngine reads the url
     * key from the SdkConfig that sdk.onCreate loads.
     */
    public WebSDK sdk = new WebSDK();
    private Handler handler = new Handler();

    /**
     * Engine plugin and its runtime proxy, both created in initEngine; every later use is guarded
     * by isLoad.
     */
    private IPlugin mPlugin = null;
    private IPluginRuntimeProxy mProxy = null;

    /**
     * Becomes true only after the engine view is attached, so lifecycle callbacks, key handling
     * and the callback loop leave the plugin alone until then.
     */
    boolean isLoad = false;
    public FrameLayout webLayout;
    public SplashDialog mSplashDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so GameNative helpers and SplashActivity can see the running activity during
        // the rest of startup.
        instance = this;

        // Reapplies full screen whenever the system bars change visibility, for example after the
        // user swipes them in.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                setFullScreen();
            }
        });


        setFullScreen();
        setContentView(R.layout.activity_main);
        webLayout  =  findViewById(R.id.WebLayout) ;
        // The ad slot containers are assigned before any SDK is created in sdk.onCreate.
        GameAdSlot.center = findViewById(R.id.CenterLayout);
        GameAdSlot.bottom = findViewById(R.id.BottomLayout);

        // Stores the display density and device ID factory before the SDKs or the engine could
        // call into GameNative.
        GameNative.init(getApplicationContext());

        sdk.onCreate(this, savedInstanceState);

        mSplashDialog = new SplashDialog();
        mSplashDialog.showSplash();


        initEngine();
        initRunnable();
    }

    private void initRunnable() {
        // Every 30 ms until onDestroy, forward queued native callbacks to the JS side.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                if (isLoad) {
                    // Drains the whole queue each tick, oldest first: element 0 is read and then
                    // removed. Each entry is prefixed with NativeCallback. and run as script, so
                    // an entry onLogin(1) runs NativeCallback.onLogin(1).
                    while (!JSCaller.safeVector.isEmpty() ) {
                        String str = JSCaller.safeVector.elementAt(0);
                        JSCaller.safeVector.remove(0);
                        ConchJNI.RunJS("NativeCallback."+str);
                    }

                }
                // Reschedules itself whether or not the engine has loaded, so queued entries wait
                // until isLoad becomes true.
                handler.postDelayed(this,30);
            }
        };
        handler.postDelayed(runnable,30);
    }


    public void initEngine(){
        Log.i(XSdk.TAG, "url:" + SdkConfig.getString("url"));
        ArrayList<String> data = new ArrayList<>();
        try {

            InputStream inputStream = getAssets().open("offline/files.txt");
            InputStreamReader isr = new InputStreamReader(inputStream);
            BufferedReader reader = new BufferedReader(isr);
            while (true) {
                String line = reader.readLine();
                if (line == null || line.length() <= 0) {
                    break;
                }
                data.add(line);
            }

            reader.close();
            isr.close();
            inputStream.close();

        } catch (IOException e) {
        }

        // The proxy and options are set before game_plugin_init so the engine has them when it
        // initializes; localize is switched off and gameUrl comes from SdkConfig.
        mProxy = new RuntimeProxy(this);
        mPlugin = new GameEngine(this);
        mPlugin.game_plugin_set_runtime_proxy(mProxy);
        mPlugin.game_plugin_set_option("localize","false");
        mPlugin.game_plugin_set_option("gameUrl", SdkConfig.getString("url"));
        mPlugin.game_plugin_init(3);
        View layaView = mPlugin.game_plugin_get_view();
        // Index 0 places the game view first among webLayout's children, so any other children
        // draw above it.
        webLayout.addView(layaView, 0);
        isLoad = true;
    }



    /**
     * Registers each SDK's class with the script side under its own name and package, then
     * GameNative under this package, so script code can call these classes.
     */
    public void registeJs() {
        sdk.onRegiste();
        ConchJNI.RunJS("registeNativeClass(\"GameNative\",\"com.example.layabrowser\")");
    }

    @Override
    protected void onPause() {
        if (isLoad) {
            mPlugin.game_plugin_onPause();
            // The script checks for NativeCallback and its onPause hook first, so nothing fails
            // when either is undefined; onResume below works the same way.
            ConchJNI.RunJS("if(NativeCallback&&NativeCallback.onPause)NativeCallback.onPause()");
        }
        sdk.onPause();
        super.onPause();


    }


    @Override
    protected void onResume() {
        setFullScreen();
        if (isLoad) {
            mPlugin.game_plugin_onResume();
            ConchJNI.RunJS("if(NativeCallback&&NativeCallback.onResume)NativeCallback.onResume()");
        }

        sdk.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cleared only while it still points at this activity, so a newer instance is not lost.
        if (instance == this) {
            instance = null;
        }
        // Stops the callback loop before the engine is torn down, so no script runs against a
        // destroyed engine.
        handler.removeCallbacksAndMessages(null);
        if (isLoad) {
            mPlugin.game_plugin_onDestory();
        }


        sdk.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (isLoad) {
            // Every key goes to the engine first; back is then handled here whatever the engine
            // did with it.
            mPlugin.game_plugin_intercept_key(keyCode);
        }

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back sends the whole task to the background instead of finishing the activity, so
            // the game keeps its state.
            moveTaskToBack(true);
            Toast.makeText(instance, "游戏暂停", Toast.LENGTH_SHORT).show();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        sdk.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        sdk.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isLoad) {
            mPlugin.game_plugin_onStop();
        }

        sdk.onStop();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        sdk.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        sdk.onActivityResult(requestCode, resultCode, data);
    }

    private void setFullScreen() {

        //隐藏设备下部NAVIGATION BAR
        //Hide the lower navigation bar of the device
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        View decorView = getWindow().getDecorView();
        // Between Honeycomb and KitKat, both exclusive, only the hide-navigation and fullscreen
        // flags are applied. From KitKat on, immersive sticky lets a swipe show the bars briefly
        // before they hide again. Honeycomb and older get only the keep-screen-on flag.
        if ((Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB)
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)) {// lower api
            //全屏
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);

        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            decorView.setSystemUiVisibility(0
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
        }
    }
}
