/*
 * Starts a WeChat Pay request from server-issued prepay parameters. The app id, merchant id and
 * fixed package value are set here, and the prepay id, nonce, timestamp and signature are copied
 * from WXPayParameters. The request is sent through the shared WXApiManager API.
 */
package com.evnevan.restart.app.business.pay

import com.evnevan.restart.app.business.bean.WXPayParameters
import com.evnevan.restart.app.wxapi.WXApiManager
import com.tencent.mm.opensdk.modelpay.PayReq

object PayManager {

    fun payWithWX(parameters: WXPayParameters) {
        val req = PayReq()
        // 微信应用ID
        req.appId = "YOUR_WX_APP_ID"
        // 商户号
        req.partnerId = "YOUR_WX_PARTNER_ID"
        // 固定值Sign=WXPay
        req.packageValue = "Sign=WXPay"
        // 预支付交易会话ID
        req.prepayId = parameters.prepay_id
        // 随机字符串
        req.nonceStr = parameters.nonce_str
        // 时间戳
        req.timeStamp = parameters.timeStamp
        // 签名
        req.sign = parameters.sign
        val api = WXApiManager.getInstance().wxApi
        api.sendReq(req)
    }
}
