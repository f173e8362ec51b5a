/*
 * Adapts one native big-image VivoAd to NativeBigImageAdBase. Its calls forward to the SDK object,
 * and show centres the returned view in the activity at full width and its own height. Load,
 * failure and show callbacks become native big-image events on the base listener; close and video
 * completion are dropped, so taking it off screen is left to hideNativeBigImageAd.
 */
package org.cocos2dx.javascript.activity;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.ads.VivoAd;

import org.cocos2dx.javascript.core.ad.NativeBigImageAdBase;
import org.cocos2dx.javascript.utils.Constants;

/*
 * 原生大图广告，显示在屏幕中央
 * */
public class VivoNativeBigImageAd extends NativeBigImageAdBase implements VivoAd.Listener {
    private final VivoAd ad;

    public VivoNativeBigImageAd(Activity activity) {
        super(activity);
        ad = new VivoAd(activity, Constants.NATIVE_BIG_IMAGE_POS_ID, VivoAd.Kind.NATIVE_BIG_IMAGE, this);
    }

    @Override
    public void loadNativeBigImageAd() {
        ad.load();
    }

    @Override
    public boolean isLoaded() {
        return ad.isLoaded();
    }

    @Override
    public void showNativeBigImageAd() {
        final View view = ad.show();
        if (view != null) {
            // Removing the view from any earlier parent first lets a repeated show add it again
            // without Android rejecting a view that already has a parent.
            ad.hide();
            // Only the gravity differs from the banner wrappers: CENTER here, BOTTOM there.
            activity.addContentView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    @Override
    public void hideNativeBigImageAd() {
        ad.hide();
    }

    @Override
    public void destroy() {
        ad.destroy();
    }

    @Override
    public void onAdLoaded() {
        if (listener != null) {
            listener.onNativeBigImageAdLoad(this);
        }
    }

    @Override
    public void onAdFailed(String msg) {
        if (listener != null) {
            listener.onNativeBigImageAdError(this, msg);
        }
    }

    @Override
    public void onAdShow() {
        if (listener != null) {
            listener.onNativeBigImageAdShow(this);
        }
    }

    @Override
    public void onVideoCompleted() {
    }

    @Override
    public void onAdClose() {
    }
}
