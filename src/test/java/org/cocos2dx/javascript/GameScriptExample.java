/*
 * Runs script calls by name against a live AppActivity one at a time, so each call's printed
 * result and its logged scripts come out in call order.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.cocos2dx.javascript.activity.AppActivity;
import org.cocos2dx.javascript.core.CocosAdAdapter;
import org.cocos2dx.javascript.utils.SysUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;

/**
 * The example start, not a test: launches the game activity, then makes the script calls named in
 * -Dcalls (comma-separated) the way the script bridge does, by name, printing each call, what it
 * returned, and the log, where the scripts sent back to the engine stand under "CocosScript".
 *   mvn -q test -Dtest=GameScriptExample -Dcalls=loadBanner,showBanner
 */
@RunWith(RobolectricTestRunner.class)
public class GameScriptExample {
    @Test
    public void run() throws Exception {
        // Robolectric's log now prints as it happens, interleaving scripts with the call lines.
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AppActivity.class).setup();
        String calls = System.getProperty("calls", "createBanner,loadBanner,isBannerLoaded,showBanner,vibrateShort");
        for (String name : calls.split(",")) {
            Method method;
            try {
                // getMethod finds only public methods taking no arguments; a name found in neither
                // class throws NoSuchMethodException from the second lookup and ends the run.
                method = CocosAdAdapter.class.getMethod(name.trim());
            } catch (NoSuchMethodException e) {
                method = SysUtils.class.getMethod(name.trim());
            }
            // The receiver is null because the methods are static; a void method yields null,
            // which the printout shows as void.
            Object result = method.invoke(null);
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("script called " + method.getDeclaringClass().getSimpleName() + "." + method.getName()
                    + "() -> " + (method.getReturnType() == void.class ? "void" : result));
        }
    }
}
