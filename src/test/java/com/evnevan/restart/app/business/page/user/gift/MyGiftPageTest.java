/*
 * Tests the gift history page. A user with gifts sees one row for an item given away and one for
 * an item received, each naming the other party's ID. A user without gifts sees an empty view
 * whose two buttons finish the page and switch the main activity's bottom tab.
 */
package com.evnevan.restart.app.business.page.user.gift;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevan.restart.app.Backend;
import com.evnevan.restart.app.MainActivity;
import com.evnevan.restart.app.R;
import com.evnevan.restart.app.Ui;
import com.evnevan.restart.app.business.CommonActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MyGiftPageTest extends Backend {

    @Test
    public void myGiftsShowWhatIGaveAndWhatIGot() {
        Backend.login("13800000001");
        CommonActivity activity = Ui.open(MyGiftPage.class);
        // Given the refresh layout and a count of two, Ui.rows returns the list whose first two
        // children are read below.
        RecyclerView rv = Ui.rows(activity.findViewById(R.id.m_refresh), 2);
        assertEquals("Star Port", Ui.text(rv.getChildAt(0), R.id.tv_name));
        assertEquals("转赠成功", Ui.text(rv.getChildAt(0), R.id.tv_status));
        assertEquals("被授予人ID：1003", Ui.text(rv.getChildAt(0), R.id.tv_user_id));
        assertEquals("九尾狐", Ui.text(rv.getChildAt(1), R.id.tv_name));
        assertEquals("接收成功", Ui.text(rv.getChildAt(1), R.id.tv_status));
        assertEquals("授予人ID：1002", Ui.text(rv.getChildAt(1), R.id.tv_user_id));
    }

    @Test
    public void withoutGiftsTheButtonsLeadToTheCollectionAndToBuying() {
        // This account has no gifts, so the empty view appears.
        Backend.login("13900000009");
        // The main activity is opened first so that its bottom navigation can be checked after the
        // gift page finishes.
        MainActivity main = Ui.main();
        BottomNavigationView tabs = main.findViewById(R.id.bnv_bottom);
        CommonActivity activity = Ui.open(MyGiftPage.class);
        Backend.waitFor(() -> activity.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);

        // The give button finishes the page and selects the collection tab; the buy button further
        // down selects home instead.
        Ui.tap(activity, R.id.tv_go_give);
        assertTrue(activity.isFinishing());
        assertEquals(R.id.tab_collection, tabs.getSelectedItemId());

        // A new page is needed because the first one has finished.
        CommonActivity again = Ui.open(MyGiftPage.class);
        Backend.waitFor(() -> again.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        Ui.tap(again, R.id.tv_go_buy);
        assertTrue(again.isFinishing());
        assertEquals(R.id.tab_home, tabs.getSelectedItemId());
    }
}
