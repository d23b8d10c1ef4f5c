/*
 * Stand-in for the Pangle ad SDK's entry point. There is no ad network behind it: TTAdNative answers
 * each load itself.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    public interface InitCallback {
        void success();
        void fail(int code, String msg);
    }

    static TTAdConfig config;
    static boolean noFill;

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        if (config.appId == null || config.appId.isEmpty()) {
            callback.fail(4000, "no app id for " + config.appName);
            return;
        }
        TTAdSdk.config = config;
        callback.success();
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }

    /** Only a test sets this: while it is true, every load answers "no fill". */
    public static void setNoFill(boolean noFill) {
        TTAdSdk.noFill = noFill;
    }
}
