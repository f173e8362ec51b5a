/*
 * Stand-in for the Cocos engine's script bridge, which no registry serves. There is no JavaScript
 * engine here, so evalString logs the script it is given under the tag "CocosScript".
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static int evalString(String script) {
        return Log.i("CocosScript", script);
    }
}
