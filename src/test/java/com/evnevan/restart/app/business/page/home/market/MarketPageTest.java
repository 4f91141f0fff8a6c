/*
 * Exercises the market tab inside MainActivity against the seed data. It covers the listing rows
 * and where they lead, the sort popups and blind-box switch, paging and pull-to-refresh,
 * overlapping first-page loads, the category filter dialog with its empty view, and a search
 * feeding back into the list. open runs before every test and keeps activity and page. list, rows
 * and names re-read the page's RecyclerView and MarketAdapter data on every call, so they reflect
 * reloads. pick taps a popup's anchor and then a row by its text, and requested scans
 * Robolectric's log for the app's request lines.
 */
package com.evnevan.restart.app.business.page.home.market;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevan.restart.app.Backend;
import com.evnevan.restart.app.MainActivity;
import com.evnevan.restart.app.R;
import com.evnevan.restart.app.Ui;
import com.evnevan.restart.app.business.bean.MarketBean;
import com.evnevan.restart.app.business.net.MarketNet;
import com.evnevan.restart.app.business.page.detail.my.MySubCollectionDetailPage;
import com.evnevan.restart.app.business.page.home.market.detail.MarketDetailPage;
import com.evnevan.restart.app.business.page.home.market.search.SearchPage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The market tab as MainActivity hosts it, against the replacement backend. */
public class MarketPageTest extends Backend {

    private MainActivity activity;
    private MarketPage page;

    /** Logs in, starts the app and taps the market tab, which lists the seed's three listings of items. */
    @Before
    public void open() {
        Backend.login("13800000001");
        activity = Ui.main();
        Ui.tap(activity, R.id.tab_act);
        page = Ui.tab(activity, MarketPage.class);
        Backend.waitFor(() -> rows().size() == 3);
    }

    private RecyclerView list() {
        // Found again on each call rather than cached, so it follows the page's current list.
        return Ui.list(page.requireView());
    }

    private List<MarketBean> rows() {
        return ((MarketAdapter) list().getAdapter()).getData();
    }

    private List<String> names() {
        List<String> out = new ArrayList<>();
        // Name and consign price are joined by a space, with the price as a whole number, for
        // example "Star Port 8800".
        for (MarketBean b : rows()) out.add(b.getName() + " " + b.getConsign_price());
        return out;
    }

    /** Opens the sort (tv_left) or second (tv_right) popup and taps the row with that text in its list. */
    private void pick(int button, int listId, String text) {
        Ui.tap(page.findViewById(button));
        // Searching under listId limits the text match to that popup list.
        Ui.tap(Ui.popup().findViewById(listId), text);
    }

    @Test
    public void listsListingsAndOpensThem() {
        assertEquals("Star Port 8800", names().get(0)); // newest listing first
        assertEquals("九尾狐 12800", names().get(1));
        // Index 1 is another seller's listing and index 2 this user's own, which isMySell tells
        // apart.
        MarketBean other = rows().get(1), mine = rows().get(2);
        assertFalse(other.isMySell());
        assertTrue(mine.isMySell());

        // Another seller's listing opens MarketDetailPage with treasureID "11", ut_id 349 and
        // isBlind false.
        Ui.tap(list().findViewHolderForAdapterPosition(1).itemView);
        Intent next = Ui.next(activity);
        assertEquals(MarketDetailPage.class, Ui.pageOf(next));
        assertEquals("11", next.getStringExtra("treasureID"));
        assertEquals(349, next.getIntExtra("ut_id", 0));
        assertFalse(next.getBooleanExtra("isBlind", true));

        // The user's own listing opens MySubCollectionDetailPage with copy id "345" instead of the
        // market detail.
        Ui.tap(list().findViewHolderForAdapterPosition(2).itemView);
        next = Ui.next(activity);
        assertEquals(MySubCollectionDetailPage.class, Ui.pageOf(next));
        assertEquals("345", next.getStringExtra("id"));
    }

    @Test
    public void sortCodesAndBlindBoxList() {
        pick(R.id.tv_left, R.id.rv_left, "价格升序");
        // Price ascending puts Star Port 8800 first; price descending then puts 九尾狐 15000 first.
        Backend.waitFor(() -> names().get(0).equals("Star Port 8800"));
        pick(R.id.tv_left, R.id.rv_left, "价格降序");
        Backend.waitFor(() -> names().get(0).equals("九尾狐 15000"));
        assertEquals("价格降序", Ui.text(page.requireView(), R.id.tv_left));

        // tv_market_b switches to blind boxes: two rows with Star Box first, and the category
        // filter button hidden.
        Ui.tap(page.findViewById(R.id.tv_market_b));
        Backend.waitFor(() -> rows().size() == 2 && rows().get(0).getName().equals("Star Box"));
        assertEquals(View.GONE, page.findViewById(R.id.tv_filter).getVisibility());
        // In blind-box mode the left popup lists boxes by name, and picking one narrows the list
        // to that box.
        pick(R.id.tv_left, R.id.rv_left, "山海盲盒");
        Backend.waitFor(() -> rows().size() == 1 && rows().get(0).getName().equals("山海盲盒"));
        pick(R.id.tv_right, R.id.rv_right, "价格降序");
        Backend.settle(500);
        assertEquals(1, rows().size()); // the chosen box stays with the new order
        pick(R.id.tv_left, R.id.rv_left, "全部藏品"); // sent as blind_box_id=0
        // The all-items option brings both boxes back, with the 2990 one first.
        Backend.waitFor(() -> rows().size() == 2 && rows().get(0).getConsign_price() == 2990);
    }

