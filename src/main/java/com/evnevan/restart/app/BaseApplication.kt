/*
 * Sets up process-wide state once when the app starts. It stores the application context,
 * registers an activity lifecycle observer, then runs the refresh-layout, push and AutoSize setup
 * in that order. AutoSize is set to adapt custom fragments and to ignore the system font scale,
 * and its listener resets the screen and design sizes before each adaptation.
 */
package com.evnevan.restart.app

import android.app.Activity
import android.app.Application
import android.content.res.Configuration

import com.evnevan.restart.app.business.helper.InitHelper
import com.evnevan.restart.app.business.helper.PushHelper
import com.evnevan.restart.app.frame.ContextHolder
import com.evnevan.restart.app.frame.lifeCycle.ActivityLifeCycle

import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import me.jessyan.autosize.utils.ScreenUtils

class BaseApplication : Application() {


    override fun onCreate() {
        super.onCreate()

        // Stored before the helpers below run, so anything they reach through ContextHolder during
        // setup already has the context.
        ContextHolder.getInstance().setApplicationContext(this)
        //初始化当前activity的生命周期
        registerActivityLifecycleCallbacks(ActivityLifeCycle())

        //下拉刷新配置
        InitHelper.initRefreshLayout()

        //阿里推送配置
        PushHelper.initAliPush(this)

        initAutosize()

    }


    private fun initAutosize() {
        AutoSizeConfig.getInstance()
            .setCustomFragment(true)
            .setExcludeFontScale(true)
            .setOnAdaptListener(object : onAdaptListener {


                // Runs before each adaptation and re-reads the activity's current screen size, so
                // a rotated screen is not matched against stale dimensions.
                override fun onAdaptBefore(target: Any, activity: Activity) {
                    //使用以下代码, 可以解决横竖屏切换时的屏幕适配问题
                    AutoSizeConfig.getInstance().setScreenWidth(
                        ScreenUtils.getScreenSize(activity)[0]
                    )
                    AutoSizeConfig.getInstance().setScreenHeight(
                        ScreenUtils.getScreenSize(activity)[1]
                    )
                    // Both branches use one 375 by 667 dp design with the axes swapped, so in
                    // landscape the 667 dp side is matched to the wider screen width.
                    if (activity.getResources()
                            .getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                    ) {
                        AutoSizeConfig.getInstance().setDesignWidthInDp(667)
                            .setDesignHeightInDp(375)
                    } else {
                        AutoSizeConfig.getInstance().setDesignWidthInDp(375)
                            .setDesignHeightInDp(667)
                    }
                }

                override fun onAdaptAfter(target: Any, activity: Activity) {
                }

            })

    }
}
