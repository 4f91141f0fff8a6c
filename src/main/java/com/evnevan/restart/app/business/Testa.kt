/*
 * A CommonBaseActivity that returns content id 0 and a null root page, so it gives the base class
 * no layout or page; onCreate only calls the base.
 */
package com.evnevan.restart.app.business

import android.os.Bundle

import com.evnevan.restart.app.frame.IPagePresenter
import com.evnevan.restart.app.frame.core.BasePage
import com.evnevan.restart.app.frame.pagestack.CommonBaseActivity

class Testa : CommonBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    private fun test1() {

    }

    override fun getContentId(): Int {
        return 0
    }

    override fun getRootPage(): Class<out BasePage<IPagePresenter<*>>>? {
        return null
    }
}
