/*
 * Stand-in for Umeng's UMConfigure. There is no analytics server: it checks the order of the setup
 * and logs each step. init takes effect only after preInit and a granted policy.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static final String TAG = "UMConfigure";
    private static boolean preInitDone, policyGranted;

    public static void preInit(Context context, String appkey, String channel) {
        preInitDone = true;
        Log.i(TAG, "preInit " + appkey + ", channel " + channel);
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        policyGranted = granted;
        Log.i(TAG, "policy granted: " + granted);
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        if (!preInitDone || !policyGranted) {
            Log.w(TAG, "init refused: preInit and a granted policy must come first");
            return;
        }
        Log.i(TAG, "init " + appkey + ", channel " + channel + ", device type " + deviceType);
    }
}
