/*
 * Tests the real-name dialog that opens when an unverified user taps the wallet entry on the mine
 * tab. fresh() logs in as that user and leaves the dialog open. The tests fill in the name and ID
 * number, tick the agreement and submit, then check whether the button is enabled, which toasts
 * appear and the stored user's identity flag.
 */
package com.evnevan.restart.app.business.page.user;

import android.widget.TextView;

import com.evnevan.restart.app.Backend;
import com.evnevan.restart.app.MainActivity;
import com.evnevan.restart.app.R;
import com.evnevan.restart.app.Ui;
import com.evnevan.restart.app.business.helper.UserHelper;
import com.evnevan.restart.app.business.page.home.collection.MinePage;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DialogAuthTest extends Backend {

    private MainActivity main;

    @Before
    public void fresh() {
        Backend.login("13800000003");
        main = Ui.main();
        Ui.tap(main, R.id.tab_mine);
        Ui.tap(Ui.tab(main, MinePage.class).findViewById(R.id.tv_wallet));
    }

    @Test
    public void walletOfAnUnverifiedUserAsksForRealNameFirst() {
        ((TextView) Ui.dialog(R.id.et_name)).setText("张三");
        ((TextView) Ui.dialog(R.id.et_idcrad)).setText("110101199003071234");
        // The agreement must be ticked, otherwise submitting only shows a toast.
        Ui.tap(Ui.dialog(R.id.iv_agree));
        Ui.tap(Ui.dialog(R.id.tv_commit));
        // The dialog closing marks success. The stored user is now verified, and no page is
        // started, so the wallet does not open in the same tap.
        Backend.waitFor(() -> Ui.dialog(R.id.tv_commit) == null);
        assertTrue(UserHelper.INSTANCE.getUser().getUser_identity());
        assertNull(Ui.next(main));
    }

    @Test
    public void submitNeedsBothFieldsTheAgreementAndAValidId() {
        TextView commit = Ui.dialog(R.id.tv_commit);
        assertFalse(commit.isEnabled());
        ((TextView) Ui.dialog(R.id.et_name)).setText("张三");
        assertFalse(commit.isEnabled());
        ((TextView) Ui.dialog(R.id.et_idcrad)).setText("12345");
        // Any non-empty pair enables the button; the five-digit ID is rejected only after
        // submitting, with the toast arriving asynchronously.
        assertTrue(commit.isEnabled());
        Ui.tap(commit);
        assertEquals("请先选择同意隐私协议", Ui.toast());
        Ui.tap(Ui.dialog(R.id.iv_agree));
        Ui.tap(commit);
        Backend.waitFor(() -> "身份证号码格式不正确".equals(Ui.toast()));
        // The dialog stays open and the user stays unverified.
        assertNotNull(Ui.dialog(R.id.tv_commit));
        assertFalse(UserHelper.INSTANCE.getUser().getUser_identity());
    }
}
