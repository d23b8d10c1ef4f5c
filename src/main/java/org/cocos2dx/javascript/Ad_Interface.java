package org.cocos2dx.javascript;

/**
 * What every ad class offers; AppActivity reaches the ads through it.
 */
public interface Ad_Interface {
    String get_ad_id();
    void init_ad(AppActivity activity);
    void show_ad(AppActivity activity);
    void close_ad(AppActivity activity);
    void set_fail_event(Runnable event);
    void set_close_event(Runnable close_event);
    int get_state();
}
