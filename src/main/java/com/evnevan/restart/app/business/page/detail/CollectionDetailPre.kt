/*
 * Loads a collection's data for CollectionDetailPage and routes to an item's detail page. getData
 * remembers the blind-box flag, and goSubDetail later forwards it, so getData must run before
 * goSubDetail for the flag to carry over.
 */
package com.evnevan.restart.app.business.page.detail

import android.os.Bundle
import com.evnevan.restart.app.business.bean.PortfolioBean
import com.evnevan.restart.app.business.helper.RouterHelper
import com.evnevan.restart.app.business.net.HomeNet
import com.evnevan.restart.app.business.utils.StringUtils
import com.evnevan.restart.app.frame.IPagePresenter
import com.evnevan.restart.app.frame.network.iml.DataListener

class CollectionDetailPre(page: CollectionDetailPage) : IPagePresenter<CollectionDetailPage>(page) {
    /**
     * Defaults to false until getData runs.
     */
    private var isBlind: Boolean = false
    fun getData(id: String, isBlind: Boolean) {
        this.isBlind = isBlind
        HomeNet.getPortfolioData(id, isBlind, object : DataListener<List<PortfolioBean>> {
            override fun onSuccess(data: List<PortfolioBean>) {
                page.hideProgressDialog()
                // Only the first element is shown. An empty list just hides the progress dialog
                // and leaves the page as it is.
                if (data.isNotEmpty()) {
                    page.showData(data[0])
                }
            }

            // On failure the page keeps its current content and shows the server message as a
            // toast.
            override fun onFail(code: String, msg: String) {
                page.hideProgressDialog()
                StringUtils.showToast(msg)
            }
        })
    }

    fun goSubDetail(id: String) {
        // The item page gets the same "data" and "isBlind" keys that CollectionDetailPage reads.
        val bundle = Bundle()
        bundle.putString("data", id)
        bundle.putBoolean("isBlind", isBlind)
        RouterHelper.goCollectionSubDetail(page, bundle)
    }
}
