/*
 * Lists the user's gift transfers, loaded page by page through MyGiftPre. On first creation the
 * page asks the presenter for the first page and wires the refresh layout to mAdapter. The
 * presenter then calls showData with the first page and addMoreData with each later page. An empty
 * first page swaps the list for the empty view, while an empty later page marks the list as
 * finished. The buttons close the page and post a MsgEvent telling another screen what to show.
 */
package com.evnevan.restart.app.business.page.user.gift

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.bean.MsgEvent
import com.evnevan.restart.app.business.bean.UserGiftBean
import com.evnevan.restart.app.business.iml.RefreshCallback
import com.evnevan.restart.app.business.utils.DaoConstant
import com.evnevan.restart.app.business.utils.EventUtils
import com.evnevan.restart.app.frame.pagestack.CommonBasePage
import com.evnevan.restart.app.frame.pagestack.MTitleBar
import com.evnevan.restart.app.widget.MyRefreshLayout

class MyGiftPage : CommonBasePage<MyGiftPre>(), View.OnClickListener {
    override fun initTitleBar(titleBar: MTitleBar) {
        titleBar.visibility = View.GONE
    }

    override fun newPresenter(): MyGiftPre? {
        return MyGiftPre(this)
    }

    /**
     * Loading and view wiring run only on first creation, so returning to the page (isBack)
     * neither reloads the list nor rebinds listeners.
     */
    override fun onCreated(savedInstanceState: Bundle?, isBack: Boolean) {
        if (!isBack) {
            presenter.getData(true)
            initView()
        }
    }

    /**
     * Shared by the refresh layout and the showData/addMoreData callbacks, so both operate on the
     * same list.
     */
    val mAdapter = MyGiftAdapter()

    private fun initView() {
        requireView().findViewById<View>(R.id.tv_go_buy).setOnClickListener(this)
        requireView().findViewById<MyRefreshLayout>(R.id.m_refresh)
            .initRefresh(mAdapter, object : RefreshCallback {
                override fun onRefresh() {

                }

                // Each load-more asks the presenter for the next page number it tracks.
                override fun onLoadMore() {
                    presenter.getData(false)
                }
            })
    }

    fun showData(data: List<UserGiftBean>?) {
        // A null or empty first page hides the list and shows ll_empty instead.
        if (data == null || data.isEmpty()) {
            requireView().findViewById<MyRefreshLayout>(R.id.m_refresh).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_empty).visibility = View.VISIBLE
            return
        }
        requireView().findViewById<MyRefreshLayout>(R.id.m_refresh).visibility = View.VISIBLE
        // setNewData replaces everything shown, unlike addMoreData, which appends.
        mAdapter.setNewData(data)
    }

    fun addMoreData(data: List<UserGiftBean>?) {
        // An empty later page keeps the rows already shown and tells the refresh layout no more
        // pages exist.
        if (data == null || data.isEmpty()) {
            requireView().findViewById<MyRefreshLayout>(R.id.m_refresh).setNoMore()
            return
        }
        mAdapter.addData(data)
    }

    /**
     * Handles the title-bar buttons and returns false for every id.
     */
    override fun doClick(view: View): Boolean {
        when (view.id) {
            R.id.iv_back -> {
                requireActivity().finish()
            }
            // Both buttons close this page, so the tab the event selects is in view.
            R.id.tv_go_give -> {
                requireActivity().finish()
                EventUtils.postEvent(MsgEvent(DaoConstant.C_GO_COLLECTION))
            }
        }
        return false
    }


    /**
     * Receives taps from tv_go_buy, the only view registered with this listener in initView.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_go_buy -> {
                requireActivity().finish()
                EventUtils.postEvent(MsgEvent(DaoConstant.C_BACK_HOME))
            }
        }
    }

    override fun onPaused() {

    }

    override fun onResumed() {

    }

    override fun getLayoutId(): Int {
        return R.layout.page_my_gift
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    override fun onDestroyed() {

    }
}
