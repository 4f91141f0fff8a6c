package com.evnevan.restart.app.business.page.user;

import android.app.Activity;
import android.widget.TextView;

import com.evnevan.restart.app.Backend;
import com.evnevan.restart.app.R;
import com.evnevan.restart.app.Screen;
import com.evnevan.restart.app.business.helper.UserHelper;
import com.evnevan.restart.app.business.page.home.collection.SettingPage;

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
public class DialogEditNameTest {

    @Before
    public void fresh() throws Exception {
        Backend.start();
        Backend.login("13800000001");
        Activity settings = Screen.page(SettingPage.class);
        Screen.tap(settings, R.id.tv_edit_name);
    }

    @AfterClass
    public static void down() throws Exception {
        Backend.stop();
    }

    @Test
    public void newNicknameIsSavedAndTheStoredUserRefreshed() {
        ((TextView) Screen.dialog(R.id.et_name)).setText("新名字");
        Screen.tap(Screen.dialog(R.id.tv_sure));
        Backend.waitFor(() -> "新名字".equals(UserHelper.INSTANCE.getUser().getNick_name()));
        assertNull(Screen.dialog(R.id.tv_sure));
    }

    @Test
    public void emptyNicknameCannotBeConfirmed() {
        TextView sure = Screen.dialog(R.id.tv_sure);
        TextView name = Screen.dialog(R.id.et_name);
        assertFalse(sure.isEnabled());
        name.setText("新");
        assertTrue(sure.isEnabled());
        name.setText("");
        assertFalse(sure.isEnabled());
    }
}
