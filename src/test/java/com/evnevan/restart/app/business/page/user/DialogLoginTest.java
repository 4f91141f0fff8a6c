/*
 * Tests the SMS login dialog raised by the mine tab while logged out. The first test asks for a
 * code, follows the 60-second countdown on the main looper, logs in with the code the backend
 * recorded and lands on the mine tab. The second test goes through each local check made before
 * any request, then the server's rejection of a wrong code.
 */
package com.evnevan.restart.app.business.page.user;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evnevan.restart.app.Backend;
import com.evnevan.restart.app.MainActivity;
import com.evnevan.restart.app.R;
import com.evnevan.restart.app.Ui;
import com.evnevan.restart.app.business.helper.UserHelper;
import com.evnevan.restart.app.business.page.home.collection.MinePage;

import org.junit.Test;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DialogLoginTest extends Backend {

    @Test
    public void mineTabAsksForLoginBySmsCodeThenShowsMine() {
        MainActivity a = Ui.main();
        Ui.tap(a, R.id.tab_mine);
        ((TextView) Ui.dialog(R.id.et_phone)).setText("13800000001");
        Ui.tap(Ui.dialog(R.id.tv_code));
        // Both the recorded code and the success toast are awaited, because the request completes
        // asynchronously.
        Backend.waitFor(() -> Backend.smsCode("13800000001") != null && "获取验证码成功".equals(Ui.toast()));
        TextView code = Ui.dialog(R.id.tv_code);
        // The countdown starts at 60.
        assertEquals("60秒", Ui.text(code));
        assertFalse(code.isEnabled());
        // Robolectric's paused looper only moves on when idled: one second gives 59, and sixty
        // more end the count and re-enable the button.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59秒", Ui.text(code));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(code.isEnabled());

        ((TextView) Ui.dialog(R.id.et_code)).setText(Backend.smsCode("13800000001"));
        Ui.tap(Ui.dialog(R.id.iv_agree));
        Ui.tap(Ui.dialog(R.id.tv_login));
        // Page 3 of the root pager is the mine tab, which is reached once login succeeds.
        Backend.waitFor(() -> ((ViewPager) a.findViewById(R.id.vp_root)).getCurrentItem() == 3);
        assertNull(Ui.dialog(R.id.tv_login));
        assertEquals("13800000001", UserHelper.INSTANCE.getUser().getMobile());
        assertEquals("林间藏家", Ui.text(Ui.tab(a, MinePage.class).findViewById(R.id.tv_name)));
    }

    @Test
    public void loginChecksItsFieldsBeforeAndAfterAskingTheServer() {
        MainActivity a = Ui.main();
        Ui.tap(a, R.id.tab_mine);
        TextView phone = Ui.dialog(R.id.et_phone);
        TextView code = Ui.dialog(R.id.et_code);
        Ui.tap(Ui.dialog(R.id.tv_login));
        assertEquals("请输入手机号", Ui.toast());
        // Ten digits and a number starting with 2 are both refused without a request, and the
        // button keeps its idle text instead of counting down.
        for (String wrong : new String[]{"1380000000", "23800000001"}) {
            // Clearing first makes sure each toast read belongs to this attempt.
            Ui.clearToast();
            phone.setText(wrong);
            Ui.tap(Ui.dialog(R.id.tv_code));
            assertEquals("手机号码格式不对", Ui.toast());
            assertEquals("获取验证码", Ui.text(Ui.dialog(R.id.tv_code)));
        }
        phone.setText("13800000002");
        code.setText("123456");
        Ui.tap(Ui.dialog(R.id.tv_login));
        // None of these checks asks for a code, as the empty record for this number confirms.
        assertEquals("请先选择同意隐私协议", Ui.toast());
        Ui.tap(Ui.dialog(R.id.iv_agree));
        code.setText("");
        Ui.tap(Ui.dialog(R.id.tv_login));
        assertEquals("请输入手机验证码", Ui.toast());
        assertNull(Backend.smsCode("13800000002"));

        Ui.tap(Ui.dialog(R.id.tv_code));
        Backend.waitFor(() -> Backend.smsCode("13800000002") != null);
        // Picks whichever of two codes differs from the one sent, so the login is certain to be
        // wrong.
        code.setText(Backend.smsCode("13800000002").equals("000001") ? "000002" : "000001");
        Ui.tap(Ui.dialog(R.id.tv_login));
        Backend.waitFor(() -> "验证码错误或已过期".equals(Ui.toast()));
        // The rejected code leaves the user logged out and the pager on its first page.
        assertFalse(UserHelper.INSTANCE.hasLogin());
        assertEquals(0, ((ViewPager) a.findViewById(R.id.vp_root)).getCurrentItem());

        // The close icon dismisses the dialog.
        Ui.tap(Ui.dialog(R.id.iv_close));
        assertNull(Ui.dialog(R.id.tv_login));
    }
}
