/*
 * Shows a finished order's picture, name, number, price, fees and time, opened with an order ID
 * and a sold flag. On first creation, onCreated reads the arguments, sets the title and look
 * button from the flag, then asks LookOrderPre for the order. The presenter's success callback
 * calls showCollection, which stores the bean and fills the views. A click on the look button
 * hands that stored bean back to the presenter to open its detail page. isSellOut must be set
 * before showCollection runs, because it picks which price is shown.
 */
package com.evnevan.restart.app.business.page.user.order.look

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.bean.UserOrderBean
import com.evnevan.restart.app.business.helper.ImageHelper
import com.evnevan.restart.app.business.utils.StringUtils
import com.evnevan.restart.app.frame.pagestack.CommonBasePage
import com.evnevan.restart.app.frame.pagestack.MTitleBar

import kotlin.math.ceil

class LookOrderPage : CommonBasePage<LookOrderPre>() {
    /**
     * Stays null until the order request succeeds; doClick checks it and shows a toast instead of
     * navigating while it is still null.
     */
    private var mData: UserOrderBean? = null
    /**
     * Set in onCreated before the request is sent, so it is already in place when the success
     * callback reaches showCollection.
     */
    private var isSellOut = false
    override fun initTitleBar(titleBar: MTitleBar) {
        titleBar.visibility = View.GONE
    }

    override fun newPresenter(): LookOrderPre {
        return LookOrderPre(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.page_look_order
    }

    override fun onCreated(bundle: Bundle?, isBack: Boolean) {
        // Arguments are read and the order is requested only on first creation, not when the page
        // is returned to.
        if (!isBack) {
            arguments?.let {
                val orderID = it.getString("orderID", "")
                isSellOut = it.getBoolean("sellOut", false)
                // A sold order gets the sold title and no look button; otherwise the button is
                // shown with the transfer-success title.
                if (isSellOut) {
                    requireView().findViewById<TextView>(R.id.tv_title).text = "已售出"
                    requireView().findViewById<TextView>(R.id.tv_look).visibility =
                        View.GONE
                } else {
                    requireView().findViewById<TextView>(R.id.tv_look).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_title).text =
                        "藏品转入成功"
                }
                // On success the presenter calls showCollection; on failure only a toast appears
                // and mData stays null.
                presenter.getOrderInfo(orderID)
            }
        }
    }

    override fun onPaused() {}
    override fun onResumed() {}
    override fun onDestroyed() {}
    fun showCollection(data: UserOrderBean) {
        mData = data
        if (data != null) {
            ImageHelper.showImage(mContext, data.picUrl, requireView().findViewById<ImageView>(R.id.iv_pic))
            requireView().findViewById<TextView>(R.id.tv_name).text =
                data.getTreasureName()
            // For blind orders tv_no is not written, so it keeps whatever the layout gives it.
            if (!data.isBlind()) {
                requireView().findViewById<TextView>(R.id.tv_no).text =
                    data.no
            }
            // The button's label follows the same blind check that the presenter later uses to
            // choose the detail page.
            requireView().findViewById<TextView>(R.id.tv_look).text =
                if (data.isBlind()) "查看盲盒" else "查看藏品"
            requireView().findViewById<TextView>(R.id.tv_order_id).text =
                "订单编号：" + data.id
            // Sold orders show the market price, and all others show the order's own price.
            val price = if (isSellOut) data.getMarketPrice() else data.price
            requireView().findViewById<TextView>(R.id.tv_price).text =
                "订单金额：¥" + StringUtils.getPriceString(price)
            requireView().findViewById<TextView>(R.id.tv_service_fee).text =
                "手续费用：¥" + StringUtils.getPriceString(data.fee_price)
            requireView().findViewById<TextView>(R.id.tv_fuel_fee).text =
                "燃料费用：¥" + StringUtils.getPriceString(data.bunker_price)
            requireView().findViewById<TextView>(R.id.tv_time).text =
                "交易时间：" + data.create_time
        }
    }

    // Fee as a percentage of the price, rounded up
    private fun getCostFee(per: Int, price: Int): String {
        // The percentage is applied as an integer multiply before the float divide, e.g. per 5,
        // price 1999: 5 * 1999 = 9995, / 100f = 99.95, ceil gives 100.0, so the fee is 100.
        val fee = ceil((per * price / 100f).toDouble()).toFloat().toInt()
        return StringUtils.getPriceString(fee)
    }

    override fun doClick(v: View): Boolean {
        when (v.id) {
            R.id.btn_back -> {
                pageSwitcher.goBack(this)
            }
            R.id.tv_look -> {
                // Guards against a click that comes before the order data has loaded or after the
                // request failed.
                if (mData != null) {
                    presenter.lookDetail(mData!!)
                } else {
                    StringUtils.showToast("获取藏品数据失败")
                }
            }
        }
        return false
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {}
}
