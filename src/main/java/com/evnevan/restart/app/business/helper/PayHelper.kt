package com.evnevan.restart.app.business.helper

import android.app.Activity

import com.evnevan.restart.app.business.bean.PrePayTreasureBean
import com.evnevan.restart.app.business.net.UserNet
import com.evnevan.restart.app.frame.core.BasePage
import com.evnevan.restart.app.frame.network.iml.DataListener
import com.geetest.captcha.GTCaptcha4Client

object PayHelper {

    // 极验验证码id
    private const val JY_CAPTCHA_ID = "YOUR_CAPTCHA_ID"

    private var jyClient: GTCaptcha4Client? = null

    /*释放极验*/
    fun releaseJY() {
        jyClient?.destroy()
        jyClient = null
    }

    /**
     * Captcha before an order. callback gets (passed, result JSON); the JSON holds the
     * JYResponseBean fields that go into the order request.
     */
    fun pay(activity: Activity, callback: (Boolean, String) -> Unit, failCallback: (String) -> Unit) {
        startJY(activity, callback, failCallback)
    }

    /*未登录时获取短信验证码前的验证*/
    fun checkSmsNoLogin(activity: Activity, callback: (Boolean, String) -> Unit, failCallback: (String) -> Unit) {
        startJY(activity, callback, failCallback)
    }

    /**
     * Creates the order (POST /api/user-blind-box or /api/user-treasure) with the captcha fields
     * and order keys in map; the page is the one that waits with its progress dialog.
     */
    fun realPay(page: BasePage<*>, isBlind: Boolean, map: HashMap<String, Any>, listener: DataListener<PrePayTreasureBean>) {
        if (isBlind) {
            UserNet.startBlindPay(map, listener)
        } else {
            UserNet.startTreasurePay(map, listener)
        }
    }

    // A new verification replaces one still open.
    private fun startJY(activity: Activity, callback: (Boolean, String) -> Unit, failCallback: (String) -> Unit) {
        releaseJY()
        val client = GTCaptcha4Client.getClient(activity)
            .init(JY_CAPTCHA_ID)
            .addOnSuccessListener { status, response -> callback(status, response) }
            .addOnFailureListener { error -> failCallback(error) }
        jyClient = client
        client.verifyWithCaptcha()
    }
}
