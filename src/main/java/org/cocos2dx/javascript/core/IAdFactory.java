/*
 * Declares the factory that builds every ad format shown here, each returned as its abstract base
 * type bound to the Activity passed in. The interface itself does not force init to run before the
 * create calls.
 */
package org.cocos2dx.javascript.core;

import android.app.Activity;

import org.cocos2dx.javascript.core.ad.BannerAdBase;
import org.cocos2dx.javascript.core.ad.FullScreenAdBase;
import org.cocos2dx.javascript.core.ad.InterstitialAdBase;
import org.cocos2dx.javascript.core.ad.NativeBannerAdBase;
import org.cocos2dx.javascript.core.ad.NativeBigImageAdBase;
import org.cocos2dx.javascript.core.ad.RewardVideoAdBase;
import org.cocos2dx.javascript.core.ad.SplashAdBase;

/*
* 广告制造工厂
* */
public interface IAdFactory {
    //初始化工厂
    void init(Activity activity);

    //创建插屏广告
    InterstitialAdBase createInterstitialAd(Activity activity);
    //创建激励视频广告
    RewardVideoAdBase createRewardVideoAd(Activity activity);
    //创建全屏广告
    FullScreenAdBase createFullScreenAd(Activity activity);
    /**
     * Like the creators above, these return base types whose load, show and listener hooks are
     * left to subclasses.
     */
    SplashAdBase createSplashAd(Activity activity);
    BannerAdBase createBannerAd(Activity activity);
    NativeBannerAdBase createNativeBannerAd(Activity activity);
    NativeBigImageAdBase createNativeBigImageAd(Activity activity);
}
