/*
 * Tests the order list and order detail pages for a logged-in user whose backend history holds
 * five orders. open() launches the list and returns it once the given number of rows is loaded,
 * filter() picks an entry from the type or status popup, and operate() finds a row's action
 * button. The tests follow a finished order to its detail page and item, check paging and the
 * filters, check the payment route taken for each kind of pending order, and open a detail page
 * whose order cannot be loaded.
 */
package com.evnevan.restart.app.business.page.user.order;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevan.restart.app.Backend;
import com.evnevan.restart.app.MainActivity;
import com.evnevan.restart.app.R;
import com.evnevan.restart.app.Ui;
import com.evnevan.restart.app.business.CommonActivity;
import com.evnevan.restart.app.business.bean.PrePayTreasureBean;
import com.evnevan.restart.app.business.net.UserNet;
import com.evnevan.restart.app.business.page.detail.my.MySubCollectionDetailPage;
import com.evnevan.restart.app.business.page.user.order.look.LookOrderPage;
import com.evnevan.restart.app.frame.pagestack.web.WebBasePage;
import com.evnevan.restart.app.other.ntf.WebNTFPage;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class OrderPageTest extends Backend {

    private CommonActivity activity;

    @Before
    public void fresh() {
        Backend.login("13800000001");
    }

    /**
     * Each call replaces the activity field with a new list page.
     */
    private RecyclerView open(int rows) {
        activity = Ui.open(OrderPage.class);
        return Ui.rows(activity.findViewById(R.id.m_refresh), rows);
    }

    /**
     * side is the view id of the left type filter or the right status filter, and choice is the
     * text of the popup entry.
     */
    private void filter(int side, String choice) {
        Ui.tap(activity, side);
        Ui.tap(Ui.popup(), choice);
    }

    private static View operate(RecyclerView rv, int row) {
        return rv.getChildAt(row).findViewById(R.id.tv_operate);
    }

    @Test
    public void finishedOrdersOpenTheirDetailWhichOpensTheItem() {
        // The fifth row is a finished order, whose action opens its detail.
        RecyclerView rv = open(5);
        assertEquals("查看详情", Ui.text(rv.getChildAt(4), R.id.tv_operate));
        Ui.tap(operate(rv, 4));
        Backend.waitFor(() -> activity.getCurrentPage() instanceof LookOrderPage && Ui.text(activity, R.id.tv_order_id).endsWith("9001"));
        assertEquals("藏品转入成功", Ui.text(activity, R.id.tv_title));
        assertEquals("订单金额：¥99", Ui.text(activity, R.id.tv_price));
        assertEquals("DAO#7/100", Ui.text(activity, R.id.tv_no));
        Ui.tap(activity, R.id.tv_look);
        Intent next = Ui.next(activity);
        // The item page receives the copy, order and treasure ids taken from the loaded order.
        assertEquals(MySubCollectionDetailPage.class, next.getSerializableExtra("page_class_name"));
        assertEquals("345", next.getStringExtra("id"));
        assertEquals("9001", next.getStringExtra("orderID"));
        assertEquals("11", next.getStringExtra("treasureID"));
    }

    @Test
    public void filtersAskForTheChosenTypeAndStatusAndTheEndOfTheListStopsPaging() {
        RecyclerView rv = open(5);
        // Pulling for more after the five rows shows the end footer and adds nothing.
        Ui.pull(activity.findViewById(R.id.m_refresh), true);
        assertEquals("没有更多数据了", Ui.text(activity, R.id.rv_footer));
        assertEquals(5, rv.getAdapter().getItemCount());

        filter(R.id.tv_right, "已取消");
        Ui.rows(activity.findViewById(R.id.m_refresh), 1);
        assertEquals("购买已取消", Ui.text(activity, R.id.tv_status));
        // A cancelled order has no action button.
        assertEquals(View.GONE, operate(rv, 0).getVisibility());
        filter(R.id.tv_left, "空投");
        // Choosing the airdrop type leaves no rows, so the empty view shows.
        Backend.waitFor(() -> activity.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void payingAPendingOrderTakesTheRouteOfItsKindAndStaysUnpaid() {
        // Three pending orders are made first: a direct treasure purchase, then market purchases
        // of copy 349 and box 79. Map.of is wrapped in a HashMap because startTreasurePay takes a
        // HashMap.
        HashMap<String, Object> buy = new HashMap<>(Map.of("treasure_id", "11", "order_type", 1));
        Backend.<PrePayTreasureBean>call(l -> UserNet.INSTANCE.startTreasurePay(buy, l));
        Backend.marketBuy(false, "349");
        Backend.marketBuy(true, "79");
        open(5);
        filter(R.id.tv_right, "待支付");
        // The pending filter yields four rows: the three new orders and one that is not an app
        // order.
        RecyclerView rv = Ui.rows(activity.findViewById(R.id.m_refresh), 4);

        // The non-app order only shows a toast.
        Ui.tap(operate(rv, 3));
        assertEquals("非app订单，请前往网页完成支付", Ui.toast());

        // Row 1 pays through the wallet page inside MainActivity and row 0 through a plain web
        // page; both point at the stub pay URL.
        Ui.tap(operate(rv, 1));
        Intent wallet = Ui.next(activity);
        assertEquals(MainActivity.class.getName(), wallet.getComponent().getClassName());
        assertEquals(WebNTFPage.class, wallet.getSerializableExtra("page_class_name"));
        assertTrue(wallet.getStringExtra("webUrl").contains("/stub/pay?order="));

        Ui.tap(operate(rv, 0));
        Intent h5 = Ui.next(activity);
        assertEquals(WebBasePage.class, h5.getSerializableExtra("page_class_name"));
        assertTrue(h5.getStringExtra("webUrl").contains("/stub/pay?order="));

        // Row 2 starts no page; instead the presenter registers on the event bus, which the test
        // waits for.
        OrderPre presenter = ((OrderPage) activity.getCurrentPage()).getPresenter();
        Ui.tap(operate(rv, 2));
        Backend.waitFor(() -> EventBus.getDefault().isRegistered(presenter));
        assertNull(Ui.next(activity));
        // Reopening shows that this order is still pending.
        open(5);
        filter(R.id.tv_right, "待支付");
        rv = Ui.rows(activity.findViewById(R.id.m_refresh), 4);
        assertEquals("购买待支付", Ui.text(rv.getChildAt(2), R.id.tv_status));
    }

    @Test
    public void anOrderThatFailsToLoadHasNoItemToLookAt() {
        // Order 1 does not exist, so the detail page shows a toast and has no item, and tapping
        // look then reports that the item could not be fetched.
        activity = Ui.open(LookOrderPage.class, "orderID", "1");
        Backend.waitFor(() -> "订单不存在".equals(Ui.toast()));
        Ui.tap(activity, R.id.tv_look);
        assertEquals("获取藏品数据失败", Ui.toast());
    }
}
