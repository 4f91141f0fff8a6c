/*
 * Hosts the invite screen's three tabs (rules, rank and my invites) and swaps the matching child
 * page into fl_content. Every tab change goes through changeTab, which restyles the tab headers
 * and indicators and then calls showFragment. The rank and my tabs first pass through
 * InvitePre.checkAuth, so they switch only when its callback runs. The close and look buttons both
 * finish the activity; look first posts a back-home event.
 */
package com.evnevan.restart.app.business.page.home.collection

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.bean.MsgEvent
import com.evnevan.restart.app.business.iml.ResultCallBack
import com.evnevan.restart.app.business.utils.DaoConstant
import com.evnevan.restart.app.business.utils.EventUtils
import com.evnevan.restart.app.frame.pagestack.CommonBasePage
import com.evnevan.restart.app.frame.pagestack.MTitleBar

class InvitePage : CommonBasePage<InvitePre>() {
    // 0规则 1排行 2我的
    private var curIndex = -1;
    /**
     * Each tab page is created on its first selection and kept in these fields, so choosing a tab
     * again reuses the same instance.
     */
    private var fragmentRule: InviteRulePage? = null
    private var fragmentRank: InviteRankPage? = null
    private var fragmentMy: InviteMyPage? = null

    override fun initTitleBar(titleBar: MTitleBar) {
        titleBar.visibility = View.GONE
    }

    override fun newPresenter(): InvitePre {
        return InvitePre(this)
    }

    override fun onCreated(savedInstanceState: Bundle?, isBack: Boolean) {
        if (!isBack) {
            initView()
        }
    }

    private fun initView() {
        changeTab(0)
    }

    override fun doClick(view: View): Boolean {
        when (view.id) {
            R.id.iv_close -> {
                requireActivity().finish()
            }
            R.id.tv_look -> {
                EventUtils.postEvent(MsgEvent(DaoConstant.C_BACK_HOME))
                requireActivity().finish()
            }

            R.id.ll_rule -> {
                changeTab(0)
            }
            R.id.ll_rank -> {
                // The tab switches only when checkAuth invokes the callback. That happens at once
                // when the user has auth; otherwise the callback is handed to DialogAuth.
                presenter.checkAuth(object : ResultCallBack {
                    override fun callback() {
                        changeTab(1)
                    }
                })
            }
            R.id.ll_invite -> {
                presenter.checkAuth(object : ResultCallBack {
                    override fun callback() {
                        changeTab(2)
                    }
                })
            }
        }
        return false
    }

    private fun changeTab(index: Int) {
        // curIndex starts at -1, so the first changeTab(0) from initView passes this check. A tap
        // on the tab that is already selected returns here without restyling or replacing the
        // page.
        if (curIndex == index) {
            return
        }
        curIndex = index
        // Example: changeTab(1) gives ll_rank the white top-corner background, shows v_2 and
        // selects tv_rank. The other two tabs get the bottom-corner background, invisible
        // indicators and unselected text.
        view?.findViewById<LinearLayout>(R.id.ll_rule)!!.setBackgroundResource(
            if (curIndex == 0) R.drawable.bg_corner_top_white_6 else R.drawable.bg_bottom_corner_3
        )
        view?.findViewById<LinearLayout>(R.id.ll_rank)!!.setBackgroundResource(
            if (curIndex == 1) R.drawable.bg_corner_top_white_6 else R.drawable.bg_bottom_corner_3
        )
        view?.findViewById<LinearLayout>(R.id.ll_invite)!!.setBackgroundResource(
            if (curIndex == 2) R.drawable.bg_corner_top_white_6 else R.drawable.bg_bottom_corner_3
        )
        // ll_rule_bottom and tv_desc are swapped: the rule tab shows ll_rule_bottom and hides
        // tv_desc, and the other two tabs do the reverse.
        view?.findViewById<LinearLayout>(R.id.ll_rule_bottom)!!.visibility =
            if (curIndex == 0) View.VISIBLE else View.GONE
        view?.findViewById<TextView>(R.id.tv_desc)!!.visibility =
            if (curIndex == 0) View.GONE else View.VISIBLE
        // Indicators use INVISIBLE rather than GONE, so a hidden indicator still keeps its space
        // in the layout.
        view?.findViewById<View>(R.id.v_1)!!.visibility =
            if (curIndex == 0) View.VISIBLE else View.INVISIBLE
        view?.findViewById<View>(R.id.v_2)!!.visibility =
            if (curIndex == 1) View.VISIBLE else View.INVISIBLE
        view?.findViewById<View>(R.id.v_3)!!.visibility =
            if (curIndex == 2) View.VISIBLE else View.INVISIBLE
        view?.findViewById<TextView>(R.id.tv_rule)!!.setSelected(curIndex == 0)
        view?.findViewById<TextView>(R.id.tv_rank)!!.setSelected(curIndex == 1)
        view?.findViewById<TextView>(R.id.tv_invite)!!.setSelected(curIndex == 2)
        // This must come after curIndex is updated, because showFragment chooses the page from
        // curIndex.
        showFragment()
    }

    private fun showFragment() {
        // The page for the current index is created lazily, stored in its field and then returned.
        val fragment = when (curIndex) {
            0 -> {
                if (fragmentRule == null) {
                    fragmentRule = InviteRulePage()
                }
                fragmentRule
            }
            1 -> {
                if (fragmentRank == null) {
                    fragmentRank = InviteRankPage()
                }
                fragmentRank
            }
            2 -> {
                if (fragmentMy == null) {
                    fragmentMy = InviteMyPage()
                }
                fragmentMy
            }
            else -> fragmentRule
        }
        // The page is placed in the fl_content container through childFragmentManager, so the tab
        // pages are children of this page.
        pageSwitcher.onlyReplacePage(
            fragment,
            view?.findViewById<FrameLayout>(R.id.fl_content)!!.id,
            childFragmentManager
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.page_invite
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
