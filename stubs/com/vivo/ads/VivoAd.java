/*
 * Stand-in for one ad of vivo's ad SDK, which no registry serves; written from the calls of the
 * game's ad classes, not the real SDK. It serves no real ads: load answers on the main looper
 * (failing before VivoAdSdk.init), and its views are plain placeholders, one solid colour per kind.
 * Banner kinds hand their view to the caller; the other kinds cover the activity's content until
 * their button is pressed, and a video counts as completed once its play time has passed.
 */
package com.vivo.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

public class VivoAd {
    public enum Kind {
        BANNER(0xFF1E88E5, 50, null, 0),
        NATIVE_BANNER(0xFF43A047, 80, null, 0),
        NATIVE_BIG_IMAGE(0xFFFB8C00, 250, null, 0),
        INTERSTITIAL(0xFF8E24AA, 0, "Close", 0),
        REWARD_VIDEO(0xFFC62828, 0, "Close", 15000),
        FULL_SCREEN_VIDEO(0xFF00695C, 0, "Close", 15000),
        SPLASH(0xFFFDD835, 0, "Skip", 0);

        final int color;
        final int heightDp;
        final String button;
        final long playTimeMs;

        Kind(int color, int heightDp, String button, long playTimeMs) {
            this.color = color;
            this.heightDp = heightDp;
            this.button = button;
            this.playTimeMs = playTimeMs;
        }
    }

    public interface Listener {
        void onAdLoaded();
        void onAdFailed(String msg);
        void onAdShow();
        void onVideoCompleted();
        void onAdClose();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String posId;
    private final Kind kind;
    private final Listener listener;
    private boolean loaded;
    private View view;

    private final Runnable videoCompleted = new Runnable() {
        @Override
        public void run() {
            listener.onVideoCompleted();
        }
    };

    public VivoAd(Activity activity, String posId, Kind kind, Listener listener) {
        this.activity = activity;
        this.posId = posId;
        this.kind = kind;
        this.listener = listener;
    }

    public void load() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!VivoAdSdk.isInitialized()) {
                    listener.onAdFailed("ad SDK not initialised, cannot load " + posId);
                    return;
                }
                loaded = true;
                listener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Returns the ad's view, or null after reporting a failure when nothing is loaded. */
    public View show() {
        if (!loaded) {
            listener.onAdFailed("no ad loaded for " + posId);
            return null;
        }
        if (view == null) {
            view = createView();
        }
        if (kind.button != null) {
            // a covering ad is used up by showing it
            loaded = false;
            hide();
            activity.addContentView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (kind.playTimeMs > 0) {
                handler.postDelayed(videoCompleted, kind.playTimeMs);
            }
        }
        listener.onAdShow();
        return view;
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        hide();
        loaded = false;
    }

    private View createView() {
        FrameLayout frame = new FrameLayout(activity);
        frame.setBackgroundColor(kind.color);
        frame.setMinimumHeight((int) (kind.heightDp * activity.getResources().getDisplayMetrics().density));
        if (kind.button != null) {
            Button button = new Button(activity);
            button.setText(kind.button);
            button.setBackgroundColor(Color.WHITE);
            button.setTextColor(Color.BLACK);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.removeCallbacks(videoCompleted);
                    hide();
                    listener.onAdClose();
                }
            });
            frame.addView(button, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        return frame;
    }

    /** Takes the ad's view off the screen. */
    public void hide() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
