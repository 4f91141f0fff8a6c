/*
 * Pages through the user's sold orders for MySellPage, keeping the next page number between calls.
 * A first load resets to page 1 and shows a blocking progress dialog, while load-more calls
 * request the stored page quietly. Results go back through page.showCollection, and failures only
 * hide the dialog and show a toast.
 */
package com.evnevan.restart.app.business.page.user.sell

import com.evnevan.restart.app.business.bean.UserOrderBean
import com.evnevan.restart.app.business.net.UserCollectionNet
import com.evnevan.restart.app.business.utils.DaoConstant
import com.evnevan.restart.app.business.utils.StringUtils
import com.evnevan.restart.app.frame.IPagePresenter
import com.evnevan.restart.app.frame.network.iml.DataListener

class MySellPre(page: MySellPage) : IPagePresenter<MySellPage>(page) {

    private var isBlind: Boolean = false
    private var treasureID: Int = 0
    /**
     * This is the next page to request, starting at 1. It advances only after a non-empty success,
     * so a failed or empty load-more asks for the same page again next time.
     */
    private var curPage = 1

    fun getOrderInfo(isInit: Boolean) {
        if (isInit) {
            curPage = 1
        }

        showProgress(isInit, true)

        val data = HashMap<String, Any>()
        // The page number is sent as a string. For example, after a first load returns rows,
        // curPage is 2 and the next load-more sends "2".
        data[DaoConstant.PARAM_PAGE] = curPage.toString()

        UserCollectionNet.getMySell(data, object : DataListener<List<UserOrderBean>> {
            override fun onSuccess(data: List<UserOrderBean>) {
                showProgress(isInit, false)
                if (data.isNotEmpty()) {
                    curPage++
                }
                page.showCollection(isInit, data)
            }

            // showCollection is not called on failure, so the list keeps whatever rows it already
            // had.
            override fun onFail(code: String, msg: String) {
                showProgress(isInit, false)
                StringUtils.showToast(msg)
            }
        })
    }

    /**
     * Only first loads show or hide the dialog, so load-more requests never block the screen.
     */
    private fun showProgress(isInit: Boolean, show: Boolean) {
        if (isInit) {
            if (!show) {
                page.hideProgressDialog()
            } else {
                page.showProgressDialog()
            }
        }
    }
}
