/*
 * Fetches one splash VivoAd and shows it the moment it loads, provided that happens within
 * Constants.SPLASH_FETCH_TIME_OUT milliseconds. fetching marks a fetch still awaiting its answer;
 * a load, a failure or the timeout, which runs on the main looper and reports itself as a failure,
 * each end it. A load that arrives after the timeout is ignored.
 */
package org.cocos2dx.javascript.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ads.VivoAd;

import org.cocos2dx.javascript.core.ad.SplashAdBase;
import org.cocos2dx.javascript.utils.Constants;

/*
 * 开屏广告：拉取后覆盖屏幕直到点击跳过，拉取超过SPLASH_FETCH_TIME_OUT毫秒则放弃
 * */
public class VivoSplashAd extends SplashAdBase implements VivoAd.Listener {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final VivoAd ad;
    private boolean fetching;

    private final Runnable fetchTimeOut = new Runnable() {
        @Override
        public void run() {
            onAdFailed("splash fetch timed out");
        }
    };

    public VivoSplashAd(Activity activity) {
        super(activity);
        ad = new VivoAd(activity, Constants.SPLASH_POS_ID, VivoAd.Kind.SPLASH, this);
    }

    @Override
    public void showSplashAdIfReady() {
        fetching = true;
        ad.load();
        handler.postDelayed(fetchTimeOut, Constants.SPLASH_FETCH_TIME_OUT);
    }

    @Override
    public void onAdLoaded() {
        // A load after the timeout finds fetching already false and returns, so no splash appears
        // once an error has been reported.
        if (!fetching) {
            return;
        }
        fetching = false;
        // Cancelling the pending timeout stops it from reporting a failure for a fetch that
        // succeeded.
        handler.removeCallbacks(fetchTimeOut);
        if (listener != null) {
            listener.onSplashAdLoad(this);
        }
        ad.show();
    }

    @Override
    public void onAdFailed(String msg) {
        fetching = false;
        handler.removeCallbacks(fetchTimeOut);
        if (listener != null) {
            listener.onSplashAdError(this, msg);
        }
    }

    @Override
    public void onAdShow() {
        if (listener != null) {
            listener.onSplashAdShow(this);
        }
    }

    @Override
    public void onVideoCompleted() {
    }

    @Override
    public void onAdClose() {
        if (listener != null) {
            listener.onSplashAdClose(this);
        }
    }
}
