/*
 * Fetches the data for a CollectionPage tab and returns it through showCollection, tagged with the
 * tab it was requested for. Tab 1 queries blind boxes; every other index queries collections
 * filtered by a fixed gtype list and status "0". Each request shows the page's progress dialog and
 * hides it on success or failure, and a failure passes null so the page shows its empty tip.
 */
package com.evnevan.restart.app.business.page.home.collection

import com.evnevan.restart.app.business.bean.TreasureFolderBean
import com.evnevan.restart.app.business.net.UserCollectionNet
import com.evnevan.restart.app.frame.IPagePresenter
import com.evnevan.restart.app.frame.network.iml.DataListener

class CollectionPre(page: CollectionPage) : IPagePresenter<CollectionPage>(page) {
    //盲盒或者合成藏品
    fun getCollection(index: Int) {
        // Index 2 also takes the else branch, so it gets the same collection request as tab 0,
        // tagged with 2.
        if (index == 1) {
            getBlind()
        } else {
            page.showProgressDialog()
            val map = HashMap<String, String>()
            map["gtype"] = "1,2,3,5,6,10,-5,16"
            map["status"] = "0"

            UserCollectionNet.getUserCollection(map, object : DataListener<List<TreasureFolderBean>> {
                override fun onSuccess(data: List<TreasureFolderBean>) {
                    page.hideProgressDialog()
                    page.showCollection(data, index)
                }

                override fun onFail(code: String, msg: String) {
                    page.hideProgressDialog()
                    page.showCollection(null, index)
                }
            })
        }
    }

    private fun getBlind() {
        page.showProgressDialog()
        val map = HashMap<String, String>()
        map["status"] = "0"
        UserCollectionNet.getUserBlindBox(map, object : DataListener<List<TreasureFolderBean>> {
            override fun onSuccess(data: List<TreasureFolderBean>) {
                page.hideProgressDialog()
                // Replies are always tagged 1, which matches the only caller, getCollection with
                // index 1.
                page.showCollection(data, 1)
            }

            override fun onFail(code: String, msg: String) {
                page.hideProgressDialog()
                page.showCollection(null, 1)
            }
        })
    }


}
