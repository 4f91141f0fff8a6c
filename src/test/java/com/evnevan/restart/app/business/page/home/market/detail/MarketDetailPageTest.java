package com.evnevan.restart.app.business.page.home.market.detail;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnevan.restart.app.Backend;
import com.evnevan.restart.app.MainActivity;
import com.evnevan.restart.app.R;
import com.evnevan.restart.app.business.CommonActivity;
import com.evnevan.restart.app.business.bean.CirculationBean;
import com.evnevan.restart.app.business.page.adapter.CirculationAdapter;
import com.evnevan.restart.app.business.page.dialog.DialogCirculation;
import com.evnevan.restart.app.frame.core.BasePage;
import com.evnevan.restart.app.other.ntf.WebNTFPage;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A listing of another user, opened as the market row does (RouterHelper.goMarketDetailAct). */
@RunWith(RobolectricTestRunner.class)
public class MarketDetailPageTest {

    private CommonActivity activity;

    @Before
    public void fresh() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void down() throws Exception {
        Backend.stop();
    }

    /** Alice's 九尾狐 #3 (copy 349) for 128.00, or her 山海盲盒 (box 79) for 29.90. */
    private void open(boolean blind) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class)
                .putExtra("page_class_name", MarketDetailPage.class).putExtra("treasureID", blind ? "5" : "11")
                .putExtra(blind ? "ub_id" : "ut_id", blind ? 79 : 349).putExtra("isBlind", blind);
        activity = Robolectric.buildActivity(CommonActivity.class, intent).setup().get();
        Backend.waitFor(() -> text(R.id.tv_owner_name).equals("Alice"));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void tap(View v) {
        Backend.settle(650); // DoubleClick drops a click within 600 ms of the one before
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void showsTheListing() {
        open(false);
        assertEquals("九尾狐", text(R.id.tv_name));
        assertEquals("DAO#3/100", text(R.id.tv_number));
        assertEquals("¥ 128", text(R.id.tv_price));
        assertEquals("DAO藏", text(R.id.tv_brand_name));
        assertEquals("青木工作室", text(R.id.tv_issue));
        assertEquals("SH-0011", text(R.id.tv_no));
        assertEquals("青木", text(R.id.tv_author));
        assertEquals("100枚", text(R.id.tv_limit_num));
        assertEquals("40枚", text(R.id.tv_circular_num));
        assertTrue(activity.findViewById(R.id.tv_by).isEnabled());

        tap(activity.findViewById(R.id.iv_home));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        open(true);
        assertEquals("山海盲盒", text(R.id.tv_name));
        assertEquals("¥ 29.90", text(R.id.tv_price));
        assertEquals("查看同类盲盒", text(R.id.tv_all_number));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_author_info).getVisibility());
    }

    /** The last shown dialog with that view (a progress dialog may have come after it). */
    private static Dialog shown(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i);
        }
        return null;
    }

    private static Dialog sheet() {
        return shown(R.id.rv_list);
    }

    private List<CirculationBean> records() {
        RecyclerView rv = sheet().findViewById(R.id.rv_list);
        return ((CirculationAdapter) rv.getAdapter()).getData();
    }

    @Test
    public void recordSheetOfTradesAndOfOpenings() {
        open(false);
        tap(activity.findViewById(R.id.ll_circulation_info));
        Backend.waitFor(() -> records().size() == 2);
        assertEquals("流转记录", ((TextView) sheet().findViewById(R.id.tv_title)).getText().toString());
        assertEquals(12800, records().get(0).getConsign_price()); // newest first: listed after buying
        assertEquals(9900, records().get(1).getBuy_price());
        RecyclerView rv = sheet().findViewById(R.id.rv_list);
        assertEquals("上架 ¥128", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_price)).getText().toString());

        sheet().dismiss();
        DialogCirculation sheet = new DialogCirculation((BasePage<?>) activity.getCurrentPage(), 11);
        sheet.showDialog(3, "349", false);
        Backend.waitFor(() -> sheet() != null && records().size() == 2);
        sheet.getAllCirculation(); // load more asks for page 2, which is empty
        Backend.settle(500);
        assertEquals(2, records().size());

        sheet().dismiss();
        open(true);
        tap(activity.findViewById(R.id.ll_circulation_info));
        Backend.waitFor(() -> sheet() != null && records().size() == 2);
        assertEquals("盲盒抽取记录", ((TextView) sheet().findViewById(R.id.tv_title)).getText().toString());
        assertEquals("应龙", records().get(0).getTreasure_info().getName());
        assertEquals("Alice", records().get(0).getUser_info().getName());
    }

    @Test
    public void buyingAsksForLoginThenRealNameThenWallet() {
        open(false);
        tap(activity.findViewById(R.id.tv_by));
        Dialog login = shown(R.id.et_phone);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000003"); // not verified
        tap(login.findViewById(R.id.tv_code));
        Backend.waitFor(() -> Backend.smsCode("13800000003") != null);
        ((EditText) login.findViewById(R.id.et_code)).setText(Backend.smsCode("13800000003"));
        tap(login.findViewById(R.id.iv_agree));
        tap(login.findViewById(R.id.tv_login));
        Backend.waitFor(() -> shown(R.id.et_idcrad) != null); // then the real-name check
        shown(R.id.et_idcrad).dismiss();

        Backend.login("13800000002"); // no wallet
        tap(activity.findViewById(R.id.tv_by));
        Intent next = started();
        assertEquals(WebNTFPage.class, next.getSerializableExtra("page_class_name"));
        assertTrue(next.getStringExtra("webUrl").endsWith("/h5/my-wallet"));
    }

    private Intent started() {
        Intent[] next = {null};
        Backend.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void buyingMakesAnUnpaidOrderThatLocksTheListing() {
        Backend.login("13800000001");
        for (boolean blind : new boolean[]{false, true}) {
            open(blind);
            tap(activity.findViewById(R.id.tv_by));
            Backend.waitFor(() -> shown(R.id.tv_pay) != null);
            Dialog pay = shown(R.id.tv_pay);
            assertTrue(pay.findViewById(R.id.iv_select_wallet).isSelected()); // the balance covers the price
            tap(pay.findViewById(R.id.tv_pay));
            Intent next = started();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(WebNTFPage.class, next.getSerializableExtra("page_class_name"));
            assertTrue(next.getStringExtra("webUrl").contains("/stub/pay?order="));
            assertFalse(pay.isShowing());

            open(blind); // payment answers unpaid: the order stays pending
            assertEquals("已锁定", text(R.id.tv_by));
            assertFalse(activity.findViewById(R.id.tv_by).isEnabled());
        }
    }
}
