/*
 * Holds compile-time constants: app identity and keys, a title and description, one position ID
 * per ad format, and an integer splash timeout. The class is final and every field is static.
 */
package org.cocos2dx.javascript.utils;

/********************* 常量定义 **********************/
public final class Constants {
    public static final String APP_ID = "YOUR_APP_ID";
    public static final String APP_KEY = "YOUR_APP_KEY";
    public static final String APP_KEY_PAY = "YOUR_APP_KEY_PAY";
    public static final String APP_TITLE = "迷你高高手";
    public static final String APP_DESC = "风尘三尺剑，社稷一戎衣。";

    public static final String APP_CP_ID = "YOUR_APP_CP_ID";
    public static final String APP_MEDIA_ID = "YOUR_APP_MEDIA_ID";
    /**
     * Each ad format in the ad package has a position ID here: splash, reward video, interstitial,
     * banner, native big image, native banner and full screen.
     */
    public static final String SPLASH_POS_ID = "YOUR_SPLASH_POS_ID";
    public static final String REWARD_VIDEO_POS_ID = "YOUR_REWARD_VIDEO_POS_ID";
    public static final String INTERSTITIAL_POS_ID = "YOUR_INTERSTITIAL_POS_ID";
    public static final String BANNER_POS_ID = "YOUR_BANNER_POS_ID";
    public static final String NATIVE_BIG_IMAGE_POS_ID = "YOUR_NATIVE_BIG_IMAGE_POS_ID";

    public static final String NATIVE_BANNER_POS_ID = "YOUR_NATIVE_BANNER_POS_ID";
    public static final String FULL_SCREEN_POS_ID = "YOUR_FULL_SCREEN_POS_ID";

    /**
     * Plain int, and no unit is stated in this class.
     */
    public static final int SPLASH_FETCH_TIME_OUT = 3000;
}
