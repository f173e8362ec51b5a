/*
 * Wraps one full-screen video VivoAd for FullScreenAdBase, passing load, isLoaded, show and
 * destroy to it and relaying its callbacks to the base listener. From show to close it tracks
 * whether the SDK reported the video finished, and the close event carries that flag.
 */
package org.cocos2dx.javascript.activity;

import android.app.Activity;

import com.vivo.ads.VivoAd;

import org.cocos2dx.javascript.core.ad.FullScreenAdBase;
import org.cocos2dx.javascript.utils.Constants;

/*
 * 全屏视频广告，覆盖屏幕直到点击关闭
 * */
public class VivoFullScreenAd extends FullScreenAdBase implements VivoAd.Listener {
    private final VivoAd ad;

    // 关闭前SDK是否报告了视频播放完成
    private boolean completed;

    public VivoFullScreenAd(Activity activity) {
        super(activity);
        ad = new VivoAd(activity, Constants.FULL_SCREEN_POS_ID, VivoAd.Kind.FULL_SCREEN_VIDEO, this);
    }

    @Override
    public void loadAd() {
        ad.load();
    }

    @Override
    public boolean isLoaded() {
        return ad.isLoaded();
    }

    @Override
    public void showFullScreenAd() {
        ad.show();
    }

    @Override
    public void destroy() {
        ad.destroy();
    }

    @Override
    public void onAdLoaded() {
        if (listener != null) {
            listener.onFullScreenAdLoad(this);
        }
    }

    @Override
    public void onAdFailed(String msg) {
        if (listener != null) {
            listener.onFullScreenAdError(this, msg);
        }
    }

    @Override
    public void onAdShow() {
        // Reset at each show, so a completion from an earlier showing never carries over into this
        // one.
        completed = false;
        if (listener != null) {
            listener.onFullScreenAdShow(this);
        }
    }

    @Override
    public void onVideoCompleted() {
        completed = true;
    }

    @Override
    public void onAdClose() {
        if (listener != null) {
            // False when the close comes before onVideoCompleted, for example when the player
            // closes early.
            listener.onFullScreenAdClose(this, completed);
        }
    }
}
