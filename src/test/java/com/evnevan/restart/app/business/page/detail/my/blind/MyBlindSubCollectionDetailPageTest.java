/*
 * Tests the page for a blind box the user owns, opened in CommonActivity by box id with treasureID
 * fixed at 5, waiting for the name before checks. Its share and give buttons follow the box state.
 * An unopened box offers opening and listing. A box bought on the market is locked and offers only
 * sharing. A listed box can be delisted after confirming.
 */
package com.evnevan.restart.app.business.page.detail.my.blind;

import android.content.Intent;

import com.evnevan.restart.app.Backend;
import com.evnevan.restart.app.R;
import com.evnevan.restart.app.Ui;
import com.evnevan.restart.app.business.CommonActivity;
import com.evnevan.restart.app.business.page.detail.my.open_blind.OpenBlindBoxPage;
import com.evnevan.restart.app.business.page.home.market.put.PutMarketPage;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MyBlindSubCollectionDetailPageTest extends Backend {

    private CommonActivity activity;

    private void open(String ubId) {
        activity = Ui.open(MyBlindSubCollectionDetailPage.class, "id", ubId, "treasureID", "5");
        Backend.waitFor(() -> !Ui.text(activity, R.id.tv_name).isEmpty());
    }

    @Test
    public void myBlindBoxOpensListsAndShowsItsFields() {
        Backend.login("13800000001");
        open("77");
        assertEquals("山海盲盒", Ui.text(activity, R.id.tv_name));
        assertEquals("¥ 19.90", Ui.text(activity, R.id.tv_price));
        assertEquals("200枚", Ui.text(activity, R.id.tv_circular_num));
        assertEquals("开启盲盒", Ui.text(activity, R.id.tv_share));
        Ui.tap(activity, R.id.tv_share);
        // Opening starts a new activity showing OpenBlindBoxPage with the box id, rather than
        // pushing a page on this one.
        Intent next = Ui.next(activity);
        assertEquals(OpenBlindBoxPage.class, next.getSerializableExtra("page_class_name"));
        assertEquals("77", next.getStringExtra("id"));

        Ui.tap(activity, R.id.tv_give);
        Backend.waitFor(() -> activity.getCurrentPage() instanceof PutMarketPage);
        // Listing a box pushes PutMarketPage with isBlind true and the box id as ut_id.
        assertTrue(activity.getCurrentPage().getArguments().getBoolean("isBlind"));
        assertEquals("77", activity.getCurrentPage().getArguments().getString("ut_id"));
    }

    @Test
    public void buttonsFollowTheConsignStateAndDelistingReloads() {
        Backend.login("13800000001");
        // A market buy by the first account before the second views box 80 leaves it locked: give
        // is disabled and share replaces the open action.
        Backend.marketBuy(true, "80");
        Backend.login("13800000002");
        open("80");
        assertEquals("已锁单", Ui.text(activity, R.id.tv_give));
        assertFalse(activity.findViewById(R.id.tv_give).isEnabled());
        assertEquals("分享", Ui.text(activity, R.id.tv_share));

        open("79");
        assertEquals("下架盲盒", Ui.text(activity, R.id.tv_give));
        Ui.tap(activity, R.id.tv_give);
        // Confirms the delist dialog by its button text; afterwards the open action must be back.
        Ui.tap(activity, "确定");
        Backend.waitFor(() -> "上架市场".equals(Ui.text(activity, R.id.tv_give)));
        assertEquals("下架成功", Ui.toast());
        assertEquals("开启盲盒", Ui.text(activity, R.id.tv_share));
    }
}
