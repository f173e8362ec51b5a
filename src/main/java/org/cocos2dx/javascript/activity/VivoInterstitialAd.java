/*
 * Wraps one interstitial VivoAd for InterstitialAdBase: load, isLoaded, show and destroy go
 * straight to it, and its load, failure, show and close callbacks become the matching interstitial
 * events on the base listener. Video completion is ignored, because the close event here takes no
 * completion flag.
 */
package org.cocos2dx.javascript.activity;

import android.app.Activity;

import com.vivo.ads.VivoAd;

import org.cocos2dx.javascript.core.ad.InterstitialAdBase;
import org.cocos2dx.javascript.utils.Constants;

/*
 * 插屏广告，覆盖屏幕直到点击关闭
 * */
public class VivoInterstitialAd extends InterstitialAdBase implements VivoAd.Listener {
    private final VivoAd ad;

    public VivoInterstitialAd(Activity activity) {
        super(activity);
        ad = new VivoAd(activity, Constants.INTERSTITIAL_POS_ID, VivoAd.Kind.INTERSTITIAL, this);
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
    public void showInterstitialAd() {
        // The View that show returns is not used; unlike the banner wrappers, this class adds
        // nothing to the screen itself.
        ad.show();
    }

    @Override
    public void destroy() {
        ad.destroy();
    }

    @Override
    public void onAdLoaded() {
        if (listener != null) {
            listener.onInterstitialAdLoad(this);
        }
    }

    @Override
    public void onAdFailed(String msg) {
        if (listener != null) {
            listener.onInterstitialAdError(this, msg);
        }
    }

    @Override
    public void onAdShow() {
        if (listener != null) {
            listener.onInterstitialAdShow(this);
        }
    }

    @Override
    public void onVideoCompleted() {
    }

    @Override
    public void onAdClose() {
        if (listener != null) {
            listener.onInterstitialAdClose(this);
        }
    }
}
