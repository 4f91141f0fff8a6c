/*
 * Walks the invite page, reached from the mine tab's share row, through its three sections: rules,
 * rank and my invites. For each section it checks which label is selected, then the rank and
 * invite data, the rule dialog, the score record link, and the rule section's button that closes
 * the page and returns MainActivity to its first tab.
 */
package com.evnevan.restart.app.business.page.home.collection;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.evnevan.restart.app.Backend;
import com.evnevan.restart.app.MainActivity;
import com.evnevan.restart.app.R;
import com.evnevan.restart.app.Ui;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class InvitePageTest extends Backend {

    @Test
    public void rulesRankAndMyInvitesFromTheMineTab() {
        Backend.login("13800000001");
        MainActivity main = Ui.main();
        Ui.tap(main, R.id.tab_mine);
        Ui.tap(Ui.tab(main, MinePage.class).findViewById(R.id.tv_share));
        // Ui.start launches the recorded intent, so the invite page actually runs and can be
        // tapped.
        Activity a = Ui.start(Ui.next(main));
        // The rules section is the one shown when the page opens.
        assertTrue(a.findViewById(R.id.tv_rule).isSelected());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_rule_bottom).getVisibility());

        Ui.tap(a, R.id.ll_rank);
        // The rank list has three rows, with 林间藏家 first.
        View first = Ui.rows(a.findViewById(R.id.m_refresh), 3).getChildAt(0);
        assertEquals("林间藏家", Ui.text(first.findViewById(R.id.tv_name)));
        assertTrue(a.findViewById(R.id.tv_rank).isSelected());

        Ui.tap(a, R.id.ll_invite);
        Ui.rows(a.findViewById(R.id.m_refresh), 2);
        // For this seed user the invite section shows a score of 120, 2 invited friends and invite
        // code 1001.
        assertEquals("120", Ui.text(a.findViewById(R.id.tv_score)));
        assertEquals("本次活动已邀请好友：2", Ui.text(a.findViewById(R.id.tv_invite_num)));
        assertEquals("我的邀请码：1001", Ui.text(a.findViewById(R.id.tv_invite_code)));

        Ui.tap(a, R.id.tv_look_rule);
        assertNotNull(Ui.dialog(R.id.iv_close));
        // The close icon dismisses the rule dialog, which the null check confirms.
        Ui.tap(Ui.dialog(R.id.iv_close));
        assertNull(Ui.dialog(R.id.iv_close));
        Ui.tap(a, R.id.tv_score_record);
        assertEquals(ScoreRecordPage.class, Ui.pageOf(Ui.next(a)));

        Ui.tap(a, R.id.ll_rule);
        Ui.tap(a, R.id.tv_look);
        // tv_look finishes the invite page and leaves the main pager on index 0.
        assertTrue(a.isFinishing());
        assertEquals(0, ((ViewPager) main.findViewById(R.id.vp_root)).getCurrentItem());
    }
}
