/*
 * Tests what the app does once WeChat reports a payment result. Each test logs in, opens an item
 * and buys it with the helpers from CollectionSubDetailPageTest. weChatAnswers then sends a
 * PayResp through the SDK to the app's WXPayEntryActivity. On success the activity moves to
 * PayResultPage, which shows the order number taken from the buy step's webUrl and the trade time.
 * Back does not leave that page, and its look button opens the bought copy. On failure only a
 * toast appears, and the item's detail page stays in front.
 */
package com.evnevan.restart.app.business.page.user.payresult;

import android.app.Application;
import android.os.Bundle;

import com.evnevan.restart.app.Backend;
import com.evnevan.restart.app.R;
import com.evnevan.restart.app.Ui;
import com.evnevan.restart.app.business.CommonActivity;
import com.evnevan.restart.app.business.page.detail.my.MySubCollectionDetailPage;
import com.evnevan.restart.app.business.page.detail.sub.CollectionSubDetailPage;
import com.evnevan.restart.app.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.evnevan.restart.app.business.page.detail.sub.CollectionSubDetailPageTest.buy;
import static com.evnevan.restart.app.business.page.detail.sub.CollectionSubDetailPageTest.openItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PayResultPageTest extends Backend {

    @Before
    public void fresh() {
        // Every test in this class runs as this account; it is logged in again before each one.
        Backend.login("13800000001");
    }

    /** Plays WeChat's answer to a payment into the app, through the SDK's own message channel. */
    private static void weChatAnswers(int errCode) {
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // The arguments aim the message at this app's package and at WXPayEntryActivity, which is
        // the class the SDK delivers payment responses to.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.bundle = new Bundle();
        // toBundle writes the response, including errCode, into the bundle; the token is then
        // added under its own key as well.
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", args.token);
        // send must succeed. The intent it started is then launched, and the entry activity must
        // already be finishing, having handled the response and closed itself.
        assertTrue(MMessageActV2.send(app, args));
        assertTrue(Ui.start(shadowOf(app).getNextStartedActivity()).isFinishing());
    }

    @Test
    public void paySuccessShowsTheOrderAndLooksAtMyCopy() {
        CommonActivity activity = openItem("11", false);
        // The greedy pattern keeps only what follows the last "order=", so a webUrl ending in
        // "?a=1&order=9001" gives "9001".
        String order = buy(activity).getString("webUrl").replaceAll(".*order=", "");
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        // The label "交易时间：" alone is five characters, so this wait ends only once the page has put
        // a time after it.
        Backend.waitFor(() -> activity.getCurrentPage() instanceof PayResultPage && Ui.text(activity, R.id.tv_time).length() > 5);
        assertEquals("支付成功", Ui.toast());
        assertEquals("订单编号：" + order, Ui.text(activity, R.id.tv_orderid));
        // The time must have the form yyyy-MM-dd HH:mm:ss, for example 2000-01-02 03:04:05.
        assertTrue(Ui.text(activity, R.id.tv_time).matches("交易时间：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        // The result page takes the back press itself: the activity neither finishes nor changes
        // page.
        activity.onBackPressed();
        assertTrue(activity.getCurrentPage() instanceof PayResultPage);
        assertFalse(activity.isFinishing());

        Ui.tap(activity, R.id.tv_look);
        // The look button starts a new activity whose extras name the page class and carry the
        // bought order and item.
        Bundle look = Ui.next(activity).getExtras();
        assertEquals(MySubCollectionDetailPage.class, look.getSerializable("page_class_name"));
        assertEquals(order, look.getString("orderID"));
        assertEquals("11", look.getString("treasureID"));
        // The result activity closes as it hands over to the copy's page.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void payFailureOnlyToasts() {
        CommonActivity activity = openItem("5", true);
        buy(activity);
        // ERR_COMM is a failed payment.
        weChatAnswers(BaseResp.ErrCode.ERR_COMM);
        assertEquals("支付失败,请重试", Ui.toast());
        // No result page opens; the user stays on the item.
        assertTrue(activity.getCurrentPage() instanceof CollectionSubDetailPage);
    }
}
