package com.evnevan.restart.app.business.page.user;

import android.content.Intent;
import android.widget.TextView;

import com.evnevan.restart.app.Backend;
import com.evnevan.restart.app.MainActivity;
import com.evnevan.restart.app.R;
import com.evnevan.restart.app.Screen;
import com.evnevan.restart.app.business.helper.UserHelper;
import com.evnevan.restart.app.business.page.home.collection.MinePage;
import com.evnevan.restart.app.frame.network.URLConstant;
import com.evnevan.restart.app.other.ntf.WebNTFPage;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DialogAuthTest {

    private MainActivity main;

    @Before
    public void fresh() throws Exception {
        Backend.start();
        Backend.login("13800000003");
        main = Screen.main();
        Screen.tap(main, R.id.tab_mine);
        Screen.tap(Screen.tab(main, MinePage.class).findViewById(R.id.tv_wallet));
    }

    @AfterClass
    public static void down() throws Exception {
        Backend.stop();
    }

    @Test
    public void walletOfAnUnverifiedUserAsksForRealNameFirst() {
        ((TextView) Screen.dialog(R.id.et_name)).setText("张三");
        ((TextView) Screen.dialog(R.id.et_idcrad)).setText("110101199003071234");
        Screen.tap(Screen.dialog(R.id.iv_agree));
        Screen.tap(Screen.dialog(R.id.tv_commit));
        Backend.waitFor(() -> Screen.dialog(R.id.tv_commit) == null);
        assertTrue(UserHelper.INSTANCE.getUser().getUser_identity());
        assertNull(Screen.next(main));
    }

    @Test
    public void submitNeedsBothFieldsTheAgreementAndAValidId() {
        TextView commit = Screen.dialog(R.id.tv_commit);
        assertFalse(commit.isEnabled());
        ((TextView) Screen.dialog(R.id.et_name)).setText("张三");
        assertFalse(commit.isEnabled());
        ((TextView) Screen.dialog(R.id.et_idcrad)).setText("12345");
        assertTrue(commit.isEnabled());
        Screen.tap(commit);
        assertEquals("请先选择同意隐私协议", Screen.toast());
        Screen.tap(Screen.dialog(R.id.iv_agree));
        Screen.tap(commit);
        Backend.waitFor(() -> "身份证号码格式不正确".equals(Screen.toast()));
        assertNotNull(Screen.dialog(R.id.tv_commit));
        assertFalse(UserHelper.INSTANCE.getUser().getUser_identity());
    }
}
