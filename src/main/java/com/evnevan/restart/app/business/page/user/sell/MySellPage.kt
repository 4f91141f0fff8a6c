/*
 * Shows the signed-in user's sold orders as a paged list that can load more pages, using the
 * layout shared with the order pages. MySellPre fetches each page and calls showCollection, which
 * either fills the list or shows the empty view. OrderAdapter holds the rows for the page's whole
 * lifetime, and tapping an item's operate button opens the order detail page. The first page is
 * requested only when the page is created fresh, not when the user navigates back to it, so the
 * existing rows stay in place on return.
 */
package com.evnevan.restart.app.business.page.user.sell

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.bean.UserOrderBean
import com.evnevan.restart.app.business.helper.RouterHelper
import com.evnevan.restart.app.business.iml.RefreshCallback
import com.evnevan.restart.app.business.page.user.order.OrderAdapter
import com.evnevan.restart.app.business.utils.DaoConstant
import com.evnevan.restart.app.frame.pagestack.CommonBasePage
import com.evnevan.restart.app.frame.pagestack.MTitleBar
import com.evnevan.restart.app.frame.tools.DoubleClick
import com.evnevan.restart.app.widget.MyRefreshLayout

class MySellPage : CommonBasePage<MySellPre>() {

    /**
     * Built once per page instance and shared by the refresh layout, the item-click handler and
     * showCollection, so every page of results lands in the same list.
     */
    private val orderAdapter: OrderAdapter = OrderAdapter()

    override fun newPresenter(): MySellPre {
        return MySellPre(this)
    }

    override fun initTitleBar(titleBar: MTitleBar) {
        titleBar.visibility = View.GONE
    }

    /**
     * When isBack is true the views and adapter are already set up and filled, so nothing is
     * reloaded. On a fresh start the first-page request goes out before the views are wired.
     */
    override fun onCreated(bundle: Bundle?, isBack: Boolean) {
        if (!isBack) {
            presenter.getOrderInfo(true)
            initView()
        }
    }

    private fun initView() {
        view!!.findViewById<TextView>(R.id.tv_title).text = "我的售出"
        view!!.findViewById<TextView>(R.id.tv_right).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.tv_left).visibility = View.GONE
        // Pull-to-refresh does nothing here because onRefresh is empty. Only load-more reaches the
        // presenter, passing isInit false so the next page is appended.
        view!!.findViewById<MyRefreshLayout>(R.id.m_refresh).initRefresh(orderAdapter, object : RefreshCallback {
            override fun onRefresh() {
            }

            override fun onLoadMore() {
                presenter.getOrderInfo(false)
            }
        })

        // DoubleClick drops rapid repeat taps so the detail page is not opened twice. The order id
        // and a true TAG_SELL_OUT flag go into the bundle handed to the order detail route.
        orderAdapter.setOnItemChildClickListener { _, view, position ->
            if (!DoubleClick.isDoubleClick()) {
                when (view.id) {
                    R.id.tv_operate -> {
                        val data = orderAdapter.getItem(position)
                        if (data != null) {
                            val bundle = Bundle()
                            bundle.putString(DaoConstant.TAG_ORDER_ID, data.orderID)
                            bundle.putBoolean(DaoConstant.TAG_SELL_OUT, true)
                            RouterHelper.goLookOrderPage(this, bundle)
                        }
                    }
                }
            }
        }
    }

    /**
     * There are four cases, and null counts as empty. For example, a first load of 10 rows
     * replaces the list. A later page of 10 appends them. An empty first load hides the list and
     * shows tv_empty. An empty later page keeps the rows and marks the layout as having no more
     * data.
     */
    fun showCollection(isInit: Boolean, data: List<UserOrderBean>?) {
        if (data != null && data.isNotEmpty()) {
            view!!.findViewById<TextView>(R.id.tv_empty).visibility = View.GONE
            view!!.findViewById<MyRefreshLayout>(R.id.m_refresh).visibility = View.VISIBLE

            if (isInit) {
                orderAdapter.setNewData(data)
            } else {
                orderAdapter.addData(data)
            }
        } else {
            if (isInit) {
                view!!.findViewById<TextView>(R.id.tv_empty).visibility = View.VISIBLE
                view!!.findViewById<MyRefreshLayout>(R.id.m_refresh).visibility = View.GONE
            } else {
                view!!.findViewById<MyRefreshLayout>(R.id.m_refresh).setNoMore()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.page_order
    }

    override fun onResumed() {
    }

    override fun onPaused() {
    }

    override fun onDestroyed() {
    }

    /**
     * The back icon finishes the whole host activity rather than only this page. The method
     * returns false for every view.
     */
    override fun doClick(v: View): Boolean {
        when (v.id) {
            R.id.iv_back -> {
                requireActivity().finish()
            }
        }
        return false
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}
