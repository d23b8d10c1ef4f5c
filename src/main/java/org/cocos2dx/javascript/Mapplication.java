/*
 * Application subclass that stores itself in a static field at startup and holds the ad and
 * analytics ID constants that the other classes read.
 */
package org.cocos2dx.javascript;

import android.app.Application;

public class Mapplication  extends Application {

    public  static  final  String APP_ID="YOUR_PANGLE_APP_ID";
    public  static  final  String BANNER_ID="949079502";
    public  static  final  String KAIPING_ID="887823717";
    public  static  final  String VIDEO_ID="949079513";

    public  static  final  String FULLSCREEN_INSTERST="949079506";
    public  static  final  String NATIVED_ICON="";
    public  static  final  String INTERST_ID="";
    public  static  final  String GAME_ID="";
    public  static  final  String NATIVED_INSTERST="";
    public  static  final  String NATIVED_BANNER_ID="";
    public  static  final  String UM_ID="YOUR_UMENG_APP_KEY";
    /**
     * Set in onCreate; getInstance returns null if it is read before the application has been
     * created.
     */
    private static Mapplication instance;
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

    }
    public static Mapplication getInstance() {
        return instance;
    }

}
