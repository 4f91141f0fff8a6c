/*
 * Holds one SDK handle for the whole app, built on first use and registered with the app ID, and
 * offers authorization login through it. The entry activities in this package fetch this same
 * handle to receive the replies.
 */
package com.evnevan.restart.app.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.evnevan.restart.app.frame.ContextHolder;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXApiManager {
    public static final String APP_ID_WX = "YOUR_WX_APP_ID";  // 填写应用ID
    public static final String PARTNER_ID_WX = "YOUR_WX_PARTNER_ID";

    private IWXAPI wxApi;

    /**
     * The Holder class is initialised, and the constructor run, on the first call; the JVM runs
     * that initialisation once even across threads.
     */
    public static WXApiManager getInstance() {
        return WXApiManager.Holder.INSTANCE;
    }

    private static class Holder {
        static final WXApiManager INSTANCE = new WXApiManager();
    }

    private WXApiManager() {
        init();
    }

    private void init() {
        // Uses the application context, so neither the handle nor the receiver is tied to any
        // activity.
        Context context = ContextHolder.getInstance().getApplicationContext();
        // 将应用的appId注册到微信
        wxApi = WXAPIFactory.createWXAPI(context, APP_ID_WX, true);
        // 将该app注册到微信
        wxApi.registerApp(APP_ID_WX);
        // Registers the app ID again whenever the refresh broadcast arrives, which renews
        // registration without recreating the handle.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                wxApi.registerApp(APP_ID_WX);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    public void authLogin() {
        SendAuth.Req req = new SendAuth.Req();
        // The reply to this request comes back as a SendAuth.Resp, handled in
        // WXEntryActivity.onResp.
        req.scope = "snsapi_userinfo";
        req.state = "none";
        wxApi.sendReq(req);
    }

    // 微信订阅消息
    public void startSubscribe() {
        SubscribeMessage.Req request = new SubscribeMessage.Req();
        request.scene = 666;  // 此值由开发者自定义
        request.templateID = "xxxx";
        request.reserved = "xxx";  // 预留值，开发者可自定义用于回调识别场景
    }

}
