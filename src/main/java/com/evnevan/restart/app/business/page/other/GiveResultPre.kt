/*
 * Fetches a gift-transfer record by id for GiveResultPage and shows a progress dialog while the
 * request runs.
 */
package com.evnevan.restart.app.business.page.other

import com.evnevan.restart.app.business.bean.UserGiftBean
import com.evnevan.restart.app.business.net.GiveNet
import com.evnevan.restart.app.business.utils.StringUtils
import com.evnevan.restart.app.frame.IPagePresenter
import com.evnevan.restart.app.frame.network.iml.DataListener

class GiveResultPre(page: GiveResultPage) : IPagePresenter<GiveResultPage>(page) {

    fun getData(id: Int) {
        page.showProgressDialog()

        // The id is sent as a string field, so 12 becomes {"id": "12"}.
        val map = HashMap<String,String>()
        map["id"] = id.toString()


        GiveNet.getGiveResult(map,object : DataListener<List<UserGiftBean>> {
            override fun onSuccess(data: List<UserGiftBean>) {
                page.hideProgressDialog()
                // Only the first element is shown, and an empty list shows a toast instead. Both
                // callbacks close the progress dialog first.
                if (data.isNotEmpty()) {
                    page.showData(data[0])
                } else {
                    StringUtils.showToast("未获取到数据")
                }
            }

            override fun onFail(code: String, msg: String) {
                page.hideProgressDialog()
                StringUtils.showToast(msg)
            }

        })
    }
}
