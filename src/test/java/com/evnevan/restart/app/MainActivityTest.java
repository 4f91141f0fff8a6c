package com.evnevan.restart.app;

import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.evnevan.restart.app.business.CommonActivity;
import com.evnevan.restart.app.business.bean.MsgEvent;
import com.evnevan.restart.app.business.utils.EventUtils;
import com.evnevan.restart.app.frame.pagestack.web.DaoJsInterface;
import com.evnevan.restart.app.frame.pagestack.web.WebBasePage;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String URL = "http://127.0.0.1:8360/h5/notice";
    private ActivityController<MainActivity> main;

    @Before
    public void fresh() throws Exception {
        Backend.start();
    }

    @After
    public void close() {
        main.pause().stop().destroy();
    }

    @AfterClass
    public static void down() throws Exception {
        Backend.stop();
    }

    private MainActivity launch(Intent intent) {
        main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        Backend.settle(200);
        return main.get();
    }

    private static String page(MainActivity activity) {
        return activity.getCurrentPage().getClass().getSimpleName();
    }

    @Test
    public void launcherIntentShowsTheFourTabs() {
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        BottomNavigationView tabs = activity.findViewById(R.id.bnv_bottom);
        Menu menu = tabs.getMenu();
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(4, menu.size());
        assertEquals(R.id.tab_home, menu.getItem(0).getItemId());
        assertEquals(R.id.tab_collection, menu.getItem(1).getItemId());
        assertEquals(R.id.tab_act, menu.getItem(2).getItemId());
        assertEquals(R.id.tab_mine, menu.getItem(3).getItemId());
        assertEquals(4, ((ViewPager) activity.findViewById(R.id.vp_root)).getAdapter().getCount());
        assertEquals("HomePage", page(activity));
    }

    @Test
    public void events102And103SwitchTabs() {
        Backend.login("13800000001");
        MainActivity activity = launch(new Intent(Intent.ACTION_MAIN));
        activity.findViewById(R.id.tab_mine).performClick();
        Backend.settle(200);
        assertEquals("MinePage", page(activity));
        EventUtils.INSTANCE.postEvent(new MsgEvent(103, 0, null, ""));
        Backend.settle(200);
        assertEquals("CollectionPage", page(activity));
        EventUtils.INSTANCE.postEvent(new MsgEvent(102, 0, null, ""));
        Backend.settle(200);
        assertEquals("HomePage", page(activity));
    }

    /** Cold start and a running activity both open the push URL in the web page, which carries the bridge. */
    @Test
    public void pushUrlOpensTheWebPage() {
        MainActivity cold = launch(new Intent(Intent.ACTION_MAIN).putExtra("fromPush", URL));
        Intent web = shadowOf(cold).getNextStartedActivity();
        assertEquals(CommonActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(WebBasePage.class, web.getSerializableExtra("page_class_name"));
        assertEquals(URL, web.getStringExtra("webUrl"));
        main.pause().stop().destroy();

        MainActivity running = launch(new Intent(Intent.ACTION_MAIN));
        assertNull(shadowOf(running).getNextStartedActivity());
        main.pause().newIntent(new Intent(Intent.ACTION_MAIN).putExtra("fromPush", URL)).resume();
        web = shadowOf(running).getNextStartedActivity();
        assertEquals(URL, web.getStringExtra("webUrl"));

        CommonActivity page = Robolectric.buildActivity(CommonActivity.class, web).setup().get();
        assertTrue(page.getCurrentPage() instanceof WebBasePage);
        WebView view = page.findViewById(R.id.view_web);
        assertEquals(URL, shadowOf(view).getLastLoadedUrl());
        assertTrue(shadowOf(view).getJavascriptInterface("android") instanceof DaoJsInterface);
    }
}
