/*
 * Abstract native big image ad holding the Activity it was created for and one listener.
 * Subclasses supply load, the ready check, show, hide and destroy. The listener is told of load,
 * error, show and close, each time with the ad passed in, so one listener can watch several ads.
 */
package org.cocos2dx.javascript.core.ad;

import android.app.Activity;

public abstract  class NativeBigImageAdBase{
    /**
     * Only one listener is kept, and it is null before setListener is first called.
     */
    protected NativeBigImageAdListener listener;
    protected final Activity activity;
    public NativeBigImageAdBase(Activity activity) {this.activity=activity;}
    //设置监听回调
    public void setListener(NativeBigImageAdListener listener) {
        this.listener = listener;
    }

    //加载广告
    public abstract void loadNativeBigImageAd();
    //是否加载完毕了
    public abstract boolean isLoaded();
    //显示NativeBigImage广告
    public abstract void showNativeBigImageAd();
    //隐藏NativeBigImage广告
    public abstract void hideNativeBigImageAd();
    //释放资源
    public abstract void destroy();

    /**
     * Same text for every subclass unless overridden.
     */
    public String toString(){
        return "NativeBigImageAdBase";
    }

    //回调
    public interface NativeBigImageAdListener {
        /**
         * 广告加载完成回调
         *
         */
        void onNativeBigImageAdLoad(NativeBigImageAdBase ad);

        /**
         * 广告加载错误
         *
         */
        void onNativeBigImageAdError(NativeBigImageAdBase ad, String msg);

        /**
         * 广告展示
         */
        void onNativeBigImageAdShow(NativeBigImageAdBase ad);

        /**
         * 广告关闭
         *
         */
        void onNativeBigImageAdClose(NativeBigImageAdBase ad);

    }
}
