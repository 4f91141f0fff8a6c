package com.evnevan.restart.app;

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

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends Backend {

    private static final String URL = "http://127.0.0.1:8360/h5/notice";

    private static String page(MainActivity activity) {
        return activity.getCurrentPage().getClass().getSimpleName();
    }

    @Test
    public void launcherIntentShowsTheFourTabs() {
        MainActivity activity = Ui.main();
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
        MainActivity activity = Ui.main();
        Ui.tap(activity, R.id.tab_mine);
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
        MainActivity cold = Ui.main("fromPush", URL);
        Intent web = Ui.next(cold);
        assertEquals(CommonActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(WebBasePage.class, Ui.pageOf(web));
        assertEquals(URL, web.getStringExtra("webUrl"));

        MainActivity running = Ui.main();
        assertNull(Ui.next(running));
        running.onNewIntent(new Intent(Intent.ACTION_MAIN).putExtra("fromPush", URL));
        web = Ui.next(running);
        assertEquals(URL, web.getStringExtra("webUrl"));

        CommonActivity page = (CommonActivity) Ui.start(web);
        assertTrue(page.getCurrentPage() instanceof WebBasePage);
        WebView view = page.findViewById(R.id.view_web);
        assertEquals(URL, shadowOf(view).getLastLoadedUrl());
        assertTrue(shadowOf(view).getJavascriptInterface("android") instanceof DaoJsInterface);
    }
}
