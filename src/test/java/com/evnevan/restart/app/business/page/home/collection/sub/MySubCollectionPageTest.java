/*
 * Tests the list of the user's own copies of one item or blind box. It covers the status filter
 * and number sort through popups, which rows open a detail page and which only toast, and that a
 * load-more reply arriving after the page resumed is dropped. open starts MySubCollectionPage with
 * treasure_id and isBlind extras, waits for the given row count and keeps the activity for intent
 * checks. data reads the adapter's beans, and requested scans Robolectric's log for the app's
 * request lines.
 */
package com.evnevan.restart.app.business.page.home.collection.sub;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnevan.restart.app.Backend;
import com.evnevan.restart.app.R;
import com.evnevan.restart.app.Ui;
import com.evnevan.restart.app.business.CommonActivity;
import com.evnevan.restart.app.business.bean.TreasureFolderSubBean;
import com.evnevan.restart.app.business.page.detail.my.MySubCollectionDetailPage;
import com.evnevan.restart.app.business.page.detail.my.blind.MyBlindSubCollectionDetailPage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MySubCollectionPageTest extends Backend {

    private CommonActivity activity;

    @Before
    public void fresh() {
        // Every test runs as seed user 13800000001, whose copies the expected numbers describe.
        Backend.login("13800000001");
    }

    private RecyclerView open(int id, boolean blind, int rows) {
        activity = Ui.open(MySubCollectionPage.class, "treasure_id", id, "isBlind", blind);
        return Ui.rows(activity.findViewById(R.id.m_refresh), rows);
    }

    @SuppressWarnings("unchecked")
    private static List<TreasureFolderSubBean> data(RecyclerView rv) {
        return ((BaseQuickAdapter<TreasureFolderSubBean, ?>) rv.getAdapter()).getData();
    }

    @Test
    public void myCopiesFilterAndOpenTheDetail() {
        RecyclerView rv = open(11, false, 2);
        // The default order puts DAO#8 first.
        assertEquals("DAO#8/100", data(rv).get(0).getNo());
        assertEquals("上架中", Ui.text(rv.getChildAt(1), R.id.tv_status));

        Ui.tap(activity, R.id.tv_status);
        // Picking 上架中 in the status popup reloads the list, leaving one row, DAO#7.
        Ui.tap(Ui.popup(), "上架中");
        // rv is fetched again after the reload, and the filter's name replaces the tv_status
        // label.
        rv = Ui.rows(activity.findViewById(R.id.m_refresh), 1);
        assertEquals("上架中", Ui.text(activity, R.id.tv_status));
        assertEquals("DAO#7/100", data(rv).get(0).getNo());

        Ui.tap(rv.getChildAt(0));
        Intent next = Ui.next(activity);
        assertEquals(MySubCollectionDetailPage.class, next.getSerializableExtra("page_class_name"));
        assertEquals("345", next.getStringExtra("id"));
        // treasureID is the string "11", although the page was opened with treasure_id as int 11.
        assertEquals("11", next.getStringExtra("treasureID"));
    }

    @Test
    public void orderPopupSortsByNumberAndADestroyedCopyOnlyToasts() {
        RecyclerView rv = open(11, false, 2);
        Ui.tap(activity, R.id.tv_time);
        Ui.tap(Ui.popup(), "编号升序");
        // Ascending by number moves DAO#7 ahead of DAO#8.
        Backend.waitFor(() -> data(rv).get(0).getNo().equals("DAO#7/100"));
        assertEquals("编号升序", Ui.text(activity, R.id.tv_time));

        // Item 13's single copy is destroyed, so tapping it only toasts and starts no page.
        RecyclerView destroyed = open(13, false, 1);
        Ui.tap(destroyed.getChildAt(0));
        assertEquals("藏品已销毁", Ui.toast());
        assertNull(Ui.next(activity));
    }

    @Test
    public void blindBoxesHaveNoNumberOrderAndOpenTheBoxDetail() {
        RecyclerView rv = open(5, true, 2);
        assertEquals("山海盲盒", data(rv).get(0).getBlind_box_name());
        Ui.tap(activity, R.id.tv_time);
        // The blind-box order popup has no number option, so Ui.find returns null.
        assertNull(Ui.find(Ui.popup(), "编号升序"));

        Ui.tap(rv.getChildAt(0));
        Intent next = Ui.next(activity);
        assertEquals(MyBlindSubCollectionDetailPage.class, next.getSerializableExtra("page_class_name"));
        // The box copy opens MyBlindSubCollectionDetailPage with id "78" and treasureID "5".
        assertEquals("78", next.getStringExtra("id"));
        assertEquals("5", next.getStringExtra("treasureID"));
    }

    /** Whether the app's request log shows a call of /api/user-treasure with this parameter. */
    private static boolean requested(String param) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Takes the text before the first space as the URL, splits it at ? and &, and compares
            // whole parameters: "/api/user-treasure?treasure_id=11&page=2" gives [path,
            // "treasure_id=11", "page=2"], so "page=2" cannot match "page=20".
            if (item.msg.contains("/api/user-treasure?") && List.of(item.msg.split(" ")[0].split("[?&]")).contains(param)) return true;
        }
        return false;
    }

    @Test
    public void aLoadMoreStillPendingWhenThePageIsReturnedToIsDropped() {
        RecyclerView rv = open(11, false, 2);
        MySubCollectionPage page = (MySubCollectionPage) activity.getCurrentPage();
        page.getPresenter().getSubCollection(false, "11", false, false); // load more asks for page 2
        page.onResumed(); // back on the page before it answers: page 1 again
        // After settle the list still starts with DAO#8 and holds 2 rows: the page 1 reply is kept
        // and the late page 2 reply is not appended.
        Backend.settle(1000);
        assertEquals("DAO#8/100", data(rv).get(0).getNo());
        assertEquals(2, data(rv).size());

        // Clearing the log lets requested see only the next load more.
        ShadowLog.clear();
        page.getPresenter().getSubCollection(false, "11", false, false); // the next load more
        Backend.settle(500);
        // The resume reset the page counter, so the next load more asks for page 2 again and not
        // page 3.
        assertTrue(requested("page=2"));
        assertFalse(requested("page=3"));
    }
}
