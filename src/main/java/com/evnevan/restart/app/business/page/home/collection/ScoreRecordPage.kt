/*
 * Shows a score record list inside MyRefreshLayout, backed by a ScoreRecordAdapter. The title bar
 * is hidden, so the layout's own back button closes the activity. The give and check buttons both
 * return to home, and the presenter adds no logic.
 */
package com.evnevan.restart.app.business.page.home.collection

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.helper.RouterHelper
import com.evnevan.restart.app.business.iml.RefreshCallback
import com.evnevan.restart.app.business.page.invite.score.ScoreRecordAdapter
import com.evnevan.restart.app.frame.pagestack.CommonBasePage
import com.evnevan.restart.app.frame.pagestack.MTitleBar
import com.evnevan.restart.app.widget.MyRefreshLayout

class ScoreRecordPage : CommonBasePage<ScoreRecordPre>() {
    override fun newPresenter(): ScoreRecordPre = ScoreRecordPre(this)

    override fun initTitleBar(titleBar: MTitleBar) {
        titleBar.visibility = View.GONE
    }

    override fun getLayoutId(): Int = R.layout.page_score_record

    override fun onCreated(savedInstanceState: Bundle?, isBack: Boolean) {
        if (!isBack) {
            // Runs only on first creation, so returning to the page does not build a second
            // adapter.
            initView()
        }
    }

    private fun initView() {
        // The adapter is created with no data, and both refresh callbacks are empty, so nothing in
        // this page loads records.
        val adapter = ScoreRecordAdapter()
        findViewById<MyRefreshLayout>(R.id.m_refresh)!!.initRefresh(adapter, object : RefreshCallback {
            override fun onRefresh() {

            }

            override fun onLoadMore() {

            }
        })
    }

    override fun doClick(view: View): Boolean {
        when (view.id) {
            // Both buttons lead to the same home route.
            R.id.tv_go_give,  //去赠送
            R.id.tv_go_check -> {  //去查看
                RouterHelper.goHome(requireActivity())
            }
            R.id.iv_back -> {  //返回
                requireActivity().finish()
            }
        }
        return false
    }

    override fun onPaused() {
    }

    override fun onResumed() {
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun onDestroyed() {
    }

}
