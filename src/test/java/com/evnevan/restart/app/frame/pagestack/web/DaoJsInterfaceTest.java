/*
 * Tests the "android" JavaScript bridge that the app's web pages get. One test opens the meta page
 * through goLandWebPage. It checks that the page runs in LandscapeActivity, fixed to landscape,
 * and then calls bridge methods: an empty debug URL gives a toast, an orientation call frees the
 * screen, and finishMeta closes the activity. The other test opens a normal web page and first
 * reports a start on a third-party host. There, no token script runs, and an OpenWebviewtt call
 * through the bridge changes neither the stored token nor the activity stack. A start on the app's
 * own host then gets the token script, and the same call stores the handed-over token in
 * ContextHolder.mToken.
 */
package com.evnevan.restart.app.frame.pagestack.web;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evnevan.restart.app.Backend;
import com.evnevan.restart.app.MainActivity;
import com.evnevan.restart.app.R;
import com.evnevan.restart.app.Ui;
import com.evnevan.restart.app.business.LandscapeActivity;
import com.evnevan.restart.app.business.helper.RouterHelper;
import com.evnevan.restart.app.frame.ContextHolder;
import com.evnevan.restart.app.other.ntf.WebNTFPage;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DaoJsInterfaceTest extends Backend {

    /** The meta page opens in LandscapeActivity, full screen in landscape, and its bridge answers an empty URL with a toast. */
    @Test
    public void landPageBridgeToastsOnEmptyUrl() {
        // The app's own host, which the bridge and token checks treat as trusted.
        String url = "http://127.0.0.1:8360/h5/meta?token=t";
        MainActivity main = Ui.main();
        RouterHelper.INSTANCE.goLandWebPage(main, url, "title");
        LandscapeActivity land = (LandscapeActivity) Ui.start(Ui.next(main));
        assertTrue(land.getCurrentPage() instanceof WebNTFPage);
        // The landscape activity fixes its orientation as soon as it starts.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, land.getRequestedOrientation());
        WebView web = land.findViewById(R.id.view_web);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The test reports the page start itself, as a web engine would, so the client attaches
        // what it gives the app's pages.
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);

        DaoJsInterface bridge = (DaoJsInterface) shadowOf(web).getJavascriptInterface("android");
        bridge.debugWeb("");
        assertEquals("接收地址不能为空", Ui.toast());
        // With false the activity drops its landscape request and leaves orientation unspecified.
        bridge.ChangeScreenOrientation(false);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, land.getRequestedOrientation());
        // finishMeta closes the whole landscape activity, not just the page.
        bridge.finishMeta();
        assertTrue(land.isFinishing());
    }

    /** A third-party page reached in the web view gets neither the user's token nor the bridge, nor insecure content; the app's own pages get both. */
    @Test
    public void aThirdPartyPageGetsNoTokenNorBridge() {
        // A null token makes the later checks depend only on what the bridge hands over.
        ContextHolder.mToken = null;
        MainActivity main = Ui.main();
        RouterHelper.INSTANCE.goWebPage(main, "http://127.0.0.1:8360/h5/notice", "", false);
        Activity page = Ui.start(Ui.next(main));
        WebView web = page.findViewById(R.id.view_web);
        // The web view never loads http content into an https page.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Starting a third-party page is what withholds the token script and the bridge's effects
        // below.
        client.onPageStarted(web, "http://blog.example/article.html", null);
        assertNull(shadowOf(web).getLastEvaluatedJavascript());
        ((DaoJsInterface) shadowOf(web).getJavascriptInterface("android")).OpenWebviewtt("t", "http://127.0.0.1:8360/h5/notice");
        // The bridge call had no effect there: no token is stored and no activity is started.
        assertNull(ContextHolder.mToken);
        assertNull(Ui.next(page));

        // Back on the app's own host the token script runs; with no token stored yet it sets an
        // empty one.
        client.onPageStarted(web, "http://127.0.0.1:8360/h5/notice", null);
        assertEquals("window.localStorage.setItem('token','');", shadowOf(web).getLastEvaluatedJavascript());
        ((DaoJsInterface) shadowOf(web).getJavascriptInterface("android")).OpenWebviewtt("t", "http://127.0.0.1:8360/h5/notice");
        // The same call that had no effect on the third-party page now stores the token.
        assertEquals("t", ContextHolder.mToken);
    }
}
