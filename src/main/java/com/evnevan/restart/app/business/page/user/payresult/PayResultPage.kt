/*
 * Shows the order number and trade time after a payment for either a collection item or a blind
 * box. The item is given by an int id and an isBlind flag. onCreated hands both to PayResultPre,
 * which loads the record and calls showData. showData stores orderID and utID for the look button.
 * That button opens the detail page through the activity-based routes and then finishes the
 * hosting activity.
 */
package com.evnevan.restart.app.business.page.user.payresult

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.helper.RouterHelper
import com.evnevan.restart.app.frame.pagestack.CommonBasePage
import com.evnevan.restart.app.frame.pagestack.MTitleBar

class PayResultPage : CommonBasePage<PayResultPre>() {
    /**
     * Read from the "id" argument with a default of 0; it is sent to the presenter and later
     * forwarded as the "id" bundle entry.
     */
    private var tid = 0
    private var isBlind = false
    override fun initTitleBar(titleBar: MTitleBar) {
        titleBar.visibility = View.GONE
    }

    /**
     * orderID and utID stay empty until showData runs, so a look click made before then forwards
     * them empty.
     */
    private var orderID = ""
    private var utID = ""
    override fun newPresenter(): PayResultPre {
        return PayResultPre(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.page_pay_rresult
    }

    override fun onCreated(bundle: Bundle?, isBack: Boolean) {
        // The record is requested only on first creation, not when the page is returned to.
        if (!isBack) {
            arguments?.let {
                tid = it.getInt("id", 0)
                isBlind = it.getBoolean("isBlind", false)
                presenter.getData(tid, isBlind)
            }
        }
    }

    fun showData(orderID: String, time: String, utID: String) {
        // Stored so doClick can build the detail bundle without asking the presenter again.
        this.orderID = orderID
        this.utID = utID
        requireView().findViewById<TextView>(R.id.tv_orderid).text =
            "订单编号：" + orderID
        requireView().findViewById<TextView>(R.id.tv_time).text =
            "交易时间：" + time
    }

    override fun onPaused() {}
    override fun onResumed() {}

    // Back key is consumed on this page
    override fun onBackPressed(): Boolean {
        return true
    }

    override fun onDestroyed() {}
    override fun doClick(v: View): Boolean {
        when (v.id) {
            R.id.tv_look -> {
                val bundle = Bundle()
                // The int id is sent as a string, and utID, which holds the treasure or blind box
                // ID from the presenter, goes under "treasureID".
                bundle.putString("id", tid.toString())
                bundle.putString("orderID", orderID)
                bundle.putString("treasureID", utID)
                if (isBlind) {
                    RouterHelper.goMyBlindSubCollectionDetailPageAct(this, bundle)
                } else {
                    RouterHelper.goMySubCollectionDetailPageAct(this, bundle)
                }
                // Finishing the activity after starting the detail page keeps this result page
                // from staying behind it.
                requireActivity().finish()
            }
        }
        return false
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {}
}