    /** Whether the app's request log shows a call of this path and query part. */
    private static boolean requested(String path, String query) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Matches by substring on the text before the first space, so a query of "page=2"
            // would also match "page=20".
            if (item.msg.contains(path + "?") && item.msg.split(" ")[0].contains(query)) return true;
        }
        return false;
    }

    @Test
    public void pagingAndPullToRefresh() {
        // A pull with true is a load more; page 2 is requested and the row count stays at 3.
        Ui.pull(page.requireView(), true);
        assertTrue(requested("/api/market/shard/list", "page=2")); // page 2 is empty: nothing is added twice
        assertEquals(3, rows().size());

        // meanwhile copy 346 (九尾狐 #8) goes on the market
        HashMap<String, Object> put = new HashMap<>(Map.of("ut_id", 346, "consign_state", 1, "consign_price", 16000));
        // Copy 346 is listed through the app's own MarketNet call, so the server state changes
        // without any tap.
        Backend.call(l -> MarketNet.INSTANCE.updateMarket(false, put, l));
        // A pull with false reloads from page 1 and picks up the new listing: 3 + 1 = 4 rows, with
        // the 16000 one first.
        Ui.pull(page.requireView(), false);
        Backend.waitFor(() -> rows().size() == 4);
        assertEquals("九尾狐 16000", names().get(0));
    }

    @Test
    public void twoFirstPageLoadsInFlightShowTheListOnce() {
        page.setUserVisibleHint(true); // the tab shown again
        page.onResumed(); // and resumed before the first answer
        Backend.settle(1000);
        // Two first-page loads overlap; 3 rows rather than 6 shows the second reply replaced the
        // list instead of appending to it.
        assertEquals(3, rows().size());
    }

    @Test
    public void categoryFilterChecksAndEmptyView() {
        Ui.tap(page.findViewById(R.id.tv_filter));
        // Waits for the dialog and for its categories to be bound, shown by 艺术家 being present.
        Backend.waitFor(() -> Ui.dialog(R.id.tv_sure) != null && Ui.find(Ui.dialog(R.id.tv_sure).getRootView(), "艺术家") != null);
        View d = Ui.dialog(R.id.tv_sure).getRootView();
        assertFalse(d.findViewById(R.id.tv_sure).isEnabled()); // nothing chosen yet

        Ui.tap(d, "艺术家");
        // Choosing a top category is enough to enable the confirm button.
        assertTrue(d.findViewById(R.id.tv_sure).isEnabled());
        Ui.tap(d, "Mira");
        Ui.tap(d, "Star Port");
        Ui.tap(d, "Dawn Tower");
        Ui.tap(d.findViewById(R.id.tv_sure)); // category 2, sub 202, treasures "13,14"
        Backend.waitFor(() -> rows().size() == 1 && names().get(0).equals("Star Port 8800"));
        // tv_filter turning selected marks an active category filter.
        assertTrue(page.findViewById(R.id.tv_filter).isSelected());
        pick(R.id.tv_left, R.id.rv_left, "价格升序"); // a sort clears the filter, its item picks too
        Backend.waitFor(() -> rows().size() == 3);
        assertFalse(page.findViewById(R.id.tv_filter).isSelected());

        Ui.tap(page.findViewById(R.id.tv_filter));
        Ui.tap(d, "Moonwalk"); // toggled on top of the last picks
        Ui.tap(d, "Star Port");
        Ui.tap(d, "Dawn Tower");
        Ui.tap(d.findViewById(R.id.tv_sure)); // only Moonwalk, which nobody sells
        Backend.waitFor(() -> rows().isEmpty());
        // An empty result shows ll_empty instead of rows.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_empty).getVisibility());

        Ui.tap(page.findViewById(R.id.tv_filter));
        // Reset reloads all three listings, hides the empty view and clears the selected state.
        Ui.tap(d.findViewById(R.id.tv_reset));
        Backend.waitFor(() -> rows().size() == 3);
        assertEquals(View.GONE, page.findViewById(R.id.ll_empty).getVisibility());
        assertFalse(page.findViewById(R.id.tv_filter).isSelected());

        Ui.tap(page.findViewById(R.id.tv_filter)); // the lower lists still show, unchosen
        // Confirm is disabled again because no top category is chosen, and tapping a lower entry
        // toasts 请先选择上一级.
        assertFalse(d.findViewById(R.id.tv_sure).isEnabled());
        Ui.tap(d, "Mira");
        assertEquals("请先选择上一级", Ui.toast());
    }

    @Test
    public void aSearchFiltersTheList() {
        Ui.tap(page.findViewById(R.id.iv_search));
        Intent search = Ui.next(activity);
        assertEquals(SearchPage.class, Ui.pageOf(search));
        Activity searching = Ui.start(search);
        ((EditText) searching.findViewById(R.id.et_input)).setText("九尾");
        Ui.tap(searching, R.id.tv_search); // event 105 back to this page
        Backend.waitFor(() -> rows().size() == 2);
        // Two listings match 九尾, with 九尾狐 12800 first.
        assertEquals("九尾狐 12800", names().get(0));
    }
}
