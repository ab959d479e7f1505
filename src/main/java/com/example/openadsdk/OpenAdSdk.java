/*
 * Wraps the TTAdSdk ad library behind static calls for three formats: rewarded video, banner and
 * interstitial. onCreate must run first, because it stores the Activity and creates the TTAdNative
 * loader that the static methods dereference. Each format follows one order: build an AdSlot from
 * numeric arguments, load an ad into static fields, then show or hide it. Load, render and
 * playback results go back as callback strings through JSCaller. Banner and interstitial views are
 * rendered, attached hidden to GameAdSlot.bottom or GameAdSlot.center, and made visible only by
 * the show calls, with loads, show, hide and destroy requests posted to the UI thread.
 */
package com.example.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.example.xsdk.GameAdSlot;
import com.example.xsdk.JSCaller;
import com.example.xsdk.SdkConfig;
import com.example.xsdk.XSdk;

import java.util.List;

/**
 * All ad state lives in static fields, so the onCreate of one instance sets up what every static
 * entry point shares; a later onCreate replaces the Activity and the loader.
 */
public class OpenAdSdk extends XSdk {
    private static TTAdManager ttAdManager = null;
    /**
     * Issues every load request; it is null until onCreate runs.
     */
    private static TTAdNative mTTAdNative = null;
    /**
     * Its UI thread runs the posted tasks, and the rewarded video is shown on it.
     */
    private static Activity activity = null;

    /**
     * Set by the create...AdSlot methods; each load method logs and returns early while its slot
     * is null.
     */
    static AdSlot bannerAdSlot = null;
    /**
     * The banner has two halves: this ad object, which loads and renders, and mBannerAd, the
     * rendered View placed in the layout, which is non-null only after a successful render.
     */
    private static TTNativeExpressAd mTTBannerAd = null;
    private static View mBannerAd = null;
    /**
     * True only while the banner view is VISIBLE; show, hide and release keep it in step with
     * mBannerAd, so it is never true while that view is null.
     */
    static boolean bannerShowing = false;
    static AdSlot insertAdSlot = null;
    private static TTNativeExpressAd mTTInsertAd = null;
    private static View mInsertAd = null;
    /**
     * The same flag for the interstitial view, kept in step with mInsertAd by the same three kinds
     * of method.
     */
    static boolean insertShowing = false;
    static AdSlot rewardAdSlot = null;
    /**
     * Replaced on each successful load and not reset after showing.
     */
    private static TTRewardVideoAd mttRewardVideoAd = null;

    @Override
    public void onCreate(Activity activityT, Bundle savedInstanceState) {
        super.onCreate(activityT, savedInstanceState);

        activity = activityT;
        // Init uses the application context; appId and appName come from the SdkConfig keys
        // open_appid and open_appname, and the other builder flags are fixed here.
        TTAdSdk.init(
                activity.getApplicationContext(),
                new TTAdConfig.Builder().appId(SdkConfig.getString("open_appid"))
                        .useTextureView(false).appName(SdkConfig.getString("open_appname"))
                        .titleBarTheme(1).allowShowNotify(true)
                        .allowShowPageWhenScreenLock(true).debug(false)
                        .directDownloadNetworkType(4, 3)
                        .supportMultiProcess(false)
                        .build());


        // The loader must exist before any create...Ad call, because those post tasks that call
        // mTTAdNative directly.
        ttAdManager = TTAdSdk.getAdManager();
        mTTAdNative = ttAdManager.createAdNative(activity.getApplicationContext());
    }

    @Override
    public void onDestroy() {
        // The banner's ad object is destroyed here, and the interstitial is released with its view.
        if(mTTBannerAd!=null){
            mTTBannerAd.destroy();
        }
        releaseInsertAd();
    }

    @Override
    public String getSdkName() {
        return "OpenAdSdk";
    }

    @Override
    public String getPackageName() {
        return "com.example.openadsdk";
    }

