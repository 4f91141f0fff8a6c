package com.evnevan.restart.app.business.net;

import com.evnevan.restart.app.Backend;
import com.evnevan.restart.app.business.bean.UserBean;
import com.evnevan.restart.app.business.helper.UserHelper;
import com.evnevan.restart.app.frame.network.iml.DataListener;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserNetTest {

    @Before
    public void fresh() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void down() throws Exception {
        Backend.stop();
    }

    @Test
    public void loginAcceptsOnlyTheSentCode() {
        UserNet.INSTANCE.getCode("13900000009", "", () -> { });
        Backend.waitFor(() -> Backend.smsCode("13900000009") != null);
        String code = Backend.smsCode("13900000009");
        String[] failed = {null};
        HashMap<String, String> param = new HashMap<>();
        param.put("mobile", "13900000009");
        param.put("sms_code", code.equals("000001") ? "000002" : "000001");
        UserNet.INSTANCE.login(param, new DataListener<UserBean>() {
            @Override
            public void onSuccess(UserBean data) {
                failed[0] = "";
            }

            @Override
            public void onFail(String c, String msg) {
                failed[0] = c;
            }
        });
        Backend.waitFor(() -> failed[0] != null);
        assertFalse(failed[0].isEmpty());
        assertFalse(UserHelper.INSTANCE.hasLogin());

        Backend.login("13900000009");
        assertTrue(UserHelper.INSTANCE.hasLogin());
        assertEquals("13900000009", UserHelper.INSTANCE.getUser().getMobile());
    }
}
