/*
 * Lets other code reach the host Activity, pass JavaScript source to evalString, and post work to
 * the UI or GL thread.
 */
package org.cocos2dx.javascript.utils;

import android.app.Activity;

/*
 * 暴露与Cocos交互方法的接口
 * */
public interface ICocosActivity {
    Activity getActivity();
    int evalString(final String jscode);
    void runOnUiThread(Runnable runnable);
    void runOnGLThread(Runnable runnable);
}
