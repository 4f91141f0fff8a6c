/*
 * Hosts pages through CommonBaseActivity, with HomePage as the root page and activity_common as
 * the layout. On creation the status bar gets a fixed color and non-dark font. Before the first
 * page switch on API 23 and up, the decor view is laid out full screen with the light-status-bar
 * flag. showFullScreen turns off fit-system-windows and makes the status bar translucent.
 * Destruction calls PayHelper.releaseJY.
 */
package com.evnevan.restart.app.business

import android.os.Build
import android.os.Bundle
import android.view.View

import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.helper.PayHelper
import com.evnevan.restart.app.business.page.home.HomePage
import com.evnevan.restart.app.business.utils.statusBar.StatusBarUtil
import com.evnevan.restart.app.frame.core.BasePage
import com.evnevan.restart.app.frame.pagestack.CommonBaseActivity
import com.gyf.immersionbar.ImmersionBar

class CommonActivity : CommonBaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this).statusBarColor(R.color.c_230A1F).statusBarDarkFont(false).init()
    }

    override fun beforeSwitchPage(savedInstanceState: Bundle?) {
        super.beforeSwitchPage(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    fun showFullScreen() {
        ImmersionBar.setFitsSystemWindows(this, false)
        StatusBarUtil.setTranslucentStatus(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        PayHelper.releaseJY()
    }

    /**
     * Called right after finish so the closing screen uses these slide animations instead of the
     * default transition.
     */
    override fun finish() {
        super.finish()

        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_right)
    }

    override fun getContentId(): Int {
        return R.layout.activity_common
    }

    override fun getRootPage(): Class<out BasePage<*>> {
        return HomePage::class.java
    }
}
