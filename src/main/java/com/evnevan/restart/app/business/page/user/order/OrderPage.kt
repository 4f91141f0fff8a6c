/*
 * Hosts the paged order list: it feeds OrderAdapter through the refresh widget, lets OrderPre load
 * pages, and routes row buttons to payment or to the order detail page. OrderPre calls back into
 * showCollection with each loaded page. The filter popup sends a type and status pair through
 * dealFilter to the presenter, which reloads from the first page. The title bar is hidden, and
 * back and the two filter labels are handled in doClick.
 */
package com.evnevan.restart.app.business.page.user.order

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.bean.FilterTypeBean
import com.evnevan.restart.app.business.bean.UserOrderBean
import com.evnevan.restart.app.business.helper.RouterHelper
import com.evnevan.restart.app.business.iml.RefreshCallback
import com.evnevan.restart.app.business.utils.StringUtils
import com.evnevan.restart.app.frame.pagestack.CommonBasePage
import com.evnevan.restart.app.frame.pagestack.MTitleBar
import com.evnevan.restart.app.frame.tools.DoubleClick
import com.evnevan.restart.app.widget.pop.FilterPop
import kotlinx.android.synthetic.main.page_order.*

class OrderPage : CommonBasePage<OrderPre>() {
    private val orderAdapter = OrderAdapter()
    private var popScreen: FilterPop? = null

    override fun initTitleBar(titleBar: MTitleBar) {
        titleBar.visibility = View.GONE
    }

    override fun newPresenter(): OrderPre {
        return OrderPre(this)
    }

    // Setup runs only on first creation and not when returning to this page. Returning therefore
    // keeps the loaded list, and the adapter's listeners are attached once.
    override fun onCreated(bundle: Bundle?, isBack: Boolean) {
        if (!isBack) {
            presenter.getOrderInfo(true)
            initView()
        }
    }

    private fun initView() {
        m_refresh.initRefresh(orderAdapter,object : RefreshCallback{
            override fun onRefresh() {

            }
            // Load-more asks the presenter for the next page without resetting its page counter.
            override fun onLoadMore() {
                presenter.getOrderInfo(false)
            }
        })
        // A repeat tap that DoubleClick flags is ignored. For an order with status 5 the button
        // pays; otherwise it opens the order's detail page.
        orderAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (DoubleClick.isDoubleClick())return@setOnItemChildClickListener
            when(view.id){
                R.id.tv_operate -> {
                    val data = orderAdapter.getItem(position)?:return@setOnItemChildClickListener
                    // Orders whose trade_type is MWEB, compared case-insensitively, are not paid
                    // in the app and only get a toast. Market orders go to the wallet page with
                    // mweb_url, and all others go through checkPay.
                    if (data.order_status == 5){
                        //立即支付
                        if ("MWEB".equals(data.trade_type,ignoreCase = true)){
                            StringUtils.showToast("非app订单，请前往网页完成支付")
                        }else{
                            if (data.orderFromMarket()){
                                presenter.payMarket(data.mweb_url)
                            }else{
                                presenter.checkPay(data)
                            }
                        }
                    }else{
                        // Arguments for the order detail page, keyed by "orderID".
                        val bundle = Bundle()
                        bundle.putString("orderID",data.id)
                        RouterHelper.goLookOrderPage(this,bundle)
                    }
                }
            }
        }
    }

    // isInit separates a fresh load from a load-more. An empty fresh load swaps the list for the
    // empty view, and an empty later page tells the refresh widget there is no more. A non-empty
    // result replaces or appends rows, and null data counts as empty.
    fun showCollection(isInit: Boolean, data: List<UserOrderBean>?) {
        if (data.isNullOrEmpty()) {
            if (isInit){
                tv_empty.visibility = View.VISIBLE
                m_refresh.visibility = View.GONE
            }else{
                m_refresh.setNoMore()
            }
        } else {
            tv_empty.visibility = View.GONE
            m_refresh.visibility = View.VISIBLE
            if (isInit){
                orderAdapter.setNewData(data)
            }else{
                orderAdapter.addData(data)
            }
        }
    }

    override fun doClick(v: View): Boolean {
        when(v.id){
            R.id.iv_back -> {
                requireActivity().finish()
            }
            R.id.tv_left -> {
                showPop(true)
            }
            R.id.tv_right -> {
                showPop(false)
            }
        }
        return false
    }

    private fun showPop(isLeft: Boolean) {
        // The popup is built once on first use and then reused, so its lists and selections
        // persist between openings. The left column's ids become order_type and the right column's
        // ids become order_status, and the status ids match the 5 and -5 codes used by the adapter
        // and the click handler.
        if (popScreen == null){
            val firstItem = arrayOf(
                    FilterTypeBean(0,"全部"),
                    FilterTypeBean(6,"合成"),
                    FilterTypeBean(1,"购买"),
                    FilterTypeBean(3,"空投"),
                    FilterTypeBean(4,"拍卖")
                )
            val secondItems = arrayOf(
                FilterTypeBean(0, "已完成"),
                FilterTypeBean(5, "待支付"),
                FilterTypeBean(-5, "已取消")
            )
            popScreen = FilterPop(requireActivity(), tv_left, firstItem.toList(), secondItems.toList(),"全部","已完成")
        }
        popScreen?.showPop(isLeft, object : FilterPop.FilterCallback {
            override fun onResult(left: FilterTypeBean, right: FilterTypeBean) {
                dealFilter(left, right)
            }
        })
    }

    // Updates both header labels to the chosen names before the presenter reloads the list from
    // page one.
    private fun dealFilter(left: FilterTypeBean, right: FilterTypeBean) {
        tv_left.text = left.name
        tv_right.text = right.name
        presenter.dealFilter(left,right)
    }

    override fun getLayoutId(): Int {
        return R.layout.page_order
    }

    override fun onResumed() {
    }

    override fun onPaused() {
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun onDestroyed() {
    }
}
