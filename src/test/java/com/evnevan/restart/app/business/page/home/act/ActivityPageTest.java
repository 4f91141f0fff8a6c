package com.evnevan.restart.app.business.page.home.act;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevan.restart.app.Backend;
import com.evnevan.restart.app.R;
import com.evnevan.restart.app.Screen;
import com.evnevan.restart.app.frame.network.URLConstant;
import com.evnevan.restart.app.frame.pagestack.web.WebBasePage;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ActivityPageTest {

    @Before
    public void fresh() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void down() throws Exception {
        Backend.stop();
    }

    @Test
    public void listedActivityAsksForLoginThenOpensItsComposePage() {
        Activity a = Screen.page(ActivityPage.class);
        RecyclerView list = a.findViewById(R.id.rv_list);
        Backend.waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);
        View first = list.getChildAt(0);
        assertEquals("Dawn Tower 销毁合成", Screen.text(first.findViewById(R.id.tv_name)));
        assertEquals("销毁合成", Screen.text(first.findViewById(R.id.tv_tag)));
        assertEquals("进行中", Screen.text(first.findViewById(R.id.tv_type)));
        assertEquals("已结束", Screen.text(list.getChildAt(1).findViewById(R.id.tv_type)));

        Screen.tap(first);
        assertNull(Screen.next(a));
        assertNotNull(Screen.dialog(R.id.tv_login));
        Screen.logIn("13800000002");
        Intent web = Screen.next(a);
        assertEquals(WebBasePage.class, Screen.pageOf(web));
        assertEquals(URLConstant.INSTANCE.getBaseWeb() + "/compose/18", web.getStringExtra("webUrl"));

        Screen.tap(list.getChildAt(1));
        assertNull(Screen.dialog(R.id.tv_login));
        assertEquals(URLConstant.INSTANCE.getBaseWeb() + "/compose/19", Screen.next(a).getStringExtra("webUrl"));
    }
}
