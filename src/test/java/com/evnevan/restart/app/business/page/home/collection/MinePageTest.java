/*
 * Tests the mine tab: header data from the server, copying the user id, the page each row opens,
 * and the default avatar for a user without one. header reports which drawable resource the avatar
 * ImageView was created from, through Robolectric's shadow, so the tests can compare it with
 * R.mipmap.icon_header.
 */
package com.evnevan.restart.app.business.page.home.collection;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.evnevan.restart.app.Backend;
import com.evnevan.restart.app.MainActivity;
import com.evnevan.restart.app.R;
import com.evnevan.restart.app.Ui;
import com.evnevan.restart.app.business.page.home.act.ActivityPage;
import com.evnevan.restart.app.business.page.other.JoinUsPage;
import com.evnevan.restart.app.business.page.user.gift.MyGiftPage;
import com.evnevan.restart.app.business.page.user.order.OrderPage;
import com.evnevan.restart.app.business.page.user.sell.MySellPage;
import com.evnevan.restart.app.frame.network.URLConstant;
import com.evnevan.restart.app.frame.pagestack.web.WebBasePage;
import com.evnevan.restart.app.other.ntf.WebNTFPage;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

public class MinePageTest extends Backend {

    @Test
    public void headerFromTheServerAndEachRowOpensItsPage() {
        Backend.login("13800000001");
        MainActivity main = Ui.main();
        Ui.tap(main, R.id.tab_mine);
        View a = Ui.tab(main, MinePage.class).requireView();
        // tv_money turning visible marks the arrival of the wallet reply, which the money
        // assertion needs.
        Backend.waitFor(() -> a.findViewById(R.id.tv_money).getVisibility() == View.VISIBLE);
        assertEquals("林间藏家", Ui.text(a.findViewById(R.id.tv_name)));
        assertEquals("10000元", Ui.text(a.findViewById(R.id.tv_money)));
        Backend.settle(300);
        // After settle, the log holds exactly one my-wallet request line, so showing the tab
        // triggers no second request.
        assertEquals(1, ShadowLog.getLogs().stream().filter(l -> l.msg.contains("/api/my-wallet -> ")).count()); // asked once
        // User 13800000001 has an avatar, so the image is not the default resource.
        assertNotEquals(R.mipmap.icon_header, header(a));

        Ui.tap(a.findViewById(R.id.tv_id));
        assertEquals("复制ID成功", Ui.toast());
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard gets the bare id "1001", without the label text that tv_id shows.
        assertEquals("1001", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // rows and pages are parallel arrays: tapping rows[i] must open pages[i], so both must
        // keep the same length and order.
        int[] rows = {R.id.tv_order, R.id.tv_give, R.id.tv_share, R.id.tv_join, R.id.tv_activity, R.id.iv_setting,
                R.id.tv_sell, R.id.tv_chain, R.id.tv_wallet};
        Class<?>[] pages = {OrderPage.class, MyGiftPage.class, InvitePage.class, JoinUsPage.class, ActivityPage.class,
                SettingPage.class, MySellPage.class, WebBasePage.class, WebNTFPage.class};
        for (int i = 0; i < rows.length; i++) {
            Ui.tap(a.findViewById(rows[i]));
            assertEquals(pages[i], Ui.pageOf(Ui.next(main)));
        }
        // tv_chain was already checked for its page class; here its webUrl is checked against
        // URL_SUPER_CHAIN.
        Ui.tap(a.findViewById(R.id.tv_chain));
        assertEquals(URLConstant.INSTANCE.getURL_SUPER_CHAIN(), Ui.next(main).getStringExtra("webUrl"));
    }

    @Test
    public void headerWithoutAvatarShowsTheDefault() {
        Backend.login("13800000003");
        MainActivity main = Ui.main();
        Ui.tap(main, R.id.tab_mine);
        View a = Ui.tab(main, MinePage.class).requireView();
        assertEquals("ID：1003", Ui.text(a.findViewById(R.id.tv_id)));
        // 13800000003 has no avatar, so the default icon_header is shown.
        assertEquals(R.mipmap.icon_header, header(a));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_open).getVisibility());
    }

    private static int header(View a) {
        ImageView v = a.findViewById(R.id.iv_header);
        // Returns 0 when no drawable is set, a value that can never equal icon_header.
        return v.getDrawable() == null ? 0 : shadowOf(v.getDrawable()).getCreatedFromResId();
    }
}
