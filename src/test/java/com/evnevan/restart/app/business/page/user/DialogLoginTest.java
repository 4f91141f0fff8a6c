package com.evnevan.restart.app.business.page.user;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evnevan.restart.app.Backend;
import com.evnevan.restart.app.MainActivity;
import com.evnevan.restart.app.R;
import com.evnevan.restart.app.Screen;
import com.evnevan.restart.app.business.helper.UserHelper;
import com.evnevan.restart.app.business.page.home.collection.MinePage;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DialogLoginTest {

    @Before
    public void fresh() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void down() throws Exception {
        Backend.stop();
    }

    @Test
    public void mineTabAsksForLoginBySmsCodeThenShowsMine() {
        MainActivity a = Screen.main();
        Screen.tap(a, R.id.tab_mine);
        ((TextView) Screen.dialog(R.id.et_phone)).setText("13800000001");
        Screen.tap(Screen.dialog(R.id.tv_code));
        Backend.waitFor(() -> Backend.smsCode("13800000001") != null && "获取验证码成功".equals(Screen.toast()));
        TextView code = Screen.dialog(R.id.tv_code);
        assertEquals("60秒", Screen.text(code));
        assertFalse(code.isEnabled());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59秒", Screen.text(code));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(code.isEnabled());

        ((TextView) Screen.dialog(R.id.et_code)).setText(Backend.smsCode("13800000001"));
        Screen.tap(Screen.dialog(R.id.iv_agree));
        Screen.tap(Screen.dialog(R.id.tv_login));
        Backend.waitFor(() -> ((ViewPager) a.findViewById(R.id.vp_root)).getCurrentItem() == 3);
        assertNull(Screen.dialog(R.id.tv_login));
        assertEquals("13800000001", UserHelper.INSTANCE.getUser().getMobile());
        assertEquals("林间藏家", Screen.text(Screen.tab(a, MinePage.class).findViewById(R.id.tv_name)));
    }

    @Test
    public void loginChecksItsFieldsBeforeAndAfterAskingTheServer() {
        MainActivity a = Screen.main();
        Screen.tap(a, R.id.tab_mine);
        TextView phone = Screen.dialog(R.id.et_phone);
        TextView code = Screen.dialog(R.id.et_code);
        Screen.tap(Screen.dialog(R.id.tv_login));
        assertEquals("请输入手机号", Screen.toast());
        for (String wrong : new String[]{"1380000000", "23800000001"}) {
            Screen.clear();
            phone.setText(wrong);
            Screen.tap(Screen.dialog(R.id.tv_code));
            assertEquals("手机号码格式不对", Screen.toast());
            assertEquals("获取验证码", Screen.text(Screen.dialog(R.id.tv_code)));
        }
        phone.setText("13800000002");
        code.setText("123456");
        Screen.tap(Screen.dialog(R.id.tv_login));
        assertEquals("请先选择同意隐私协议", Screen.toast());
        Screen.tap(Screen.dialog(R.id.iv_agree));
        code.setText("");
        Screen.tap(Screen.dialog(R.id.tv_login));
        assertEquals("请输入手机验证码", Screen.toast());
        assertNull(Backend.smsCode("13800000002"));

        Screen.tap(Screen.dialog(R.id.tv_code));
        Backend.waitFor(() -> Backend.smsCode("13800000002") != null);
        code.setText(Backend.smsCode("13800000002").equals("000001") ? "000002" : "000001");
        Screen.tap(Screen.dialog(R.id.tv_login));
        Backend.waitFor(() -> "验证码错误或已过期".equals(Screen.toast()));
        assertFalse(UserHelper.INSTANCE.hasLogin());
        assertEquals(0, ((ViewPager) a.findViewById(R.id.vp_root)).getCurrentItem());

        Screen.tap(Screen.dialog(R.id.iv_close));
        assertNull(Screen.dialog(R.id.tv_login));
    }
}
