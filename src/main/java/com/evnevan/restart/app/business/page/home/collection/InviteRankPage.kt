/*
 * Shows the invite ranking list. On first creation it asks InviteRankPre for data, and the
 * presenter calls initView with the results. initView binds them to MyRefreshLayout through an
 * InviteRankAdapter. The page handles no clicks.
 */
package com.evnevan.restart.app.business.page.home.collection

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.bean.RankBean
import com.evnevan.restart.app.business.iml.RefreshCallback
import com.evnevan.restart.app.business.page.invite.rank.InviteRankAdapter
import com.evnevan.restart.app.frame.pagestack.CommonBasePage
import com.evnevan.restart.app.frame.pagestack.MTitleBar
import com.evnevan.restart.app.widget.MyRefreshLayout

class InviteRankPage : CommonBasePage<InviteRankPre>() {

    override fun initTitleBar(titleBar: MTitleBar) {
        titleBar.visibility = View.GONE
    }

    override fun newPresenter(): InviteRankPre {
        return InviteRankPre(this)
    }

    override fun onCreated(savedInstanceState: Bundle?, isBack: Boolean) {
        if (!isBack) {
            // The fetch runs only when isBack is false, so coming back to the page keeps the list
            // it already shows.
            presenter.getData(false)
        }
    }

    /**
     * The presenter calls this after each successful fetch. It builds a new adapter every time, so
     * a later call replaces the whole list.
     */
    fun initView(data: MutableList<RankBean>) {
        val adapter = InviteRankAdapter()
        adapter.setNewData(data)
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

        }
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.page_rank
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
