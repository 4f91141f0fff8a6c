package com.evnevan.restart.app.frame.network.iml;

/**
 * Called when the user cancels the progress shown for a request.
 */
public interface ProgressCancelListener {
    void onCancelProgress();
}
