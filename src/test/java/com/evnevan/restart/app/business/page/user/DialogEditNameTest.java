/*
 * Tests the nickname dialog opened from the settings page after logging in. A saved name must
 * reach the stored user and close the dialog, and the confirm button follows whether the field is
 * empty.
 */
package com.evnevan.restart.app.business.page.user;

import android.app.Activity;
import android.widget.TextView;

import com.evnevan.restart.app.Backend;
import com.evnevan.restart.app.R;
import com.evnevan.restart.app.Ui;
import com.evnevan.restart.app.business.helper.UserHelper;
import com.evnevan.restart.app.business.page.home.collection.SettingPage;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DialogEditNameTest extends Backend {

    @Before
    public void fresh() {
        Backend.login("13800000001");
        Activity settings = Ui.open(SettingPage.class);
        Ui.tap(settings, R.id.tv_edit_name);
    }

    @Test
    public void newNicknameIsSavedAndTheStoredUserRefreshed() {
        ((TextView) Ui.dialog(R.id.et_name)).setText("新名字");
        Ui.tap(Ui.dialog(R.id.tv_sure));
        // The stored user is refreshed asynchronously after saving, so the test waits for the new
        // name to appear there.
        Backend.waitFor(() -> "新名字".equals(UserHelper.INSTANCE.getUser().getNick_name()));
        assertNull(Ui.dialog(R.id.tv_sure));
    }

    @Test
    public void emptyNicknameCannotBeConfirmed() {
        TextView sure = Ui.dialog(R.id.tv_sure);
        TextView name = Ui.dialog(R.id.et_name);
        // The button follows every edit: disabled when empty, enabled after one character, and
        // disabled again once cleared.
        assertFalse(sure.isEnabled());
        name.setText("新");
        assertTrue(sure.isEnabled());
        name.setText("");
        assertFalse(sure.isEnabled());
    }
}
