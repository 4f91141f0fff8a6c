/*
 * Tests the page that puts an owned copy on the market, logging in as the same owner before each
 * test. open() launches the page for treasure 11 with a chosen ut_id and waits for the name to
 * load. price() types into the price field, after which the page trims the text, recomputes the
 * income and decides whether the button is enabled. The tests cover the full flow from the owned
 * item's page, the income rule that gates the listing button, and a listing the server refuses.
 */
package com.evnevan.restart.app.business.page.home.market.put;

import android.widget.EditText;

import com.evnevan.restart.app.Backend;
import com.evnevan.restart.app.R;
import com.evnevan.restart.app.Ui;
import com.evnevan.restart.app.business.CommonActivity;
import com.evnevan.restart.app.business.page.detail.my.MySubCollectionDetailPage;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PutMarketPageTest extends Backend {

    private CommonActivity activity;

    @Before
    public void fresh() {
        Backend.login("13800000001");
    }

    private void open(String utId) {
        // Treasure 11 stays fixed and only the copy changes: 346 can be listed, while the server
        // answers 345 with an already-on-the-market message.
        activity = Ui.open(PutMarketPage.class, "isBlind", false, "id", "11", "ut_id", utId);
        Backend.waitFor(() -> !Ui.text(activity, R.id.tv_name).isEmpty());
    }

    /**
     * EditText.setText fires the field's text watchers synchronously, so the assertions that
     * follow already see the recomputed values.
     */
    private void price(String text) {
        ((EditText) activity.findViewById(R.id.et_sell_price)).setText(text);
    }

    @Test
    public void listingFromMyItemConfirmsShowsTheResultAndTheItemReloads() {
        activity = Ui.open(MySubCollectionDetailPage.class, "id", "346", "treasureID", "11");
        // Waits until the owned item's page offers listing before tapping it.
        Backend.waitFor(() -> "上架市场".equals(Ui.text(activity, R.id.tv_give)));
        Ui.tap(activity, R.id.tv_give);
        Backend.waitFor(() -> activity.getCurrentPage() instanceof PutMarketPage && "九尾狐".equals(Ui.text(activity, R.id.tv_name)));
        // The page shows the purchase price of 99 and a 1% fee.
        assertEquals("¥99", Ui.text(activity, R.id.tv_by_price));
        assertEquals("1%", Ui.text(activity, R.id.tv_fuel_fee));

        // Input is cut to two decimals, so 12.345 becomes 12.34. The income of 11.60 is 0.74 below
        // that price, more than the 1% fee alone would take.
        price("12.345");
        assertEquals("12.34", Ui.text(activity, R.id.et_sell_price));
        assertEquals("¥11.60", Ui.text(activity, R.id.tv_get_money));
        Ui.tap(activity, R.id.tv_put);
        assertEquals("是否确认上架？", Ui.text(Ui.dialog(R.id.tv_title)));
        // Confirming sends the listing, and the result dialog then offers to view the listed item.
        Ui.tap(activity, "确认上架");
        Backend.waitFor(() -> "上架成功".equals(Ui.text(Ui.dialog(R.id.tv_content))));
        Ui.tap(activity, "查看售卖藏品");
        // The put page is replaced by the item page, which now offers delisting and shows the new
        // price.
        Backend.waitFor(() -> activity.getCurrentPage() instanceof MySubCollectionDetailPage && "下架藏品".equals(Ui.text(activity, R.id.tv_give)));
        assertEquals("¥ 12.34", Ui.text(activity, R.id.tv_price));
    }

    @Test
    public void incomeIsThePriceLessFeesOfAtLeastTenCentsAndGatesTheButton() {
        open("346");
        assertFalse(activity.findViewById(R.id.tv_put).isEnabled());
        // Each case is the input, the expected income and the expected button state. A lone dot
        // gives nothing, 0.1 leaves no income once the ten-cent minimum deduction is taken, and
        // 0.17 leaves 0.07, which enables listing.
        String[][] cases = {{".", "¥0.00", "off"}, {"0.1", "¥0.00", "off"}, {"0.17", "¥0.07", "on"}};
        for (String[] c : cases) {
            price(c[0]);
            // The input is passed as the assertion message so that a failure names its case.
            assertEquals(c[0], c[1], Ui.text(activity, R.id.tv_get_money));
            assertEquals(c[0], c[2].equals("on"), activity.findViewById(R.id.tv_put).isEnabled());
        }
        // The agreement starts ticked: unticking it disables the button even with a valid price,
        // and ticking it again enables it.
        Ui.tap(activity, R.id.tv_agree);
        assertFalse(activity.findViewById(R.id.tv_put).isEnabled());
        Ui.tap(activity, R.id.tv_agree);
        assertTrue(activity.findViewById(R.id.tv_put).isEnabled());
    }

    @Test
    public void aRefusedListingShowsTheServerMessageAndStays() {
        // The server refuses copy 345 and its message is shown in a dialog.
        open("345");
        price("200");
        Ui.tap(activity, R.id.tv_put);
        Ui.tap(activity, "确认上架");
        Backend.waitFor(() -> "已在市场中".equals(Ui.text(Ui.dialog(R.id.tv_content))));
        // Dismissing the message leaves the put page open with no dialog showing.
        Ui.tap(activity, "确认");
        assertTrue(activity.getCurrentPage() instanceof PutMarketPage);
        assertNull(Ui.dialog(R.id.tv_content));
    }
}
