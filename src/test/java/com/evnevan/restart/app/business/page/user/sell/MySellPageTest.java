/*
 * Tests the "my sales" list for two accounts. The first account has a sale, shown as a row marked
 * as auctioned successfully. Its operate button leads to LookOrderPage for that order, which shows
 * a fee and no look button. The second account has no sales, so the empty view replaces the list.
 */
package com.evnevan.restart.app.business.page.user.sell;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevan.restart.app.Backend;
import com.evnevan.restart.app.R;
import com.evnevan.restart.app.Ui;
import com.evnevan.restart.app.business.CommonActivity;
import com.evnevan.restart.app.business.page.user.order.look.LookOrderPage;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MySellPageTest extends Backend {

    @Test
    public void mySalesOpenTheSoldOrder() {
        Backend.login("13800000003");
        CommonActivity activity = Ui.open(MySellPage.class);
        RecyclerView rv = Ui.rows(activity.findViewById(R.id.m_refresh), 1);
        assertEquals("我的售出", Ui.text(activity, R.id.tv_title));
        // This title bar shows no left-hand view on this page.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_left).getVisibility());
        assertEquals("拍卖成功", Ui.text(activity, R.id.tv_status));

        Ui.tap(rv.getChildAt(0).findViewById(R.id.tv_operate));
        // The wait covers both the page switch and the order loading; the sold order's id ends in
        // 9007.
        Backend.waitFor(() -> activity.getCurrentPage() instanceof LookOrderPage && Ui.text(activity, R.id.tv_order_id).endsWith("9007"));
        assertEquals("已售出", Ui.text(activity, R.id.tv_title));
        // A sold order offers no look button, unlike a bought one.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_look).getVisibility());
        assertEquals("手续费用：¥3", Ui.text(activity, R.id.tv_service_fee));
    }

    @Test
    public void noSalesShowTheEmptyView() {
        Backend.login("13800000001");
        CommonActivity activity = Ui.open(MySellPage.class);
        // The empty view shows only after the list request returns, hence the wait.
        Backend.waitFor(() -> activity.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        // The list's refresh layout is hidden while the empty view shows.
        assertEquals(View.GONE, activity.findViewById(R.id.m_refresh).getVisibility());
    }
}
