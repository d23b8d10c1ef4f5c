/*
 * Stand-in for the Pangle ad SDK's reward video. It plays nothing: showing it makes it the one on
 * screen, and a test or the start plays what the viewer does with watchToEnd, skip or failPlayback.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

public class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onVideoError();
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);
        void onSkippedVideo();
        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
    }

    /** The reward video on screen, or null. */
    public static TTRewardVideoAd showing;
    private RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        showing = this;
        listener.onAdShow();
    }

    public void watchToEnd() {
        listener.onVideoComplete();
        listener.onRewardVerify(true, 0, "", 0, "");
        close();
    }

    public void skip() {
        listener.onSkippedVideo();
        close();
    }

    public void failPlayback() {
        listener.onVideoError();
    }

    private void close() {
        showing = null;
        listener.onAdClose();
    }
}
