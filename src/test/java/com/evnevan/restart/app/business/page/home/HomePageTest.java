/*
 * Exercises the home tab inside MainActivity: banner and notice, the portfolio list with the blind
 * box first, banner routing by URL, paging, reloading on event 104, tag wrapping and two
 * overlapping reloads. open runs before every test and leaves activity, page and the list's
 * HomeAdapter in fields. names flattens the adapter data into strings, marking blind boxes with
 * "/blind", so that order can be compared as a plain list. Most checks read adapter data; only the
 * tap and tag tests need laid-out rows.
 */
package com.evnevan.restart.app.business.page.home;

import android.os.Bundle;
import android.view.ViewGroup;

import com.evnevan.restart.app.Backend;
import com.evnevan.restart.app.MainActivity;
import com.evnevan.restart.app.R;
import com.evnevan.restart.app.Ui;
import com.evnevan.restart.app.business.bean.BannerBean;
import com.evnevan.restart.app.business.bean.MsgEvent;
import com.evnevan.restart.app.business.bean.PortfolioBean;
import com.evnevan.restart.app.business.bean.TreasureTagBean;
import com.evnevan.restart.app.business.page.detail.CollectionDetailPage;
import com.evnevan.restart.app.business.utils.EventUtils;
import com.evnevan.restart.app.frame.network.URLConstant;
import com.evnevan.restart.app.frame.pagestack.web.WebBasePage;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HomePageTest extends Backend {

    private MainActivity activity;
    private HomePage page;
    private HomeAdapter adapter;

    /** The home tab, with the blind boxes and the first page of the seed's eleven portfolios. */
    @Before
    public void open() {
        activity = Ui.main();
        page = Ui.tab(activity, HomePage.class);
        adapter = (HomeAdapter) Ui.list(page.findViewById(R.id.m_refresh)).getAdapter();
        // Holding every test until the size reaches 11 keeps it from starting while the first load
        // is still pending.
        Backend.waitFor(() -> adapter.getData().size() == 11);
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        // The "/blind" suffix lets one string comparison check both the name and the blind-box
        // flag.
        for (PortfolioBean p : adapter.getData()) names.add(p.getName() + (p.isBlindBox() ? "/blind" : ""));
        return names;
    }

    @Test
    public void homeShowsBannerNoticeAndPortfoliosBlindFirst() {
        assertTrue(page.findViewById(R.id.bvp_banner).isShown());
        assertTrue(page.findViewById(R.id.tv_notice_time).isShown());
        assertEquals(List.of("幸运盲盒/blind", "山海异兽录", "Star City"), names().subList(0, 3));

        // Position 0 is the blind box, so its intent carries data "3" with isBlind true.
        Ui.tap(Ui.list(page.findViewById(R.id.m_refresh)).findViewHolderForAdapterPosition(0).itemView);
        Bundle extras = Ui.next(activity).getExtras();
        assertEquals(CollectionDetailPage.class, extras.getSerializable("page_class_name"));
        assertEquals("3", extras.getString("data"));
        assertTrue(extras.getBoolean("isBlind"));

        Ui.tap(page.findViewById(R.id.ll_notice));
        extras = Ui.next(activity).getExtras();
        assertEquals(WebBasePage.class, extras.getSerializable("page_class_name"));
        // The notice row opens the generic web page at URL_NOTICE instead of a native page.
        assertEquals(URLConstant.INSTANCE.getURL_NOTICE(), extras.getString("webUrl"));
    }

    @Test
    public void bannerRoutesByItsUrl() {
        // The four forms are a plain art-set path, an art-set path with type=blind-box, art-set
        // 18, and a full http URL.
        String[] urls = {"/art-set/1", "/art-set/3?type=blind-box", "/art-set/18", "http://127.0.0.1:8360/h5/notice"};
        List<String> routed = new ArrayList<>();
        for (String url : urls) {
            // The presenter is called directly with a BannerBean whose last argument, the URL, is
            // the only one that changes between rounds.
            page.getPresenter().switchBanner(new BannerBean("", "1", "", 1, "", "", "", url));
            Bundle extras = Ui.next(activity).getExtras();
            // Web targets are told apart by webUrl and the others by data plus " blind" when
            // isBlind is set; ActivityPage carries neither, so its entry reads "null".
            String to = extras.getString("webUrl") != null ? extras.getString("webUrl")
                    : extras.getString("data") + (extras.getBoolean("isBlind") ? " blind" : "");
            routed.add(((Class<?>) extras.getSerializable("page_class_name")).getSimpleName() + " " + to);
        }
        // The expected list shows that art-set 18 routes to ActivityPage rather than to a
        // collection detail.
        assertEquals(List.of("CollectionDetailPage 1", "CollectionDetailPage 3 blind", "ActivityPage null",
                "WebBasePage " + urls[3]), routed);
    }

    @Test
    public void loadMoreAppendsTheNextPageAndEvent104Reloads() {
        // A pull with true acts as load more here: it appends page 2 after the existing rows.
        Ui.pull(page.findViewById(R.id.m_refresh), true);
        Backend.waitFor(() -> adapter.getData().size() > 11);
        // Page 2 adds a single item, so 11 + 1 = 12.
        assertEquals(12, adapter.getData().size());
        assertEquals(List.of("幸运盲盒/blind", "山海异兽录", "Star City"), names().subList(0, 3));
        assertEquals(List.of("Vol.11", "Vol.12"), names().subList(10, 12)); // page 2 follows page 1

        // Emptying the adapter first means the wait below can only pass once event 104 has loaded
        // page 1 again.
        adapter.setNewData(new ArrayList<>());
        EventUtils.INSTANCE.postEvent(new MsgEvent(104, 0, null, ""));
        Backend.waitFor(() -> adapter.getData().size() == 11);
        assertEquals(List.of("幸运盲盒/blind", "山海异兽录", "Star City"), names().subList(0, 3));
    }

    /** Tags that do not fit one line wrap: each stays inside the row, and a line starts below the one before it. */
    @Test
    public void manyTagsWrapInsideTheRow() {
        List<TreasureTagBean> tags = new ArrayList<>();
        // Thirty tags with distinct suffixes, far more than one line of the row can hold.
        for (int i = 0; i < 30; i++) tags.add(new TreasureTagBean(false, "限量发行" + i));
        adapter.getData().get(1).setTreasure_tags(tags);
        // notifyItemChanged rebinds row 1 with the new tags; Ui.rows then waits for all 11 rows
        // before the positions are read.
        adapter.notifyItemChanged(1);
        ViewGroup row = Ui.rows(page.findViewById(R.id.m_refresh), 11).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_tag);
        // Every tag's right edge must lie within the tag container's width.
        for (int i = 0; i < tags.size(); i++) assertTrue(row.getChildAt(i).getRight() <= row.getWidth());
        // The last tag starting below the first tag's bottom proves that at least one wrap
        // happened.
        assertTrue(row.getChildAt(29).getTop() > row.getChildAt(0).getBottom());
    }

    @Test
    public void twoReloadsInFlightShowTheListOnce() {
        page.getPresenter().getBlindBox(true); // a pull to refresh
        EventUtils.INSTANCE.postEvent(new MsgEvent(104, 0, null, "")); // and a login before it is answered
        // settle lets both replies arrive; a count of 11 rather than 22 shows that the second
        // reply replaced the list instead of appending to it.
        Backend.settle(1500);
        assertEquals(11, adapter.getData().size());
    }
}
