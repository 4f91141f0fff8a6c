/*
 * Drives the collection tab: the item and blind-box folder lists, the empty views for a user who
 * owns nothing, and the top image that opens a landscape web page. openTab logs in, starts
 * MainActivity and waits for UserHelper's config to arrive before tapping the tab, then keeps main
 * and page in fields. folders reads the adapter data under whichever refresh layout id it is
 * given, so one helper serves both lists.
 */
package com.evnevan.restart.app.business.page.home.collection;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevan.restart.app.Backend;
import com.evnevan.restart.app.MainActivity;
import com.evnevan.restart.app.R;
import com.evnevan.restart.app.Ui;
import com.evnevan.restart.app.business.LandscapeActivity;
import com.evnevan.restart.app.business.bean.TreasureFolderBean;
import com.evnevan.restart.app.business.helper.UserHelper;
import com.evnevan.restart.app.business.page.home.collection.sub.MySubCollectionPage;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CollectionPageTest extends Backend {

    private MainActivity main;
    private CollectionPage page;

    private void openTab(String mobile) {
        Backend.login(mobile);
        main = Ui.main();
        // The tab is only tapped once the config is non-null, so the page is opened with the
        // config already in place.
        Backend.waitFor(() -> UserHelper.INSTANCE.getConfig() != null);
        Ui.tap(main, R.id.tab_collection);
        page = Ui.tab(main, CollectionPage.class);
    }

    @SuppressWarnings("unchecked")
    private List<TreasureFolderBean> folders(int refreshId) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<TreasureFolderBean, ?>) Ui.list(page.findViewById(refreshId)).getAdapter()).getData();
    }

    @Test
    public void tabShowsItemAndBlindFoldersAndAFolderOpensMyCopies() {
        openTab("13800000001");
        // The item list has three folders; index 1 is 九尾狐, which this user holds 2 copies of.
        RecyclerView items = Ui.rows(page.findViewById(R.id.m_refresh), 3);
        assertEquals("九尾狐", folders(R.id.m_refresh).get(1).getTreasure_name());
        assertEquals(2, folders(R.id.m_refresh).get(1).getCount());

        Ui.tap(page.findViewById(R.id.tv_blind));
        Ui.rows(page.findViewById(R.id.m_refresh_blind), 1);
        assertEquals("山海盲盒", folders(R.id.m_refresh_blind).get(0).getBlind_box_name());
        assertEquals(2, folders(R.id.m_refresh_blind).get(0).getCount());

        // The test switches back to the item list before tapping, because items was captured from
        // m_refresh before the blind-box switch.
        Ui.tap(page.findViewById(R.id.tv_collection));
        Ui.tap(items.getChildAt(1));
        Intent next = Ui.next(main);
        assertEquals(MySubCollectionPage.class, next.getSerializableExtra("page_class_name"));
        // treasure_id travels as int 11, and the default of true for isBlind makes the false check
        // prove that the extra was actually set.
        assertEquals(11, next.getIntExtra("treasure_id", 0));
        assertFalse(next.getBooleanExtra("isBlind", true));
    }

    @Test
    public void newUserSeesTheEmptyViewOfEachTab() {
        openTab("13900000009");
        // 13900000009 owns nothing, so the empty view appears instead of rows.
        Backend.waitFor(() -> page.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals("您还未购买任何藏品", Ui.text(main, R.id.tv_empty));
        Ui.tap(page.findViewById(R.id.tv_blind));
        // tv_empty is read again from main after the switch; the blind tab shows its own message.
        assertEquals("您还没有盲盒", Ui.text(main, R.id.tv_empty));
    }

    @Test
    public void topImageOpensTheLandscapeMetaPageWithTheToken() {
        openTab("13800000001");
        Ui.tap(page.findViewById(R.id.iv_top));
        Intent next = Ui.next(main);
        assertEquals(LandscapeActivity.class.getName(), next.getComponent().getClassName());
        // The meta page URL ends with a token equal to the user's openid, so it depends on the
        // login done in openTab.
        assertTrue(next.getStringExtra("webUrl").endsWith("/h5/meta?token=" + UserHelper.INSTANCE.getOpenid()));
    }
}
