/*
 * Drives OpenAdSdk's static script API against the ad stubs. Banner and interstitial ads load into
 * GameAdSlot's bottom and center layouts, are toggled and are destroyed. A rewarded video runs its
 * whole callback sequence. An empty code id, or an express size of 0x0, must end in an error
 * callback with no view added.
 */
package com.example.openadsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import com.example.layabrowser.GameRun;
import com.example.xsdk.GameAdSlot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import layaair.game.browser.ConchJNI;

@RunWith(RobolectricTestRunner.class)
public class OpenAdSdkTest {

    @Test
    public void bannerLoadsShowsHidesAndIsDestroyedInBottomLayout() throws Exception {
        GameRun.launch();
        FrameLayout bottom = GameAdSlot.bottom;
        // Clearing the static slot first shows that createBannerAd without a slot adds no view.
        OpenAdSdk.bannerAdSlot = null;
        OpenAdSdk.createBannerAd();
        GameRun.run(100);
        assertEquals(0, bottom.getChildCount());

        OpenAdSdk.createBannerAdSlot("banner-1", 1, true, 600, 90, 600, 90);
        OpenAdSdk.createBannerAd();
        GameRun.run(100);
        // The load callback reaches the script only after the looper drains JSCaller's queue.
        assertEquals(Collections.singletonList("onBannerAdLoad()"), GameRun.callbacks());
        assertEquals(1, bottom.getChildCount());
        // A loaded banner is added hidden. show and hide only flip its visibility, and they take
        // effect without running the looper.
        assertEquals(View.GONE, bottom.getChildAt(0).getVisibility());
        OpenAdSdk.showBannerAd();
        assertEquals(View.VISIBLE, bottom.getChildAt(0).getVisibility());
        OpenAdSdk.hideBannerAd();
        assertEquals(View.GONE, bottom.getChildAt(0).getVisibility());
        // This is read before any looper run: calling create again on the main thread adds no
        // second view at once.
        OpenAdSdk.createBannerAd();
        assertEquals(1, bottom.getChildCount());
        // Destroy, and then show, are called from a separate thread the way the script calls them;
        // once the looper runs, the view is gone and the later show does not bring it back.
        Thread script = new Thread(() -> {
            OpenAdSdk.destroyBannerAd();
            OpenAdSdk.showBannerAd();
        });
        script.start();
        script.join();
        GameRun.run(10);
        assertEquals(0, bottom.getChildCount());

        // Waiting again before clearing keeps callbacks still queued from the earlier loads out of
        // the next assertion.
        GameRun.run(100);
        ConchJNI.scripts.clear();
        // An empty code id makes the stub loader report an error, which reaches the script as
        // onBannerAdError.
        OpenAdSdk.createBannerAdSlot("", 1, true, 600, 90, 600, 90);
        OpenAdSdk.createBannerAd();
        GameRun.run(100);
        assertEquals(Collections.singletonList("onBannerAdError()"), GameRun.callbacks());
        assertEquals(0, bottom.getChildCount());

        ConchJNI.scripts.clear();
        // A non-empty code id with an express size of 0x0 also ends in the error callback and adds
        // no view.
        OpenAdSdk.createBannerAdSlot("banner-2", 1, true, 0, 0, 600, 90);
        OpenAdSdk.createBannerAd();
        GameRun.run(100);
        assertEquals(Collections.singletonList("onBannerAdError()"), GameRun.callbacks());
        assertEquals(0, bottom.getChildCount());
    }

    @Test
    public void interstitialLoadsShowsHidesAndIsDestroyedInCenterLayout() throws Exception {
        GameRun.launch();
        FrameLayout center = GameAdSlot.center;
        OpenAdSdk.insertAdSlot = null;
        OpenAdSdk.createInterstitialAd();
        GameRun.run(100);
        assertEquals(0, center.getChildCount());

        // Same sequence as the banner, but in the center layout with the interstitial callbacks.
        OpenAdSdk.createInterstitialAdSlot("insert-1", 1, true, 300, 300, 300, 300);
        OpenAdSdk.createInterstitialAd();
        GameRun.run(100);
        assertEquals(Collections.singletonList("onInterstitialAdLoad()"), GameRun.callbacks());
        assertEquals(View.GONE, center.getChildAt(0).getVisibility());
        OpenAdSdk.showInterstitialAd();
        assertEquals(View.VISIBLE, center.getChildAt(0).getVisibility());
        OpenAdSdk.hideInterstitialAd();
        assertEquals(View.GONE, center.getChildAt(0).getVisibility());
        OpenAdSdk.createInterstitialAd();
        assertEquals(1, center.getChildCount());
        Thread script = new Thread(() -> {
            OpenAdSdk.destroyInterstitialAd();
            OpenAdSdk.showInterstitialAd();
        });
        script.start();
        script.join();
        GameRun.run(10);
        assertEquals(0, center.getChildCount());

        GameRun.run(100);
        ConchJNI.scripts.clear();
        OpenAdSdk.createInterstitialAdSlot("", 1, true, 300, 300, 300, 300);
        OpenAdSdk.createInterstitialAd();
        GameRun.run(100);
        assertEquals(Collections.singletonList("onInterstitialAdError()"), GameRun.callbacks());
        assertEquals(0, center.getChildCount());

        ConchJNI.scripts.clear();
        OpenAdSdk.createInterstitialAdSlot("interstitial-2", 1, true, 0, 0, 300, 300);
        OpenAdSdk.createInterstitialAd();
        GameRun.run(100);
        assertEquals(Collections.singletonList("onInterstitialAdError()"), GameRun.callbacks());
        assertEquals(0, center.getChildCount());
    }

    @Test
    public void rewardedVideoLoadsAndPlaysThrough() {
        GameRun.launch();
        // Showing before any rewarded ad exists sends no callback at all.
        OpenAdSdk.showRewardedVideoAd();
        GameRun.run(100);
        assertTrue(GameRun.callbacks().isEmpty());

        OpenAdSdk.createRewardedAdSlot("reward-1", 1, true, 1080, 1920, 1080, 1920, "user-7", "extra");
        OpenAdSdk.createRewardedVideoAd();
        // Show is called straight after create, without running the looper, yet the callbacks
        // still arrive as load, show, complete, close.
        OpenAdSdk.showRewardedVideoAd();
        GameRun.run(100);
        assertEquals(Arrays.asList("onRewardedVideoAdLoad()", "onRewardedVideoAdShow()",
                "onRewardedVideoAdComplete()", "onRewardedVideoAdClose()"), GameRun.callbacks());

        ConchJNI.scripts.clear();
        OpenAdSdk.createRewardedAdSlot("", 1, true, 1080, 1920, 1080, 1920, "user-7", "extra");
        OpenAdSdk.createRewardedVideoAd();
        GameRun.run(100);
        assertEquals(Collections.singletonList("onRewardedVideoAdError()"), GameRun.callbacks());
    }
}
