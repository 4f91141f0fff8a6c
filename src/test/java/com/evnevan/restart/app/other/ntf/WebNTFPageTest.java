/*
 * Tests WebNTFPage, the web page that goLandWebPage opens in LandscapeActivity. Before each test
 * the stored token is cleared and a fresh page is opened on the meta URL. The tests then report
 * page starts to the page's WebViewClient, as a web engine would. A start on the app's own host
 * writes the token that the bridge's OpenWebviewtt handed over into localStorage. With no token,
 * or on a third-party host, no script runs. The page's WebChromeClient also handles a video file
 * input: it starts the capture activity for a result and passes the returned URI back to the
 * page's callback.
 */
package com.evnevan.restart.app.other.ntf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.evnevan.restart.app.Backend;
import com.evnevan.restart.app.MainActivity;
import com.evnevan.restart.app.R;
import com.evnevan.restart.app.Ui;
import com.evnevan.restart.app.business.helper.RouterHelper;
import com.evnevan.restart.app.frame.ContextHolder;
import com.evnevan.restart.app.frame.pagestack.web.DaoJsInterface;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class WebNTFPageTest extends Backend {

    /**
     * The app's own host, so a start here gets the token script whenever a token is stored.
     */
    private static final String URL = "http://127.0.0.1:8360/h5/meta";
    private Activity land;
    /**
     * Both fields are set again by open before each test.
     */
    private WebView web;

    /** A WebNTFPage as the app opens one, in LandscapeActivity. */
    @Before
    public void open() {
        // Tests must not see a token left by an earlier test, since ContextHolder.mToken is
        // static.
        ContextHolder.mToken = null;
        MainActivity main = Ui.main();
        RouterHelper.INSTANCE.goLandWebPage(main, URL, "");
        land = Ui.start(Ui.next(main));
        web = land.findViewById(R.id.view_web);
    }

    /** The token that the bridge's OpenWebviewtt hands over goes into the page's storage as a page starts; with none, nothing does. */
    @Test
    public void aPageStartGetsTheHandedOverToken() {
        shadowOf(web).getWebViewClient().onPageStarted(web, URL, null);
        // No token stored yet, so the start runs no script at all, not even one with an empty
        // token.
        assertNull(shadowOf(web).getLastEvaluatedJavascript());
        ((DaoJsInterface) shadowOf(web).getJavascriptInterface("android")).OpenWebviewtt("tk1", URL);
        // Only the next page start uses the handed-over token; the bridge call itself runs no
        // script.
        shadowOf(web).getWebViewClient().onPageStarted(web, URL, null);
        assertEquals("window.localStorage.setItem('token','tk1');", shadowOf(web).getLastEvaluatedJavascript());
    }

    /** A handed-over token goes into the app's own pages only, not into a third-party page reached there. */
    @Test
    public void aThirdPartyPageGetsNoHandedOverToken() {
        // The token is set directly, so this test checks only the host rule, not the hand-over.
        ContextHolder.mToken = "tk1";
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://blog.example/article.html", null);
        assertNull(shadowOf(web).getLastEvaluatedJavascript());
    }

    /** A recorded video reaches the page's file input, as a chosen image does. */
    @Test
    public void aRecordedVideoReachesTheFileInput() {
        // The lambda cannot assign a local variable, so the callback stores its value in this
        // one-element array.
        Uri[][] got = {null};
        // The input accepts video with capture enabled, as a "record a video" input would.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, v -> got[0] = v, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"video/*"}; }
            public boolean isCaptureEnabled() { return true; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        });
        // The page asks for the capture activity for a result; if nothing had been started, this
        // would be null and the next line would throw.
        ShadowActivity.IntentForResult asked = shadowOf(land).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, asked.intent.getAction());
        Uri video = Uri.parse("content://media/external/video/media/1");
        // The capture returns OK with the recorded video's URI as its data.
        shadowOf(land).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(video));
        // The page's callback gets exactly that one URI.
        assertArrayEquals(new Uri[]{video}, got[0]);
    }
}
