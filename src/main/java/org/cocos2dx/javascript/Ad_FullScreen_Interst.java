/*
 * Loads a full-screen video ad and shows it as soon as it arrives, through one shared instance
 * reached via get_interface. show_ad posts to the UI thread and calls disp_fsi, which sets state
 * to 1 and asks init_fsi to build an AdSlot for the current screen orientation and request a load.
 * The load listener either reports failure, setting state back to 0 and running the fail callback,
 * or attaches an interaction listener and shows the ad. Showing the ad sets state to 2, and close,
 * completion or skip set it back to 0. The fail and close callbacks are one-shot: each runs at
 * most once and is then cleared, so callers set them again before each show.
 */
package org.cocos2dx.javascript;

import android.content.res.Configuration;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class Ad_FullScreen_Interst implements Ad_Interface {
    public static final String TAG = "qrj";
    static Ad_FullScreen_Interst _interface;

    /**
     * Creates the shared instance on the first call and returns that same one on every later call.
     */
    public static Ad_FullScreen_Interst get_interface(){
        if(_interface==null){
            _interface=new Ad_FullScreen_Interst();
        }
        return _interface;
    }

    @Override
    public String get_ad_id() {
        return "";
    }

    @Override
    public void init_ad(AppActivity activity) {
        // init_ad preloads nothing; loading happens only on the show path.
        if(get_ad_id()==null){
            return;
        }
    }

    @Override
    public void show_ad(AppActivity activity) {
        if(get_ad_id()==null){
            return;
        }
        // Posted to the UI thread so the load request and the later show both start from the
        // activity's main thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                disp_fsi(activity);
            }
        });
    }

    @Override
    public void close_ad(AppActivity activity) {
        if(get_ad_id()==null){
            return;
        }
    }
    Runnable _fail_event;
    @Override
    public void set_fail_event(Runnable event) {
        _fail_event=event;
    }
    /**
     * Runs the registered fail callback once and clears it, so a second failure without a new
     * set_fail_event does nothing.
     */
    private void do_fail_event(){
        Log.v(TAG,"do_fail_event!!!");
        if(_fail_event!=null){
            _fail_event.run();
            _fail_event=null;
        }
    }
    Runnable _close_event;
    @Override
    public void set_close_event(Runnable close_event) {
        _close_event=close_event;
    }
    /**
     * Same one-shot rule as do_fail_event, applied to the close callback, which onAdClose
     * triggers.
     */
    private void do_close_event(){
        Log.v(TAG,"do_close_event!!!");
        if(_close_event!=null){
            _close_event.run();
            _close_event=null;
        }
    }


    // 0==空闲状态 ；1==请求展示；2：展示显示
    int state=0;
    @Override
    public int get_state() {
        return state;
    }


    public void init_fsi(final  AppActivity activity){

        // Orientation sets the requested playback direction: landscape asks for horizontal video,
        // portrait for vertical, and the rest of the slot is identical.
        int orientation = activity.getResources().getConfiguration().orientation;
        AdSlot adSlot = null;
        if(orientation== Configuration.ORIENTATION_LANDSCAPE){
            adSlot = new AdSlot.Builder()
                    .setCodeId(Mapplication.FULLSCREEN_INSTERST)
                    //模板广告期望的大小,单位dp
                    .setExpressViewAcceptedSize(500,500)

                    .setSupportDeepLink(true)
                    .setOrientation(TTAdConstant.HORIZONTAL)//期望视频的播放方向
                    .build();

        }else if(orientation==Configuration.ORIENTATION_PORTRAIT){
            adSlot = new AdSlot.Builder()
                    .setCodeId(Mapplication.FULLSCREEN_INSTERST)
                    //模板广告期望的大小,单位dp
                    .setExpressViewAcceptedSize(500,500)

                    .setSupportDeepLink(true)
                    .setOrientation(TTAdConstant.VERTICAL)//期望视频的播放方向
                    .build();

        }
        // A new loader is created for each request, so every show triggers a fresh load rather
        // than reusing an earlier ad.
        TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.e(TAG,i+"+"+s);
                // State returns to idle before the fail callback runs, so get_state called inside
                // that callback already reports 0.
                state=0;
                do_fail_event();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {

                ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        state=2;
                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        // State becomes idle before the close callback runs, so the callback sees
                        // 0 from get_state.
                        state=0;
                        do_close_event();

                    }

                    @Override
                    public void onVideoComplete() {
                        // Completion and skip also reset state to 0, but only onAdClose fires the
                        // close callback.
                        state=0;
                    }

                    @Override
                    public void onSkippedVideo() {
                        state=0;
                    }
                });
                // The ad is shown as soon as it loads; the cached callbacks below are not waited
                // for.
                ttFullScreenVideoAd.showFullScreenVideoAd(activity);
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }
        });

    }
    /**
     * Called from show_ad on the UI thread; it marks a show as requested (state 1) before starting
     * the load.
     */
    public void disp_fsi(AppActivity activity) {
        state=1;
        init_fsi(activity);
    }
}
