package com.evnevan.restart.app.business.page.home.collection.sub;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnevan.restart.app.Backend;
import com.evnevan.restart.app.R;
import com.evnevan.restart.app.Ui;
import com.evnevan.restart.app.business.CommonActivity;
import com.evnevan.restart.app.business.bean.TreasureFolderSubBean;
import com.evnevan.restart.app.business.page.detail.my.MySubCollectionDetailPage;
import com.evnevan.restart.app.business.page.detail.my.blind.MyBlindSubCollectionDetailPage;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MySubCollectionPageTest {

    private CommonActivity activity;

    @Before
    public void fresh() throws Exception {
        Backend.start();
        Backend.login("13800000001");
    }

    @AfterClass
    public static void down() throws Exception {
        Backend.stop();
    }

    private RecyclerView open(int id, boolean blind, int rows) {
        Bundle args = new Bundle();
        args.putInt("treasure_id", id);
        args.putBoolean("isBlind", blind);
        activity = Ui.open(MySubCollectionPage.class, args);
        return Ui.rows(activity.findViewById(R.id.m_refresh), rows);
    }

    @SuppressWarnings("unchecked")
    private static List<TreasureFolderSubBean> data(RecyclerView rv) {
        return ((BaseQuickAdapter<TreasureFolderSubBean, ?>) rv.getAdapter()).getData();
    }

    @Test
    public void myCopiesFilterAndOpenTheDetail() {
        RecyclerView rv = open(11, false, 2);
        assertEquals("DAO#8/100", data(rv).get(0).getNo());
        assertEquals("上架中", Ui.text(rv.getChildAt(1), R.id.tv_status));

        Ui.tap(activity, R.id.tv_status);
        Ui.tapInPopup("上架中");
        rv = Ui.rows(activity.findViewById(R.id.m_refresh), 1);
        assertEquals("上架中", Ui.text(activity, R.id.tv_status));
        assertEquals("DAO#7/100", data(rv).get(0).getNo());

        Ui.tap(rv.getChildAt(0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MySubCollectionDetailPage.class, next.getSerializableExtra("page_class_name"));
        assertEquals("345", next.getStringExtra("id"));
        assertEquals("11", next.getStringExtra("treasureID"));
    }

    @Test
    public void orderPopupSortsByNumberAndADestroyedCopyOnlyToasts() {
        RecyclerView rv = open(11, false, 2);
        Ui.tap(activity, R.id.tv_time);
        Ui.tapInPopup("编号升序");
        Backend.waitFor(() -> data(rv).get(0).getNo().equals("DAO#7/100"));
        assertEquals("编号升序", Ui.text(activity, R.id.tv_time));

        RecyclerView destroyed = open(13, false, 1);
        Ui.tap(destroyed.getChildAt(0));
        assertEquals("藏品已销毁", Ui.toast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void blindBoxesHaveNoNumberOrderAndOpenTheBoxDetail() {
        RecyclerView rv = open(5, true, 2);
        assertEquals("山海盲盒", data(rv).get(0).getBlind_box_name());
        Ui.tap(activity, R.id.tv_time);
        assertNull(Ui.find(Ui.popup(), "编号升序"));

        Ui.tap(rv.getChildAt(0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyBlindSubCollectionDetailPage.class, next.getSerializableExtra("page_class_name"));
        assertEquals("78", next.getStringExtra("id"));
        assertEquals("5", next.getStringExtra("treasureID"));
    }
}
