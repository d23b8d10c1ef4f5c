/*
 * Launches the app through its manifest launcher intent under Robolectric, then drives the ads
 * through AppActivity's static calls and checks the views, states, callbacks and logs they leave.
 * The stub SDK posts each ad load's answer to the main looper, so a test calls idle() after a show
 * before the ad arrives. Script calls are checked in the log under the bridge's tag. The no-fill
 * flag is static and is cleared after every test so it cannot leak into the next.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/** The app as Android starts it: the launcher activity of the manifest, the ads driven as the game's scripts call them. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private AppActivity activity;

    /**
     * Resolving the launcher from the manifest checks that AppActivity is what Android would
     * start, and the cast throws if it is not. setup() runs create, start and resume, so
     * onCreate's SDK and ad setup is done before each test.
     */
    @Before
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent start = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(start.getComponent().getClassName()).asSubclass(Activity.class);
        activity = (AppActivity) Robolectric.buildActivity(launcher, start).setup().get();
    }

    @After
    public void fill() {
        TTAdSdk.setNoFill(false);
    }

    @Test
    public void start_sets_up_the_sdks_and_the_ads() {
        assertSame(RuntimeEnvironment.getApplication(), Mapplication.getInstance());
        assertTrue(logged("qrj", "********* ad init success **********"));
        // The stub UMConfigure logs init only after preInit and a granted policy, so this line
        // also proves the setup ran in that order.
        assertTrue(logged("UMConfigure", "init " + Mapplication.UM_ID + ", channel vivo, device type 1"));
        assertTrue(logged("MobclickAgent", "page collection mode AUTO"));
        assertEquals(View.GONE, banner().getVisibility());
    }

    @Test
    public void banner_shows_at_the_bottom_and_hides() {
        AppActivity.show_banner();
        // The container is visible at once, before any load answers, while the ad view itself
        // arrives only after idle().
        assertEquals(View.VISIBLE, banner().getVisibility());
        idle();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner().getLayoutParams()).gravity);
        assertEquals(1, bannerAds().getChildCount());
        AppActivity.close_banner();
        assertEquals(View.GONE, banner().getVisibility());
    }

    @Test
    public void banner_holds_one_ad_and_a_load_error_empties_it() {
        AppActivity.show_banner();
        idle();
        AppActivity.show_banner();
        idle();
        assertEquals(1, bannerAds().getChildCount());
        // With no fill the load answers with an error, and the assertion below expects that error
        // to remove the ad placed before.
        TTAdSdk.setNoFill(true);
        AppActivity.show_banner();
        idle();
        assertEquals(0, bannerAds().getChildCount());
    }

    @Test
    public void reward_video_watched_to_the_end_hands_true_to_the_scripts() {
        AppActivity.show_video();
        idle();
        // showing was set when the loaded ad was shown during idle(). watchToEnd fires complete,
        // reward verify and close, and the bridge logs the script at once because the stub
        // runOnGLThread runs inline.
        TTRewardVideoAd.showing.watchToEnd();
        assertEquals(List.of("video_end(true)"), scripts());
    }

    @Test
    public void reward_video_with_an_error_skipped_or_not_loaded_hands_false() {
        Ad_Interface ad = Ad_RewardVideo.get_interface();
        int[] fails = {0};
        ad.set_fail_event(() -> fails[0]++);
        AppActivity.show_video();
        idle();
        // failPlayback fires only onVideoError and does not close, so showing still names the same
        // ad for skip.
        TTRewardVideoAd.showing.failPlayback();
        TTRewardVideoAd.showing.skip();
        TTAdSdk.setNoFill(true);
        AppActivity.show_video();
        idle();
        assertEquals(List.of("video_end(false)", "video_end(false)", "video_end(false)"), scripts());
        assertEquals(1, fails[0]);
    }

    @Test
    public void full_screen_video_walks_its_states_and_fires_close_once() {
        Ad_Interface ad = Ad_FullScreen_Interst.get_interface();
        int[] closes = {0};
        ad.set_close_event(() -> closes[0]++);
        AppActivity.show_fullscreen();
        // State 1 holds right after the show, before the posted load answer, 2 once idle()
        // delivers the ad, and 0 after the viewer closes it.
        assertEquals(1, ad.get_state());
        idle();
        assertEquals(2, ad.get_state());
        TTFullScreenVideoAd.showing.watchToEnd();
        assertEquals(0, ad.get_state());
        AppActivity.show_fullscreen();
        idle();
        TTFullScreenVideoAd.showing.skip();
        assertEquals(0, ad.get_state());
        // Two closes happened, yet the close event is expected once.
        assertEquals(1, closes[0]);
    }

    @Test
    public void full_screen_load_error_ends_the_request_and_fires_fail_once() {
        Ad_Interface ad = Ad_FullScreen_Interst.get_interface();
        int[] fails = {0};
        ad.set_fail_event(() -> fails[0]++);
        TTAdSdk.setNoFill(true);
        AppActivity.show_fullscreen();
        idle();
        AppActivity.show_fullscreen();
        idle();
        assertEquals(0, ad.get_state());
        assertEquals(1, fails[0]);
    }

    @Test
    public void interstitial_returns_at_its_guard() {
        AppActivity.show_interst();
        idle();
        // Only the engine frame and the banner container remain: no interstitial layout was added.
        assertEquals(2, content().getChildCount());
    }

    /**
     * With no density qualifier Robolectric uses mdpi, so the 640dp-high screen is 640 px and half
     * of it is 320 px.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void interstitial_layout_is_half_the_screen_high_and_an_empty_slot_fails() {
        Ad_interst ad = Ad_interst.get_interface();
        ad.init_insertAd_layout(activity);
        ViewGroup layout = (ViewGroup) content().getChildAt(2);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout.getLayoutParams();
        assertEquals(320, params.height);
        assertEquals(Gravity.CENTER, params.gravity);
        ad.show_insertAd(activity);
        idle();
        assertEquals(View.GONE, layout.getVisibility());
        // Showing the layout by hand lets the test check that clicking its first child hides it
        // again.
        layout.setVisibility(View.VISIBLE);
        layout.getChildAt(0).performClick();
        assertEquals(View.GONE, layout.getVisibility());
    }

    @Test
    public void back_key_asks_before_exit_and_no_dismisses() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("提示", shadowOf(dialog).getTitle());
        assertEquals("是否退出游戏", shadowOf(dialog).getMessage());
        // The negative button must dismiss the dialog and leave the activity running, and idle()
        // lets the dismissal run.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * Child 0 is the frame the engine stub sets as the content view, so the banner container is
     * child 1.
     */
    private ViewGroup banner() {
        return (ViewGroup) content().getChildAt(1);
    }

    private ViewGroup bannerAds() {
        return (ViewGroup) banner().getChildAt(0);
    }

    /**
     * Runs the tasks queued on the main looper, the stub SDK's posted load answers among them;
     * without it no ad would load.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(message));
    }

    private static List<String> scripts() {
        return ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").stream().map(log -> log.msg).collect(Collectors.toList());
    }
}
