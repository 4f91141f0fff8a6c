/*
 * Tests the market search page and its history chips for a logged-in user whose backend history
 * holds three entries. Each test registers itself on the event bus through EventUtils so that
 * onMsg captures the MsgEvent a search posts, and off() unregisters it afterwards. chips() reads
 * the strings held by the adapter on rv_list.
 */
package com.evnevan.restart.app.business.page.home.market.search;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevan.restart.app.Backend;
import com.evnevan.restart.app.R;
import com.evnevan.restart.app.Ui;
import com.evnevan.restart.app.business.CommonActivity;
import com.evnevan.restart.app.business.bean.MsgEvent;
import com.evnevan.restart.app.business.utils.EventUtils;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The search page as the market tab opens it (RouterHelper.openSearchPage). */
public class SearchPageTest extends Backend {

    private CommonActivity activity;
    /**
     * The last event received; it stays null until a search is posted, which lets the empty search
     * assert that nothing was sent.
     */
    private MsgEvent sent;

    @Subscribe
    public void onMsg(MsgEvent msg) {
        sent = msg;
    }

    @Before
    public void fresh() {
        Backend.login("13800000001");
        // Registration happens before the page opens so that no posted search can be missed.
        EventUtils.INSTANCE.register(this);
    }

    @After
    public void off() {
        EventUtils.INSTANCE.unRegister(this);
    }

    private List<String> chips() {
        return ((SearchAdapter) ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter()).getData();
    }

    @Test
    public void historyChipsEmptySearchAndClearing() {
        activity = Ui.open(SearchPage.class);
        Backend.waitFor(() -> chips().size() == 3);
        assertEquals(Arrays.asList("九尾狐", "山海盲盒", "Star Port"), chips());

        // An empty query only shows a toast: nothing is posted and the page stays open.
        Ui.tap(activity, R.id.tv_search);
        assertEquals("请输入搜索内容", Ui.toast());
        assertNull(sent);
        assertFalse(activity.isFinishing());

        RecyclerView rv = activity.findViewById(R.id.rv_list);
        Ui.tap(rv.findViewHolderForAdapterPosition(1).itemView); // a chip searches for its text
        assertEquals("山海盲盒", sent.getMsg());

        activity = Ui.open(SearchPage.class);
        Backend.waitFor(() -> chips().size() == 3);
        // The chips empty asynchronously, so the test waits for the list instead of asserting at
        // once.
        Ui.tap(activity, R.id.iv_del);
        Backend.waitFor(() -> chips().isEmpty());
        activity = Ui.open(SearchPage.class); // the server forgot it too
        // The pause lets a reload arrive, so an empty list here is not just an unfinished load.
        Backend.settle(500);
        assertTrue(chips().isEmpty());
    }
}
