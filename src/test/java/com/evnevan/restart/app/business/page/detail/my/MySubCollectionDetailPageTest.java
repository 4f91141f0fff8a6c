/*
 * Tests the page for a copy the signed-in user owns, opened in CommonActivity with the copy's id
 * and the item's treasureID. Each test signs in as a chosen account, and the open helper waits for
 * the name before any check. The give button drives the cases: delisting after a confirm dialog, a
 * locked copy shown disabled, listing that pushes PutMarketPage, and a missing wallet that offers
 * a dialog. That dialog ends either in a started web page or in a toast.
 */
package com.evnevan.restart.app.business.page.detail.my;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.evnevan.restart.app.Backend;
import com.evnevan.restart.app.MainActivity;
import com.evnevan.restart.app.R;
import com.evnevan.restart.app.Ui;
import com.evnevan.restart.app.business.CommonActivity;
import com.evnevan.restart.app.business.page.home.market.put.PutMarketPage;
import com.evnevan.restart.app.other.ntf.WebNTFPage;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MySubCollectionDetailPageTest extends Backend {

    /**
     * Replaced on each call to open, so a test can open a second copy and assert on the new
     * activity.
     */
    private CommonActivity activity;

    private void open(String utId, String treasureId) {
        activity = Ui.open(MySubCollectionDetailPage.class, "id", utId, "treasureID", treasureId);
        // A non-empty name serves as the sign that the detail has loaded.
        Backend.waitFor(() -> !Ui.text(activity, R.id.tv_name).isEmpty());
    }

    @Test
    public void myListedItemShowsItsFieldsCopiesAndDelistsAfterConfirming() {
        Backend.login("13800000001");
        open("345", "11");
        assertEquals("九尾狐", Ui.text(activity, R.id.tv_name));
        assertEquals("¥ 150", Ui.text(activity, R.id.tv_price));
        assertEquals("DAO#7/100", Ui.text(activity, R.id.tv_number));
        assertEquals("40枚", Ui.text(activity, R.id.tv_circular_num));
        assertEquals("林间藏家", Ui.text(activity, R.id.tv_owner_name));
        assertEquals("青木", Ui.text(activity, R.id.tv_author));
        assertEquals("SH-0011", Ui.text(activity, R.id.tv_no));

        // The copy tap must toast success and put exactly the shown hash text in the clipboard's
        // first item.
        Ui.tap(activity, R.id.tv_copy_2);
        assertEquals("复制成功", Ui.toast());
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(Ui.text(activity, R.id.tv_hash), clip.getPrimaryClip().getItemAt(0).getText().toString());

        assertEquals("下架藏品", Ui.text(activity, R.id.tv_give));
        Ui.tap(activity, R.id.tv_give);
        assertEquals("是否确认下架？", Ui.text(Ui.dialog(R.id.tv_content)));
        // Ui.tap with text searches open dialogs first, newest first, so this presses the dialog's
        // confirm button.
        Ui.tap(activity, "确定");
        // After confirming, the button must show the listing label again and the price reads 99
        // instead of 150.
        Backend.waitFor(() -> "上架市场".equals(Ui.text(activity, R.id.tv_give)));
        assertEquals("下架成功", Ui.toast());
        assertEquals("¥ 99", Ui.text(activity, R.id.tv_price));
    }

    @Test
    public void giveButtonFollowsTheConsignState() {
        Backend.login("13800000001");
        // Backend.marketBuy under the first account runs before the second account views copy 349;
        // its button then shows the locked label and is disabled.
        Backend.marketBuy(false, "349");
        Backend.login("13800000002");
        open("349", "11");
        assertEquals("已锁单", Ui.text(activity, R.id.tv_give));
        assertFalse(activity.findViewById(R.id.tv_give).isEnabled());

        // A second open replaces activity; copy 351 of item 22 shows the listing label and is
        // enabled.
        open("351", "22");
        assertEquals("上架市场", Ui.text(activity, R.id.tv_give));
        assertTrue(activity.findViewById(R.id.tv_give).isEnabled());
    }

    @Test
    public void listingOpensPutMarketWithAWalletAndTheWalletDialogWithout() {
        Backend.login("13800000001");
        open("346", "11");
        Ui.tap(activity, R.id.tv_give);
        // With a wallet, the tap pushes PutMarketPage on the same activity, passing the copy id as
        // ut_id and the item id as id.
        Backend.waitFor(() -> activity.getCurrentPage() instanceof PutMarketPage);
        assertEquals("346", activity.getCurrentPage().getArguments().getString("ut_id"));
        assertEquals("11", activity.getCurrentPage().getArguments().getString("id"));

        // Under the second account the same tap shows the wallet notice dialog instead of the
        // market page.
        Backend.login("13800000002");
        open("351", "22");
        Ui.tap(activity, R.id.tv_give);
        Backend.waitFor(() -> Ui.dialog(R.id.tv_notice) != null);
        assertEquals("尚未开通钱包，请开通钱包后再上架藏品", Ui.text(Ui.dialog(R.id.tv_notice)));
        Ui.tap(activity, "开通钱包");
        // peekNextStartedActivity only looks, leaving the intent in place for Ui.next to take.
        Backend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = Ui.next(activity);
        // Opening the wallet starts MainActivity hosting WebNTFPage, with a webUrl containing the
        // wallet-open stub path.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(WebNTFPage.class, next.getSerializableExtra("page_class_name"));
        assertTrue(next.getStringExtra("webUrl").contains("/stub/wallet-open"));
    }

    @Test
    public void theWalletProvidersRefusalIsShown() {
        Backend.login("13800000003");
        open("352", "13");
        Ui.tap(activity, R.id.tv_give);
        Backend.waitFor(() -> Ui.dialog(R.id.tv_notice) != null);
        Ui.tap(activity, "开通钱包");
        // Under the third account the refusal appears as a toast, and no activity is started.
        Backend.waitFor(() -> "请先完成实名认证".equals(Ui.toast()));
        assertTrue(Ui.next(activity) == null);
    }
}
