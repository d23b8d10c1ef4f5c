/*
 * Stand-in for the Cocos2d-x engine's activity. There is no engine: a plain frame stands where the
 * game would draw, and as there is no GL thread, runOnGLThread runs the task on the calling thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frame = new FrameLayout(this);
        frame.setBackgroundColor(Color.BLACK);
        setContentView(frame);
    }

    public void runOnGLThread(Runnable task) {
        task.run();
    }
}
