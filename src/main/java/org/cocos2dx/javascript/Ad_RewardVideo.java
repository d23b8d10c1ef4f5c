/*
 * Loads and shows a rewarded video ad and reports the reward outcome to the game through
 * AppActivity.callJs_video_end. show_ad posts show_videoAd to the UI thread, and show_videoAd
 * issues a fresh load with the slot and listener that init_videoAd built. When the ad loads it is
 * shown at once. Reward verification passes its verified flag to the game, while video errors,
 * skips and load errors pass false. The fail and close callbacks each run at most once per
 * registration and are cleared after use.
 */
package org.cocos2dx.javascript;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class Ad_RewardVideo implements Ad_Interface {
    static Ad_RewardVideo _interface;

    /**
     * Creates the shared instance on the first call and returns that same one on every later call.
     */
    public static Ad_RewardVideo get_interface(){
        if(_interface==null){
            _interface=new Ad_RewardVideo();
        }
        return _interface;
    }
    @Override
    public String get_ad_id() {
        return Mapplication.VIDEO_ID;
    }
    @Override
    public void init_ad(AppActivity activity) {
        // Unlike the other ad types, init_ad here builds the slot and listener up front, so the
        // first show skips that step.
        init_videoAd(activity);
    }
    @Override
    public void show_ad(AppActivity app) {
        if (get_ad_id() == null) {
            return;
        }
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                show_videoAd(app);
            }
        });
    }
    @Override
    public void close_ad(AppActivity activity) {

    }

    Runnable _fail_event=null;
    @Override
    public void set_fail_event(Runnable event) {
        _fail_event=event;
    }
    private void do_fail_event(){

        if(_fail_event!=null){
            _fail_event.run();
            _fail_event=null;
        }
    }
    Runnable _close_event=null;
    @Override
    public void set_close_event(Runnable close_event) {
        _close_event=close_event;
    }
    public void do_close_event(){

        if(_close_event!=null){
            _close_event.run();
            _close_event=null;
        }
    }

    // 0==空闲状态
    int state=0;
    @Override
    public int get_state() {
        return state;
    }

    public static final String TAG = "qrj";
    /**
     * Built by init_videoAd and reused for every load, so its orientation comes from the screen as
     * it was at that build.
     */
    private AdSlot video_adSlot;
    /**
     * One listener is shared by all loads; each successful load attaches its own interaction
     * listener inside it.
     */
    private TTAdNative.RewardVideoAdListener video_adlistener;

    public void init_videoAd(final AppActivity app){
        // Orientation picks horizontal or vertical playback; the user ID, extra data and size are
        // the same in both branches.
        int orientation = app.getResources().getConfiguration().orientation;
        if(orientation== Configuration.ORIENTATION_LANDSCAPE){
            video_adSlot = new AdSlot.Builder()
                    .setCodeId(Mapplication.VIDEO_ID)
                    .setSupportDeepLink(true)
                    //模板广告期望的大小,单位dp
                    .setExpressViewAcceptedSize(500,500)
                    .setUserID("user123")//用户id
                    .setMediaExtra("media_extra") //附加参数
                    .setOrientation(TTAdConstant.HORIZONTAL)//期望视频的播放方向
                    .build();

        }else if(orientation==Configuration.ORIENTATION_PORTRAIT){

            video_adSlot = new AdSlot.Builder()
                    .setCodeId(Mapplication.VIDEO_ID)
                    .setSupportDeepLink(true)
                    //模板广告期望的大小,单位dp
                    .setExpressViewAcceptedSize(500,500)
                    .setUserID("user123")//用户id
                    .setMediaExtra("media_extra") //附加参数
                    .setOrientation(TTAdConstant.VERTICAL)//期望视频的播放方向
                    .build();

        }

        video_adlistener=new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int i, String s) {
                Log.e(TAG, "onError: " + i + ", " + s);
                // A failed load reports no reward, so the game stops waiting.
                AppActivity.callJs_video_end(false);
                // The game is told there is no reward first; then the fail callback runs and is
                // cleared.
                do_fail_event();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                Log.v(TAG, "onRewardVideoAdLoad");
                ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }
                    @Override
                    public void onAdVideoBarClick() {
                    }
                    @Override
                    public void onAdClose() {
                        // Closing the ad is the only event that fires the close callback; reward
                        // results reach the game separately through callJs_video_end.
                        do_close_event();
                    }
                    @Override
                    public void onVideoComplete() {


                    }
                    @Override
                    public void onVideoError() {
                        AppActivity.callJs_video_end(false);
                    }
                    @Override
                    public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {
                        // Forwards the SDK's verified flag, so an unverified reward reaches the
                        // game as false.
                        AppActivity.callJs_video_end(b);
                    }
                    @Override
                    public void onSkippedVideo() {
                        // Skipping the video counts as no reward.
                        AppActivity.callJs_video_end(false);
                    }
                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                    }
                });
                // Shown immediately on load, on the activity that requested it.
                ttRewardVideoAd.showRewardVideoAd(app);
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

            }

            @Override
            public void onRewardVideoCached() {
                Log.v(TAG, "onRewardVideoCached");
            }
        };

    }

    /**
     * If init_ad was never called, the slot and listener are built here before loading.
     */
    public void show_videoAd(AppActivity activity){
        if(video_adSlot==null){
            init_videoAd(activity);
        }
        // Each call creates a new loader and loads again; nothing is prefetched between shows.
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(video_adSlot, video_adlistener);


    }



}
