/*
 * Loads the payment result record for PayResultPage, with the isBlind flag choosing between the
 * collection endpoint and the blind box endpoint. Both paths send the id as a string under "id"
 * and show a progress dialog until the callback. They take only the first element of the returned
 * list and pass its order_id, update_time and item ID to showData. An empty list hides the dialog
 * and shows nothing, and a failure hides it and toasts the server message.
 */
package com.evnevan.restart.app.business.page.user.payresult

import com.evnevan.restart.app.business.bean.BlindDetailBean
import com.evnevan.restart.app.business.bean.TreasureFolderSubBean
import com.evnevan.restart.app.business.net.UserCollectionNet
import com.evnevan.restart.app.business.utils.StringUtils
import com.evnevan.restart.app.frame.IPagePresenter
import com.evnevan.restart.app.frame.network.iml.DataListener

import java.util.HashMap

class PayResultPre(page: PayResultPage) : IPagePresenter<PayResultPage>(page) {
    fun getData(id: Int, isBlind: Boolean) {
        // Returning right after getBlind keeps the collection request from also being sent.
        if (isBlind) {
            getBlind(id)
            return
        }
        page.showProgressDialog()
        val maps = HashMap<String, String>()
        maps["id"] = id.toString()
        UserCollectionNet.getUserCollectionSub(
            maps,
            object : DataListener<List<TreasureFolderSubBean>> {
                override fun onSuccess(data: List<TreasureFolderSubBean>) {
                    page.hideProgressDialog()
                    // Only the first record is used; with an empty list the page keeps its layout
                    // text and its stored IDs stay empty.
                    if (data.isNotEmpty()) {
                        page.showData(data[0].order_id,
                            data[0].update_time,
                            data[0].treasure_id.toString())
                    }
                }

                override fun onFail(code: String, msg: String) {
                    page.hideProgressDialog()
                    StringUtils.showToast(msg)
                }
            })
    }

    fun getBlind(id: Int) {
        page.showProgressDialog()
        val maps = HashMap<String, Any>()
        // The id is stored as a string even though this map accepts any value type.
        maps["id"] = id.toString()
        UserCollectionNet.getUserBlindSubDetail(
            maps,
            object : DataListener<List<BlindDetailBean>> {
                override fun onSuccess(data: List<BlindDetailBean>) {
                    page.hideProgressDialog()
                    if (data.isNotEmpty()) {
                        page.showData(data[0].order_id,
                            data[0].update_time,
                            data[0].blind_box_id)
                    }
                }

                override fun onFail(code: String, msg: String) {
                    page.hideProgressDialog()
                    StringUtils.showToast(msg)
                }
            })
    }
}
