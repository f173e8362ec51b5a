/*
 * Abstract reward video ad that stores its Activity and one listener, with load, the ready check,
 * show and destroy left to subclasses. As with the full screen type, the close callback adds a
 * completed flag beside the ad.
 */
package org.cocos2dx.javascript.core.ad;

import android.app.Activity;

public abstract  class RewardVideoAdBase {
    /**
     * Null until setListener, and replaced by each later call.
     */
    protected RewardVideoAdListener listener;
    protected final Activity activity;
    public RewardVideoAdBase(Activity activity) {this.activity=activity;}
    //设置监听回调
    public void setListener(RewardVideoAdListener listener) {
        this.listener = listener;
    }

    //加载广告
    public abstract void loadAd();
    //是否加载完毕了
    public abstract boolean isLoaded();
    //显示激励广告
    public abstract void showRewardVideoAd();
    //释放资源
    public abstract void destroy();

    public String toString(){
        return "RewardVideoAdBase";
    }

    //回调
    public interface RewardVideoAdListener {
        /**
         * 广告加载完成回调
         *
         */
        void onRewardVideoLoad(RewardVideoAdBase ad);

        /**
         * 广告加载错误
         *
         */
        void onRewardVideoError(RewardVideoAdBase ad, String msg);

        /**
         * 广告展示
         */
        void onRewardVideoShow(RewardVideoAdBase ad);

        /**
         * 广告关闭
         *
         */
        void onRewardVideoClose(RewardVideoAdBase ad, boolean completed);

    }
}
