/*
 * Shows the user's collections under two tabs, owned items on tab 0 and blind boxes on tab 1, each
 * with its own HasCollectionAdapter and refresh grid. selectTab is the shared state: changeTab
 * sets it along with the highlights, CollectionPre fetches data for a tab index, and
 * showCollection drops any reply whose tab is no longer selected. Each time the page becomes
 * visible it refreshes the top banner and reloads the current tab. Tapping an item opens the
 * sub-collection page with its id and a flag for which list it came from.
 */
package com.evnevan.restart.app.business.page.home.collection

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.bean.MsgEvent
import com.evnevan.restart.app.business.bean.TreasureFolderBean
import com.evnevan.restart.app.business.helper.ImageHelper
import com.evnevan.restart.app.business.helper.RouterHelper
import com.evnevan.restart.app.business.helper.UserHelper
import com.evnevan.restart.app.business.iml.RefreshCallback
import com.evnevan.restart.app.business.utils.DaoConstant
import com.evnevan.restart.app.business.utils.EventUtils
import com.evnevan.restart.app.frame.pagestack.CommonBasePage
import com.evnevan.restart.app.frame.pagestack.MTitleBar
import com.evnevan.restart.app.frame.tools.DoubleClick
import kotlinx.android.synthetic.main.page_collection.*

class CollectionPage : CommonBasePage<CollectionPre>(), View.OnClickListener {


    // Current tab index: 0 collections, 1 blind boxes, 2 compose; it decides which adapter
    // receives data and which list is shown.
    private var selectTab = 0
    private val mAdapter = HasCollectionAdapter(false)
    private val mAdapterBlind = HasCollectionAdapter(true)

    override fun initTitleBar(titleBar: MTitleBar) {
        titleBar.visibility = View.GONE
    }

    override fun getLayoutId(): Int {
        return R.layout.page_collection
    }

    override fun newPresenter(): CollectionPre {
        return CollectionPre(this)
    }

    // Only a fresh creation wires the listeners and selects the tab without loading; the list
    // itself is requested from setUserVisibleHint.
    override fun onCreated(bundle: Bundle?, isBack: Boolean) {
        if (!isBack) {
            initView()
            tv_home.setOnClickListener(this)
            tv_collection.setOnClickListener(this)
            tv_blind.setOnClickListener(this)
            iv_top.setOnClickListener(this)
            changeTab(selectTab, false)
        }
    }

    override fun onResumed() {
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun onDestroyed() {
    }

    override fun onPaused() {
    }

    private fun initView() {
        // Both handlers read the id from the adapter's current data, so they follow whatever
        // setNewData last supplied; collection rows pass treasure_id and blind box rows pass
        // blind_box_id.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (!DoubleClick.isDoubleClick()) {
                goSub(false, false, mAdapter.data[position].treasure_id)
            }
        }
        mAdapterBlind.setOnItemClickListener { adapter, view, position ->
            if (!DoubleClick.isDoubleClick()) {
                goSub(true, false, mAdapterBlind.data[position].blind_box_id)
            }
        }

        m_refresh.initGridRefresh(2, 10f, mAdapter, object : RefreshCallback {
            override fun onLoadMore() {
            }

            override fun onRefresh() {
            }
        })
        m_refresh_blind.initGridRefresh(2, 10f, mAdapterBlind, object : RefreshCallback {
            override fun onLoadMore() {
            }

            override fun onRefresh() {
            }
        })
    }


    // Both kinds of id travel under the "treasure_id" key; isBlind tells the sub-collection page
    // which kind it is, and every caller here passes isCompose as false.
    private fun goSub(isBlind: Boolean, isCompose: Boolean, cid: Int) {
        val bundle = Bundle()
        bundle.putInt("treasure_id", cid)
        bundle.putBoolean("isBlind", isBlind)
        bundle.putBoolean("isCompose", isCompose)
        RouterHelper.goMySubCollectionPage(this, bundle)
    }

    // A result for a tab no longer selected is dropped; that tab loads again when chosen.
    // Null or empty hides both lists and shows a tip that matches the current tab.
    fun showCollection(data: List<TreasureFolderBean>?, tab: Int) {
        if (tab != selectTab) return
        // An empty reply for tab 1 gets the blind box tip; tabs 0 and 2 share the collection tip.
        if (data.isNullOrEmpty()) {
            ll_empty.visibility = View.VISIBLE
            m_refresh.visibility = View.GONE
            m_refresh_blind.visibility = View.GONE
            val tip = when (selectTab) {
                0 -> {
                    "您还未购买任何藏品"
                }
                1 -> {
                    "您还没有盲盒"
                }
                else -> {
                    "您还未购买任何藏品"
                }
            }
            tv_empty.text = tip
        } else {
            ll_empty.visibility = View.GONE
            // Visibility follows the highlight set by changeTab, so only the selected tab's list
            // is shown.
            m_refresh.visibility = if (tv_collection.isSelected) View.VISIBLE else View.GONE
            m_refresh_blind.visibility = if (tv_blind.isSelected) View.VISIBLE else View.GONE
            when (selectTab) {
                0 -> {
                    mAdapter.setNewData(data)
                }
                1 -> {
                    mAdapterBlind.setNewData(data)
                }
            }
        }
    }


    // Nothing changes when no config is cached or its image URL is null or empty, so iv_top keeps
    // what it already shows.
    private fun showTopImage() {
        val config = UserHelper.getConfig()
        config?.let {
            if (!config.meta_entry_image_url.isNullOrEmpty()) {
                ImageHelper.showImage(requireContext(), config.meta_entry_image_url, iv_top)
            }
        }
    }

    private var isFirst: Boolean = true
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // This runs each time the page turns visible, not only the first, so the banner and the
        // current tab are reloaded on every return.
        if (isVisibleToUser) {
            showTopImage()
            presenter.getCollection(selectTab)
        }
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_collection -> {
                changeTab(0, true)
            }
            R.id.tv_blind -> {
                changeTab(1, true)
            }
            R.id.tv_compose -> {
                changeTab(2, true)
            }
            R.id.iv_top -> {
                if (!UserHelper.getConfig()?.meta_url.isNullOrEmpty()) {
                    // The user's openid is appended as a token query parameter, introduced by a
                    // literal "?".
                    val url = UserHelper.getConfig()?.meta_url + "?token=${UserHelper.getOpenid()}"
                    RouterHelper.goLandWebPage(requireActivity(), url, "")
                }
            }
            R.id.tv_home -> {
                // Going home is left to whatever listens for the C_BACK_HOME event.
                EventUtils.postEvent(MsgEvent(DaoConstant.C_BACK_HOME))
            }
        }
    }

    // selectTab is set before any load, so showCollection, which compares against it, accepts only
    // replies for the new tab. With index 2, neither tab text is selected and both lists are
    // hidden.
    private fun changeTab(index: Int, canLoad: Boolean) {
        selectTab = index
        tv_collection.isSelected = selectTab == 0
        tv_blind.isSelected = selectTab == 1
        v_1.visibility = if (tv_collection.isSelected) View.VISIBLE else View.GONE
        v_2.visibility = if (tv_blind.isSelected) View.VISIBLE else View.GONE
        if (canLoad) {
            presenter.getCollection(selectTab)
        }
        //动态刷新
        m_refresh.visibility = if (tv_collection.isSelected) View.VISIBLE else View.GONE
        m_refresh_blind.visibility = if (tv_blind.isSelected) View.VISIBLE else View.GONE
    }

    override fun doClick(view: View): Boolean {
        return false
    }


}
