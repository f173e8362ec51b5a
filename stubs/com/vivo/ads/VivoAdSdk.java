/*
 * Stand-in for vivo's ad SDK, which no registry serves: it only remembers the media id that the
 * game initialises it with. Ads ask it whether it was initialised before they load. Not the real SDK.
 */
package com.vivo.ads;

import android.content.Context;

public final class VivoAdSdk {
    private static String mediaId;

    public static void init(Context context, String appMediaId) {
        mediaId = appMediaId;
    }

    static boolean isInitialized() {
        return mediaId != null;
    }
}
