package com.evnevan.restart.app.frame.network.iml;

/**
 * Receives what RequestSub makes of a request: the raw body, or a failure code and message.
 */
public interface RequestListener {
    void onSuccess(String result);

    void onFault(String code, String msg);
}
