/*
 * Loads pages of one collection's items for MySubCollectionPage from UserCollectionNet, using
 * either the regular or the blind-box request. index holds the next page number and is shared by
 * both request paths. call marks the newest request so earlier answers are dropped. filter and
 * order keep the last popup choice, and each request sends them. tID, isBlind and isCompose are
 * remembered so updateFilter can repeat the last request.
 */
package com.evnevan.restart.app.business.page.home.collection.sub

import com.evnevan.restart.app.business.bean.FilterTypeBean
import com.evnevan.restart.app.business.bean.TreasureFolderSubBean
import com.evnevan.restart.app.business.net.UserCollectionNet
import com.evnevan.restart.app.frame.IPagePresenter
import com.evnevan.restart.app.frame.network.iml.DataListener

class MySubCollectionPre(page: MySubCollectionPage) : IPagePresenter<MySubCollectionPage>(page) {
    /**
     * Next page to request. It starts at 1 and increases only on a successful, current answer, so
     * a failed page is asked for again on the next load.
     */
    private var index = 1
    /**
     * Counts the list requests; only the answer to the latest one is shown, so a page asked for
     * before a reset or filter change cannot land in the new list.
     */
    private var call = 0
    private var tID = ""

    private var isBlind = false
    private var isCompose = false

    /**
     * isInit resets paging to page 1. Blind boxes take the separate request path with the same
     * paging state.
     */
    fun getSubCollection(isInit: Boolean, id: String, isBlind: Boolean, isCompose: Boolean) {
        tID = id
        this.isBlind = isBlind
        this.isCompose = isCompose
        if (isInit) {
            index = 1
        }
        if (isBlind) {
            getBlind(id)
            return
        }
        // The progress dialog is shown only for a first page, and only first-page callbacks hide
        // it.
        if (index == 1) page.showProgressDialog()
        val params = HashMap<String, String>()
        params["per_page"] = "30"
        params["page"] = index.toString()
        params["treasure_id"] = id
        params["order"] = order.toString()
        params["filter"] = filter.toString()
        params["status"] = "0"
        // Compose mode adds a fixed gtype parameter to the regular request.
        if (isCompose) {
            params["gtype"] = "6"
        }
        val c = ++call
        UserCollectionNet.getUserCollectionSub(params, object :
            DataListener<List<TreasureFolderSubBean>> {
            override fun onSuccess(bean: List<TreasureFolderSubBean>) {
                if (c != call) return
                // Page 1 replaces the list and later pages are appended. For example, the first
                // answer of 30 items is shown and index becomes 2, so the next load-more sends
                // page=2 and appends its rows.
                if (index == 1) {
                    page.hideProgressDialog()
                    page.showCollection(bean)
                } else {
                    page.addData(bean)
                }
                index++
            }

            // A failure leaves index unchanged and shows no message; it only hides the first-page
            // dialog.
            override fun onFail(code: String, msg: String) {
                if (index == 1) {
                    page.hideProgressDialog()
                }
            }
        })
    }

    /**
     * Same paging and token handling as the regular request, but with 20 per page, blind_box_id
     * and an is_opened value of false. The map takes Any, so that flag is sent as a Boolean.
     */
    private fun getBlind(id: String) {
        if (index == 1) page.showProgressDialog()
        val params = HashMap<String, Any>()
        params["per_page"] = "20"
        params["page"] = index.toString()
        params["blind_box_id"] = id
        params["status"] = "0"
        params["order"] = order.toString()
        params["filter"] = filter.toString()
        params["is_opened"] = false

        val c = ++call
        UserCollectionNet.getUserBlindSub(params, object :
            DataListener<List<TreasureFolderSubBean>> {
            override fun onSuccess(bean: List<TreasureFolderSubBean>) {
                if (c != call) return
                if (index == 1) {
                    page.hideProgressDialog()
                    page.showCollection(bean)
                } else {
                    page.addData(bean)
                }
                index++
            }

            override fun onFail(code: String, msg: String) {
                if (index == 1) {
                    page.hideProgressDialog()
                }
            }
        })
    }

    /**
     * The defaults match the first popup options: filter 0 (all) and order 1 (purchase time).
     */
    private var filter = 0
    private var order = 1
    /**
     * Stores the option ids and reloads from page 1 with the last id and flags.
     */
    fun updateFilter(left: FilterTypeBean, right: FilterTypeBean) {
        filter = left.id
        order = right.id
        getSubCollection(true, tID, isBlind, isCompose)
    }
}
