/*
 * Shows the invite rules tab as the static page_rule layout with the title bar hidden. It loads no
 * data, and its presenter has no members, so all of its content comes from the layout.
 */
package com.evnevan.restart.app.business.page.home.collection

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.evnevan.restart.app.R
import com.evnevan.restart.app.frame.pagestack.CommonBasePage
import com.evnevan.restart.app.frame.pagestack.MTitleBar

class InviteRulePage : CommonBasePage<InviteRulePre>() {

    override fun initTitleBar(titleBar: MTitleBar) {
        titleBar.visibility = View.GONE
    }

    override fun newPresenter(): InviteRulePre {
        return InviteRulePre(this)
    }

    override fun onCreated(savedInstanceState: Bundle?, isBack: Boolean) {
        if (!isBack) {
            initView()
        }
    }

    private fun initView() {
    }

    /**
     * No view ids are matched here, so every click falls through to return false.
     */
    override fun doClick(view: View): Boolean {
        when (view.id) {

        }
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.page_rule
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun onPaused() {
    }

    override fun onResumed() {
    }

    override fun onDestroyed() {
    }


}
