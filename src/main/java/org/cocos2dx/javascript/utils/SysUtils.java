/*
 * Plays a short or long vibration pattern through the Activity stored by init. Both methods log
 * and return if init has not run, and below Android O they do nothing.
 */
package org.cocos2dx.javascript.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

public class SysUtils {
    @SuppressLint("StaticFieldLeak")
    private static Activity activity;
    public static void init(Activity _activity){
        activity=_activity;
    }
    @TargetApi(Build.VERSION_CODES.O)
    public static void vibrateShort() {
        if (activity == null) {
            Log.i("SysUtils","未初始化,跳过震动");
            return;
        }
        Vibrator vib = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // Timings alternate off and on in milliseconds, starting with off: wait 100, vibrate 400,
        // and repeat index -1 plays the pattern once.
        long[] timings = new long[]{100, 400};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            vib.vibrate(VibrationEffect.createWaveform(timings, -1));
    }
    @TargetApi(Build.VERSION_CODES.O)
    public static void vibrateLong(){
        if (activity == null) {
            Log.i("SysUtils","未初始化,跳过震动");
            return;
        }
        Vibrator vib = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // Same pair twice: off 100, on 400, off 100, on 400.
        long[] timings = new long[]{100, 400, 100, 400};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            vib.vibrate(VibrationEffect.createWaveform(timings, -1));
    }
}
