package com.evnevan.restart.app.business.utils.statusBar;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

public class StatusBarUtil {

    /**
     * Makes the status bar transparent so content draws beneath it.
     */
    public static void setTranslucentStatus(Activity activity) {
        ImmersionBar.with(activity).transparentStatusBar().init();
    }
}
