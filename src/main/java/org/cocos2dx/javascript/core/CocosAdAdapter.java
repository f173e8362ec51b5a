/*
 * Connects a Cocos JavaScript layer to a set of native ad objects. Static methods called from
 * script create, load, show, hide and query seven kinds of ad, and listener callbacks send the
 * results back as script text. init must run first: it stores the host activity, builds the
 * concrete factory, and fills the static ad fields, attaching the single adapter instance as
 * listener to each ad the factory returns. Show, hide and load commands are posted to the UI
 * thread. Each forwarded event becomes a NativeCallbackProxy.onCallback call that is built and
 * evaluated inside runOnGLThread. When the factory gave no ad of a kind, the methods that use it
 * return early, return false or return an empty string.
 */
package org.cocos2dx.javascript.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import org.cocos2dx.javascript.activity.VivoAdFactory;
import org.cocos2dx.javascript.core.ad.BannerAdBase;
import org.cocos2dx.javascript.core.ad.FullScreenAdBase;
import org.cocos2dx.javascript.core.ad.InterstitialAdBase;
import org.cocos2dx.javascript.core.ad.NativeBannerAdBase;
import org.cocos2dx.javascript.core.ad.NativeBigImageAdBase;
import org.cocos2dx.javascript.core.ad.RewardVideoAdBase;
import org.cocos2dx.javascript.core.ad.SplashAdBase;
import org.cocos2dx.javascript.utils.ICocosActivity;
import org.json.JSONObject;

/**
 * One shared instance of this class is the listener for every ad kind, while all ad state lives in
 * static fields, so the instance itself carries no data.
 */
