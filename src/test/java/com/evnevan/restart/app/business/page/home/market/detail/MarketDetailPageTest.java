/*
 * Drives the market listing page through the Ui helper against the Backend test server. open()
 * launches the page for either a collectible copy or a blind box listing, then waits until the
 * owner's name has loaded, and text() reads fields of that page. The tests check the shown fields
 * and the circulation record sheet, in its trade form and its box-opening form. They also check
 * the login, real-name and wallet steps that come before buying, and that an order placed for a
 * listing locks it when the page is reopened. Each open() call replaces the activity field, so
 * later reads and taps go to the newest page.
 */
package com.evnevan.restart.app.business.page.home.market.detail;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevan.restart.app.Backend;
import com.evnevan.restart.app.MainActivity;
import com.evnevan.restart.app.R;
import com.evnevan.restart.app.Ui;
import com.evnevan.restart.app.business.CommonActivity;
import com.evnevan.restart.app.business.bean.CirculationBean;
import com.evnevan.restart.app.business.page.adapter.CirculationAdapter;
import com.evnevan.restart.app.business.page.dialog.DialogCirculation;
import com.evnevan.restart.app.frame.core.BasePage;
import com.evnevan.restart.app.other.ntf.WebNTFPage;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A listing of another user, opened as the market row does (RouterHelper.goMarketDetailAct). */
public class MarketDetailPageTest extends Backend {

    /**
     * The page most recently launched by open(). text() and the taps all read from it, so open()
     * must run before either is used.
     */
    private CommonActivity activity;

    /** Alice's 九尾狐 #3 (copy 349) for 128.00, or her 山海盲盒 (box 79) for 29.90. */
    private void open(boolean blind) {
        // The blind flag picks all the extras together: treasure 11 with ut_id 349 and isBlind
        // false, or treasure 5 with ub_id 79 and isBlind true.
        activity = Ui.open(MarketDetailPage.class, "treasureID", blind ? "5" : "11", blind ? "ub_id" : "ut_id", blind ? 79 : 349,
                "isBlind", blind);
        // Loading is asynchronous, so waiting on the owner name makes sure the detail response is
        // bound before any assertion reads the views.
        Backend.waitFor(() -> "Alice".equals(text(R.id.tv_owner_name)));
    }

    private String text(int id) {
        return Ui.text(activity, id);
    }

