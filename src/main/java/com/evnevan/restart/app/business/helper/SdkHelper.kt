/*
 * Starts the app's third-party SDKs: initSDK only initialises TigerHelper, while initBugly fills a
 * crash-report strategy with device model and app version before registering it.
 */
package com.evnevan.restart.app.business.helper

import android.app.Activity
import android.content.Context

import com.evnevan.restart.app.business.utils.PhoneInfoUtil
import com.evnevan.restart.app.frame.ContextHolder
import com.tencent.bugly.crashreport.CrashReport

object
SdkHelper
{
	/*初始化SDK*/
    fun initSDK( activity : Activity )
    {
        TigerHelper.init()
    }


    /*初始化bugly*/
    private fun initBugly()
    {
        // Takes the application context so the crash reporter outlives any single activity.
        val context = ContextHolder.getInstance().applicationContext
        val strategy = CrashReport.UserStrategy(context)
        strategy.deviceModel = PhoneInfoUtil.getPhoneModel()
        strategy.appVersion = PhoneInfoUtil.getVersionName()
        CrashReport.initCrashReport(
            context,
            "YOUR_BUGLY_APP_ID",
            true,
            strategy)
    }



}
