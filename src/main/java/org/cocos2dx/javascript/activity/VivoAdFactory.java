/*
 * Builds the ad objects behind IAdFactory on top of VivoAdSdk: init starts the SDK with the app's
 * media id, and each create method returns a new wrapper of the matching kind bound to the given
 * activity. Nothing is cached, so every call yields a separate ad with its own SDK object, and a
 * caller that creates twice holds two independent ads.
 */
package org.cocos2dx.javascript.activity;

import android.app.Activity;

import com.vivo.ads.VivoAdSdk;

import org.cocos2dx.javascript.core.IAdFactory;
import org.cocos2dx.javascript.core.ad.BannerAdBase;
import org.cocos2dx.javascript.core.ad.FullScreenAdBase;
import org.cocos2dx.javascript.core.ad.InterstitialAdBase;
import org.cocos2dx.javascript.core.ad.NativeBannerAdBase;
import org.cocos2dx.javascript.core.ad.NativeBigImageAdBase;
import org.cocos2dx.javascript.core.ad.RewardVideoAdBase;
import org.cocos2dx.javascript.core.ad.SplashAdBase;
import org.cocos2dx.javascript.utils.Constants;

/*
 * vivo广告工厂
 * */
public class VivoAdFactory implements IAdFactory {
    @Override
    public void init(Activity activity) {
        // The media id names the app to the SDK; each ad class supplies its own position id from
        // Constants when it builds its VivoAd.
        VivoAdSdk.init(activity, Constants.APP_MEDIA_ID);
    }

    @Override
    public InterstitialAdBase createInterstitialAd(Activity activity) {
        return new VivoInterstitialAd(activity);
    }

    @Override
    public RewardVideoAdBase createRewardVideoAd(Activity activity) {
        return new VivoRewardVideoAd(activity);
    }

    @Override
    public FullScreenAdBase createFullScreenAd(Activity activity) {
        return new VivoFullScreenAd(activity);
    }

    @Override
    public SplashAdBase createSplashAd(Activity activity) {
        return new VivoSplashAd(activity);
    }

    @Override
    public BannerAdBase createBannerAd(Activity activity) {
        return new VivoBannerAd(activity);
    }

    @Override
    public NativeBannerAdBase createNativeBannerAd(Activity activity) {
        return new VivoNativeBannerAd(activity);
    }

    @Override
    public NativeBigImageAdBase createNativeBigImageAd(Activity activity) {
        return new VivoNativeBigImageAd(activity);
    }
}
