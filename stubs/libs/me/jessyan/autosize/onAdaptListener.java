// Stand-in for AutoSize (onAdaptListener): only the members this app calls.
package me.jessyan.autosize;

import android.app.Activity;

/**
 * Called around the adaptation of each screen; target is the Activity or Fragment being adapted.
 */
public interface onAdaptListener {
    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
