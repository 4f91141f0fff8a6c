/*
 * Loads order pages with the current type and status filters and drives payment for unpaid orders.
 * getOrderInfo tracks the next page number across calls and hands each result to
 * OrderPage.showCollection. checkPay either opens a web URL or asks the server for prepay data and
 * starts a WeChat payment, and dealPayResult then handles the posted PayResultEvent. treasureID
 * and isBlind are captured in checkPay so the result page receives them.
 */
package com.evnevan.restart.app.business.page.user.order

import android.os.Bundle
import android.text.TextUtils
import com.evnevan.restart.app.business.bean.FilterTypeBean
import com.evnevan.restart.app.business.bean.OrderInfoBean
import com.evnevan.restart.app.business.bean.UserOrderBean
import com.evnevan.restart.app.business.helper.RouterHelper
import com.evnevan.restart.app.business.helper.WalletHelper
import com.evnevan.restart.app.business.net.UserCollectionNet
import com.evnevan.restart.app.business.net.UserNet
import com.evnevan.restart.app.business.pay.PayManager
import com.evnevan.restart.app.business.pay.PayResultEvent
import com.evnevan.restart.app.business.utils.EventUtils
import com.evnevan.restart.app.business.utils.StringUtils
import com.evnevan.restart.app.frame.IPagePresenter
import com.evnevan.restart.app.frame.network.iml.DataListener
import com.evnevan.restart.app.frame.tools.MLog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderPre(page: OrderPage) : IPagePresenter<OrderPage>(page) {
    /**
     * curPage is the next page to request. It resets to 1 on a fresh load and advances only when a
     * page comes back non-empty. Loading page 1 with results makes it 2, and an empty page 2
     * leaves it at 2, so a later load-more asks for page 2 again.
     */
    private var curPage = 1
    private var orderStatus = 0
    private var orderType = 0
    private var isBlind = false
    private var treasureID = 0
    fun getOrderInfo(init: Boolean) {
        if (init){
            curPage = 1
        }
        showProgress(init, true)
        val map = HashMap<String, Any>()
        map["per_page"] = "10"
        map["order_type"] = orderType
        map["order_status"] = orderStatus
        map["goods_type"] = 0
        map["page"] = "$curPage"
        UserCollectionNet.getUserOrderList(map, object : DataListener<List<UserOrderBean>> {
            override fun onSuccess(data: List<UserOrderBean>) {
                showProgress(init, false)
                if (data.isNotEmpty()) {
                    curPage++
                }
                page.showCollection(init, data)
            }

            override fun onFail(code: String, msg: String) {
                showProgress(init, false)
                StringUtils.showToast(msg)
            }
        })
    }

    /**
     * Only fresh loads show the blocking progress dialog; load-more shows none.
     */
    private fun showProgress(init: Boolean, show: Boolean) {
        if (init) {
            if (!show) {
                page.hideProgressDialog()
            } else {
                page.showProgressDialog()
            }
        }
    }


    @Subscribe(priority = 100,threadMode = ThreadMode.MAIN)
    fun dealPayResult(msg: PayResultEvent) {
        // Unregisters on the first result, so each register in pay yields one handled event. The
        // toast shows any non-empty message, and only success navigates to the result page.
        EventUtils.unRegister(this)
        if (!TextUtils.isEmpty(msg.message)){
            StringUtils.showToast(msg.message)
        }
        if (msg.status == PayResultEvent.Status.SUCCESS){
            val bundle = Bundle()
            bundle.putInt("id",treasureID)
            bundle.putBoolean("isBlind",isBlind)
            RouterHelper.goPayResult(page,bundle)
        }
    }

    fun checkPay(data: UserOrderBean) {
        try {
            isBlind = data.isBlind()
            // A non-empty mweb_url opens the web page and skips the prepay and WeChat flow
            // entirely.
            if (!TextUtils.isEmpty(data.mweb_url)){
                RouterHelper.goWebPage(page.requireActivity(),data.mweb_url,"")
                return
            }
            // isDigitsOnly is true for an empty string, so skip empty ids before parsing
            treasureID = 0
            if (!TextUtils.isEmpty(data.utID) && TextUtils.isDigitsOnly(data.utID)){
                // A digit string beyond Int range throws here. The catch below logs it, and no
                // prepay request is made.
                treasureID = data.utID.toInt()
            }
            page.showProgressDialog()
            UserNet.checkPrePay(data.orderID, object : DataListener<OrderInfoBean> {
                override fun onSuccess(data: OrderInfoBean) {
                    page.hideProgressDialog()
                    pay(data)
                }
                override fun onFail(code: String, msg: String) {
                    page.hideProgressDialog()
                    StringUtils.showToast(msg)
                }
            })
        }catch (e :Exception){
            MLog.e(e.message)
        }
    }

    private fun pay(data: OrderInfoBean) {
        // Registering before the payment starts means the presenter is subscribed by the time the
        // PayResultEvent is posted.
        EventUtils.register(this)
        PayManager.payWithWX(data.wXParam)
    }

    /**
     * The left choice's id becomes order_type and the right choice's id becomes order_status, then
     * the list reloads from page 1.
     */
    fun dealFilter(left: FilterTypeBean, right: FilterTypeBean) {
        orderType = left.id
        orderStatus = right.id
        getOrderInfo(true)
    }

    fun payMarket(payUrl: String) {
        if (TextUtils.isEmpty(payUrl)){
            return
        }
        WalletHelper.goHFWalletPage(page.requireActivity(),payUrl,"")
    }
}
