/*
 * Stand-in for the Pangle ad SDK's full-screen video. It plays nothing: showing it makes it the one
 * on screen, and a test or the start plays what the viewer does with watchToEnd or skip.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onSkippedVideo();
    }

    /** The full-screen video on screen, or null. */
    public static TTFullScreenVideoAd showing;
    private FullScreenVideoAdInteractionListener listener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        showing = this;
        listener.onAdShow();
    }

    public void watchToEnd() {
        listener.onVideoComplete();
        close();
    }

    public void skip() {
        listener.onSkippedVideo();
        close();
    }

    private void close() {
        showing = null;
        listener.onAdClose();
    }
}
