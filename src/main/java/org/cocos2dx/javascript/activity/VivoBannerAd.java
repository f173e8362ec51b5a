/*
 * Adapts one SDK banner, a VivoAd of kind BANNER, to BannerAdBase: load, isLoaded, hide and
 * destroy pass straight through, and show places the view the SDK returns along the bottom edge of
 * the activity. SDK callbacks arrive through VivoAd.Listener and are relayed to the base class's
 * listener as banner load, error and show events; close and video completion mean nothing for a
 * banner and are dropped.
 */
package org.cocos2dx.javascript.activity;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.ads.VivoAd;

import org.cocos2dx.javascript.core.ad.BannerAdBase;
import org.cocos2dx.javascript.utils.Constants;

/*
 * Banner广告，显示在屏幕底部
 * */
public class VivoBannerAd extends BannerAdBase implements VivoAd.Listener {
    private final VivoAd ad;

    public VivoBannerAd(Activity activity) {
        super(activity);
        ad = new VivoAd(activity, Constants.BANNER_POS_ID, VivoAd.Kind.BANNER, this);
    }

    @Override
    public void loadBannerAd() {
        ad.load();
    }

    @Override
    public boolean isLoaded() {
        return ad.isLoaded();
    }

    @Override
    public void showBannerAd() {
        final View view = ad.show();
        // No view means nothing to place, so the screen is left as it is.
        if (view != null) {
            ad.hide();
            activity.addContentView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    @Override
    public void hideBannerAd() {
        ad.hide();
    }

    @Override
    public void destroy() {
        ad.destroy();
    }

    @Override
    public void onAdLoaded() {
        // With no listener set, SDK events are silently dropped.
        if (listener != null) {
            listener.onBannerLoad(this);
        }
    }

    @Override
    public void onAdFailed(String msg) {
        if (listener != null) {
            listener.onBannerError(this, msg);
        }
    }

    @Override
    public void onAdShow() {
        if (listener != null) {
            listener.onBannerShow(this);
        }
    }

    @Override
    public void onVideoCompleted() {
    }

    @Override
    public void onAdClose() {
    }
}
