package com.evnevan.restart.app.business.page.home.market.search;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevan.restart.app.Backend;
import com.evnevan.restart.app.R;
import com.evnevan.restart.app.business.CommonActivity;
import com.evnevan.restart.app.business.bean.MsgEvent;
import com.evnevan.restart.app.business.utils.EventUtils;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The search page as the market tab opens it (RouterHelper.openSearchPage). */
@RunWith(RobolectricTestRunner.class)
public class SearchPageTest {

    private CommonActivity activity;
    private MsgEvent sent;

    @Subscribe
    public void onMsg(MsgEvent msg) {
        sent = msg;
    }

    @Before
    public void fresh() throws Exception {
        Backend.start();
        Backend.login("13800000001");
        EventUtils.INSTANCE.register(this);
    }

    @After
    public void off() {
        EventUtils.INSTANCE.unRegister(this);
    }

    @AfterClass
    public static void down() throws Exception {
        Backend.stop();
    }

    private void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class)
                .putExtra("page_class_name", SearchPage.class);
        activity = Robolectric.buildActivity(CommonActivity.class, intent).setup().get();
    }

    private List<String> chips() {
        return ((SearchAdapter) ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter()).getData();
    }

    private void tap(View v) {
        Backend.settle(650); // DoubleClick drops a click within 600 ms of the one before
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void historyChipsEmptySearchAndClearing() {
        open();
        Backend.waitFor(() -> chips().size() == 3);
        assertEquals(Arrays.asList("九尾狐", "山海盲盒", "Star Port"), chips());

        tap(activity.findViewById(R.id.tv_search));
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message);
        assertEquals("请输入搜索内容", toast.getText().toString());
        assertNull(sent);
        assertFalse(activity.isFinishing());

        RecyclerView rv = activity.findViewById(R.id.rv_list);
        tap(rv.findViewHolderForAdapterPosition(1).itemView); // a chip searches for its text
        assertEquals("山海盲盒", sent.getMsg());

        open();
        Backend.waitFor(() -> chips().size() == 3);
        tap(activity.findViewById(R.id.iv_del));
        Backend.waitFor(() -> chips().isEmpty());
        open(); // the server forgot it too
        Backend.settle(500);
        assertTrue(chips().isEmpty());
    }
}