    /**
     * Numbers arrive as doubles and each is cast to int, which truncates, so 320.9 becomes 320.
     * Orientation is fixed at 1, and userID and mediaExtra go to the builder as given.
     */
    public static void createRewardedAdSlot(String adUnitId, double adCount, boolean supportDeepLink, double expressViewWidth, double expressViewHeight, double imageAcceptedWidth, double imageAcceptedHeight, String userID, String mediaExtra){
        rewardAdSlot = new AdSlot.Builder()
                .setCodeId(adUnitId)
                .setSupportDeepLink(supportDeepLink)
                .setAdCount((int) adCount)
                .setExpressViewAcceptedSize((int) expressViewWidth, (int) expressViewHeight)
                .setImageAcceptedSize((int) imageAcceptedWidth,(int) imageAcceptedHeight)
                .setUserID(userID)
                .setOrientation(1)
                .setMediaExtra(mediaExtra)
                .build();
    }

    /**
     * Starts an asynchronous load whose result arrives only through JSCaller callbacks;
     * showRewardedVideoAd does nothing until the ad has loaded.
     */
    public static void createRewardedVideoAd() {
        if(null==rewardAdSlot){
            Log.d(XSdk.TAG, " rewardAdSlot empty please set ");
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Failures are reported as onRewardedVideoAdError() and success as
                // onRewardedVideoAdLoad(); caching of the video file is only logged.
                mTTAdNative.loadRewardVideoAd(rewardAdSlot, new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        Log.d(XSdk.TAG, " rewardVideoAd onError "+message);
                        JSCaller.call("onRewardedVideoAdError()");
                    }

                    //视频资源缓存到本地的回调
                    @Override
                    public void onRewardVideoCached() {
                        Log.d(XSdk.TAG, " rewardVideoAd video cached");
                    }

                    //视频广告素材加载到，如title,视频url等，不包含视频文件
                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                        Log.d(XSdk.TAG, " rewardVideoAd video loaded");
                        // Stored before the load callback goes out, so a show requested in answer
                        // to onRewardedVideoAdLoad() finds the ad.
                        mttRewardVideoAd = ad;
                        JSCaller.call("onRewardedVideoAdLoad()");

                        // Playback events are forwarded as show, close, complete, error and skip
                        // callbacks; the bar-click and reward-verify events send nothing.
                        mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                Log.d(XSdk.TAG, " rewardVideoAd show ");
                                JSCaller.call("onRewardedVideoAdShow()");
                            }

                            @Override
                            public void onAdVideoBarClick() {
                            }

                            @Override
                            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                                //奖励校验结果，此处不处理
                            }

                            @Override
                            public void onAdClose() {
                                Log.d(XSdk.TAG, " rewardVideoAd close ");
                                JSCaller.call("onRewardedVideoAdClose()");
                            }

                            @Override
                            public void onVideoComplete() {
                                Log.d(XSdk.TAG, " rewardVideoAd complete ");
                                JSCaller.call("onRewardedVideoAdComplete()");
                            }

                            @Override
                            public void onVideoError() {
                                Log.d(XSdk.TAG, " rewardVideoAd onVideoError ");
                                // Playback errors reuse the callback name used for load errors, so
                                // the two cannot be told apart by name.
                                JSCaller.call("onRewardedVideoAdError()");
                            }

