/*
 * Hosts WebNTFPage as the root page inside the activity_common layout. On create it tints the
 * status bar with c_230A1F and non-dark icons, and when finishing it slides out to the right.
 */
package com.evnevan.restart.app.business

import android.os.Bundle

import com.evnevan.restart.app.R
import com.evnevan.restart.app.frame.core.BasePage
import com.evnevan.restart.app.frame.pagestack.CommonBaseActivity
import com.evnevan.restart.app.other.ntf.WebNTFPage
import com.gyf.immersionbar.ImmersionBar

/**
 * Host of full-screen web pages in landscape (the orientation is fixed in the manifest).
 */
class LandscapeActivity : CommonBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this).statusBarColor(R.color.c_230A1F).statusBarDarkFont(false).init()
    }

    override fun finish() {
        super.finish()

        // This call has to follow super.finish() directly, so that this slide pair replaces the
        // default closing animation.
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_right)
    }

    override fun getContentId(): Int {
        return R.layout.activity_common
    }

    override fun getRootPage(): Class<out BasePage<*>> {
        return WebNTFPage::class.java
    }
}
