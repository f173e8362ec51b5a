/*
 * Abstract banner ad that holds the Activity it was built for and one listener. The lifecycle is
 * split into abstract steps for subclasses: load, a ready check, show, hide and destroy. The
 * nested listener reports load, error, show and close, and each callback receives the ad itself so
 * one listener can serve several banners.
 */
package org.cocos2dx.javascript.core.ad;

import android.app.Activity;

public abstract  class BannerAdBase{
    /**
     * Stays null until setListener runs, and a later call replaces it. The base class never calls
     * it itself.
     */
    protected BannerListener listener;
    protected final Activity activity;
    public BannerAdBase(Activity activity) {this.activity=activity;}
    //设置监听回调
    public void setListener(BannerListener listener) {
        this.listener = listener;
    }

    //加载广告
    public abstract void loadBannerAd();
    //是否加载完毕了
    public abstract boolean isLoaded();
    //显示Banner广告
    public abstract void showBannerAd();
    //隐藏Banner广告
    public abstract void hideBannerAd();
    //释放资源
    public abstract void destroy();

    public String toString(){
        return "BannerAdBase";
    }

    //回调
    public interface BannerListener {
        /**
         * 广告加载完成回调
         *
         */
        void onBannerLoad(BannerAdBase ad);

        /**
         * 广告加载错误
         *
         */
        void onBannerError(BannerAdBase ad, String msg);

        /**
         * 广告展示
         */
        void onBannerShow(BannerAdBase ad);

        /**
         * 广告关闭
         *
         */
        void onBannerClose(BannerAdBase ad);

    }
}
