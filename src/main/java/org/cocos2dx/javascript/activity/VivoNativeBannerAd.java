/*
 * Adapts one native banner VivoAd, built with the native-banner position id, to
 * NativeBannerAdBase. Load, isLoaded, hide and destroy forward to it, and show docks the returned
 * view full-width at the bottom of the activity. Load, failure and show callbacks reach the base
 * listener as native banner events; close and video completion are dropped.
 */
package org.cocos2dx.javascript.activity;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.ads.VivoAd;

import org.cocos2dx.javascript.core.ad.NativeBannerAdBase;
import org.cocos2dx.javascript.utils.Constants;

/*
 * 原生Banner广告，显示在屏幕底部
 * */
public class VivoNativeBannerAd extends NativeBannerAdBase implements VivoAd.Listener {
    private final VivoAd ad;

    public VivoNativeBannerAd(Activity activity) {
        super(activity);
        ad = new VivoAd(activity, Constants.NATIVE_BANNER_POS_ID, VivoAd.Kind.NATIVE_BANNER, this);
    }

    @Override
    public void loadNativeBannerAd() {
        ad.load();
    }

    @Override
    public boolean isLoaded() {
        return ad.isLoaded();
    }

    @Override
    public void showNativeBannerAd() {
        final View view = ad.show();
        // hide runs before addContentView so that a view still on screen from an earlier show is
        // taken off first; Android throws if a view that already has a parent is added again.
        if (view != null) {
            ad.hide();
            activity.addContentView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    @Override
    public void hideNativeBannerAd() {
        ad.hide();
    }

    @Override
    public void destroy() {
        ad.destroy();
    }

    @Override
    public void onAdLoaded() {
        if (listener != null) {
            listener.onNativeBannerLoad(this);
        }
    }

    @Override
    public void onAdFailed(String msg) {
        if (listener != null) {
            listener.onNativeBannerError(this, msg);
        }
    }

    @Override
    public void onAdShow() {
        if (listener != null) {
            listener.onNativeBannerShow(this);
        }
    }

    @Override
    public void onVideoCompleted() {
    }

    @Override
    public void onAdClose() {
    }
}
