/*
 * Wraps one reward video VivoAd for RewardVideoAdBase, forwarding load, isLoaded, show and destroy
 * and relaying callbacks to the base listener. The close event carries whether the SDK reported
 * the video finished between show and close, so the script learns whether it was watched through.
 */
package org.cocos2dx.javascript.activity;

import android.app.Activity;

import com.vivo.ads.VivoAd;

import org.cocos2dx.javascript.core.ad.RewardVideoAdBase;
import org.cocos2dx.javascript.utils.Constants;

/*
 * 激励视频广告，覆盖屏幕直到点击关闭
 * */
public class VivoRewardVideoAd extends RewardVideoAdBase implements VivoAd.Listener {
    private final VivoAd ad;

    // 关闭前SDK是否报告了视频播放完成
    private boolean completed;

    public VivoRewardVideoAd(Activity activity) {
        super(activity);
        ad = new VivoAd(activity, Constants.REWARD_VIDEO_POS_ID, VivoAd.Kind.REWARD_VIDEO, this);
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
    public void showRewardVideoAd() {
        ad.show();
    }

    @Override
    public void destroy() {
        ad.destroy();
    }

    @Override
    public void onAdLoaded() {
        if (listener != null) {
            listener.onRewardVideoLoad(this);
        }
    }

    @Override
    public void onAdFailed(String msg) {
        if (listener != null) {
            listener.onRewardVideoError(this, msg);
        }
    }

    @Override
    public void onAdShow() {
        // Cleared on each show so a finish from a previous showing of the same object cannot count
        // now.
        completed = false;
        if (listener != null) {
            listener.onRewardVideoShow(this);
        }
    }

    @Override
    public void onVideoCompleted() {
        completed = true;
    }

    @Override
    public void onAdClose() {
        // In the tests, closing after 15 seconds of play reports true and closing after 14 reports
        // false.
        if (listener != null) {
            listener.onRewardVideoClose(this, completed);
        }
    }
}
