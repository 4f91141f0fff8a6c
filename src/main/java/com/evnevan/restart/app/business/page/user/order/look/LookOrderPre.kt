/*
 * Handles LookOrderPage's network call and navigation. getOrderInfo fetches one order by ID and
 * passes the bean to the page's showCollection. lookDetail turns a stored bean into a bundle and
 * routes to the blind or normal detail page.
 */
package com.evnevan.restart.app.business.page.user.order.look

import android.os.Bundle

import com.evnevan.restart.app.business.bean.UserOrderBean
import com.evnevan.restart.app.business.helper.RouterHelper
import com.evnevan.restart.app.business.net.UserCollectionNet
import com.evnevan.restart.app.business.utils.StringUtils
import com.evnevan.restart.app.frame.IPagePresenter
import com.evnevan.restart.app.frame.network.iml.DataListener

import java.util.HashMap

class LookOrderPre(page: LookOrderPage) : IPagePresenter<LookOrderPage>(page) {
    fun getOrderInfo(orderID: String) {
        val maps = HashMap<String, Any>()
        maps["id"] = orderID
        // The dialog is shown before the request and hidden in both callbacks, so neither outcome
        // leaves it on screen.
        page.showProgressDialog()
        UserCollectionNet.getLookOrderDetail(
            maps,
            object : DataListener<UserOrderBean> {
                // Success goes straight to showCollection, which stores the bean for the later
                // look click.
                override fun onSuccess(data: UserOrderBean) {
                    page.hideProgressDialog()
                    page.showCollection(data)
                }

                override fun onFail(code: String, msg: String) {
                    page.hideProgressDialog()
                    StringUtils.showToast(msg)
                }
            }
        )
    }

    fun lookDetail(data: UserOrderBean) {
        // The bundle carries the bean's utID as "id", its order id as "orderID" and its treasure
        // ID as "treasureID" for the detail page.
        val bundle = Bundle()
        bundle.putString("id", data.utID)
        bundle.putString("orderID", data.id)
        bundle.putString("treasureID", data.getTreasureID())

        // The same isBlind check that set the button label picks the route here.
        if (data.isBlind()) {
            RouterHelper.goMyBlindSubCollectionDetailPage(page, bundle)
        } else {
            RouterHelper.goMySubCollectionDetailPage(page, bundle)
        }
    }
}
