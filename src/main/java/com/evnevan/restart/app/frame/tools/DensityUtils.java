package com.evnevan.restart.app.frame.tools;

import android.app.Activity;
import android.content.Context;

import com.gyf.immersionbar.ImmersionBar;

public class DensityUtils {

    /**
     * dp → px, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Height of the status bar in px.
     */
    public static int getBarHeight(Activity activity) {
        return ImmersionBar.getStatusBarHeight(activity);
    }
}
