/*
 * Static entry points for platform services: ad SDK startup, analytics setup and an exit
 * confirmation dialog. init_game_ad and init_um both read Mapplication.getInstance(), so they must
 * run after the application's onCreate has stored it. init_game_ad builds the SDK config from
 * Mapplication.APP_ID and the app name resource, and it reports the init result only to the log.
 * onExit goes through the lazily created singleton to close_yindao, which shows a yes/no dialog on
 * the UI thread; choosing yes finishes the activity and ends the process.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umzid.R;

public class Platform {

    public static void onInit(Activity activity){
    }

    public static void init_game_ad() {
        // The config uses a dark title bar and no notifications, allows direct downloads only on
        // Wi-Fi, runs in a single process with asyncInit(false), and turns on debug logging.
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(Mapplication.APP_ID)
                .useTextureView(true) //使用TextureView控件播放视频
                .appName(Mapplication.getInstance().getResources().getString(R.string.app_name))
                .titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
                .allowShowNotify(false)
                .debug(true) //开启调试日志
                .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI)
                .supportMultiProcess(false)//是否支持多进程，true支持
                .asyncInit(false)
                .build();
        // Both branches only write to the log; no caller receives the init result.
        TTAdSdk.InitCallback initCallback = new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                Log.v("qrj", "********* ad init success **********");
            }
            @Override
            public void fail(int code, String msg) {
                Log.e("qrj",code+">>>>>"+msg);
            }
        };

        Log.v("qrj", "TTAdSdk.init() >>>>>>>>");
        TTAdSdk.init(Mapplication.getInstance(),config,initCallback);
    }

    private static Platform instance;
    /**
     * Creates the instance on the first call; onExit uses it to reach close_yindao.
     */
    public static Platform getInstance() {
        if(instance==null){
            instance=new Platform();
        }
        return instance;
    }

    public static void onExit(Activity activity){
        getInstance().close_yindao(activity);
    }
    public static void moreGame(Activity activity) {
    }

    public static void init_game_core (){
    }

    public static void init_um() {
        // Analytics setup order is pre-init, record policy consent as granted, full init with the
        // same key and a fixed channel name, then automatic page tracking.
        UMConfigure.preInit(Mapplication.getInstance(), Mapplication.UM_ID, "vivo");
        UMConfigure.submitPolicyGrantResult(Mapplication.getInstance(), true);
        UMConfigure.init(Mapplication.getInstance(), Mapplication.UM_ID, "vivo", UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

    }

    /**
     * The dialog is built and shown on the UI thread; the log line after the post runs at once on
     * the calling thread, before the user answers.
     */
    public void  close_yindao(final Activity acti){
        acti.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(acti);
                builder.setTitle("提示");
                builder.setMessage("是否退出游戏");
                builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        System.out.println("点了确定");
                        // finish closes the activity, then System.exit(0) ends the whole process.
                        acti.finish();
                        System.exit(0);

                    }
                });
                builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        System.out.println("点了取消");
                        // Choosing no only dismisses the dialog, and the game keeps running.
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
        Log.v("qrj","**************** 退出 引导");
    }
}
