package com.evnevan.restart.app

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import com.evnevan.restart.app.business.bean.MsgEvent
import com.evnevan.restart.app.business.helper.PushHelper
import com.evnevan.restart.app.business.helper.RouterHelper
import com.evnevan.restart.app.business.helper.UserHelper
import com.evnevan.restart.app.business.iml.ResultCallBack
import com.evnevan.restart.app.business.net.HomeNet
import com.evnevan.restart.app.business.page.user.DialogLogin
import com.evnevan.restart.app.business.utils.EventUtils
import com.evnevan.restart.app.frame.core.BasePage
import com.evnevan.restart.app.frame.pagestack.CommonBaseActivity
import com.evnevan.restart.app.other.ntf.WebNTFPage
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.gyf.immersionbar.ImmersionBar

class MainActivity : CommonBaseActivity(), BottomNavigationView.OnNavigationItemSelectedListener {


    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23 (M), so the flags are only set from there
        // on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        // Runs after the flags above, so its status bar colour and light text are applied last.
        ImmersionBar.with(this).statusBarColor(R.color.c_230A1F).statusBarDarkFont(false).init()
    }

    private fun init() {
        HomeNet.getConfig()

        PushHelper.bindPushDevice()
    }


    override fun beforeSwitchPage(savedInstanceState: Bundle?) {
        super.beforeSwitchPage(savedInstanceState)
    }

    override fun afterSwitchPage(savedInstanceState: Bundle?) {
        super.afterSwitchPage(savedInstanceState)
    }


    /**
     * Returning false tells BottomNavigationView not to show the tapped item as selected, so the
     * highlighted tab never changes here.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.tab_act -> {
                switchLogin(2)
            }
            R.id.tab_collection -> {
                switchLogin(1)
            }

            R.id.tab_mine -> {
                switchLogin(3)
            }
        }
        return false
    }


    /**
     * Acts only when no user is logged in. After the login dialog's callback, MsgEvent 104 is
     * posted.
     */
    private fun switchLogin(index: Int) {
        if (!UserHelper.hasLogin()) {
            DialogLogin(this).showLogin(object : ResultCallBack {
                override fun callback() {
                    EventUtils.postEvent(MsgEvent(104))
                }
            })

        }
    }


    override fun onNewIntent(it: Intent) {
        super.onNewIntent(it)
        // Stores the new intent so later getIntent() calls see it and not the one that first
        // started the activity.
        intent = it
        dealScheme(it)
    }


    /**
     * A null intent, missing extras, or a missing or empty "fromPush" value all return without
     * routing. Otherwise that value goes to RouterHelper.
     */
    fun dealScheme(intent: Intent?) {

        if (intent == null) return

        val bundle = intent.extras ?: return

        if (bundle?.getString("fromPush").isNullOrEmpty()) {
            return
        } else {
            //阿里点击push进来
            RouterHelper.switchScheme(this, bundle!!.getString("fromPush")!!)
        }
        return
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun getContentId(): Int {
        return R.layout.activity_main_wine
    }

    override fun getRootPage(): Class<out BasePage<*>> {
        return WebNTFPage::class.java
    }
}
