package com.evnevan.restart.app.other;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.evnevan.restart.app.frame.core.BasePage;

/**
 * Helper for the face-verify H5 page: it prepares a WebView for such a page and recognises
 * face-verify URLs by their host.
 */
public class WBH5FaceVerifySDK {

    private static final String FACE_VERIFY_HOST = "kyc.qcloud.com";
    private static final WBH5FaceVerifySDK INSTANCE = new WBH5FaceVerifySDK();

    public static WBH5FaceVerifySDK getInstance() {
        return INSTANCE;
    }

    /**
     * JS, DOM storage and media playback without a user gesture, as the face-verify page needs.
     */
    public void setWebViewSettings(BasePage<?> page, WebView webView, Context context) {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    public boolean isTencentH5FaceVerify(String url) {
        String host = url == null ? null : Uri.parse(url).getHost();
        return host != null && (host.equals(FACE_VERIFY_HOST) || host.endsWith("." + FACE_VERIFY_HOST));
    }
}
