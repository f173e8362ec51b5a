/*
 * Each test starts AppActivity afresh, drives one ad kind through CocosAdAdapter and checks two
 * outputs: views added to or removed from the content frame, and the callback scripts read back
 * from the log. Anything posted to the main looper needs idle() before its effect shows. The video
 * and splash tests move that looper's clock forward by set durations to cross play-time and
 * interval limits.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.vivo.ads.VivoAd;

import org.cocos2dx.javascript.activity.AppActivity;
import org.cocos2dx.javascript.core.CocosAdAdapter;
import org.cocos2dx.javascript.utils.SysUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Drives the game activity through CocosAdAdapter's static methods, as script does. Its package is
 * instrumented so that its System.currentTimeMillis follows the main looper's clock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "org.cocos2dx.javascript.core")
public class CocosAdAdapterTest {
    private AppActivity activity;
    private ViewGroup content;

    @Before
    public void startGame() {
        // showSplashAdTime is static and outlives each test's activity; zeroing it before setup
        // keeps one test's splash timing from reaching the next.
        CocosAdAdapter.showSplashAdTime = 0L;
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
        // Clearing after setup drops whatever start-up logged, so scripts() sees only what the
        // test causes.
        ShadowLog.clear();
    }

    /** Runs what is due on the main looper, which also stands for the GL thread. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The scripts that reached the engine's script bridge since the last call. */
    private static List<String> scripts() {
        List<String> scripts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CocosScript")) {
            scripts.add(item.msg);
        }
        ShadowLog.clear();
        return scripts;
    }

    /**
     * Builds the two-argument form used by load, show and plain close events:
     * callback("onBannerShow", "BannerAdBase") gives
     * NativeCallbackProxy.onCallback("onBannerShow", "BannerAdBase");.
     */
    private static String callback(String event, String ad) {
        return "NativeCallbackProxy.onCallback(\"" + event + "\", \"" + ad + "\");";
    }

    private View topView() {
        // The newest child of the content frame is the last one added, which is where
        // addContentView puts a shown ad.
        return content.getChildAt(content.getChildCount() - 1);
    }

    private void press(String word) {
        // Expects the top view to be an ad frame whose first child is its button; the label check
        // makes the test fail here if a different ad is on top.
        Button button = (Button) ((ViewGroup) topView()).getChildAt(0);
        assertEquals(word, button.getText().toString());
        button.performClick();
        idle();
    }

    @Test
    public void startCreatesAllSevenAds() {
        // Each create call returns the new ad's toString, expected to be its base class name; the
        // splash ad is not created by a call but already exists once the activity has started.
        assertEquals("BannerAdBase", CocosAdAdapter.createBanner());
        assertEquals("NativeBannerAdBase", CocosAdAdapter.createNativeBanner());
        assertEquals("NativeBigImageAdBase", CocosAdAdapter.createNativeBigImageAd());
        assertEquals("InterstitialAdBase", CocosAdAdapter.createInterstitialAd());
        assertEquals("RewardVideoAdBase", CocosAdAdapter.createRewardVideo());
        assertEquals("FullScreenAdBase", CocosAdAdapter.createFullScreenAd());
        assertEquals("SplashAdBase", CocosAdAdapter.mSplashAd.toString());
    }

    @Test
    public void vibrationPlaysEachPattern() {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        SysUtils.vibrateShort();
        // Patterns alternate wait and buzz times in milliseconds, as Vibrator reads them: the
        // short one waits 100 and buzzes 400, and the long one does that twice.
        assertArrayEquals(new long[]{100, 400}, shadowOf(vibrator).getPattern());
        SysUtils.vibrateLong();
        assertArrayEquals(new long[]{100, 400, 100, 400}, shadowOf(vibrator).getPattern());
    }

    @Test
    public void bannerShowsAtTheBottom() {
        CocosAdAdapter.loadBanner();
        idle();
        assertTrue(CocosAdAdapter.isBannerLoaded());
        int before = content.getChildCount();
        CocosAdAdapter.showBanner();
        idle();
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) topView().getLayoutParams()).gravity);
        // No idle() follows the hide, so the view must leave the frame synchronously; hiding sends
        // no script either.
        CocosAdAdapter.hideBanner();
        assertEquals(before, content.getChildCount());
        assertEquals(Arrays.asList(callback("onBannerLoad", "BannerAdBase"), callback("onBannerShow", "BannerAdBase")), scripts());
    }

    @Test
    public void nativeBannerShowsAtTheBottom() {
        CocosAdAdapter.loadNativeBanner();
        idle();
        assertTrue(CocosAdAdapter.isNativeBannerLoaded());
        int before = content.getChildCount();
        CocosAdAdapter.showNativeBanner();
        idle();
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) topView().getLayoutParams()).gravity);
        CocosAdAdapter.hideNativeBanner();
        assertEquals(before, content.getChildCount());
        assertEquals(Arrays.asList(callback("onNativeBannerLoad", "NativeBannerAdBase"),
                callback("onNativeBannerShow", "NativeBannerAdBase")), scripts());
    }

    @Test
    public void nativeBigImageShowsCentred() {
        CocosAdAdapter.loadNativeBigImgeAd();
        idle();
        assertTrue(CocosAdAdapter.isNativeBigImageAdLoaded());
        int before = content.getChildCount();
        CocosAdAdapter.showNativeBigImageAd();
        idle();
        assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) topView().getLayoutParams()).gravity);
        CocosAdAdapter.hideNativeBigImageAd();
        assertEquals(before, content.getChildCount());
        assertEquals(Arrays.asList(callback("onNativeBigImageAdLoad", "NativeBigImageAdBase"),
                callback("onNativeBigImageAdShow", "NativeBigImageAdBase")), scripts());
    }

    @Test
    public void showBeforeLoadReportsAnErrorAndShowsNothing() {
        // No load has run since start, so both shows must fail and add no view.
        int before = content.getChildCount();
        CocosAdAdapter.showBanner();
        CocosAdAdapter.showInterstitialAd();
        idle();
        assertEquals(before, content.getChildCount());
        List<String> scripts = scripts();
        assertEquals(2, scripts.size());
        // banner errors join the ad and the message in one argument, interstitial errors pass two
        assertTrue(scripts.get(0).startsWith("NativeCallbackProxy.onCallback(\"onBannerError\", \"BannerAdBaseno ad loaded"));
        assertTrue(scripts.get(1).startsWith("NativeCallbackProxy.onCallback(\"onInterstitialError\", \"InterstitialAdBase\", \"no ad loaded"));

        // the network's message stays one script string, whatever it holds
        ((VivoAd.Listener) CocosAdAdapter.mBannerAd).onAdFailed("bad \"id\" \\ retry\nlater");
        ((VivoAd.Listener) CocosAdAdapter.mInterstitialAd).onAdFailed("bad \"id\"");
        idle();
        // Worked example: the message bad "id" arrives as bad \"id\" inside the script literal, a
        // backslash is doubled and the newline becomes the two characters \n, so no character can
        // end the string early or break the line.
        assertEquals(Arrays.asList(callback("onBannerError", "BannerAdBasebad \\\"id\\\" \\\\ retry\\nlater"),
                "NativeCallbackProxy.onCallback(\"onInterstitialError\", \"InterstitialAdBase\", \"bad \\\"id\\\"\");"), scripts());
    }

    @Test
    public void interstitialCoversTheScreenUntilClosed() {
        CocosAdAdapter.loadInterstitialAd();
        idle();
        assertTrue(CocosAdAdapter.isInterstitialAdLoaded());
        int before = content.getChildCount();
        CocosAdAdapter.showInterstitialAd();
        idle();
        // A covering ad fills the frame with MATCH_PARENT height, where the banners wrap their
        // content.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, topView().getLayoutParams().height);
        press("Close");
        assertEquals(before, content.getChildCount());
        assertEquals(Arrays.asList(callback("onInterstitialLoad", "InterstitialAdBase"),
                callback("onInterstitialShow", "InterstitialAdBase"),
                callback("onInterstitialClose", "InterstitialAdBase")), scripts());
    }

    @Test
    public void rewardVideoCompletesOnlyAfterItsPlayTime() {
        CocosAdAdapter.loadRewardVideo();
        idle();
        assertTrue(CocosAdAdapter.isRewardVideoLoaded());
        CocosAdAdapter.showRewardVideo();
        // The tests expect completion once 15 seconds of looper time pass, and not at 14, so the
        // close flag is true here and false on the second run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        press("Close");
        assertEquals(Arrays.asList(callback("onRewardVideoLoad", "RewardVideoAdBase"),
                callback("onRewardVideoShow", "RewardVideoAdBase"),
                "NativeCallbackProxy.onCallback(\"onRewardVideoClose\", \"RewardVideoAdBase\", true);"), scripts());

        // Showing used up the first load, so the same ad is loaded again before the second
        // showing.
        CocosAdAdapter.loadRewardVideo();
        idle();
        CocosAdAdapter.showRewardVideo();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        press("Close");
        // Index 2 is the close event, after the second load and show.
        assertEquals("NativeCallbackProxy.onCallback(\"onRewardVideoClose\", \"RewardVideoAdBase\", false);",
                scripts().get(2));
    }

    @Test
    public void fullScreenVideoReportsCompletion() {
        CocosAdAdapter.loadFullScreenAd();
        idle();
        assertTrue(CocosAdAdapter.isFullScreenLoaded());
        CocosAdAdapter.showFullScreenAd();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        press("Close");
        // After closing, the ad no longer counts as loaded; the game must load again before the
        // next show.
        assertFalse(CocosAdAdapter.isFullScreenLoaded());
        assertEquals(Arrays.asList(callback("onFullScreenAdLoad", "FullScreenAdBase"),
                callback("onFullScreenAdShow", "FullScreenAdBase"),
                "NativeCallbackProxy.onCallback(\"onFullScreenAdClose\", \"FullScreenAdBase\", true);"), scripts());
    }

    @Test
    public void splashShowsAtMostOnceEveryThreeMinutes() {
        int before = content.getChildCount();
        CocosAdAdapter.showSplashAdIfReady();
        // The splash only appears after a posted load runs, hence idle() after each call; at start
        // and two minutes in, nothing is expected to show.
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        CocosAdAdapter.showSplashAdIfReady();
        idle();
        assertEquals(before, content.getChildCount());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        CocosAdAdapter.showSplashAdIfReady();
        idle();
        // Four minutes from start, one splash is expected on top.
        assertEquals(before + 1, content.getChildCount());
        press("Skip");
        assertEquals(before, content.getChildCount());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        // updateSplashAdTime restarts the interval, so two minutes later nothing shows, though
        // four have passed since the last splash.
        CocosAdAdapter.updateSplashAdTime();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        CocosAdAdapter.showSplashAdIfReady();
        idle();
        assertEquals(before, content.getChildCount());
    }
}
