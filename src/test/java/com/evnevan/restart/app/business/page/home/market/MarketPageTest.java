package com.evnevan.restart.app.business.page.home.market;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevan.restart.app.Backend;
import com.evnevan.restart.app.MainActivity;
import com.evnevan.restart.app.R;
import com.evnevan.restart.app.business.CommonActivity;
import com.evnevan.restart.app.business.bean.MarketBean;
import com.evnevan.restart.app.business.net.MarketNet;
import com.evnevan.restart.app.business.page.detail.my.MySubCollectionDetailPage;
import com.evnevan.restart.app.business.page.home.market.detail.MarketDetailPage;
import com.evnevan.restart.app.business.page.home.market.search.SearchPage;
import com.evnevan.restart.app.frame.network.iml.DataListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The market tab as MainActivity hosts it, against the replacement backend. */
@RunWith(RobolectricTestRunner.class)
public class MarketPageTest {

    private MainActivity activity;
    private MarketPage page;

    @Before
    public void fresh() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void down() throws Exception {
        Backend.stop();
    }

    /** Logs in, starts the app and taps the market tab, which lists the seed's three listings of items. */
    private void open() {
        Backend.login("13800000001");
        activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bnv_bottom)).setSelectedItemId(R.id.tab_act);
        for (Object f : activity.getSupportFragmentManager().getFragments()) if (f instanceof MarketPage) page = (MarketPage) f;
        Backend.waitFor(() -> rows().size() == 3);
    }

    static void tap(View v) {
        Backend.settle(650); // DoubleClick drops a click within 600 ms of the one before
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private RecyclerView list() {
        return page.getView().findViewById(R.id.rv_list);
    }

    private List<MarketBean> rows() {
        return ((MarketAdapter) list().getAdapter()).getData();
    }

    private List<String> names() {
        List<String> out = new ArrayList<>();
        for (MarketBean b : rows()) out.add(b.getName() + " " + b.getConsign_price());
        return out;
    }

    private static void drag(View v, float dy) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // the last pull has settled
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(getMainLooper()).idle();
    }

    /** Taps the row with that text in the popup's left or right list. */
    private static void pick(int listId, String text) {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        tap(byText(pop.getContentView().findViewById(listId), text));
    }

    static View byText(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            while (!v.isClickable()) v = (View) v.getParent();
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = byText(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    @Test
    public void listsListingsAndOpensThem() {
        open();
        assertEquals("Star Port 8800", names().get(0)); // newest listing first
        assertEquals("九尾狐 12800", names().get(1));
        MarketBean other = rows().get(1), mine = rows().get(2);
        assertFalse(other.isMySell());
        assertTrue(mine.isMySell());

        tap(list().findViewHolderForAdapterPosition(1).itemView);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MarketDetailPage.class, next.getSerializableExtra("page_class_name"));
        assertEquals("11", next.getStringExtra("treasureID"));
        assertEquals(349, next.getIntExtra("ut_id", 0));
        assertFalse(next.getBooleanExtra("isBlind", true));

        tap(list().findViewHolderForAdapterPosition(2).itemView);
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MySubCollectionDetailPage.class, next.getSerializableExtra("page_class_name"));
        assertEquals("345", next.getStringExtra("id"));
    }

    @Test
    public void sortCodesAndBlindBoxList() {
        open();
        tap(page.getView().findViewById(R.id.tv_left));
        pick(R.id.rv_left, "价格升序");
        Backend.waitFor(() -> names().get(0).equals("Star Port 8800"));
        tap(page.getView().findViewById(R.id.tv_left));
        pick(R.id.rv_left, "价格降序");
        Backend.waitFor(() -> names().get(0).equals("九尾狐 15000"));
        assertEquals("价格降序", ((TextView) page.getView().findViewById(R.id.tv_left)).getText().toString());

        tap(page.getView().findViewById(R.id.tv_market_b));
        Backend.waitFor(() -> rows().size() == 2 && rows().get(0).getName().equals("Star Box"));
        assertEquals(View.GONE, page.getView().findViewById(R.id.tv_filter).getVisibility());
        tap(page.getView().findViewById(R.id.tv_left));
        pick(R.id.rv_left, "山海盲盒");
        Backend.waitFor(() -> rows().size() == 1 && rows().get(0).getName().equals("山海盲盒"));
        tap(page.getView().findViewById(R.id.tv_right));
        pick(R.id.rv_right, "价格降序");
        Backend.settle(500);
        assertEquals(1, rows().size()); // the chosen box stays with the new order
        tap(page.getView().findViewById(R.id.tv_left));
        pick(R.id.rv_left, "全部藏品"); // sent as blind_box_id=0
        Backend.waitFor(() -> rows().size() == 2 && rows().get(0).getConsign_price() == 2990);
    }

    @Test
    public void pagingAndPullToRefresh() {
        open();
        View srl = page.getView().findViewById(R.id.srl);
        TextView footer = srl.findViewById(R.id.rv_footer);
        list().scrollBy(0, 100000);
        drag(srl, -400); // loads page 2, which is empty: nothing is added twice
        Backend.settle(500);
        assertEquals("加载完成", footer.getText().toString());
        assertEquals(3, rows().size());

        boolean[] listed = {false}; // meanwhile copy 346 (九尾狐 #8) goes on the market
        HashMap<String, Object> put = new HashMap<>();
        put.put("ut_id", 346);
        put.put("consign_state", 1);
        put.put("consign_price", 16000);
        MarketNet.INSTANCE.updateMarket(false, put, new DataListener<Object>() {
            @Override
            public void onSuccess(Object data) {
                listed[0] = true;
            }

            @Override
            public void onFail(String code, String msg) {
                throw new AssertionError(msg);
            }
        });
        Backend.waitFor(() -> listed[0]);
        list().scrollBy(0, -100000);
        drag(srl, 400);
        Backend.waitFor(() -> rows().size() == 4);
        assertEquals("九尾狐 16000", names().get(0));
    }

    @Test
    public void categoryFilterChecksAndEmptyView() {
        open();
        tap(page.getView().findViewById(R.id.tv_filter));
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "艺术家") != null);
        View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertFalse(d.findViewById(R.id.tv_sure).isEnabled()); // nothing chosen yet

        tap(byText(d, "艺术家"));
        assertTrue(d.findViewById(R.id.tv_sure).isEnabled());
        tap(byText(d, "Mira"));
        tap(byText(d, "Star Port"));
        tap(byText(d, "Dawn Tower"));
        tap(d.findViewById(R.id.tv_sure)); // category 2, sub 202, treasures "13,14"
        Backend.waitFor(() -> rows().size() == 1 && names().get(0).equals("Star Port 8800"));
        assertTrue(page.getView().findViewById(R.id.tv_filter).isSelected());

        tap(page.getView().findViewById(R.id.tv_filter));
        tap(byText(d, "Moonwalk")); // toggled on top of the last picks
        tap(byText(d, "Star Port"));
        tap(byText(d, "Dawn Tower"));
        tap(d.findViewById(R.id.tv_sure)); // only Moonwalk, which nobody sells
        Backend.waitFor(() -> rows().isEmpty());
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.ll_empty).getVisibility());

        tap(page.getView().findViewById(R.id.tv_filter));
        tap(d.findViewById(R.id.tv_reset));
        Backend.waitFor(() -> rows().size() == 3);
        assertEquals(View.GONE, page.getView().findViewById(R.id.ll_empty).getVisibility());
        assertFalse(page.getView().findViewById(R.id.tv_filter).isSelected());

        tap(page.getView().findViewById(R.id.tv_filter)); // the lower lists still show, unchosen
        assertFalse(d.findViewById(R.id.tv_sure).isEnabled());
        tap(byText(d, "Mira"));
        assertEquals("请先选择上一级", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString());
    }

    @Test
    public void aSearchFiltersTheList() {
        open();
        tap(page.getView().findViewById(R.id.iv_search));
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchPage.class, search.getSerializableExtra("page_class_name"));
        CommonActivity searching = Robolectric.buildActivity(CommonActivity.class, search).setup().get();
        ((EditText) searching.findViewById(R.id.et_input)).setText("九尾");
        tap(searching.findViewById(R.id.tv_search)); // event 105 back to this page
        Backend.waitFor(() -> rows().size() == 2);
        assertEquals("九尾狐 12800", names().get(0));
    }
}
