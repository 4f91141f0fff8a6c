/*
 * Drives the sheet that an item detail page opens from tv_all_number, checking its rows, its
 * market-only toggle, its sort list and where a tapped row leads. Each test first logs in as seed
 * user 13800000001 in fresh. open then reaches the sheet through
 * CollectionSubDetailPageTest.openItem and stores the activity and the sheet's root view in
 * fields. list, waitRows and rows all read the RecyclerView under that root, so they only work
 * after open. Rows are compared as joined strings, so a change in any of the three text views
 * fails one list comparison.
 */
package com.evnevan.restart.app.business.page.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevan.restart.app.Backend;
import com.evnevan.restart.app.R;
import com.evnevan.restart.app.Ui;
import com.evnevan.restart.app.business.CommonActivity;
import com.evnevan.restart.app.business.page.detail.my.MySubCollectionDetailPage;
import com.evnevan.restart.app.business.page.home.market.detail.MarketDetailPage;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static com.evnevan.restart.app.business.page.detail.sub.CollectionSubDetailPageTest.openItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class DialogAllNumberTest extends Backend {

    /**
     * Host of the detail page, kept so that Ui.next can read the intent a row tap starts.
     */
    private CommonActivity activity;
    /**
     * Root view of the sheet's own window; every later lookup starts here rather than from
     * activity.
     */
    private View dialog;

    @Before
    public void fresh() {
        Backend.login("13800000001");
    }

    /** Opens the item detail and its "all numbers" sheet, and waits for the given number of rows. */
    private void open(String id, boolean blind, int rows) {
        activity = openItem(id, blind);
        Ui.tap(activity, R.id.tv_all_number);
        // The sheet sits in a separate window, so its views are reached through the dialog holding
        // m_refresh and not through activity.
        dialog = Ui.dialog(R.id.m_refresh).getRootView();
        waitRows(rows);
    }

    private RecyclerView list() {
        // Looked up again on each call, so it still points at the live list after a reload rebinds
        // its children.
        return dialog.findViewById(R.id.m_refresh).findViewById(R.id.rv_list);
    }

    private void waitRows(int rows) {
        // Waits until exactly the given number of rows is laid out, so the assertions that follow
        // never read a half-filled list.
        Backend.waitFor(() -> list().getChildCount() == rows && !rows().contains(""));
    }

    /** Each row as "number price status". */
    private List<String> rows() {
        List<String> out = new ArrayList<>();
        // Reads laid-out children, not adapter data, so only rows that RecyclerView has actually
        // bound are compared.
        for (int i = 0; i < list().getChildCount(); i++) {
            View row = list().getChildAt(i);
            out.add(Ui.text(row, R.id.tv_number) + " " + Ui.text(row, R.id.tv_price) + " " + Ui.text(row, R.id.tv_status));
        }
        return out;
    }

    @Test
    public void listShowsNumbersOnMarketAndOpensThem() {
        open("11", false, 2);
        assertEquals("藏品列表", Ui.text(dialog, R.id.tv_title));
        assertEquals(List.of("DAO#3/100 ¥128 上架中", "DAO#7/100 ¥150 上架中"), rows());

        // Row 0 is another seller's listing and opens MarketDetailPage with its ut_id 349 and item
        // id "11"; row 1 opens MySubCollectionDetailPage with copy id "345", so the two rows take
        // different routes.
        Ui.tap(list().getChildAt(0));
        Bundle other = Ui.next(activity).getExtras();
        assertEquals(MarketDetailPage.class, other.getSerializable("page_class_name"));
        assertEquals(349, other.getInt("ut_id"));
        assertEquals("11", other.getString("treasureID"));

        Ui.tap(list().getChildAt(1));
        Bundle mine = Ui.next(activity).getExtras();
        assertEquals(MySubCollectionDetailPage.class, mine.getSerializable("page_class_name"));
        assertEquals("345", mine.getString("id"));
    }

    @Test
    public void sortAndMarketToggleReloadAndRowsOffMarketOnlyToast() {
        open("11", false, 2);
        // Turning off the market-only mark reloads the list with the unlisted copy DAO#8 added,
        // which takes it from 2 rows to 3.
        Ui.tap(dialog.findViewById(R.id.iv_only_marker));
        waitRows(3);
        assertEquals(List.of("DAO#3/100 ¥128 上架中", "DAO#7/100 ¥150 上架中", "DAO#8/100 ¥99 未上架"), rows());

        Ui.tap(dialog.findViewById(R.id.tv_filter));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_show_filter).getVisibility());
        RecyclerView orders = dialog.findViewById(R.id.rv_filter);
        // Waits for all four sort options to be bound before tapping index 1.
        Backend.waitFor(() -> orders.getChildCount() == 4);
        Ui.tap(orders.getChildAt(1));
        // The second option orders by number descending, so DAO#8 moves to the top; the label
        // changes and the option panel closes.
        Backend.waitFor(() -> rows().get(0).startsWith("DAO#8"));
        assertEquals("编号降序", Ui.text(dialog, R.id.tv_filter));
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_show_filter).getVisibility());

        // DAO#8 is off the market (未上架), so tapping it only toasts, and the null from Ui.next
        // shows that no page was started.
        Ui.tap(list().getChildAt(0));
        assertEquals("仅寄售中的藏品可查看详情", Ui.toast());
        assertNull(Ui.next(activity));
    }

    @Test
    public void blindBoxesListByPrice() {
        // Opened for blind box 5, the same sheet shows the title 盲盒列表 and starts in
        // price-ascending order.
        open("5", true, 1);
        assertEquals("盲盒列表", Ui.text(dialog, R.id.tv_title));
        assertEquals("价格升序", Ui.text(dialog, R.id.tv_filter));
        assertEquals(List.of("山海盲盒 ¥29.90 上架中"), rows());
    }
}
