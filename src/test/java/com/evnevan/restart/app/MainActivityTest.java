/*
 * Drives MainActivity through Robolectric the way a user or the app's own events would. Each test
 * starts the activity from its launcher intent with Ui.main, then acts on it with tab taps, posted
 * MsgEvents, raw touch events or onNewIntent. It then reads which page is current, what the bottom
 * bar and pager hold, or which intent the activity sent next. Pages are compared by simple class
 * name through the page helper. Tests that need a signed-in user call Backend.login before
 * starting the activity.
 */
package com.evnevan.restart.app;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.evnevan.restart.app.business.CommonActivity;
import com.evnevan.restart.app.business.bean.MsgEvent;
import com.evnevan.restart.app.business.page.detail.CollectionDetailPage;
import com.evnevan.restart.app.business.page.detail.sub.CollectionSubDetailPage;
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

    /**
     * Push target used both as a cold-start extra and as an onNewIntent extra; the web page must
     * carry and load exactly this string.
     */
    private static final String URL = "http://127.0.0.1:8360/h5/notice";

    /**
     * Gives the simple class name of the page MainActivity reports as current, so assertions
     * compare strings such as HomePage rather than classes.
     */
    private static String page(MainActivity activity) {
        return activity.getCurrentPage().getClass().getSimpleName();
    }

    @Test
    public void launcherIntentShowsTheFourTabs() {
        // Ui.main builds the activity from an ACTION_MAIN launcher intent with no extras and runs
        // setup, so this is the state of a fresh launch.
        MainActivity activity = Ui.main();
        BottomNavigationView tabs = activity.findViewById(R.id.bnv_bottom);
        Menu menu = tabs.getMenu();
        assertEquals(View.VISIBLE, tabs.getVisibility());
        // The menu must hold exactly four items in this order, and the pager count checked below
        // must match it: one pager page per tab.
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
        // Signs in first so the tap on the Mine tab is not stopped at the bar's login check.
        Backend.login("13800000001");
        MainActivity activity = Ui.main();
        Ui.tap(activity, R.id.tab_mine);
        assertEquals("MinePage", page(activity));
        // Code 103 must move to the collection tab and 102 back to home. Each event goes through
        // the EventUtils singleton, so the test settles before reading the page.
        EventUtils.INSTANCE.postEvent(new MsgEvent(103, 0, null, ""));
        Backend.settle(200);
        assertEquals("CollectionPage", page(activity));
        EventUtils.INSTANCE.postEvent(new MsgEvent(102, 0, null, ""));
        Backend.settle(200);
        assertEquals("HomePage", page(activity));
    }

    /** Started to show a page (here Mine's wallet row), MainActivity shows it alone: no bottom bar, no tab pages. */
    @Test
    public void aPageHostShowsThePageAlone() {
        Backend.login("13800000001");
        MainActivity tabs = Ui.main();
        Ui.tap(tabs, R.id.tab_mine);
        // Polls until the Mine page shows its money field, which marks its data as shown, before
        // tapping the wallet row.
        Backend.waitFor(() -> tabs.findViewById(R.id.tv_money).getVisibility() == View.VISIBLE);
        Ui.tap(tabs, R.id.tv_wallet);
        // Ui.next takes the intent the tab activity sent, looking on the activity first and then
        // on the application; Ui.start builds a second MainActivity from it.
        MainActivity host = (MainActivity) Ui.start(Ui.next(tabs));
        assertEquals("WebNTFPage", page(host));
        assertEquals(View.GONE, host.findViewById(R.id.bnv_bottom).getVisibility());
        // A null adapter shows the tab pager was never filled when the activity hosts a single
        // page.
        assertNull(((ViewPager) host.findViewById(R.id.vp_root)).getAdapter());
    }

    /** A finger dragging the pager sideways does not change the tab: only the bar does, past its login check. */
    @Test
    public void aSidewaysDragLeavesTheTab() {
        MainActivity activity = Ui.main();
        ViewPager pager = activity.findViewById(R.id.vp_root);
        // All events share one down time t and offset their event times from it, so the gesture
        // spans 320 ms.
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 200, 0));
        // Moves from x 280 down to 0 in 20 px steps, fifteen moves along y 200, at times t+20 up
        // to t+300. This is a leftward swipe that would normally advance a ViewPager.
        for (int x = 280; x >= 0; x -= 20) pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 300 - x, MotionEvent.ACTION_MOVE, x, 200, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 320, MotionEvent.ACTION_UP, 0, 200, 0));
        Backend.settle(500);
        // Item 0 and HomePage still holding after a 500 ms settle show the pager ignored the drag.
        assertEquals(0, pager.getCurrentItem());
        assertEquals("HomePage", page(activity));
    }

    /** A daonative link names its page as its host: the portfolio and the item, on a cold start and on a running app. */
    @Test
    public void daonativeLinkOpensItsPage() {
        // The cold-start fromPush extra holds an openArtSet link; the sent intent must name the
        // portfolio page and carry the id query value, 1, as data.
        Intent next = Ui.next(Ui.main("fromPush", "daonative://openArtSet?id=1"));
        assertEquals(CollectionDetailPage.class, Ui.pageOf(next));
        assertEquals("1", next.getStringExtra("data"));
        MainActivity running = Ui.main();
        // Calling onNewIntent directly mimics a link reaching the open app; openTreasureDetail
        // maps to the item page, with id 11 as data.
        running.onNewIntent(new Intent(Intent.ACTION_MAIN).putExtra("fromPush", "daonative://openTreasureDetail?id=11"));
        next = Ui.next(running);
        assertEquals(CollectionSubDetailPage.class, Ui.pageOf(next));
        assertEquals("11", next.getStringExtra("data"));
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
        // A plain launch sends no intent, so the intent read after onNewIntent can only come from
        // the push.
        assertNull(Ui.next(running));
        running.onNewIntent(new Intent(Intent.ACTION_MAIN).putExtra("fromPush", URL));
        web = Ui.next(running);
        assertEquals(URL, web.getStringExtra("webUrl"));

        // Starting the sent intent shows the web page inside CommonActivity, so its WebView and
        // bridge can be checked.
        CommonActivity page = (CommonActivity) Ui.start(web);
        assertTrue(page.getCurrentPage() instanceof WebBasePage);
        WebView view = page.findViewById(R.id.view_web);
        assertEquals(URL, shadowOf(view).getLastLoadedUrl());
        // The JavaScript interface must be registered under the name android and be a
        // DaoJsInterface.
        assertTrue(shadowOf(view).getJavascriptInterface("android") instanceof DaoJsInterface);
    }
}
