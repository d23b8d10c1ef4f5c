/*
 * Each call fills a new DisplayMetrics from the default display's getRealMetrics, so the width and
 * height calls are separate reads that measure the whole display rather than the app window.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Real size of the screen in pixels, system bars included.
 */
public class UIUtils {

    public static int getRealWidth(Activity activity){
        return getRealMetrics(activity).widthPixels;
    }

    public static int getRealHeight(Activity activity){
        return getRealMetrics(activity).heightPixels;
    }

    private static DisplayMetrics getRealMetrics(Activity activity){
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }
}
