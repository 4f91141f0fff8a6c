package com.evnevan.restart.app.business.utils.statusBar;

import android.app.Activity;
import android.view.WindowManager;

public class StatusBar {

    /**
     * Hides (true) or shows again (false) the status bar of the activity's window.
     */
    public static void hide(Activity activity, boolean hide) {
        if (hide) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
