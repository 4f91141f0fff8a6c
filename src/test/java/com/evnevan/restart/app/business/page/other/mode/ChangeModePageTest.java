/*
 * Tests the hidden environment switch. Logging in with six zeros as both phone and code opens the
 * mode page, and no SMS code is sent. Choosing debug or online writes modeCache, logs the user
 * out, changes URLConstant's base URL and ends the process. exits() intercepts that exit so the
 * test can go on.
 */
package com.evnevan.restart.app.business.page.other.mode;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.evnevan.restart.app.Backend;
import com.evnevan.restart.app.MainActivity;
import com.evnevan.restart.app.R;
import com.evnevan.restart.app.Ui;
import com.evnevan.restart.app.business.helper.UserHelper;
import com.evnevan.restart.app.frame.network.URLConstant;
import com.evnevan.restart.app.frame.tools.PreferencesUtils;

import org.junit.Test;

import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ChangeModePageTest extends Backend {

    @Test
    public void loginWithSixZerosOpensTheSwitchWhoseChoiceSetsTheBaseUrl() {
        MainActivity main = Ui.main();
        Ui.tap(main, R.id.tab_mine);
        ((TextView) Ui.dialog(R.id.et_phone)).setText("000000");
        ((TextView) Ui.dialog(R.id.et_code)).setText("000000");
        Ui.tap(Ui.dialog(R.id.tv_login));
        // The login leads straight to the mode page, and the backend records no code for that
        // number.
        Intent next = Ui.next(main);
        assertEquals(ChangeModePage.class, Ui.pageOf(next));
        assertNull(Backend.smsCode("000000"));
        Activity a = Ui.start(next);

        Ui.tap(a, R.id.tv_debug);
        // Cancelling writes nothing; because the read falls back to 1, this only shows that 0 was
        // not stored.
        Ui.tap(Ui.dialog(R.id.tv_cancel));
        assertEquals(1, PreferencesUtils.getInt("modeCache", 1));
        // Logging in first lets the check below show that switching mode logs the user out.
        Backend.login("13800000001");
        assertTrue(exits(() -> {
            Ui.tap(a, R.id.tv_debug);
            Ui.tap(Ui.dialog(R.id.tv_sure));
        }));
        // Debug stores 0. The online check below reads with fallback 0, so its 1 must really have
        // been written.
        assertEquals(0, PreferencesUtils.getInt("modeCache", 1));
        assertFalse(UserHelper.INSTANCE.hasLogin());
        assertEquals(a.getString(R.string.base_url_test), URLConstant.getBaseUrl());

        assertTrue(exits(() -> {
            Ui.tap(a, R.id.tv_online);
            Ui.tap(Ui.dialog(R.id.tv_sure));
        }));
        assertEquals(1, PreferencesUtils.getInt("modeCache", 0));
        assertEquals(a.getString(R.string.base_url_online), URLConstant.getBaseUrl());
    }

    /** Runs the steps and tells whether they ended the process (stopped here instead). */
    @SuppressWarnings("removal")
    private static boolean exits(Runnable steps) {
        // The previous manager is saved so that the finally block can restore it, whatever the
        // steps do.
        SecurityManager before = System.getSecurityManager();
        // checkPermission allows everything so that installing this manager does not block the
        // code under test. Only checkExit refuses, which turns System.exit into a
        // SecurityException.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        // A normal return means the steps did not exit; the exception from checkExit means they
        // tried to.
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
