package com.evnevan.restart.app.business.page.home.collection;

import android.app.Activity;
import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import com.evnevan.restart.app.Backend;
import com.evnevan.restart.app.MainActivity;
import com.evnevan.restart.app.R;
import com.evnevan.restart.app.Screen;
import com.evnevan.restart.app.business.helper.UserHelper;
import com.google.android.material.bottomnavigation.BottomNavigationView;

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
public class SettingPageTest {

    @Before
    public void fresh() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void down() throws Exception {
        Backend.stop();
    }

    @Test
    public void logoutAfterConfirmClearsTheUserAndShowsHome() {
        Backend.login("13800000001");
        MainActivity main = Screen.main();
        Screen.tap(main, R.id.tab_mine);
        Screen.tap(Screen.tab(main, MinePage.class).findViewById(R.id.iv_setting));
        Activity settings = Screen.start(Screen.next(main));
        assertTrue(settings.getSharedPreferences("cloud_push", Context.MODE_PRIVATE).contains("account"));

        Screen.tap(settings, R.id.tv_logout);
        assertEquals("您确定退出登录吗？", Screen.text(Screen.dialog(R.id.tv_content)));
        Screen.tap(Screen.dialog(R.id.tv_cancel));
        assertTrue(UserHelper.INSTANCE.hasLogin());
        Screen.tap(settings, R.id.tv_logout);
        Screen.tap(Screen.dialog(R.id.tv_sure));
        assertFalse(UserHelper.INSTANCE.hasLogin());
        assertNull(UserHelper.INSTANCE.getUser());
        assertFalse(settings.getSharedPreferences("cloud_push", Context.MODE_PRIVATE).contains("account"));
        assertTrue(settings.isFinishing());
        Backend.settle(300);
        assertEquals(0, ((ViewPager) main.findViewById(R.id.vp_root)).getCurrentItem());
        assertEquals(R.id.tab_home, ((BottomNavigationView) main.findViewById(R.id.bnv_bottom)).getSelectedItemId());
    }

    @Test
    public void rowsToastWhatIsDoneAndOpenDialogsForWhatIsNot() {
        Backend.login("13800000001");
        Activity a = Screen.page(SettingPage.class);
        assertEquals("当前版本：v1.0", Screen.text(a.findViewById(R.id.tv_version)));
        Screen.tap(a, R.id.tv_header);
        assertEquals("待开放，敬请期待！", Screen.toast());
        Screen.tap(a, R.id.tv_phone);
        assertEquals("您已完成手机号码绑定，如需变更请联系客服", Screen.toast());
        Screen.tap(a, R.id.tv_auth);
        assertEquals("您已完成实名认证，如需变更，请联系客服", Screen.toast());
        assertNull(Screen.dialog(R.id.tv_commit));

        Backend.login("13800000003");
        Screen.clear();
        Screen.tap(a, R.id.tv_auth);
        assertNotNull(Screen.dialog(R.id.tv_commit));
        assertEquals("", Screen.toast());
    }
}
