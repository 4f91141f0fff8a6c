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
import com.evnevan.restart.app.business.page.home.HomePage
import com.evnevan.restart.app.business.page.home.collection.CollectionPage
import com.evnevan.restart.app.business.page.home.market.MarketPage
import com.evnevan.restart.app.business.page.home.collection.MinePage
import com.evnevan.restart.app.business.page.user.DialogLogin
import com.evnevan.restart.app.business.utils.DaoConstant
import com.evnevan.restart.app.business.utils.EventUtils
import com.evnevan.restart.app.frame.core.BasePage
import com.evnevan.restart.app.frame.pagestack.CommonBaseActivity
import com.evnevan.restart.app.other.ntf.WebNTFPage
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.gyf.immersionbar.ImmersionBar
import androidx.fragment.app.FragmentPagerAdapter
import kotlinx.android.synthetic.main.activity_main_wine.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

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
        // Started to show a page (a page class extra or a webUrl), it shows that page alone: no
        // bottom bar, and no tab pages behind it.
        if (intent.hasExtra(KEY_PAGE_CLASS) || rootPage != null) {
            bnv_bottom.visibility = View.GONE
            return
        }
        // The tab pages, in the order of switchLogin's indices: home 0, collection 1, act 2, mine 3.
        val pages = listOf(HomePage(), CollectionPage(), MarketPage(), MinePage())
        vp_root.offscreenPageLimit = pages.size
        vp_root.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount() = pages.size
            override fun getItem(position: Int) = pages[position]
        }
        bnv_bottom.setOnNavigationItemSelectedListener(this)
        EventUtils.register(this)
        init()
        dealScheme(intent)
    }

    /** 101 (logout) and 102 (back home) show the home tab, 103 the collection tab. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dealMsg(msg: MsgEvent) {
        when (msg.code) {
            DaoConstant.C_LOGOUT, DaoConstant.C_BACK_HOME -> bnv_bottom.selectedItemId = R.id.tab_home
            DaoConstant.C_GO_COLLECTION -> bnv_bottom.selectedItemId = R.id.tab_collection
        }
    }


    /**
     * Returning false tells BottomNavigationView not to show the tapped item as selected, so the
     * highlighted tab stays while the login dialog asks first.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.tab_act -> {
                return switchLogin(2)
            }
            R.id.tab_collection -> {
                return switchLogin(1)
            }

            R.id.tab_mine -> {
                return switchLogin(3)
            }
        }
        vp_root.currentItem = 0
        return true
    }


    /**
     * A logged-in user gets the tab at once. Otherwise the login dialog comes first; after its
     * callback, MsgEvent 104 is posted and the tab is selected again.
     */
    private fun switchLogin(index: Int): Boolean {
        if (!UserHelper.hasLogin()) {
            DialogLogin(this).showLogin(object : ResultCallBack {
                override fun callback() {
                    EventUtils.postEvent(MsgEvent(DaoConstant.C_REFRESH_HOME))
                    bnv_bottom.selectedItemId = bnv_bottom.menu.getItem(index).itemId
                }
            })
            return false
        }
        vp_root.currentItem = index
        return true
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

        if (bundle.getString("fromPush").isNullOrEmpty()) {
            return
        } else {
            //阿里点击push进来
            RouterHelper.switchScheme(this, bundle.getString("fromPush")!!)
        }
        return
    }

    override fun onDestroy() {
        super.onDestroy()
        EventUtils.unRegister(this)
    }

    override fun getContentId(): Int {
        return R.layout.activity_main_wine
    }

    /** Without a URL there is no root page, so the tabs stay in view. */
    override fun getRootPage(): Class<out BasePage<*>>? {
        return if (intent.getStringExtra("webUrl").isNullOrEmpty()) null else WebNTFPage::class.java
    }
}
