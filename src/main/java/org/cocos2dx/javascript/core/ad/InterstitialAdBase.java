/*
 * Abstract interstitial ad that stores the Activity it was created with and one listener.
 * Subclasses implement load, the ready check, show and destroy. The listener reports load, error,
 * show and close, and each callback is passed the ad so a shared listener can tell instances
 * apart.
 */
package org.cocos2dx.javascript.core.ad;

import android.app.Activity;

public abstract  class InterstitialAdBase {
    /**
     * Starts null and holds only the most recent listener given to setListener.
     */
    protected InterstitialAdListener listener;
    protected final Activity activity;
    public InterstitialAdBase(Activity activity) {
       this.activity=activity;
    }
    /**
     * 广告行为监听器
     */
    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    //加载插屏广告
    public abstract void loadAd();
    //是否加载完毕了
    public abstract boolean isLoaded();
    //显示插屏广告
    public abstract void showInterstitialAd();
    //释放资源
    public abstract void destroy();

    /**
     * Fixed label, so every subclass prints this same text unless it overrides the method.
     */
    public String toString(){
        return "InterstitialAdBase";
    }

    //回调
    public interface InterstitialAdListener {
        /**
         * 广告加载完成回调
         *
         */
        void onInterstitialAdLoad(InterstitialAdBase ad);

        /**
         * 广告加载错误
         *
         */
        void onInterstitialAdError(InterstitialAdBase ad, String msg);

        /**
         * 广告展示
         */
        void onInterstitialAdShow(InterstitialAdBase ad);

        /**
         * 广告关闭
         *
         */
        void onInterstitialAdClose(InterstitialAdBase ad);

    }

}