    @Test
    public void showsTheListing() {
        open(false);
        assertEquals("九尾狐", text(R.id.tv_name));
        assertEquals("DAO#3/100", text(R.id.tv_number));
        // The copy's 128.00 shows without trailing zeros, while the box's 29.90 further down keeps
        // its decimals.
        assertEquals("¥ 128", text(R.id.tv_price));
        assertEquals("DAO藏", text(R.id.tv_brand_name));
        assertEquals("青木工作室", text(R.id.tv_issue));
        assertEquals("SH-0011", text(R.id.tv_no));
        assertEquals("青木", text(R.id.tv_author));
        assertEquals("100枚", text(R.id.tv_limit_num));
        assertEquals("40枚", text(R.id.tv_circular_num));
        // A listing with no pending order leaves the buy button enabled; the last test shows the
        // opposite once an order exists.
        assertTrue(activity.findViewById(R.id.tv_by).isEnabled());
        // The home icon starts the main activity, which the test checks through the next started
        // intent.
        Ui.tap(activity, R.id.iv_home);
        assertEquals(MainActivity.class.getName(), Ui.next(activity).getComponent().getClassName());

        // Reopening as a blind box replaces the activity; the box page links to similar boxes and
        // hides the author block.
        open(true);
        assertEquals("山海盲盒", text(R.id.tv_name));
        assertEquals("¥ 29.90", text(R.id.tv_price));
        assertEquals("查看同类盲盒", text(R.id.tv_all_number));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_author_info).getVisibility());
    }

    /**
     * Reads the rows from whichever dialog currently holds rv_list. Ui.dialog can return null
     * before the sheet appears, so callers wait for it first.
     */
    private static List<CirculationBean> records() {
        RecyclerView rv = Ui.dialog(R.id.rv_list);
        return ((CirculationAdapter) rv.getAdapter()).getData();
    }

    @Test
    public void recordSheetOfTradesAndOfOpenings() {
        open(false);
        Ui.tap(activity, R.id.ll_circulation_info);
        Backend.waitFor(() -> records().size() == 2);
        assertEquals("流转记录", Ui.text(Ui.dialog(R.id.rv_list).getRootView(), R.id.tv_title));
        assertEquals(12800, records().get(0).getConsign_price()); // newest first: listed after buying
        assertEquals(9900, records().get(1).getBuy_price());
        RecyclerView rv = Ui.dialog(R.id.rv_list);
        // The record holds 12800 and the row shows it divided by 100, as ¥128 after the listing
        // label.
        assertEquals("上架 ¥128", Ui.text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.tv_price));

        Ui.tap(Ui.dialog(R.id.iv_close));
        // Building the sheet directly, with treasure 11, lets the test call showDialog and
        // getAllCirculation itself.
        DialogCirculation sheet = new DialogCirculation((BasePage<?>) activity.getCurrentPage(), 11);
        // The arguments match the listing opened above: number 3, copy 349 and not blind.
        sheet.showDialog(3, "349", false);
        Backend.waitFor(() -> Ui.dialog(R.id.rv_list) != null && records().size() == 2);
        sheet.getAllCirculation(); // load more asks for page 2, which is empty
        // Half a second gives the page-2 request time to return; the count stays at two, so the
        // empty page neither adds rows nor clears the first page.
        Backend.settle(500);
        assertEquals(2, records().size());
        Ui.tap(Ui.dialog(R.id.iv_close));
        sheet.showDialog(8, "346", false); // the same sheet for #8, bought once
        // Showing the sheet for another copy replaces its rows instead of appending, so the count
        // drops to one.
        Backend.waitFor(() -> records().size() == 1);
        assertEquals(9900, records().get(0).getBuy_price());

        Ui.tap(Ui.dialog(R.id.iv_close));
        // The blind listing's sheet lists box openings, each naming the drawn item and the user
        // who drew it.
        open(true);
        Ui.tap(activity, R.id.ll_circulation_info);
        Backend.waitFor(() -> Ui.dialog(R.id.rv_list) != null && records().size() == 2);
        assertEquals("盲盒抽取记录", Ui.text(Ui.dialog(R.id.rv_list).getRootView(), R.id.tv_title));
        assertEquals("应龙", records().get(0).getTreasure_info().getName());
        assertEquals("Alice", records().get(0).getUser_info().getName());
    }

    @Test
    public void buyingAsksForLoginThenRealNameThenWallet() {
        open(false);
        // Tapping buy while logged out raises the login dialog first.
        Ui.tap(activity, R.id.tv_by);
        Ui.logIn("13800000003"); // not verified
        Backend.waitFor(() -> Ui.dialog(R.id.et_idcrad) != null); // then the real-name check

        // After this login, the buy tap opens the wallet web page instead of the real-name dialog.
        Backend.login("13800000002"); // no wallet
        Ui.tap(activity, R.id.tv_by);
        Intent next = started();
        assertEquals(WebNTFPage.class, Ui.pageOf(next));
        assertTrue(next.getStringExtra("webUrl").endsWith("/h5/my-wallet"));
    }

    /**
     * Polls Ui.next until the activity has started another one. The one-element array lets the
     * lambda keep the intent it found, because a lambda cannot assign a local variable.
     */
    private Intent started() {
        Intent[] next = {null};
        Backend.waitFor(() -> (next[0] = Ui.next(activity)) != null);
        return next[0];
    }

    @Test
    public void buyingMakesAnUnpaidOrderThatLocksTheListing() {
        Backend.login("13800000001");
        // Both kinds of listing go through the same order path.
        for (boolean blind : new boolean[]{false, true}) {
            open(blind);
            Ui.tap(activity, R.id.tv_by); // with a wallet the order is placed at once
            Intent next = started();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            // Payment opens WebNTFPage inside MainActivity at a stub pay URL that carries the
            // order.
            assertEquals(WebNTFPage.class, Ui.pageOf(next));
            assertTrue(next.getStringExtra("webUrl").contains("/stub/pay?order="));
            // No in-app payment dialog is left open.
            assertNull(Ui.dialog(R.id.tv_pay));

            open(blind); // payment answers unpaid: the order stays pending
            // The reopened listing's buy button reads as locked and is disabled.
            assertEquals("已锁定", text(R.id.tv_by));
            assertFalse(activity.findViewById(R.id.tv_by).isEnabled());
        }
    }
}
