/*
 * Turns payment results from the SDK into PayResultEvent posts on the default EventBus, then
 * closes itself. Each launching or new intent goes to the shared handle. Its onResp callback maps
 * the error code to one of three statuses for any subscribers listening.
 */
package com.evnevan.restart.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evnevan.restart.app.business.pay.PayResultEvent;
import com.evnevan.restart.app.frame.tools.MLog;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXApiManager.getInstance().getWxApi();
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent pointing at the newest delivery before handing it to the handle.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp resp) {
        MLog.e("=======WXPayEntryActivity=BaseResp==========" + resp.toString());
        // ERR_OK maps to SUCCESS and ERR_USER_CANCEL to CANCELED; every other code is reported as
        // FAIL with a fixed message.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                //支付成功
                PayResultEvent event = new PayResultEvent(PayResultEvent.Status.SUCCESS, "\u652f\u4ed8\u6210\u529f");
                EventBus.getDefault().post(event);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // A cancel carries no message, so subscribers must cope with null text for this
                // status.
                PayResultEvent cancelEvent = new PayResultEvent(PayResultEvent.Status.CANCELED, null);
                EventBus.getDefault().post(cancelEvent);
                break;
            default:
                PayResultEvent failEvent = new PayResultEvent(PayResultEvent.Status.FAIL, "\u652f\u4ed8\u5931\u8d25,\u8bf7\u91cd\u8bd5");
                EventBus.getDefault().post(failEvent);
                break;
        }
        finish();
        // Called right after finish, so the closing transition fades instead of using the default
        // animation.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onReq(BaseReq req) {
    }

}