public class CocosAdAdapter
        implements BannerAdBase.BannerListener, FullScreenAdBase.FullScreenAdBaseListener,
        InterstitialAdBase.InterstitialAdListener, RewardVideoAdBase.RewardVideoAdListener,
        NativeBannerAdBase.NativeBannerListener, NativeBigImageAdBase.NativeBigImageAdListener,
        SplashAdBase.SplashAdBaseListener {
    /**
     * Taken from activityInterface in init and passed to the factory and to every ad it creates;
     * getMetaString also needs it for the package manager lookup.
     */
    private static Activity activity;
    /**
     * Assigned once per init call; createAds asks it for each ad kind, and it may return null for
     * a kind it does not provide.
     */
    private static IAdFactory factory;
    /**
     * Host bridge used for thread switching (runOnUiThread, runOnGLThread) and for handing script
     * text to evalString; it is null until init runs.
     */
    private static ICocosActivity activityInterface;

    /**
     * The seven ad fields are public static so the posted Runnables can read them by class name,
     * and they keep their objects until the next init replaces them.
     */
    @SuppressLint("StaticFieldLeak")
    public static BannerAdBase mBannerAd;

    @SuppressLint("StaticFieldLeak")
    public static FullScreenAdBase mFullScreenAd;

    @SuppressLint("StaticFieldLeak")
    public static InterstitialAdBase mInterstitialAd;

    @SuppressLint("StaticFieldLeak")
    public static NativeBannerAdBase mNativeBannerAd;

    @SuppressLint("StaticFieldLeak")
    public static NativeBigImageAdBase mNativeBigImageAd;

    @SuppressLint("StaticFieldLeak")
    public static RewardVideoAdBase mRewardVideoAd;

    @SuppressLint("StaticFieldLeak")
    public static SplashAdBase mSplashAd;

    /**
     * Created lazily by getInstance and passed to setListener on each ad, so all callbacks arrive
     * at this one object.
     */
    private static CocosAdAdapter mInstance = null;

    /**
     * Holds a System.currentTimeMillis value in milliseconds, with 0 meaning that no reference
     * time has been recorded yet; showSplashAdIfReady and updateSplashAdTime both write it.
     */
    public static long showSplashAdTime = 0L;

    public static void init(ICocosActivity _activity) {
        // The instance must exist before createAds runs, because createAds passes mInstance to
        // setListener and would otherwise register null.
        getInstance();

        activityInterface = _activity;
        // activity has to be set before factory.init and createAds, since both receive it.
        activity = activityInterface.getActivity();

        factory = new VivoAdFactory();

        // The factory is initialised before any create call, so the ads are built only after the
        // factory has seen the activity.
        factory.init(activity);

        // Creating the ads is the last step, so every ad is built with the stored activity and
        // attached to the existing instance.
        createAds();
    }

    /**
     * Returns the same object on every call after the first, so repeated init calls keep a single
     * listener.
     */
    private static CocosAdAdapter getInstance() {
        if (mInstance == null) {
            mInstance = new CocosAdAdapter();
        }
        return mInstance;
    }

    /**
     * Reads the class name stored under the manifest meta-data key and instantiates that class
     * through its public no-argument constructor. It depends on init having set mInstance and
     * activity. A missing class, an inaccessible constructor or a failed instantiation becomes an
     * unchecked RuntimeException.
     */
    private static IAdFactory createFactoryByManifestMeta() {
        final String factoryClassName = mInstance.getMetaString("yw.adFactory");

        try {
            final Class<?> factoryClass = Class.forName(factoryClassName);
            return (IAdFactory) factoryClass.newInstance();
        }
        catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
            throw new RuntimeException();
        }
    }

    /**
     * Looks the key up in this application's manifest meta-data via GET_META_DATA. It returns null
     * when the package manager, the application info or its meta-data bundle is null, or when the
     * package name is not found. Otherwise it returns the stored value converted with toString, so
     * a numeric entry comes back as its decimal text.
     */
    private String getMetaString(String strKey) {
        try {
            final PackageManager packageManager = activity.getPackageManager();
            if (packageManager != null) {
                final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(activity.getPackageName(),
                        PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        final Object value = applicationInfo.metaData.get(strKey);
                        return value.toString();
                    }
                }
            }
        }
        catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each of the seven kinds is created independently. A null result simply leaves that field
     * null, which later disables that kind through the guards at the top of each public method,
     * and a listener is attached only to ads that were actually created.
     */
    private static void createAds() {

        mBannerAd = factory.createBannerAd(activity);
        if (mBannerAd != null) {
            mBannerAd.setListener(mInstance);
        }

        mFullScreenAd = factory.createFullScreenAd(activity);
        if (mFullScreenAd != null) {
            mFullScreenAd.setListener(mInstance);
        }

        mInterstitialAd = factory.createInterstitialAd(activity);
        if (mInterstitialAd != null) {
            mInterstitialAd.setListener(mInstance);
        }

        mRewardVideoAd = factory.createRewardVideoAd(activity);
        if (mRewardVideoAd != null) {
            mRewardVideoAd.setListener(mInstance);
        }

        mNativeBannerAd = factory.createNativeBannerAd(activity);
        if (mNativeBannerAd != null) {
            mNativeBannerAd.setListener(mInstance);
        }

        mNativeBigImageAd = factory.createNativeBigImageAd(activity);
        if (mNativeBigImageAd != null) {
            mNativeBigImageAd.setListener(mInstance);
        }

        mSplashAd = factory.createSplashAd(activity);
        if (mSplashAd != null) {
            mSplashAd.setListener(mInstance);
        }
    }

    // banner
    public static String createBanner() {
        // The ad's toString value is handed to script as its identifier, and the same string
        // appears in every callback for this ad; an empty string means the factory produced no
        // banner.
        if (mBannerAd == null) {
            return "";
        }

        return mBannerAd.toString();
    }

    /**
     * The ad call is posted to the UI thread. The Runnable reads CocosAdAdapter.mBannerAd again
     * when it runs, not the value checked here.
     */
    public static void showBanner() {
        if (mBannerAd == null) {
            return;
        }

        activityInterface.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CocosAdAdapter.mBannerAd.showBannerAd();
            }
        });
    }

    /**
     * Hiding follows the same pattern as showing: it returns early without an ad, otherwise the
     * banner call runs later on the UI thread.
     */
    public static void hideBanner() {
        if (mBannerAd == null) {
            return;
        }

        activityInterface.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CocosAdAdapter.mBannerAd.hideBannerAd();
            }
        });
    }

    /**
     * Loading is posted asynchronously, so the result reaches script through onBannerLoad or
     * onBannerError and not through a return value.
     */
    public static void loadBanner() {
        if (mBannerAd == null) {
            return;
        }

        activityInterface.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CocosAdAdapter.mBannerAd.loadBannerAd();
            }
        });
    }

    /**
     * Unlike the commands, isLoaded is called directly on the caller's thread, without a thread
     * switch.
     */
    public static boolean isBannerLoaded() {
        if (mBannerAd == null) {
            return false;
        }

        return mBannerAd.isLoaded();
    }

    // BannerListener
    @Override
    public void onBannerLoad(final BannerAdBase bannerAdBase) {
        // Events are dropped while the static field is null, even though the callback carries its
        // own ad argument.
        if (mBannerAd == null) {
            return;
        }

        // The script is built inside the GL-thread Runnable, so the ad's toString is evaluated
        // there rather than on the thread that reported the event.
        activityInterface.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // The ad string is placed between literal double quotes without JSONObject.quote,
                // for example onCallback("onBannerLoad", "Ad@1a").
                final String jsSrc = String.format("NativeCallbackProxy.onCallback(\"onBannerLoad\", \"%s\");", bannerAdBase.toString());
                activityInterface.evalString(jsSrc);
            }
        });
    }

    /**
     * Errors send one argument: JSONObject.quote wraps the ad string joined directly to the
     * message and escapes it, so "Ad@1a" plus "no fill" becomes "Ad@1ano fill" with no separator.
     */
    @Override
    public void onBannerError(final BannerAdBase bannerAdBase, final String errMsg) {
        if (mBannerAd == null) {
            return;
        }

        activityInterface.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                final String jsSrc = String.format("NativeCallbackProxy.onCallback(\"onBannerError\", %s);",
                        JSONObject.quote(bannerAdBase.toString() + errMsg));
                activityInterface.evalString(jsSrc);
            }
        });
    }

    /**
     * The show event uses the same single quoted-argument format as the load event.
     */
    @Override
    public void onBannerShow(final BannerAdBase bannerAdBase) {
        if (mBannerAd == null) {
            return;
        }

        activityInterface.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                final String jsSrc = String.format("NativeCallbackProxy.onCallback(\"onBannerShow\", \"%s\");", bannerAdBase.toString());
                activityInterface.evalString(jsSrc);
            }
        });
    }

    /**
     * Banner close events are accepted but nothing is sent to script.
     */
    @Override
    public void onBannerClose(final BannerAdBase bannerAdBase) {
    }

    // reward video
    public static String createRewardVideo() {
        // As with banners, the toString value serves as the ad's identifier, and an empty string
        // means no reward video exists.
        if (mRewardVideoAd == null) {
            return "";
        }

        return mRewardVideoAd.toString();
    }

    /**
     * Showing is posted to the UI thread; the outcome is reported later through onRewardVideoShow
     * and onRewardVideoClose.
     */
    public static void showRewardVideo() {
        if (mRewardVideoAd == null) {
            return;
        }

        activityInterface.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CocosAdAdapter.mRewardVideoAd.showRewardVideoAd();
            }
        });
    }

    /**
     * The reward video uses the generic loadAd name, while banners use loadBannerAd; completion is
     * reported through onRewardVideoLoad or onRewardVideoError.
     */
    public static void loadRewardVideo() {
        if (mRewardVideoAd == null) {
            return;
        }

        activityInterface.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CocosAdAdapter.mRewardVideoAd.loadAd();
            }
        });
    }

    /**
     * Reads the ad's own loaded flag synchronously; it is false when no reward video was created.
     */
    public static boolean isRewardVideoLoaded() {
        if (mRewardVideoAd == null) {
            return false;
        }

        return mRewardVideoAd.isLoaded();
    }

    // RewardVideoAdListener
    @Override
    public void onRewardVideoLoad(final RewardVideoAdBase videoAd) {
        // The load event is forwarded as onRewardVideoLoad with the ad string as its only
        // argument.
        if (mRewardVideoAd == null) {
            return;
        }

        activityInterface.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                final String jsSrc = String.format("NativeCallbackProxy.onCallback(\"onRewardVideoLoad\", \"%s\");", videoAd.toString());
                activityInterface.evalString(jsSrc);
            }
        });
    }

    /**
     * Like the banner error, the ad string and the message are joined and quoted into one
     * argument, rather than sent as two.
     */
    @Override
    public void onRewardVideoError(final RewardVideoAdBase videoAd, final String errMsg) {
        if (mRewardVideoAd == null) {
            return;
        }

        activityInterface.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Because JSONObject.quote escapes quotes and backslashes, a message containing
                // them still yields a valid string literal.
                final String jsSrc = String.format("NativeCallbackProxy.onCallback(\"onRewardVideoError\", %s);", JSONObject.quote(videoAd.toString() + errMsg));
                activityInterface.evalString(jsSrc);
            }
        });
    }

    /**
     * The show event carries only the ad string in raw quotes, with no extra fields.
     */
    @Override
    public void onRewardVideoShow(final RewardVideoAdBase videoAd) {
        if (mRewardVideoAd == null) {
            return;
        }

        activityInterface.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                final String jsSrc = String.format("NativeCallbackProxy.onCallback(\"onRewardVideoShow\", \"%s\");", videoAd.toString());
                activityInterface.evalString(jsSrc);
            }
        });
    }

    /**
     * Reward video close is one of only two close events that carry a completion flag.
     */
    @Override
    public void onRewardVideoClose(final RewardVideoAdBase videoAd, final boolean completed) {
        // The guard checks the static field, so a close that arrives while no reward video is
        // stored is dropped without a callback.
        if (mRewardVideoAd == null) {
            return;
        }

        activityInterface.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // completed is written as a bare JS boolean literal, for example
                // onCallback("onRewardVideoClose", "<ad string>", true).
                final String jsSrc = String.format("NativeCallbackProxy.onCallback(\"onRewardVideoClose\", \"%s\", %s);",
                        videoAd.toString(), completed ? "true" : "false");
                activityInterface.evalString(jsSrc);
            }
        });
    }

    // interstitial
    public static String createInterstitialAd() {
        // Returns the stored interstitial's toString for use as the script-side identifier, or an
        // empty string when none exists.
        if (mInterstitialAd == null) {
            return "";
        }

        return mInterstitialAd.toString();
    }

    /**
     * The show request is deferred to the UI thread, and the field is read again inside the
     * Runnable when it finally runs.
     */
    public static void showInterstitialAd() {
        if (mInterstitialAd == null) {
            return;
        }

        activityInterface.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CocosAdAdapter.mInterstitialAd.showInterstitialAd();
            }
        });
    }

    /**
     * Loading is posted to the UI thread through loadAd; its result reaches script through
     * onInterstitialAdLoad or onInterstitialAdError.
     */
    public static void loadInterstitialAd() {
        if (mInterstitialAd == null) {
            return;
        }

        activityInterface.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CocosAdAdapter.mInterstitialAd.loadAd();
            }
        });
    }

    /**
     * Returns the interstitial's loaded flag directly on the calling thread, or false when no
     * interstitial ad was created.
     */
    public static boolean isInterstitialAdLoaded() {
        if (mInterstitialAd == null) {
            return false;
        }

        return mInterstitialAd.isLoaded();
    }

    // InterstitialAdListener
    @Override
    public void onInterstitialAdLoad(final InterstitialAdBase ad) {
        // Events are dropped while no interstitial is stored in the static field.
        if (mInterstitialAd == null) {
            return;
        }

        activityInterface.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // The script event name drops "Ad" from the listener name, so onInterstitialAdLoad
                // arrives in script as "onInterstitialLoad"; the same holds for error, show and
                // close.
                final String jsSrc = String.format("NativeCallbackProxy.onCallback(\"onInterstitialLoad\", \"%s\");", ad.toString());
                activityInterface.evalString(jsSrc);
            }
        });
    }

    /**
     * Unlike the banner and reward video errors, this sends two arguments: the ad string in raw
     * quotes, then the message alone through JSONObject.quote.
     */
    @Override
    public void onInterstitialAdError(final InterstitialAdBase ad, final String errorMsg) {
        if (mInterstitialAd == null) {
            return;
        }

        activityInterface.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // For ad "Ad@1a" and message "timeout" the script reads
                // onCallback("onInterstitialError", "Ad@1a", "timeout").
                final String jsSrc = String.format("NativeCallbackProxy.onCallback(\"onInterstitialError\", \"%s\", %s);",
                        ad.toString(), JSONObject.quote(errorMsg));
                activityInterface.evalString(jsSrc);
            }
        });
    }

    /**
     * The show event is forwarded as "onInterstitialShow" with the raw-quoted ad string.
     */
    @Override
    public void onInterstitialAdShow(final InterstitialAdBase ad) {
        if (mInterstitialAd == null) {
            return;
        }

        activityInterface.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                final String jsSrc = String.format("NativeCallbackProxy.onCallback(\"onInterstitialShow\", \"%s\");", ad.toString());
                activityInterface.evalString(jsSrc);
            }
        });
    }

    /**
     * Unlike the banner, an interstitial close is forwarded, with the ad string as its only
     * argument.
     */
    @Override
    public void onInterstitialAdClose(final InterstitialAdBase ad) {
        if (mInterstitialAd == null) {
            return;
        }

        activityInterface.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                final String jsSrc = String.format("NativeCallbackProxy.onCallback(\"onInterstitialClose\", \"%s\");", ad.toString());
                activityInterface.evalString(jsSrc);
            }
        });
    }

    // full screen
    public static String createFullScreenAd() {
        // Returns the stored full-screen ad's toString, or an empty string when the factory gave
        // none.
        if (mFullScreenAd == null) {
            return "";
        }

        return mFullScreenAd.toString();
    }

    /**
     * The show call runs on the UI thread, and the field is read again only when the Runnable
     * runs.
     */
    public static void showFullScreenAd() {
        if (mFullScreenAd == null) {
            return;
        }

        activityInterface.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CocosAdAdapter.mFullScreenAd.showFullScreenAd();
            }
        });
    }

    /**
     * Loading is posted through loadAd; the outcome arrives through the full-screen listener
     * callbacks, not as a return value.
     */
    public static void loadFullScreenAd() {
        if (mFullScreenAd == null) {
            return;
        }

        activityInterface.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CocosAdAdapter.mFullScreenAd.loadAd();
            }
        });
    }

    /**
     * This check is synchronous and returns false when no full-screen ad was created.
     */
    public static boolean isFullScreenLoaded() {
        if (mFullScreenAd == null) {
            return false;
        }

        return mFullScreenAd.isLoaded();
    }

    // FullScreenAdBaseListener
    @Override
    public void onFullScreenAdLoad(final FullScreenAdBase ad) {
        // Here the event names keep "Ad", so the script sees "onFullScreenAdLoad", matching the
        // listener method name.
        if (mFullScreenAd == null) {
            return;
        }

        activityInterface.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                final String jsSrc = String.format("NativeCallbackProxy.onCallback(\"onFullScreenAdLoad\", \"%s\");", ad.toString());
                activityInterface.evalString(jsSrc);
            }
        });
    }

    /**
     * Sends the same two-argument error shape as the interstitial: the ad string first, then the
     * separately quoted message.
     */
    @Override
    public void onFullScreenAdError(final FullScreenAdBase ad, final String errorMsg) {
        if (mFullScreenAd == null) {
            return;
        }

        activityInterface.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // With message "no fill" the script reads onCallback("onFullScreenAdError", "<ad
                // string>", "no fill").
                final String jsSrc = String.format("NativeCallbackProxy.onCallback(\"onFullScreenAdError\", \"%s\", %s);",
                        ad.toString(), JSONObject.quote(errorMsg));
                activityInterface.evalString(jsSrc);
            }
        });
    }

    /**
     * The show event is forwarded with only the raw-quoted ad string.
     */
    @Override
    public void onFullScreenAdShow(final FullScreenAdBase ad) {
        if (mFullScreenAd == null) {
            return;
        }

        activityInterface.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                final String jsSrc = String.format("NativeCallbackProxy.onCallback(\"onFullScreenAdShow\", \"%s\");", ad.toString());
                activityInterface.evalString(jsSrc);
            }
        });
    }

    /**
     * Like the reward video close, this passes the completion flag as a third argument.
     */
    @Override
    public void onFullScreenAdClose(final FullScreenAdBase ad, final boolean completed) {
        if (mFullScreenAd == null) {
            return;
        }

        activityInterface.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // A close with completed false produces onCallback("onFullScreenAdClose", "<ad
                // string>", false).
                final String jsSrc = String.format("NativeCallbackProxy.onCallback(\"onFullScreenAdClose\", \"%s\", %s);",
                        ad.toString(), completed ? "true" : "false");
                activityInterface.evalString(jsSrc);
            }
        });
    }

    // splash
    public static void updateSplashAdTime() {
        // Setting the reference time to now pushes the next splash display at least 180000 ms past
        // this call. Unlike the other public methods, it runs even when no splash ad exists.
        showSplashAdTime = System.currentTimeMillis();
    }

    // The first call only records the time; later calls show the splash ad at most once every three minutes.
    public static void showSplashAdIfReady() {
        // Without a splash ad, no time is recorded either, so the first-call rule starts only once
        // an ad exists.
        if (mSplashAd == null) {
            return;
        }

        boolean bShow = false;
        // When the value is 0, the call only records a start time. For example, a first call at
        // t=5000 stores 5000 and shows nothing.
        if (showSplashAdTime == 0) {
            bShow = false;
            showSplashAdTime = System.currentTimeMillis();
        }
        else if (System.currentTimeMillis() - showSplashAdTime > 3 * 60 * 1000) {
            // The threshold is 3 * 60 * 1000 = 180000 ms. Continuing from a start time of 5000: a
            // call at 100000 has a gap of 95000 and shows nothing, while a call at 185001 has a
            // gap of 180001 and shows the ad.
            bShow = true;
        }

        if (bShow) {
            // The time is reset before the post, so a second call made before the Runnable runs
            // sees a gap near zero and does not queue another display.
            showSplashAdTime = System.currentTimeMillis();

            activityInterface.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The ad method name suggests it checks its own readiness; this adapter only
                    // decides the timing.
                    CocosAdAdapter.mSplashAd.showSplashAdIfReady();
                }
            });
        }
    }

    // SplashAdBaseListener
    @Override
    public void onSplashAdLoad(final SplashAdBase splashAd) {
    }

    /**
     * Splash events, like the load event just above, are accepted but none are passed on to
     * script.
     */
    @Override
    public void onSplashAdError(final SplashAdBase splashAd, final String errorMsg) {
    }

    /**
     * Splash show events are not forwarded to script.
     */
    @Override
    public void onSplashAdShow(final SplashAdBase splashAd) {
    }

    /**
     * Splash close events are not forwarded to script either.
     */
    @Override
    public void onSplashAdClose(final SplashAdBase splashAd) {
    }

    // native banner
    public static String createNativeBanner() {
        // Returns the native banner's toString as its identifier, or an empty string when none
        // exists.
        if (mNativeBannerAd == null) {
            return "";
        }

        return mNativeBannerAd.toString();
    }

    /**
     * The show call for the native banner is posted to the UI thread like the banner's.
     */
    public static void showNativeBanner() {
        if (mNativeBannerAd == null) {
            return;
        }

        activityInterface.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CocosAdAdapter.mNativeBannerAd.showNativeBannerAd();
            }
        });
    }

    /**
     * Hiding is also posted to the UI thread and skipped when no native banner exists.
     */
    public static void hideNativeBanner() {
        if (mNativeBannerAd == null) {
            return;
        }

        activityInterface.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CocosAdAdapter.mNativeBannerAd.hideNativeBannerAd();
            }
        });
    }

    /**
     * Posts the load to the UI thread; the result arrives through onNativeBannerLoad or
     * onNativeBannerError.
     */
    public static void loadNativeBanner() {
        if (mNativeBannerAd == null) {
            return;
        }

        activityInterface.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CocosAdAdapter.mNativeBannerAd.loadNativeBannerAd();
            }
        });
    }

    /**
     * Checks the loaded state synchronously and returns false when no native banner was created.
     */
    public static boolean isNativeBannerLoaded() {
        if (mNativeBannerAd == null) {
            return false;
        }

        return mNativeBannerAd.isLoaded();
    }

    // NativeBannerListener
    @Override
    public void onNativeBannerLoad(final NativeBannerAdBase nativeBannerAd) {
        // Events are dropped while the static native banner field is null.
        if (mNativeBannerAd == null) {
            return;
        }

        activityInterface.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // As with the banner, the ad string goes between raw double quotes without
                // JSONObject.quote.
                final String jsSrc = String.format("NativeCallbackProxy.onCallback(\"onNativeBannerLoad\", \"%s\");",
                        nativeBannerAd.toString());
                activityInterface.evalString(jsSrc);
            }
        });
    }

    /**
     * Uses the single-argument error shape: the ad string and message are joined, then escaped and
     * quoted together.
     */
    @Override
    public void onNativeBannerError(final NativeBannerAdBase nativeBannerAd, final String errMsg) {
        if (mNativeBannerAd == null) {
            return;
        }

        activityInterface.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // An ad "Nb@2" with message "empty" yields onCallback("onNativeBannerError",
                // "Nb@2empty").
                final String jsSrc = String.format("NativeCallbackProxy.onCallback(\"onNativeBannerError\", %s);",
                        JSONObject.quote(nativeBannerAd.toString() + errMsg));
                activityInterface.evalString(jsSrc);
            }
        });
    }

    /**
     * Show is forwarded under its own event name with only the ad string.
     */
    @Override
    public void onNativeBannerShow(final NativeBannerAdBase nativeBannerAd) {
        if (mNativeBannerAd == null) {
            return;
        }

        activityInterface.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                final String jsSrc = String.format("NativeCallbackProxy.onCallback(\"onNativeBannerShow\", \"%s\");",
                        nativeBannerAd.toString());
                activityInterface.evalString(jsSrc);
            }
        });
    }

    /**
     * Native banner close events are not passed to script.
     */
    @Override
    public void onNativeBannerClose(final NativeBannerAdBase nativeBannerAd) {
    }

    // native big image ad
    public static String createNativeBigImageAd() {
        // Returns the native big-image ad's toString as its identifier, or an empty string when
        // the factory gave none.
        if (mNativeBigImageAd == null) {
            return "";
        }

        return mNativeBigImageAd.toString();
    }

    /**
     * The show call runs later on the UI thread and reads the static field at that moment.
     */
    public static void showNativeBigImageAd() {
        if (mNativeBigImageAd == null) {
            return;
        }

        activityInterface.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CocosAdAdapter.mNativeBigImageAd.showNativeBigImageAd();
            }
        });
    }

    /**
     * Hiding is posted to the UI thread and skipped when no ad exists.
     */
    public static void hideNativeBigImageAd() {
        if (mNativeBigImageAd == null) {
            return;
        }

        activityInterface.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CocosAdAdapter.mNativeBigImageAd.hideNativeBigImageAd();
            }
        });
    }

    /**
     * Script reaches this load through the name loadNativeBigImgeAd, while the ad-side method is
     * loadNativeBigImageAd.
     */
    public static void loadNativeBigImgeAd() {
        if (mNativeBigImageAd == null) {
            return;
        }

        activityInterface.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CocosAdAdapter.mNativeBigImageAd.loadNativeBigImageAd();
            }
        });
    }

    /**
     * The loaded check is synchronous and returns false when no native big-image ad was created.
     */
    public static boolean isNativeBigImageAdLoaded() {
        if (mNativeBigImageAd == null) {
            return false;
        }

        return mNativeBigImageAd.isLoaded();
    }

    // NativeBigImageAdListener
    @Override
    public void onNativeBigImageAdLoad(final NativeBigImageAdBase nativeBigImageAd) {
        // Events are dropped while the static native big-image field is null.
        if (mNativeBigImageAd == null) {
            return;
        }

        activityInterface.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                final String jsSrc = String.format("NativeCallbackProxy.onCallback(\"onNativeBigImageAdLoad\", \"%s\");",
                        nativeBigImageAd.toString());
                activityInterface.evalString(jsSrc);
            }
        });
    }

    /**
     * Uses the joined single-argument error format of the banner and reward video, not the
     * two-argument interstitial format.
     */
    @Override
    public void onNativeBigImageAdError(final NativeBigImageAdBase nativeBigImageAd, final String errMsg) {
        if (mNativeBigImageAd == null) {
            return;
        }

        activityInterface.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // The concatenation happens before quoting, so any quotes in either part are
                // escaped in the result.
                final String jsSrc = String.format("NativeCallbackProxy.onCallback(\"onNativeBigImageAdError\", %s);",
                        JSONObject.quote(nativeBigImageAd.toString() + errMsg));
                activityInterface.evalString(jsSrc);
            }
        });
    }

    /**
     * Show is forwarded with the raw-quoted ad string as its only argument.
     */
    @Override
    public void onNativeBigImageAdShow(final NativeBigImageAdBase nativeBigImageAd) {
        if (mNativeBigImageAd == null) {
            return;
        }

        activityInterface.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                final String jsSrc = String.format("NativeCallbackProxy.onCallback(\"onNativeBigImageAdShow\", \"%s\");",
                        nativeBigImageAd.toString());
                activityInterface.evalString(jsSrc);
            }
        });
    }

    /**
     * Native big-image close events are accepted, and nothing is sent to script.
     */
    @Override
    public void onNativeBigImageAdClose(final NativeBigImageAdBase nativeBigImageAd) {
    }
}
