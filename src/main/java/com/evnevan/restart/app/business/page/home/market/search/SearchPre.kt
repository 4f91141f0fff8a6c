/*
 * Presenter for SearchPage that loads the search history from MarketNet into the page and clears
 * it on request.
 */
package com.evnevan.restart.app.business.page.home.market.search

import com.evnevan.restart.app.business.net.MarketNet
import com.evnevan.restart.app.frame.IPagePresenter
import com.evnevan.restart.app.frame.network.iml.DataListener

class SearchPre(page: SearchPage) : IPagePresenter<SearchPage>(page) {

    fun getData() {
        MarketNet.getSearchHistory(object :DataListener<List<String>>{
            override fun onSuccess(data: List<String>) {
                page.showData(data)
            }

            override fun onFail(code: String, msg: String) {
            }

        })
    }

    fun delHistory() {
        MarketNet.delSearchHistory(object :DataListener<Any>{
            override fun onSuccess(data: Any) {
                // Clears the shown list only after the server reports success; a failure leaves
                // the history on screen unchanged.
                page.showData(null)
            }

            override fun onFail(code: String, msg: String) {
            }

        })
    }
}
