/*
 * Shows the user's score, invite count and invite code, and lists invite records once the
 * presenter returns them. On a fresh creation, onCreated asks InviteMyPre for the records and
 * fills the header from UserHelper. The presenter then calls back into showInviteRecord when the
 * data arrives. Taps open the score record or the rules dialog.
 */
package com.evnevan.restart.app.business.page.home.collection

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.helper.RouterHelper
import com.evnevan.restart.app.business.helper.UserHelper
import com.evnevan.restart.app.business.iml.RefreshCallback
import com.evnevan.restart.app.business.page.invite.my.MyInviteAdapter
import com.evnevan.restart.app.business.utils.SpannableUtil
import com.evnevan.restart.app.frame.pagestack.CommonBasePage
import com.evnevan.restart.app.frame.pagestack.MTitleBar
import com.evnevan.restart.app.widget.MyRefreshLayout

class InviteMyPage : CommonBasePage<InviteMyPre>() {

    override fun initTitleBar(titleBar: MTitleBar) {
        titleBar.visibility = View.GONE
    }

    override fun newPresenter(): InviteMyPre {
        return InviteMyPre(this)
    }

    /**
     * This is skipped when isBack is true, so returning to the page neither refetches the records
     * nor rereads the user.
     */
    override fun onCreated(savedInstanceState: Bundle?, isBack: Boolean) {
        if (!isBack) {
            presenter.getInviteList()
            initView()
        }
    }

    private fun initView() {
        // Each lookup asserts non-null with !!, so this must run only after the layout is
        // inflated. It is only called from onCreated.
        view?.findViewById<TextView>(R.id.tv_score)!!
            .text = UserHelper.getUser()?.score.toString()
        view?.findViewById<TextView>(R.id.tv_invite_num)!!
            .text = SpannableUtil.normal(
            "本次活动已邀请好友：",
            SpannableUtil.color(
                Color.parseColor("#A48B3A"),
                UserHelper.getUser()?.invite_count.toString()
            )
        )
        // The invite code shown is the user's id field, coloured the same as the invite count
        // above.
        view?.findViewById<TextView>(R.id.tv_invite_code)!!
            .text = SpannableUtil.normal(
            "我的邀请码：",
            SpannableUtil.color(
                Color.parseColor("#A48B3A"),
                UserHelper.getUser()?.id.toString()
            )
        )
    }

    /**
     * InviteMyPre calls this only with a non-empty list. Each call builds a new MyInviteAdapter
     * and binds it to the refresh layout, which replaces any earlier list.
     */
    fun showInviteRecord(data: MutableList<*>) {
        val adapter = MyInviteAdapter()
        // The star-projected list is cast to MutableList<Any> so that it fits setNewData.
        adapter.setNewData(data as MutableList<Any>)
        view?.findViewById<MyRefreshLayout>(R.id.m_refresh)!!.initRefresh(
            adapter, object : RefreshCallback {
                override fun onRefresh() {

                }

                override fun onLoadMore() {

                }
            }
        )
    }

    override fun doClick(view: View): Boolean {
        when (view.id) {
            R.id.tv_score_record -> {
                RouterHelper.goScoreRecord(this)
            }
            // The rules dialog is built and shown by the presenter, not by this page.
            R.id.tv_look_rule -> {
                presenter.showRules()
            }

        }
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.page_my_invite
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
