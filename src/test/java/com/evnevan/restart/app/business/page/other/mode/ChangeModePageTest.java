package com.evnevan.restart.app.business.page.other.mode;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.evnevan.restart.app.Backend;
import com.evnevan.restart.app.MainActivity;
import com.evnevan.restart.app.R;
import com.evnevan.restart.app.Screen;
import com.evnevan.restart.app.business.helper.UserHelper;
import com.evnevan.restart.app.frame.network.URLConstant;
import com.evnevan.restart.app.frame.tools.PreferencesUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChangeModePageTest {

    @Before
    public void fresh() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void down() throws Exception {
        Backend.stop();
    }

    @Test
    public void loginWithSixZerosOpensTheSwitchWhoseChoiceSetsTheBaseUrl() {
        MainActivity main = Screen.main();
        Screen.tap(main, R.id.tab_mine);
        ((TextView) Screen.dialog(R.id.et_phone)).setText("000000");
        ((TextView) Screen.dialog(R.id.et_code)).setText("000000");
        Screen.tap(Screen.dialog(R.id.tv_login));
        Intent next = Screen.next(main);
        assertEquals(ChangeModePage.class, Screen.pageOf(next));
        assertNull(Backend.smsCode("000000"));
        Activity a = Screen.start(next);

        Screen.tap(a, R.id.tv_debug);
        Screen.tap(Screen.dialog(R.id.tv_cancel));
        assertEquals(1, PreferencesUtils.getInt("modeCache", 1));
        Backend.login("13800000001");
        assertTrue(exits(() -> {
            Screen.tap(a, R.id.tv_debug);
            Screen.tap(Screen.dialog(R.id.tv_sure));
        }));
        assertEquals(0, PreferencesUtils.getInt("modeCache", 1));
        assertFalse(UserHelper.INSTANCE.hasLogin());
        assertEquals(a.getString(R.string.base_url_test), URLConstant.getBaseUrl());

        assertTrue(exits(() -> {
            Screen.tap(a, R.id.tv_online);
            Screen.tap(Screen.dialog(R.id.tv_sure));
        }));
        assertEquals(1, PreferencesUtils.getInt("modeCache", 0));
        assertEquals(a.getString(R.string.base_url_online), URLConstant.getBaseUrl());
    }

    /** Runs the steps and tells whether they ended the process (stopped here instead). */
    @SuppressWarnings("removal")
    private static boolean exits(Runnable steps) {
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            steps.run();
            return false;
        } catch (SecurityException e) {
            return true;
        } finally {
            System.setSecurityManager(before);
        }
    }
}
