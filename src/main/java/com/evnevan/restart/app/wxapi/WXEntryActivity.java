/*
 * Receives the SDK's callbacks for authorization login. The intent that launches or relaunches the
 * activity is passed to the shared handle, which calls back onReq or onResp. The activity closes
 * once a response has been handled.
 */
package com.evnevan.restart.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evnevan.restart.app.frame.tools.MLog;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Takes the handle from WXApiManager; if nothing created the manager earlier, this
        // getInstance call builds and registers it.
        api = WXApiManager.getInstance().getWxApi();
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the latest callback delivered
        // to an already running instance.
        setIntent(intent);
        api.handleIntent(intent, this);
    }


    @Override
    public void onReq(BaseReq req) {
        req.getType();
    }

    @Override
    public void onResp(BaseResp resp) {
        MLog.e("=======WXEntryActivity=BaseResp==========" + resp.errCode);
        // Only a successful SendAuth reply is inspected further; every other response is logged by
        // its error code alone.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp) {
            SendAuth.Resp authResp = (SendAuth.Resp) resp;
            // the auth code is a credential, so only its presence is logged
            MLog.e("=======WXEntryActivity=BaseResp=======code===" + (authResp.code != null));
            MLog.e("=======WXEntryActivity=BaseResp=======authResult===" + authResp.authResult);
        }
        // Finishing on every response means the activity is never left open after a callback.
        finish();
    }

}
