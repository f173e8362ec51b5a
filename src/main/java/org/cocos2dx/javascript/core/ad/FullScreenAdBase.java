/*
 * Abstract full screen ad that keeps its Activity and a single listener, and leaves loading, the
 * ready check, showing and destroy to subclasses. The listener gets the ad on every event, and its
 * close callback also carries a completed flag, which is not the case for banners or
 * interstitials.
 */
package org.cocos2dx.javascript.core.ad;

import android.app.Activity;

public abstract  class FullScreenAdBase {
    /**
     * Null until setListener is called. It is protected so subclasses can fire the callbacks.
     */
    protected FullScreenAdBaseListener listener;
    protected final Activity activity;
    public FullScreenAdBase(Activity activity) {this.activity=activity;}
    //设置监听回调
    public void setListener(FullScreenAdBaseListener listener) {
        this.listener = listener;
    }

    //加载广告
    public abstract void loadAd();
    //是否加载完毕了
    public abstract boolean isLoaded();
    //显示全屏广告
    public abstract void showFullScreenAd();
    //释放资源
    public abstract void destroy();

    public String toString(){
        return "FullScreenAdBase";
    }

    //回调
    public interface FullScreenAdBaseListener {
        /**
         * 广告加载完成回调
         *
         */
        void onFullScreenAdLoad(FullScreenAdBase ad);

        /**
         * 广告加载错误
         *
         */
        void onFullScreenAdError(FullScreenAdBase ad, String msg);

        /**
         * 广告展示
         */
        void onFullScreenAdShow(FullScreenAdBase ad);

        /**
         * 广告关闭
         *
         */
        void onFullScreenAdClose(FullScreenAdBase ad, boolean completed);

    }
}
