/*
 * Shows an interaction express ad centered on screen, inside a container with a close button.
 * get_ad_id returns null here, so init_ad, show_ad and close_ad each return at once and nothing
 * below is reached through them. Otherwise init_insertAd_layout runs first and adds the hidden
 * container, sized to half the real screen height, with an X button above an inner layout for the
 * ad. show_insertAd then loads an ad with a slot sized from the screen height. On render success
 * the ad view replaces the inner layout's contents and the container is shown; closing through the
 * X button or the SDK dismiss fires the one-shot close callback.
 */
package org.cocos2dx.javascript;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class Ad_interst implements Ad_Interface{
    public static final String TAG = "qrj";
    static Ad_interst _interface;
    public static Ad_interst get_interface(){
        if(_interface==null){
            _interface=new Ad_interst();
        }
        return _interface;
    }

    @Override
    public String get_ad_id() {
        // Returning null turns every Ad_Interface entry point below into an early return.
        return null;
    }

    @Override
    public void init_ad(AppActivity activity) {
        if(get_ad_id()==null){
            return;
        }
        init_insertAd_layout(activity);
    }
    @Override
    public void show_ad(AppActivity activity) {
        if(get_ad_id()==null){
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                show_insertAd(activity);
            }
        });
    }
    @Override
    public void close_ad(AppActivity activity) {
        if(get_ad_id()==null){
            return;
        }
        // The posted task is empty, so close_ad changes nothing; only the X button hides the
        // container.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }
    Runnable _fail_event;
    @Override
    public void set_fail_event(Runnable event) {
        _fail_event=event;
    }
    /**
     * Runs the fail callback once and clears it, so later failures do nothing until set_fail_event
     * is called again.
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
    private void do_close_event(){
        Log.v(TAG,"do_close_event!!!");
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

    private LinearLayout insert_Layout,insert_miniLayout;
    public void init_insertAd_layout(final AppActivity activity){
        UIUtils.getRealWidth(activity);
        int realHeight = UIUtils.getRealHeight(activity);
        insert_Layout = new LinearLayout(activity);

        insert_Layout.setOrientation(LinearLayout.VERTICAL);
        // The container height is half the real height: for example, 1920 gives (int)(1920*0.5) =
        // 960. The width fills the parent.
        FrameLayout.LayoutParams adMiniLayoutParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int)( realHeight*0.5));
        adMiniLayoutParam.gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
        activity.addContentView(insert_Layout,adMiniLayoutParam);

        // The X button sits above the ad area because it is added to the vertical layout first.
        Button closeAd = new Button(activity);
        closeAd.setText(" X ");
        ViewGroup.LayoutParams btnLP = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        closeAd.setLayoutParams(btnLP);
        insert_Layout.addView(closeAd);
        insert_miniLayout = new LinearLayout(activity);
        insert_miniLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        insert_Layout.addView(insert_miniLayout);

        // Hidden until onRenderSuccess makes it visible.
        insert_Layout.setVisibility(View.GONE);
        closeAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides and fires the close event. The rendered view stays in insert_miniLayout
                // until the next render replaces it.
                insert_Layout.setVisibility(View.GONE);
                do_close_event();
            }
        });
    }

    private TTAdNative.InteractionAdListener insert_listener;
    private AdSlot inst_adSlot;
    public void init_insertAd(AppActivity activity){

        UIUtils.getRealWidth(activity);
        int realHeight = UIUtils.getRealHeight(activity);

        // Both accepted sizes come from the real height: realHeight/2 wide and realHeight/6*2
        // high, so 1920 gives 960 by 640. Integer division happens before the multiply, so 1000
        // gives 1000/6 = 166, times 2 = 332.
        inst_adSlot = new AdSlot.Builder()
                .setCodeId(Mapplication.INTERST_ID)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(realHeight/2,realHeight/6*2)
                .setImageAcceptedSize(realHeight/2,realHeight/6*2)

                .build();
        // A new loader and listener are created for every show; nothing is cached between calls.
        TTAdSdk.getAdManager().createAdNative(activity).loadInteractionExpressAd(inst_adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                // Load errors are printed to standard output, then the fail callback runs.
                System.out.println("*********************** "+i);
                System.out.println(s);
                do_fail_event();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // An empty or null result ends here without running the fail callback.
                if (list == null || list.size() == 0) {
                    return;
                }

                TTNativeExpressAd ad = list.get(0);
                // Listeners are bound before render so its outcome reaches onRenderSuccess or
                // onRenderFail.
                bind_insert_AdListener(ad);
                ad.render();
            }
        });

    }
    private void bind_insert_AdListener(TTNativeExpressAd ad){

        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdDismiss() {
                // SDK dismissal fires the close callback but leaves insert_Layout's visibility
                // unchanged.
                do_close_event();
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                do_fail_event();
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                // The old ad view is removed before the new one is added, so one ad view remains;
                // then the container becomes visible.
                insert_miniLayout.removeAllViews();
                insert_miniLayout.addView(view);
                insert_Layout.setVisibility(View.VISIBLE);
            }
        });

        //推广广告只有是下载的时候才绑定
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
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



    /**
     * Each show rebuilds the slot and loads again; the container from init_insertAd_layout must
     * already exist for onRenderSuccess to fill.
     */
    public void show_insertAd(final  AppActivity activity){

        init_insertAd(activity);

    }

}