                            @Override
                            public void onSkippedVideo() {
                                Log.d(XSdk.TAG, " rewardVideoAd onSkippedVideo ");
                                JSCaller.call("onRewardedVideoAdSkip()");
                            }
                        });

                        // A download listener is attached, but each of its methods is empty.
                        mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                            @Override
                            public void onIdle() {
                            }

                            @Override
                            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            }

                            @Override
                            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            }

                            @Override
                            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            }

                            @Override
                            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            }

                            @Override
                            public void onInstalled(String fileName, String appName) {
                            }
                        });
                    }
                });
            }
        });
    }

    public static void showRewardedVideoAd() {
        // Checks only that some ad has been loaded, not whether it was shown before.
        if(null == mttRewardVideoAd) {
            Log.d(XSdk.TAG, " RewardVideoAd empty");
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mttRewardVideoAd.showRewardVideoAd(activity);
            }
        });
    }


    /**
     * The same truncating conversion as the rewarded slot, without user ID, media extra or
     * orientation; adCount is passed on, though only the first returned ad is used.
     */
    public static void createBannerAdSlot(String adUnitId, double adCount, boolean supportDeepLink, double expressViewWidth, double expressViewHeight, double imageAcceptedWidth, double imageAcceptedHeight){
        bannerAdSlot = new AdSlot.Builder()
                .setCodeId(adUnitId)
                .setSupportDeepLink(supportDeepLink)
                .setAdCount((int) adCount)
                .setExpressViewAcceptedSize((int) expressViewWidth, (int) expressViewHeight)
                .setImageAcceptedSize((int) imageAcceptedWidth,(int) imageAcceptedHeight)
                .build();
    }

    /**
     * Replaces any current banner: the old view and ad are released before the new load, and
     * onBannerAdLoad() is sent only once rendering succeeds and the new view is attached.
     */
    public static void createBannerAd() {
        if(bannerAdSlot==null){
            Log.d(XSdk.TAG, " bannerAdSlot empty please set ");
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                releaseBannerAd();

                mTTAdNative.loadBannerExpressAd(bannerAdSlot, new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        Log.d(XSdk.TAG, " banner onError "+message);
                        releaseBannerAd();
                        JSCaller.call("onBannerAdError()");
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        // A null or empty list is reported the same way as a load error.
                        if(ads == null || ads.size() == 0){
                            Log.d(XSdk.TAG, " banner onError no ad");
                            releaseBannerAd();
                            JSCaller.call("onBannerAdError()");
                            return;
                        }

                        // Any ads after the first are ignored; the listener is bound before
                        // render() so that the render result reaches it.
                        mTTBannerAd = ads.get(0);
                        bindBannerAdListener(mTTBannerAd);
                        mTTBannerAd.render();
                    }
                });
            }
        });
    }

    /**
     * Posting to the UI thread makes the release run after load or show tasks that were posted
     * earlier.
     */
    public static void destroyBannerAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                releaseBannerAd();
            }
        });
    }

    /**
     * Does nothing until a render has produced mBannerAd, that is after onBannerAdLoad(); both
     * checks read the fields on the calling thread, so the posted task checks the view again.
     */
    public static void showBannerAd() {
        if(null == mBannerAd){
            Log.d(XSdk.TAG, " please create banner first ");
            return;
        }
        if(bannerShowing){
            Log.d(XSdk.TAG, " banner already show ");
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A destroy posted before this task may have dropped the view since the check above.
                if(null == mBannerAd) {
                    return;
                }
                mBannerAd.setVisibility(View.VISIBLE);
                bannerShowing = true;
            }
        });
    }

    /**
     * The flag is read inside the posted task, where it is true only while mBannerAd is set, so
     * the view is not null when it is hidden.
     */
    public static void hideBannerAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(bannerShowing) {
                    mBannerAd.setVisibility(View.GONE);
                    bannerShowing = false;
                }
            }
        });
    }

    /**
     * Same conversion as the banner slot: a width of 300.5 and a height of 250.0 reach the builder
     * as 300 and 250.
     */
    public static void createInterstitialAdSlot(String adUnitId, double adCount, boolean supportDeepLink, double expressViewWidth, double expressViewHeight, double imageAcceptedWidth, double imageAcceptedHeight){
        insertAdSlot = new AdSlot.Builder()
                .setCodeId(adUnitId)
                .setSupportDeepLink(supportDeepLink)
                .setAdCount((int) adCount)
                .setExpressViewAcceptedSize((int) expressViewWidth, (int) expressViewHeight)
                .setImageAcceptedSize((int) imageAcceptedWidth,(int) imageAcceptedHeight)
                .build();
    }

    /**
     * Follows the same steps as createBannerAd but uses the interstitial loader and the center
     * container, and reports onInterstitialAdLoad() or onInterstitialAdError().
     */
    public static void createInterstitialAd() {
        if(insertAdSlot == null){
            Log.d(XSdk.TAG, " insertAdSlot empty please set ");
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                releaseInsertAd();

                mTTAdNative.loadInteractionExpressAd(insertAdSlot, new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        Log.d(XSdk.TAG, " insert onError "+message);
                        releaseInsertAd();
                        JSCaller.call("onInterstitialAdError()");
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        if(ads == null || ads.size() == 0){
                            Log.d(XSdk.TAG, " insert onError no ad");
                            releaseInsertAd();
                            JSCaller.call("onInterstitialAdError()");
                            return;
                        }

                        mTTInsertAd = ads.get(0);
                        bindInsertAdListener(mTTInsertAd);
                        mTTInsertAd.render();
                    }
                });
            }
        });
    }

    /**
     * The interstitial counterpart of destroyBannerAd.
     */
    public static void destroyInterstitialAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                releaseInsertAd();
            }
        });
    }

    /**
     * As with the banner, the view becomes visible only after a successful render, and a second
     * call while it is showing only logs.
     */
    public static void showInterstitialAd() {
        if(null == mInsertAd){
            Log.d(XSdk.TAG, " please create insert first ");
            return;
        }
        if(insertShowing){
            Log.d(XSdk.TAG, " insert already show ");
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A destroy posted before this task may have dropped the view since the check above.
                if(null == mInsertAd) {
                    return;
                }
                mInsertAd.setVisibility(View.VISIBLE);
                insertShowing = true;
            }
        });
    }

    public static void hideInterstitialAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(insertShowing) {
                    mInsertAd.setVisibility(View.GONE);
                    insertShowing = false;
                }
            }
        });
    }

    /**
     * Drops the view before destroying the ad that produced it, and leaves each field null or
     * false, so calling it again, or before anything has loaded, changes nothing more.
     */
    private static void releaseBannerAd() {
        bannerShowing = false;
        if(null!=mBannerAd) {
            // Removing the view from GameAdSlot.bottom takes it out of the layout; clearing the
            // field alone would leave it there.
            GameAdSlot.bottom.removeView(mBannerAd);
            mBannerAd = null;
        }
        if(null!=mTTBannerAd) {
            mTTBannerAd.destroy();
            mTTBannerAd=null;
        }

    }

    /**
     * Counterpart for the interstitial, removing its view from GameAdSlot.center, the container it
     * was added to.
     */
    private static void releaseInsertAd() {
        insertShowing = false;
        if(null!=mInsertAd) {
            GameAdSlot.center.removeView(mInsertAd);
            mInsertAd = null;
        }
        if(null!=mTTInsertAd) {
            mTTInsertAd.destroy();
            mTTInsertAd=null;
        }
    }

    /**
     * Ties the render result to the banner state: a failure releases and reports an error, and a
     * success posts the view setup to the UI thread.
     */
    private static void bindBannerAdListener(TTNativeExpressAd ttBannerAd) {
        ttBannerAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // A failed render ends the load like onError does.
                releaseBannerAd();
                JSCaller.call("onBannerAdError()");
            }

            @Override
            public void onRenderSuccess(final View view, float width, float height) {
                // The view field is written inside a UI-thread task, the thread on which show,
                // hide and release run their tasks.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBannerAd = view;
                        // Attached hidden, so a loaded banner stays invisible until showBannerAd,
                        // and bannerShowing stays false.
                        mBannerAd.setVisibility(View.GONE);
                        GameAdSlot.bottom.addView(mBannerAd);
                        JSCaller.call("onBannerAdLoad()");
                    }
                });
            }
        });
    }

    /**
     * The same binding for the interstitial, whose view goes to GameAdSlot.center.
     */
    private static void bindInsertAdListener(TTNativeExpressAd ttInsertAd) {
        ttInsertAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // A failed render ends the load like onError does.
                releaseInsertAd();
                JSCaller.call("onInterstitialAdError()");
            }

            @Override
            public void onRenderSuccess(final View view, float width, float height) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mInsertAd = view;
                        // Hidden until showInterstitialAd, as on the banner path.
                        mInsertAd.setVisibility(View.GONE);
                        GameAdSlot.center.addView(mInsertAd);
                        JSCaller.call("onInterstitialAdLoad()");
                    }
                });
            }
        });
    }
}
