package com.evnevan.restart.app.frame.pagestack.web;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.webkit.WebView;
import android.widget.TextView;

import com.evnevan.restart.app.Backend;
import com.evnevan.restart.app.MainActivity;
import com.evnevan.restart.app.R;
import com.evnevan.restart.app.business.LandscapeActivity;
import com.evnevan.restart.app.business.helper.RouterHelper;
import com.evnevan.restart.app.other.ntf.WebNTFPage;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DaoJsInterfaceTest {

    @Before
    public void fresh() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void down() throws Exception {
        Backend.stop();
    }

    /** The meta page opens in LandscapeActivity, full screen in landscape, and its bridge answers an empty URL with a toast. */
    @Test
    public void landPageBridgeToastsOnEmptyUrl() {
        String url = "http://127.0.0.1:8360/h5/meta?token=t";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RouterHelper.INSTANCE.goLandWebPage(main, url, "title");
        Intent intent = shadowOf(main).getNextStartedActivity();
        LandscapeActivity land = Robolectric.buildActivity(LandscapeActivity.class, intent).setup().get();
        assertTrue(land.getCurrentPage() instanceof WebNTFPage);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, land.getRequestedOrientation());
        WebView web = land.findViewById(R.id.view_web);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        DaoJsInterface bridge = (DaoJsInterface) shadowOf(web).getJavascriptInterface("android");
        bridge.debugWeb("");
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message);
        assertEquals("接收地址不能为空", toast.getText().toString());
        bridge.ChangeScreenOrientation(false);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, land.getRequestedOrientation());
        bridge.finishMeta();
        assertTrue(land.isFinishing());
    }
}
