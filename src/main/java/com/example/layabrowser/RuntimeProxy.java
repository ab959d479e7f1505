/*
 * Registration runs before the dismiss, so native classes are usable once the splash is gone;
 * mSplashDialog must already exist when the engine calls back.
 */
package com.example.layabrowser;

import layaair.game.IMarket.IPluginRuntimeProxy;

/**
 * The engine's callback into the app: once the game's script has loaded, the native classes are
 * registered with it and the splash closes.
 */
public class RuntimeProxy implements IPluginRuntimeProxy {

    private final MainActivity activity;

    public RuntimeProxy(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScriptLoaded() {
        activity.registeJs();
        activity.mSplashDialog.dismiss();
    }
}
