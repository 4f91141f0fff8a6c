/*
 * Covers the settings page. Logout with its confirm dialog must clear the user, unbind the push
 * account and return MainActivity to the home tab. The other rows either toast or open a dialog,
 * depending on the logged-in user. For the logout test, PushServiceFactory's static service field
 * is swapped by reflection for a CloudPushService subclass that records bind and unbind calls in
 * push, and finally restores the previous value.
 */
package com.evnevan.restart.app.business.page.home.collection;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.evnevan.restart.app.Backend;
import com.evnevan.restart.app.MainActivity;
import com.evnevan.restart.app.R;
import com.evnevan.restart.app.Ui;
import com.evnevan.restart.app.business.helper.UserHelper;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SettingPageTest extends Backend {

    /** Logging out also unbinds the push account: what the app asks of the push SDK is recorded. */
    @Test
    public void logoutAfterConfirmClearsTheUserAndShowsHome() throws Exception {
        List<String> push = new ArrayList<>();
        // The field is private and static, which is why setAccessible is needed and get and set
        // take null as their target.
        Field service = PushServiceFactory.class.getDeclaredField("service");
        service.setAccessible(true);
        Object sdk = service.get(null);
        // The overrides never invoke the callback, so the app receives neither a success nor a
        // failure reply from the push calls.
        service.set(null, new CloudPushService(RuntimeEnvironment.getApplication()) {
            @Override
            public void bindAccount(String account, CommonCallback callback) {
                push.add(account);
            }

            @Override
            public void unbindAccount(CommonCallback callback) {
                push.add("unbind");
            }
        });
        try {
            Backend.login("13800000001");
            MainActivity main = Ui.main();
            Ui.tap(main, R.id.tab_mine);
            Ui.tap(Ui.tab(main, MinePage.class).findViewById(R.id.iv_setting));
            Activity settings = Ui.start(Ui.next(main));

            Ui.tap(settings, R.id.tv_logout);
            assertEquals("您确定退出登录吗？", Ui.text(Ui.dialog(R.id.tv_content)));
            // Cancelling the confirm dialog leaves the user logged in.
            Ui.tap(Ui.dialog(R.id.tv_cancel));
            assertTrue(UserHelper.INSTANCE.hasLogin());
            // The last recorded call is the bind made at login, with the phone number as the
            // account.
            assertEquals("13800000001", push.get(push.size() - 1)); // bound when logged in
            Ui.tap(settings, R.id.tv_logout);
            Ui.tap(Ui.dialog(R.id.tv_sure));
            assertFalse(UserHelper.INSTANCE.hasLogin());
            assertNull(UserHelper.INSTANCE.getUser());
            assertEquals("unbind", push.get(push.size() - 1));
            // Confirming finishes the settings page; after settle, main shows pager index 0 with
            // tab_home selected.
            assertTrue(settings.isFinishing());
            Backend.settle(300);
            assertEquals(0, ((ViewPager) main.findViewById(R.id.vp_root)).getCurrentItem());
            assertEquals(R.id.tab_home, ((BottomNavigationView) main.findViewById(R.id.bnv_bottom)).getSelectedItemId());
        } finally {
            // Restoring in finally means a failed assertion cannot leave the fake service in place
            // for later tests.
            service.set(null, sdk);
        }
    }

    @Test
    public void rowsToastWhatIsDoneAndOpenDialogsForWhatIsNot() {
        Backend.login("13800000001");
        Activity a = Ui.open(SettingPage.class);
        assertEquals("当前版本：v1.0", Ui.text(a.findViewById(R.id.tv_version)));
        Ui.tap(a, R.id.tv_header);
        assertEquals("待开放，敬请期待！", Ui.toast());
        Ui.tap(a, R.id.tv_phone);
        assertEquals("您已完成手机号码绑定，如需变更请联系客服", Ui.toast());
        Ui.tap(a, R.id.tv_auth);
        assertEquals("您已完成实名认证，如需变更，请联系客服", Ui.toast());
        // User 13800000001 is already verified, so tv_auth only toasts and no commit dialog opens.
        assertNull(Ui.dialog(R.id.tv_commit));

        // Logs in as another user while the page stays open; the next tap reads the new user's
        // state.
        Backend.login("13800000003");
        // Clears the recorded toast, so the null check below only sees toasts shown after this
        // point.
        Ui.clearToast();
        Ui.tap(a, R.id.tv_auth);
        // User 13800000003 is not verified, so tv_auth opens the commit dialog and shows no toast.
        assertNotNull(Ui.dialog(R.id.tv_commit));
        assertNull(Ui.toast());
    }
}
