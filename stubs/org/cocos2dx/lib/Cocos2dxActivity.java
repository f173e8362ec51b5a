/*
 * Stand-in for the Cocos engine's activity base, which no registry serves. There is no renderer
 * here, so the "GL thread" is the main looper: runOnGLThread posts the work there.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {
    private final Handler glHandler = new Handler(Looper.getMainLooper());

    public void runOnGLThread(Runnable runnable) {
        glHandler.post(runnable);
    }
}
