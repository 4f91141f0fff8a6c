/*
 * Opens ActivityPage with no user logged in and checks its two rows, one running and one ended.
 * Tapping a row first shows the login dialog; logging in then opens the web compose page for that
 * activity. The login state carries over, so the second tap goes straight to its compose page.
 */
package com.evnevan.restart.app.business.page.home.act;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevan.restart.app.Backend;
import com.evnevan.restart.app.R;
import com.evnevan.restart.app.Ui;
import com.evnevan.restart.app.frame.network.URLConstant;
import com.evnevan.restart.app.frame.pagestack.web.WebBasePage;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class ActivityPageTest extends Backend {

    @Test
    public void listedActivityAsksForLoginThenOpensItsComposePage() {
        Activity a = Ui.open(ActivityPage.class);
        RecyclerView list = a.findViewById(R.id.rv_list);
        // Waits for the adapter to be attached and for both rows to be bound.
        Backend.waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);
        View first = list.getChildAt(0);
        assertEquals("Dawn Tower 销毁合成", Ui.text(first.findViewById(R.id.tv_name)));
        assertEquals("销毁合成", Ui.text(first.findViewById(R.id.tv_tag)));
        assertEquals("进行中", Ui.text(first.findViewById(R.id.tv_type)));
        assertEquals("已结束", Ui.text(list.getChildAt(1).findViewById(R.id.tv_type)));

        Ui.tap(first);
        // Without a login no page starts; the login dialog appears instead.
        assertNull(Ui.next(a));
        assertNotNull(Ui.dialog(R.id.tv_login));
        // Logging in from the dialog completes the pending tap, so the next intent is the compose
        // page for activity 18.
        Ui.logIn("13800000002");
        Intent web = Ui.next(a);
        assertEquals(WebBasePage.class, Ui.pageOf(web));
        assertEquals(URLConstant.INSTANCE.getBaseWeb() + "/compose/18", web.getStringExtra("webUrl"));

        // The ended activity still opens its compose page, for activity 19, and asks for no login
        // now.
        Ui.tap(list.getChildAt(1));
        assertNull(Ui.dialog(R.id.tv_login));
        assertEquals(URLConstant.INSTANCE.getBaseWeb() + "/compose/19", Ui.next(a).getStringExtra("webUrl"));
    }
}
