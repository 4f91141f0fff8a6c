package com.evnevan.restart.app.business.page.user.payresult;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.evnevan.restart.app.Backend;
import com.evnevan.restart.app.R;
import com.evnevan.restart.app.business.CommonActivity;
import com.evnevan.restart.app.business.page.detail.my.MySubCollectionDetailPage;
import com.evnevan.restart.app.business.page.detail.sub.CollectionSubDetailPage;
import com.evnevan.restart.app.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.evnevan.restart.app.business.page.detail.sub.CollectionSubDetailPageTest.buy;
import static com.evnevan.restart.app.business.page.detail.sub.CollectionSubDetailPageTest.openItem;
import static com.evnevan.restart.app.business.page.detail.sub.CollectionSubDetailPageTest.tap;
import static com.evnevan.restart.app.business.page.detail.sub.CollectionSubDetailPageTest.text;
import static com.evnevan.restart.app.business.page.detail.sub.CollectionSubDetailPageTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayResultPageTest {

    @Before
    public void fresh() throws Exception {
        Backend.start();
        Backend.login("13800000001");
    }

    @AfterClass
    public static void down() throws Exception {
        Backend.stop();
    }

    /** Plays WeChat's answer to a payment into the app, through the SDK's own message channel. */
    private static void weChatAnswers(int errCode) {
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", args.token);
        assertTrue(MMessageActV2.send(app, args));
        Intent reply = shadowOf(app).getNextStartedActivity();
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, reply).setup().get().isFinishing());
        Backend.settle(100);
    }

    @Test
    public void paySuccessShowsTheOrderAndLooksAtMyCopy() {
        CommonActivity activity = openItem("11", false);
        String order = buy(activity).getString("webUrl").replaceAll(".*order=", "");
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        Backend.waitFor(() -> activity.getCurrentPage() instanceof PayResultPage && text(activity, R.id.tv_time).length() > 5);
        assertEquals("支付成功", toast());
        assertEquals("订单编号：" + order, text(activity, R.id.tv_orderid));
        assertTrue(text(activity, R.id.tv_time).matches("交易时间：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        activity.onBackPressed();
        assertTrue(activity.getCurrentPage() instanceof PayResultPage);
        assertFalse(activity.isFinishing());

        tap(activity.findViewById(R.id.tv_look));
        Bundle look = shadowOf(activity).getNextStartedActivity().getExtras();
        assertEquals(MySubCollectionDetailPage.class, look.getSerializable("page_class_name"));
        assertEquals(order, look.getString("orderID"));
        assertEquals("11", look.getString("treasureID"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void payFailureOnlyToasts() {
        CommonActivity activity = openItem("5", true);
        buy(activity);
        weChatAnswers(BaseResp.ErrCode.ERR_COMM);
        assertEquals("支付失败,请重试", toast());
        assertTrue(activity.getCurrentPage() instanceof CollectionSubDetailPage);
    }
}
