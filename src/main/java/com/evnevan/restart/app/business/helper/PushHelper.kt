/*
 * Wraps the Alibaba Cloud push SDK: starting it, creating the "restart" notification channel,
 * registering the device, and binding or unbinding an account. initAliPush must run first because
 * it calls PushServiceFactory.init, and every other method fetches the push service from that
 * factory. Registration creates the channel before calling register. bindPushDevice uploads the
 * SDK device id to the server and then binds the logged-in user's mobile number as the push
 * account. Results from the SDK are only logged, and no method returns a result to its caller.
 */
package com.evnevan.restart.app.business.helper

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.evnevan.restart.app.frame.ContextHolder
import com.evnevan.restart.app.frame.network.DaoRequest
import com.evnevan.restart.app.frame.network.RequestUtils
import com.evnevan.restart.app.frame.network.gson.BaseData
import com.evnevan.restart.app.frame.network.iml.DaoRequestListener
import com.evnevan.restart.app.frame.tools.MLog
import com.google.gson.reflect.TypeToken

object PushHelper {
    /**
     * Initializes Alibaba cloud push and registers the device.
     */
    fun initAliPush(context: Context) {
        PushServiceFactory.init(context);
        registerPush()
    }

    /**
     * The channel step runs again on every call, and registration uses the application context
     * from ContextHolder rather than any caller's context.
     */
    fun registerPush() {
        val pushService = PushServiceFactory.getCloudPushService()
        initChannel()
        pushService.register(
            ContextHolder.getInstance().applicationContext,
            object : CommonCallback {
                override fun onSuccess(response: String) {
                    MLog.e("\u6ce8\u518c\u6210\u529f\uff1a" + response)
                }

                override fun onFailed(errorCode: String, errorMessage: String) {
                    MLog.e("\u6ce8\u518c\u5931\u8d25\uff1a" + errorCode + "--" + errorMessage)
                }
            })
    }

    /**
     * Creates the notification channel required on Android O and above.
     */
    private fun initChannel() {
        // Notification channels exist only from API 26, and older versions post notifications
        // without one, so nothing is done there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        val manager =
            ContextHolder.getInstance().applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?


        val channel = NotificationChannel("restart", "RESTART", NotificationManager.IMPORTANCE_HIGH)
        channel.description = "RESTART\u6d88\u606f"

        channel.enableLights(true)

        channel.lightColor = Color.RED

        channel.enableVibration(true)
        // Android reads the array as alternating off and on durations in milliseconds, starting
        // with a delay: wait 100, vibrate 200, pause 300, vibrate 400, and so on, ending with a
        // 400 ms pause.
        channel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)

        manager!!.createNotificationChannel(channel)
    }

    fun bindPushDevice() {
        val param = HashMap<String,Any>()
        // The same SDK device id is sent as both device_id and device_account.
        param["device_id"] = PushServiceFactory.getCloudPushService().deviceId
        param["device_account"] = PushServiceFactory.getCloudPushService().deviceId
        val observable = RequestUtils.getInstance().httpApi.putUserDevice(param)
        val type = object :
            TypeToken<BaseData<Any>>() {

        }.type
        // Both callbacks are empty, so the server reply, success or failure, has no effect here.
        DaoRequest.commonRequest(observable,
            object : DaoRequestListener<Any>(type) {
                override fun onSuccess(data: Any) {

                }

                override fun onFail(code: String, msg: String) {

                }
            })
        // Account binding is not placed inside the request callbacks. It runs only when a user is
        // logged in and uses that user's mobile number as the account.
        if(UserHelper.hasLogin()){
            bindPush(UserHelper.getUser()?.mobile)
        }
    }

    fun bindPush(account:String?){
        val pushService = PushServiceFactory.getCloudPushService()
        // TextUtils.isEmpty is true for both null and "", so a user without a mobile number is not
        // bound.
        if(!TextUtils.isEmpty(account)){
            pushService.bindAccount(account, object : CommonCallback {
                override fun onSuccess(response: String?) {
                    MLog.e("\u6210\u529f\u7ed1\u5b9a\u8d26\u53f7" + account + "\uff1a" + response);
                }

                override fun onFailed(errorCode: String?, errorMessage: String?) {
                    MLog.e("\u7ed1\u5b9a\u8d26\u53f7\u5931\u8d25\uff1a" + errorCode + "---" + errorMessage);
                }
            })
        }
    }

    /**
     * Unbinds the push account.
     */
    fun unbindPush() {
        // No account is passed. The call applies to the account bound on this device through
        // bindAccount.
        val pushService = PushServiceFactory.getCloudPushService()
        pushService.unbindAccount(object : CommonCallback {
            override fun onSuccess(response: String?) {
                MLog.e("\u6210\u529f\u89e3\u7ed1\u8d26\u53f7\uff1a" + response);
            }

            override fun onFailed(errorCode: String?, errorMessage: String?) {
                MLog.e("\u89e3\u7ed1\u8d26\u53f7\u5931\u8d25\uff1a" + errorCode + "---" + errorMessage);
            }
        })
    }
}
