package com.evnevan.restart.app.business.page.home.collection;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evnevan.restart.app.Backend;
import com.evnevan.restart.app.MainActivity;
import com.evnevan.restart.app.R;
import com.evnevan.restart.app.Screen;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InvitePageTest {

    @Before
    public void fresh() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void down() throws Exception {
        Backend.stop();
    }

    @Test
    public void rulesRankAndMyInvitesFromTheMineTab() {
        Backend.login("13800000001");
        MainActivity main = Screen.main();
        Screen.tap(main, R.id.tab_mine);
        Screen.tap(Screen.tab(main, MinePage.class).findViewById(R.id.tv_share));
        Activity a = Screen.start(Screen.next(main));
        assertTrue(a.findViewById(R.id.tv_rule).isSelected());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_rule_bottom).getVisibility());

        Screen.tap(a, R.id.ll_rank);
        Backend.waitFor(() -> rows(a) == 3);
        View first = list(a).getChildAt(0);
        assertEquals("林间藏家", Screen.text(first.findViewById(R.id.tv_name)));
        assertTrue(a.findViewById(R.id.tv_rank).isSelected());

        Screen.tap(a, R.id.ll_invite);
        Backend.waitFor(() -> rows(a) == 2);
        assertEquals("120", Screen.text(a.findViewById(R.id.tv_score)));
        assertEquals("本次活动已邀请好友：2", Screen.text(a.findViewById(R.id.tv_invite_num)));
        assertEquals("我的邀请码：1001", Screen.text(a.findViewById(R.id.tv_invite_code)));

        Screen.tap(a, R.id.tv_look_rule);
        assertNotNull(Screen.dialog(R.id.iv_close));
        Screen.tap(Screen.dialog(R.id.iv_close));
        assertNull(Screen.dialog(R.id.iv_close));
        Screen.tap(a, R.id.tv_score_record);
        assertEquals(ScoreRecordPage.class, Screen.pageOf(Screen.next(a)));

        Screen.tap(a, R.id.ll_rule);
        Screen.tap(a, R.id.tv_look);
        assertTrue(a.isFinishing());
        assertEquals(0, ((ViewPager) main.findViewById(R.id.vp_root)).getCurrentItem());
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.m_refresh).findViewById(R.id.rv_list);
    }

    private static int rows(Activity a) {
        View refresh = a.findViewById(R.id.m_refresh);
        if (refresh == null) return -1;
        RecyclerView.Adapter<?> ad = list(a).getAdapter();
        return ad == null ? 0 : ad.getItemCount();
    }
}
