/*
 * Abstract splash ad whose only abstract step is showSplashAdIfReady. There is no separate load,
 * ready check or destroy in this base, yet its listener still reports load, error, show and close.
 */
package org.cocos2dx.javascript.core.ad;

import android.app.Activity;

public abstract  class SplashAdBase {
    protected SplashAdBaseListener listener;
    protected final Activity activity;
    public SplashAdBase(Activity activity) {this.activity=activity;}
    //设置监听回调
    public void setListener(SplashAdBaseListener listener) {
        this.listener = listener;
    }

    //开屏广告准备好时显示
    public abstract void showSplashAdIfReady();

    public String toString(){
        return "SplashAdBase";
    }

    //回调
    public interface SplashAdBaseListener {
        /**
         * These callbacks carry no Javadoc, but they follow the other ad listeners.
         */
        void onSplashAdLoad(SplashAdBase ad);
        void onSplashAdError(SplashAdBase ad, String msg);
        void onSplashAdShow(SplashAdBase ad);
        void onSplashAdClose(SplashAdBase ad);

    }
}
