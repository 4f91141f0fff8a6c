package com.evnevan.restart.app.frame.pagestack.web;

import android.content.pm.ActivityInfo;
import android.webkit.WebView;

import com.evnevan.restart.app.Backend;
import com.evnevan.restart.app.MainActivity;
import com.evnevan.restart.app.R;
import com.evnevan.restart.app.Ui;
import com.evnevan.restart.app.business.LandscapeActivity;
import com.evnevan.restart.app.business.helper.RouterHelper;
import com.evnevan.restart.app.other.ntf.WebNTFPage;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DaoJsInterfaceTest extends Backend {

    /** The meta page opens in LandscapeActivity, full screen in landscape, and its bridge answers an empty URL with a toast. */
    @Test
    public void landPageBridgeToastsOnEmptyUrl() {
        String url = "http://127.0.0.1:8360/h5/meta?token=t";
        MainActivity main = Ui.main();
        RouterHelper.INSTANCE.goLandWebPage(main, url, "title");
        LandscapeActivity land = (LandscapeActivity) Ui.start(Ui.next(main));
        assertTrue(land.getCurrentPage() instanceof WebNTFPage);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, land.getRequestedOrientation());
        WebView web = land.findViewById(R.id.view_web);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        DaoJsInterface bridge = (DaoJsInterface) shadowOf(web).getJavascriptInterface("android");
        bridge.debugWeb("");
        assertEquals("接收地址不能为空", Ui.toast());
        bridge.ChangeScreenOrientation(false);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, land.getRequestedOrientation());
        bridge.finishMeta();
        assertTrue(land.isFinishing());
    }
}
