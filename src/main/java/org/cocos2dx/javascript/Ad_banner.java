/*
 * Shows an express banner ad at the bottom of the screen, inside a container view added over the
 * activity's content. init_ad must run first: init_bannber_layout adds a hidden outer vertical
 * layout holding an inner centered layout, and show_banner later uses both. On first use,
 * show_banner builds the slot and listener; every call then requests a load and makes the
 * container visible at once. When the ad renders, its view replaces whatever the inner layout
 * held. close_ad only hides the container and leaves the last banner view in place.
 */
package org.cocos2dx.javascript;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class Ad_banner implements Ad_Interface{

    private static final String TAG="qrj";
    static Ad_banner _interface;
    public static Ad_banner get_interface(){
        if(_interface==null){
            _interface=new Ad_banner();
        }
        return _interface;
    }

    @Override
    public String get_ad_id() {
        return Mapplication.BANNER_ID;

    }

    @Override
    public void init_ad(AppActivity activity) {
        // Every entry point returns early only when get_ad_id yields null.
        if(get_ad_id()==null){
            return;
        }
        init_bannber_layout(activity);
    }

    @Override
    public void show_ad(AppActivity activity) {
        if(get_ad_id()==null){
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                show_banner(activity);
            }
        });
    }

    @Override
    public void close_ad(AppActivity activity) {
        if(get_ad_id()==null){
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                close_banner();
            }
        });
    }
    Runnable _fail_event;
    @Override
    public void set_fail_event(Runnable event) {
        _fail_event=event;
    }
    public void do_fail_event(){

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

    /**
     * Built by init_banner on the first show and then reused for every later load.
     */
    private AdSlot banner_adSlot;
    private TTAdNative.NativeExpressAdListener banner_listener;
    /**
     * adMiniLayout is the outer container whose visibility show and close toggle; miniLayout is
     * the inner one that holds the rendered ad view.
     */
    private LinearLayout adMiniLayout,miniLayout;
    public void init_bannber_layout(AppActivity activity){

        adMiniLayout = new LinearLayout(activity);
        adMiniLayout.setOrientation(LinearLayout.VERTICAL);

        // Full width and content height, pinned to the bottom center of the activity's content
        // frame.
        FrameLayout.LayoutParams adMiniLayoutParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        adMiniLayoutParam.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        activity.addContentView(adMiniLayout,adMiniLayoutParam);

        miniLayout = new LinearLayout(activity);
        miniLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        adMiniLayout.addView(miniLayout);

        // Starts hidden so nothing appears until show_banner runs.
        adMiniLayout.setVisibility(View.GONE);
    }

    public void init_banner(){

        // Asks for a single ad sized 320 by 60; because setAdCount is 1, only the first list entry
        // is used below.
        banner_adSlot = new AdSlot.Builder()
                .setCodeId(Mapplication.BANNER_ID)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(320,60)
                .build();

        banner_listener=new TTAdNative.NativeExpressAdListener(){
            @Override
            public void onError(int i, String s) {
                Log.v(TAG, "load bnnner error : " + i + ", " + s);
                // Clearing the inner layout on failure removes any banner rendered earlier, so the
                // container holds no ad view.
                miniLayout.removeAllViews();
                do_fail_event();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {

                // An empty or null result ends here without running the fail callback.
                if (list == null || list.size() == 0) {
                    return;
                }

                TTNativeExpressAd ad = list.get(0);
                // Passes 30 * 1000 = 30000 to the SDK as the slide interval.
                ad.setSlideIntervalTime(30 * 1000);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {

                    }

                    @Override
                    public void onAdShow(View view, int i) {

                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        Log.e("ExpressView","render fail:");
                        do_fail_event();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        Log.e("ExpressView","render suc:");
                        // The previous banner is removed first, so the inner layout holds exactly
                        // one ad view.
                        miniLayout.removeAllViews();

                        miniLayout.addView(view);
                    }

                });
                // The ad view is added only when onRenderSuccess delivers it.
                ad.render();
            }
        };


    }
    public void show_banner(final  AppActivity activity){

        // The slot and listener are built on the first show; the layouts, by contrast, must
        // already exist from init_ad.
        if(banner_adSlot==null){
            init_banner();
        }
        // Every show issues a new load, so calling show again swaps in a fresh banner once it
        // renders.
        TTAdSdk.getAdManager().createAdNative(activity).loadBannerExpressAd(banner_adSlot,banner_listener);
        // The container becomes visible before the load returns; the banner appears inside it
        // after rendering.
        adMiniLayout.setVisibility(View.VISIBLE);

    }
    public void close_banner(){
        adMiniLayout.setVisibility(View.GONE);

    }



}
