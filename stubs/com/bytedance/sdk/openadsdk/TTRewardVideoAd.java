/*
 * Stand-in for the ad SDK's rewarded video (the ad service is not rebuilt here): showing it plays it
 * through at once: shown, completed, closed. The download listener is only kept.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }

    private RewardAdInteractionListener listener;
    TTAppDownloadListener downloadListener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        listener.onAdShow();
        // Never calls onRewardVerify, unlike the SDK, which reports the reward through it once the
        // video has earned it; code waiting on that callback gets nothing here.
        listener.onVideoComplete();
        listener.onAdClose();
    }
}
