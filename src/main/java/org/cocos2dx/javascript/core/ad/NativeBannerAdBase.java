/*
 * Abstract native banner ad built around a fixed Activity and a replaceable listener. Unlike the
 * full screen and interstitial types it adds a hide step beside load, the ready check, show and
 * destroy. The listener receives the ad with each load, error, show or close event.
 */
package org.cocos2dx.javascript.core.ad;

import android.app.Activity;

public abstract  class NativeBannerAdBase{
    /**
     * Null until setListener runs. The base class itself never invokes it.
     */
    protected NativeBannerListener listener;
    protected final Activity activity;
    public NativeBannerAdBase(Activity activity) {this.activity=activity;}
    //设置监听回调
    public void setListener(NativeBannerListener listener) {
        this.listener = listener;
    }

    //加载广告
    public abstract void loadNativeBannerAd();
    //是否加载完毕了
    public abstract boolean isLoaded();
    //显示NativeBanner广告
    public abstract void showNativeBannerAd();
    //隐藏NativeBanner广告
    public abstract void hideNativeBannerAd();
    //释放资源
    public abstract void destroy();

    /**
     * Returns a constant label for every instance, whatever subclass it is.
     */
    public String toString(){
        return "NativeBannerAdBase";
    }

    //回调
    public interface NativeBannerListener {
        /**
         * 广告加载完成回调
         *
         */
        void onNativeBannerLoad(NativeBannerAdBase ad);

        /**
         * 广告加载错误
         *
         */
        void onNativeBannerError(NativeBannerAdBase ad, String msg);

        /**
         * 广告展示
         */
        void onNativeBannerShow(NativeBannerAdBase ad);

        /**
         * 广告关闭
         *
         */
        void onNativeBannerClose(NativeBannerAdBase ad);

    }
}
