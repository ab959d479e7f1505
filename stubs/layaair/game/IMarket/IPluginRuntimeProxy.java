/*
 * Stand-in for the game engine's callback into the app (the engine is not rebuilt here).
 */
package layaair.game.IMarket;

public interface IPluginRuntimeProxy {

    /** The game's script has loaded: native classes may now be registered with it. */
    void onScriptLoaded();
}
