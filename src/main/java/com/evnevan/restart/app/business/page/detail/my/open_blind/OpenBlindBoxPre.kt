/*
 * Presenter for OpenBlindBoxPage that sends two UserCollectionNet requests, one for the box detail
 * and one to open it. Each request shows the page's progress dialog and hides it on both success
 * and failure. On failure the server message is shown as a toast.
 */
package com.evnevan.restart.app.business.page.detail.my.open_blind

import com.evnevan.restart.app.business.bean.BlindDetailBean
import com.evnevan.restart.app.business.net.UserCollectionNet
import com.evnevan.restart.app.business.utils.StringUtils
import com.evnevan.restart.app.frame.IPagePresenter
import com.evnevan.restart.app.frame.network.iml.DataListener

class OpenBlindBoxPre(page: OpenBlindBoxPage) : IPagePresenter<OpenBlindBoxPage>(page) {

    fun getData(id: String) {
        page.showProgressDialog()
        val map = HashMap<String, Any>()
        map["id"] = id
        UserCollectionNet.getUserBlindSubDetail(map, object : DataListener<List<BlindDetailBean>> {
            override fun onSuccess(data: List<BlindDetailBean>) {
                page.hideProgressDialog()
                // Only the first element is used; an empty list leaves the page untouched.
                if (data.isNotEmpty())
                    page.initView(data[0])
            }

            override fun onFail(code: String, msg: String) {
                page.hideProgressDialog()
                StringUtils.showToast(msg)
            }

        })
    }

    fun startOpen(id: String) {
        page.showProgressDialog()
        val map = HashMap<String, Any>()
        map["bbox_id"] = id
        // The open type is always sent as "1".
        map["open_type"] = "1"
        UserCollectionNet.openBlindBox(map, object : DataListener<List<BlindDetailBean>> {

            override fun onSuccess(data: List<BlindDetailBean>) {
                page.hideProgressDialog()
                // Passes the whole list, even when it is empty; openAnim decides what to show.
                page.openAnim(data)
            }

            override fun onFail(code: String, msg: String) {
                page.hideProgressDialog()
                StringUtils.showToast(msg)
            }

        })
    }
}
