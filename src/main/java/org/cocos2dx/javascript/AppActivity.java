package org.cocos2dx.javascript;

import android.os.Bundle;
import android.view.KeyEvent;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The launcher activity. Sets up the SDKs and the ads, and holds the static calls that the game's
 * scripts make through the engine's reflection bridge.
 */
public class AppActivity extends Cocos2dxActivity {

    // The running activity, which the scripts' static calls act on.
    static AppActivity app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app=this;
        Platform.onInit(this);
        Platform.init_game_ad();
        Platform.init_um();
        Platform.init_game_core();
        Ad_Interface[] ads={Ad_banner.get_interface(),Ad_RewardVideo.get_interface(),
                Ad_FullScreen_Interst.get_interface(),Ad_interst.get_interface()};
        for(Ad_Interface ad:ads){
            ad.init_ad(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK){
            Platform.onExit(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static void show_banner(){
        show(Ad_banner.get_interface());
    }

    public static void close_banner(){
        Ad_banner.get_interface().close_ad(app);
    }

    public static void show_video(){
        show(Ad_RewardVideo.get_interface());
    }

    public static void show_fullscreen(){
        show(Ad_FullScreen_Interst.get_interface());
    }

    public static void show_interst(){
        show(Ad_interst.get_interface());
    }

    private static void show(Ad_Interface ad){
        ad.show_ad(app);
    }

    /**
     * Hands the reward result to the game's scripts, on the engine's GL thread.
     */
    public static void callJs_video_end(final boolean result){
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("video_end(" + result + ")");
            }
        });
    }
}
