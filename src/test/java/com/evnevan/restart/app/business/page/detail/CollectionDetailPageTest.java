/*
 * Tests the portfolio page shown inside CommonActivity. The open helper starts it as the home row
 * does, with the id as data and a blind flag, then waits until the grid holds the expected number
 * of cells. The cells helper flattens every visible cell into one string, so a whole grid is
 * compared as one list. Tapping a cell must push the item page on the same activity, and back must
 * return to an intact portfolio.
 */
package com.evnevan.restart.app.business.page.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevan.restart.app.Backend;
import com.evnevan.restart.app.R;
import com.evnevan.restart.app.Ui;
import com.evnevan.restart.app.business.CommonActivity;
import com.evnevan.restart.app.business.page.detail.sub.CollectionSubDetailPage;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CollectionDetailPageTest extends Backend {

    /** Opens the portfolio as the home row does and waits for its grid; returns the activity. */
    static CommonActivity open(String id, boolean blind, int cells) {
        // The id goes in data, and isBlind chooses between plain and blind-box cells.
        CommonActivity activity = Ui.open(CollectionDetailPage.class, "data", id, "isBlind", blind);
        RecyclerView grid = activity.findViewById(R.id.rv_list);
        // Waiting on the child count rather than the adapter's item count ensures the cells exist
        // as laid-out views.
        Backend.waitFor(() -> grid.getAdapter() != null && grid.getChildCount() == cells);
        return activity;
    }

    /** Each cell as "title price stock label", with "sold out" when the sold-out mark shows. */
    static List<String> cells(CommonActivity activity) {
        RecyclerView grid = activity.findViewById(R.id.rv_list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View c = grid.getChildAt(i);
            // Label and mark are joined without a space. A sold-out cell with its label hidden
            // gives title, price, stock, a space, then sold out, as in "Star Port ¥ 50 剩余:0 sold
            // out".
            out.add(Ui.text(c, R.id.tv_title) + " " + Ui.text(c, R.id.tv_price) + " " + Ui.text(c, R.id.tv_last) + " "
                    + (c.findViewById(R.id.tv_bt).getVisibility() == View.VISIBLE ? Ui.text(c, R.id.tv_bt) : "")
                    + (c.findViewById(R.id.iv_none).getVisibility() == View.VISIBLE ? "sold out" : ""));
        }
        return out;
    }

    @Test
    public void portfolioShowsItsItemsAndATapOpensTheItem() {
        CommonActivity activity = open("1", false, 2);
        assertEquals("山海异兽录", Ui.text(activity, R.id.tv_name));
        assertTrue(Ui.text(activity, R.id.tv_content).length() > 0);
        assertEquals(List.of("九尾狐 ¥ 99 剩余:60 进行中", "白泽 ¥ 199 剩余:20 优先购"), cells(activity));

        // Tapping the first cell must open item 11, whose id reaches the new page as its data
        // argument.
        Ui.tap(((RecyclerView) activity.findViewById(R.id.rv_list)).getChildAt(0));
        Backend.waitFor(() -> activity.getCurrentPage() instanceof CollectionSubDetailPage);
        assertEquals("11", activity.getCurrentPage().requireArguments().getString("data"));

        // After back, the portfolio must still show its name and both cells, not an emptied page.
        activity.onBackPressed();
        Backend.waitFor(() -> activity.getCurrentPage() instanceof CollectionDetailPage);
        assertEquals(2, cells(activity).size());
        assertEquals("山海异兽录", Ui.text(activity, R.id.tv_name));
    }

    @Test
    public void cellsShowSaleStateSoldOutAndBlindBoxes() {
        // Portfolio 2 covers a sold-out cell, a zero price written as 0.00 and a sale not yet
        // begun; portfolio 3, opened as blind, shows boxes with decimal prices.
        assertEquals(List.of("Star Port ¥ 50 剩余:0 sold out", "Dawn Tower ¥ 0.00 剩余:10 进行中",
                "Moonwalk ¥ 39 剩余:80 待开始"), cells(open("2", false, 3)));
        assertEquals(List.of("山海盲盒 ¥ 19.90 剩余:300 进行中", "Star Box ¥ 9.90 剩余:0 sold out"),
                cells(open("3", true, 2)));
    }
}
