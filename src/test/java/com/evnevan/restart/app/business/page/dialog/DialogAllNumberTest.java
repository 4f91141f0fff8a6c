package com.evnevan.restart.app.business.page.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevan.restart.app.Backend;
import com.evnevan.restart.app.R;
import com.evnevan.restart.app.business.CommonActivity;
import com.evnevan.restart.app.business.page.detail.my.MySubCollectionDetailPage;
import com.evnevan.restart.app.business.page.home.market.detail.MarketDetailPage;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.evnevan.restart.app.business.page.detail.sub.CollectionSubDetailPageTest.openItem;
import static com.evnevan.restart.app.business.page.detail.sub.CollectionSubDetailPageTest.tap;
import static com.evnevan.restart.app.business.page.detail.sub.CollectionSubDetailPageTest.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DialogAllNumberTest {

    private CommonActivity activity;
    private Dialog dialog;

    @Before
    public void fresh() throws Exception {
        Backend.start();
        Backend.login("13800000001");
    }

    @AfterClass
    public static void down() throws Exception {
        Backend.stop();
    }

    /** Opens the item detail and its "all numbers" sheet, and waits for the given number of rows. */
    private void open(String id, boolean blind, int rows) {
        activity = openItem(id, blind);
        tap(activity.findViewById(R.id.tv_all_number));
        for (Dialog shown : ShadowDialog.getShownDialogs()) if (shown.findViewById(R.id.m_refresh) != null) dialog = shown;
        waitRows(rows);
    }

    private RecyclerView list() {
        return dialog.findViewById(R.id.m_refresh).findViewById(R.id.rv_list);
    }

    private void waitRows(int rows) {
        Backend.waitFor(() -> list().getChildCount() == rows && !rows().contains(""));
    }

    /** Each row as "number price status". */
    private List<String> rows() {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list().getChildCount(); i++) {
            View row = list().getChildAt(i);
            out.add(text(row, R.id.tv_number) + " " + text(row, R.id.tv_price) + " " + text(row, R.id.tv_status));
        }
        return out;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsNumbersOnMarketAndOpensThem() {
        open("11", false, 2);
        assertEquals("藏品列表", text(dialog.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(List.of("DAO#3/100 ¥128 上架中", "DAO#7/100 ¥150 上架中"), rows());

        list().getChildAt(0).performClick();
        Bundle other = shadowOf(activity).getNextStartedActivity().getExtras();
        assertEquals(MarketDetailPage.class, other.getSerializable("page_class_name"));
        assertEquals(349, other.getInt("ut_id"));
        assertEquals("11", other.getString("treasureID"));

        list().getChildAt(1).performClick();
        Bundle mine = shadowOf(activity).getNextStartedActivity().getExtras();
        assertEquals(MySubCollectionDetailPage.class, mine.getSerializable("page_class_name"));
        assertEquals("345", mine.getString("id"));
    }

    @Test
    public void sortAndMarketToggleReloadAndRowsOffMarketOnlyToast() {
        open("11", false, 2);
        tap(dialog.findViewById(R.id.iv_only_marker));
        waitRows(3);
        assertEquals(List.of("DAO#3/100 ¥128 上架中", "DAO#7/100 ¥150 上架中", "DAO#8/100 ¥99 未上架"), rows());

        tap(dialog.findViewById(R.id.tv_filter));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_show_filter).getVisibility());
        RecyclerView orders = dialog.findViewById(R.id.rv_filter);
        Backend.waitFor(() -> orders.getChildCount() == 4);
        orders.getChildAt(1).performClick();
        Backend.waitFor(() -> rows().get(0).startsWith("DAO#8"));
        assertEquals("编号降序", text(dialog.getWindow().getDecorView(), R.id.tv_filter));
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_show_filter).getVisibility());

        list().getChildAt(0).performClick();
        assertEquals("仅寄售中的藏品可查看详情", toast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void blindBoxesListByPrice() {
        open("5", true, 1);
        assertEquals("盲盒列表", text(dialog.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("价格升序", text(dialog.getWindow().getDecorView(), R.id.tv_filter));
        assertEquals(List.of("山海盲盒 ¥29.90 上架中"), rows());
    }
}
